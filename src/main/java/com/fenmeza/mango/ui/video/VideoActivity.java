/*
 * Plays the video whose URL arrives in the URL intent extra, using a VideoView with a
 * MediaController, and keeps the playback position across pause and recreation. A missing URL logs
 * an analytics event and closes the screen. On phones, rotation is allowed unless the URL equals
 * one of three fixed URLs. A progress dialog stays up until the first seek completes. The position
 * is saved under "CurrentPosition", read back on recreation, and used by the prepared listener,
 * which seeks to it and starts playback on its own only when it is zero.
 */
package com.fenmeza.mango.ui.video;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.ContentViewType;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.ui.widgets.OrientationActivity;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;
import com.fenmeza.mango.utils.VVLog;

public class VideoActivity extends OrientationActivity {

   public static final String TAG = VideoActivity.class.getSimpleName();

   /**
    * Intent extra key under which callers must put the video URL as a String.
    */
   public static final String URL = "URL";

   private VideoView videoView;
   /**
    * Playback position in milliseconds, as returned by VideoView.getCurrentPosition. Zero means
    * playback starts automatically after the seek. Any other value leaves the video paused at that
    * point.
    */
   private int position;
   /**
    * Assigned only when the player is prepared, so it is null until then, which is why onPause
    * checks it.
    */
   private MediaPlayer mediaPlayer;
   private VVProgressDialog progressDialog;

   @Override
   protected void onCreate(Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_video);

      Intent intent = getIntent();
      String url = intent.getStringExtra(URL);

      // A null or empty URL logs "Url Empty" as the content view and finishes. The return skips
      // all player setup, so videoView stays unassigned.
      if (url == null || url.isEmpty()) {
         AnalyticsManager.getInstance().logContentView(this, ContentViewType.VideoWatch, "Url Empty");
         this.finish();
         return;
      }

      // allowRotation is called only when the URL matches none of the two endpoint URLs and the
      // remote-config banner URL, and the device is not a tablet.
      if (!url.equals(Endpoints.getUrl(Endpoints.EndpointType.SCREENER_INTRO))
           && !url.equals(Endpoints.getUrl(Endpoints.EndpointType.TRADE_NOW_LEARN_MORE_PHONE))
           && !url.equals(RemoteConfigDataManager.getString(RemoteConfigData.videoBannerUrlPhone))) {
         if (!ApplicationContextProvider.getInstance().isTablet()) {
            this.allowRotation();
         }
      }

      Log.d(TAG, "VideoURL: " + url);

      this.videoView = (VideoView) this.findViewById(R.id.videoView);
      this.progressDialog = AppUtils.createProgressDialog(this);
      this.progressDialog.show();

      // On recreation, the saved position decides whether the seek-complete listener starts
      // playback or stays paused.
      if (savedInstanceState != null) {
         this.position = savedInstanceState.getInt("CurrentPosition");
      }

      videoView.setVideoURI(Uri.parse(url));
      videoView.setOnPreparedListener(player -> {

         mediaPlayer = player;

         // For example, position 0 starts playback at once, while a restored 12000 leaves the
         // video paused at 12 s with the controller shown, waiting for the user.
         mediaPlayer.setOnSeekCompleteListener(mediaPlayer1 -> {
            progressDialog.dismiss();
            if (position == 0) {
               videoView.start();
            }
         });

         MediaController mediaController = new MediaController(VideoActivity.this);
         // If setting the controller throws, the error is logged and seekTo below is not reached.
         try {
            videoView.setMediaController(mediaController);
            mediaController.show();
            videoView.seekTo(position);
         } catch (
              Exception e) {
            VVLog.INSTANCE.e(TAG, "Media Controller not set: " + e.getMessage());
         }
      });

      // Logged only after setup, with the URL itself as the content detail.
      AnalyticsManager.getInstance().logContentView(this, ContentViewType.VideoWatch, url);
   }

   @Override
   protected void onStart() {
      Log.d(TAG, "onStart()");
      super.onStart();

      videoView.requestFocus();
      // Puts the video surface above the rest of the window so controls and other views do not
      // cover it.
      videoView.setZOrderOnTop(true);
   }

   @Override
   protected void onPause() {
      super.onPause();
      // Records where playback stopped, so a later save or restore resumes from the right place.
      this.progressDialog.dismiss();
      this.position = this.videoView.getCurrentPosition();
      if (mediaPlayer != null && videoView.isPlaying()) {
         mediaPlayer.pause();
      }
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);

      // Landscape goes fullscreen and portrait clears the flag. Any other orientation value leaves
      // the window flags unchanged.
      if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
      } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
         getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }
   }

   @Override
   public void onSaveInstanceState(Bundle savedInstanceState) {

      // Store current position
      savedInstanceState.putInt("CurrentPosition", videoView.getCurrentPosition());

      // Pauses playback before the activity state is saved, after the position has already been
      // stored.
      if(videoView.isPlaying()) {
         mediaPlayer.pause();
      }

      super.onSaveInstanceState(savedInstanceState);
   }

   @Override
   public void onRestoreInstanceState(Bundle savedInstanceState) {

      super.onRestoreInstanceState(savedInstanceState);

      // Shown again because playback waits for the seek to the restored position. The
      // seek-complete listener dismisses it.
      this.progressDialog.show();

      // Get saved position
      this.position = savedInstanceState.getInt("CurrentPosition");
   }

   @Override
   public void onBackPressed() {
      // Back always closes this screen directly.
      this.finish();
   }
}
