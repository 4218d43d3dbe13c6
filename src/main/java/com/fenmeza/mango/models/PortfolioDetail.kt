/*
 * Holds one portfolio's identity, tags, performance figures, holdings and chart data as a
 * Serializable value. Most numeric metrics are nullable BigDecimals, so a detail can exist before
 * any valuation has been computed.
 */
package com.fenmeza.mango.models

import java.io.Serializable
import java.math.BigDecimal

data class PortfolioDetail(
    val portfolioId: String,
    val name: String,
    val comments: String?,
    val numHoldings: Int?,
    val tags: List<String>,
    val initialInvestment: BigDecimal?,
    val totalValue: BigDecimal?,
    val gainLoss: BigDecimal?,
    val gainLossToday: BigDecimal?,
    val percentGainLoss: BigDecimal?,
    val percentGainLossToday: BigDecimal?,
    val equity: BigDecimal?,
    val cashBalance: BigDecimal?,
    val buyingPower: BigDecimal?,
    val annualizedRateOfReturn: BigDecimal?,
    val compoundedRateOfReturn: BigDecimal?,
    val maxDrawdown: BigDecimal?,
    val totalCommission: BigDecimal?,
    val startDate: String?,
    val holdings: List<Holding>?,
    val chartValues: List<BigDecimal>?,
    val chartDescription: String?,
    val isEditable: Boolean
) : Serializable {
    /**
     * Builds a detail from a Portfolio plus the given initial investment and buying power.
     * Holdings start as an empty ArrayList, isEditable is true, and every other metric, the start
     * date and the chart fields are null.
     */
    constructor(portfolio: Portfolio, initialInvestment: BigDecimal, buyingPower: BigDecimal):
            this(portfolio.portfolioId, portfolio.name, portfolio.comments, portfolio.numHoldings, portfolio.tags,
                    initialInvestment, null, null, null, null, null, null,
                    null, buyingPower, null, null, null, null, null,
                    arrayListOf<Holding>(), null, null, true)

}
