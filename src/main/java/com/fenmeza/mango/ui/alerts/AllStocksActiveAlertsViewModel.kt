/*
 * Keeps the repository's trigger list filtered by the user's current text. A MediatorLiveData
 * watches both the repository triggers and the filter text, and it recomputes the filtered list
 * when either one changes.
 */
package com.fenmeza.mango.ui.alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenmeza.mango.models.AlertTrigger
import com.fenmeza.mango.repositories.AlertsRepository

class AllStocksActiveAlertsViewModel : ViewModel() {

    private val mutableStockTriggers: MediatorLiveData<List<AlertTrigger>> = MediatorLiveData()
    private val currentFilterText = MutableLiveData<String>()

    init {
        fun updateAlertTriggers() {
            // Nothing is emitted until the repository holds a trigger list.
            val allTriggers = AlertsRepository.getAllTriggers().value ?: return
            val currentFilterText = currentFilterText.value
            // A null or empty filter keeps every trigger. Otherwise the match is a
            // case-insensitive substring test on the title or description, so "aapl" matches a
            // title of "AAPL cross".
            val filteredTriggers = if (currentFilterText.isNullOrEmpty()) allTriggers else allTriggers.filter { trigger ->
                trigger.title.contains(currentFilterText, true) ||
                        trigger.description.contains(currentFilterText, true)
            }
            mutableStockTriggers.value = filteredTriggers
        }

        mutableStockTriggers.addSource(AlertsRepository.getAllTriggers()) { updateAlertTriggers()}
        mutableStockTriggers.addSource(currentFilterText) { updateAlertTriggers()}
    }

    fun setCurrentFilterText(filterText: String) {
        // Equal text is skipped so that an unchanged value does not cause a redundant recompute.
        if (currentFilterText.value == filterText) return
        currentFilterText.value = filterText
    }

    fun getCurrentStockTriggers(): LiveData<List<AlertTrigger>> {
        return mutableStockTriggers
    }

    fun deleteTrigger(triggerId: String) {
        AlertsRepository.deleteTrigger(triggerId)
    }
}
