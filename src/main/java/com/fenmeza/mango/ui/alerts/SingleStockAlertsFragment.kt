/*
 * Shows the alerts screen for one stock, whose SymbolInfo comes from the navigation arguments, as
 * a single swipe-reveal list. The list holds recent notices, a count of active triggers, a
 * create-alert entry, manage entries, a push-notification toggle and, when needed, a warning that
 * device settings block alerts. Each LiveData from SingleStockAlertsViewModel, and each change to
 * the stock-cross notification preference, rebuilds the whole row list through recreateRows. A row
 * tap is routed by its row type to a navigation action, the upsell flow or the system notification
 * settings. onResume and onPause pair up the preference listener and the network requests for the
 * news URL and server notification settings.
 */
package com.fenmeza.mango.ui.alerts

import android.app.NotificationManager
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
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
import com.fenmeza.mango.data.managers.TradeNowDataManager
import com.fenmeza.mango.models.AlertNotice
import com.fenmeza.mango.models.CreateOrSelectPortfolioActionDataModel
import com.fenmeza.mango.models.SymbolInfo
import com.fenmeza.mango.repositories.CacheStatusCode
import com.fenmeza.mango.ui.stockdetail.AddStocksToWatchlistActivity
import com.fenmeza.mango.ui.upsell.UpsellManager
import com.fenmeza.mango.ui.widgets.AlertInformationRow
import com.fenmeza.mango.ui.widgets.AlertRow
import com.fenmeza.mango.ui.widgets.AlertRowViewType
import com.fenmeza.mango.ui.widgets.AlertTypeRow
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter
import com.fenmeza.mango.utils.NotificationPreferences
import com.fenmeza.mango.utils.managers.PermissionManager
import com.fenmeza.mango.utils.managers.PermissionType

/**
 * Implements OnSharedPreferenceChangeListener so the mismatch row can be rebuilt when the
 * stock-cross preference changes while the screen is resumed.
 */
class SingleStockAlertsFragment : Fragment(), SharedPreferences.OnSharedPreferenceChangeListener {
    private lateinit var recyclerViewAlerts: RecyclerView
    private lateinit var symbolInfo: SymbolInfo
    /**
     * Empty until getStockNews succeeds; the news menu item and launchStockNews both treat an
     * empty value as "no URL yet".
     */
    private var urlNews = ""
    /**
     * Identity object passed to UserDataService; it is not read anywhere else in this class.
     */
    private val viewTag = Any()
    /**
     * Stays true until the server notification settings load once, so each onResume retries after
     * a failure and skips the call after a success.
     */
    private var shouldSetNotificationSettingDefault = true

    private val userDataService by lazy {
       UserDataService(viewTag)
    }

    private val alertsViewModel: SingleStockAlertsViewModel by viewModels()

    /**
     * Status seen by the previous cacheStatus callback, which displayError uses to decide whether
     * to show a dialog.
     */
    private var oldStatusCode = CacheStatusCode.UNKNOWN

    private lateinit var adapterSwipe: SwipeRevealAdapter<AlertTypeRow, AlertInformationRow>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // get the arguments
        val args: SingleStockAlertsFragmentArgs by navArgs()
        // symbolInfo is lateinit, so it must be set here before onViewCreated, the menu callbacks
        // or any row tap read it.
        symbolInfo = args.symbolInfo

        // Without this the options menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_alerts_single_stock, container, false)

        recyclerViewAlerts = view.findViewById(R.id.rvAlerts)

        // The adapter must exist before onViewCreated attaches observers, because every observer
        // calls recreateRows, which writes to the lateinit adapterSwipe.
        setupRecyclerView()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe the cacheStatus LiveData in the ViewModel
        alertsViewModel.cacheStatus.observe(viewLifecycleOwner, Observer {
            // NOT_INITIALIZED and REQUESTING_DATA show the spinner, UP_TO_DATE and ERROR hide it,
            // and any other status leaves the spinner as it is.
            when (it.statusCode) {
                CacheStatusCode.NOT_INITIALIZED, CacheStatusCode.REQUESTING_DATA -> displayProgressDialog()
                CacheStatusCode.UP_TO_DATE -> displayResults()
                CacheStatusCode.ERROR -> displayError()
                else -> {}
            }

            // Updated after the when, so during displayError this still holds the previous status.
            oldStatusCode = it.statusCode
        })

