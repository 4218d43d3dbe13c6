/*
 * Routes the user into the trade-now flow by picking an entry point, loading the brokerage
 * summary, and opening the matching screen. onCreate fixes the entry point from
 * TradeNowDataManager and AutoNavigationCoordinator state. Each onResume reloads the summary, and
 * processBrokerageSummary sends it to no-access, unlinked-brokerage, agreement, account-selection,
 * order-browser or order-ticket screens. Screens are placed in the embedded container when hosted
 * inside MyStocksFragment, otherwise reached through NavController actions. Most of the state
 * passes through the TradeNowDataManager singleton, so the setSelectedAccount and pending-order
 * calls must happen before navigating.
 */
package com.fenmeza.mango.ui.tradenow.landing

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.managers.TradeNowDataManager
import com.fenmeza.mango.data.managers.TradingManager
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey
import com.fenmeza.mango.data.models.trading.TradingBrokerageSummaryData
import com.fenmeza.mango.models.SymbolInfo
import com.fenmeza.mango.models.trading.NoAccessActionDataModel
import com.fenmeza.mango.models.trading.TradingAccount
import com.fenmeza.mango.models.trading.TradingBrokerageSecurity
import com.fenmeza.mango.models.trading.TradingPendingOrder
import com.fenmeza.mango.models.trading.TradingUnlinkedBrokerageGroup
import com.fenmeza.mango.models.trading.UnlinkedBrokeragesActionDataModel
import com.fenmeza.mango.ui.mystocks.MyStocksFragment
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator
import com.fenmeza.mango.ui.tradenow.order.TradeNowOrderBrowserFragment
import com.fenmeza.mango.utils.TradeNowOrderPreferenceManager
import com.fenmeza.mango.utils.VVLog
import java.net.URL

class TradeNowFragment : Fragment() {
    /**
     * A fresh identity object passed to TradingManager; onPause cancels that manager's requests.
     */
    private val viewTag = Any()
    private lateinit var fragmentContainer: FrameLayout
    private lateinit var titleImage: ImageView
    private lateinit var progressBar: ProgressBar

    private val tradingManager = TradingManager(viewTag)
    private val navController: NavController by lazy { findNavController() }
    /**
     * Set once in onCreate by determineEntryPoint, so it is initialised before onResume reads it.
     */
    private lateinit var tradeNowEntryPoint: TradeNowEntryPoint

    /**
     * MAIN_MENU and ALERT mark the fragment as embedded in MyStocksFragment; RECOMMENDATION and
     * SECURITY use main navigation.
     */
    enum class TradeNowEntryPoint {
        MAIN_MENU,
        SECURITY,
        RECOMMENDATION,
        ALERT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        determineEntryPoint()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_tradenow_main, container, false)
        // Posted so the width is read after the root view has been measured; reading it during
        // inflation would give 0.
        rootView.post {
            ApplicationContextProvider.getInstance().setPrimaryFragmentWidth(rootView.measuredWidth)
        }

        fragmentContainer = rootView.findViewById(R.id.fragmentContainer)
        titleImage = rootView.findViewById(R.id.titleImage)
        progressBar = rootView.findViewById(R.id.progressBar)

