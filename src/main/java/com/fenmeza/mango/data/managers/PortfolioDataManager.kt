/*
 * Creates portfolios and places historical orders that split a spend amount evenly across a list
 * of quotes. createPortfolio creates the portfolio through the portfolio service, and when quotes
 * are given it hands off to addHoldingsToPortfolio. That method fetches the portfolio's commission
 * settings, then addOrUpdateHoldings turns each quote into a trade, checks it against existing
 * holdings and submits the orders in one placeOrders call. Both data services are built lazily
 * from the same viewTag, and cancelAllRequests stops the requests of both.
 */
package com.fenmeza.mango.data.managers

import android.content.Context
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.analytics.EventParameter
import com.fenmeza.mango.constants.Constants
import com.fenmeza.mango.data.impl.TradingOrderDataService
import com.fenmeza.mango.data.impl.TradingPortfolioDataService
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.data.models.trading.TradingPendingOrderData
import com.fenmeza.mango.models.Portfolio
import com.fenmeza.mango.models.PortfolioDetail
import com.fenmeza.mango.models.PortfolioSettings
import com.fenmeza.mango.models.StockQuote
import com.fenmeza.mango.models.trading.TradingOrderSide
import com.fenmeza.mango.models.trading.TradingOrderTimeInForce
import com.fenmeza.mango.models.trading.TradingOrderType
import com.fenmeza.mango.services.support.DateParser
import com.fenmeza.mango.utils.PortfolioCalculator
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import java.util.UUID

class PortfolioDataManager(val viewTag: Any) {

    /**
     * Built on first use, so a manager that only checks editability never creates the service.
     */
    private val tradingPortfolioDataService: TradingPortfolioDataService by lazy {
        TradingPortfolioDataService(viewTag)
    }

    private val tradingOrderDataService: TradingOrderDataService by lazy {
        TradingOrderDataService(viewTag)
    }

    companion object {
        private const val USER_PORTFOLIO_TAG = "User"
        private const val COMPETITION_PORTFOLIO_TAG = "Competition"

        /**
         * Null tags give false; a portfolio needs the User tag and must lack the Competition tag,
         * so ["User", "Competition"] is not editable.
         */
        fun isPortfolioEditable(tags: List<String>?): Boolean {
            return tags?.let {
                it.contains(USER_PORTFOLIO_TAG) && !it.contains(COMPETITION_PORTFOLIO_TAG)
            } ?: false
        }
    }

    fun createPortfolio(
        context: Context?,
        name: String,
        description: String,
        initialInvestment: BigDecimal,
        isShorting: Boolean,
        quotes: List<StockQuote>?,
        successListener: ISuccessListener<Portfolio>,
        errorListener: IErrorListener
    ) {
        // Listeners are nested so the caller's success listener fires once, after the portfolio
        // and any orders exist.
        tradingPortfolioDataService.createPortfolio(
            name,
            description,
            initialInvestment,
            object : ISuccessListener<Portfolio> {
                override fun onSuccess(portfolio: Portfolio?) {
                    if (portfolio == null) {
                        // A success callback with no portfolio is reported to the caller as an
                        // error, not a success.
                        errorListener.onError(ErrorResponse(Constants.ERROR_CODE, "Error creating portfolio."))
                        return
                    }

                    // With no quotes nothing is ordered and the new portfolio is returned at once.
                    if (quotes.isNullOrEmpty()) {
                        successListener.onSuccess(portfolio)
                        return
                    }

                    val portfolioDetail = PortfolioDetail(portfolio, initialInvestment, initialInvestment)

                    addHoldingsToPortfolio(
                        context,
                        portfolioDetail,
                        initialInvestment,
                        isShorting,
                        quotes,
                        object : ISuccessListener<Void> {
                            override fun onSuccess(result: Void?) {
                                // The caller receives the created Portfolio, not the
                                // PortfolioDetail built for order placement.
                                successListener.onSuccess(portfolio)
                            }
                        },
                        errorListener
                    )
                }
            },
            errorListener
        )
    }

