/*
 * Fetches culture settings for the current region and stores the returned currency symbol in
 * UserPreferences before reporting success with no payload.
 */
package com.fenmeza.mango.services.impl;

import com.android.volley.Request;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.constants.Constants;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.request.BaseMobileRequest;
import com.fenmeza.mango.services.models.response.CultureResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.Collections;

public class CultureService extends BaseService {

    private static final String TAG_GET_CULTURE = "CultureService:getCulture";

    public CultureService(Object tag) {
        super(tag, Collections.singletonList(TAG_GET_CULTURE));
    }

    public void getCulture(ISuccessListener<Void> success, IErrorListener error) {
        addToRequestQueue(new BaseMobileRequest<>(Request.Method.POST,
                        Endpoints.getUrl(Endpoints.EndpointType.CULTURE, UserPreferences.getInstance().getCurrentRegion()),
                        CultureResponse.class,
                        IdentityManager.getAuthorizationHeaders(),
                        (response) -> {
                            // A null response or a nonzero status code leaves the stored currency
                            // symbol unchanged. It reports a generic error with
                            // Constants.ERROR_CODE and the localized unknown-error message, so the
                            // error listener fires even when the HTTP call itself succeeded.
                            if (response != null && response.getStatusCode() == 0) {
                                // The symbol is saved before success is signalled, so code run
                                // from the success callback reads the new value.
                                UserPreferences.getInstance().setCurrencySymbol(response.getCurrencySymbol());
                                success.onSuccess(null);
                            } else {
                                error.onError(new ErrorResponse(Constants.ERROR_CODE, ApplicationContextProvider.getInstance().getContext().getResources().getString(R.string.unknown_error_occurred)));
                            }
                        },
                        new ResponseErrorListener(error)),
                TAG_GET_CULTURE, true);
    }
}
