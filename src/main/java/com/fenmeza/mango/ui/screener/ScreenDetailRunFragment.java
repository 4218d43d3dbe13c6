/*
 * Shows the results of running one saved stock screen as a sortable list of live quotes. It reads
 * the screen id, name, criteria, last-run time and progress dialog from static fields of
 * ScreenDetailFragment, so those must be set before this view is built. onCreateView reads the
 * sort criteria and then builds the list. onResume and pull-to-refresh both call refreshStocks,
 * which asks the streaming manager for quotes. The manager calls back through StockQuoteUpdater,
 * which pushes either the whole list or one row into the adapter. onPause cancels pending requests
 * and stops the spinner.
 */
package com.fenmeza.mango.ui.screener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.ContentViewType;
import com.fenmeza.mango.data.managers.StockQuoteDataManager;
import com.fenmeza.mango.data.models.CriteriaResponse;
import com.fenmeza.mango.models.SortType;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.ui.widgets.StockInformationRow;
import com.fenmeza.mango.ui.widgets.ToasterView;
import com.fenmeza.mango.ui.widgets.recyclerwithdelete.StreamingStockQuoteDataManager;
import com.fenmeza.mango.ui.widgets.recyclerwithdelete.VisibleRangeChangedScrollListener;
import com.fenmeza.mango.ui.widgets.swipereveal.SortSwipeRevealAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.utils.SessionDataManager;

import java.util.ArrayList;

public class ScreenDetailRunFragment extends Fragment {
    private static final String TAG = ScreenDetailRunFragment.class.getSimpleName();

    private SortSwipeRevealAdapter<StockQuote, StockInformationRow> adapterSwipe;
    private VisibleRangeChangedScrollListener visibleRangeChangedScrollListener;
    /**
     * The sort fields stay null when there are no criteria or the field name is not a SortType
     * constant. The direction flags default to false, meaning descending.
     */
    private SortType primarySortType = null;
    private boolean primaryIsAscending = false;
    private SortType secondarySortType = null;
    private boolean secondaryIsAscending = false;

