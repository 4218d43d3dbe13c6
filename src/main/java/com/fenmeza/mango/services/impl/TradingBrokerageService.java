package com.fenmeza.mango.services.impl;

import androidx.core.util.Pair;

import com.android.volley.Request;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.trading.TradingBrokerageSummaryData;
import com.fenmeza.mango.models.trading.TradingBrokerageSecurity;
import com.fenmeza.mango.models.trading.TradingBrokerageStatus;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.TradingBrokerageConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.TradingBrokerageSecurityResponse;
import com.fenmeza.mango.services.models.response.TradingBrokerageStatusResponse;
import com.fenmeza.mango.services.models.response.TradingBrokerageSummaryResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Service responsible for fetching trading brokerage data from server
 *
 */
public class TradingBrokerageService extends BaseService {

    private static final String PARAM_REGION = "region";
    private static final String PARAM_SEARCH_STRING = "searchString";
    private static final String PARAM_SEARCH_MAX_RESULTS = "searchMaxResults";
    private static final String PARAM_SECURITY_IDS = "securityIds";

    private static final String TAG_GET_SUMMARY = "TradingBrokerageService::getSummary";
    private static final String TAG_GET_SECURITY = "TradingBrokerageService::getSecurity";
    private static final String TAG_GET_SECURITIES = "TradingBrokerageService::getSecurities";
    private static final String TAG_GET_TRADING_STATUS = "TradingBrokerageService::getTradingStatus";
    private static final String TAG_LOOKUP_SECURITIES = "TradingBrokerageService::lookupSecurities";


    /**
     * Every tag this service passes to addToRequestQueue is listed here for the base class. A new
     * request type needs its tag added to this list as well.
     */
    public TradingBrokerageService(Object tag) {
        super(tag, Arrays.asList(TAG_GET_SUMMARY, TAG_GET_SECURITY, TAG_GET_SECURITIES,
                TAG_GET_TRADING_STATUS, TAG_LOOKUP_SECURITIES));
    }

    /**
     * Fetch available brokerage summaries from server
     *
     * @param successListener invoked when the call was successful
     * @param errorListener   invoked when the call failed
     */
    public void getSummary(ISuccessListener<TradingBrokerageSummaryData> successListener,
                           IErrorListener errorListener) {

        // getCurrentRegion() must not be null here, because name() is called on it directly. The
        // region is sent as the enum constant's name.
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // On success the response is converted to TradingBrokerageSummaryData before
        // successListener sees it. Failures reach errorListener only through the
        // ResponseErrorListener wrapper.
        GsonRequest<?> request = new GsonRequest<>(Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.TRADING_BROKERAGE_SUMMARY, params),
                TradingBrokerageSummaryResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(
                        TradingBrokerageConverter.convertBrokerageSummaries(response)),
                new ResponseErrorListener(errorListener));

