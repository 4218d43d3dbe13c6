/*
 * Holds portfolio, symbol and security identifiers read from capitalized JSON keys, and all three
 * are nullable.
 */
package com.fenmeza.mango.data.models.alerts

import com.google.gson.annotations.SerializedName

data class NoticeContextPortfolioOrderData(
    @SerializedName("PortfolioId")
    val portfolioId: String?,
    @SerializedName("Symbol")
    val symbol:String?,
    @SerializedName("SecurityId")
    val securityId:String?
)
