/*
 * Builds and queues one authorized GET for brokerage quotes. getQuotes collects the current region
 * and each requested symbol as query pairs, and hands them with the brokerage id to Endpoints to
 * form the URL. The reply is expected as a JSON array of quote responses, which
 * TradingQuoteConverter turns into a list for the success listener; failures reach the caller's
 * error listener through ResponseErrorListener.
 */
package com.fenmeza.mango.services.impl;

import androidx.core.util.Pair;

import com.android.volley.Request;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.trading.TradingQuote;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.TradingQuoteConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.TradingBrokerageQuoteResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Service responsible for fetching brokerage quotes data from server
 *
 */
public class TradingQuoteService extends BaseService {

    /**
     * The constructor registers this string with the base class, and getQuotes passes it again
     * when queuing the request.
     */
    private static final String TAG_GET_QUOTES = "TradingQuoteService::getQuotes";

    private static final String PARAM_REGION = "region";
    private static final String PARAM_SYMBOLS = "symbols";

    public TradingQuoteService(Object tag) {
        super(tag, Collections.singletonList(TAG_GET_QUOTES));
    }

    /**
     * Fetches brokerage quotes based on the specified parameters
     * @param brokerageId           numerical id of broker
     * @param symbols               list of symbols
     * @param successListener       invoked when the call was successful
     * @param errorListener         invoked when the call failed
     */
    public void getQuotes(int brokerageId, List<String> symbols, ISuccessListener<List<TradingQuote>> successListener, IErrorListener errorListener) {

        List<Pair<String, String>> params = new ArrayList<>();
        // The region is read at call time from the preferences singleton, and name() needs a
        // non-null current region.
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));
        // A null symbol list is allowed and yields a request carrying only the region. Otherwise
        // each symbol adds its own pair under the same key, so ["A", "B"] gives two "symbols"
        // pairs after "region".
        if (symbols != null) {
            for (String s : symbols) {
                params.add(new Pair<>(PARAM_SYMBOLS, s));
            }
        }

        GsonRequest<?> request = new GsonRequest<>(Request.Method.GET,
                Endpoints.getUrl(
                        Endpoints.EndpointType.TRADING_QUOTE,
                        String.valueOf(brokerageId),
                        params),
                TradingBrokerageQuoteResponse[].class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(
                        TradingQuoteConverter.convertQuotes(response)),
                new ResponseErrorListener(errorListener));

        addToRequestQueue(request, TAG_GET_QUOTES, true);
    }
}
