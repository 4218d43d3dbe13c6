/*
 * Shows the recent alert notices in a filterable list and opens a notice's detail screen,
 * switching the app's region first when the notice belongs to another region. Notices from
 * RecentAlertsViewModel become rows for a SwipeRevealAdapter, and its cache status drives the
 * progress bar and error dialog. To open a notice from another region, navigateToNotice stores it
 * in selectedNotice and asks CurrentRegionViewModel to switch. The selectedRegion observer then
 * navigates once that region arrives. Agreement and disclaimer screens requested during the switch
 * report back through onActivityResult with request codes 10 and 11, and a deep-link notice id
 * read in onCreate is opened the first time a matching notice appears.
 */
package com.fenmeza.mango.ui.alerts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.models.AlertNotice
import com.fenmeza.mango.models.Region
import com.fenmeza.mango.repositories.CacheStatusCode
import com.fenmeza.mango.ui.agreements.AgreementsActivity
import com.fenmeza.mango.ui.disclaimer.DisclaimerActivity
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator
import com.fenmeza.mango.ui.widgets.AlertInformationRow
import com.fenmeza.mango.ui.widgets.AlertRow
import com.fenmeza.mango.ui.widgets.AlertRowViewType
import com.fenmeza.mango.ui.widgets.AlertTypeRow
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager
import com.fenmeza.mango.utils.UserPreferences
import com.fenmeza.mango.utils.extensions.exhaustive
import com.fenmeza.mango.viewmodels.CurrentRegionViewModel
import com.fenmeza.mango.viewmodels.RegionStatus

class RecentAlertsFragment : Fragment() {
    /**
     * Both view models are scoped to this fragment through viewModels(), so they survive
     * configuration changes and are not shared with other fragments.
     */
    private val recentAlertsViewModel: RecentAlertsViewModel by viewModels()
    private val currentRegionViewModel: CurrentRegionViewModel by viewModels()

    private lateinit var filterText: EditText
    private lateinit var progressBar: ProgressBar

    private lateinit var recyclerViewAlerts: RecyclerView
    private lateinit var adapterSwipe: SwipeRevealAdapter<AlertTypeRow, AlertInformationRow>

    /**
     * Pending deep-link notice id, read once in onCreate. It is cleared as soon as the matching
     * notice is opened, so later list updates do not navigate again.
     */
    private var deepLinkNoticeId: String? = null
    /**
     * Notice waiting for a region switch to finish. It is set only after the user confirms the
     * switch dialog, and cleared by the selectedRegion observer or on a FAILURE status.
     */
    private var selectedNotice: AlertNotice? = null

    /**
     * An [TextWatcher] that updates the view model's current filter text.
     */
    private val onFilterTextChangedListener: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Pushes the whole current text on every change, not just the edited span.
            recentAlertsViewModel.setCurrentFilterText(s.toString())
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Menu/toolbar
        setHasOptionsMenu(true)

