/*
 * Hosts a screen's detail as tabbed ViewPager pages: design, run, and performance only when the
 * user holds the SCREEN_PERFORMANCE permission. Each resume shows a progress dialog, registers for
 * market-time updates and fetches the screen's criteria by screenId. On success the response goes
 * into the static screenCriteria, where child pages read it, and a new pager adapter is installed.
 * The public static fields share screen id, name, criteria, dialog and last market time with other
 * classes. onPause undoes the resume work by dismissing the dialog, unregistering and cancelling
 * pending requests.
 */
package com.fenmeza.mango.ui.screener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.UniSearchDataService;
import com.fenmeza.mango.data.managers.MarketTimeStreamingDataManager;
import com.fenmeza.mango.data.models.CriteriaResponse;
import com.fenmeza.mango.models.MarketTime;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.managers.PermissionManager;
import com.fenmeza.mango.utils.managers.PermissionType;

/**
 * Displays a screen in one of three tabs:
 * Design
 * Run
 * Performance (if the user has permission)
 * It uses a ViewPager and a TabLayout to display each one.
 */

public class ScreenDetailFragment extends Fragment implements MarketTimeStreamingDataManager.IMarketTimeStreamingDataUpdater {
    public static CriteriaResponse screenCriteria;
    public static VVProgressDialog progressDialog;
    public static MarketTime lastRunMarketTime;
    /**
     * These keep their last values, or the empty strings set here, when the fragment is created
     * without arguments.
     */
    public static String screenId = "", screenName = "";
    private boolean hasScreenPerformancePermission;
    private TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * One object per fragment, passed both to MarketTimeStreamingDataManager.getInstance and to
     * each UniSearchDataService it creates.
     */
    private final Object viewTag = new Object();
    private static final String TAG = ScreenDetailFragment.class.getSimpleName();
    private UniSearchDataService searchService;
    private static final String MARKETTIME_STREAMING_DATA_UPDATER_KEY = "ScreenDetail";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // fromBundle throws IllegalArgumentException when the tag argument is missing, and it
            // substitutes "Screens" when the title is missing.
            ScreenDetailFragmentArgs args = ScreenDetailFragmentArgs.fromBundle(getArguments());
            screenId = args.getTag();
            screenName = args.getTitle();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_screener_viewpager, container, false);
        hasScreenPerformancePermission = PermissionManager.hasPermission(PermissionType.SCREEN_PERFORMANCE);
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.sliding_tabs);
        tabLayout.setTabIconTint(ContextCompat.getColorStateList(getContext(), R.color.white));
        progressDialog = AppUtils.createProgressDialog(getActivity());
        // Keeps the pager out of the parent's saved-state dispatch, so it does not restore page
        // state by itself; refreshLayout sets a fresh adapter after each fetch.
        viewPager.setSaveFromParentEnabled(false);
        if (getActivity() != null) {
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        }
        // Placeholder tabs let the strip show before data arrives, and setupWithViewPager in
        // refreshLayout later rebuilds them from the adapter. Only the selected tab carries text,
        // and since the run tab starts selected it alone is labeled.
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.tab_design).setText(""));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.tab_run).setText(R.string.run));
        // This runs before the listener is attached, so the selection does not call setTabTitle;
        // the run label is set directly on the tab above.
        selectRunTab();
        if (hasScreenPerformancePermission) {
            tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_performance).setText(""));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabTitle(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLayout();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors refreshLayout. The listener key matches the one registered there, and
        // searchService is the instance it last created, so that instance's pending requests are
        // cancelled.
        progressDialog.dismiss();
        MarketTimeStreamingDataManager.getInstance(viewTag).unregisterMarketTimeStreamingDataUpdater(MARKETTIME_STREAMING_DATA_UPDATER_KEY, this);
        searchService.cancelAllRequests();
    }

    /**
     * Gives text only to the selected tab and blanks the others; for example, selecting position 0
     * shows the design label and clears tab 1, and also tab 2 when it exists. Position 2 acts only
     * with the permission, since without it there is no third tab.
     */
    private void setTabTitle(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                tab.setText(getString(R.string.design));
                clearTabText(1);
                if (hasScreenPerformancePermission){
                    clearTabText(2);
                }
                break;
            case 1:
                tab.setText(getString(R.string.run));
                clearTabText(0);
                if (hasScreenPerformancePermission){
                    clearTabText(2);
                }
                break;
            case 2:
                if (hasScreenPerformancePermission) {
                    tab.setText(getString(R.string.performance));
                    clearTabText(0);
                    clearTabText(1);
                }
                break;
        }
    }

    private void clearTabText(int tabIndex){
        // getTabAt returns null for an index past the last tab, so the check skips tabs that do
        // not exist.
        TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
        if (tab != null){
            tab.setText("");
        }
    }

    @Override
    public void updateMarketTimeData(MarketTime marketTime) {
        // Only records the latest update in the static field; nothing in this class redraws in
        // response.
        lastRunMarketTime = marketTime;
    }

    public void refreshLayout() {
        // Runs on every resume, so each resume creates a new search service and repeats the fetch.
        progressDialog.show();
        MarketTimeStreamingDataManager.getInstance(viewTag).registerMarketTimeStreamingDataUpdater(MARKETTIME_STREAMING_DATA_UPDATER_KEY, this);
        searchService = new UniSearchDataService(viewTag);
        searchService.getSearchCriteria(screenId,
                criteriaResponse -> {
                    // The fragment was detached before the response arrived, so the response is
                    // dropped and only the dialog is closed.
                    if (getContext() == null) {
                        progressDialog.dismiss();
                    } else {
                        // Stored before the adapter is created so that child pages such as the
                        // design tab find it when they resume.
                        screenCriteria = criteriaResponse;
                        viewPager.setAdapter(new ScreenDetailPagerAdapter(getChildFragmentManager(), getActivity(), hasScreenPerformancePermission));
                        // setupWithViewPager replaces the tabs with ones built from the adapter,
                        // which drops the icons and moves the selection to the pager's current
                        // page. Both are reapplied below, and selecting the run tab here fires the
                        // listener, which labels it.
                        tabLayout.setupWithViewPager(viewPager);
                        selectRunTab();
                        setTabIcon(0, R.drawable.tab_design);
                        setTabIcon(1, R.drawable.tab_run);
                        if (hasScreenPerformancePermission) {
                            setTabIcon(2, R.drawable.ic_performance);
                        }
                    }
                },
                errorResponse -> {
                    // Cleared so that the design page's populateSearchCriteria sees null and adds
                    // no rows.
                    screenCriteria = null;
                    progressDialog.dismiss();
                });
    }

    private void setTabIcon(int tabIndex, int tabResource) {
        TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
        if (tab != null) {
            tab.setIcon(tabResource);
        }
    }

    /**
     * Index 1 is the run tab in both tab sets, matching the run icon that setTabIcon puts there.
     */
    private void selectRunTab() {
        TabLayout.Tab tab = tabLayout.getTabAt(1);
        if (tab != null) {
            tab.select();
        }
    }
}
