package com.fenmeza.mango.data.models

import com.fenmeza.mango.models.ChartDataPoint

/**
 * Data model class for the portfolio chart api data response.
 */
class PortfolioChartDataResponse(
        val portfolioId: String,
        val chartDescription: String,
        val chartValues: List<ChartDataPoint>
)
