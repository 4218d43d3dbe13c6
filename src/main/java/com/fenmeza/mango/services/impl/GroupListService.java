/*
 * Fetches the user's categorized watchlist groups for the current region and delivers them,
 * converted, as one WatchlistGroupResponse. The single request is an authorized GET tagged
 * TAG_GET_GROUP_LISTS, the only tag handed to BaseService.
 */
package com.fenmeza.mango.services.impl;

import androidx.core.util.Pair;

import com.android.volley.Request;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.WatchlistGroupResponse;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.WatchlistGroupConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.GroupListResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Retrieves the users watchlists
 */

public class GroupListService extends BaseService {

    private static final String TAG_GET_GROUP_LISTS = "GroupListService:getGroups";

    private static final String PARAM_REGION = "region";

    public GroupListService(Object lifeCycleOwner) {
        super(lifeCycleOwner, Collections.singletonList(TAG_GET_GROUP_LISTS));
    }

    public void getGroups(
        ISuccessListener<WatchlistGroupResponse> successListener,
        IErrorListener errorListener) {
        List<Pair<String, String>> parameters = new ArrayList<>();
        // The region query value is the enum constant name of the region stored in UserPreferences
        // at call time, so the groups returned depend on that stored region.
        parameters.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // The body is parsed as an array of GroupListResponse, converted by
        // WatchlistGroupConverter and wrapped in a WatchlistGroupResponse. Failures go to
        // errorListener through ResponseErrorListener.
        addToRequestQueue(new GsonRequest<>(
            Request.Method.GET,
            Endpoints.getUrl(Endpoints.EndpointType.CATEGORIZED_WATCHLIST, parameters),
            GroupListResponse[].class,
            IdentityManager.getAuthorizationHeaders(),
            categoryResponse -> successListener.onSuccess(new WatchlistGroupResponse(WatchlistGroupConverter.convertWatchlists(categoryResponse))),
            new ResponseErrorListener(errorListener)),
            TAG_GET_GROUP_LISTS,
            true);
    }
}
