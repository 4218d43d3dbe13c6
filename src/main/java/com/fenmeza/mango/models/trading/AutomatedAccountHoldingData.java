/*
 * Bundles one holding of an automated brokerage account with its stock quote and the names of the
 * trading-system accounts tied to it. All four values are set once in the constructor and only
 * read afterwards through getters.
 */
package com.fenmeza.mango.models.trading;

import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;
import com.fenmeza.mango.models.StockQuote;

import java.util.List;

public class AutomatedAccountHoldingData {
    private BrokerageAccountKey automatedAccountBrokerageKey;
    private TradingHolding holding;
    private StockQuote stockQuote;
    /**
     * Kept as the exact list passed to the constructor and returned as is, so any later change to
     * that list shows through this object.
     */
    private List<String> tradingSystemAccountNames;

    public AutomatedAccountHoldingData(BrokerageAccountKey automatedAccountBrokerageKey, TradingHolding holding, StockQuote stockQuote, List<String> tradingSystemAccountNames) {
        this.automatedAccountBrokerageKey = automatedAccountBrokerageKey;
        this.holding = holding;
        this.stockQuote = stockQuote;
        this.tradingSystemAccountNames = tradingSystemAccountNames;
    }

    public TradingHolding getHolding() {
        return holding;
    }

    public List<String> getTradingSystemAccountNames() {
        return tradingSystemAccountNames;
    }

    public BrokerageAccountKey getAutomatedAccountBrokerageKey() {
        return automatedAccountBrokerageKey;
    }

    public StockQuote getStockQuote() {
        return stockQuote;
    }
}
