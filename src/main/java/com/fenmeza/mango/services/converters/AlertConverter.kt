/*
 * Maps alert responses from the server into app models. Trigger and notice arrays are walked one
 * element at a time, and elements whose type (or, for notices, region) can't be mapped are dropped
 * without failing the whole list. Trigger settings and notice contexts arrive untyped, so Gson
 * re-serializes them into a typed data class chosen by the already converted trigger or notice
 * type, and the result is then mapped into the matching model. A parse failure there is logged and
 * leaves the settings or context null, but the surrounding trigger or notice is still kept.
 */
package com.fenmeza.mango.services.converters

import com.google.gson.Gson
import com.fenmeza.mango.data.models.alerts.NoticeContextPortfolioAutomationData
import com.fenmeza.mango.data.models.alerts.NoticeContextPortfolioOrderData
import com.fenmeza.mango.data.models.alerts.NoticeContextRecommendationData
import com.fenmeza.mango.data.models.alerts.NoticeContextRoboTraderAutomationData
import com.fenmeza.mango.data.models.alerts.NoticeContextRoboTraderOrderData
import com.fenmeza.mango.data.models.alerts.NoticeContextRoboTraderStatusData
import com.fenmeza.mango.data.models.alerts.NoticeContextStockCrossData
import com.fenmeza.mango.data.models.alerts.NoticeContextTradeNowAutomationData
import com.fenmeza.mango.data.models.alerts.NoticeContextTradeNowOrderData
import com.fenmeza.mango.data.models.alerts.NoticeContextWatchdogData
import com.fenmeza.mango.data.models.alerts.TriggerSettingsStockCrossData
import com.fenmeza.mango.models.AlertNotice
import com.fenmeza.mango.models.AlertNoticeContext
import com.fenmeza.mango.models.AlertNoticePortfolioAutomationContext
import com.fenmeza.mango.models.AlertNoticePortfolioOrderContext
import com.fenmeza.mango.models.AlertNoticeRoboTraderAutomationContext
import com.fenmeza.mango.models.AlertNoticeRoboTraderOrderContext
import com.fenmeza.mango.models.AlertNoticeRoboTraderRecommendationContext
import com.fenmeza.mango.models.AlertNoticeRoboTraderStatusContext
import com.fenmeza.mango.models.AlertNoticeStockCrossContext
import com.fenmeza.mango.models.AlertNoticeTradeNowAutomationContext
import com.fenmeza.mango.models.AlertNoticeTradeNowOrderContext
import com.fenmeza.mango.models.AlertNoticeTriggerDate
import com.fenmeza.mango.models.AlertNoticeType
import com.fenmeza.mango.models.AlertNoticeWatchdogContext
import com.fenmeza.mango.models.AlertStockCrossTriggerDirection
import com.fenmeza.mango.models.AlertTrigger
import com.fenmeza.mango.models.AlertTriggerSettings
import com.fenmeza.mango.models.AlertTriggerStockCrossSettings
import com.fenmeza.mango.models.AlertTriggerType
import com.fenmeza.mango.models.Region
import com.fenmeza.mango.models.trading.TradingOrderSide
import com.fenmeza.mango.services.models.response.AlertNoticeResponse
import com.fenmeza.mango.services.models.response.AlertTriggerResponse
import com.fenmeza.mango.services.support.DateParser
import com.fenmeza.mango.utils.VVLog
import com.fenmeza.mango.utils.extensions.convert

import java.math.BigDecimal

object AlertConverter {
    /**
     * Tag for the error logs written when settings or context parsing fails.
     */
    private val TAG: String = AlertConverter::class.java.simpleName

    /**
     * Returns an empty list for a null array and keeps input order, minus triggers that convert to
     * null: three responses with one unknown trigger type give two triggers.
     */
    fun convertAlertTriggers(triggersResponse: Array<AlertTriggerResponse>?): List<AlertTrigger> {
        val triggers = mutableListOf<AlertTrigger>()
        triggersResponse?.forEach {
            val trigger = convertAlertTrigger(it)
            trigger?.let { trigger ->
                triggers.add(trigger)
            }
        }
        return triggers
    }

    fun convertAlertTrigger(response: AlertTriggerResponse): AlertTrigger? {
        // An unrecognized or missing trigger type drops the whole trigger, because the type also
        // decides how settings are read. Settings that can't be read only make the settings null.
        // Id, title and description fall back to empty strings.
        val triggerType = AlertTriggerType::class.convert(response.triggerType) ?: return null
        return AlertTrigger(response.triggerId ?: "", triggerType, response.title ?: "", response.description ?: "", convertAlertTriggerSettings(response.triggerSettings, triggerType))
    }

