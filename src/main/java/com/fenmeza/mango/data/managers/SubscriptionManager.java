/*
 * Loads the app's subscription products, matches them with their store billing details, and runs
 * in-app purchases through one shared instance. init builds a billing helper and asks the account
 * creation service for all products, keeping those whose store id starts with the given prefix
 * (optionally dropping trial ones). It then sets up the billing connection and queries store
 * details for the kept SKUs, indexing the results both by SKU and by a region code taken from the
 * SKU's last dot-separated part. Once details arrive, a product is selected for the region (or
 * "ALL"), and the purchase flows need both that selection and a completed setup. A completed
 * purchase is reported to the account service, and success hands back the selected region.
 */
package com.fenmeza.mango.data.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.analytics.EventParameter;
import com.fenmeza.mango.billing.IabHelper;
import com.fenmeza.mango.billing.PurchaseReceiptInfo;
import com.fenmeza.mango.billing.SkuDetails;
import com.fenmeza.mango.data.impl.AccountCreationDataService;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.models.EnterpriseProduct;
import com.fenmeza.mango.models.GoogleProduct;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;
import com.fenmeza.mango.utils.VVLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class to manage subscriptions.
 */
public class SubscriptionManager {

    /**
     * Prepended by getProductSku when it builds a SKU from a product name.
     */
    public static final String ADVISORY_SKU_PREFIX = "advisory.";

    //Default region to use when no region is given and the products are not all-region products
    private static final Region DEFAULT_REGION = Region.US;

    /**
     * Created lazily by getInstance, and every caller shares it along with the maps and selection
     * below.
     */
    private static SubscriptionManager instance = null;
    private IabHelper billingHelper;

    /**
     * Set by updateSelectedProduct or updateSelectedProductFromProductSku, and it stays null until
     * store details load or when no product matches the region; while it is null, the purchase
     * flows return without calling any listener.
     */
    private GoogleProduct selectedGoogleProduct;
    /**
     * Null only when init saw an all-region prefix and was given no region.
     */
    private Region selectedRegion;
    private boolean isAllRegions;
    private String  withTrialString;
    private String  itemSkuPrefix;
    /**
     * Reset to false by every init and set to true only by a successful setup callback; the
     * purchase flows check it before launching.
     */
    private boolean isBillingHelperSetupComplete;
    
    private Map<String, EnterpriseProduct>  enterpriseProductsBySku;
    /**
     * Keyed by the uppercased last dot segment of each SKU, so "advisory.pro.us" is stored under
     * "US"; a later SKU with the same ending replaces the earlier one.
     */
    private Map<String, GoogleProduct>      googleProductsByRegionCode;
    private Map<String, GoogleProduct>      googleProductsByProductSku;
    /**
     * Holds the same SKUs as the keys of enterpriseProductsBySku, in the order the service
     * returned them.
     */
    private ArrayList<String>               playStoreSkuRequestList;
    
    private AccountCreationDataService accountCreationDataService;

    public static SubscriptionManager getInstance() {
        if (instance == null) {
            synchronized (SubscriptionManager.class) {
                if (instance == null) {
                    instance = new SubscriptionManager();
                }
            }
        }
        return instance;
    }

    //Constructor is private since class is singleton
    private SubscriptionManager() {

    }

    /**
     * Each call replaces the billing helper and the data service and resets the setup flag.
     * Results arrive later through the listeners: success only after store details have loaded and
     * a product is selected, and an error at whichever stage fails first.
     */
    public void init(Object tag, Context context, boolean excludeWithTrial, Region selectedRegion, String itemSkuPrefix, ISuccessListener<Void> successListener, IErrorListener errorListener){
       isBillingHelperSetupComplete = false;
        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

        billingHelper = new IabHelper(context, base64EncodedPublicKey);
        boolean isInAppBillingRCOnDebug = RemoteConfigDataManager.getBoolean(RemoteConfigData.inAppBillingDebugLogging);
        billingHelper.enableDebugLogging(isInAppBillingRCOnDebug, "IabHelperFromSubscriptionManager");

        accountCreationDataService = new AccountCreationDataService(tag);

        withTrialString = context.getString(R.string.withtrial);

        // Decided by the prefix alone, e.g. "advisory.pro.all" is all-region and "advisory.pro" is
        // not.
        isAllRegions = isAllRegionsProduct(itemSkuPrefix);

        //Default to US products unless the products cover all regions
        if (selectedRegion == null) {
            // With a null region, the prefix "advisory.pro" falls back to US, while
            // "advisory.pro.all" keeps the region null so that updateSelectedProduct looks up
            // "ALL".
            selectedRegion = isAllRegions ? null : DEFAULT_REGION;
        }
        this.selectedRegion = selectedRegion;
        this.itemSkuPrefix = itemSkuPrefix;

        getProductsAndSetupBillingConnection(context, excludeWithTrial, successListener, errorListener);
    }
    
