/*
 * Holds the result of a symbol lookup that Gson decodes from JSON. It carries the Query and
 * Regions strings plus a list of SymbolInfo entries. Each entry holds a stock id, an industry id,
 * a sector id, a ticker symbol, a company name, an exchange and a region, all as strings.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SymbolsResponse {

    /**
     * One matching security. Every field is a String, the ids included, so each is null when its
     * key is absent, and no numeric parsing happens here.
     */
    public class SymbolInfo {

        public String getStockId() {
            return stockId;
        }

        public String getIndustryId() {
            return industryId;
        }

        public String getSectorId() {
            return sectorId;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getCompany() {
            return company;
        }

        public String getExchange() {
            return exchange;
        }

        public String getRegion() {
            return region;
        }

        @SerializedName("StockId")
        private String stockId;
        @SerializedName("IndustryId")
        private String industryId;
        @SerializedName("SectorId")
        private String sectorId;
        @SerializedName("Symbol")
        private String symbol;
        @SerializedName("Company")
        private String company;
        @SerializedName("Exchange")
        private String exchange;
        @SerializedName("Region")
        private String region;
    }

    /**
     * Returns a single String rather than a list, exactly as it appears under the Regions key.
     */
    public String getRegions() {
        return regions;
    }

    public String getQuery() {
        return query;
    }

    public List<SymbolInfo> getSymbols() {
        return symbols;
    }

    @SerializedName("Regions")
    private String regions;
    @SerializedName("Query")
    private String query;
    /**
     * Null when the Symbols key is absent, and an empty list when the JSON holds an empty array,
     * so callers must handle both.
     */
    @SerializedName("Symbols")
    private List<SymbolInfo> symbols;
}
