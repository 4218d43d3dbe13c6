/*
 * Builds one child fragment per entry in the host's tab list, and FragmentStateAdapter manages
 * those children's lifecycles. getItemCount matches the list size, so pager positions line up with
 * the tab strip. The watchlist and portfolio screens receive a serialized User type argument.
 * Without the portfolios permission, the portfolios tab shows an upsell screen instead.
 */
package com.fenmeza.mango.ui.mystocks

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenmeza.mango.ui.mystocks.MyStocksTabType.*
import com.fenmeza.mango.ui.portfolios.MyPortfoliosFragment
import com.fenmeza.mango.ui.portfolios.PortfolioType
import com.fenmeza.mango.ui.portfolios.PortfoliosUpsellFragment
import com.fenmeza.mango.ui.robotrader.RoboTraderFragment
import com.fenmeza.mango.ui.tradenow.landing.TradeNowFragment
import com.fenmeza.mango.ui.watchlists.MyWatchListsFragment
import com.fenmeza.mango.ui.watchlists.WatchlistType
import com.fenmeza.mango.utils.managers.PermissionManager
import com.fenmeza.mango.utils.managers.PermissionType

class MyStocksFragmentAdapter(
    fragment: Fragment,
    val tabs: List<MyStocksTabType>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment {
        // The when covers every enum value, so adding a MyStocksTabType needs a new branch here.
        return when (tabs[position]) {
            MY_WATCHLISTS -> MyWatchListsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "watchlistType",
                        WatchlistType.User
                    )
                }
            }
            // The permission is checked only when the page fragment is created, not each time the
            // tab is shown.
            MY_PORTFOLIOS -> if (!(PermissionManager.hasPermission(PermissionType.PORTFOLIOS))) PortfoliosUpsellFragment() else MyPortfoliosFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "portfolioType",
                        PortfolioType.User
                    )
                }
            }
            ROBOTRADER -> RoboTraderFragment()
            TRADENOW -> TradeNowFragment()
        }
    }
}
