/*
 * Shows one brokerage account's robo-trader recommendations as swipeable rows and turns swipe
 * actions into order-entry screens. onCreateView reads the account key from its arguments, builds
 * the adapter, fills the rows from RoboTraderDataManager and then acts on any pending
 * recommendation notification. While the page is visible, a recommendation updater registered
 * under the class's simple name calls updateActionItems after each generateRecommendations
 * request. Every order path first makes sure TradeNowDataManager holds brokerage accounts,
 * fetching a brokerage summary when it has none. It then selects the account, looks up the
 * security and launches TradeNowOrderFragment, handing data over through the shared
 * TradeNowDataManager singleton.
 */
package com.fenmeza.mango.ui.robotrader;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.data.managers.RoboTraderDataServiceManager;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.data.managers.TradingManager;
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;
import com.fenmeza.mango.data.models.trading.TradingBrokerageSummaryData;
import com.fenmeza.mango.models.RecyclerViewRow;
import com.fenmeza.mango.models.trading.AutomatedAccountSummary;
import com.fenmeza.mango.models.trading.Recommendation;
import com.fenmeza.mango.models.trading.RecommendationAction;
import com.fenmeza.mango.models.trading.TradingOrder;
import com.fenmeza.mango.models.trading.TradingOrderStatus;
import com.fenmeza.mango.models.trading.TradingOrderTimeInForce;
import com.fenmeza.mango.models.trading.TradingOrderType;
import com.fenmeza.mango.models.trading.TradingPendingOrder;
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator;
import com.fenmeza.mango.ui.tradenow.order.TradeNowOrderFragment;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealMultiHeadersAdapter;
import com.fenmeza.mango.utils.RecommendationDetailsProvider;
import com.fenmeza.mango.utils.TradeNowOrderPreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the robo-trader pager; live updates start only when the pager calls
 * viewBecomesVisible, or when onCreateView finds the page already visible, and stop on
 * viewDisappears.
 */
public class RoboTradingActionItemsFragment extends RoboTraderViewPagerFragment {

    private static final String TAG = RoboTradingActionItemsFragment.class.getSimpleName();

    private RecyclerView rcvActionItemCenter;
    private SwipeRevealMultiHeadersAdapter swipeRevealAdapter;

    /**
     * Set by viewBecomesVisible and cleared by viewDisappears. onCreateView checks it so a page
     * shown before its view existed still registers for updates.
     */
    private boolean isVisible = false;
    /**
     * Null when no argument was supplied; updateActionItems then returns early and the list stays
     * empty.
     */
    private BrokerageAccountKey selectedTradingSystemBrokerageKey = null;
    /**
     * Backing list handed to the adapter. It is cleared and rebuilt on each update, and
     * scrollAndHighlightRecommendation also searches it by index.
     */
    private List<RecyclerViewRow> rows;
    /**
     * Identity object passed as the tag to RoboTraderDataServiceManager.getInstance and to
     * TradingManager; the same object is used again when their requests are cancelled.
     */
    private final Object viewTag = new Object();

    private TradingManager tradingManager;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Reads the key under "brokerageAccountKey" when present; otherwise resets it to null so
        // no key from an earlier view survives.
        if (getArguments() != null && getArguments().containsKey("brokerageAccountKey")) {
            selectedTradingSystemBrokerageKey = (BrokerageAccountKey) getArguments().getSerializable("brokerageAccountKey");
        } else {
            selectedTradingSystemBrokerageKey = null;
        }

        rows = new ArrayList<>();

        View rootView = inflater.inflate(R.layout.fragment_robotrader_pagerview, container, false);

