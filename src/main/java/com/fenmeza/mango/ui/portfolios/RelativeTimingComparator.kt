/*
 * Sorts holdings by their quote's relativeTiming through the supplied BigDecimal comparator; that
 * comparator alone decides ascending or descending order and where null timings land.
 */
package com.fenmeza.mango.ui.portfolios

import com.fenmeza.mango.models.PortfolioHolding
import java.math.BigDecimal

class RelativeTimingComparator<T>(private val comparator: Comparator<BigDecimal?>) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val v1 = (o1 as PortfolioHolding).stockQuote?.proprietaryData?.relativeTiming
        val v2 = (o2 as PortfolioHolding).stockQuote?.proprietaryData?.relativeTiming
        return comparator.compare(v1, v2)
    }

}
