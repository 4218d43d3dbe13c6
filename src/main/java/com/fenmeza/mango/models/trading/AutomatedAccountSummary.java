/*
 * Describes one automated account for display: who it is, its brokerage, whether that brokerage is
 * connected, an image location, a sync status and the trading systems that run under it. Every
 * value comes in through the constructor, and the getters return it unchanged.
 */
package com.fenmeza.mango.models.trading;

import java.util.List;

public class AutomatedAccountSummary {
    private String accountId;
    private String accountName;
    private int brokerageId;
    private String brokerageName;
    /**
     * Read through isConnectedBrokerage(). The getter drops the usual extra "is", so it is not
     * named isIsConnectedBrokerage.
     */
    private boolean isConnectedBrokerage;
    /**
     * Kept as a plain String, unlike TradingAccount's agreementUrl, which is a java.net.URL. No
     * format is checked here.
     */
    private String imageUrl;
    private SynchronizationStatusCode synchronizationStatusCode;
    /**
     * Each entry is a per-system summary; the list is kept by reference and may be empty.
     */
    private List<AutomatedTradingSystemSummary> automatedTradingSystems;

    public AutomatedAccountSummary(String accountId, String accountName, int brokerageId, String brokerageName, boolean isConnectedBrokerage, String imageUrl, SynchronizationStatusCode synchronizationStatusCode, List<AutomatedTradingSystemSummary> automatedTradingSystems) {
        this.accountId = accountId;
        this.accountName = accountName;
        this.brokerageId = brokerageId;
        this.brokerageName = brokerageName;
        this.isConnectedBrokerage = isConnectedBrokerage;
        this.imageUrl = imageUrl;
        this.synchronizationStatusCode = synchronizationStatusCode;
        this.automatedTradingSystems = automatedTradingSystems;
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

    public boolean isConnectedBrokerage() {
        return isConnectedBrokerage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public SynchronizationStatusCode getSynchronizationStatusCode() {
        return synchronizationStatusCode;
    }

    public List<AutomatedTradingSystemSummary> getAutomatedTradingSystems() {
        return automatedTradingSystems;
    }
}
