/*
 * Lists order sides with display text. isClosing is true for SellLong and CoverShort, and isShort
 * is true for SellShort and CoverShort, so CoverShort counts as both and Undefined as neither.
 */
package com.fenmeza.mango.models.trading;

public enum TradingOrderSide {
    Undefined("Undefined"),
    BuyLong("Buy"),
    SellLong("Sell"),
    SellShort("Sell Short"),
    CoverShort("Buy To Cover");

    private final String description;

    TradingOrderSide(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean isClosing() {
        return (this == SellLong || this == CoverShort);
    }

    public boolean isShort() {
        return (this == SellShort || this == CoverShort);
    }
}
