/*
 * Fetches the current market time, the trading hours for a date and the min/max market hours for
 * the user's region, and cancels market time updates. getMarketTime adds the Market SignalR
 * connection id when one exists and an optional request id; unsubscribeFromMarketTime sends the
 * same two values with DELETE to the unsubscribe endpoint. GsonRequest parses each response, and
 * MarketTimeConverter or MarketHourConverter turns it into app models for the caller's listeners.
 * The region comes from UserPreferences and must be set before the region-based calls.
 */
package com.fenmeza.mango.services.impl;

import androidx.core.util.Pair;

import com.android.volley.Request;
import com.android.volley.Response;
import com.fenmeza.mango.constants.Constants;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.models.MarketHour;
import com.fenmeza.mango.models.MarketTime;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.MarketHourConverter;
import com.fenmeza.mango.services.converters.MarketTimeConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.MarketHoursResponse;
import com.fenmeza.mango.services.models.response.MarketTimeResponse;
import com.fenmeza.mango.services.signalR.SignalRConnectionType;
import com.fenmeza.mango.services.signalR.SignalRManager;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarketTimeService extends BaseService {
    /**
     * One queue tag per request type; all four are registered with BaseService in the constructor.
     */
    private static final String TAG_GET_MARKET_TIME = "MarketTimeService:getMarketTime";
    private static final String TAG_GET_MARKET_HOUR_FOR_DATE = "MarketTimeService:getMarketHourForDate";
    private static final String TAG_UNSUBSCRIBE_MARKET_TIME = "MarketTimeService:unsubscribeMarketTime";
    private static final String TAG_GET_MARKET_HOUR_MIN_MAX = "MarketTimeService:getMarketHourMinMax";

    // GET parameters
    private static final String PARAM_REGION = "region";
    private static final String PARAM_USE_EXTENDED_HOURS = "useExtendedHours";
    private static final String PARAM_CONNECTION_ID = "connectionId";
    private static final String PARAM_REQUEST_ID = "requestId";

    public MarketTimeService(Object tag) {
        super(tag, Arrays.asList(
                TAG_GET_MARKET_TIME,
                TAG_GET_MARKET_HOUR_FOR_DATE,
                TAG_UNSUBSCRIBE_MARKET_TIME,
                TAG_GET_MARKET_HOUR_MIN_MAX
        ));
    }

    /**
     * Requests market time, sending the region via toString() and the extended-hours setting as
     * the text true or false. For example, with connection id c1 and requestId r1 the query holds
     * region, useExtendedHours, connectionId=c1 and requestId=r1. Without a connection and with a
     * null requestId, only the first two pairs are sent.
     */
    public void getMarketTime(ISuccessListener<MarketTime> successListener, IErrorListener errorListener,
                              String requestId) {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().toString()));
        params.add(new Pair<>(PARAM_USE_EXTENDED_HOURS, String.valueOf(AppPreferences.getInstance().useExtendedHours())));

        // The connection id is looked up twice; when it is null, the pair is left out rather than
        // sent empty.
        if (SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market) != null) {
            params.add(new Pair<>(PARAM_CONNECTION_ID, SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market)));
        }

        if (requestId != null) {
            params.add(new Pair<>(PARAM_REQUEST_ID, requestId));
        }

        Response.Listener<MarketTimeResponse> listener = response ->
                successListener.onSuccess(MarketTimeConverter.convertMarketTime(response));

        GsonRequest gsonRequest = new GsonRequest(Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.MARKET_TIME, params), MarketTimeResponse.class,
                IdentityManager.getAuthorizationHeaders(), listener, new ResponseErrorListener(errorListener));

        addToRequestQueue(gsonRequest, TAG_GET_MARKET_TIME, true);
    }

    /**
     * Gets the hours for one date; Endpoints receives dateString as a path value, and region is
     * the only query pair.
     */
    public void getMarketTimeHours(String dateString, ISuccessListener<MarketHour> successListener,
                                   IErrorListener errorListener) {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().toString()));

        Response.Listener<MarketHoursResponse> listener = marketHoursResponse -> {
            // A null parsed body is treated as a non-trading day. It is reported to errorListener
            // directly, using Constants.ERROR_CODE, rather than through ResponseErrorListener.
            if (marketHoursResponse != null) {
                MarketHour marketHour = MarketHourConverter.convertMarketHour(marketHoursResponse);
                successListener.onSuccess(marketHour);
            } else {
                errorListener.onError(new ErrorResponse(Constants.ERROR_CODE, "Not a trading day"));
            }
        };

        GsonRequest gsonRequest = new GsonRequest(Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.MARKET_HOURS_FOR_DATE, dateString, params),
                MarketHoursResponse.class, IdentityManager.getAuthorizationHeaders(), listener,
                new ResponseErrorListener(errorListener));

        addToRequestQueue(gsonRequest, TAG_GET_MARKET_HOUR_FOR_DATE, true);
    }

    /**
     * Fetches the min/max market hours for the region. Unlike getMarketTimeHours, a null body is
     * delivered as an empty list through the success listener instead of as an error.
     */
    public void getMarketTimeMinMaxDates(ISuccessListener<List<MarketHour>> successListener,
                                         IErrorListener errorListener) {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().toString()));

        Response.Listener<MarketHoursResponse[]> listener = minMaxDatesResponse -> {
            if (minMaxDatesResponse != null) {
                List<MarketHour> marketHours = MarketHourConverter.convertMarketHours(minMaxDatesResponse);
                successListener.onSuccess(marketHours);
            } else {
                successListener.onSuccess(new ArrayList<>());
            }
        };

        GsonRequest gsonRequest = new GsonRequest(Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.MARKET_HOURS_MIN_MAX, params),
                MarketHoursResponse[].class, IdentityManager.getAuthorizationHeaders(), listener,
                new ResponseErrorListener(errorListener));

        addToRequestQueue(gsonRequest, TAG_GET_MARKET_HOUR_MIN_MAX, true);
    }

    /**
     * Asks the server to stop market time updates for the connection and request ids. With both
     * ids null, the DELETE has no query pairs. Both listeners are empty and the plain Volley error
     * listener is used, so the outcome is ignored.
     */
    public void unsubscribeFromMarketTime(String requestId) {
        List<Pair<String, String>> params = new ArrayList<>();

        if (SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market) != null) {
            params.add(new Pair<>(PARAM_CONNECTION_ID, SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market)));
        }

        if (requestId != null) {
            params.add(new Pair<>(PARAM_REQUEST_ID, requestId));
        }

        Response.Listener<Void> listener = result -> {

        };

        Response.ErrorListener errorListener = error -> {
        };

        GsonRequest gsonRequest = new GsonRequest(Request.Method.DELETE,
                Endpoints.getUrl(Endpoints.EndpointType.MARKET_TIME_UNSUBSCRIBE, params),
                Void.class, IdentityManager.getAuthorizationHeaders(), listener, errorListener);

        addToRequestQueue(gsonRequest, TAG_UNSUBSCRIBE_MARKET_TIME, true);
    }
}
