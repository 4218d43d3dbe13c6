/*
 * Fragment screen for creating, updating or deleting a stock-cross price alert, drawn over the
 * chart it inherits from StockChartFragment. The chart's price-line listener sets the trigger
 * price and fills the text input. The input and the plus/minus incrementers send new values back
 * to the chart with setSelectedPrice. Live quotes arrive through StockQuoteUpdater and set
 * currentStockPrice, and both price setters re-render the "crosses above/below" title. Save and
 * delete go to the view model, and userAction records which request this screen started. The
 * cache-status observer uses it to decide between a toast and back navigation, an error dialog, or
 * ignoring the status.
 */
package com.fenmeza.mango.ui.alerts

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.R
import com.fenmeza.mango.data.impl.StockQuoteDataService
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.managers.StockQuoteDataManager
import com.fenmeza.mango.models.AlertStockCrossTriggerDirection
import com.fenmeza.mango.models.AlertTrigger
import com.fenmeza.mango.models.AlertTriggerStockCrossSettings
import com.fenmeza.mango.repositories.CacheStatus
import com.fenmeza.mango.repositories.CacheStatusCode
import com.fenmeza.mango.ui.chart.StockChartFragment
import com.fenmeza.mango.ui.chart.StockChartView
import com.fenmeza.mango.ui.widgets.IncrementerButton
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.utils.AppPreferences
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.NumberFormatters
import com.fenmeza.mango.utils.ToastUtils
import com.fenmeza.mango.utils.extensions.convertToBigDecimal
import java.math.BigDecimal

/**
 * Edit mode applies when navigation supplied an alertTrigger, and create mode when it is null.
 * That choice sets the save button label, whether delete is visible, and which view-model call is
 * made.
 */
class SingleStockCreateEditAlertFragment : StockChartFragment() {
    private lateinit var saveAlert: Button
    private lateinit var deleteAlert: Button
    private lateinit var progressBar: ProgressBar
    private lateinit var alertPickerInput: EditText
    private lateinit var alertPickerPlus: IncrementerButton
    private lateinit var alertPickerMinus: IncrementerButton
    private lateinit var alertPricePickerCrossesTitle: TextView
    /**
     * Becomes true when a DATA_DELETED status for this alert arrives while the user had not asked
     * to delete it. After that, a user delete reports "already triggered", and dismissing an error
     * dialog leaves the screen instead of re-enabling the buttons.
     */
    private var alreadyDeleted = false
    /**
     * Null in create mode; set once from the navigation arguments in onCreate.
     */
    private var alertTrigger: AlertTrigger? = null
    /**
     * Window soft-input mode captured in onCreate and put back in onDestroy; null if there was no
     * activity window at the time.
     */
    private var originalSoftInputMode: Int? = null
    /**
     * A fresh object used only as the tag passed to StockQuoteDataService in loadLayout.
     */
    private val viewTag = Object()

    private val alertsViewModel: SingleStockCreateEditAlertViewModel by viewModels()

    /**
     * UNKNOWN means no request from this screen is in flight. Only in that state do
     * REQUESTING_DATA and UP_TO_DATE toggle the spinner, while CREATING, UPDATING and DELETING
     * statuses show it only when they equal this value.
     */
    private var userAction = CacheStatusCode.UNKNOWN

    /**
     * Latest quote price, written by StockQuoteUpdater; the setter re-renders the direction title
     * on each change.
     */
    private var currentStockPrice: BigDecimal? = null
        set(value) {
            field = value
            renderAlertInfo()
        }

    /**
     * Price the alert fires at, written by the chart's price-line listener.
     */
    private var stockTriggerPrice: BigDecimal? = null
        set(value) {
            field = value
            renderAlertInfo()
        }

