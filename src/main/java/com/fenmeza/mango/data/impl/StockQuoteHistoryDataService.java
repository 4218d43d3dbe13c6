/*
 * Loads price history for a symbol and keeps it current through a single "sendbar" SignalR method
 * on the Market connection. Each public request removes any earlier method and registers a new one
 * whose bootstrap callback runs the history fetch with the shared requestId. The method is marked
 * bootstrapped once that fetch succeeds. Streamed bars go to the IQuoteHistoryUpdater as JSON, and
 * the method's third callback drops the subscription and replaces requestId.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.BarFrequency;
import com.fenmeza.mango.models.History;
import com.fenmeza.mango.models.RangeFrequency;
import com.fenmeza.mango.services.impl.QuoteHistoryService;
import com.fenmeza.mango.services.signalR.SignalRConnectionType;
import com.fenmeza.mango.services.signalR.SignalRManager;
import com.fenmeza.mango.services.signalR.SignalRMethod;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class StockQuoteHistoryDataService extends BaseDataService {

    /**
     * May be null; streamed bars are dropped when it is.
     */
    private IQuoteHistoryUpdater quoteHistoryUpdater;

    private QuoteHistoryService quoteHistoryService;

    private SignalRMethod sendBarStreamingMethod;

    /**
     * Passed to every history fetch, and replaced only in the sendbar method's third callback.
     */
    private String requestId = UUID.randomUUID().toString();

    public StockQuoteHistoryDataService(Object tag, IQuoteHistoryUpdater quoteHistoryUpdater) {
        this(new QuoteHistoryService(tag), quoteHistoryUpdater);
    }

    private StockQuoteHistoryDataService(QuoteHistoryService quoteHistoryService, IQuoteHistoryUpdater quoteHistoryUpdater) {
        super(Collections.singletonList(quoteHistoryService));
        this.quoteHistoryService = quoteHistoryService;
        this.quoteHistoryUpdater = quoteHistoryUpdater;
    }

    /**
     * Base requests are cancelled before the streaming method is removed.
     */
    public void cancelAllRequests() {
        super.cancelAllRequests();
        disableStreaming();
    }

    public void getYearlyStockQuoteHistory(String symbol, ISuccessListener<History> successListener, IErrorListener errorListener) {
        enableGetYearlyStockQuoteHistoryStreaming(symbol, successListener, errorListener);
    }

    private void enableGetYearlyStockQuoteHistoryStreaming(String symbol, ISuccessListener<History> successListener, IErrorListener errorListener) {
        // Removes the previous method, so a new symbol or range does not keep the old callbacks.
        disableStreaming();
        sendBarStreamingMethod = getSendBarSignalRMethod(() -> getYearlyQuoteHistory(symbol, successListener, errorListener));
        SignalRManager.getInstance().addMethod(sendBarStreamingMethod, SignalRConnectionType.Market);
    }

    private void getYearlyQuoteHistory(String symbol, ISuccessListener<History> successListener, IErrorListener errorListener) {
        quoteHistoryService.getYearlyQuoteHistory(symbol, requestId, (successResponse) -> {
            // There is no empty-result check here, so any successful response marks bootstrapping
            // done.
            if (sendBarStreamingMethod != null) {
                sendBarStreamingMethod.setIsBootstrapped(true);
            }

            successListener.onSuccess(successResponse);
        }, errorListener);
    }

    public void getStockChartData(String symbol, RangeFrequency rangeFrequency, int rangeValue, BarFrequency barFrequency, int barValue, List<String> fieldsToDisplay, ISuccessListener<History> successListener, IErrorListener errorListener) {
        enableGetStockChartDataStreaming(symbol, rangeFrequency, rangeValue, barFrequency, barValue, fieldsToDisplay, successListener, errorListener);
    }

    private void enableGetStockChartDataStreaming(String symbol, RangeFrequency rangeFrequency, int rangeValue, BarFrequency barFrequency, int barValue, List<String> fieldsToDisplay, ISuccessListener<History> successListener, IErrorListener errorListener) {
        disableStreaming();
        sendBarStreamingMethod = getSendBarSignalRMethod(() -> getChartData(symbol, rangeFrequency, rangeValue, barFrequency, barValue, fieldsToDisplay, successListener, errorListener));
        SignalRManager.getInstance().addMethod(sendBarStreamingMethod, SignalRConnectionType.Market);
    }

    private void getChartData(String symbol, RangeFrequency rangeFrequency, int rangeValue, BarFrequency barFrequency, int barValue, List<String> fieldsToDisplay, ISuccessListener<History> successListener, IErrorListener errorListener) {
        // All chart parameters go through unchanged. Here requestId comes after the field list,
        // whereas in getYearlyQuoteHistory it comes right after the symbol.
        quoteHistoryService.getStockChartData(symbol, rangeFrequency, rangeValue, barFrequency, barValue, fieldsToDisplay, requestId, (successResponse) -> {
            if (sendBarStreamingMethod != null) {
                sendBarStreamingMethod.setIsBootstrapped(true);
            }
            successListener.onSuccess(successResponse);
        }, errorListener);
    }

    private SignalRMethod getSendBarSignalRMethod(SignalRMethod.IBootstrapMethod bootstrapMethod) {
        return new SignalRMethod("sendbar", bootstrapMethod, item -> {
            if (quoteHistoryUpdater != null) {
                quoteHistoryUpdater.updateQuoteHistory(item);
            }
        }, () -> {
            // The old subscription is removed before the id is replaced, so the removal targets
            // the id the fetch used.
            quoteHistoryService.removeSubscription(requestId);
            requestId = UUID.randomUUID().toString();
        });
    }

    /**
     * Nulling the field makes the fetch callbacks skip setIsBootstrapped and makes repeated calls
     * no-ops.
     */
    private void disableStreaming() {
        if (sendBarStreamingMethod != null) {
            SignalRManager.getInstance().removeMethod(sendBarStreamingMethod, SignalRConnectionType.Market);
            sendBarStreamingMethod = null;
        }
    }

    /**
     * Receives each streamed bar as a raw JSONObject.
     */
    public interface IQuoteHistoryUpdater {
        void updateQuoteHistory(JSONObject quoteHistory);
    }
}
