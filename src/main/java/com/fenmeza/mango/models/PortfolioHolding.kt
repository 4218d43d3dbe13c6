/*
 * Links a symbol and stock id to a reassignable holding and an optional, initially null quote.
 */
package com.fenmeza.mango.models

data class PortfolioHolding(
    val symbol: String,
    val stockId: String,
    var holding: Holding,
    var stockQuote: StockQuote? = null
)
