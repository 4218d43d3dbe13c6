/*
 * Derives a single alert status for the current stock by combining AlertsRepository notices and
 * triggers with the selected stock id. A MediatorLiveData recomputes the status whenever any of
 * these three sources emits, and observers read the result through currentStockAlertsStatus.
 * Mediator sources deliver only while the mediator is observed, so the status stays unset until
 * something observes it.
 */
package com.fenmeza.mango.ui.alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenmeza.mango.models.AlertNoticeStockCrossContext
import com.fenmeza.mango.models.AlertNoticeType
import com.fenmeza.mango.models.AlertTriggerStockCrossSettings
import com.fenmeza.mango.models.AlertTriggerType
import com.fenmeza.mango.repositories.AlertsRepository

class AlertIndicatorViewModel : ViewModel() {
    /**
     * Backing mediator, exposed read-only through currentStockAlertsStatus.
     */
    private val statusData: MediatorLiveData<CurrentStockAlertsStatus>

    internal val currentStockId: MutableLiveData<String> = MutableLiveData()

    val currentStockAlertsStatus: LiveData<CurrentStockAlertsStatus> get() = statusData

    init {
        val mediatorLiveData = MediatorLiveData<CurrentStockAlertsStatus>()

        // Unread notices take precedence over active triggers for the current stock
        fun update() {
            // Reads the latest value of every source instead of the value that was just emitted,
            // so a change from any source recomputes the whole status.
            val stockId = currentStockId.value

            // A null stock id, or repository lists that are still null, skip the checks and fall
            // through to NONE.
            stockId?.let {
                AlertsRepository.getAllNotices().value?.let { notices ->
                    if (notices.any { it.noticeType == AlertNoticeType.CustomStock && (it.noticeContext as? AlertNoticeStockCrossContext)?.stockId == stockId && !it.isRead }) {
                        mediatorLiveData.value = CurrentStockAlertsStatus.HAS_UNREAD_NOTICES
                        // Returning here skips the final NONE assignment.
                        return
                    }
                }

                AlertsRepository.getAllTriggers().value?.let { triggers ->
                    if (triggers.any { it.triggerType == AlertTriggerType.StockCross && (it.triggerSettings as? AlertTriggerStockCrossSettings)?.stockId == stockId }) {
                        mediatorLiveData.value = CurrentStockAlertsStatus.HAS_ACTIVE_TRIGGERS
                        return
                    }
                }
            }

            mediatorLiveData.value = CurrentStockAlertsStatus.NONE
        }

        mediatorLiveData.addSource(AlertsRepository.getAllNotices()) { update() }
        mediatorLiveData.addSource(AlertsRepository.getAllTriggers()) { update() }
        mediatorLiveData.addSource(currentStockId) { update() }

        statusData = mediatorLiveData
    }

    fun setCurrentStockId(stockId: String) {
        // Setting the same id again is ignored, which avoids a redundant emission and
        // recomputation.
        if (currentStockId.value != stockId) {
            currentStockId.value = stockId
        }
    }

    enum class CurrentStockAlertsStatus {
        NONE,
        HAS_ACTIVE_TRIGGERS,
        HAS_UNREAD_NOTICES
    }
}
