/*
 * Maps a security to how one brokerage trades it: the brokerage's own trading symbol, its price
 * increment, and company and exchange labels. All fields are set once in the constructor and only
 * read afterward.
 */
package com.fenmeza.mango.models.trading;

import java.io.Serializable;
import java.math.BigDecimal;

public class TradingBrokerageSecurity implements Serializable {

    private int brokerageId;
    private String securityId;
    private String brokerageTradingSymbol;
    private BigDecimal priceIncrement;

    private String companyName;
    private String exchange;

    public TradingBrokerageSecurity(int brokerageId, String securityId, String brokerageTradingSymbol, String companyName, String exchange, BigDecimal priceIncrement) {
        this.brokerageId = brokerageId;
        this.securityId = securityId;
        this.brokerageTradingSymbol = brokerageTradingSymbol;
        this.companyName = companyName;
        // A null exchange is stored as an empty string, so getExchange never returns null; the
        // other strings are stored exactly as passed.
        this.exchange = (exchange == null ? "" : exchange);
        this.priceIncrement = priceIncrement;
    }

    public int getBrokerageId() {
        return this.brokerageId;
    }

    public String getSecurityId() {
        return this.securityId;
    }

    public String getBrokerageTradingSymbol() {
        return this.brokerageTradingSymbol;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getExchange() {
        return this.exchange;
    }

    public BigDecimal getPriceIncrement() {
        return this.priceIncrement;
    }
}
