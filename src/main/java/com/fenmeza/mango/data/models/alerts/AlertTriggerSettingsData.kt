/*
 * Pairs a nullable trigger id with nullable stock-cross settings, both read from capitalized JSON
 * keys.
 */
package com.fenmeza.mango.data.models.alerts

import com.google.gson.annotations.SerializedName

data class AlertTriggerSettingsData(
    @SerializedName("TriggerId")
    val triggerId: String?,
    @SerializedName("StockCrossTriggerSettings")
    val stockCrossTriggerSettings: TriggerSettingsStockCrossData?,
)
