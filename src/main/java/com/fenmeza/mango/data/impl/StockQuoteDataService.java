/*
 * Fetches stock quotes and keeps them live by pairing one-off quote requests with SignalR
 * streaming on the Market connection. Each quote entry point registers a "sendquote" method whose
 * bootstrap callback runs the matching fetch, and then registers a "sendbar" method; streamed
 * items go to the IStockQuoteUpdater as JSON. All fetches and unsubscribeQuotes share one
 * requestId, which is replaced by a new UUID in the quote method's third callback. Each enable
 * step first removes the previous method, so one instance holds at most one quote method and one
 * bar method, and cancelAllRequests removes both.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.StockQuoteResponse;
import com.fenmeza.mango.models.SortType;
import com.fenmeza.mango.services.impl.QuoteService;
import com.fenmeza.mango.services.signalR.SignalRConnectionType;
import com.fenmeza.mango.services.signalR.SignalRManager;
import com.fenmeza.mango.services.signalR.SignalRMethod;
import com.fenmeza.mango.utils.VVLog;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class StockQuoteDataService extends BaseDataService {

    private static final String TAG = StockQuoteDataService.class.getSimpleName();

    private QuoteService quoteService;

    /**
     * May be null; the streaming handlers check for null before forwarding each item.
     */
    private IStockQuoteUpdater stockQuoteUpdater;

    /**
     * The shared id for every quote fetch and for unsubscribeQuotes. It starts as a random UUID
     * and is replaced only inside the sendquote method's third callback.
     */
    private String requestId = UUID.randomUUID().toString();

    /**
     * The current quote streaming method, or null when none is registered. The fetch callbacks
     * read it to mark bootstrapping done.
     */
    private SignalRMethod sendQuoteStreamingMethod;

    /**
     * The current bar streaming method, or null. Its own bootstrap callback reads this field.
     */
    private SignalRMethod sendBarStreamingMethod;

    public StockQuoteDataService(Object tag, IStockQuoteUpdater stockQuoteUpdater) {
        this(new QuoteService(tag), stockQuoteUpdater);
    }

    private StockQuoteDataService(QuoteService quoteService, IStockQuoteUpdater stockQuoteUpdater) {
        super(Collections.singletonList(quoteService));
        this.quoteService = quoteService;
        this.stockQuoteUpdater = stockQuoteUpdater;
    }

    /**
     * Base requests are cancelled first, then both SignalR methods are removed. The fetch
     * callbacks also call this when a response has no quotes, which ends streaming for that
     * request.
     */
    public void cancelAllRequests() {
        super.cancelAllRequests();
        disableStreaming();
    }

    /**
     * No fetch is made here directly. The quote detail request is held in the bootstrap callback
     * of the sendquote method, which is registered before bar streaming.
     */
    public void getQuote(String symbol, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {
        enableGetQuoteStreaming(symbol, successListener, errorListener);
        enableSendBarStreaming();
    }

    private void enableGetQuoteStreaming(String symbol, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {
        // Removing the old method first keeps a single sendquote registration per instance and
        // drops the previous symbol's callbacks.
        disableQuoteStreaming();
        // The lambda captures the symbol and both listeners, so each time it is invoked it reruns
        // the same request with whatever requestId is current then.
        sendQuoteStreamingMethod = getSendQuoteSignalRMethod(() -> getQuoteDetail(symbol, successListener, errorListener));
        SignalRManager.getInstance().addMethod(sendQuoteStreamingMethod, SignalRConnectionType.Market);
    }

    /**
     * This method is public, so it can also be called without streaming. In that case
     * sendQuoteStreamingMethod may be null or may belong to another request, and only the null
     * case skips the bootstrap flag.
     */
    public void getQuoteDetail(String symbol, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener){
        VVLog.INSTANCE.d(TAG, "getQuoteDetail: symbol=" + symbol + " requestId=" + requestId);
        quoteService.getQuoteDetail(requestId, symbol, (successResponse) -> {

            // An empty quote list cancels requests and tears down both streams, yet the listener
            // below still receives the empty response.
            if (successResponse.getQuotes().isEmpty()) {
                cancelAllRequests();
            } else if (sendQuoteStreamingMethod != null) {
                // The current sendquote method is marked bootstrapped only when data arrived. The
                // null check covers a method that was removed while the request was in flight.
                sendQuoteStreamingMethod.setIsBootstrapped(true);
            }

            successListener.onSuccess(successResponse);
         }, errorListener);
    }

    /**
     * Same flow as getQuote, but for several symbols and stock ids at once.
     */
    public void getQuotes(List<String> symbols, List<String> stockIds, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {
        enableGetMultipleQuotesStreaming(symbols, stockIds, successListener, errorListener);
        enableSendBarStreaming();
    }

    private void enableGetMultipleQuotesStreaming(List<String> symbols, List<String> stockIds, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {
        disableQuoteStreaming();
        sendQuoteStreamingMethod = getSendQuoteSignalRMethod(() -> getMultipleQuotes(symbols, stockIds, successListener, errorListener));
        SignalRManager.getInstance().addMethod(sendQuoteStreamingMethod, SignalRConnectionType.Market);
    }

    /**
     * Logs only the symbols. Response handling mirrors getQuoteDetail, including the teardown on
     * an empty quote list.
     */
    private void getMultipleQuotes(List<String> symbols, List<String> stockIds, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {
        VVLog.INSTANCE.d(TAG, "getMultipleQuotes: ids=" + symbols.toString() + " requestId=" + requestId);
        quoteService.getMultipleQuotes(requestId, symbols, stockIds, (successResponse) -> {
            if (successResponse.getQuotes().isEmpty()) {
                cancelAllRequests();
            } else if (sendQuoteStreamingMethod != null) {
                sendQuoteStreamingMethod.setIsBootstrapped(true);
            }

            successListener.onSuccess(successResponse);
        }, errorListener);
    }

    /**
     * Bar streaming has no fetch of its own. Re-enabling replaces the earlier sendbar method, so
     * after this call exactly one is registered.
     */
    private void enableSendBarStreaming() {
        disableBarStreaming();
        sendBarStreamingMethod = getSendBarSignalRMethod();
        SignalRManager.getInstance().addMethod(sendBarStreamingMethod, SignalRConnectionType.Market);
    }

    /**
     * This and the next three symbol info calls go straight to the service, with no streaming and
     * no requestId.
     */
    public void getSymbolInfo(String symbol, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {
        quoteService.getSymbolInfo(symbol, successListener, errorListener);
    }

    public void getSymbolInfosForSymbols(List<String> symbols, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {
        quoteService.getSymbolInfosForSymbols(symbols, successListener, errorListener);
    }

    public void getSymbolInfosForStockIds(List<String> stockIds, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {
        quoteService.getSymbolInfosForStockIds(stockIds, successListener, errorListener);
    }

    /**
     * The sort types, their directions and useCurrent are passed through unchanged.
     */
    public void getSymbolInfosForList(String listName, SortType primarySort, boolean primarySortOrderAscending, SortType secondarySort, boolean secondarySortOrderAscending, boolean useCurrent, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {
        quoteService.getSymbolInfosForList(listName, primarySort, primarySortOrderAscending, secondarySort, secondarySortOrderAscending, useCurrent, successListener, errorListener);
    }

    /**
     * Streams by stock id with optional holdings info, following the same order as getQuote: quote
     * streaming first, then bar streaming.
     */
    public void getStreamingQuotes(List<String> stockIds, boolean includeHoldingsInfo, List<String> symbolIds, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {
        enableGetStreamingQuotesStreaming(stockIds, includeHoldingsInfo, symbolIds, successListener, errorListener);
        enableSendBarStreaming();
    }

    private void enableGetStreamingQuotesStreaming(List<String> stockIds, boolean includeHoldingsInfo, List<String> symbolIds, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {
        disableQuoteStreaming();
        sendQuoteStreamingMethod = getSendQuoteSignalRMethod(() -> getStreamingQuotesById(stockIds, includeHoldingsInfo, symbolIds, successListener, errorListener));
        SignalRManager.getInstance().addMethod(sendQuoteStreamingMethod, SignalRConnectionType.Market);
    }

    /**
     * Sends stockIds, includeHoldingsInfo and symbolIds under the shared requestId. An empty
     * result tears streaming down, as in getQuoteDetail.
     */
    private void getStreamingQuotesById(List<String> stockIds, boolean includeHoldingsInfo, List<String> symbolIds, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {
        VVLog.INSTANCE.d(TAG, "getStreamingQuotesById: ids=" + stockIds.toString() + " requestId=" + requestId);
        quoteService.getStreamingQuotes(requestId, stockIds, includeHoldingsInfo, symbolIds, (successResponse) -> {
            if (successResponse.getQuotes().isEmpty()) {
                cancelAllRequests();
            } else if (sendQuoteStreamingMethod != null) {
                sendQuoteStreamingMethod.setIsBootstrapped(true);
            }

            successListener.onSuccess(successResponse);
        }, errorListener);
    }

    /**
     * Holdings variant: it takes no symbol ids but otherwise uses the same two-step streaming
     * setup.
     */
    public void getStreamingQuotesForHoldings(List<String> stockIds, boolean includeHoldingsInfo, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {
        enableGetStreamingQuotesForHoldingsStreaming(stockIds, includeHoldingsInfo, successListener, errorListener);
        enableSendBarStreaming();
    }

    private void enableGetStreamingQuotesForHoldingsStreaming(List<String> stockIds, boolean includeHoldingsInfo, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {
        disableQuoteStreaming();
        sendQuoteStreamingMethod = getSendQuoteSignalRMethod(() -> getStreamingQuotesForHoldingsById(stockIds, includeHoldingsInfo, successListener, errorListener));
        SignalRManager.getInstance().addMethod(sendQuoteStreamingMethod, SignalRConnectionType.Market);
    }

    private void getStreamingQuotesForHoldingsById(List<String> stockIds, boolean includeHoldingsInfo, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {
        VVLog.INSTANCE.d(TAG, "getStreamingQuotesForHoldings: ids=" + stockIds.toString() + " requestId=" + requestId);
        quoteService.getStreamingQuotesForHoldings(requestId, stockIds, includeHoldingsInfo, (successResponse) -> {
            if (successResponse.getQuotes().isEmpty()) {
                cancelAllRequests();
            } else if (sendQuoteStreamingMethod != null) {
                sendQuoteStreamingMethod.setIsBootstrapped(true);
            }

            successListener.onSuccess(successResponse);
        }, errorListener);
    }

    /**
     * Uses the requestId current at call time, and does not remove the SignalR methods.
     */
    public void unsubscribeQuotes(List<String> symbols, ISuccessListener<Void> successListener, IErrorListener errorListener) {
        VVLog.INSTANCE.d(TAG, "unsubscribeQuotes: ids=" + symbols.toString() + " requestId=" + requestId);
        quoteService.unsubscribeQuotes(requestId, symbols, successListener, errorListener);
    }

    private SignalRMethod getSendQuoteSignalRMethod(SignalRMethod.IBootstrapMethod bootstrapMethod) {
        // The arguments are the hub method name, the bootstrap callback, the per-item handler and
        // a third callback.
        return new SignalRMethod("sendquote", bootstrapMethod, item -> {
            if (stockQuoteUpdater != null) {
                stockQuoteUpdater.updateStockQuote(item);
            }
        }, () -> {
            // The subscription for the old id is removed before the id is replaced, so the removal
            // uses the id the fetches were made with.
            quoteService.removeSubscription(requestId);
            // Later bootstrap fetches and unsubscribeQuotes use the fresh id.
            requestId = UUID.randomUUID().toString();
        });
    }

    /**
     * The third callback is empty because the bar method uses no requestId, so there is nothing to
     * remove or rotate.
     */
    private SignalRMethod getSendBarSignalRMethod() {
        // This bootstrap needs no request, so it only flags the method as bootstrapped. It reads
        // the field at call time, after enableSendBarStreaming has stored the method.
        return new SignalRMethod("sendbar", () -> {
            if (sendBarStreamingMethod != null) {
                sendBarStreamingMethod.setIsBootstrapped(true);
            }
        }, item -> {
            // Each streamed bar goes to updateStockBar, while each streamed quote goes to
            // updateStockQuote.
            if (stockQuoteUpdater != null) {
                stockQuoteUpdater.updateStockBar(item);
            }
        }, () -> {});
    }

    /**
     * Used by cancelAllRequests; the quote method is removed before the bar method.
     */
    private void disableStreaming() {
        disableQuoteStreaming();
        disableBarStreaming();
    }

    /**
     * Nulling the field after removal makes later fetch callbacks skip setIsBootstrapped and makes
     * repeated calls no-ops.
     */
    private void disableQuoteStreaming() {
        if (sendQuoteStreamingMethod != null) {
            SignalRManager.getInstance().removeMethod(sendQuoteStreamingMethod, SignalRConnectionType.Market);
            sendQuoteStreamingMethod = null;
        }
    }

    private void disableBarStreaming() {
        if (sendBarStreamingMethod != null) {
            SignalRManager.getInstance().removeMethod(sendBarStreamingMethod, SignalRConnectionType.Market);
            sendBarStreamingMethod = null;
        }
    }

    /**
     * Receives each streamed item as a raw JSONObject from the SignalR method handlers.
     */
    public interface IStockQuoteUpdater {
        void updateStockBar(JSONObject stockBar);
        void updateStockQuote(JSONObject stockQuote);
    }
}
