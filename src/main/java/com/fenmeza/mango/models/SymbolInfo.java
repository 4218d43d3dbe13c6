/*
 * Identifies one tradable symbol by ticker, company name, stock id and exchange, and defines value
 * equality over all four so instances behave correctly as map keys and set members. isIndex
 * classifies the symbol from its exchange code alone.
 */
package com.fenmeza.mango.models;

import java.io.Serializable;

public class SymbolInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String symbol;
    private final String companyName;
    private final String stockId;
    private final String exchange;

    public SymbolInfo(String symbol, String companyName, String stockId, String exchange) {
        this.symbol = symbol;
        this.companyName = companyName;
        this.stockId = stockId;
        this.exchange = exchange;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getStockId() {
        return stockId;
    }

    public String getExchange() {
        return exchange;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SymbolInfo)) {
            return false;
        }
        SymbolInfo other = (SymbolInfo) obj;
        // Each field is compared null-safely: two nulls match, while a null and a non-null never
        // do. The instanceof test also admits subclass instances.
        return (this.symbol == null ? other.symbol == null : this.symbol.equals(other.symbol)) &&
                (this.companyName == null ? other.companyName == null : this.companyName.equals(other.companyName)) &&
                (this.stockId == null ? other.stockId == null : this.stockId.equals(other.stockId)) &&
                (this.exchange == null ? other.exchange == null : this.exchange.equals(other.exchange));
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal objects hash alike; a null field adds 0,
        // so an all-null instance hashes to 19 × 31^4 = 17546899.
        int hash = 19;
        hash = 31 * hash + (this.symbol == null ? 0 : this.symbol.hashCode());
        hash = 31 * hash + (this.companyName == null ? 0 : this.companyName.hashCode());
        hash = 31 * hash + (this.stockId == null ? 0 : this.stockId.hashCode());
        hash = 31 * hash + (this.exchange == null ? 0 : this.exchange.hashCode());
        return hash;
    }

    /**
     * Matches the exchange against three codes ignoring case, so "te" counts the same as "TE"; a
     * null exchange returns false.
     */
    public boolean isIndex() {
        if (this.exchange != null) {
            if (this.exchange.equalsIgnoreCase("xI") || this.exchange.equalsIgnoreCase("I") || this.exchange.equalsIgnoreCase("TE")) {
                return true;
            }
            return false;
        }
        return false;
    }
}
