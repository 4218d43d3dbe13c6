/*
 * Shows the recent alert notices for one stock, received through navigation arguments, and offers
 * menu actions for that stock. onCreate reads symbolInfo from the arguments. onViewCreated builds
 * the swipe adapter and shows the trade FAB when the region and symbol allow it. It then observes
 * the view model's notices, rebuilds the adapter rows from each list it emits, and hands the stock
 * id to the view model. onResume requests the news url until one is stored, and onPause cancels
 * pending requests. The stored url decides whether the news menu item shows and whether selecting
 * it opens the web screen or an apology dialog.
 */
package com.fenmeza.mango.ui.alerts

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.ContentViewType
import com.fenmeza.mango.data.impl.UserDataService
import com.fenmeza.mango.data.managers.TradeNowDataManager
import com.fenmeza.mango.models.AlertNotice
import com.fenmeza.mango.models.CreateOrSelectPortfolioActionDataModel
import com.fenmeza.mango.models.SymbolInfo
import com.fenmeza.mango.ui.stockdetail.AddStocksToWatchlistActivity
import com.fenmeza.mango.ui.widgets.AlertInformationRow
import com.fenmeza.mango.ui.widgets.AlertRow
import com.fenmeza.mango.ui.widgets.AlertRowViewType
import com.fenmeza.mango.ui.widgets.AlertTypeRow
import com.fenmeza.mango.ui.widgets.ReadyFAB
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter
import com.fenmeza.mango.utils.managers.PermissionManager
import com.fenmeza.mango.utils.managers.PermissionType

class SingleStockRecentAlertsFragment : Fragment() {
    companion object {
        val TAG = SingleStockRecentAlertsFragment::class.java.simpleName
    }
    /**
     * A fresh object for each fragment instance, handed to UserDataService when that service is
     * built.
     */
    private val viewTag: Any = Any()
    /**
     * Lazy, so the service is first created by whichever of getStockNews or onPause runs first.
     */
    private val userDataService: UserDataService by lazy { UserDataService(viewTag) }
    private val alertsViewModel: SingleStockRecentAlertsViewModel by viewModels()
    private lateinit var recyclerViewAlerts: RecyclerView
    private lateinit var readyFAB: ReadyFAB
    /**
     * Rows are held as AlertTypeRow items and bound through the row_alert_information layout as
     * AlertInformationRow.
     */
    private lateinit var adapterSwipe: SwipeRevealAdapter<AlertTypeRow, AlertInformationRow>
    private lateinit var symbolInfo: SymbolInfo

    /**
     * Stays empty until getStockNews gets a non-null url. While it is empty, onResume asks again,
     * the news menu item stays hidden and launchStockNews shows an apology dialog.
     */
    private var urlNews: String = ""

    //region Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the navigation arguments here, so the lateinit symbolInfo is set before
        // onViewCreated and the menu handlers use it.
        val args: SingleStockRecentAlertsFragmentArgs by navArgs()
        symbolInfo = args.symbolInfo
        // Without this, the options menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_alerts_single_stock, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerViewAlerts = view.findViewById(R.id.rvAlerts)
        // Must run before the observer is registered, because the observer calls
        // adapterSwipe.setItems on the lateinit adapter.
        setupRecyclerView()

        val currentSymbol = symbolInfo
        val isTradeNowRegion = TradeNowDataManager.getInstance().isTradeNowRegion
        // The FAB is shown only in a trade-now region, for a non-index symbol with a non-empty
        // ticker. Otherwise readyFAB is never assigned, and nothing else here reads it.
        if (isTradeNowRegion && !symbolInfo.isIndex && currentSymbol.symbol.isNotEmpty()) {
            readyFAB = view.findViewById(R.id.fabTradeNow)
            readyFAB.setSymbolInfo(symbolInfo)
            readyFAB.showFAB()
        }

