/*
 * Shows the active alerts for one stock, passed in as a navigation argument, in a swipe-reveal
 * list, and offers stock-level actions from the options menu. onCreate reads the SymbolInfo, and
 * onViewCreated wires the list and floating button, observes the view model's triggers and only
 * then sets the stock id, so the observer is already registered when data arrives. Tapping a row
 * opens the create or edit alert screen, and the delete action removes a trigger through the view
 * model. A news URL is fetched on each resume until one is stored, and that stored value decides
 * whether the news menu item is shown and whether the news screen can open.
 */
package com.fenmeza.mango.ui.alerts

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
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.ContentViewType
import com.fenmeza.mango.data.impl.UserDataService
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.managers.TradeNowDataManager
import com.fenmeza.mango.models.AlertTrigger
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
import java.io.Serializable

class SingleStockActiveAlertsFragment : Fragment() {

    companion object {
        val TAG: String = SingleStockActiveAlertsFragment::class.java.simpleName
    }

    private lateinit var recyclerViewAlerts: RecyclerView
    private lateinit var readyFAB: ReadyFAB
    /**
     * Tag object handed to every UserDataService built here, so they all share one tag.
     */
    private val viewTag = Any()
    /**
     * Empty means no news URL has been received yet. onResume, onPrepareOptionsMenu and
     * launchStockNews all branch on this.
     */
    private var urlNews = ""
    /**
     * Built in setupRecyclerView, which has to run before the triggers observer or a row click
     * touches it.
     */
    private lateinit var adapterSwipe: SwipeRevealAdapter<AlertTypeRow, AlertInformationRow>
    /**
     * Set once in onCreate from the navigation arguments and used by every navigation and menu
     * action below.
     */
    private lateinit var symbolInfo: SymbolInfo
    private val alertsViewModel: SingleStockActiveAlertsViewModel by viewModels()

    /**
     * Created lazily, so the first onPause that calls cancelAllRequests is what creates it.
     */
    private val userDataService by lazy { UserDataService(viewTag) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navArgs delegate reads the fragment's argument bundle when symbolInfo is read on the
        // next line.
        val args: SingleStockActiveAlertsFragmentArgs by navArgs()
        this.symbolInfo = args.symbolInfo
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_active_alerts_single_stock, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerViewAlerts = view.findViewById(R.id.rvAlerts)
        readyFAB = view.findViewById(R.id.fabTradeNow)
        // The button opens the create-alert screen with a null trigger, the same call the
        // CREATE_NEW_ALERT row makes.
        readyFAB.setAddIcon()
        readyFAB.showFAB()
        readyFAB.setOnClickListener {
            findNavController().navigate(
                MainNavigationDirections.actionNavSingleStockCreateEditAlert(getString(R.string.create_alert), symbolInfo, null)
            )
        }
        // Must come before the observer below, because the observer calls adapterSwipe.setItems.
        setupRecyclerView()

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and resume on a
        // new view.
        alertsViewModel.currentStockTriggers
            .observe(viewLifecycleOwner, androidx.lifecycle.Observer { triggers ->
                run {
                    val alertRows = getActiveAlertsRows(triggers)
                    // Zero triggers give one EMPTY_ALERTS row carrying the no-alerts message.
                    // Three triggers give three ALERT_TRIGGER rows and no placeholder.
                    if (alertRows.isEmpty()) {
                        val noAlertsRow = AlertTypeRow(
                            AlertRow(
                                null,
                                AlertRowViewType.EMPTY_ALERTS,
                                getString(R.string.no_active_alerts_for_this_stock),
                                null,
                                0,
                                false,
                                true
                            )
                        )
                        alertRows.add(noAlertsRow)
                    }

                    // Replaces the adapter's rows with the list built above.
                    adapterSwipe.setItems(alertRows, -1)
                }
            })

        // Called after observe, so the first emission for this stock reaches the observer.
        alertsViewModel.setCurrentStockId(symbolInfo.stockId)
    }

    override fun onResume() {
        super.onResume()
        // A null result or a failed fetch leaves urlNews empty, so the next resume tries again.
        // Once a URL is stored, no further fetch is made.
        if(urlNews.isEmpty()){
            getStockNews()
        }
    }

