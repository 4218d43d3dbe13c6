/*
 * Lets the user send one or more stocks, passed in through navigation arguments, either to a new
 * portfolio or to one of their existing editable portfolios. onCreate reads the symbols, and
 * onViewCreated picks a header from how many there are. Each onResume fetches quotes and
 * portfolios, and onPause cancels both requests. Fetched quotes are stored in
 * StockQuoteDataManager, whose StockQuoteUpdater callback fills the single-stock header. Both
 * navigation actions send a copy of those stored quotes. An activity-scoped
 * SelectPortfolioViewModel closes this screen once any portfolio is selected.
 */
package com.fenmeza.mango.ui.portfolios

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.data.impl.StockQuoteDataService
import com.fenmeza.mango.data.impl.TradingPortfolioDataService
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.managers.StockQuoteDataManager
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.data.models.StockQuoteResponse
import com.fenmeza.mango.models.AddStockToPortfolioActionDataModel
import com.fenmeza.mango.models.CreatePortfolioActionDataModel
import com.fenmeza.mango.models.Portfolio
import com.fenmeza.mango.models.StockQuote
import com.fenmeza.mango.models.SymbolInfo
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.ui.widgets.VVProgressDialog
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.viewmodels.SelectPortfolioViewModel
import java.math.BigDecimal
import java.util.Locale

/**
 * This fragment is displayed when a user :
 * - Wants to add a single stock to a new or existing portfolio
 * - Wants to add multiple stocks to a new or existing portfolio
 */
class CreateOrSelectPortfolioFragment : Fragment() {
    // region member variables
    private val viewTag = Any()
    /**
     * Lazy delegates make declaration order irrelevant: the first use of this service also builds
     * stockQuoteDataManager below, even though it is declared later.
     */
    private val stockQuoteDataService: StockQuoteDataService by lazy { StockQuoteDataService(viewTag, stockQuoteDataManager) }
    /**
     * The manager gets an inner StockQuoteUpdater, so its callbacks can read this fragment's
     * symbolInfos and context.
     */
    private val stockQuoteDataManager: StockQuoteDataManager by lazy { StockQuoteDataManager(StockQuoteUpdater()) }
    private val tradingPortfolioDataService: TradingPortfolioDataService by lazy { TradingPortfolioDataService(viewTag) }
    /**
     * Created on first use. That happens in onResume, when the fragment is attached and context is
     * available.
     */
    private val progressDialog: VVProgressDialog by lazy { AppUtils.createProgressDialog(context) }
    private lateinit var tvSymbol: TextView
    private lateinit var tvCompanyName: TextView
    private lateinit var tvPrice: TextView
    private lateinit var tvChange: TextView
    private lateinit var existingLists: LinearLayout
    /**
     * Set once in onCreate. A null list in the arguments becomes an empty list, so later code can
     * read size without null checks.
     */
    private lateinit var symbolInfos: List<SymbolInfo>
    // endregion

