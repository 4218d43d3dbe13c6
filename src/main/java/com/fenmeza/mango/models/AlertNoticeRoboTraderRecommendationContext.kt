/*
 * Carries the brokerage, account, security, symbol, order side and BigDecimal quantity of one
 * recommendation, keyed by a string, as a serializable alert context.
 */
package com.fenmeza.mango.models

import com.fenmeza.mango.models.trading.TradingOrderSide
import java.io.Serializable
import java.math.BigDecimal

data class AlertNoticeRoboTraderRecommendationContext(
    val brokerageId: String,
    val accountId: String,
    val securityId: String,
    val symbol: String,
    val orderSide: TradingOrderSide,
    val quantity: BigDecimal,
    val recommendationKey: String

) : AlertNoticeContext, Serializable
