/*
 * Shows a list of watchlists of one type or group under a collapsible sort header, sortable by
 * name or relative timing. It opens a watchlist's detail screen when a row is tapped, or when an
 * id arrives via the arguments or the auto-navigation coordinator. onCreate reads the type, group
 * and target id. Each onCreateView builds a fresh sort header and RecyclerView, carrying over the
 * previous sort choice and visible range. Each onResume fetches the list; the success callback
 * sorts it, hands it to the adapter, restores the scroll range and then handles the target id.
 * Sort choices made on the separate choose-sort screen come back through an activity-scoped
 * SelectSortViewModel.
 */
package com.fenmeza.mango.ui.watchlists

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.ContentViewType
import com.fenmeza.mango.data.impl.WatchlistDataService
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.data.models.WatchlistResponse
import com.fenmeza.mango.models.ChooseSortActionDataModel
import com.fenmeza.mango.models.ChooseSortType
import com.fenmeza.mango.models.SortCategory
import com.fenmeza.mango.models.SortType
import com.fenmeza.mango.models.Watchlist
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator
import com.fenmeza.mango.ui.upsell.UpsellManager
import com.fenmeza.mango.ui.widgets.TwoPanelCollapsibleHeader
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.ui.widgets.VVProgressDialog
import com.fenmeza.mango.ui.widgets.sortview.SortSelectionView
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.managers.PermissionManager
import com.fenmeza.mango.utils.managers.PermissionType
import com.fenmeza.mango.viewmodels.SelectSortViewModel
import java.util.ArrayList
import java.util.Collections

/**
 * Open so subclasses can replace the layout, adapter, navigation controller, resume behaviour,
 * auto-navigation lookup and post-load handling.
 */
open class WatchListsFragment : Fragment() {
    protected lateinit var twoPanelCollapsibleHeader: TwoPanelCollapsibleHeader
    private lateinit var sortView: SortSelectionView
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapterSwipe: SwipeRevealAdapter<Watchlist, MyWatchlistRow>

    /**
     * Replaced by each successful load and sorted in place by watchlistComparator. Row clicks
     * index into this list, so it must stay in the same order as the items given to the adapter.
     */
    protected var watchlists: List<Watchlist> = ArrayList()
    /**
     * Private key object handed to the data service; onPause calls cancelAllRequests on that
     * service.
     */
    private val viewTag: Any = Any()
    protected val watchlistDataService: WatchlistDataService by lazy {
        return@lazy WatchlistDataService(viewTag)
    }
    /**
     * Built on first use from the context available at that moment.
     */
    protected val progressDialog: VVProgressDialog by lazy {
        return@lazy AppUtils.createProgressDialog(context)
    }

