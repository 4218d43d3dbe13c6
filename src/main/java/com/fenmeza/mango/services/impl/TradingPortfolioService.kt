/*
 * Sends authenticated Volley requests that list, read, chart, create, rename and delete a user's
 * portfolios, and reads portfolio settings. Each public method builds query pairs or a JSON body,
 * wraps them in a GsonRequest that carries IdentityManager's authorization headers, and queues it
 * through BaseService.addToRequestQueue under its own tag. The constructor passes the full tag
 * list to BaseService. Parsed responses go through the converter objects before they reach the
 * ISuccessListener. Network failures go to the caller's IErrorListener through
 * ResponseErrorListener. The region and extended-hours values are read from the preference
 * singletons each time a request is built, not cached by this service.
 */
package com.fenmeza.mango.services.impl

import androidx.core.util.Pair

import com.android.volley.Request
import com.android.volley.Response
import com.fenmeza.mango.constants.Constants
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.data.models.PortfolioChartDataResponse
import com.fenmeza.mango.models.Portfolio
import com.fenmeza.mango.models.PortfolioDetail
import com.fenmeza.mango.models.PortfolioSettings
import com.fenmeza.mango.models.Region
import com.fenmeza.mango.network.GsonRequest
import com.fenmeza.mango.services.converters.PortfolioChartConverter
import com.fenmeza.mango.services.converters.PortfolioDetailConverter
import com.fenmeza.mango.services.converters.PortfoliosConverter
import com.fenmeza.mango.services.listeners.ResponseErrorListener
import com.fenmeza.mango.services.models.response.PortfolioChartResponse
import com.fenmeza.mango.services.models.response.PortfolioDetailResponse
import com.fenmeza.mango.services.models.response.PortfolioDetailSettingsResponse
import com.fenmeza.mango.services.models.response.PortfolioResponse
import com.fenmeza.mango.services.models.response.VoidResponse
import com.fenmeza.mango.services.support.Endpoints
import com.fenmeza.mango.ui.chart.PortfolioChartType
import com.fenmeza.mango.utils.AppPreferences
import com.fenmeza.mango.utils.IdentityManager
import com.fenmeza.mango.utils.UserPreferences

import java.math.BigDecimal

import org.json.JSONException
import org.json.JSONObject

/**
 * Service implementation to retrieve portfolio data
 */
class TradingPortfolioService(viewTag: Any) : BaseService(viewTag, listOf(TAG_GET_PORTFOLIOS, TAG_CREATE_PORTFOLIO, TAG_UPDATE_PORTFOLIO, TAG_DELETE_PORTFOLIO, TAG_GET_PORTFOLIO_DETAIL, TAG_GET_PORTFOLIO_CHART, TAG_GET_PORTFOLIO_SETTINGS, TAG_GET_PORTFOLIO_DETAIL_SETTINGS)) {

    /**
     * Retrieve the current set of portfolios for this user
     * @param successListener A listener to handle response data
     * @param errorListener   A listener that handles errors
     */
    fun getPortfolios(portfolioTag: String, successListener: ISuccessListener<List<Portfolio>>, errorListener: IErrorListener) {
        // The region is read when the request is built, so switching regions between two calls
        // changes the query. The "Tags" key passes the caller's portfolioTag through unchanged as
        // a filter.
        val getParams: MutableList<Pair<String, String>> = ArrayList()
        getParams.add(Pair(POST_PARAM_REGION, UserPreferences.getInstance().currentRegion.name))
        getParams.add(Pair("Tags", portfolioTag))

        // PORTFOLIOS
        val portfoliosRequest = GsonRequest<Array<PortfolioResponse>>(Request.Method.GET, Endpoints.getUrl(Endpoints.EndpointType.PORTFOLIOS, getParams), Array<PortfolioResponse>::class.java, IdentityManager.getAuthorizationHeaders(), Response.Listener { response ->
            if (null != response) {
                // Each PortfolioResponse in the array is converted into the domain Portfolio list
                // that the caller receives.
                successListener.onSuccess(PortfoliosConverter.convertPortfolios(response))
            } else {
                // A null body counts as "no portfolios" and yields an empty list, not an error;
                // detail and chart requests report an error in this case.
                successListener.onSuccess(emptyList())
            }
        }, ResponseErrorListener(errorListener))
        // The read requests pass true as the third queue argument, while create, update and delete
        // use the two-argument form.
        addToRequestQueue(portfoliosRequest, TAG_GET_PORTFOLIOS, true)
    }

