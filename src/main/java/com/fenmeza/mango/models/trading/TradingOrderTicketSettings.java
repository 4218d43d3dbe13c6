/*
 * Holds an order ticket's default order type, time in force and a list of stop and limit price
 * settings. A null type or time in force becomes Undefined, and the list is stored as passed. The
 * find methods return the first matching entry or null. updateStopLimitSettings applies a new
 * setting to the first entry that has the same order type and pricing type.
 */
package com.fenmeza.mango.models.trading;

import java.io.Serializable;
import java.util.List;

public class TradingOrderTicketSettings implements Serializable {

    private static final long serialVersionUID = 1L;

    public TradingOrderTicketSettings(TradingOrderType orderType, TradingOrderTimeInForce timeInForce, List<TradingOrderTicketStopLimitSettings> stopLimitSettings) {
        this.orderType = (orderType == null ? TradingOrderType.Undefined : orderType);
        this.orderTimeInForce = (timeInForce == null ? TradingOrderTimeInForce.Undefined : timeInForce);
        this.orderTicketStopLimitSettings = stopLimitSettings;
    }

    private TradingOrderType orderType;
    private TradingOrderTimeInForce orderTimeInForce;
    private List<TradingOrderTicketStopLimitSettings> orderTicketStopLimitSettings;

    public TradingOrderType getOrderType() {
        return orderType;
    }

    public TradingOrderTimeInForce getTimeInForce() {
        return orderTimeInForce;
    }

    public List<TradingOrderTicketStopLimitSettings> getStopLimitSettings() {
        return orderTicketStopLimitSettings;
    }

    /**
     * Matches on side and price type, which each setting derives from its pricing type; a query
     * for buy and limit therefore finds a BuyLimit entry.
     */
    public TradingOrderTicketStopLimitSettings findStopLimitSettings(TradingOrderType orderType, TradingOrderTicketSide side, TradingOrderTicketPriceType priceType) {
        for(TradingOrderTicketStopLimitSettings settings : orderTicketStopLimitSettings) {
            if (settings.getOrderType() == orderType && settings.getSide() == side && settings.getPriceType() == priceType) {
                return settings;
            }
        }
        return null;
    }

    /**
     * Matches on the pricing type directly; with duplicates, the earlier list entry wins.
     */
    public TradingOrderTicketStopLimitSettings findStopLimitSettings(TradingOrderType orderType, TradingPricingType pricingType) {
        for(TradingOrderTicketStopLimitSettings settings : orderTicketStopLimitSettings) {
            if (settings.getOrderType() == orderType && settings.getPricingType() == pricingType) {
                return settings;
            }
        }
        return null;
    }

    /**
     * Returns false when no entry matches or when the matching entry already holds equal values;
     * only the first match is ever updated.
     */
    public boolean updateStopLimitSettings(TradingOrderTicketStopLimitSettings orderTicketStopLimitSettings) {
        for(TradingOrderTicketStopLimitSettings settings : this.orderTicketStopLimitSettings) {
            if (settings.getOrderType() == orderTicketStopLimitSettings.getOrderType() &&
                    settings.getPricingType() == orderTicketStopLimitSettings.getPricingType()) {
                return settings.update(orderTicketStopLimitSettings);
            }
        }
        return false;
    }
}
