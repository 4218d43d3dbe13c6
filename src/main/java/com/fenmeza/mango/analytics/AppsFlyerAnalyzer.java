/*
 * Sends analytics events to the AppsFlyer SDK and handles the deep links and attribution data it
 * reports back. activateApp configures and starts the SDK session with a deep-link subscriber and
 * a conversion listener. It then fetches the advertising ID on a background thread and hands that
 * ID, or the device's ANDROID_ID, to the SDK. The event methods reshape the app's parameters into
 * AppsFlyer's af_* keys, adding the current region from UserPreferences where needed, and funnel
 * them through logEvent. Deep links carry a Base64 value that is decoded to a URI, split into an
 * action plus parameters, and queued with AutoNavigationCoordinator.
 */
package com.fenmeza.mango.analytics;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Base64;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkResult;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.ui.dynamiclink.DynamicLinkConverter;
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.CaseInsensitiveMapConverter;
import com.fenmeza.mango.utils.UserPreferences;
import com.fenmeza.mango.utils.VVLog;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AppsFlyerAnalyzer implements IAnalyzer {

    private static final String TAG = AppsFlyerAnalyzer.class.getSimpleName();

    private static final String APPSFLYER_ID = "YOUR_APPSFLYER_DEV_KEY";

    /**
     * Single exit point to the SDK; every event method in this class ends up here.
     */
    private void logEvent(Context context, String eventName, Map<String, Object> params) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, params);
    }

    /**
     * startTracking runs first and synchronously; the advertising-ID lookup runs afterwards, and
     * its result is applied only when the task finishes on the main thread.
     */
    public void activateApp(final Application application) {
        startTracking(application);

        new AsyncTask<Void, Void, String>() {
            // Runs off the main thread because AdvertisingIdClient.getAdvertisingIdInfo blocks and
            // may not be called on the main thread; any exception from the lookup or from getId()
            // leaves the id null.
            @Override
            protected String doInBackground(Void... args) {
                String idGoogleAdvertising = null;
                AdvertisingIdClient.Info adInfo = null;
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(application);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(adInfo != null) {
                    try {
                        idGoogleAdvertising = adInfo.getId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return idGoogleAdvertising;
            }

            @Override
            protected void onPostExecute(String id) {
                // A null id means the lookup failed, so the device's Settings.Secure.ANDROID_ID is
                // sent instead.
                if(id != null)
                    AppsFlyerLib.getInstance().setAndroidIdData(id);
                else {
                    AppsFlyerLib.getInstance().setAndroidIdData(
                            Settings.Secure.getString(
                                    application.getContentResolver(),
                                    Settings.Secure.ANDROID_ID));
                }
            }
        }.execute();
    }

    private void startTracking(Application application) {
        AppsFlyerLib instance = AppsFlyerLib.getInstance();
        // No minimum time between sessions, so every launch is reported
        instance.setMinTimeBetweenSessions(0);
        instance.setDebugLog(false);
        // Subscribed before init and start so the listener is in place when the SDK resolves a
        // deep link for this launch.
        instance.subscribeForDeepLink(deepLinkResult -> {
            String deepLinkValue;
            DeepLinkResult.Error deepLinkError = deepLinkResult.getError();

            // An error result or a missing DeepLink object ends handling with only a log line, and
            // no navigation happens.
            if (deepLinkError != null) {
                VVLog.INSTANCE.e(TAG, "There was an error getting Deep Link data: " + deepLinkError.toString());
                return;
            }
            DeepLink deepLinkObj = deepLinkResult.getDeepLink();
            if(deepLinkObj == null){
                VVLog.INSTANCE.d(TAG, "DeepLink data came back null");
                return;
            }
            VVLog.INSTANCE.d(TAG, "The DeepLink data is: " + deepLinkObj.toString());
            // isDeferred is read only for logging, and a failure while reading it does not stop
            // handling.
            try {
                if (deepLinkObj.isDeferred()) {
                    VVLog.INSTANCE.d(TAG, "This is a deferred deep link");
                } else {
                    VVLog.INSTANCE.d(TAG, "This is a direct deep link");
                }
            } catch (Exception e) {
                VVLog.INSTANCE.d(TAG, "Couldn't get isDeferred from deep link object");
            }
            // If reading deep_link_value throws, handling stops here; if it returns null or empty,
            // the check below skips navigation.
            try {
                deepLinkValue = deepLinkObj.getStringValue("deep_link_value");
                VVLog.INSTANCE.d(TAG, "deep_link_value: " + deepLinkValue);
            } catch (Exception e) {
                VVLog.INSTANCE.d(TAG, "deep_link_value was not found in DeepLink data");
                return;
            }

            if(deepLinkValue != null && !deepLinkValue.isEmpty()) {
                // deep_link_value carries a Base64-encoded URL
                String url;
                try {
                    // The decoded bytes are read as UTF-8; input that is not valid Base64 makes
                    // Base64.decode throw IllegalArgumentException, which ends handling without
                    // navigating.
                    url = new String(Base64.decode(deepLinkValue, Base64.DEFAULT), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    VVLog.INSTANCE.d(TAG, "deep_link_value is not valid Base64");
                    return;
                }
                Uri deepLinkUri = Uri.parse(url);
                // The decoded text is parsed as a URI without further checks; whether anything
                // happens depends on handleDynamicLink finding an action in it.
                boolean handled = handleDynamicLink(deepLinkUri);
                if (handled) {
                    VVLog.INSTANCE.d(TAG, "onDeepLinking: Deep linking into " + url);
                }
            }
        });
        // init registers the conversion listener under the key, and the start call below then
        // begins the session for this Application.
        instance.init(APPSFLYER_ID, new AppsFlyerConversionListener() {
            @Override/* ATTRIBUTION */
            public void onConversionDataSuccess(Map<String, Object> map) {
                for (String attrName : map.keySet())
                    VVLog.INSTANCE.d(TAG, "Conversion attribute: " + attrName + " = " + map.get(attrName));

                // Only logs the attribution state. If af_status is missing, or is_first_launch is
                // missing on a non-organic install, Objects.requireNonNull throws
                // NullPointerException out of this callback.
                String campaign_type = Objects.requireNonNull(map.get("af_status")).toString();
                if (campaign_type.equals("Non-organic")) {
                    if (Objects.requireNonNull(map.get("is_first_launch")).toString().equals("true")) {
                        VVLog.INSTANCE.d(TAG, "Conversion: First Launch");
                        if (map.containsKey("deep_link_value")) {
                            VVLog.INSTANCE.d(TAG, "Conversion: This is deferred deep linking.");
                        }
                    } else {
                        VVLog.INSTANCE.d(TAG, "Conversion: Not First Launch");
                    }
                } else {
                    VVLog.INSTANCE.d(TAG, "Conversion: This is an organic install.");
                }
            }

            @Override
            public void onConversionDataFail(String s) {
                VVLog.INSTANCE.e(TAG, "onConversionDataFail" + s);
            }

            @Override/* DEEPLINK */
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                // An open attribution without is_first_launch is logged as a direct, non-deferred
                // link, and then every received attribute is logged.
                if(!conversionData.containsKey("is_first_launch")) {
                    VVLog.INSTANCE.d(TAG, "onAppOpenAttribution: This is NOT deferred deep linking");
                }
                for (String attrName : conversionData.keySet())
                    VVLog.INSTANCE.d(TAG, "Deeplink attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onAttributionFailure(String s) {
                VVLog.INSTANCE.w(TAG, "error onAttributionFailure : "+s);
            }
        }, application);

        instance.start(application, APPSFLYER_ID);
    }

    /**
     * The enum overload reuses the string form, with the constant's name as the event name.
     */
    public void logCustomEvent(Context context, CustomEventType customEventType, Map<String, String> paramValues) {
        logCustomEvent(context, customEventType.name(), paramValues);
    }

    /**
     * Values are copied into a Map<String, Object> because logEvent takes that type; a null map
     * sends the event with no parameters.
     */
    public void logCustomEvent(Context context, String eventName, Map<String, String> paramValues) {
        Map<String, Object> afParams = new HashMap<>();
        if (paramValues != null) {
            for (Map.Entry<String, String> entry : paramValues.entrySet()) {
                afParams.put(entry.getKey(), entry.getValue());
            }
        }

        logEvent(context, eventName, afParams);
    }

    /**
     * The registration method is always "email", and af_content_id carries the error message, or
     * "NA" when it is null.
     */
    public void logCreateAccount(Context context, boolean success, String errorMessage) {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_registration_method", "email");
        eventValues.put("af_content_id", errorMessage == null ? "NA" : errorMessage);
        logEvent(context, "af_complete_registration", eventValues);
    }

    public void logLogin(Context context, boolean success, String errorMessage, String loginSource) {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_content_id", errorMessage == null ? "NA" : errorMessage);
        logEvent(context, "af_login", eventValues);
    }

    /**
     * af_content_type joins tier and region name, e.g. tier "Gold" with no current region gives
     * "Gold-None"; af_revenue is the BigDecimal's toString(), so 9.99 is sent as "9.99".
     */
    public void logSubscriptionPurchase(Context context, BigDecimal price, String currencyCode,
                                        boolean isSubscription, String tier, String iosProductName) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_revenue", price.toString());
        eventValue.put("af_content_type", tier + "-" +
                (UserPreferences.getInstance().getCurrentRegion() != null ?
                        UserPreferences.getInstance().getCurrentRegion().name() : "None"));
        eventValue.put("af_currency", currencyCode);
        eventValue.put("af_content_id", iosProductName);
        logEvent(context, "af_purchase", eventValue);
    }

    /**
     * A null or empty tier or product id is replaced by "Unknown", so both parameters are always
     * present.
     */
    public void logPurchaseAutoConvertTrial(Context context, String tier, String iosProductName) {
        Map<String, String> params = new HashMap<>();
        params.put(EventParameter.Tier.name(), tier == null || tier.isEmpty() ? "Unknown" : tier);
        params.put(EventParameter.ItemId.name(), iosProductName == null || iosProductName.isEmpty() ? "Unknown" : iosProductName);
        logCustomEvent(context, CustomEventType.AutoConvertOfferPurchaseComplete, params);
    }

    public void logNonAutoConvertTrialGiven(Context context, Map<String, String> extraParams) {
        logCustomEvent(context, CustomEventType.NonAutoConvertTrialGiven, extraParams);
    }

    /**
     * af_content_id is the type, region and optional SKU joined by colons, e.g. StockDetail with
     * no region and SKU "ABC" gives "StockDetail:None:ABC", or "StockDetail:None" when the SKU is
     * null.
     */
    public void logContentView(Context context, ContentViewType contentViewType, String sku) {
        String contentType = UserPreferences.getInstance().getCurrentRegion() != null ?
                UserPreferences.getInstance().getCurrentRegion().name() : "None";
        String contentId = contentViewType.name() + ":" + contentType;
        if (sku != null) {
            contentId += ":" + sku;
        }

        Map<String, Object> afParams = new HashMap<>();
        afParams.put("af_content_type", contentViewType.name());
        afParams.put("af_content_id", contentId);

        logEvent(context, "af_content_view", afParams);
    }

    /**
     * The region is written into the caller's own map, so the caller sees the added Region entry
     * afterwards; the event name is the content view type's name.
     */
    public void logContentViewWithData(Context context, ContentViewType contentViewType, Map<String, String> extraData) {
        if(UserPreferences.getInstance().getCurrentRegion() != null)
            extraData.put(EventParameter.Region.name(), UserPreferences.getInstance().getCurrentRegion().name());
        logCustomEvent(context, contentViewType.name(), extraData);
    }

    /**
     * The last authenticated user name is set both as the customer user ID and as the user email.
     */
    public void setUserInfo() {
        AppsFlyerLib instance = AppsFlyerLib.getInstance();
        instance.setCustomerUserId(AppPreferences.getInstance().getLastAuthenticatedUserName());
        instance.setUserEmails(AppPreferences.getInstance().getLastAuthenticatedUserName());
    }

    /**
     * The action entry is removed after it is read, so only the remaining parameters travel with
     * the navigation and the NotificationSelected event. Returns false when the URI is null or has
     * no action.
     */
    private boolean handleDynamicLink(Uri uri) {
        boolean handled = false;

        if (uri == null) return handled;

        Map<String, String> params = DynamicLinkConverter.convert(uri);
        Map<String, String> paramsRevised = CaseInsensitiveMapConverter.convert(params);
        String dest = paramsRevised.get("action");
        paramsRevised.remove("action");

        if (dest != null && queueNavigation(dest, paramsRevised))
            handled = true;

        return handled;
    }

    /**
     * The debug line is written even when queueNavigation returns false. The NotificationSelected
     * event goes through AnalyticsManager, so every enabled analyzer receives it, this one
     * included. That event and the external-URL launch happen only when the coordinator returns
     * true.
     */
    private boolean queueNavigation(String dest, Map<String, String> params) {
        boolean isCompletedNavigation = AutoNavigationCoordinator.getInstance().queueNavigation(dest, params);

        VVLog.INSTANCE.d(TAG, "Navigation queued from AppsFlyerAnalyzer");

        if (!isCompletedNavigation) return false;
        AnalyticsManager.getInstance().logCustomEvent(ApplicationContextProvider.getInstance().getContext(),
                CustomEventType.NotificationSelected, params);
        if (AutoNavigationCoordinator.getInstance().isExternalLink()) {
            AutoNavigationCoordinator.getInstance().launchExternalUrl(ApplicationContextProvider.getInstance().getContext());
        }

        return true;
    }
}