    companion object {
        private const val TAG_USER = "User"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navArgs delegate reads the fragment's argument bundle. This only works after the
        // fragment has been given its arguments.
        val safeArgs: CreateOrSelectPortfolioFragmentArgs by navArgs()
        symbolInfos = safeArgs.createOrSelectPortfolioActionDataModel.symbolInfos ?: arrayListOf()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this call the framework never invokes onCreateOptionsMenu, so the cancel action
        // would not appear.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_create_or_select_portfolio, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Leave this screen as soon as a portfolio has been selected.
        val mSharedViewModel = ViewModelProvider(requireActivity())[SelectPortfolioViewModel::class.java]
        // The model is scoped to the activity, so a selection made on another screen in the same
        // activity still reaches this observer.
        mSharedViewModel.selectedPortfolio.observe(viewLifecycleOwner, Observer { portfolio: Portfolio? ->
            if (portfolio != null) {
                goBack()
            }
        })
        // The four header text views are set only when there is exactly one symbol. With zero
        // symbols neither header is shown, and updateStockQuoteData is reached only when exactly
        // one symbol is shown.
        when {
            symbolInfos.size == 1 -> {
                // Single Stock
                val singleStockHeader = view.findViewById<View>(R.id.singleStockHeader)
                singleStockHeader.visibility = View.VISIBLE
                tvSymbol = view.findViewById(R.id.tvSymbol)
                tvCompanyName = view.findViewById(R.id.tvName)
                tvPrice = view.findViewById(R.id.tvPrice)
                tvChange = view.findViewById(R.id.tvChange)
            }
            symbolInfos.size > 1 -> {
                // Multiple stocks
                val multipleStocksHeader = view.findViewById<View>(R.id.multipleStocksHeader)
                multipleStocksHeader.visibility = View.VISIBLE
                val selectedStocksTitle = view.findViewById<TextView>(R.id.selectedStocksTitle)
                val selectedStocksTitleFormat = getString(R.string.selected_stocks_title_format)
                // The count is passed as a string. For three symbols the format receives "3".
                val title = String.format(selectedStocksTitleFormat, symbolInfos.size.toString())
                selectedStocksTitle.text = title
                val selectedStocksList = view.findViewById<TextView>(R.id.selectedStocksList)
                // This branch only runs when size is greater than 1, so index 0 exists. The loop
                // joins the rest with commas: symbols A, B and C give "A, B, C".
                var symbols = symbolInfos[0].symbol
                for (i in 1 until symbolInfos.size) {
                    symbols += ", " + symbolInfos[i].symbol
                }
                selectedStocksList.text = symbols
            }
        }
        existingLists = view.findViewById(R.id.llExistingLists)
        val addToNew = view.findViewById<Button>(R.id.btnAddToNew)
        // Nothing happens until a quote request has stored a non-empty list. This stops the create
        // flow from starting with no stocks.
        addToNew.setOnClickListener {
            val stockQuotes = stockQuoteDataManager.stockQuotes
            if (stockQuotes.isNotEmpty()) {
                launchCreatePortfolio()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.cancel, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Only the cancel action is handled here. Any other item falls through to the default
        // handling.
        return if (id == R.id.action_cancel) {
            goBack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun goBack() {
        val navController = NavHostFragment.findNavController(this)
        navController.popBackStack()
    }

    /**
     * Requests are keyed by each SymbolInfo's stockId, not by its display symbol.
     */
    private fun getStockQuotes() {
        progressDialog.show()
        val symbols = ArrayList<String>()
        for (symbolInfo in symbolInfos) {
            symbols.add(symbolInfo.stockId)
        }
        stockQuoteDataService.getQuotes(symbols, null, ISuccessListener { stockQuoteResponse: StockQuoteResponse ->
            progressDialog.dismiss()
            val stockQuotes = stockQuoteResponse.quotes
            // An empty response leaves the previously stored quotes in place instead of clearing
            // them.
            if (stockQuotes.isNotEmpty()) {
                stockQuoteDataManager.stockQuotes =
                        stockQuoteResponse.quotes
            }
        }, IErrorListener { error: ErrorResponse ->
            progressDialog.dismiss()
            // The error dialog appears only in the single-stock case. In the multiple-stock case a
            // failed quote request is silent.
            if (symbolInfos.size == 1) {
                VVDialog.displayOk(context,
                        getString(R.string.stock_detail),
                        error.errorMessage)
            }
        })
    }

    /**
     * Renders only the first stored quote into the single-stock header. It does nothing if no
     * quotes are stored yet.
     */
    private fun updateStockQuoteData() {
        val stockQuotes: List<StockQuote>? = stockQuoteDataManager.stockQuotes
        if (stockQuotes != null && stockQuotes.isNotEmpty()) {
            val stockQuote = stockQuotes[0]
            tvCompanyName.text = stockQuote.companyName
            tvSymbol.text = stockQuote.symbol
            // Locale.US keeps the decimal separator a dot whatever the device locale is. Note the
            // leading space in the format.
            val price = String.format(Locale.US, " %.2f", stockQuote.lastPrice)
            tvPrice.text = price
            var colorResourceId = R.color.edge_gray
            // The colour follows the sign of totalChange: positive is green, negative is red, and
            // exactly zero stays gray.
            if (stockQuote.totalChange > BigDecimal.ZERO) {
                colorResourceId = R.color.edge_green
            } else if (stockQuote.totalChange < BigDecimal.ZERO) {
                colorResourceId = R.color.edge_red
            }
            val percentChangePrice: BigDecimal = stockQuote.totalChange
            // percentChangePrice is scaled by 100 for display. Example: totalChange 1.5 and
            // percentChangePrice 0.0123 give " 1.50 (1.23%)".
            val percentChangeValue = stockQuote.percentChangePrice.multiply(BigDecimal(100))
            val totalChangeString = String.format(Locale.US, " %.2f", percentChangePrice)
            val percentChangeString = String.format(Locale.US, "%.2f", percentChangeValue)
            val changeText = "$totalChangeString ($percentChangeString%)"
            tvChange.text = changeText
            val context = context
            // Colours need a context to resolve. When detached, the text is still set but its
            // colour stays unchanged.
            if (context != null) {
                tvPrice.setTextColor(ContextCompat.getColor(context, colorResourceId))
                tvChange.setTextColor(ContextCompat.getColor(context, colorResourceId))
            }
        }
    }

    private fun getPortfolios() {
        progressDialog.show()
        // TAG_USER is passed as-is to the portfolio service.
        tradingPortfolioDataService.getPortfolios(TAG_USER,
                ISuccessListener { response: List<Portfolio> ->
                    populatePortfolios(response)
                    // The dialog is dismissed after the rows are built.
                    progressDialog.dismiss()
                },
                IErrorListener { error: ErrorResponse ->
                    progressDialog.dismiss()
                    VVDialog.displayOk(context,
                            resources.getString(R.string.portfolios_title),
                            error.errorMessage)
                })
    }

    /**
     * Rebuilds the list from scratch. Since onResume refetches every time, clearing first keeps
     * rows from piling up on repeat visits.
     */
    private fun populatePortfolios(portfolios: List<Portfolio>) {
        // remove any existing child views from existingLists.
        existingLists.removeAllViews()
        for (portfolio in portfolios) {
            if (!portfolio.isEditable) {
                // We can't add stocks to non-editable portfolios
                continue
            }
            val view = View.inflate(context, R.layout.row_watchlist_name, null)
            val tvName = view.findViewById<TextView>(R.id.tvWatchlistName)
            val tvNumberOfSymbols = view.findViewById<TextView>(R.id.tvNumberOfSymbols)
            tvName?.text = portfolio.name
            // Example: 4 holdings gives "4 " followed by the holdings string.
            val numberHoldingsFormat = String.format(Locale.US, "%d %s", portfolio.numHoldings, getString(R.string.holdings))
            tvNumberOfSymbols?.text = numberHoldingsFormat
            // Each row captures its own portfolio, so a tap sends the stored quotes to that
            // portfolio.
            view?.setOnClickListener {
                launchAddStocksToPortfolio(portfolio)
            }
            existingLists.addView(view)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops callbacks from touching views or dialogs after the fragment leaves
        // the foreground. Dismissing the dialog keeps it from outliving the screen.
        tradingPortfolioDataService.cancelAllRequests()
        stockQuoteDataService.cancelAllRequests()
        progressDialog.dismiss()
    }

    /**
     * Both fetches run again on every resume, including on return from a screen this one navigated
     * to.
     */
    override fun onResume() {
        super.onResume()
        getStockQuotes()
        getPortfolios()
    }

    private fun launchCreatePortfolio() {

        // Get the saved stock quotes
        val stockQuotes = ArrayList(stockQuoteDataManager.stockQuotes)

        // Set up the data model
        val createPortfolioActionDataModel = CreatePortfolioActionDataModel(stockQuotes, true)
        // The create flow uses the action from the main navigation graph.
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(
                MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel))
    }

    private fun launchAddStocksToPortfolio(portfolio: Portfolio) {

        // Get the saved stock quotes
        val stockQuotes = ArrayList(stockQuoteDataManager.stockQuotes)

        // Set up the data model
        val addStockToPortfolioActionDataModel = AddStockToPortfolioActionDataModel(stockQuotes, portfolio, true)
        // The add flow uses the action declared on PortfoliosFragmentDirections.
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(
                PortfoliosFragmentDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel))
    }

    /**
     * This is an inner class so the callbacks can check the fragment's context and symbol count
     * before touching the header views.
     */
    private inner class StockQuoteUpdater : StockQuoteDataManager.IStockQuoteUpdater {
        override fun updateStockQuotes(updatedIndex: Int) {
            // Only the single-stock header shows quote data, and only while attached to a context
            if (context != null && symbolInfos.size == 1) {
                updateStockQuoteData()
            }

            // If we're on multiple stocks, we don't need to do anything with the current data; we're displaying the stock symbols and nothing else
        }

        /**
         * Sparklines are not shown on this screen, so nothing needs updating.
         */
        override fun updateSparkLines(updatedIndex: Int) {
            // NOOP
        }
    }
}
