/*
 * Alert header kinds, each holding a string resource id for its label.
 */
package com.fenmeza.mango.ui.alerts

import com.fenmeza.mango.R

enum class AlertHeaderType(val label: Int) {
    RECENT(R.string.recent_alerts), SYMBOL(R.string.symbol_alerts), MANAGE(R.string.manage_stock_alerts)
}
