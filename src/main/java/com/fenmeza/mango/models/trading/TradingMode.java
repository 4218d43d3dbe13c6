/*
 * Three trading modes: Undefined, Long and Short, each carrying a description equal to its own
 * constant name.
 */
package com.fenmeza.mango.models.trading;

public enum TradingMode {
    Undefined("Undefined"),
    Long("Long"),
    Short("Short");

    private final String description;

    TradingMode(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }
}
