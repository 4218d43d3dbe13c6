/*
 * Each tab type pairs a string resource for its label with a drawable for its icon, both read by
 * MyStocksFragment's tab strategy; the value itself is stored as the last selected tab.
 */
package com.fenmeza.mango.ui.mystocks

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenmeza.mango.R

enum class MyStocksTabType(@StringRes val displayNameResId: Int, @DrawableRes val iconDrawableResId: Int) {
    MY_WATCHLISTS(R.string.navigation_my_watchlists, R.drawable.ic_action_watchlists),
    MY_PORTFOLIOS(R.string.navigation_my_portfolios, R.drawable.ic_nav_portfolio),
    ROBOTRADER(R.string.robotrader, R.drawable.ic_menu_robotrader),
    TRADENOW(R.string.tradenow,R.drawable.ic_menu_tradenow);
}
