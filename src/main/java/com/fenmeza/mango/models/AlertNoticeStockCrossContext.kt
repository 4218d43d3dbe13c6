/*
 * Serializable alert context that pairs a stock id with its symbol string.
 */
package com.fenmeza.mango.models

import java.io.Serializable

data class AlertNoticeStockCrossContext(
    val stockId: String,
    val symbol: String

) : AlertNoticeContext, Serializable