    /**
     * Only StockCross triggers carry settings here. Every other type, null settings, and a failure
     * while reading them all yield null.
     */
    private fun convertAlertTriggerSettings(triggerSettingsResponse: Any?, alertTriggerType: AlertTriggerType): AlertTriggerSettings? {
        when(alertTriggerType) {
            AlertTriggerType.StockCross -> {
                try {
                    // The untyped value is written back to JSON and read as
                    // TriggerSettingsStockCrossData, so its fields are matched by that class's
                    // Gson mapping.
                    val stockCrossSettingsResponse = triggerSettingsResponse?.let {
                        val gson = Gson()
                        gson.fromJson(gson.toJson(it), TriggerSettingsStockCrossData::class.java)
                    }

                    stockCrossSettingsResponse?.let {
                        return convertAlertTriggerStockCrossSettings(stockCrossSettingsResponse)
                    }
                } catch (ex: Exception) {
                    // A malformed settings object is logged, not rethrown, so the caller still
                    // gets its trigger with null settings.
                    VVLog.e(TAG, "Couldn't parse alert trigger settings: ${ex.localizedMessage}")
                }
            }

            else -> {
                return null
            }
        }

        // Reached when StockCross settings are null or could not be read.
        return null
    }

    private fun convertAlertTriggerStockCrossSettings(triggerSettingsResponse: TriggerSettingsStockCrossData): AlertTriggerStockCrossSettings? {
        // An unknown direction makes the settings null. Symbol falls back to empty, while stockId,
        // stockPrice and useExtendedHours pass through as read.
        val stockCrossTriggerDirection = AlertStockCrossTriggerDirection::class.convert(triggerSettingsResponse.stockCrossDirection) ?: return null
        return AlertTriggerStockCrossSettings(stockCrossTriggerDirection, triggerSettingsResponse.stockId, triggerSettingsResponse.symbol ?: "",
            triggerSettingsResponse.stockPrice, triggerSettingsResponse.useExtendedHours)
    }

    /**
     * Same shape as convertAlertTriggers: a null array gives an empty list, and notices that
     * convert to null are skipped.
     */
    fun convertAlertNotices(noticesResponse: Array<AlertNoticeResponse>?): List<AlertNotice> {
        val notices = mutableListOf<AlertNotice>()
        noticesResponse?.forEach {
            val notice = convertAlertNotice(it)
            notice?.let { notice ->
                notices.add(notice)
            }
        }
        return notices
    }

    fun convertAlertNotice(response: AlertNoticeResponse): AlertNotice? {
        // An unmapped region or an unmapped notice type discards the whole notice. Region is
        // checked first.
        val region = Region::class.convert(response.region) ?: return null
        val noticeType = AlertNoticeType::class.convert(response.noticeType) ?: return null

        // The context is converted by notice type and may be null without dropping the notice.
        // Missing text fields become empty strings, messages an empty list, and isRead false. The
        // trigger date pairs the parsed market time with the market-close flag, both read from
        // alertMarketTime when it is present. createdDate goes through DateParser.parseUTCDate
        // rather than parseDate.
        return AlertNotice(response.noticeId ?: "", noticeType, convertNoticeContext(response.noticeContext, noticeType),
            response.shortMessage ?: "", response.title ?: "", response.messages ?: listOf(), response.icon ?: "",
            response.image ?: "", response.isRead ?: false, AlertNoticeTriggerDate(DateParser.parseDate(response.alertMarketTime?.marketTime), response.alertMarketTime?.isMarketClose), DateParser.parseUTCDate(response.createdDate), region)
    }

    /**
     * Null input, a type without a branch, a recommendation with an unknown order side, or any
     * exception while reading or mapping all give a null context.
     */
    private fun convertNoticeContext(noticeContext: Any?, alertNoticeType: AlertNoticeType): AlertNoticeContext? {
       if (noticeContext == null) return null
       try {
           // Each branch pairs one notice type with its own data class. A new notice type needs
           // both a branch here and a mapper below, or its context stays null.
           val alertNoticeContext =  when(alertNoticeType) {
                AlertNoticeType.WatchDog -> convertAlertNoticeWatchdogContext(convertJsonContext(noticeContext, NoticeContextWatchdogData::class.java))
                AlertNoticeType.CustomStock -> convertAlertNoticeStockCrossContext(convertJsonContext(noticeContext, NoticeContextStockCrossData::class.java))
                AlertNoticeType.TradeNowOrder -> convertAlertNoticeTradeNowOrderContext(convertJsonContext(noticeContext, NoticeContextTradeNowOrderData::class.java))
                AlertNoticeType.TradeNowAutomation -> convertAlertNoticeTradeNowAutomationContext(convertJsonContext(noticeContext, NoticeContextTradeNowAutomationData::class.java))
                AlertNoticeType.RoboTraderRecommendation -> convertAlertNoticeRecommendationContext(convertJsonContext(noticeContext, NoticeContextRecommendationData::class.java))
                AlertNoticeType.RoboTraderOrder -> convertAlertNoticeRoboTraderOrderContext(convertJsonContext(noticeContext, NoticeContextRoboTraderOrderData::class.java))
                AlertNoticeType.RoboTraderStatus -> convertAlertNoticeRoboTraderStatusContext(convertJsonContext(noticeContext, NoticeContextRoboTraderStatusData::class.java))
                AlertNoticeType.RoboTraderAutomation -> convertAlertNoticeRoboTraderAutomationContext(convertJsonContext(noticeContext, NoticeContextRoboTraderAutomationData::class.java))
                AlertNoticeType.PortfolioOrder -> convertAlertNoticePortfolioOrderContext(convertJsonContext(noticeContext, NoticeContextPortfolioOrderData::class.java))
                AlertNoticeType.PortfolioAutomation -> convertAlertNoticePortfolioAutomationContext(convertJsonContext(noticeContext, NoticeContextPortfolioAutomationData::class.java))
                else -> null
            }
            return alertNoticeContext
        } catch (ex: Exception) {
           // The log includes the notice type, so a bad payload can be traced to its branch.
           // convertAlertNotice still builds the notice.
           VVLog.e(TAG, "Couldn't parse notice context for $alertNoticeType: ${ex.localizedMessage}")
           return null
       }

    }

