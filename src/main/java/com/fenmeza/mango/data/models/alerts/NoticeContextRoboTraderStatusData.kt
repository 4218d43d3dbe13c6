/*
 * Gson maps the BrokerageId and AccountId JSON keys onto these two string fields.
 */
package com.fenmeza.mango.data.models.alerts

import com.google.gson.annotations.SerializedName

data class NoticeContextRoboTraderStatusData(
    @SerializedName("BrokerageId")
    val brokerageId: String,
    @SerializedName("AccountId")
    val accountId: String
)
