/*
 * Immutable stock-cross trigger settings that Gson maps through the PascalCase keys given in
 * @SerializedName; only symbol is declared nullable.
 */
package com.fenmeza.mango.data.models.alerts

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class TriggerSettingsStockCrossData(
    @SerializedName("StockCrossDirection")
    val stockCrossDirection: String,
    @SerializedName("StockId")
    val stockId: String,
    @SerializedName("Symbol")
    val symbol: String?,
    @SerializedName("StockPrice")
    val stockPrice: BigDecimal,
    @SerializedName("UseExtendedHours")
    val useExtendedHours: Boolean
)
