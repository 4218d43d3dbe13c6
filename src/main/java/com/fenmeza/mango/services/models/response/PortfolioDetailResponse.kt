/*
 * Describes the shape of a portfolio-detail JSON response so that Gson can turn it into Kotlin
 * objects. Each @SerializedName ties a capitalized JSON key to a Kotlin property, so a property
 * name can differ from its key, as Rec does from recommendation. The outer object carries the
 * portfolio's totals and return figures. Its Holdings array is read element by element into the
 * nested Holding type. No logic runs here: the classes only hold what was parsed.
 */
package com.fenmeza.mango.services.models.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Money and rate values are BigDecimal, which Gson fills straight from the JSON number text, so a
 * value such as 0.1 keeps its exact decimal digits instead of passing through a double. Every
 * field except portfolioId is nullable, so a key missing from the response becomes null. StartDate
 * stays a raw string and is not parsed into a date here. Because this is a data class, two
 * responses with equal fields compare as equal.
 */
data class PortfolioDetailResponse (
    @SerializedName("Id")                     val portfolioId: String,
    @SerializedName("Name")                   val name: String?,
    @SerializedName("Comments")               val comments: String?,
    @SerializedName("NumHoldings")            val numHoldings: Int?,
    @SerializedName("Tags")                   val tags: List<String>?,
    @SerializedName("InitialInvestment")      val initialInvestment: BigDecimal?,
    @SerializedName("TotalValue")             val totalValue: BigDecimal?,
    @SerializedName("GainLoss")               val gainLoss: BigDecimal?,
    @SerializedName("GainLossToday")          val gainLossToday: BigDecimal?,
    @SerializedName("PercentGainLoss")        val percentGainLoss: BigDecimal?,
    @SerializedName("PercentGainLossToday")   val percentGainLossToday: BigDecimal?,
    @SerializedName("Equity")                 val equity: BigDecimal?,
    @SerializedName("CashBalance")            val cashBalance: BigDecimal?,
    @SerializedName("BuyingPower")            val buyingPower: BigDecimal?,
    @SerializedName("AnnualizedRateOfReturn") val annualizedRateOfReturn: BigDecimal?,
    @SerializedName("CompoundedRateOfReturn") val compoundedRateOfReturn: BigDecimal?,
    @SerializedName("MaxDrawdown")            val maxDrawdown: BigDecimal?,
    @SerializedName("TotalCommission")        val totalCommission: BigDecimal?,
    @SerializedName("StartDate")              val startDate: String?,
    @SerializedName("Holdings")               val holdings: List<Holding>?,
    @SerializedName("MiniChartValues")        val miniChartValues: List<BigDecimal>?,
    @SerializedName("ChartDescription")       val chartDescription: String?
) {
    // One entry of the Holdings array, where holdingId is the only non-null field. PurchaseDate
    // and CurrentEffectiveDate are kept as strings. StopValue is also read as text rather than as
    // a number, so a caller who needs arithmetic on it must convert it first.
    data class Holding (
        @SerializedName("Id")                   val holdingId: String,
        @SerializedName("Name")                 val name: String?,
        @SerializedName("Tracked")              val tracked: Boolean?,
        @SerializedName("Symbol")               val symbol: String?,
        @SerializedName("Type")                 val type: String?,
        @SerializedName("GainLoss")             val gainLoss: BigDecimal?,
        @SerializedName("TotalValue")           val totalValue: BigDecimal?,
        @SerializedName("GainLossPerShare")     val gainLossPerShare: BigDecimal?,
        @SerializedName("PercentGainLoss")      val percentGainLoss: BigDecimal?,
        @SerializedName("Rec")                  val recommendation: String?,
        @SerializedName("Contribution")         val contribution: BigDecimal?,
        @SerializedName("CostBasis")            val costBasis: BigDecimal?,
        @SerializedName("CostPerShare")         val costPerShare: BigDecimal?,
        @SerializedName("CurrentEffectiveDate") val currentEffectiveDate: String?,
        @SerializedName("CurrentEffectivePrice") val currentEffectivePrice: BigDecimal?,
        @SerializedName("Equity")               val equity: BigDecimal?,
        @SerializedName("ExcessEquity")         val excessEquity: BigDecimal?,
        @SerializedName("InitialMarketValue")   val initialMarketValue: BigDecimal?,
        @SerializedName("NumPositions")         val numPositions: Int?,
        @SerializedName("PurchaseDate")         val purchaseDate: String?,
        @SerializedName("Shares")               val shares: BigDecimal?,
        @SerializedName("StopValue")            val stopValue: String?,
        @SerializedName("CurrentPrice")         val currentPrice: BigDecimal?,
        @SerializedName("DayPriceChange")       val dayPriceChange: BigDecimal?,
        @SerializedName("PercentDayPriceChange") val percentDayPriceChange: BigDecimal?
    )
}
