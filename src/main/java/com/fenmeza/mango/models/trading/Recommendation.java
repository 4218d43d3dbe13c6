/*
 * Holds one recommended order for a trading-system account: its ids, the security and symbol,
 * quantity, price, side, free-text details, status and flags. Only the status can change after
 * construction, through its setter. Every other field stays as the constructor set it.
 */
package com.fenmeza.mango.models.trading;

import java.math.BigDecimal;
import java.util.Date;

public class Recommendation {
    private String tradingSystemAccountId;
    private int tradingSystemBrokerageId;
    private String tradingSystemBrokerageName;
    /**
     * An int id and a String key are both kept. This class does not enforce any relation between
     * them.
     */
    private int recommendationId;
    private String recommendationKey;
    private Date recommendationDate;
    private String securityId;
    private String symbol;
    /**
     * Quantity and price are adjacent BigDecimal constructor parameters, so swapping them at a
     * call site still compiles.
     */
    private BigDecimal quantity;
    private BigDecimal price;
    private TradingOrderSide orderSide;
    private String details;
    private RecommendationStatus recommendationStatus;
    /**
     * Set only by the constructor, so it does not follow later calls to setRecommendationStatus.
     */
    private Date lastUpdateTime;
    private String stopCriteriaCaption;
    private String preconditionCancel;
    private boolean useExtendedHours;

    public Recommendation(String tradingSystemAccountId, int tradingSystemBrokerageId, String tradingSystemBrokerageName, int recommendationId, String recommendationKey, Date recommendationDate, String securityId, String symbol, BigDecimal quantity, BigDecimal price, TradingOrderSide orderSide, String details, RecommendationStatus recommendationStatus, Date lastUpdateTime, String stopCriteriaCaption, String preconditionCancel, boolean useExtendedHours) {
        this.tradingSystemAccountId = tradingSystemAccountId;
        this.tradingSystemBrokerageId = tradingSystemBrokerageId;
        this.tradingSystemBrokerageName = tradingSystemBrokerageName;
        this.recommendationId = recommendationId;
        this.recommendationKey = recommendationKey;
        this.recommendationDate = recommendationDate;
        this.securityId = securityId;
        this.symbol = symbol;
        this.quantity = quantity;
        this.price = price;
        this.orderSide = orderSide;
        this.details = details;
        this.recommendationStatus = recommendationStatus;
        this.lastUpdateTime = lastUpdateTime;
        this.stopCriteriaCaption = stopCriteriaCaption;
        this.preconditionCancel = preconditionCancel;
        this.useExtendedHours = useExtendedHours;
    }

    public String getTradingSystemAccountId() {
        return tradingSystemAccountId;
    }

    public int getTradingSystemBrokerageId() {
        return tradingSystemBrokerageId;
    }

    public String getTradingSystemBrokerageName() {
        return tradingSystemBrokerageName;
    }

    public int getRecommendationId() {
        return recommendationId;
    }

    public String getRecommendationKey() {
        return recommendationKey;
    }

    public Date getRecommendationDate() {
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

    public TradingOrderSide getOrderSide() {
        return orderSide;
    }

    public String getDetails() {
        return details;
    }

    public RecommendationStatus getRecommendationStatus() {
        return recommendationStatus;
    }

    /**
     * Replaces the status in place. It does not check whether the move from the old status is
     * allowed, and it leaves lastUpdateTime unchanged.
     */
    public void setRecommendationStatus(RecommendationStatus recommendationStatus) {
        this.recommendationStatus = recommendationStatus;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getStopCriteriaCaption() {
        return stopCriteriaCaption;
    }

    public String getPreconditionCancel() {
        return preconditionCancel;
    }

    /**
     * A boolean getter prefixed with "is", so the result reads isUseExtendedHours().
     */
    public boolean isUseExtendedHours() {
        return useExtendedHours;
    }
}
