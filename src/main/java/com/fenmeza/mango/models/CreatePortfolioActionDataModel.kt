/*
 * Serializable payload pairing an optional StockQuote list with a
 * calledFromCreateOrSelectPortfolio flag.
 */
package com.fenmeza.mango.models

import java.io.Serializable

data class CreatePortfolioActionDataModel(
    val stockQuotes: ArrayList<StockQuote>?,
    val calledFromCreateOrSelectPortfolio: Boolean
) : Serializable