    /**
     * Retrieve details for this portfolio
     * @param portfolioId      The serve id of the portfolio to retrieve details for
     * @param successListener  A listener to handle any response data
     * @param errorListener    A listener to handle errors
     */
    fun getPortfolioDetail(portfolioId: String, successListener: ISuccessListener<PortfolioDetail>, errorListener: IErrorListener) {
        val getParams: MutableList<Pair<String, String>> = ArrayList()
        // Boolean.toString makes the query value the literal "true" or "false", taken from the
        // current AppPreferences setting.
        getParams.add(Pair(GET_USE_EXTENDED_HOURS, AppPreferences.getInstance().useExtendedHours().toString()))
        val portfoliosRequest = GsonRequest<PortfolioDetailResponse>(Request.Method.GET, Endpoints.getUrl(Endpoints.EndpointType.PORTFOLIO_ID, portfolioId, getParams), PortfolioDetailResponse::class.java, IdentityManager.getAuthorizationHeaders(), Response.Listener { portfolioDetailResponse ->
            // Convert response to PortfoliosDetail
            if (null != portfolioDetailResponse) {
                // The service's viewTag is passed to the converter along with the response.
                successListener.onSuccess(PortfolioDetailConverter.convertPortfolioDetail(viewTag, portfolioDetailResponse))
            } else {
                // A null parsed body goes to the error listener with the shared
                // Constants.ERROR_CODE and a fixed message; success is not called.
                errorListener.onError(ErrorResponse(Constants.ERROR_CODE, "There was an error retrieving portfolio details"))
            }
        }, ResponseErrorListener(errorListener))
        addToRequestQueue(portfoliosRequest, TAG_GET_PORTFOLIO_DETAIL, true)
    }

    /**
     * Passing a null id makes getPortfolioDetailSettings use the region-wide PORTFOLIO_SETTINGS
     * endpoint and the TAG_GET_PORTFOLIO_SETTINGS tag.
     */
    fun getPortfolioSettings(successListener: ISuccessListener<PortfolioSettings>, errorListener: IErrorListener) {
        getPortfolioDetailSettings(null, successListener, errorListener)
    }

    /**
     * Retrieve settings for this portfolioId
     * @param portfolioId      The server id of the portfolio to retrieve details for
     * @param successListener  A listener to handle any response data
     * @param errorListener    A listener to handle errors
     */
    fun getPortfolioDetailSettings(portfolioId: String?, successListener: ISuccessListener<PortfolioSettings>, errorListener: IErrorListener) {
        // These region pairs are only used when portfolioId is null; the per-portfolio URL is
        // built from the id alone.
        val getParams: MutableList<Pair<String, String>> = ArrayList()
        getParams.add(Pair(POST_PARAM_REGION, UserPreferences.getInstance().currentRegion.name))
        // The response goes straight to convertPortfolioDetailSettings with no null branch, unlike
        // getPortfolioDetail.
        val portfoliosRequest = GsonRequest<PortfolioDetailSettingsResponse>(Request.Method.GET, if (portfolioId != null) Endpoints.getUrl(Endpoints.EndpointType.PORTFOLIO_DETAIL_SETTINGS, portfolioId) else Endpoints.getUrl(Endpoints.EndpointType.PORTFOLIO_SETTINGS, getParams), PortfolioDetailSettingsResponse::class.java, IdentityManager.getAuthorizationHeaders(), Response.Listener { portfolioSettingsResponse -> successListener.onSuccess(PortfolioDetailConverter.convertPortfolioDetailSettings(portfolioSettingsResponse)) }, ResponseErrorListener(errorListener))
        // The tag follows the same null test as the URL, so account-wide and per-portfolio
        // settings requests are queued under different tags.
        addToRequestQueue(portfoliosRequest, if (portfolioId != null) TAG_GET_PORTFOLIO_DETAIL_SETTINGS else TAG_GET_PORTFOLIO_SETTINGS, true)
    }

