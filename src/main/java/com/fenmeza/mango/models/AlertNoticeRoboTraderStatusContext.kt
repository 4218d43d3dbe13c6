/*
 * Serializable alert context holding only a brokerage id and account id.
 */
package com.fenmeza.mango.models

import java.io.Serializable

data class AlertNoticeRoboTraderStatusContext(val brokerageId: String, val accountId: String)
    : AlertNoticeContext, Serializable
