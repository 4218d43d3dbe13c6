/*
 * Lists how long an order stays in force, each with display text; Undefined shows as N/A.
 */
package com.fenmeza.mango.models.trading;

public enum TradingOrderTimeInForce {
    Undefined("N/A"),
    GoodTilDate("Good Till Date"),
    GoodTilCancel("Good Till Canceled"),
    AtTheOpen("At The Open"),
    Day("Day"),
    Other("Other");

    private final String description;

    TradingOrderTimeInForce(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

}
