/*
 * Wraps the notification endpoints: registering the device push token, reading and writing
 * marketing settings, and reading and writing alert settings. Each public method builds one
 * authorized request, wraps the caller's error listener in ResponseErrorListener, and queues the
 * request under its own tag; all five tags are handed to BaseService at construction. Push token
 * and marketing calls use BaseMobileRequest with key/value pairs. The marketing calls go to a URL
 * built for the current region, and their success path also checks statusCode. Alert calls use
 * GsonRequest: a GET with a region pair, or a PUT with a JSON body. The region is read from
 * UserPreferences on every call.
 */
package com.fenmeza.mango.services.impl

import androidx.core.util.Pair
import com.android.volley.Request
import com.android.volley.Response
import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.R
import com.fenmeza.mango.constants.Constants
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.data.models.alerts.AlertNotificationSettingsData
import com.fenmeza.mango.data.models.alerts.MarketingNotificationSettingsData
import com.fenmeza.mango.network.GsonRequest
import com.fenmeza.mango.services.converters.NotificationSettingsConverter
import com.fenmeza.mango.services.listeners.ResponseErrorListener
import com.fenmeza.mango.services.models.request.BaseMobileRequest
import com.fenmeza.mango.services.models.response.AlertNotificationSettingsResponse
import com.fenmeza.mango.services.models.response.BaseMobileResponse
import com.fenmeza.mango.services.models.response.MarketingNotificationSettingsResponse
import com.fenmeza.mango.services.support.Endpoints
import com.fenmeza.mango.utils.IdentityManager
import com.fenmeza.mango.utils.UserPreferences
import org.json.JSONException
import org.json.JSONObject

