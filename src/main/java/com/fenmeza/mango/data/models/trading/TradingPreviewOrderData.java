/*
 * Carries the result of an order preview in one object. It holds the quote figures (bid, ask,
 * last) and the order as entered: side, quantity, type, and limit and stop prices. It also has the
 * estimated commission and cost, broker messages, a timestamp and a confirmation id. The
 * constructor takes every field in one call, each field has a plain getter, and there are no
 * setters.
 */
package com.fenmeza.mango.data.models.trading;

import com.fenmeza.mango.models.trading.TradingBrokerOrderMessage;
import com.fenmeza.mango.models.trading.TradingOrderSide;
import com.fenmeza.mango.models.trading.TradingOrderType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class TradingPreviewOrderData {

    /**
     * Set only by the constructor and reported by isDelayed(); nothing in the class reads it.
     */
    private boolean isDelayed;
    private String orderKey;
    private String securityId;
    private String brokerageCompanyName;
    private TradingOrderSide orderSide;
    private BigDecimal bid;
    private BigDecimal ask;
    private BigDecimal last;
    private BigDecimal quantity;
    private TradingOrderType orderType;
    /**
     * Limit and stop prices are BigDecimal here but strings in TradingPendingOrderData, so moving
     * values between the two needs a conversion.
     */
    private BigDecimal limitPrice;
    private BigDecimal stopPrice;
    private BigDecimal estimatedCommission;
    private BigDecimal estimatedCost;
    /**
     * The message list and the Date are kept by reference, so a caller that changes them later
     * changes what the getters return.
     */
    private List<TradingBrokerOrderMessage> orderMessages;
    private Date timestamp;
    private String confirmationId;

    /**
     * Arguments are assigned in order with no checks, so null prices or an empty message list pass
     * through unchanged.
     */
    public TradingPreviewOrderData(boolean isDelayed, String orderKey, String securityId,
        String brokerageCompanyName, TradingOrderSide orderSide, BigDecimal bid, BigDecimal ask,
        BigDecimal last, BigDecimal quantity, TradingOrderType orderType, BigDecimal limitPrice,
        BigDecimal stopPrice, BigDecimal estimatedCommission, BigDecimal estimatedCost,
        List<TradingBrokerOrderMessage> orderMessages, Date timestamp, String confirmationId) {

        this.isDelayed = isDelayed;
        this.orderKey = orderKey;
        this.securityId = securityId;
        this.brokerageCompanyName = brokerageCompanyName;
        this.orderSide = orderSide;
        this.bid = bid;
        this.ask = ask;
        this.last = last;
        this.quantity = quantity;
        this.orderType = orderType;
        this.limitPrice = limitPrice;
        this.stopPrice = stopPrice;
        this.estimatedCommission = estimatedCommission;
        this.estimatedCost = estimatedCost;
        this.orderMessages = orderMessages;
        this.timestamp = timestamp;
        this.confirmationId = confirmationId;
    }

    public boolean isDelayed() {

        return isDelayed;
    }

    public String getOrderKey() {

        return orderKey;
    }

    public String getSecurityId() {

        return securityId;
    }

    public String getBrokerageCompanyName() {

        return brokerageCompanyName;
    }

    public TradingOrderSide getOrderSide() {

        return orderSide;
    }

    public BigDecimal getBid() {

        return bid;
    }

    public BigDecimal getAsk() {

        return ask;
    }

    public BigDecimal getLast() {

        return last;
    }

    public BigDecimal getQuantity() {

        return quantity;
    }

    public TradingOrderType getOrderType() {

        return orderType;
    }

    public BigDecimal getLimitPrice() {

        return limitPrice;
    }

    public BigDecimal getStopPrice() {

        return stopPrice;
    }

    public BigDecimal getEstimatedCommission() {

        return estimatedCommission;
    }

    public BigDecimal getEstimatedCost() {

        return estimatedCost;
    }

    public List<TradingBrokerOrderMessage> getOrderMessages() {

        return orderMessages;
    }

    public Date getTimestamp() {

        return timestamp;
    }

    public String getConfirmationId() {

        return confirmationId;
    }
}
