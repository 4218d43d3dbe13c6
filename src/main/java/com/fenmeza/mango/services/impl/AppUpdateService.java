/*
 * Asks the app-update endpoint for update data by POSTing a JSON body that carries the app
 * identifier. The URL is built from the endpoint type alone, with no region. The parsed response
 * is converted with AppUpdateConverter before it reaches the success listener.
 */
package com.fenmeza.mango.services.impl;

import com.android.volley.Request;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.AppUpdateDataResponse;
import com.fenmeza.mango.services.converters.AppUpdateConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.request.BaseMobileRequest;
import com.fenmeza.mango.services.models.response.AppUpdateResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUpdateService extends BaseService {

    /**
     * The tag constant is declared below this constructor. As a compile-time string constant it
     * already holds its value when this runs.
     */
    public AppUpdateService(Object tag) {
        super(tag, Collections.singletonList(TAG_GET_APPUPDATE));
    }

    private static final String TAG_GET_APPUPDATE = "AppUpdateService:getAppUpdate";

    public void getAppUpdate(ISuccessListener<AppUpdateDataResponse> success, IErrorListener error) {
        addToRequestQueue(new BaseMobileRequest<>(Request.Method.POST,
                        Endpoints.getUrl(Endpoints.EndpointType.APP_UPDATE),
                        AppUpdateResponse.class,
                        IdentityManager.getAuthorizationHeaders(),
                        (response) -> success.onSuccess(AppUpdateConverter.convertData(response)),
                        new ResponseErrorListener(error), getParameters()),
                TAG_GET_APPUPDATE, true);
    }

    private static final String PARAM_APP_ID = "AI";
    private static final String VALUE_APP_ID = "VVMobileAndroid";

    /**
     * Builds a new JSON body on every call. If put throws, the stack trace is printed and the
     * object is returned without the app-id entry, so the request is still sent.
     */
    private JSONObject getParameters() {
        JSONObject parameters = new JSONObject();

        try {
            parameters.put(PARAM_APP_ID, VALUE_APP_ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parameters;
    }
}
