/*
 * Shows one trading portfolio: a collapsible header with the value, gains and an area chart, and a
 * sortable, swipeable list of holdings below it. onResume fetches the portfolio detail, and each
 * successful response schedules another fetch on the main-thread handler every holdingRefreshDelay
 * milliseconds until onPause removes it. A fresh or changed holding list triggers a stock quote
 * request. The quotes are copied into the PortfolioHolding rows, which sortHoldings then orders by
 * the sort chosen in SortSelectionView before they are pushed to the adapter.
 * sortedPortfolioHoldings is the shared list that the fetch, quote, sort and adapter paths all
 * read and replace.
 */
package com.fenmeza.mango.ui.portfolios

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.github.mikephil.charting.data.Entry
import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.ContentViewType
import com.fenmeza.mango.data.impl.IntentsDataService
import com.fenmeza.mango.data.impl.StockQuoteDataService
import com.fenmeza.mango.data.impl.TradingPortfolioDataService
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.managers.IntentManager
import com.fenmeza.mango.data.managers.StockQuoteDataManager
import com.fenmeza.mango.data.models.StockQuoteResponse
import com.fenmeza.mango.models.ChooseSortActionDataModel
import com.fenmeza.mango.models.ChooseSortType
import com.fenmeza.mango.models.FindStockActionDataModel
import com.fenmeza.mango.models.IntentType
import com.fenmeza.mango.models.PortfolioDetail
import com.fenmeza.mango.models.PortfolioHolding
import com.fenmeza.mango.models.SortCategory
import com.fenmeza.mango.models.SortType
import com.fenmeza.mango.models.SymbolInfo
import com.fenmeza.mango.ui.areachart.AreaChart
import com.fenmeza.mango.ui.findstock.FindStockFragment
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator
import com.fenmeza.mango.ui.widgets.HoldingInformationRow
import com.fenmeza.mango.ui.widgets.ReadyFAB
import com.fenmeza.mango.ui.widgets.TwoPanelCollapsibleHeader
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.ui.widgets.VVProgressDialog
import com.fenmeza.mango.ui.widgets.sortview.SortSelectionView
import com.fenmeza.mango.ui.widgets.swipereveal.SortSwipeRevealAdapter
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.ColorFormatters
import com.fenmeza.mango.utils.NumberFormatters
import com.fenmeza.mango.utils.SessionDataManager
import com.fenmeza.mango.utils.UserPreferences
import com.fenmeza.mango.utils.VVLog
import com.fenmeza.mango.viewmodels.SelectSortViewModel
import com.fenmeza.mango.viewmodels.SelectSymbolViewModel

import kotlin.comparisons.nullsLast

@Suppress("MagicNumber")
class PortfolioDetailFragment : Fragment() {
    companion object
    {
        val TAG: String = PortfolioDetailFragment::class.java.simpleName
    }
    /**
     * Identity key passed to both data services and to IntentManager; onPause hands the same
     * object back so only this fragment's requests and intent handlers are cancelled.
     */
    private val viewTag = Any()
    /**
     * Delay in milliseconds between automatic portfolio refreshes, posted from each successful
     * fetch.
     */
    internal val holdingRefreshDelay = 5000L
    /**
     * Taken from the navigation arguments in onCreate. Used for every detail fetch and for the
     * chart screen route.
     */
    private lateinit var portfolioId: String
    private var isEditable = false

    /**
     * Set only inside the fetch success callback. Every reader outside that callback first checks
     * isInitialized, because the UI can be used before the first response arrives.
     */
    internal lateinit var portfolioDetail: PortfolioDetail
    /**
     * Saved in onPause and replayed through resetUI when the view is rebuilt, so the header keeps
     * its collapsed or expanded state.
     */
    private var isHeaderVisible = true
    private lateinit var frameLayout: FrameLayout
    private lateinit var tvNotEditable: TextView
    private lateinit var tvAddPositionsText: TextView
    private lateinit var addPositionsArrow: ImageView
    /**
     * Ensures the analytics content view is logged once per fragment instance, not on every 5
     * second refresh.
     */
    private var shouldLogContentView: Boolean = true

    internal val progressDialog: VVProgressDialog by lazy {
        AppUtils.createProgressDialog(context)
    }

    private val tradingPortfolioDataService: TradingPortfolioDataService by lazy {
        TradingPortfolioDataService(viewTag)
    }

    private val stockQuoteDataManager: StockQuoteDataManager by lazy {
        // Holds the last received quotes. The quote service writes through the same instance, and
        // injectStockDataIntoHoldings and scrollToPosition read from it.
        StockQuoteDataManager(null)
    }

