/*
 * Sorts holdings by their holding's percentGainLoss in ascending order; compareValues treats null
 * as smaller than any value, so nulls come first.
 */
package com.fenmeza.mango.ui.portfolios

import com.fenmeza.mango.models.PortfolioHolding

class PercentGainLossComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as PortfolioHolding).holding.percentGainLoss,
            (o2 as PortfolioHolding).holding.percentGainLoss
        )
    }
}
