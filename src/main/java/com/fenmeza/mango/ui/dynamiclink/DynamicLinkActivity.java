package com.fenmeza.mango.ui.dynamiclink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.applinks.AppLinkData;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.data.impl.AppUpdateDataService;
import com.fenmeza.mango.data.impl.NotificationSelectedDataService;
import com.fenmeza.mango.data.models.AppUpdateVersionResult;
import com.fenmeza.mango.ui.entry.EntryActivity;
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator;
import com.fenmeza.mango.ui.widgets.OrientationActivity;
import com.fenmeza.mango.ui.widgets.ToasterView;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.CaseInsensitiveMapConverter;
import com.fenmeza.mango.utils.RemoteConfigDataManager;
import com.fenmeza.mango.utils.VVLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Entry point for links and push notifications. Any payload that is not handled falls through to
 * the update check, which always ends in EntryActivity or the update prompt.
 */
public class DynamicLinkActivity extends OrientationActivity {

    private static final String TAG = DynamicLinkActivity.class.getSimpleName();
    private static final long DYNAMIC_LINK_TIMEOUT_SECONDS = 5;
    /**
     * Makes sure an external URL is launched at most once per intent. It survives recreation
     * through the saved state and is cleared by onNewIntent.
     */
    private boolean alreadyHandledExternalUrl = false;
    private static final String KEY_HANDLED_EXTERNAL_URL = "handled_external_url";

    private Intent intent;
    private boolean isFirstResume;

    private AppUpdateDataService appUpdateDataService;
    private NotificationSelectedDataService notificationSelectedDataService;

    /**
     * The same tag is handed to both data services. Their requests are cancelled in onPause.
     */
    private final Object viewTag = new Object();

    public static final String ACTION = "action";


    /**
     * Intent extra holding the push notification's data payload.
     **/
    public static final String PUSH_NOTIFICATION = "push_notification";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remember across recreation whether an external URL was already
        //  launched, so it is not launched a second time.

        if(savedInstanceState != null){
            if(savedInstanceState.containsKey(KEY_HANDLED_EXTERNAL_URL)){
                alreadyHandledExternalUrl = savedInstanceState.getBoolean(KEY_HANDLED_EXTERNAL_URL);
            }
        }


        // Both services are created before handleIntent, because every path through it can end in
        // a service call.
        appUpdateDataService = new AppUpdateDataService(this.viewTag);
        notificationSelectedDataService = new NotificationSelectedDataService(this.viewTag);

        // Capture data for use in this session.
        RemoteConfigDataManager.fetchRemoteConfigData(this);

        intent = getIntent();
        isFirstResume = true;

        handleIntent();
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        // getIntent is updated as well, but the handling below reads only this.intent.
        setIntent(intent);


        this.intent = intent;
        isFirstResume = true;
        // A new intent may carry its own external URL, so the once-only guard starts over.
        alreadyHandledExternalUrl = false;

