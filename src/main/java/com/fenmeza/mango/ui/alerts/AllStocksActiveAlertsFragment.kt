/*
 * Shows the active alert triggers in a swipeable list that the user can narrow with a text filter,
 * delete or open for editing. Each edit of the filter field is passed to
 * AllStocksActiveAlertsViewModel. The fragment observes the view model's filtered trigger list and
 * turns it into AlertTypeRow items for the SwipeRevealAdapter. Row clicks come back through a
 * click listener. It either asks the view model to delete a trigger or navigates to the
 * create/edit alert screen with the trigger's stock. setupRecyclerView must run before the
 * observer is registered, because the observer writes into adapterSwipe.
 */
package com.fenmeza.mango.ui.alerts

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.models.AlertTrigger
import com.fenmeza.mango.models.AlertTriggerStockCrossSettings
import com.fenmeza.mango.models.SymbolInfo
import com.fenmeza.mango.ui.widgets.AlertInformationRow
import com.fenmeza.mango.ui.widgets.AlertRow
import com.fenmeza.mango.ui.widgets.AlertRowViewType
import com.fenmeza.mango.ui.widgets.AlertTypeRow
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter.RecyclerViewClickListener
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter.RecyclerViewListenerActionTypes
import com.fenmeza.mango.utils.AppUtils

class AllStocksActiveAlertsFragment : Fragment() {
    private lateinit var recyclerViewAlerts: RecyclerView
    private lateinit var adapterSwipe: SwipeRevealAdapter<AlertTypeRow, AlertInformationRow>
    private lateinit var filterText: EditText
    private val activeAlertsViewModel: AllStocksActiveAlertsViewModel by viewModels()

    /**
     * Every edit sends the whole current text, and the view model ignores text equal to what it
     * already holds, so only real changes cause a refilter.
     */
    private val onFilterTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            activeAlertsViewModel.setCurrentFilterText(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_all_stocks_active_alerts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterText = view.findViewById(R.id.filterText)
        // Gaining focus, losing focus and a click all make the cursor visible, and nothing here
        // hides it again.
        filterText.onFocusChangeListener = View.OnFocusChangeListener { _: View?, _: Boolean -> handleFilterFocused() }
        filterText.setOnClickListener { handleFilterFocused() }
        filterText.addTextChangedListener(onFilterTextChangedListener)
        // On the search key this hides the keyboard and drops focus. Returning false leaves the
        // event unconsumed, so the editor's default handling still runs.
        filterText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AppUtils.hideKeyboard(this)
                v.clearFocus()
            }
            false
        }
        recyclerViewAlerts = view.findViewById(R.id.rcvAlerts)
        // This must come before the observer below, because the observer uses the lateinit
        // adapterSwipe, which would throw if it were not yet set.
        setupRecyclerView()

        // Using viewLifecycleOwner ties updates to the view, so delivery stops when the view is
        // destroyed even if the fragment instance lives on.
        activeAlertsViewModel.getCurrentStockTriggers().observe(viewLifecycleOwner) { triggers: List<AlertTrigger> ->
            val activeTriggerRows = getActiveAlertsRows(triggers)
            // When no triggers exist or the filter matches none, a single placeholder row with the
            // no-active-alerts text is shown. It carries a null alert, so the click handler below
            // ignores it for both delete and select.
            if (activeTriggerRows.isEmpty()) {
                activeTriggerRows.add(AlertTypeRow(AlertRow(null,
                    AlertRowViewType.EMPTY_ALERTS,
                    getString(R.string.no_active_alerts),
                    null,
                    0,
                    false,
                    true)))
            }
            adapterSwipe.setItems(activeTriggerRows, -1)
        }
    }

    private fun handleFilterFocused() {
        filterText.isCursorVisible = true
    }

    private fun setupRecyclerView() {
        val recyclerViewClickListener: RecyclerViewClickListener =
            object : RecyclerViewClickListener {
                override fun onClick(position: Int, actionType: RecyclerViewListenerActionTypes) {
                    // This drops clicks whose position is no longer in the list, such as a click
                    // that arrives after a delete has shrunk it.
                    if (position < 0 || position >= adapterSwipe.itemCount) {
                        return
                    }

                    // The cast holds because the observer only ever passes AlertTypeRow items to
                    // the adapter.
                    val alertRow = adapterSwipe.getItem(position) as AlertTypeRow
                    if (actionType == RecyclerViewListenerActionTypes.AlertTriggerDelete) {
                        if (alertRow.alertItem is AlertRow && (alertRow.alertItem as AlertRow).alert is AlertTrigger) {
                            // The row is not removed here. It disappears once the repository's
                            // trigger LiveData changes and the view model refilters.
                            activeAlertsViewModel.deleteTrigger(((alertRow.alertItem as AlertRow).alert as AlertTrigger).triggerId)
                        }
                    } else if (actionType == RecyclerViewListenerActionTypes.AlertSelected) {
                        if (alertRow.alertItem is AlertRow) {
                            val alertTrigger = (alertRow.alertItem as AlertRow).alert as? AlertTrigger ?: return
                            val triggerSettings =
                                alertTrigger.triggerSettings as? AlertTriggerStockCrossSettings
                            // Only triggers with stock cross settings open the edit screen, and
                            // selecting any other kind of trigger does nothing.
                            if (triggerSettings != null) {
                                // The symbol info is filled only with the symbol and stock id, and
                                // its other two fields are empty strings.
                                val stockInfo = SymbolInfo(
                                    triggerSettings.symbol,
                                    "",
                                    triggerSettings.stockId,
                                    ""
                                )
                                NavHostFragment.findNavController(this@AllStocksActiveAlertsFragment).navigate(
                                    MainNavigationDirections.actionNavSingleStockCreateEditAlert(
                                        getString(R.string.update_alert),
                                        stockInfo,
                                        alertTrigger
                                    )
                                )
                            }
                        }
                    }

                }
            }

        // The adapter starts with an empty list, and the observer fills it once trigger data
        // arrives.
        adapterSwipe = SwipeRevealAdapter(
            context,
            R.layout.row_alert_information,
            AlertInformationRow::class.java,
            ArrayList(),
            true,
            true,
            recyclerViewClickListener
        )
        recyclerViewAlerts.adapter = adapterSwipe
        recyclerViewAlerts.layoutManager = LinearLayoutManager(context)
        // Turn off change animations
        val animator = recyclerViewAlerts.itemAnimator as SimpleItemAnimator?
        if (animator != null) {
            // With change animations off, rows replaced on each filter or data update are redrawn
            // in place rather than animated.
            animator.supportsChangeAnimations = false
        }
    }

    /**
     * Each trigger becomes one ALERT_TRIGGER row that uses its title and description, in the input
     * order. An empty input gives an empty list. The result is mutable so the caller can add the
     * placeholder row.
     */
    private fun getActiveAlertsRows(allAlerts: List<AlertTrigger>): MutableList<AlertTypeRow> {
        val alertRows = allAlerts.map { item ->
            AlertTypeRow(
                AlertRow(
                    alert = item,
                    alertRowType = AlertRowViewType.ALERT_TRIGGER,
                    title = item.title,
                    subtitle = item.description
                )
            )
        }

        return alertRows.toMutableList()
    }

    companion object {
        val TAG = AllStocksActiveAlertsFragment::class.java.simpleName
    }
}