        return rootView
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops summary or security callbacks from navigating after the fragment
        // has left the screen.
        tradingManager.cancelAllRequests()
    }

    override fun onResume() {
        super.onResume()
        // Shows the title and spinner while the summary loads; replaceFragment hides them again
        // once a child screen is placed in the container.
        titleImage.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        fragmentContainer.visibility = View.INVISIBLE
        // Later show* methods read this flag to choose between a child-fragment transaction and
        // NavController navigation.
        TradeNowDataManager.getInstance().isInMyStocksFragment =
            tradeNowEntryPoint == TradeNowEntryPoint.MAIN_MENU || tradeNowEntryPoint == TradeNowEntryPoint.ALERT

        //Remember the parent NavController from MyStocks
        TradeNowDataManager.getInstance().setParentNavController( if (TradeNowDataManager.getInstance().isInMyStocksFragment) (parentFragment as MyStocksFragment).findNavController() else null )
        // Runs on every resume, so returning to this fragment fetches the summary again and routes
        // once more.
        loadBrokerageSummary()
    }

    private fun determineEntryPoint() {
        val dataMgr = TradeNowDataManager.getInstance()
        val securityId = dataMgr.securityId
        val recommendedAccountId = dataMgr.recommendedAccountId
        val brokerageId = dataMgr.brokerageId

        // RECOMMENDATION needs all three values: a non-empty security id, a non-empty recommended
        // account id and a brokerage id other than -1.
        if (securityId.isNullOrEmpty() || recommendedAccountId.isNullOrEmpty() || brokerageId == -1) {
            // Only null counts here, unlike the isNullOrEmpty check above: a securityId of "" with
            // no focusedSymbol yields SECURITY, not MAIN_MENU.
            tradeNowEntryPoint = if ((dataMgr.focusedSymbol == null) && (dataMgr.securityId == null)) {
                // Alert values are only inspected here; setupFromMainMenu reads them again and
                // then resets the coordinator. For example brokerage "12" and account "A1" give
                // ALERT, while brokerage "12" with an empty account gives MAIN_MENU.
                val alertBrokerageId = AutoNavigationCoordinator.getInstance().getValue(AutoNavigationCoordinator.KEY_BROKERAGE_ID, false)
                if (alertBrokerageId.isNotEmpty()) {
                    val alertAccountId = AutoNavigationCoordinator.getInstance().getValue(AutoNavigationCoordinator.KEY_ACCOUNT_ID, false)
                    if (alertAccountId.isNotEmpty()) {
                        TradeNowEntryPoint.ALERT
                    } else {
                        TradeNowEntryPoint.MAIN_MENU
                    }
                } else {
                    TradeNowEntryPoint.MAIN_MENU
                }
            } else {
                TradeNowEntryPoint.SECURITY
            }
        } else {
            tradeNowEntryPoint = TradeNowEntryPoint.RECOMMENDATION
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The search action stays hidden while this fragment is showing.
        menu.findItem(R.id.action_search)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    private fun loadBrokerageSummary() {
        // A failed request is treated as a summary with no linked accounts and no unlinked
        // brokerages, so a user with access ends on an empty unlinked-brokerages screen.
        tradingManager.obtainBrokerageSummary(ISuccessListener { data -> processBrokerageSummary(data) }, IErrorListener { processBrokerageSummary(TradingBrokerageSummaryData(ArrayList(), ArrayList())) })
    }

    private fun processBrokerageSummary(brokerageSummary: TradingBrokerageSummaryData) {
        // The callback can arrive after the fragment is detached; without a context there is
        // nothing to navigate from.
        if (context == null) return
        // Access is checked before the account list, so a user without access sees the no-access
        // screen even when accounts came back.
        if (!TradeNowDataManager.getInstance().userHasAccessToTradeNow()) {
            showNoAccess(brokerageSummary.unlinkedBrokerages)
            return
        }
        Log.d(TAG, "Summary: ${brokerageSummary.brokerageAccounts}")
        if (brokerageSummary.brokerageAccounts.isEmpty()) {
            showUnlinkedBrokerages(brokerageSummary.unlinkedBrokerages)
            return
        }
        // Stored before any setup method runs, since all of them read the accounts from the data
        // manager.
        TradeNowDataManager.getInstance().brokerageAccounts = brokerageSummary.brokerageAccounts
        if (tradeNowEntryPoint == TradeNowEntryPoint.MAIN_MENU || tradeNowEntryPoint == TradeNowEntryPoint.ALERT) {
            setupFromMainMenu(tradeNowEntryPoint == TradeNowEntryPoint.ALERT)
        } else if (tradeNowEntryPoint == TradeNowEntryPoint.RECOMMENDATION) {
            setupFromRecommendation()
        } else {
            setupFromTradeNowButton()
        }
    }

    private fun setupFromMainMenu(isFromAlert: Boolean) {
        val dataMgr = TradeNowDataManager.getInstance()
        // Clears leftover order data so a menu or alert entry starts with no pending order.
        dataMgr.clearOrderData()
        var account: TradingAccount? = null
        if (isFromAlert) {
            val alertBrokerageId = AutoNavigationCoordinator.getInstance().getValue(AutoNavigationCoordinator.KEY_BROKERAGE_ID)
            val alertAccountId = AutoNavigationCoordinator.getInstance().getValue(AutoNavigationCoordinator.KEY_ACCOUNT_ID)
            // Resetting consumes the alert values, so a later resume does not reopen the same
            // account.
            AutoNavigationCoordinator.getInstance().reset()
            if (alertBrokerageId.isNotEmpty() && alertAccountId.isNotEmpty()) {
                try {
                    // A non-numeric id such as "abc" throws here; account stays null and the first
                    // account is used instead.
                    val brokerageId = alertBrokerageId.toInt()
                    val brokerageKey = BrokerageAccountKey(brokerageId, alertAccountId)
                    account = TradeNowDataManager.getInstance().getTradingAccountByBrokerageKey(brokerageKey)
                } catch (e: NumberFormatException) {
                    VVLog.e(TAG, "Couldn't parse brokerageId to Integer: $alertBrokerageId")
                }
            }
        }
        if (account == null) {
            // Cannot be out of range: processBrokerageSummary returns earlier when the account
            // list is empty.
            account = dataMgr.getBrokerageAccounts()[0]
        }
        if (doesNeedToSignAgreements(account)) {
            return
        }
        showOrderBrowser(account)
    }

    private fun setupFromTradeNowButton() {
        val dataMgr = TradeNowDataManager.getInstance()
        // With a single account it is chosen automatically. Zero accounts never reach this point,
        // and two or more open the account picker, which ends this flow.
        if (dataMgr.selectedAccount == null) {
            when {
                //-- Skip account selection if there is only one account
                dataMgr.brokerageAccounts.size == 1 -> dataMgr.setSelectedAccount(dataMgr.brokerageAccounts[0])
                //-- If we get here, the user should select the desired brokerage account.
                else -> {
                    showAccountSelection()
                    return
                }
            }
        }
        // The refreshed summary's copy of the selected account (same brokerage and account id).
        dataMgr.setSelectedAccountFromBrokerageData(dataMgr.selectedAccount.brokerage.brokerageId, dataMgr.selectedAccount.accountId)
        // Read back after the refresh so the agreement check and security lookup use the updated
        // account object.
        val account = dataMgr.getSelectedAccount()
        if (doesNeedToSignAgreements(account)) {
            return
        }

        //--Look up the security for the selected account
        tradingManager.getSecurity(account, dataMgr.securityId, ISuccessListener { data -> showOrderCreate(account, data) }, IErrorListener {
            //--We don't have a security so just pass in null and let the user
            //--Create a new one
            showOrderCreate(account, null)
        })
    }

    private fun setupFromRecommendation() {
        var account: TradingAccount? = null
        val dataMgr = TradeNowDataManager.getInstance()
        // Finds the account matching both the recommended account id and the brokerage id; one
        // that matches only on account id is not enough.
        for (brokerageAccount in dataMgr.getBrokerageAccounts()) {
            if (brokerageAccount.accountId == dataMgr.recommendedAccountId && brokerageAccount.brokerage.brokerageId == dataMgr.brokerageId) {
                account = brokerageAccount
                break
            }
        }
        if (account == null) {
            // When the recommended account is not linked, the flow falls back to the plain menu
            // path without alert handling.
            setupFromMainMenu(false)
            return
        }
        if (doesNeedToSignAgreements(account)) {
            return
        }
        // The order browser is shown first so the order ticket opens on top of it. Both are shown
        // once the security lookup completes.
        // The order type comes from the saved preference, not from the recommendation.
        val order = TradingPendingOrder(TradeNowOrderPreferenceManager.getInstance().getOrderType(context), dataMgr.orderSide, dataMgr.securityId, dataMgr.quantity, dataMgr.recommendationKey)
        // The second call resolves to the overload whose first parameter is the security and
        // second the pending order, including the null case, because order is typed
        // TradingPendingOrder.
        tradingManager.getSecurity(account, dataMgr.securityId, ISuccessListener { data -> showOrderBrowser(account); showOrderCreate(data, order) }, IErrorListener { showOrderBrowser(account); showOrderCreate(null, order) })
    }

    private fun doesNeedToSignAgreements(account: TradingAccount): Boolean {
        // Returns true only when signing is required and a URL exists; in that case the caller
        // stops and the agreement screen is shown.
        val needsToSign = account.isAgreementNeedsToBeSigned
        if (needsToSign && account.agreementUrl != null) {
            showAgreementSigning(account.agreementUrl!!)
            return true
        }
        return false
    }

    private fun showUnlinkedBrokerages(unlinkedBrokerages: List<TradingUnlinkedBrokerageGroup>) {
        // Copied into an ArrayList for the action data model, which is then put into a Bundle as a
        // Serializable.
        val actionDataModel = UnlinkedBrokeragesActionDataModel(ArrayList(unlinkedBrokerages))
        if (TradeNowDataManager.getInstance().isInMyStocksFragment) {
            val nonMainNavFragment = TradeNowUnlinkedBrokerageFragment()
            val nonMainNavBundle = Bundle()
            nonMainNavBundle.putSerializable("unlinkedBrokeragesActionDataModel", actionDataModel)
            nonMainNavFragment.arguments = nonMainNavBundle
            // The Bundle key must match what TradeNowUnlinkedBrokerageFragment reads back.
            replaceFragment(nonMainNavFragment)
        } else {
            val action = MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(actionDataModel)
            navController.navigate(action)
        }
    }

    /**
     * Always uses NavController, even when embedded in MyStocksFragment.
     */
    private fun showAccountSelection() {
        val action = MainNavigationDirections.actionNavTradenowSelectAccount()
        navController.navigate(action)
    }

    private fun showOrderBrowser(defaultAccount: TradingAccount) {
        // The account is stored first because the order browser reads the selection from the data
        // manager, not from arguments.
        TradeNowDataManager.getInstance().setSelectedAccount(defaultAccount)
        if (TradeNowDataManager.getInstance().isInMyStocksFragment) {
            val nonMainNavFragment = TradeNowOrderBrowserFragment()
            replaceFragment(nonMainNavFragment)
        } else {
            val action = MainNavigationDirections.actionNavTradenowOrderBrowser()
            navController.navigate(action)
        }
    }

    private fun showAgreementSigning(agreementUrl: URL) {
        if (TradeNowDataManager.getInstance().isInMyStocksFragment) {
            val nonMainNavFragment = TradeNowAcceptAgreementFragment()
            val nonMainNavBundle = Bundle()
            // The URL travels as a String in both the Bundle and the navigation action.
            nonMainNavBundle.putString("agreementUrl", agreementUrl.toString())
            nonMainNavFragment.arguments = nonMainNavBundle
            replaceFragment(nonMainNavFragment)
        } else {
            val action = MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementUrl.toString())
            navController.navigate(action)
        }
    }

    private fun showNoAccess(brokerages: List<TradingUnlinkedBrokerageGroup>) {
        val actionDataModel = NoAccessActionDataModel(ArrayList(brokerages))
        if (TradeNowDataManager.getInstance().isInMyStocksFragment) {
            val nonMainNavFragment = TradeNowNoAccessFragment()
            val nonMainNavBundle = Bundle()
            nonMainNavBundle.putSerializable("noAccessActionDataModel", actionDataModel)
            nonMainNavFragment.arguments = nonMainNavBundle
            replaceFragment(nonMainNavFragment)
        } else {
            val action = MainNavigationDirections.actionNavTradenowNoAccess(actionDataModel)
            navController.navigate(action)
        }
    }

    /**
     * Used by the recommendation flow. The account was already set by showOrderBrowser, and any
     * order passed in is stored as pending and flags the ticket as a recommended order.
     */
    private fun showOrderCreate(security: TradingBrokerageSecurity?, order: TradingPendingOrder?) {
        // The security lookup may finish after detachment; getString and navigation both need a
        // context.
        if (context == null) {
            return
        }

        TradeNowDataManager.getInstance().setSelectedBrokerageSecurity(security)
        val action = MainNavigationDirections.actionNavTradenowOrder(getString(R.string.create_order), false)

        // The focused symbol is only replaced when a security was found; a null security leaves
        // the previous symbol in place.
        security?.let { TradeNowDataManager.getInstance().focusedSymbol = SymbolInfo(it.brokerageTradingSymbol, it.companyName, it.securityId, it.exchange) }
        order?.let {
            TradeNowDataManager.getInstance().setPendingOrder(it)
            action.setIsRecommendedOrder(true)
        }
        // The order ticket is always reached through NavController, whatever isInMyStocksFragment
        // says.
        navController.navigate(action)
        AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.OrderTicketStarted, null)
    }

    /**
     * Used by the trade-now button flow. It stores the account and security, opens the ticket
     * without a pending order, and logs the same analytics event as the other overload.
     */
    private fun showOrderCreate(account: TradingAccount?, security: TradingBrokerageSecurity?) {
        if (context == null) {
            return
        }

        TradeNowDataManager.getInstance().setSelectedAccount(account)
        security?.let { TradeNowDataManager.getInstance().focusedSymbol = SymbolInfo(it.brokerageTradingSymbol, it.companyName, it.securityId, it.exchange) }
        TradeNowDataManager.getInstance().setSelectedBrokerageSecurity(security)
        val action = MainNavigationDirections.actionNavTradenowOrder(getString(R.string.create_order), false)
        navController.navigate(action)
        AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.OrderTicketStarted, null)
    }

    private fun replaceFragment(fragment: Fragment) {
        fragmentContainer.visibility = View.VISIBLE
        childFragmentManager.beginTransaction().apply {
            // The class simple name serves as both fragment tag and back-stack entry name, so
            // pressing back inside the container returns to the previous child screen.
            replace(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
            addToBackStack(fragment.javaClass.simpleName)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            commit()
        }
        //--Make sure the title image and progress view is gone
        titleImage.visibility = View.GONE
        progressBar.visibility = View.GONE
    }

    companion object {
        private val TAG = TradeNowFragment::class.java.simpleName
    }
}
