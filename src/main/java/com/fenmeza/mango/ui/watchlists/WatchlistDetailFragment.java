/*
 * Displays the stocks of a single watchlist with live quotes, a sort header, swipe-to-delete rows
 * and a multi-select mode that sends the selected stocks to a portfolio or another watchlist.
 * onCreate reads the watchlist from the navigation arguments, and onCreateView then builds the
 * services, the sort view, the RecyclerView and the selection tracker from that watchlist. Each
 * onResume calls refreshStocks, which loads quotes into StreamingStockQuoteDataManager and copies
 * them into the adapter. Later streaming updates arrive through StockQuoteUpdater and go to
 * updateStockQuoteData, which switches between the empty and the populated layouts. Results from
 * other screens come back through activity-scoped view models or onActivityResult request codes 2
 * and 4, and a non-null actionMode marks selection mode.
 */
package com.fenmeza.mango.ui.watchlists;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.ContentViewType;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.data.impl.WatchlistDataService;
import com.fenmeza.mango.data.managers.StockQuoteDataManager;
import com.fenmeza.mango.models.ChooseSortActionDataModel;
import com.fenmeza.mango.models.ChooseSortType;
import com.fenmeza.mango.models.CreateOrSelectPortfolioActionDataModel;
import com.fenmeza.mango.models.FindStockActionDataModel;
import com.fenmeza.mango.models.ProductTier;
import com.fenmeza.mango.models.SortCategory;
import com.fenmeza.mango.models.SortType;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.Watchlist;
import com.fenmeza.mango.ui.findstock.FindStockFragment;
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator;
import com.fenmeza.mango.ui.stockdetail.AddStocksToWatchlistActivity;
import com.fenmeza.mango.ui.upsell.UpsellManager;
import com.fenmeza.mango.ui.widgets.ReadyFAB;
import com.fenmeza.mango.ui.widgets.StockInformationRow;
import com.fenmeza.mango.ui.widgets.TwoPanelCollapsibleHeader;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.ui.widgets.recyclerwithdelete.StreamingStockQuoteDataManager;
import com.fenmeza.mango.ui.widgets.recyclerwithdelete.VisibleRangeChangedScrollListener;
import com.fenmeza.mango.ui.widgets.selection.LongItemDetailsLookup;
import com.fenmeza.mango.ui.widgets.selection.LongItemKeyProvider;
import com.fenmeza.mango.ui.widgets.sortview.SortSelectionView;
import com.fenmeza.mango.ui.widgets.swipereveal.SortSwipeRevealAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.SessionDataManager;
import com.fenmeza.mango.utils.ToastUtils;
import com.fenmeza.mango.utils.UserPreferences;
import com.fenmeza.mango.utils.managers.PermissionManager;
import com.fenmeza.mango.utils.managers.PermissionType;
import com.fenmeza.mango.viewmodels.SelectPortfolioViewModel;
import com.fenmeza.mango.viewmodels.SelectSortViewModel;
import com.fenmeza.mango.viewmodels.SelectSymbolViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class WatchlistDetailFragment extends Fragment {

    private static final String TAG = WatchlistDetailFragment.class.getSimpleName();

    private RecyclerView recyclerViewWatchlist;
    /**
     * Adapter that renders the quote rows and handles swipe reveal; it is rebuilt in
     * setupRecyclerView each time the view is created and starts with an empty list until
     * refreshStocks fills it.
     */
    private SortSwipeRevealAdapter<StockQuote, StockInformationRow> adapterSwipe;

    /**
     * Holds the current quote list that every index-based lookup uses (row clicks, deletes,
     * selection keys and streaming updates), so adapter positions must line up with indexes in
     * this list.
     */
    private StreamingStockQuoteDataManager streamingStockQuoteDataManager;

    private VisibleRangeChangedScrollListener visibleRangeChangedScrollListener;
    private WatchlistDataService watchlistDataService;

    private TextView tvNoResults;

    private MenuItem selectStocksMenuItem;

    @SuppressWarnings("deprecation")
    private VVProgressDialog progressDialog;

    /**
     * Scroll positions saved from the previous RecyclerView so that a rebuilt view can return to
     * the same rows; -1 means there is nothing to restore. Sort changes, load errors and
     * list-changing results reset both to -1.
     */
    private int firstPartiallyVisibleItemPos;
    private int lastFullyVisibleItemPos;
    private Group groupAddStock;

    private ReadyFAB readyFAB;

    private TwoPanelCollapsibleHeader twoPanelCollapsibleHeader;
    /**
     * Kept across view recreation on purpose: onCreateView reads the previous instance's sort
     * before replacing it, so coming back to this fragment keeps the user's chosen sort.
     */
    SortSelectionView sortView;
    private Watchlist selectedWatchlist;
    private String watchlistId;
    private String watchlistName;

    /**
     * Null until setupRecyclerView builds it; its Long keys are treated as indexes into the
     * streaming manager's quote list.
     */
    private SelectionTracker<Long> selectionTracker = null;
    /**
     * Non-null exactly while the multi-select contextual bar is showing; isInSelectionMode relies
     * on this.
     */
    private ActionMode actionMode = null;
    /**
     * One identity object given to both data services, created once per fragment instance, so each
     * view recreation's services receive the same tag.
     */
    private final Object viewTag = new Object();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new progress dialog is created per view; refreshStocks, deletes and symbol adds all
        // show it and their callbacks dismiss it.
        progressDialog = AppUtils.createProgressDialog(getContext());
        View v = inflater.inflate(R.layout.fragment_watchlist_detail, container, false);

        // Depends on selectedWatchlist having been set in onCreate; read-only watchlists never
        // wire up the add-stock button.
        if (selectedWatchlist.isEditable()) {
            readyFAB = v.findViewById(R.id.fabAddStock);
            readyFAB.setAddIcon();
            readyFAB.setOnClickListener( fab -> {
                launchAddStockToWatchlist();
            });
            readyFAB.showFAB();
        }

        // Accounts with delayed data get a subtitle on the activity toolbar warning that prices
        // are not live.
        if (AppUtils.isUserHavingDataDelay()) {
            Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar())
                    .setSubtitle(getString(R.string.toolbar_data_delayed_message));
        }

        watchlistDataService = new WatchlistDataService(viewTag);
        // Streaming updates for this screen are routed to updateStockQuoteData through
        // StockQuoteUpdater, which drops them once the fragment has no context.
        streamingStockQuoteDataManager = new StreamingStockQuoteDataManager(
                viewTag,
                new StockQuoteUpdater(),
                StreamingStockQuoteDataManager.StreamingQuoteType.STANDARD_WITH_SORT_FIELD);

        twoPanelCollapsibleHeader = v.findViewById(R.id.twoPanelView);

        // Users without proprietary-data permission see the proprietary sorts as pay-walled and
        // cannot get them as the default.
        boolean hasPropData = PermissionManager.hasPermission(PermissionType.PROPRIETARY_DATA);
        boolean payWalled = !hasPropData;
        boolean defaultSortAsc = true;
        SortType defaultSort = SortType.ALPHA;

        // Picks the starting sort. A surviving sortView keeps whatever the user last chose.
        // Otherwise, permitted users get the watchlist's own default display sort, or VST
        // descending if there is none, while pay-walled users keep ALPHA ascending. For example, a
        // permitted user opening a watchlist that has no default display sort starts on VST with
        // ascending false.
        if (sortView != null) {
            defaultSort = sortView.getSortType();
            defaultSortAsc = sortView.isAscendingCurrently();
        } else if (!payWalled) {
            if (selectedWatchlist != null && selectedWatchlist.getDefaultDisplaySort() != null) {
                defaultSort = selectedWatchlist.getDefaultDisplaySort();
                defaultSortAsc = selectedWatchlist.isDefaultDisplaySortAscending();
            } else {
                defaultSort = SortType.VST;
                defaultSortAsc = false;
            }
        }

        // The old sortView has to be read above before this line replaces it; reversing the order
        // would lose the user's previous sort.
        sortView = new SortSelectionView(getContext());
        twoPanelCollapsibleHeader.addHeaderView(sortView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Scroll positions are taken from the RecyclerView of the previous view before a new one
        // replaces it. For example, if rows 10 to 18 were fully visible, first becomes 10 and last
        // becomes 18, and scrollToPosition restores them after the next load. On first creation
        // there is no RecyclerView, so both stay -1.
        firstPartiallyVisibleItemPos = -1;
        lastFullyVisibleItemPos = -1;
        if (recyclerViewWatchlist != null && recyclerViewWatchlist.getLayoutManager() != null) {
            firstPartiallyVisibleItemPos = ((LinearLayoutManager) recyclerViewWatchlist.getLayoutManager()).findFirstVisibleItemPosition();
            lastFullyVisibleItemPos = ((LinearLayoutManager) recyclerViewWatchlist.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        }
        recyclerViewWatchlist = new RecyclerView(getContext());
        // setupRecyclerView uses recyclerViewWatchlist, sortView, twoPanelCollapsibleHeader and
        // streamingStockQuoteDataManager, so all of them must be assigned before this call.
        setupRecyclerView();

        if(savedInstanceState != null) {
            // Only valid after setupRecyclerView has created selectionTracker; it restores the
            // Long keys that onSaveInstanceState stored.
            selectionTracker.onRestoreInstanceState(savedInstanceState);
        }

        groupAddStock = v.findViewById(R.id.groupAddStock);
        tvNoResults = v.findViewById(R.id.tvNoResults);

        // Entries for the sort chooser screen: SortCategory items act as group headings and
        // SortType items are choices. Proprietary choices carry the payWalled flag, while ALPHA
        // and GL are always open.
        List<ChooseSortType> chooseSortTypes = new ArrayList<>();

        chooseSortTypes.add(new ChooseSortType(SortCategory.VV, false));
        chooseSortTypes.add(new ChooseSortType(SortType.RS, payWalled));
        chooseSortTypes.add(new ChooseSortType(SortType.RT, payWalled));
        chooseSortTypes.add(new ChooseSortType(SortType.RV, payWalled));
        chooseSortTypes.add(new ChooseSortType(SortType.VST, payWalled));
        chooseSortTypes.add(new ChooseSortType(SortType.DY, payWalled));
        chooseSortTypes.add(new ChooseSortType(SortType.DS, payWalled));
        chooseSortTypes.add(new ChooseSortType(SortType.DG, payWalled));
        chooseSortTypes.add(new ChooseSortType(SortType.YSG, payWalled));
        chooseSortTypes.add(new ChooseSortType(SortType.CI, payWalled));

        chooseSortTypes.add(new ChooseSortType(SortCategory.SYMBOL, false));
        chooseSortTypes.add(new ChooseSortType(SortType.ALPHA, false));

        chooseSortTypes.add(new ChooseSortType(SortType.GL, false));


        // Keeps only the SortType entries, paired with each entry's isAscending value, and skips
        // the category headings. The list above has 13 entries, 2 of them categories, so this
        // produces 11 pairs.
        List<Pair<SortType, Boolean>> defaultSorts = new ArrayList<>();
        for (int x = 0; x < chooseSortTypes.size(); x++) {
            if (chooseSortTypes.get(x).getSortItem() instanceof SortType) {
                //noinspection UnnecessaryBoxing
                defaultSorts.add(new Pair<>((SortType) chooseSortTypes.get(x).getSortItem(), Boolean.valueOf(chooseSortTypes.get(x).isAscending())));
            }
        }

        sortView.setAvailableSortTypes(defaultSorts);
        // The available sort types are set first so that the chosen default is applied against a
        // populated list.
        sortView.setSort(defaultSort, defaultSortAsc);
        // On a sort change, in-flight streaming requests are cancelled and the saved positions are
        // cleared so the re-sorted list opens at the top instead of at stale indexes. The list is
        // then fetched again and the sort is logged.
        sortView.setSortChangedListener(() -> {
            streamingStockQuoteDataManager.cancelAllRequests();
            firstPartiallyVisibleItemPos = -1;
            lastFullyVisibleItemPos = -1;
            refreshStocks();
            // The analytics payload has one entry: the sort label as key and "true" or "false" for
            // ascending as value.
            HashMap<String, String> eventProperties = new HashMap<String, String>() {{
                put(sortView.getSortType().getLabel(), String.valueOf(sortView.isAscendingCurrently()));
            }};
            AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.SortUsed, eventProperties);
        });

        // The chooser is opened through navigation; the sort picked there comes back through
        // SelectSortViewModel, which is observed in onViewCreated.
        sortView.sortTypeButton.setOnClickListener(buttonView -> {
            ChooseSortActionDataModel launchFragment = new ChooseSortActionDataModel(chooseSortTypes);
            NavHostFragment.findNavController(this).navigate(MainNavigationDirections.actionNavChooseSort(launchFragment));
        });
        AnalyticsManager.getInstance().logContentView(getContext(), ContentViewType.WatchListDetail, watchlistName);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The activity-scoped view models serve as result channels from other destinations. Each
        // observer sets the value back to null after acting on it, so a redelivery to a new view
        // lifecycle does not apply the same result a second time.
        SelectSortViewModel selectSort = new ViewModelProvider(requireActivity()).get(SelectSortViewModel.class);
        selectSort.getSelectedSort().observe(getViewLifecycleOwner(), sort -> {
            if (sort != null) {
                // The chosen sort is applied in its own default direction, not in the direction
                // currently shown.
                sortView.setSort(sort, sort.isAscendingByDefault());
                selectSort.setSelectedSort(null);
            }
        });

        SelectSymbolViewModel selectSymbol = new ViewModelProvider(requireActivity()).get(SelectSymbolViewModel.class);
        selectSymbol.getSelectedSymbol().observe(getViewLifecycleOwner(), symbolInfo -> {
            if (symbolInfo != null) {
                // A symbol picked on the find-stock screen is added to this watchlist. On success
                // it is stored as a recent symbol and the list is fetched again. The getContext
                // checks skip UI work when the fragment has detached before the callback arrives.
                progressDialog.show();
                watchlistDataService.addSymbolToWatchlist(selectedWatchlist.getId(),
                        symbolInfo.getSymbol(),
                        result -> {
                            AppPreferences.getInstance().addRecentSymbol(symbolInfo);
                            progressDialog.dismiss();
                            if (getContext() != null) {
                                ToastUtils.makeAndShowToast(null,getContext(),getString(R.string.symbol_add_success));
                                streamingStockQuoteDataManager.cancelAllRequests();
                                refreshStocks();
                            }
                        }, errorResult -> {
                            progressDialog.dismiss();
                            if (getContext() != null) {
                                // HTTP 402 from the service is treated as hitting a plan limit and
                                // opens the watchlist-limit upsell; any other error shows a plain
                                // dialog with the server's message.
                                if (errorResult.getErrorCode() == 402) {
                                    UpsellManager.showUpsellOffersFromError(
                                            NavHostFragment.findNavController(this),
                                            PermissionType.CUSTOM_WATCHLIST_LIMITS,
                                            getContext(),
                                            getString(R.string.add_failed),
                                            errorResult.getErrorMessage(),
                                            getString(R.string.upgrade));
                                } else {
                                    VVDialog.Companion.displayOk(getContext(),
                                            getString(R.string.error),
                                            errorResult.getErrorMessage());
                                }
                            }
                        });

                // The value is cleared as soon as the request starts, not when it finishes, so the
                // observer cannot fire the same add twice.
                selectSymbol.setSelectedSymbol(null);
            }
        });

        SelectPortfolioViewModel selectPortfolioViewModel = new ViewModelProvider(requireActivity()).get(SelectPortfolioViewModel.class);
        selectPortfolioViewModel.getSelectedPortfolio().observe(getViewLifecycleOwner(), portfolio -> {
            // A portfolio chosen in the add-to-portfolio flow leads straight to that portfolio's
            // screen.
            if (getContext() != null && portfolio != null) {
                AutoNavigationCoordinator.getInstance().navigateToPortfolio(
                        getContext(),
                        NavHostFragment.findNavController(this),
                        portfolio.getPortfolioId(),
                        true);
                selectPortfolioViewModel.setSelectedPortfolio(null);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
        Bundle args = getArguments();

        if(args != null) {
            // With no arguments, selectedWatchlist, watchlistName and watchlistId stay null. Every
            // later use assumes this screen was opened with a watchlist.
            WatchlistDetailFragmentArgs fragmentArgs = WatchlistDetailFragmentArgs.fromBundle(args);
            selectedWatchlist = fragmentArgs.getWatchlist();
            watchlistName = selectedWatchlist.getName();
            watchlistId = selectedWatchlist.getId();
            SessionDataManager.getInstance().setSelectedWatchlist(selectedWatchlist);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Quotes are fetched again on every resume, including after returning from the screens
        // this fragment launches.
        refreshStocks();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both services and closes the dialog and the contextual bar, so no callbacks or
        // selection UI remain while paused.
        streamingStockQuoteDataManager.cancelAllRequests();
        watchlistDataService.cancelAllRequests();
        progressDialog.dismiss();
        endSelectionMode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the result of AddStocksToWatchlistActivity. If that result carries a
        // watchlist, the app navigates to it. If there is no data, the list is fetched again. Data
        // without that extra does nothing more here.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            streamingStockQuoteDataManager.cancelAllRequests();
            firstPartiallyVisibleItemPos = -1;
            lastFullyVisibleItemPos = -1;

            if (data != null) {
                if (data.hasExtra("WATCHLIST_OBJECT")) {
                    Watchlist watchlist;
                    watchlist = (Watchlist) data.getSerializableExtra("WATCHLIST_OBJECT");
                    if (watchlist != null) {
                        AutoNavigationCoordinator.getInstance().navigateToWatchlist(getContext(),
                                NavHostFragment.findNavController(this), watchlist.getId());
                    }
                }
            } else {
                refreshStocks();
            }
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("WATCHLIST_NAME")) {
                watchlistName = data.getStringExtra("WATCHLIST_NAME");
            }
            if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setTitle(watchlistName);
            }
        } else  {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater inflater) {
        inflater.inflate(R.menu.watchlist_details, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull final Menu menu) {
        // The select-mode item is cached so that setEmptyState and setVisibleState can disable or
        // enable it as the list empties or fills.
        selectStocksMenuItem = menu.findItem(R.id.action_select_mode);
        // Add and edit are made visible only for editable watchlists.
        if (selectedWatchlist.isEditable()) {
            menu.findItem(R.id.action_add_stock).setVisible(true);
            menu.findItem(R.id.action_edit).setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_stock:
                launchAddStockToWatchlist();
                break;
            case R.id.action_edit:
                launchEditWatchlist();
                break;
            case R.id.action_select_mode:
                startSelectionMode();
                break;
            default:
                break;
        }

        // Every item, handled or not, goes through to the superclass, and its return value is
        // used.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The null check covers a save that happens before onCreateView has built the tracker.
        if (selectionTracker != null) {
            selectionTracker.onSaveInstanceState(outState);
        }
    }

    /**
     * Selection mode already set the sort view to GONE, so it is left alone then. Editable
     * watchlists show the add-stock prompt and read-only ones show the no-results text.
     */
    private void setEmptyState() {
        if (!isInSelectionMode()) {
            sortView.setVisibility(View.INVISIBLE);
        }

        if (selectStocksMenuItem != null) {
            selectStocksMenuItem.setEnabled(false);
        }

        recyclerViewWatchlist.setVisibility(View.INVISIBLE);
        if(selectedWatchlist.isEditable()) {
            groupAddStock.setVisibility(View.VISIBLE);
            tvNoResults.setVisibility(View.GONE);
        } else {
            tvNoResults.setVisibility(View.VISIBLE);
            groupAddStock.setVisibility(View.GONE);
        }
    }

    /**
     * The populated layout, and the reverse of setEmptyState: the list is shown, both empty-state
     * views are hidden, and selection becomes available again.
     */
    private void setVisibleState() {
        if (!isInSelectionMode()) {
            sortView.setVisibility(View.VISIBLE);
        }

        if (selectStocksMenuItem != null) {
            selectStocksMenuItem.setEnabled(true);
        }

        recyclerViewWatchlist.setVisibility(View.VISIBLE);
        groupAddStock.setVisibility(View.GONE);
        tvNoResults.setVisibility(View.GONE);
    }

    /**
     * Asks the streaming manager for quotes in the current sort. On success the adapter receives
     * the full list, with the sort type so rows can show the sort field, and the saved scroll is
     * restored. On failure the saved positions are dropped and an error dialog is shown.
     */
    private void refreshStocks() {
        progressDialog.show();
        streamingStockQuoteDataManager.getQuotes(watchlistId, sortView.getSortType(), sortView.isAscendingCurrently(), null,
                sortView.isAscendingCurrently(), false, result -> {
                    progressDialog.dismiss();
                    if (adapterSwipe != null) {
                        adapterSwipe.setItems(streamingStockQuoteDataManager.getStockQuotes(), -1, sortView.getSortType());
                        scrollToPosition();
                    } else {
                        Log.d(TAG, "adapterSwipe was null!");
                    }
                }, errorResult -> {
                    progressDialog.dismiss();
                    firstPartiallyVisibleItemPos = -1;
                    lastFullyVisibleItemPos = -1;

                    VVDialog.Companion.displayOk(getContext(),
                            getResources().getString(R.string.watchlists_title),
                            errorResult.getErrorMessage());
                }
        );
    }

    /**
     * Scrolls first to the saved first row, then posts a second scroll to the saved last row for
     * the next loop. For example, with first 10, last 18 and 25 quotes, both rows end up on
     * screen. If first is -1 or beyond the list, such as 10 when only 8 quotes remain, the list
     * goes to the top instead.
     */
    private void scrollToPosition() {
        if (recyclerViewWatchlist.getLayoutManager() != null) {
            if (firstPartiallyVisibleItemPos >= 0 && firstPartiallyVisibleItemPos < streamingStockQuoteDataManager.getStockQuotes().size()) {
                recyclerViewWatchlist.getLayoutManager().scrollToPosition(firstPartiallyVisibleItemPos);
                if (lastFullyVisibleItemPos >= 0 && lastFullyVisibleItemPos < streamingStockQuoteDataManager.getStockQuotes().size()) {
                    new Handler().post(() -> recyclerViewWatchlist.getLayoutManager().scrollToPosition(lastFullyVisibleItemPos));
                }
            } else {
                resetScrollPosition();
            }
        }
    }

    /**
     * Clears the saved positions and scrolls to row 0, but only when there is something to scroll
     * through.
     */
    private void resetScrollPosition() {
        firstPartiallyVisibleItemPos = -1;
        lastFullyVisibleItemPos = -1;
        if (recyclerViewWatchlist.getLayoutManager() != null && !streamingStockQuoteDataManager.getStockQuotes().isEmpty()) {
            recyclerViewWatchlist.getLayoutManager().scrollToPosition(0);
        }
    }

    /**
     * While a row's swipe is open, the adapter is left untouched so the revealed row is not
     * disturbed. An index of -1 means the whole list changed. An index within the adapter's count
     * updates only that row, and a larger index means the adapter is behind, so all items are
     * reloaded. The empty or visible state and the session copy are updated in every case.
     */
    private void updateStockQuoteData(int updateIndex) {
        Log.d(TAG, "UpdateIndex: "+updateIndex);
        if(!adapterSwipe.isSwipeOpen()) {
            if (updateIndex == -1) {
                adapterSwipe.setItems(streamingStockQuoteDataManager.getStockQuotes(), -1);
                // After a full reload, the visible-range listener is reset and asked to recompute
                // its range.
                visibleRangeChangedScrollListener.reset();
                visibleRangeChangedScrollListener.updateVisibleRange();
            } else if (adapterSwipe.getItemCount() > updateIndex) {
                adapterSwipe.updateItem(updateIndex, streamingStockQuoteDataManager.getStockQuoteByIndex(updateIndex));
            } else {
                adapterSwipe.setItems(streamingStockQuoteDataManager.getStockQuotes(), -1);
                visibleRangeChangedScrollListener.reset();
                visibleRangeChangedScrollListener.updateVisibleRange();
            }
        }

        if (!streamingStockQuoteDataManager.getStockQuotes().isEmpty()) {
            setVisibleState();
        } else {
            setEmptyState();
        }
        SessionDataManager.getInstance().setSymbolListWithQuotes(streamingStockQuoteDataManager.getStockQuotes());
    }

    private void setupRecyclerView() {
        SwipeRevealAdapter.RecyclerViewClickListener listener=(position, actionType) -> {
            // position indexes the streaming manager's list, and a missing quote ignores the
            // click.
            StockQuote clickedStock = streamingStockQuoteDataManager.getStockQuoteByIndex(position);
            if (clickedStock != null) {
                if (actionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.WatchlistStockDelete) {
                    progressDialog.show();
                    // On a successful delete, the quote is removed at the same index, the recycled
                    // row views are discarded and the adapter is told the whole set changed.
                    // updateStockQuoteData(-1) then reloads the items and switches to the empty
                    // state if that was the last stock.
                    watchlistDataService.deleteSymbolFromWatchlist(watchlistId, clickedStock.getSymbol(), result -> {
                        Toast.makeText(getContext(), getContext().getString(R.string.symbol_delete_success), Toast.LENGTH_SHORT).show();
                        streamingStockQuoteDataManager.removeStockQuoteByIndex(position);

                        recyclerViewWatchlist.getRecycledViewPool().clear();
                        adapterSwipe.notifyDataSetChanged();

                        updateStockQuoteData(-1);
                        progressDialog.dismiss();
                    }, errorResult -> {
                        VVDialog.Companion.displayOk(getContext(),
                                getContext().getResources().getString(R.string.watchlists_title),
                                errorResult.getErrorMessage());
                        // On failure, revealHiddenView is called at the same position on the
                        // adapter, and the delete error is shown in a dialog.
                        adapterSwipe.revealHiddenView(position);
                        progressDialog.dismiss();
                    });
                } else if (actionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.WatchlistStockSelected) {

                    SymbolInfo info = new SymbolInfo(clickedStock.getSymbol(), clickedStock.getCompanyName(), clickedStock.getStockId(), clickedStock.getExchangeCode());
                    NavDirections navDirections = MainNavigationDirections.actionNavStockDetail(
                            info,
                            null,
                            false);
                    NavHostFragment.findNavController(this).navigate(navDirections);
                }
            }
        };

        // The adapter gets the free-tier flag when it is built, so a change of tier takes effect
        // only when the view is rebuilt.
        boolean freeTier = UserPreferences.getInstance().getCurrentProductAccessClaim().getProductTier() == ProductTier.Free;

        recyclerViewWatchlist.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) recyclerViewWatchlist.getItemAnimator()).setSupportsChangeAnimations(false);
        adapterSwipe = new SortSwipeRevealAdapter<>(getContext(),
                R.layout.row_stock_information,
                StockInformationRow.class, new ArrayList<>(),
                !selectedWatchlist.isEditable(),true,
                sortView.getSortType(), freeTier, listener);

        recyclerViewWatchlist.setAdapter(adapterSwipe);
        recyclerViewWatchlist.setHasFixedSize(true);
        // The list goes into the body panel of the collapsible header, beneath the sort view added
        // in onCreateView.
        twoPanelCollapsibleHeader.addBodyView(recyclerViewWatchlist, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // This listener reads positions from the layout manager and is given the streaming
        // manager; updateStockQuoteData resets it after full reloads.
        visibleRangeChangedScrollListener = new VisibleRangeChangedScrollListener((LinearLayoutManager) recyclerViewWatchlist.getLayoutManager(), streamingStockQuoteDataManager);
        recyclerViewWatchlist.addOnScrollListener(visibleRangeChangedScrollListener);

        // Keys are Longs, which getSymbolInfos later converts to list indexes, and the selection
        // is kept under this id for save and restore.
        selectionTracker = new SelectionTracker.Builder<>(
                "watchlist-detail-fragment-selection",
                recyclerViewWatchlist,
                new LongItemKeyProvider(),
                new LongItemDetailsLookup(recyclerViewWatchlist),
                StorageStrategy.createLongStorage()).build();

        // The first selected item, for example from a long press, opens the contextual bar; later
        // changes only update the count in its title.
        selectionTracker.addObserver(new SelectionTracker.SelectionObserver() {
            @Override
            public void onSelectionChanged() {
                super.onSelectionChanged();

                if (selectionTracker.hasSelection() && !isInSelectionMode()) {
                    startSelectionMode();
                } else if (isInSelectionMode()) {
                    updateSelectedItemsCount();
                }
            }
        });
        adapterSwipe.setSelectionTracker(selectionTracker);
    }

    private boolean isInSelectionMode() {
        return actionMode != null;
    }

    /**
     * The sort view is hidden while selecting. The action mode is started on the activity with
     * ActionModeController, and the adapter switches to selection mode. Nothing happens if the
     * fragment is detached.
     */
    private void startSelectionMode() {
        if (getActivity() != null) {
            sortView.setVisibility(View.GONE);
            actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(new ActionModeController());
            adapterSwipe.setInSelectionMode(true);
            updateSelectedItemsCount();
        }
    }

    private void endSelectionMode() {
        if (isInSelectionMode()) {
            sortView.setVisibility(View.VISIBLE);
            // actionMode is set to null before finish(), because finish() calls
            // onDestroyActionMode, which calls this method again; with the field already null,
            // that nested call does nothing.
            ActionMode mode = actionMode;
            actionMode = null;
            mode.finish();
            if (selectionTracker != null) {
                selectionTracker.clearSelection();
            }
            adapterSwipe.setInSelectionMode(false);
        }
    }

    private void updateSelectedItemsCount() {
        if (isInSelectionMode()) {
            if (selectionTracker != null) {
                // The title is the number of selected rows, for example "3".
                actionMode.setTitle(String.valueOf(selectionTracker.getSelection().size()));
            }
        }
    }

    /**
     * Opens the edit screen with the current name; its result returns with request code 4.
     */
    private void launchEditWatchlist() {
        Intent intent = new Intent(getContext(), CreateWatchlistActivity.class);
        intent.putExtra("WATCHLIST_NAME", watchlistName);

        startActivityForResult(intent, 4);
    }

    /**
     * Used when the user lacks portfolio permission: the locked tap is logged and the portfolio
     * upsell is shown.
     */
    private void onPortfolioLockedClicked() {
        if (getContext() != null) {
            AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.MultiSelectAddToPortfolioLocked, null);
            UpsellManager.showUpsellOffers(NavHostFragment.findNavController(this), PermissionType.PORTFOLIOS);
        }
    }

    private void launchAddStockToWatchlist() {
        // The symbol picked on the find-stock screen comes back through SelectSymbolViewModel,
        // which is observed in onViewCreated.
        FindStockActionDataModel launchFragment = new FindStockActionDataModel(FindStockFragment.ViewType.ADD_TO_WATCHLIST);
        NavHostFragment.findNavController(this).navigate(MainNavigationDirections.actionNavFindStock(getString(R.string.add_stock), launchFragment));
    }

    /**
     * An empty selection does nothing. Otherwise the selected symbols go to
     * AddStocksToWatchlistActivity with request code 2 and selection mode ends, which also clears
     * the selection.
     */
    private void launchAddStocksToWatchlist() {
        ArrayList<SymbolInfo> stocksToAdd = getSymbolInfos();
        if (stocksToAdd.isEmpty()) {
            return;
        }

        Intent intent = new Intent(getContext(), AddStocksToWatchlistActivity.class);
        intent.putExtra("SYMBOL_INFOS", stocksToAdd);

        if (getContext() != null) {
            AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.MultiSelectAddingToWatchlist, null);
        }

        startActivityForResult(intent, 2);
        endSelectionMode();
    }

    /**
     * An empty selection does nothing. The chosen portfolio comes back through
     * SelectPortfolioViewModel, which navigates to it, and selection mode ends after navigating.
     */
    private void launchAddStocksToPortfolio() {
        ArrayList<SymbolInfo> stocksToAdd = getSymbolInfos();
        if (stocksToAdd.isEmpty()) {
            return;
        }

        if (getContext() != null) {
            AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.MultiSelectAddingToPortfolio, null);
        }
        CreateOrSelectPortfolioActionDataModel launchFragment = new CreateOrSelectPortfolioActionDataModel(stocksToAdd);
        NavHostFragment.findNavController(this).navigate(MainNavigationDirections.actionNavCreateOrSelectPortfolio(launchFragment));
        endSelectionMode();
    }

    /**
     * Converts each selected key to an index into the quote list and builds a SymbolInfo from that
     * quote, skipping null entries; the result follows the selection's iteration order.
     */
    private ArrayList<SymbolInfo> getSymbolInfos() {
        ArrayList<SymbolInfo> stocksToAdd = new ArrayList<>();
        if (selectionTracker != null) {
            for (Long selectedItemId : selectionTracker.getSelection()) {
                if (streamingStockQuoteDataManager.getStockQuotes().get(selectedItemId.intValue()) != null) {
                    StockQuote sq = streamingStockQuoteDataManager.getStockQuotes().get(selectedItemId.intValue());
                    stocksToAdd.add(new SymbolInfo(sq.getSymbol(), sq.getCompanyName(), sq.getStockId(), sq.getExchange()));
                }
            }
        }

        return stocksToAdd;
    }

    /*
     *  ActionModeController is used to manage behavior of menu items in selection mode.
     */
    public class ActionModeController implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.watchlist_details_multi_select, menu);

            {
                // These menu items use custom action views, and click listeners set directly on
                // those views call onActionItemClicked with the matching item.
                MenuItem portfolioMenuItem = menu.findItem(R.id.action_add_to_portfolio);
                FrameLayout portfolioMenuItemView = (FrameLayout) portfolioMenuItem.getActionView();
                TextView tvMenuItemPortfolio = portfolioMenuItemView.findViewById(R.id.menu_item_title_and_icon);
                tvMenuItemPortfolio.setText(R.string.add_to_nl_portfolio);

                // The add-to-portfolio item always appears; without portfolio permission it shows
                // a locked icon and opens the upsell instead.
                if (PermissionManager.hasPermission(PermissionType.PORTFOLIOS)) {
                    tvMenuItemPortfolio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_add_to_portfolio, 0);
                    portfolioMenuItemView.setOnClickListener(view -> onActionItemClicked(mode, portfolioMenuItem));
                } else {
                    tvMenuItemPortfolio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_add_to_portfolio_locked, 0);
                    portfolioMenuItemView.setOnClickListener(view -> onPortfolioLockedClicked());
                }
            }

            {
                MenuItem watchlistMenuItem = menu.findItem(R.id.action_add_to_watchlist);
                FrameLayout watchlistMenuItemView = (FrameLayout) watchlistMenuItem.getActionView();
                TextView tvMenuItemWatchlist = watchlistMenuItemView.findViewById(R.id.menu_item_title_and_icon);
                tvMenuItemWatchlist.setText(R.string.add_to_nl_watchlist);
                tvMenuItemWatchlist.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_add_to_watchlist, 0);

                watchlistMenuItemView.setOnClickListener(view -> onActionItemClicked(mode, watchlistMenuItem));
            }

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
            switch (item.getItemId()) {
                // Both actions return true after starting their flows; any other item is reported
                // as not handled.
                case R.id.action_add_to_portfolio:
                    launchAddStocksToPortfolio();
                    return true;
                case R.id.action_add_to_watchlist:
                    launchAddStocksToWatchlist();
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(final ActionMode mode) {
            // When the user closes the bar, this clears the selection and restores the sort view.
            // When endSelectionMode itself finished the mode, actionMode is already null and this
            // call does nothing.
            endSelectionMode();
        }
    }

    /**
     * Both the quote and the sparkline callbacks go through the same refresh path, and both are
     * dropped once the fragment has lost its context.
     */
    private class StockQuoteUpdater implements StockQuoteDataManager.IStockQuoteUpdater {
        @Override
        public void updateStockQuotes(int position) {
            if(getContext() != null) {
                updateStockQuoteData(position);
            }
        }

        @Override
        public void updateSparkLines(int position) {
            if(getContext() != null) {
                updateStockQuoteData(position);
            }
        }
    }

    /**
     * Lets code outside the fragment ask whether the shown watchlist can be edited;
     * selectedWatchlist must already be set.
     */
    public boolean getIsEditable() {
        return selectedWatchlist.isEditable();
    }
}
