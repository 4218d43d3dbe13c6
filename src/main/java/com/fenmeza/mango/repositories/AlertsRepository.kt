/*
 * AlertsRepository keeps a single in-memory cache of alert triggers and notices, handing out its
 * LiveData lists along with two status LiveData that tell observers what the last operation did.
 * Reads start a network fetch only when the matching status allows one, and the service callbacks
 * fill the cache and set the status. Writes first set an in-progress status, then call the data
 * service, and on success update the cache and emit a DATA_* status carrying the affected id
 * before UP_TO_DATE. A NoticeCreated intent removes the fired trigger and loads the new notice.
 * cancelAllRequests tears all of this down, and refreshData starts it again.
 */
package com.fenmeza.mango.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.fenmeza.mango.data.impl.AlertDataService
import com.fenmeza.mango.data.managers.IntentManager
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.data.models.alerts.NoticeCreatedData
import com.fenmeza.mango.models.AlertNotice
import com.fenmeza.mango.models.AlertStockCrossTriggerDirection
import com.fenmeza.mango.models.AlertTrigger
import com.fenmeza.mango.models.IntentType
import com.fenmeza.mango.utils.UserPreferences
import com.fenmeza.mango.utils.VVLog
import java.math.BigDecimal
import org.json.JSONObject

object AlertsRepository {
    private val TAG = AlertsRepository::class.java.simpleName
    /**
     * Shared key for this object's service requests and intent-handler registration, so
     * cancelAllRequests can cancel and unregister them in one go.
     */
    private val viewTag: Any = Any()
    private val alertDataService = AlertDataService(viewTag)
    private val alertCache: AlertsCache = AlertsCache()
    /**
     * Both statuses start as NOT_INITIALIZED so the first getAll call passes its fetch guard.
     */
    private val triggersCacheStatus = MutableLiveData(CacheStatus(CacheStatusCode.NOT_INITIALIZED))
    private val noticesCacheStatus = MutableLiveData(CacheStatus(CacheStatusCode.NOT_INITIALIZED))

    /**
     * Runs on first access to the object, so touching the repository starts both fetches as long
     * as a region is set.
     */
    init {
        refreshData()
    }

    /**
     * Fetches only happen when the getAll guards pass, so calling this while both statuses are
     * UP_TO_DATE only registers the intent handler again.
     */
    fun refreshData() {
        IntentManager.registerIntentHandler(viewTag, listOf(IntentType.NoticeCreated)) { _: IntentType, intentUpdate: JSONObject? ->
            handleNoticeCreated(intentUpdate)
        }
        getAllTriggers()
        getAllNotices()
    }

    @get:JvmName("allTriggers") val allTriggers: LiveData<List<AlertTrigger>> get() = getAllTriggers()
    @get:JvmName("allNotices") val allNotices: LiveData<List<AlertNotice>> get() = getAllNotices()
    fun getAllTriggers(): LiveData<List<AlertTrigger>> {
        // The guard fetches only when the status is neither REQUESTING_DATA nor UP_TO_DATE and a
        // region is set, so NOT_INITIALIZED, ERROR, UPDATING_DATA and the DATA_* codes all reload.
        // The cached LiveData is returned at once either way, and callers observe it for the
        // result.
        if (triggersCacheStatus.value?.statusCode != CacheStatusCode.REQUESTING_DATA && triggersCacheStatus.value?.statusCode != CacheStatusCode.UP_TO_DATE && UserPreferences.getInstance().currentRegion != null) {
            // Marked before the request so repeated calls made while it is in flight don't start
            // duplicate fetches.
            triggersCacheStatus.value = CacheStatus(CacheStatusCode.REQUESTING_DATA)
            alertDataService.getAlertTriggers({ alertTriggers ->
                alertCache.setAllTriggers(alertTriggers)
                triggersCacheStatus.value = CacheStatus(CacheStatusCode.UP_TO_DATE)
            }, { _: ErrorResponse ->
                triggersCacheStatus.value = CacheStatus(CacheStatusCode.ERROR)
            })
        }
        return alertCache.allTriggers
    }

    fun getAllNotices(): LiveData<List<AlertNotice>> {
        if (noticesCacheStatus.value?.statusCode != CacheStatusCode.REQUESTING_DATA && noticesCacheStatus.value?.statusCode != CacheStatusCode.UP_TO_DATE && UserPreferences.getInstance().currentRegion != null) {
            noticesCacheStatus.value = CacheStatus(CacheStatusCode.REQUESTING_DATA)
            alertDataService.getAlertNotices({ alertNotices ->
                alertCache.setAllNotices(alertNotices)
                noticesCacheStatus.value = CacheStatus(CacheStatusCode.UP_TO_DATE)
            }, { _: ErrorResponse ->
                noticesCacheStatus.value = CacheStatus(CacheStatusCode.ERROR)
            })
        }
        return alertCache.allNotices
    }

