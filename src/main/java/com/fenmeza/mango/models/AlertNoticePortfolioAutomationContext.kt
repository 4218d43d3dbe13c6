/*
 * Notice context carrying only a portfolio id, and serializable with its notice.
 */
package com.fenmeza.mango.models

import java.io.Serializable

data class AlertNoticePortfolioAutomationContext(
    val portfolioId: String
): AlertNoticeContext, Serializable
