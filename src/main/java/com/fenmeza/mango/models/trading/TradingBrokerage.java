/*
 * Holds one brokerage's identity, display data and current availability in a Serializable object.
 * The id, name and image link are fixed at construction. The capability, online flag and offline
 * reason can be replaced through setters, so callers can refresh availability on an existing
 * instance without rebuilding it.
 */
package com.fenmeza.mango.models.trading;

import java.io.Serializable;

public class TradingBrokerage implements Serializable {

    private int brokerageId;
    private String name;
    private String imageUrl;
    private TradingBrokerageCapability capability;
    /**
     * The online flag and the offline reason are set independently; setIsOnline neither clears nor
     * fills offlineReason, so callers keep the two consistent themselves.
     */
    private boolean isOnline;
    private String offlineReason;

    public TradingBrokerage(int brokerageId, String name, String imageUrl, TradingBrokerageCapability capability, boolean isOnline, String offlineReason) {
        this.brokerageId = brokerageId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.capability = capability;
        this.isOnline = isOnline;
        this.offlineReason = offlineReason;
    }

    public void setCapability(TradingBrokerageCapability capability) {
        this.capability = capability;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public void setOfflineReason(String offlineReason) {
        this.offlineReason = offlineReason;
    }

    public int getBrokerageId() {
        return this.brokerageId;
    }

    public String getName() {
        return this.name;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public TradingBrokerageCapability getCapability() {
        return this.capability;
    }

    public boolean isOnline() {
        return this.isOnline;
    }

    public String getOfflineReason() {
        return this.offlineReason;
    }
}
