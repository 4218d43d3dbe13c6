/*
 * Authenticates a username and password against the identity endpoint and stores the returned
 * bearer token and its expiry time in UserPreferences. The credentials travel in headers built by
 * IdentityManager, and the request carries its own timeout and retry settings.
 */
package com.fenmeza.mango.services.impl;

import com.android.volley.Request;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.IdentityResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;

/**
 * Handles user authentication
 */

public class IdentityService extends BaseService {

    private static final String TAG_AUTHENTICATE_USER = "IdentityService:authenticateUser";

    /**
     * Request timing: a 3000 ms timeout, one retry and a backoff multiplier of 9. Under Volley's
     * DefaultRetryPolicy the retry timeout grows by timeout times multiplier, so 3000 + 27000 =
     * 30000 ms.
     */
    private static final int TIMEOUT_MS = 3000;
    private static final float BACKOFF_MULTIPLIER = 9f;
    private static final int MAX_RETRIES = 1;
    private static final String UTC = "UTC";

    public IdentityService(Object lifeCycleOwner) {
        super(lifeCycleOwner, Collections.singletonList(TAG_AUTHENTICATE_USER));
    }

    public void authenticateUser(String username, String password, ISuccessListener<Void> successListener, IErrorListener errorListener) {
        addToRequestQueue(new GsonRequest<>(
            Request.Method.GET,
            Endpoints.getUrl(Endpoints.EndpointType.IDENTITY),
            IdentityResponse.class,
            IdentityManager.getIdentityAuthorizationHeaders(username, password),
            response -> {
                UserPreferences.getInstance().setBearerToken(response.getBearerToken());
                // The expiry is the current time plus expiresIn seconds; for expiresIn 3600 it is
                // one hour ahead. It is stored as epoch milliseconds, which do not depend on the
                // UTC zone chosen.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(UTC));
                calendar.add(Calendar.SECOND, response.getExpiresIn());
                UserPreferences.getInstance().setBearerTokenExpiration(calendar.getTimeInMillis());
                successListener.onSuccess(null);
            },
            new ResponseErrorListener(errorListener),
            TIMEOUT_MS,
            MAX_RETRIES,
            BACKOFF_MULTIPLIER),
            TAG_AUTHENTICATE_USER,
            true);
    }
}
