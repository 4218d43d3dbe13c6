/*
 * Shows the user's own portfolios in a swipe-reveal list built on PortfoliosFragment, and adds a
 * create button, delete and select row actions and an empty-state hint. onCreateView binds the
 * hint views after the parent inflates the layout, and setEmptyState and setVisibleState later
 * toggle those same views. Row taps come through the adapter's click listener. A delete calls the
 * data service and reloads the list on success, while a select passes the row's id and edit flag
 * to selectPortfolio. A selection posted to the activity-scoped SelectPortfolioViewModel is also
 * applied, then cleared.
 */
package com.fenmeza.mango.ui.portfolios

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.analytics.EventParameter
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.models.CreatePortfolioActionDataModel
import com.fenmeza.mango.models.Portfolio
import com.fenmeza.mango.ui.mystocks.MyStocksFragment
import com.fenmeza.mango.ui.widgets.ReadyFAB
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter
import com.fenmeza.mango.viewmodels.SelectPortfolioViewModel

class MyPortfoliosFragment : PortfoliosFragment() {

    /**
     * Assigned only in onCreateView when the parent returns a view, so setEmptyState and
     * setVisibleState must not run before that, or the lateinit access throws.
     */
    private lateinit var tvCreatePortfolio: TextView
    private lateinit var addPortfolioArrow: ImageView

    // This fragment is hosted inside MyStocksFragment, so navigation goes through the parent's controller
    override val navController: NavController
        get() = (parentFragment as MyStocksFragment).findNavController()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The parent inflates the layout, and the lookups below assume it contains these ids.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.let {
            tvCreatePortfolio = it.findViewById(R.id.tvCreatePortfolio)
            addPortfolioArrow = it.findViewById(R.id.addPortfolioArrow)

            val fab = it.findViewById<ReadyFAB>(R.id.fabCreatePortfolio)
            fab.setAddIcon()
            fab.setOnClickListener {
                launchCreatePortfolio()
            }
            fab.showFAB()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the view model to the activity lets a selection made on another screen in the
        // same activity reach this fragment.
        val viewModel = ViewModelProvider(requireActivity()).get(SelectPortfolioViewModel::class.java)
        viewModel.selectedPortfolio.observe(viewLifecycleOwner, {
            if (it != null) {
                // A portfolio arriving this way is always opened as editable, while a list tap
                // passes the row's own flag.
                selectPortfolio(it.portfolioId, isEditable = true)
                // LiveData redelivers its last value to a new observer, so clearing it stops the
                // same selection from being applied again when the view is recreated.
                viewModel.setSelectedPortfolio(null)
            }
        })
    }

    override fun getRecyclerViewAdapter(): SwipeRevealAdapter<Portfolio, PortfolioRow> =
        SwipeRevealAdapter(context, R.layout.row_portfolio, PortfolioRow::class.java, emptyList(), false, true, object : SwipeRevealAdapter.RecyclerViewClickListener {
            override fun onClick(position: Int, action: SwipeRevealAdapter.RecyclerViewListenerActionTypes) {
                if (action == SwipeRevealAdapter.RecyclerViewListenerActionTypes.PortfolioDelete) {
                    // A position with no portfolio makes getPortfolioAtPosition return null, and
                    // the action is then skipped without feedback.
                    val portfolio = getPortfolioAtPosition(position)
                    if (portfolio != null) {
                        // The progress dialog stays up until one of the two listeners calls
                        // dismissDialog.
                        showDialog()
                        tradingPortfolioDataService.deletePortfolio(portfolio.portfolioId, object : ISuccessListener<Void?> {
                            override fun onSuccess(v: Void?) {
                                // If the fragment has lost its context when the reply arrives, the
                                // analytics, toast and reload are skipped, but the dialog is still
                                // dismissed.
                                context?.let { context ->
                                    val eventParams: HashMap<String, String> = HashMap()
                                    eventParams[EventParameter.PortId.name] = portfolio.portfolioId
                                    AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.PortfolioDeleted, eventParams)
                                    Toast.makeText(context, getString(R.string.portfolio_delete_success), Toast.LENGTH_SHORT).show()
                                    // Reloads the portfolios so the deleted row leaves the list.
                                    getPortfolios()
                                }
                                dismissDialog()
                            }
                        }, object : IErrorListener {
                            override fun onError(error: ErrorResponse) {
                                context?.let { context ->
                                    AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.PortfolioDeletedFailed, null)
                                    // Shows the service's error message under the portfolios
                                    // title.
                                    VVDialog.displayOk(context, resources.getString(R.string.portfolios), error.errorMessage)
                                }
                                dismissDialog()
                            }

                        })
                    }
                } else if (action == SwipeRevealAdapter.RecyclerViewListenerActionTypes.PortfolioSelected) {
                    val portfolio = getPortfolioAtPosition(position)
                    if (portfolio != null) {
                        selectPortfolio(portfolio.portfolioId, portfolio.isEditable)
                    }
                }
            }
        }
        )

    private fun launchCreatePortfolio() {
        val actionData = CreatePortfolioActionDataModel(null, false)
        // Navigation goes through the parent fragment's controller, as described at navController.
        navController.navigate(MainNavigationDirections.actionNavCreatePortfolio(actionData))
    }

    override fun setEmptyState() {
        super.setEmptyState()
        tvCreatePortfolio.visibility = View.VISIBLE
        addPortfolioArrow.visibility = View.VISIBLE
    }

    override fun setVisibleState() {
        super.setVisibleState()
        // INVISIBLE hides the hint but keeps its layout space.
        tvCreatePortfolio.visibility = View.INVISIBLE
        addPortfolioArrow.visibility = View.INVISIBLE
    }

}
