/*
 * Notice context identifying a portfolio plus one security by symbol and id.
 */
package com.fenmeza.mango.models

import java.io.Serializable

data class AlertNoticePortfolioOrderContext(
    val portfolioId: String,
    val symbol: String,
    val securityId: String
): AlertNoticeContext, Serializable
