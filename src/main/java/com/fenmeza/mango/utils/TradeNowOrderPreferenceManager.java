/*
 * Keeps the trade-now order ticket defaults in step between the default shared preferences and the
 * server. Order type and time in force are stored in preferences as enum names, while the stop and
 * limit settings are held only in memory, in the last settings object fetched from the server.
 * Until a fetch succeeds, lookups return null and getAllStopLimitSettings returns an empty list. A
 * fetch of current or default settings stores the result and writes both preferences; a save sends
 * those preferences plus the in-memory stop and limit list to the server. A flag blocks saves
 * while a fetch is in progress.
 */
package com.fenmeza.mango.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.managers.TradingManager;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.trading.TradingOrderSide;
import com.fenmeza.mango.models.trading.TradingOrderTicketPriceType;
import com.fenmeza.mango.models.trading.TradingOrderTicketSettings;
import com.fenmeza.mango.models.trading.TradingOrderTicketSide;
import com.fenmeza.mango.models.trading.TradingOrderTicketStopLimitSettings;
import com.fenmeza.mango.models.trading.TradingOrderTimeInForce;
import com.fenmeza.mango.models.trading.TradingOrderType;
import com.fenmeza.mango.models.trading.TradingPricingType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TradeNowOrderPreferenceManager {

    /**
     * Preference key holding the eligible regions list as JSON.
     */
    private static final String TRADE_NOW_ELIGIBLE_REGIONS = "trade_now_eligible_regions";

    private final Object viewTag = new Object();

    private SharedPreferences preferences;
    /**
     * One editor is shared by every write, and each write commits synchronously.
     */
    private SharedPreferences.Editor editor;
    private TradingManager tradingManager;
    /**
     * Null until a fetch succeeds; the stop and limit lookups and the stop and limit list sent on
     * save are all read from here.
     */
    private TradingOrderTicketSettings tradingOrderTicketSettings;

    private static TradeNowOrderPreferenceManager instance;

    /**
     * Set when a fetch starts and cleared by either of its callbacks.
     */
    private boolean settingPreferencesFromServer;

    private TradeNowOrderPreferenceManager() {

        Context context = ApplicationContextProvider.getInstance().getContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();

        this.tradingManager = new TradingManager(viewTag);
    }

    public static TradeNowOrderPreferenceManager getInstance() {

        if (instance == null) {
            instance = new TradeNowOrderPreferenceManager();
        }
        return instance;
    }

    public void saveTradeNowOrderTicketPreferencesToServer() {

        // Skipped while a fetch is in progress; results of the save are ignored.
        if (this.settingPreferencesFromServer == false) {

            Context context = ApplicationContextProvider.getInstance().getContext();
            this.tradingManager.setOrderTicketSettings(getLocalTradingOrderTicketSettings(context), tradingOrderTicketSettings -> {
            }, error -> {
            });
        }
    }

    public void setLocalTradeNowOrderTicketPreferencesFromServer(Context context, ISuccessListener<Void> onSuccessListener, IErrorListener onErrorListener) {

        this.settingPreferencesFromServer = true;
        this.tradingManager.getOrderTicketSettings(tradingOrderTicketSettings ->
                onSuccessGettingPreferencesFromServer(context, tradingOrderTicketSettings, onSuccessListener), errorResponse ->
                onErrorGettingPreferencesFromServer(errorResponse, onErrorListener));
    }

    public void resetLocalTradeNowOrderTicketPreferencesFromServerDefaults(Context context, ISuccessListener<Void> onSuccessListener, IErrorListener onErrorListener) {

        this.settingPreferencesFromServer = true;
        // Defaults are applied locally and then pushed to the server. This works because
        // onSuccessGettingPreferencesFromServer clears the flag first; saving before it would be
        // skipped.
        this.tradingManager.getDefaultOrderTicketSettings(tradingOrderTicketSettings -> {
            onSuccessGettingPreferencesFromServer(context, tradingOrderTicketSettings, onSuccessListener);

            this.saveTradeNowOrderTicketPreferencesToServer();

        }, errorResponse -> onErrorGettingPreferencesFromServer(errorResponse, onErrorListener));
    }

    private void onSuccessGettingPreferencesFromServer(Context context, TradingOrderTicketSettings tradingOrderTicketSettings,
                                                       ISuccessListener<Void> onSuccessListener) {
        this.tradingOrderTicketSettings = tradingOrderTicketSettings;

        setLocalSharedPreferences(context, tradingOrderTicketSettings.getOrderType(), tradingOrderTicketSettings.getTimeInForce());

        // The listener runs before the flag is cleared, so a save started from inside it is
        // skipped.
        if (onSuccessListener != null) onSuccessListener.onSuccess(null);

        this.settingPreferencesFromServer = false;
    }

    private void onErrorGettingPreferencesFromServer(ErrorResponse errorResponse, IErrorListener onErrorListener) {

        if (onErrorListener != null) onErrorListener.onError(errorResponse);

        this.settingPreferencesFromServer = false;
    }

    private TradingOrderTicketSettings getLocalTradingOrderTicketSettings(Context context) {

        return new TradingOrderTicketSettings(getOrderType(context), getTimeInForce(context), getAllStopLimitSettings());
    }

    public TradingOrderType getOrderType(Context context) {
        // The stored enum name is read back with valueOf, which throws IllegalArgumentException
        // for a string that is not a constant name; when nothing is stored, the resource default
        // is used.
        return TradingOrderType.valueOf(preferences.getString(context.getString(R.string.key_tradenow_order_type), context.getString(R.string.order_default_settings_order_type_default_value)));
    }

    public TradingOrderTimeInForce getTimeInForce(Context context) {
        return TradingOrderTimeInForce.valueOf(preferences.getString(context.getString(R.string.key_tradenow_time_in_force), context.getString(R.string.order_default_settings_order_time_in_force_default_value)));
    }

    public List<TradingOrderTicketStopLimitSettings> getAllStopLimitSettings() {

        return this.tradingOrderTicketSettings == null ? new ArrayList<>() : this.tradingOrderTicketSettings.getStopLimitSettings();
    }

    public TradingOrderTicketStopLimitSettings findStopLimitSettings(TradingOrderType type, TradingOrderTicketSide side, TradingOrderTicketPriceType priceType) {

        return this.tradingOrderTicketSettings == null ? null : this.tradingOrderTicketSettings.findStopLimitSettings(type, side, priceType);
    }

    public TradingOrderTicketStopLimitSettings findStopLimitSettings(TradingOrderType type, TradingPricingType pricingType) {

        return this.tradingOrderTicketSettings == null ? null : this.tradingOrderTicketSettings.findStopLimitSettings(type, pricingType);
    }

    /**
     * Maps side and type to pricing types and looks up settings for each. For example, StopLimit
     * with BuyLong gives two lookups, BuyStop then BuyLimit. Limit and Stop give one lookup each.
     * Any other order type gives null, and each entry is null before settings are fetched.
     */
    public TradingOrderTicketStopLimitSettings[] findStopLimitSettings(TradingOrderType type, TradingOrderSide side) {

        TradingOrderTicketStopLimitSettings[] tradingStopLimits = null;
        TradingPricingType[] tradingPrices = getTradingPricingType(type, side);
        if (tradingPrices != null && tradingPrices.length > 0) {
            switch (type) {
                case StopLimit:
                    tradingStopLimits = new TradingOrderTicketStopLimitSettings[2];
                    tradingStopLimits[0] = this.tradingOrderTicketSettings == null ? null : this.tradingOrderTicketSettings.findStopLimitSettings(type, tradingPrices[0]);
                    tradingStopLimits[1] = this.tradingOrderTicketSettings == null ? null : this.tradingOrderTicketSettings.findStopLimitSettings(type, tradingPrices[1]);
                    break;

                case Limit:
                case Stop:
                    tradingStopLimits = new TradingOrderTicketStopLimitSettings[1];
                    tradingStopLimits[0] = this.tradingOrderTicketSettings == null ? null : this.tradingOrderTicketSettings.findStopLimitSettings(type, tradingPrices[0]);
                    break;
            }
        }

        return tradingStopLimits;
    }

    /**
     * Does nothing before settings are fetched, and saves to the server only when
     * updateStopLimitSettings reports true.
     */
    public void saveStopLimitSettings(TradingOrderTicketStopLimitSettings tradingStopLimitSettings) {

        if (this.tradingOrderTicketSettings != null) {
            if (this.tradingOrderTicketSettings.updateStopLimitSettings(tradingStopLimitSettings)) {
                saveTradeNowOrderTicketPreferencesToServer();
            }
        }
    }

    public String getKeyForPriceDefaultsPreference(Context context, TradingOrderType orderType, TradingPricingType pricingType) {
        // The key comes from a resource format string filled with the order type and pricing type
        // names.
        return context.getString(R.string.key_tradenow_price_default, orderType.name(), pricingType.name());
    }

    private void setLocalSharedPreferences(Context context, TradingOrderType orderType,
                                           TradingOrderTimeInForce timeInForce) {

        setLocalOrderType(context, orderType);
        setLocalTimeInForce(context, timeInForce);
    }

    private void setLocalOrderType(Context context, TradingOrderType orderType) {
        editor.putString(context.getString(R.string.key_tradenow_order_type), orderType.name());
        editor.commit();
    }

    private void setLocalTimeInForce(Context context, TradingOrderTimeInForce timeInForce) {
        editor.putString(context.getString(R.string.key_tradenow_time_in_force), timeInForce.name());
        editor.commit();
    }

    private TradingPricingType[] getTradingPricingType(TradingOrderType orderType, TradingOrderSide orderSide) {

        TradingPricingType[] tradingPricingType = null;

        // BuyLong and CoverShort use buy prices; order types other than the three listed leave the
        // result null.
        if (orderSide == TradingOrderSide.BuyLong || orderSide == TradingOrderSide.CoverShort) {
            switch (orderType) {
                case StopLimit:
                    tradingPricingType = new TradingPricingType[2];
                    tradingPricingType[0] = TradingPricingType.BuyStop;
                    tradingPricingType[1] = TradingPricingType.BuyLimit;
                    break;

                case Limit:
                    tradingPricingType = new TradingPricingType[1];
                    tradingPricingType[0] = TradingPricingType.BuyLimit;
                    break;

                case Stop:
                    tradingPricingType = new TradingPricingType[1];
                    tradingPricingType[0] = TradingPricingType.BuyStop;
                    break;
            }
        } else {
            // Every other side is priced as a sell
            switch (orderType) {
                case StopLimit:
                    tradingPricingType = new TradingPricingType[2];
                    tradingPricingType[0] = TradingPricingType.SellStop;
                    tradingPricingType[1] = TradingPricingType.SellLimit;
                    break;

                case Limit:
                    tradingPricingType = new TradingPricingType[1];
                    tradingPricingType[0] = TradingPricingType.SellLimit;
                    break;

                case Stop:
                    tradingPricingType = new TradingPricingType[1];
                    tradingPricingType[0] = TradingPricingType.SellStop;
                    break;
            }
        }

        return tradingPricingType;
    }

    public boolean isRegionTradeNowEligible(Region region) {

        boolean tradeNowEligible = false;

        // An empty default marks a list that was never stored, which counts as not eligible.
        String json = preferences.getString(TRADE_NOW_ELIGIBLE_REGIONS, "");

        if (json.isEmpty() == false) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<Region>>() {
            }.getType();
            List<Region> tradeNowEligibleRegions = gson.fromJson(json, listType);
            // Membership is decided by Region equality against the decoded list.
            tradeNowEligible = tradeNowEligibleRegions.contains(region);
        }
        return tradeNowEligible;
    }

    /**
     * Stores the list as JSON under the key that isRegionTradeNowEligible reads, replacing any
     * earlier list.
     */
    public void setTradeNowEligibleRegions(List<Region> tradeNowEligibleRegions) {
        Gson gson = new Gson();
        String json = gson.toJson(tradeNowEligibleRegions);
        editor.putString(TRADE_NOW_ELIGIBLE_REGIONS, json);
        editor.commit();
    }
}
