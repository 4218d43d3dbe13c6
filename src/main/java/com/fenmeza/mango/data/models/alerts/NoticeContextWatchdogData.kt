/*
 * Gson reads StockId and Symbol JSON keys here; Symbol may be null.
 */
package com.fenmeza.mango.data.models.alerts

import com.google.gson.annotations.SerializedName

data class NoticeContextWatchdogData(
    @SerializedName("StockId")
    val stockId: String,
    @SerializedName("Symbol")
    val symbol: String?
)
