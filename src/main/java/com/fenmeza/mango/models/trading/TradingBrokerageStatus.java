/*
 * Carries a brokerage's online flag and the reason given when it is offline, both fixed at
 * construction and only read afterward.
 */
package com.fenmeza.mango.models.trading;

public class TradingBrokerageStatus {

    private boolean isOnline;
    private String offlineReason;

    public TradingBrokerageStatus(boolean isOnline, String offlineReason) {
        this.isOnline = isOnline;
        this.offlineReason = offlineReason;
    }

    public boolean isOnline() {
        return this.isOnline;
    }

    public String getOfflineReason() {
        return this.offlineReason;
    }
}
