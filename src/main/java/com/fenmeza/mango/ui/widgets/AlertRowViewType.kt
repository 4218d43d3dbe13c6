/*
 * Enumerates the nine row kinds that AlertRow.alertRowType can take.
 */
package com.fenmeza.mango.ui.widgets

enum class AlertRowViewType {
    ALERT_NOTICE,
    ALERT_TRIGGER,
    EMPTY_ALERTS,
    VIEW_ALL_RECENT_ALERTS,
    ACTIVE_STOCK_ALERTS,
    CREATE_NEW_ALERT,
    ALERT_NOTIFICATION_CHANNEL,
    MANAGE_ACTIVE_STOCK_ALERTS,
    MISMATCHED_ALERT_SETTINGS
}