        alertsViewModel.currentStockNotices.observe(
            viewLifecycleOwner,
            Observer { stockNoticesForThisStock ->
                val listDataSource = getRecentAlertsRows(stockNoticesForThisStock)
                if (listDataSource.isEmpty()) {
                    val itemAlertRow =
                        AlertRow(
                            null,
                            AlertRowViewType.EMPTY_ALERTS,
                            getString(R.string.no_recent_alerts_for_this_stock),
                            null,
                            0,
                            false,
                            true,
                        )
                    listDataSource.add(AlertTypeRow(itemAlertRow))
                }
                // Each emission hands the adapter the full, newly built row list.
                adapterSwipe.setItems(listDataSource, RecyclerView.NO_POSITION)
            })
        // Runs after the observer is attached, so whatever the view model emits for this id
        // reaches the adapter.
        alertsViewModel.setCurrentStockId(symbolInfo.stockId)
    }

    override fun onResume() {
        super.onResume()
        // Once a url is stored, later resumes skip the request. A pause before a url arrives
        // leaves it empty, so the next resume asks again.
        if (urlNews.isEmpty()) {
            getStockNews()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels outstanding requests made through userDataService, including a pending news-url
        // fetch.
        userDataService.cancelAllRequests()
    }
    //endregion Overrides

    private fun setupRecyclerView() {
        val recyclerViewListener: SwipeRevealAdapter.RecyclerViewClickListener = object : SwipeRevealAdapter.RecyclerViewClickListener {
            override fun onClick(pos: Int, type: SwipeRevealAdapter.RecyclerViewListenerActionTypes) {
                // Ignores positions outside the current list, such as -1 or an index left over
                // from a longer list, before getItem is called.
                if (pos < 0 || pos >= adapterSwipe.itemCount){
                    return
                }
                val dataItem = adapterSwipe.getItem(pos)
                val dataRow: AlertTypeRow = dataItem as AlertTypeRow
                // Only a selection on a row carrying an AlertNotice opens the detail screen. The
                // placeholder row built with a null alert fails the check, so tapping it does
                // nothing.
                if (type == SwipeRevealAdapter.RecyclerViewListenerActionTypes.AlertSelected && (dataRow.alertItem as AlertRow).alert is AlertNotice) {
                    NavHostFragment.findNavController(this@SingleStockRecentAlertsFragment).navigate(
                        MainNavigationDirections.actionNavAlertNoticeDetail(
                            getString(R.string.alert_detail),
                            (dataRow.alertItem as AlertRow).alert as AlertNotice
                        )
                    )
                }
            }
        }

        // Starts with an empty list; the notices observer fills it.
        adapterSwipe = SwipeRevealAdapter(context,
            R.layout.row_alert_information,
            AlertInformationRow::class.java,
            ArrayList(),
            true,
            true,
            recyclerViewListener)
        recyclerViewAlerts.adapter = adapterSwipe
        recyclerViewAlerts.layoutManager = LinearLayoutManager(context)

        // Turning off change animations stops rows that are updated in place from cross-fading. A
        // null animator skips this step.
        val simpleItemAnimator: SimpleItemAnimator? = recyclerViewAlerts.itemAnimator as SimpleItemAnimator?
        simpleItemAnimator?.supportsChangeAnimations = false
    }

    private fun getStockNews() {
        val symbol = symbolInfo.symbol
        // A null url and a failure both leave urlNews empty, so the next onResume retries. The
        // news item's visibility is recomputed whenever onPrepareOptionsMenu runs.
        userDataService.getStockNewsUrl(symbol,
            { stockNewsUrl ->
                if (stockNewsUrl != null) {
                    urlNews = stockNewsUrl
                    Log.d(TAG, "Stock News Url: $urlNews")
                }
            }, {
                Log.e(TAG, "News URL Fetch Error")
            })
    }
    /**
     * Maps each notice to an ALERT_NOTICE row with its title and generatedWhen. For example, three
     * notices give three rows, while an empty list gives one EMPTY_ALERTS row with the
     * no-recent-alerts text.
     */
    private fun getRecentAlertsRows(notices: List<AlertNotice>): MutableList<AlertTypeRow> {
        val alertRows: MutableList<AlertTypeRow> = ArrayList()
        if (notices.isEmpty()) {
            val row = AlertRow(
                null,
                AlertRowViewType.EMPTY_ALERTS,
                getString(R.string.no_recent_alerts_for_this_stock),
                null,
                0,
                false,
                true
            )
            alertRows.add(AlertTypeRow(row))
        } else {
            for (alertNotice in notices) {
                val row = AlertRow(alertNotice, AlertRowViewType.ALERT_NOTICE, alertNotice.title, alertNotice.generatedWhen())
                alertRows.add(AlertTypeRow(row))
            }
        }
        return alertRows
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.stock_options_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The add-to-portfolio item is only made visible with the PORTFOLIOS permission. Without
        // it, the item keeps whatever visibility the menu resource gives it.
        val premium = PermissionManager.hasPermission(PermissionType.PORTFOLIOS)
        if (premium) {
            val itemAddToPortfolio = menu.findItem(R.id.option_add_to_portfolio)
            itemAddToPortfolio.isVisible = true
        }

        val itemViewNews = menu.findItem(R.id.option_stock_news)
        // Follows urlNews on every prepare, so the item appears once a url has been stored.
        itemViewNews.isVisible = urlNews.isNotEmpty()

        super.onPrepareOptionsMenu(menu)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // There is no else branch, so unlisted items only reach the logging and super below.
        when (item.itemId) {
            R.id.option_add_to_watchlist -> launchAddToWatchlist()
            R.id.option_view_report -> getStockAnalysisReport()
            R.id.option_stock_news -> launchStockNews()
            R.id.option_add_to_portfolio -> launchAddToPortfolio()
        }
        //- Log the action
        item.title?.apply {
            AnalyticsManager.getInstance().logContentView(context, ContentViewType.OptionsMenu, this.toString())
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getStockAnalysisReport() {
        // The report header is the analysis_report_header string filled in with the ticker.
        val header = getString(R.string.analysis_report_header, symbolInfo.symbol)
        NavHostFragment.findNavController(this).navigate(
            MainNavigationDirections.actionNavStockAnalysis(header, symbolInfo)
        )
    }
    private fun launchStockNews() {
        if (urlNews.isNotEmpty()) {
            Log.d(TAG, "Stock News Url: $urlNews")
            // The stock_news_symbol template is filled in with the ticker to form the web screen
            // header.
            val header = String.format(getString(R.string.stock_news_symbol), symbolInfo.symbol)
            NavHostFragment.findNavController(this).navigate(
                MainNavigationDirections.actionNavWeb(
                    header,
                    null,
                    urlNews,
                    false,
                    true,
                    true,
                    null,
                    null,
                    false
                )
            )
        } else {
            // Reached when the item is selected while urlNews is still empty.
            VVDialog.displayOk(context, getString(R.string.apologies), getString(R.string.unable_request_news))
            Log.e(TAG, "News URL Fetch returned empty or we don't have it yet")
        }
    }
    private fun launchAddToWatchlist() {
        val intent = Intent(context, AddStocksToWatchlistActivity::class.java)
        // An ArrayList is Serializable, so this one-element list goes through putExtra's
        // Serializable overload under the SYMBOL_INFOS key.
        val symbols = ArrayList(listOf(symbolInfo))
        intent.putExtra("SYMBOL_INFOS", symbols)
        startActivityForResult(intent, 2)
    }
    private fun launchAddToPortfolio() {
        val symbols = ArrayList(listOf(symbolInfo))
        // The portfolio flow receives the current stock as a one-element list wrapped in the data
        // model.
        val dm = CreateOrSelectPortfolioActionDataModel(symbols)
        NavHostFragment.findNavController(this).navigate(
            MainNavigationDirections.actionNavCreateOrSelectPortfolio(dm)
        )
    }
}
