package com.fenmeza.mango.ui.alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenmeza.mango.models.AlertNotice
import com.fenmeza.mango.models.AlertNoticeStockCrossContext
import com.fenmeza.mango.models.AlertNoticeType
import com.fenmeza.mango.models.AlertTrigger
import com.fenmeza.mango.models.AlertTriggerStockCrossSettings
import com.fenmeza.mango.models.AlertTriggerType
import com.fenmeza.mango.repositories.AlertsRepository
import com.fenmeza.mango.repositories.CacheStatus
import com.fenmeza.mango.repositories.CacheStatusCode

// ViewModel for tracking alerts in regard to a single stock
class SingleStockAlertsViewModel : ViewModel()
{
    // Tracks the currently selected stock id
    private val currentStockId = MutableLiveData<String>()

    // Returns the number of unread stock notices for the current stock
    private val currentUnreadStockNoticesCountData = MediatorLiveData<Int>().apply {
        // Updates the value based on all notices and the current stock id
        fun update() {
            // Gets all notices
            val allNotices = AlertsRepository.getAllNotices().value ?: return

            // Gets the current stock id
            val targetStockId = currentStockId.value ?: return

            // Counts the unread notices for this stock
            value = allNotices.count {
                // A notice with a null context or another context type never matches, because the
                // cast yields null and the target id is non-null.
                !it.isRead &&
                        it.noticeType == AlertNoticeType.CustomStock &&
                        (it.noticeContext as? AlertNoticeStockCrossContext)?.stockId == targetStockId
            }
        }

        // Calls the update function if any data changes
        addSource(AlertsRepository.getAllNotices()) { update() }
        // Until both notices and the stock id have a value, update returns early and nothing is
        // emitted. An empty notice list still emits a count of 0.
        addSource(currentStockId) { update() }
    }
    val currentUnreadStockNoticesCount: LiveData<Int> = currentUnreadStockNoticesCountData

    // Returns the number of custom stock triggers for all stocks
    private val allStockTriggersCountData = MediatorLiveData<Int>().apply {
        // Updates the value based on all triggers
        fun update() {
            // Gets all triggers
            val allTriggers = AlertsRepository.getAllTriggers().value ?: return

            // Counts all stock triggers
            value = allTriggers.count { it.triggerType == AlertTriggerType.StockCross }
        }

        // Calls the update function if any data changes
        addSource(AlertsRepository.getAllTriggers()) { update() }
    }
    val allStockTriggersCount: LiveData<Int> = allStockTriggersCountData

    // Updates the current stock id
    fun setCurrentStockId(stockId: String) {
        // Setting the same id again would re-emit it and make the three stock-based mediators
        // recompute and notify observers for no change.
        if (currentStockId.value != stockId) {
            currentStockId.value = stockId
        }
    }

    // Returns all stock triggers for the selected stock
    private val currentStockTriggersData = MediatorLiveData<List<AlertTrigger>>().apply {
        // Updates the value based on all triggers and the current stock id
        fun update() {
            // Gets all triggers
            val allTriggers = AlertsRepository.getAllTriggers().value ?: return

            // Gets the current stock id
            val targetStockId = currentStockId.value ?: return

            // Gets all triggers for the current stock
            value = allTriggers.filter {
                // Triggers whose settings are not stock-cross settings are left out even if their
                // type is StockCross.
                it.triggerType == AlertTriggerType.StockCross &&
                        (it.triggerSettings as? AlertTriggerStockCrossSettings)?.stockId == targetStockId
            }
        }

        // Calls the update function if any data changes
        addSource(AlertsRepository.getAllTriggers()) { update() }
        // Changing the stock id refilters the list already held by the repository; it does not
        // fetch triggers again.
        addSource(currentStockId) { update() }
    }
    val currentStockTriggers: LiveData<List<AlertTrigger>> = currentStockTriggersData

    // Returns all stock notices for the selected stock
    private val currentStockNoticesData = MediatorLiveData<List<AlertNotice>>().apply {
        // Updates the value based on all notices and the current stock id
        fun update() {
            // Gets all notices
            val allNotices = AlertsRepository.getAllNotices().value ?: return

            // Gets the current stock id
            val targetStockId = currentStockId.value ?: return

            // Gets all notices for the current stock
            value = allNotices.filter {
                // Read and unread notices are both kept here, unlike the unread count above.
                it.noticeType == AlertNoticeType.CustomStock &&
                        (it.noticeContext as? AlertNoticeStockCrossContext)?.stockId == targetStockId
            }
        }

        // Calls the update function if any data changes
        addSource(AlertsRepository.getAllNotices()) { update() }
        addSource(currentStockId) { update() }
    }
    val currentStockNotices: LiveData<List<AlertNotice>> = currentStockNoticesData