    fun addHoldingsToPortfolio(
        context: Context?,
        portfolio: PortfolioDetail,
        spend: BigDecimal,
        isShorting: Boolean,
        quotes: List<StockQuote>,
        successListener: ISuccessListener<Void>,
        errorListener: IErrorListener
    ) {
        val portfolioId = portfolio.portfolioId

        // Commission comes from the portfolio's own settings, so settings must be loaded before
        // any trade is sized.
        tradingPortfolioDataService.getPortfolioDetailSettings(
            portfolioId,
            object : ISuccessListener<PortfolioSettings> {
                override fun onSuccess(settings: PortfolioSettings) {
                    addOrUpdateHoldings(
                        portfolio,
                        spend,
                        PortfolioCalculator(settings.commission),
                        isShorting,
                        quotes,
                        null,
                        object : ISuccessListener<Void> {
                            override fun onSuccess(result: Void?) {
                                // Analytics are logged before the caller is told, on both
                                // outcomes, with the portfolio id and the comma-joined security
                                // ids.
                                val property = CustomEventType.PortfolioHoldingsAddedOrUpdated
                                val params = mapOf(
                                    EventParameter.PortId.name to portfolio.portfolioId,
                                    EventParameter.SecurityIds.name to getSecurityIdsAsString(quotes)
                                )
                                AnalyticsManager.getInstance().logCustomEvent(context, property, params)

                                successListener.onSuccess(null)
                            }
                        },
                        object : IErrorListener {
                            override fun onError(response: ErrorResponse?) {
                                val property = CustomEventType.PortfolioHoldingsAddedOrUpdatedFailed
                                val params = mapOf(
                                    EventParameter.PortId.name to portfolio.portfolioId,
                                    EventParameter.SecurityIds.name to getSecurityIdsAsString(quotes)
                                )
                                AnalyticsManager.getInstance().logCustomEvent(context, property, params)

                                errorListener.onError(response)
                            }
                        }
                    )
                }
            }
        )
    }

    fun getPortfolioDetail(
        portfolioId: String,
        successListener: ISuccessListener<PortfolioDetail>,
        errorListener: IErrorListener
    ) {
        // Passes straight through to the portfolio service with the caller's listeners.
        tradingPortfolioDataService.getPortfolioDetail(portfolioId, successListener, errorListener)
    }

    private fun getSecurityIdsAsString(stockQuotes: List<StockQuote>): String =
        stockQuotes.joinToString(",") { it.stockId }

    private fun addOrUpdateHoldings(
        portfolio: PortfolioDetail,
        spend: BigDecimal,
        portfolioCalculator: PortfolioCalculator,
        isShorting: Boolean,
        stockQuotes: List<StockQuote>,
        executionDate: Date?,
        successListener: ISuccessListener<Void>,
        errorListener: IErrorListener
    ) {
        // Rejecting zero or negative spend here stops any order from being sized or placed.
        if (spend <= BigDecimal.ZERO) {
            errorListener.onError(ErrorResponse(Constants.ERROR_CODE, "The spend amount must be greater than zero"))
            return
        }

        // The split keeps the scale of spend, but never fewer than two decimal places. For
        // example 1000.00 over 3 quotes gives 333.33, and 1000 over 3 also gives 333.33.
        val amount = spend.divide(BigDecimal(stockQuotes.size), maxOf(spend.scale(), 2), RoundingMode.HALF_EVEN)
        // The per-order amount is then rounded half up to cents, so 10.005 spent on one quote is
        // scale 3 after the division and becomes 10.01.
        val amountPerOrder = amount.setScale(2, RoundingMode.HALF_UP)

        // Quotes lacking a stock id or symbol are dropped silently, so fewer trades than quotes
        // can result while the spend was still divided by the full quote count.
        val trades = stockQuotes.mapNotNull { quote ->
            val id = quote.stockId ?: return@mapNotNull null
            val symbol = quote.symbol ?: return@mapNotNull null
            // The trade price depends on the side, so a short and a long order on one quote can be
            // priced differently.
            val pricePerShare = quote.getTradePrice(isShorting)

            // Shares and commission are read from this same calculator right after this call for
            // each quote, so the call must stay before the PortfolioTrade is built.
            portfolioCalculator.calculateSpend(amountPerOrder, pricePerShare, isShorting, true)

            PortfolioTrade(
                id,
                symbol,
                if (isShorting) TradingOrderSide.SellShort else TradingOrderSide.BuyLong,
                portfolioCalculator.shares,
                pricePerShare,
                portfolioCalculator.commission,
                executionDate
            )
        }

        // Every trade is validated first and all messages are joined, so one bad trade blocks the
        // whole batch and no order is placed.
        val errors = trades.mapNotNull { trade -> validateTrade(portfolio, trade) }
        if (errors.isNotEmpty()) {
            val message = errors.joinToString("\n")
            errorListener.onError(ErrorResponse(Constants.ERROR_CODE, message))
            return
        }

        val pendingOrders = trades.map { trade -> buildPendingOrder(portfolio.portfolioId, trade) }

        // Reached when every quote was dropped above; validation passes on an empty list, so this
        // check is what reports it.
        if (pendingOrders.isEmpty()) {
            errorListener.onError(ErrorResponse(Constants.ERROR_CODE, "A valid order could not be created"))
            return
        }

        // All orders go in one request, and only its success reaches the caller's listener.
        tradingOrderDataService.placeOrders(
            pendingOrders,
            object : ISuccessListener<Void> {
                override fun onSuccess(result: Void?) {
                    successListener.onSuccess(null)
                }
            },
            errorListener
        )
    }

