/*
 * Maps one security as a brokerage knows it, as Gson decodes it from JSON. It holds a brokerage
 * id, a security id, the brokerage's trading symbol, a company name, an exchange and a price
 * increment.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class TradingBrokerageSecurityResponse {

    public int getBrokerageId() {
        return brokerageId;
    }

    public String getSecurityId() {
        return securityId;
    }

    public String getBrokerageTradingSymbol() {
        return brokerageTradingSymbol;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getExchange() {
        return exchange;
    }

    /**
     * The price increment is a BigDecimal, so a step such as 0.01 stays exact. For example, 10.005
     * remainder 0.01 gives exactly 0.005, a test a double could not make reliably.
     */
    public BigDecimal getPriceIncrement() {
        return priceIncrement;
    }

    /**
     * A primitive int, so it is 0 when absent.
     */
    @SerializedName("BrokerageId")
    private int brokerageId;
    @SerializedName("SecurityId")
    private String securityId;
    @SerializedName("BrokerageTradingSymbol")
    private String brokerageTradingSymbol;
    @SerializedName("CompanyName")
    private String companyName;
    @SerializedName("Exchange")
    private String exchange;
    @SerializedName("PriceIncrement")
    private BigDecimal priceIncrement;
}
