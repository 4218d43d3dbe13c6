/*
 * Describes one stop or limit price rule for an order ticket. An order type and a pricing type
 * identify the rule, and a location, direction and value can be changed. The identifying pair is
 * final, so update copies only the three mutable fields, and only when hasChanged finds a
 * difference for the same pair. Side and price type are derived from the pricing type rather than
 * stored.
 */
package com.fenmeza.mango.models.trading;

import java.io.Serializable;
import java.math.BigDecimal;

public class TradingOrderTicketStopLimitSettings implements Serializable {

    private static final long serialVersionUID = 1L;

    public TradingOrderTicketStopLimitSettings(TradingOrderType orderType, TradingPricingType pricingType, TradingPriceLocation location, TradingPriceDirection direction, BigDecimal value) {
        this.orderType = (orderType == null ? TradingOrderType.Undefined : orderType);
        this.pricingType = (pricingType == null ? TradingPricingType.Unknown : pricingType);
        // A null location or direction defaults to LastPrice or At, but value is stored exactly as
        // passed, including null.
        this.location = location == null ? TradingPriceLocation.LastPrice : location;
        this.direction = direction == null ? TradingPriceDirection.At : direction;
        this.value = value;
    }

    /**
     * Copies all five fields directly without reapplying the null defaults; the value shares the
     * same immutable BigDecimal instance.
     */
    public TradingOrderTicketStopLimitSettings(TradingOrderTicketStopLimitSettings orderTicketStopLimitSettings) {
        this.orderType = orderTicketStopLimitSettings.orderType;
        this.pricingType = orderTicketStopLimitSettings.pricingType;
        this.location = orderTicketStopLimitSettings.location;
        this.direction = orderTicketStopLimitSettings.direction;
        this.value = orderTicketStopLimitSettings.value;
    }


    private final TradingOrderType orderType;
    private final TradingPricingType pricingType;
    private TradingPriceLocation location;
    private TradingPriceDirection direction;
    private BigDecimal value;

    public TradingOrderType getOrderType() {
        return orderType;
    }

    public TradingPricingType getPricingType() {
        return pricingType;
    }

    public TradingPriceLocation getLocation() {
        return location;
    }

    public void setLocation(TradingPriceLocation location) {
        this.location = location;
    }

    public TradingPriceDirection getDirection() {
        return direction;
    }

    public void setDirection(TradingPriceDirection direction) {
        this.direction = direction;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }


    /**
     * Only BuyLimit and BuyStop map to buy; every other pricing type, including Unknown, maps to
     * sell.
     */
    public TradingOrderTicketSide getSide() {
        return (this.pricingType == TradingPricingType.BuyLimit || this.pricingType == TradingPricingType.BuyStop) ?
                TradingOrderTicketSide.buy :
                TradingOrderTicketSide.sell;
    }

    /**
     * Only BuyLimit and SellLimit map to limit; every other pricing type, including Unknown, maps
     * to stop.
     */
    public TradingOrderTicketPriceType getPriceType() {
        return (this.pricingType == TradingPricingType.BuyLimit || this.pricingType == TradingPricingType.SellLimit) ?
                TradingOrderTicketPriceType.limit :
                TradingOrderTicketPriceType.stop;
    }

    // Copies location, direction and value from the given settings if hasChanged reports a difference.
    public boolean update(TradingOrderTicketStopLimitSettings orderTicketStopLimitSettings) {
        // hasChanged is false whenever the order or pricing type differs, so update never copies
        // values in from a setting for a different rule.
        boolean updated = this.hasChanged(orderTicketStopLimitSettings);
        if (updated) {
            this.location = orderTicketStopLimitSettings.location;
            this.direction = orderTicketStopLimitSettings.direction;
            this.value = orderTicketStopLimitSettings.value;
        }
        return updated;
    }

    // Return true if the given settings have the same order and pricing type but a different location, direction, or value.
    public boolean hasChanged(TradingOrderTicketStopLimitSettings orderTicketStopLimitSettings) {
        // Value uses BigDecimal.equals, which also compares scale, so 1.0 and 1.00 count as a
        // change.
        return (this.orderType == orderTicketStopLimitSettings.orderType &&
                this.pricingType == orderTicketStopLimitSettings.pricingType &&
                (this.location != orderTicketStopLimitSettings.location ||
                this.direction != orderTicketStopLimitSettings.direction ||
                !(this.value.equals(orderTicketStopLimitSettings.value)))
        );
    }
}
