/*
 * Subscribes to and unsubscribes from intent data on the server, tying each request to the Intent
 * SignalR connection id. Both requests are authorized and built from query pairs. getIntents sends
 * a GET carrying the intent types, region, connection id and request id, while removeSubscription
 * sends a DELETE carrying only the connection id and request id. Only getIntents reports back to
 * its listeners; removeSubscription discards its outcome.
 */
package com.fenmeza.mango.services.impl;

import androidx.core.util.Pair;

import com.android.volley.Request;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.IntentType;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.VoidResponse;
import com.fenmeza.mango.services.signalR.SignalRConnectionType;
import com.fenmeza.mango.services.signalR.SignalRManager;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;
import com.fenmeza.mango.utils.VVLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Services for accessing intent data
 */

public class IntentsService extends BaseService {
    private static final String TAG = IntentsService.class.getSimpleName();
    private static final String TAG_GET_INTENTS = "IntentsService:getIntents";
    private static final String TAG_REMOVE_SUBSCRIPTION = "IntentsService:removeSubscription";

    private static final String PARAM_INTENT_TYPE_FILTER = "intentTypesFilter";
    private static final String PARAM_CONNECTION_ID = "connectionId";
    private static final String PARAM_REGION = "region";
    private static final String PARAM_REQUEST_ID = "requestId";

    public IntentsService(Object lifeCycleOwner) {
        super(lifeCycleOwner, Arrays.asList(TAG_GET_INTENTS, TAG_REMOVE_SUBSCRIPTION));
    }

    /**
     * Builds the query at call time from the current region and the Intent connection id. The
     * region is always sent, while a null connection id or null requestId leaves its pair out.
     */
    public void getIntents(List<IntentType> intentTypes, String requestId, ISuccessListener<Void> successListener, IErrorListener errorListener) {
        String region = UserPreferences.getInstance().getCurrentRegion().toString();
        String connectionId = SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Intent);

        List<Pair<String, String>> parameters = new ArrayList<>();
        // Each intent type becomes its own pair under the same intentTypesFilter key, so two types
        // give two entries with that key. A null or empty list adds no filter at all.
        if (intentTypes != null && intentTypes.size() > 0) {
            VVLog.INSTANCE.d(TAG, "Subscribing for " + intentTypes.toString());
            for (IntentType type : intentTypes) {
                parameters.add(new Pair<>(PARAM_INTENT_TYPE_FILTER, type.toString()));
            }
        }
        parameters.add(new Pair<>(PARAM_REGION, region));
        if (connectionId != null) {
            parameters.add(new Pair<>(PARAM_CONNECTION_ID, connectionId));
        }
        if (requestId != null) {
            parameters.add(new Pair<>(PARAM_REQUEST_ID, requestId));
        }

        // The response is parsed as VoidResponse and then dropped; the success listener only
        // learns that the request succeeded and receives null.
        addToRequestQueue(new GsonRequest<>(Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.INTENT_SUBSCRIBE, parameters),
                VoidResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(null),
                new ResponseErrorListener(errorListener)),
            TAG_GET_INTENTS,
            true);
    }

    /**
     * Both listeners are empty, so neither success nor failure of the DELETE is reported anywhere.
     * With no connection id and a null requestId, the query has no parameters.
     */
    public void removeSubscription(String requestId) {
        List<Pair<String, String>> parameters = new ArrayList<>();
        if (SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Intent) != null) {
            parameters.add(new Pair<>(PARAM_CONNECTION_ID, SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Intent)));
        }
        if (requestId != null) {
            parameters.add(new Pair<>(PARAM_REQUEST_ID, requestId));
        }

        addToRequestQueue(new GsonRequest<>(Request.Method.DELETE,
                Endpoints.getUrl(Endpoints.EndpointType.INTENT_UNSUBSCRIBE, parameters),
                Void.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> {
                },
                error -> {
                }),
            TAG_REMOVE_SUBSCRIPTION,
            true);
    }
}
