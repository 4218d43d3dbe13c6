/*
 * Keeps in-memory lists of alert triggers and notices, exposed read-only as LiveData so observers
 * receive each new list. Every mutation copies the current list, changes the copy and assigns it
 * back, so the old list object is not modified. The bulk setters skip the assignment when the
 * content is unchanged. Assignments go through LiveData value, so calls belong on the main thread.
 */
package com.fenmeza.mango.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenmeza.mango.models.AlertNotice
import com.fenmeza.mango.models.AlertTrigger

class AlertsCache {

    /// LiveData cache storing the list of triggers
    private val _allTriggers = MutableLiveData<List<AlertTrigger>>(listOf())
    val allTriggers : LiveData<List<AlertTrigger>> = _allTriggers

    fun setAllTriggers(triggers: List<AlertTrigger>) {
        // Lists compare by content, so an equal list emits nothing to observers.
        if (_allTriggers.value != triggers) {
            _allTriggers.value = triggers
        }
    }


    /// LiveData cache storing the list of notices
    private val _allNotices = MutableLiveData<List<AlertNotice>>(listOf())
    val allNotices : LiveData<List<AlertNotice>> = _allNotices

    fun setAllNotices(notices: List<AlertNotice>, forceUpdate : Boolean = false) {
        // forceUpdate re-emits even when the content is equal.
        if (_allNotices.value != notices || forceUpdate ) {
            _allNotices.value = notices
        }
    }


    fun addTrigger(trigger: AlertTrigger) {
        // A null value starts from an empty list instead of failing.
        val targetList =  _allTriggers.value?.toMutableList() ?: mutableListOf()

        targetList.add(trigger)
        _allTriggers.value = targetList
    }

    fun updateTrigger(trigger: AlertTrigger) {
        val currentTriggers =  _allTriggers.value?.toMutableList() ?: return

        // Only the first match by triggerId is replaced, at the same position. An unknown id
        // leaves the cache unchanged and notifies no one.
        val targetIndex = currentTriggers.indexOfFirst {
            it.triggerId == trigger.triggerId
        }
        if (targetIndex == -1) return

        currentTriggers.removeAt(targetIndex)
        currentTriggers.add(targetIndex, trigger)

        _allTriggers.value = currentTriggers
    }

    fun deleteTrigger(triggerId: String){
        val targetList =  _allTriggers.value?.toMutableList() ?: return

        // Removes every trigger with this id, and assigns even when none matched, so observers are
        // still notified.
        targetList.removeAll { it.triggerId == triggerId }
        _allTriggers.value = targetList
    }

    fun addNotice(notice: AlertNotice) {
        val targetList =  _allNotices.value?.toMutableList() ?: mutableListOf()

        // Notices are prepended, newest first, whereas triggers are appended.
        targetList.add(0, notice)
        _allNotices.value = targetList
    }

    fun updateNotice(notice: AlertNotice) {
        val currentNotices =  _allNotices.value?.toMutableList() ?: return

        val targetIndex = currentNotices.indexOfFirst {
            it.noticeId == notice.noticeId
        }
        if (targetIndex == -1) return

        currentNotices.removeAt(targetIndex)
        currentNotices.add(targetIndex, notice)

        _allNotices.value = currentNotices
    }

    /**
     * Assigns empty lists without checking, so observers of both lists are notified.
     */
    fun clear() {
        _allTriggers.value = listOf()
        _allNotices.value = listOf()
    }
}
