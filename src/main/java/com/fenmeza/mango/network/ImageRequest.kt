/*
 * Volley image request that logs each parsed response under tag "RQ" with the request's id,
 * method, network time and status code. It then leaves decoding, scaling and error handling to the
 * base class unchanged.
 */
package com.fenmeza.mango.network

import android.graphics.Bitmap
import android.widget.ImageView

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.fenmeza.mango.utils.VVLog

open class ImageRequest(
    url: String,
    listener: Response.Listener<Bitmap>,
    maxWidth: Int,
    maxHeight: Int,
    scaleType: ImageView.ScaleType,
    decodeConfig: Bitmap.Config?,
    errorListener: Response.ErrorListener
) : com.android.volley.toolbox.ImageRequest(
    url,
    listener,
    maxWidth,
    maxHeight,
    scaleType,
    decodeConfig,
    errorListener
),
    RequestWithId {
    /**
     * Defaults to 0 until set, so requests that were never given an id all log as 0.
     */
    override var requestId = 0

    override fun parseNetworkResponse(response: NetworkResponse): Response<Bitmap> {
        VVLog.i(
            "RQ",
            getNetworkResponseString(response, method)
        )
        return super.parseNetworkResponse(response)
    }

}
