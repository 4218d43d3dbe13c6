/*
 * Shows RoboTrader action items: a header row for each automated trading system of every account
 * summary, then that system's recommendations that are not completed, or a blank placeholder row
 * when it has none. updateActionItems rebuilds the rows from RoboTraderDataManager when the
 * registered recommendation updater fires, when onResume reloads recommendations, and when the
 * fragment is created. Account performance fetches then re-submit the same row list. Swiping to
 * place or edit an order, or opening the screen from a recommendation notification, follows one
 * chain: make sure brokerage accounts are loaded, select the account in TradeNowDataManager, look
 * up the security, then launch TradeNowOrderFragment. Requests and the updater registration are
 * tied to viewTag and are cancelled or removed in onPause.
 */
package com.fenmeza.mango.ui.robotrader;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.data.managers.RoboTraderDataServiceManager;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.data.managers.TradingManager;
import com.fenmeza.mango.data.models.trading.TradingBrokerageSummaryData;
import com.fenmeza.mango.models.RecyclerViewRow;
import com.fenmeza.mango.models.trading.AutomatedAccountSummary;
import com.fenmeza.mango.models.trading.AutomatedTradingSystemSummary;
import com.fenmeza.mango.models.trading.Recommendation;
import com.fenmeza.mango.models.trading.RecommendationAction;
import com.fenmeza.mango.models.trading.TradingOrder;
import com.fenmeza.mango.models.trading.TradingOrderStatus;
import com.fenmeza.mango.models.trading.TradingOrderTimeInForce;
import com.fenmeza.mango.models.trading.TradingOrderType;
import com.fenmeza.mango.models.trading.TradingPendingOrder;
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator;
import com.fenmeza.mango.ui.tradenow.order.TradeNowOrderFragment;
import com.fenmeza.mango.ui.trading.TradingSystemHeaderRow;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealMultiHeadersAdapter;
import com.fenmeza.mango.utils.RecommendationDetailsProvider;
import com.fenmeza.mango.utils.TradeNowOrderPreferenceManager;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ActionItemCenterFragment extends Fragment {

    private static final String TAG = ActionItemCenterFragment.class.getSimpleName();
    /**
     * Assigned later in onCreateView than the adapter callback that uses it; the callback reads it
     * only when a swipe action fires, and by then the assignment has run.
     */
    private TradingManager tradingManager;

    private RecyclerView rcvActionItemCenter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRevealMultiHeadersAdapter swipeRevealAdapter;
    /**
     * Flat list behind the adapter, where view type 0 is a trading system header, 1 is a
     * recommendation and 3 is the blank placeholder. updatePerformance and
     * scrollAndHighlightRecommendation count positions in this list, so it must stay in the order
     * the adapter shows.
     */
    private List<RecyclerViewRow> rows;
    private TextView currentAsOfTime;
    /**
     * Lets the first onResume after onCreateView skip the reload that onCreateView has already
     * done.
     */
    private boolean isFirstResume;
    /**
     * Identity token given to RoboTraderDataServiceManager.getInstance and to TradingManager, so
     * this fragment's requests are grouped and can be cancelled together in onPause.
     */
    private final Object viewTag = new Object();

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RoboTraderUIControl.getInstance().setToolbarTitle(R.string.robotrader_action_items);

        View view = inflater.inflate(R.layout.fragment_recommendation_center, container, false);

        currentAsOfTime = view.findViewById(R.id.tvTimeAsOf);

        //
        // Pull to refresh layout
        //
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // A pull asks the service to regenerate recommendations and refetches account performance;
        // the spinner is stopped in updateActionItems, not here.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RoboTraderDataServiceManager.getInstance(viewTag).generateRecommendations();
                getAutomatedAccountPerformances();
            }
        });

        //
        // Recycler View
        //
        rcvActionItemCenter = view.findViewById(R.id.rcvRecCenter);
        rcvActionItemCenter.setHasFixedSize(true);
        rcvActionItemCenter.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRevealAdapter = new SwipeRevealMultiHeadersAdapter<>(
                getContext(),
                R.layout.row_trading_system_header,
                TradingSystemHeaderRow.class,
                R.layout.row_recommendation,
                RecommendationRow.class,
                new ArrayList<>(),
                (position, actionType) -> {
                    // Only the PlaceOrder and EditOrder swipe actions are handled; any other
                    // action type is ignored.
                    if(actionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.PlaceOrder ||
                            actionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.EditOrder) {
                        Recommendation recToProcess = (Recommendation) swipeRevealAdapter.getItemData(position);
                        RecommendationAction action = actionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.PlaceOrder
                                ? RecommendationAction.PlaceOrder : RecommendationAction.EditOrder;

                        // If TradeNow already holds brokerage accounts, the account is selected
                        // right away; otherwise the brokerage summary is fetched first. On failure
                        // an empty summary is stored so the flow still continues, and
                        // navigateToTradeNow stops if no account ends up selected.
                        if(TradeNowDataManager.getInstance().getBrokerageAccounts() != null &&
                                !TradeNowDataManager.getInstance().getBrokerageAccounts().isEmpty()) {
                            setTradeNowDataManager(action, recToProcess);
                        }

                        else {
                            // navigateNow is false on the swipe path, so only the account is
                            // selected and the recommendation's fields are not copied into
                            // TradeNowDataManager.
                            tradingManager.obtainBrokerageSummary(data -> {
                                        processBrokerageSummary(data, recToProcess, action, false);
                                    },
                                    response -> {
                                        processBrokerageSummary(new TradingBrokerageSummaryData(new ArrayList<>(), new ArrayList<>()), recToProcess, action, false);
                                    }
                            );
                        }

                    }
                }
        );
        // The fragment manager is only handed over while the fragment is attached to an activity.
        if(getActivity() != null) {
            swipeRevealAdapter.setFragmentManager(getActivity().getSupportFragmentManager());
        }
        rcvActionItemCenter.setAdapter(swipeRevealAdapter);

        //
        // Disable update animations
        //
        ((SimpleItemAnimator)rcvActionItemCenter.getItemAnimator())
                .setSupportsChangeAnimations(false);

        // The width is read in a posted runnable because the view has not been measured yet during
        // onCreateView; the post runs after layout.
        view.post(new Runnable() {
            public void run() {
                ApplicationContextProvider.getInstance().setPrimaryFragmentWidth(view.getMeasuredWidth());
            }
        });

        //
        // Trading Manager
        //
        tradingManager = new TradingManager(viewTag);

        //
        // Recommendation refresher
        //
        rows = new ArrayList<>();
        isFirstResume = true;

        ActionItemCenterFragment currentFragment = this;
        // The updater is keyed by the class simple name, the same key that onPause passes to
        // unregisterRecommendationUpdater.
        RoboTraderDataServiceManager.getInstance(viewTag).registerRecommendationUpdater(getClass().getSimpleName(), () -> {
            currentFragment.updateActionItems();
        });

        // Rows are filled from cached data before the notification is handled, because the
        // AcceptRecommendation case scrolls through rows and needs them in place.
        updateActionItems();
        handleRecommendationNotification();
        getAutomatedAccountPerformances();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if(isFirstResume) {
            // The onCreateView handles this case. Setting this logic here would result in this
            // being called twice in a row.
            isFirstResume = false;
        } else {
            // Registered again here because onPause removed the registration.
            ActionItemCenterFragment currentFragment = this;
            RoboTraderDataServiceManager.getInstance(viewTag).registerRecommendationUpdater(getClass().getSimpleName(), () -> {
                currentFragment.updateActionItems();
            });

            // If switching from a child view back to the parent view, the toolbar needs refreshing
            // in order to get back to the correct toolbar title.
            if(!RoboTraderUIControl.getInstance().getToolbarTitle().equals(getString(R.string.robotrader_action_items))) {
                RoboTraderUIControl.getInstance().setToolbarTitle(R.string.robotrader_action_items);
            }

            // Reloads recommendations from the service and rebuilds the rows on success; a failure
            // is only logged.
            RoboTraderDataServiceManager.getInstance(viewTag).getAllRecommendations((response) -> {
                updateActionItems();
            }, (errorResponse) -> {
                Log.d(TAG, "Error: getAllRecommendations");
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels this fragment's pending service and trading requests and removes the updater, so
        // no callback rebuilds rows while the fragment is paused.
        RoboTraderDataServiceManager.getInstance(viewTag).cancelAllRequests();
        RoboTraderDataServiceManager.getInstance(viewTag).unregisterRecommendationUpdater(getClass().getSimpleName());
        tradingManager.cancelAllRequests();
    }

    @Override
    public void onDestroy() {
        RoboTraderUIControl.getInstance().removeToolbarDelayMessage();
        super.onDestroy();
    }

    /**
     * Reads the "recommendationkey" value from AutoNavigationCoordinator. If it names a cached
     * recommendation, the primary action is worked out from the recommendation status, whether its
     * trading system is connected, and the status and type of any existing order. PlaceOrder and
     * EditOrder open the order screen with navigateNow true, and AcceptRecommendation scrolls to
     * its row. A null action, or any other action, does nothing.
     */
    private void handleRecommendationNotification() {
        String recommendationKey = AutoNavigationCoordinator.getInstance().getValue("recommendationkey");
        if(!recommendationKey.isEmpty()) {
            Recommendation rec = RoboTraderDataManager.getInstance().getRecommendation(recommendationKey);
            if(rec != null) {
                boolean isConnectedTS = RoboTraderDataManager.getInstance().isConnectedTradingSystem(rec.getTradingSystemBrokerageId(), rec.getTradingSystemAccountId());
                TradingOrder order = RoboTraderDataManager.getInstance().getTradingOrder(rec.getRecommendationKey());
                TradingOrderStatus orderStatus = order == null ? null : order.getStatus();
                TradingOrderType orderType = order == null ? null : order.getOrderType();
                RecommendationAction primaryAction = RecommendationDetailsProvider.getPrimaryAction(
                        rec.getRecommendationStatus(),
                        isConnectedTS,
                        orderStatus,
                        orderType
                );

                if(primaryAction == null) {
                    return;
                }

                switch (primaryAction) {
                    case PlaceOrder:
                    case EditOrder:
                        if(TradeNowDataManager.getInstance().getBrokerageAccounts() != null &&
                                !TradeNowDataManager.getInstance().getBrokerageAccounts().isEmpty()) {
                            setTradeNowDataManagerAndNavigate(rec, primaryAction);
                        }

                        else {
                            tradingManager.obtainBrokerageSummary(data -> {
                                        processBrokerageSummary(data, rec, primaryAction, true);
                                    },
                                    response -> {
                                        processBrokerageSummary(new TradingBrokerageSummaryData(new ArrayList<>(), new ArrayList<>()), rec, primaryAction, true);
                                    }
                            );
                        }
                        break;
                    case AcceptRecommendation:
                        scrollAndHighlightRecommendation(rec);
                        break;
                }
            }
        }
    }

    /**
     * Sends one performance request per account summary; each success calls updatePerformance and
     * failures are ignored, so with three accounts updatePerformance can run three times.
     */
    private void getAutomatedAccountPerformances() {
        for(AutomatedAccountSummary accountSummary : RoboTraderDataManager.getInstance().getAccountSummaries()) {
            RoboTraderDataServiceManager.getInstance(viewTag).getAutomatedAccountPerformance(
                    accountSummary.getBrokerageId(),
                    accountSummary.getAccountId(),
                    (response) -> {
                        updatePerformance();
                    },
                    (error) -> {
                    }
            );
        }
    }

    /**
     * The last-refresh label is shown only when a non-empty date exists and is never hidden here.
     * Rows are cleared and rebuilt: for one account with two trading systems, where the first has
     * three recommendations with one completed and the second has none, the result is header, rec,
     * rec, header, blank, which is five rows.
     */
    private void updateActionItems() {

        if(RoboTraderDataManager.getInstance().getRecommendationsLastRefreshDate() != null &&
                !RoboTraderDataManager.getInstance().getRecommendationsLastRefreshDate().isEmpty()) {
            currentAsOfTime.setText(getString(R.string.last_refresh, RoboTraderDataManager.getInstance().getRecommendationsLastRefreshDate()));
            currentAsOfTime.setVisibility(View.VISIBLE);
        }

        // Stops any pull-to-refresh spinner, since every refresh path ends up rebuilding the rows
        // here.
        if(swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        rows.clear();
        List<AutomatedAccountSummary> accountSummaries = RoboTraderDataManager.getInstance().getAccountSummaries();

        for(AutomatedAccountSummary summary : accountSummaries) {
            for(AutomatedTradingSystemSummary tsSummary : summary.getAutomatedTradingSystems()) {
                rows.add(new RecyclerViewRow(0, tsSummary));

                boolean hasItems = false;
                List<Recommendation> recommendations = RoboTraderDataManager.getInstance().getRecommendations(tsSummary.getTradingSystemBrokerageId(), tsSummary.getTradingSystemAccountId());

                if(recommendations != null && !recommendations.isEmpty()) {
                    for(Recommendation rec : recommendations) {
                        // Completed recommendations are skipped; if every one is completed,
                        // hasItems stays false and the blank row is added.
                        if(!RecommendationDetailsProvider.isCompleted(rec.getRecommendationStatus())) {
                            rows.add(new RecyclerViewRow(1, rec));
                            hasItems = true;
                        }
                    }
                }

                if(!hasItems) {
                    // The placeholder's model is the boxed layout resource id rather than a data
                    // object.
                    rows.add(new RecyclerViewRow(3, Integer.valueOf(R.layout.row_recommendation_blank)));
                }
            }
        }

        // Submits the whole list with -1 as the index argument, whereas updatePerformance passes
        // header positions.
        swipeRevealAdapter.setItems(rows, -1);
    }

    /**
     * Walks rows counting positions and calls setItems once per header row with that header's
     * index, leaving rows unchanged; headers at 0 and 4 give two calls, one with 0 and one with 4.
     */
    private void updatePerformance() {
        int count = 0;

        for(RecyclerViewRow item : rows) {
            if(item.getViewType() == 0) { // indicate a TS Header
                swipeRevealAdapter.setItems(rows, count);
            }

            count++;
        }
    }

    /**
     * Stores the fetched accounts, which are empty lists after a failed fetch, then continues on
     * the swipe path or the notification path.
     */
    private void processBrokerageSummary(final TradingBrokerageSummaryData data, final Recommendation rec, final RecommendationAction action, final boolean navigateNow) {
        TradeNowDataManager.getInstance().setBrokerageAccounts(data.getBrokerageAccounts());

        if(navigateNow) {
            setTradeNowDataManagerAndNavigate(rec, action);
        } else {
            setTradeNowDataManager(action, rec);
        }
    }

    /**
     * Swipe path: selects the account linked to the recommendation's trading system, then
     * navigates.
     */
    private void setTradeNowDataManager(RecommendationAction action, Recommendation rec) {
        AutomatedAccountSummary automatedAccountSummary = RoboTraderDataManager.getInstance().getAutomatedAccountSummary(rec.getTradingSystemBrokerageId(), rec.getTradingSystemAccountId());
        TradeNowDataManager.getInstance().setSelectedAccountFromBrokerageData(automatedAccountSummary.getBrokerageId(), automatedAccountSummary.getAccountId());
        navigateToTradeNow(rec, action);
    }

    /**
     * Notification path: copies security, brokerage, recommended account, key, quantity and side
     * into TradeNowDataManager before selecting the account. Nothing happens if no account summary
     * matches.
     */
    private void setTradeNowDataManagerAndNavigate(Recommendation rec, RecommendationAction action) {
        AutomatedAccountSummary automatedAccountSummary = RoboTraderDataManager.getInstance().getAutomatedAccountSummary(rec.getTradingSystemBrokerageId(), rec.getTradingSystemAccountId());

        if(automatedAccountSummary != null) {
            TradeNowDataManager manager = TradeNowDataManager.getInstance();

            manager.setSecurityId(rec.getSecurityId());
            manager.setBrokerageId(automatedAccountSummary.getBrokerageId());
            manager.setRecommendedAccountId(automatedAccountSummary.getAccountId());
            manager.setRecommendationKey(rec.getRecommendationKey());
            manager.setQuantity(rec.getQuantity());
            manager.setOrderSide(rec.getOrderSide());
            manager.setSelectedAccountFromBrokerageData(automatedAccountSummary.getBrokerageId(), automatedAccountSummary.getAccountId());

            navigateToTradeNow(rec, action);
        }
    }

    private void navigateToTradeNow(Recommendation rec, RecommendationAction action) {

        // Returns without any message when no account got selected.
        if(TradeNowDataManager.getInstance().getSelectedAccount() != null) {
            tradingManager.getSecurity(
                    TradeNowDataManager.getInstance().getSelectedAccount(),
                    rec.getSecurityId(),
                    (security) -> {
                        // A null security shows the not-traded dialog only while attached. A found
                        // security becomes the focus symbol, and its brokerage trading symbol is
                        // used for the order.
                        if (security == null && getContext() != null) {
                            errorFindStockAtBroker(getContext().getString(R.string.symbol_not_traded_by_brokerage));
                        } else if (security != null) {
                            TradeNowDataManager.getInstance().setFocusSymbol(security);
                            launchOrderFragment(rec, security.getBrokerageTradingSymbol(), action);
                        }
                    },
                    (response) -> {
                        errorFindStockAtBroker(response.getErrorMessage());
                    }
            );
        }
    }

    private void launchOrderFragment(Recommendation rec,
                                     String brokerageSymbol,
                                     RecommendationAction action) {
        TradeNowOrderFragment orderFragment = new TradeNowOrderFragment();
        Bundle extras = new Bundle();

        // PlaceOrder marks the order as recommended and stores a pending order with an Undefined
        // type, the recommendation's side and quantity, and the saved time in force, tagged with
        // the recommendation key. EditOrder marks an edit and sets the cached order when one
        // exists. Any other action launches with no extras.
        switch (action) {
            case PlaceOrder:
                extras.putBoolean("isRecommendedOrder", true);

                TradingOrderTimeInForce timeInForce = TradeNowOrderPreferenceManager.getInstance().getTimeInForce(getContext());
                TradingPendingOrder orderShell = new TradingPendingOrder(TradingOrderType.Undefined,
                        rec.getOrderSide(),
                        brokerageSymbol,
                        rec.getQuantity(),
                        timeInForce);

                orderShell.setRecommendationKey(rec.getRecommendationKey());
                TradeNowDataManager.getInstance().setPendingOrder(orderShell);
                break;
            case EditOrder:
                extras.putBoolean("isEditOrder", true);
                TradingOrder order = RoboTraderDataManager.getInstance().getTradingOrder(rec.getRecommendationKey());
                if(order != null) {
                    TradeNowDataManager.getInstance().setOrderInEdit(order);
                }
                break;
        }

        orderFragment.setArguments(extras);
        RoboTraderUIControl.getInstance().launchFragment(orderFragment, true);
    }

    private void errorFindStockAtBroker(String errorMessage) {
        // The dialog needs a context, so errors arriving after detach are dropped.
        if(getContext() != null) {
            VVDialog.Companion.displayOk(getContext(), getContext().getString(R.string.find_stock_title), errorMessage);
        }
    }

    /**
     * Scrolls the first recommendation row whose key matches, ignoring case, to the top with
     * offset 0. count is the index in rows, so it only lines up if the adapter shows rows in the
     * same order. With no match, nothing happens.
     */
    private void scrollAndHighlightRecommendation(Recommendation rec) {
        int count = 0;

        for(RecyclerViewRow item : rows) {
            if(item.getViewType() == 1 &&
                    item.getModelData() instanceof Recommendation &&
                    ((Recommendation)item.getModelData()).getRecommendationKey().equalsIgnoreCase(rec.getRecommendationKey())) {

                LinearLayoutManager llm = (LinearLayoutManager) rcvActionItemCenter.getLayoutManager();
                llm.scrollToPositionWithOffset(count, 0);
                break;
            }

            count++;
        }
    }
}
