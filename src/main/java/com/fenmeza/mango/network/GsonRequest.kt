package com.fenmeza.mango.network

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.fenmeza.mango.utils.VVLog
import java.nio.charset.Charset

/**
 * Volley request whose response body is parsed by Gson into T; an empty body gives null. The
 * request body, when given, is a JSONObject or JSONArray sent as JSON. Errors reach errorListener.
 */
open class GsonRequest<T> @JvmOverloads constructor(
    method: Int,
    url: String,
    private val clazz: Class<out T>,
    private val headers: Map<String, String>?,
    private val successListener: Response.Listener<T>,
    errorListener: Response.ErrorListener?,
    private val requestBody: Any? = null
) : Request<T>(method, url, errorListener), RequestWithId {

    override var requestId = 0

    constructor(
        method: Int,
        url: String,
        clazz: Class<out T>,
        headers: Map<String, String>?,
        successListener: Response.Listener<T>,
        errorListener: Response.ErrorListener?,
        timeoutMs: Int,
        maxRetries: Int,
        backoffMultiplier: Float
    ) : this(method, url, clazz, headers, successListener, errorListener) {
        retryPolicy = DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier)
    }

    /**
     * Line breaks are dropped from header values: an encoder's wrapped Base64 would otherwise make
     * the connection refuse the header.
     */
    override fun getHeaders(): Map<String, String> {
        return headers?.mapValues { it.value.replace("\r", "").replace("\n", "") } ?: super.getHeaders()
    }

    override fun getBodyContentType(): String = "application/json; charset=utf-8"

    override fun getBody(): ByteArray? = requestBody?.toString()?.toByteArray(Charsets.UTF_8)

    override fun parseNetworkResponse(response: NetworkResponse): Response<T> {
        VVLog.i("RQ", getNetworkResponseString(response, method))
        return try {
            val json = String(response.data ?: ByteArray(0), Charset.forName(HttpHeaderParser.parseCharset(response.headers, "utf-8")))
            val result: T? = if (json.isBlank()) null else Gson().fromJson(json, clazz)
            Response.success<T>(result, HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: Exception) {
            Response.error(ParseError(e))
        }
    }

    override fun deliverResponse(response: T) {
        successListener.onResponse(response)
    }
}
