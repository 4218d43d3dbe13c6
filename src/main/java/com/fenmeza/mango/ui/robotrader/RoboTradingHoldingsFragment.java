/*
 * Shows the holdings of one automated trading account as swipeable rows and keeps their value and
 * gain current from streamed stock quotes. Loading starts when the pager makes the page visible.
 * requestUpdate fetches holdings, createAllRows rebuilds the rows from RoboTraderDataManager, and
 * the held security ids go to StreamingStockQuoteDataManager. Quote callbacks arrive through
 * StockQuoteUpdater, are cached in stockQuotesByStockId, and then recompute either every row or
 * the one matching row. Swiping a row to add to or close a position puts a pending order on
 * TradeNowDataManager, loads brokerage accounts if none are cached, and opens the order screen;
 * viewDisappears cancels streaming and service requests and drops the order-update registration.
 */
package com.fenmeza.mango.ui.robotrader;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.data.managers.RoboTraderDataServiceManager;
import com.fenmeza.mango.data.managers.StockQuoteDataManager;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.data.managers.TradingManager;
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;
import com.fenmeza.mango.data.models.trading.TradingBrokerageSummaryData;
import com.fenmeza.mango.models.RecyclerViewRow;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.models.trading.AutomatedAccountSummary;
import com.fenmeza.mango.models.trading.TradingHolding;
import com.fenmeza.mango.models.trading.TradingPendingOrder;
import com.fenmeza.mango.models.trading.TradingSystemHoldingData;
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator;
import com.fenmeza.mango.ui.tradenow.order.TradeNowOrderFragment;
import com.fenmeza.mango.ui.widgets.recyclerwithdelete.StreamingStockQuoteDataManager;
import com.fenmeza.mango.ui.widgets.recyclerwithdelete.VisibleRangeChangedScrollListener;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealMultiHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoboTradingHoldingsFragment extends RoboTraderViewPagerFragment {
    private static final String TAG = RoboTradingHoldingsFragment.class.getSimpleName();
    /**
     * Identity token handed to the service, streaming and trading managers, so the requests this
     * fragment starts share one scope, including the ones cancelled in viewDisappears.
     */
    private final Object viewTag = new Object();

    /**
     * Tracks whether the pager page is showing; onCreateView starts loading only if
     * viewBecomesVisible already set it before the view existed.
     */
    private boolean isVisible = false;

    /**
     * Key of the row last swiped; the navigation code reads it, possibly after an asynchronous
     * brokerage summary fetch, so it must be set before either navigation path runs.
     */
    private BrokerageAccountKey tradingSystemBrokerageKey;
    /**
     * Account whose holdings are listed, read from the "brokerageAccountKey" argument; while it is
     * null, no rows are built and no quotes are applied.
     */
    private BrokerageAccountKey selectedTradingSystemBrokerageKey;

    private RecyclerView rcvHoldings;
    private SwipeRevealMultiHeadersAdapter swipeRevealAdapter;

    /**
     * Adapter rows: one per holding in the data manager's order, or a single no-holdings row;
     * applyQuoteToHoldings relies on that order.
     */
    private List<RecyclerViewRow> rows;
    /**
     * Latest quote per stock id, filled by updateStockQuoteData and read when rows are rebuilt; a
     * holding with no entry gets a null quote.
     */
    private Map<String, StockQuote> stockQuotesByStockId;
    private StreamingStockQuoteDataManager streamingStockQuoteDataManager;
    private VisibleRangeChangedScrollListener visibleRangeChangedScrollListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            selectedTradingSystemBrokerageKey = (BrokerageAccountKey) getArguments().getSerializable("brokerageAccountKey");
        }
        View view = inflater.inflate(R.layout.fragment_robotrader_pagerview, container, false);

        rcvHoldings = view.findViewById(R.id.rcView);
        stockQuotesByStockId = new HashMap<>();
        // The StockQuoteUpdater passed here is how streamed quotes reach this fragment, since the
        // success callback given to getQuotes in requestUpdate does nothing.
        streamingStockQuoteDataManager = new StreamingStockQuoteDataManager(viewTag, new StockQuoteUpdater(),
                true, StreamingStockQuoteDataManager.StreamingQuoteType.HOLDING);

        // Sets up the scroll listener, which needs the streaming manager created just above.
        setupRecycleView();
        // Must exist before requestUpdate, whose callback clears and refills it.
        rows = new ArrayList<>();

        // Covers viewBecomesVisible having run before the view was created; the updater is
        // registered under the class's simple name, the same key viewDisappears unregisters.
        if (isVisible) {
            RoboTraderDataServiceManager.getInstance(viewTag).registerOrderUpdater(getClass().getSimpleName(), this::requestUpdate);
            requestUpdate();
        }
        // When the auto-navigation coordinator holds a non-empty "securityid" value, its state is
        // reset once this page is created.
        if (!AutoNavigationCoordinator.getInstance().getValue("securityid", false).isEmpty()) {
            AutoNavigationCoordinator.getInstance().reset();
        }
        return view;
    }

    @Override
    public void viewRequestRefresh() {
        // Swipe-to-refresh reloads only while the page is visible; otherwise the request is just
        // logged.
        if (isVisible) {
            requestUpdate();
        }
        else {
            Log.d(TAG, "Not Visible");
        }
    }

    @Override
    public void viewBecomesVisible() {
        // Only the hidden-to-visible transition with a known account registers for order updates
        // and reloads, so repeated calls while visible do nothing extra.
        if (!isVisible) {
            if (selectedTradingSystemBrokerageKey != null) {
                RoboTraderDataServiceManager.getInstance(viewTag).registerOrderUpdater(getClass().getSimpleName(), this::requestUpdate);
                requestUpdate();
            }
        }
        isVisible = true;
    }

    @Override
    public void viewDisappears() {
        // Cancels the quote stream and this viewTag's service requests, and unregisters so order
        // updates no longer trigger requestUpdate while the page is hidden.
        streamingStockQuoteDataManager.cancelAllRequests();
        RoboTraderDataServiceManager.getInstance(viewTag).cancelAllRequests();
        RoboTraderDataServiceManager.getInstance(viewTag).unregisterOrderUpdater(getClass().getSimpleName());
        isVisible = false;
    }

    private void setupRecycleView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcvHoldings.setLayoutManager(layoutManager);

        // The listener gets the swiped position and action; only AddToPosition and ClosePosition
        // are handled, and the two branches differ only in the pending order built, the analytics
        // event and the isClosePosition flag.
        swipeRevealAdapter = new SwipeRevealMultiHeadersAdapter(getContext(), -1, null,
                                                                 R.layout.row_tradenow_holdings, TradingSystemHoldingRow.class,
                                                                 new ArrayList<>(),
                                                                 (position, type) -> {
            final TradingSystemHoldingData trdHoldingData = (TradingSystemHoldingData) swipeRevealAdapter.getItemData(position);
            // Stored in the field because setTradeNowDataManagerAndNavigate reads it, possibly
            // later from the brokerage summary callback.
            tradingSystemBrokerageKey = trdHoldingData.getTradingSystemBrokerageKey();
            if (type == SwipeRevealAdapter.RecyclerViewListenerActionTypes.AddToPosition) {
                TradingManager tradingManager = new TradingManager(viewTag);
                TradingPendingOrder pendingOrder = tradingManager.createPendingOrderToIncreasePosition(trdHoldingData.getHolding());
                TradeNowDataManager.getInstance().setFocusSymbol(trdHoldingData.getHolding().getSecurity());
                TradeNowDataManager.getInstance().setPendingOrder(pendingOrder);
                // With accounts already cached, navigation happens at once; otherwise they are
                // fetched first.
                if (TradeNowDataManager.getInstance().getBrokerageAccounts() != null &&
                        !TradeNowDataManager.getInstance().getBrokerageAccounts().isEmpty()) {
                    setTradeNowDataManagerAndNavigate(false);
                }
                else {
                    // On failure an empty summary is processed instead, so the same caching and
                    // navigation step runs on both outcomes, only with an empty account list.
                    tradingManager.obtainBrokerageSummary((brokerageSummaryData) -> processBrokerageSummary(brokerageSummaryData, false),
                            (response) -> processBrokerageSummary(new TradingBrokerageSummaryData(new ArrayList<>(), new ArrayList<>()), false));
                }
                // Logged on every AddToPosition action, whether or not the order screen ends up
                // opening.
                AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.OrderAddToPosition, null);
            }
            else if (type == SwipeRevealAdapter.RecyclerViewListenerActionTypes.ClosePosition) {
                TradingManager tradingManager = new TradingManager(viewTag);
                TradingPendingOrder pendingOrder = tradingManager.createPendingOrderToClosePosition(trdHoldingData.getHolding());
                TradeNowDataManager.getInstance().setFocusSymbol(trdHoldingData.getHolding().getSecurity());
                TradeNowDataManager.getInstance().setPendingOrder(pendingOrder);
                if (TradeNowDataManager.getInstance().getBrokerageAccounts() != null &&
                        !TradeNowDataManager.getInstance().getBrokerageAccounts().isEmpty()) {
                    setTradeNowDataManagerAndNavigate(true);
                }
                else {
                    tradingManager.obtainBrokerageSummary((brokerageSummaryData) -> processBrokerageSummary(brokerageSummaryData, true),
                            (response) -> processBrokerageSummary(new TradingBrokerageSummaryData(new ArrayList<>(), new ArrayList<>()), true));
                }
                AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.OrderClosePosition, null);
            }
        });
        // The fragment manager is handed to the adapter only when the fragment is attached to an
        // activity.
        if (getActivity() != null) {
            swipeRevealAdapter.setFragmentManager(getActivity().getSupportFragmentManager());
        }
        rcvHoldings.setAdapter(swipeRevealAdapter);

        // Keeps the streaming manager informed of which rows are on screen as the list scrolls.
        visibleRangeChangedScrollListener = new VisibleRangeChangedScrollListener(layoutManager, streamingStockQuoteDataManager);
        rcvHoldings.addOnScrollListener(visibleRangeChangedScrollListener);
        ((SimpleItemAnimator) rcvHoldings.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Caches the fetched accounts in TradeNowDataManager so later swipes take the direct path,
     * then navigates.
     */
    private void processBrokerageSummary(TradingBrokerageSummaryData brokerageSummaryData, boolean isClosePosition) {
        TradeNowDataManager.getInstance().setBrokerageAccounts(brokerageSummaryData.getBrokerageAccounts());
        setTradeNowDataManagerAndNavigate(isClosePosition);
    }

    private void setTradeNowDataManagerAndNavigate(boolean isClosePosition) {
        // Looks up the swiped row's account summary; if it is missing, or no account gets selected
        // from it, the method returns without opening anything.
        AutomatedAccountSummary trdSystemSummary = RoboTraderDataManager.getInstance().getAutomatedAccountSummary(tradingSystemBrokerageKey.getBrokerageId(),
                                                                                                                  tradingSystemBrokerageKey.getAccountId());
        if (trdSystemSummary != null) {
            TradeNowDataManager tradeNowDataManager = TradeNowDataManager.getInstance();
            tradeNowDataManager.setBrokerageId(trdSystemSummary.getBrokerageId());
            tradeNowDataManager.setSelectedAccountFromBrokerageData(trdSystemSummary.getBrokerageId(), trdSystemSummary.getAccountId());
            if (tradeNowDataManager.getSelectedAccount() != null) {
                final TradeNowOrderFragment fragment = new TradeNowOrderFragment();
                final Bundle bundle = new Bundle();
                // The flag is only put for closing; for adding, the key is simply absent.
                if (isClosePosition) {
                    bundle.putBoolean("isClosePosition", true);
                }
                bundle.putSerializable("brokerageAccountKey", tradingSystemBrokerageKey);
                fragment.setArguments(bundle);
                // The order fragment receives the swiped row's account key, not
                // selectedTradingSystemBrokerageKey.
                RoboTraderUIControl.getInstance().launchFragment(fragment, true);
            }
        }
    }

    private void createAllRows() {
        if (selectedTradingSystemBrokerageKey == null) {
            return;
        }
        // Rows are rebuilt from the data manager's cached holdings each time, pairing each holding
        // with whatever quote is cached for it, possibly null.
        rows.clear();
        List<TradingHolding> holdings = RoboTraderDataManager.getInstance().getAutomatedTradingSystemHoldings(selectedTradingSystemBrokerageKey);
        if (holdings != null && !holdings.isEmpty()) {
            for (TradingHolding holding : holdings) {
                rows.add(new RecyclerViewRow(1, new TradingSystemHoldingData(selectedTradingSystemBrokerageKey, holding,
                                                                             stockQuotesByStockId.get(holding.getSecurityId()))));
            }
        }
        // A null or empty holdings list leaves one type-3 row with the no-holdings layout, so the
        // list is never empty.
        if (rows.isEmpty()) {
            rows.add(new RecyclerViewRow(3, R.layout.row_no_holdings));
        }
        // An index of -1 marks a full replacement, the same value updateRecyclerView treats as
        // "all quotes".
        swipeRevealAdapter.setItems(rows, -1);
        // Resetting and recomputing the visible range makes the listener report the rows on screen
        // for the new list.
        visibleRangeChangedScrollListener.reset();
        visibleRangeChangedScrollListener.updateVisibleRange();
    }

    private void updateRecyclerView(int index) {
        if (selectedTradingSystemBrokerageKey == null) {
            return;
        }
        // -1 comes from a bulk quote update and refreshes every row; any other value is a
        // streaming-manager index for one quote.
        if (index == -1) {
            applyQuotesToHoldings();
        }
        else {
            applyQuoteToHoldings(index);
        }
    }

    /**
     * Value and gain are recomputed on each cached holding, and the rows are then rebuilt with the
     * cached quotes and set again.
     */
    private void applyQuotesToHoldings() {
        List<TradingHolding> holdings = RoboTraderDataManager.getInstance().getAutomatedTradingSystemHoldings(selectedTradingSystemBrokerageKey);
        if (holdings != null && !holdings.isEmpty()) {
            // When holdings are null or empty, rows are left as they are, so the no-holdings row
            // from createAllRows stays.
            rows.clear();
            for (TradingHolding holding : holdings) {
                StockQuote quote = stockQuotesByStockId.get(holding.getSecurityId());
                // Mutates the holding objects returned by the data manager, so later reads of them
                // see the new value and gain.
                holding.applyQuoteToCalculateValueAndGain(quote);
                rows.add(new RecyclerViewRow(1, new TradingSystemHoldingData(selectedTradingSystemBrokerageKey, holding, quote)));
            }
            swipeRevealAdapter.setItems(rows, -1);
        }
        visibleRangeChangedScrollListener.reset();
        visibleRangeChangedScrollListener.updateVisibleRange();
    }

    private void applyQuoteToHoldings(int index) {
        // The index refers to the streaming manager's quote list, not to a row; the matching
        // holding is found by stock id.
        StockQuote quote = streamingStockQuoteDataManager.getStockQuoteByIndex(index);
        if (quote == null) {
            return;
        }
        List<TradingHolding> holdings = RoboTraderDataManager.getInstance().getAutomatedTradingSystemHoldings(selectedTradingSystemBrokerageKey);
        if (holdings != null) {
            for (int i = 0; i < holdings.size(); i++) {
                // Example: with holdings A, B, C and a quote for B, the match is at i = 1, so row
                // 1 is replaced and 1 is passed to setItems. This works because rows were built
                // one per holding in the same order.
                if (holdings.get(i).getSecurityId() != null && holdings.get(i).getSecurityId().equals(quote.getStockId())) {
                    holdings.get(i).applyQuoteToCalculateValueAndGain(quote);
                    rows.remove(i);
                    rows.add(i, new RecyclerViewRow(1, new TradingSystemHoldingData(selectedTradingSystemBrokerageKey,
                                                                                    holdings.get(i), quote)));
                    swipeRevealAdapter.setItems(rows, i);
                    // Only the first holding with that security id is updated.
                    return;
                }
            }
        }
    }

    private void requestUpdate() {
        RoboTraderDataServiceManager.getInstance(viewTag).getAutomatedTradingSystemHoldings(selectedTradingSystemBrokerageKey,
            (holdings) -> {
                if (getSwipeRefreshListener() != null) {
                    // The last-refresh time is updated only when holdings came back non-null, but
                    // the refresh animation is stopped either way.
                    if (holdings != null) {
                        getSwipeRefreshListener().updateLastRefreshDisplay(RoboTraderSwipeRefreshFragment.LastRefreshType.HOLDINGS);
                    }
                    getSwipeRefreshListener().finishAnimation();
                }
                // Reads holdings from RoboTraderDataManager rather than from the callback
                // argument, and uses the quotes cached so far.
                createAllRows();
                if (holdings != null && !holdings.isEmpty()) {
                    List<String> stockIds = new ArrayList<>();
                    for (TradingHolding holding : holdings) {
                        // Holdings without a security id or security are not streamed.
                        if (holding.getSecurityId() != null && holding.getSecurity() != null) {
                            stockIds.add(holding.getSecurityId());
                        }
                    }
                    // The cache is cleared only after the rows are built, so rows show the
                    // previous quotes until new ones arrive; with no holdings the cache is kept
                    // and no quotes are requested.
                    stockQuotesByStockId.clear();
                    streamingStockQuoteDataManager.getQuotes(stockIds, (sparkLineData) -> {}, (error) ->
                        Log.e(TAG, "Error getting sparkline data: " + error.getErrorMessage()));
                }
            },
            (response) -> {
                // On failure the rows are left unchanged and only the refresh animation is
                // stopped.
                Log.d(TAG, "Error: Failed");
                if (getSwipeRefreshListener() != null) {
                    getSwipeRefreshListener().finishAnimation();
                }
            });
    }

    // get the stock_quote data for visible holdings
    private void updateStockQuoteData(int index) {
        // Skips quote callbacks that arrive while the fragment has no context.
        if (getContext() == null) {
            return;
        }
        if (index == -1) {
            // Copies every quote into the cache; a later quote with the same stock id overwrites
            // an earlier one.
            List<StockQuote> quotes = streamingStockQuoteDataManager.getStockQuotes();
            for (StockQuote quote : quotes) {
                stockQuotesByStockId.put(quote.getStockId(), quote);
            }
        }
        else {
            StockQuote quote = streamingStockQuoteDataManager.getStockQuoteByIndex(index);
            if (quote != null) {
                stockQuotesByStockId.put(quote.getStockId(), quote);
            }
        }
        updateRecyclerView(index);
    }

    /**
     * Quote and sparkline notifications both trigger the same cache update and row refresh.
     */
    private class StockQuoteUpdater implements StockQuoteDataManager.IStockQuoteUpdater {
        @Override
        public void updateStockQuotes(int index) {
            updateStockQuoteData(index);
        }

        @Override
        public void updateSparkLines(int index) {
            updateStockQuoteData(index);
        }
    }
}
