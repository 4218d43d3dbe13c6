/*
 * Requests the user's product claims with an authorized POST to the claims endpoint. The result of
 * ClaimsConverter.convertClaims goes to the success listener, and failures go through
 * ResponseErrorListener.
 */
package com.fenmeza.mango.services.impl;

import com.android.volley.Request;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.MobileClaimsResponse;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.ClaimsConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.ClaimsResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;

import java.util.Collections;

public class ClaimsService extends BaseService {

    private static final String TAG_GET_PRODUCT_CLAIMS = "ClaimsService:getProductClaims";

    public ClaimsService(Object tag) {
        super(tag, Collections.singletonList(TAG_GET_PRODUCT_CLAIMS));
    }

    /**
     * Unlike the region-scoped services, the claims URL is built from the endpoint type alone. The
     * request is a GsonRequest sent as POST, with no body given here.
     */
    public void getProductClaims(ISuccessListener<MobileClaimsResponse> success, IErrorListener error) {
        addToRequestQueue(new GsonRequest<>(Request.Method.POST,
                        Endpoints.getUrl(Endpoints.EndpointType.CLAIMS),
                        ClaimsResponse.class,
                        IdentityManager.getAuthorizationHeaders(),
                        (response) -> success.onSuccess(ClaimsConverter.convertClaims(response)),
                        new ResponseErrorListener(error)),
                TAG_GET_PRODUCT_CLAIMS, true);
    }
}
