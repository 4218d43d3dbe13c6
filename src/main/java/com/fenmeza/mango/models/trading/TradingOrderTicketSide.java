/*
 * Tells whether an order ticket price setting belongs to the buy side or the sell side.
 */
package com.fenmeza.mango.models.trading;

public enum TradingOrderTicketSide {
    buy,
    sell
}
