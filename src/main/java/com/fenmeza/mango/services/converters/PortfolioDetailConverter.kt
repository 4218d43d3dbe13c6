/*
 * Converts portfolio detail and settings responses into app models. convertPortfolioDetail copies
 * the top-level fields and builds its holdings through convertHoldings. convertHoldings turns most
 * missing holding values into zero, empty text or false, and works out today's gain and loss per
 * holding. Today's figures depend on whether the holding's purchase date is the same calendar day
 * as the streaming market time for the given viewTag. viewTag is used only to look up
 * MarketTimeStreamingDataManager.
 */
package com.fenmeza.mango.services.converters

import com.fenmeza.mango.data.managers.MarketTimeStreamingDataManager
import com.fenmeza.mango.data.managers.PortfolioDataManager
import com.fenmeza.mango.models.Holding
import com.fenmeza.mango.models.PortfolioCommission
import com.fenmeza.mango.models.PortfolioCommissionType
import com.fenmeza.mango.models.PortfolioDetail
import com.fenmeza.mango.models.PortfolioSettings
import com.fenmeza.mango.services.models.response.PortfolioDetailResponse
import com.fenmeza.mango.services.models.response.PortfolioDetailSettingsResponse
import com.fenmeza.mango.services.support.DateParser
import com.fenmeza.mango.utils.extensions.convert
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

object PortfolioDetailConverter {

    /**
     * isEditable is computed from the raw, possibly null tags, while the model's tags field gets
     * an empty list in place of null; name is likewise blanked to an empty string.
     */
    fun convertPortfolioDetail(viewTag: Any, portfolioDetailResponse: PortfolioDetailResponse): PortfolioDetail {
        val holdings = convertHoldings(viewTag, portfolioDetailResponse.portfolioId, portfolioDetailResponse.holdings)

        return PortfolioDetail(
            portfolioId = portfolioDetailResponse.portfolioId,
            name = portfolioDetailResponse.name.orEmpty(),
            comments = portfolioDetailResponse.comments,
            numHoldings = portfolioDetailResponse.numHoldings,
            tags = portfolioDetailResponse.tags.orEmpty(),
            initialInvestment = portfolioDetailResponse.initialInvestment,
            totalValue = portfolioDetailResponse.totalValue,
            gainLoss = portfolioDetailResponse.gainLoss,
            gainLossToday = portfolioDetailResponse.gainLossToday,
            percentGainLoss = portfolioDetailResponse.percentGainLoss,
            percentGainLossToday = portfolioDetailResponse.percentGainLossToday,
            equity = portfolioDetailResponse.equity,
            cashBalance = portfolioDetailResponse.cashBalance,
            buyingPower = portfolioDetailResponse.buyingPower,
            annualizedRateOfReturn = portfolioDetailResponse.annualizedRateOfReturn,
            compoundedRateOfReturn = portfolioDetailResponse.compoundedRateOfReturn,
            maxDrawdown = portfolioDetailResponse.maxDrawdown,
            totalCommission = portfolioDetailResponse.totalCommission,
            startDate = portfolioDetailResponse.startDate,
            holdings = holdings,
            chartValues = portfolioDetailResponse.miniChartValues,
            chartDescription = portfolioDetailResponse.chartDescription,
            isEditable = PortfolioDataManager.isPortfolioEditable(portfolioDetailResponse.tags)
        )
    }

