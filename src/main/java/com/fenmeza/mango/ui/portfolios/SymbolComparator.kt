/*
 * Sorts holdings by symbol in natural ascending order; if symbol can be null, compareValues puts
 * null symbols first.
 */
package com.fenmeza.mango.ui.portfolios

import com.fenmeza.mango.models.PortfolioHolding

class SymbolComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as PortfolioHolding).symbol,
            (o2 as PortfolioHolding).symbol
        )
    }
}
