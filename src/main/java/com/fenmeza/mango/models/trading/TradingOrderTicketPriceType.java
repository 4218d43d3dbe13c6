/*
 * Tells whether an order ticket price setting is a stop price or a limit price.
 */
package com.fenmeza.mango.models.trading;

public enum TradingOrderTicketPriceType {
    stop,
    limit
}
