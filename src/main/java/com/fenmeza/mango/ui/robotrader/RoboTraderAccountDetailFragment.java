/*
 * Shows one automated brokerage account as a header with its summary and gain/loss percents,
 * followed by a list with an overall-performance section and, for connected brokerages, a holdings
 * section. Every refresh path updates RoboTraderDataManager's cache, the holdings themselves or
 * the local quote map, and then calls updateRows to rebuild the whole row list. These paths are
 * performance, holdings, one-shot quotes, streaming quotes and order updates. Swiping a holding's
 * close action builds a pending close order, makes sure TradeNow has brokerage accounts, and opens
 * the order screen. Requests and the order updater are keyed by viewTag; they are set up in
 * onCreateView and on later resumes, and torn down in onPause.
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
import com.fenmeza.mango.models.trading.AutomatedAccountHoldingData;
import com.fenmeza.mango.models.trading.AutomatedAccountPerformance;
import com.fenmeza.mango.models.trading.AutomatedAccountSummary;
import com.fenmeza.mango.models.trading.TradingHoldingWithTradingSystemNames;
import com.fenmeza.mango.models.trading.TradingPendingOrder;
import com.fenmeza.mango.models.trading.TradingQuote;
import com.fenmeza.mango.ui.tradenow.order.TradeNowOrderFragment;
import com.fenmeza.mango.ui.widgets.recyclerwithdelete.StreamingStockQuoteDataManager;
import com.fenmeza.mango.ui.widgets.recyclerwithdelete.VisibleRangeChangedScrollListener;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealMultiHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoboTraderAccountDetailFragment extends RoboTraderSwipeRefreshFragment {

    private static final String TAG = RoboTraderAccountDetailFragment.class.getSimpleName();

    /**
     * Identity token passed to the streaming quote manager and to
     * RoboTraderDataServiceManager.getInstance, so that onPause can cancel every request this
     * fragment made.
     */
    private final Object viewTag = new Object();

    /**
     * Loaded once in onCreateView; updateRows, addHoldingsRows and updateAccountHoldings read its
     * connected flag, brokerage id and account id.
     */
    private AutomatedAccountSummary selectedAutomatedAccountSummary;
    /**
     * Backing list handed to the adapter; it is cleared and refilled on every updateRows.
     */
    private List<RecyclerViewRow> rows;
    /**
     * Latest streaming quote per security id, read when holding rows are built; it is emptied each
     * time a new streaming request is prepared.
     */
    private Map<String, StockQuote> stockQuotesByStockId;

    private RoboTraderAccountDetailHeader accountDetailHeader;
    private RecyclerView rcvAccountDetailCenter;
    private SwipeRevealMultiHeadersAdapter swipeRevealAdapter;

    private VisibleRangeChangedScrollListener visibleRangeChangedScrollListener;
    private StreamingStockQuoteDataManager streamingStockQuoteDataManager;

    /**
     * Set true at the end of onCreateView so that the first onResume does not repeat the
     * registration and data request that onCreateView already did.
     */
    private boolean isFirstResume;

    /**
     * Account of the holding last swiped for closing; it must be set before
     * setTradeNowDataManagerAndNavigate runs, which may happen later inside the brokerage summary
     * callback.
     */
    private BrokerageAccountKey automatedAccountBrokerageKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        RoboTraderUIControl.getInstance().setToolbarTitle(R.string.robotrader_account_detail, true);

        View view = inflater.inflate(R.layout.fragment_account_detail, container, false);

        setupSwipeRefresh(view, false);

        rows = new ArrayList<>();
        stockQuotesByStockId = new HashMap<>();

        streamingStockQuoteDataManager = new StreamingStockQuoteDataManager(viewTag, new StockQuoteUpdater(), true);

        accountDetailHeader = view.findViewById(R.id.accountDetailHeader);

        // Header values come from the data manager's cache at creation; the performance part is
        // replaced when requestUpdatedData succeeds.
        if (getBrokerageAccountKey() != null) {
            selectedAutomatedAccountSummary = RoboTraderDataManager.getInstance().getAutomatedAccountSummary(getBrokerageAccountKey());
            accountDetailHeader.setData(selectedAutomatedAccountSummary, null);

            AutomatedAccountPerformance performance = RoboTraderDataManager.getInstance().getAutomatedAccountPerformance(getBrokerageAccountKey());
            accountDetailHeader.setPerformanceData(performance);
        } else {
            Log.d(TAG, "Bundle Empty");
        }

        rcvAccountDetailCenter = view.findViewById(R.id.rcvRecCenter);

        rcvAccountDetailCenter.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcvAccountDetailCenter.setLayoutManager(layoutManager);

        // The adapter starts empty and receives rows from updateRows. It inflates
        // view_overall_performance for the performance row and row_automated_account_holding for
        // holdings. The listener ignores every action except ClosePosition.
        swipeRevealAdapter = new SwipeRevealMultiHeadersAdapter(getContext(),
                R.layout.view_overall_performance,
                OverallPerformanceView.class,
                R.layout.row_automated_account_holding,
                AutomatedAccountHoldingRow.class,
                new ArrayList<>(),
                ((position, actionType) -> {
            if (actionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.ClosePosition) {
                TradingManager tradingManager = getTradingManager();

                // Create Pending Order
                AutomatedAccountHoldingData data = (AutomatedAccountHoldingData) swipeRevealAdapter.getItemData(position);
                // Kept in a field rather than a local because navigation may only happen once the
                // asynchronous brokerage summary returns.
                automatedAccountBrokerageKey = data.getAutomatedAccountBrokerageKey();
                TradingPendingOrder pendingOrder = tradingManager.createPendingOrderToClosePosition(data.getHolding());

                // Set up TradeNow
                TradeNowDataManager.getInstance().setFocusSymbol(data.getHolding().getSecurity());
                TradeNowDataManager.getInstance().setPendingOrder(pendingOrder);
                // TradeNow resolves the selected account from its brokerage account list. If that
                // list is already filled, navigation happens at once; otherwise the summary is
                // fetched first. A failed fetch passes an empty summary through the same path, so
                // the account list becomes empty.
                boolean isBrokerageAccountsSet = ((TradeNowDataManager.getInstance().getBrokerageAccounts() != null) && (!TradeNowDataManager.getInstance().getBrokerageAccounts().isEmpty()));
                if (isBrokerageAccountsSet) {
                    setTradeNowDataManagerAndNavigate();
                } else {
                    // Get All Accounts; on error continue with an empty summary
                    tradingManager.obtainBrokerageSummary(this::processBrokerageSummary,
                            error -> processBrokerageSummary(new TradingBrokerageSummaryData(new ArrayList<>(), new ArrayList<>())));
                }
                // Logged on every close swipe, whether or not the order screen is finally opened.
                AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.OrderClosePosition, null);
            }
        }));

        if (getActivity() != null) {
            swipeRevealAdapter.setFragmentManager(getActivity().getSupportFragmentManager());
        }

        ((SimpleItemAnimator) rcvAccountDetailCenter.getItemAnimator())
                .setSupportsChangeAnimations(false);

        // set the adapter
        rcvAccountDetailCenter.setAdapter(swipeRevealAdapter);

        // add visible range changed listener to receive streaming quotes for visible holdings
        visibleRangeChangedScrollListener = new VisibleRangeChangedScrollListener(layoutManager, streamingStockQuoteDataManager);
        rcvAccountDetailCenter.addOnScrollListener(visibleRangeChangedScrollListener);

        isFirstResume = true;

        // Any order update refreshes the holdings. The key is the class's simple name, and onPause
        // unregisters with the same key.
        RoboTraderDataServiceManager.getInstance(viewTag).registerOrderUpdater(getClass().getSimpleName(),
                this::updateAccountHoldings);

        // Paints from cached data straight away, then fetches fresh performance and holdings.
        updateRows();
        requestUpdatedData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Later resumes redo the registration and the request because onPause undid both.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
             RoboTraderDataServiceManager.getInstance(viewTag).registerOrderUpdater(getClass().getSimpleName(),
                     this::updateAccountHoldings);

             requestUpdatedData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stopping the order updater and cancelling both managers' requests keeps callbacks from
        // touching views while the fragment is paused.
        RoboTraderDataServiceManager.getInstance(viewTag).unregisterOrderUpdater(getClass().getSimpleName());

        streamingStockQuoteDataManager.cancelAllRequests();

        RoboTraderDataServiceManager.getInstance(viewTag).cancelAllRequests();
    }

    /**
     * Rows are typed by their first argument: -1 for section titles, 0 for the performance row
     * carrying the account key, 1 for a holding and 3 for the no-holdings placeholder. For
     * example, a connected account with two holdings yields five rows: title, performance, title,
     * holding, holding. An unconnected account yields only the first two rows.
     */
    private void updateRows() {
        // getString needs an attached context, so an asynchronous callback arriving after detach
        // changes nothing.
        if (getContext() != null) {
            rows.clear();

            rows.add(new RecyclerViewRow(-1, getString(R.string.overall_performance).toUpperCase()));
            rows.add(new RecyclerViewRow(0, getBrokerageAccountKey()));

            if (selectedAutomatedAccountSummary.isConnectedBrokerage()) {
                rows.add(new RecyclerViewRow(-1, getString(R.string.holdings).toUpperCase()));
                addHoldingsRows();
            }

            swipeRevealAdapter.setItems(rows, -1);

            // Recomputes the visible range from scratch against the new row list.
            visibleRangeChangedScrollListener.reset();
            visibleRangeChangedScrollListener.updateVisibleRange();
        }
    }

    /**
     * A null or empty holdings list adds one placeholder row. Otherwise each holding becomes a row
     * that combines the account key, the holding, its streaming quote (null until one arrives) and
     * its trading-system account names.
     */
    private void addHoldingsRows() {
        List<TradingHoldingWithTradingSystemNames> holdings = RoboTraderDataManager.getInstance().getAutomatedAccountHoldingsWithTradingSystemNames(getBrokerageAccountKey());

        if ((holdings == null) || holdings.isEmpty()) {
            rows.add(new RecyclerViewRow(3, R.layout.row_no_holdings));
        } else {
            // This local shadows the field of the same name; the field is set only from a swiped
            // row.
            BrokerageAccountKey automatedAccountBrokerageKey = new BrokerageAccountKey(selectedAutomatedAccountSummary.getBrokerageId(), selectedAutomatedAccountSummary.getAccountId());
            holdings.forEach(holding -> {
                rows.add(new RecyclerViewRow(1, new AutomatedAccountHoldingData(automatedAccountBrokerageKey, holding.getHolding(), stockQuotesByStockId.get(holding.getHolding().getSecurityId()), holding.getTradingSystemAccountNames())));
            });
        }
    }

    /**
     * RoboTraderSwipeRefreshFragment
     */

    @Override
    public void requestUpdatedData() {
        // The performance and holdings requests run independently. Only the performance callback
        // ends the refresh animation, on both success and error. On success, the header reloads
        // performance from the cache and the refresh time is recorded.
        RoboTraderDataServiceManager.getInstance(viewTag).getAutomatedAccountPerformance(getBrokerageAccountKey().getBrokerageId(),
                getBrokerageAccountKey().getAccountId(),
                o -> {
                    endRefreshingAnimation();
                    AutomatedAccountPerformance performance = RoboTraderDataManager.getInstance().getAutomatedAccountPerformance(getBrokerageAccountKey());
                    accountDetailHeader.setPerformanceData(performance);
                    updateRows();

                    updateLastRefreshDateDisplay(LastRefreshType.PERFORMANCE);
                }, error -> {
                    endRefreshingAnimation();
                });
        updateAccountHoldings();
    }

    /**
     * Private Methods
     */

    private void updateAccountHoldings() {
        // Holdings are requested only for connected brokerages. A success rebuilds the rows and
        // then starts both quote fetches; an error is ignored, so the rows keep their last state.
        if (selectedAutomatedAccountSummary.isConnectedBrokerage()) {
            RoboTraderDataServiceManager.getInstance(viewTag).getAutomatedAccountHoldings(
                    selectedAutomatedAccountSummary.getBrokerageId(),
                    selectedAutomatedAccountSummary.getAccountId(),
                    (o) -> {
                        updateRows();

                        getAccountHoldingsSecurityQuotes();
                        getStreamingSparklineData();
                    },
                    (error) -> {

                    }
            );
        }
    }

    /**
     * Collects the holdings' securities and asks the trading manager for quotes. Each quote is
     * matched to a holding by the holding's brokerage trading symbol, and the holding computes its
     * own value and gain from it. For example, a quote whose symbol equals a holding's brokerage
     * trading symbol updates that holding, while holdings with no matching quote are left
     * unchanged. A null or empty quote list changes nothing and does not rebuild the rows.
     */
    private void getAccountHoldingsSecurityQuotes() {
        List<TradingHoldingWithTradingSystemNames> holdings = RoboTraderDataManager.getInstance().getAutomatedAccountHoldingsWithTradingSystemNames(getBrokerageAccountKey());

        if (holdings != null) {
            List securities = new ArrayList<>();

            for (TradingHoldingWithTradingSystemNames holdingWithTradingSystemNames : holdings) {
                securities.add(holdingWithTradingSystemNames.getHolding().getSecurity());
            }

            getTradingManager().getQuotes(securities, tradingQuotes -> {
                if (tradingQuotes == null || tradingQuotes.isEmpty()) {
                    Log.d(TAG, "Empty Quotes");
                } else {
                    Map<String, TradingQuote> quotesBySymbol = new HashMap<>();
                    for (TradingQuote tradingQuote : tradingQuotes) {
                        // If two quotes share a symbol, the later one replaces the earlier one.
                        quotesBySymbol.put(tradingQuote.getSymbol(), tradingQuote);
                    }

                    for (TradingHoldingWithTradingSystemNames holdingWithTradingSystemNames : holdings) {
                        TradingQuote tradingQuote = quotesBySymbol.get(holdingWithTradingSystemNames.getHolding().getBrokerageTradingSymbol());

                        if (tradingQuote != null) {
                            // This changes the holding objects in this list in place, and the row
                            // rebuild below then displays the changed values.
                            holdingWithTradingSystemNames.getHolding().applyQuoteToCalculateValueAndGain(tradingQuote);
                        }
                    }

                    updateRows();
                }
            }, tradingError -> {

            });
        }
    }

    /**
     * Only holdings with both a security id and a security are streamed. Results do not arrive in
     * this request's callback but through StockQuoteUpdater.
     */
    private void getStreamingSparklineData() {
        List<TradingHoldingWithTradingSystemNames> holdings = RoboTraderDataManager.getInstance().getAutomatedAccountHoldingsWithTradingSystemNames(getBrokerageAccountKey());
        List<String> stockIds = new ArrayList<>();

        if (holdings != null) {
            for (TradingHoldingWithTradingSystemNames holdingWithTradingSystemNames : holdings) {
                if ((holdingWithTradingSystemNames.getHolding().getSecurityId() != null) && (holdingWithTradingSystemNames.getHolding().getSecurity() != null)) {
                    stockIds.add(holdingWithTradingSystemNames.getHolding().getSecurityId());
                }
            }
        }

        // The map is cleared even when no ids were found, so old streaming quotes disappear from
        // the rows either way.
        stockQuotesByStockId.clear();

        if (!stockIds.isEmpty()) {
            streamingStockQuoteDataManager.getQuotes(stockIds, (o -> {
                // Nothing to do. Will update via callback
            }), error -> {

            });
        }
    }

    /**
     * An index of -1 copies every quote the streaming manager holds; any other index copies just
     * that one quote, if present. Either way the rows are rebuilt, provided the fragment still has
     * a context.
     */
    private void updateStockQuoteData(int index) {
        if (getContext() != null) {
            if (index == -1) {
                List<StockQuote> stockQuotes = streamingStockQuoteDataManager.getStockQuotes();
                for (StockQuote stockQuote : stockQuotes) {
                    stockQuotesByStockId.put(stockQuote.getStockId(), stockQuote);
                }
            } else {
                StockQuote stockQuote = streamingStockQuoteDataManager.getStockQuoteByIndex(index);
                if (stockQuote != null) {
                    stockQuotesByStockId.put(stockQuote.getStockId(), stockQuote);
                }
            }

            updateRows();
        }
    }

    /**
     * Inner Classes
     */

    private class StockQuoteUpdater implements StockQuoteDataManager.IStockQuoteUpdater {
        /**
         * Quote and sparkline updates take the same path: they refresh the map and rebuild the
         * rows.
         */
        @Override
        public void updateStockQuotes(int i) {
            updateStockQuoteData(i);
        }

        @Override
        public void updateSparkLines(int i) {
            updateStockQuoteData(i);
        }
    }

    /**
     * Stores the fetched accounts, which may be an empty list after an error, in TradeNow before
     * navigating.
     */
    private void processBrokerageSummary(TradingBrokerageSummaryData data) {
        TradeNowDataManager.getInstance().setBrokerageAccounts(data.getBrokerageAccounts());

        setTradeNowDataManagerAndNavigate();
    }

    /**
     * Selects the swiped holding's account in TradeNow. The order screen opens only if that
     * selection finds an account. The pending order and the focus symbol were set on
     * TradeNowDataManager beforehand by the swipe handler.
     */
    private void setTradeNowDataManagerAndNavigate() {
        TradeNowDataManager tradeNowDataManager = TradeNowDataManager.getInstance();

        tradeNowDataManager.setBrokerageId(automatedAccountBrokerageKey.getBrokerageId());
        tradeNowDataManager.setSelectedAccountFromBrokerageData(automatedAccountBrokerageKey.getBrokerageId(), automatedAccountBrokerageKey.getAccountId());

        // Navigate
        if (tradeNowDataManager.getSelectedAccount() != null) {
            TradeNowOrderFragment orderFragment = new TradeNowOrderFragment();

            Bundle arguments = new Bundle();
            // Tells the order screen that this order closes a position.
            arguments.putBoolean("isClosePosition", true);
            orderFragment.setArguments(arguments);

            RoboTraderUIControl.getInstance().launchFragment(orderFragment, true);
        }
    }
}
