package com.fenmeza.mango.models.trading;

/** Specifies the type of order pricing. */
public enum TradingPricingType {
    /**
     * Unknown is the first constant, so its ordinal is zero.
     */
    Unknown,
    BuyLimit,
    SellLimit,
    BuyStop,
    SellStop,
}
