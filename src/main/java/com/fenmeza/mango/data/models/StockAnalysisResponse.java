/*
 * Holds a stock analysis report string, a symbol list, a limit message and a shareable URL, all
 * final and set once by the constructor.
 */
package com.fenmeza.mango.data.models;

import java.util.List;

public class StockAnalysisResponse {
    private final String stockAnalysisReport;
    private final List<String> symbols;
    private final String limitMessage;
    private final String shareableUrl;

    /**
     * No argument is checked, so any getter may return null; the report and URL are kept as plain
     * strings and aren't parsed here.
     */
    public StockAnalysisResponse(String stockAnalysisReport, List<String> symbols, String limitMessage, String shareableUrl) {
        this.stockAnalysisReport = stockAnalysisReport;
        this.symbols = symbols;
        this.limitMessage = limitMessage;
        this.shareableUrl = shareableUrl;
    }

    public String getStockAnalysisReport() {
        return stockAnalysisReport;
    }

    public List<String> getSymbols() {
        return symbols;
    }

    public String getLimitMessage() {
        return limitMessage;
    }

    public String getShareableUrl() {
        return shareableUrl;
    }
}