    fun createStockCrossTrigger(stockCrossTriggerDirection: AlertStockCrossTriggerDirection, stockId: String, stockPrice: BigDecimal, useExtendedHours: Boolean) {
        triggersCacheStatus.value = CacheStatus(CacheStatusCode.CREATING_DATA)
        alertDataService.createStockCrossTrigger(stockCrossTriggerDirection, stockId, stockPrice, useExtendedHours, { alertTrigger ->
            if (alertTrigger == null) {
                triggersCacheStatus.value = CacheStatus(CacheStatusCode.DATA_CREATED)
                getAllTriggers()
            } else {
                alertCache.addTrigger(alertTrigger)
                // Two emissions in a row: active observers see DATA_CREATED with the new id and
                // then UP_TO_DATE, while an inactive observer only gets the last value.
                triggersCacheStatus.value = CacheStatus(CacheStatusCode.DATA_CREATED, null, alertTrigger.triggerId)
                triggersCacheStatus.value = CacheStatus(CacheStatusCode.UP_TO_DATE)
            }
        }) { _: ErrorResponse ->
            triggersCacheStatus.value = CacheStatus(CacheStatusCode.ERROR)
        }
    }

    fun updateStockCrossTrigger(triggerId: String, stockCrossTriggerDirection: AlertStockCrossTriggerDirection, stockId: String, stockPrice: BigDecimal, useExtendedHours: Boolean) {
        triggersCacheStatus.value = CacheStatus(CacheStatusCode.UPDATING_DATA)
        alertDataService.updateStockCrossTrigger(triggerId, stockCrossTriggerDirection, stockId, stockPrice, useExtendedHours, { alertTrigger ->
            if (alertTrigger == null) {
                triggersCacheStatus.value = CacheStatus(CacheStatusCode.DATA_UPDATED)
                getAllTriggers()
            } else {
                alertCache.updateTrigger(alertTrigger)
                // The id reported is the triggerId argument, not the one in the returned trigger.
                triggersCacheStatus.value = CacheStatus(CacheStatusCode.DATA_UPDATED, null, triggerId)
                triggersCacheStatus.value = CacheStatus(CacheStatusCode.UP_TO_DATE)
            }
        }) { response: ErrorResponse ->
            // The server's message is only passed on for a missing trigger (404)
            triggersCacheStatus.value = CacheStatus(CacheStatusCode.ERROR, if (response.errorCode == 404) response.errorMessage else null, triggerId)
            Unit
        }
    }

    fun deleteTrigger(triggerId: String) {
        triggersCacheStatus.value = CacheStatus(CacheStatusCode.DELETING_DATA)
        // Success goes through deleteTriggerFromCache, which the NoticeCreated path shares.
        alertDataService.deleteTrigger(triggerId, { deleteTriggerFromCache(triggerId) }) { _: ErrorResponse? -> triggersCacheStatus.value = CacheStatus(CacheStatusCode.ERROR, null, triggerId) }
    }

    private fun deleteTriggerFromCache(triggerId: String) {
        // Captured before DATA_DELETED overwrites it. Coming from deleteTrigger it is
        // DELETING_DATA, so the status ends at UP_TO_DATE; if it was ERROR, the status stays
        // DATA_DELETED, so the next getAllTriggers still reloads.
        val priorStatusCode = triggersCacheStatus.value?.statusCode
        alertCache.deleteTrigger(triggerId)
        triggersCacheStatus.value = CacheStatus(CacheStatusCode.DATA_DELETED, null, triggerId)
        if (priorStatusCode != CacheStatusCode.ERROR) triggersCacheStatus.value = CacheStatus(CacheStatusCode.UP_TO_DATE)
    }

    private fun addNoticeToCache(alertNotice: AlertNotice) {
        alertCache.addNotice(alertNotice)
        // Emits DATA_UPDATED with the new notice's id, then UP_TO_DATE.
        noticesCacheStatus.value = CacheStatus(CacheStatusCode.DATA_UPDATED, null, alertNotice.noticeId)
        noticesCacheStatus.value = CacheStatus(CacheStatusCode.UP_TO_DATE)
    }

    fun getTriggersCacheStatus(): LiveData<CacheStatus> {
        return triggersCacheStatus
    }

    fun getNoticesCacheStatus(): LiveData<CacheStatus> {
        return noticesCacheStatus
    }

    fun markNoticeAsRead(alertNotice: AlertNotice) {
        noticesCacheStatus.value = CacheStatus(CacheStatusCode.UPDATING_DATA)
        alertDataService.markNoticeAsRead(alertNotice.noticeId, {
            // Marks the caller's own notice object as read before handing it to the cache.
            alertNotice.isRead = true
            alertCache.updateNotice(alertNotice)
            noticesCacheStatus.value = CacheStatus(CacheStatusCode.DATA_UPDATED, null, alertNotice.noticeId)
            noticesCacheStatus.value = CacheStatus(CacheStatusCode.UP_TO_DATE)
        }) { _: ErrorResponse? -> noticesCacheStatus.value = CacheStatus(CacheStatusCode.ERROR, null, alertNotice.noticeId) }
    }

