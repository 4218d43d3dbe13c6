/*
 * A preview of an order before it is placed, read from JSON by Gson. It holds market quotes, the
 * requested order, cost and commission estimates, server messages and a confirmation id. The
 * getters only expose parsed values, and nothing is computed here.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class TradingPreviewOrderResponse {

    @SerializedName("BrokerageCompanyName")
    private String brokerageCompanyName;
    public String getBrokerageCompanyName() { return brokerageCompanyName; }

    /**
     * A primitive, so a missing key reads as false; the getter isDelayed() shares the field's
     * name.
     */
    @SerializedName("IsDelayed")
    private boolean isDelayed;
    public boolean isDelayed() { return isDelayed; }

    @SerializedName("SecurityId")
    private String securityId;
    public String getSecurityId() { return securityId; }

    @SerializedName("OrderSide")
    private String orderSide;
    public String getOrderSide() { return orderSide; }
    
    @SerializedName("OrderKey")
    private String orderKey;
    public String getOrderKey() { return this.orderKey; }
    
    @SerializedName("Bid")
    private BigDecimal bid;
    public BigDecimal getBid() { return bid; }

    @SerializedName("Ask")
    private BigDecimal ask;
    public BigDecimal getAsk() { return ask; }

    @SerializedName("Last")
    private BigDecimal last;
    public BigDecimal getLast() { return last; }
    
    @SerializedName("Quantity")
    private BigDecimal quantity;
    public BigDecimal getQuantity() { return quantity; }

    @SerializedName("OrderType")
    private String orderType;
    public String getOrderType() { return orderType; }

    /**
     * The JSON key is Price, but the field and its getter call it a limit price, so keep the
     * annotation if either side is renamed.
     */
    @SerializedName("Price")
    private BigDecimal limitPrice;
    public BigDecimal getLimitPrice() { return limitPrice; }

    @SerializedName("StopPrice")
    private BigDecimal stopPrice;
    public BigDecimal getStopPrice() { return stopPrice; }

    /**
     * Both estimates arrive as BigDecimal from the server; EstimatedCost is not recomputed here
     * from quantity, price and commission.
     */
    @SerializedName("EstimatedCommission")
    private BigDecimal estimatedCommission;
    public BigDecimal getEstimatedCommission() { return estimatedCommission; }

    @SerializedName("EstimatedCost")
    private BigDecimal estimatedCost;
    public BigDecimal getEstimatedCost() { return estimatedCost; }

    /**
     * Null when absent; each entry holds a level, a message text and an expiration string.
     */
    @SerializedName("OrderMessages")
    private List<TradingOrderMessageResponse> orderMessages;
    public List<TradingOrderMessageResponse> getOrderMessages() { return orderMessages; }

    /**
     * The JSON spells the key TimeStamp; the value is kept as raw text.
     */
    @SerializedName("TimeStamp")
    private String timestamp;
    public String getTimestamp() { return this.timestamp; }

    @SerializedName("ConfirmationId")
    private String confirmationId;
    public String getConfirmationId() { return this.confirmationId; }

    public class TradingOrderMessageResponse {
        @SerializedName("MessageLevel")
        private String messageLevel;
        public String getMessageLevel() { return this.messageLevel; }

        @SerializedName("Message")
        private String message;
        public String getMessage() { return this.message; }

        @SerializedName("Expiration")
        private String expiration;
        public String getExpiration() { return this.expiration; }
    }
    
}