class NotificationService(viewTag: Any) : BaseService(
        viewTag,
        listOf(
                TAG_SEND_PUSH_TOKEN,
                TAG_GET_MARKETING_NOTIFICATION_SETTINGS,
                TAG_SET_MARKETING_NOTIFICATION_SETTINGS,
                TAG_GET_ALERT_NOTIFICATION_SETTINGS,
                TAG_SET_ALERT_NOTIFICATION_SETTINGS
        )
) {

    /**
     * Posts the push token together with the app id taken from a string resource. The pairs travel
     * as params beside an empty JSON body.
     */
    fun sendPushToken(pushToken: String, successListener: ISuccessListener<Void?>, errorListener: IErrorListener) {
        val appId = ApplicationContextProvider.getInstance().context.getString(R.string.mobile_application_id)
        val params = listOf(
                Pair(PARAM_PUSH_TOKEN, pushToken),
                Pair(PARAM_APP_ID, appId)
        )
        val request = BaseMobileRequest(
                Request.Method.POST,
                Endpoints.getUrl(Endpoints.EndpointType.PUSH_NOTIFICATIONS),
                BaseMobileResponse::class.java,
                IdentityManager.getAuthorizationHeaders(),
                Response.Listener<BaseMobileResponse> {
                    // The parsed response is not inspected, so any response that Volley hands to
                    // this listener counts as success.
                    successListener.onSuccess(null)
                },
                ResponseErrorListener(errorListener),
                JSONObject(),
                params)

        addToRequestQueue(request, TAG_SEND_PUSH_TOKEN, true)
    }

    /**
     * Posts no pairs and reuses the same request builder as the setter, so reading gets the same
     * status check and error message as saving.
     */
    fun getMarketingNotificationSettings(successListener: ISuccessListener<MarketingNotificationSettingsData>, errorListener: IErrorListener) {
        val url = Endpoints.getUrl(Endpoints.EndpointType.GET_NOTIFICATION_SETTINGS, UserPreferences.getInstance().currentRegion)
        val request = getMarketingNotificationSettingsRequest(url, successListener, errorListener, listOf())
        addToRequestQueue(request, TAG_GET_MARKETING_NOTIFICATION_SETTINGS, true)
    }

    /**
     * Each flag is sent as the text "true" or "false". For example, general=true, watchlist=false,
     * stock=true gives MK="true", WL="false", ST="true", alongside the app id under AI.
     */
    fun setMarketingNotificationSettings(general: Boolean, watchlist: Boolean, stock: Boolean, successListener: ISuccessListener<MarketingNotificationSettingsData>, errorListener: IErrorListener) {
        val appId = ApplicationContextProvider.getInstance().context.getString(R.string.mobile_application_id)
        val params = listOf(
                Pair(PARAM_APP_ID, appId),
                Pair(PARAM_ALLOW_MARKETING, general.toString()),
                Pair(PARAM_ALLOW_WATCHLISTS, watchlist.toString()),
                Pair(PARAM_ALLOW_STOCK, stock.toString())
        )

        val url = Endpoints.getUrl(Endpoints.EndpointType.SET_NOTIFICATION_SETTINGS, UserPreferences.getInstance().currentRegion)
        val request = getMarketingNotificationSettingsRequest(url, successListener, errorListener, params)
        addToRequestQueue(request, TAG_SET_MARKETING_NOTIFICATION_SETTINGS, true)
    }

    /**
     * Shared by the marketing get and set calls. Success needs a non-null response with statusCode
     * 0, and the converted data then goes to the caller. A null response or any other code (for
     * example 1) calls errorListener with Constants.ERROR_CODE and the "error saving notification
     * preferences" string, even on a read. Network and HTTP failures go through
     * ResponseErrorListener instead.
     */
    private fun getMarketingNotificationSettingsRequest(url: String, successListener: ISuccessListener<MarketingNotificationSettingsData>, errorListener: IErrorListener, params: List<Pair<String, String>>): BaseMobileRequest<MarketingNotificationSettingsResponse> {
        return BaseMobileRequest(
                Request.Method.POST,
                url,
                MarketingNotificationSettingsResponse::class.java,
                IdentityManager.getAuthorizationHeaders(),
                Response.Listener { response: MarketingNotificationSettingsResponse? ->
                    if (response != null && response.statusCode == 0) {
                        val data = NotificationSettingsConverter.convertMarketingNotificationSettings(response)
                        successListener.onSuccess(data)
                    } else {
                        errorListener.onError(ErrorResponse(Constants.ERROR_CODE, ApplicationContextProvider.getInstance().context.getString(R.string.error_saving_notification_preferences)))
                    }
                },
                ResponseErrorListener(errorListener),
                JSONObject(),
                params
        )
    }

    /**
     * Sends the region's name as the "region" pair to Endpoints.getUrl. The response, possibly
     * null, goes straight to the converter with no status check.
     */
    fun getAlertNotificationSettings(successListener: ISuccessListener<AlertNotificationSettingsData>, errorListener: IErrorListener) {
        val params = listOf(
                Pair(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name)
        )

        val request = GsonRequest(
                Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.ALERT_NOTIFICATION_SETTINGS, params),
                AlertNotificationSettingsResponse::class.java,
                IdentityManager.getAuthorizationHeaders(),
                successListener = Response.Listener { response: AlertNotificationSettingsResponse? ->
                    successListener.onSuccess(NotificationSettingsConverter.convertAlertNotificationSettings(response))
                },
                errorListener = ResponseErrorListener(errorListener)
        )

        addToRequestQueue(request, TAG_GET_ALERT_NOTIFICATION_SETTINGS, true)
    }

    /**
     * Parameter names differ from the body keys: recommendation becomes RoboTraderEnabled and
     * stockCross becomes CustomStockEnabled. All five are Booleans passed by position, so
     * reordering the arguments to getSettingsParameters would silently swap flags.
     */
    fun setAlertNotificationSettings(recommendation: Boolean,
                                     stockCross: Boolean,
                                     tradeNOW: Boolean,
                                     portfolio: Boolean,
                                     watchdog: Boolean,
                                     successListener: ISuccessListener<Void?>,
                                     errorListener: IErrorListener) {
        val request = GsonRequest(
                Request.Method.PUT,
                Endpoints.getUrl(Endpoints.EndpointType.ALERT_NOTIFICATION_SETTINGS),
                AlertNotificationSettingsResponse::class.java,
                IdentityManager.getAuthorizationHeaders(),
                successListener = Response.Listener<AlertNotificationSettingsResponse> {
                    // The parsed response is dropped, and the caller receives null.
                    successListener.onSuccess(null)
                },
                errorListener = ResponseErrorListener(errorListener),
                requestBody = getSettingsParameters(recommendation, stockCross, tradeNOW, portfolio, watchdog)
        )

        addToRequestQueue(request, TAG_SET_ALERT_NOTIFICATION_SETTINGS, true)
    }

    /**
     * Produces the PUT body. Its region key is "Region" with a capital R, while the GET request
     * uses "region".
     */
    private fun getSettingsParameters(roboTraderEnabled: Boolean,
                                      customStockEnabled: Boolean,
                                      tradeNowEnabled: Boolean,
                                      portfolioEnabled: Boolean,
                                      watchDogEnabled: Boolean): JSONObject {
        val obj = JSONObject()

        try {
            // Puts the currentRegion value itself, while the GET paths in this document send
            // currentRegion.name.
            obj.put(PARAM_REGION_CODE, UserPreferences.getInstance().currentRegion)
            obj.put(PARAM_CUSTOM_STOCK_ENABLED, customStockEnabled)
            obj.put(PARAM_ROBOTRADER_ENABLED, roboTraderEnabled)
            obj.put(PARAM_WATCHDOG_ENABLED, watchDogEnabled)
            obj.put(PARAM_TRADENOW_ENABLED, tradeNowEnabled)
            obj.put(PARAM_PORTFOLIO_ENABLED, portfolioEnabled)
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }

        return obj
    }

    /**
     * The PascalCase keys belong to the alert settings JSON body. The short codes are
     * BaseMobileRequest pairs. Each TAG is used by exactly one public method and must also stay in
     * the list given to BaseService.
     */
    companion object {
        private const val PARAM_REGION_CODE = "Region"
        private const val PARAM_CUSTOM_STOCK_ENABLED = "CustomStockEnabled"
        private const val PARAM_ROBOTRADER_ENABLED = "RoboTraderEnabled"
        private const val PARAM_WATCHDOG_ENABLED = "WatchDogEnabled"
        private const val PARAM_TRADENOW_ENABLED = "TradeNowEnabled"
        private const val PARAM_PORTFOLIO_ENABLED = "PortfolioEnabled"

        private const val PARAM_REGION = "region"
        private const val PARAM_APP_ID = "AI"
        private const val PARAM_PUSH_TOKEN = "PT"
        private const val PARAM_ALLOW_MARKETING = "MK"
        private const val PARAM_ALLOW_WATCHLISTS = "WL"
        private const val PARAM_ALLOW_STOCK = "ST"

        private const val TAG_SEND_PUSH_TOKEN = "NotificationService:sendPushToken"
        private const val TAG_GET_MARKETING_NOTIFICATION_SETTINGS = "NotificationService:getMarketingNotificationSettings"
        private const val TAG_SET_MARKETING_NOTIFICATION_SETTINGS = "NotificationService:setMarketingNotificationSettings"
        private const val TAG_GET_ALERT_NOTIFICATION_SETTINGS = "NotificationService:getAlertNotificationSettings"
        private const val TAG_SET_ALERT_NOTIFICATION_SETTINGS = "NotificationService:setAlertNotificationSettings"
    }
}
