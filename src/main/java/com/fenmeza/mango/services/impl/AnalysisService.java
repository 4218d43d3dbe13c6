/*
 * Fetches stock analysis data for the current region with authorized GET requests and repackages
 * each parsed response into a data-layer model. getAnalysisReport asks for one symbol's report,
 * and getAnalysisInfo asks for the general analysis info. Both run the response's symbol list
 * through SymbolsForRegionConverter.getSymbolsForCurrentRegion before passing it on. Both route
 * failures to the caller through a ResponseErrorListener.
 */
package com.fenmeza.mango.services.impl;

import com.android.volley.Request;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.StockAnalysisInfoResponse;
import com.fenmeza.mango.data.models.StockAnalysisResponse;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.SymbolsForRegionConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.AnalysisInfoResponse;
import com.fenmeza.mango.services.models.response.AnalysisResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.Arrays;

public class AnalysisService extends BaseService {

    private static final String TAG_GET_ANALYSIS_REPORT = "AnalysisService:getAnalysisReport";
    private static final String TAG_GET_ANALYSIS_INFO = "AnalysisService:getAnalysisInfo";

    public AnalysisService(Object tag) {
        super(tag, Arrays.asList(TAG_GET_ANALYSIS_REPORT, TAG_GET_ANALYSIS_INFO));
    }

    /**
     * The symbol is passed to Endpoints.getUrl after the region, so it becomes part of the
     * endpoint built for that region. The report, the converted symbols, the limit message and the
     * shareable URL are copied into a new StockAnalysisResponse in that order.
     */
    public void getAnalysisReport(String symbol, ISuccessListener<StockAnalysisResponse> success, IErrorListener error) {
        addToRequestQueue(new GsonRequest<>(Request.Method.GET,
                        Endpoints.getUrl(Endpoints.EndpointType.STOCK_ANALYSIS, UserPreferences.getInstance().getCurrentRegion(), symbol),
                        AnalysisResponse.class,
                        IdentityManager.getAuthorizationHeaders(),
                        (response) -> success.onSuccess(new StockAnalysisResponse(response.getAnalysisReport(),
                                SymbolsForRegionConverter.getSymbolsForCurrentRegion(response.getSymbols()),
                                response.getLimitMessage(),
                                response.getShareableUrl())),
                        new ResponseErrorListener(error)),
                TAG_GET_ANALYSIS_REPORT, true);
    }

    /**
     * Unlike the report call, this one takes no symbol. The result carries the converted symbols,
     * the limit message and the maximum symbol count taken from the response.
     */
    public void getAnalysisInfo(ISuccessListener<StockAnalysisInfoResponse> success, IErrorListener error) {
        addToRequestQueue(new GsonRequest<>(Request.Method.GET,
                        Endpoints.getUrl(Endpoints.EndpointType.STOCK_ANALYSIS_INFO, UserPreferences.getInstance().getCurrentRegion()),
                        AnalysisInfoResponse.class,
                        IdentityManager.getAuthorizationHeaders(),
                        (response) -> success.onSuccess(new StockAnalysisInfoResponse(SymbolsForRegionConverter.getSymbolsForCurrentRegion(response.getSymbols()),
                                response.getLimitMessage(),
                                response.getMaxSymbols())),
                        new ResponseErrorListener(error)),
                TAG_GET_ANALYSIS_INFO, true);
    }

}
