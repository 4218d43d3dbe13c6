/*
 * Serializable snapshot of one holding within a portfolio, storing every figure exactly as passed
 * in, with only the short flag derived.
 */
package com.fenmeza.mango.models

import java.io.Serializable
import java.math.BigDecimal

class Holding (
    val portfolioId: String,
    val holdingId: String,
    val name: String,
    val tracked: Boolean,
    val symbol: String,
    val type: String,
    val gainLoss: BigDecimal,
    val totalValue: BigDecimal,
    val gainLossPerShare: BigDecimal,
    val percentGainLoss: BigDecimal,
    val recommendation: String,
    val contribution: BigDecimal,
    val costBasis: BigDecimal,
    val costPerShare: BigDecimal,
    val currentEffectiveDate: String?,
    val currentEffectivePrice: BigDecimal,
    val equity: BigDecimal,
    val excessEquity: BigDecimal,
    val initialMarketValue: BigDecimal,
    val numPositions: Int,
    val purchaseDate: String?,
    val shares: BigDecimal,
    val stopValue: String?,
    val currentPrice: BigDecimal,
    val dayPriceChange: BigDecimal,
    val percentDayPriceChange: BigDecimal,
    val gainLossToday: BigDecimal,
    val percentGainLossToday: BigDecimal
): Serializable {
    /**
     * The match is exact and case-sensitive, so only the type "Short" sets this flag, while
     * "short" or any other value gives false. The flag is fixed at construction.
     */
    val isShort = type == "Short"
}
