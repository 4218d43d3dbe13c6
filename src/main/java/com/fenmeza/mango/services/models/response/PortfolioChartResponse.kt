/*
 * Describes one portfolio chart as an id, a label and a list of time and value points, all
 * nullable.
 */
package com.fenmeza.mango.services.models.response

import com.google.gson.annotations.SerializedName

data class PortfolioChartResponse(
    @SerializedName("Id")
    val id: String?,
    @SerializedName("ChartDescription")
    val chartDescription: String?,
    @SerializedName("ChartValues")
    val chartValues: List<ChartDataPoint>?
) {
    /**
     * Each point's time stays an unparsed string.
     */
    data class ChartDataPoint(
        @SerializedName("DateTime")
        val dateTime: String,
        @SerializedName("Value")
        val value: Double
    )
}
