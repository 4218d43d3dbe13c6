/*
 * A fixed set of order filter choices, each carrying a description string equal to its constant's
 * name.
 */
package com.fenmeza.mango.ui.tradenow.order;

public enum TradeNowOrderFilterType {
    ALL("ALL"),
    PENDING("PENDING"),
    CANCELED("CANCELED"),
    REJECTED("REJECTED");

    private final String description;

    TradeNowOrderFilterType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
