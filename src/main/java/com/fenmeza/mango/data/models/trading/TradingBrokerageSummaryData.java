/*
 * Pairs the unlinked brokerage groups with the trading accounts, so both travel as one result. The
 * lists are stored and returned as given, so later changes by a caller show through the getters.
 */
package com.fenmeza.mango.data.models.trading;

import com.fenmeza.mango.models.trading.TradingAccount;
import com.fenmeza.mango.models.trading.TradingUnlinkedBrokerageGroup;

import java.util.List;

public class TradingBrokerageSummaryData {

    private List<TradingUnlinkedBrokerageGroup> unlinkedBrokerages;
    private List<TradingAccount> brokerageAccounts;

    public TradingBrokerageSummaryData(List<TradingUnlinkedBrokerageGroup> unlinkedBrokerages,
        List<TradingAccount> brokerageAccounts) {

        this.unlinkedBrokerages = unlinkedBrokerages;
        this.brokerageAccounts = brokerageAccounts;
    }

    public List<TradingUnlinkedBrokerageGroup> getUnlinkedBrokerages() {

        return unlinkedBrokerages;
    }

    public List<TradingAccount> getBrokerageAccounts() {

        return brokerageAccounts;
    }
}
