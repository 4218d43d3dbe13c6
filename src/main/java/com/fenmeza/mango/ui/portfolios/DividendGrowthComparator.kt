/*
 * Sorts holdings by their quote's dividendGrowth in ascending order; compareValues places a
 * missing quote, missing proprietary data or null value first.
 */
package com.fenmeza.mango.ui.portfolios

import com.fenmeza.mango.models.PortfolioHolding

class DividendGrowthComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val v1 = (o1 as PortfolioHolding).stockQuote?.proprietaryData?.dividendGrowth
        val v2 = (o2 as PortfolioHolding).stockQuote?.proprietaryData?.dividendGrowth
        return compareValues(v1, v2)
    }

}
