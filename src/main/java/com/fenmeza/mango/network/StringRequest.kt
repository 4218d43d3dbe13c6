/*
 * Volley string request that logs the id, method, timing and status under "RQ" through
 * RequestWithId. The base class then decodes the body and passes it to the listener.
 */
package com.fenmeza.mango.network

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.fenmeza.mango.utils.VVLog

class StringRequest(
    url: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener?
) :
    com.android.volley.toolbox.StringRequest(url, listener, errorListener), RequestWithId {
    /**
     * Defaults to 0. The setter only stores the value, so assigning an id has no other effect.
     */
    override var requestId = 0
        set(value) {
            field = value
        }

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        VVLog.i(
            "RQ",
            getNetworkResponseString(response, method)
        )
        return super.parseNetworkResponse(response)
    }

}
