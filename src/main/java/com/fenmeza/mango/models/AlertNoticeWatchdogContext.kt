/*
 * Serializable alert context holding a stock id and symbol, the same shape as the stock-cross
 * context.
 */
package com.fenmeza.mango.models

import java.io.Serializable

data class AlertNoticeWatchdogContext(
    val stockId: String,
    val symbol: String

) : AlertNoticeContext, Serializable
