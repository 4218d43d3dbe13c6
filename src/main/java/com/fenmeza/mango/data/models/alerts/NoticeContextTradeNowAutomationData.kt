/*
 * Gson reads the BrokerageId and AccountId keys of a notice into these fields.
 */
package com.fenmeza.mango.data.models.alerts

import com.google.gson.annotations.SerializedName

data class NoticeContextTradeNowAutomationData(
    @SerializedName("BrokerageId")
    val brokerageId: String,
    @SerializedName("AccountId")
    val accountId: String
)
