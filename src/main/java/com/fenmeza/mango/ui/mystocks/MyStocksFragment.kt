/*
 * Shows stock-related screens as tabs over a ViewPager2, with the tab list fixed when the fragment
 * is constructed. onViewCreated attaches the adapter and a TabLayoutMediator that labels each tab
 * from its MyStocksTabType. It then posts the starting-tab selection to the pager's queue.
 * isTrackingTabSelection stays false until that posted block finishes, so only selections after
 * setup are written to AppPreferences; onDestroyView resets the flag and removes the listener.
 */
package com.fenmeza.mango.ui.mystocks

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.R
import com.fenmeza.mango.data.managers.TradeNowDataManager
import com.fenmeza.mango.ui.mystocks.MyStocksTabType.*
import com.fenmeza.mango.utils.AppPreferences

class MyStocksFragment : Fragment(R.layout.fragment_my_stocks) {

    private lateinit var tabLayout: TabLayout
    private lateinit var pager: ViewPager2
    private val args: MyStocksFragmentArgs by navArgs()
    /**
     * Guards the selection listener: false from construction and after onDestroyView until the
     * posted restore block has run.
     */
    private var isTrackingTabSelection: Boolean = false


    /**
     * TRADENOW is only ever appended last, so the first three tab positions are the same in every
     * region.
     */
    private val tabs: List<MyStocksTabType> = run {
       val tradeNowDataManager = TradeNowDataManager.getInstance()
        if(tradeNowDataManager.isTradeNowRegion)listOf(MY_WATCHLISTS, MY_PORTFOLIOS, ROBOTRADER, TRADENOW)
        else listOf(MY_WATCHLISTS, MY_PORTFOLIOS, ROBOTRADER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup the pager-adapter
        pager = view.findViewById(R.id.viewPager)
        val pagerAdapter =
            MyStocksFragmentAdapter(this, tabs)
        pager.adapter = pagerAdapter
        // With swiping off, pages change only through the tab strip or setCurrentItem.
        pager.isUserInputEnabled = false

        // Hook up the tab-layout to the pager
        tabLayout = view.findViewById(R.id.tabLayout)
        // Tablets get no tab strip; showTabBar keeps the same rule.
        tabLayout.visibility = if (ApplicationContextProvider.getInstance().isTablet) View.GONE else View.VISIBLE

        val pagerTabStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.text = getString(tabs[position].displayNameResId)
            tab.icon =
                ResourcesCompat.getDrawable(resources, tabs[position].iconDrawableResId, null)
            // The tag holds the enum value so the listener can persist the tab type without
            // mapping it back from a position.
            tab.tag = tabs[position]
        }
        TabLayoutMediator(tabLayout, pager, pagerTabStrategy).attach()

        /**
         * Restore the previous tab selection
         */
        pager.post {

            // Either a saved preference or the navigation argument picks the start tab, with
            // MY_WATCHLISTS as the fallback when nothing is saved.
            val tabType: MyStocksTabType
            if(args.useLastSelectedTab){
                tabType = AppPreferences.getInstance().lastSelectedMyStocksTabPerUser ?: MY_WATCHLISTS
            } else {
                tabType = args.selectedTab
            }
            // A type missing from this region's list falls back to watchlists. For example, a
            // saved TRADENOW in a three-tab region gives indexOf -1, so position 0 is used.
            val tabPosition = tabs.indexOf(tabType).takeIf { it != -1 }
                ?: tabs.indexOf(MY_WATCHLISTS)
            // Out-of-range positions are skipped and the pager keeps its current page.
            if (tabPosition in 0 until tabLayout.tabCount) {
                pager.setCurrentItem(tabPosition, false)
            }
            isTrackingTabSelection = true
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (isTrackingTabSelection) {
                    // The cast relies on every tab's tag having been set by pagerTabStrategy.
                    AppPreferences.getInstance().lastSelectedMyStocksTabPerUser = tab.tag as MyStocksTabType
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun onDestroyView() {
        // A new listener is added on each view creation, so clearing here prevents duplicates from
        // building up across view recreations.
        tabLayout.clearOnTabSelectedListeners()
        isTrackingTabSelection = false
        super.onDestroyView()
    }


    fun showTabBar(show:Boolean) {
        tabLayout.visibility = if(show) {
            if(ApplicationContextProvider.getInstance().isTablet) View.GONE else View.VISIBLE
        }
        else View.GONE
    }
}
