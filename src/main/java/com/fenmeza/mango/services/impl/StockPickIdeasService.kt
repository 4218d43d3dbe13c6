/*
 * Fetches stock pick ideas for the user's current region with an authorized GET. The top-level
 * JSON array is parsed into an array of StockPickIdeasResponse, and StockPickIdeasConverter turns
 * it into a list of sections for the caller. Failures reach the caller through
 * ResponseErrorListener, and the request is queued under the single tag registered with
 * BaseService.
 */
package com.fenmeza.mango.services.impl

import androidx.core.util.Pair
import com.android.volley.Request
import com.android.volley.Response
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.models.StockPickIdeasSection
import com.fenmeza.mango.network.GsonRequest
import com.fenmeza.mango.services.converters.StockPickIdeasConverter
import com.fenmeza.mango.services.listeners.ResponseErrorListener
import com.fenmeza.mango.services.models.response.StockPickIdeasResponse
import com.fenmeza.mango.services.support.Endpoints
import com.fenmeza.mango.utils.IdentityManager
import com.fenmeza.mango.utils.UserPreferences

class StockPickIdeasService(viewTag: Any) : BaseService(viewTag, listOf(TAG_GET_STOCK_PICK_IDEAS)) {

    /**
     * The region is read from UserPreferences on every call, so a changed region takes effect on
     * the next fetch.
     */
    fun getStockPicks(successListener: ISuccessListener<List<StockPickIdeasSection>>, errorListener: IErrorListener) {
        val params = mutableListOf(
                Pair(PARAM_REGION, UserPreferences.getInstance().currentRegion.name)
        )

        // The array class token is required because the endpoint returns a bare JSON array rather
        // than an object.
        val request = GsonRequest<Array<StockPickIdeasResponse>>(
                Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.STOCK_PICK_IDEAS, params),
                Array<StockPickIdeasResponse>::class.java,
                IdentityManager.getAuthorizationHeaders(),
                Response.Listener {
                    // The converter receives the whole parsed array in one step.
                    successListener.onSuccess(StockPickIdeasConverter.convertStockPickIdeasSections(it))
                },
                ResponseErrorListener(errorListener))

        addToRequestQueue(request, TAG_GET_STOCK_PICK_IDEAS, true)
    }

    companion object {
        private const val PARAM_REGION = "region"

        /**
         * The text of this tag names another service, but it is the value both registered with
         * BaseService and used by getStockPicks, so the two must stay identical.
         */
        private const val TAG_GET_STOCK_PICK_IDEAS = "MarketService:getStockPickIdeas"
    }
}
