/*
 * Builds the three pages of one trading system's pager: summary, action items and holdings. The
 * constructor creates all three fragments up front with the same account-key arguments and
 * swipe-refresh listener, and getItem returns those same instances rather than new ones.
 */
package com.fenmeza.mango.ui.robotrader;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;

public class RoboTradingSystemPagerAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = RoboTradingSystemPagerAdapter.class.getSimpleName();

    /**
     * Held for the adapter's lifetime so getItem hands back the instances that received arguments
     * and the listener here.
     */
    private RoboTradingSystemSummaryFragment roboTradingSystemSummaryFragment;
    private RoboTradingHoldingsFragment roboTradingHoldingsFragment;
    private RoboTradingActionItemsFragment roboTradingActionItemsFragment;
    private Context context;

    public RoboTradingSystemPagerAdapter(@NonNull FragmentManager fm, Context context,
                                         BrokerageAccountKey tradingSystemBrokerageKey, ISwipeRefreshListener listener) {
        super(fm);
        this.context = context;
        // One Bundle instance becomes the arguments of all three fragments, and each reads
        // "brokerageAccountKey" from it.
        Bundle bundle = new Bundle();
        bundle.putSerializable("brokerageAccountKey", tradingSystemBrokerageKey);
        roboTradingSystemSummaryFragment = new RoboTradingSystemSummaryFragment();
        roboTradingSystemSummaryFragment.setArguments(bundle);
        roboTradingSystemSummaryFragment.setSwipeRefreshListener(listener);
        roboTradingActionItemsFragment = new RoboTradingActionItemsFragment();
        roboTradingActionItemsFragment.setArguments(bundle);
        roboTradingActionItemsFragment.setSwipeRefreshListener(listener);
        roboTradingHoldingsFragment = new RoboTradingHoldingsFragment();
        roboTradingHoldingsFragment.setArguments(bundle);
        roboTradingHoldingsFragment.setSwipeRefreshListener(listener);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions 0, 1 and 2 must match the titles in getPageTitle and the count of 3 in
        // getCount; any other position falls back to the summary page.
        switch (position) {
            case 0:
                return roboTradingSystemSummaryFragment;
            case 1:
                return roboTradingActionItemsFragment;
            case 2:
                return roboTradingHoldingsFragment;
        }
        return roboTradingSystemSummaryFragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.summary);
            case 1:
                return context.getString(R.string.robotrader_action_items);
            case 2:
                return context.getString(R.string.holdings);
        }
        // Out-of-range positions get an empty title.
        return "";
    }
}
