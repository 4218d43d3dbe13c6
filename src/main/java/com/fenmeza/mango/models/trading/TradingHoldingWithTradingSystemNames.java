/*
 * Pairs a holding with a list of trading system account names and hands both back unchanged. The
 * list reference is stored as given, so later changes the caller makes to it show through the
 * getter.
 */
package com.fenmeza.mango.models.trading;

import java.util.List;

public class TradingHoldingWithTradingSystemNames {
    private TradingHolding holding;
    private List<String> tradingSystemAccountNames;

    public TradingHoldingWithTradingSystemNames(TradingHolding holding, List<String> tradingSystemAccountNames) {
        this.holding = holding;
        this.tradingSystemAccountNames = tradingSystemAccountNames;
    }

    public TradingHolding getHolding() {
        return this.holding;
    }

    public List<String> getTradingSystemAccountNames() {
        return this.tradingSystemAccountNames;
    }

}
