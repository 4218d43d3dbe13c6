/*
 * Forwards requests to list, read, create, rename and delete portfolios, and to load their charts,
 * to one TradingPortfolioService built from the caller's view tag. The two settings reads work
 * differently from the rest. They take no error listener and turn a failure into a default
 * PortfolioSettings, so a failure still reaches the caller through the success listener. All other
 * methods pass the caller's listeners through unchanged.
 */
package com.fenmeza.mango.data.impl

import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.data.models.PortfolioChartDataResponse
import com.fenmeza.mango.models.Portfolio
import com.fenmeza.mango.models.PortfolioDetail
import com.fenmeza.mango.models.PortfolioSettings
import com.fenmeza.mango.services.impl.TradingPortfolioService
import com.fenmeza.mango.ui.chart.PortfolioChartType
import java.math.BigDecimal

class TradingPortfolioDataService private constructor(private val tradingPortfolioService: TradingPortfolioService): BaseDataService(listOf(tradingPortfolioService)) {

    constructor(viewTag: Any) : this(TradingPortfolioService(viewTag))

    fun getPortfolios(portfolioTag:String, successListener: ISuccessListener<List<Portfolio>>, errorListener: IErrorListener){
        tradingPortfolioService.getPortfolios(portfolioTag, successListener, errorListener)
    }
    fun getPortfolioDetail(portfolioId:String, successListener: ISuccessListener<PortfolioDetail>, errorListener: IErrorListener) {
        tradingPortfolioService.getPortfolioDetail(portfolioId, successListener, errorListener)
    }

    // On error, default settings are delivered instead
    fun getPortfolioSettings(successListener: ISuccessListener<PortfolioSettings>) {
        // The ErrorResponse is ignored, so callers cannot tell settings sent by the server from
        // defaults built by PortfolioSettings().
        tradingPortfolioService.getPortfolioSettings(successListener, object: IErrorListener {
            override fun onError(response: ErrorResponse) {
                successListener.onSuccess(PortfolioSettings())
            }
        })
    }

    // On error, default settings are delivered instead
    fun getPortfolioDetailSettings(portfolioId: String, successListener: ISuccessListener<PortfolioSettings>) {
        // This uses the same fallback as getPortfolioSettings, but for the one portfolio given by
        // portfolioId.
        tradingPortfolioService.getPortfolioDetailSettings(portfolioId, successListener, object: IErrorListener {
            override fun onError(response: ErrorResponse) {
                successListener.onSuccess(PortfolioSettings())
            }
        })
    }

    /**
     * The investment stays a BigDecimal, so the amount is passed on as an exact decimal.
     */
    fun createPortfolio(name:String, description:String, investment:BigDecimal, successListener: ISuccessListener<Portfolio>, errorListener: IErrorListener) {
        tradingPortfolioService.createPortfolio(name, description, investment, successListener, errorListener)
    }

    /**
     * Only the name is sent, since description and investment are not part of an update.
     */
    fun updatePortfolio(portfolioId: String, name:String, successListener: ISuccessListener<Portfolio>, errorListener: IErrorListener) {
        tradingPortfolioService.updatePortfolio(portfolioId, name, successListener, errorListener)
    }

    fun deletePortfolio(portfolioId: String, successListener: ISuccessListener<Void?>, errorListener: IErrorListener) {
        tradingPortfolioService.deletePortfolio(portfolioId, successListener, errorListener)
    }

    /**
     * The chart type is forwarded as is, together with the portfolio id, to pick which chart data
     * is requested.
     */
    fun getPortfolioChartData(portfolioId:String, portfolioChartType: PortfolioChartType, successListener: ISuccessListener<PortfolioChartDataResponse>, errorListener: IErrorListener) {
        tradingPortfolioService.getPortfolioChartData(portfolioId, portfolioChartType, successListener, errorListener)
    }
}