    /**
     * The POST body uses the region current at call time. A null response reaches the success
     * listener as null rather than as an error. The error listener is nullable and is handed to
     * ResponseErrorListener as given.
     */
    fun createPortfolio(name: String, description: String, investment: BigDecimal, successListener: ISuccessListener<Portfolio>, errorListener: IErrorListener?) {
        val createRequest = GsonRequest<PortfolioResponse?>(Request.Method.POST, Endpoints.getUrl(Endpoints.EndpointType.PORTFOLIO_CREATE), PortfolioResponse::class.java, IdentityManager.getAuthorizationHeaders(), Response.Listener { response -> successListener.onSuccess(if (null == response) null else PortfoliosConverter.convertPortfolio(response)) }, ResponseErrorListener(errorListener), getCreatePortfolioParameters(UserPreferences.getInstance().currentRegion, name, description, investment))
        addToRequestQueue(createRequest, TAG_CREATE_PORTFOLIO)
    }

    fun updatePortfolio(portfolioId: String, portfolioName: String, successListener: ISuccessListener<Portfolio>, errorListener: IErrorListener?) {
        // The rename uses PUT on the same PORTFOLIO_ID URL that detail and delete use; only the
        // HTTP method and the body differ.
        val updateRequest = GsonRequest<PortfolioResponse?>(Request.Method.PUT, Endpoints.getUrl(Endpoints.EndpointType.PORTFOLIO_ID, portfolioId), PortfolioResponse::class.java, IdentityManager.getAuthorizationHeaders(), Response.Listener { response ->
            if (null != response) {
                // A null body produces an error only when an error listener was supplied; with a
                // null listener, neither callback runs.
                successListener.onSuccess(PortfoliosConverter.convertPortfolio(response))
            } else errorListener?.onError(ErrorResponse(Constants.ERROR_CODE, "There was an error updating your portfolio"))
        }, ResponseErrorListener(errorListener), getUpdatePortfolioParameters(portfolioName))
        addToRequestQueue(updateRequest, TAG_UPDATE_PORTFOLIO)
    }

    /**
     * Delete a given portfolio
     */
    fun deletePortfolio(portfolioId: String, successListener: ISuccessListener<Void?>, errorListener: IErrorListener) {
        // The parsed VoidResponse is ignored, and success always receives null once the request
        // completes.
        val deleteRequest = GsonRequest<VoidResponse?>(Request.Method.DELETE, Endpoints.getUrl(Endpoints.EndpointType.PORTFOLIO_ID, portfolioId), VoidResponse::class.java, IdentityManager.getAuthorizationHeaders(), Response.Listener<VoidResponse?> { response -> successListener.onSuccess(null) }, ResponseErrorListener(errorListener))
        addToRequestQueue(deleteRequest, TAG_DELETE_PORTFOLIO)
    }

