/*
 * Passes the popular-stocks request straight to PopularStocksService, whose result and errors
 * reach the given listeners unchanged. The service is handed to the base class, so
 * cancelAllRequests covers it.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.SymbolSearchResponse;
import com.fenmeza.mango.services.impl.PopularStocksService;

import java.util.Collections;

/**
 * Single-call wrapper for the current region's popular stocks.
 */
public class PopularStocksDataService extends BaseDataService {

    private final PopularStocksService popularStocksService;

    public PopularStocksDataService(Object tag) {
        this(new PopularStocksService(tag));
    }

    private PopularStocksDataService(PopularStocksService popularStocksService) {
        // The private constructor lets the public one build the service from the tag before super,
        // which must be the first statement.
        super(Collections.singletonList(popularStocksService));
        this.popularStocksService = popularStocksService;
    }

    public void getPopularStocks(ISuccessListener<SymbolSearchResponse> successListener, IErrorListener errorListener) {
        popularStocksService.getPopularStocks(successListener, errorListener);
    }
}
