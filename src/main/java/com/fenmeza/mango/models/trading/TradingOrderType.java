/*
 * Lists order types with display text; Historical displays as the short label Hist.
 */
package com.fenmeza.mango.models.trading;

public enum TradingOrderType {
    Undefined("Undefined"),
    Stop("Stop"),
    Historical("Hist"),
    Limit("Limit"),
    Market("Market"),
    StopLimit("Stop Limit");

    private final String description;

    TradingOrderType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }
}
