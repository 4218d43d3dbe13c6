/*
 * Orders portfolio holdings by each quote's yieldSafetyGrowth value, handing the two values to the
 * supplied BigDecimal comparator.
 */
package com.fenmeza.mango.ui.portfolios

import com.fenmeza.mango.models.PortfolioHolding
import java.math.BigDecimal
import java.util.Comparator

class YieldSafetyGrowthComparator<T>(private val comparator: Comparator<BigDecimal?>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Non-PortfolioHolding elements fail the cast, and a holding without quote or
        // proprietaryData passes null.
        val value1 = (o1 as PortfolioHolding).stockQuote?.proprietaryData?.yieldSafetyGrowth
        val value2 = (o2 as PortfolioHolding).stockQuote?.proprietaryData?.yieldSafetyGrowth

        return comparator.compare(value1, value2)
    }
}
