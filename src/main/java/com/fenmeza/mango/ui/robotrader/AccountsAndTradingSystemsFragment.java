/*
 * Builds a list of robo-trader brokerage accounts, each followed by its automated trading system
 * rows or by a placeholder row, and opens a detail fragment when a row is tapped. onCreateView
 * sets up swipe-refresh, the recycler view and a two-header swipe-reveal adapter, then follows any
 * pending alert navigation, shows the summaries already held by RoboTraderDataManager and asks for
 * fresh data. It overrides the requestUpdatedData and updateRecommendationFragmentDisplay hooks of
 * RoboTraderSwipeRefreshFragment to fetch and to rebuild. The rows list is shared by the full
 * rebuild and the per-row performance refresh.
 */
package com.fenmeza.mango.ui.robotrader;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.data.managers.RoboTraderDataServiceManager;
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;
import com.fenmeza.mango.models.RecyclerViewRow;
import com.fenmeza.mango.models.trading.AutomatedAccountSummary;
import com.fenmeza.mango.models.trading.AutomatedTradingSystemSummary;
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealMultiHeadersAdapter;
import com.fenmeza.mango.utils.VVLog;

import java.util.ArrayList;
import java.util.List;

public class AccountsAndTradingSystemsFragment  extends RoboTraderSwipeRefreshFragment {

    private static final String TAG = AccountsAndTradingSystemsFragment.class.getSimpleName();

    /**
     * Holds view type 0 for an account header, 1 for a trading system and 3 for a placeholder
     * whose data is a layout id; it is cleared and refilled in place, never replaced.
     */
    private List<RecyclerViewRow> rows;
    private RecyclerView rcvAccountsAndTradingSystemsCenter;
    private SwipeRevealMultiHeadersAdapter swipeRevealAdapter;
    /**
     * Created once per fragment instance, so every RoboTraderDataServiceManager.getInstance call
     * here passes the same tag.
     */
    private final Object viewTag = new Object();

    public AccountsAndTradingSystemsFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        RoboTraderUIControl.getInstance().setToolbarTitle(R.string.accounts_n_trading_systems, true);
        View view = inflater.inflate(R.layout.fragment_recommendation_center, container, false);

        setupSwipeRefresh(view);

        // Must exist before updateAccountsAndTradingSystems and updatePerformanceDisplayData run,
        // since both use it without a null check.
        rows = new ArrayList<>();

        // Set up the recycler view that is a container for the list of account and trading system rows
        rcvAccountsAndTradingSystemsCenter = view.findViewById(R.id.rcvRecCenter);
        rcvAccountsAndTradingSystemsCenter.setHasFixedSize(true);

        // Use a LinearLayout manager for the list view
        rcvAccountsAndTradingSystemsCenter.setLayoutManager(new LinearLayoutManager(getContext()));

        // Set up the swipe reveal adapter for the recycler view
        swipeRevealAdapter = new SwipeRevealMultiHeadersAdapter<>(getContext(), R.layout.row_robotrader_account_header, RoboTraderAccountHeaderRow.class, R.layout.row_trading_system, TradingSystemRow.class, new ArrayList<>(), (position, actionType) -> {
            // The item at the tapped position is cast to the summary type matching the action; a
            // trading system opens with its own brokerage id and account id.
            if (actionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.AccountSelected) {
                AutomatedAccountSummary automatedAccount = (AutomatedAccountSummary) swipeRevealAdapter.getItemData(position);
                replaceFragment(new RoboTraderAccountDetailFragment(), automatedAccount.getBrokerageId(), automatedAccount.getAccountId());
            } else if (actionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.TradingSystemSelected) {
                AutomatedTradingSystemSummary tradingSystemSummary = (AutomatedTradingSystemSummary) swipeRevealAdapter.getItemData(position);
                replaceFragment(new RoboTraderTradingSystemFragment(), tradingSystemSummary.getTradingSystemBrokerageId(), tradingSystemSummary.getTradingSystemAccountId());
            }
        });
        // replaceFragment reads the manager back from the adapter, so this runs before
        // handleNavigateFromAlert can navigate.
        if (getActivity() != null) {
            swipeRevealAdapter.setFragmentManager(getActivity().getSupportFragmentManager());
        }
        rcvAccountsAndTradingSystemsCenter.setAdapter(swipeRevealAdapter);

