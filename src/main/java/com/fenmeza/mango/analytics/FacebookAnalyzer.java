/*
 * Sends the app's analytics to the Facebook App Events SDK. Most methods turn an IEvents call into
 * either a standard SDK event name and parameter constants or a custom event name, replace blank
 * values with defaults, and pass a string map to the private logEvent helper. A successful
 * purchase instead goes through the SDK's logPurchase. Region and user identity are read from the
 * UserPreferences and AppPreferences singletons at call time, and the class keeps no fields of its
 * own.
 */
package com.fenmeza.mango.analytics;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.UserPreferences;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

public class FacebookAnalyzer implements IAnalyzer {

    /**
     * Creates a new logger per call. A null or empty map yields a null Bundle, so the event is
     * sent with no parameters. Otherwise each entry is copied as a string parameter.
     */
    private void logEvent(Context context, String eventName, @Nullable Map<String, String> params) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle info = null;
        if (params != null && !params.isEmpty()) {
            info = new Bundle();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                info.putString(entry.getKey(), entry.getValue());
            }
        }
        logger.logEvent(eventName, info);
    }

    @Override
    public void activateApp(Application app) {
        AppEventsLogger.activateApp(app);
    }

    /**
     * The enum constant's name becomes the event name, for example CustomEventType.SortUsed is
     * sent as "SortUsed".
     */
    @Override
    public void logCustomEvent(Context context, CustomEventType eventType, @Nullable Map<String, String> extras) {
        logEvent(context, eventType.name(), extras);
    }

    @Override
    public void logCustomEvent(Context context, String eventName, @Nullable Map<String, String> extras) {
        logEvent(context, eventName, extras);
    }

    @Override
    public void logCreateAccount(Context context, boolean success, @Nullable String username) {
        Map<String, String> extras = new HashMap<>();
        // Data is set on both paths, with a null or empty username recorded as "None".
        extras.put(EventParameter.Data.name(), (username == null || username.isEmpty()) ? "None" : username);

        // On success the standard completed-registration event is used, with User set (blank
        // becomes "N/A") and the registration method fixed to "Email". For example, success with a
        // null username gives Data "None" and User "N/A". A failure is sent under the custom name
        // "CreateAccountFailed" with only Data.
        if (success) {
            extras.put(EventParameter.User.name(), (username == null || username.isEmpty()) ? "N/A" : username);
            extras.put(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, "Email");
            logEvent(context, AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, extras);
        } else {
            logEvent(context, "CreateAccountFailed", extras);
        }
    }

    @Override
    public void logLogin(Context context, boolean success, @Nullable String errorMessage, @Nullable String username) {
        Map<String, String> extras = new HashMap<>();
        if (success) {
            extras.put(EventParameter.User.name(), (username == null || username.isEmpty()) ? "N/A" : username);
            logEvent(context, "Login", extras);
        } else {
            // Only null becomes "Unknown", so an empty error message is sent as an empty string.
            extras.put(EventParameter.Error.name(), errorMessage == null ? "Unknown" : errorMessage);
            logEvent(context, "LoginFailed", extras);
        }
    }

    @Override
    public void logSubscriptionPurchase(Context context, BigDecimal amount, String currencyCode,
                                        boolean success, String itemName, String itemId) {
        // Currency.getInstance throws for a null or unrecognised currency code, so only the
        // success path needs a valid ISO code. The failure path ignores amount and currency and
        // reports only the item name and id.
        if (success) {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Currency currency = Currency.getInstance(currencyCode);
            Bundle info = new Bundle();
            info.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, itemName);
            info.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, itemId);
            logger.logPurchase(amount, currency, info);
        } else {
            Map<String, String> extras = new HashMap<>();
            extras.put(EventParameter.ItemName.name(), itemName);
            extras.put(EventParameter.ItemId.name(), itemId);
            logEvent(context, "PurchaseFailed", extras);
        }
    }

    @Override
    public void logPurchaseAutoConvertTrial(Context context, String tier, String productId) {
        Map<String, String> extras = new HashMap<>();
        // Two events are sent for one call: the standard wishlist event with content type and id,
        // then the custom AutoConvertOfferPurchaseComplete with Tier and ItemId. A null or empty
        // tier or product id becomes "Unknown" in both.
        extras.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, (tier == null || tier.isEmpty()) ? "Unknown" : tier);
        extras.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, (productId == null || productId.isEmpty()) ? "Unknown" : productId);
        logEvent(context, AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, extras);

        Map<String, String> customExtras = new HashMap<>();
        customExtras.put(EventParameter.Tier.name(), (tier == null || tier.isEmpty()) ? "Unknown" : tier);
        customExtras.put(EventParameter.ItemId.name(), (productId == null || productId.isEmpty()) ? "Unknown" : productId);
        logCustomEvent(context, CustomEventType.AutoConvertOfferPurchaseComplete, customExtras);
    }

    @Override
    public void logNonAutoConvertTrialGiven(Context context, Map<String, String> extras) {
        // The region is the current region's enum name, or "None" when no region is set. It goes
        // in as the content type of a standard spent-credits event, and the caller's extras are
        // then sent unchanged under NonAutoConvertTrialGiven.
        String region = UserPreferences.getInstance().getCurrentRegion() != null ? UserPreferences.getInstance().getCurrentRegion().name() : "None";
        Map<String, String> facebookExtras = new HashMap<>();
        facebookExtras.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, region);
        logEvent(context, AppEventsConstants.EVENT_NAME_SPENT_CREDITS, facebookExtras);
        logCustomEvent(context, CustomEventType.NonAutoConvertTrialGiven, extras);
    }

    @Override
    public void logContentView(Context context, ContentViewType contentViewType, @Nullable String data) {
        Map<String, String> extras = new HashMap<>();
        extras.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentViewType.name());
        // A null data value omits the content id. The region is added only when one is set, with
        // no "None" placeholder here.
        if (data != null) {
            extras.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, data);
        }
        if (UserPreferences.getInstance().getCurrentRegion() != null) {
            extras.put(EventParameter.Region.name(), UserPreferences.getInstance().getCurrentRegion().name());
        }
        logEvent(context, AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, extras);
    }

    @Override
    public void logContentViewWithData(Context context, ContentViewType contentViewType, Map<String, String> data) {
        // Writes into the caller's map, so the map must be mutable, and the caller will see the
        // added keys afterwards. Existing content-type or Region entries are overwritten.
        data.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentViewType.name());

        if (UserPreferences.getInstance().getCurrentRegion() != null) {
            data.put(EventParameter.Region.name(), UserPreferences.getInstance().getCurrentRegion().name());
        }

        logEvent(context, AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, data);
    }

    @Override
    public void setUserInfo() {
        // The user id is sent as its decimal string. setUserData receives only the last
        // authenticated user name, with the other nine user-data fields passed as null.
        AppEventsLogger.setUserID(String.valueOf(UserPreferences.getInstance().getCurrentUserId()));
        AppEventsLogger.setUserData(AppPreferences.getInstance().getLastAuthenticatedUserName(),
                null, null, null, null, null, null, null, null, null);
    }
}
