/*
 * Builds the marketing and alert notification settings models from server responses, filling each
 * missing flag from a boolean resource. Each flag is resolved on its own, so either a null
 * response or a null field inside a present response takes the resource value. A partial response
 * therefore mixes server values with defaults. Resources are read through the context held by
 * ApplicationContextProvider's instance.
 */
package com.fenmeza.mango.services.converters

import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.R
import com.fenmeza.mango.data.models.alerts.AlertNotificationSettingsData
import com.fenmeza.mango.data.models.alerts.MarketingNotificationSettingsData
import com.fenmeza.mango.services.models.response.AlertNotificationSettingsResponse
import com.fenmeza.mango.services.models.response.MarketingNotificationSettingsResponse

object NotificationSettingsConverter {

    /**
     * Example: allowMarketing = false with allowWatchlists = null gives general = false and takes
     * trendingWatchlist from its resource; a null response takes all three flags from resources.
     */
    @JvmStatic
    fun convertMarketingNotificationSettings(marketingSettings: MarketingNotificationSettingsResponse?): MarketingNotificationSettingsData {
        // The Elvis right side is evaluated only when the left side is null, so flags sent by the
        // server never trigger a resource lookup.
        val general = marketingSettings?.allowMarketing
                ?: ApplicationContextProvider.getInstance().context.resources.getBoolean(R.bool.notification_settings_general_default_value)
        val trendingWatchlist = marketingSettings?.allowWatchlists
                ?: ApplicationContextProvider.getInstance().context.resources.getBoolean(R.bool.notification_settings_trending_watchlist_default_value)
        val stockSpecific = marketingSettings?.allowStock
                ?: ApplicationContextProvider.getInstance().context.resources.getBoolean(R.bool.notification_settings_stock_specific_default_value)

        return MarketingNotificationSettingsData(
            general,
            trendingWatchlist,
            stockSpecific
        )
    }

    /**
     * The model names differ from the response names here: customStockEnabled becomes stockCross
     * and roboTraderEnabled becomes recommendationChanges.
     */
    @JvmStatic
    fun convertAlertNotificationSettings(alertSettings: AlertNotificationSettingsResponse?): AlertNotificationSettingsData {
        val stockCross = alertSettings?.customStockEnabled
                ?: ApplicationContextProvider.getInstance().context.resources.getBoolean(R.bool.notification_settings_stock_cross_default_value)
        val recommendationChanges = alertSettings?.roboTraderEnabled
                ?: ApplicationContextProvider.getInstance().context.resources.getBoolean(R.bool.notification_settings_recommendation_default_value)
        val watchDog = alertSettings?.watchDogEnabled
                ?: ApplicationContextProvider.getInstance().context.resources.getBoolean(R.bool.notification_settings_watchdog_default_value)
        val tradeNOW = alertSettings?.tradeNOWEnabled
                ?: ApplicationContextProvider.getInstance().context.resources.getBoolean(R.bool.notification_settings_tradenow_default_value)
        val portfolio = alertSettings?.portfolioEnabled
                ?: ApplicationContextProvider.getInstance().context.resources.getBoolean(R.bool.notification_settings_portfolio_default_value)

        // Arguments are positional, so this order must match the parameter order of
        // AlertNotificationSettingsData.
        return AlertNotificationSettingsData(
            stockCross,
            recommendationChanges,
            watchDog,
            tradeNOW,
            portfolio
        )
    }
}
