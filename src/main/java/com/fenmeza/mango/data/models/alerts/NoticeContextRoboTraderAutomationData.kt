/*
 * Holds brokerage and account identifiers, which Gson reads from the keys BrokerageId and
 * AccountId.
 */
package com.fenmeza.mango.data.models.alerts

import com.google.gson.annotations.SerializedName

data class NoticeContextRoboTraderAutomationData(
    @SerializedName("BrokerageId")
    val brokerageId: String,
    @SerializedName("AccountId")
    val accountId: String,
)
