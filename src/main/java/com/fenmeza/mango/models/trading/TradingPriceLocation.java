package com.fenmeza.mango.models.trading;

/** The price reference location to use for evaluating the limit or stop price. */
public enum TradingPriceLocation {
    /**
     * Midpoint needs both bid and ask, otherwise no default results.
     */
    BidPrice,
    Midpoint,
    AskPrice,
    LastPrice,
}
