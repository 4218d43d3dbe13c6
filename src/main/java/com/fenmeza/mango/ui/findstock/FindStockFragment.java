package com.fenmeza.mango.ui.findstock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.ContentViewType;
import com.fenmeza.mango.data.impl.PopularStocksDataService;
import com.fenmeza.mango.data.impl.StockAnalysisDataService;
import com.fenmeza.mango.data.impl.StockQuoteDataService;
import com.fenmeza.mango.data.impl.SymbolSearchDataService;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.data.managers.TradingManager;
import com.fenmeza.mango.models.FindStockActionDataModel;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.trading.TradingAccount;
import com.fenmeza.mango.models.trading.TradingBrokerageSecurity;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator;
import com.fenmeza.mango.ui.robotrader.RoboTraderActivity;
import com.fenmeza.mango.ui.widgets.EditTextWithClear;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.SessionDataManager;
import com.fenmeza.mango.utils.VVLog;
import com.fenmeza.mango.utils.managers.PermissionManager;
import com.fenmeza.mango.utils.managers.PermissionType;
import com.fenmeza.mango.viewmodels.SelectSymbolViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief
 * The Find Stock View is used for several functions:
 *  Finding a Stock
 *  Finding a Graph
 *  Adding a Stock to the Watchlist
 *  Adding a Stock to the Portfolio
 *  Finding a Stock for a Report
 *  Finding a Stock for TradeNow
 *
 * The main difference between them is the title used in the recents/popular sections and what happens
 * when a stock is selected.
 */
public class FindStockFragment extends Fragment {
    public static final String FIND_STOCK_VIEW_TYPE = "FIND_STOCK_VIEW_TYPE";

    public enum ViewType {
        STOCK_ANALYSIS,
        ADD_TO_WATCHLIST,
        ADD_TO_PORTFOLIO,
        FIND_STOCK,
        GRAPH,
        TRADENOW
    }

    private ViewType viewType;
    private final Object viewTag = new Object();  // Request building tag field

    // References to all the UI stuff
    private EditTextWithClear searchField;
    private LinearLayout llSearchResults;
    private LinearLayout llRecentStocks;
    private LinearLayout llPopularStocks;

    // Data service providers
    private SymbolSearchDataService symbolSearchDataService;
    private PopularStocksDataService popularStocksDataService;
    private StockAnalysisDataService stockAnalysisDataService;
    private StockQuoteDataService stockQuoteDataService;
    private TradingManager tradingManager;

    // References to all the other views
    private VVProgressDialog progressDialog;

    // Symbol lists
    private List<SymbolInfo> searchResults; // Symbol search results
    private List<SymbolInfo> recentStocks;  // Most recently used stocks
    private List<SymbolInfo> popularStocks; // Popular stocks [Server-side lookup]

    private String initStockId;
    private String initStockSymbol;

    private SelectSymbolViewModel selectSymbolViewModel;

