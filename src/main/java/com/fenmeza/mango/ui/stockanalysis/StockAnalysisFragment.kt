/*
 * Shows a stock's analysis report as HTML inside the WebFragment base and adds an options menu of
 * actions on that stock. The stock comes from navigation arguments in getArgs. onCreateView starts
 * an async fetch of a news URL, and loadData fetches the report, which also yields a shareable
 * link. Both results are kept in nullable fields, and the menu and its handlers read them later:
 * the share and news actions only work once their value has arrived. A portfolio chosen on another
 * screen comes back through an activity-scoped view model, which then sends the user to that
 * portfolio.
 */
package com.fenmeza.mango.ui.stockanalysis

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import androidx.navigation.fragment.navArgs
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.ContentViewType
import com.fenmeza.mango.data.impl.StockAnalysisDataService
import com.fenmeza.mango.data.impl.UserDataService
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.managers.TradeNowDataManager
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.data.models.StockAnalysisResponse
import com.fenmeza.mango.models.CreateOrSelectPortfolioActionDataModel
import com.fenmeza.mango.models.Portfolio
import com.fenmeza.mango.models.SymbolInfo
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator
import com.fenmeza.mango.ui.stockdetail.AddStocksToWatchlistActivity
import com.fenmeza.mango.ui.web.WebFragment
import com.fenmeza.mango.ui.widgets.ReadyFAB
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.utils.AppPreferences
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.managers.PermissionManager
import com.fenmeza.mango.utils.managers.PermissionType
import com.fenmeza.mango.viewmodels.SelectPortfolioViewModel

class StockAnalysisFragment : WebFragment() {

    /**
     * The same tag object is handed to both data services created in this fragment.
     */
    private val viewTag: Any = Any()
    private val stockAnalysisDataService = StockAnalysisDataService(viewTag)
    /**
     * Stays null until the report loads successfully, and the share option does nothing while it
     * is null.
     */
    private var shareableUrl: String? = null
    /**
     * Written by the async news callback, which may also set it to null. It is read when the menu
     * is prepared and when the news item is tapped.
     */
    private var urlNews: String? = null
    /**
     * lateinit, so reading it before getArgs assigns it throws
     * UninitializedPropertyAccessException; onCreateView and every later method depend on it.
     */
    private lateinit var symbolInfo: SymbolInfo

