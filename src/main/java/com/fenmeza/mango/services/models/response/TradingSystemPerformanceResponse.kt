/*
 * Holds one Gson-parsed performance point: an unparsed date-time string and its Double value.
 */
package com.fenmeza.mango.services.models.response

import com.google.gson.annotations.SerializedName

data class TradingSystemPerformanceResponse(
    @SerializedName("DateTime")
    val dateTime: String,
    @SerializedName("Value")
    val value: Double
)
