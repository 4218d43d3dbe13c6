package com.fenmeza.mango.data.impl

import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.models.MarketHour
import com.fenmeza.mango.models.MarketTime
import com.fenmeza.mango.services.impl.MarketTimeService
import com.fenmeza.mango.services.signalR.SignalRConnectionType
import com.fenmeza.mango.services.signalR.SignalRManager
import com.fenmeza.mango.services.signalR.SignalRMethod
import org.json.JSONObject
import java.util.UUID

/**
 * Market time and trading hours of the current region. The market time request is the bootstrap
 * of the Market connection's "sendmarkettime" handler, whose pushes go to the updater.
 */
class MarketTimeDataService private constructor(
    private val marketTimeService: MarketTimeService,
    private val marketTimeDataUpdater: IMarketTimeDataUpdater?
) : BaseDataService(listOf(marketTimeService)) {

    constructor(viewTag: Any, marketTimeDataUpdater: IMarketTimeDataUpdater?) :
            this(MarketTimeService(viewTag), marketTimeDataUpdater)

    private var requestId = UUID.randomUUID().toString()
    private var sendMarketTimeMethod: SignalRMethod? = null

    /**
     * Also unregisters the handler, which drops the server subscription.
     */
    override fun cancelAllRequests() {
        super.cancelAllRequests()
        disableStreaming()
    }

    fun getMarketTime(onSuccessListener: ISuccessListener<MarketTime>, onErrorListener: IErrorListener) {
        disableStreaming()
        val method = SignalRMethod("sendmarkettime", {
            marketTimeService.getMarketTime({
                sendMarketTimeMethod?.setIsBootstrapped(true)
                onSuccessListener.onSuccess(it)
            }, onErrorListener, requestId)
        }, { marketTimeDataUpdater?.updateMarketTimeData(it) }, {
            // The subscription is removed under the old id before a new one is drawn.
            marketTimeService.unsubscribeFromMarketTime(requestId)
            requestId = UUID.randomUUID().toString()
        })
        sendMarketTimeMethod = method
        SignalRManager.getInstance().addMethod(method, SignalRConnectionType.Market)
    }

    /**
     * dateString is yyyy-MM-dd; a non-trading day arrives as an error.
     */
    fun getMarketTimeHours(dateString: String, onSuccessListener: ISuccessListener<MarketHour>, onErrorListener: IErrorListener) {
        marketTimeService.getMarketTimeHours(dateString, onSuccessListener, onErrorListener)
    }

    fun getMarketTimeMinMaxDates(onSuccessListener: ISuccessListener<MutableList<MarketHour>>, onErrorListener: IErrorListener) {
        marketTimeService.getMarketTimeMinMaxDates(onSuccessListener, onErrorListener)
    }

    private fun disableStreaming() {
        sendMarketTimeMethod?.let {
            SignalRManager.getInstance().removeMethod(it, SignalRConnectionType.Market)
            sendMarketTimeMethod = null
        }
    }

    /**
     * Receives each pushed market time as raw JSON.
     */
    interface IMarketTimeDataUpdater {
        fun updateMarketTimeData(updateData: JSONObject)
    }
}
