/*
 * Puts tracked holdings first: tracked is negated, and because false sorts before true, tracked
 * holdings come before untracked ones.
 */
package com.fenmeza.mango.ui.portfolios

import com.fenmeza.mango.models.PortfolioHolding

class TrackedComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            !(o1 as PortfolioHolding).holding.tracked,
            !(o2 as PortfolioHolding).holding.tracked
        )
    }
}
