/*
 * Holds a list of stock quotes loaded through StockQuoteDataService and keeps streaming
 * subscriptions only for rows in and around the visible part of a scrolling list. Each getQuotes
 * call first cancels pending requests and drops all subscriptions, then replaces the quote list
 * when the response arrives. onVisibleRangeChanged widens the visible range into a buffered window
 * and stores it in subscribedRange. It then subscribes window rows that have no stream id, and
 * unsubscribes streaming rows outside the window by swapping them for copies stripped of streaming
 * data.
 */
package com.fenmeza.mango.ui.widgets.recyclerwithdelete;

import android.util.Pair;

import com.fenmeza.mango.data.impl.StockQuoteDataService;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.managers.StockQuoteDataManager;
import com.fenmeza.mango.data.models.StockQuoteResponse;
import com.fenmeza.mango.models.SortType;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreamingStockQuoteDataManager extends StockQuoteDataManager implements VisibleRangeChangedScrollListener.IVisibleRangeChangedListener {
    /**
     * Rows added on each side of the visible range to form the subscribed window, clamped to the
     * list bounds.
     */
    private static final int BUFFER_SIZE = 4;
    /**
     * How far inside a subscribed edge the matching visible edge must reach before the window is
     * moved.
     */
    private static final int BUFFER_TRIGGER = 1;


    /**
     * Selects the streaming request getStreamingQuotes sends: holdings, standard with the stored
     * sort field, or standard with no sort fields.
     */
    public enum StreamingQuoteType {
        STANDARD,
        HOLDING,
        STANDARD_WITH_SORT_FIELD
    }

    private StockQuoteDataService stockQuoteDataService;
    /**
     * Inclusive index window currently subscribed; (-1, -1) means none, which makes the next
     * visible range change subscribe unconditionally.
     */
    private Pair<Integer, Integer> subscribedRange;

    private StreamingQuoteType streamingQuoteType;
    /**
     * Set by the search form of getQuotes and read only when the type is STANDARD_WITH_SORT_FIELD.
     */
    private SortType sortType;
    private boolean requestSparklineData;

    public StreamingStockQuoteDataManager(Object froController, IStockQuoteUpdater dataSetChangedNotifier, boolean requestSparklineData) {
        this(froController, dataSetChangedNotifier, requestSparklineData, StreamingQuoteType.STANDARD);
    }

    /**
     * Sparkline data is requested unless UserPreferences reports isEOD().
     */
    public StreamingStockQuoteDataManager(Object froController, IStockQuoteUpdater dataSetChangedNotifier, StreamingQuoteType streamingQuoteType) {
        this(froController, dataSetChangedNotifier, !UserPreferences.getInstance().isEOD(), streamingQuoteType);
    }

    public StreamingStockQuoteDataManager(Object froController, IStockQuoteUpdater dataSetChangedNotifier, boolean requestSparklineData, StreamingQuoteType streamingQuoteType) {
        super(dataSetChangedNotifier);

        this.requestSparklineData = requestSparklineData;
        this.streamingQuoteType = streamingQuoteType;

        stockQuoteDataService = new StockQuoteDataService(froController, this);
        subscribedRange = new Pair<>(-1, -1);
    }

    public void getQuotes(final String sortSearchString, final SortType sortType, boolean isAscending, final SortType sortFieldType, boolean getNonDefaultFields,
                          boolean requestSparkline, final ISuccessListener<Void> successListener, IErrorListener errorListener) {
        // store the sort parameter for later use in streaming quotes
        this.sortType = sortType;

        ISuccessListener<StockQuoteResponse> success = response -> {
            setStockQuotes(response.getQuotes());
            successListener.onSuccess(null);
        };

        // Runs while getStockQuotes() still holds the old list, so the old rows' streams are
        // unsubscribed and the range reset; the next visible range change then subscribes rows of
        // the new list.
        cancelAllRequests();

        stockQuoteDataService.getSymbolInfosForList(sortSearchString, sortType, isAscending, sortFieldType, getNonDefaultFields, requestSparkline, success, errorListener);
    }

    /**
     * Unlike the search form, this leaves sortType unchanged and aligns the result to the
     * requested ids.
     */
    public void getQuotes(final List<String> stockIds, final ISuccessListener<Void> successListener, IErrorListener errorListener) {
        ISuccessListener<StockQuoteResponse> success = response -> {
            setStockQuotes(getStockQuotesWithNulls(stockIds, response.getQuotes()));
            successListener.onSuccess(null);
        };

        cancelAllRequests();

        stockQuoteDataService.getSymbolInfosForStockIds(stockIds, success, errorListener);
    }

    /**
     * Returns one entry per requested id in request order, null where the id is null or absent
     * from the response; e.g. ids [A, null, C] with quotes [C, A] give [A, null, C]. A stock id
     * repeated in the response keeps its last quote.
     */
    private List<StockQuote> getStockQuotesWithNulls(List<String> stockIds, List<StockQuote> quotes) {
        List<StockQuote> quotesWithNulls = new ArrayList<>();
        Map<String, StockQuote> stockIdToQuoteMap = new HashMap<>();

        for (StockQuote q : quotes) {
            stockIdToQuoteMap.put(q.getStockId(), q);
        }

        for (String id : stockIds) {
            quotesWithNulls.add(id == null ? null : stockIdToQuoteMap.get(id));
        }

        return quotesWithNulls;
    }

    private void getStreamingQuotes(final List<String> stockIds) {
        ISuccessListener<StockQuoteResponse> success = response -> updateStreamingStockQuotes(response.getQuotes());
        // Streaming errors are ignored and nothing is reported.
        IErrorListener failure = error -> {};

        if (streamingQuoteType == StreamingQuoteType.HOLDING) {
            stockQuoteDataService.getStreamingQuotesForHoldings(stockIds, requestSparklineData, success, failure);
        } else if(streamingQuoteType == StreamingQuoteType.STANDARD_WITH_SORT_FIELD) {
            // With no stored sort type no sort fields are sent, the same request as STANDARD.
            List<String> sortFields = sortType == null ? null : Collections.singletonList(sortType.getQuoteSortString());
            stockQuoteDataService.getStreamingQuotes(stockIds, requestSparklineData, sortFields, success, failure);
        } else {
            stockQuoteDataService.getStreamingQuotes(stockIds, requestSparklineData, null, success, failure);
        }
    }

    /**
     * Collects each quote's stream id and any sparkline stream id, swaps the quotes for cleared
     * copies through clearStreamingStockQuotes, then asks the service to unsubscribe the main
     * stream ids; sparkline ids go only to clearStreamingStockQuotes.
     */
    private void unsubscribeQuotes(List<StockQuote> quotesToUnsubscribe) {
        List<String> streamIdsToUnsubscribe = new ArrayList<>();
        List<String> sparklineStreamIdsToUnsubscribe = new ArrayList<>();

        for (StockQuote q : quotesToUnsubscribe) {
            streamIdsToUnsubscribe.add(q.getStreamId());
            if(q.getSparkLineData() != null && q.getSparkLineData().getStreamId() != null) {
                sparklineStreamIdsToUnsubscribe.add(q.getSparkLineData().getStreamId());
            }
        }

        List<StockQuote> clearedQuotesToUnsubscribe = new ArrayList<>();
        for (StockQuote q : quotesToUnsubscribe) {
            clearedQuotesToUnsubscribe.add(getClearedStockQuote(q));
        }

        clearStreamingStockQuotes(clearedQuotesToUnsubscribe, streamIdsToUnsubscribe, sparklineStreamIdsToUnsubscribe);


        // Both callbacks are empty, so the outcome of the unsubscribe request is not observed.
        stockQuoteDataService.unsubscribeQuotes(streamIdsToUnsubscribe, (Void v) -> {}, response -> {});
    }

    /**
     * Cancels pending service requests, unsubscribes every quote in the current list that has a
     * stream id, and marks nothing as subscribed.
     */
    public void cancelAllRequests() {
        stockQuoteDataService.cancelAllRequests();

        unsubscribeAll();

        subscribedRange = new Pair<>(-1, -1);
    }

    // use this to clear out the streaming data from the stock quote but keep the stock quote in place
    private StockQuote getClearedStockQuote(StockQuote stockQuote) {
        // The copy carries only the stock id, symbol and company name; every other constructor
        // argument is null.
        return new StockQuote(null, stockQuote.getStockId(), stockQuote.getSymbol(), stockQuote.getCompanyName(),
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null);
    }

    @Override
    public void onVisibleRangeChanged(Pair<Integer, Integer> visibleRange) {
        // Moves the window only when none is stored, or when a visible edge comes within
        // BUFFER_TRIGGER of a subscribed edge that the new window would change. E.g. with 100
        // quotes, visible 10..15 first subscribes 6..19. Visible 8..13 gives 4..17, but 8 > 6+1
        // and 13 < 19-1, so nothing happens. Visible 7..12 meets 7 <= 7 and moves the window to
        // 3..16.
        int visibleFirst = visibleRange.first;
        int visibleLast = visibleRange.second;
        int max = getStockQuotes().size();

        boolean shouldUpdate = false;
        int buffFirst = Math.max(visibleFirst - BUFFER_SIZE, 0);
        // On an empty list buffLast becomes -1, so subscribeRange sends nothing and the stored -1
        // forces another update on the next call.
        int buffLast = Math.min(visibleLast + BUFFER_SIZE, max - 1);

        if(subscribedRange.first == -1 || subscribedRange.second == -1) {
            shouldUpdate = true;
        } else {
            final int paddedFirst = subscribedRange.first + BUFFER_TRIGGER;
            final int paddedLast = subscribedRange.second - BUFFER_TRIGGER;

            if((buffFirst != subscribedRange.first && visibleFirst <= paddedFirst) ||
                    (buffLast != subscribedRange.second && visibleLast >= paddedLast)) {
                shouldUpdate = true;
            }
        }

        if(shouldUpdate) {
            updateSubscribedRange(buffFirst, buffLast);
        }
    }

    /**
     * Subscribes the new window first, then unsubscribes every streaming quote outside it.
     */
    private void updateSubscribedRange(int buffFirst, int buffLast) {
        subscribedRange = new Pair<>(buffFirst, buffLast);
        subscribeRange(subscribedRange.first, subscribedRange.second);
        unsubscribeAllWithExcludedRange(subscribedRange.first, subscribedRange.second);
    }

    /**
     * Only quotes without a stream id are requested, so rows already streaming are not subscribed
     * twice; no request is sent when none remain.
     */
    private void subscribeRange(final int subscribeStartIndex, final int subscribeEndIndex) {
        List<String> stockIds = new ArrayList<>();

        if(subscribeStartIndex != -1 && subscribeEndIndex != -1) {
            addStocksIdsToSubscribe(stockIds, subscribeStartIndex, subscribeEndIndex);

            if (!stockIds.isEmpty()) {
                getStreamingQuotes(stockIds);
            }
        }
    }

    /**
     * E.g. with 100 quotes and range 6..19 this checks indexes 0..5 and 20..99; with range 0..99
     * it checks nothing.
     */
    private void unsubscribeAllWithExcludedRange(final int excludeFirstIndex, final int excludeEndIndex) {
        List<StockQuote> quotesToUnsub = new ArrayList<>();

        // get before excluded range
        if(excludeFirstIndex > 0) {
            addStocksQuotesToUnsubscribe(quotesToUnsub, 0, excludeFirstIndex - 1);
        }
        // get after excluded range
        if(excludeEndIndex < getStockQuotes().size() - 1) {
            addStocksQuotesToUnsubscribe(quotesToUnsub, excludeEndIndex + 1, getStockQuotes().size() - 1);
        }

        if (!quotesToUnsub.isEmpty()) {
            unsubscribeQuotes(quotesToUnsub);
        }
    }

    /**
     * Null entries, such as those from getStockQuotesWithNulls, are skipped here and in
     * addStocksQuotesToUnsubscribe.
     */
    private void addStocksIdsToSubscribe(List<String> outStockIds, int startIndex, int endIndex) {
        for (int i = startIndex; i <= endIndex; i++) {
            StockQuote q = getStockQuoteByIndex(i);
            if (q != null && q.getStreamId() == null) {
                outStockIds.add(q.getStockId());
            }
        }
    }

    private void addStocksQuotesToUnsubscribe(List<StockQuote> outQuotes, int startIndex, int endIndex) {
        for (int i = startIndex; i <= endIndex; i++) {
            StockQuote q = getStockQuoteByIndex(i);

            if(q != null && q.getStreamId() != null) {
                outQuotes.add(q);
            }
        }
    }

    private void unsubscribeAll() {
        List<StockQuote> quotesToUnsubscribe = new ArrayList<>();

        addStocksQuotesToUnsubscribe(quotesToUnsubscribe, 0, getStockQuotes().size() - 1);

        if (!quotesToUnsubscribe.isEmpty()) {
            unsubscribeQuotes(quotesToUnsubscribe);
        }
    }
}
