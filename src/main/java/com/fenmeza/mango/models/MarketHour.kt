/*
 * Groups the session boundary times for one trading date; none may be null.
 */
package com.fenmeza.mango.models

import java.util.Date

class MarketHour(
    val preMarketOpen: Date,
    val marketOpen: Date,
    val marketClose: Date,
    val postMarketClose: Date,
    val tradingDate: Date
) {
}
