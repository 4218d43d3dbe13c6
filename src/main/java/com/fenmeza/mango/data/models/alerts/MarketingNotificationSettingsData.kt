/*
 * Holds the user's consent flags for marketing, watchlist and stock notifications.
 */
package com.fenmeza.mango.data.models.alerts

data class MarketingNotificationSettingsData(
    val allowMarketing: Boolean,
    val allowWatchlists: Boolean,
    val allowStock: Boolean
)