        addToRequestQueue(request, TAG_GET_SUMMARY, true);
    }

    /**
     * Fetch a brokerage security from server based on the specified paramters
     *
     * @param brokerageId     numerical id of broker
     * @param symbol          security symbol
     * @param successListener invoked when the call was successful
     * @param errorListener   invoked when the call failed
     */
    public void getSecurity(int brokerageId, String symbol, ISuccessListener<TradingBrokerageSecurity> successListener,
                            IErrorListener errorListener) {

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // brokerageId and symbol are passed to getUrl ahead of the query params. The id goes in as
        // its decimal text, so 42 becomes "42". symbol is passed on without any null or empty
        // check.
        GsonRequest<?> request = new GsonRequest<>(Request.Method.GET,
                Endpoints.getUrl(
                        Endpoints.EndpointType.TRADING_BROKERAGE_SECURITY,
                        String.valueOf(brokerageId),
                        symbol,
                        params),
                TradingBrokerageSecurityResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(
                        TradingBrokerageConverter.convertBrokerageSecurity(response)),
                new ResponseErrorListener(errorListener));

        addToRequestQueue(request, TAG_GET_SECURITY, true);
    }

    /**
     * Fetch a brokerage securities from server based on the specified paramters
     * @param brokerageId           numerical id of broker
     * @param securityIds           list of security identifiers
     * @param successListener       invoked when the call was successful
     * @param errorListener         invoked when the call failed
     */
    public void getSecurities(int brokerageId, List<String> securityIds,
                               ISuccessListener<List<TradingBrokerageSecurity>> successListener, IErrorListener errorListener) {

        // Adds one pair per id, all under the same key, so three ids give three "securityIds"
        // entries. An empty list sends no query params at all, and a null list throws
        // NullPointerException in the loop. Unlike the other calls in this service, no region pair
        // is added here.
        List<Pair<String, String>> params = new ArrayList<>();
        for (String securityId : securityIds) {
            params.add(new Pair<>(PARAM_SECURITY_IDS, securityId));
        }

        GsonRequest<?> request = getSecuritiesRequest(brokerageId, params, successListener, errorListener);
        addToRequestQueue(request, TAG_GET_SECURITIES);
    }

    /**
     * Fetch the trading status based on the specified brokerage id
     * @param brokerageId           numerical id of broker
     * @param successListener       invoked when the call was successful
     * @param errorListener         invoked when the call failed
     */
    public void getTradingStatus(int brokerageId, ISuccessListener<TradingBrokerageStatus> successListener, IErrorListener errorListener) {

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        GsonRequest<?> request = new GsonRequest<>(Request.Method.GET,
                Endpoints.getUrl(
                        Endpoints.EndpointType.TRADING_BROKERAGE_TRADING_STATUS,
                        String.valueOf(brokerageId),
                        params),
                TradingBrokerageStatusResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(
                        TradingBrokerageConverter.convertBrokerageStatus(response)),
                new ResponseErrorListener(errorListener));

        addToRequestQueue(request, TAG_GET_TRADING_STATUS, true);
    }

    /**
     * Search brokerage securities based on the specified paramters
     * @param brokerageId           numerical id of broker
     * @param searchString          search string
     * @param searchMaxResults      maximum number of search results
     * @param successListener       invoked when the call was successful
     * @param errorListener         invoked when the call failed
     */
    public void lookupSecurities(int brokerageId, String searchString, int searchMaxResults,
                                 ISuccessListener<List<TradingBrokerageSecurity>> successListener, IErrorListener errorListener) {

        // searchMaxResults is sent as plain decimal text with no range check, so 0 or a negative
        // value reaches the server unchanged. searchString is added even when it is null or empty.
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));
        params.add(new Pair<>(PARAM_SEARCH_STRING, searchString));
        params.add(new Pair<>(PARAM_SEARCH_MAX_RESULTS, String.valueOf(searchMaxResults)));

        // Uses the same securities endpoint and response mapping as getSecurities. Only the query
        // params and the tag differ.
        GsonRequest<?> request = getSecuritiesRequest(brokerageId, params, successListener, errorListener);
        addToRequestQueue(request, TAG_LOOKUP_SECURITIES, true);
    }

    /**
     * Builds the GET for the securities endpoint of the given brokerage. The body is parsed as an
     * array and converted to a list before it reaches successListener. Each caller supplies the
     * query params and chooses the queue tag.
     */
    private GsonRequest<TradingBrokerageSecurityResponse[]> getSecuritiesRequest(int brokerageId, List<Pair<String, String>> params,
                                                                                 ISuccessListener<List<TradingBrokerageSecurity>> successListener, IErrorListener errorListener) {

        return new GsonRequest<>(Request.Method.GET,
                Endpoints.getUrl(
                        Endpoints.EndpointType.TRADING_BROKERAGE_SECURITIES,
                        String.valueOf(brokerageId),
                        params),
                TradingBrokerageSecurityResponse[].class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(
                        TradingBrokerageConverter.convertBrokerageSecurities(response)),
                new ResponseErrorListener(errorListener));
    }

}
