/*
 * Wraps the alert endpoints as authorized Volley requests. Each public method builds a GsonRequest
 * with the headers from IdentityManager, a target class for the response body, and a listener that
 * converts that body through AlertConverter (or reports null) before passing it to the caller's
 * success listener. Failures reach the caller's error listener through ResponseErrorListener. The
 * bodies for creating or updating a trigger and for marking notices read are built as JSONObjects
 * by the two private helpers. Every request is queued through BaseService under this service's
 * view tag plus a per-operation tag.
 */
package com.fenmeza.mango.services.impl

import androidx.core.util.Pair
import com.android.volley.Request
import com.android.volley.Response.Listener
import com.google.gson.Gson
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.models.alerts.AlertTriggerSettingsData
import com.fenmeza.mango.models.AlertNotice
import com.fenmeza.mango.models.AlertTrigger
import com.fenmeza.mango.network.GsonRequest
import com.fenmeza.mango.services.converters.AlertConverter
import com.fenmeza.mango.services.listeners.ResponseErrorListener
import com.fenmeza.mango.services.models.response.AlertNoticeResponse
import com.fenmeza.mango.services.models.response.AlertTriggerResponse
import com.fenmeza.mango.services.models.response.VoidResponse
import com.fenmeza.mango.services.support.Endpoints
import com.fenmeza.mango.services.support.Endpoints.EndpointType
import com.fenmeza.mango.utils.IdentityManager
import com.fenmeza.mango.utils.UserPreferences
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The tag list handed to BaseService is what cancelAllRequests walks. A new operation therefore
 * needs its tag added here as well as used in its addToRequestQueue call.
 */