    /**
     * @brief ::onCreate
     * Setup the view to can show an options menu.
     * Grab the incomming ViewType to know what action the User is looking to do.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        Bundle bundle = getArguments();

        if (bundle != null) {
            // Under MainActivity the arguments come through the navigation-generated args class.
            // Other hosts must put a FindStockActionDataModel in the bundle under
            // "findStockActionDataModel". If neither supplies a view type, viewType stays null and
            // onCreateView throws.
            if (getActivity() instanceof MainActivity) {
                FindStockFragmentArgs args = FindStockFragmentArgs.fromBundle(bundle);
                FindStockActionDataModel dataModel = args.getFindStockActionDataModel();
                viewType = dataModel.getViewType();
            } else {
                FindStockActionDataModel dataModel = (FindStockActionDataModel) bundle.getSerializable("findStockActionDataModel");

                if (dataModel != null) {
                    viewType = dataModel.getViewType();
                }
            }
        }
    }

    /**
     * @brief ::onCreateView
     * Inflate the layout and set up the views, lists and data services.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_analysis, container, false);

        searchField = (EditTextWithClear)view.findViewById(R.id.etSearchStocks);

        llSearchResults = (LinearLayout) view.findViewById(R.id.llSearchResults);
        llRecentStocks = (LinearLayout) view.findViewById(R.id.llRecentStocks);
        llPopularStocks = (LinearLayout) view.findViewById(R.id.llPopularStocks);

        // Create data stores for all the types of data the user could see
        searchResults = new ArrayList<>();
        recentStocks = new ArrayList<>();
        popularStocks = new ArrayList<>();

        // Create references to all the data service providers we use in the view
        symbolSearchDataService = new SymbolSearchDataService(viewTag);
        popularStocksDataService = new PopularStocksDataService(viewTag);
        stockAnalysisDataService = new StockAnalysisDataService(viewTag);
        stockQuoteDataService = new StockQuoteDataService(viewTag, null);

        progressDialog = AppUtils.createProgressDialog(getContext());

        initStockId = "";
        initStockSymbol = "";

        if (viewType == null) {
            throw new IllegalArgumentException("Must include FIND_STOCK_VIEW_TYPE with a ViewType in arguments bundle.");
        }

        // Only one of the two initial values is filled, so makeInitialSelectionIfNecessary takes
        // at most one path. The watchlist and portfolio types never make an initial selection.
        switch (viewType) {
            case STOCK_ANALYSIS:
                initStockSymbol = AutoNavigationCoordinator.getInstance().getValue("symbol");
                break;
            case FIND_STOCK:
            case GRAPH:
            case TRADENOW:
                initStockId = AutoNavigationCoordinator.getInstance().getValue("id");
                break;
        }

        if (viewType == ViewType.TRADENOW) {
            // tradingManager exists only for TRADENOW, so every use of it must check the view type
            // or check for null.
            tradingManager = new TradingManager(viewTag);
        }

        setHasOptionsMenu(true);

        llPopularStocks.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        llRecentStocks.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        llSearchResults.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        if (getContext() != null) {
            llPopularStocks.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
            llRecentStocks.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
            llSearchResults.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        }

        // Reset the symbol list held by the SessionDataManager.
        SessionDataManager.getInstance().setSymbolListWithSymbols(null);

        return view;
    }

    /**
     * Does basic setup after all views have been created
     *
     * @param view               The view that was created
     * @param savedInstanceState State
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        selectSymbolViewModel = new ViewModelProvider(requireActivity()).get(SelectSymbolViewModel.class);

        searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Contents were changed so search with the trimmed text
                String searchTerm = s.toString().trim();
                updateSearchResults(searchTerm);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchField.setOnEditorActionListener((v, actionId, event) -> {
            // The masked action leaves out flag bits, so NEXT and DONE match even when the editor
            // sets extra flags.
            actionId = actionId & EditorInfo.IME_MASK_ACTION;
            switch (actionId) {
                case EditorInfo.IME_ACTION_NEXT:
                case EditorInfo.IME_ACTION_DONE:
                    AppUtils.hideKeyboard(FindStockFragment.this);
                    break;
            }
            // Returning false lets the default editor handling still run after the keyboard is
            // hidden.
            return false;
        });
    }

    /**
     * @brief ::onResume
     * Reset popular/recents and make any initial selections that were passed in when the view was created.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (viewType == ViewType.STOCK_ANALYSIS) {
            getStockAnalysisInfo();
        }

        // Make any initial selections that were passed in through the AutoNavigationCoordinator
        makeInitialSelectionIfNecessary();

        resetView();
    }

    /**
     * @brief ::onPause
     * Cancel all requests and dismiss any dialogs
     */
    @Override
    public void onPause() {
        super.onPause();

        // De-register our request manager handlers (so they don't respond after view is gone) and cancel any pending requests
        symbolSearchDataService.cancelAllRequests();
        popularStocksDataService.cancelAllRequests();
        stockAnalysisDataService.cancelAllRequests();
        stockQuoteDataService.cancelAllRequests();

        if (viewType == ViewType.TRADENOW) {
            // This check is needed because tradingManager is null for every other view type.
            tradingManager.cancelAllRequests();
        }

        progressDialog.dismiss();

        AppUtils.hideKeyboard(FindStockFragment.this);
    }

