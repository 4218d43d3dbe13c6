/*
 * Gives access to stock analysis through the BaseDataService shape by forwarding to a single
 * AnalysisService built from the caller's tag. Both calls pass their listeners through and return
 * nothing themselves.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.StockAnalysisInfoResponse;
import com.fenmeza.mango.data.models.StockAnalysisResponse;
import com.fenmeza.mango.services.impl.AnalysisService;

import java.util.Collections;

public class StockAnalysisDataService extends BaseDataService {

    private AnalysisService analysisService;

    public StockAnalysisDataService(Object tag) {
        this(new AnalysisService(tag));
    }

    private StockAnalysisDataService(AnalysisService analysisService) {
        // The base class gets this same service as a one-element list.
        super(Collections.singletonList(analysisService));
        this.analysisService = analysisService;
    }

    public void getStockAnalysisReport(String symbol, ISuccessListener<StockAnalysisResponse> successListener, IErrorListener errorListener) {
        // Forwards to getAnalysisReport, so the public name differs from the service method it
        // calls.
        analysisService.getAnalysisReport(symbol, successListener, errorListener);
    }

    public void getStockAnalysisInfo(ISuccessListener<StockAnalysisInfoResponse> successListener, IErrorListener errorListener) {
        analysisService.getAnalysisInfo(successListener, errorListener);
    }
}
