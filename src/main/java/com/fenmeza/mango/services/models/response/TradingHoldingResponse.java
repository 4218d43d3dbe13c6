/*
 * One position held in a brokerage account, filled from JSON by Gson through the @SerializedName
 * keys and read through getters.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class TradingHoldingResponse {

    /**
     * A primitive int, so a missing BrokerageId reads as 0 rather than null.
     */
    @SerializedName("BrokerageId")
    private int brokerageId;
    public int getBrokerageId() { return brokerageId; }

    @SerializedName("AccountId")
    private String accountId;
    public String getAccountId() { return accountId; }

    /**
     * BigDecimal keeps the exact decimal digits from the JSON, with no binary rounding, and is
     * null when the key is absent.
     */
    @SerializedName("Quantity")
    private BigDecimal quantity;
    public BigDecimal getQuantity() { return quantity; }

    @SerializedName("SecurityId")
    private String securityId;
    public String getSecurityId() { return securityId; }
    
    @SerializedName("SecurityType")
    private String securityType;
    public String getSecurityType() { return securityType; }

    /**
     * Kept as raw text with no date parsing, so its format is whatever the server sent.
     */
    @SerializedName("InitialAcquireDate")
    private String initialAcquireDate;
    public String getInitialAcquireDate() { return this.initialAcquireDate; }

    @SerializedName("CostBasis")
    private BigDecimal costBasis;
    public BigDecimal getCostBasis() { return costBasis; }

    @SerializedName("BrokerageTradingSymbol")
    private String brokerageTradingSymbol;
    public String getBrokerageTradingSymbol() { return brokerageTradingSymbol; }

    @SerializedName("TradingMode")
    private String tradingMode;
    public String getTradingMode() { return tradingMode; }
    
    /**
     * Read as sent; it is not computed here from CostBasis and Quantity.
     */
    @SerializedName("CostPerShare")
    private BigDecimal costPerShare;
    public BigDecimal getCostPerShare() { return costPerShare; }
}
