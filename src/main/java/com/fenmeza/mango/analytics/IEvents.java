/*
 * Declares the calls an analytics back end must accept: app activation, custom events by enum or
 * free-form name, account creation, login, purchases, trials, content views and user identity.
 * Arguments marked Nullable may be null.
 */
package com.fenmeza.mango.analytics;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.Map;

interface IEvents {
    void activateApp(Application app);
    void logCustomEvent(Context context, CustomEventType eventType, @Nullable Map<String, String> extras);
    /**
     * Free-form names bypass the enum, which lets callers send event names not listed in
     * CustomEventType.
     */
    void logCustomEvent(Context context, String eventName, @Nullable Map<String, String> extras);
    void logCreateAccount(Context context, boolean success, @Nullable String username);
    void logLogin(Context context, boolean success, @Nullable String errorMessage, @Nullable String username);
    void logSubscriptionPurchase(Context context, BigDecimal amount, String currencyCode, boolean success, String itemName, String itemId);
    void logPurchaseAutoConvertTrial(Context context, String tier, String productId);
    void logNonAutoConvertTrialGiven(Context context, Map<String, String> extras);
    void logContentView(Context context, ContentViewType contentViewType, @Nullable String data);
    void logContentViewWithData(Context context, ContentViewType contentViewType, Map<String, String> data);
    /**
     * IAnalyzer supplies an empty default, so FacebookAnalyzer does not override it.
     */
    void userLoggedOut();
    /**
     * Takes no arguments. The Facebook implementation reads the current user from the preference
     * singletons.
     */
    void setUserInfo();
}
