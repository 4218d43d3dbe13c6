/*
 * Holds symbols, a limit message and a maximum symbol count. Gson names map the capitalized JSON
 * keys Symbols, LimitMessage and MaxSymbols onto these fields.
 */
package com.fenmeza.mango.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockAnalysisInfoResponse {
    @SerializedName("Symbols")
    private final List<String> symbols;
    @SerializedName("LimitMessage")
    private final String limitMessage;
    /**
     * As a primitive int, maxSymbols can't be null, unlike the other two fields.
     */
    @SerializedName("MaxSymbols")
    private final int maxSymbols;

    public StockAnalysisInfoResponse(List<String> symbols, String limitMessage, int maxSymbols) {
        this.symbols = symbols;
        this.limitMessage = limitMessage;
        this.maxSymbols = maxSymbols;
    }

    public List<String> getSymbols() {
        return symbols;
    }

    public String getLimitMessage() {
        return limitMessage;
    }

    public int getMaxSymbols() {
        return maxSymbols;
    }
}
