/*
 * Holds one enabled flag for each alert category in the notification settings.
 */
package com.fenmeza.mango.data.models.alerts

data class AlertNotificationSettingsData(
    val customStockEnabled: Boolean,
    val roboTraderEnabled: Boolean,
    val watchDogEnabled: Boolean,
    val tradeNOWEnabled: Boolean,
    val portfolioEnabled: Boolean
)
