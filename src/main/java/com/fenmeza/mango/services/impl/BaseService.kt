/*
 * Lets a service queue Volley requests through the shared RequestQueueSingleton under its viewTag
 * plus a per-operation tag, and cancel them by those same pairs. The tag list given at
 * construction decides what cancelAllRequests reaches.
 */
package com.fenmeza.mango.services.impl

import com.android.volley.Request
import com.fenmeza.mango.network.RequestQueueSingleton

open class BaseService(val viewTag: Any, private val requestTags: List<String>) {
    fun <T> addToRequestQueue(req: Request<T>, requestTag: String) {
        RequestQueueSingleton.getInstance().addToRequestQueue(req, viewTag, requestTag, false)
    }

    fun <T> addToRequestQueue(
        req: Request<T>,
        requestTag: String,
        shouldCancelPreviousRequest: Boolean
    ) {
        RequestQueueSingleton.getInstance().addToRequestQueue(req, viewTag, requestTag, shouldCancelPreviousRequest)
    }

    fun cancelAllRequests() {
        for (requestTag in requestTags) {
            RequestQueueSingleton.getInstance().cancelAllRequests(viewTag, requestTag)
        }
    }
}