    /**
     * Returns a new list in input order, and null holdings give an empty list. Every holding takes
     * the parent portfolioId passed in. currentEffectiveDate, purchaseDate and stopValue are
     * passed through unchanged, while the other missing numbers become zero.
     */
    private fun convertHoldings(viewTag: Any, portfolioId: String, holdings: List<PortfolioDetailResponse.Holding>?): List<Holding> {
        val holdingInfos = mutableListOf<Holding>()
        if (holdings == null) return holdingInfos

        for (holding in holdings) {
            // Each holding runs the same-day check twice, once for gainLossToday and once for
            // percentGainLossToday.
            val holdingItem = Holding(
                portfolioId = portfolioId,
                holdingId = holding.holdingId,
                name = holding.name.orEmpty(),
                tracked = holding.tracked ?: false,
                symbol = holding.symbol.orEmpty(),
                type = holding.type.orEmpty(),
                gainLoss = holding.gainLoss ?: BigDecimal.ZERO,
                totalValue = holding.totalValue ?: BigDecimal.ZERO,
                gainLossPerShare = holding.gainLossPerShare ?: BigDecimal.ZERO,
                percentGainLoss = holding.percentGainLoss ?: BigDecimal.ZERO,
                recommendation = holding.recommendation.orEmpty(),
                contribution = holding.contribution ?: BigDecimal.ZERO,
                costBasis = holding.costBasis ?: BigDecimal.ZERO,
                costPerShare = holding.costPerShare ?: BigDecimal.ZERO,
                currentEffectiveDate = holding.currentEffectiveDate,
                currentEffectivePrice = holding.currentEffectivePrice ?: BigDecimal.ZERO,
                equity = holding.equity ?: BigDecimal.ZERO,
                excessEquity = holding.excessEquity ?: BigDecimal.ZERO,
                initialMarketValue = holding.initialMarketValue ?: BigDecimal.ZERO,
                numPositions = holding.numPositions ?: 0,
                purchaseDate = holding.purchaseDate,
                shares = holding.shares ?: BigDecimal.ZERO,
                stopValue = holding.stopValue,
                currentPrice = holding.currentPrice ?: BigDecimal.ZERO,
                dayPriceChange = holding.dayPriceChange ?: BigDecimal.ZERO,
                percentDayPriceChange = holding.percentDayPriceChange ?: BigDecimal.ZERO,
                gainLossToday = getGainLossToday(viewTag, holding),
                percentGainLossToday = getPercentGainLossToday(viewTag, holding)
            )

            holdingInfos.add(
                    holdingItem
            )
        }

        return holdingInfos
    }

    /**
     * A null response yields PortfolioSettings() with its default arguments.
     */
    fun convertPortfolioDetailSettings(portfolioDetailSettingsResponse: PortfolioDetailSettingsResponse?): PortfolioSettings {
        // The return inside let leaves the function, so the default at the end is reached only
        // when the response is null.
        portfolioDetailSettingsResponse?.let {
            val commissionResponse = it.commissionResponse
            // When the convert extension maps commissionType to null, PerTrade is used;
            // commissionValue is copied unchanged.
            val commission = PortfolioCommission(
                commissionType = PortfolioCommissionType::class.convert(commissionResponse.commissionType) ?: PortfolioCommissionType.PerTrade,
                commissionValue = commissionResponse.commissionValue
            )
            return PortfolioSettings(
                initialInvestment = it.initialInvestment,
                commission = commission
            )
        }

        return PortfolioSettings()
    }

    /**
     * On the purchase day, the holding's whole gainLoss counts as today's; on any other day, the
     * result is dayPriceChange × shares. Example: a change of 1.50 on 10 shares gives 15.00, and a
     * missing value on either side gives zero.
     */
    private fun getGainLossToday(viewTag: Any, holding: PortfolioDetailResponse.Holding): BigDecimal {
        // Formatting both sides as yyyyMMdd compares only the calendar day, in the formatter's
        // default time zone, and ignores the time of day.
        val parsedPurchaseDate = SimpleDateFormat("yyyyMMdd").format(DateParser.parseDate(holding.purchaseDate))
        // When there is no manager instance or market time, the current device time stands in for
        // the market day.
        val parsedMarketTime = SimpleDateFormat("yyyyMMdd").format(MarketTimeStreamingDataManager.getInstance(viewTag)?.marketTime?.marketTime ?: Date())

        return if (parsedPurchaseDate == parsedMarketTime) {
            holding.gainLoss ?: BigDecimal.ZERO
        } else {
            val dayPriceChange = holding.dayPriceChange ?: BigDecimal.ZERO
            val shares = holding.shares ?: BigDecimal.ZERO
            dayPriceChange.multiply(shares)
        }
    }

    /**
     * Uses the same same-day test as getGainLossToday. On the purchase day the overall
     * percentGainLoss is returned, otherwise percentDayPriceChange, and either becomes zero when
     * missing.
     */
    private fun getPercentGainLossToday(viewTag: Any, holding: PortfolioDetailResponse.Holding): BigDecimal {
        val parsedPurchaseDate = SimpleDateFormat("yyyyMMdd").format(DateParser.parseDate(holding.purchaseDate))
        val parsedMarketTime = SimpleDateFormat("yyyyMMdd").format(MarketTimeStreamingDataManager.getInstance(viewTag)?.marketTime?.marketTime ?: Date())

        return if (parsedPurchaseDate == parsedMarketTime) {
            holding.percentGainLoss ?: BigDecimal.ZERO
        } else {
            holding.percentDayPriceChange ?: BigDecimal.ZERO
        }
    }
}
