/*
 * Sends a one-way POST recording that a push notification was opened, with the message id and push
 * token in a JSON body and the user's authorization headers. Both listeners do nothing, so the
 * caller never learns whether the call succeeded.
 */
package com.fenmeza.mango.services.impl

import com.android.volley.Request
import com.android.volley.Response
import com.fenmeza.mango.services.models.request.BaseMobileRequest
import com.fenmeza.mango.services.support.Endpoints
import com.fenmeza.mango.utils.IdentityManager
import org.json.JSONException
import org.json.JSONObject

class NotificationSelectedService(viewTag: Any) : BaseService(viewTag, listOf(TAG_LOG_NOTIFICATION_SELECTED)) {

    /**
     * Returns at once and reports nothing back, because the result is discarded.
     */
    fun logNotificationClicked(messageId: String, pushToken: String) {
        val request = BaseMobileRequest(
                Request.Method.POST,
                Endpoints.getUrl(Endpoints.EndpointType.NOTIFICATION_SELECTED),
                Void::class.java,
                IdentityManager.getAuthorizationHeaders(),
                Response.Listener { /* no-op */ },
                Response.ErrorListener { /* no-op */ },
                getParameters(messageId, pushToken)
        )
        // Queued under the same tag that was passed to the BaseService constructor.
        addToRequestQueue(request, TAG_LOG_NOTIFICATION_SELECTED, true)
    }

    /**
     * Builds a body such as {"MID": "m1", "PT": "t1"}. If a put throws JSONException, the trace is
     * printed and the object is returned with whatever keys were already added.
     */
    private fun getParameters(messageId: String, pushToken: String): JSONObject {
        val obj = JSONObject()

        try {
            obj.put(PARAM_MESSAGE_ID, messageId)
            obj.put(PARAM_PUSH_TOKEN, pushToken)
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }

        return obj
    }

    companion object {
        private const val PARAM_MESSAGE_ID = "MID"
        private const val PARAM_PUSH_TOKEN = "PT"

        private const val TAG_LOG_NOTIFICATION_SELECTED = "NotificationSelectedService:logNotificationClicked"
    }
}
