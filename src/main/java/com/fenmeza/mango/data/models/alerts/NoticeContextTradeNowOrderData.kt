/*
 * Gson maps four PascalCase JSON keys onto these fields; Symbol alone is nullable, while
 * SecurityId is declared non-null.
 */
package com.fenmeza.mango.data.models.alerts

import com.google.gson.annotations.SerializedName

data class NoticeContextTradeNowOrderData(
    @SerializedName("BrokerageId")
    val brokerageId: String,
    @SerializedName("AccountId")
    val accountId: String,
    @SerializedName("Symbol")
    val symbol: String?,
    @SerializedName("SecurityId")
    val securityId: String
)
