/*
 * Looks up symbols that match free text in the user's current region and returns them wrapped in a
 * SymbolSearchResponse. Its one method sends an authenticated GET with the query and region. It
 * converts the reply's symbol list through SymbolInfoConverter and queues the request under the
 * only tag this service registers.
 */
package com.fenmeza.mango.services.impl;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.android.volley.Request;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.SymbolSearchResponse;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.SymbolInfoConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.SymbolsResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SymbolService extends BaseService {
    private static final String TAG_GET_SYMBOLS = "SymbolService:getSymbols";

    /**
     * The region is sent under the plural name "regions" but holds one region name taken from
     * UserPreferences.
     */
    private static final String PARAM_QUERY = "query";
    private static final String PARAM_REGIONS = "regions";

    public SymbolService(@NonNull Object footprint) {
        super(footprint, Collections.singletonList(TAG_GET_SYMBOLS));
    }

    /**
     * Gets symbols matching the given search string in the current region.
     * @param query string of symbol or name to search
     */
    public void getSymbols(String query,
                           @NonNull final ISuccessListener<SymbolSearchResponse> successListener,
                           @NonNull final IErrorListener errorListener) {

        final List<Pair<String, String>> params = new ArrayList<>();
        // The query is sent as given, with no empty check.
        params.add(new Pair<>(PARAM_QUERY, query));
        params.add(new Pair<>(PARAM_REGIONS, UserPreferences.getInstance().getCurrentRegion().name()));

        final GsonRequest<SymbolsResponse> request = new GsonRequest<>(
                Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.SYMBOL, params),
                SymbolsResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> {
                    // The symbol list is converted first and then wrapped, so the listener
                    // receives one response object rather than a bare list.
                    final List<SymbolInfo> symbolInfos = SymbolInfoConverter.convertSymbolInfos(response.getSymbols());
                    successListener.onSuccess(new SymbolSearchResponse(symbolInfos));
                },
                new ResponseErrorListener(errorListener));

        addToRequestQueue(request, TAG_GET_SYMBOLS, true);
    }
}
