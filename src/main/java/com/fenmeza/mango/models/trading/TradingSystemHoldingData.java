/*
 * Bundles one holding with the brokerage account key it belongs to and a stock quote for it. All
 * three are set once in the constructor and only read back through getters.
 */
package com.fenmeza.mango.models.trading;

import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;
import com.fenmeza.mango.models.StockQuote;

/** Represents a trading system holding, with its brokerage account key and
 * stock quote.*/
public class TradingSystemHoldingData {
    /**
     * No setters exist, so these references cannot be replaced after construction, though the
     * objects they point to are not copied.
     */
    private BrokerageAccountKey tradingSystemBrokerageKey;
    private TradingHolding holding;
    private StockQuote stockQuote;

    public TradingSystemHoldingData(BrokerageAccountKey tradingSystemBrokerageKey,
                                    TradingHolding holding,
                                    StockQuote stockQuote)
    {
        this.tradingSystemBrokerageKey = tradingSystemBrokerageKey;
        this.holding = holding;
        this.stockQuote = stockQuote;
    }

    public BrokerageAccountKey getTradingSystemBrokerageKey() {
        return tradingSystemBrokerageKey;
    }

    public TradingHolding getHolding() {
        return holding;
    }

    public StockQuote getStockQuote() {
        return stockQuote;
    }
}
