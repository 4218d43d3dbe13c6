/*
 * Holds one trade recommendation that Gson decodes from JSON. Each private field is bound to a
 * capitalised key by @SerializedName and read back through its getter; there are no setters or
 * constructors. Identifiers, dates, order side and status arrive as raw strings and are not parsed
 * here. Quantity and price are BigDecimal, so they keep exact decimal digits.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class RecommendationResponse {

    public String getTradingSystemAccountId() {
        return tradingSystemAccountId;
    }

    /**
     * The brokerage id is a primitive int, so a missing key yields 0 rather than null, and 0
     * cannot be told apart from a real zero id.
     */
    public int getTradingSystemBrokerageId() {
        return tradingSystemBrokerageId;
    }

    public String getTradingSystemBrokerageName() {
        return tradingSystemBrokerageName;
    }

    /**
     * Also a primitive int, so it defaults to 0 when absent.
     */
    public int getRecommendationId() {
        return recommendationId;
    }

    public String getRecommendationKey() {
        return recommendationKey;
    }

    public String getRecommendationDate() {
        return recommendationDate;
    }

    public String getSecurityId() {
        return securityId;
    }

    public String getSymbol() {
        return symbol;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getOrderSide() {
        return orderSide;
    }

    public String getDetails() {
        return details;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getStopCriteriaCaption() {
        return stopCriteriaCaption;
    }

    public String getPreconditionCancel() {
        return preconditionCancel;
    }

    /**
     * A primitive boolean, so it reads as false when the key is absent.
     */
    public boolean isUseExtendedHours() {
        return useExtendedHours;
    }

    /**
     * Backed by the JSON key Status; the getter and field names differ from that key.
     */
    public String getRecommendationStatus() {
        return recommendationStatus;
    }

    @SerializedName("TradingSystemAccountId")
    private String tradingSystemAccountId;
    @SerializedName("TradingSystemBrokerageId")
    private int tradingSystemBrokerageId;
    @SerializedName("TradingSystemBrokerageName")
    private String tradingSystemBrokerageName;
    @SerializedName("RecommendationId")
    private int recommendationId;
    @SerializedName("RecommendationKey")
    private String recommendationKey;
    @SerializedName("RecommendationDate")
    private String recommendationDate;
    @SerializedName("SecurityId")
    private String securityId;
    @SerializedName("Symbol")
    private String symbol;
    @SerializedName("Quantity")
    private BigDecimal quantity;
    @SerializedName("Price")
    private BigDecimal price;
    @SerializedName("OrderSide")
    private String orderSide;
    @SerializedName("Details")
    private String details;
    @SerializedName("LastUpdateTime")
    private String lastUpdateTime;
    @SerializedName("StopCriteriaCaption")
    private String stopCriteriaCaption;
    @SerializedName("PreconditionCancel")
    private String preconditionCancel;
    @SerializedName("UseExtendedHours")
    private boolean useExtendedHours;
    /**
     * The annotation binds this field to the key Status, so the payload must use that name, not
     * RecommendationStatus.
     */
    @SerializedName("Status")
    private String recommendationStatus;
}
