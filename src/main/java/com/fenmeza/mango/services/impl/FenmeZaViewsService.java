/*
 * Fetches views data for the user's current region and hands the converted ViewsData to the
 * caller. getViewsData builds an authorized POST BaseMobileRequest. On success the parsed
 * ViewsDataResponse goes through ViewsDataConverter, and failures go to ResponseErrorListener. The
 * request is then queued under a tag that the constructor has already registered with BaseService.
 */
package com.fenmeza.mango.services.impl;

import com.android.volley.Request;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.ViewsData;
import com.fenmeza.mango.services.converters.ViewsDataConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.request.BaseMobileRequest;
import com.fenmeza.mango.services.models.response.ViewsDataResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.Collections;

public class FenmeZaViewsService extends BaseService {

    /**
     * The value is "FenmeZaViewsService:getViewsData". The constructor registers it with
     * BaseService and getViewsData queues under it, so both must use this same constant.
     */
    private static final String TAG_GET_VIEWS_DATA = FenmeZaViewsService.class.getSimpleName() + ":getViewsData";

    public FenmeZaViewsService(Object handler) {
        super(handler, Collections.singletonList(TAG_GET_VIEWS_DATA));
    }

    public void getViewsData(ISuccessListener<ViewsData> successListener, IErrorListener errorListener) {
        // The region and the authorization headers are read on each call, so a change of region or
        // identity only affects requests built afterwards.
        BaseMobileRequest baseMobileRequest = new BaseMobileRequest<>(Request.Method.POST
                , Endpoints.getUrl(Endpoints.EndpointType.VIEWS_DATA, UserPreferences.getInstance().getCurrentRegion())
                , ViewsDataResponse.class
                , IdentityManager.getAuthorizationHeaders()
                , response -> {
            successListener.onSuccess(ViewsDataConverter.convertViewsData(response));
        }
                , new ResponseErrorListener(errorListener));

        addToRequestQueue(baseMobileRequest, TAG_GET_VIEWS_DATA, true);
    }
}
