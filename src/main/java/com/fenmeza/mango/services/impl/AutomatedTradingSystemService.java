/*
 * Fetches trading-system data for one brokerage account identified by a BrokerageAccountKey: its
 * market timing, its holdings and its performance chart points for a chosen range. Every method
 * sends an authorized GET built from the account's brokerage id as a string, its account id and a
 * list of name/value pairs. That list always starts with the current region's enum name, and the
 * performance call adds the chart range as a second pair. Each call hands the parsed response to
 * its own converter and passes the result to the success listener, while failures go through
 * ResponseErrorListener.
 */
package com.fenmeza.mango.services.impl;

import androidx.core.util.Pair;

import com.android.volley.Request;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;
import com.fenmeza.mango.models.ChartDataPoint;
import com.fenmeza.mango.models.TradingSystemMarketTiming;
import com.fenmeza.mango.models.trading.TradingHolding;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.AutomatedTradingSystemConverter;
import com.fenmeza.mango.services.converters.TradingHoldingsConverter;
import com.fenmeza.mango.services.converters.TradingSystemPerformanceConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.TradingHoldingResponse;
import com.fenmeza.mango.services.models.response.TradingSystemMarketTimingResponse;
import com.fenmeza.mango.services.models.response.TradingSystemPerformanceResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.ui.chart.PortfolioChartType;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AutomatedTradingSystemService extends BaseService {

    private static final String TAG_GET_AUTOMATED_TRADING_SYSTEM_MARKET_TIMING = "AutomatedTradingSystemService:getMarketTiming";
    private static final String TAG_GET_AUTOMATED_TRADING_SYSTEM_HOLDINGS = "AutomatedTradingSystemService:getHoldings";
    private static final String TAG_GET_AUTOMATED_TRADING_SYSTEM_PERFORMANCE = "AutomatedTradingSystemService:getPerformance";
    /**
     * Parameter names paired with values in the lists passed to Endpoints.getUrl.
     */
    private static final String PARAM_REGION = "region";
    private static final String PARAM_CHART_RANGE_TYPE = "chartRangeType";

    public AutomatedTradingSystemService(Object tag) {
        super(tag, Arrays.asList(TAG_GET_AUTOMATED_TRADING_SYSTEM_MARKET_TIMING, TAG_GET_AUTOMATED_TRADING_SYSTEM_HOLDINGS, TAG_GET_AUTOMATED_TRADING_SYSTEM_PERFORMANCE));
    }

    /**
     * accountKey must not be null, since its getters are called while building the URL. The timing
     * call is queued without the trailing true argument that the holdings and performance calls
     * pass.
     */
    public void getTradingSystemMarketTiming(BrokerageAccountKey accountKey, ISuccessListener<TradingSystemMarketTiming> success, IErrorListener error) {

        List<Pair<String, String>> parameters = new ArrayList<>();
        parameters.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        addToRequestQueue(new GsonRequest<>(Request.Method.GET,
                        Endpoints.getUrl(Endpoints.EndpointType.AUTOMATED_TRADING_SYSTEM_MARKET_TIMING, String.valueOf(accountKey.getBrokerageId()), accountKey.getAccountId(), parameters),
                        TradingSystemMarketTimingResponse.class,
                        IdentityManager.getAuthorizationHeaders(),
                        (response) -> success.onSuccess(AutomatedTradingSystemConverter.convertMarketTiming(response)),
                        new ResponseErrorListener(error)),
                TAG_GET_AUTOMATED_TRADING_SYSTEM_MARKET_TIMING);
    }

    public void getTradingSystemHoldings(BrokerageAccountKey accountKey, ISuccessListener<List<TradingHolding>> success, IErrorListener error) {

        List<Pair<String, String>> parameters = new ArrayList<>();
        parameters.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // Holdings arrive as an array of TradingHoldingResponse and are turned into TradingHolding
        // models by TradingHoldingsConverter.convertAccountHoldings.
        addToRequestQueue(new GsonRequest<>(Request.Method.GET,
                        Endpoints.getUrl(Endpoints.EndpointType.AUTOMATED_TRADING_SYSTEM_HOLDINGS, String.valueOf(accountKey.getBrokerageId()), accountKey.getAccountId(), parameters),
                        TradingHoldingResponse[].class,
                        IdentityManager.getAuthorizationHeaders(),
                        (response) -> success.onSuccess(TradingHoldingsConverter.convertAccountHoldings(response)),
                        new ResponseErrorListener(error)),
                TAG_GET_AUTOMATED_TRADING_SYSTEM_HOLDINGS, true);
    }

    public void getTradingSystemPerformance(BrokerageAccountKey accountKey, PortfolioChartType range, ISuccessListener<List<ChartDataPoint>> success, IErrorListener error) {

        List<Pair<String, String>> parameters = new ArrayList<>();
        parameters.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));
        // The range is sent by its enum name, so range must not be null. A PortfolioChartType
        // constant goes out exactly as spelled in the enum, placed after the region pair.
        parameters.add(new Pair<>(PARAM_CHART_RANGE_TYPE, range.name()));

        // The array of TradingSystemPerformanceResponse becomes a list of ChartDataPoint. The
        // converter is reached through its Companion, the Kotlin companion object that holds the
        // conversion function.
        addToRequestQueue(new GsonRequest<>(Request.Method.GET,
                        Endpoints.getUrl(Endpoints.EndpointType.AUTOMATED_TRADING_SYSTEM_PERFORMANCE, String.valueOf(accountKey.getBrokerageId()), accountKey.getAccountId(), parameters),
                        TradingSystemPerformanceResponse[].class,
                        IdentityManager.getAuthorizationHeaders(),
                        (response) -> success.onSuccess(TradingSystemPerformanceConverter.Companion.convertTradingSystemPerformance(response)),
                        new ResponseErrorListener(error)),
                TAG_GET_AUTOMATED_TRADING_SYSTEM_PERFORMANCE, true);
    }
}
