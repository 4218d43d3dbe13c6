/*
 * Holds one automated brokerage account's figures at one point, as read by getters and never
 * changed after construction. The account is identified by id, name, brokerage id and brokerage
 * name, the same four leading fields as AutomatedAccountSummary.
 */
package com.fenmeza.mango.models.trading;

import java.math.BigDecimal;

public class AutomatedAccountPerformance {
    private String accountId;
    private String accountName;
    private int brokerageId;
    private String brokerageName;
    /**
     * Stored and returned exactly as given; the constructor assigns it without checking or
     * converting it.
     */
    private int timeId;
    private BigDecimal totalValue;
    private BigDecimal equity;
    private BigDecimal cash;
    private BigDecimal buyingPower;
    private BigDecimal gainLoss;
    private BigDecimal percentGainLoss;
    private BigDecimal gainLossToday;
    private BigDecimal percentGainLossToday;
    private BigDecimal investment;
    private BigDecimal totalCommission;

    /**
     * Ten BigDecimal parameters sit next to each other here, from totalValue through
     * totalCommission. Swapping two of them still compiles, so a call site must follow this exact
     * order. The constructor stores every value without a null check.
     */
    public AutomatedAccountPerformance(String accountId, String accountName, int brokerageId, String brokerageName, int timeId, BigDecimal totalValue, BigDecimal equity, BigDecimal cash, BigDecimal buyingPower, BigDecimal gainLoss, BigDecimal percentGainLoss, BigDecimal gainLossToday, BigDecimal percentGainLossToday, BigDecimal investment, BigDecimal totalCommission) {
        this.accountId = accountId;
        this.accountName = accountName;
        this.brokerageId = brokerageId;
        this.brokerageName = brokerageName;
        this.timeId = timeId;
        this.totalValue = totalValue;
        this.equity = equity;
        this.cash = cash;
        this.buyingPower = buyingPower;
        this.gainLoss = gainLoss;
        this.percentGainLoss = percentGainLoss;
        this.gainLossToday = gainLossToday;
        this.percentGainLossToday = percentGainLossToday;
        this.investment = investment;
        this.totalCommission = totalCommission;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public int getBrokerageId() {
        return brokerageId;
    }

    public String getBrokerageName() {
        return brokerageName;
    }

    public int getTimeId() {
        return timeId;
    }

    public BigDecimal getTotalValue() {
        return totalValue;
    }

    public BigDecimal getEquity() {
        return equity;
    }

    public BigDecimal getCash() {
        return cash;
    }

    public BigDecimal getBuyingPower() {
        return buyingPower;
    }

    public BigDecimal getGainLoss() {
        return gainLoss;
    }

    public BigDecimal getPercentGainLoss() {
        return percentGainLoss;
    }

    public BigDecimal getGainLossToday() {
        return gainLossToday;
    }

    public BigDecimal getPercentGainLossToday() {
        return percentGainLossToday;
    }

    public BigDecimal getInvestment() {
        return investment;
    }

    public BigDecimal getTotalCommission() {
        return totalCommission;
    }
}
