/*
 * Reads and writes the user's order ticket settings over authorized requests. The two reads,
 * current and default, differ only in endpoint type and share one request builder that converts
 * the reply with TradingSettingsConverter. The write sends the settings as a JSON body by PUT to
 * the same endpoint type as the current-settings read. Every call adds the current region as a
 * query pair and queues its request under its own tag, which the constructor registers with the
 * base class.
 */
package com.fenmeza.mango.services.impl;

import androidx.core.util.Pair;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.trading.TradingOrderTicketSettings;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.TradingSettingsConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.TradingOrderTicketSettingsResponse;
import com.fenmeza.mango.services.models.response.VoidResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service responsible for communicating with trading providers backend
 * for managing the trading settings
 *
 */
public class TradingSettingsService extends BaseService {

    private static final String PARAM_REGION = "region";

    private static final String TAG_GET_ORDER_TICKET_SETTINGS = "TradingSettingsService::getOrderTicketSettings";
    private static final String TAG_GET_DEFAULT_ORDER_TICKET_SETTINGS = "TradingSettingsService::getDefaultOrderTicketSettings";
    private static final String TAG_SET_ORDER_TICKET_SETTINGS = "TradingSettingsService::setOrderTicketSettings";

    public TradingSettingsService(Object tag) {
        super(tag, Arrays.asList(TAG_GET_ORDER_TICKET_SETTINGS, TAG_GET_DEFAULT_ORDER_TICKET_SETTINGS,
                TAG_SET_ORDER_TICKET_SETTINGS));
    }

    /**
     * Fetch order ticket settings for the user
     * @param successListener       invoked when the call was successful
     * @param errorListener         invoked when the call failed
     */
    public void getOrderTicketSettings(ISuccessListener<TradingOrderTicketSettings> successListener, IErrorListener errorListener) {

        List<Pair<String, String>> params = new ArrayList<>();
        // The region is read from the preferences singleton on every call, so a region change
        // applies to the next request.
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // Uses TRADING_ORDER_TICKET_SETTINGS, the same endpoint type that setOrderTicketSettings
        // writes to by PUT.
        GsonRequest<?> request = getOrderTicketSettingsRequest(
                Endpoints.getUrl(
                        Endpoints.EndpointType.TRADING_ORDER_TICKET_SETTINGS,
                        params),
                successListener, errorListener);

        addToRequestQueue(request, TAG_GET_ORDER_TICKET_SETTINGS, true);
    }

    /**
     * Fetch default order ticket settings for the user
     * @param successListener       invoked when the call was successful
     * @param errorListener         invoked when the call failed
     */
    public void getDefaultOrderTicketSettings(ISuccessListener<TradingOrderTicketSettings> successListener, IErrorListener errorListener) {

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // Only the endpoint type differs from getOrderTicketSettings; building the request and
        // handling the response are identical.
        GsonRequest<?> request = getOrderTicketSettingsRequest(
                Endpoints.getUrl(
                        Endpoints.EndpointType.TRADING_ORDER_TICKET_DEFAULT_SETTINGS,
                        params),
                successListener, errorListener);

        addToRequestQueue(request, TAG_GET_DEFAULT_ORDER_TICKET_SETTINGS, true);
    }

    /**
     * Both reads use this builder: a GET with authorization headers that parses a single
     * TradingOrderTicketSettingsResponse and passes the converted model to the success listener.
     * Errors are wrapped in ResponseErrorListener so they reach the caller's error listener.
     */
    private GsonRequest<TradingOrderTicketSettingsResponse> getOrderTicketSettingsRequest(String url,
                                                                                          ISuccessListener<TradingOrderTicketSettings> successListener, IErrorListener errorListener) {

        return new GsonRequest<>(Request.Method.GET,
                url,
                TradingOrderTicketSettingsResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> {
                    successListener.onSuccess(
                            TradingSettingsConverter.convertTradingSettings(response));
                },
                new ResponseErrorListener(errorListener));
    }

    /**
     * Set the order ticket settings for the current user
     * @param orderTicketSettings   TradingOrderTicketSettings object which holds the order ticket setting parameters
     * @param successListener       invoked when the call was successful
     * @param errorListener         invoked when the call failed
     */
    public void setOrderTicketSettings(TradingOrderTicketSettings orderTicketSettings,
                                       ISuccessListener<Void> successListener, IErrorListener errorListener) {

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // The reply is parsed as VoidResponse and then discarded, so the success listener receives
        // null rather than the saved settings.
        GsonRequest<?> request = new GsonRequest<>(Request.Method.PUT,
                Endpoints.getUrl(Endpoints.EndpointType.TRADING_ORDER_TICKET_SETTINGS, params),
                VoidResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(null),
                new ResponseErrorListener(errorListener),
                getParameters(orderTicketSettings));

        addToRequestQueue(request, TAG_SET_ORDER_TICKET_SETTINGS, true);
    }

    /**
     * Builds the request body by serializing the settings with Gson and reparsing the text as a
     * JSONObject. If parsing throws, the exception is only printed and the empty object created
     * first is returned, so the PUT is still sent, with an empty body. For a null argument Gson
     * produces "null", which is not a JSON object, so that case also ends with an empty body.
     */
    private JSONObject getParameters(TradingOrderTicketSettings orderTicketSettings) {

        JSONObject jsonObject = new JSONObject();

        try {
            String json = new Gson().toJson(orderTicketSettings);
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

}
