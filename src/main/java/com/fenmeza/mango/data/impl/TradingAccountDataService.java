/*
 * Wraps a single TradingAccountService for looking up holdings and unlinking a brokerage. Account
 * id and trading system are forwarded unchanged, and results reach callers only through the
 * listeners.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.trading.TradingHolding;
import com.fenmeza.mango.services.impl.TradingAccountService;

import java.util.Collections;
import java.util.List;

/**
 * Data service used to retrieve trading account data from the API
 */
public class TradingAccountDataService extends BaseDataService {

    private TradingAccountService accountService;

    // ----------------------------------
    // Constructors
    // ----------------------------------

    public TradingAccountDataService(Object tag) {
        this(new TradingAccountService(tag));
    }

    private TradingAccountDataService(TradingAccountService accountService) {
        // The base class gets this same service as a one-element list.
        super(Collections.singletonList(accountService));
        this.accountService = accountService;
    }

    // ----------------------------------
    // Public Methods
    // ----------------------------------

    public void getHoldings(int brokerageAccountId, String tradingSystem,
                            ISuccessListener<List<TradingHolding>> successListener,
                            IErrorListener errorListener) {
        accountService.getHoldings(brokerageAccountId, tradingSystem, successListener, errorListener);
    }

    public void unlinkBrokerage(int brokerageAccountId,
                                String tradingSystem,
                                IErrorListener errorListener) {
        // No success listener is accepted. On success the error listener is called with null, so
        // it fires for both outcomes and callers have to check the argument.
        accountService.unlinkBrokerage(brokerageAccountId, tradingSystem, (successResponse -> {
            errorListener.onError(null);
        }), errorListener);
    }
}
