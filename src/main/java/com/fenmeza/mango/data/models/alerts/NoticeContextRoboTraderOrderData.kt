package com.fenmeza.mango.data.models.alerts

import com.google.gson.annotations.SerializedName

// Context payloads for robo trader order notifications
data class NoticeContextRoboTraderOrderData(
    @SerializedName("BrokerageId")
    val brokerageId: String,
    @SerializedName("AccountId")
    val accountId: String,
    @SerializedName("Symbol")
    val symbol: String?,
    @SerializedName("SecurityId")
    val securityId: String
)
