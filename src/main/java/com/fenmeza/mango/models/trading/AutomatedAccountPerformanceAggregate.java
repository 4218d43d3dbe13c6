package com.fenmeza.mango.models.trading;

import java.util.List;

/**
 * Pairs one account-level performance record with the performance records of that account's
 * trading systems.
 */
public class AutomatedAccountPerformanceAggregate {
    private AutomatedAccountPerformance automatedAccountPerformance;
    /**
     * Stored by reference as passed in; an empty list means the account has no trading-system
     * rows. This class does not check that the rows belong to the account.
     */
    private List<AutomatedTradingSystemPerformance> automatedTradingSystemPerformances;

    public AutomatedAccountPerformanceAggregate(AutomatedAccountPerformance automatedAccountPerformance, List<AutomatedTradingSystemPerformance> automatedTradingSystemPerformances) {
        this.automatedAccountPerformance = automatedAccountPerformance;
        this.automatedTradingSystemPerformances = automatedTradingSystemPerformances;
    }

    public AutomatedAccountPerformance getAutomatedAccountPerformance() {
        return automatedAccountPerformance;
    }

    public List<AutomatedTradingSystemPerformance> getAutomatedTradingSystemPerformances() {
        return automatedTradingSystemPerformances;
    }
}