    /**
     * @brief ::onCreateOptionsMenu
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.cancel, menu);
    }

    /**
     * @brief ::onPrepareOptionsMenu
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Make sure the menu is setup well BEFORE it's displayed
        if (viewType == ViewType.ADD_TO_WATCHLIST || viewType == ViewType.ADD_TO_PORTFOLIO) {
            MenuItem item = menu.findItem(R.id.action_search);

            if (item != null) {
                item.setVisible(false);
            }
        }

        MenuItem item = menu.findItem(R.id.action_cancel);
        // Cancel is shown only in TRADENOW and leads to goBack, which acts like the system back
        // button.
        item.setVisible(viewType == ViewType.TRADENOW);
    }

    /**
     * @brief ::onOptionsItemSelected
     * Respond to the user selecting a menu item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_cancel) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void goBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * @brief ::getPopularStocks
     * This is the list of popular stocks that is set up server side, as such it is not
     * configurable by anything in the client.
     *
     * @details For TradeNow the list is filtered down to the securities supported by the brokerage.
     */
    private void getPopularStocks() {
        popularStocksDataService.getPopularStocks(response -> {
            popularStocks = response.getSymbols();

            if (viewType == ViewType.TRADENOW) {
                filterStocksForTradeNow(false);
            } else {
                populateList(llPopularStocks, getPopularTitle(), popularStocks);
            }
        }, response -> {
            // A failed popular-stocks request is only logged, and the popular section stays empty.
            VVLog.INSTANCE.d("POPULAR_STOCKS", response.getErrorCode() + ": " + response.getErrorMessage());
        });
    }

    /**
     * @brief ::getRecentStocks
     * This is the list of recent performed stock actions.
     *
     * @details The data for this is persisted locally by the client.
     *
     * The recent stocks list will be retrieved in different ways depending on which view is requesting this:
     *      Find Stock: Use the recent stocks list.
     *      Find Graph: Use the recent graphs list.
     *      Add to Watchlist: Use the recent stocks list.
     *      TradeNow: Use the recent stocks list.
     *      Stock Analysis: Use the recent reports list.
     */
    private void getRecentStocks() {
        // Get the local appropriate cached items based on the view type
        switch (viewType) {
            case FIND_STOCK:
            case ADD_TO_WATCHLIST:
            case TRADENOW:
                recentStocks = AppPreferences.getInstance().getRecentSymbols();
                break;
            case GRAPH:
                recentStocks = AppPreferences.getInstance().getRecentGraphs();
                break;
            case STOCK_ANALYSIS:
                // The report should have a separate list and not share with others.
                recentStocks = AppPreferences.getInstance().getRecentReports();
                break;
        }

        // addStockIdToOldRecents returning true means a request is in flight and its callbacks
        // fill the list, so returning here avoids drawing the list twice, the first time with
        // entries that have no stockId.
        if (recentStocks.isEmpty() || addStockIdToOldRecents()) {
            // The user doesn't have any recent stocks, or the list is populated once the missing stockIds are fetched.
            return;
        }

        if (viewType == ViewType.TRADENOW) {
            filterStocksForTradeNow(true);
        } else {
            populateRecentStocks();
        }
    }

    /**
     * @brief ::updateRecentStock
     *
     * Update the incoming stock in the persisted recent list for the current view type.
     *
     */
    private void updateRecentStock(SymbolInfo stock) {
        switch (viewType) {
            case FIND_STOCK:
            case ADD_TO_WATCHLIST:
            case TRADENOW:
                AppPreferences.getInstance().updateRecentSymbol(stock);
                break;
            case GRAPH:
                AppPreferences.getInstance().updateRecentGraph(stock);
                break;
            case STOCK_ANALYSIS:
                AppPreferences.getInstance().updateRecentReport(stock);
                break;
        }
    }

    private void updateRecentStockList(SymbolInfo updatedStock) {
        for (int i = 0; i < recentStocks.size(); i++) {
            SymbolInfo recentStock = recentStocks.get(i);

            // Symbols are compared case-insensitively. Only the first match is replaced, in place,
            // and written back to the persisted list for this view type.
            if (recentStock.getSymbol().equalsIgnoreCase(updatedStock.getSymbol())) {
                recentStocks.remove(i);
                recentStocks.add(i, updatedStock);
                updateRecentStock(updatedStock);
                break;
            }
        }
    }

