/*
 * Serializable bundle of shares, price, shorting flag and calculator, so PortfolioCalculator must
 * be Serializable too.
 */
package com.fenmeza.mango.models

import com.fenmeza.mango.utils.PortfolioCalculator

import java.io.Serializable
import java.math.BigDecimal

data class InvestmentCalculatorActionDataModel(
    val shares: BigDecimal,
    val price: BigDecimal,
    val isShorting: Boolean,
    val calculator: PortfolioCalculator
): Serializable