        // Tell the viewModel what stock we are currently selected for the view
        alertsViewModel.setCurrentStockId(symbolInfo.stockId)

        // handle the triggers for the current stock id
        alertsViewModel.currentStockTriggers.observe(viewLifecycleOwner, Observer {
            // Each of these four observers rebuilds the full list, since recreateRows reads all
            // the ViewModel values at once, and a value that is still null is treated as zero or
            // empty there.
            recreateRows()
        })

        // handle the notices for the current stock id
        alertsViewModel.currentStockNotices.observe(viewLifecycleOwner, Observer {
            recreateRows()
        })

        // Observe all active triggers for all assets to show the count of active triggers
        alertsViewModel.allStockTriggersCount.observe(viewLifecycleOwner, Observer {
            recreateRows()
        })

        // Observe the count of unread notices for the current stock id
        alertsViewModel.currentUnreadStockNoticesCount.observe(viewLifecycleOwner, Observer {
            recreateRows()
        })
    }

    private fun displayProgressDialog() {
        // Looks the view up on each call and uses safe calls, so nothing happens if the fragment's
        // view is gone.
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
    }

    private fun displayResults() {
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
    }

    private fun displayError() {
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE

        // The error dialog appears only when the failure follows an active request; for example
        // UP_TO_DATE followed by ERROR just hides the spinner without a dialog.
        if (oldStatusCode == CacheStatusCode.REQUESTING_DATA) {
            VVDialog.displayOk(
                context, getString(R.string.error),
                getString(R.string.error_getting_stock_alerts)
            )
        }
    }

    private fun recreateRows() {
        // Any of these values may still be null if its LiveData has not emitted yet; the counts
        // fall back to 0 below.
        val triggers = alertsViewModel.currentStockTriggers.value
        val notices = alertsViewModel.currentStockNotices.value
        val currentCount = alertsViewModel.allStockTriggersCount.value

        // Recent notices come first, so the final order is the recent section, then the symbol
        // section, then the manage section, then the optional mismatch row.
        val rows = getRecentAlertsRows(notices)

        val activeStockAlerts = listOf(
            AlertTypeRow(AlertHeader(AlertHeaderType.SYMBOL, symbolInfo.symbol)),
            AlertTypeRow(AlertRow(
                null,
                AlertRowViewType.ACTIVE_STOCK_ALERTS,
                getString(R.string.active_symbol_alerts).format(symbolInfo.symbol),
                null,
                triggers?.size ?: 0)),
            AlertTypeRow(AlertRow(null, AlertRowViewType.CREATE_NEW_ALERT, getString(R.string.create_new_alert))),
            AlertTypeRow(AlertHeader(AlertHeaderType.MANAGE, symbolInfo.symbol)),
            AlertTypeRow(AlertRow(
                null,
                AlertRowViewType.ALERT_NOTIFICATION_CHANNEL,
                getString(R.string.send_alert_push_notification_toggle),
                null, null,
                true)),
            AlertTypeRow(AlertRow(
                null,
                AlertRowViewType.MANAGE_ACTIVE_STOCK_ALERTS,
                getString(R.string.manage_active_stock_alerts),
                null, currentCount ?: 0))
        )

        // rows is the mutable list returned by getRecentAlertsRows, so the fixed rows are appended
        // after the recent notices.
        rows.addAll(activeStockAlerts)

        // A mismatch means the user wants stock-cross alerts but the device would not deliver
        // them.
        val channelOff = !deviceSettingsMatchServerSettings()

        if (channelOff) {
            rows.add(AlertTypeRow(AlertRow(
                null,
                AlertRowViewType.MISMATCHED_ALERT_SETTINGS,
                getString(R.string.settings_notification_channels),
                null)))
        }

        // Replaces the adapter's contents with the newly built list on every call.
        adapterSwipe.setItems(rows, -1)
    }

    private fun setupRecyclerView() {
        val rcvListenerMain: SwipeRevealAdapter.RecyclerViewClickListener = object : SwipeRevealAdapter.RecyclerViewClickListener {
            override fun onClick(first: Int, state: SwipeRevealAdapter.RecyclerViewListenerActionTypes) {

                // Ignores positions outside the current item range, such as a tap that refers to a
                // row removed by a rebuild.
                if (first < 0 || first >= adapterSwipe.itemCount)
                    return

                val alertTypeRow = adapterSwipe.getItem(first) as AlertTypeRow

                // Only an AlertSelected action on a row whose item is an AlertRow is handled;
                // header rows and other action types do nothing.
                if (state == SwipeRevealAdapter.RecyclerViewListenerActionTypes.AlertSelected && alertTypeRow.alertItem is AlertRow) {
                    when ((alertTypeRow.alertItem as AlertRow).alertRowType) {
                        AlertRowViewType.ALERT_NOTICE -> {
                            // view the alert notice
                            findNavController().navigate(
                                MainNavigationDirections.actionNavAlertNoticeDetail(
                                    getString(R.string.alert_detail),
                                    (alertTypeRow.alertItem as AlertRow).alert as AlertNotice
                                ))
                        }
                        AlertRowViewType.CREATE_NEW_ALERT -> {
                            // Without the STOCK_ALERTS permission the upsell offers are shown
                            // instead of the create screen.
                            if (!PermissionManager.hasPermission(PermissionType.STOCK_ALERTS)) {
                                UpsellManager.showUpsellOffers(findNavController(), PermissionType.STOCK_ALERTS)
                                return
                            }

                            findNavController().navigate(
                                MainNavigationDirections.actionNavSingleStockCreateEditAlert(
                                    getString(R.string.create_alert),
                                    symbolInfo,
                                    null
                                ))
                        }
                        AlertRowViewType.ACTIVE_STOCK_ALERTS -> {
                            // Tapping the active-alerts row does nothing while this stock has no
                            // triggers, or the triggers have not loaded yet.
                            val triggerCount = alertsViewModel.currentStockTriggers.value?.size ?: 0
                            if (triggerCount == 0)
                                return

                            findNavController().navigate(
                                MainNavigationDirections.actionNavSingleStockActiveAlerts(
                                    getString(R.string.active_symbol_alerts).format(symbolInfo.symbol),
                                    symbolInfo
                                ))
                        }
                        AlertRowViewType.MANAGE_ACTIVE_STOCK_ALERTS -> {
                           val currentCount = alertsViewModel.allStockTriggersCount.value
                           // Only a known count of zero blocks navigation; a null count, meaning
                           // not loaded yet, still opens the trigger list.
                           if (currentCount != null && currentCount == 0)
                               return

                           findNavController().navigate(
                               MainNavigationDirections.actionNavStockAlertTriggerList(
                                   getString(R.string.active_stock_alerts),
                                   null)
                           )
                        }
                        AlertRowViewType.VIEW_ALL_RECENT_ALERTS -> {
                            findNavController().navigate(
                                MainNavigationDirections.actionNavSingleStockRecentAlerts(
                                    getString(R.string.recent_stock_alerts).format(symbolInfo.symbol),
                                    symbolInfo
                                ))
                        }
                        AlertRowViewType.MISMATCHED_ALERT_SETTINGS -> {
                            context?.run {
                                // Try to jump to the app 
                                // notification settings
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                                        // packageName resolves on the Context receiver of run,
                                        // which picks this app's notification page.
                                        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                                    }
                                    // Qualified with the fragment because inside run the receiver
                                    // is the Context.
                                    this@SingleStockAlertsFragment.startActivity(intent)
                                }
                            }
                        }
                        else -> {
                            // ignore - don't react to this type of tap
                        }
                    }
                }
            }
        }

        // Starts with an empty list; rows arrive when the observers call recreateRows.
        adapterSwipe = SwipeRevealAdapter(context, R.layout.row_alert_information, AlertInformationRow::class.java,
            ArrayList(), true, true, rcvListenerMain)

        recyclerViewAlerts.adapter = adapterSwipe

        recyclerViewAlerts.layoutManager = LinearLayoutManager(context)

        // disable change animations for items so that recycler views don't flash when re-rendering the view
        (recyclerViewAlerts.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
    }

    private fun getStockNews() {
        // A null response keeps urlNews empty, so the next onResume requests it again; a failure
        // only logs.
        userDataService.getStockNewsUrl(
                symbolInfo.symbol,
                { response ->
                    if (response != null) {
                        urlNews = response
                        Log.d(TAG, "Stock News Url: $urlNews")
                    }
                },
                {
                    Log.e(TAG, "News URL Fetch Error")
                }
        )
    }

    /**
     * Returns a mutable list so recreateRows can append the remaining sections to it.
     */
    private fun getRecentAlertsRows(notices: List<AlertNotice>?) : MutableList<AlertTypeRow> {
        val returnItems = mutableListOf(AlertTypeRow(AlertHeader(AlertHeaderType.RECENT, symbolInfo.symbol)))

        // With no notices, or none loaded yet, a single empty-state row follows the RECENT header.
        if (notices.isNullOrEmpty()) {
            returnItems.add(AlertTypeRow(
                AlertRow(
                    null,
                    AlertRowViewType.EMPTY_ALERTS,
                    getString(R.string.no_recent_alerts_for_this_stock),
                    null, 0,
                    false, true
                ))
            )
        } else {
            val count = notices.count()
            // show at most the two most recent notices
            val localNotices = notices.slice(IntRange(0, Math.min(1, count - 1)))

            for (noticeVal: AlertNotice in localNotices) {
                // A null or empty title is shown as an empty name.
                val alertName = if (noticeVal.title.isNullOrEmpty()) "" else noticeVal.title
                val alertDetails = noticeVal.generatedWhen()

                returnItems.add(
                    AlertTypeRow(
                        AlertRow(
                            noticeVal,
                            AlertRowViewType.ALERT_NOTICE,
                            alertName,
                            alertDetails
                        )
                    )
                )
            }

            val unreadCount = alertsViewModel.currentUnreadStockNoticesCount.value

            // The view-all row appears only when notices are hidden, so exactly 2 notices give no
            // view-all row while 3 or more do, carrying the total and the unread count.
            if (count > 2)
                returnItems.add(
                    AlertTypeRow(
                        AlertRow(
                            null,
                            AlertRowViewType.VIEW_ALL_RECENT_ALERTS,
                            getString(R.string.view_all),
                            null,
                            notices.count(),
                            unreadCount = unreadCount
                        )
                    )
                )
        }

        return returnItems
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.stock_options_menu, menu)
    }

    /**
     * Trade Now and add-to-portfolio are only switched on here, so when their condition fails they
     * keep the visibility set in the menu resource.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Trade Now only shows in a Trade Now region and not for an index
        if (TradeNowDataManager.getInstance().isTradeNowRegion && !symbolInfo.isIndex) {
            val item = menu.findItem(R.id.option_tradenow)
            item.isVisible = true
        }

        if (PermissionManager.hasPermission(PermissionType.PORTFOLIOS)) {
            val item = menu.findItem(R.id.option_add_to_portfolio)
            item.isVisible = true
        }

        val item = menu.findItem(R.id.option_stock_news)
        // Only show the option when there is a URL
        item.isVisible = urlNews.length > 0

        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.option_view_report -> getStockAnalysisReport(symbolInfo)
            R.id.option_add_to_portfolio -> launchAddToPortfolio()
            R.id.option_add_to_watchlist -> launchAddToWatchlist()
            R.id.option_stock_news -> launchStockNews()
            R.id.option_tradenow -> {
                // we need to tell the TradeNow manager what security we will use
                val tradeNowDataManager = TradeNowDataManager.getInstance()
                // The Trade Now screen takes its security from this shared manager, so it must be
                // set before navigating.
                tradeNowDataManager.securityId = symbolInfo.stockId

                findNavController().navigate(MainNavigationDirections.actionNavTradenow())
            }
        }

        // Log it for analytics
        item.title?.run {
            // Every selected item with a title is logged, including items not matched above.
            AnalyticsManager.getInstance().logContentView(context, ContentViewType.OptionsMenu, this.toString())
        }

        return super.onOptionsItemSelected(item)
    }

    private fun getStockAnalysisReport(symbolInfo: SymbolInfo?) {
        symbolInfo?.run {
            // The symbol fills the placeholder in the header string resource.
            val title = getString(R.string.analysis_report_header, this.symbol)
            findNavController().navigate(MainNavigationDirections.actionNavStockAnalysis(title, this))
        }
    }

    private fun launchStockNews() {
        // Guards against the URL not having loaded or having come back empty, and explains this to
        // the user instead of opening a blank page.
        if (urlNews.length > 0) {
            Log.d(TAG, "Stock News Url: $urlNews")

            findNavController().navigate(
                    MainNavigationDirections.actionNavWeb(
                            getString(R.string.stock_news_symbol).format(symbolInfo.symbol),
                            null, urlNews, false,
                            true,
                            true,
                            null, null, false
                    )
            )
        } else {
            VVDialog.displayOk(
                    context, getString(R.string.apologies),
                    getString(R.string.unable_request_news)
            )

            Log.e(TAG, "News URL Fetch returned empty or we don't have it yet")
        }
    }

    private fun launchAddToWatchlist() {

        // call the activity to let the user add this stock to their watchlist
        val intent = Intent(context, AddStocksToWatchlistActivity::class.java).apply {
            // Passed as an ArrayList holding only this stock.
            putExtra("SYMBOL_INFOS", symbolInfo?.run { ArrayList(listOf(this))})
        }

        startActivityForResult(intent, 2)
    }

    private fun launchAddToPortfolio() {
        val arrayList = ArrayList<SymbolInfo>()
        // The portfolio screen takes a list, so the single stock is wrapped in one.
        arrayList.add(symbolInfo)

        val model = CreateOrSelectPortfolioActionDataModel(arrayList)
        // open the page to show the portfolios to add this stock to
        findNavController().navigate(MainNavigationDirections.actionNavCreateOrSelectPortfolio(model))
    }

    override fun onResume() {
        super.onResume()

        // register ourselves to listen for shared preference changes
        // so that we can update the UI
        NotificationPreferences.getInstance().registerOnSharedPreferenceChangeListener(this)

        // fetch the news URL if we don't have it yet
        if (urlNews.length == 0) {
            getStockNews()
        }

        // On success the flag is cleared and the rows are rebuilt so the mismatch row reflects the
        // loaded settings; on failure the flag stays set and the error dialog is shown only while
        // a context exists.
        if (shouldSetNotificationSettingDefault) {
            // get the notification settings for the user
            NotificationPreferences.getInstance().setLocalNotificationPreferencesFromServer(
                context,
                {
                    // indicate we do not need to call this any more
                    shouldSetNotificationSettingDefault = false

                    // update the notification settings default
                    updateNotificationSettingDefault()
                },
                {
                    context?.run {
                        val title = getString(R.string.error_getting_settings_title)
                        val msg = getString(R.string.notification_settings_error_message)
                        displayMessage(title, msg)
                    }
                }
            )
        }

    }

    override fun onPause() {
        super.onPause()

        // Cancel outstanding requests
        userDataService.cancelAllRequests()
        NotificationPreferences.getInstance().cancelAllRequests()

        // unregister ourselves from listening for shared preference changes since
        // we don't need to update the UI
        NotificationPreferences.getInstance().unregisterOnSharedPreferenceChangeListener(this)
    }

    private fun updateNotificationSettingDefault() {
        // Skips the rebuild when the fragment is no longer attached, since recreateRows needs
        // resources from a context.
        context?.run {
            recreateRows()
        }
    }

    private fun displayMessage(title: String, message: String) {
        VVDialog.displayOk(context, title, message)
    }

    /**
     * Returns true when there is nothing to warn about: stock-cross alerts switched off in the app
     * preferences, no context, a missing channel, or a channel above IMPORTANCE_NONE; it returns
     * false when app notifications are off at the OS level or the channel is set to
     * IMPORTANCE_NONE.
     */
    private fun deviceSettingsMatchServerSettings() : Boolean {
        // Determine here if we need to modify the list
        // obtain the notification status for this type to determine
        // where there is a mismatch
        val stockCrossNotificationSettings = NotificationPreferences.getInstance().canReceiveStockCrossNotifications(context)

        // if notifications are turned off for this alert type we should not 
        // display that we have a mismatch
        if (!stockCrossNotificationSettings)
            return true

        context?.run {
            val manager = NotificationManagerCompat.from(this)

            // if notifications are turned off at the OS-level then skip the rest
            if (!manager.areNotificationsEnabled())
                return false

            // on devices running Oreo or above we have an extra check to ensure the notification channel is enabled
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Looks up the notification channel with the id "CustomStock"; a channel that has
                // not been created counts as a match.
                val notificationChannel = manager.getNotificationChannel("CustomStock")

                return notificationChannel == null || notificationChannel.importance != NotificationManager.IMPORTANCE_NONE
            }
        }

        return true
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // update the row
        if (key != null && key == getString(R.string.key_notification_settings_stock_cross)) {
            recreateRows()
        }
    }

    companion object {
        /**
         * Tag used for every log message in this class.
         */
        val TAG = SingleStockAlertsFragment::class.java.simpleName
    }
}
