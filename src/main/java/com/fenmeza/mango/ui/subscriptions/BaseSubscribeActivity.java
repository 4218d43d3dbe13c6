/*
 * Drives an in-app subscription purchase built on a billing helper and a backend product service,
 * and leaves the screen's widgets to subclasses through abstract hooks. init disables the UI and
 * shows a progress dialog, then chains three asynchronous steps. It fetches backend products
 * filtered by a SKU prefix, starts the billing connection, and queries store details for those
 * SKUs, keyed by the region code at the end of each SKU. Once store products arrive, the product
 * for the selected region (or for the all-regions key) is chosen and the UI is enabled.
 * launchPurchaseFlow then buys that product and reports it to the backend, while region changes
 * come back through onActivityResult.
 */
package com.fenmeza.mango.ui.subscriptions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.analytics.EventParameter;
import com.fenmeza.mango.billing.IabHelper;
import com.fenmeza.mango.billing.SkuDetails;
import com.fenmeza.mango.data.impl.AccountCreationDataService;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.managers.SubscriptionManager;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.models.EnterpriseProduct;
import com.fenmeza.mango.models.GoogleProduct;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.ui.landing.SelectRegionActivity;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;
import com.fenmeza.mango.utils.VVLog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses must have their widgets ready before calling init, because init calls disableUI at
 * once and, when a region is known, updateRegionUI.
 */
public abstract class BaseSubscribeActivity extends AppCompatActivity {

    /**
     * Used when no region is passed in and the SKU prefix is not an all-regions product.
     */
    private static final Region DEFAULT_REGION = Region.US;

    private final Object viewTag = new Object();

    private IabHelper billingHelper;
    /**
     * Set only by the startSetup callback; launchPurchaseFlow does nothing while it is false.
     */
    private boolean isBillingHelperSetupComplete;
    private ArrayList<String> playStoreSkuRequestList;
    private AccountCreationDataService accountCreationDataService;
    private String itemSkuPrefix;
    private Region selectedRegion;
    private VVProgressDialog progressDialog;
    private GoogleProduct selectedGoogleProduct;
    /**
     * Filled from store SKU details and keyed by the upper-cased last dot-separated segment of
     * each SKU, so two SKUs ending in the same segment keep only the last one read.
     */
    private Map<String, GoogleProduct> googleProductsByRegionCode;
    /**
     * Backend products kept after the prefix and trial filters, keyed by store id so a store
     * product can be matched back to its backend record.
     */
    private Map<String, EnterpriseProduct> enterpriseProductsBySku;
    /**
     * When true, the product is looked up under the ALL key instead of under the selected region.
     */
    private boolean isAllRegions;
    private String withTrialString;

    /**
     * Starts a store purchase of the selected product with request code 1001. When no product is
     * selected or billing setup has not succeeded, it returns without calling either listener.
     * Failures, cancellations and exceptions all reach errorListener as code -2 with an empty
     * message.
     */
    void launchPurchaseFlow(final Activity activity, final String logTag, final Boolean subscription, final ISuccessListener<Region> successListener, final IErrorListener errorListener) {
        try {
            if (selectedGoogleProduct != null && isBillingHelperSetupComplete) {
                progressDialog.show();
                billingHelper.launchPurchaseFlow(activity, selectedGoogleProduct.getSku(), null, 1001, subscription,
                                                 (result, purchase) -> {
                                                     // A failed or cancelled result is logged both as an
                                                     // unsuccessful purchase and as a cancel-or-failure
                                                     // event that carries the SKU.
                                                     if (result.isFailure()) {
                                                         progressDialog.dismiss();
                                                         logSubscriptionPurchase(activity, false);

                                                         Map<String, String> cancelParams = new HashMap<>();
                                                         cancelParams.put(EventParameter.ItemId.name(), selectedGoogleProduct.getSku());
                                                         AnalyticsManager.getInstance()
                                                                         .logCustomEvent(this, CustomEventType.GooglePurchaseCancelledOrFailure, cancelParams);

                                                         errorListener.onError(new ErrorResponse(-2, ""));
                                                     } else if (selectedGoogleProduct != null && purchase.getSku().equals(selectedGoogleProduct.getSku())) {
                                                         processPlayStorePurchase(activity, purchase.getToken(), purchase.getSku(), successListener, errorListener);
                                                     }
                                                 }, null);
            }
        } catch (Exception e) {
            // An exception while launching is logged with its location and message, then reported
            // with the same -2 code as a failed result.
            progressDialog.dismiss();

            VVLog.INSTANCE.d(logTag, e.getMessage());

            Map<String, String> errorParams = new HashMap<>();
            errorParams.put(EventParameter.Location.name(), "billingHelper.launchSubscriptionPurchaseFlow");
            errorParams.put(EventParameter.Error.name(), e.getMessage());
            AnalyticsManager.getInstance()
                            .logCustomEvent(activity, CustomEventType.CustomError, errorParams);

            errorListener.onError(new ErrorResponse(-2, ""));
        }
    }

