/*
 * Loads the market overview and market guidance for a region, and cancels the market timing
 * updates linked to a SignalR connection. getMarketOverview requests every optional section and
 * passes the Market connection id and request id; removeSubscription sends those same ids with
 * DELETE. The overview and guidance responses go through their converters before they reach the
 * caller, while removeSubscription ignores its result.
 */
package com.fenmeza.mango.services.impl;

import androidx.core.util.Pair;

import com.android.volley.Request;
import com.android.volley.Response;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.MarketOverviewResponse;
import com.fenmeza.mango.models.MarketGuidance;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.MarketGuidanceConverter;
import com.fenmeza.mango.services.converters.MarketTimingConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.request.BaseMobileRequest;
import com.fenmeza.mango.services.models.response.MarketGuidanceResponse;
import com.fenmeza.mango.services.models.response.MarketTimingResponse;
import com.fenmeza.mango.services.signalR.SignalRConnectionType;
import com.fenmeza.mango.services.signalR.SignalRManager;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarketTimingService extends BaseService {
    /**
     * One queue tag per operation; all three are registered with BaseService in the constructor.
     */
    private static final String TAG_GET_MARKET_OVERVIEW = "MarketTimingService:getMarketOverview";
    private static final String TAG_GET_MARKET_GUIDANCE = "MarketTimingService:getMarketGuidance";
    private static final String TAG_REMOVE_MARKET_TIMING_SUBSCRIPTION = "MarketTimingService:removeSubscription";

    // GET parameters
    private static final String PARAM_INCLUDE_MARKET_TIMING_GAUGE = "includeMarketTimingGauge";
    private static final String PARAM_INCLUDE_ADVANCES_DECLINES = "includeAdvancesDeclines";
    private static final String PARAM_INCLUDE_COLOR_GUARD = "includeColorGuard";
    private static final String PARAM_INCLUDE_INDICES = "includeIndices";
    private static final String PARAM_USE_EXTENDED_HOURS = "useExtendedHours";
    private static final String PARAM_CONNECTION_ID = "connectionId";
    private static final String PARAM_REQUEST_ID = "requestId";

    // String values
    private static final String VALUE_TRUE = "true";

    public MarketTimingService(Object tag) {
        super(tag, Arrays.asList(
                TAG_GET_MARKET_OVERVIEW,
                TAG_GET_MARKET_GUIDANCE,
                TAG_REMOVE_MARKET_TIMING_SUBSCRIPTION
        ));
    }

    /**
     * Requests the overview with the gauge, advances/declines, color guard and indices flags all
     * set to true, plus the extended-hours setting; the current region goes into the path. For
     * example, with no Market connection and a null requestId, the query holds only those five
     * pairs.
     */
    public void getMarketOverview(String requestId, ISuccessListener<MarketOverviewResponse> successListener,
                                  IErrorListener errorListener) {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_INCLUDE_MARKET_TIMING_GAUGE, VALUE_TRUE));
        params.add(new Pair<>(PARAM_INCLUDE_ADVANCES_DECLINES, VALUE_TRUE));
        params.add(new Pair<>(PARAM_INCLUDE_COLOR_GUARD, VALUE_TRUE));
        params.add(new Pair<>(PARAM_INCLUDE_INDICES, VALUE_TRUE));
        params.add(new Pair<>(PARAM_USE_EXTENDED_HOURS, String.valueOf(AppPreferences.getInstance().useExtendedHours())));

        // The connection id and the request id are each added only when non-null.
        if (SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market) != null) {
            params.add(new Pair<>(PARAM_CONNECTION_ID, SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market)));
        }

        if (requestId != null) {
            params.add(new Pair<>(PARAM_REQUEST_ID, requestId));
        }

        // MarketTimingConverter turns the parsed MarketTimingResponse into the
        // MarketOverviewResponse handed to the caller.
        Response.Listener<MarketTimingResponse> listener = response ->
                successListener.onSuccess(MarketTimingConverter.convertMarketTiming(response));

        GsonRequest gsonRequest = new GsonRequest(Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.MARKET_TIMING,
                        UserPreferences.getInstance().getCurrentRegion(),
                        params),
                MarketTimingResponse.class, IdentityManager.getAuthorizationHeaders(),
                listener, new ResponseErrorListener(errorListener));

        addToRequestQueue(gsonRequest, TAG_GET_MARKET_OVERVIEW, true);
    }

    /**
     * Fetches guidance for the region the caller passes, not the stored one; it uses
     * BaseMobileRequest and sends no query parameters.
     */
    public void getMarketGuidance(Region region, ISuccessListener<MarketGuidance> successListener,
                                  IErrorListener errorListener) {
        Response.Listener<MarketGuidanceResponse> listener = response ->
                successListener.onSuccess(MarketGuidanceConverter.convertMarketGuidance(response));

        BaseMobileRequest request = new BaseMobileRequest(Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.MARKET_GUIDANCE, region),
                MarketGuidanceResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                listener, new ResponseErrorListener(errorListener));

        addToRequestQueue(request, TAG_GET_MARKET_GUIDANCE, true);
    }

    /**
     * Removes the overview subscription. Both listeners are empty, so success and failure go
     * unreported, and with no connection id and a null requestId the DELETE carries no query
     * pairs.
     */
    public void removeSubscription(String requestId) {
        List<Pair<String, String>> params = new ArrayList<>();

        if (SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market) != null) {
            params.add(new Pair<>(PARAM_CONNECTION_ID, SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market)));
        }

        if (requestId != null) {
            params.add(new Pair<>(PARAM_REQUEST_ID, requestId));
        }

        Response.Listener<Void> listener = response -> {

        };

        Response.ErrorListener errorListener = error -> {
        };

        GsonRequest gsonRequest = new GsonRequest(Request.Method.DELETE,
                Endpoints.getUrl(Endpoints.EndpointType.MARKET_TIMING_UNSUBSCRIBE, params),
                Void.class, IdentityManager.getAuthorizationHeaders(),
                listener, errorListener);

        addToRequestQueue(gsonRequest, TAG_REMOVE_MARKET_TIMING_SUBSCRIPTION, true);
    }
}
