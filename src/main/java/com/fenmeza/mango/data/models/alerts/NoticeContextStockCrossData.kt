/*
 * Gson reads StockId and Symbol keys; only Symbol is declared nullable.
 */
package com.fenmeza.mango.data.models.alerts

import com.google.gson.annotations.SerializedName

data class NoticeContextStockCrossData(
    @SerializedName("StockId")
    val stockId: String,
    @SerializedName("Symbol")
    val symbol: String?
)
