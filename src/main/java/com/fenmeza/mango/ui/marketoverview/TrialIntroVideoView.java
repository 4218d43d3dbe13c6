/*
 * A ConstraintLayout that inflates the intro video layout into itself and makes the whole view a
 * tap target. Each tap reads a video URL from remote config, logs an analytics event and starts
 * VideoActivity with the trimmed URL. All three constructors call init after super, so the layout
 * and the click handler are set up however the view is created.
 */
package com.fenmeza.mango.ui.marketoverview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.ui.video.VideoActivity;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;

public class TrialIntroVideoView extends ConstraintLayout {

    private static final String TAG = TrialIntroVideoView.class.getSimpleName();

    public TrialIntroVideoView(Context context) {
        super(context);
        init(context);
    }

    public TrialIntroVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TrialIntroVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_intro_video, this);
        setOnClickListener(view -> {
            // The phone URL is read first and replaced only when the device reports it is a
            // tablet, so tablets read remote config twice and phones once.
            String url = RemoteConfigDataManager.getString(RemoteConfigData.videoBannerUrlPhone);
            if (ApplicationContextProvider.getInstance().isTablet()) {
                url = RemoteConfigDataManager.getString(RemoteConfigData.videoBannerUrlTablet);
            }
            Log.d(TAG, "VideoURL: " + url);
            // The event is logged on every tap, before the activity launch, with null as the third
            // argument.
            AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.IntroVideoViewed, null);
            Intent intent = new Intent(getContext(), VideoActivity.class);
            // trim() removes any leading and trailing whitespace from the configured value before
            // it is put under the "URL" extra key.
            intent.putExtra("URL",url.trim());
            getContext().startActivity(intent);
        });
    }

}
