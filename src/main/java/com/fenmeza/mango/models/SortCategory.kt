/*
 * Lists the sort categories, each tied to a string resource ID for its label.
 */
package com.fenmeza.mango.models

import com.fenmeza.mango.R

enum class SortCategory(val label: Int) {
    WATCHLIST(R.string.watchlist_sorts),
    PORTFOLIO(R.string.portfolio_sorts),
    SYMBOL(R.string.symbol_sorts),
    VV(R.string.vv_sorts),
}