    /**
     * A null list does nothing and leaves the status unchanged. A list with no unread notices
     * still sends a request, with an empty id list.
     */
    fun markNoticesRead(alertNotices: List<AlertNotice>?) {
        if (alertNotices != null) {
            // Only notices that are still unread are sent
            val noticeIds: List<String> = alertNotices.mapNotNull { notice: AlertNotice -> if (notice.isRead) null else notice.noticeId }
            noticesCacheStatus.value = CacheStatus(CacheStatusCode.UPDATING_DATA)
            alertDataService.markAllNoticesRead(noticeIds, {
                // If the cache holds no list yet, the callback returns early and the status stays
                // UPDATING_DATA.
                val allNotices = alertCache.allNotices.value ?: return@markAllNoticesRead
                // Changes the isRead flag on the notice objects held in the cached list itself.
                allNotices.forEach { notice -> if (noticeIds.contains(notice.noticeId) && !notice.isRead) notice.isRead = true }
                // When the size still matches the snapshot, the list is written back through
                // setAllNotices. Otherwise DATA_UPDATED lets getAllNotices pass its guard and
                // reload.
                if (alertCache.allNotices.value?.size == allNotices.size) {
                    alertCache.setAllNotices(allNotices, true)
                    noticesCacheStatus.value = CacheStatus(CacheStatusCode.DATA_UPDATED)
                    noticesCacheStatus.value = CacheStatus(CacheStatusCode.UP_TO_DATE)
                } else {
                    noticesCacheStatus.value = CacheStatus(CacheStatusCode.DATA_UPDATED)
                    getAllNotices()
                }
            }) { _: ErrorResponse? -> noticesCacheStatus.value = CacheStatus(CacheStatusCode.ERROR) }
        }
    }

    /**
     * UPDATING_DATA lets getAllTriggers fetch even from UP_TO_DATE. Notices are not reloaded here.
     */
    fun switchRegions() {
        triggersCacheStatus.value = CacheStatus(CacheStatusCode.UPDATING_DATA)
        getAllTriggers()
    }

    /**
     * Resetting both statuses to NOT_INITIALIZED lets the next getAll call fetch again. The intent
     * handler stays unregistered until refreshData runs.
     */
    fun cancelAllRequests() {
        alertDataService.cancelAllRequests()
        IntentManager.unregisterIntentHandlers(viewTag)
        triggersCacheStatus.value = CacheStatus(CacheStatusCode.NOT_INITIALIZED)
        noticesCacheStatus.value = CacheStatus(CacheStatusCode.NOT_INITIALIZED)
        alertCache.clear()
    }

    private fun handleNoticeCreated(intentUpdate: JSONObject?) {
        if (intentUpdate != null) {
            // optJSONObject returns null when "Intent" is absent, and the check below handles that.
            val jsonObject = intentUpdate.optJSONObject("Intent")
            if (jsonObject != null) {
                val gson = GsonBuilder()
                        .serializeNulls()
                        .create()
                // Parse or dispatch failures are logged and dropped; the service callbacks run
                // later, outside this try.
                try {
                    val noticeCreatedData = gson.fromJson(jsonObject.toString(), NoticeCreatedData::class.java)
                    // A missing key is logged as NONE, for example "NoticeCreated intent for
                    // n1-NONE".
                    VVLog.d(TAG, "NoticeCreated intent for " + (noticeCreatedData.noticeKey ?: "NONE") + '-' + (noticeCreatedData.triggerKey ?: "NONE"))
                    // The trigger that produced the notice is removed from the trigger cache.
                    noticeCreatedData.triggerKey?.let { deleteTriggerFromCache(it) }
                    if (noticeCreatedData.noticeKey != null) {
                        // A null notice or a failed request falls back to forceDataRefresh, as
                        // does an intent with no noticeKey.
                        alertDataService.getAlertNotice(noticeCreatedData.noticeKey,
                                { alertNotice -> if (alertNotice != null) addNoticeToCache(alertNotice) else forceDataRefresh() }
                        ) { forceDataRefresh() }
                    } else forceDataRefresh()
                } catch (e: Exception) {
                    VVLog.e(TAG, "Error getting value for IntentType : " + e.localizedMessage)
                }
            }
        }
    }

    /**
     * Setting UPDATING_DATA on both statuses makes both getAll guards pass even when the caches
     * were UP_TO_DATE.
     */
    private fun forceDataRefresh() {
        triggersCacheStatus.value = CacheStatus(CacheStatusCode.UPDATING_DATA)
        noticesCacheStatus.value = CacheStatus(CacheStatusCode.UPDATING_DATA)
        getAllTriggers()
        getAllNotices()
    }
}
