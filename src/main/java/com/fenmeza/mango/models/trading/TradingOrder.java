/*
 * Describes one brokerage order: its identity, type, side, quantities, status, time in force,
 * execution details, and stop and limit prices. Everything except the status and the modified
 * prices is fixed at construction. Stop and limit prices are each kept as an original and a
 * modified value. The setters write only the modified value, and getStopPrice and getLimitPrice
 * return the modified value when it is non-null, or the original otherwise.
 */
package com.fenmeza.mango.models.trading;

import java.math.BigDecimal;
import java.util.Date;

public class TradingOrder {

    /**
     * The parameter order differs from the field order; originalStopPrice comes before
     * originalLimitPrice, and executionPrice, commission and executionDate sit together near the
     * end. Callers must pass values positionally to match this signature.
     */
    public TradingOrder(
            String brokerageOrderId, TradingOrderType orderType,
            String brokerageTradingSymbol,
            String securityId, TradingOrderSide side,
            BigDecimal quantity, BigDecimal quantityFilled, TradingOrderStatus status, Date cancelDate, TradingOrderTimeInForce timeInForce,
            BigDecimal executionPrice, BigDecimal commission,
            Date executionDate, String orderKey, String confirmationId,
            BigDecimal originalStopPrice, BigDecimal originalLimitPrice, String recommendationKey) {

        this.brokerageOrderId = brokerageOrderId;
        this.orderType = orderType;
        this.brokerageTradingSymbol = brokerageTradingSymbol;
        this.securityId = securityId;
        this.side = side;
        this.quantity = quantity;
        this.quantityFilled = quantityFilled;
        this.status = status;
        this.cancelDate = cancelDate;
        this.timeInForce = timeInForce;

        this.executionPrice = executionPrice;
        this.commission = commission;
        this.executionDate = executionDate;
        this.orderKey = orderKey;
        this.confirmationId = confirmationId;
        this.originalStopPrice = originalStopPrice;
        this.originalLimitPrice = originalLimitPrice;
        this.recommendationKey = recommendationKey;
    }

    private String brokerageOrderId;
    private TradingOrderType orderType;
    private String brokerageTradingSymbol;
    private String securityId;
    private TradingOrderSide side;
    private BigDecimal quantity;
    private BigDecimal quantityFilled;
    private TradingOrderStatus status;
    private Date cancelDate;

    private BigDecimal originalLimitPrice;
    private BigDecimal originalStopPrice;
    /**
     * The constructor never sets newLimitPrice or newStopPrice, so both start null and the getters
     * fall back to the originals until a setter runs.
     */
    private BigDecimal newLimitPrice;
    private BigDecimal newStopPrice;
    private TradingOrderTimeInForce timeInForce;

    private BigDecimal executionPrice;
    private Date executionDate;
    private BigDecimal commission;
    private String orderKey;
    private String confirmationId;
    private String recommendationKey;


    // The modified price if one was set, otherwise the original order price.
    public BigDecimal getLimitPrice() {
        return this.newLimitPrice != null ? newLimitPrice : originalLimitPrice;
    }

    /**
     * Example: an original stop of 50 with no modification returns 50; after setStopPrice(48) it
     * returns 48.
     */
    public BigDecimal getStopPrice() {
        return this.newStopPrice != null ? newStopPrice : originalStopPrice;
    }

    /**
     * Returns only the modified stop price, or null if none was set, which tells callers whether
     * the stop was amended.
     */
    public BigDecimal getNewStopPrice() {
        return this.newStopPrice;
    }
    public BigDecimal getNewLimitPrice() {
        return this.newLimitPrice;
    }

    // Setting a price only changes the modified price; the original price is kept.
    public void setStopPrice(BigDecimal stopPrice) {
        // Passing null clears the modification, so getStopPrice falls back to the original stop
        // price again.
        this.newStopPrice = stopPrice;
    }
    public void setLimitPrice(BigDecimal limitPrice) {
        this.newLimitPrice = limitPrice;
    }

    public String getBrokerageOrderId() {
        return this.brokerageOrderId;
    }

    public TradingOrderType getOrderType() {
        return this.orderType;
    }

    public String getBrokerageTradingSymbol() {
        return this.brokerageTradingSymbol;
    }

    public String getSecurityId() {
        return this.securityId;
    }

    public TradingOrderSide getSide() {
        return this.side;
    }

    public BigDecimal getQuantity() {
        return this.quantity;
    }

    public BigDecimal getQuantityFilled() {
        return this.quantityFilled;
    }

    public TradingOrderStatus getStatus() {
        return this.status;
    }

    public Date getCancelDate() {
        return this.cancelDate;
    }

    public TradingOrderTimeInForce getTimeInForce() {
        return this.timeInForce;
    }

    public BigDecimal getExecutionPrice() {
        return this.executionPrice;
    }

    public BigDecimal getCommission() {
        return this.commission;
    }

    public Date getExecutionDate() {
        return this.executionDate;
    }

    public String getOrderKey() {
        return this.orderKey;
    }

    public String getConfirmationId() {
        return this.confirmationId;
    }

    public String getRecommendationKey() {
        return this.recommendationKey;
    }

    /**
     * Status is the only constructor-set field that has a setter, so status changes are applied in
     * place to the same order object.
     */
    public void setOrderStatus(TradingOrderStatus status) {
        this.status = status;
    }

}