    /**
     * Only excludeTrialProducts, region and itemSkuPrefix shape which product is chosen; the
     * context is passed on to the billing and store steps for dialogs and analytics.
     */
    void init(final Context context, final boolean excludeTrialProducts, final Region region, final String itemSkuPrefix) {
        // Reset so purchases stay blocked until the new billing setup reports success.
        this.isBillingHelperSetupComplete = false;

        String base64EncodedPublicKey
                = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        this.billingHelper = new IabHelper(this, base64EncodedPublicKey);

        String labelForIABHelper = "IabHelperFromBaseSubscribeActivity";
        // Billing debug logging follows a remote config flag.
        boolean enableDebug = RemoteConfigDataManager.getBoolean(RemoteConfigData.inAppBillingDebugLogging);
        billingHelper.enableDebugLogging(enableDebug, labelForIABHelper);

        // Widgets stay disabled, with the progress dialog up, until store products load in
        // getPlayStoreProducts.
        disableUI();

        progressDialog = AppUtils.createProgressDialog(this);
        progressDialog.show();

        accountCreationDataService = new AccountCreationDataService(viewTag);
        // Localized marker used to recognise trial SKUs when excludeTrialProducts is set.
        this.withTrialString = this.getString(R.string.withtrial);

        // Initialize region
        isAllRegions = SubscriptionManager.isAllRegionsProduct(itemSkuPrefix);
        // A passed region wins. With none, an all-regions prefix leaves the region null, and any
        // other prefix falls back to DEFAULT_REGION.
        Region initialRegion = region;
        if (initialRegion == null) {
            if (isAllRegions) {
                initialRegion = null;
            } else {
                initialRegion = DEFAULT_REGION;
            }
        }

        this.selectedRegion = initialRegion;
        this.itemSkuPrefix = itemSkuPrefix;

        // Starts the asynchronous chain; its callbacks run later, so the region UI below is set
        // before any product is known.
        getProductsAndSetupBillingConnection(context, excludeTrialProducts);

        // A null region has nothing to show yet.
        if (selectedRegion != null) {
            updateRegionUI(selectedRegion);
        }
    }

    /**
     * Keeps backend products whose store id starts with the SKU prefix, and drops those containing
     * the trial marker when excludeTrials is set. For example, with prefix abc, abc.us is kept,
     * xyz.us is dropped, and an abc id containing the marker is dropped only when excluding
     * trials.
     */
    private void getProductsAndSetupBillingConnection(final Context context, final boolean excludeTrials) {
        accountCreationDataService.getAllProducts(
                products -> {
                    enterpriseProductsBySku = new HashMap<>();
                    playStoreSkuRequestList = new ArrayList<>();

                    for (EnterpriseProduct eProduct : products) {
                        if (eProduct.getAppStoreId().startsWith(itemSkuPrefix)) {
                            if (!excludeTrials || !eProduct.getAppStoreId().contains(withTrialString)) {
                                enterpriseProductsBySku.put(eProduct.getAppStoreId(), eProduct);
                                playStoreSkuRequestList.add(eProduct.getAppStoreId());
                            }
                        }
                    }

                    // An empty filter result shows the unavailable dialog, yet the billing setup
                    // below still runs.
                    if (enterpriseProductsBySku.isEmpty()) {
                        AnalyticsManager.getInstance()
                                        .logCustomEvent(this, CustomEventType.NoEnterpriseProductFound, null);
                        displayEnterpriseUnavailableError();
                    }

                    setupBillingConnection(context);
                },
                response -> displayEnterpriseUnavailableError());
    }

    /**
     * Dismisses progress and shows an OK dialog whose callback disables the UI again.
     */
    private void displayEnterpriseUnavailableError() {
        progressDialog.dismiss();

        VVDialog.Companion.displayOk(this, getString(R.string.enterprise_unavailable), getString(R.string.please_call), alert -> disableUI());
    }