        // Turning off change animations lets rows resent through setItems, as
        // updatePerformanceDisplayData does, redraw without a cross-fade.
        RecyclerView.ItemAnimator itemAnimator = rcvAccountsAndTradingSystemsCenter.getItemAnimator();
        ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);

        // Runs before the list is filled, using the summaries already cached in
        // RoboTraderDataManager.
        handleNavigateFromAlert();

        updateAccountsAndTradingSystems();

        requestUpdatedData();

        return view;
    }

    /**
     * Passes the key in the Bundle under "brokerageAccountKey" and uses the class simple name as
     * both tag and back-stack name, so Back returns to this list.
     */
    private void replaceFragment(Fragment fragment, int brokerageId, String accountId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("brokerageAccountKey", new BrokerageAccountKey(brokerageId, accountId));
        fragment.setArguments(bundle);
        FragmentTransaction ft = swipeRevealAdapter.getFragmentManager().beginTransaction();
        ft.replace(R.id.fragmentContainer, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
    }

    /**
     * Acts only when both coordinator values are non-empty. For brokerageid "7" and accountid
     * "A1", the id parses to 7; a matching account summary opens account detail and resets the
     * coordinator; a matching trading system summary opens the trading system screen and leaves
     * the values in place; neither resets and logs. A value such as "x7" throws
     * NumberFormatException, which also resets.
     */
    private void handleNavigateFromAlert() {
        String brokerageIdStr = AutoNavigationCoordinator.getInstance().getValue("brokerageid");
        String accountId = AutoNavigationCoordinator.getInstance().getValue("accountid");

        if (!brokerageIdStr.isEmpty() && !accountId.isEmpty()) {
            try {
                int brokerageId = Integer.parseInt(brokerageIdStr);
                BrokerageAccountKey brokerageAccountKey = new BrokerageAccountKey(brokerageId, accountId);

                if (RoboTraderDataManager.getInstance().getAutomatedAccountSummary(brokerageAccountKey) != null) {
                    replaceFragment(new RoboTraderAccountDetailFragment(), brokerageId, accountId);
                    AutoNavigationCoordinator.getInstance().reset();
                } else if (RoboTraderDataManager.getInstance().getAccountTradingSystemSummary(brokerageAccountKey) != null) {
                    replaceFragment(new RoboTraderTradingSystemFragment(), brokerageId, accountId);
                } else {
                    AutoNavigationCoordinator.getInstance().reset();
                    VVLog.INSTANCE.d(TAG, "Wrong info in AutoNavigationController: BrokerageId="+brokerageIdStr+" AccountId="+accountId);
                }
            } catch (NumberFormatException ex) {
                AutoNavigationCoordinator.getInstance().reset();
                VVLog.INSTANCE.e(TAG, "Couldn't parse brokerageId to Integer: "+brokerageIdStr);
            }
        }
    }

    @Override
    protected void requestUpdatedData() {
        requestUpdatedAccountsAndTradingSystemsData();
    }

    @Override
    protected void updateRecommendationFragmentDisplay() {
        updateAccountsAndTradingSystems();
    }

    /**
     * Sends one request per cached account; each success re-sends the trading system rows to the
     * adapter, and the error callback does nothing.
     */
    private void getAutomatedAccountPerformances() {
        List<AutomatedAccountSummary> accounts = RoboTraderDataManager.getInstance().getAccountSummaries();

        for (AutomatedAccountSummary account : accounts) {
            RoboTraderDataServiceManager.getInstance(viewTag).getAutomatedAccountPerformance(account.getBrokerageId(), account.getAccountId(), (result) -> {
                        updatePerformanceDisplayData();
                    }, (errorResponse) -> {
                    });
        }
    }

    /**
     * Stops the refresh animation and stamps the RECOMMENDATIONS refresh time before rebuilding.
     * An account with two trading systems adds rows of types 0, 1, 1; an account with none adds 0
     * followed by 3, which carries R.layout.row_no_trading_systems as its data.
     */
    private void updateAccountsAndTradingSystems() {
        endRefreshingAnimation();
        updateLastRefreshDateDisplay(RoboTraderSwipeRefreshFragment.LastRefreshType.RECOMMENDATIONS);

        rows.clear();

        List<AutomatedAccountSummary> accountSummaries = RoboTraderDataManager.getInstance().getAccountSummaries();
        for (AutomatedAccountSummary accountSummary : accountSummaries) {
            rows.add(new RecyclerViewRow(0, accountSummary));

            if (!accountSummary.getAutomatedTradingSystems().isEmpty()) {
                for (AutomatedTradingSystemSummary tradingSystemSummary : accountSummary.getAutomatedTradingSystems()) {
                    rows.add(new RecyclerViewRow(1, tradingSystemSummary));
                }
            } else {
                rows.add(new RecyclerViewRow(3, Integer.valueOf(R.layout.row_no_trading_systems)));
            }
        }

        Log.d(TAG, "Accounts: "+accountSummaries.size());

        // Passes -1 as the second argument, where updatePerformanceDisplayData passes a row index.
        swipeRevealAdapter.setItems(rows, -1);
    }

    /**
     * Requests new recommendations, then one performance request per account.
     */
    private void requestUpdatedAccountsAndTradingSystemsData() {
        RoboTraderDataServiceManager.getInstance(viewTag).generateRecommendations();
        getAutomatedAccountPerformances();
    }

    /**
     * Calls setItems once for each type-1 row with that row's index. For rows typed 0, 1, 1, 0, 3
     * it calls with 1 and then 2. The counter is needed because the for-each loop gives no index.
     */
    private void updatePerformanceDisplayData() {
        int i = 0;
        for (RecyclerViewRow row : rows) {
            if (row.getViewType() == 1) {
                swipeRevealAdapter.setItems(rows, i);
            }

            i++;
        }
    }
}
