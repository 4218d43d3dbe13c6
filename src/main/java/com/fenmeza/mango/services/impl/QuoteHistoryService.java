/*
 * Builds and sends authenticated requests for a ticker's price history and cancels history
 * subscriptions. Both public fetch methods assemble a list of query name/value pairs (range, bar
 * size, extended-hours flag, requested fields, and optional connection and request ids), then pass
 * it to getQuoteHistory. That method issues one GET and converts the HistoryResponse into a
 * History for the caller. removeSubscription sends a DELETE carrying the same connection and
 * request ids, so the requestId given when fetching is what names the subscription to remove. The
 * field lists are built once in the constructor and reused for every request.
 */
package com.fenmeza.mango.services.impl;

import androidx.core.util.Pair;

import com.android.volley.Request;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.BarFrequency;
import com.fenmeza.mango.models.History;
import com.fenmeza.mango.models.RangeFrequency;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.QuoteHistoryConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.HistoryResponse;
import com.fenmeza.mango.services.signalR.SignalRConnectionType;
import com.fenmeza.mango.services.signalR.SignalRManager;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.ChartPreferences;
import com.fenmeza.mango.utils.IdentityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A service for working with stock quote history.
 */

public class QuoteHistoryService extends BaseService {

    /**
     * Fetches and subscription removals use separate tags; both are handed to the base class in
     * the constructor.
     */
    private static final String TAG_GET_QUOTE_HISTORY = "QuoteHistoryService:getQuoteHistory";
    private static final String TAG_REMOVE_QUOTE_HISTORY_SUBSCRIPTION = "QuoteHistoryService:removeSubscription";

    /**
     * Query parameter names. Parameters are held as a list of pairs rather than a map, so a name
     * such as fields or indicatorIds can appear once per value.
     */
    private static final String PARAM_CONNECTION_ID = "connectionId";
    private static final String PARAM_REQUEST_ID = "requestId";
    private static final String PARAM_RANGE_FREQUENCY = "rangeFrequency";
    private static final String RANGE_PERIOD_ONE = "1";
    private static final String PARAM_RANGE_PERIOD = "rangePeriod";
    private static final String PARAM_BAR_FREQUENCY = "barFrequency";
    private static final String PARAM_BAR_PERIOD = "barPeriod";
    private static final String BAR_PERIOD_ONE = "1";
    private static final String PARAM_USE_EXTENDED_HOURS = "useExtendedHours";
    private static final String PARAM_FIELDS = "fields";
    private static final String PARAM_INDICATOR_IDS = "indicatorIds";

    /**
     * The detail list asks only for LastPrice, while the chart list asks for the full set of
     * per-bar values; neither is changed after construction in this class.
     */
    private final List<String> stockDetailChartFields;
    private final List<String> stockChartFields;

    public QuoteHistoryService(Object contextClass) {
        super(contextClass, Arrays.asList(TAG_GET_QUOTE_HISTORY, TAG_REMOVE_QUOTE_HISTORY_SUBSCRIPTION));
        stockDetailChartFields = getStockDetailChartFields();
        stockChartFields = getStockChartFields();
    }

    private List<String> getStockDetailChartFields() {
        List<String> detailsFields = new ArrayList<>();
        detailsFields.add("LastPrice");
        return detailsFields;
    }

    private List<String> getStockChartFields() {
        List<String> chartFields = new ArrayList<>();
        chartFields.add("TradingDate");
        chartFields.add("OpenPrice");
        chartFields.add("HighPrice");
        chartFields.add("LowPrice");
        chartFields.add("LastPrice");
        chartFields.add("Recommendation");
        chartFields.add("RelativeTiming");
        chartFields.add("TotalVolume");
        chartFields.add("EarningsPerShare");
        chartFields.add("Dividend");
        chartFields.add("TotalChange");

        return chartFields;
    }