    private TextView tvNoResultsFound;
    private RecyclerView rcvScreener;
    private SwipeRefreshLayout refreshLayout;
    private TextView tvLastRun;
    private ImageView ivScreenInfo;
    private StreamingStockQuoteDataManager streamingStockQuoteDataManager;
    private String screenId;
    /**
     * An object with no state, passed to the streaming manager; only its identity is used, and
     * each fragment instance gets its own.
     */
    private final Object viewTag = new Object();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_screen_detail_run, parent, false);

        // Copied once for each view creation; refreshStocks uses this copy, not the static field.
        screenId = ScreenDetailFragment.screenId;
        String screenName = ScreenDetailFragment.screenName;

        refreshLayout = layout.findViewById(R.id.swipeLayout);
        refreshLayout.setColorSchemeResources(R.color.blue, R.color.blue_dark, R.color.blue, R.color.blue_dark);
        refreshLayout.setOnRefreshListener(this::refreshStocks);

        tvNoResultsFound = layout.findViewById(R.id.tvNoResultsFound);

        tvLastRun = layout.findViewById(R.id.tvLastRun);
        ivScreenInfo = layout.findViewById(R.id.ivInfo);
        ivScreenInfo.setOnClickListener(v -> {
            // The text is built at click time, so the stock count reflects the quotes loaded so
            // far. The title is read again from the static field, not from the local screenName.
            ToasterView.Companion.displayOk(getActivity(), ScreenDetailFragment.screenName, getScreenInfoText());
        });

        streamingStockQuoteDataManager = new StreamingStockQuoteDataManager(viewTag, new StockQuoteUpdater(), StreamingStockQuoteDataManager.StreamingQuoteType.STANDARD_WITH_SORT_FIELD);


        // This must run before setUpRecyclerView, because the adapter is constructed with
        // primarySortType; swapping the two would give the adapter a null sort type.
        setCriteria();
        rcvScreener = layout.findViewById(R.id.rcvScreener);
        setUpRecyclerView();

        AnalyticsManager.getInstance().logContentView(getContext(), ContentViewType.StockScreenDetail, screenName);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshStocks();
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshLayout.setRefreshing(false);
        streamingStockQuoteDataManager.cancelAllRequests();
    }

    private void setUpRecyclerView() {
        // Set up listener
        SwipeRevealAdapter.RecyclerViewClickListener listener = (v, actionType) -> {
            // The row index is looked up in the streaming manager's list, not in the adapter's.
            StockQuote sq = streamingStockQuoteDataManager.getStockQuoteByIndex(v);

            // Only the WatchlistStockSelected action navigates. Other actions, and an index with
            // no quote, do nothing.
            if ((sq != null) && (actionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.WatchlistStockSelected)) {
                SymbolInfo symbolInfo = new SymbolInfo(
                        sq.getSymbol(),
                        sq.getCompanyName(),
                        sq.getStockId(),
                        sq.getExchangeCode());

                NavController controller = NavHostFragment.findNavController(this);
                NavDirections navDirections = MainNavigationDirections.actionNavStockDetail(symbolInfo, null, false);
                controller.navigate(navDirections);
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        rcvScreener.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) rcvScreener.getItemAnimator()).setSupportsChangeAnimations(false);

        // The adapter starts with an empty list and is filled when the manager reports position
        // -1.
        adapterSwipe = new SortSwipeRevealAdapter<>(getContext(), R.layout.row_stock_information, StockInformationRow.class, new ArrayList<>(), true, true, primarySortType, false, listener);
        rcvScreener.setAdapter(adapterSwipe);

        // The scroll listener tracks which rows are on screen and works with the streaming
        // manager; updateStockQuoteData resets it after each full reload.
        visibleRangeChangedScrollListener = new VisibleRangeChangedScrollListener((LinearLayoutManager) rcvScreener.getLayoutManager(), streamingStockQuoteDataManager);
        rcvScreener.addOnScrollListener(visibleRangeChangedScrollListener);
        rcvScreener.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is allowed only while row 0 is fully visible. If the list is
                // scrolled so that row 3 is at the top, this returns 3 and disables refresh, so a
                // downward swipe scrolls the list instead. The flag changes only on scroll events.
                refreshLayout.setEnabled((layoutManager != null &&
                        layoutManager.findFirstCompletelyVisibleItemPosition() == 0));
            }
        });
    }

    private void refreshStocks() {
        // Update the last run date
        if ((ScreenDetailFragment.lastRunMarketTime != null) && (tvLastRun != null)) {
            tvLastRun.setText(getString(R.string.last_run, ScreenDetailFragment.lastRunMarketTime.getMarketTimeCaption()));
        }

        // Cancelling first stops a request from an earlier refresh from still completing after
        // this one starts.
        streamingStockQuoteDataManager.cancelAllRequests();
        streamingStockQuoteDataManager.getQuotes(screenId, primarySortType, primaryIsAscending, secondarySortType, secondaryIsAscending,true,
                response -> {
                    // Display "not found" if there are no results
                    if (adapterSwipe.getItemCount() == 0){
                        tvNoResultsFound.setVisibility(View.VISIBLE);
                    }
                    else{
                        // INVISIBLE keeps the label's layout space, so the views around it do not
                        // shift.
                        tvNoResultsFound.setVisibility(View.INVISIBLE);
                    }

                    ivScreenInfo.setVisibility(View.VISIBLE);
                    tvLastRun.setVisibility(View.VISIBLE);
                    ScreenDetailFragment.progressDialog.dismiss();
                    refreshLayout.setRefreshing(false);
                },
                error -> {
                    // On error the cleanup matches the success path, but the no-results label is
                    // left as it was.
                    ivScreenInfo.setVisibility(View.VISIBLE);
                    tvLastRun.setVisibility(View.VISIBLE);
                    ScreenDetailFragment.progressDialog.dismiss();
                    refreshLayout.setRefreshing(false);
                });
    }

    /**
     * Both callbacks do the same full or single-row update. They do nothing when the fragment has
     * no context, so detached views are not touched.
     */
    private class StockQuoteUpdater implements StockQuoteDataManager.IStockQuoteUpdater {
        @Override
        public void updateStockQuotes(int position) {
            if (getContext() != null) {
                updateStockQuoteData(position);
            }
        }

        @Override
        public void updateSparkLines(int position) {
            if (getContext() != null) {
                updateStockQuoteData(position);
            }
        }
    }

    /**
     * @param position - If it is -1 it means to set all the items.  Otherwise
     *                 it is the position for a single item that has been updated and should only update that single position.
     */
    private void updateStockQuoteData(int position) {
        if (position == -1) {
            // A full reload replaces every row. The scroll listener is then reset and recomputed
            // so the visible range matches the new data.
            adapterSwipe.setItems(streamingStockQuoteDataManager.getStockQuotes(), position);
            visibleRangeChangedScrollListener.reset();
            visibleRangeChangedScrollListener.updateVisibleRange();
        } else {
            // Single-row updates are skipped while the refresh spinner shows; such a row catches
            // up only on a later update or full reload.
            if (!refreshLayout.isRefreshing()) {
                adapterSwipe.updateItem(position, streamingStockQuoteDataManager.getStockQuoteByIndex(position));
            }
        }
        // After every update, the manager's whole quote list is published to the session.
        SessionDataManager.getInstance().setSymbolListWithQuotes(streamingStockQuoteDataManager.getStockQuotes());
        setVisibleState();
    }

    private void setVisibleState() {
        rcvScreener.setVisibility(View.VISIBLE);
    }

    private void setCriteria() {
        if (ScreenDetailFragment.screenCriteria != null) {
            try {
                // valueOf throws IllegalArgumentException for a name that is not a SortType
                // constant, and that case is mapped to null.
                primarySortType = SortType.valueOf(ScreenDetailFragment.screenCriteria.getPrimarySortField());
            } catch (IllegalArgumentException e) {
                primarySortType = null;
            }

            try {
                secondarySortType = SortType.valueOf(ScreenDetailFragment.screenCriteria.getSecondarySortField());
            } catch (IllegalArgumentException e) {
                secondarySortType = null;
            }


            // The match is exact and case-sensitive: "Ascending" gives true, while "ascending" or
            // "Descending" give false.
            primaryIsAscending = ScreenDetailFragment.screenCriteria.getPrimarySortDirection().equals("Ascending");
            secondaryIsAscending = ScreenDetailFragment.screenCriteria.getSecondarySortDirection().equals("Ascending");
        }
    }

    private String getScreenInfoText() {
        // Returns an empty string when there are no criteria. Otherwise it builds three lines: raw
        // field names with their directions, then the count; 25 loaded quotes give the
        // screen_results text, then "25", then the _stocks text.
        String info = "";
        CriteriaResponse criteria = ScreenDetailFragment.screenCriteria;
        if (criteria != null) {
            info += getString(R.string.primary_sort) + criteria.getPrimarySortField() + " " + criteria.getPrimarySortDirection() + "\n";
            info += getString(R.string.secondary_sort) + criteria.getSecondarySortField() + " " + criteria.getSecondarySortDirection() + "\n";
            info += getString(R.string.screen_results) + String.valueOf(streamingStockQuoteDataManager.getStockQuotes().size()) + getString(R.string._stocks);
        }
        return info;
    }
}
