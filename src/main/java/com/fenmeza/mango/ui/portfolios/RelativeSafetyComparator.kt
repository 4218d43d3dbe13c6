/*
 * Orders portfolio holdings by their quote's relativeSafety value, leaving the actual ordering to
 * the supplied BigDecimal comparator.
 */
package com.fenmeza.mango.ui.portfolios

import com.fenmeza.mango.models.PortfolioHolding
import java.math.BigDecimal
import java.util.Comparator

class RelativeSafetyComparator<T>(private val comparator: Comparator<BigDecimal?>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Both elements must be PortfolioHolding or the cast throws; a missing quote or
        // proprietaryData yields null.
        val value1 = ((o1 as PortfolioHolding).stockQuote?.proprietaryData?.relativeSafety)
        val value2 = (o2 as PortfolioHolding).stockQuote?.proprietaryData?.relativeSafety

        return comparator.compare(value1, value2)
    }
}
