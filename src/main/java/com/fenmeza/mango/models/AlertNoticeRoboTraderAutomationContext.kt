/*
 * Notice context identifying a brokerage account by its brokerage and account ids.
 */
package com.fenmeza.mango.models

import java.io.Serializable

data class AlertNoticeRoboTraderAutomationContext(
    val brokerageId: String,
    val accountId: String
): AlertNoticeContext, Serializable