    // Tracks the cache status, which is based on the triggers and notices cache statuses
    private val cacheStatusData = MediatorLiveData<CacheStatus>().apply {
        // Both statuses are read on every call, so a change on either side is combined with the
        // other side's latest value.
        fun update() {
            val triggersCacheStatus = AlertsRepository.getTriggersCacheStatus().value
            val noticesCacheStatus = AlertsRepository.getNoticesCacheStatus().value
            val currentStatusCode = triggersCacheStatus?.statusCode
            val noticesCacheStatusCode = noticesCacheStatus?.statusCode

            value = when {
                // Branch order sets priority: any NOT_INITIALIZED wins, then REQUESTING_DATA,
                // CREATING_DATA, UPDATING_DATA, DELETING_DATA, then ERROR. With triggers in ERROR
                // and notices in UPDATING_DATA, the result is UPDATING_DATA.
                currentStatusCode == com.fenmeza.mango.repositories.CacheStatusCode.NOT_INITIALIZED ||
                        noticesCacheStatusCode == com.fenmeza.mango.repositories.CacheStatusCode.NOT_INITIALIZED ->
                    CacheStatus(
                        com.fenmeza.mango.repositories.CacheStatusCode.NOT_INITIALIZED
                    )

                currentStatusCode == com.fenmeza.mango.repositories.CacheStatusCode.REQUESTING_DATA ||
                        noticesCacheStatusCode == com.fenmeza.mango.repositories.CacheStatusCode.REQUESTING_DATA -> com.fenmeza.mango.repositories.CacheStatus(
                    CacheStatusCode.REQUESTING_DATA
                )

                currentStatusCode == com.fenmeza.mango.repositories.CacheStatusCode.CREATING_DATA ||
                        noticesCacheStatusCode == com.fenmeza.mango.repositories.CacheStatusCode.CREATING_DATA ->
                    com.fenmeza.mango.repositories.CacheStatus(
                        CacheStatusCode.CREATING_DATA
                    )

                currentStatusCode == com.fenmeza.mango.repositories.CacheStatusCode.UPDATING_DATA ||
                        noticesCacheStatusCode == com.fenmeza.mango.repositories.CacheStatusCode.UPDATING_DATA ->
                    com.fenmeza.mango.repositories.CacheStatus(
                        CacheStatusCode.UPDATING_DATA
                    )

                currentStatusCode == com.fenmeza.mango.repositories.CacheStatusCode.DELETING_DATA ||
                        noticesCacheStatusCode == com.fenmeza.mango.repositories.CacheStatusCode.DELETING_DATA ->
                    com.fenmeza.mango.repositories.CacheStatus(
                        CacheStatusCode.DELETING_DATA
                    )

                // The triggers' message is used whenever it is non-null, otherwise the notices'
                // message.
                currentStatusCode == com.fenmeza.mango.repositories.CacheStatusCode.ERROR ||
                        noticesCacheStatusCode == com.fenmeza.mango.repositories.CacheStatusCode.ERROR ->
                    com.fenmeza.mango.repositories.CacheStatus(
                        CacheStatusCode.ERROR,
                        triggersCacheStatus?.statusMessage ?: noticesCacheStatus?.statusMessage,
                        null
                    )

                // UP_TO_DATE needs both sides up to date. Any other mix, including a null status
                // before either source has a value, falls to UNKNOWN.
                currentStatusCode == com.fenmeza.mango.repositories.CacheStatusCode.UP_TO_DATE &&
                        noticesCacheStatusCode == com.fenmeza.mango.repositories.CacheStatusCode.UP_TO_DATE ->
                    com.fenmeza.mango.repositories.CacheStatus(
                        CacheStatusCode.UP_TO_DATE
                    )

                else -> com.fenmeza.mango.repositories.CacheStatus(
                    CacheStatusCode.UNKNOWN
                )
            }
        }

        // Calls the update function if any data changes
        addSource(AlertsRepository.getTriggersCacheStatus()) { update() }
        // Sources are observed only while this mediator has an active observer.
        addSource(AlertsRepository.getNoticesCacheStatus()) { update() }
    }
    val cacheStatus: LiveData<CacheStatus> = cacheStatusData
}
