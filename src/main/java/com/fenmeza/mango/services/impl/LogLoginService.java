/*
 * Reports a login or logout event to the server for the current region as a POST whose outcome is
 * not passed on. logLogin builds the body with getParameters and queues a BaseMobileRequest with
 * empty listeners, so neither the result nor any error reaches the caller.
 */
package com.fenmeza.mango.services.impl;

import com.android.volley.Request;
import com.android.volley.Response;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.request.BaseMobileRequest;
import com.fenmeza.mango.services.models.response.LogLoginResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class LogLoginService extends BaseService {
    // Tag for this service
    private static final String TAG_LOG_LOGIN = "LogLoginService:logLogin";

    // Logout or login value
    private static final String VALUE_LOGOUT = "Logout";
    private static final String VALUE_LOGIN = "Login";

    // POST parameters
    private static final String POST_PARAM_VERSION = "VER";
    /**
     * Body keys; CODE carries Login or Logout, and VER carries the version string.
     */
    private static final String POST_PARAM_LOGIN_CODE = "CODE";

    public LogLoginService(Object tag) {
        super(tag, Collections.singletonList(TAG_LOG_LOGIN));
    }

    /**
     * Sends nothing when no current region is set, because the endpoint URL is built from that
     * region.
     */
    public void logLogin(boolean loggedIn) {
        Region currentRegion = UserPreferences.getInstance().getCurrentRegion();

        // The success and error listeners are empty, so the outcome is dropped;
        // ResponseErrorListener still needs an IErrorListener to wrap.
        if (currentRegion != null) {
            // Initialize error listener -> used for all errors
            IErrorListener errorListener = error -> {
            };

            // Initialize success listener
            ISuccessListener<Void> successListener = response -> {

            };

            // Initialize response listener
            Response.Listener<LogLoginResponse> listener = response -> successListener.onSuccess(null);

            // Initialize request
            BaseMobileRequest request = new BaseMobileRequest(Request.Method.POST,
                    Endpoints.getUrl(Endpoints.EndpointType.LOGIN_LOG, currentRegion),
                    LogLoginResponse.class,
                    IdentityManager.getAuthorizationHeaders(),
                    listener,
                    new ResponseErrorListener(errorListener),
                    getParameters(loggedIn));

            // Add to the request queue
            addToRequestQueue(request, TAG_LOG_LOGIN, true);
        }
    }

    /**
     * Builds the body from a fixed version string under VER, and Login under CODE when loggedIn is
     * true, otherwise Logout. A JSONException is printed, and the partly filled object is
     * returned.
     */
    private JSONObject getParameters(boolean loggedIn) {
        JSONObject params = new JSONObject();

        try {
            params.put(POST_PARAM_VERSION, "1.25.45327");
            params.put(POST_PARAM_LOGIN_CODE, loggedIn ? VALUE_LOGIN : VALUE_LOGOUT);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }
}