        rcvActionItemCenter = rootView.findViewById(R.id.rcView);
        rcvActionItemCenter.setHasFixedSize(true);
        rcvActionItemCenter.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows with data type BrokerageAccountKey (view type 0) and Recommendation (view type 1)
        // come from updateActionItems. The listener casts getItemData to the type matching the
        // action, so a row with other data would throw ClassCastException.
        swipeRevealAdapter = new SwipeRevealMultiHeadersAdapter<>(
                getContext(),
                R.layout.row_trading_system_manual_order, TradingSystemManualOrderRow.class,
                R.layout.row_recommendation, RecommendationRow.class,
                new ArrayList<>(),
                (position, actionType) -> {
                    if (actionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.PlaceManualOrder) {
                        BrokerageAccountKey brokerageAccountKey = (BrokerageAccountKey) swipeRevealAdapter.getItemData(position);
                        if (brokerageAccountKey != null) {
                            // A non-empty cached account list is reused; otherwise the brokerage
                            // summary is fetched first.
                            if (TradeNowDataManager.getInstance().getBrokerageAccounts() != null && !TradeNowDataManager.getInstance().getBrokerageAccounts().isEmpty()) {
                                setTradeNowDataManagerAndNavigateForManualOrder(brokerageAccountKey);
                            } else {
                                // On failure an empty summary is substituted, so an empty account
                                // list is stored and the same navigation method still runs.
                                tradingManager.obtainBrokerageSummary(brokerageSummaryData -> processBrokerageSummaryForManualOrder(brokerageSummaryData, brokerageAccountKey),
                                        errorResponse -> processBrokerageSummaryForManualOrder(new TradingBrokerageSummaryData(new ArrayList<>(), new ArrayList<>()), brokerageAccountKey));
                            }
                        }
                    } else if (actionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.PlaceOrder
                            || actionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.EditOrder) {
                        Recommendation recommendation = (Recommendation) swipeRevealAdapter.getItemData(position);
                        // Any action other than PlaceOrder reaching this branch is EditOrder,
                        // because the branch admits only those two.
                        RecommendationAction action = actionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.PlaceOrder ? RecommendationAction.PlaceOrder : RecommendationAction.EditOrder;
                        if (TradeNowDataManager.getInstance().getBrokerageAccounts() != null && !TradeNowDataManager.getInstance().getBrokerageAccounts().isEmpty()) {
                            setTradeNowDataManager(action, recommendation);
                        } else {
                            // Passing false routes to setTradeNowDataManager, which only selects
                            // the account, unlike the notification path.
                            tradingManager.obtainBrokerageSummary(brokerageSummaryData -> processBrokerageSummary(brokerageSummaryData, recommendation, action, false),
                                    errorResponse -> processBrokerageSummary(new TradingBrokerageSummaryData(new ArrayList<>(), new ArrayList<>()), recommendation, action, false));
                        }
                    }
                }
        );
        if (getActivity() != null) {
            swipeRevealAdapter.setFragmentManager(getActivity().getSupportFragmentManager());
        }
        rcvActionItemCenter.setAdapter(swipeRevealAdapter);

        // The listener reads tradingManager only on a click, so it may be created after the
        // adapter. It must exist before handleRecommendationNotification, which may call
        // obtainBrokerageSummary.
        tradingManager = new TradingManager(viewTag);
        // Rows must be built before handleRecommendationNotification runs, because its scroll case
        // searches the rows list.
        updateActionItems();

        handleRecommendationNotification();


        // Reached when viewBecomesVisible ran before the view was created; that early call only
        // registered if the key was already set.
        if (isVisible) {
            RoboTraderDataServiceManager
                    .getInstance(viewTag)
                    .registerRecommendationUpdater(
                            getClass().getSimpleName(),
                            this::updateActionItems);
            requestUpdate();
        }

