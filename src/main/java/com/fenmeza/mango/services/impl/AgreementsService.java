/*
 * Sends the two agreement calls for the user's current region. One POST fetches the agreement data
 * and converts it with AgreementsDataConverter before handing it to the caller. The other POST
 * marks the agreement complete and reports success with no payload. Each call builds a
 * BaseMobileRequest with the shared authorization headers, wraps the caller's error listener in a
 * ResponseErrorListener and queues it under its own tag.
 */
package com.fenmeza.mango.services.impl;

import com.android.volley.Request;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.AgreementsData;
import com.fenmeza.mango.services.converters.AgreementsDataConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.request.BaseMobileRequest;
import com.fenmeza.mango.services.models.response.AgreementsResponse;
import com.fenmeza.mango.services.models.response.VoidResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.Arrays;

public class AgreementsService extends BaseService {

    private static final String TAG_GET_AGREEMENTS_DATA = "AgreementsService:getAgreementsData";
    private static final String TAG_COMPLETE_FENMEZA_AGREEMENT = "AgreementsService:completeFenmeZaAgreement";

    /**
     * Passes the caller's tag to the base class, along with the two request tags used by the
     * methods below.
     */
    public AgreementsService(Object tag) {
        super(tag, Arrays.asList(TAG_GET_AGREEMENTS_DATA, TAG_COMPLETE_FENMEZA_AGREEMENT));
    }

    /**
     * The region is read from UserPreferences when this method runs, not when the response
     * arrives, so a region switch after the call still targets the old region's endpoint.
     */
    public void getAgreementsData(ISuccessListener<AgreementsData> success, IErrorListener error) {
        addToRequestQueue(new BaseMobileRequest<>(Request.Method.POST,
                        Endpoints.getUrl(Endpoints.EndpointType.AGREEMENTS, UserPreferences.getInstance().getCurrentRegion()),
                        AgreementsResponse.class,
                        IdentityManager.getAuthorizationHeaders(),
                        (response) -> success.onSuccess(AgreementsDataConverter.convertAgreementsData(response)),
                        new ResponseErrorListener(error)),
                TAG_GET_AGREEMENTS_DATA, true);
    }

    /**
     * The parsed VoidResponse is never read; the success listener is called with null once the
     * request succeeds.
     */
    public void completeFenmeZaAgreement(ISuccessListener<Void> success, IErrorListener error) {
        addToRequestQueue(new BaseMobileRequest<>(Request.Method.POST,
                        Endpoints.getUrl(Endpoints.EndpointType.COMPLETE_AGREEMENTS, UserPreferences.getInstance().getCurrentRegion()),
                        VoidResponse.class,
                        IdentityManager.getAuthorizationHeaders(),
                        response -> success.onSuccess(null),
                        new ResponseErrorListener(error)),
                TAG_COMPLETE_FENMEZA_AGREEMENT, true);
    }
}
