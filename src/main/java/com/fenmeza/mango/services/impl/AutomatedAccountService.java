/*
 * Loads automated-account data for the signed-in user: the list of account summaries, and for one
 * brokerage account its performance aggregate and its holdings. Each method builds a one-entry
 * parameter list holding the current region's enum name and passes it to Endpoints.getUrl. It then
 * sends an authorized GET through GsonRequest and converts the parsed response with
 * AutomatedAccountConverter before calling the success listener. The region is read when the
 * method is called. The two per-account calls pass the brokerage id as a string and the account id
 * to getUrl ahead of the parameters.
 */
package com.fenmeza.mango.services.impl;

import androidx.core.util.Pair;

import com.android.volley.Request;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.trading.AutomatedAccountPerformanceAggregate;
import com.fenmeza.mango.models.trading.AutomatedAccountSummary;
import com.fenmeza.mango.models.trading.TradingHoldingWithTradingSystemNames;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.AutomatedAccountConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.AutomatedAccountPerformanceAggregateResponse;
import com.fenmeza.mango.services.models.response.AutomatedAccountSummaryResponse;
import com.fenmeza.mango.services.models.response.TradingHoldingWithTradingSystemNamesResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AutomatedAccountService extends BaseService {

    private static final String TAG_GET_AUTOMATED_ACCOUNT_SUMMARIES = "AutomatedAccountService:getAutomatedAccountSummaries";
    private static final String TAG_GET_AUTOMATED_ACCOUNT_PERFORMANCE = "AutomatedAccountService:getAutomatedAccountPerformance";
    private static final String TAG_GET_AUTOMATED_ACCOUNT_HOLDINGS = "AutomatedAccountService:getAutomatedAccountHoldings";

    public AutomatedAccountService(Object tag) {
        super(tag, Arrays.asList(TAG_GET_AUTOMATED_ACCOUNT_SUMMARIES, TAG_GET_AUTOMATED_ACCOUNT_PERFORMANCE, TAG_GET_AUTOMATED_ACCOUNT_HOLDINGS));
    }

    /**
     * Key under which the region name is paired in each request's parameter list; all three
     * methods use it.
     */
    private static final String PARAM_REGION = "region";

    /**
     * The response is parsed as an array of AutomatedAccountSummaryResponse and handed straight to
     * convertAutomatedAccountSummary.
     */
    public void getAutomatedAccountSummaries(ISuccessListener<List<AutomatedAccountSummary>> success, IErrorListener error) {

        List<Pair<String, String>> parameters = new ArrayList<>();
        parameters.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        addToRequestQueue(new GsonRequest<>(Request.Method.GET,
                        Endpoints.getUrl(Endpoints.EndpointType.AUTOMATED_ACCOUNT_SUMMARY, parameters),
                        AutomatedAccountSummaryResponse[].class,
                        IdentityManager.getAuthorizationHeaders(),
                        (response) -> success.onSuccess(AutomatedAccountConverter.convertAutomatedAccountSummary(response)),
                        new ResponseErrorListener(error)),
                TAG_GET_AUTOMATED_ACCOUNT_SUMMARIES, true);
    }

    /**
     * brokerageId is turned into its decimal string for the URL, and a null response is passed on
     * as null rather than converted. This call, like the holdings call, is queued without the
     * trailing true argument that the summaries call passes.
     */
    public void getAutomatedAccountPerformance(int brokerageId, String accountId, ISuccessListener<AutomatedAccountPerformanceAggregate> success, IErrorListener error) {

        List<Pair<String, String>> parameters = new ArrayList<>();
        parameters.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        addToRequestQueue(new GsonRequest<>(Request.Method.GET,
                        Endpoints.getUrl(Endpoints.EndpointType.AUTOMATED_ACCOUNT_PERFORMANCE, String.valueOf(brokerageId), accountId, parameters),
                        AutomatedAccountPerformanceAggregateResponse.class,
                        IdentityManager.getAuthorizationHeaders(),
                        (response) -> success.onSuccess(response != null ? AutomatedAccountConverter.convertAutomatedAccountPerformanceAggregate(response) : null),
                        new ResponseErrorListener(error)),
                TAG_GET_AUTOMATED_ACCOUNT_PERFORMANCE);
    }

    public void getAutomatedAccountHoldings(int brokerageId, String accountId, ISuccessListener<List<TradingHoldingWithTradingSystemNames>> success, IErrorListener error) {

        List<Pair<String, String>> parameters = new ArrayList<>();
        parameters.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        addToRequestQueue(new GsonRequest<>(Request.Method.GET,
                        Endpoints.getUrl(Endpoints.EndpointType.AUTOMATED_ACCOUNT_HOLDINGS, String.valueOf(brokerageId), accountId, parameters),
                        TradingHoldingWithTradingSystemNamesResponse[].class,
                        IdentityManager.getAuthorizationHeaders(),
                        (response) -> {
                            // A null response yields this new empty list instead of null, so the
                            // caller gets a list either way. A non-null array goes through
                            // convertTradingSystemHoldings instead.
                            List<TradingHoldingWithTradingSystemNames> tradingHoldings = new ArrayList<>();
                            success.onSuccess(response != null ? AutomatedAccountConverter.convertTradingSystemHoldings(response) : tradingHoldings);
                        },
                        new ResponseErrorListener(error)),
                TAG_GET_AUTOMATED_ACCOUNT_HOLDINGS);
    }
}
