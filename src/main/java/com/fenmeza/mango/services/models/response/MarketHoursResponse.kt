/*
 * Holds one trading date and its four session boundary times as raw strings, which callers must
 * parse themselves.
 */
package com.fenmeza.mango.services.models.response

import com.google.gson.annotations.SerializedName

data class MarketHoursResponse(
    @SerializedName("PreMarketOpen")
    val preMarketOpen: String,
    @SerializedName("MarketOpen")
    val marketOpen: String,
    @SerializedName("MarketClose")
    val marketClose: String,
    @SerializedName("PostMarketClose")
    val postMarketClose: String,
    @SerializedName("TradingDate")
    val tradingDate: String
)