    companion object {
        /**
         * Upper bound for a typed price: Float.MAX_VALUE widened to double, roughly 3.4e38.
         */
        private val maxSelectedPrice = BigDecimal(Float.MAX_VALUE.toDouble())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        val navArgs: SingleStockCreateEditAlertFragmentArgs by navArgs()
        alertTrigger = navArgs.alertTrigger

        // Saved before switching to ADJUST_NOTHING, so the window is not resized when the keyboard
        // opens over the chart.
        originalSoftInputMode = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun onDestroy() {
        originalSoftInputMode?.let { activity?.window?.setSoftInputMode(it) }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view lifecycle, so statuses stop arriving once the view is destroyed.
        alertsViewModel.triggersCacheStatus.observe(viewLifecycleOwner) {
            when (it.statusCode) {
                CacheStatusCode.NOT_INITIALIZED -> {
                    showProgressBarAndDisableButtons()
                }
                CacheStatusCode.REQUESTING_DATA -> {
                    if (userAction == CacheStatusCode.UNKNOWN) {
                        showProgressBarAndDisableButtons()
                    }
                }
                CacheStatusCode.UP_TO_DATE -> {
                    if (userAction == CacheStatusCode.UNKNOWN) {
                        hideProgressBar()
                        enableButtons()
                    }
                }
                CacheStatusCode.CREATING_DATA,
                CacheStatusCode.UPDATING_DATA,
                CacheStatusCode.DELETING_DATA -> {
                    if (userAction == it.statusCode) {
                        showProgressBarAndDisableButtons()
                    }
                }
                CacheStatusCode.DATA_CREATED,
                CacheStatusCode.DATA_UPDATED,
                CacheStatusCode.DATA_DELETED -> {
                    onSuccess(it)
                }
                CacheStatusCode.ERROR -> {
                    onError(it)
                }
                CacheStatusCode.UNKNOWN -> {
                }
            }
        }
    }

    /**
     * Replaces the chart frame's contents with the alert layout, hides the trade button and
     * full-screen hint, and builds this screen's own quote manager and service before calling
     * setupView.
     */
    override fun loadLayout() {
        val chartFrameLayout = view?.findViewById<FrameLayout>(R.id.chartFrameLayout)
        chartFrameLayout?.removeAllViews()

        val inflater = LayoutInflater.from(context)
        val inflatedView = inflater.inflate(R.layout.fragment_alerts_create_view, null)
        readyFAB = inflatedView.findViewById(R.id.fabTradeNow)
        readyFAB.visibility = View.GONE
        chartFrameLayout?.addView(inflatedView)

        val tvFullScreenHint = inflatedView.findViewById<TextView>(R.id.tvFullScreenHint)
        tvFullScreenHint?.visibility = View.GONE

        progressBar = inflatedView.findViewById(R.id.progressBar)

        // The manager reports new quotes back through the inner StockQuoteUpdater.
        stockQuoteDataManager = StockQuoteDataManager(
            StockQuoteUpdater()
        )
        // The cast throws ClassCastException unless the manager also implements
        // StockQuoteDataService.IStockQuoteUpdater.
        stockQuoteDataService = StockQuoteDataService(
            viewTag,
            stockQuoteDataManager as StockQuoteDataService.IStockQuoteUpdater
        )

        setupView()
    }

    override fun setupView() {
        super.setupView()

        stockChartView?.showCreateAlertUI()

        // The view must already exist here; every findViewById below uses view!!.
        alertPickerInput = view!!.findViewById(R.id.alertPickerInput)
        stockChartView?.setPriceLineValueChangeListener(object :
            StockChartView.PriceLineValueChangeListener {
            override fun onPriceLineValueChanged(priceValue: BigDecimal?) {
                stockTriggerPrice = priceValue
                alertPickerInput.setText(NumberFormatters.formatQuotePrice(priceValue))
            }
        })

        // In edit mode the stored price is preselected. It passes through Float and its string, so
        // it keeps float precision: 123.456789 becomes 123.45679.
        val triggerStockCrossSettings =
            alertTrigger?.triggerSettings as? AlertTriggerStockCrossSettings
        triggerStockCrossSettings?.stockPrice?.let {
            val price = it.toFloat()
            stockChartView?.setSelectedPrice(BigDecimal(price.toString()), true)
        }


        saveAlert = view!!.findViewById(R.id.saveAlert)
        saveAlert.text = getString(
            if (alertTrigger != null) R.string.action_update else R.string.action_create
        )
        saveAlert.setOnClickListener { createOrEditTrigger() }

        deleteAlert = view!!.findViewById(R.id.deleteAlert)
        deleteAlert.visibility = if (alertTrigger == null) View.GONE else View.VISIBLE
        deleteAlert.setOnClickListener { deleteTrigger() }

        alertPricePickerCrossesTitle = view!!.findViewById(R.id.alertPricePickerCrossesTitle)

        // Enter key-up hides the keyboard and clears focus, which triggers the focus listener
        // below to commit the typed value. Returning false leaves the key event to default
        // handling.
        alertPickerInput.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                AppUtils.hideKeyboard(this)
                alertPickerInput.clearFocus()
            }
            false
        }