    // Round-trips the untyped context through JSON to read it as the given type
    private fun <T> convertJsonContext(noticeContext: Any?, clazz: Class<T>): T {
        // A JSON shape that doesn't fit clazz makes fromJson throw, and convertNoticeContext
        // catches that.
        val gson = Gson()
        return gson.fromJson(gson.toJson(noticeContext), clazz)
    }

    private fun convertAlertNoticeStockCrossContext(noticeContextData: NoticeContextStockCrossData): AlertNoticeStockCrossContext {
        // Symbol falls back to an empty string, and stockId passes through unchanged. The watchdog
        // mapper below does the same.
        return AlertNoticeStockCrossContext(noticeContextData.stockId, noticeContextData.symbol ?: "")
    }
    private fun convertAlertNoticeRecommendationContext(noticeContextData: NoticeContextRecommendationData): AlertNoticeRoboTraderRecommendationContext? {
        // An unmapped order side drops only the context, not the notice. Quantity is wrapped in a
        // BigDecimal, so a value that BigDecimal can't represent throws. convertNoticeContext
        // catches that and returns a null context.
        val orderSide = TradingOrderSide::class.convert(noticeContextData.orderSide) ?: return null
        return AlertNoticeRoboTraderRecommendationContext(noticeContextData.brokerageId, noticeContextData.accountId, noticeContextData.securityId, "", orderSide, BigDecimal(noticeContextData.quantity), noticeContextData.recommendationKey)
    }
    private fun convertAlertNoticeWatchdogContext(noticeContextData: NoticeContextWatchdogData): AlertNoticeWatchdogContext {
        return AlertNoticeWatchdogContext(noticeContextData.stockId, noticeContextData.symbol ?: "")
    }

    private fun convertAlertNoticePortfolioOrderContext(noticeContextData: NoticeContextPortfolioOrderData): AlertNoticePortfolioOrderContext {
        // This is the only mapper that defaults every id it copies (portfolioId, symbol,
        // securityId) to an empty string.
        return AlertNoticePortfolioOrderContext(noticeContextData.portfolioId ?: "",noticeContextData.symbol ?: "", noticeContextData.securityId ?: "")
    }

    /**
     * This mapper, the RoboTrader status mapper and the RoboTrader automation mapper carry only
     * brokerage and account ids, with no defaults.
     */
    private fun convertAlertNoticeTradeNowAutomationContext(noticeContextData: NoticeContextTradeNowAutomationData): AlertNoticeTradeNowAutomationContext {
        return AlertNoticeTradeNowAutomationContext(noticeContextData.brokerageId, noticeContextData.accountId)
    }

    private fun convertAlertNoticeTradeNowOrderContext(noticeContextData: NoticeContextTradeNowOrderData): AlertNoticeTradeNowOrderContext {
        // Symbol defaults to empty. Brokerage, account and security ids pass through as read, the
        // same as in the RoboTrader order mapper.
        return AlertNoticeTradeNowOrderContext(noticeContextData.brokerageId, noticeContextData.accountId, noticeContextData.symbol ?: "", noticeContextData.securityId)
    }

    private fun convertAlertNoticeRoboTraderOrderContext(noticeContextData: NoticeContextRoboTraderOrderData): AlertNoticeRoboTraderOrderContext {
        return AlertNoticeRoboTraderOrderContext(noticeContextData.brokerageId, noticeContextData.accountId, noticeContextData.symbol ?: "", noticeContextData.securityId)
    }

    private fun convertAlertNoticeRoboTraderStatusContext(noticeContextData: NoticeContextRoboTraderStatusData): AlertNoticeRoboTraderStatusContext {
        return AlertNoticeRoboTraderStatusContext(noticeContextData.brokerageId, noticeContextData.accountId)
    }

    private fun convertAlertNoticeRoboTraderAutomationContext(noticeContextData: NoticeContextRoboTraderAutomationData): AlertNoticeRoboTraderAutomationContext {
        return AlertNoticeRoboTraderAutomationContext(noticeContextData.brokerageId, noticeContextData.accountId)
    }

    private fun convertAlertNoticePortfolioAutomationContext(noticeContextData: NoticeContextPortfolioAutomationData): AlertNoticePortfolioAutomationContext {
        // portfolioId passes through without the empty-string default used by
        // convertAlertNoticePortfolioOrderContext.
        return AlertNoticePortfolioAutomationContext(noticeContextData.portfolioId)
    }
}
