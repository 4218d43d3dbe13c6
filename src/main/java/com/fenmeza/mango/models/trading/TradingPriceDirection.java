package com.fenmeza.mango.models.trading;

/** Specifies whether the price is defined at, above, or below the defined location. */
public enum TradingPriceDirection {
    /**
     * At uses the reference price unchanged; Above and Below offset it.
     */
    At,
    Above,
    Below,
}
