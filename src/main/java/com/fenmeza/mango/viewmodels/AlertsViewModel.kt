/*
 * Counts unread notices and stock-cross triggers from the repository's lists. Each emission of a
 * source list recomputes its count from scratch and pushes it to observers through a read-only
 * LiveData view.
 */
package com.fenmeza.mango.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.fenmeza.mango.models.AlertTriggerType
import com.fenmeza.mango.repositories.AlertsRepository

class AlertsViewModel: ViewModel() {
    private val _allUnreadNoticesCount = MediatorLiveData<Int>().apply {
        this.addSource(AlertsRepository.allNotices) {
            // A null list leaves the previous count in place; for example, three notices with one
            // read give a count of 2.
            AlertsRepository.allNotices.value?.let {
                value = it.filter { alertNotice -> !alertNotice.isRead }.size
            }
        }
    }
    val allUnreadNoticesCount get() = _allUnreadNoticesCount as LiveData<Int>

    private val _allStockTriggersCount = MediatorLiveData<Int>().apply {
        this.addSource(AlertsRepository.allTriggers) {
            AlertsRepository.allTriggers.value?.let {
                // Only triggers of type StockCross are counted, and the whole list is filtered
                // again on every emission rather than updated incrementally.
                value = it.filter { alertTrigger -> alertTrigger.triggerType == AlertTriggerType.StockCross }.size
            }
        }
    }
    val allStockTriggersCount get() = _allStockTriggersCount as LiveData<Int>
}
