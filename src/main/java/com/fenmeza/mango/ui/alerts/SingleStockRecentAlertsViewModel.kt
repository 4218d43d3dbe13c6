/*
 * Publishes the recent alert notices raised for one selected stock. A mediator watches the
 * repository's notice list and the selected stock id. It recomputes the filtered list when either
 * changes, and publishes nothing until both are set. It matches notices by the CustomStock type
 * and a stock-cross notice context.
 */
package com.fenmeza.mango.ui.alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.fenmeza.mango.models.AlertNotice
import com.fenmeza.mango.models.AlertNoticeContext
import com.fenmeza.mango.models.AlertNoticeStockCrossContext
import com.fenmeza.mango.models.AlertNoticeType
import com.fenmeza.mango.repositories.AlertsRepository

public class SingleStockRecentAlertsViewModel : ViewModel() {
    /**
     * Starts unset, which holds back any publishing until setCurrentStockId is called.
     */
    private val currentStockId: MutableLiveData<String> = MutableLiveData<String>()

    val currentStockNotices: LiveData<List<AlertNotice>> =
        object : MediatorLiveData<List<AlertNotice>>() {
            init {
                addSource(
                    AlertsRepository.allNotices,
                    object : Observer<List<AlertNotice>?> {
                        override fun onChanged(t: List<AlertNotice>?) {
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
                val allNotices: List<AlertNotice>? = AlertsRepository.allNotices.getValue()
                // With no notice list yet it returns, and observers keep the previous value.
                if (allNotices == null) return

                val stockId: String? = currentStockId.getValue()
                if (stockId == null) return

                // A notice is kept only when its type is CustomStock and its context is a
                // stock-cross context for the chosen stock. A CustomStock notice with a null or
                // other context is dropped.
                val stockAlerts: List<AlertNotice> = allNotices.filter { n: AlertNotice ->
                    if (n.noticeType != AlertNoticeType.CustomStock) return@filter false

                    val context: AlertNoticeContext? = n.noticeContext

                    if (context is AlertNoticeStockCrossContext) {
                        return@filter context.stockId == stockId
                    } else return@filter false
                }

                this.setValue(stockAlerts)
            }
        }

    fun setCurrentStockId(stockId: String) {
        // An equal id is skipped, so reselecting the same stock does not rerun the filter.
        if (currentStockId.getValue() != stockId) {
            currentStockId.setValue(stockId)
        }
    }
}
