package com.fenmeza.mango.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmeza.mango.R
import com.fenmeza.mango.data.impl.PopularStocksDataService
import com.fenmeza.mango.data.impl.StockQuoteDataService
import com.fenmeza.mango.data.impl.SymbolSearchDataService
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.models.StockQuoteResponse
import com.fenmeza.mango.data.models.SymbolSearchResponse
import com.fenmeza.mango.models.RecyclerViewRow
import com.fenmeza.mango.models.SymbolInfo
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.utils.AppPreferences
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.VVLog

class SearchFragment : Fragment() {

    // Fields for retrieving stock data for display
    private var currentQuery: String = ""

    /**
     * A unique object whose only use is to tag this fragment's requests.
     */
    private val viewTag = Any()
    private val symbolSearchDataService by lazy { SymbolSearchDataService(viewTag) }
    private val popularStocksDataService by lazy { PopularStocksDataService(viewTag) }
    private val stockQuoteDataService by lazy { StockQuoteDataService(viewTag, null) }

    // Fields for displaying stock data
    private lateinit var searchAdapter: SearchAdapter

    /**
     * Null searchResults means no active search, which selects recents in recreateRows. An empty
     * list means a search found nothing.
     */
    private var searchResults: MutableList<SymbolInfo>? = null
    private var recentStocks: MutableList<SymbolInfo>? = null
    private var popularStocks: MutableList<SymbolInfo>? = null

    // LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflate the layout first so the views can be looked up
        val root = inflater.inflate(R.layout.fragment_search, container, false)

