/*
 * Keeps a signed-in session tied to one connection and restores in-app purchases to the server.
 * Session checks run only while the app is in the foreground, a product access claim is stored,
 * and checking is enabled; appIsInForeground, setSessionCheckingEnabled and a preference listener
 * each start or stop them as those conditions change. While running, a UserConnected intent whose
 * connected time differs from the stored one by more than the leeway shows an invalid-session
 * dialog whose action logs out. restorePurchases sets up the billing helper once, then either
 * replays purchase history and reports one combined outcome, or replays current inventory with no
 * reporting.
 */
package com.fenmeza.mango.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.billing.IabHelper;
import com.fenmeza.mango.billing.PurchaseReceiptInfo;
import com.fenmeza.mango.data.impl.AccountCreationDataService;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.managers.IntentManager;
import com.fenmeza.mango.data.models.ConnectedDataResponse;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.models.IntentType;
import com.fenmeza.mango.ui.widgets.ToasterView;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public class SessionManager {

    /**
     * Largest allowed absolute difference between the stored and the reported connected time, in
     * the units those values use.
     */
    private static final int LOGIN_LEEWAY = 10000;
    private static SessionManager instance;
    /**
     * Identifies this manager's intent handler and data service requests so they can be
     * unregistered together.
     */
    private final Object viewTag = new Object();

    private final SharedPreferenceChangeListener sharedPreferenceChangeListener = new SharedPreferenceChangeListener();
    private IabHelper billingHelper;
    private AccountCreationDataService accountCreationDataService;
    private boolean isSessionCheckingEnabled = false;
    private boolean isAppInForeground = false;
    private boolean sessionChecksStarted = false;
    /**
     * Zero means no baseline is stored yet, and handleIntentUpdate then never triggers a logout.
     */
    private Long connectedTime = 0L;
    /**
     * Cleared by endSession so the next restore builds and sets up a new billing helper.
     */
    private boolean isBillingHelperSetupComplete = false;


    private SessionManager() {
        accountCreationDataService = new AccountCreationDataService(viewTag);
    }

    public static SessionManager getInstance() {
        if (instance == null) instance = new SessionManager();
        return instance;
    }

    public void setConnectedTime(long connectedTime) {
        this.connectedTime = connectedTime;
    }

    private void startSessionChecks() {
        // Returns unless all three conditions hold and checks are not already running, so repeated
        // calls do not register handlers twice.
        if (!(canCheckSession() && !sessionChecksStarted)) return;
        // Clears any registration still left before registering again.
        this.stopSessionChecks();

        UserPreferences.getInstance().registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);

        sessionChecksStarted = true;
        SessionManager that = this;
        // Registered under viewTag so stopSessionChecks can remove it by the same tag.
        IntentManager.registerIntentHandler(viewTag, Collections.singletonList(IntentType.UserConnected), (type, obj) -> that.handleIntentUpdate(type, obj));
        IntentManager.start();
    }

    /**
     * Undoes each step of startSessionChecks and clears the flag so a later start is allowed
     * through.
     */
    private void stopSessionChecks() {
        IntentManager.unregisterIntentHandlers(viewTag);
        IntentManager.stop();

        UserPreferences.getInstance().unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);

        sessionChecksStarted = false;
    }

    public void endSession() {
        this.setSessionCheckingEnabled(false);

        this.isBillingHelperSetupComplete = false;
    }

    /**
     * Checks stop first, so no further UserConnected intents are handled while the dialog is open;
     * with a null activity the checks still stop but no logout is offered.
     */
    private void stopSessionChecksAndLogout(Activity activity) {
        this.stopSessionChecks();
        if (activity == null) return;
        String title = activity.getString(R.string.session_invalid_title);
        String message = activity.getString(R.string.session_invalid_message);
        ToasterView.Companion.displayOk(activity, title, message, action -> new LogoutProvider(viewTag, activity).logout());
    }

    public void setSessionCheckingEnabled(boolean sessionCheckingEnabled) {
        this.isSessionCheckingEnabled = sessionCheckingEnabled;
        if (isSessionCheckingEnabled) {
            this.startSessionChecks();
        } else {
            this.stopSessionChecks();
        }
    }

    public void appIsInForeground(boolean appIsInForeground) {
        this.isAppInForeground = appIsInForeground;
        if (isAppInForeground) {
            this.startSessionChecks();

        } else {
            this.stopSessionChecks();
        }
    }

    private boolean isUserLoggedIn() {
        // Being logged in is judged only by a stored product access claim being non-null.
        return UserPreferences.getInstance().getCurrentProductAccessClaim() != null;
    }

    private boolean isAppInForeground() {
        return this.isAppInForeground;
    }

    private boolean isSessionCheckingEnabled() {
        return this.isSessionCheckingEnabled;
    }

    private boolean canCheckSession() {
        return (isAppInForeground() && isUserLoggedIn() && isSessionCheckingEnabled());
    }

    private Context getContext() {
        return ApplicationContextProvider.getInstance().getContext();
    }

    private Activity getCurrentActivity() {
        return ApplicationContextProvider.getInstance().getCurrentActivity();
    }

    private void handleIntentUpdate(IntentType type, JSONObject json) {
        if (type == IntentType.UserConnected) {
            // Parses the intent payload with Gson into the response model to read the connected
            // time.
            ConnectedDataResponse response = new GsonBuilder().serializeNulls().create().fromJson(json.toString(), ConnectedDataResponse.class);
            Long newConnectedTime = response.getConnectedTimeAsLong();
            // Example: stored 1000000 and reported 1005000 differ by 5000, within the 10000
            // leeway, so nothing happens; a reported 1020000 differs by 20000 and triggers logout.
            if (this.connectedTime > 0 && (Math.abs(this.connectedTime - newConnectedTime) > LOGIN_LEEWAY)) {
                // Posts to the main looper so the dialog is shown on the main thread, whatever
                // thread delivered the intent.
                new Handler(Looper.getMainLooper()).post(() -> {
                    Activity activity = getCurrentActivity();
                    if (activity != null) {
                        stopSessionChecksAndLogout(activity);
                    }
                });
            }
        }
    }

    public void restorePurchases(String source) {
        this.restorePurchases(source, null, null);
    }

    public void restorePurchases(String source, ISuccessListener<Boolean> onSuccessListener, IErrorListener onErrorListener) {
        // With no last authenticated user name it returns without calling either listener.
        if (AppPreferences.getInstance().getLastAuthenticatedUserName() == null || AppPreferences.getInstance().getLastAuthenticatedUserName().isEmpty()) {
            return;
        }
        // On the first call the helper is created and set up asynchronously, and the restore
        // continues inside the setup callback.
        if (!isBillingHelperSetupComplete) {
            billingHelper = new IabHelper(ApplicationContextProvider.getInstance().getContext(),
                    "YOUR_BASE64_ENCODED_PUBLIC_KEY");
            boolean debugLoggingEnabled = RemoteConfigDataManager.getBoolean(RemoteConfigData.inAppBillingDebugLogging);
            this.billingHelper.enableDebugLogging(debugLoggingEnabled, "IabHelperFromSessionManager");
            billingHelper.startSetup(result -> {
                if (!result.isFailure()) {
                    isBillingHelperSetupComplete = true;
                    restorePurchasesForReason(source, onSuccessListener, onErrorListener);
                } else {
                    if (onErrorListener != null) {
                        // Setup failure reports a generic error and leaves the flag false, so the
                        // next call tries setup again.
                        onErrorListener.onError(new ErrorResponse(-1, getContext().getString(R.string.error)));
                    }
                }

            });
        } else {
            restorePurchasesForReason(source, onSuccessListener, onErrorListener);
        }
    }

    private void restorePurchasesForReason(String source, ISuccessListener<Boolean> onSuccessListener, IErrorListener onErrorListener) {
        // Only the exact source "Restore" goes through purchase history and reports to the
        // listeners; every other source replays current inventory and never calls them.
        if (source.equals("Restore")) {
            restoreFromPurchaseHistory(source, onSuccessListener, onErrorListener);
        } else {
            restoreFromPurchases(source);
        }
    }

    /**
     * Forwards each owned purchase to the server with empty callbacks; a null or empty inventory
     * does nothing.
     */
    private void restoreFromPurchases(String source) {
        this.billingHelper.queryInventory(purchaseReceipts -> {
            if (purchaseReceipts != null && purchaseReceipts.isEmpty() == false) {
                // A Handler built with no looper argument posts to the calling thread's looper.
                new Handler().post(() -> {
                    String lastAuthenticatedUserName = AppPreferences.getInstance().getLastAuthenticatedUserName();
                    for (PurchaseReceiptInfo purchaseReceipt : purchaseReceipts) {
                        processPlayStorePurchase(lastAuthenticatedUserName, purchaseReceipt.getPurchaseToken(), purchaseReceipt.getPurchaseSku(), source, o -> {
                        }, response -> {
                        });
                    }
                });
            }
        });
    }

    /**
     * Sends every purchase in the history to the server and reports once, after every one has
     * answered with success or error.
     */
    private void restoreFromPurchaseHistory(String source, ISuccessListener<Boolean> onSuccessListener, IErrorListener onErrorListener) {
        this.billingHelper.queryInventoryHistory(purchaseReceipts -> {
            if (purchaseReceipts != null && purchaseReceipts.isEmpty() == false) {
                new Handler().post(() -> {
                    String lastAuthenticatedUserName = AppPreferences.getInstance().getLastAuthenticatedUserName();
                    int totalPurchaseCount = purchaseReceipts.size();
                    // Atomic so the shared count stays correct if callbacks arrive on different
                    // threads.
                    AtomicInteger handledPurchaseCount = new AtomicInteger(0);
                    // Keeps the first error received, because compareAndSet only replaces a null
                    // value.
                    AtomicReference<ErrorResponse> lastErrorResponse = new AtomicReference<>();

                    for (PurchaseReceiptInfo purchaseReceiptInfo : purchaseReceipts) {
                        processPlayStorePurchase(lastAuthenticatedUserName, purchaseReceiptInfo.getPurchaseToken(), purchaseReceiptInfo.getPurchaseSku(), source, o -> {
                            int currentCount = handledPurchaseCount.incrementAndGet();
                            // Example: three receipts where the second fails; the third callback
                            // of either kind brings the count to 3, and the stored error from the
                            // second sends the outcome to the error listener.
                            boolean receivedFullResponse = currentCount == totalPurchaseCount;
                            if (receivedFullResponse) {
                                // Always true here, since the list was checked to be non-empty
                                // before this point.
                                boolean successful = (totalPurchaseCount > 0);
                                sendResponse(onSuccessListener, successful, onErrorListener, lastErrorResponse.get());
                            }
                        }, response -> {
                            lastErrorResponse.compareAndSet(null, response);
                            int currentCount = handledPurchaseCount.incrementAndGet();
                            boolean receivedFullResponse = currentCount == totalPurchaseCount;
                            if (receivedFullResponse) {
                                boolean successful = (totalPurchaseCount > 0);
                                sendResponse(onSuccessListener, successful, onErrorListener, lastErrorResponse.get());
                            }
                        });
                    }
                });
            } else {
                // An empty history means nothing to restore; no history at all means the query failed.
                sendResponse(onSuccessListener, false, onErrorListener,
                        purchaseReceipts == null ? new ErrorResponse(-1, getContext().getString(R.string.error)) : null);
            }
        });
    }

    /**
     * Delegates under viewTag; the given listeners receive the server's answer for this one
     * purchase.
     */
    private void processPlayStorePurchase(String userId, String token, String productId, String source, ISuccessListener<Void> onSuccessListener, IErrorListener onErrorListener) {
        this.accountCreationDataService.processPlayStorePurchase(userId, token, productId, source, onSuccessListener, onErrorListener);
    }

    /**
     * A non-null error takes precedence, so only the error listener is called; otherwise the
     * success listener gets the flag, and a null listener is skipped.
     */
    private void sendResponse(ISuccessListener<Boolean> onSuccessListener, boolean successful, IErrorListener onErrorListener, ErrorResponse lastError) {
        if (lastError != null) {
            if (onErrorListener != null) {
                onErrorListener.onError(lastError);
            }
        } else if (onSuccessListener != null) {
            onSuccessListener.onSuccess(successful);
        }
    }

    /**
     * Reacts only to the product access claims key: a stored claim tries to start checks, subject
     * to the other conditions, and a missing one stops them.
     */
    private class SharedPreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (key != null && key.equals("product_access_claims")) {
                if (isUserLoggedIn()) {
                    startSessionChecks();
                } else {
                    stopSessionChecks();
                }
            }
        }

    }
}
