/*
 * Runs billing queries and purchases against BillingStandIn on the calling thread, then delivers
 * each outcome through a main-thread Handler. startSetup must succeed before anything else. start
 * claims mAsyncOperation for one operation and rejects a second one until finish's posted callback
 * clears it, or until flagEndAsync is called. post checks mDisposed when a callback runs, not when
 * it is queued, so disposing also drops answers already queued. A listing or receipt query whose
 * JSON can't be parsed reaches its listener as null.
 */
package com.fenmeza.mango.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fenmeza.billingstub.BillingStandIn;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the billing service (here the plain stand-in BillingStandIn, as Google Play billing can't be had). Every
 * answer reaches its listener later on the main thread; after disposeWhenFinished none does.
 */
public class IabHelper {
    static final int BILLING_RESPONSE_RESULT_OK = 0;
    static final String ITEM_TYPE_INAPP = "inapp";
    static final String ITEM_TYPE_SUBS = "subs";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    /** Receives the listings found, or null when the query failed. */
    public interface OnSkuDetailsFinishedListener {
        void onSkuDetailsFinished(List<SkuDetails> details);
    }

    /** Receives the purchase on success, or a failed result and null. */
    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    /** Receives the purchase receipts, or null when the query failed. */
    public interface OnReceiptsFinishedListener {
        void onReceiptsFinished(List<PurchaseReceiptInfo> receipts);
    }

    /**
     * Bound to the main looper, so listeners run on the main thread whichever thread called in.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mDebugLog;
    private String mDebugTag = "IabHelper";
    private boolean mSetupDone;
    private boolean mDisposed;
    /**
     * Name of the operation in flight, or null when none is; start uses it to refuse overlapping
     * operations.
     */
    private String mAsyncOperation;
    /**
     * Stays -1 until launchPurchaseFlow records its request code.
     */
    private int mRequestCode = -1;

    /** The key would check the store's signatures; the stand-in signs nothing. */
    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable, String tag) {
        mDebugLog = enable;
        mDebugTag = tag;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        // Only a successful setup blocks a repeat; after a failure mSetupDone stays false, so
        // startSetup may be called again.
        if (mSetupDone) throw new IllegalStateException("IAB helper is already set up.");
        int response = BillingStandIn.isBillingSupported(ITEM_TYPE_SUBS);
        mSetupDone = response == BILLING_RESPONSE_RESULT_OK;
        IabResult result = new IabResult(response, mSetupDone ? "Setup successful." : "Billing unavailable.");
        // Uses post rather than finish, because setup never claims mAsyncOperation.
        post(() -> listener.onIabSetupFinished(result));
    }

    public void querySkuDetails(List<String> itemSkus, List<String> subsSkus, OnSkuDetailsFinishedListener listener) {
        start("querySkuDetails");
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String json : BillingStandIn.getSkuDetails(ITEM_TYPE_INAPP, itemSkus)) details.add(new SkuDetails(json));
            for (String json : BillingStandIn.getSkuDetails(ITEM_TYPE_SUBS, subsSkus)) details.add(new SkuDetails(json));
        } catch (JSONException e) {
            // One unreadable listing discards the whole result, including listings that parsed
            // before it.
            details = null;
        }
        // Copied to an effectively final local so the lambda can capture it.
        List<SkuDetails> found = details;
        finish(() -> listener.onSkuDetailsFinished(found));
    }

    /** Ends with the purchase when the store completes it, else with a user-cancelled result. */
    public void launchPurchaseFlow(Activity activity, String sku, List<String> oldSkus, int requestCode, boolean subscription,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        start("launchPurchaseFlow");
        // Kept so handleActivityResult can recognise this flow's result.
        mRequestCode = requestCode;
        logDebug("Buying " + sku + (oldSkus == null ? "" : " replacing " + oldSkus));
        String json = BillingStandIn.buy(subscription ? ITEM_TYPE_SUBS : ITEM_TYPE_INAPP, sku);
        Purchase purchase = null;
        try {
            // A null answer from buy and unparseable JSON both leave purchase null, and both are
            // reported below as a user cancellation.
            purchase = json == null ? null : new Purchase(json);
        } catch (JSONException e) {
            logDebug("Unreadable purchase: " + json);
        }
        Purchase bought = purchase;
        IabResult result = bought == null ? new IabResult(BillingStandIn.RESULT_USER_CANCELED, "User canceled.")
                : new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
        finish(() -> listener.onIabPurchaseFinished(result, bought));
    }

    /** True for the result of this helper's purchase flow; the stand-in's flow has already reported it. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Compares request codes only; resultCode and data are ignored.
        return requestCode == mRequestCode;
    }

    public void queryInventory(OnReceiptsFinishedListener listener) {
        queryReceipts("queryInventory", BillingStandIn.getPurchases(), listener);
    }

    public void queryInventoryHistory(OnReceiptsFinishedListener listener) {
        queryReceipts("queryInventoryHistory", BillingStandIn.getPurchaseHistory(), listener);
    }

    /**
     * The caller fetches the purchase list from BillingStandIn before start checks setup and busy
     * state, so that fetch happens even when start then throws.
     */
    private void queryReceipts(String operation, List<String> purchases, OnReceiptsFinishedListener listener) {
        start(operation);
        List<PurchaseReceiptInfo> receipts = new ArrayList<>();
        try {
            // Each entry is parsed as a Purchase and converted to a receipt; one bad entry turns
            // the whole result to null.
            for (String json : purchases) receipts.add(new Purchase(json).toReceipt());
        } catch (JSONException e) {
            receipts = null;
        }
        List<PurchaseReceiptInfo> found = receipts;
        finish(() -> listener.onReceiptsFinished(found));
    }

    public void flagEndAsync() {
        // finish clears this flag inside its posted callback, and post skips that callback once
        // disposed, so after disposeWhenFinished the flag stays set unless this is called.
        mAsyncOperation = null;
    }

    public void disposeWhenFinished() {
        mDisposed = true;
    }

    private void start(String operation) {
        // Both checks throw on the caller's thread before any listener is queued.
        if (!mSetupDone) throw new IllegalStateException("IAB helper is not set up. Can't perform " + operation);
        if (mAsyncOperation != null) {
            throw new IllegalStateException("Can't start " + operation + " because " + mAsyncOperation + " is in progress.");
        }
        mAsyncOperation = operation;
    }

    private void finish(Runnable report) {
        post(() -> {
            // The flag is cleared before the listener runs, so the listener can start the next
            // operation without an IllegalStateException.
            flagEndAsync();
            report.run();
        });
    }

    private void post(Runnable report) {
        mHandler.post(() -> {
            if (!mDisposed) report.run();
        });
    }

    private void logDebug(String message) {
        if (mDebugLog) Log.d(mDebugTag, message);
    }
}