        // Set up adaptor for the RecyclerView
        searchAdapter = SearchAdapter(::getStockDetail)
        val recyclerView = root.findViewById<RecyclerView>(R.id.rcvSearchResults)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = searchAdapter
        // Touches are not split between rows, so two rows can't be tapped at once and start two
        // navigations.
        recyclerView.isMotionEventSplittingEnabled = false
        return root
    }

    override fun onResume() {
        super.onResume()
        // Reruns the stored query so results are rebuilt after returning. An empty query shows
        // recents and popular stocks instead.
        updateSearchResults(currentQuery)
    }

    override fun onPause() {
        super.onPause()
        // Every service shares viewTag, so pending responses are cancelled before they can update
        // a paused view.
        symbolSearchDataService.cancelAllRequests()
        popularStocksDataService.cancelAllRequests()
        stockQuoteDataService.cancelAllRequests()
        AppUtils.hideKeyboard(this)
    }
    //ENDREGION LIFECYCLE

    //region set-up
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)
        // get search bar from menu
        val searchItem = menu.findItem(R.id.action_search_view)
        //set up the search bar
        setupGlobalSearch(searchItem)
    }
    /**
     * Prepares the fragment with the search bar showing for input.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        // set icon for expanding search bar off (search bar showing)
        val searchIcon = menu.findItem(R.id.action_search)
        // The expand icon is hidden because the search bar is expanded straight away.
        searchIcon.isVisible = false

        // get search bar from menu and open it
        val searchItem = menu.findItem(R.id.action_search_view)
        searchItem.expandActionView()

        super.onPrepareOptionsMenu(menu)

        // make sure search bar is showing keyboard for input
        val searchView =
            searchItem.actionView as SearchView
        // The keyboard is shown only after the action view is expanded, so the SearchView can take
        // input.
        AppUtils.showKeyboard(this, searchView)
    }
    //ENDREGION set-up

    /**
     * Initializes the global search bar for entering symbol
     */
    private fun setupGlobalSearch(searchItem: MenuItem) {
        val searchView =
            searchItem.actionView as SearchView
        searchView.queryHint = "Symbol or company name"
        searchView.isIconifiedByDefault = false
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting is consumed and does nothing more, because the search already runs on
                // every text change.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Null text is treated as empty, which resets the view to recents and popular
                // stocks.
                updateSearchResults(query = newText ?: "")
                return true
            }
        })
    }

    // ENDREGION 1. MAIN LAYOUT

    // region 2. BEHAVIOR

    // region 2.3 DATA STORAGE
    /**
     * get popular stocks from server
     */
    private fun getPopularStocks() {
        popularStocksDataService.getPopularStocks(
            ISuccessListener<SymbolSearchResponse> { response ->
                popularStocks = response.symbols
                recreateRows()
            },
            IErrorListener {
                VVLog.d("POPULAR_STOCKS", "${it.errorCode}: ${it.errorMessage}")
            })
    }
    /**
     * get recent stocks for a lookups, if there are any
     */
    private fun getRecentStocks() {
        val preferences = AppPreferences.getInstance()
        recentStocks = preferences.recentSymbols
        recentStocks?.let {
            // Empty recents need no redraw here. The popular-stocks callback draws the list.
            if (it.isNotEmpty()) {
                // if we have recents without stockIds, then the updates happen after we get the new stock quote data
                // in that case, we dont want to call recreate rows here
                if (!addStockIdToOldRecents()) {
                    recreateRows()
                }
            }
        }
    }
    /**
     * save the item to the stored recents
     */
    private fun updateRecentStock(symbolInfo: SymbolInfo) {
        val preferences = AppPreferences.getInstance()
        preferences.updateRecentSymbol(symbolInfo)
    }

    /**
     * save the item to the backup copy of the list
     */
    private fun updateRecentStockList(symbolInfo: SymbolInfo) {
        recentStocks?.let { list ->
            val size = list.size
            // Matching ignores case. Replacing in place keeps the list order and size, so indexing
            // during the loop holds. The break means only the first match is replaced and saved.
            for (i in 0 until size) {
                if (list[i].symbol.equals(symbolInfo.symbol, true)) {
                    list.removeAt(i)
                    list.add(i, symbolInfo)
                    // store the update right away as well
                    updateRecentStock(symbolInfo)
                    break
                }
            }
            // put the updated list into the list object
            recentStocks = list
        }
    }

    // endregion 2.3 DATA STORAGE

    // region 2.4 DISPLAY DATA

    /**
     * if there are search results, populate the results in the list
     */
    private fun populateSearchResults(
        list: MutableList<RecyclerViewRow<Any>>,
        searchResults: List<SymbolInfo>
    ) {
        if (searchResults.isEmpty()) {
            // An empty result still gets its header plus a "no symbol found" row naming
            // currentQuery.
            displayEmptyResults(list, getString(R.string.search_results))
        } else {
            addSection(list, getString(R.string.search_results), searchResults)
        }
    }
    /**
     * if there are recent stocks, populate the recents section
     */
    private fun populateRecentStocks(
        list: MutableList<RecyclerViewRow<Any>>,
        recentStocks: List<SymbolInfo>
    ) {
        // An empty recents list adds no header at all.
        if (recentStocks.isNotEmpty()) {
            addSection(
                list,
                getString(R.string.recent_stocks),
                recentStocks
            )
        }
    }
    /**
     * populate the popular stocks section
     */
    private fun populatePopularStocks(
        list: MutableList<RecyclerViewRow<Any>>,
        popularStocks: List<SymbolInfo>
    ) {
        if (popularStocks.isNotEmpty()) {
            addSection(list, getString(R.string.popular_stocks), popularStocks)
        }
    }

    // endregion 2.4 DISPLAY DATA

    // region 2.5 Manipulate/Modify Data
    /**
     * old recent stocks have no stock id. This method gets quotes for them, and in the process, gets their stock id
     */
    private fun addStockIdToOldRecents(): Boolean {
        //isolate which stocks has no stock id
        val symbolsWithoutStockId = recentStocks?.mapNotNull {
            val stockId = it.stockId
            // A null and an empty stockId both count as missing.
            if (stockId.isNullOrEmpty()) {
                it.symbol
            } else {
                null
            }
        }
        if (!symbolsWithoutStockId.isNullOrEmpty()) {
            stockQuoteDataService.getSymbolInfosForSymbols(
                symbolsWithoutStockId,
                ISuccessListener<StockQuoteResponse> { stockQuote ->
                    // got updated data for list of recent stocks. Iterate over each one to update current stock ids in place
                    stockQuote?.quotes?.forEach {
                        updateRecentStockList(
                            SymbolInfo(
                                it.symbol,
                                it.companyName,
                                it.stockId,
                                it.exchangeCode
                            )
                        )
                    }
                    // Symbols the quote response did not return still have no stockId, so they are
                    // dropped here rather than shown.
                    removeRecentsWithoutStockId()
                    recreateRows()
                },
                IErrorListener {
                    // On failure every id-less recent is dropped, so recents are never shown
                    // without a stockId.
                    removeRecentsWithoutStockId()
                    recreateRows()
                }
            )
            // True tells getRecentStocks that the quote callback, on success or error, will
            // rebuild the rows. That stops the list being drawn twice, once with id-less recents.
            return true
        }
        return false
    }
    /**
     * remove stocks with no ids from recents
     */
    private fun removeRecentsWithoutStockId() {
        val recentsLength = recentStocks?.size ?: 0
        recentStocks?.let { list ->
            var i = recentsLength
            // Walk backwards so each removeAt only shifts entries already checked. Going forwards
            // would skip the entry right after each removal.
            while (--i >= 0) {
                val stockId = list[i].stockId
                if (stockId.isNullOrEmpty()) {
                    list.removeAt(i)
                }
            }
            recentStocks = list
        }
    }

    // endregion SECTION 2.5 DATA MANIPULATION
    // endregion SECTION 2. BEHAVIOR

    /**
     * retrieve stock quotes based on what user has entered in the search bar
     * @param query (String): what has been entered into the search box
     */
    private fun updateSearchResults(query: String) {
        if (query.isNotEmpty()) {
            findVVStocks(query)
        } else {
            currentQuery = ""
            resetView()
        }
    }

    /**
     * query the server for a stock that matches the search string
     * @param query (String): string to search for symbols and names
     *
     */
    private fun findVVStocks(query: String) {
        currentQuery = query
        symbolSearchDataService.findStock(query,
            ISuccessListener<SymbolSearchResponse> { response ->
                searchResults = response.symbols
                recreateRows() },
            IErrorListener {
                handleErrorMessage(R.string.find_stock_title, it.errorMessage)
            })
    }
    /**
     * display a message that no symbol has been found
     */
    private fun displayEmptyResults(
        list: MutableList<RecyclerViewRow<Any>>,
        sectionTitle: String
    ) {
        // row type 0: section header
        list.add(
            RecyclerViewRow(
                0,
                sectionTitle
            )
        )
        // row type 1: empty message
        list.add(
            RecyclerViewRow(
                1,
                getString(R.string.no_symbol_found, currentQuery)
            )
        )
    }
    /**
     * clear the screen when there's nothing entered into the search box
     */
    private fun resetView() {
        // Clears old search rows at once, so they don't stay visible while recents and popular
        // stocks load.
        searchAdapter.setItems(null)
        searchResults = null
        getRecentStocks()
        // Popular stocks are fetched once and then reused. Another fetch happens only if none were
        // received.
        if (popularStocks.isNullOrEmpty()) {
            getPopularStocks()
        } else if (recentStocks.isNullOrEmpty()) {
            // No recents callback will draw the list, so the stored popular stocks are shown here.
            recreateRows()
        }
    }
    /**
     * retrieve the stock detail chosen by the user
     * * @param symbolInfo
     */
    private fun getStockDetail(symbolInfo: SymbolInfo) {
        // The keyboard is hidden before leaving so it doesn't stay over the detail screen.
        AppUtils.hideKeyboard(this)
        val direction = SearchFragmentDirections.actionNavSearchToStockDetail (symbolInfo)
        NavHostFragment.findNavController(this).navigate(direction)
    }
    /**
     * Displays an error message to the user.
     * @param titleFile (int): id of string used for title of the dialog box
     * @param message (String): message to display in the dialog
     */
    private fun handleErrorMessage(titleFile: Int,
                                       message: String) {
        val title = getString(titleFile)
        VVDialog.displayOk(
            context,
            title,
            message)
    }

    // region #3 VIEWS
    /**
     * will populate data into the rows for the recyclerview rows display
     */
    private fun recreateRows() {
        // Callbacks can arrive after the fragment has lost its context, and getString would throw
        // then. Those updates are skipped.
        context?.let {
            val items: MutableList<RecyclerViewRow<Any>> = mutableListOf()
            // Search results replace the recents section while a search is active. Popular stocks
            // are still listed below them.
            searchResults?.let {
                populateSearchResults (items, it)
            } ?: run {
                recentStocks?.let {
                    populateRecentStocks (items, it)
                }
            }
            popularStocks?.let {
                populatePopularStocks (items, it)
            }
            searchAdapter.setItems(items)
        }
    }

    /**
     * for each section of the view, add the header, and then the objects
     * @param rows (MutableList<RecyclerViewRow>) list of the rows for display in recyclerview
     * @param sectionTitle (String) string to display over a section
     * @param data (List<SymbolInfo>) symbol infos to display in a section
     */
    private fun addSection(
        rows: MutableList<RecyclerViewRow<Any>>,
        sectionTitle: String,
        data: List<SymbolInfo>
    ) {
        // row type 0: section header
        rows.add(
            RecyclerViewRow(
                0,
                sectionTitle
            )
        )
        // row type 2: stock
        data.forEach {
            rows.add(
                RecyclerViewRow(
                    2,
                    it
                )
            )
        }
    }

    // endregion 3. VIEWS
}
