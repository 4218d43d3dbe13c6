/*
 * Filters the repository's full notice list by a search string and publishes the result as
 * observable data. It also relays the notices cache status and marks the shown notices read. A
 * mediator reruns one update routine whenever the repository's notice list or the filter text
 * changes. Nothing is published until the repository has delivered a list.
 */
package com.fenmeza.mango.ui.alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.fenmeza.mango.models.AlertNotice
import com.fenmeza.mango.repositories.AlertsRepository
import com.fenmeza.mango.repositories.CacheStatus

public class RecentAlertsViewModel : ViewModel() {
    /**
     * Has no value until setCurrentFilterText is first called. A null or empty filter shows every
     * notice.
     */
    private val currentFilterText: MutableLiveData<String> = MutableLiveData<String>()

    val recentNotices: LiveData<List<AlertNotice>> =
        object : MediatorLiveData<List<AlertNotice>>() {
            init {
                addSource(
                    AlertsRepository.allNotices,
                    object : Observer<List<AlertNotice>?> {
                        override fun onChanged(t: List<AlertNotice>?) {
                            update()
                        }
                    })
                addSource(currentFilterText, object : Observer<String?> {
                    override fun onChanged(filterText: String?) {
                        update()
                    }
                })
            }

            // Keeps notices whose title, short message or any message line contains the filter text.
            fun update() {
                val allNotices: List<AlertNotice>? = AlertsRepository.allNotices.getValue()
                // While the repository list is unset it returns without publishing, so observers
                // keep the previous value or none at all.
                if (allNotices == null) return

                val filterText: String? = currentFilterText.getValue()

                var filtered = allNotices
                // An empty filter skips filtering and republishes the full list. Matching ignores
                // case, so the filter "aapl" keeps a notice titled "AAPL crossed 150".
                if (!filterText.isNullOrEmpty()) {
                    filtered = allNotices.filter { n: AlertNotice ->
                        (n.title.contains(filterText, ignoreCase = true) ||
                                n.shortMessage.contains(
                                    filterText,
                                    ignoreCase = true
                                )
                                ||
                                n.messages.any({ block: List<String> ->
                                    block.any { s: String ->
                                        s.contains(
                                            filterText, ignoreCase = true
                                        )
                                    }
                                }))
                    }
                }

                this.setValue(filtered)
            }
        }

    fun setCurrentFilterText(filterText: String) {
        // Equal text is not set again, so repeating the same filter does not rerun the mediator's
        // update.
        if (currentFilterText.getValue() != filterText) {
            currentFilterText.setValue(filterText)
        }
    }

    val noticesCacheStatus: LiveData<CacheStatus>
        get() = AlertsRepository.getNoticesCacheStatus()

    fun markAllNoticesRead() {
        // Passes only the filtered list the screen shows, so notices hidden by the filter are left
        // as they are. This is null before update has first published.
        AlertsRepository.markNoticesRead(this.recentNotices.getValue())
    }
}
