/*
 * Holds one on/off flag per notification category; as a data class, equality and copy cover every
 * flag.
 */
package com.fenmeza.mango.models

data class NotificationSettings(
    val allowMarketing: Boolean,
    val allowWatchlists: Boolean,
    val allowStock: Boolean,
    val allowRecommendation: Boolean,
    val allowStockCross: Boolean,
    val allowTradeNOW: Boolean,
    val allowPortfolio: Boolean,
    val allowWatchdog: Boolean,
)
