/*
 * Opens a session for a given user in a given region. The POST goes to the authorization endpoint
 * of the region passed in, not the stored one, and a status code of 0 counts as success. Only then
 * are the session token, current region, per-user default region and connected time saved. After
 * that the stock news URL is reset, alerts are switched and analytics user info is refreshed.
 */
package com.fenmeza.mango.services.impl;

import com.android.volley.Request;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.constants.Constants;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.repositories.AlertsRepository;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.request.BaseMobileRequest;
import com.fenmeza.mango.services.models.response.AuthorizationResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.SessionManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.Collections;

public class AuthorizationService extends BaseService {

    private static final String TAG_GET_MOBILE_AUTHORIZATION = "AuthorizationService:getMobileAuthorization";

    public AuthorizationService(Object tag) {
        super(tag, Collections.singletonList(TAG_GET_MOBILE_AUTHORIZATION));
    }

    /**
     * userId is used only as the key for the per-user default region.
     */
    public void getMobileAuthorization(int userId, Region region, ISuccessListener<Void> success, IErrorListener error) {
        addToRequestQueue(new BaseMobileRequest<>(Request.Method.POST,
                        Endpoints.getUrl(Endpoints.EndpointType.AUTHORIZATION, region),
                        AuthorizationResponse.class,
                        IdentityManager.getAuthorizationHeaders(),
                        (response) -> {
                            // A null response or any nonzero status skips every preference update.
                            // It reports a generic error built from Constants.ERROR_CODE and the
                            // localized unknown-error string.
                            if (response != null && response.getStatusCode() == 0) {
                                UserPreferences.getInstance().setAccessToken(response.getSessionToken());
                                // The token and region are stored before the alerts switch, the
                                // analytics update and the success call, so those later steps run
                                // after the new session values are in place.
                                UserPreferences.getInstance().setCurrentRegion(region);
                                AppPreferences.getInstance().setDefaultRegionPerUser(userId, region);
                                SessionManager.getInstance().setConnectedTime(response.getConnectedTime());
                                UserPreferences.getInstance().setStockNewsUrl("");
                                AlertsRepository.INSTANCE.switchRegions();
                                AnalyticsManager.getInstance().setUserInfo();
                                success.onSuccess(null);
                            } else {
                                error.onError(new ErrorResponse(Constants.ERROR_CODE, ApplicationContextProvider.getInstance().getContext().getResources().getString(R.string.unknown_error_occurred)));
                            }
                        },
                        new ResponseErrorListener(error)),
                TAG_GET_MOBILE_AUTHORIZATION, true);
    }
}
