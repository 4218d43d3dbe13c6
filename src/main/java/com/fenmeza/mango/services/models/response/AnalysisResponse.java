/*
 * Gson model of an analysis reply: report text, symbol and region pairs, a limit message, an email
 * flag and a shareable link. Its nested SymbolAndRegion is also the element type of
 * AnalysisInfoResponse's list, so both replies read "Symbols" items identically.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnalysisResponse {
    /**
     * This is a non-static inner class, so code that creates one must write analysisResponse.new
     * SymbolAndRegion(symbol, region).
     */
    public class SymbolAndRegion {
        @SerializedName("Symbol")
        private final String symbol;

        @SerializedName("Region")
        private final String region;


        public SymbolAndRegion(String symbol, String region) {
            this.symbol = symbol;
            this.region = region;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getRegion() {
            return region;
        }
    }

    @SerializedName("AnalysisReport")
    private final String analysisReport;

    @SerializedName("Symbols")
    private final List<SymbolAndRegion> symbols;

    @SerializedName("LimitMessage")
    private final String limitMessage;

    /**
     * This is a primitive boolean, so a reply without "EmailSent" reads as false rather than null.
     */
    @SerializedName("EmailSent")
    private final boolean emailSent;

    /**
     * The field is spelled ShareableUrl, but the annotation fixes the JSON key, so renaming the
     * field does not change parsing.
     */
    @SerializedName("ShareableUrl")
    private final String ShareableUrl;

    public AnalysisResponse(String analysisReport, List<SymbolAndRegion> symbols, String limitMessage, boolean emailSent, String shareableUrl) {
        this.analysisReport = analysisReport;
        this.symbols = symbols;
        this.limitMessage = limitMessage;
        this.emailSent = emailSent;
        this.ShareableUrl = shareableUrl;
    }

    public String getAnalysisReport() {
        return analysisReport;
    }

    public List<SymbolAndRegion> getSymbols() {
        return symbols;
    }

    public String getLimitMessage() {
        return limitMessage;
    }

    public boolean isEmailSent() {
        return emailSent;
    }

    public String getShareableUrl() {
        return ShareableUrl;
    }
}
