/*
 * Forwards brokerage account queries to a single TradingBrokerageService created from the caller's
 * tag, with no validation, caching or reshaping in between. Every method returns nothing, so data
 * and errors arrive only through the listeners.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.trading.TradingBrokerageSummaryData;
import com.fenmeza.mango.models.trading.TradingBrokerageSecurity;
import com.fenmeza.mango.models.trading.TradingBrokerageStatus;
import com.fenmeza.mango.services.impl.TradingBrokerageService;

import java.util.Collections;
import java.util.List;

public class TradingBrokerageDataService extends BaseDataService {

    private TradingBrokerageService tradingBrokerageService;

    public TradingBrokerageDataService(Object tag) {
        this(new TradingBrokerageService(tag));
    }

    private TradingBrokerageDataService(TradingBrokerageService tradingBrokerageService) {
        // The base class gets this same service as a one-element list.
        super(Collections.singletonList(tradingBrokerageService));
        this.tradingBrokerageService = tradingBrokerageService;
    }

    public void getSummary(ISuccessListener<TradingBrokerageSummaryData> successListener,
                           IErrorListener errorListener) {
        // The only call here that takes no account id.
        tradingBrokerageService.getSummary(successListener, errorListener);
    }

    public void getSecurity(int accountId,
                            String symbol,
                            ISuccessListener<TradingBrokerageSecurity> successListener,
                            IErrorListener errorListener) {
        // Looks up a single symbol and yields one security, whereas getSecurities below takes a
        // list and yields a list.
        tradingBrokerageService.getSecurity(accountId, symbol, successListener, errorListener);
    }

    public void getSecurities(int accountId,
                              List<String> symbols,
                              ISuccessListener<List<TradingBrokerageSecurity>> successListener,
                              IErrorListener errorListener) {
        tradingBrokerageService.getSecurities(accountId, symbols, successListener, errorListener);
    }

    public void getTradingStatus(int accountId,
                                 ISuccessListener<TradingBrokerageStatus> successListener,
                                 IErrorListener errorListener) {
        tradingBrokerageService.getTradingStatus(accountId, successListener, errorListener);
    }

    public void lookupSecurities(int accountId,
                                 String partialSymbol,
                                 int matchLimit,
                                 ISuccessListener<List<TradingBrokerageSecurity>> successListener,
                                 IErrorListener errorListener) {
        // partialSymbol and matchLimit go through as given, and a zero or negative limit is not
        // checked here.
        tradingBrokerageService.lookupSecurities(accountId, partialSymbol, matchLimit, successListener, errorListener);
    }
}
