/*
 * Fetches the signed-in user's info with one authorized GET. The reply is converted by
 * UserInfoConverter and passed to the success listener, and failures go through
 * ResponseErrorListener to the error listener.
 */
package com.fenmeza.mango.services.impl;

import androidx.core.util.Pair;

import com.android.volley.Request;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.UserInfo;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.UserInfoConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.UserInfoResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserService extends BaseService {

    /**
     * The key is "regionCode", unlike the "region" key the trading services send.
     */
    private static final String PARAM_REGION = "regionCode";
    private static final String PARAM_FIELDS = "fields";

    private static final String TAG_GET_USER_INFO = "UserDataService:getUserInfo";

    public UserService(Object tag) {
        super(tag, Collections.singletonList(TAG_GET_USER_INFO));
    }

    public void getUserInfo(ISuccessListener<UserInfo> successListener, IErrorListener errorListener) {

        List<Pair<String, String>> params = new ArrayList<>();
        // A missing region is tolerated here: the parameter is simply left out and the request
        // goes out with no query pairs. The value comes from toString() rather than name(), so it
        // follows however the region type renders itself.
        if (UserPreferences.getInstance().getCurrentRegion() != null) {
            params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().toString()));
        }

        GsonRequest<?> request = new GsonRequest<>(Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.USER_INFO, params),
                UserInfoResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(
                        UserInfoConverter.convertUserInfoResponse(response)),
                new ResponseErrorListener(errorListener));

        // The request is queued under the tag that the constructor registered with the base class.
        addToRequestQueue(request, TAG_GET_USER_INFO, true);
    }

}
