/*
 * Passes quote requests for one brokerage and a list of security ids straight to a single quote
 * service. It builds that service from the caller's object and registers it with the superclass as
 * its only service. Quotes and errors come back only through the given listeners.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.trading.TradingQuote;
import com.fenmeza.mango.services.impl.TradingQuoteService;

import java.util.Collections;
import java.util.List;

public class TradingQuoteDataService extends BaseDataService {

    private TradingQuoteService tradingQuoteService;

    public TradingQuoteDataService(Object obj) {
        this(new TradingQuoteService(obj));
    }

    private TradingQuoteDataService(TradingQuoteService tradingQuoteService) {
        super(Collections.singletonList(tradingQuoteService));
        this.tradingQuoteService = tradingQuoteService;
    }

    public void getQuotes(int brokerageId, List<String> securityIds, ISuccessListener<List<TradingQuote>> successListener, IErrorListener errorListener) {
        tradingQuoteService.getQuotes(brokerageId, securityIds, successListener, errorListener);
    }
}
