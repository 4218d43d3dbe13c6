/*
 * Builds and sends the app's stock-quote HTTP requests and delivers parsed results to
 * caller-supplied listeners. Each public quote method builds a list of query-parameter pairs,
 * rejects calls that carry no usable identifiers, and then hands the pairs to getQuoteRequest.
 * That method issues a GET against the QUOTE endpoint, converts the returned array with
 * QuoteConverter and wraps it in a StockQuoteResponse. The field-name lists chosen in the
 * constructor decide which quote properties each kind of request asks for. Two methods send DELETE
 * requests to the QUOTE_UNSUBSCRIBE endpoint, and the SignalR Market connection id is attached
 * whenever one exists.
 */
package com.fenmeza.mango.services.impl;

import androidx.core.util.Pair;

import com.android.volley.Request;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.StockQuoteResponse;
import com.fenmeza.mango.models.SortType;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.QuoteConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.QuoteResponse;
import com.fenmeza.mango.services.models.response.VoidResponse;
import com.fenmeza.mango.services.signalR.SignalRConnectionType;
import com.fenmeza.mango.services.signalR.SignalRManager;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.ui.widgets.ToasterView;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuoteService extends BaseService {

    /**
     * String form of an always-on boolean flag, sent for includeRatingDescription and, in
     * getSymbolInfosForStockIds, for useNaturalSort.
     */
    private static final String TRUE = "true";

    private static final String PARAM_SOURCE_ID = "sourceId";
    private static final String PARAM_SYMBOL = "symbol";
    private static final String PARAM_USE_NATURAL_SORT = "useNaturalSort";
    private static final String PARAM_USE_EXTENDED_HOURS = "useExtendedHours";
    /**
     * The query key for a stock id is "id". Each id is added as its own pair under this key, so a
     * request for three ids carries three "id" pairs.
     */
    private static final String PARAM_IDS = "id";
    private static final String PARAM_PRIMARY_SORT = "primarySort";
    private static final String PARAM_PRIMARY_SORT_DIRECTION = "primarySortDirection";
    private static final String PARAM_SECONDARY_SORT = "secondarySort";
    private static final String PARAM_SECONDARY_SORT_DIRECTION = "secondarySortDirection";
    private static final String PARAM_FIELDS = "fields";
    /**
     * Direction values for the two sort-direction parameters, picked by the primaryAscending and
     * secondaryAscending flags in getSymbolInfosForList.
     */
    private static final String PARAM_ASCENDING = "Ascending";
    private static final String PARAM_DESCENDING = "Descending";
    private static final String PARAM_INCLUDE_RATING_DESCRIPTION = "includeRatingDescription";
    private static final String PARAM_REGION = "region";
    private static final String PARAM_SPARKLINE_DATA = "includeSparkLineData";
    private static final String PARAM_CONNECTION_ID = "connectionId";
    private static final String PARAM_REQUEST_ID = "requestId";
    private static final String PARAM_STREAM_IDS = "streamIds";

    /**
     * Request tags passed to addToRequestQueue, one per public request method. Each tag is also
     * listed in the constructor's call to BaseService, so a new request method needs its tag added
     * in both places.
     */
    private static final String TAG_GET_QUOTES_FOR_LIST = "QuoteService:getQuotesForList";
    private static final String TAG_GET_QUOTE_DETAIL = "QuoteService:getQuoteDetail";
    private static final String TAG_GET_MULTIPLE_QUOTES = "QuoteService:getMultipleQuotes";
    private static final String TAG_GET_SYMBOL_INFO = "QuoteService:getSymbolInfo";
    private static final String TAG_GET_SYMBOL_INFOS_FOR_SYMBOLS = "QuoteService:getSymbolInfosForSymbols";
    private static final String TAG_GET_SYMBOL_INFOS_FOR_STOCK_IDS = "QuoteService:getSymbolInfosForStockIds";
    private static final String TAG_GET_SYMBOL_INFO_FOR_LIST = "QuoteService:getSymbolInfoForList";
    private static final String TAG_REMOVE_QUOTE_SUBSCRIPTION = "QuoteService:removeSubscription";
    private static final String TAG_GET_STREAMING_QUOTES = "QuoteService:getStreamingQuotes";
    private static final String TAG_GET_STREAMING_QUOTES_FOR_HOLDINGS = "QuoteService:getStreamingQuotesForHoldings";
    private static final String TAG_UNSUBSCRIBE_QUOTES = "QuoteService:unsubscribeQuotes";

    /**
     * Field-name lists sent as repeated "fields" parameters. They are built once in the
     * constructor, so the UserPreferences EOD setting they depend on is read only when the service
     * is created.
     */
    private final List<String> listMultipleQuoteFields;
    private final List<String> symbolInfoFields;
    private final List<String> listQuoteFields;
    private final List<String> quoteDetailFields;
    private final List<String> stockQuoteForHoldingFields;

    /**
     * Registers every tag this class uses with BaseService and then fills the five field lists
     * that the request methods read.
     */
    public QuoteService(Object callingClass) {
        super(callingClass, Arrays.asList(
                TAG_GET_QUOTES_FOR_LIST,
                TAG_GET_QUOTE_DETAIL,
                TAG_GET_MULTIPLE_QUOTES,
                TAG_GET_SYMBOL_INFO,
                TAG_GET_SYMBOL_INFOS_FOR_SYMBOLS,
                TAG_GET_SYMBOL_INFOS_FOR_STOCK_IDS,
                TAG_GET_SYMBOL_INFO_FOR_LIST,
                TAG_REMOVE_QUOTE_SUBSCRIPTION,
                TAG_GET_STREAMING_QUOTES,
                TAG_GET_STREAMING_QUOTES_FOR_HOLDINGS,
                TAG_UNSUBSCRIBE_QUOTES
        ));

        // These calls read UserPreferences.isEOD() right now. If EOD mode changes later, an
        // existing instance keeps sending the SparkLineData field choice it made here, so an
        // up-to-date list needs a new QuoteService.
        listMultipleQuoteFields = getListMultipleQuoteFields();
        symbolInfoFields = getSymbolInfoFields();
        listQuoteFields = getListQuoteFields();
        quoteDetailFields = getQuoteDetailFields();
        stockQuoteForHoldingFields = getStockQuoteForHoldingFields();
    }

    /**
     * Gets the detail information for a single quote
     * @param symbol Symbol to get detail information for
     * @param successListener Success listener implementation
     * @param errorListener Error listener implementation
     */
    public void getQuoteDetail(String requestId, String symbol, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {

        // A null or empty symbol sends no request. The listener instead gets an empty
        // StockQuoteResponse through reportNoQuoteIdentifiers.
        if (symbol == null || symbol.isEmpty()) {
            reportNoQuoteIdentifiers(successListener);
            return;
        }

        // Region comes from the enum name of the user's current region, and extended-hours mode
        // comes from the stored app preference at call time.
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));
        params.add(new Pair<>(PARAM_SYMBOL, symbol));
        params.add(new Pair<>(PARAM_INCLUDE_RATING_DESCRIPTION, TRUE));
        params.add(new Pair<>(PARAM_USE_EXTENDED_HOURS, String.valueOf(AppPreferences.getInstance().useExtendedHours())));

        // Each detail field becomes its own "fields" pair, so the query repeats that key once per
        // field name.
        for (String fieldName : quoteDetailFields) {
            params.add(new Pair<>(PARAM_FIELDS, fieldName));
        }

        // The Market SignalR connection id is sent only when one exists, so the request still
        // works when no live connection has been made.
        if (SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market) != null) {
            params.add(new Pair<>(PARAM_CONNECTION_ID, SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market)));
        }
        // requestId is optional and is sent only when non-null.
        if (requestId != null) {
            params.add(new Pair<>(PARAM_REQUEST_ID, requestId));
        }

        // getQuoteRequest sets the endpoint, the parsing and the listener wiring. This method only
        // chooses the parameters and the tag.
        GsonRequest<QuoteResponse[]> request = getQuoteRequest(params, successListener, errorListener);
        addToRequestQueue(request, TAG_GET_QUOTE_DETAIL, true);
    }

    /**
     * Gets an array of quotes with the passed ids
     * @param requestId Request Id for SignalR
     * @param ids List of StockIds to get data for
     * @param additionalFields Optional list of additional fields to send in request
     * @param successListener Success listener implementation
     * @param errorListener Error listener implementation
     */
    public void getMultipleQuotes(String requestId, List<String> ids, List<String> additionalFields, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {

        // Null and empty ids are dropped. For example, ["101", "", null] produces a single "id"
        // pair, and a list with no usable ids takes the no-identifier path below.
        List<Pair<String, String>> params = new ArrayList<>();
        for (String id : ids) {
            if (id != null && !id.isEmpty()) {
                params.add(new Pair<>(PARAM_IDS, id));
            }
        }

        // Checked before any other parameter is added, so an empty list here means no usable id
        // was supplied.
        if (params.isEmpty()) {
            reportNoQuoteIdentifiers(successListener);
            return;
        }

        //SparkLine data is only requested outside of EOD mode
        params.add(new Pair<>(PARAM_SPARKLINE_DATA, String.valueOf(!UserPreferences.getInstance().isEOD())));

        params.add(new Pair<>(PARAM_USE_EXTENDED_HOURS, String.valueOf(AppPreferences.getInstance().useExtendedHours())));

        // The fixed multiple-quote fields go first, followed by any caller-supplied extras. A name
        // that appears in both lists is sent twice.
        for (String fieldName : listMultipleQuoteFields) {
            params.add(new Pair<>(PARAM_FIELDS, fieldName));
        }
        if (additionalFields != null) {
            for (String fieldName : additionalFields) {
                params.add(new Pair<>(PARAM_FIELDS, fieldName));
            }
        }

        if (SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market) != null) {
            params.add(new Pair<>(PARAM_CONNECTION_ID, SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market)));
        }
        if (requestId != null) {
            params.add(new Pair<>(PARAM_REQUEST_ID, requestId));
        }

        GsonRequest<QuoteResponse[]> request = getQuoteRequest(params, successListener, errorListener);
        addToRequestQueue(request, TAG_GET_MULTIPLE_QUOTES, true);
    }

    /**
     * Gets an array of symbol information objects based on the passed StockId
     * @param stockId StockId for quote identification
     * @param successListener Success listener implementation
     * @param errorListener Error listener implementation
     */
    public void getSymbolInfo(String stockId, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {

        // A single stock id is required. Null or empty reports an empty result instead of sending
        // a request.
        if (stockId == null || stockId.isEmpty()) {
            reportNoQuoteIdentifiers(successListener);
            return;
        }

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_IDS, stockId));

        for (String fieldName : symbolInfoFields) {
            params.add(new Pair<>(PARAM_FIELDS, fieldName));
        }

        GsonRequest<QuoteResponse[]> request = getQuoteRequest(params, successListener, errorListener);
        addToRequestQueue(request, TAG_GET_SYMBOL_INFO, true);
    }

    /**
     * Gets an array of symbol information objects based on the passed symbols
     * @param symbols Symbols for data to be returned about
     * @param successListener Success listener implementation
     * @param errorListener Error listener implementation
     */
    public void getSymbolInfosForSymbols(List<String> symbols, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {

        // Symbols are filtered the same way as ids. Only non-empty, non-null entries become
        // "symbol" pairs.
        List<Pair<String, String>> params = new ArrayList<>();
        for (String symbol : symbols) {
            if (symbol != null && !symbol.isEmpty()) {
                params.add(new Pair<>(PARAM_SYMBOL, symbol));
            }
        }

        // Tested before region and fields are appended, so it checks only whether any symbol
        // survived the filter.
        if (params.isEmpty()) {
            reportNoQuoteIdentifiers(successListener);
            return;
        }

        // Symbol lookups carry the current region, because the same symbol text may resolve
        // differently per region.
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));
        for (String fieldName : symbolInfoFields) {
            params.add(new Pair<>(PARAM_FIELDS, fieldName));
        }

        GsonRequest<QuoteResponse[]> request = getQuoteRequest(params, successListener, errorListener);
        addToRequestQueue(request, TAG_GET_SYMBOL_INFOS_FOR_SYMBOLS, true);
    }

    /**
     * Gets an array of symbol information objects based on the passed StockIds
     * @param stockIds StockIds for quote identification
     * @param successListener Success listener implementation
     * @param errorListener Error listener implementation
     */
    public void getSymbolInfosForStockIds(List<String> stockIds, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {

        // Worked example: stockIds ["101", "", null, "202"] give 2 id pairs. Adding 1 region pair,
        // 4 symbol-info field pairs and 1 useNaturalSort pair makes 8 pairs in total.
        List<Pair<String, String>> params = new ArrayList<>();
        for (String id : stockIds) {
            if (id != null && !id.isEmpty()) {
                params.add(new Pair<>(PARAM_IDS, id));
            }
        }

        if (params.isEmpty()) {
            reportNoQuoteIdentifiers(successListener);
            return;
        }

        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));
        for (String fieldName : symbolInfoFields) {
            params.add(new Pair<>(PARAM_FIELDS, fieldName));
        }
        // Unlike getSymbolInfosForList, where the caller picks the value, natural sort is always
        // on for this lookup.
        params.add(new Pair<>(PARAM_USE_NATURAL_SORT, TRUE));

        GsonRequest<QuoteResponse[]> request = getQuoteRequest(params, successListener, errorListener);
        addToRequestQueue(request, TAG_GET_SYMBOL_INFOS_FOR_STOCK_IDS, true);
    }

    /**
     * Gets an array of symbol information objects for the current list
     * @param sourceId SourceId of the current list
     * @param primarySort Primary sort to be implemented
     * @param primaryAscending Boolean indicating if the primary sort is ascending
     * @param secondarySort Secondary sort to be implemented
     * @param secondaryAscending Boolean indicating if the secondary sort is ascending
     * @param useNaturalSort Boolean indicating if the server should use natural sort
     * @param successListener Success listener implementation
     * @param errorListener Error listener implementation
     */
    public void getSymbolInfosForList(String sourceId, SortType primarySort, boolean primaryAscending, SortType secondarySort, boolean secondaryAscending, boolean useNaturalSort, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {

        // A list lookup needs its sourceId. Without one, no request is made and the listener gets
        // an empty response.
        if (sourceId == null || sourceId.isEmpty()) {
            reportNoQuoteIdentifiers(successListener);
            return;
        }

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_SOURCE_ID, sourceId));
        // Sent as "true" or "false" from the caller's flag in both cases, unlike the sort
        // parameters, which may be left out.
        params.add(new Pair<>(PARAM_USE_NATURAL_SORT, String.valueOf(useNaturalSort)));

        // A sort key and its direction are sent as a pair only when the sort is non-null. For
        // example, a non-null primarySort with primaryAscending true adds
        // primarySortDirection=Ascending, and a null secondarySort adds neither secondary
        // parameter.
        if (primarySort != null) {
            params.add(new Pair<>(PARAM_PRIMARY_SORT, primarySort.getQuoteSortString()));
            params.add(new Pair<>(PARAM_PRIMARY_SORT_DIRECTION, primaryAscending ? PARAM_ASCENDING : PARAM_DESCENDING));
        }

        if (secondarySort != null) {
            params.add(new Pair<>(PARAM_SECONDARY_SORT, secondarySort.getQuoteSortString()));
            params.add(new Pair<>(PARAM_SECONDARY_SORT_DIRECTION, secondaryAscending ? PARAM_ASCENDING : PARAM_DESCENDING));
        }

        for (String fieldName : symbolInfoFields) {
            params.add(new Pair<>(PARAM_FIELDS, fieldName));
        }

        GsonRequest<QuoteResponse[]> request = getQuoteRequest(params, successListener, errorListener);
        addToRequestQueue(request, TAG_GET_SYMBOL_INFO_FOR_LIST, true);
    }

    /**
     * Same flow as getMultipleQuotes, but it uses the fuller list-item field set and lets the
     * caller decide whether spark-line data is requested, instead of reading the EOD preference.
     */
    public void getStreamingQuotes(String requestId, List<String> ids, boolean getSpark, List<String> additionalFields, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {
        List<Pair<String, String>> params = new ArrayList<>();
        for (String id : ids) {
            if (id != null && !id.isEmpty()) {
                params.add(new Pair<>(PARAM_IDS, id));
            }
        }

        if (params.isEmpty()) {
            reportNoQuoteIdentifiers(successListener);
            return;
        }

        // The includeSparkLineData flag follows getSpark. The SparkLineData field name, however,
        // is in listQuoteFields only when EOD mode was off at construction.
        params.add(new Pair<>(PARAM_SPARKLINE_DATA, String.valueOf(getSpark)));
        params.add(new Pair<>(PARAM_USE_EXTENDED_HOURS, String.valueOf(AppPreferences.getInstance().useExtendedHours())));

        // List-item fields are sent first and caller extras after them, each as a separate
        // "fields" pair.
        for (String fieldName : listQuoteFields) {
            params.add(new Pair<>(PARAM_FIELDS, fieldName));
        }
        if (additionalFields != null) {
            for (String fieldName : additionalFields) {
                params.add(new Pair<>(PARAM_FIELDS, fieldName));
            }
        }

        if (SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market) != null) {
            params.add(new Pair<>(PARAM_CONNECTION_ID, SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market)));
        }
        if (requestId != null) {
            params.add(new Pair<>(PARAM_REQUEST_ID, requestId));
        }

        GsonRequest<QuoteResponse[]> request = getQuoteRequest(params, successListener, errorListener);
        addToRequestQueue(request, TAG_GET_STREAMING_QUOTES, true);
    }

    /**
     * Holdings variant: same id filtering, spark flag and connection handling, but it asks only
     * for the short holding field set and takes no extra fields.
     */
    public void getStreamingQuotesForHoldings(String requestId, List<String> holdingIds, boolean getSpark, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {
        List<Pair<String, String>> params = new ArrayList<>();
        for (String id : holdingIds) {
            if (id != null && !id.isEmpty()) {
                params.add(new Pair<>(PARAM_IDS, id));
            }
        }

        if (params.isEmpty()) {
            reportNoQuoteIdentifiers(successListener);
            return;
        }

        params.add(new Pair<>(PARAM_SPARKLINE_DATA, String.valueOf(getSpark)));
        params.add(new Pair<>(PARAM_USE_EXTENDED_HOURS, String.valueOf(AppPreferences.getInstance().useExtendedHours())));

        // Requests the holding field list built by getStockQuoteForHoldingFields.
        for (String field : stockQuoteForHoldingFields) {
            params.add(new Pair<>(PARAM_FIELDS, field));
        }

        if (SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market) != null) {
            params.add(new Pair<>(PARAM_CONNECTION_ID, SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market)));
        }
        if (requestId != null) {
            params.add(new Pair<>(PARAM_REQUEST_ID, requestId));
        }

        GsonRequest<QuoteResponse[]> request = getQuoteRequest(params, successListener, errorListener);
        addToRequestQueue(request, TAG_GET_STREAMING_QUOTES_FOR_HOLDINGS, true);
    }

    /**
     * Every stream id is sent as given under "streamIds", with no filtering and no empty-list
     * shortcut. requestId is added whether or not it is null.
     */
    public void unsubscribeQuotes(String requestId, List<String> streamIds, ISuccessListener<Void> successListener, IErrorListener errorListener) {
        List<Pair<String, String>> params = new ArrayList<>();
        for (String id : streamIds) {
            params.add(new Pair<>(PARAM_STREAM_IDS, id));
        }

        if (SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market) != null) {
            params.add(new Pair<>(PARAM_CONNECTION_ID, SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market)));
        }

        params.add(new Pair<>(PARAM_REQUEST_ID, requestId));

        // DELETE against the unsubscribe endpoint. The parsed VoidResponse is ignored and the
        // success listener is called with null, so callers learn only that the call completed.
        GsonRequest<VoidResponse> request = new GsonRequest<>(Request.Method.DELETE,
                Endpoints.getUrl(Endpoints.EndpointType.QUOTE_UNSUBSCRIBE, params),
                VoidResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(null),
                new ResponseErrorListener(errorListener));

        addToRequestQueue(request, TAG_UNSUBSCRIBE_QUOTES, true);
    }

    /**
     * Sends the same unsubscribe DELETE without stream ids, using only the connection id and the
     * transaction id as requestId when present.
     */
    public void removeSubscription(String transactionId) {
        List<Pair<String, String>> params = new ArrayList<>();
        if (SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market) != null) {
            params.add(new Pair<>(PARAM_CONNECTION_ID, SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Market)));
        }
        if (transactionId != null) {
            params.add(new Pair<>(PARAM_REQUEST_ID, transactionId));
        }

        // The success and error lambdas are both empty, so callers get no signal about how this
        // request turns out.
        GsonRequest<Void> request = new GsonRequest<>(Request.Method.DELETE,
                Endpoints.getUrl(Endpoints.EndpointType.QUOTE_UNSUBSCRIBE, params),
                Void.class, IdentityManager.getAuthorizationHeaders(), response -> {

        },
                error -> {

                });
        addToRequestQueue(request, TAG_REMOVE_QUOTE_SUBSCRIPTION, true);
    }

    /**
     * Shared builder for every quote GET. It parses the body as a QuoteResponse array, converts it
     * with QuoteConverter, and wraps the list in a StockQuoteResponse for the success listener.
     * Errors go through ResponseErrorListener to the caller's IErrorListener.
     */
    private GsonRequest<QuoteResponse[]> getQuoteRequest(List<Pair<String, String>> params, ISuccessListener<StockQuoteResponse> successListener, IErrorListener errorListener) {
        return new GsonRequest<>(Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.QUOTE, params),
                QuoteResponse[].class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(new StockQuoteResponse(QuoteConverter.convertQuotes(response))),
                new ResponseErrorListener(errorListener));
    }

    /**
     * Reports to analytics and, on test devices, displays a toast when the request is created without any quote identifiers (sourceId, stockId, symbols)
     * @param successListener Success listener to send back empty response
     */
    private void reportNoQuoteIdentifiers(ISuccessListener<StockQuoteResponse> successListener) {
        // An analytics event of type QuoteServiceNoIds is logged on every call here, whichever
        // method led to it.
        Map<String, String> extraData = new HashMap<>();
        extraData.put("CallStack", new Exception().getMessage());
        AnalyticsManager.getInstance().logCustomEvent(
                ApplicationContextProvider.getInstance().getContext(),
                CustomEventType.QuoteServiceNoIds,
                extraData);

        // On a test device, the empty result is delivered only after the toast's OK action runs,
        // so callers wait for that tap. On other devices the empty result is delivered at once.
        if (AppUtils.isAndroidTestDevice()) {
            ToasterView.Companion.displayOk(
                    ApplicationContextProvider.getInstance().getContext(),
                    "No Quote Identifiers!",
                    "There was no sourceId, symbols, or stockIds in this request. Please take note of your situation and notify Morgan.",
                    view -> successListener.onSuccess(new StockQuoteResponse(Collections.emptyList())));
        } else {
            // In both branches the caller gets a successful, empty response rather than an error,
            // so listeners must handle an empty list.
            successListener.onSuccess(new StockQuoteResponse(Collections.emptyList()));
        }
    }

    /**
     * Gets a list of the fields to be retrieved for a list item
     * @return List of property names for a 'quote' object
     */
    private List<String> getListQuoteFields() {
        // Fields for a quote list row. SparkLineData is included only when EOD mode is off at the
        // time this runs, which is once, in the constructor.
        List<String> fields = new ArrayList<>();
        fields.add("StockId");
        fields.add("Symbol");
        fields.add("CompanyName");
        fields.add("LastPrice");
        fields.add("TotalChange");
        fields.add("PercentChangePrice");
        fields.add("RelativeValue");
        fields.add("RelativeSafety");
        fields.add("RelativeTiming");
        fields.add("ValueSafetyTiming");
        fields.add("StopPrice");
        fields.add("Recommendation");
        if (!UserPreferences.getInstance().isEOD()) {
            fields.add("SparkLineData");
        }
        fields.add("ExchangeCode");
        return fields;
    }

    /**
     * Short field set for getMultipleQuotes, with no SparkLineData name. Whether spark lines are
     * requested there comes from the includeSparkLineData flag set on each call.
     */
    private List<String> getListMultipleQuoteFields() {
        List<String> additionalFields = new ArrayList<>();
        additionalFields.add("LastPrice");
        additionalFields.add("CompanyName");
        additionalFields.add("Symbol");
        additionalFields.add("TotalChange");
        additionalFields.add("PercentChangePrice");
        additionalFields.add("ExchangeCode");
        return additionalFields;
    }

    /**
     * Gets a list of fields to be retrieved for a quote detail object
     * @return List of property names for a 'quote' object
     */
    private List<String> getQuoteDetailFields() {
        // The largest field set, used only by getQuoteDetail. RatingDescription is listed
        // alongside the includeRatingDescription=true parameter sent with the same request.
        List<String> fields = new ArrayList<>();
        fields.add("Symbol");
        fields.add("StockId");
        fields.add("CompanyName");
        fields.add("LastPrice");
        fields.add("TotalChange");
        fields.add("PercentChangePrice");
        fields.add("RelativeValue");
        fields.add("RelativeSafety");
        fields.add("RelativeTiming");
        fields.add("ValueSafetyTiming");
        fields.add("StopPrice");
        fields.add("Recommendation");
        fields.add("Industry");
        fields.add("Sector");
        fields.add("OpenPrice");
        fields.add("HighPrice");
        fields.add("LowPrice");
        fields.add("TotalVolume");
        fields.add("AverageVolume");
        fields.add("Dividend");
        fields.add("EarningsPerShare");
        fields.add("GrowthRate");
        fields.add("Shares");
        fields.add("Sales");
        fields.add("SalesGrowth");
        fields.add("InterimFrankingPercent");
        fields.add("FinalFrankingPercent");
        fields.add("EarningsYield");
        fields.add("DividendYield");
        fields.add("PriceToEarnings");
        fields.add("GrowthToPE");
        fields.add("SalesPerShare");
        fields.add("PercentChangeVolume");
        fields.add("PriceToSalesRatio");
        fields.add("Range");
        fields.add("MarketCap");
        fields.add("OptionsAvailable");
        fields.add("Exchange");
        fields.add("ComfortIndex");
        fields.add("DividendGrowth");
        fields.add("DividendSafety");
        fields.add("Value");
        fields.add("YieldSafetyGrowth");
        fields.add("RatingDescription");
        fields.add("ExchangeCode");
        // As with the list fields, SparkLineData depends on the EOD setting read when the service
        // was built.
        if (!UserPreferences.getInstance().isEOD()) {
            fields.add("SparkLineData");
        }
        return fields;
    }

    /**
     * Gets a list of fields to be retrieved for a symbol info object
     * @return List of property names for a 'quote' object
     */
    private List<String> getSymbolInfoFields() {
        // Minimal identity fields shared by all four symbol-info lookups, so a change here affects
        // each of them.
        List<String> fields = new ArrayList<>();
        fields.add("StockId");
        fields.add("CompanyName");
        fields.add("Symbol");
        fields.add("ExchangeCode");
        return fields;
    }

    /**
     * Gets a list of fields to be retrieved for a StockQuoteForHolding object
     *
     * @return List of property names for a StockQuoteForHolding object
     */
    private List<String> getStockQuoteForHoldingFields() {
        // Fields for holdings rows: id, symbol, last price and change, plus SparkLineData when EOD
        // mode was off at construction.
        List<String> fields = new ArrayList<>();
        fields.add("StockId");
        fields.add("Symbol");
        fields.add("LastPrice");
        fields.add("TotalChange");
        if (!UserPreferences.getInstance().isEOD()) {
            fields.add("SparkLineData");
        }
        return fields;
    }
}