    override fun getArgs() {
        super.getArgs()
        val args: StockAnalysisFragmentArgs by navArgs()
        symbolInfo = args.symbolInfo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set before the base onCreateView runs, so the flag is already in place for whatever the
        // base does with it.
        needsLoadData = true

        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        // Add subtitle if user has delayed data
        if (AppUtils.isUserHavingDataDelay()) {
            (activity as AppCompatActivity?)?.supportActionBar?.subtitle = getString(R.string.toolbar_data_delayed_message)
        }

        // Setup the FAB
        if (rootView != null) {
            // findViewById can return null if the layout has no FAB, hence the safe calls on this.
            rootView.findViewById<ReadyFAB>(R.id.fabTradeNow).apply {
                this?.setSymbolInfo(symbolInfo)
                this?.showFAB()
            }
        }

        // Retrieve Url for news
        UserDataService(viewTag).getStockNewsUrl(
                symbolInfo.symbol,
                object : ISuccessListener<String> {
                    // data may be null; the menu then hides the news item and launchStockNews
                    // shows an apology dialog.
                    override fun onSuccess(data: String?) {
                        urlNews = data
                        Log.d(TAG, "Stock News Url: $urlNews")
                    }

                }, object : IErrorListener {
            override fun onError(errorResponse: ErrorResponse?) {
                Log.e(TAG, "News URL Fetch Error: ${errorResponse?.errorMessage}")
            }
        }
        )

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to the activity, so it is shared with the screen where a
        // portfolio is created or chosen, and it outlives this fragment's view.
        val mVMSelectPortfolio = ViewModelProvider(requireActivity()).get(SelectPortfolioViewModel::class.java)
        mVMSelectPortfolio.selectedPortfolio.observe(viewLifecycleOwner, object: Observer<Portfolio?> {
            override fun onChanged(portfolio: Portfolio?) {
                portfolio?.let {
                    AutoNavigationCoordinator.getInstance()
                            .navigateToPortfolio(context, findNavController(this@StockAnalysisFragment), portfolio.portfolioId, true)
                    // LiveData delivers its last value again to a new observer, for example when
                    // this view is recreated. Clearing it to null makes later deliveries skip the
                    // let block instead of navigating a second time.
                    mVMSelectPortfolio.setSelectedPortfolio(null)
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.stock_options_analysis_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val mitmTradeNow = menu.findItem(R.id.option_tradenow)
        // Trade Now is offered only in a Trade Now region and only for a symbol that is not an
        // index.
        mitmTradeNow.isVisible = TradeNowDataManager.getInstance().isTradeNowRegion && !symbolInfo.isIndex

        val mitmAdd = menu.findItem(R.id.option_add_to_portfolio)
        mitmAdd.isVisible = PermissionManager.hasPermission(PermissionType.PORTFOLIOS)

        val mitmStockNews = menu.findItem(R.id.option_stock_news)
        // Null (not fetched yet or failed) and "" both hide the item, and visibility is only
        // worked out when the menu is prepared.
        mitmStockNews.isVisible = !urlNews.isNullOrEmpty()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.option_add_to_watchlist -> launchAddToWatchlist()
            R.id.option_add_to_portfolio -> launchAddToPortfolio()
            R.id.option_stock_detail -> findNavController(this).navigate(MainNavigationDirections.actionNavStockDetail(symbolInfo, null, false))
            // A tap before the report has loaded does nothing.
            R.id.option_share -> if (shareableUrl != null) startActivity(createShareIntent())
            R.id.option_stock_news -> launchStockNews()
            R.id.option_tradenow -> {
                // The security id is stored on the shared manager before navigating, so it is
                // already set when the Trade Now destination opens.
                TradeNowDataManager.getInstance().securityId = symbolInfo.stockId
                findNavController(this).navigate(MainNavigationDirections.actionNavTradenow())
            }
        }

        // Runs for every selection, including items not matched above. A null title is passed on
        // as null.
        AnalyticsManager.getInstance().logContentView(context, ContentViewType.OptionsMenu, item.title?.toString())

        // Returns the base result even when an item was handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun loadData() {
        // The spinner stays up until one of the two callbacks hides it.
        progressBar.visibility = View.VISIBLE
        stockAnalysisDataService.getStockAnalysisReport(symbolInfo.symbol, object: ISuccessListener<StockAnalysisResponse> {
            override fun onSuccess(response: StockAnalysisResponse) {
                // Store the shareable url for later
                shareableUrl = response.shareableUrl

                // Show the report HTML content
                html = response.stockAnalysisReport
                // Runs after html is assigned, so the base sees the report content when loading
                // finishes.
                loadDataComplete()

                // Store in recently viewed
                AppPreferences.getInstance().addRecentReport(symbolInfo)

                // Log content view for analytics
                context?.let {
                    AnalyticsManager.getInstance().logContentView(it, ContentViewType.StockAnalysis, symbolInfo.symbol)
                }

                progressBar.visibility = View.GONE
            }
        }, object : IErrorListener {
            override fun onError(error: ErrorResponse) {
                // On a failure the user sees the message, and pressing OK pops this screen off the
                // back stack.
                VVDialog.displayOk(context, getString(R.string.navigation_stock_analysis), error.errorMessage, object: ISuccessListener<Boolean> {
                    override fun onSuccess(response: Boolean?) {
                        findNavController(this@StockAnalysisFragment).popBackStack()
                    }
                })

                // Hide progressbar
                progressBar.visibility = View.GONE
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Only requests made by the report service are cancelled. The news URL request goes
        // through a separate UserDataService instance.
        stockAnalysisDataService.cancelAllRequests()
    }

    /*
     * Helpers
     */

    private fun createShareIntent(): Intent {
        val sharingIntent = Intent(Intent.ACTION_SEND)

        // Create sharing intent
        with(sharingIntent) {
            // Plain-text share: the body is the prompt string, two CRLF line breaks, four spaces,
            // then the URL.
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_stock_report))
            // Sharing starts only after the report has loaded, so the shareable url is set here.
            putExtra(Intent.EXTRA_TEXT, getString(R.string.share_stock_link_prompt) + "\r\n\r\n    " + shareableUrl)
        }

        return sharingIntent
    }

    private fun launchAddToWatchlist() {
        val addToWatchlistIntent = Intent(context, AddStocksToWatchlistActivity::class.java)
        // The watchlist screen receives a one-element list under the "SYMBOL_INFOS" key, and the
        // launch uses request code 2.
        addToWatchlistIntent.putExtra("SYMBOL_INFOS", arrayListOf(symbolInfo))
        startActivityForResult(addToWatchlistIntent, 2)
    }

    private fun launchAddToPortfolio() {
        // The single stock is wrapped in a list inside the action model that the create-or-select
        // portfolio destination takes.
        findNavController(this).navigate(
                MainNavigationDirections.actionNavCreateOrSelectPortfolio(
                        CreateOrSelectPortfolioActionDataModel(arrayListOf(symbolInfo))))
    }

    private fun launchStockNews() {
        // Only null is checked here, because the menu item is already hidden when the URL is
        // empty.
        if (urlNews != null) {

            Log.d(TAG, "Stock News Url: $urlNews")

            findNavController(this).navigate(
                    MainNavigationDirections.actionNavWeb(
                            getString(R.string.stock_news_symbol).format(symbolInfo.symbol), null, urlNews, false, true, true, null, null, false))
        } else {
            VVDialog.displayOk(context, getString(R.string.apologies), getString(R.string.unable_request_news))
            Log.e(TAG, "News URL Fetch returned empty or we don't have it yet")
        }
    }

    companion object {
        /**
         * JvmStatic exposes TAG as a static member for Java callers. The name comes from the
         * class's simple name.
         */
        @JvmStatic
        internal val TAG = StockAnalysisFragment::class.java.simpleName
    }

}
