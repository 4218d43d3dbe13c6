/*
 * Sorts holdings by their quote's dividendYield in ascending order; a missing quote or yield
 * becomes null and sorts first.
 */
package com.fenmeza.mango.ui.portfolios

import com.fenmeza.mango.models.PortfolioHolding

class DividendYieldComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as PortfolioHolding).stockQuote?.dividendYield,
            (o2 as PortfolioHolding).stockQuote?.dividendYield
        )
    }
}
