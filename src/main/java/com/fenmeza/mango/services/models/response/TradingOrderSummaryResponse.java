/*
 * Describes one order as the server reports it, mapped from JSON by Gson through @SerializedName
 * and exposed only through getters. It carries identity (brokerage, account and order keys) and
 * what was asked for (side, type, quantity, prices, time in force). It also carries what happened:
 * status, filled quantity, execution price, commission and dates.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class TradingOrderSummaryResponse {

    /**
     * A primitive, so a missing key reads as 0.
     */
    @SerializedName("BrokerageId")
    private int brokerageId;
    public int getBrokerageId() { return brokerageId; }

    @SerializedName("AccountId")
    private String accountId;
    public String getAccountId() { return accountId; }

    @SerializedName("OrderType")
    private String orderType;
    public String getOrderType() { return orderType; }

    @SerializedName("SecurityId")
    private String securityId;
    public String getSecurityId() { return securityId; }

    @SerializedName("OrderSide")
    private String orderSide;
    public String getOrderSide() { return orderSide; }

    @SerializedName("Quantity")
    private BigDecimal quantity;
    public BigDecimal getQuantity() { return quantity; }

    @SerializedName("OrderStatus")
    private String orderStatus;
    public String getOrderStatus() { return orderStatus; }
    
    /**
     * This id, ConfirmationId and OrderKey are each kept as sent; none is derived from another
     * here.
     */
    @SerializedName("BrokerageOrderId")
    private String brokerageOrderId;
    public String getBrokerageOrderId() { return brokerageOrderId; }

    @SerializedName("OrderTimeInForce")
    private String orderTimeInForce;
    public String getOrderTimeInForce() { return orderTimeInForce; }

    /**
     * Both prices are null rather than zero when the JSON omits them, so callers must check for
     * null before doing arithmetic.
     */
    @SerializedName("StopPrice")
    private BigDecimal stopPrice;
    public BigDecimal getStopPrice() { return stopPrice; }

    @SerializedName("LimitPrice")
    private BigDecimal limitPrice;
    public BigDecimal getLimitPrice() { return limitPrice; }

    @SerializedName("ConfirmationId")
    private String confirmationId;
    public String getConfirmationId() { return this.confirmationId; }

    @SerializedName("OrderKey")
    private String orderKey;
    public String getOrderKey() { return this.orderKey; }

    @SerializedName("BrokerageTradingSymbol")
    private String brokerageTradingSymbol;
    public String getBrokerageTradingSymbol() { return brokerageTradingSymbol; }

    /**
     * Parsed separately from Quantity; nothing here keeps it at or below the ordered amount.
     */
    @SerializedName("QuantityFilled")
    private BigDecimal quantityFilled;
    public BigDecimal getQuantityFilled() { return this.quantityFilled; }

    @SerializedName("ExecutionPrice")
    private BigDecimal executionPrice;
    public BigDecimal getExecutionPrice() { return executionPrice; }

    @SerializedName("Commission")
    private BigDecimal commission;
    public BigDecimal getCommission() { return commission; }

    /**
     * Dates stay raw strings; no parsing or time zone handling happens here.
     */
    @SerializedName("CancelDate")
    private String cancelDate;
    public String getCancelDate() { return cancelDate; }

    @SerializedName("ExecutionDate")
    private String executionDate;
    public String getExecutionDate() { return executionDate; }

    @SerializedName("RecommendationKey")
    private String recommendationKey;
    public String getRecommendationKey() { return recommendationKey; }
}
