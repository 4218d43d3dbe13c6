/*
 * Hosts the main navigation graph and decides which one-off screen a session opens with. onCreate
 * connects the toolbar to the NavController, and on phones the bottom bar as well. It then
 * registers one destination listener that sets per-screen chrome, orientation and arguments, and
 * moves the tutorial balloons through the OnDeck, Ready and Disabled states kept in
 * AppPreferences. displayNecessaryPopups tries the upgrade teaser, welcome, what's new and
 * get-started flows in priority order, and sets shouldSendReadyForInAppMessagesEvent, which
 * onResume reads together with shouldLogout. Results from other activities can raise shouldLogout,
 * and onPostResume then logs out and finishes the activity.
 */
package com.fenmeza.mango.ui.main

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceScreen
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.skydoves.balloon.Balloon
import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.analytics.EventParameter
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.models.SecondChanceChooseYourProductOfferData
import com.fenmeza.mango.models.TutorialBalloonsDataModel
import com.fenmeza.mango.models.TutorialTooltipStatus
import com.fenmeza.mango.ui.badge.FlexBadge
import com.fenmeza.mango.ui.upsell.ChooseYourProductOfferFragment
import com.fenmeza.mango.ui.upsell.UpsellManager
import com.fenmeza.mango.ui.web.ProductWebFragment
import com.fenmeza.mango.utils.AppPreferences
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.ClaimsAnalyzer
import com.fenmeza.mango.utils.LogoutProvider
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager
import com.fenmeza.mango.utils.SessionManager
import com.fenmeza.mango.utils.UserPreferences
import com.fenmeza.mango.utils.managers.PermissionManager
import com.fenmeza.mango.utils.managers.PermissionType
import com.fenmeza.mango.viewmodels.AlertsViewModel
import com.fenmeza.mango.viewmodels.ProductOfferViewModel
import kotlin.math.max
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