        return rootView;
    }

    @Override
    public void viewRequestRefresh() {
        // The swipe refresh is ended later in updateActionItems, which the registered updater
        // calls once recommendations are regenerated.
        if (isVisible) {
            requestUpdate();
        }
    }

    @Override
    public void viewBecomesVisible() {
        // Registers only on the change from hidden to visible, so repeated calls while visible do
        // not register twice. A null key skips registration, yet isVisible still becomes true.
        if (!isVisible && selectedTradingSystemBrokerageKey != null) {
            RoboTraderDataServiceManager
                    .getInstance(viewTag)
                    .registerRecommendationUpdater(
                            getClass().getSimpleName(),
                            this::updateActionItems);
            requestUpdate();
        }
        isVisible = true;
    }

    @Override
    public void viewDisappears() {
        // Cancels the requests of both managers for this page and drops the updater under the same
        // name it was registered with. Clearing isVisible lets the next viewBecomesVisible
        // register again.
        RoboTraderDataServiceManager.getInstance(viewTag).cancelAllRequests();
        RoboTraderDataServiceManager
                .getInstance(viewTag)
                .unregisterRecommendationUpdater(getClass().getSimpleName());
        tradingManager.cancelAllRequests();
        isVisible = false;
    }


    /**
     * Acts on a recommendation key left in AutoNavigationCoordinator. Depending on the primary
     * action, it either scrolls to that recommendation or opens the order screen directly.
     */
    private void handleRecommendationNotification() {
        String recommendationKey = AutoNavigationCoordinator.getInstance().getValue("recommendationkey");

        if (!recommendationKey.isEmpty()) {
            AutoNavigationCoordinator.getInstance().getValue("securityid");
            AutoNavigationCoordinator.getInstance().getValue("accountid");
            AutoNavigationCoordinator.getInstance().getValue("brokerageid");
            AutoNavigationCoordinator.getInstance().getValue("quantity");
            AutoNavigationCoordinator.getInstance().getValue("orderside");

            Recommendation recommendation = RoboTraderDataManager.getInstance().getRecommendation(recommendationKey);
            if (recommendation != null) {
                // Whether the recommendation's trading system is connected, plus the status and
                // type of any order already placed for it, decide the primary action.
                boolean isAutomatedOrder = RoboTraderDataManager.getInstance().isConnectedTradingSystem(recommendation.getTradingSystemBrokerageId(), recommendation.getTradingSystemAccountId());
                TradingOrder existingOrder = RoboTraderDataManager.getInstance().getTradingOrder(recommendation.getRecommendationKey());
                TradingOrderStatus existingOrderStatus = existingOrder == null ? null : existingOrder.getStatus();
                TradingOrderType existingOrderType = existingOrder != null ? existingOrder.getOrderType() : null;
                RecommendationAction action = RecommendationDetailsProvider
                        .getPrimaryAction(recommendation.getRecommendationStatus(), isAutomatedOrder, existingOrderStatus, existingOrderType);

                // Only AcceptRecommendation, PlaceOrder and EditOrder are handled; any other
                // action leaves the screen as it is.
                switch (action) {
                    case AcceptRecommendation:
                        scrollAndHighlightRecommendation(recommendation);
                        break;
                    case PlaceOrder:
                    case EditOrder:
                        if (TradeNowDataManager.getInstance().getBrokerageAccounts() != null && !TradeNowDataManager.getInstance().getBrokerageAccounts().isEmpty()) {
                            setTradeNowDataManagerAndNavigate(recommendation, action);
                        } else {
                            // Passing true routes to setTradeNowDataManagerAndNavigate, which also
                            // copies security, quantity and side into TradeNowDataManager.
                            tradingManager.obtainBrokerageSummary(brokerageSummaryData -> processBrokerageSummary(brokerageSummaryData, recommendation, action, true),
                                    errorResponse -> processBrokerageSummary(new TradingBrokerageSummaryData(new ArrayList<>(), new ArrayList<>()), recommendation, action, true));
                        }
                        break;
                }
            }

        }
    }

    private void requestUpdate() {
        RoboTraderDataServiceManager
                .getInstance(viewTag)
                .generateRecommendations();
    }

    /**
     * Rebuilds the rows for the selected account. Example: recommendations A (open), B (completed)
     * and C (open) on a connected account give A, C, the manual order row, then B. With no
     * recommendations the list holds the blank row, plus the manual row if connected.
     */
    private void updateActionItems() {

        if (selectedTradingSystemBrokerageKey == null) {
            Log.d(TAG, "No Key");
            return;
        }

        // Ends any pull-to-refresh animation and stamps the refresh time whenever new data is
        // displayed.
        if (getSwipeRefreshListener() != null) {
            getSwipeRefreshListener().updateLastRefreshDisplay(RoboTraderSwipeRefreshFragment.LastRefreshType.RECOMMENDATIONS);
            getSwipeRefreshListener().finishAnimation();
        }

        rows.clear();

        // Completed recommendations are listed after the manual order row.
        List<RecyclerViewRow> completedRows = new ArrayList<>();
        List<Recommendation> recommendations =
                RoboTraderDataManager
                        .getInstance()
                        .getRecommendations(selectedTradingSystemBrokerageKey.getBrokerageId(), selectedTradingSystemBrokerageKey.getAccountId());

        if (recommendations != null && !recommendations.isEmpty()) {
            for (Recommendation current : recommendations) {
                if (RecommendationDetailsProvider.isCompleted(current.getRecommendationStatus())) {
                    completedRows.add(new RecyclerViewRow(1, current));
                } else {
                    rows.add(new RecyclerViewRow(1, current));
                }
            }
        } else {
            // View type 3 placeholder, shown only when the account has no recommendations at all.
            rows.add(new RecyclerViewRow(3, R.layout.row_recommendation_blank));
        }
        // The manual order row carries the account key itself, which the PlaceManualOrder branch
        // reads back.
        if (RoboTraderDataManager.getInstance().isConnectedTradingSystem(selectedTradingSystemBrokerageKey.getBrokerageId(), selectedTradingSystemBrokerageKey.getAccountId()))
            rows.add(new RecyclerViewRow(0, selectedTradingSystemBrokerageKey));
        rows.addAll(completedRows);

        swipeRevealAdapter.setItems(rows, -1);
    }

    /**
     * Stores the fetched, possibly empty, account list before the manual order screen is prepared.
     */
    private void processBrokerageSummaryForManualOrder(TradingBrokerageSummaryData tradingBrokerageSummaryData, BrokerageAccountKey brokerageAccountKey) {
        TradeNowDataManager.getInstance().setBrokerageAccounts(tradingBrokerageSummaryData.getBrokerageAccounts());
        setTradeNowDataManagerAndNavigateForManualOrder(brokerageAccountKey);
    }

    /**
     * Opens an order screen with no recommendation attached. It sets only the brokerage and the
     * selected account, and passes the account key in the fragment arguments.
     */
    private void setTradeNowDataManagerAndNavigateForManualOrder(BrokerageAccountKey brokerageAccountKey) {
        AutomatedAccountSummary automatedAccountSummary = RoboTraderDataManager.getInstance().getAutomatedAccountSummary(brokerageAccountKey.getBrokerageId(), brokerageAccountKey.getAccountId());
        if (automatedAccountSummary != null) {
            TradeNowDataManager tradeNowDataManager = TradeNowDataManager.getInstance();

            tradeNowDataManager.setBrokerageId(automatedAccountSummary.getBrokerageId());

            tradeNowDataManager.setSelectedAccountFromBrokerageData(automatedAccountSummary.getBrokerageId(), automatedAccountSummary.getAccountId());

            // If no account matching the automated account summary could be selected, nothing is
            // launched.
            if (TradeNowDataManager.getInstance().getSelectedAccount() != null) {
                TradeNowOrderFragment fragment = new TradeNowOrderFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("brokerageAccountKey", brokerageAccountKey);
                fragment.setArguments(bundle);
                RoboTraderUIControl.getInstance().launchFragment(fragment, true);
            }
        }
    }

    /**
     * Stores the fetched accounts, then chooses between the full notification setup and the
     * account-only setup used by swipe actions.
     */
    private void processBrokerageSummary(TradingBrokerageSummaryData tradingBrokerageSummaryData, Recommendation recommendation, RecommendationAction action, boolean launchFragment) {
        TradeNowDataManager.getInstance().setBrokerageAccounts(tradingBrokerageSummaryData.getBrokerageAccounts());
        if (launchFragment) {
            setTradeNowDataManagerAndNavigate(recommendation, action);
        } else {
            setTradeNowDataManager(action, recommendation);
        }
    }

    /**
     * Swipe path: only the selected account is set before the security lookup. Security, quantity
     * and side travel later through the pending order built in launchOrderFragment.
     */
    private void setTradeNowDataManager(RecommendationAction action, Recommendation recommendation) {
        AutomatedAccountSummary automatedAccountSummary = RoboTraderDataManager.getInstance().getAutomatedAccountSummary(recommendation.getTradingSystemBrokerageId(), recommendation.getTradingSystemAccountId());
        if (automatedAccountSummary == null) {
            return;
        }
        TradeNowDataManager.getInstance().setSelectedAccountFromBrokerageData(automatedAccountSummary.getBrokerageId(), automatedAccountSummary.getAccountId());
        navigateToTradeNow(recommendation, action);
    }

    /**
     * Notification path: copies the recommendation's security, quantity, side and key, plus the
     * account details, into TradeNowDataManager before navigating.
     */
    private void setTradeNowDataManagerAndNavigate(Recommendation recommendation, RecommendationAction action) {
        AutomatedAccountSummary automatedAccountSummary = RoboTraderDataManager.getInstance().getAutomatedAccountSummary(recommendation.getTradingSystemBrokerageId(), recommendation.getTradingSystemAccountId());
        if (automatedAccountSummary != null) {
            TradeNowDataManager tradeNowDataManager = TradeNowDataManager.getInstance();

            tradeNowDataManager.setSecurityId(recommendation.getSecurityId());

            tradeNowDataManager.setBrokerageId(automatedAccountSummary.getBrokerageId());
            tradeNowDataManager.setRecommendedAccountId(automatedAccountSummary.getAccountId());
            tradeNowDataManager.setRecommendationKey(recommendation.getRecommendationKey());
            tradeNowDataManager.setQuantity(recommendation.getQuantity());
            tradeNowDataManager.setOrderSide(recommendation.getOrderSide());
            tradeNowDataManager.setSelectedAccountFromBrokerageData(automatedAccountSummary.getBrokerageId(), automatedAccountSummary.getAccountId());

            navigateToTradeNow(recommendation, action);
        }
    }

    /**
     * Resolves the recommended security at the selected account's brokerage. A found security
     * becomes the focus symbol and its brokerage trading symbol is used for the order.
     */
    private void navigateToTradeNow(Recommendation recommendation, RecommendationAction action) {
        if (TradeNowDataManager.getInstance().getSelectedAccount() != null) {
            tradingManager.getSecurity(
                    TradeNowDataManager.getInstance().getSelectedAccount(),
                    recommendation.getSecurityId(),
                    security -> {

                        // A null security shows a "not traded" dialog when a context exists;
                        // without a context nothing happens.
                        if (security == null && getContext() != null) {
                            errorFindStockAtBroker(getContext().getString(R.string.symbol_not_traded_by_brokerage));
                        } else if (security != null) {
                            TradeNowDataManager.getInstance().setFocusSymbol(security);
                            launchOrderFragment(recommendation, security.getBrokerageTradingSymbol(), action);
                        }
                    },
                    errorResponse -> errorFindStockAtBroker(errorResponse.getErrorMessage())
            );
        }
    }

    /**
     * Only PlaceOrder and EditOrder reach this method from the code above; each puts its own flag
     * in the bundle before the fragment is launched.
     */
    private void launchOrderFragment(Recommendation recommendation, String brokerageTradingSymbol, RecommendationAction action) {
        TradeNowOrderFragment fragment = new TradeNowOrderFragment();
        Bundle bundle = new Bundle();

        switch (action) {
            case PlaceOrder: {
                bundle.putBoolean("isRecommendedOrder", true);
                TradingOrderTimeInForce timeInForce = TradeNowOrderPreferenceManager.getInstance().getTimeInForce(getContext());
                // The order type is Undefined; side and quantity come from the recommendation, and
                // time in force comes from the user's saved preference.
                TradingPendingOrder tradingPendingOrder = new TradingPendingOrder(TradingOrderType.Undefined, recommendation.getOrderSide(), brokerageTradingSymbol, recommendation.getQuantity(), timeInForce);
                tradingPendingOrder.setRecommendationKey(recommendation.getRecommendationKey());
                TradeNowDataManager.getInstance().setPendingOrder(tradingPendingOrder);
                break;
            }

            case EditOrder: {
                bundle.putBoolean("isEditOrder", true);
                TradingOrder tradingOrder = RoboTraderDataManager.getInstance().getTradingOrder(recommendation.getRecommendationKey());
                // Without a stored order the fragment still opens with isEditOrder set, but no
                // order is placed in edit.
                if (tradingOrder != null) {
                    TradeNowDataManager.getInstance().setOrderInEdit(tradingOrder);
                }
                break;
            }
        }

        fragment.setArguments(bundle);
        RoboTraderUIControl.getInstance().launchFragment(fragment, true);
    }

    private void errorFindStockAtBroker(String brokerageErrorMessage) {
        // The dialog is skipped when the fragment is no longer attached to a context.
        if (getContext() != null) {
            VVDialog.Companion.displayOk(getContext(), getContext().getString(R.string.find_stock_title), brokerageErrorMessage);
        }
    }


    /**
     * Scrolls the matching recommendation row to the top of the list; nothing is highlighted here.
     */
    private void scrollAndHighlightRecommendation(Recommendation recommendation) {
        int position = 0;
        for (RecyclerViewRow current : rows) {
            // Positions count every row, including blank and manual rows. Example: rows A, C,
            // manual, B put B at position 3. Keys are compared ignoring case, and the first match
            // wins.
            if (current.getViewType() == 1 &&
                    current.getModelData() instanceof Recommendation &&
                    ((Recommendation) current.getModelData()).getRecommendationKey().equalsIgnoreCase(recommendation.getRecommendationKey())) {
                ((LinearLayoutManager) rcvActionItemCenter.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                break;
            }
            position++;
        }
    }
}
