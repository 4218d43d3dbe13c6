/*
 * Gson model for a reply holding a symbol list, a limit message and "MaxSymbols". It reuses
 * AnalysisResponse.SymbolAndRegion, so its "Symbols" items have the same shape as in
 * AnalysisResponse.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnalysisInfoResponse{

    @SerializedName("Symbols")
    private final List<AnalysisResponse.SymbolAndRegion> symbols;

    @SerializedName("LimitMessage")
    private final String limitMessage;

    @SerializedName("MaxSymbols")
    private final int maxSymbols;

    /**
     * SymbolAndRegion is a non-static inner class, so building this list in code needs an
     * AnalysisResponse instance to create each element.
     */
    public AnalysisInfoResponse(List<AnalysisResponse.SymbolAndRegion> symbols, String limitMessage, int maxSymbols) {
        this.symbols = symbols;
        this.limitMessage = limitMessage;
        this.maxSymbols = maxSymbols;
    }

    public List<AnalysisResponse.SymbolAndRegion> getSymbols() {
        return symbols;
    }

    public String getLimitMessage() {
        return limitMessage;
    }

    public int getMaxSymbols() {
        return maxSymbols;
    }
}
