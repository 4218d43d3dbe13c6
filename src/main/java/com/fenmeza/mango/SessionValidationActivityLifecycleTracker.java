/*
 * Counts resumed activities to tell when the app as a whole comes to the foreground or leaves it.
 * The first resume after a background period logs a login, starts SignalR, fetches remote config,
 * marks the session as foreground and refreshes alerts. When the count drops to zero, the
 * background work is posted to run one second later and is cancelled if another activity resumes
 * first, so moving between the app's own activities is not treated as leaving. Every resume also
 * checks MainActivity for an expired trial. The callbacks and the delayed task all run on the main
 * thread.
 */
package com.fenmeza.mango;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.data.impl.LoginLogDataService;
import com.fenmeza.mango.repositories.AlertsRepository;
import com.fenmeza.mango.services.signalR.SignalRManager;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.widgets.ToasterView;
import com.fenmeza.mango.utils.LogoutProvider;
import com.fenmeza.mango.utils.RemoteConfigDataManager;
import com.fenmeza.mango.utils.SessionManager;
import com.fenmeza.mango.utils.UserPreferences;

@SuppressLint("StaticFieldLeak")
class SessionValidationActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {


    /**
     * Grace period, in milliseconds, between the last pause and the background work.
     */
    private static final int POST_DELAY_MILLIS = 1000;

    private final UserPreferences userPreferences;
    private final LoginLogDataService loginLogService;
    private final Object viewTag;
    private final Handler handler;
    /**
     * Kept as one instance so that removeCallbacks can cancel the exact task that was posted.
     */
    private final Runnable runnable;

    /**
     * Counts activities between resume and pause; 1 means one activity is resumed.
     */
    private int activityCount;
    private Activity currentActivity;
    private boolean isWaitingForAppToBackground;

    SessionValidationActivityLifecycleTracker(Object viewTag) {
        this(viewTag, UserPreferences.getInstance(), new LoginLogDataService(viewTag));
    }

    private SessionValidationActivityLifecycleTracker(Object viewTag, UserPreferences userPreferences, LoginLogDataService loginLogService) {
        this.userPreferences = userPreferences;
        this.loginLogService = loginLogService;
        this.viewTag = viewTag;
        activityCount = 0;
        currentActivity = null;
        handler = new Handler(Looper.getMainLooper());
        runnable = this::appToBackground;
        isWaitingForAppToBackground = false;
    }

    @Override
    public void onActivityCreated(@NonNull final Activity activity, @Nullable final Bundle savedInstanceState) {
        // no op
    }

    @Override
    public void onActivityDestroyed(@NonNull final Activity activity) {
        // no op
    }

    @Override
    public void onActivityResumed(@NonNull final Activity activity) {
        activityCount++;
        currentActivity = activity;
        // Example switch: A pauses (count 0, task posted, waiting set), then B resumes (count 1,
        // waiting still set), so the task is cancelled and none of the foreground work runs again.
        if (activityCount == 1) {
            if (isWaitingForAppToBackground) { // The Activity was in transition between other Activities of the app - Not leaving the app to outside world.
                handler.removeCallbacks(runnable);
                isWaitingForAppToBackground = false;
            } else {
                // The login is logged only for a logged-in user, while the rest of the foreground
                // work runs either way.
                if(userPreferences.isUserLoggedIn()) {
                    loginLogService.logLogin(true);
                }
                SignalRManager.getInstance().start();
                RemoteConfigDataManager.fetchRemoteConfigData(currentActivity);
                SessionManager.getInstance().appIsInForeground(true);
                AnalyticsManager.getInstance().setUserInfo();
                if(userPreferences.getCurrentProductAccessClaim() != null) {
                    AlertsRepository.INSTANCE.refreshData();
                }
            }
        }
        // Runs on every resume, not only the first, so each return to MainActivity repeats the
        // check.
        checkForTrialExpiration(activity);
    }

    @Override
    public void onActivityPaused(@NonNull final Activity activity) {
        activityCount--;
        // Only the pause that brings the count to zero schedules the task; removing first keeps at
        // most one task pending.
        if (activityCount == 0) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, POST_DELAY_MILLIS);
            isWaitingForAppToBackground = true;
        }
    }

    @Override
    public void onActivityStopped(@NonNull final Activity activity) {
        // no op
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull final Activity activity, @NonNull final Bundle outState) {
        // no op
    }

    @Override
    public void onActivityStarted(@NonNull final Activity activity) {
        // no op
    }

    private void appToBackground() {
        // Cleared so that getCurrentActivity returns null while the app is in the background.
        currentActivity = null;
        SessionManager.getInstance().appIsInForeground(false);
        loginLogService.logLogin(false);
        SignalRManager.getInstance().stop();
        // Reset so that the next resume counts as a new foreground start rather than a switch
        // between activities.
        isWaitingForAppToBackground = false;
        AlertsRepository.INSTANCE.cancelAllRequests();
        AnalyticsManager.getInstance().userLoggedOut();
    }

    private void checkForTrialExpiration(Activity activity) {
        if (this.shouldCheckActivityForExpiration(activity) && userPreferences.isCurrentProductAnExpiredTrial()) {
            // The OK action logs the user out through LogoutProvider.
            ToasterView.Companion.displayOk(activity,
                    activity.getString(R.string.session_check_trial_expired_title),
                    activity.getString(R.string.session_check_trial_expired_description),
                    (v) -> new LogoutProvider(viewTag, activity).logout());
        }
    }

    private boolean shouldCheckActivityForExpiration(Activity activity) {
        // Only check trial expiration in MainActivity.
        return ((activity.getClass().getSimpleName()).equals(MainActivity.class.getSimpleName()));
    }

    Activity getCurrentActivity() {
        return currentActivity;
    }

}
