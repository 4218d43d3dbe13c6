/*
 * Gives callers one entry point for alert triggers and alert notices, forwarding every request to
 * a single AlertService built from the caller's view tag. Reads and notice updates pass straight
 * through with the caller's listeners. Creating and updating a stock price cross trigger first
 * wrap the parameters in a TriggerSettingsStockCrossData inside an AlertTriggerSettingsData, and
 * the two differ only in the trigger id put into that wrapper. Results and errors come back only
 * through the listeners, and the class keeps no state of its own.
 */
package com.fenmeza.mango.data.impl

import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.models.alerts.AlertTriggerSettingsData
import com.fenmeza.mango.data.models.alerts.TriggerSettingsStockCrossData
import com.fenmeza.mango.models.AlertNotice
import com.fenmeza.mango.models.AlertStockCrossTriggerDirection
import com.fenmeza.mango.models.AlertTrigger
import com.fenmeza.mango.services.impl.AlertService
import java.math.BigDecimal

/**
 * The service is kept for the methods below and is also handed to BaseDataService as a one-element
 * list.
 */
class AlertDataService private constructor(private val alertService: AlertService):
    BaseDataService(listOf(alertService)) {

    /**
     * This is the public way to build the class, and it creates its own AlertService from the view
     * tag.
     */
    constructor(viewTag: Any) : this(AlertService(viewTag))

    fun getAlertTriggers(successListener: ISuccessListener<List<AlertTrigger>>, errorListener: IErrorListener) {
        alertService.getAlertTriggers(successListener, errorListener)
    }

    fun getAlertNotices(successListener: ISuccessListener<List<AlertNotice>>, errorListener: IErrorListener) {
        alertService.getAlertNotices(successListener, errorListener)
    }

    fun createStockCrossTrigger(
            stockCrossTriggerDirection: AlertStockCrossTriggerDirection,
            stockId: String,
            stockPrice: BigDecimal,
            useExtendedHours: Boolean,
            successListener: ISuccessListener<AlertTrigger>,
            errorListener: IErrorListener
    ) {
        // The direction enum is sent by its constant name, so renaming a constant changes what the
        // service receives.
        val stockCrossData = TriggerSettingsStockCrossData(
                stockCrossTriggerDirection.name,
                stockId,
                "",
                stockPrice,
                useExtendedHours
        )
        // The id slot is null here, while updateStockCrossTrigger fills it with the existing
        // trigger id. The stock cross data is built the same way in both.
        val triggerSettings = AlertTriggerSettingsData(null, stockCrossData)

        alertService.createAlertTrigger(triggerSettings, successListener, errorListener)
    }

    fun updateStockCrossTrigger(
            triggerId: String,
            stockCrossTriggerDirection: AlertStockCrossTriggerDirection,
            stockId: String,
            stockPrice: BigDecimal,
            useExtendedHours: Boolean,
            successListener: ISuccessListener<AlertTrigger>,
            errorListener: IErrorListener
    ) {
        val stockCrossData = TriggerSettingsStockCrossData(
                stockCrossTriggerDirection.name,
                stockId,
                "",
                stockPrice,
                useExtendedHours
        )
        val triggerSettings = AlertTriggerSettingsData(triggerId, stockCrossData)

        alertService.updateAlertTrigger(triggerSettings, successListener, errorListener)
    }

    fun deleteTrigger(triggerId: String, successListener: ISuccessListener<Void?>, errorListener: IErrorListener) {
        alertService.deleteTrigger(triggerId, successListener, errorListener)
    }

    fun getAlertNotice(
            noticeId: String,
            successListener: ISuccessListener<AlertNotice>,
            errorListener: IErrorListener
    ) {
        alertService.getAlertNoticeById(noticeId, successListener, errorListener)
    }

    fun markNoticeAsRead(
            noticeId: String,
            successListener: ISuccessListener<Void?>,
            errorListener: IErrorListener
    ) {
        alertService.markNoticeAsRead(noticeId, successListener, errorListener)
    }

    /**
     * The whole list is forwarded in one call rather than as one request per id.
     */
    fun markAllNoticesRead(
            noticeIds: List<String>,
            successListener: ISuccessListener<Void?>,
            errorListener: IErrorListener
    ) {
        alertService.markAllNoticesRead(noticeIds, successListener, errorListener)
    }
}
