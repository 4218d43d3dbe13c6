/*
 * Serializable alert context naming a brokerage account together with a symbol and security id.
 */
package com.fenmeza.mango.models

import java.io.Serializable

data class AlertNoticeTradeNowOrderContext(
    val brokerageId: String,
    val accountId: String,
    val symbol: String,
    val securityId: String)
    : AlertNoticeContext, Serializable
