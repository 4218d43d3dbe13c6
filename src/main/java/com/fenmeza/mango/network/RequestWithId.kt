/*
 * Id contract for Volley requests. Its default method builds one log line from the id, the method
 * name, the network time and the status code.
 */
package com.fenmeza.mango.network

import com.android.volley.NetworkResponse

interface RequestWithId {

    var requestId: Int

    fun getNetworkResponseString(response: NetworkResponse, method: Int): String {
        return requestId.toString() + " " + RequestQueueSingleton.getRequestMethod(method) + ": " + response.networkTimeMs + "ms " + response.statusCode
    }

}