    private void getProductsAndSetupBillingConnection(Context context, boolean excludeWithTrial, ISuccessListener<Void> successListener, IErrorListener errorListener) {

        // Both maps are rebuilt from scratch on each successful response, so products from an
        // earlier init do not carry over.
        accountCreationDataService.getAllProducts(products -> {
            enterpriseProductsBySku = new HashMap<>();
            playStoreSkuRequestList = new ArrayList<>();
            EnterpriseProduct enterpriseProduct;

            //Map the products by the AppStoreId
            for (int i = 0; i < products.size(); i++) {
                enterpriseProduct = products.get(i);

                // Keeps a product only if its store id starts with the prefix and, when
                // excludeWithTrial is set, does not contain the localized with-trial string.
                if(enterpriseProduct.getAppStoreId().startsWith(itemSkuPrefix) && (!excludeWithTrial || !enterpriseProduct.getAppStoreId().contains(withTrialString))) {
                    enterpriseProductsBySku.put(enterpriseProduct.getAppStoreId(), enterpriseProduct);
                    playStoreSkuRequestList.add(enterpriseProduct.getAppStoreId());
                }
            }

            // When no product passes the filter, billing setup is never started and the caller
            // gets a -1 error.
            if(enterpriseProductsBySku.isEmpty()) {
                AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.NoEnterpriseProductFound, null);
                errorListener.onError(new ErrorResponse(-1, "Error getting available products"));
                return;
            }

            setupBillingConnection(context, successListener, errorListener);


        }, error -> {
            errorListener.onError(new ErrorResponse(-1, "Error getting available products"));
        });

    }

    private void setupBillingConnection(Context context, ISuccessListener<Void> successListener, IErrorListener errorListener) {
        try {
            billingHelper.startSetup(result -> {
                // Recorded so that the purchase flows can refuse to launch until setup has
                // succeeded.
                isBillingHelperSetupComplete = !result.isFailure();

                if (isBillingHelperSetupComplete) {
                    getPlayStoreProducts(context, successListener, errorListener);
                    return;
                }

                errorListener.onError(new ErrorResponse(-1, "Error connecting to Google Play Store"));
            });
        }
        catch(Exception ex) {
           // An exception thrown synchronously by startSetup is reported with the same -1 message
           // as a failed setup callback.
           errorListener.onError(new ErrorResponse(-1, "Error connecting to Google Play Store"));
        }
    }

    private void getPlayStoreProducts(Context applicationContext, ISuccessListener<Void> successListener, IErrorListener errorListener) {
        try {
            // The same kept SKU list is passed for both list parameters of querySkuDetails.
            billingHelper.querySkuDetails(playStoreSkuRequestList, playStoreSkuRequestList, (result) -> {
                googleProductsByRegionCode = new HashMap<>();
                googleProductsByProductSku = new HashMap<>();

                if (result != null) {
                    // The store reports prices in micros, so 4990000 divided by 1,000,000 and
                    // rounded half-up to two places gives 4.99.
                    BigDecimal divisor = new BigDecimal(1000000);
                    SkuDetails skuDetails;
                    for (int i = 0; i < result.size(); i++) {
                        skuDetails = result.get(i);

                        GoogleProduct googleProduct = new GoogleProduct(skuDetails.getSku(), skuDetails.getTitle(), skuDetails.getPrice(), skuDetails.getPriceCurrencyCode(), new BigDecimal(skuDetails.getPriceAmountMicros()).divide(divisor, 2, BigDecimal.ROUND_HALF_UP), skuDetails.getIntroductoryPeriod());
                        // Products whose region code comes back null are left out of both maps.
                        String regionCode = getRegionCodeFromSku(googleProduct.getSku());

                        if (regionCode != null) {
                            googleProductsByRegionCode.put(regionCode, googleProduct);
                            googleProductsByProductSku.put(googleProduct.getSku(), googleProduct);
                        }
                    }

                    // Details came back, but none of them could be indexed, so the caller gets an
                    // error instead of a success with no selectable product.
                    if (googleProductsByRegionCode.isEmpty()) {

                        AnalyticsManager.getInstance().logCustomEvent(applicationContext, CustomEventType.NoGoogleProductFound, null);
                        errorListener.onError(new ErrorResponse(-1, applicationContext.getString(R.string.google_play_unavailable)));
                        return;
                    }

                    // The product is selected before onSuccess so that callers can read
                    // getSelectedGoogleProduct right away.
                    updateSelectedProduct();
                    successListener.onSuccess(null);

                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put(EventParameter.Location.name(), "getPlayStoreProducts");

                    AnalyticsManager.getInstance().logCustomEvent(applicationContext, CustomEventType.CustomError, map);
                    errorListener.onError(new ErrorResponse(-1, applicationContext.getString(R.string.google_play_unavailable)));
                }
            });
        }
        catch (Exception e)
        {
            // An exception thrown while starting the query is logged, sent to analytics with its
            // message, and reported with the same unavailable text as a null result.
            VVLog.INSTANCE.d("error tag", e.getMessage());
            Map<String, String> map = new HashMap<>();
            map.put(EventParameter.Location.name(), "getPlayStoreProducts");
            map.put(EventParameter.Error.name(), e.getMessage());

            AnalyticsManager.getInstance().logCustomEvent(applicationContext, CustomEventType.CustomError, map);
            errorListener.onError(new ErrorResponse(-1, applicationContext.getString(R.string.google_play_unavailable)));

        }
    }

    public void cancelAllRequests() {
        accountCreationDataService.cancelAllRequests();
    }

    public void onDestroy() {
        billingHelper.disposeWhenFinished();
    }

    /**
     * Launches the store purchase for the selected SKU using request code 1001; skusToReplace is
     * null for one-time products and for subscriptions whose inventory query returned nothing.
     */
    private void launchPurchaseFlow(Activity currentActivity, String logTag, ArrayList<String> skusToReplace, boolean isSubscription, ISuccessListener<Region> successListener, IErrorListener errorListener) {
        try {
            billingHelper.launchPurchaseFlow(currentActivity, selectedGoogleProduct.getSku(), skusToReplace, 1001, isSubscription, (result, purchase) -> {

                if (result.isFailure()) {
                    //End the pending async operation
                    billingHelper.flagEndAsync();

                    logSubscriptionPurchase(currentActivity, false);

                    Map<String, String> map = new HashMap<>();
                    map.put(EventParameter.ItemId.name(), selectedGoogleProduct.getSku());
                    AnalyticsManager.getInstance().logCustomEvent(currentActivity, CustomEventType.GooglePurchaseCancelledOrFailure, map);

                    // Code -2 with an empty message marks a cancelled or failed purchase, which
                    // keeps it apart from the -1 setup and loading errors.
                    errorListener.onError(new ErrorResponse(-2, ""));
                    return;
                }

                // Only a purchase whose SKU matches the current selection is sent on for
                // processing; for any other purchase, neither listener is called.
                if (selectedGoogleProduct != null && purchase.getSku().equals(selectedGoogleProduct.getSku())) {

                    // The purchase token is what gets passed as the googlePlayOrderId argument.
                    processPlayStorePurchase(currentActivity, purchase.getToken(), purchase.getSku(), successListener, errorListener);
                }
            }, null);
        }
        catch(Exception ex) {

            VVLog.INSTANCE.d(logTag, ex.getMessage());

            Map<String, String> map = new HashMap<>();
            map.put(EventParameter.Location.name(), "billingHelper.launchSubscriptionPurchaseFlow");
            map.put(EventParameter.Error.name(), ex.getMessage());

            AnalyticsManager.getInstance().logCustomEvent(currentActivity, CustomEventType.CustomError, map);

            errorListener.onError(new ErrorResponse(-2, ""));
        }
    }

    public void launchSubscriptionPurchaseFlow(Activity currentActivity, String logTag, ISuccessListener<Region> successListener, IErrorListener errorListener) {
        launchPurchaseFlow(currentActivity, logTag, true, successListener, errorListener);
    }

    public void launchProductPurchaseFlow(Activity currentActivity, String logTag, ISuccessListener<Region> successListener, IErrorListener errorListener) {
        launchPurchaseFlow(currentActivity, logTag, false, successListener, errorListener);
    }

    /**
     * Both guards below return silently, so callers get no callback if init has not finished or
     * found no product for the region.
     */
    private void launchPurchaseFlow(Activity currentActivity, String logTag, boolean isSubscription, ISuccessListener<Region> successListener, IErrorListener errorListener){

        if (selectedGoogleProduct == null) {
            return;
        }

        if (!isBillingHelperSetupComplete) {
            return;
        }

        if (isSubscription) {
            // For subscriptions, the owned purchases are queried first, and every subscription SKU
            // among them is collected so it can be passed as a SKU to replace.
            billingHelper.queryInventory(result -> {
                if (result != null) {
                    // The launch is posted through a Handler bound to the looper of the thread
                    // running this callback.
                    new Handler().post(() -> {
                        ArrayList<String> skusToReplace = new ArrayList<>();
                        PurchaseReceiptInfo purchaseReceiptInfo;
                        for (int i = 0; i < result.size(); i++) {
                            purchaseReceiptInfo = result.get(i);

                            if (purchaseReceiptInfo.isSubscription()) {
                                skusToReplace.add(purchaseReceiptInfo.getPurchaseSku());
                            }
                        }

                        launchPurchaseFlow(currentActivity, logTag, skusToReplace, true, successListener, errorListener);
                    });
                } else {
                    launchPurchaseFlow(currentActivity, logTag, null, true, successListener, errorListener);
                }
            });
        }
        else
        {
            launchPurchaseFlow(currentActivity, logTag, null, false, successListener, errorListener);
        }
    }

    private void processPlayStorePurchase(Context context, String googlePlayOrderId, String sku, ISuccessListener<Region> successListener, IErrorListener errorListener) {

        // Records the purchase against the last authenticated user name, with the type "Purchase".
        accountCreationDataService.processPlayStorePurchase(AppPreferences.getInstance().getLastAuthenticatedUserName(), googlePlayOrderId, sku, "Purchase",
                enterpriseUser -> {
                    logSubscriptionPurchase(context, true);

                    successListener.onSuccess(selectedRegion);
                },
                error -> {
                    logSubscriptionPurchase(context, false);

                    errorListener.onError(error);
                });
    }

    /**
     * Tries to select a product first if none is selected, then logs zero, empty strings or the
     * product's values for any field that is null.
     */
    private void logSubscriptionPurchase(Context context, boolean success) {

        if (this.selectedGoogleProduct == null) {
            updateSelectedProduct();
        }

        AnalyticsManager.getInstance().logSubscriptionPurchase(context,
                ((selectedGoogleProduct != null) && (selectedGoogleProduct.getPrice() != null)) ? selectedGoogleProduct.getPrice() : BigDecimal.ZERO,
                        ((selectedGoogleProduct != null) && (selectedGoogleProduct.getCurrencyCode() != null)) ? selectedGoogleProduct.getCurrencyCode() : "",
                success,
                        ((selectedGoogleProduct != null) && (selectedGoogleProduct.getTitle() != null)) ? selectedGoogleProduct.getTitle() : "",
                        ((selectedGoogleProduct != null) && (selectedGoogleProduct.getSku() != null)) ? selectedGoogleProduct.getSku() : "");
    }

    private String getRegionCodeFromSku(String sku) {

        // The split is on a literal dot, so a SKU with no dots yields its whole text uppercased,
        // and only a SKU made entirely of dots produces an empty array and null.
        String[] parts = sku.split("[.]");

        return parts.length > 0 ? parts[parts.length-1].toUpperCase() : null;
    }

    private void updateSelectedProduct() {

        // Region enum names must match the uppercased SKU suffixes; for example, Region.US looks
        // up "US".
        String regionCode = isAllRegions ? "ALL" : selectedRegion.name();

        selectedGoogleProduct = googleProductsByRegionCode.get(regionCode);
    }

    public void updateSelectedProductFromProductSku(String productSku) {
        selectedGoogleProduct = googleProductsByProductSku.get(productSku);
    }

    /**
     * Returns true if any dot-separated segment equals "ALL" ignoring case, so "advisory.pro.All"
     * matches but "advisory.allstar" does not.
     */
    public static boolean isAllRegionsProduct(String sku) {
        String[] parts = sku.split("[.]");

        for (String part : parts) {
            if (part.toUpperCase().equals("ALL")) {
                return true;
            }
        }
        return false;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return billingHelper.handleActivityResult(requestCode, resultCode, data);
    }

    public GoogleProduct determineProductFromProductSku(String productSku) { return googleProductsByProductSku.get(productSku);
    }

    public static String getProductSku(String productName) {
        // Tracing both branches: "pro.all" becomes "advisory.pro.all", and "pro" also becomes
        // "advisory.pro.all".
        return isAllRegionsProduct(productName)
                ? ADVISORY_SKU_PREFIX + productName
                : ADVISORY_SKU_PREFIX + productName + ".all";
    }

    public GoogleProduct getSelectedGoogleProduct() {
        return selectedGoogleProduct;
    }

    public List<GoogleProduct> getAllProducts(){
        // Returns a new list built from the map values, so callers can change it without touching
        // the index; the store details must have loaded first.
        return new ArrayList<>(googleProductsByProductSku.values());
    }

    public String getMarketingName(String sku) {
        EnterpriseProduct ep = enterpriseProductsBySku.get(sku);

        // Returns an empty string for a SKU that was filtered out or never loaded.
        return ep == null ? "" : ep.getMarketingName();
    }
}
