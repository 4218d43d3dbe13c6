/*
 * Holds brokerage, account, security, order side, quantity and recommendation key, each read from
 * a capitalized JSON key.
 */
package com.fenmeza.mango.data.models.alerts

import com.google.gson.annotations.SerializedName

/**
 * Only symbol is nullable, and quantity is a string rather than a number.
 */
data class NoticeContextRecommendationData(
    @SerializedName("BrokerageId")
    val brokerageId: String,
    @SerializedName("AccountId")
    val accountId: String,
    @SerializedName("SecurityId")
    val securityId: String,
    @SerializedName("Symbol")
    val symbol: String?,
    @SerializedName("OrderSide")
    val orderSide: String,
    @SerializedName("Quantity")
    val quantity: String,
    @SerializedName("RecommendationKey")
    val recommendationKey: String,
)