    internal val stockQuoteDataService: StockQuoteDataService by lazy {
        StockQuoteDataService(viewTag, this.stockQuoteDataManager)
    }

    internal lateinit var handler: Handler
    internal lateinit var runnable: Runnable
    /**
     * Rows in display order. It is emptied on each onResume, so the first fetch after resuming
     * always rebuilds the list rather than updating it in place.
     */
    private var sortedPortfolioHoldings: List<PortfolioHolding> = emptyList()
    /**
     * These two fields hold -1 when there is no saved scroll position to restore.
     */
    private var lastFullyVisibleItemPos = 0
    private var firstPartiallyVisibleItemPos = 0

    /**
     * One-shot target for automatic navigation. The first successful fetch opens that holding's
     * stock detail if present, then clears it whether or not a match was found.
     */
    private var selectedSecurityId: String = AutoNavigationCoordinator.getInstance()
            .getValue(AutoNavigationCoordinator.KEY_SECURITY_ID)

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: PortfolioDetailFragmentArgs by navArgs()
        portfolioId = args.portfolioId
        isEditable = args.isEditable
        // The runnable is reused for every scheduled refresh, so handler.removeCallbacks(runnable)
        // in onPause stops the cycle. It passes false, so quotes are only requested again when the
        // holding list changed.
        handler = Handler(Looper.getMainLooper())
        runnable = Runnable {
            fetchHoldingData(false)
        }
        setHasOptionsMenu(true)
    }

    private lateinit var twoPanelCollapsibleHeader: TwoPanelCollapsibleHeader

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Order matters below. setupSort must run before the header is built because sortView is
        // added to it, and the header must be assigned before setupRecyclerView adds the list as
        // its body view.
        val view = inflater.inflate(R.layout.fragment_portfolio_detail, container, false)

        frameLayout = view.findViewById(R.id.frameLayout)
        tvNotEditable = view.findViewById(R.id.tvNotEditableText)
        tvAddPositionsText = view.findViewById(R.id.tvAddPositionsText)
        addPositionsArrow = view.findViewById(R.id.addPositionsArrow)

        if (AppUtils.isUserHavingDataDelay()) {
            val actionBar = (activity as AppCompatActivity?)?.supportActionBar
            actionBar?.subtitle = getString(R.string.toolbar_data_delayed_message)
        }

        if (isEditable) {
            view.findViewById<ReadyFAB>(R.id.fabCreateHolding).apply {
                setAddIcon()
                setOnClickListener {
                    launchAddPositionPortfolio()
                }
                showFAB()
            }
        }

        setupSort()

        val twoPanelHeaderLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
        }

        twoPanelHeaderLayout.addView(layoutInflater.inflate(R.layout.row_portfolio_detail_header, container, false))
        twoPanelHeaderLayout.addView(sortView)

        areaChart = twoPanelHeaderLayout.findViewById(R.id.portfolioDetailChart)
        // On tablets the chart background is removed. On phones it keeps the layout's background.
        areaChart.background = if (ApplicationContextProvider.getInstance().isTablet) null else areaChart.background
        tvPortfolioTitle = twoPanelHeaderLayout.findViewById(R.id.tvPortfolioTitle)
        tvPortfolioValue = twoPanelHeaderLayout.findViewById(R.id.tvValue)
        tvPortfolioDayGain = twoPanelHeaderLayout.findViewById(R.id.tvDayGainValue)
        tvChartDescription = twoPanelHeaderLayout.findViewById(R.id.tvChartDescription)

        // The overall gain and today's gain value fields exist only in the tablet layout, so they
        // are bound only here.
        if (ApplicationContextProvider.getInstance().isTablet) {
            twoPanelHeaderLayout.findViewById<TextView>(R.id.tvValueLabel).text =
                String.format("%s:", getString(R.string.total_value))
            twoPanelHeaderLayout.findViewById<TextView>(R.id.tvOverallGainLabel).text =
                String.format("%s:", getString(R.string.overall_gain))
            twoPanelHeaderLayout.findViewById<TextView>(R.id.tvDayGainLabel).text =
                getString(R.string.day_gain)
            tvValueGainLoss = twoPanelHeaderLayout.findViewById(R.id.tvValueGainLoss)
            tvValueGainLossToday = twoPanelHeaderLayout.findViewById(R.id.tvValueGainLossToday)
        }

        twoPanelCollapsibleHeader = view.findViewById(R.id.twoPanelView)
        twoPanelCollapsibleHeader.addHeaderView(
            twoPanelHeaderLayout,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // The fragment instance can outlive its view, for example on the back stack, so the
        // previous RecyclerView may still exist. Its visible range is captured before it is
        // replaced, letting scrollToPosition restore it after quotes load.
        firstPartiallyVisibleItemPos = -1
        lastFullyVisibleItemPos = -1
        if (::recyclerViewPortfolio.isInitialized) {
            if (recyclerViewPortfolio.layoutManager != null) {
                firstPartiallyVisibleItemPos = (recyclerViewPortfolio.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                lastFullyVisibleItemPos = (recyclerViewPortfolio.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            }
        }
        // A new RecyclerView is created for each view because it is attached programmatically to
        // the collapsible header as its body.
        recyclerViewPortfolio = RecyclerView(context as Context)
        setupRecyclerView()
        resetTwoPanelCollapsible()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both view models are scoped to the activity, so selections made on other screens reach
        // this fragment. Each value is reset to null after use because LiveData redelivers its
        // latest value to new observers, which would otherwise reapply the same selection when the
        // view is recreated.
        val symbolViewModel = ViewModelProvider(requireActivity()).get(SelectSymbolViewModel::class.java)
        symbolViewModel.selectedSymbol.observe(viewLifecycleOwner, Observer { symbolInfo ->
            symbolInfo?.let {
                SymbolSelectionObserver(this, symbolViewModel).onChanged(it)
                symbolViewModel.setSelectedSymbol(null)
            }
        })
        val sortViewModel = ViewModelProvider(requireActivity()).get(SelectSortViewModel::class.java)
        sortViewModel.selectedSort.observe(viewLifecycleOwner, Observer {sortType ->
            sortType?.let {type ->
                sortView.setSort(type,type.isAscendingByDefault())
                sortViewModel.setSelectedSort(null)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Shows the progress dialog and fetches with quotes. OrderUpdate and
        // OrderCancellationFailed intents also trigger a full refetch while the fragment is
        // resumed.
        setupHoldings()
        IntentManager.registerIntentHandler(viewTag, listOf(IntentType.OrderUpdate,
                IntentType.OrderCancellationFailed),
                IntentsDataService.IIntentUpdater { updatedIntent, _ -> handleIntentUpdate(updatedIntent) })

    }

    override fun onPause() {
        super.onPause()
        // Everything started in onResume is torn down here: pending requests, intent handlers, the
        // dialog and the scheduled refresh.
        tradingPortfolioDataService.cancelAllRequests()
        stockQuoteDataService.cancelAllRequests()
        IntentManager.unregisterIntentHandlers(viewTag)
        dismissDialog()
        isHeaderVisible = twoPanelCollapsibleHeader.isHeaderVisible()
        handler.removeCallbacks(runnable)
    }

    private fun launchEditPortfolio() {
        if (::portfolioDetail.isInitialized) {
            val directions = PortfolioDetailFragmentDirections.actionNavPortfolioDetailToNavEditPortfolio(portfolioDetail.portfolioId, portfolioDetail.name)
            findNavController().navigate(directions)
        }
    }

    /**
     * Clearing the list forces the size check in fetchHoldingData to fail when the portfolio has
     * holdings, so the first response always rebuilds the rows from scratch.
     */
    private fun setupHoldings() {
        progressDialog.show()
        sortedPortfolioHoldings = emptyList()
        fetchHoldingData(true)
    }

    /**
     * Fetch portfolio holdings for the given portfolio ID.
     *
     * @param requestQuotes `True` to send a quote request, `false` to evaluate whether
     *  or not a quote request should be sent.
     */
    private fun fetchHoldingData(requestQuotes: Boolean) {
        // Each success reposts the refresh runnable. A failure only dismisses the dialog, so no
        // further automatic refresh is scheduled after an error.
        tradingPortfolioDataService.getPortfolioDetail(portfolioId,
                ISuccessListener<PortfolioDetail> { response ->
                    portfolioDetail = response
                    SessionDataManager.getInstance().selectedPortfolioDetail = portfolioDetail

                    // If there is data that can be presented, then update the holding list.
                    // Otherwise, show an empty state.
                    var hasHoldingListChanged = false
                    if (hasPresentablePortfolioData) {
                        // Check to see if the size and holding IDs of the new holdings match the current list.
                        // If so, the existing entries are updated in place by holding ID.
                        if (sortedPortfolioHoldings.size == (portfolioDetail.holdings?.size ?: 0) &&
                                sortedPortfolioHoldings.all { current ->
                                    portfolioDetail.holdings?.any { it.holdingId == current.holding.holdingId } == true
                                }) {
                            // In-place path, shown by example: the current list [A, B] and the
                            // response [B, A] match, so each row only takes its updated holding
                            // object, and existing quotes and row order are kept. A response of
                            // [A, C] fails the check and rebuilds every row with no quote.
                            for (holding in sortedPortfolioHoldings) {
                                portfolioDetail.holdings?.firstOrNull {
                                    it.holdingId == holding.holding.holdingId
                                }?.let {
                                    holding.holding = it
                                }
                            }
                        } else {
                            // Otherwise, the holdings differ and we must completely replace the list.
                            sortedPortfolioHoldings =
                                portfolioDetail.holdings?.map { PortfolioHolding(it.symbol, it.holdingId, it, null) }?: listOf()
                            hasHoldingListChanged = true
                        }
                        setVisibleState()
                    } else {
                        setEmptyState()
                    }
                    // If the target security is not among the rows, nothing is opened and the id
                    // is still cleared.
                    if (selectedSecurityId.isNotEmpty()) {
                        val portfolioHolding = sortedPortfolioHoldings
                                .firstOrNull { it.stockId == selectedSecurityId }
                        if (portfolioHolding != null) {
                            navigateToPosition(portfolioHolding)
                        }
                        selectedSecurityId = ""
                    }
                    setupChart()
                    // A rebuilt list has rows without quotes, so quotes must be fetched. Otherwise
                    // the rows are refreshed from the cached quotes without re-sorting.
                    if (requestQuotes || hasHoldingListChanged) {
                        requestStockQuotes()
                    } else {
                        dismissDialog()
                        updateRowData()
                    }
                    // Reposted on every success, including refreshes started by intents.
                    handler.postDelayed(runnable, holdingRefreshDelay)
                    SessionDataManager.getInstance().setSymbolListWithHoldings(portfolioDetail.holdings)
                    if (shouldLogContentView) {
                        AnalyticsManager.getInstance().logContentView(context, ContentViewType.PortfolioDetail, portfolioDetail.name)
                        shouldLogContentView = false
                    }
                },
                IErrorListener {
                    dismissDialog()
                })
    }

    private fun setupChart() {
        // Guard for calls made before the first detail response.
        if (!::portfolioDetail.isInitialized) {
            return
        }
        tvPortfolioTitle.text = portfolioDetail.name
        // Tablets use a two-decimal price string and phones use the local currency formatter. Both
        // are then followed by the overall percent in parentheses.
        var portfolioValue: String? = null
        if (ApplicationContextProvider.getInstance().isTablet) {
            portfolioValue = NumberFormatters.getPriceStringToTwoDecimals(
                portfolioDetail.totalValue, true, true
            )
        } else {
            portfolioValue = NumberFormatters.formatCurrencyTextLocal(
                portfolioDetail.totalValue,
                true, true, true
            )
        }
        val portfolioValuePercent = String.format(
            "%s (%s)",
            portfolioValue,
            NumberFormatters.getFormattedPercent(portfolioDetail.percentGainLoss)
        )
        tvPortfolioValue.text = portfolioValuePercent
        // Tablets show the day gain percent in parentheses
        var format = if (ApplicationContextProvider.getInstance().isTablet) "(%s)" else "%s"
        val portfolioDayPercent = String.format(
            format,
            NumberFormatters.getFormattedPercent(portfolioDetail.percentGainLossToday))
        tvPortfolioDayGain.text = portfolioDayPercent
        tvChartDescription.text = portfolioDetail.chartDescription
        ColorFormatters.setTrendValueTextColor(tvPortfolioValue, portfolioDetail.gainLoss?.toDouble())

        ColorFormatters.setTrendValueTextColor(tvPortfolioDayGain, portfolioDetail.gainLossToday?.toDouble())

        if (ApplicationContextProvider.getInstance().isTablet) {
            tvValueGainLoss.text = NumberFormatters.getPriceStringToTwoDecimals(portfolioDetail.gainLoss, true, true)
            tvValueGainLossToday.text = NumberFormatters.getPriceStringToTwoDecimals(portfolioDetail.gainLossToday, true, true)
            // On tablets these calls run after the shared ones. The value text colour then follows
            // the sign of totalValue and the day gain colour follows percentGainLossToday,
            // overriding the colours set above.
            ColorFormatters.setTrendValueTextColor(tvPortfolioValue, portfolioDetail.totalValue?.toDouble())
            ColorFormatters.setTrendValueTextColor(tvValueGainLoss, portfolioDetail.gainLoss?.toDouble())
            ColorFormatters.setTrendValueTextColor(tvValueGainLossToday, portfolioDetail.gainLossToday?.toDouble())
            ColorFormatters.setTrendValueTextColor(tvPortfolioDayGain, portfolioDetail.percentGainLossToday?.toDouble())
        }

        // Chart points use the array index as x. For example, values [10, 12] become the entries
        // (0, 10) and (1, 12).
        if (portfolioDetail.chartValues?.isNotEmpty() == true) {
            val entries = arrayListOf<Entry>()
            portfolioDetail.chartValues?.forEachIndexed { index, value ->
                entries.add(Entry(index.toFloat(), value.toFloat()))
            }
            areaChart.updateChartData(entries)
            areaChart.setOnClickListener {
                val directions = PortfolioDetailFragmentDirections.actionNavPortfolioDetailToNavPortfolioChart(portfolioId)
                findNavController().navigate(directions)
            }
            areaChart.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE, so the chart keeps its space in the header.
            areaChart.visibility = View.INVISIBLE
        }
    }

    internal lateinit var sortView: SortSelectionView

    /**
     * Called from each onCreateView. A new SortSelectionView is built each time, but an existing
     * one supplies the previous sort type. With no previous view, the default is ROI, descending.
     */
    private fun setupSort() {
        val sortType: SortType
        val inAscendingOrder: Boolean

        if (::sortView.isInitialized) {
            sortType = sortView.sortType
            inAscendingOrder = sortView.sortType.isAscendingByDefault()
        } else {
            // Default sort type.
            sortType = SortType.ROI
            inAscendingOrder = false
        }

        sortView = SortSelectionView(context)

        // The SortCategory entries act as group headings for the choose-sort screen. The
        // mapNotNull below drops them, so the inline sort view only receives SortType items.
        val sortTypesForChooseSortView = mutableListOf(
            ChooseSortType(SortCategory.PORTFOLIO, false),
            ChooseSortType(SortType.GAIN, false),
            ChooseSortType(SortType.ROI, false),
            ChooseSortType(SortType.DAYGAIN, false),
            ChooseSortType(SortType.DAYGAINPERC, false),
            ChooseSortType(SortType.VALUE, false),
            ChooseSortType(SortCategory.VV, false),
            ChooseSortType(SortType.RS, false),
            ChooseSortType(SortType.RT, false),
            ChooseSortType(SortType.RV, false),
            ChooseSortType(SortType.VST, false),
            ChooseSortType(SortType.DY, false),
            ChooseSortType(SortType.DS, false),
            ChooseSortType(SortType.DG, false),
            ChooseSortType(SortType.YSG, false),
            ChooseSortType(SortType.CI, false),
            ChooseSortType(SortCategory.SYMBOL, false),
            ChooseSortType(SortType.ALPHA, false),
            ChooseSortType(SortType.GL, false)
        )

        sortView.setAvailableSortTypes(sortTypesForChooseSortView.mapNotNull {
            (it.sortItem as? SortType)?.let { sort -> Pair(sort, it.isAscending) }

        })

        sortView.setSort(sortType, inAscendingOrder)

        // Changing the sort re-sorts the current rows, pushes them to the adapter with the new
        // sort type and resets the header.
        sortView.setSortChangedListener {
            sortHoldings()
            adapterSwipe.setItems(sortedPortfolioHoldings, -1, sortView.sortType)
            resetTwoPanelCollapsible()
        }

        // The choice comes back through SelectSortViewModel, observed in onViewCreated.
        sortView.sortTypeButton.setOnClickListener {
            val navData = ChooseSortActionDataModel(sortTypesForChooseSortView)
            findNavController().navigate(MainNavigationDirections.actionNavChooseSort(navData))
        }
    }

    private fun launchAddPositionPortfolio() {
        // Does nothing until the first detail response has arrived.
        if (::portfolioDetail.isInitialized) {
            val navData = FindStockActionDataModel(FindStockFragment.ViewType.ADD_TO_PORTFOLIO)
            findNavController().navigate(MainNavigationDirections.actionNavFindStock(getString(R.string.add_stock), navData))
        }
    }

    private lateinit var adapterSwipe: SortSwipeRevealAdapter<PortfolioHolding, HoldingInformationRow>
    private fun setupRecyclerView() {
        recyclerViewPortfolio.layoutManager = LinearLayoutManager(context)
        // Change animations are turned off because the rows are rebound on every refresh, and a
        // crossfade on each update would make them flicker.
        val animator = recyclerViewPortfolio.itemAnimator as SimpleItemAnimator?
        animator?.supportsChangeAnimations = false
        val listener = SwipeRevealAdapter.RecyclerViewClickListener { position, actionType ->
            if (position in 0 until adapterSwipe.itemCount) {
                val portfolioHolding = adapterSwipe.getItem(position) as
                        PortfolioHolding

                if (actionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.PositionClose) {
                    findNavController().navigate(MainNavigationDirections.actionNavClosePosition(
                        portfolioHolding.holding))
                }
                else if (actionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.PositionSelected) {
                    navigateToPosition(portfolioHolding)
                }
            }
        }
        // Starts empty and is filled by updateRowData once holdings and quotes arrive. It reads
        // sortView.sortType, so setupSort must run first.
        adapterSwipe = SortSwipeRevealAdapter(context,
                R.layout.row_stock_information,
                HoldingInformationRow::class.java,
                mutableListOf(),
                !isEditable,
                true,
                sortView.sortType,
                false,
                listener)
        recyclerViewPortfolio.adapter = adapterSwipe
        recyclerViewPortfolio.setHasFixedSize(true)
        twoPanelCollapsibleHeader.addBodyView(recyclerViewPortfolio,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Company name, stock id and exchange come from the quote, so they are null for a holding
     * whose quote has not arrived. The symbol comes from the holding row.
     */
    private fun navigateToPosition(portfolioHolding: PortfolioHolding) {
        val symbolInfo = SymbolInfo(
                portfolioHolding.symbol,
                portfolioHolding.stockQuote?.companyName,
                portfolioHolding.stockQuote?.stockId,
                portfolioHolding.stockQuote?.exchangeCode)
        findNavController().navigate(MainNavigationDirections.actionNavStockDetail(symbolInfo,
                portfolioHolding.holding, portfolioDetail.isEditable))
    }

    /**
     * Only tracked holdings are included. Their holding ids are sent as the stock ids. With none
     * tracked, the rows are shown with whatever quotes are already cached.
     */
    private fun requestStockQuotes() {
        if (!::portfolioDetail.isInitialized) {
            dismissDialog()
            return
        }
        val stockIds = portfolioDetail.holdings?.filter { it.tracked }?.mapNotNull {
            it.holdingId
        }?: emptyList()

        if (stockIds.isNotEmpty()) {
            stockQuoteDataService.getQuotes(stockIds, getPortfolioDetailFields(),
                    ISuccessListener<StockQuoteResponse> { response ->
                        stockQuoteDataManager.setStockQuotes(response.quotes)
                        // Quotes are stored before updateRowData runs, so the rows get them and
                        // are re-sorted by the rating and price fields.
                        updateRowData(true)
                        scrollToPosition()
                        dismissDialog()
                    },
                    IErrorListener { errorResponse ->
                        dismissDialog()
                        updateRowData(true)
                        firstPartiallyVisibleItemPos = -1
                        lastFullyVisibleItemPos = -1
                        if (context != null) {
                            VVDialog.displayOk(context, resources.getString(R.string.portfolios),
                                    errorResponse.errorMessage)
                        }
                    })
        } else {
            dismissDialog()
            updateRowData(true)
        }
    }

    /**
     * Both saved positions are checked against the number of cached quotes. The second scroll is
     * posted so that it runs after the first scroll has been handled. For example, saved positions
     * 3 and 9 with 12 quotes scroll to 3, then to 9, leaving the earlier window in view. With 5
     * quotes, only the scroll to 3 happens.
     */
    private fun scrollToPosition() {
        if (recyclerViewPortfolio.layoutManager != null) {
            if (firstPartiallyVisibleItemPos >= 0 && firstPartiallyVisibleItemPos < stockQuoteDataManager.stockQuotes.size) {
                recyclerViewPortfolio.layoutManager?.scrollToPosition(firstPartiallyVisibleItemPos)
                if (lastFullyVisibleItemPos >= 0 && lastFullyVisibleItemPos < stockQuoteDataManager.stockQuotes.size) {
                    Handler().post {
                        recyclerViewPortfolio.layoutManager?.scrollToPosition(lastFullyVisibleItemPos)
                    }
                }
            }
        }
    }

    private fun resetTwoPanelCollapsible() {
        twoPanelCollapsibleHeader.resetUI(isHeaderVisible)
        scrollToPosition()
    }
    private fun injectStockDataIntoHoldings() {
        // Each row gets the quote whose stockId matches its own. A row with no match gets null,
        // which clears a quote it held before.
        if (stockQuoteDataManager.stockQuotes?.isNotEmpty() == true) {
            for (holding in sortedPortfolioHoldings) {
                holding.stockQuote = stockQuoteDataManager.stockQuotes.firstOrNull { it.stockId == holding.stockId }
            }
        }
    }

    /**
     * Without sort, the list keeps its current order. This is used on plain refreshes so rows do
     * not jump between polls.
     */
    private fun updateRowData(sort: Boolean = false) {
        Log.d(TAG, "updateRowData")
        injectStockDataIntoHoldings()
        if (sort) {
            sortHoldings()
        }
        // The adapter is not reset while a row is swiped open. The next refresh tick tries again.
        if ( !adapterSwipe.isSwipeOpen() && sortedPortfolioHoldings.isNotEmpty()) {
            adapterSwipe.setItems(sortedPortfolioHoldings, -1, sortView.sortType)
        }
    }

    /**
     * A failure while comparing is logged and the list keeps whatever order it had reached at that
     * point.
     */
    private fun sortHoldings() {
        try {
            if (sortedPortfolioHoldings.isEmpty()) {
                return
            }

            // Example: a stop price of 90 and a last price of 100 give stopPriceGL = 100 - 90 =
            // 10, then 10 / 100 * 100 = 10. A missing or zero stop price, or a missing price,
            // yields null, which compareBy orders before any number.
            val stopPricePercentComparator: Comparator<PortfolioHolding> = compareBy {
                val stopPriceValue = it.stockQuote?.proprietaryData?.stopPrice
                val priceValue = it.stockQuote?.lastPrice
                if (stopPriceValue != null && stopPriceValue.toDouble() != 0.0 && priceValue != null) {
                    val stopPriceGL = (100.0 - (stopPriceValue.toDouble() / priceValue.toDouble()) * 100.0)
                    val stopPricePercentGL = (stopPriceGL / it.stockQuote?.lastPrice?.toDouble()!!) * 100.0
                    stopPricePercentGL
                } else {
                    null
                }
            }

            val symbolComparator: Comparator<PortfolioHolding> = compareBy { it.symbol }

            // Handle ties in the order of rows.
            sortedPortfolioHoldings = sortedPortfolioHoldings.sortedWith(symbolComparator)
            if (!sortView.isAscendingCurrently) {
                sortedPortfolioHoldings = sortedPortfolioHoldings.reversed()
            }

            val sortType = sortView.sortType
            sortedPortfolioHoldings = when (sortType) {
                SortType.ROI -> sortedPortfolioHoldings.sortedWith(compareBy { it.holding.percentGainLoss })
                SortType.GL -> sortedPortfolioHoldings.sortedWith(stopPricePercentComparator)
                SortType.GAIN -> sortedPortfolioHoldings.sortedWith(compareBy { it.holding.gainLoss })
                SortType.VALUE -> sortedPortfolioHoldings.sortedWith(compareBy { it.holding.totalValue })
                SortType.DAYGAIN -> sortedPortfolioHoldings.sortedWith(compareBy { it.holding.gainLossToday })
                SortType.DAYGAINPERC -> sortedPortfolioHoldings.sortedWith(compareBy { it.holding.percentGainLossToday })
                // The rating sorts use nullsLast, so holdings without that rating trail before the
                // final reversal. DS, DG, DY and ALPHA use plain compareBy, which puts nulls
                // first.
                SortType.RS -> sortedPortfolioHoldings.sortedWith(compareBy(nullsLast()) { it.stockQuote?.proprietaryData?.relativeSafety })
                SortType.RT -> sortedPortfolioHoldings.sortedWith(compareBy(nullsLast()) { it.stockQuote?.proprietaryData?.relativeTiming })
                SortType.RV -> sortedPortfolioHoldings.sortedWith(compareBy(nullsLast()) { it.stockQuote?.proprietaryData?.relativeValue })
                SortType.DS -> sortedPortfolioHoldings.sortedWith(compareBy {
                    // A dividend safety of -1 is treated like a missing value.
                    if (it.stockQuote?.proprietaryData?.dividendSafety == -1) null else it?.stockQuote?.proprietaryData?.dividendSafety
                })
                SortType.VST -> sortedPortfolioHoldings.sortedWith(compareBy(nullsLast()) { it.stockQuote?.proprietaryData?.valueSafetyTiming })
                SortType.DG -> sortedPortfolioHoldings.sortedWith(compareBy {
                    if (it?.stockQuote?.proprietaryData?.dividendGrowth == -1) null else it?.stockQuote?.proprietaryData?.dividendGrowth
                })
                SortType.CI -> sortedPortfolioHoldings.sortedWith(compareBy(nullsLast()) { it.stockQuote?.proprietaryData?.comfortIndex })
                SortType.DY -> sortedPortfolioHoldings.sortedWith(compareBy { it.stockQuote?.dividendYield })
                SortType.YSG -> sortedPortfolioHoldings.sortedWith(compareBy(nullsLast()) { it.stockQuote?.proprietaryData?.yieldSafetyGrowth })
                SortType.ALPHA -> sortedPortfolioHoldings.sortedWith(compareBy { it.stockQuote?.companyName })
                else -> sortedPortfolioHoldings
            }

            if (!sortView.isAscendingCurrently) {
                sortedPortfolioHoldings = sortedPortfolioHoldings.reversed()
            }

            // FenmeZa rating sorts are finally ordered by the stock rating.
            sortedPortfolioHoldings = when (sortType) {
                // The stable sort groups rows by recommendation while keeping the rating order
                // within each group. Plain compareBy places rows with no recommendation first.
                SortType.RS, SortType.RT, SortType.RV, SortType.VST, SortType.CI, SortType.YSG -> sortedPortfolioHoldings.sortedWith(
                        compareBy { it.stockQuote?.proprietaryData?.recommendation }
                )
                else -> sortedPortfolioHoldings
            }
        } catch(e: Exception) {
            VVLog.d(TAG, " Exception: ${e.message}")
        }
    }

    /**
     * Registered only for these two intent types in onResume. Both force a full reload with
     * quotes.
     */
    private fun handleIntentUpdate(intentType: IntentType) {
        if (intentType == IntentType.OrderUpdate || intentType == IntentType.OrderCancellationFailed) {
            fetchHoldingData(true)
        }
    }

    /**
     * Clears the header text and hides the list container. Editable portfolios show the
     * add-position hint and arrow, and others show the not-editable text. setVisibleState reverses
     * the visibility changes.
     */
    fun setEmptyState() {
        tvPortfolioTitle.text = ""
        tvPortfolioDayGain.text = "-"
        tvPortfolioValue.text = ""
        tvChartDescription.text = ""
        areaChart.clear()
        frameLayout.visibility = View.GONE
        if (isEditable) {
            tvAddPositionsText.visibility = View.VISIBLE
            addPositionsArrow.visibility = View.VISIBLE
        } else {
            tvNotEditable.visibility = View.VISIBLE
        }
    }

    private fun setVisibleState() {
        frameLayout.visibility = View.VISIBLE
        tvAddPositionsText.visibility = View.GONE
        addPositionsArrow.visibility = View.GONE
        tvNotEditable.visibility = View.GONE
    }

    fun dismissDialog() {
        progressDialog.dismiss()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The edit menu is only offered for editable portfolios. Its handler still waits for the
        // detail to load before navigating.
        if (isEditable) {
            inflater.inflate(R.menu.edit_portfolio, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_edit_portfolio) {
            launchEditPortfolio()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Fields requested for each quote. They cover the values the sort comparators and rows read.
     * Sparkline data is only requested when the user preference's isEOD flag is off.
     */
    private fun getPortfolioDetailFields(): List<String> {
        val fields: MutableList<String> = ArrayList()
        fields.add("StockId")
        fields.add("RelativeValue")
        fields.add("RelativeSafety")
        fields.add("RelativeTiming")
        fields.add("ValueSafetyTiming")
        fields.add("StopPrice")
        fields.add("Recommendation")
        fields.add("Industry")
        fields.add("Sector")
        fields.add("OpenPrice")
        fields.add("HighPrice")
        fields.add("LowPrice")
        fields.add("TotalVolume")
        fields.add("AverageVolume")
        fields.add("Dividend")
        fields.add("EarningsPerShare")
        fields.add("GrowthRate")
        fields.add("Shares")
        fields.add("Sales")
        fields.add("SalesGrowth")
        fields.add("InterimFrankingPercent")
        fields.add("FinalFrankingPercent")
        fields.add("EarningsYield")
        fields.add("DividendYield")
        fields.add("PriceToEarnings")
        fields.add("GrowthToPE")
        fields.add("SalesPerShare")
        fields.add("PercentChangeVolume")
        fields.add("PriceToSalesRatio")
        fields.add("Range")
        fields.add("MarketCap")
        fields.add("OptionsAvailable")
        fields.add("Exchange")
        fields.add("ComfortIndex")
        fields.add("DividendGrowth")
        fields.add("DividendSafety")
        fields.add("Value")
        fields.add("YieldSafetyGrowth")
        fields.add("RatingDescription")
        if (!UserPreferences.getInstance().isEOD) {
            fields.add("SparkLineData")
        }
        return fields
    }

    // Only bound on tablets
    private lateinit var tvValueGainLoss: TextView
    private lateinit var tvValueGainLossToday: TextView

    private lateinit var areaChart: AreaChart
    private lateinit var tvPortfolioTitle: TextView

    private lateinit var tvPortfolioValue: TextView
    private lateinit var tvPortfolioDayGain: TextView
    private lateinit var tvChartDescription: TextView
    internal lateinit var recyclerViewPortfolio: RecyclerView

    /**
     * Reads portfolioDetail, so it must only be used after that field is set, as in the fetch
     * callback. True when there are holdings or chart values. For example, no holdings but a
     * non-empty chart still counts, which shows the header with an empty list rather than the
     * empty state.
     */
    private val hasPresentablePortfolioData: Boolean
        get() {
            return portfolioDetail.holdings?.isNotEmpty() == true ||
                    portfolioDetail.chartValues?.isNotEmpty() == true
        }
}
