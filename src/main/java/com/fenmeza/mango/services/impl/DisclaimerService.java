/*
 * Fetches the disclaimer data for the region stored in UserPreferences at call time, using an
 * authorized POST. The response is converted, the result is cached in UserPreferences, and then
 * the same object is handed to the caller.
 */
package com.fenmeza.mango.services.impl;

import com.android.volley.Request;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.DisclaimerData;
import com.fenmeza.mango.services.converters.DisclaimerDataConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.request.BaseMobileRequest;
import com.fenmeza.mango.services.models.response.DisclaimerResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.Collections;

public class DisclaimerService extends BaseService {

    private static final String TAG_GET_DISCLAIMER_DATA = "DisclaimerService:getDisclaimerData";

    public DisclaimerService(Object tag) {
        super(tag, Collections.singletonList(TAG_GET_DISCLAIMER_DATA));
    }

    public void getDisclaimerData(ISuccessListener<DisclaimerData> success, IErrorListener error) {
        addToRequestQueue(new BaseMobileRequest<>(Request.Method.POST,
                        Endpoints.getUrl(Endpoints.EndpointType.DISCLAIMER_DATA, UserPreferences.getInstance().getCurrentRegion()),
                        DisclaimerResponse.class,
                        IdentityManager.getAuthorizationHeaders(),
                        (response) -> {
                            // The converted object, not the raw response, is what gets stored and
                            // returned. It is saved before the success callback, so code run from
                            // that callback finds it in preferences.
                            DisclaimerData data = DisclaimerDataConverter.convertDisclaimerData(response);
                            UserPreferences.getInstance().setDisclaimerData(data);
                            success.onSuccess(data);
                        },
                        new ResponseErrorListener(error)),
                TAG_GET_DISCLAIMER_DATA, true);
    }
}
