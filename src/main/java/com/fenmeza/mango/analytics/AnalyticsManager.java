/*
 * Fans each analytics call out to a fixed list of analyzers, built once in the lazily created
 * singleton in the order AppsFlyer, Facebook, Firebase, Local. Each public method loops over that
 * list and skips analyzers whose isEnabled() is false. Every analyzer's call sits in its own
 * try/catch, so a failure in one analyzer is logged with its class name and the rest still receive
 * the event. A few methods prepare data before the fan-out: the subscription purchase derives
 * extra conversion events, logCustomEventAppend builds an event name, and logException turns a
 * stack trace into event parameters.
 */
package com.fenmeza.mango.analytics;

import android.app.Application;
import android.content.Context;
import android.util.Pair;

import com.fenmeza.mango.utils.VVLog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsManager implements IEvents {

    private static final String TAG = AnalyticsManager.class.getSimpleName();

    private static final String CUSTOM_EVENT_PURCHASED = "Purchased";
    private static final String CUSTOM_EVENT_PRODUCT_PURCHASED = "ProductPurchased";
    private static final String CUSTOM_EVENT_PURCHASED_TRIAL = "ProductPurchasedTrial";
    private static final String CUSTOM_EVENT_PURCHASED_DIRECT = "ProductPurchasedDirect";

    private static final String REGION = "Region";
    private static final String TIER = "Tier";
    private static final String ITEM_ID = "ItemId";

    /**
     * Created on the first getInstance() call; later calls return the same object, so the analyzer
     * list is built only once.
     */
    private static AnalyticsManager instance;

    /**
     * The order of this list is the order in which every fan-out loop calls the analyzers.
     */
    private final List<IAnalyzer>  analyzers = new ArrayList<>();

    private AnalyticsManager() {
        analyzers.add(new AppsFlyerAnalyzer());
        analyzers.add(new FacebookAnalyzer());
        analyzers.add(new FirebaseAnalyzer());
        analyzers.add(new LocalAnalyzer());
    }

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    @Override
    public void activateApp(Application application) {
        for (IAnalyzer analyzer : analyzers) {
            try {
                if (analyzer.isEnabled()) {
                    analyzer.activateApp(application);
                }
            } catch (Exception e) {
                VVLog.INSTANCE.e(TAG, analyzer.getClass().getSimpleName() + ":activateApp failed: " + e.getMessage());
            }
        }
    }

    @Override
    public void logCustomEvent(Context context, CustomEventType customEventType, Map<String, String> paramValues) {
        for (IAnalyzer analyzer : analyzers) {
            try {
                if (analyzer.isEnabled()) {
                    analyzer.logCustomEvent(context, customEventType, paramValues);
                }
            } catch (Exception e){
                VVLog.INSTANCE.e(TAG, analyzer.getClass().getSimpleName() + ":logCustomEvent failed: " + e.getMessage());
            }
        }
    }

    /**
     * Same fan-out as the enum overload, but with a free-form event name; logCustomEventAppend
     * uses it to send names built at runtime.
     */
    @Override
    public void logCustomEvent(Context context, String eventName, Map<String, String> paramValues) {
        for (IAnalyzer analyzer : analyzers) {
            try {
                if (analyzer.isEnabled()) {
                    analyzer.logCustomEvent(context, eventName, paramValues);
                }
            } catch (Exception e){
                VVLog.INSTANCE.e(TAG, analyzer.getClass().getSimpleName() + ":logCustomEvent failed: " + e.getMessage());
            }
        }
    }

    /**
     * The event name is the enum constant's name followed by the suffix, e.g. CustomError with
     * suffix "Foo" gives "CustomErrorFoo"; a null or empty suffix becomes "None", giving
     * "CustomErrorNone".
     */
    public void logCustomEventAppend(Context context, String eventNameAppend, CustomEventType customEventType, Map<String, String> paramValues) {
        if (eventNameAppend == null || eventNameAppend.isEmpty()) eventNameAppend = "None";
        logCustomEvent(context, customEventType.name() + eventNameAppend, paramValues);
    }

    /**
     * Calls setUserInfo() on each enabled analyzer right before the account event, so the analyzer
     * holds the current user's identity when the event is sent; if setUserInfo() throws, that
     * analyzer's account event is skipped.
     */
    @Override
    public void logCreateAccount(Context context, boolean success, String errorMessage) {
        for (IAnalyzer analyzer : analyzers) {
            try {
                if (analyzer.isEnabled()) {
                    analyzer.setUserInfo();
                    analyzer.logCreateAccount(context, success, errorMessage);
                }
            } catch (Exception e){
                VVLog.INSTANCE.e(TAG, analyzer.getClass().getSimpleName() + ":logCreateAccount failed: " + e.getMessage());
            }
        }
    }

    /**
     * Same ordering as logCreateAccount: user info is refreshed first, and a failure there skips
     * this analyzer's login event.
     */
    @Override
    public void logLogin(Context context, boolean success, String errorMessage, String loginSource) {
        for (IAnalyzer analyzer : analyzers) {
            try {
                if (analyzer.isEnabled()) {
                    analyzer.setUserInfo();
                    analyzer.logLogin(context, success, errorMessage, loginSource);
                }
            } catch (Exception e){
                VVLog.INSTANCE.e(TAG, analyzer.getClass().getSimpleName() + ":logLogin failed: " + e.getMessage());
            }
        }
    }

    /**
     * For subscriptions, the three extra custom events are derived once before the loop and sent
     * to each enabled analyzer after its own purchase call; non-subscription purchases only get
     * the analyzer's purchase call.
     */
    @Override
    public void logSubscriptionPurchase(Context context, BigDecimal price, String currencyCode,
                                        boolean isSubscription, String tier, String iosProductName) {
        String customEventName = null;
        String conversionEventName = null;
        Map<String, String> conversionEventParams = null;

        if (isSubscription) {
            // For example, a returned pair of ("Pro", "US") gives the conversion event name
            // "PurchasedPro" and a Region parameter of "US".
            Pair<String, String> productNameRegion = ProductNameConverter.getIosProductNameAndRegion(iosProductName);

            conversionEventName = CUSTOM_EVENT_PURCHASED + productNameRegion.first;
            conversionEventParams = new HashMap<>();
            conversionEventParams.put(REGION, productNameRegion.second);
            conversionEventParams.put(TIER, tier);
            conversionEventParams.put(ITEM_ID, iosProductName);

            // The check ignores case, so a product id such as "Annual_TRIAL" selects
            // "ProductPurchasedTrial"; any other id selects "ProductPurchasedDirect".
            if (iosProductName.toLowerCase().contains("trial")) {
                customEventName = CUSTOM_EVENT_PURCHASED_TRIAL;
            } else {
                customEventName = CUSTOM_EVENT_PURCHASED_DIRECT;
            }
        }

        for (IAnalyzer analyzer : analyzers) {
            // One try covers the purchase call and all three custom events, so if an analyzer's
            // purchase call throws, none of that analyzer's custom events are sent.
            try {
                if (analyzer.isEnabled()) {
                    analyzer.logSubscriptionPurchase(context, price,  currencyCode, isSubscription, tier, iosProductName);

                    if (isSubscription) {
                        // All three events share the same Region, Tier and ItemId map.
                        analyzer.logCustomEvent(context, CUSTOM_EVENT_PRODUCT_PURCHASED, conversionEventParams);
                        analyzer.logCustomEvent(context, conversionEventName, conversionEventParams);
                        analyzer.logCustomEvent(context,  customEventName, conversionEventParams);
                    }
                }
            } catch (Exception e){
                VVLog.INSTANCE.e(TAG, analyzer.getClass().getSimpleName() + ":logSubscriptionPurchase failed: " + e.getMessage());
            }
        }
    }

    @Override
    public void logPurchaseAutoConvertTrial(Context context, String tier, String iosProductName) {
        for (IAnalyzer analyzer : analyzers) {
            try {
                if (analyzer.isEnabled()) {
                    analyzer.logPurchaseAutoConvertTrial(context, tier, iosProductName);
                }
            } catch (Exception e){
                VVLog.INSTANCE.e(TAG, analyzer.getClass().getSimpleName() + ":logPurchaseAutoConvertTrial failed: " + e.getMessage());
            }
        }
    }

    @Override
    public void logNonAutoConvertTrialGiven(Context context, Map<String, String> extraParams) {
        for (IAnalyzer analyzer : analyzers) {
            try {
                if (analyzer.isEnabled()) {
                    analyzer.logNonAutoConvertTrialGiven(context, extraParams);
                }
            } catch (Exception e){
                VVLog.INSTANCE.e(TAG, analyzer.getClass().getSimpleName() + ":logNonAutoConvertTrialGiven failed: " + e.getMessage());
            }
        }
    }

    @Override
    public void logContentView(Context context, ContentViewType contentViewType, String sku) {
        for (IAnalyzer analyzer : analyzers) {
            try {
                if (analyzer.isEnabled()) {
                    analyzer.logContentView(context, contentViewType, sku);
                }
            } catch (Exception e){
                VVLog.INSTANCE.e(TAG, analyzer.getClass().getSimpleName() + ":logContentView failed: " + e.getMessage());
            }
        }
    }

    @Override
    public void logContentViewWithData(Context context, ContentViewType contentViewType, Map<String, String> extraData) {
        for (IAnalyzer analyzer : analyzers) {
            try {
                if (analyzer.isEnabled()) {
                    analyzer.logContentViewWithData(context, contentViewType, extraData);
                }
            } catch (Exception e){
                VVLog.INSTANCE.e(TAG, analyzer.getClass().getSimpleName() + ":logContentView failed: " + e.getMessage());
            }
        }
    }

    /**
     * The stack trace is printed into a string so the whole trace, not just the message, is sent
     * as the Error parameter through the CustomError fan-out, with the caller-supplied location as
     * Location.
     */
    public void logException(Context context, String from, Exception e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        Map<String, String> params = new HashMap<>();
        params.put(EventParameter.Location.name(), from);
        params.put(EventParameter.Error.name(), sw.toString());
        logCustomEvent(context, CustomEventType.CustomError, params);
    }

    /**
     * Unlike the event methods, this loop and the one in userLoggedOut do not check isEnabled(),
     * so every analyzer is updated, disabled ones included.
     */
    @Override
    public void setUserInfo() {
        for (IAnalyzer analyzer : analyzers) {
            try {
                analyzer.setUserInfo();
            } catch (Exception e){
                VVLog.INSTANCE.e(TAG, analyzer.getClass().getSimpleName() + ":setUserInfo failed: " + e.getMessage());
            }
        }
    }

    @Override
    public void userLoggedOut(){
        for (IAnalyzer analyzer : analyzers) {
            try {
                analyzer.userLoggedOut();
            } catch (Exception e) {
                VVLog.INSTANCE.e(TAG, analyzer.getClass().getSimpleName() + ":userLoggedOut failed: " + e.getMessage());
            }
        }
    }
}
