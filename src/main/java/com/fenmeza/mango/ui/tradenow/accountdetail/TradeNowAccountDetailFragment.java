/*
 * Shows the selected trading account's header, holdings summary and a swipeable list of holdings,
 * each paired with a streamed stock quote. Holdings are fetched through TradingManager when the
 * view is created and again on every resume after the first. Each fetch rebuilds the list,
 * requests brokerage quotes to recompute value and gain, and starts streaming stock quotes for the
 * held securities. Streaming updates arrive through StockQuoteUpdater, are merged into
 * stockQuotesByStockId, and trigger updateRecyclerView, which rebuilds the row pairs from
 * accountHoldings and that map. Swiping a row stores a pending order and focus symbol in
 * TradeNowDataManager and then navigates to an order ticket.
 */
package com.fenmeza.mango.ui.tradenow.accountdetail;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.data.managers.StockQuoteDataManager;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.data.managers.TradingManager;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.models.trading.TradingBrokerageSecurity;
import com.fenmeza.mango.models.trading.TradingHolding;
import com.fenmeza.mango.models.trading.TradingPendingOrder;
import com.fenmeza.mango.models.trading.TradingQuote;
import com.fenmeza.mango.ui.tradenow.accountheader.TradeNowAccountHeader;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.ui.widgets.recyclerwithdelete.StreamingStockQuoteDataManager;
import com.fenmeza.mango.ui.widgets.recyclerwithdelete.VisibleRangeChangedScrollListener;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeNowAccountDetailFragment extends Fragment {
    private static final String TAG = TradeNowAccountDetailFragment.class.getSimpleName();

    /**
     * Holds the latest streamed quote per security id. It is cleared on each successful holdings
     * fetch and refilled by updateStockQuoteData.
     */
    private Map<String, StockQuote> stockQuotesByStockId;
    /**
     * Skips the refetch on the first resume, because onCreateView has already started one.
     */
    private boolean isFirstResume = true;

    private TradingManager tradingManager;
    private RecyclerView rcvHoldings;
    private SwipeRevealAdapter swipeRevealAdapter;
    private VisibleRangeChangedScrollListener visibleRangeChangedScrollListener;

    private StreamingStockQuoteDataManager streamingStockQuoteDataManager;
    /**
     * This one tag object is handed to both the streaming quote manager and TradingManager.
     */
    private final Object viewTag = new Object();

    private List<TradingHolding> accountHoldings;
    private List<TradingBrokerageSecurity> currentSecurities;
    /**
     * Still null when the adapter is built in setupRecycleView; each updateRecyclerView replaces
     * it with a new list.
     */
    private List<Pair<TradingHolding, StockQuote>> holdingsData;
    private VVProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tradenow_account_detail, container, false);

        TradeNowAccountHeader layoutAccountHeader = rootView.findViewById(R.id.accountHeader);
        layoutAccountHeader.setData(TradeNowDataManager.getInstance().getSelectedAccount(), null);

        TradeNowHoldingsSummaryView layoutHoldingsSummary = rootView.findViewById(R.id.holdingsSummary);
        layoutHoldingsSummary.setData(TradeNowDataManager.getInstance().getSelectedAccount());

        progressDialog = AppUtils.createProgressDialog(getContext());

        rcvHoldings = rootView.findViewById(R.id.rcvHoldings);

        // The map and the streaming manager must exist before setupRecycleView, because the scroll
        // listener is built around the streaming manager.
        stockQuotesByStockId = new HashMap<>();
        StockQuoteUpdater stockQuoteUpdater = new StockQuoteUpdater();
        streamingStockQuoteDataManager = new StreamingStockQuoteDataManager(viewTag, stockQuoteUpdater, true);

        setupRecycleView();

        // TradingManager is needed from here on: by the fetch below, and by the swipe handler when
        // a row is swiped.
        tradingManager = new TradingManager(viewTag);

        getAccountHoldings();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            getAccountHoldings();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed and streaming requests are cancelled while paused; the refetch
        // in onResume starts them again.
        progressDialog.dismiss();
        streamingStockQuoteDataManager.cancelAllRequests();
    }

    /**
     * Methods
     */

    private void setupRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcvHoldings.setLayoutManager(layoutManager);

        swipeRevealAdapter = new SwipeRevealAdapter<>(getContext(), R.layout.row_tradenow_holdings,

                TradeNowHoldingsRow.class, holdingsData, (position, type) -> {

            // The cast holds because updateRecyclerView only ever gives the adapter Pair items,
            // with the holding first.
            Pair<TradingHolding, StockQuote> holdingPair = (Pair<TradingHolding, StockQuote>) swipeRevealAdapter.getItem(position);
            TradingHolding holding = holdingPair.first;

            // Only the add and close actions do anything; any other action type is ignored. In
            // both cases the order and focus symbol are stored before navigating.
            if (type == SwipeRevealAdapter.RecyclerViewListenerActionTypes.AddToPosition) {
                TradingPendingOrder order = tradingManager.createPendingOrderToIncreasePosition(holding);
                TradeNowDataManager.getInstance().setFocusSymbol(holding.getSecurity());
                TradeNowDataManager.getInstance().setPendingOrder(order);
                createTradeNowOrderTicket();
                AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.OrderAddToPosition, null);
            } else if (type == SwipeRevealAdapter.RecyclerViewListenerActionTypes.ClosePosition) {
                TradingPendingOrder order = tradingManager.createPendingOrderToClosePosition(holding);
                TradeNowDataManager.getInstance().setFocusSymbol(holding.getSecurity());
                TradeNowDataManager.getInstance().setPendingOrder(order);
                createTradeNowClosePositionOrderTicket();
                AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.OrderClosePosition, null);
            }
        });

        if (getActivity() != null) {
            swipeRevealAdapter.setFragmentManager(getActivity().getSupportFragmentManager());
        }
        rcvHoldings.setAdapter(swipeRevealAdapter);

        visibleRangeChangedScrollListener = new VisibleRangeChangedScrollListener(layoutManager,
                streamingStockQuoteDataManager);
        rcvHoldings.addOnScrollListener(visibleRangeChangedScrollListener);

        // disable default change animation
        ((SimpleItemAnimator) rcvHoldings.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public void createTradeNowOrderTicket() {
        MainNavigationDirections.ActionNavTradenowOrder nav = MainNavigationDirections.actionNavTradenowOrder(getString(R.string.create_order), true);
        NavHostFragment.findNavController(this).navigate(nav);
    }

    public void createTradeNowClosePositionOrderTicket() {
        MainNavigationDirections.ActionNavTradenowOrder nav = MainNavigationDirections.actionNavTradenowOrder(getString(R.string.create_order), true);
        // The only difference from createTradeNowOrderTicket is the close-position flag on the
        // navigation action.
        nav.setIsClosePosition(true);
        NavHostFragment.findNavController(this).navigate(nav);
    }

    /**
     * Passing -1 forces a full refresh; any other value is the streaming index of the one changed
     * quote, handed to the adapter. The quote side of a pair is null when no quote is stored yet.
     * For example, holdings A and B with only A's quote give (A, quoteA) and (B, null).
     */
    private void updateRecyclerView(int indexOfModifiedStock) {
        holdingsData = new ArrayList<>();
        for (TradingHolding tradingHolding : accountHoldings) {
            holdingsData.add(new Pair<>(tradingHolding, stockQuotesByStockId.get(tradingHolding.getSecurityId())));
        }

        swipeRevealAdapter.setItems(holdingsData, indexOfModifiedStock);

        if (indexOfModifiedStock == -1) {
            // We are forcing list refresh, reset scroll listener to update visible range
            visibleRangeChangedScrollListener.reset();
            visibleRangeChangedScrollListener.updateVisibleRange();
        }
    }

    private void getAccountHoldings() {

        // The dialog is dismissed on an empty result, on a fetch error, or when the streaming
        // quote request answers, either successfully or with an error.
        progressDialog.show();

        tradingManager.getAccountHoldings(TradeNowDataManager.getInstance().getSelectedAccount(), accountHoldings -> {
            if (accountHoldings != null && !accountHoldings.isEmpty()) {
                this.accountHoldings = accountHoldings;
                // Resetting to null makes getAccountHoldingsSecurityQuotes build its list from
                // these new holdings.
                currentSecurities = null;
                updateRecyclerView(-1);

                getAccountHoldingsSecurityQuotes();

                List<String> stockIds = new ArrayList<>();
                for (TradingHolding tradingHolding : accountHoldings) {
                    // Only holdings with both a security id and a security are streamed. Rows for
                    // the others stay paired with null quotes.
                    if (tradingHolding.getSecurityId() != null && tradingHolding.getSecurity() != null) {
                        stockIds.add(tradingHolding.getSecurityId());
                    }
                }

                // The map is cleared only after the rebuild above. That rebuild can still pair
                // holdings with quotes from the previous fetch, until streaming responses refill
                // the map.
                stockQuotesByStockId.clear();
                streamingStockQuoteDataManager.getQuotes(stockIds, response -> progressDialog.dismiss(), errorResponse -> progressDialog.dismiss());
            } else {
                // A null or empty result shows an empty list and starts no quote requests.
                this.accountHoldings = new ArrayList<>();
                updateRecyclerView(-1);
                stockQuotesByStockId.clear();
                progressDialog.dismiss();
            }
        }, errorMessage -> {
            Log.d(TAG, "Error: Failed");
            progressDialog.dismiss();
        });
    }


    private void getAccountHoldingsSecurityQuotes() {
        // The security list is rebuilt whenever the holdings have been fetched again.
        if (currentSecurities == null) {
            List<TradingBrokerageSecurity> securities = new ArrayList<>();

            for (int i = 0; i < accountHoldings.size(); i++) {
                securities.add(accountHoldings.get(i).getSecurity());
            }

            currentSecurities = securities;
        }

        // Brokerage quotes are matched to holdings by symbol. If two quotes share a symbol, the
        // later one wins, because put overwrites. A holding with no matching quote keeps its
        // previous values.
        tradingManager.getQuotes(currentSecurities, quotesResponse -> {

            if (quotesResponse != null && !quotesResponse.isEmpty()) {
                Map<String, TradingQuote> tradingQuoteMap = new HashMap<>();

                for (TradingQuote quote : quotesResponse) {
                    tradingQuoteMap.put(quote.getSymbol(), quote);
                }

                for (TradingHolding holding : accountHoldings) {
                    TradingQuote securityQuote = tradingQuoteMap.get(holding.getBrokerageTradingSymbol());

                    if (securityQuote != null) {
                        holding.applyQuoteToCalculateValueAndGain(securityQuote);
                    }
                }

                // Value and gain have changed in the holdings themselves, so every row is
                // refreshed.
                updateRecyclerView(-1);

            } else {
                // When the response is empty, holdings and rows are left as they were.
                Log.d(TAG, "Empty Quotes");
            }
        }, errorResponse -> {
        });
    }


    /**
     * Inner Classes
     */

    private class StockQuoteUpdater implements StockQuoteDataManager.IStockQuoteUpdater {

        /**
         * Quote updates and spark line updates both go through updateStockQuoteData with the same
         * index.
         */
        @Override
        public void updateStockQuotes(int indexOfModifiedStock) {
            updateStockQuoteData(indexOfModifiedStock);
        }

        @Override
        public void updateSparkLines(int indexOfModifiedStock) {
            updateStockQuoteData(indexOfModifiedStock);
        }
    }

    private void updateStockQuoteData(int indexOfModifiedStock) {

        // Once the fragment is detached, late streaming callbacks are dropped.
        if (getContext() == null) {
            return;
        }

        if (indexOfModifiedStock == -1) {

            // A -1 index copies every streamed quote into the map. Any other index copies only
            // that one quote, and if it is null the map is unchanged but the row refresh still
            // runs.
            List<StockQuote> stockQuotes = streamingStockQuoteDataManager.getStockQuotes();

            for (StockQuote quote : stockQuotes) {
                stockQuotesByStockId.put(quote.getStockId(), quote);
            }
        } else {
            StockQuote modifiedStockQuote = streamingStockQuoteDataManager.getStockQuoteByIndex(indexOfModifiedStock);

            if (modifiedStockQuote != null) {
                stockQuotesByStockId.put(modifiedStockQuote.getStockId(), modifiedStockQuote);
            }
        }

        // The same index is passed on, so a single changed quote refreshes only its row rather
        // than the whole list.
        updateRecyclerView(indexOfModifiedStock);
    }
}
