/*
 * Lists order statuses with display text, which can differ from the constant name, as New shows as
 * Pending. isActive is true only for New, PendingCancellation, FenmeZaReceived and
 * PartiallyFilled, so every other status, including Triggered and Undefined, returns false.
 */
package com.fenmeza.mango.models.trading;

public enum TradingOrderStatus {
    Undefined("Undefined"),
    New("Pending"),
    Filled("Filled"),
    Expired("Expired"),
    Cancelled("Canceled"),
    Error("Error"),
    Rejected("Rejected"),
    PendingCancellation("Pending Cancellation"),
    FenmeZaReceived("FenmeZa Received"),
    PartiallyFilled("Partially Filled"),
    Triggered("Triggered");

    private final String displayValue;

    TradingOrderStatus(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getDisplayValue() {
        return this.displayValue;
    }

    public boolean isActive() {
        return (this == New || this == PendingCancellation || this == FenmeZaReceived || this == PartiallyFilled);
    }
}
