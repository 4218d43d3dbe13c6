/*
 * Holds the performance of one trading-system account at one point, read-only once built. Besides
 * the value fields that AutomatedAccountPerformance also has, it carries a user id, a group name,
 * win rate, annualized and compounded returns, max drawdown and a start date.
 */
package com.fenmeza.mango.models.trading;

import java.math.BigDecimal;
import java.util.Date;

public class AutomatedTradingSystemPerformance {
    /**
     * These first four fields match, in name and type, the first four fields of
     * AutomatedTradingSystemSummary.
     */
    private String tradingSystemAccountId;
    private String tradingSystemAccountName;
    private int tradingSystemBrokerageId;
    private String tradingSystemBrokerageName;
    private int userId;
    private String groupName;
    private int timeId;
    private BigDecimal totalValue;
    private BigDecimal equity;
    private BigDecimal cash;
    private BigDecimal buyingPower;
    private BigDecimal gainLoss;
    private BigDecimal overallPercentWinners;
    private BigDecimal percentGainLoss;
    private BigDecimal gainLossToday;
    private BigDecimal percentGainLossToday;
    private BigDecimal annualizedRateOfReturn;
    private BigDecimal compoundedRateOfReturn;
    private BigDecimal investment;
    private BigDecimal maxDrawdown;
    private BigDecimal totalCommission;
    /**
     * A java.util.Date is mutable. It is stored and returned as the same instance, so a change
     * made through the caller's copy or through getStartDate() changes this object too.
     */
    private Date startDate;

    /**
     * Takes 22 parameters, 14 of them adjacent BigDecimals. Here overallPercentWinners sits
     * between gainLoss and percentGainLoss, an order that differs from
     * AutomatedAccountPerformance. A call copied from there will still compile but will shift
     * values into the wrong fields. No argument is checked for null.
     */
    public AutomatedTradingSystemPerformance(String tradingSystemAccountId, String tradingSystemAccountName, int tradingSystemBrokerageId, String tradingSystemBrokerageName, int userId, String groupName, int timeId, BigDecimal totalValue, BigDecimal equity, BigDecimal cash, BigDecimal buyingPower, BigDecimal gainLoss, BigDecimal overallPercentWinners, BigDecimal percentGainLoss, BigDecimal gainLossToday, BigDecimal percentGainLossToday, BigDecimal annualizedRateOfReturn, BigDecimal compoundedRateOfReturn, BigDecimal investment, BigDecimal maxDrawdown, BigDecimal totalCommission, Date startDate) {
        this.tradingSystemAccountId = tradingSystemAccountId;
        this.tradingSystemAccountName = tradingSystemAccountName;
        this.tradingSystemBrokerageId = tradingSystemBrokerageId;
        this.tradingSystemBrokerageName = tradingSystemBrokerageName;
        this.userId = userId;
        this.groupName = groupName;
        this.timeId = timeId;
        this.totalValue = totalValue;
        this.equity = equity;
        this.cash = cash;
        this.buyingPower = buyingPower;
        this.gainLoss = gainLoss;
        this.overallPercentWinners = overallPercentWinners;
        this.percentGainLoss = percentGainLoss;
        this.gainLossToday = gainLossToday;
        this.percentGainLossToday = percentGainLossToday;
        this.annualizedRateOfReturn = annualizedRateOfReturn;
        this.compoundedRateOfReturn = compoundedRateOfReturn;
        this.investment = investment;
        this.maxDrawdown = maxDrawdown;
        this.totalCommission = totalCommission;
        this.startDate = startDate;
    }

    public String getTradingSystemAccountId() {
        return tradingSystemAccountId;
    }

    public String getTradingSystemAccountName() {
        return tradingSystemAccountName;
    }

    public int getTradingSystemBrokerageId() {
        return tradingSystemBrokerageId;
    }

    public String getTradingSystemBrokerageName() {
        return tradingSystemBrokerageName;
    }

    public int getUserId() {
        return userId;
    }

    public String getGroupName() {
        return groupName;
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

    public BigDecimal getOverallPercentWinners() {
        return overallPercentWinners;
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

    public BigDecimal getAnnualizedRateOfReturn() {
        return annualizedRateOfReturn;
    }

    public BigDecimal getCompoundedRateOfReturn() {
        return compoundedRateOfReturn;
    }

    public BigDecimal getInvestment() {
        return investment;
    }

    public BigDecimal getMaxDrawdown() {
        return maxDrawdown;
    }

    public BigDecimal getTotalCommission() {
        return totalCommission;
    }

    /**
     * Returns the same Date instance that was stored, not a copy.
     */
    public Date getStartDate() {
        return startDate;
    }
}
