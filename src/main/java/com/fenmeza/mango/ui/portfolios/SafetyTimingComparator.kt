/*
 * Orders portfolio holdings by the valueSafetyTiming figure of each quote, with the supplied
 * BigDecimal comparator doing the comparison.
 */
package com.fenmeza.mango.ui.portfolios

import com.fenmeza.mango.models.PortfolioHolding
import java.math.BigDecimal
import java.util.Comparator

class SafetyTimingComparator<T>(private val comparator: Comparator<BigDecimal?>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Casting to PortfolioHolding throws for other element types, and a missing stockQuote or
        // proprietaryData passes null.
        val value1 = ((o1 as PortfolioHolding).stockQuote?.proprietaryData?.valueSafetyTiming)
        val value2 = (o2 as PortfolioHolding).stockQuote?.proprietaryData?.valueSafetyTiming

        return comparator.compare(value1, value2)
    }
}