    private fun validateTrade(portfolio: PortfolioDetail, trade: PortfolioTrade): String? {
        val symbol = trade.symbol

        // Holdings are matched by symbol, and only the first match is checked.
        val holding = portfolio.holdings?.firstOrNull { symbol == it.symbol }

        if (holding != null) {
            // A side may not be mixed with an opposite holding on the same symbol.
            if (trade.tradingOrderSide.isShort() && !holding.isShort) {
                return "Cannot submit a short order for $symbol. There is an existing long holding for this symbol already in the portfolio."
            }
            if (!trade.tradingOrderSide.isShort() && holding.isShort) {
                return "Cannot submit a long order for $symbol. There is an existing short holding for this symbol already in the portfolio."
            }
            // A closing order may not exceed the shares already held.
            if (trade.tradingOrderSide.isClosing() && trade.quantity > holding.shares) {
                return "Cannot submit an order to close $symbol. The order quantity of ${trade.quantity} is greater than the holding quantity of ${holding.shares}."
            }
        } else {
            if (trade.tradingOrderSide.isClosing()) {
                return "Cannot submit an order to close $symbol. There is no holding for this symbol in the portfolio."
            }
            // compareTo is used so that a zero with any scale, such as 0.00, counts as zero; the
            // zero price and quantity checks only run when no holding exists.
            if (trade.pricePerShare.compareTo(BigDecimal.ZERO) == 0) {
                return "Cannot submit an order for $symbol with zero price per share"
            }
            if (trade.quantity.compareTo(BigDecimal.ZERO) == 0) {
                return "Cannot submit an order for $symbol with zero quantity"
            }
        }

        return null
    }

    /**
     * Each order gets a fresh random UUID string, a Day time in force and the Historical order
     * type.
     */
    private fun buildPendingOrder(portfolioId: String, trade: PortfolioTrade): TradingPendingOrderData {
        return TradingPendingOrderData(
            1,
            portfolioId,
            trade.symbol,
            trade.securityId,
            TradingOrderTimeInForce.Day,
            trade.tradingOrderSide,
            trade.quantity,
            null,
            null,
            UUID.randomUUID().toString(),
            TradingOrderType.Historical,
            null,
            null,
            null,
            null,
            null,
            trade.pricePerShare,
            trade.commission,
            getExecutionDate(trade.executionDate),
        )
    }

    /**
     * A null date yields a null string, so the order carries no execution date.
     */
    private fun getExecutionDate(tradeDate: Date?): String? {
        return tradeDate?.let { DateParser.parseDateToString(it) }
    }

    /**
     * Touching both lazy services here creates any not yet used before cancelling it.
     */
    fun cancelAllRequests() {
        tradingPortfolioDataService.cancelAllRequests()
        tradingOrderDataService.cancelAllRequests()
    }

    /**
     * Holds one quote's sized order between calculation, validation and order building;
     * executionDate defaults to null.
     */
    private data class PortfolioTrade constructor(
        val securityId: String,
        val symbol: String,
        val tradingOrderSide: TradingOrderSide,
        val quantity: BigDecimal,
        val pricePerShare: BigDecimal,
        val commission: BigDecimal,
        val executionDate: Date? = null,
    )
}
