/*
 * Converts trading system performance responses into chart data points, copying each dateTime and
 * value in input order.
 */
package com.fenmeza.mango.services.converters

import com.fenmeza.mango.models.ChartDataPoint
import com.fenmeza.mango.services.models.response.TradingSystemPerformanceResponse

class TradingSystemPerformanceConverter {
    companion object {
        fun convertTradingSystemPerformance(response: Array<TradingSystemPerformanceResponse>?): List<ChartDataPoint> {
            // A null response array returns an empty list, so callers always receive a list they
            // can chart.
            return response?.let {
                val systemPerformance: MutableList<ChartDataPoint> = mutableListOf()
                response.forEach { dataPoint ->
                    systemPerformance.add(ChartDataPoint(dateTime = dataPoint.dateTime, value = dataPoint.value))
                }
                systemPerformance
            } ?: emptyList()
        }
    }
}
