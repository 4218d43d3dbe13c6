/*
 * Shows the robo-trader landing screen with tiles for accounts and trading systems, the action
 * item center and an optional learn-more entry, and opens RoboTraderActivity for a result. Each
 * onResume starts two independent requests: account performances for every cached summary, and all
 * recommendations. Each request's outcome either follows pending AutoNavigationCoordinator data or
 * resets it. The recommendation path acts only when a "recommendationkey" is pending, and the
 * account path only when it is absent. onPause cancels requests and unregisters the updater added
 * in onResume, and the menu id RoboTraderActivity returns drives back-stack reset and navigation.
 */
package com.fenmeza.mango.ui.robotrader

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.analytics.EventParameter
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.managers.RoboTraderDataManager
import com.fenmeza.mango.data.managers.RoboTraderDataServiceManager
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey
import com.fenmeza.mango.ui.main.MainActivity
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator
import com.fenmeza.mango.ui.video.VideoActivity
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager
import com.fenmeza.mango.utils.VVLog
import com.fenmeza.mango.utils.extensions.nullIfEmpty
import com.fenmeza.mango.viewmodels.RoboTraderMenuViewModel
import java.util.concurrent.atomic.AtomicInteger

class RoboTraderLandingFragment : Fragment(R.layout.fragment_robotrader_landing) {
    /**
     * An identity-only object handed to RoboTraderDataServiceManager.getInstance; a fresh Any per
     * fragment instance is distinct from every other fragment's tag.
     */
    private val viewTag = Any()
    /**
     * First created in onResume: getAutomatedAccountPerformances touches it only when summaries
     * exist, and registerRecommendationUpdater always does.
     */
    private val roboTraderDataServiceManager: RoboTraderDataServiceManager by lazy {
        RoboTraderDataServiceManager.getInstance(viewTag)
    }

    /**
     * Activity-scoped, so the tablet layout reads the same menu selection and scroll delta that
     * this fragment writes.
     */
    private val robotraderMenuViewModel by activityViewModels<RoboTraderMenuViewModel>()

    /**
     * Assigned in onViewCreated; updateActionItemsBadge relies on that having run, which
     * onResume's place after view creation provides.
     */
    private lateinit var actionItemCenter: RoboTraderLandingBadgedView

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the fragment reaches STARTED. Any result code other than RESULT_OK is ignored.
     */
    private val roboTraderActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (ApplicationContextProvider.getInstance().isTablet) {
                robotraderMenuViewModel.setScrollYDelta(result.data?.getIntExtra("ScrollYDelta", 0) ?: 0)
            }

