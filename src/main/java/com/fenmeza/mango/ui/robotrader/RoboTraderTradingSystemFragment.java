/*
 * Hosts a three-tab ViewPager for one brokerage account's trading system, on top of the
 * swipe-refresh base fragment. onCreateView sets the toolbar title from the account's summary,
 * picks the starting tab, builds the pager adapter and tab icons, and gives the pages a listener
 * that reaches back into the base class's refresh animation and last-refresh display. Tab
 * selection, onResume and onPause tell the page fragment at the current position that it became
 * visible or hidden. Refresh requests from the base class go to the selected page, and
 * recommendation updates go to the badge on the second tab. The isFirstResume flag makes the first
 * resume after view creation skip the visibility call.
 */
package com.fenmeza.mango.ui.robotrader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.models.trading.AutomatedTradingSystemSummary;
import com.fenmeza.mango.ui.badge.FlexBadge;
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator;

public class RoboTraderTradingSystemFragment extends RoboTraderSwipeRefreshFragment {

    private final static String TAG = RoboTraderTradingSystemFragment.class.getSimpleName();

    private static final String CURRENT_TAB = "current_tab";

    private RoboTradingSystemPagerAdapter adapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private boolean isFirstResume;
    private FlexBadge flexBadge;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (getBrokerageAccountKey() != null) {
            //get the trading system name for the toolbar
            AutomatedTradingSystemSummary summary = RoboTraderDataManager.getInstance().getAccountTradingSystemSummary(getBrokerageAccountKey());
            if (summary != null) {
                RoboTraderUIControl.getInstance().setToolbarTitle(summary.getTradingSystemAccountName(), true);
            }
        }

        View rootView = inflater.inflate(R.layout.fragment_viewpager_layout, container, false);
        setupSwipeRefresh(rootView);
        tabLayout = rootView.findViewById(R.id.sliding_tabs);
        tabLayout.setTabIconTint(ContextCompat.getColorStateList(getContext(), R.color.white));

        // The starting tab is chosen in priority order: the page of a pager left from an earlier
        // view of this same instance, then the page saved before a recreate, then index 2 when a
        // security id was requested, otherwise 0.
        int tabToLoad = 0;

        // The field is still non-null here only when this instance builds its view a second time,
        // because it is reassigned from the new layout just below.
        if (viewPager != null) {
            tabToLoad = viewPager.getCurrentItem();
        } else {
            if (savedInstanceState != null) {
                tabToLoad = savedInstanceState.getInt(CURRENT_TAB); //use the saved page from recreate
            } else if (!AutoNavigationCoordinator.getInstance().getValue("securityid", false).isEmpty()) {
                tabToLoad = 2; //a security was requested, so default to the holdings tab.
            }
        }

        viewPager = rootView.findViewById(R.id.viewpager);

        // The pager's own state is not saved with the view hierarchy, so the page survives a
        // recreate only through the CURRENT_TAB value written in onSaveInstanceState.
        viewPager.setSaveFromParentEnabled(false);

        // Pages call this listener to stop the shared refresh animation and update the
        // last-refresh text, both of which the base class owns.
        ISwipeRefreshListener iListener = new ISwipeRefreshListener() {
            @Override
            public void finishAnimation() {
                endRefreshingAnimation();
            }

            @Override
            public void updateLastRefreshDisplay(LastRefreshType lastRefreshType) {
                updateLastRefreshDateDisplay(lastRefreshType);
            }
        };

        adapter = new RoboTradingSystemPagerAdapter(getChildFragmentManager(), getContext(), getBrokerageAccountKey(), iListener);
        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);

        // Indexes 0 to 2 need the adapter to supply at least three pages, otherwise getTabAt
        // returns null here.
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_robo_tradingsystem).setText(R.string.summary);
        // Tab 1 uses the badged custom layout so the FlexBadge can be found below, and tabs 1 and
        // 2 start with blank text because tab 0 is the one selected at first.
        tabLayout.getTabAt(1).setCustomView(R.layout.view_tab_badged).setIcon(R.drawable.ic_robotrader_arm).setText("");
        tabLayout.getTabAt(2).setIcon(R.drawable.ic_robo_holdings).setText("");

        // This lookup depends on view_tab_badged containing flexBadgeNew, since the custom view
        // set just above is searched.
        flexBadge = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.flexBadgeNew);
        updateFlexBadge();

        //set up the listener for when a tab is selected and we need to update the corresponding pane
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabTitle(tab);

                if (adapter.getItem(tab.getPosition()) instanceof RoboTraderViewPagerFragment) {
                    ((RoboTraderViewPagerFragment) adapter.getItem(tab.getPosition())).viewBecomesVisible();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the text leaves a title only on the selected tab, which setTabTitle
                // fills in on selection.
                tab.setText("");

                if (adapter.getItem(tab.getPosition()) instanceof RoboTraderViewPagerFragment) {
                    ((RoboTraderViewPagerFragment) adapter.getItem(tab.getPosition())).viewDisappears();
                }

                //stop any running refresh animation
                endRefreshingAnimation();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The pager already starts at 0, so only a nonzero tab is set. Changing pages selects that
        // tab, which runs onTabSelected to set its title and notify its page.
        if (tabToLoad != 0) {
            viewPager.setCurrentItem(tabToLoad);
        }

        //the first onResume after creating the view is skipped
        isFirstResume = true;

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isFirstResume) {
            isFirstResume = false;
        } else {
            //tell the current tab that it is visible again
            TabLayout.Tab currentTab = tabLayout.getTabAt(viewPager.getCurrentItem());
            // The tab can be null if the current item has no matching tab, so it is checked before
            // use.
            if (currentTab != null && adapter.getItem(currentTab.getPosition()) instanceof RoboTraderViewPagerFragment) {
                ((RoboTraderViewPagerFragment) adapter.getItem(currentTab.getPosition())).viewBecomesVisible();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Mirrors onResume. When the host pauses, the visible page is told it is hidden, even on
        // the first pause.
        TabLayout.Tab currentTab = tabLayout.getTabAt(viewPager.getCurrentItem());
        if (currentTab != null && adapter.getItem(currentTab.getPosition()) instanceof RoboTraderViewPagerFragment) {
            ((RoboTraderViewPagerFragment) adapter.getItem(currentTab.getPosition())).viewDisappears();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // viewPager is null if no view was ever created, and then nothing is saved and the restore
        // path falls back to its other defaults.
        if (viewPager != null) {
            outState.putInt(CURRENT_TAB, viewPager.getCurrentItem()); //this is for a recreate
        }
        super.onSaveInstanceState(outState);
    }

    private void setTabTitle(TabLayout.Tab tab) {
        tab.setText(adapter.getPageTitle(tab.getPosition()));
    }

    private void updateFlexBadge() {
        if (flexBadge != null && getBrokerageAccountKey() != null) {
            // The count is shown as plain text. For example, 3 becomes "3", and 0 is still shown
            // as "0".
            int newRecommendations = RoboTraderDataManager.getInstance().getNewRecommendationsCount(getBrokerageAccountKey());
            flexBadge.setBadgeTitle(String.valueOf(newRecommendations));
        }
    }

    /**
     * Ask the fragment of the currently selected tab to refresh its data.
     */
    @Override
    protected void requestUpdatedData() {
        ((IRoboTraderViewPagerVisibilityListener)adapter.getItem(tabLayout.getSelectedTabPosition())).viewRequestRefresh();
    }

    /**
     * When the base class reports a change in recommendations, only the count on tab 1's badge is
     * refreshed.
     */
    @Override
    protected void updateRecommendationFragmentDisplay() {
        updateFlexBadge();
    }
}