    /**
     * Create JSONObject used in http call
     * @param region        The region being added
     * @param name          The name of the portfolio
     * @param description   The description of the portfolio
     * @param investment    The initial investment in the portfolio
     */
    private fun getCreatePortfolioParameters(region: Region, name: String, description: String, investment: BigDecimal): JSONObject {
        // A JSONException is printed and swallowed, so the object is returned holding only the
        // keys put before the failure. For example, name "Growth" and investment 1000 produce
        // Region, Name, Description and Investment keys, with Investment stored as a number rather
        // than a string.
        val postParams = JSONObject()
        try {
            // Region is sent by its enum name, the same form the GET requests use for their Region
            // query pair.
            postParams.put(POST_PARAM_REGION, region.name)
            postParams.put(POST_PARAM_NAME, name)
            postParams.put(POST_PARAM_DESCRIPTION, description)
            postParams.put(POST_INVESTMENT, investment)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return postParams
    }

    /**
     * Create parameters for updating a portfolio
     * @param name The name of the portfolio
     */
    private fun getUpdatePortfolioParameters(name: String): JSONObject {
        // Like the create body, this returns a partly filled object if a put throws.
        val postParams = JSONObject()
        try {
            postParams.put(POST_PARAM_NAME, name)
            // Every update sends an empty Description along with the new name, because the method
            // takes no description argument.
            postParams.put(POST_PARAM_DESCRIPTION, "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return postParams
    }

    /**
     * Retrieve set of chart data for the given portfolio and time period
     */
    fun getPortfolioChartData(portfolioId: String, portfolioChartType: PortfolioChartType, successListener: ISuccessListener<PortfolioChartDataResponse>, errorListener: IErrorListener) {
        // The chart range goes in the query string; the portfolio id goes into the
        // PORTFOLIO_GET_CHART path.
        val getParams: MutableList<Pair<String, String>> = ArrayList()
        // The query value is the enum constant's name exactly as declared in PortfolioChartType.
        getParams.add(Pair(GET_PARAM_CHART_RANGE, portfolioChartType.name))

        val chartDataRequest = GsonRequest<PortfolioChartResponse>(Request.Method.GET, Endpoints.getUrl(Endpoints.EndpointType.PORTFOLIO_GET_CHART, portfolioId, getParams), PortfolioChartResponse::class.java, IdentityManager.getAuthorizationHeaders(), Response.Listener { chartDataResponse ->
            // Convert response to PortfolioChartData
            if (null != chartDataResponse) {
                // The parsed chart response is converted into the PortfolioChartDataResponse shape
                // that the success listener expects.
                successListener.onSuccess(PortfolioChartConverter.convertPortfolioChart(chartDataResponse))
            } else {
                // A null parsed body is reported through the error listener with
                // Constants.ERROR_CODE; success is not called.
                errorListener.onError(ErrorResponse(Constants.ERROR_CODE, "There was an error retrieving portfolio chart data"))
            }
        }, ResponseErrorListener(errorListener))
        addToRequestQueue(chartDataRequest, TAG_GET_PORTFOLIO_CHART, true)
    }

    /**
     * Each tag names one operation. Settings use two tags, picked by whether a portfolio id is
     * given. All eight tags are listed in the constructor's call to BaseService.
     */
    companion object {
        //Tags
        private const val TAG_GET_PORTFOLIOS = "TradingPortfolioService:getPortfolios"
        private const val TAG_GET_PORTFOLIO_DETAIL = "TradingPortfolioService:getPortfolioDetail"
        private const val TAG_GET_PORTFOLIO_SETTINGS = "TradingPortfolioService:getPortfolioSettings"
        private const val TAG_GET_PORTFOLIO_DETAIL_SETTINGS = "TradingPortfolioService:getPortfolioDetailSettings"
        private const val TAG_CREATE_PORTFOLIO = "TradingPortfolioService:createPortfolio"
        private const val TAG_UPDATE_PORTFOLIO = "TradingPortfolioService:updatePortfolio"
        private const val TAG_DELETE_PORTFOLIO = "TradingPortfolioService:deletePortfolio"
        private const val TAG_GET_PORTFOLIO_CHART = "TradingPortfolioService:getPortfolioChart"

        // GET Parameters
        private const val GET_PARAM_CHART_RANGE = "PortfolioChartRange"
        /**
         * This key has the same text as the literal "Tags" that getPortfolios puts in its query.
         */
        private const val GET_PARAM_TAGS = "Tags"
        /**
         * This is the query key for the boolean string that getPortfolioDetail sends.
         */
        private const val GET_USE_EXTENDED_HOURS = "useExtendedHours"

        // POST parameters
        private const val POST_PARAM_NAME = "Name"
        /**
         * Both create and update bodies always include this key, and update always sends it empty.
         */
        private const val POST_PARAM_DESCRIPTION = "Description"
        private const val POST_PARAM_REGION = "Region"
        private const val POST_INVESTMENT = "Investment"
    }
}
