/*
 * Serializable holder pairing an optional list of stock quotes with a portfolio and one flag.
 */
package com.fenmeza.mango.models

import java.io.Serializable
import java.util.ArrayList

data class AddStockToPortfolioActionDataModel(val stockQuotes: ArrayList<StockQuote>?,
                                              val portfolio: Portfolio,
                                              val calledFromCreateOrSelectPortfolio: Boolean) : Serializable
