/*
 * Keeps the user's eight notification switches in the app's default shared preferences and keeps
 * them in step with the server through NotificationDataService. Reads go through the canReceive
 * getters, which fall back to resource defaults. setLocalNotificationPreferencesFromServer pulls
 * the server's settings and writes all eight locally, while the two save methods read the local
 * switches and push either the marketing three or the alert five back up. A single lazily built
 * instance owns the preferences handle, one shared editor and the data service, so
 * cancelAllRequests reaches the same service that sent the requests.
 */
package com.fenmeza.mango.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.NotificationDataService;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.NotificationSettings;

public class NotificationPreferences {
    /**
     * Created on the first getInstance call; the constructor needs ApplicationContextProvider to
     * already hold a context at that point.
     */
    private static NotificationPreferences _instance;
    private final SharedPreferences preferences;
    /**
     * One editor is reused by every setter; each setter commits right after its put, so nothing is
     * left pending in it between calls.
     */
    private final SharedPreferences.Editor editor;
    private final NotificationDataService notificationDataService;

    /**
     * Per-instance tag handed to the data service at construction; it is not read anywhere else in
     * this class.
     */
    private final Object viewTag = new Object();

    private NotificationPreferences() {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationContextProvider.getInstance().getContext());
        this.editor = this.preferences.edit();
        notificationDataService = new NotificationDataService(viewTag);
    }

    public static NotificationPreferences getInstance() {
        if (_instance == null) {
            _instance = new NotificationPreferences();
        }
        return _instance;
    }

    /**
     * The listener fires for changes to any key in the default preferences, including the writes
     * made by the setters below. A server refresh can therefore trigger up to eight callbacks, one
     * per key whose value actually changes.
     */
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Sends the general, trending watchlist and stock-specific switches as currently stored on
     * this device. Both callbacks are empty, so the caller gets no notice of success or failure
     * and nothing is retried.
     */
    public void saveMarketingNotificationPreferencesToServer(Context context) {
        notificationDataService.setMarketingNotificationSettings(
                canReceiveGeneralNotifications(context),
                canReceiveTrendingWatchlistNotifications(context),
                canReceiveStockSpecificNotifications(context),
                result -> {},
                error -> {});
    }

    /**
     * Same pattern as the marketing save, for the five alert switches. Values come from the local
     * getters, so any setter call must happen before this for the server to see it.
     */
    public void saveAlertNotificationPreferencesToServer(Context context) {
        notificationDataService.setAlertNotificationSettings(
                canReceiveRecommendationNotifications(context),
                canReceiveStockCrossNotifications(context),
                canReceiveTradeNOWNotifications(context),
                canReceivePortfolioNotifications(context),
                canReceiveWatchdogNotifications(context),
                result -> {},
                error -> {});
    }

    /**
     * On success the server's values overwrite all eight local switches before successListener
     * runs; on failure errorListener is called directly and local preferences stay as they were.
     */
    public void setLocalNotificationPreferencesFromServer(Context context, ISuccessListener<Void> successListener, IErrorListener errorListener) {
        notificationDataService.getNotificationSettings(
                result -> onSuccessGettingPreferencesFromServer(context, result, successListener),
                errorListener);
    }

    private void onSuccessGettingPreferencesFromServer(Context context, NotificationSettings result, ISuccessListener<Void> successListener) {
        // Server fields map onto local keys by position: marketing goes to general, watchlists to
        // trending watchlist and stock to stock-specific. Each getter must return a non-null
        // Boolean, since the setters take a primitive boolean and unboxing null throws.
        setLocalNotificationPreferences(
                context,
                result.getAllowMarketing(),
                result.getAllowWatchlists(),
                result.getAllowStock(),
                result.getAllowRecommendation(),
                result.getAllowStockCross(),
                result.getAllowTradeNOW(),
                result.getAllowPortfolio(),
                result.getAllowWatchdog()
        );

        // The listener is optional; it receives null because the result carries no data beyond
        // completion.
        if (successListener != null) {
            successListener.onSuccess(null);
        }
    }

    /**
     * Returns the stored value, or the resource default when the key has never been written, for
     * example before the first server fetch.
     */
    public boolean canReceiveGeneralNotifications(Context context) {
        return preferences.getBoolean(context.getString(R.string.key_notification_settings_general),
                context.getResources().getBoolean(R.bool.notification_settings_general_default_value));
    }

    public boolean canReceiveTrendingWatchlistNotifications(Context context) {
        return preferences.getBoolean(context.getString(R.string.key_notification_settings_trending_watchlist),
                context.getResources().getBoolean(R.bool.notification_settings_trending_watchlist_default_value));
    }

    public boolean canReceiveStockSpecificNotifications(Context context) {
        return preferences.getBoolean(context.getString(R.string.key_notification_settings_stock_specific),
                context.getResources().getBoolean(R.bool.notification_settings_stock_specific_default_value));
    }

    public boolean canReceiveRecommendationNotifications(Context context) {
        return preferences.getBoolean(context.getString(R.string.key_notification_settings_recommendation),
                context.getResources().getBoolean(R.bool.notification_settings_recommendation_default_value));
    }

    public boolean canReceiveStockCrossNotifications(Context context) {
        return preferences.getBoolean(context.getString(R.string.key_notification_settings_stock_cross),
                context.getResources().getBoolean(R.bool.notification_settings_stock_cross_default_value));
    }

    public boolean canReceiveTradeNOWNotifications(Context context) {
        return preferences.getBoolean(context.getString(R.string.key_notification_settings_tradenow),
                context.getResources().getBoolean(R.bool.notification_settings_tradenow_default_value));
    }

    public boolean canReceivePortfolioNotifications(Context context) {
        return preferences.getBoolean(context.getString(R.string.key_notification_settings_portfolio),
                context.getResources().getBoolean(R.bool.notification_settings_portfolio_default_value));
    }

    public boolean canReceiveWatchdogNotifications(Context context) {
        return preferences.getBoolean(context.getString(R.string.key_notification_settings_watchdog),
                context.getResources().getBoolean(R.bool.notification_settings_watchdog_default_value));
    }

    /**
     * Writes the switches one at a time, each with its own synchronous commit, so an exception
     * part-way leaves the earlier keys already saved.
     */
    private void setLocalNotificationPreferences(Context context, Boolean allowMarketing, Boolean allowWatchlists, Boolean allowStock, Boolean allowRecommendationStock, Boolean allowStockCross, Boolean allowTradeNOW, Boolean allowPortfolio, Boolean allowWatchdog) {
        setCanReceiveGeneralNotifications(context, allowMarketing);
        setCanReceiveTrendingWatchlistNotifications(context, allowWatchlists);
        setCanReceiveStockSpecificNotifications(context, allowStock);
        setCanReceiveRecommendationNotifications(context, allowRecommendationStock);
        setCanReceiveStockCrossNotifications(context, allowStockCross);
        setCanReceiveTradeNOWNotifications(context, allowTradeNOW);
        setCanReceivePortfolioNotifications(context, allowPortfolio);
        setCanReceiveWatchdogNotifications(context, allowWatchdog);
    }

    private void setCanReceiveGeneralNotifications(Context context, boolean value) {
        editor.putBoolean(context.getString(R.string.key_notification_settings_general), value);
        editor.commit();
    }

    private void setCanReceiveTrendingWatchlistNotifications(Context context, boolean value) {
        editor.putBoolean(context.getString(R.string.key_notification_settings_trending_watchlist), value);
        editor.commit();
    }

    private void setCanReceiveStockSpecificNotifications(Context context, boolean value) {
        editor.putBoolean(context.getString(R.string.key_notification_settings_stock_specific), value);
        editor.commit();
    }

    private void setCanReceiveRecommendationNotifications(Context context, boolean value) {
        editor.putBoolean(context.getString(R.string.key_notification_settings_recommendation), value);
        editor.commit();
    }

    /**
     * The only public setter: it changes the stock cross switch locally and does not contact the
     * server, so saveAlertNotificationPreferencesToServer is needed afterwards to sync it.
     */
    public void setCanReceiveStockCrossNotifications(Context context, boolean value) {
        editor.putBoolean(context.getString(R.string.key_notification_settings_stock_cross), value);
        editor.commit();
    }

    private void setCanReceiveTradeNOWNotifications(Context context, boolean value) {
        editor.putBoolean(context.getString(R.string.key_notification_settings_tradenow), value);
        editor.commit();
    }

    private void setCanReceivePortfolioNotifications(Context context, boolean value) {
        editor.putBoolean(context.getString(R.string.key_notification_settings_portfolio), value);
        editor.commit();
    }

    private void setCanReceiveWatchdogNotifications(Context context, boolean value) {
        editor.putBoolean(context.getString(R.string.key_notification_settings_watchdog), value);
        editor.commit();
    }

    /**
     * Delegates to the data service built in the constructor, which also issued the fetch and save
     * requests.
     */
    public void cancelAllRequests() {
        notificationDataService.cancelAllRequests();
    }
}
