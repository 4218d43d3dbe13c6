/*
 * Summarizes one trading system under an automated account for display: its identity, whether
 * automated trading is allowed, its automation mode, and counts of recommendations, orders and
 * errors.
 */
package com.fenmeza.mango.models.trading;

public class AutomatedTradingSystemSummary {
    private String tradingSystemAccountId;
    private String tradingSystemAccountName;
    private int tradingSystemBrokerageId;
    private String tradingSystemBrokerageName;
    /**
     * Independent of roboTraderAutomationMode. Both are stored as given, and nothing here stops
     * pairs such as Disallowed with Auto.
     */
    private AutomatedTradingStatus autoTradingStatus;
    private RoboTraderAutomationMode roboTraderAutomationMode;
    /**
     * The three counters are plain ints stored without range checks, so zero or negative values
     * pass through unchanged.
     */
    private int numberOfRecommendations;
    private int numberOfOrders;
    private int numberOfErrors;

    public AutomatedTradingSystemSummary(String tradingSystemAccountId, String tradingSystemAccountName, int tradingSystemBrokerageId, String tradingSystemBrokerageName, AutomatedTradingStatus autoTradingStatus, RoboTraderAutomationMode roboTraderAutomationMode, int numberOfRecommendations, int numberOfOrders, int numberOfErrors) {
        this.tradingSystemAccountId = tradingSystemAccountId;
        this.tradingSystemAccountName = tradingSystemAccountName;
        this.tradingSystemBrokerageId = tradingSystemBrokerageId;
        this.tradingSystemBrokerageName = tradingSystemBrokerageName;
        this.autoTradingStatus = autoTradingStatus;
        this.roboTraderAutomationMode = roboTraderAutomationMode;
        this.numberOfRecommendations = numberOfRecommendations;
        this.numberOfOrders = numberOfOrders;
        this.numberOfErrors = numberOfErrors;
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

    /**
     * The getter keeps the field's shortened "autoTrading" name rather than the enum's name
     * AutomatedTradingStatus.
     */
    public AutomatedTradingStatus getAutoTradingStatus() {
        return autoTradingStatus;
    }

    public RoboTraderAutomationMode getRoboTraderAutomationMode() {
        return roboTraderAutomationMode;
    }

    public int getNumberOfRecommendations() {
        return numberOfRecommendations;
    }

    public int getNumberOfOrders() {
        return numberOfOrders;
    }

    public int getNumberOfErrors() {
        return numberOfErrors;
    }
}