        // Null when no deep link is pending; otherwise the id is matched against notices as they
        // arrive.
        deepLinkNoticeId = AutoNavigationCoordinator.getInstance().getValue("id")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recent_alerts, container, false) // Inflate the layout for this fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wire up filter views
        filterText = view.findViewById(R.id.filterText)
        // Gaining and losing focus both call handleFilterFocused, which only turns the cursor on.
        filterText.onFocusChangeListener = View.OnFocusChangeListener { _, _ -> handleFilterFocused() }
        filterText.setOnClickListener { handleFilterFocused() }
        filterText.addTextChangedListener(onFilterTextChangedListener)
        // Returning false leaves the action unconsumed, so the default editor handling still runs
        // after the keyboard is hidden.
        filterText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AppUtils.hideKeyboard(this)
                v.clearFocus()
            }
            false
        }

        progressBar = view.findViewById(R.id.progress_bar)
        recyclerViewAlerts = view.findViewById(R.id.rcvAlerts)

        // Setup alerts List
        setupRecyclerView()

        // Cache state drives the progress bar: it is shown while data is missing or being fetched
        // and hidden when up to date. ERROR hides it and shows a dialog. The exhaustive call makes
        // this when an expression.
        recentAlertsViewModel.noticesCacheStatus.observe(viewLifecycleOwner, { cacheStatus ->
            when (cacheStatus.statusCode) {
                CacheStatusCode.NOT_INITIALIZED,
                CacheStatusCode.REQUESTING_DATA -> showProgressBar()
                CacheStatusCode.UP_TO_DATE -> hideProgressBar()
                CacheStatusCode.ERROR -> onError()
                else -> {}
            }.exhaustive
        })

        recentAlertsViewModel.recentNotices.observe(viewLifecycleOwner, { notices ->
            if (!deepLinkNoticeId.isNullOrEmpty() && notices.isNotEmpty()) {
                val notice = notices.firstOrNull{ it.noticeId == deepLinkNoticeId }
                if (notice != null) {
                    deepLinkNoticeId = null
                    navigateToNotice(notice)
                }
            }

            val rowItems = getRecentAlertsRows(notices)
            // An empty list is replaced by one placeholder row that carries no notice, so the list
            // shows a message instead of going blank. Taps on it are ignored because its alert is
            // null.
            if (rowItems.isEmpty()) {
                rowItems.add(AlertTypeRow(AlertRow(null, AlertRowViewType.EMPTY_ALERTS, getString(R.string.no_recent_alerts), null, 0, false, true)))
            }

            adapterSwipe.setItems(rowItems, -1)
        })

        // Completes a pending region switch. It navigates only if the new region equals the
        // pending notice's region, and in every case drops the pending notice so it cannot fire
        // later.
        currentRegionViewModel.selectedRegion.observe(viewLifecycleOwner, { region ->
            selectedNotice?.also {
                if (it.region == region) {
                    NavHostFragment.findNavController(this)
                            .navigate(MainNavigationDirections.actionNavAlertNoticeDetail(getString(R.string.alert_detail),
                                    it))
                }
                selectedNotice = null
            }
        })

        // REQUIRE_AGREEMENTS and REQUIRE_DISCLAIMER open activities whose results return through
        // onActivityResult. FAILURE cancels the pending notice before the error dialog is shown.
        currentRegionViewModel.selectedRegionStatus.observe(viewLifecycleOwner, {
            when (it) {
                null, RegionStatus.NOT_INITIALIZED -> {}
                RegionStatus.REQUESTING -> showProgressBar()
                RegionStatus.FAILURE -> {
                    selectedNotice = null
                    showErrorMessage()
                }
                RegionStatus.REQUIRE_AGREEMENTS -> showAgreements()
                RegionStatus.REQUIRE_DISCLAIMER -> showDisclaimer()
                RegionStatus.SUCCESS -> hideProgressBar()
            }
        })
    }

    /**
     * Populates the app bar menu.
     *
     * @param menu the menu to populate
     * @param inflater the inflater to use for inflation
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.alerts_mark_read, menu)
        val markAllRead = menu.findItem(R.id.action_mark_alerts_read)
        // The menu item's title comes from remote config rather than from the menu resource.
        markAllRead.title = RemoteConfigDataManager
                .getString(RemoteConfigData.markAllRecentAlertsRead)
    }

    /**
     * Called whenever a an item on the app bar is selected.
     * Takes actions for those menu items.
     *
     * @param item the item that was selected
     * @return if we consumed the event or not
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The event is not reported as consumed here; the return value is whatever super decides.
        if (item.itemId == R.id.action_mark_alerts_read) {
            showProgressBar()
            markAllRead()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun markAllRead() {
        recentAlertsViewModel.markAllNoticesRead()
    }

    /**
     * Called when the menu is being prepared for display.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the search action so it never shows on this screen.
        val searchItem = menu.findItem(R.id.action_search)
        searchItem.isVisible = false

        super.onPrepareOptionsMenu(menu)
    }

    private fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        // INVISIBLE keeps the bar's layout space, so the list does not shift when it toggles.
        progressBar.visibility = View.INVISIBLE
    }

    private fun onError() {
        hideProgressBar()
        VVDialog.displayOk(context, getString(R.string.error),
                getString(R.string.error_getting_stock_alerts))
    }

    private fun showAgreements() {
        val intent = Intent(activity, AgreementsActivity::class.java)
        intent.putExtra("finish_with_result", true)
        // Request code 10 is matched in onActivityResult to report the agreements outcome.
        startActivityForResult(intent, 10)
    }

    private fun showDisclaimer() {
        val intent = Intent(activity, DisclaimerActivity::class.java)
        intent.putExtra("finish_with_result", true)
        // Request code 11 is matched in onActivityResult to report the disclaimer outcome.
        startActivityForResult(intent, 11)
    }

    private fun showErrorMessage() {
        VVDialog.displayOk(context, getString(R.string.error),
                getString(R.string.error_switching_regions))
    }

    // region UI Updaters
    private fun handleFilterFocused() {
        filterText.isCursorVisible = true
    }
    // endregion

    // region Alerts List
    private fun setupRecyclerView() {
        val listener = SwipeRevealAdapter.RecyclerViewClickListener { viewHolderPosition, listenerActionType ->
            if (viewHolderPosition >= 0 && viewHolderPosition < adapterSwipe.itemCount) {
                val type = adapterSwipe.getItem(viewHolderPosition) as AlertTypeRow
                // Only AlertSelected actions on rows that carry a notice navigate, so the
                // empty-list placeholder does nothing when tapped.
                if (listenerActionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.AlertSelected &&
                        type.alertItem is AlertRow &&
                        (type.alertItem as AlertRow).alert != null) {
                    val notice = (type.alertItem as AlertRow).alert as AlertNotice
                    navigateToNotice(notice)
                }
            }
        }

        // The adapter starts with an empty list; rows arrive later from the recentNotices
        // observer.
        adapterSwipe = SwipeRevealAdapter(context, R.layout.row_alert_information,
                AlertInformationRow::class.java, ArrayList(), true, true, listener)
        recyclerViewAlerts.adapter = adapterSwipe
        recyclerViewAlerts.layoutManager = LinearLayoutManager(context)
        (recyclerViewAlerts.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
    }

    private fun navigateToNotice(notice: AlertNotice) {
        // Compares against the region stored in UserPreferences, not the view model's value.
        if (notice.region != UserPreferences.getInstance().currentRegion) {
            val regionName = getRegionString(notice.region)
            VVDialog.displayOkCancel(context,
                    getString(R.string.regional_alert, regionName),
                    getString(R.string.switch_region, regionName),
                    object : ISuccessListener<Boolean> {
                        // On confirm, the notice is stored before the switch is requested, so the
                        // selectedRegion observer finds it when the new region is emitted. Cancel
                        // leaves everything unchanged.
                        override fun onSuccess(success: Boolean) {
                            if (success) {
                                selectedNotice = notice
                                currentRegionViewModel.switchRegions(notice.region)
                            }
                        }
                    })
        } else {
            NavHostFragment.findNavController(this)
                .navigate(MainNavigationDirections.actionNavAlertNoticeDetail(getString(R.string.alert_detail), notice))
        }
    }

    /**
     * An exhaustive when over Region means adding a new enum value fails to compile until it gets
     * a display name here.
     */
    private fun getRegionString(region: Region): String =
        when (region) {
            Region.CA -> { getString(R.string.canada) }
            Region.EU -> { getString(R.string.europe) }
            Region.UK -> { getString(R.string.united_kingdom) }
            Region.US -> { getString(R.string.united_states) }
            Region.AU -> { getString(R.string.australia) }
        }

    private fun getRecentAlertsRows(notices: List<AlertNotice>): MutableList<AlertTypeRow> {
        val rowItems: MutableList<AlertTypeRow> = ArrayList()

        // Builds one row per notice in the given order, with an empty label and the notice's
        // generatedWhen() value.
        notices.forEach { alert ->
            rowItems.add(AlertTypeRow(AlertRow(alert, AlertRowViewType.ALERT_NOTICE, "", alert.generatedWhen())))
        }
        return rowItems
    }
    // endregion

    companion object {
        /**
         * Resolves to "RecentAlertsFragment".
         */
        val TAG: String = RecentAlertsFragment::class.java.simpleName
    }

    // region OnActivityResult
    /**
     * Receives the result of an activity we started for result.
     * In this case, the result from the [AgreementsActivity] or the [DisclaimerActivity].
     *
     * @param requestCode the code of the request that was fulfilled
     * @param resultCode the result of the request
     * @param data any data returned from the activity
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Maps request codes back to the step that was shown. RESULT_OK becomes true; any other
        // result, including a cancel, becomes false. Other codes reach only super.
        if (requestCode == 10) {
            currentRegionViewModel.finishedAgreements(resultCode == Activity.RESULT_OK)
        } else if (requestCode == 11) {
            currentRegionViewModel.finishedDisclaimer(resultCode == Activity.RESULT_OK)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    // endregion
}