    /**
     * Recents stay hidden while a search has results, so populating them does not cover the search
     * list.
     */
    private void populateRecentStocks() {
        populateList(llRecentStocks, getRecentTitle(), recentStocks);

        // Make sure a populated llRecentStocks view is visible
        if (searchResults.isEmpty()) {
            llRecentStocks.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @brief addStockIdToOldRecents
     *
     * Sometimes the recent info list will have objects without stockId's.
     * The stockId's are needed when the recent stock is selected or viewed.
     *
     * If any recents are missing the stockId get them from the server and update their info.
     *
     * Finally if there are stocks that have no stockId, remove them from the list.
     *
     * @return false - if there are no missing stockId's
     *         true - if there are missing stockId's and a request was made to populate them.
     */
    private boolean addStockIdToOldRecents() {
        final List<String> missingIdList = new ArrayList<>();

        // Get a list of stock symbol's with missing stock ID's
        for (SymbolInfo recentStock : recentStocks) {
            if (recentStock.getStockId() == null || recentStock.getStockId().isEmpty()) {
                missingIdList.add(recentStock.getSymbol());
            }
        }

        // If there are missing stock ID's, get the info from the server and update the user's recent history.
        if (!missingIdList.isEmpty()) {
            stockQuoteDataService.getSymbolInfosForSymbols(missingIdList, response -> {
                if (response != null && response.getQuotes() != null) {
                    // Update the recent list with the new fields
                    for (StockQuote quote : response.getQuotes()) {
                        // The server's symbol, name, id and exchange replace the stored entry that
                        // has the same symbol. Symbols the server does not return keep their empty
                        // stockId and are dropped below.
                        updateRecentStockList(new SymbolInfo(
                                quote.getSymbol(),
                                quote.getCompanyName(),
                                quote.getStockId(),
                                quote.getExchangeCode()));
                    }
                }

                removeRecentsWithoutStockId();

                if (viewType == ViewType.TRADENOW) {
                    filterStocksForTradeNow(true);
                } else {
                    populateRecentStocks();
                }

            }, response -> {
                // On a failed request drop the recents that still have no stockId and show the rest.
                removeRecentsWithoutStockId();

                if (viewType == ViewType.TRADENOW) {
                    filterStocksForTradeNow(true);
                } else {
                    populateRecentStocks();
                }
            });

            return true;
        }

        return false;
    }

    private void removeRecentsWithoutStockId() {
        // Walks backwards so that removing index i does not shift entries that are still to be
        // checked. For [A(no id), B(id)], i=1 keeps B and i=0 removes A.
        for (int i = recentStocks.size() - 1; i >= 0; i--) {
            SymbolInfo recentStock = recentStocks.get(i);

            if (recentStock.getStockId() == null || recentStock.getStockId().isEmpty()) {
                recentStocks.remove(i);
            }
        }
    }

    /**
     * @brief ::updateSearchResults
     * When the user changes the contents of the search box we hit the server to look up matching stocks.
     *
     * @param searchTerm The new search text
     */
    private void updateSearchResults(String searchTerm) {
        // Only call the service when there's some search term to work with
        if (!searchTerm.isEmpty()) {
            if (viewType == ViewType.TRADENOW) {
                findBrokerageStocks(searchTerm);
            } else {
                findVVStocks(searchTerm);
            }
        } else {
            // Just clear out the list and the view since our term has been cleared
            searchResults.clear();

            // Show the recents again if there are any
            if (!recentStocks.isEmpty()) {
                llRecentStocks.setVisibility(View.VISIBLE);
            }
            llSearchResults.setVisibility(View.GONE);
        }
    }

    /**
     * With no selected trading account no lookup is sent, and the results already shown stay as
     * they are.
     */
    private void findBrokerageStocks(String searchTerm) {
        TradingAccount tradingAccount = TradeNowDataManager.getInstance().getSelectedAccount();

        if (tradingAccount != null) {
            tradingManager.lookupSecurities(tradingAccount, searchTerm, securities -> {
                if (securities == null || securities.isEmpty()) {
                    // Both branches clear searchResults first, so results from an earlier search
                    // never mix with this one.
                    searchResults.clear();
                    displayEmptyResults(llSearchResults, getResources().getString(R.string.search_results), searchTerm);
                } else {
                    searchResults.clear();

                    for (TradingBrokerageSecurity security : securities) {
                        // Results are built from the brokerage securities, so stockId holds the
                        // security id and the symbol is the brokerage trading symbol.
                        searchResults.add(getSymbolInfoFromSecurity(security));
                    }

                    populateList(llSearchResults, getResources().getString(R.string.search_results), searchResults);
                }

                // Display only the search results
                llSearchResults.setVisibility(View.VISIBLE);
                llRecentStocks.setVisibility(View.GONE);
            }, response -> {
                handleErrorMessage(R.string.find_stock_title, response.getErrorMessage());
            });
        }
    }

    private SymbolInfo getSymbolInfoFromSecurity(TradingBrokerageSecurity security) {
            return new SymbolInfo(security.getBrokerageTradingSymbol(),
                    security.getCompanyName(),
                    security.getSecurityId(),
                    security.getExchange());
    }

    private void findVVStocks(String searchTerm) {
        symbolSearchDataService.findStock(searchTerm, response -> {
            // This replaces the list object rather than filling it, so searchResults now points to
            // the list the response holds.
            searchResults = response.getSymbols();

            // If we got nothing show the empty results, otherwise populate it
            if (searchResults.isEmpty()) {
                displayEmptyResults(llSearchResults, getResources().getString(R.string.search_results), searchTerm);
            } else {
                // Populate the search results with the information we got from the web and make it visible
                populateList(llSearchResults, getResources().getString(R.string.search_results), searchResults);
            }

            // Display only the search results
            llSearchResults.setVisibility(View.VISIBLE);
            llRecentStocks.setVisibility(View.GONE);
        }, response -> {
            handleErrorMessage(R.string.find_stock_title, response.getErrorMessage());
        });
    }

    /**
     * @brief ::getPopularTitle
     * @details A function that determines what the Popular Title string should be based on the current ViewType
     * @return Popular Stocks Title
     */
    private String getPopularTitle() {
        String popularStocksTitle = "";

        // When the fragment is detached the title stays empty rather than calling getResources,
        // which would fail without a context.
        if (getContext() != null) {
            if (viewType == ViewType.STOCK_ANALYSIS) {
                popularStocksTitle = getResources().getString(R.string.popular_reports);
            } else if (viewType == ViewType.FIND_STOCK || viewType == ViewType.ADD_TO_WATCHLIST ||
                    viewType == ViewType.ADD_TO_PORTFOLIO || viewType == ViewType.TRADENOW) {
                popularStocksTitle = getResources().getString(R.string.popular_stocks);
            } else if (viewType == ViewType.GRAPH) {
                popularStocksTitle = getString(R.string.popular_graphs);
            }
        }

        return popularStocksTitle;
    }

    /**
     * @brief ::getRecentTitle
     * @details A function that determines what the Recent Title string should be based on the current ViewType
     * @return Recent Stocks Title
     */
    private String getRecentTitle() {
        String recentStocksTitle = "";

        // Same rule as getPopularTitle: the title is empty when there is no context.
        if (getContext() != null) {
            if (viewType == ViewType.STOCK_ANALYSIS) {
                recentStocksTitle = getResources().getString(R.string.recent_reports);
            } else if (viewType == ViewType.FIND_STOCK || viewType == ViewType.ADD_TO_WATCHLIST ||
                    viewType == ViewType.ADD_TO_PORTFOLIO || viewType == ViewType.TRADENOW) {
                recentStocksTitle = getResources().getString(R.string.recent_stocks);
            } else if (viewType == ViewType.GRAPH) {
                recentStocksTitle = getString(R.string.recent_graphs);
            }
        }

        return recentStocksTitle;
    }

    /**
     * @brief ::addSection
     * Creates a section header for populating recents, popular or empty results, and adds it to the linearlayout
     */
    private void addSection(LinearLayout linearLayout, String sectionTitle) {
        // Create the row_search_section item for the section and set its title
        View searchResultSection = View.inflate(getActivity(), R.layout.row_search_section, null);
        TextView tvSectionTitle = (TextView) searchResultSection.findViewById(R.id.tvSectionTitle);
        tvSectionTitle.setText(sectionTitle);

        // Add the new section to the linearlayout
        linearLayout.addView(searchResultSection);
    }

    /**
     * @brief ::displayEmptyResults
     * Called when the search result company list is empty populate the linearlayout view with an empty results layout.
     *
     * @param linearLayout The LinearLayout to show the empty results in
     * @param sectionTitle The title of the section
     * @param searchTerm The search text that found nothing
     */
    private void displayEmptyResults(LinearLayout linearLayout, String sectionTitle, String searchTerm) {
        // The section is rebuilt from scratch, so a previous list or empty message does not
        // remain.
        linearLayout.removeAllViews();
        addSection(linearLayout, sectionTitle);

        View searchResultItem = View.inflate(getActivity(), R.layout.row_no_results_item, null);
        TextView tvEmptyResults = (TextView) searchResultItem.findViewById(R.id.tvEmptyResults);

        tvEmptyResults.setText(getString(R.string.no_symbol_found, searchTerm));

        linearLayout.addView(searchResultItem);
    }

    /**
     * @brief ::populateList
     * Takes in the linearlayout and list of symbolInfo objects and populates the layout to be shown
     *
     * @param linearLayout The LinearLayout the stocks will be populated in
     * @param sectionTitle The name of the populated symbolList
     * @param symbolList The list of SymbolInfo obj to populate
     */
    private void populateList(LinearLayout linearLayout, String sectionTitle, List<SymbolInfo> symbolList) {
        // Clear all the views out before populating with new data
        linearLayout.removeAllViews();
        addSection(linearLayout, sectionTitle);

        // Add the row_stock_item for each stock in the list, the symbol and company name need to be set
        // Each stock also needs their own onClickListeners for when we decide to navigate to other screens
        for (final SymbolInfo symbol : symbolList) {
            View searchResultItem = View.inflate(getActivity(), R.layout.row_stock_item, null);
            TextView tvStockSymbol = (TextView) searchResultItem.findViewById(R.id.tvStockSymbol);
            TextView tvStockCompanyName = (TextView) searchResultItem.findViewById(R.id.tvStockCompany);

            // Set the stock text for each stock in the list
            tvStockSymbol.setText(symbol.getSymbol());
            tvStockCompanyName.setText(symbol.getCompanyName());

            // Add onClickListener for user selection
            searchResultItem.setOnClickListener(v -> {
                // viewType is read when the row is tapped, which is after the list was built.
                switch (viewType) {
                    case GRAPH:
                        getStockGraph(symbol);
                        break;
                    case FIND_STOCK:
                        getStockDetail(symbol);
                        break;
                    case STOCK_ANALYSIS:
                        getStockAnalysisReport(symbol);
                        break;
                    case ADD_TO_WATCHLIST:
                    case ADD_TO_PORTFOLIO:
                        // The selected symbol goes back through the activity-scoped
                        // SelectSymbolViewModel, which the screen underneath reads after this
                        // fragment is popped.
                        AppUtils.hideKeyboard(this);

                        // Let the live model know it can do what it's gonna do.
                        selectSymbolViewModel.setSelectedSymbol(symbol);

                        // And back to where they were from
                        NavHostFragment.findNavController(this).popBackStack();
                        break;
                    case TRADENOW:
                        TradeNowDataManager.getInstance().setFocusedSymbol(symbol);

                        // Inside RoboTraderActivity the screen is removed with the activity's own
                        // popFragment. Elsewhere the navigation back stack is used.
                        if (getActivity() instanceof RoboTraderActivity) {
                            RoboTraderActivity rtActivity = (RoboTraderActivity) getActivity();
                            rtActivity.popFragment();
                        } else {
                            NavHostFragment.findNavController(this).popBackStack();
                        }
                        break;
                }
            });

            // Add the new list item to the linearlayout
            linearLayout.addView(searchResultItem);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If our request (code 1 or 3) was successful then we'll want to refresh the recent list
        if ((requestCode == 1
                || requestCode == 3)
        && resultCode == Activity.RESULT_OK) {
            getRecentStocks();
        }
    }

    /**
     * @brief ::resetView
     * Clear out all the view data and reload the popular and recent lists.
     */
    private void resetView() {
        // Clear out the searchfield's string and the searchResults
        searchField.setText("");
        llSearchResults.setVisibility(View.GONE);

        // Remove all views from their respective lists to ensure that when the lists are populated they don't retain old data
        searchResults.clear();
        // ADD_TO_PORTFOLIO has no case in getRecentStocks, so for that view type this cleared list
        // stays empty and no recents section is shown.
        recentStocks.clear();
        popularStocks.clear();
        llSearchResults.removeAllViews();
        llRecentStocks.removeAllViews();
        llPopularStocks.removeAllViews();

        // Retrieve the recent and popular lists and populate them with new values
        getPopularStocks();
        getRecentStocks();
    }

    /**
     * @brief ::getStockAnalysisInfo
     *
     * @details Fires an async network request and gets info about the stock analysis report.
     */
    private void getStockAnalysisInfo() {
        // Without the stock-analysis permission, no request is sent and no progress dialog is
        // shown.
        if (PermissionManager.hasPermission(PermissionType.REQUEST_STOCK_ANALYSIS_INFO)) {
            progressDialog.show();

            stockAnalysisDataService.getStockAnalysisInfo(response -> {
                progressDialog.dismiss();
            }, response -> {
                progressDialog.dismiss();

                handleErrorMessage(R.string.navigation_stock_analysis_info, response.getErrorMessage());
            });
        }
    }

    /**
     * @brief ::getStockAnalysisReport
     * Pop back past market overview and navigate to the stock analysis report with the symbol info object
     */
    private void getStockAnalysisReport(SymbolInfo symbolInfo) {
        AppUtils.hideKeyboard(this);

        // Create the stockreport with the parameter format and pass in the symbol info object
        String stockReportHeader = getString(R.string.analysis_report_header, symbolInfo.getSymbol());

        // Pops up to and including nav_market_overview before opening the report, so the report
        // replaces the search screens instead of stacking on top of them.
        NavHostFragment.findNavController(this).popBackStack(R.id.nav_market_overview, true);
        NavHostFragment.findNavController(this).navigate(MainNavigationDirections.actionNavStockAnalysis(stockReportHeader, symbolInfo));
    }

    /**
     * @brief ::makeInitialSelectionIfNecessary
     * @details Determine if we need to show any stock based on by-passing the Find Stock screen.
     */
    private void makeInitialSelectionIfNecessary() {
        // A stockId opens stock details, or the graph in GRAPH mode. A symbol opens the analysis
        // report. Only the first quote in the response is used, and an empty response or an error
        // opens nothing.
        if (!initStockId.isEmpty()) {
            // Take the stockId passed in and get the symbol info to launch to stock details or the graph.
            stockQuoteDataService.getSymbolInfo(initStockId, response -> {
                if (response.getQuotes() != null && !response.getQuotes().isEmpty()) {
                    StockQuote quote = response.getQuotes().get(0);

                    final SymbolInfo symbol = new SymbolInfo(
                            quote.getSymbol(),
                            quote.getCompanyName(),
                            quote.getStockId(),
                            quote.getExchangeCode());

                    if (viewType == ViewType.GRAPH) {
                        launchStockGraph(symbol, initStockId);
                    } else {
                        getStockDetail(symbol);
                    }
                }
            }, response -> {
             });

            // initStockId is cleared as soon as the request is sent, not in a callback. If onPause
            // cancels the request, the next onResume does not retry it. initStockSymbol below is
            // cleared only in its callbacks, so a cancelled symbol lookup is sent again on resume.
            initStockId = "";
        } else if (!initStockSymbol.isEmpty()) {
            // Take the stockSymbol passed in and get the symbol info to launch the stock analysis report.
            final List<String> symbols = new ArrayList<>();
            symbols.add(initStockSymbol);

            stockQuoteDataService.getSymbolInfosForSymbols(symbols,
                    response -> {
                        if (response != null && response.getQuotes() != null && !response.getQuotes().isEmpty()) {
                            StockQuote quote = response.getQuotes().get(0);

                            final SymbolInfo symbol = new SymbolInfo(
                                    quote.getSymbol(),
                                    quote.getCompanyName(),
                                    quote.getStockId(),
                                    quote.getExchangeCode());


                            getStockAnalysisReport(symbol);
                        }

                        initStockSymbol = "";
                    },
                    response -> initStockSymbol = "");
        }
    }

    /**
     * @brief ::getStockDetail
     * Navigate to stock_detail with the symbolinfo object to run with stock info
     */
    private void getStockDetail(SymbolInfo symbolInfo) {
        AppUtils.hideKeyboard(this);

        NavHostFragment.findNavController(this).navigate(MainNavigationDirections.actionNavStockDetail(symbolInfo, null, false));
    }

    /**
     * @brief ::getStockGraph
     * Get the requested stock's info and navigate to the graph fragment
     */
    private void getStockGraph(SymbolInfo symbolInfo) {
        // Get the stock quote info for the symbol passed-in
        progressDialog.show();
        stockQuoteDataService.getQuote(symbolInfo.getSymbol(), response -> {
            progressDialog.dismiss();
            AppUtils.hideKeyboard(this);

            // When no quote comes back, the dialog is dismissed and the user stays on this screen
            // without any message.
            if (response != null && response.getQuotes() != null && !response.getQuotes().isEmpty()) {
                launchStockGraph(symbolInfo, response.getQuotes().get(0).getStockId());
            }

        }, response -> {
            progressDialog.dismiss();
            AppUtils.hideKeyboard(this);

            handleErrorMessage(R.string.navigation_graphs, response.getErrorMessage());
        });
    }

    private void launchStockGraph(SymbolInfo stock, String stockId) {
        NavHostFragment.findNavController(this).navigate(MainNavigationDirections.actionNavStockChart(stock));
        // The recent graph is recorded with the SymbolInfo passed in, not with the stockId
        // argument.
        AppPreferences.getInstance().addRecentGraph(stock);

        AnalyticsManager.getInstance().logContentView(getContext(), ContentViewType.Graph, stock.getSymbol());
    }

    private void showKeyboard() {
        if (getActivity() != null) {
            InputMethodManager imm;
            View view = getActivity().getCurrentFocus();

            if (view != null) {
                imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                if (imm != null) {
                    imm.showSoftInput(view, 0);
                }
            }
        }
    }

    /**
     * @brief ::filterStocksForTradeNow
     *
     * Used for the TRADENOW view type.
     * Filter the symbolList down to only supported brokerage symbols.
     */
    private void filterStocksForTradeNow(boolean recents) {
        if (tradingManager != null) {
            TradingAccount account = TradeNowDataManager.getInstance().getSelectedAccount();

            if (account != null) {
                // A reference, not a copy. filterStocksFromSecurities edits the same list that
                // populateList(recents) then draws.
                final List<SymbolInfo> symbolList = recents ? recentStocks : popularStocks;
                final List<String> stockIds = new ArrayList<>();

                // Get the recent/popular stockIds
                for (SymbolInfo symbolInfo : symbolList) {
                    stockIds.add(symbolInfo.getStockId());
                }

                // Without a trading manager, a selected account or any stockIds, the list is shown
                // unfiltered by the fall-through call below.
                if (!stockIds.isEmpty()) {
                    tradingManager.getSecurities(account, stockIds, securities -> {
                        filterStocksFromSecurities(symbolList, securities);

                        populateList(recents);
                    }, response -> populateList(recents));

                    return;
                }
            }
        }

        populateList(recents);
    }

    /**
     * @brief ::filterStocksFromSecurities
     *
     * Compares the security brokerage symbols to the symbol list and adjusts them to match.
     * Some symbols have different brokerage symbols.
     *
     * Removes any symbols not found in the brokerage.
     *
     * @param symbolList A list of symbols for a given list.
     * @param securityList A list of securities that need to match to the incoming symbolList
     */
    private void filterStocksFromSecurities(List<SymbolInfo> symbolList, List<TradingBrokerageSecurity> securityList) {
        // Walks backwards for the same reason as removeRecentsWithoutStockId. The list is
        // recentStocks or popularStocks itself and is changed in place, so the caller can redraw
        // it straight away.
        for (int i = symbolList.size() - 1; i >= 0; i--) {
            SymbolInfo symbolInfo = symbolList.get(i);

            // equals with a null stockId is false, so a symbol without a stockId finds no security
            // and is removed.
            TradingBrokerageSecurity security = getSecurityFromStockId(securityList, symbolInfo.getStockId());

            if (security == null) {
                symbolList.remove(i);
            } else if (!security.getBrokerageTradingSymbol().equals(symbolInfo.getSymbol())) {
                // Replace the entry with the brokerage's symbol for this security.
                symbolList.remove(i);
                symbolList.add(i, getSymbolInfoFromSecurity(security));
            }
        }
    }

    /**
     * @brief ::getSecurityFromStockId
     *
     * @param securityList The securities to search
     * @param stockId The stockId to match against the security id
     * @return The matching TradingBrokerageSecurity, or null if none matches
     */
    private TradingBrokerageSecurity getSecurityFromStockId(List<TradingBrokerageSecurity> securityList, String stockId) {
        for (TradingBrokerageSecurity security : securityList) {
            if (security.getSecurityId().equals(stockId)) {
                return security;
            }
        }

        return null;
    }

    /**
     * @brief ::populateList
     * @details if populateRecentList is true then populate recentList else populate popularList
     * @param populateRecentList Whether to populate the recent list instead of the popular list
     */
    private void populateList(boolean populateRecentList) {
        if (populateRecentList) {
            populateRecentStocks();
        } else {
            populateList(llPopularStocks, getPopularTitle(), popularStocks);
        }
    }

    private void handleErrorMessage(int titleId, String message) {
        // The title is the screen that failed and the body is the server's error message, shown in
        // a dialog with a single OK button.
        VVDialog.Companion.displayOk(getContext(), getString(titleId), message);
    }
}