        handleIntent();
    }

    @Override
    protected void onPause(){
        super.onPause();

        // Any pending update check or report is dropped here. The next onResume runs handleIntent
        // again, which issues it anew.
        appUpdateDataService.cancelAllRequests();
        notificationSelectedDataService.cancelAllRequests();
    }

    @Override
    protected void onResume(){
        super.onResume();

        // The first onResume after a new intent is skipped, since that
        //  intent has just been processed. Later resumes, e.g. after
        //  returning from another activity, handle the intent again.
        if(isFirstResume == true){
            isFirstResume = false;
        }else{
            handleIntent();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState){
        // The flag is written before super so it is part of the saved state.
        outState.putBoolean(KEY_HANDLED_EXTERNAL_URL, alreadyHandledExternalUrl);

        super.onSaveInstanceState(outState);
    }



    /**
     * Manages the incoming intent.
     *
     * A push notification is navigated using its action and data payload.
     * Otherwise the intent is checked for a Firebase, Facebook or plain
     *  link; without an intent the normal update check and entry follow.
     */
    private void handleIntent() {
        // A push notification payload takes precedence over any link data on the same intent.
        if (intent != null && intent.getSerializableExtra(PUSH_NOTIFICATION) != null) {
            Serializable serializable = intent.getSerializableExtra(PUSH_NOTIFICATION);

            Map<String, String> rawIntentData = null;
            if(serializable != null) {
                // The extra must be a Map; any other Serializable throws ClassCastException here.
                rawIntentData = (Map<String, String>) serializable;
            }

            if(rawIntentData == null){
                rawIntentData = new HashMap<String, String>();
            }

            String action = intent.getStringExtra(ACTION);
            navigateFromPushNotification(action, rawIntentData);
        } else if (intent != null) {
            tryFirebaseDynamicLink();

        } else {
            // No intent to handle: look for updates and go through the
            //  normal start-up.
            checkForUpdatesAndContinue();
        }
    }



    /**
     * Tries to handle the intent as a Firebase Dynamic Link, falling back
     *  to Facebook App Links.
     */
    private void tryFirebaseDynamicLink() {
        // Fallback order is Firebase link, then deferred Facebook link, then the intent's own
        // data, then the normal start. Each step runs only when the one before handled nothing.
        // The lookup goes through Google Play services; where they never answer, it fails after the timeout.
        Tasks.withTimeout(FirebaseDynamicLinks.getInstance().getDynamicLink(this.intent), DYNAMIC_LINK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addOnSuccessListener(this, data -> {
                Uri deepLink = null;
                if (data != null) {
                    deepLink = data.getLink();
                }
                boolean handledDynamicLink = handleDynamicLink(deepLink);
                if(handledDynamicLink == false){
                    tryFacebookDynamicLink();
                }
            })
            .addOnFailureListener(this, e -> {
                VVLog.INSTANCE.d(TAG, "getDynamicLink:onFailure", e);
                tryFacebookDynamicLink();
            });
    }

    /**
     * Tries to handle a deferred Facebook App Link, falling back to the
     *  intent's own data.
     */
    private void tryFacebookDynamicLink() {
        try {
            AppLinkData.fetchDeferredAppLinkData(this,
                appLinkData -> {
                    if(appLinkData != null && handleDynamicLink(appLinkData.getTargetUri()) == true){
                        // Handled this link.
                    }else {
                        tryParsingIntentData();
                    }
            });
        } catch (RuntimeException e) {
            // Thrown when the manifest names no Facebook application id.
            VVLog.INSTANCE.d(TAG, "fetchDeferredAppLinkData", e);
            tryParsingIntentData();
        }
    }

    /**
     * Tries to handle the URI carried directly on the incoming intent.
     */
    private void tryParsingIntentData(){
        // getData may be null. That also counts as not handled and leads to the normal start.
        Uri deepLink = intent.getData();

        boolean handledDynamicLink = handleDynamicLink(deepLink);
        if(handledDynamicLink == false){
            checkForUpdatesAndContinue();
        }
    }



    /**
     * Returns true only when the link carries an action and the navigation coordinator accepts it.
     * A null link or a missing action gives false.
     */
    private boolean handleDynamicLink(Uri deepLink){
        boolean retVal = false;

        if (deepLink == null) {
            return retVal;
        }

        Map<String, String> cNameConfiguration = DynamicLinkConverter.convert(deepLink);

        cNameConfiguration = CaseInsensitiveMapConverter.convert(cNameConfiguration);

        String action = cNameConfiguration.get(ACTION);

        // The action itself is not passed on with the remaining link data.
        cNameConfiguration.remove(ACTION);

        if(action != null){
            retVal = queueNavigation(action, cNameConfiguration);
        }

        return retVal;
    }

    private void checkForUpdatesAndContinue(){
        // A failed update check still launches the entry screen, so start-up never stops at this
        // activity.
        this.appUpdateDataService.getAppUpdate(
                result -> {
                    versionCheckResult(result.getVersionStatus(), result.getMessage());
                },
                error -> {
                    VVLog.INSTANCE.d(TAG, error.getErrorMessage());
                    launchEntry();
                }
        );

    }

    private void launchEntry(){
        Intent intent = new Intent(this, EntryActivity.class);
        startActivity(intent);
        overridePendingTransition(-1, -1);
        // Finishing keeps Back from returning to this routing screen.
        finish();
    }



    /**
     * Navigates the user to the screen given by the push notification's action.
     *  Without an action, the app just starts normally.
     */
    private void navigateFromPushNotification(String action, Map<String, String> dataDict) {
        // An empty action is treated the same as no action.
        if (action == null || action.isEmpty()) {
            checkForUpdatesAndContinue();
        }else{

            // The click is reported before navigation is queued, whether or not the coordinator
            // accepts the action.
            reportNotificationClicked(dataDict);

            if(queueNavigation(action, dataDict) == false){
                checkForUpdatesAndContinue();
            }
        }
    }


    /**
     * Reports the selected notification to the server, together with the
     *  device's instance token, when the payload carries a message id.
     */
    private void reportNotificationClicked(Map<String, String> cNameConfiguration){
        // Only payloads carrying this key are reported; without it, nothing is sent.
        String messageId = cNameConfiguration.get("gcm.message_id");

        if(messageId != null) {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(this, task -> {
                        // If the token cannot be fetched, the report is skipped without any retry.
                        if (task.isSuccessful() && task.getResult() != null) {
                            String token = task.getResult().getToken();
                            this.notificationSelectedDataService.logNotificationSelected(messageId, token);
                        }
                    });
        }
    }


    /**
     * Returns the coordinator's answer. On false, no analytics event is logged and neither the URL
     * nor the update check is started.
     */
    private boolean queueNavigation(String action, Map<String, String> dataDict){
        boolean retVal = AutoNavigationCoordinator.getInstance().queueNavigation(action, dataDict);

        if(retVal == true){
            // Record that we've received and understand the notification
            //  for reporting purposes.

            AnalyticsManager.getInstance().logCustomEvent(this, CustomEventType.NotificationSelected, dataDict);

            // After the external URL has been launched once, later calls for the same intent go on
            // to the update check instead.
            if(AutoNavigationCoordinator.getInstance().isExternalLink() == true && this.alreadyHandledExternalUrl == false){
                alreadyHandledExternalUrl = true;

                AutoNavigationCoordinator.getInstance().launchExternalUrl(this);
            }else{
                checkForUpdatesAndContinue();
            }
        }

        return retVal;
    }



    /**
     * Shows the update prompt matching the version status, or continues to
     *  the entry screen.
     */
    public void versionCheckResult(AppUpdateVersionResult.VersionStatus versionStatus, String message){
        // versionStatus must not be null, because a switch on null throws NullPointerException.
        switch(versionStatus){
            case UPDATE_REQUIRED:{
                // No dismiss callbacks are passed, so a required update never leads on to the
                // entry screen from here.
                ToasterView.Companion.displayUpgradeApp(
                        this,
                        true,
                        getString(R.string.app_update_title),
                        getString(R.string.app_update_needed),
                        (view) -> {
                            sendUserToPlayStore();
                        },
                        null,
                        null
                );
                break;
            }
            case UPDATE_AVAILABLE:{
                // The message is stored as the last version tested. If "Remind Me Later" saved
                // "5.2", a later result with message "5.2" skips the prompt, while "5.3" shows it
                // again.
                if(shouldRemindUser(message) == true){
                    ToasterView.Companion.displayUpgradeApp(
                            this,
                            false,
                            getString(R.string.app_update_title),
                            getString(R.string.app_update_available),
                            (view) -> {
                                // Update Now
                                sendUserToPlayStore();
                            },
                            (view) -> {
                                // Remind Me Later
                                this.setRemindMeLater(message);
                                launchEntry();
                            },
                            (view) -> {
                                // Do Not Remind Me Again
                                this.setDontRemindMe();
                                launchEntry();
                            }
                    );
                }else{
                    launchEntry();
                }
                break;
            }
            case ERROR:{
                launchEntry();
                break;
            }
            default:{
                launchEntry();
                break;
            }
        }
    }




    private void sendUserToPlayStore(){

        String packageName = getPackageName();
        try {
            // The market scheme needs a store app; without one, the web address is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }


    private void setRemindMeLater(String version){
        AppPreferences.getInstance().setLastVersionTested(version);
    }

    private void setDontRemindMe(){
        AppPreferences.getInstance().setAppUpdateNeverRemindMe();
    }

    /**
     * "Never remind" always wins. If no version is stored, the user is reminded.
     */
    private boolean shouldRemindUser(String versionToTest){
        boolean retVal = true;

        if(AppPreferences.getInstance().getAppUpdateNeverRemindMe() == true){
            retVal = false;
            return retVal;
        }

        String testedVersion = AppPreferences.getInstance().getLastVersionTested();
        if(testedVersion != null && testedVersion.equals(versionToTest)){
            retVal = false;
            return retVal;
        }

        return retVal;
    }




}