class MainActivity : AppCompatActivity(),
    PreferenceFragmentCompat.OnPreferenceStartScreenCallback {
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Assigned only on phones, so it stays null on tablets and every use goes through a safe call,
     * except the phone tutorial branch.
     */
    var bottomNavigationView: BottomNavigationView? = null
        private set
    /**
     * Badge view found inside the bottom bar by setupNotificationBadge, so it stays null on
     * tablets and updates to it are skipped there.
     */
    private var notificationBadge: FlexBadge? = null
    /**
     * Set by onActivityResult when request code 6 returns RESULT_OK, and consumed by onPostResume,
     * which clears it before logging out.
     */
    private var shouldLogout: Boolean = false
    /**
     * Decides whether onResume logs ReadyForInAppMessages. It is true when startup showed no other
     * screen, and it is also set by onPause so later resumes send the event; onActivityResult
     * clears it.
     */
    private var shouldSendReadyForInAppMessagesEvent = false
    /**
     * Balloons built for the current tutorial run, kept so destroyAllTutorialTooltips can dismiss
     * them on any navigation or close click.
     */
    private var balloons: List<Balloon> = ArrayList()
    /**
     * Anchor views from the most recent non-empty list passed to showTutorialBalloons. An empty
     * argument keeps the previous list, so a later call without views can still reuse it.
     */
    private var subMenuActionViews: List<View> = ArrayList()
    /**
     * Created in onCreate and released in onDestroy; it must be set before onDestroy runs or the
     * lateinit access throws.
     */
    private lateinit var unregistrar: Unregistrar
    private lateinit var balloonsData: Array<TutorialBalloonsDataModel>
    /**
     * Identity-only object handed to LogoutProvider as a tag for this activity.
     */
    private val viewTag = Any()

    private val productOfferViewModel by viewModels<ProductOfferViewModel>()
    private val alertsViewModel by viewModels<AlertsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the orientation request is in place before the window is
        // set up: landscape for tablets, any user orientation for phones.
        resetRequestedOrientation()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Hides the bottom bar while the soft keyboard is open. When it closes, the bar comes back
        // unless the current screen, or the screen below it, is the product offer. For example, a
        // screen opened from the product offer keeps the bar hidden after the keyboard closes.
        unregistrar = KeyboardVisibilityEvent.registerEventListener(
            this,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    val controller = this@MainActivity.navController
                    toggleBottomNavigationView(
                        !isOpen &&
                            controller.currentDestination?.id != R.id.nav_choose_your_product_offer &&
                            controller.previousBackStackEntry?.destination?.id != R.id.nav_choose_your_product_offer
                    )
                }
            })

        val navController = this.navController
        setSupportActionBar(findViewById(R.id.toolbar))

        // Destinations in this set are treated as top level, so the toolbar shows no Up arrow
        // there. The fallback listener returns false, so navigateUp on a graph root reports it was
        // not handled and onSupportNavigateUp falls through to the superclass.
        appBarConfiguration = AppBarConfiguration.Builder(getTopLevelDestinations())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)

        // The bottom bar, the unread badge and its LiveData observer exist only on phones; tablets
        // skip all three.
        if (!ApplicationContextProvider.getInstance().isTablet) {
            bottomNavigationView = findViewById(R.id.nav_view)
            bottomNavigationView?.let {
                MyNavigationUI.setupWithNavController(it, navController)
            }
            setupNotificationBadge()
            alertsViewModel.allUnreadNoticesCount.observe(this, Observer {
                updateNotificationBadge(it)
            })
        }

        // Runs on every destination change. It resets the subtitle, shows the Up arrow only on
        // search, and destroys any open tutorial balloons before the new screen decides what to
        // show.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            supportActionBar?.subtitle = ""
            supportActionBar?.setDisplayHomeAsUpEnabled(destination.id == R.id.nav_search)

            destroyAllTutorialTooltips()

            // Screens opened from the product offer are handled like the product offer itself
            var viewId = destination.id
            if (this@MainActivity.navController.previousBackStackEntry?.destination?.id == R.id.nav_choose_your_product_offer) {
                viewId = R.id.nav_choose_your_product_offer
            }

            // viewId, not destination.id, picks the branch. A screen pushed on top of the product
            // offer therefore also hides the bottom bar instead of showing it.
            when(viewId) {
                R.id.nav_choose_your_product_offer -> {
                    toggleBottomNavigationView(false)
                }
                R.id.nav_market_overview -> {
                    // Adds isTutorialMode as a default argument on the destination itself, so the
                    // market overview screen knows whether the tutorial is about to run. The value
                    // is read before the status is advanced below.
                    destination.addArgument(
                        "isTutorialMode",
                        NavArgument.Builder()
                            .setDefaultValue(
                                AppPreferences.getInstance().showTutorialTooltips == TutorialTooltipStatus.OnDeck
                            ).build()
                    )

                    // OnDeck is set by showRedesignTooltips just before it navigates here. Moving
                    // to Ready first is required, because showTutorialBalloons only acts in the
                    // Ready state and then sets Disabled, so the tutorial runs once.
                    if (AppPreferences.getInstance().showTutorialTooltips == TutorialTooltipStatus.OnDeck) {
                        AppPreferences.getInstance().showTutorialTooltips =
                            TutorialTooltipStatus.Ready
                        showTutorialBalloons()
                    }
                    toggleBottomNavigationView(true)
                }
                R.id.nav_resource_center -> {
                    // The resource center title comes from remote config each time the destination
                    // is entered, as the default value of its title argument.
                    destination.addArgument(
                        "title",
                        NavArgument.Builder()
                            .setDefaultValue(
                                RemoteConfigDataManager.getString(RemoteConfigData.resourceCenterTitle)
                            ).build()
                    )
                    toggleBottomNavigationView(true)
                }
                else -> {
                    toggleBottomNavigationView(true)
                }
            }

            // On phones only, the create/edit alert screen is locked to user portrait, and every
            // other screen restores the default from resetRequestedOrientation.
            if (!ApplicationContextProvider.getInstance().isTablet) {
                if (viewId == R.id.nav_single_stock_create_edit_alert) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                } else {
                    resetRequestedOrientation()
                }
            }
        }

        // With readAgain false, defaults from the preferences XML are written only on the first
        // run, so values the user changed are kept. setKeepScreenOn below relies on this to read
        // its key.
        PreferenceManager.setDefaultValues(
            this,
            R.xml.preferences,
            false
        )

        // Re-armed on every creation, so on the first pass of displayNecessaryPopups the
        // get-started screen depends only on isGetStartedHidden.
        AppPreferences.getInstance().showGetStartedAtLogin = true
        shouldSendReadyForInAppMessagesEvent = false
        displayNecessaryPopups()

        shouldLogout = false
        // Session checking is switched on only after startup navigation has been decided.
        SessionManager.getInstance().setSessionCheckingEnabled(true)

        setKeepScreenOn()
    }

    private fun resetRequestedOrientation() {
        requestedOrientation = if (ApplicationContextProvider.getInstance().isTablet) {
            ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        }
    }

    /**
     * The layout is inflated with a null root, so attachToRoot has no effect and the view is added
     * to the bottom bar by hand. The badge is then constrained to start at the layout's guideline
     * and pushed down by the configured top margin.
     */
    private fun setupNotificationBadge() {
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(
            R.layout.view_menu_item_notification_badge,
            null,
            true
        )
        bottomNavigationView?.addView(view)
        bottomNavigationView?.findViewById<FlexBadge?>(R.id.flexbadge)?.let { badge ->
            notificationBadge = badge
            var params = badge.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin =
                resources.getDimension(R.dimen.alert_notification_bottom_nav_badge_top).toInt()
            params.startToStart = R.id.guideline
            notificationBadge?.scaleX = 0.9f
            notificationBadge?.scaleY = 0.9f
            notificationBadge?.setBadgeBackgroundColor(R.color.edge_red)
            notificationBadge?.layoutParams = params
            notificationBadge?.requestLayout()
        }
    }

    private fun updateNotificationBadge(notificationCount: Int) {
        // Negative counts are clamped, so a count of -3 shows "0".
        notificationBadge?.setBadgeTitle(max(0, notificationCount).toString())
    }

    /**
     * Runs only in the Ready state and sets Disabled after showing, so each tutorial is shown at
     * most once. The remote-config JSON must decode to at least two balloons, because both
     * branches access balloons[1] and a shorter array throws.
     */
    fun showTutorialBalloons(subMenuActionViews: List<View> = ArrayList()) {
        this.subMenuActionViews = if (subMenuActionViews.isEmpty()) this.subMenuActionViews
        else subMenuActionViews

        if (AppPreferences.getInstance().showTutorialTooltips == TutorialTooltipStatus.Ready) {
            if (ApplicationContextProvider.getInstance().isTablet) {
                // On tablets, nothing happens until anchor views are known. The status stays
                // Ready, so a later call that supplies views can still show the tutorial.
                if (this.subMenuActionViews.isNotEmpty()) {
                    // If the last sub-menu view reports a zero screen coordinate, the second
                    // balloon anchors to the nav_menu view instead, and the off-screen JSON and
                    // offsets are used.
                    val shouldUseOffScreenTooltips = isTooltipAnchorOffScreen(
                        this.subMenuActionViews.last()
                    )
                    val mainActionView = if (shouldUseOffScreenTooltips) {
                        findViewById<View>(R.id.nav_menu)
                    } else {
                        this.subMenuActionViews.last()
                    }

                    val allActionViews = listOf(this.subMenuActionViews.first(), mainActionView)

                    val json = RemoteConfigDataManager.getString(
                        if (shouldUseOffScreenTooltips) {
                            RemoteConfigData.redesignTooltipsTabletOffScreen
                        } else {
                            RemoteConfigData.redesignTooltipsTablet
                        }
                    )
                    val tutorialJsonData = Gson().fromJson(
                        json,
                        Array<TutorialBalloonsDataModel>::class.java
                    )
                    balloonsData = tutorialJsonData

                    balloons = balloonsData
                        .mapIndexed { index, balloonsDataModel ->
                            getBalloonWithCloseClickListener(index, balloonsData.size, balloonsDataModel)
                        }

                    // Chains the second balloon to appear above its anchor after the first one is
                    // dismissed, then shows the first below the first sub-menu view. The negative
                    // y offset lifts it by the sub-menu offset.
                    balloons.first().relayShowAlignTop(
                        balloons[1],
                        allActionViews[1],
                        resources.getDimension(
                            if (shouldUseOffScreenTooltips) {
                                R.dimen.tutorial_tooltip_offscreen_submenu_offset_x
                            } else {
                                R.dimen.tutorial_tooltip_submenu_offset_x
                            }
                        ).toInt(),
                        if (shouldUseOffScreenTooltips) {
                            // Offset measured from the vertical middle of the screen
                            resources.displayMetrics.heightPixels / 2 +
                                resources.getDimension(R.dimen.tutorial_tooltip_offscreen_submenu_offset_y).toInt()
                        } else {
                            resources.getDimension(R.dimen.tutorial_tooltip_submenu_offset_y).toInt()
                        }
                    )
                    balloons.first().showAsDropDown(
                        allActionViews.first(),
                        0,
                        -(resources.getDimension(R.dimen.tutorial_tooltip_submenu_offset_y).toInt())
                    )
                    AppPreferences.getInstance().showTutorialTooltips =
                        TutorialTooltipStatus.Disabled
                }
            } else {
                // Both bottom-bar items must exist, because the non-null assertions throw if
                // either lookup returns null.
                val anchors = listOf(
                    bottomNavigationView?.findViewById<View>(R.id.nav_my_stocks)!!,
                    bottomNavigationView?.findViewById<View>(R.id.nav_education)!!
                )

                val json = RemoteConfigDataManager.getString(RemoteConfigData.redesignTooltipsPhone)
                val tutorialJsonData = Gson().fromJson(
                    json,
                    Array<TutorialBalloonsDataModel>::class.java
                )
                balloonsData = tutorialJsonData

                balloons = balloonsData
                    .mapIndexed { index, balloonsDataModel ->
                        getBalloonWithCloseClickListener(index, balloonsData.size, balloonsDataModel)
                    }

                // Same relay as on tablets: the second balloon follows the first, aligned below
                // the education item. The first is shown from the stocks item with an x offset
                // equal to the full screen width.
                balloons.first().relayShowAlignBottom(balloons[1], anchors[1])
                balloons.first().showAsDropDown(anchors.first(), resources.displayMetrics.widthPixels, 0)
                AppPreferences.getInstance().showTutorialTooltips = TutorialTooltipStatus.Disabled
            }
        }
    }

    private fun isTooltipAnchorOffScreen(anchor: View): Boolean {
        val locationOnScreen = IntArray(2)
        anchor.getLocationOnScreen(locationOnScreen)

        // A zero x or zero y coordinate is taken as off screen. For example, a location of (0,
        // 540) counts as off screen, but (12, 540) does not.
        return locationOnScreen[0] == 0 || locationOnScreen[1] == 0
    }

    private fun getBalloonWithCloseClickListener(
        index: Int,
        balloonsSize: Int,
        tutorialBalloonsDataModel: TutorialBalloonsDataModel,
    ): Balloon {
        // Index and total count are passed so each balloon can be built for its place in the
        // sequence. The close button on every balloon ends the whole tutorial, not only that
        // balloon.
        return tutorialBalloonsDataModel.getBalloon(
            baseContext,
            index,
            balloonsSize,
            navController,
            true
        ).apply {
            getContentView().findViewById<ImageButton>(R.id.tooltipClose)
                .setOnClickListener {
                    cancelAllTooltips()
                }
        }
    }

    /**
     * Clears every balloon, then returns to the market overview. The status is already Disabled by
     * then, so the destination listener does not start the tutorial again.
     */
    private fun cancelAllTooltips() {
        destroyAllTutorialTooltips()
        navController.navigate(MainNavigationDirections.actionNavMarketOverview())
    }

    private fun destroyAllTutorialTooltips() {
        // Every balloon from the last run is destroyed, including ones not yet shown in the relay,
        // and the list itself is kept.
        if (balloons.isNotEmpty()) {
            for (balloon in balloons) {
                balloon.onDestroy()
            }
        }
    }

    private fun getTopLevelDestinations(): Set<Int> = if (ApplicationContextProvider.getInstance().isTablet) {
        setOf(
            R.id.nav_market_overview,
            R.id.nav_my_stocks,
            R.id.nav_my_watchlists,
            R.id.nav_my_portfolios,
            R.id.nav_stock_pick_ideas,
            R.id.nav_education,
            R.id.nav_more_info,
            R.id.nav_subscribe,
            R.id.nav_contact_us_subscription,
            R.id.nav_fenmeza_views,
            R.id.nav_premium_watchlists,
            R.id.nav_market_watchlists,
            R.id.nav_categorized_watchlists,
            R.id.nav_screener,
            R.id.nav_model_portfolios,
            R.id.nav_tradenow,
            R.id.nav_robotrader,
            R.id.nav_recent_alerts,
            R.id.nav_resource_center,
            R.id.nav_shareapp,
            R.id.nav_webcasts,
            R.id.nav_feedback,
            R.id.nav_contact_us,
            R.id.nav_settings,
            R.id.nav_logout
        )
    } else {
        // The phone set holds an action id next to the destination ids, and only destination ids
        // match a current destination.
        setOf(
            R.id.action_nav_choose_your_product_offer,
            R.id.nav_market_overview,
            R.id.nav_my_stocks,
            R.id.nav_stock_pick_ideas,
            R.id.nav_education,
            R.id.nav_more
        )
    }

    /**
     * The upgrade teaser takes priority. When it is shown, the rest of this method is skipped, and
     * its NoThanks observer calls this method again after the teaser flag has been cleared.
     * Otherwise the welcome screen comes first, then what's new after a version change, then
     * get-started. When one of them is shown, the review check is switched off and the in-app
     * message event is held back.
     */
    private fun displayNecessaryPopups() {
        if (!showUpgradeTeaserIfNecessary()) {
            if (shouldShowWelcomeActivity()) {
                launchWelcomeActivity()
            } else if (AppPreferences.getInstance().lastUpgradeVersionSeen != Pair(0,0)
                && AppPreferences.getInstance().lastUpgradeVersionSeen != AppUtils.getVersionNumber()
            ) {
                if (!isShowingWhatsNew()) {
                    shouldSendReadyForInAppMessagesEvent = true
                }
            } else if (!showGetStartedIfRequired()) {
                shouldSendReadyForInAppMessagesEvent = true
            }

            // The review prompt is kept for a start that showed no other screen.
            if (!shouldSendReadyForInAppMessagesEvent) AppPreferences.getInstance().shouldCheckReviewCriteria = false
            // Record the current version as the last one whose upgrade message was handled
            AppPreferences.getInstance().setLastUpgradeMessageVersion()
        }
    }

    private fun showGetStartedIfRequired(): Boolean {
        // Marks the screen as shown for this start by clearing showGetStartedAtLogin, and disables
        // the review check, so it appears at most once per creation of this activity.
        if (AppPreferences.getInstance().showGetStartedAtLogin &&
            !AppPreferences.getInstance().isGetStartedHidden) {
            navController.apply {
                AnalyticsManager.getInstance().logCustomEvent(this@MainActivity, CustomEventType.GetStartedShown, null)
                navigate(MainNavigationDirections.actionNavGetStarted())
                AppPreferences.getInstance().shouldCheckReviewCriteria = false
                AppPreferences.getInstance().showGetStartedAtLogin = false
            }
            return true
        }
        return false
    }

    private fun launchWelcomeActivity() {
        navController.navigate(
            MainNavigationDirections.actionNavWelcome(
                UserPreferences.getInstance().currentProductAccessClaim.isTrial
            )
        )
    }

    private fun shouldShowWelcomeActivity(): Boolean {
        // The server flag is consumed on read, so it can trigger the welcome screen only once. The
        // opt-out and completion checks below still override it.
        var didServerTriggeredWelcomeScreen: Boolean = AppPreferences.getInstance().shouldSeeWelcomeScreen
        if (didServerTriggeredWelcomeScreen) {
            AppPreferences.getInstance().shouldSeeWelcomeScreen = false
        }

        if (AppPreferences.getInstance().welcomeNoThanks) {
            // The user already opted out of the welcome page.
            return false
        }

        if (AppPreferences.getInstance().isWelcomeScreenCompleted) {
            // The welcome screen was already completed.
            return false
        }

        val lastViewDate = AppPreferences.getInstance().lastWelcomeScreenDate
        // With no server trigger and a recorded date of 0, nothing is shown. With a server trigger
        // and date 0, the method returns true.
        if (!didServerTriggeredWelcomeScreen &&
            lastViewDate != null &&
            lastViewDate == 0L) {
            // No welcome screen date has been recorded yet.
            return false
        }

        // A last view older than the threshold shows the welcome screen even without a server
        // trigger. For example, a date 25 hours old returns true, and one 2 hours old returns the
        // server flag as read.
        if (lastViewDate != 0L) {
            val currentTimeStamp = System.currentTimeMillis()
            // More than one day since the welcome screen was last shown
            if (currentTimeStamp - lastViewDate > 86400000L) {
                didServerTriggeredWelcomeScreen = true
            }
        }
        return didServerTriggeredWelcomeScreen
    }

    private fun showUpgradeTeaserIfNecessary(): Boolean {
        // When the claims show an expired trial with only free or no access, the second-chance
        // product offer opens. The analyzer flag is then cleared, so the re-run of
        // displayNecessaryPopups after NoThanks moves on to the other checks.
        if (ClaimsAnalyzer.getDoLastClaimsHaveExpiredTrialAndCurrentlyOnlyFreeOrNoAccess()) {

            // The observer removes itself and resets the flow to Off before re-running the startup
            // checks, so one NoThanks triggers exactly one re-run.
            productOfferViewModel.offerFlowState.observe(
                this@MainActivity,
                Observer { flowState ->
                    if (flowState == ProductOfferViewModel.FlowState.NoThanks) {
                        this@MainActivity?.let { activity ->
                            productOfferViewModel.offerFlowState.removeObservers(activity)
                            productOfferViewModel.setFlowState(ProductOfferViewModel.FlowState.Off)
                            displayNecessaryPopups()
                        }
                    }
                })

            val data = SecondChanceChooseYourProductOfferData()
            navController.navigate(
                MainNavigationDirections.actionNavChooseYourProductOffer(
                    data.navTitle,
                    data
                )
            )

            ClaimsAnalyzer.setDoLastClaimsHaveExpiredTrialAndCurrentlyOnlyFreeOrNoAccess(false)

            return true
        }
        return false
    }

    /**
     * Arms the tutorial: OnDeck is picked up by the destination listener when market overview
     * opens. Get-started is hidden so it does not compete with the tutorial.
     */
    private fun showRedesignTooltips() {
        AppPreferences.getInstance().showTutorialTooltips = TutorialTooltipStatus.OnDeck
        AppPreferences.getInstance().showGetStartedAtLogin = false
        AppPreferences.getInstance().isGetStartedHidden = true

        navController.navigate(MainNavigationDirections.actionNavMarketOverview())
    }

    override fun onResume() {
        super.onResume()

        // Builds a map from each notification channel name to whether it is effectively on. On API
        // 26 and up, a channel counts as on only when its importance is not NONE and app
        // notifications are enabled. The overall flag is always added under NotificationAll.
        baseContext?.let {
            val eventAttributesBundle = HashMap<String, String>()
            var areAllNotificationsEnabled = NotificationManagerCompat.from(it).areNotificationsEnabled()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channels = NotificationManagerCompat.from(it).notificationChannels
                channels.forEach { channel ->
                    eventAttributesBundle[channel.name.toString()] =
                        (channel.importance != NotificationManagerCompat.IMPORTANCE_NONE
                                && areAllNotificationsEnabled).toString()
                }
            }
            eventAttributesBundle[EventParameter.NotificationAll.name] = areAllNotificationsEnabled.toString()

            // Logging is skipped when the statuses match the stored ones. The map is stored before
            // the user and device ids are added, so the comparison covers notification statuses
            // only. On the first run the stored map is empty, so the event is always sent.
            if (AppPreferences.getInstance().lastAppNotificationStatuses.isNotEmpty() &&
                eventAttributesBundle == AppPreferences.getInstance().lastAppNotificationStatuses) {
                return@let
            }
            AppPreferences.getInstance().lastAppNotificationStatuses = eventAttributesBundle.toMap()

            eventAttributesBundle[EventParameter.UserId.name] = UserPreferences.getInstance().currentUserId.toString()
            eventAttributesBundle[EventParameter.DeviceId.name] = AppPreferences.getInstance().deviceId

            val amplitudeInstance = AnalyticsManager.getInstance()
            amplitudeInstance.logCustomEvent(
                it,
                CustomEventType.NotificationsEnabled,
                eventAttributesBundle
            )
        }

        // Held back while a logout is pending, so no event is sent for a session that is about to
        // end.
        if (shouldSendReadyForInAppMessagesEvent && !shouldLogout) {
            val amplitudeInstance = AnalyticsManager.getInstance()
            amplitudeInstance.logCustomEvent(this, CustomEventType.ReadyForInAppMessages, null)
        }
    }

    override fun onPostResume() {
        super.onPostResume()

        // Logs out when a result requested it or when no product access claim is stored. The flag
        // is cleared first so a later resume does not repeat the logout.
        if (shouldLogout || UserPreferences.getInstance().currentProductAccessClaim == null) {
            shouldLogout = false
            logout()
        }
    }

    override fun onPause() {
        // Set before super.onPause so the next onResume reports readiness for in-app messages.
        shouldSendReadyForInAppMessagesEvent = true
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Search is opened here, and the item is still passed to the superclass, whose return
        // value this method returns.
        if (item.itemId == R.id.action_search) {
            navController.navigate(MainNavigationDirections.actionNavSearch())
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    private fun loadSettings(preferenceKey: String?, title: String?) {
        // A null title becomes an empty string, while the preference key may stay null.
        val action = MainNavigationDirections.actionNavSettings(title ?: "", preferenceKey, 0)
        navController.navigate(action)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cleared for every result, so returning from another activity does not by itself send the
        // in-app message event.
        shouldSendReadyForInAppMessagesEvent = false
        // Request code 1001 is handed only to a current product-offer or product-web fragment,
        // whatever the result code. Any other fragment gets nothing, and the superclass is not
        // called.
        if (requestCode == 1001) {
            run {
                val frag = currentFragment
                if (frag != null) {
                    if (frag is ChooseYourProductOfferFragment) {
                        frag.onActivityResult(requestCode, resultCode, data)
                    } else if (frag is ProductWebFragment) {
                        frag.onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                6 -> {
                    shouldLogout = true
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Reads the primary navigation fragment of the nav host's child manager, which is the fragment
     * the NavController is currently showing. It returns null when the host is absent.
     */
    private val currentFragment: Fragment?
        get() {
            val primaryNavFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            if (primaryNavFragment != null) {
                val fragmentManager = primaryNavFragment.childFragmentManager
                if (fragmentManager != null) {
                    return fragmentManager.primaryNavigationFragment
                }
            }
            return null
        }

    /**
     * Looked up on every access. The cast throws if the nav host fragment is missing, so this may
     * only be used after setContentView in onCreate.
     */
    val navController: NavController
        get() {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            return navHostFragment.navController
        }

    fun setSelectedBottomMenuItem(menuItemId: Int) {
        bottomNavigationView?.selectedItemId = menuItemId
    }

    fun toggleBottomNavigationView(isShown: Boolean) {
        bottomNavigationView?.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    private fun logout() {
        // The activity is finished right after logout is started, so nothing else runs in it.
        LogoutProvider(viewTag, this).logout()
        finish()
    }

    override fun onPreferenceStartScreen(
        caller: PreferenceFragmentCompat,
        pref: PreferenceScreen
    ): Boolean {
        // Returning true marks the nested preference screen as handled, so it opens as a new
        // settings destination built from its key and title.
        loadSettings(pref?.key, pref?.title?.toString())
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        unregistrar.unregister()
    }

    /**
     * Returns false unless the app version is strictly newer than the last one seen. For example,
     * app (1,22) against seen (1,21) shows the toaster, (1,21) against (1,21) does not, and (2,0)
     * against (1,30) does. Which toaster is shown depends on the STOCK_ALERTS permission.
     */
    private fun isShowingWhatsNew(): Boolean {
        val appVersion = AppUtils.getVersionNumber()
        val lastVersionSeen = AppPreferences.getInstance().lastUpgradeVersionSeen
        if (appVersion.first <= lastVersionSeen.first) {
            if (appVersion.first != lastVersionSeen.first || appVersion.second <= lastVersionSeen.second) {
                return false
            }
        }

        if (PermissionManager.hasPermission(PermissionType.STOCK_ALERTS)) {
            UpsellManager.showWhatsNewToaster(this, object:
                ISuccessListener<Boolean> {
                // The plain toaster logs readiness for in-app messages itself and then arms the
                // tutorial, whatever success value it receives.
                override fun onSuccess(success: Boolean) {
                    val amplitudeInstance = AnalyticsManager.getInstance()
                    amplitudeInstance.logCustomEvent(this@MainActivity, CustomEventType.ReadyForInAppMessages, null)
                    showRedesignTooltips()
                }
            })
        } else {
            UpsellManager.showWhatsNewToasterWithUpsell(
                this,
                resources.getString(R.string.get_premium),
                object : ISuccessListener<Boolean> {
                    override fun onSuccess(newSuccess: Boolean) {
                        // In the upsell variant, the offers open only when the callback reports
                        // success.
                        if (newSuccess) {
                            UpsellManager.showUpsellOffers(navController, PermissionType.STOCK_ALERTS)
                        }
                    }
                }
            )
        }
        return true
    }

    private fun setKeepScreenOn() {
        // Applied only in onCreate, so a change to the preference takes effect the next time the
        // activity is created.
        if (PreferenceManager.getDefaultSharedPreferences(baseContext)
                .getBoolean(getString(R.string.key_disable_device_sleep), false)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    companion object {
        private val TAG = MainActivity::class.java.simpleName
        private val APP_VERSION_INTRODUCING_NAV_GRAPH: Pair<Int, Int> = Pair(1, 21)
        /**
         * Kept in the companion, so one value is shared across all instances and survives activity
         * recreation within the process.
         */
        @JvmStatic var isMenuNavScrollListenerSet: Boolean = false
    }
}