    /**
     * Reports a purchase outcome using the selected product, picking one without UI changes if
     * none is set; each missing field falls back to zero or an empty string.
     */
    private void logSubscriptionPurchase(final Context context, final boolean success) {
        if (selectedGoogleProduct == null) {
            updateSelectedProduct(false);
        }

        AnalyticsManager.getInstance()
                        .logSubscriptionPurchase(context,
                                                 selectedGoogleProduct != null && selectedGoogleProduct.getPrice() != null ? selectedGoogleProduct.getPrice() : BigDecimal.ZERO,
                                                 selectedGoogleProduct != null && selectedGoogleProduct.getCurrencyCode() != null ? selectedGoogleProduct.getCurrencyCode() : "",
                                                 success,
                                                 selectedGoogleProduct != null && selectedGoogleProduct.getTitle() != null ? selectedGoogleProduct.getTitle() : "",
                                                 selectedGoogleProduct != null && selectedGoogleProduct.getSku() != null ? selectedGoogleProduct.getSku() : "");
    }

    /**
     * Store details are queried only after setup succeeds. A failed result or a thrown exception
     * ends the chain with a billing-unavailable dialog and leaves the UI disabled.
     */
    private void setupBillingConnection(final Context context) {
        try {
            billingHelper.startSetup(result -> {
                // Recorded here because launchPurchaseFlow checks it later.
                isBillingHelperSetupComplete = !result.isFailure();

                if (isBillingHelperSetupComplete) {
                    getPlayStoreProducts(context);
                } else {
                    progressDialog.dismiss();
                    VVDialog.Companion.displayOk(context, getString(R.string.error), context.getString(R.string.billing_service_unavailable));
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            VVDialog.Companion.displayOk(context, getString(R.string.error), context.getString(R.string.billing_service_unavailable));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending backend requests are cancelled and the progress dialog is closed whenever the
        // screen pauses.
        accountCreationDataService.cancelAllRequests();

        progressDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The billing helper is disposed along with the activity.
        billingHelper.disposeWhenFinished();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as Back; super still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (requestCode == 0) {
            // Request code 0 is the region picker started by launchSelectRegion, and a cancelled
            // pick changes nothing. The returned name must match a Region constant, because
            // valueOf throws otherwise.
            if (resultCode == Activity.RESULT_OK) {
                selectedRegion = Region.valueOf(data.getStringExtra("SELECTED_REGION"));

                updateRegionUI(selectedRegion);
                // Re-picks the product for the new region and refreshes the price and the purchase
                // button; an all-regions prefix still uses the ALL key.
                updateSelectedProduct(true);
            }
        } else if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // Results the billing helper does not handle fall through to the framework.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends the store token and SKU, along with the last authenticated user name and a Purchase
     * action, to the backend. The outcome is logged either way, and success passes the selected
     * region on.
     */
    private void processPlayStorePurchase(final Context context, final String token, final String sku, final ISuccessListener<Region> successListener, final IErrorListener errorListener) {
        progressDialog.show();

        accountCreationDataService.processPlayStorePurchase(
                AppPreferences.getInstance().getLastAuthenticatedUserName(),
                token,
                sku,
                "Purchase",
                successResponse -> {
                    logSubscriptionPurchase(context, true);
                    progressDialog.dismiss();
                    successListener.onSuccess(selectedRegion);
                },
                errorResponse -> {
                    logSubscriptionPurchase(context, false);
                    progressDialog.dismiss();
                    errorListener.onError(errorResponse);
                });
    }

    /**
     * Turns store SKU details into products keyed by region code. A null result, an empty map or
     * an exception all end in the Google-unavailable dialog; otherwise the current region's
     * product is selected, the UI is enabled and progress is dismissed.
     */
    private void getPlayStoreProducts(final Context context) {
        try {
            billingHelper.querySkuDetails(playStoreSkuRequestList, playStoreSkuRequestList, result -> {
                googleProductsByRegionCode = new HashMap<>();

                if (result != null) {
                    // Store prices come in micro-units: 4990000 divided by 1,000,000 at scale 2
                    // with HALF_UP gives 4.99, and 1235000 gives 1.24.
                    BigDecimal microToStandardUnits = new BigDecimal(1_000_000);

                    for (SkuDetails details : result) {
                        String sku = details.getSku();
                        String title = details.getTitle();
                        String price = details.getPrice();
                        String currencyCode = details.getPriceCurrencyCode();
                        String introductoryPeriod = details.getIntroductoryPeriod();

                        long priceMicro = details.getPriceAmountMicros();
                        BigDecimal convertedPrice = new BigDecimal(priceMicro)
                                .divide(microToStandardUnits, 2, RoundingMode.HALF_UP);

                        GoogleProduct googleProduct = new GoogleProduct(sku,
                                                                        title,
                                                                        price,
                                                                        currencyCode,
                                                                        convertedPrice,
                                                                        introductoryPeriod);

                        String regionCode = getRegionStringFromSku(googleProduct.getSku());
                        // SKUs that yield no region code are left out.
                        if (regionCode != null) {
                            googleProductsByRegionCode.put(regionCode, googleProduct);
                        }
                    }

                    if (googleProductsByRegionCode.isEmpty()) {
                        AnalyticsManager.getInstance()
                                        .logCustomEvent(this, CustomEventType.NoGoogleProductFound, null);
                        displayGoogleUnavailableError();
                    } else {
                        updateSelectedProduct(true);
                        enableUI();

                        progressDialog.dismiss();
                    }
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put(EventParameter.Location.name(), "getPlayStoreProducts");

                    AnalyticsManager.getInstance()
                                    .logCustomEvent(context, CustomEventType.CustomError, params);

                    displayGoogleUnavailableError();
                }
            });
        } catch (Exception e) {
            VVLog.INSTANCE.d("error tag", e.getMessage());

            Map<String, String> params = new HashMap<>();
            params.put(EventParameter.Location.name(), "getPlayStoreProducts");
            params.put(EventParameter.Error.name(), e.getMessage());

            AnalyticsManager.getInstance()
                            .logCustomEvent(context, CustomEventType.CustomError, params);

            displayGoogleUnavailableError();
        }
    }

    private void displayGoogleUnavailableError() {
        progressDialog.dismiss();

        VVDialog.Companion.displayOk(this,
                                     getString(R.string.process_play_store_failure_title),
                                     getString(R.string.google_play_unavailable),
                                     alert -> disableUI());
    }

    /**
     * Returns the upper-cased text after the last dot, so abc.def.us gives US; a SKU without dots
     * is returned whole, upper-cased.
     */
    private String getRegionStringFromSku(final String sku) {
        final String[] temp = sku.split("[.]");
        if (temp.length > 0) {
            return temp[temp.length - 1].toUpperCase();
        }

        return null;
    }

    /**
     * Lists the region codes that have a store product, minus the ALL key, for the region picker;
     * the order follows the HashMap and is not fixed.
     */
    public ArrayList<String> getAvailableRegions() {
        List<String> regionCodes = new ArrayList<>(googleProductsByRegionCode.keySet());

        ArrayList<String> regions = new ArrayList<>();
        for (String code : regionCodes) {
            if (!code.equals("ALL")) {
                regions.add(code);
            }
        }
        return regions;
    }

    /**
     * Looks up the store product under ALL for all-regions prefixes and under the selected
     * region's name otherwise, then finds the backend record by that product's SKU. Purchase is
     * enabled only when a store product exists for the key.
     */
    private void updateSelectedProduct(final boolean updateUI) {
        String regionCode = isAllRegions ? "ALL" : selectedRegion.name();
        selectedGoogleProduct = googleProductsByRegionCode.get(regionCode);

        if (updateUI) {
            EnterpriseProduct enterpriseProduct = selectedGoogleProduct == null ? null : enterpriseProductsBySku.get(selectedGoogleProduct.getSku());

            updateProductInformationUI(selectedGoogleProduct, enterpriseProduct);
            enablePurchase(selectedGoogleProduct != null);
        }
    }

    /**
     * Opens the region picker with request code 0, which onActivityResult treats as a region
     * result; the current region's name and the available codes go along as extras.
     */
    void launchSelectRegion() {
        final Intent intent = new Intent(this, SelectRegionActivity.class);
        intent.putExtra("ALL_REGIONS", true);
        intent.putExtra("SELECTED_REGION", selectedRegion.name());
        intent.putStringArrayListExtra("custom_region_list", getAvailableRegions());
        startActivityForResult(intent, 0);
    }

    GoogleProduct getSelectedGoogleProduct() {
        return selectedGoogleProduct;
    }

    /**
     * The base calls these hooks from init, from its callbacks and from onActivityResult so the
     * subclass can draw product details and region and toggle its controls.
     */
    protected abstract void updateProductInformationUI(final GoogleProduct selectedGoogleProduct, final EnterpriseProduct enterpriseProduct);

    protected abstract void updateRegionUI(final Region region);

    protected abstract void disableUI();

    protected abstract void enableUI();

    protected abstract void enablePurchase(final boolean fullyEnabled);
}