    /**
     * Retrieve quote history for the given ticker representing data from the last year
     *
     * @param ticker           - ticker symbol for requested ticker quote history
     * @param responseListener - listener that returns the quote history if one exists
     * @param errorListener    - listener that returns an error if one occurred
     */
    public void getYearlyQuoteHistory(String ticker,
                                      String requestId,
                                      final ISuccessListener<History> responseListener,
                                      IErrorListener errorListener) {
        // This is a fixed window of one year of daily bars: range Yearly with period "1", and bars
        // Daily with period "1". The extended-hours flag is read from ChartPreferences at call
        // time and sent as "true" or "false".
        List<Pair<String, String>> parameterList = new ArrayList<>();
        parameterList.add(new Pair(PARAM_RANGE_FREQUENCY, RangeFrequency.Yearly.name()));
        parameterList.add(new Pair(PARAM_RANGE_PERIOD, RANGE_PERIOD_ONE));
        parameterList.add(new Pair(PARAM_BAR_FREQUENCY, BarFrequency.Daily.name()));
        parameterList.add(new Pair(PARAM_BAR_PERIOD, BAR_PERIOD_ONE));
        parameterList.add(new Pair(PARAM_USE_EXTENDED_HOURS, String.valueOf(ChartPreferences.getInstance().shouldGraphExtendedHours())));

        // The connection id is added only when the Market SignalR connection currently has one.
        // The manager is queried a second time for the value that is actually added.
        if (SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market) != null) {
            parameterList.add(new Pair(PARAM_CONNECTION_ID, SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market)));
        }

        // A null requestId simply omits the parameter rather than sending an empty value.
        if (requestId != null) {
            parameterList.add(new Pair(PARAM_REQUEST_ID, requestId));
        }

        // Each field becomes its own "fields" pair; with the detail list this yields just
        // fields=LastPrice.
        for (String field : stockDetailChartFields) {
            parameterList.add(new Pair(PARAM_FIELDS, field));
        }

        getQuoteHistory(ticker, parameterList, responseListener, errorListener);
    }

    /**
     * Requests chart data for any range and bar size. For example, Yearly, 5, Daily, 1 adds
     * rangeFrequency=Yearly, rangePeriod=5, barFrequency=Daily and barPeriod=1, with the ints
     * written as decimal strings. indicatorIds is iterated directly, so it must not be null; an
     * empty list adds no indicator pairs.
     */
    public void getStockChartData(String ticker,
                                  RangeFrequency rangeFrequency,
                                  int rangePeriod,
                                  BarFrequency barFrequency,
                                  int barPeriod,
                                  List<String> indicatorIds,
                                  String requestId,
                                  final ISuccessListener<History> responseListener,
                                  IErrorListener errorListener) {
        List<Pair<String, String>> parameterList = new ArrayList<>();
        // name() sends the enum constant's declared name, so renaming a constant changes the value
        // the server receives.
        parameterList.add(new Pair(PARAM_RANGE_FREQUENCY, rangeFrequency.name()));
        parameterList.add(new Pair(PARAM_RANGE_PERIOD, String.valueOf(rangePeriod)));
        parameterList.add(new Pair(PARAM_BAR_FREQUENCY, barFrequency.name()));
        parameterList.add(new Pair(PARAM_BAR_PERIOD, String.valueOf(barPeriod)));
        parameterList.add(new Pair(PARAM_USE_EXTENDED_HOURS,
                String.valueOf(ChartPreferences.getInstance().shouldGraphExtendedHours())));

        // Unlike the yearly request, this asks for every chart field, followed by one indicatorIds
        // pair per indicator. The connection and request ids come after these, so the pair order
        // differs from getYearlyQuoteHistory.
        for (String field : stockChartFields) {
            parameterList.add(new Pair(PARAM_FIELDS, field));
        }
        for (String indicatorId : indicatorIds) {
            parameterList.add(new Pair(PARAM_INDICATOR_IDS, indicatorId));
        }
        if (SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market) != null) {
            parameterList.add(new Pair(PARAM_CONNECTION_ID, SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market)));
        }

        if (requestId != null) {
            parameterList.add(new Pair(PARAM_REQUEST_ID, requestId));
        }
        getQuoteHistory(ticker, parameterList, responseListener, errorListener);
    }

    /**
     * Retrieve history for the ticker with passed in parameters
     *
     * @param ticker           - ticker symbol for requested ticker quote history
     * @param parameterList    - list of parameter to pass with request
     * @param responseListener - listener that returns the quote history if request was successful
     * @param errorListener    - listener that returns an error if one occurred
     */
    private void getQuoteHistory(String ticker, List<Pair<String, String>> parameterList, final ISuccessListener<History> responseListener, IErrorListener errorListener) {
        // The ticker and the pairs are given to Endpoints to build the URL. On success the
        // response is converted before the listener is called; failures reach errorListener
        // through ResponseErrorListener. Both public fetch methods share this one tag.
        addToRequestQueue(
                new GsonRequest<>(Request.Method.GET, Endpoints.getUrl(Endpoints.EndpointType.QUOTE_HISTORY,
                        ticker, parameterList), HistoryResponse.class, IdentityManager.getAuthorizationHeaders(),
                        response -> {
                            History stockHistory = QuoteHistoryConverter.convertQuoteHistory(response);
                            responseListener.onSuccess(stockHistory);
                        },
                        new ResponseErrorListener(errorListener)),
                TAG_GET_QUOTE_HISTORY,
                true
        );
    }

    /**
     * Method for removing a history subscription
     */
    public void removeSubscription(String requestId) {
        // When both ids are null, the DELETE is sent with no parameters at all.
        List<Pair<String, String>> parameterList = new ArrayList<>();
        if (SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market) != null) {
            parameterList.add(new Pair(PARAM_CONNECTION_ID, SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market)));
        }
        if (requestId != null) {
            parameterList.add(new Pair(PARAM_REQUEST_ID, requestId));
        }
        // Both the response and the error callbacks are empty, so the caller gets no notice of
        // whether the unsubscribe succeeded or failed.
        addToRequestQueue(new GsonRequest<Void>(Request.Method.DELETE, Endpoints.getUrl(Endpoints.EndpointType.QUOTE_HISTORY_UNSUBSCRIBE, parameterList), Void.class, IdentityManager.getAuthorizationHeaders(),
                voidResponse -> {
                },
                error -> {
                }),
                TAG_REMOVE_QUOTE_HISTORY_SUBSCRIPTION, true);
    }
}