class AlertService(viewTag: Any) : BaseService(
    viewTag, listOf(
        TAG_GET_ALERT_TRIGGERS,
        TAG_GET_ALERT_NOTICES,
        TAG_CREATE_ALERT_TRIGGER,
        TAG_UPDATE_ALERT_TRIGGER,
        TAG_DELETE_ALERT_TRIGGER,
        TAG_GET_ALERT_NOTICE_BY_ID,
        TAG_MARK_NOTICE_AS_READ,
        TAG_MARK_ALL_NOTICES_AS_READ
    )
) {
    companion object {
        /**
         * Parameter names sent in the pairs passed to Endpoints.getUrl.
         */
        private const val PARAM_REGION = "region"
        private const val PARAM_TRIGGER_ID = "triggerId"
        /**
         * One tag per operation, passed with viewTag to RequestQueueSingleton when queuing and
         * when cancelling.
         */
        private const val TAG_GET_ALERT_TRIGGERS = "AlertService:getAlertTriggers"
        private const val TAG_GET_ALERT_NOTICES = "AlertService:getAlertNotices"
        private const val TAG_CREATE_ALERT_TRIGGER = "AlertService:createAlertTrigger"
        private const val TAG_UPDATE_ALERT_TRIGGER = "AlertService:updateAlertTrigger"
        private const val TAG_DELETE_ALERT_TRIGGER = "AlertService:deleteAlertTrigger"
        private const val TAG_GET_ALERT_NOTICE_BY_ID = "AlertService:getAlertNoticeById"
        private const val TAG_MARK_NOTICE_AS_READ = "AlertService:markNoticeAsRead"
        private const val TAG_MARK_ALL_NOTICES_AS_READ = "AlertService:markAllNoticesAsRead"
        private const val VALUE_REGION_UNKNOWN = "Unknown";
        /**
         * Keys of the JSON body built by getNoticeParameters.
         */
        private const val PUT_PARAM_NOTICE_ACTION = "NoticeAction";
        private const val PUT_PARAM_NOTICE_IDS = "NoticeIds";

    }

    fun getAlertTriggers(
        successListener: ISuccessListener<List<AlertTrigger>>,
        errorListener: IErrorListener
    ) {
        // The region name is read from UserPreferences on each call, so a change of current region
        // affects the next fetch but not requests already queued.
        val region = UserPreferences.getInstance().currentRegion.name
        val params = listOf<Pair<String, String?>>(Pair(PARAM_REGION, region))
        val request = GsonRequest(
            Request.Method.GET,
            Endpoints.getUrl(EndpointType.ALERT_TRIGGER, params),
            Array<AlertTriggerResponse>::class.java,
            IdentityManager.getAuthorizationHeaders(),
            Listener {
                successListener.onSuccess(AlertConverter.convertAlertTriggers(it))
            },
            ResponseErrorListener(errorListener)
        )
        // Passes true for shouldCancelPreviousRequest, while the create, update, delete and mark
        // operations use the two-argument overload, which passes false.
        addToRequestQueue(request, TAG_GET_ALERT_TRIGGERS, true)
    }

    fun getAlertNotices(
        successListener: ISuccessListener<List<AlertNotice>>,
        errorListener: IErrorListener
    ) {
        // Notices are always requested with the fixed VALUE_REGION_UNKNOWN, not the user's current
        // region.
        val region = VALUE_REGION_UNKNOWN
        val params = listOf<Pair<String, String?>>(Pair(PARAM_REGION, region))
        val request = GsonRequest(
            Request.Method.GET,
            Endpoints.getUrl(EndpointType.ALERT_NOTICE, params),
            Array<AlertNoticeResponse>::class.java,
            IdentityManager.getAuthorizationHeaders(),
            Listener {
                successListener.onSuccess(AlertConverter.convertAlertNotices(it))
            },
            ResponseErrorListener(errorListener)
        )
        addToRequestQueue(request, TAG_GET_ALERT_NOTICES, true)
    }

    fun createAlertTrigger(
        alertTriggerSettingsData: AlertTriggerSettingsData,
        successListener: ISuccessListener<AlertTrigger>,
        errorListener: IErrorListener
    ) {
        // Create and update send the same JSON body from getTriggerParameters to the same endpoint
        // type; only the HTTP method differs (POST here, PUT in updateAlertTrigger).
        val request = GsonRequest(
            Request.Method.POST,
            Endpoints.getUrl(EndpointType.ALERT_TRIGGER),
            AlertTriggerResponse::class.java,
            IdentityManager.getAuthorizationHeaders(),
            Listener {
                successListener.onSuccess(AlertConverter.convertAlertTrigger(it))
            },
            ResponseErrorListener(errorListener),
            getTriggerParameters(alertTriggerSettingsData)
        )
        addToRequestQueue(request, TAG_CREATE_ALERT_TRIGGER)
    }

    fun updateAlertTrigger(
        alertTriggerSettingsData: AlertTriggerSettingsData,
        successListener: ISuccessListener<AlertTrigger>,
        errorListener: IErrorListener
    ) {
        val request = GsonRequest(
            Request.Method.PUT,
            Endpoints.getUrl(EndpointType.ALERT_TRIGGER),
            AlertTriggerResponse::class.java,
            IdentityManager.getAuthorizationHeaders(),
            Listener {
                successListener.onSuccess(AlertConverter.convertAlertTrigger(it))
            },
            ResponseErrorListener(errorListener),
            getTriggerParameters(alertTriggerSettingsData)
        )
        addToRequestQueue(request, TAG_UPDATE_ALERT_TRIGGER)
    }

    /**
     * Serializes the settings with Gson, then re-parses that string into an org.json JSONObject,
     * which is the body type GsonRequest takes here. If parsing throws JSONException, the stack
     * trace is printed and the empty JSONObject created first is returned, so the caller still
     * gets an object rather than an exception.
     */
    private fun getTriggerParameters(alertTriggerSettingsData: AlertTriggerSettingsData): JSONObject {
        var parameters = JSONObject()
        try {
            val json = Gson().toJson(alertTriggerSettingsData)
            parameters = JSONObject(json)
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        return parameters
    }

    fun deleteTrigger(
        triggerId: String,
        successListener: ISuccessListener<Void?>,
        errorListener: IErrorListener
    ) {
        // The trigger id goes in as a named parameter pair. getAlertNoticeById and
        // markNoticeAsRead instead pass the notice id to Endpoints.getUrl as a plain argument.
        val params = listOf<Pair<String, String?>>(Pair(PARAM_TRIGGER_ID, triggerId))
        val request = GsonRequest(
            Request.Method.DELETE,
            Endpoints.getUrl(EndpointType.ALERT_TRIGGER, params),
            VoidResponse::class.java,
            IdentityManager.getAuthorizationHeaders(),
            Listener {
                // The VoidResponse body is ignored; success is reported with null, matching the
                // Void? listener type.
                successListener.onSuccess(null)
            },
            ResponseErrorListener(errorListener)
        )
        addToRequestQueue(request, TAG_DELETE_ALERT_TRIGGER)
    }

    fun getAlertNoticeById(
        noticeId: String,
        successListener: ISuccessListener<AlertNotice>,
        errorListener: IErrorListener
    ) {
        val request = GsonRequest(
            Request.Method.GET,
            Endpoints.getUrl(EndpointType.ALERT_NOTICE_BY_ID, noticeId),
            AlertNoticeResponse::class.java,
            IdentityManager.getAuthorizationHeaders(),
            Listener {
                successListener.onSuccess(AlertConverter.convertAlertNotice(it))
            },
            ResponseErrorListener(errorListener)
        )
        addToRequestQueue(request, TAG_GET_ALERT_NOTICE_BY_ID);
    }

    fun markNoticeAsRead(
        noticeId: String,
        successListener: ISuccessListener<Void?>,
        errorListener: IErrorListener
    ) {
        val request = GsonRequest(
            Request.Method.PUT,
            Endpoints.getUrl(EndpointType.ALERT_NOTICE_READ, noticeId),
            Void::class.java,
            IdentityManager.getAuthorizationHeaders(),
            Listener {
                successListener.onSuccess(null);
            },
            ResponseErrorListener(errorListener)
        );
        addToRequestQueue(request, TAG_MARK_NOTICE_AS_READ);
    }

    fun markAllNoticesRead(
        noticeIds: List<String>,
        successListener: ISuccessListener<Void?>,
        errorListener: IErrorListener
    ) {
        // Only the ids in noticeIds are sent, in the request body. An empty list still sends the
        // request, with an empty NoticeIds array.
        val request = GsonRequest(
            Request.Method.PUT,
            Endpoints.getUrl(EndpointType.ALERT_All_NOTICES_READ),
            Void::class.java,
            IdentityManager.getAuthorizationHeaders(),
            Listener {
                successListener.onSuccess(null);
            },
            ResponseErrorListener(errorListener),
            getNoticeParameters(noticeIds)
        );
        addToRequestQueue(request, TAG_MARK_ALL_NOTICES_AS_READ);
    }

    /**
     * For noticeIds ["a","b"] this builds {"NoticeAction":"MarkRead","NoticeIds":["a","b"]}, with
     * JSONArray keeping the list's order. If a put throws JSONException, the trace is printed and
     * whatever was already added is returned.
     */
    private fun getNoticeParameters(noticeIds: List<String>): JSONObject {
        val parameters = JSONObject()
        try {
            parameters.put(PUT_PARAM_NOTICE_ACTION, "MarkRead")
            parameters.put(PUT_PARAM_NOTICE_IDS, JSONArray(noticeIds))
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        return parameters
    }
}
