/*
 * Fetches the popular-stock list for the user's current region with one authenticated GET,
 * converts the returned symbols into SymbolInfo models and hands them to the caller wrapped in a
 * SymbolSearchResponse. The request goes through the base class queue under a single tag, and the
 * constructor gives that same tag to the base class, so the two must stay in step.
 */
package com.fenmeza.mango.services.impl;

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

import java.util.Collections;
import java.util.List;

/**
 * A specific service for retrieving popular stocks.
 */

public class PopularStocksService extends BaseService {

    /**
     * Tag attached to the popular-stocks request; the constructor passes the same string to the
     * base class as its only tag.
     */
    private static final String TAG_GET_POPULAR_STOCKS = "PopularStocksService:getPopularStocks";

    public PopularStocksService(Object contextClass) {
        super(contextClass, Collections.singletonList(TAG_GET_POPULAR_STOCKS));
    }

    /**
     * Retrieve popular stocks from the server
     *
     * @param responseListener - listener that returns the popular stocks
     * @param errorListener    - listener that returns an error if one occurred
     */
    public void getPopularStocks(final ISuccessListener<SymbolSearchResponse> responseListener,
                                 IErrorListener errorListener) {
        // The region is read from UserPreferences each time this runs, so a region change affects
        // the next call; server errors reach the caller only after being wrapped in
        // ResponseErrorListener.
        addToRequestQueue(new GsonRequest<>(Request.Method.GET,
                        Endpoints.getUrl(Endpoints.EndpointType.POPULAR_STOCKS,
                                UserPreferences.getInstance().getCurrentRegion()),
                        SymbolsResponse.class,
                        IdentityManager.getAuthorizationHeaders(),
                        (SymbolsResponse response) -> {
                            // The raw SymbolsResponse is turned into app-level SymbolInfo models
                            // here, so the caller never sees the server's response type.
                            List<SymbolInfo> symbolInfo = SymbolInfoConverter.convertSymbolInfos(response.getSymbols());
                            SymbolSearchResponse symbolSearchResponse = new SymbolSearchResponse(symbolInfo);
                            responseListener.onSuccess(symbolSearchResponse);

                        },
                        new ResponseErrorListener(errorListener)),
                TAG_GET_POPULAR_STOCKS, true);
    }
}