            // -1 is the "no menu chosen" value; a missing extra or missing data both fall back to
            // it, so nothing is navigated.
            val menuId = result.data?.getIntExtra("MenuId", -1) ?: -1
            if (menuId != -1) {
                // Choosing market overview pops back to the main_navigation graph, and any other
                // menu pops back to market overview so the new destination is pushed on top of it.
                resetBackStack(menuId == R.id.nav_market_overview)
                when {
                    // On tablet the shared view model carries the selection; on phone the fragment
                    // navigates itself and keeps the bottom menu in step, skipping that when the
                    // host isn't MainActivity.
                    ApplicationContextProvider.getInstance().isTablet -> {
                        robotraderMenuViewModel.setSelectedMenuId(menuId)
                    }
                    else -> {
                        navController.navigate(menuId)
                        (activity as? MainActivity)?.setSelectedBottomMenuItem(menuId)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RoboTraderLandingView>(R.id.accountStuff).setOnClickListener {
            navigateToRoboTrader(RoboTraderActivity.LaunchDestination.ACCOUNTS_AND_TRADING_SYSTEMS)
        }

        actionItemCenter = view.findViewById<RoboTraderLandingBadgedView>(R.id.actionItems).also {
            it.setOnClickListener {
                navigateToRoboTrader(RoboTraderActivity.LaunchDestination.ACTION_ITEM_CENTER)
            }
        }

        val learnAboutRoboTrader = view.findViewById<RoboTraderLandingView>(R.id.learnAbout)
        // The tile is made visible and clickable only when a learn-more URL resolves to something
        // non-empty; otherwise it keeps the layout's visibility.
        if (getLearnMoreUrl().nullIfEmpty() != null) {
            learnAboutRoboTrader.visibility = View.VISIBLE
            learnAboutRoboTrader.setOnClickListener {
                navigateToLearnMore()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Refresh account performances, then auto-navigate or clear the pending data.
        getAutomatedAccountPerformances(object : ISuccessListener<Boolean> {
            override fun onSuccess(success: Boolean) {
                if (success) {
                    autoNavigateIfNeeded(false)
                } else {
                    clearAutoNavigationData(false)
                }
            }
        })

        // Registered under TAG so onPause can remove the same entry; every update refreshes the
        // badge count.
        roboTraderDataServiceManager.registerRecommendationUpdater(TAG, object : RoboTraderDataServiceManager.IRoboTraderDataUpdater {
            override fun onUpdated() {
                updateActionItemsBadge()
            }
        })
        // Recommendations must be loaded before autoNavigateIfNeeded(true) looks one up by key,
        // which is why navigation happens in this callback.
        roboTraderDataServiceManager.getAllRecommendations(
            object : ISuccessListener<Void?> {
                override fun onSuccess(data: Void?) {
                    autoNavigateIfNeeded(true)
                    updateActionItemsBadge()
                }
            },
            object : IErrorListener {
                override fun onError(error: ErrorResponse?) {
                    Log.d(TAG, "Error: getAllRecommendations")
                    clearAutoNavigationData(true)
                }
            }
        )
    }

    override fun onPause() {
        super.onPause()

        // Undoes what onResume started, using the same TAG as the registration.
        roboTraderDataServiceManager.cancelAllRequests(false)
        roboTraderDataServiceManager.unregisterRecommendationUpdater(TAG)
    }

    /**
     * The device-specific key wins unless nullIfEmpty turns it into null, in which case the
     * generic roboTraderLearnMoreUrl is returned unchanged, even when empty.
     */
    private fun getLearnMoreUrl(): String {
        return (if (ApplicationContextProvider.getInstance().isTablet) {
            RemoteConfigDataManager.getString(RemoteConfigData.roboTraderLearnMoreUrlTablet).nullIfEmpty()
        } else {
            RemoteConfigDataManager.getString(RemoteConfigData.roboTraderLearnMoreUrlPhone).nullIfEmpty()
        } ?: RemoteConfigDataManager.getString(RemoteConfigData.roboTraderLearnMoreUrl))
    }

    private fun navigateToLearnMore() {
        // Play the device specific video if one is configured, otherwise open the web page.
        val directVideoUrl = if (ApplicationContextProvider.getInstance().isTablet) {
            RemoteConfigDataManager.getString(RemoteConfigData.roboTraderLearnMoreUrlTablet).nullIfEmpty()
        } else {
            RemoteConfigDataManager.getString(RemoteConfigData.roboTraderLearnMoreUrlPhone).nullIfEmpty()
        }

        if (directVideoUrl != null) {
            startActivity(
                Intent(context, VideoActivity::class.java).also {
                    it.putExtra("URL", directVideoUrl)
                }
            )
        } else {
            // Title and URL come from the generic config keys; the other positional arguments are
            // fixed values.
            val action = MainNavigationDirections.actionNavWeb(
                RemoteConfigDataManager.getString(RemoteConfigData.roboTraderLearnMoreUrlTitle),
                null,
                RemoteConfigDataManager.getString(RemoteConfigData.roboTraderLearnMoreUrl),
                false,
                true,
                true,
                null,
                null,
                false
            )
            navController.navigate(action)
        }

        // Logs whichever URL was opened, the video URL or the generic page URL.
        AnalyticsManager.getInstance().logCustomEvent(
            context,
            CustomEventType.RoboTraderLearnMorePage,
            mapOf(EventParameter.Video.name to (directVideoUrl ?: RemoteConfigDataManager.getString(RemoteConfigData.roboTraderLearnMoreUrl)))
        )
    }

    /**
     * Acts only when the caller's kind matches the pending data: forRecommendation true needs a
     * non-empty recommendation key, false needs it empty. Mismatched combinations do nothing,
     * leaving the data for the other path.
     */
    private fun autoNavigateIfNeeded(forRecommendation: Boolean) {
        val recommendationKey = AutoNavigationCoordinator.getInstance().getValue("recommendationkey", false)

        if (forRecommendation && recommendationKey.isNotEmpty()) {
            val securityId = AutoNavigationCoordinator.getInstance().getValue("securityid")
            val accountId = AutoNavigationCoordinator.getInstance().getValue("accountid")
            val brokerageId = AutoNavigationCoordinator.getInstance().getValue("brokerageid")
            val quantityStr = AutoNavigationCoordinator.getInstance().getValue("quantity")
            val orderSide = AutoNavigationCoordinator.getInstance().getValue("orderside")

            // The pending recommendation is followed only if it exists among loaded
            // recommendations; otherwise the pending data is discarded.
            if (RoboTraderDataManager.getInstance().getRecommendation(recommendationKey) != null) {
                navigateToRoboTrader(RoboTraderActivity.LaunchDestination.ACTION_ITEM_CENTER)
            } else {
                clearAutoNavigationData(true)
            }
        } else if (!forRecommendation && recommendationKey.isEmpty()) {
            val brokerageId = AutoNavigationCoordinator.getInstance().getValue("brokerageid", false)
            val accountId = AutoNavigationCoordinator.getInstance().getValue("accountid", false)

            // If either id is empty nothing happens and the pending data stays in the coordinator.
            if (brokerageId.isNotEmpty() && accountId.isNotEmpty()) {
                try {
                    // For example brokerageid "12" and accountid "A1" give BrokerageAccountKey(12,
                    // "A1"), while brokerageid "abc" throws NumberFormatException and goes to the
                    // catch.
                    val brokerageAccountKey = BrokerageAccountKey(Integer.parseInt(brokerageId), accountId)
                    // Either an automated account summary or a trading system summary for the key
                    // is enough to open the accounts screen.
                    if (RoboTraderDataManager.getInstance().getAutomatedAccountSummary(brokerageAccountKey) != null
                        || RoboTraderDataManager.getInstance().getAccountTradingSystemSummary(brokerageAccountKey) != null) {
                        navigateToRoboTrader(RoboTraderActivity.LaunchDestination.ACCOUNTS_AND_TRADING_SYSTEMS)
                    } else {
                        clearAutoNavigationData(false)
                    }
                } catch (e: NumberFormatException) {
                    clearAutoNavigationData(false)
                    VVLog.e(TAG, "Couldn't parse brokerageId to Integer: $brokerageId")
                }
            }
        }
    }

    /**
     * Resets only when the flag matches the pending kind, so a failure on the recommendation path
     * never wipes account data, and the reverse holds too.
     */
    private fun clearAutoNavigationData(forRecommendation: Boolean) {
        val recommendationKey = AutoNavigationCoordinator.getInstance().getValue("recommendationkey", false)
        if (forRecommendation && recommendationKey.isNotEmpty()
            || !forRecommendation && recommendationKey.isEmpty()) {
            AutoNavigationCoordinator.getInstance().reset()
        }
    }

    /**
     * Requests every cached summary's performance in parallel and counts completions. For example,
     * with 3 summaries the third success brings the counter to 3 and reports true once.
     */
    private fun getAutomatedAccountPerformances(successListener: ISuccessListener<Boolean>) {
        val count = RoboTraderDataManager.getInstance().accountSummaries.size
        if (count > 0) {
            val counter = AtomicInteger(0)
            RoboTraderDataManager.getInstance().accountSummaries.forEach {
                // Reports success once every summary's performance has been fetched.
                roboTraderDataServiceManager.getAutomatedAccountPerformance(
                    it.brokerageId,
                    it.accountId,
                    object : ISuccessListener<Void?> {
                        override fun onSuccess(data: Void?) {
                            // count is taken before the loop, so the comparison is against the
                            // list size at the time of the call.
                            if (counter.incrementAndGet() == count) {
                                successListener.onSuccess(true)
                            }
                        }
                    },
                    object : IErrorListener {
                        override fun onError(error: ErrorResponse?) {
                            // Any error reports false at once, and every failing request reports
                            // it again. A single failure keeps the counter below count, so true is
                            // never reported.
                            successListener.onSuccess(false)
                        }
                    }
                )
            }
        } else {
            // With no summaries there is nothing to fetch, so success is reported immediately.
            successListener.onSuccess(true)
        }
    }

    private fun updateActionItemsBadge() {
        // The count is always converted to text, including zero.
        actionItemCenter.setBadgeText(RoboTraderDataManager.getInstance().newRecommendationsCount.toString())
    }

    /**
     * Launched for a result so the menu id chosen in RoboTraderActivity comes back to the
     * launcher. The destination travels as the enum's name, and the analytics event is logged on
     * every launch, auto-navigation included.
     */
    private fun navigateToRoboTrader(launchDestination: RoboTraderActivity.LaunchDestination) {
        roboTraderActivityResultLauncher.launch(Intent(context, RoboTraderActivity::class.java).also {
            it.putExtra("LAUNCH_DESTINATION", launchDestination.name)
        })

        AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.RoboTraderMenuItemSelected, null)
    }

    private fun resetBackStack(popMarketOverview: Boolean) {
        if (popMarketOverview) {
            // inclusive is false, so the target destination itself stays on the stack.
            navController.popBackStack(R.id.main_navigation, false)
        } else {
            navController.popBackStack(R.id.nav_market_overview, false)
        }
    }

    /**
     * Uses the parent fragment's NavController. The !! makes it throw when this fragment has no
     * parent, so it must be hosted as a child fragment.
     */
    private val navController: NavController
        get() = this.parentFragment!!.findNavController()

    companion object {
        // Serves both as the log tag and as the key for registering and unregistering the
        // recommendation updater.
        private val TAG = RoboTraderLandingFragment::class.java.simpleName
    }
}