    private var watchlistType = WatchlistType.Basic
    private var groupId: String? = null
    private var initWatchlistId: String? = null
    /**
     * Visible range saved from the previous view; NO_POSITION (-1) means nothing to restore.
     * scrollToPosition consumes it, while resetScrollPosition and the error and empty paths clear
     * it.
     */
    private var firstPartiallyVisibleItemPos: Int = RecyclerView.NO_POSITION
    private var lastFullyVisibleItemPos: Int = RecyclerView.NO_POSITION
    /**
     * A subclass may assign another layout before onCreateView; it must still contain
     * twoPanelView.
     */
    protected var layoutResId: Int = R.layout.fragment_watchlists

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the defaults stay: Basic type, no group and no target id.
        arguments?.let {
            val args = WatchListsFragmentArgs.fromBundle(it)
            watchlistType = args.watchlistType
            groupId = args.watchlistGroupId
            initWatchlistId = args.watchlistId
            // The coordinator is consulted only when the arguments carry no watchlist id.
            if (initWatchlistId == null){
                getAutoNavigationData()
            }
        }
    }

    protected open fun getAutoNavigationData() {
        initWatchlistId = AutoNavigationCoordinator.getInstance().getValue("id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layoutResId, container, false)
        twoPanelCollapsibleHeader = view.findViewById(R.id.twoPanelView)

        // Keep the previous sort selection when the view is recreated
        var sort = SortType.ALPHA
        var ascending = true
        // The lateinit sortView outlives the fragment's view, so a recreated view keeps the old
        // selection. On first creation the sort starts as ALPHA ascending.
        if (::sortView.isInitialized) {
            sort = sortView.sortType
            ascending = sortView.isAscendingCurrently
        }

        sortView = SortSelectionView(context)
        twoPanelCollapsibleHeader.addHeaderView(
            sortView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // Remember the visible range of the previous list so it can be restored after reloading
        if (::recyclerView.isInitialized) {
            firstPartiallyVisibleItemPos =
                (recyclerView.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()
                    ?: -1
            lastFullyVisibleItemPos =
                (recyclerView.layoutManager as LinearLayoutManager?)?.findLastCompletelyVisibleItemPosition()
                    ?: -1
        }

        // A new RecyclerView and, through setupRecyclerView, a new adapter are made for every
        // view.
        recyclerView = RecyclerView(requireContext())
        setupRecyclerView()

        // Each Boolean is passed unchanged into the matching ChooseSortType below.
        val selectableSortTypes = java.util.ArrayList<Pair<SortType, Boolean>>()
        selectableSortTypes.add(Pair(SortType.ALPHA, false))
        selectableSortTypes.add(Pair(SortType.AVG_RT, false))
        sortView.setAvailableSortTypes(selectableSortTypes)
        sortView.setSort(sort, ascending)
        sortView.setSortChangedListener(object : SortSelectionView.ISortChangedListener {
            override fun onSortChanged() {
                // Re-sorts with the new sort state, resubmits the list, drops any saved range and
                // jumps to the top; before the adapter exists, only the sort happens.
                Collections.sort(watchlists, watchlistComparator)
                if (::adapterSwipe.isInitialized) {
                    adapterSwipe.setItems(watchlists, RecyclerView.NO_POSITION)
                    resetScrollPosition()
                }
            }
        })
        // The choose-sort screen gets the WATCHLIST category first, then the same sort types in
        // the same order.
        val sortTypesForChooseView = ArrayList<ChooseSortType>()
        sortTypesForChooseView.add(ChooseSortType(SortCategory.WATCHLIST, false))
        for (i in selectableSortTypes.indices) {
            sortTypesForChooseView.add(
                ChooseSortType(
                    selectableSortTypes[i].first,
                    selectableSortTypes[i].second
                )
            )
        }

        sortView.sortTypeButton.setOnClickListener {
            val actionModel =
                ChooseSortActionDataModel(sortTypesForChooseView)
            navController.navigate(
                MainNavigationDirections.actionNavChooseSort(actionModel)
            )
        }

        // Basic logs a fixed label; other types log the group id, and nothing is logged when the
        // group id is null or empty.
        if (watchlistType == WatchlistType.Basic) {
            AnalyticsManager.getInstance()
                .logContentView(context, ContentViewType.WatchLists, "Essential WatchLists")
        } else if (!groupId.isNullOrEmpty()) {
            AnalyticsManager.getInstance()
                .logContentView(context, ContentViewType.WatchLists, groupId)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity so the choose-sort screen and this fragment share one instance.
        val viewModel = ViewModelProvider(requireActivity()).get(SelectSortViewModel::class.java)
        viewModel.selectedSort.observe(viewLifecycleOwner, object : Observer<SortType?> {
            override fun onChanged(sort: SortType?) {
                if (sort != null) {
                    sortView.setSort(sort, sort.isAscendingByDefault)
                    // Resetting to null marks the choice as consumed, so a recreated view does not
                    // apply it again; the observer ignores null.
                    viewModel.setSelectedSort(null)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        handleOnResume()
    }

    /**
     * Every resume refetches, so returning from the detail or sort screen reloads the list.
     */
    protected open fun handleOnResume() {
        getWatchlistsByType(watchlistType, groupId)
    }

    override fun onPause() {
        super.onPause()
        // Pending requests are cancelled and the dialog closed when leaving; the next onResume
        // starts a fresh load.
        watchlistDataService.cancelAllRequests()
        progressDialog.dismiss()
    }

    /**
     * Example: the old view showed row 2 partly and row 7 last in full, so first=2 and last=7.
     * With 10 items it scrolls to 2, then posts a scroll to 7 that runs after the current
     * main-thread work. If first is out of range (say the list now has 2 items), the view goes to
     * the top instead.
     */
    private fun scrollToPosition() {
        if (recyclerView.layoutManager != null) {
            if (firstPartiallyVisibleItemPos >= 0 && firstPartiallyVisibleItemPos < watchlists.size) {
                recyclerView.layoutManager?.scrollToPosition(firstPartiallyVisibleItemPos)
                if (lastFullyVisibleItemPos >= 0 && lastFullyVisibleItemPos < watchlists.size) {
                    Handler(Looper.getMainLooper()).post { recyclerView.layoutManager?.scrollToPosition(lastFullyVisibleItemPos) }
                }
            } else {
                resetScrollPosition()
            }
        }
    }

    /**
     * Clears the saved range; scrolls to the top only when there is something to show.
     */
    private fun resetScrollPosition() {
        firstPartiallyVisibleItemPos = RecyclerView.NO_POSITION
        lastFullyVisibleItemPos = RecyclerView.NO_POSITION
        if (watchlists.isNotEmpty()) {
            recyclerView.layoutManager?.scrollToPosition(0);
        }
    }

    protected fun reloadWatchlists(){
        getWatchlistsByType(watchlistType, groupId)
    }

    /**
     * Shows the progress dialog before the request; both callbacks dismiss it.
     */
    private fun getWatchlistsByType(watchlistType: WatchlistType, groupId: String?) {
        progressDialog.show()
        // Group sends an empty type list and relies on groupId; every other type sends its enum
        // name.
        val types: List<String> =
            if (watchlistType == WatchlistType.Group) ArrayList() else listOf(watchlistType.name)
        watchlistDataService.getWatchlists(types, groupId, object : ISuccessListener<WatchlistResponse> {
            override fun onSuccess(watchlistResponse: WatchlistResponse) {
                // Returns without touching views when the fragment is no longer attached.
                if (context == null) {
                    return
                }
                watchlists = watchlistResponse.watchlists
                // An empty result skips sorting and scroll restoring; onGetWatchlistsSuccess then
                // clears the saved range.
                if (watchlistResponse.watchlists.isNotEmpty()) {
                    Collections.sort(watchlists, watchlistComparator)
                    adapterSwipe.setItems(watchlists, RecyclerView.NO_POSITION)
                    scrollToPosition()
                } else {
                    adapterSwipe.setItems(watchlists, RecyclerView.NO_POSITION)
                }

                onGetWatchlistsSuccess()
                progressDialog.dismiss()
            }
        }, object : IErrorListener {
            override fun onError(error: ErrorResponse) {
                progressDialog.dismiss()
                // Clearing the range keeps a later successful load from restoring a stale
                // position.
                firstPartiallyVisibleItemPos = RecyclerView.NO_POSITION
                lastFullyVisibleItemPos = RecyclerView.NO_POSITION
                val currentContext = context
                if (currentContext != null) {
                    val title = resources.getString(R.string.watchlists_title)
                    VVDialog.displayOk(currentContext, title, error.errorMessage)
                }
            }
        })
    }

    /**
     * A successful but empty result is reported with the same error dialog style used for
     * failures.
     */
    protected open fun onGetWatchlistsSuccess() {
        if (watchlists.isNotEmpty()) {
            handleDeepLink()

        } else {
            firstPartiallyVisibleItemPos = RecyclerView.NO_POSITION
            lastFullyVisibleItemPos = RecyclerView.NO_POSITION
            if (context != null) {
                val title = resources.getString(R.string.watchlists_title)
                val errorText = getString(R.string.error_loading_watchlists)
                VVDialog.displayOk(context, title, errorText)
            }

        }
    }

    /**
     * Ids match case-insensitively. The loop does not stop at the first match, so every matching
     * watchlist triggers navigation. Blanking the id afterwards keeps later reloads, which run on
     * each resume, from navigating again.
     */
    protected fun handleDeepLink() {
        if (!initWatchlistId.isNullOrEmpty()) {
            for (watchlist in watchlists) {
                if (watchlist.id.equals(
                        initWatchlistId,
                        true
                    )
                ) {
                    selectWatchlist(watchlist)
                }
            }
            initWatchlistId = ""
        }
    }

    protected fun selectWatchlist(watchlist: Watchlist) {
        val action = MainNavigationDirections.actionNavWatchlistDetail(watchlist.name, watchlist)
        navController.navigate(action)
    }

    /**
     * Reads sortView's current type and direction at each comparison. For AVG_RT, ties fall back
     * to an ascending, case-insensitive name order in either direction. Example: A(2), B(1), C(2)
     * gives B, A, C ascending and A, C, B descending.
     */
    private val watchlistComparator = Comparator { w1: Watchlist, w2: Watchlist ->
        val compare: Int
        if (sortView.sortType == SortType.AVG_RT) {
            val avgRT1 = w1.relativeTiming
            val avgRT2 = w2.relativeTiming
            compare = if (sortView.isAscendingCurrently) {
                avgRT1.compareTo(avgRT2)
            } else {
                avgRT2.compareTo(avgRT1)
            }
            if (compare == 0) w1.name.compareTo(w2.name, true) else compare
        } else {
            if (sortView.isAscendingCurrently) w1.name.compareTo(
                w2.name,
                true
            ) else w2.name.compareTo(w1.name, true)
        }
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The getter builds a new adapter on each access, so it is read once and kept.
        adapterSwipe = recyclerViewAdapter
        recyclerView.adapter = adapterSwipe
        twoPanelCollapsibleHeader.addBodyView(
            recyclerView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

    }

    /**
     * Only WatchlistSelected actions are handled. Users with the BASIC_WATCHLISTS permission open
     * the tapped watchlist; others are sent to the upsell offers. The adapter starts with the
     * current watchlists list.
     */
    protected open val recyclerViewAdapter: SwipeRevealAdapter<Watchlist, MyWatchlistRow> get() {
        val listener =
            SwipeRevealAdapter.RecyclerViewClickListener { index, actionType ->
                if (actionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.WatchlistSelected) {
                    if(PermissionManager.hasPermission(PermissionType.BASIC_WATCHLISTS)) {
                        selectWatchlist(watchlists[index])
                    }else {
                        UpsellManager.showUpsellOffers(
                            navController,
                            PermissionType.BASIC_WATCHLISTS
                        )
                    }
                }
            }
        return SwipeRevealAdapter(
            context,
            R.layout.row_watchlist,
            MyWatchlistRow::class.java,
            watchlists, true, true, listener
        )
    }

    /**
     * Resolved through findNavController on each access; subclasses may supply another controller.
     */
    protected open val navController: NavController get() {
        return findNavController()
    }

}