        // On losing focus the typed text is clamped and pushed to the chart. A value below zero
        // becomes zero and above the cap becomes the cap, and the input text is rewritten to
        // match; for example -5 becomes 0.
        alertPickerInput.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && v.isDirty) {
                var targetPrice = alertPickerInput.text.toString().convertToBigDecimal()
                if (targetPrice < BigDecimal.ZERO) {
                    targetPrice = BigDecimal.ZERO
                    alertPickerInput.setText(R.string.two_decimal_zero)
                }

                if (targetPrice > maxSelectedPrice) {
                    targetPrice = maxSelectedPrice
                    alertPickerInput.setText(maxSelectedPrice.toPlainString())
                }

                stockChartView.setSelectedPrice(targetPrice, true)
            }
        }

        alertPickerPlus = view!!.findViewById(R.id.alertPickerPlus)
        alertPickerPlus.setOnIncrementerChangeListener(onIncrementerChangedListener)

        alertPickerMinus = view!!.findViewById(R.id.alertPickerMinus)
        alertPickerMinus.setOnIncrementerChangeListener(onIncrementerChangedListener)

    }

    /**
     * Adds the button's delta to the current trigger price. For example, 100.00 with a delta of
     * 0.05 selects 100.05. It does nothing until a trigger price exists.
     */
    private val onIncrementerChangedListener = object : IncrementerButton.OnIncrementerChangeListener {
        override fun onIncrementerChange(delta: BigDecimal) {
            AppUtils.hideKeyboard(this@SingleStockCreateEditAlertFragment)
            stockTriggerPrice?.let {
                stockChartView?.setSelectedPrice(it + delta, true)
            }
        }
    }

    /**
     * Each item in the inherited menu is hidden on every prepare.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Menu items are not shown on this screen
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            menuItem.isVisible = false
        }
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Needs both prices and returns silently until both are known.
     */
    private fun renderAlertInfo() {

        val currentStockPriceNN = currentStockPrice ?: return

        val stockTriggerPriceNN = stockTriggerPrice ?: return

        // Above only when the trigger is strictly higher, so equal prices show Below; trigger 150
        // with current 140 gives Above.
        alertPricePickerCrossesTitle.text =
            getString(R.string.alert_crosses, if (stockTriggerPriceNN > currentStockPriceNN) AlertStockCrossTriggerDirection.Above else AlertStockCrossTriggerDirection.Below)
        alertPricePickerCrossesTitle.visibility = View.VISIBLE
    }

    /**
     * Ignored until both prices are known. The spinner and disabled buttons come first, and
     * userAction is set before the call so the observer can match the statuses that follow.
     */
    private fun createOrEditTrigger() {
        val stockQuotePriceNN = currentStockPrice ?: return

        val stockTriggerPriceNN = stockTriggerPrice ?: return

        showProgressBarAndDisableButtons()

        val alertTriggerAtomic = alertTrigger
        if (alertTriggerAtomic != null) {
            userAction = CacheStatusCode.UPDATING_DATA
            // Same direction rule as renderAlertInfo; alertTrigger is re-read with !!, and a null
            // triggerId throws.
            alertsViewModel.updateStockCrossTrigger(
                alertTrigger!!.triggerId!!,
                if (stockTriggerPriceNN > stockQuotePriceNN) AlertStockCrossTriggerDirection.Above else AlertStockCrossTriggerDirection.Below,
                symbolInfo.stockId,
                stockTriggerPriceNN,
                AppPreferences.getInstance().useExtendedHours()
            )
        } else {
            userAction = CacheStatusCode.CREATING_DATA
            alertsViewModel.createStockCrossTrigger(
                if (stockTriggerPriceNN > stockQuotePriceNN) AlertStockCrossTriggerDirection.Above else AlertStockCrossTriggerDirection.Below,
                symbolInfo.stockId,
                stockTriggerPriceNN,
                AppPreferences.getInstance().useExtendedHours()
            )
        }
    }

    /**
     * Reachable only from the delete button, which is visible only in edit mode, so alertTrigger
     * is non-null here.
     */
    private fun deleteTrigger() {
        showProgressBarAndDisableButtons()

        userAction = CacheStatusCode.DELETING_DATA
        alertsViewModel.deleteTrigger(alertTrigger!!.triggerId!!)
    }

    private fun showProgressBarAndDisableButtons() {
        progressBar.visibility = View.VISIBLE
        saveAlert.isEnabled = false
        deleteAlert.isEnabled = false
    }

    private fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    private fun enableButtons() {
        saveAlert.isEnabled = true
        deleteAlert.isEnabled = true
    }

    /**
     * Builds a message only for a status that answers this screen's own request: DATA_CREATED is
     * matched by userAction alone, while DATA_UPDATED and DATA_DELETED must also carry this
     * alert's id.
     */
    private fun onSuccess(cacheStatus: CacheStatus) {
        val message = when (cacheStatus.statusCode) {
            CacheStatusCode.DATA_CREATED -> {
                if (userAction == CacheStatusCode.CREATING_DATA) {
                    getString(R.string.alert_successfully_created)
                } else {
                    null
                }
            }
            CacheStatusCode.DATA_UPDATED -> {
                val targetId = cacheStatus.targetId
                if (userAction == CacheStatusCode.UPDATING_DATA && targetId != null && alertTrigger?.triggerId == targetId) {
                    getString(R.string.alert_successfully_updated)
                } else {
                    null
                }
            }
            CacheStatusCode.DATA_DELETED -> {
                // A delete of this alert that the user did not request sets alreadyDeleted, so a
                // later user delete reports the alert as already triggered.
                val origTriggerId = alertTrigger?.triggerId
                if (origTriggerId == null || origTriggerId != cacheStatus.targetId) {
                    null
                } else if (userAction == CacheStatusCode.DELETING_DATA) {
                    if (alreadyDeleted) {
                        getString(R.string.alert_already_triggered)
                    } else {
                        getString(R.string.alert_successfully_deleted)
                    }
                } else {
                    alreadyDeleted = true
                    null
                }
            }
            else -> null
        }

        // With no message the status is ignored and the spinner stays as it was. Otherwise the
        // toast uses the application context, and the screen pops back.
        if (message != null) {
            hideProgressBar()
            ToastUtils.makeAndShowToast(
                null,
                ApplicationContextProvider.getInstance().context,
                message
            )
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    /**
     * Handles errors that carry no target id, arrive in create mode, or target this alert; any
     * other error is ignored.
     */
    private fun onError(cacheStatus: CacheStatus) {
        if ((cacheStatus.targetId == null || alertTrigger == null ||
                    cacheStatus.targetId == alertTrigger?.triggerId)
        ) {
            // The server's statusMessage wins; otherwise the default text follows the action in
            // flight, with a load error when none is.
            val message = when (userAction) {
                CacheStatusCode.CREATING_DATA ->
                    cacheStatus.statusMessage ?: getString(R.string.error_creating_stock_alert)
                CacheStatusCode.UPDATING_DATA ->
                    cacheStatus.statusMessage ?: getString(R.string.error_updating_stock_alert)
                CacheStatusCode.DELETING_DATA ->
                    cacheStatus.statusMessage ?: getString(R.string.error_deleting_stock_alert)
                else -> cacheStatus.statusMessage ?: getString(R.string.error_getting_stock_alerts)
            }

            hideProgressBar()

            VVDialog.displayOk(
                context,
                getString(R.string.stock_alert_error),
                message,
                object : ISuccessListener<Boolean> {
                    // If the alert was deleted elsewhere the screen closes. Otherwise the buttons
                    // come back and userAction returns to UNKNOWN, so plain cache statuses control
                    // the spinner again.
                    override fun onSuccess(success: Boolean?) {
                        if (alreadyDeleted) {
                            NavHostFragment.findNavController(this@SingleStockCreateEditAlertFragment)
                                .popBackStack()
                        } else {
                            enableButtons()
                            userAction = CacheStatusCode.UNKNOWN
                        }
                    }
                })
        }
    }

    /**
     * These empty overrides keep the base chart's orientation and chrome handling from running on
     * this screen.
     */
    override fun shouldUpdatePhoneLandscapeUI(orientation: Int) {
        // do nothing, no-op
    }

    override fun updateAfterConfigurationChanged(orientation: Int) {
        // do nothing, no-op
    }

    override fun resetChrome() {
        // do nothing, no-op
    }

    /**
     * Receives quote updates for this screen's manager and only acts while the fragment has a
     * context.
     */
    private inner class StockQuoteUpdater : StockQuoteDataManager.IStockQuoteUpdater {

        override fun updateStockQuotes(updatedIndex: Int) {
            if (context != null) { // only update while attached to a context
                // A price is taken only when exactly one quote is held.
                if (stockQuoteDataManager.stockQuotes.size == 1) {
                    val stockQuote = stockQuoteDataManager.getStockQuoteByIndex(0)
                    currentStockPrice = stockQuote.lastPrice

                    // In create mode the first quote preselects the current price, with false as
                    // the second argument, but only while no trigger price has been chosen.
                    if (alertTrigger == null) {
                        if (stockTriggerPrice == null) {
                            stockChartView.setSelectedPrice(currentStockPrice, false)
                        }
                    }
                }

                updateStockData()
            }
        }

        override fun updateSparkLines(updatedIndex: Int) {
            // Do nothing, not used on this screen
        }
    }
}
