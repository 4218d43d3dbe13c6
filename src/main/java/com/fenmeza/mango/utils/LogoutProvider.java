/*
 * Logs the user out by recording the logout and ending the session. It then clears user
 * preferences and cached data, cancels pending network and alert requests, and stops the SignalR
 * connection. Finally it closes the activity stack and opens the entry screen.
 */
package com.fenmeza.mango.utils;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.data.impl.LoginLogDataService;
import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.network.RequestQueueSingleton;
import com.fenmeza.mango.repositories.AlertsRepository;
import com.fenmeza.mango.services.signalR.SignalRManager;
import com.fenmeza.mango.ui.entry.EntryActivity;
import com.fenmeza.mango.ui.entry.EntryController;
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator;
import com.fenmeza.mango.ui.widgets.ActivityLauncher;
import com.fenmeza.mango.ui.widgets.IActivityLauncher;

public class LogoutProvider {

    private final IActivityLauncher activityLauncher;

    private final Activity activity;

    private final LoginLogDataService loginLogService;

    @MainThread
    public LogoutProvider(@NonNull Object context,
                          Activity activity) {
        // Builds its own launcher and login-log service from the given activity and context, then
        // passes them to the private constructor.
        this(activity,
             new ActivityLauncher(activity),
             new LoginLogDataService(context));
    }

    private LogoutProvider(Activity activity,
                           IActivityLauncher activityLauncher,
                           LoginLogDataService loginLogService) {
        this.activity = activity;
        this.activityLauncher = activityLauncher;
        this.loginLogService = loginLogService;
    }

    /**
     * Logout the current user and clears all the user preferences and related data
     */
    public void logout() {
        // Runs before the session ends and the preferences are cleared.
        loginLogService.logLogin(false);

        SessionManager.getInstance().endSession();

        UserPreferences.getInstance().clear();
        AutoNavigationCoordinator.getInstance().reset();

        // The predicate accepts every request, so all queued network requests are cancelled.
        RequestQueueSingleton.getInstance().cancelAllRequests(request -> true);
        SignalRManager.getInstance().stop();

        TradeNowDataManager.getInstance().clearTradeNowDataManagerData();
        RoboTraderDataManager.getInstance().clearAll();

        EntryController.INSTANCE.reset();

        // Closes this activity and those below it in its task, so the entry screen launched next
        // has no old screens behind it.
        activity.finishAffinity();

        activityLauncher.launchActivity(EntryActivity.class);

        // Marks that the get-started screen should show at the next login.
        AppPreferences.getInstance().setShowGetStartedAtLogin(true);

        AlertsRepository.INSTANCE.cancelAllRequests();

        AnalyticsManager.getInstance().userLoggedOut();
    }
}
