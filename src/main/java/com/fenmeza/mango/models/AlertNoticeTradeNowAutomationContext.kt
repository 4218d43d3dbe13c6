/*
 * Serializable alert context that names a brokerage account by two string ids.
 */
package com.fenmeza.mango.models

import java.io.Serializable

data class AlertNoticeTradeNowAutomationContext(
    val brokerageId: String,
    val accountId: String

) : AlertNoticeContext, Serializable
