/*
 * Publishes the stock-cross alert triggers for one selected stock and lets the screen delete a
 * trigger through the repository. A mediator listens to both the repository's trigger list and the
 * selected stock id. It reruns one filter whenever either changes. No list is published until both
 * a trigger list and a stock id exist, so setCurrentStockId must be called first.
 */
package com.fenmeza.mango.ui.alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.fenmeza.mango.models.AlertTrigger
import com.fenmeza.mango.models.AlertTriggerSettings
import com.fenmeza.mango.models.AlertTriggerStockCrossSettings
import com.fenmeza.mango.models.AlertTriggerType
import com.fenmeza.mango.repositories.AlertsRepository

public class SingleStockActiveAlertsViewModel : ViewModel() {
    private val currentStockId: MutableLiveData<String> = MutableLiveData<String>()

    val currentStockTriggers: LiveData<List<AlertTrigger>> =
        object : MediatorLiveData<List<AlertTrigger>>() {
            init {
                addSource(
                    AlertsRepository.allTriggers,
                    object : Observer<List<AlertTrigger>?> {
                        override fun onChanged(t: List<AlertTrigger>?) {
                            update()
                        }
                    })
                addSource(currentStockId, object : Observer<String?> {
                    override fun onChanged(stockId: String?) {
                        update()
                    }
                })
            }

            fun update() {
                val allAlerts: List<AlertTrigger>? = AlertsRepository.allTriggers.getValue()
                if (allAlerts == null) return

                val stockId: String? = currentStockId.getValue()
                // With no stock chosen yet it returns without publishing.
                if (stockId == null) return

                // A trigger is kept only if its type is StockCross and its settings are
                // stock-cross settings naming the same stock id. A StockCross trigger with null or
                // other settings is dropped, because the is-check fails for those.
                val stockAlerts: List<AlertTrigger> = allAlerts.filter { t: AlertTrigger ->
                    if (t.triggerType != AlertTriggerType.StockCross) return@filter false

                    val context: AlertTriggerSettings? = t.triggerSettings

                    if (context is AlertTriggerStockCrossSettings) {
                        return@filter context.stockId == stockId
                    } else return@filter false
                }

                this.setValue(stockAlerts)
            }
        }

    fun setCurrentStockId(stockId: String) {
        // An equal id is not set again, so selecting the same stock twice does not rerun the
        // filter.
        if (currentStockId.getValue() != stockId) {
            currentStockId.setValue(stockId)
        }
    }

    fun deleteTrigger(triggerId: String) {
        AlertsRepository.deleteTrigger(triggerId)
    }
}
