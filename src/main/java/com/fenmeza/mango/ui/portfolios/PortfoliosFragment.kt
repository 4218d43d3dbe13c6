/*
 * Shows the trading portfolios of one type, reloading them from the data service each time the
 * fragment resumes and cancelling requests and hiding the progress dialog on pause. onCreate reads
 * the type filter and a pending portfolio id and editable flag from AutoNavigationCoordinator.
 * onCreateView builds the list with its swipe adapter, and onResume starts getPortfolios. Its
 * success callback fills the adapter and, if an id is pending, opens that portfolio's detail
 * screen once. Subclasses can replace the adapter, the NavController and the empty and visible
 * state handling.
 */
package com.fenmeza.mango.ui.portfolios

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.ContentViewType
import com.fenmeza.mango.data.impl.TradingPortfolioDataService
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.models.Portfolio
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.ui.widgets.VVProgressDialog
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter
import com.fenmeza.mango.utils.AppUtils

open class PortfoliosFragment : Fragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapterSwipe: SwipeRevealAdapter<Portfolio, PortfolioRow>
    /**
     * A new object per fragment instance, handed to the data service as its tag.
     */
    private val viewTag = Any()
    /**
     * Lazy, so the service is created on first use in onResume or onPause.
     */
    protected val tradingPortfolioDataService by lazy { TradingPortfolioDataService(viewTag) }
    private val progressDialog: VVProgressDialog by lazy { AppUtils.createProgressDialog(context) }
    /**
     * Set only when arguments are present; getPortfolios reads it, so opening this fragment
     * without arguments throws when the list loads.
     */
    private lateinit var portfolioFilterTag: PortfolioType
    /**
     * Pending auto-navigation target; an empty string means there is nothing to open.
     */
    private var selectedPortfolioId: String = ""
    private var isCurrentPortfolioEditable: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val args = PortfoliosFragmentArgs.fromBundle(it)
            portfolioFilterTag = args.portfolioType
        }

        selectedPortfolioId = AutoNavigationCoordinator.getInstance().getValue("id")
        // Only the text "true", in any letter case, makes this true; any other value gives false.
        isCurrentPortfolioEditable = AutoNavigationCoordinator.getInstance().getValue("isEditable").equals("true", ignoreCase = true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_portfolios_list, container, false)

        recyclerView = view.findViewById(R.id.rvPortfolios)

        // The adapter must exist before onResume, because updateUI writes into adapterSwipe.
        setupRecyclerView()
        //analytics
        AnalyticsManager.getInstance().logContentView(context, ContentViewType.Portfolios, null)

        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a detail screen refreshes the list.
        getPortfolios()
    }

    override fun onPause() {
        super.onPause()
        tradingPortfolioDataService.cancelAllRequests()
        dismissDialog()
    }

    protected fun selectPortfolio(portfolioId: String, isEditable: Boolean) {
        val direction = MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable)
        navController.navigate(direction)
    }

    private fun updateUI(portfolios : List<Portfolio>) {
        adapterSwipe.setItems(portfolios, -1)
        if (portfolios.isEmpty()) {
            setEmptyState()
        } else {
            setVisibleState()
        }
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Portfolios swipe/slide adapter
        adapterSwipe = getRecyclerViewAdapter()
        recyclerView.adapter = adapterSwipe
    }

    /**
     * Open so subclasses can supply another adapter. Here only PortfolioSelected clicks are
     * handled, by navigating to that row's detail, and every other action type is ignored.
     */
    protected open fun getRecyclerViewAdapter(): SwipeRevealAdapter<Portfolio, PortfolioRow> {
        return SwipeRevealAdapter(
            context,
            R.layout.row_portfolio,
            PortfolioRow::class.java,
            emptyList(),
            true,
            true,
            object : SwipeRevealAdapter.RecyclerViewClickListener {
                override fun onClick(
                    position: Int,
                    actionType: SwipeRevealAdapter.RecyclerViewListenerActionTypes
                ) {
                    when (actionType) {
                        SwipeRevealAdapter.RecyclerViewListenerActionTypes.PortfolioSelected -> {
                            val portfolio = getPortfolioAtPosition(position)
                            // If getItem returns null for the position, the tap does nothing.
                            if (portfolio != null) {
                                selectPortfolio(portfolio.portfolioId, portfolio.isEditable)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        )
    }

    protected fun getPortfolioAtPosition(position: Int): Portfolio? {
        return adapterSwipe.getItem(position)
    }

    protected fun getPortfolios() {
        showDialog()
        tradingPortfolioDataService.getPortfolios(
            portfolioFilterTag.toString(),
            object : ISuccessListener<List<Portfolio>> {
                override fun onSuccess(portfolios: List<Portfolio>?) {
                    // A null list and an empty list are treated the same: both show the empty
                    // state. The pending id is then kept, so a later resume that returns
                    // portfolios still opens it.
                    if (portfolios != null && portfolios.isNotEmpty()) {
                        updateUI(portfolios)
                        if (selectedPortfolioId.isNotEmpty()) {
                            selectPortfolio(portfolioId = selectedPortfolioId, isCurrentPortfolioEditable)
                            // Cleared after the first navigation; otherwise each return from the
                            // detail screen would navigate back into it again.
                            selectedPortfolioId = ""
                            isCurrentPortfolioEditable = false
                        }
                    } else {
                        updateUI(ArrayList<Portfolio>())
                    }
                    dismissDialog()
                }
            },
            object : IErrorListener {
                override fun onError(error: ErrorResponse) {
                    dismissDialog()
                    // If the fragment has no context, for example once it is detached, the error
                    // is dropped after the dialog is dismissed.
                    context?.let {
                        VVDialog.displayOk(
                            it,
                            resources.getString(R.string.navigation_my_portfolios),
                            error.errorMessage
                        )
                    }
                }
            }
        )
    }

    protected open val navController: NavController
        get() = findNavController()

    protected open fun setEmptyState() {
        // INVISIBLE hides the list but keeps its space in the layout.
        recyclerView.visibility = View.INVISIBLE
    }

    protected open fun setVisibleState() {
        recyclerView.visibility = View.VISIBLE
    }

    protected fun showDialog() {
        progressDialog.show()
    }

    protected fun dismissDialog() {
        progressDialog.dismiss()
    }
}
