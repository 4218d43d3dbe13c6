/*
 * Serializable holder of five order and quote capability flags; it is not a data class, so
 * equality is by reference.
 */
package com.fenmeza.mango.models.trading

import java.io.Serializable

class TradingBrokerageCapability(
    val isLimitOrders: Boolean,
    val isStopOrders: Boolean,
    val isStopLimitOrders: Boolean,
    val isQuotes: Boolean,
    val isDuration: Boolean
) : Serializable {
}