    override fun onPause() {
        super.onPause()
        userDataService.cancelAllRequests()
    }

    private fun setupRecyclerView(){
        val listener = object : SwipeRevealAdapter.RecyclerViewClickListener {
            override fun onClick(
                position: Int,
                actionType: SwipeRevealAdapter.RecyclerViewListenerActionTypes
            ) {
                // Ignores positions outside the current items, for example a click that arrives
                // after the list was replaced.
                if (position < 0 || position >= adapterSwipe.itemCount) {
                    return
                }
                val itemType = adapterSwipe.getItem(position)
                if (actionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.AlertTriggerDelete) {
                    if (itemType.alertItem is AlertRow) {
                        val alertRow = itemType.alertItem as AlertRow
                        // The safe cast skips rows without an AlertTrigger, such as the empty
                        // placeholder, whose alert is null.
                        val alertTrigger = alertRow.alert as? AlertTrigger
                        if (alertTrigger != null) {
                            alertsViewModel.deleteTrigger(triggerId = alertTrigger.triggerId)
                        }
                    }
                } else if (actionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.AlertSelected) {
                    if (itemType.alertItem is AlertRow) {
                        val alertRow = itemType.alertItem as AlertRow
                        // Shadows the outer itemType; from here on it is the row's view type, not
                        // the adapter item.
                        val itemType= alertRow.alertRowType
                        // Only CREATE_NEW_ALERT and ALERT_TRIGGER navigate. Other types, including
                        // EMPTY_ALERTS, do nothing when tapped.
                        when (itemType) {
                            AlertRowViewType.CREATE_NEW_ALERT -> {
                                findNavController().navigate(
                                    MainNavigationDirections.actionNavSingleStockCreateEditAlert(
                                        getString(R.string.create_alert), symbolInfo, null
                                    )
                                )
                            }
                            AlertRowViewType.ALERT_TRIGGER -> {
                                // The hard cast holds for rows built by getActiveAlertsRows, which
                                // always wrap an AlertTrigger.
                                findNavController().navigate(
                                    MainNavigationDirections.actionNavSingleStockCreateEditAlert(
                                        getString(R.string.update_alert),
                                        symbolInfo,
                                        alertRow.alert as AlertTrigger
                                    )
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        // Starts with an empty list; rows arrive later through the triggers observer.
        adapterSwipe = SwipeRevealAdapter(
            context,
            R.layout.row_alert_information,
            AlertInformationRow::class.java,
            ArrayList(),
            true,
            true,
            listener
        )
        recyclerViewAlerts.adapter = adapterSwipe
        // Change animations are then turned off if the animator is a SimpleItemAnimator, so rows
        // that change in place are not cross-faded.
        recyclerViewAlerts.layoutManager = LinearLayoutManager(context)
        (recyclerViewAlerts.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
    }

    private fun getStockNews(){
        // A new local instance that shadows the lazy field; onPause calls cancelAllRequests on the
        // field instance.
        val userDataService = UserDataService(viewTag)
        userDataService.getStockNewsUrl(symbolInfo.symbol, object:
            ISuccessListener<String> {
            override fun onSuccess(returnedObject: String?) {
                // A null result is ignored and urlNews stays empty.
                returnedObject?.let {
                    urlNews = it
                    Log.d(TAG, "Stock News Url: ${urlNews}")
                }
            }
        }, IErrorListener {
            // On error, urlNews stays empty and the news menu item stays hidden.
            Log.e(TAG, "News URL Fetch Error")
        })
    }

    /**
     * Maps each trigger, in order, to one ALERT_TRIGGER row titled and subtitled from the trigger.
     * The list is mutable so the observer can append the placeholder.
     */
    private fun getActiveAlertsRows(alertTriggers : List<AlertTrigger>): MutableList<AlertTypeRow> {
        val alertRows : MutableList<AlertTypeRow> = mutableListOf()
        alertTriggers.forEach {
            val alertTypeRow = AlertTypeRow(
                AlertRow(
                    alert = it,
                    alertRowType = AlertRowViewType.ALERT_TRIGGER,
                    title = it.title,
                    subtitle = it.description
                    )
            )
            alertRows.add(alertTypeRow)
        }
        return alertRows
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.stock_options_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The trade-now item is shown only inside a trade-now region and only for a symbol that is
        // not an index.
        val isTradeNowRegion = TradeNowDataManager.getInstance().isTradeNowRegion
        if (isTradeNowRegion) {
            if (!symbolInfo.isIndex) {
                // These items are only ever made visible here. Otherwise they keep the visibility
                // given by the menu resource.
                menu.findItem(R.id.option_tradenow).isVisible = true
            }
        }

        if (PermissionManager.hasPermission(PermissionType.PORTFOLIOS)) {
            menu.findItem(R.id.option_add_to_portfolio).isVisible = true
        }

        // Re-evaluated each time the menu is prepared, so a URL that arrives later shows the item
        // on the next preparation.
        menu.findItem(R.id.option_stock_news).isVisible = urlNews.isNotEmpty()
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.option_add_to_watchlist -> launchAddToWatchlist()
            R.id.option_add_to_portfolio -> launchAddToPortfolio()
            R.id.option_view_report -> getStockAnalysisReport()
            R.id.option_stock_news -> launchStockNews()
            R.id.option_tradenow -> {
                // The security id is stored on the shared manager before navigating, so the
                // trade-now screen can read it.
                TradeNowDataManager.getInstance().setSecurityId(symbolInfo.stockId)
                findNavController().navigate(MainNavigationDirections.actionNavTradenow())
            }
        }
        // Logs an analytics view for every selected item that has a title, including items not
        // handled in the when above.
        if(item.title != null) {
            AnalyticsManager.getInstance().logContentView(context, ContentViewType.OptionsMenu, item.title.toString())
        }
        // Returns the superclass result instead of true, even for items handled here.
        return super.onOptionsItemSelected(item)
    }

    private fun getStockAnalysisReport() {
        // Formats the header resource with the symbol, for example turning a symbol into its
        // analysis report title.
        val title = getString(R.string.analysis_report_header, symbolInfo.symbol)
        val destination: NavDirections = MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo)
        findNavController().navigate(destination)
    }

    private fun launchStockNews(){
        // Even if the item is somehow visible with no URL stored, an empty URL shows an apology
        // dialog instead of opening the web screen.
        if(urlNews.isNotEmpty()){
            Log.d(TAG, "Stock News Url: ${urlNews}")
            // The title comes from the stock_news_symbol format filled with the symbol, and
            // urlNews is passed as the page to load.
            val destination = MainNavigationDirections.actionNavWeb(
                String.format(
                    getString(R.string.stock_news_symbol),
                    symbolInfo.symbol
                )
                , null
                , urlNews
                , false
                , true
                , true
                , null
                , null
                , false
            )
            findNavController().navigate(destination)
        } else {
            VVDialog.displayOk(context, getString(R.string.apologies), getString(R.string.unable_request_news))
            Log.e(TAG, "News URL Fetch returned empty or we don't have it yet")
        }
    }

    private fun launchAddToWatchlist() {
        val context = context
        val intent = Intent(context, AddStocksToWatchlistActivity::class.java).apply {
            // The single SymbolInfo is wrapped in an ArrayList and passed as a Serializable under
            // the key "SYMBOL_INFOS".
            putExtra("SYMBOL_INFOS", ArrayList(listOf(symbolInfo)) as Serializable)
        }
        // Launched with request code 2.
        startActivityForResult(intent, 2)
    }

    private fun launchAddToPortfolio() {
        // A one-element list, wrapped in the action data model, is handed to the create-or-select
        // portfolio screen.
        val symbols = ArrayList(listOf(symbolInfo))
        val createOrUpdatePortfolioActionDataModel = CreateOrSelectPortfolioActionDataModel(symbols)
        val destination = MainNavigationDirections
            .actionNavCreateOrSelectPortfolio(createOrUpdatePortfolioActionDataModel)
        findNavController().navigate(destination)
    }

}
