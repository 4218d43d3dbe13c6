/*
 * Collects a portfolio name and starting amount, validates them, and asks PortfolioDataManager to
 * create the portfolio along with any stock quotes passed in the navigation arguments. onCreate
 * reads those arguments, and onViewCreated binds the views, showing a buy or sell-short bar only
 * when quotes were passed. The first onResume loads settings to prefill the amount and only then
 * attaches live validation. On success the new portfolio goes into the activity-scoped view model
 * and the screen pops; on failure an OK dialog shows the error message, and onPause dismisses the
 * dialog and cancels pending requests.
 */
package com.fenmeza.mango.ui.portfolios

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.analytics.EventParameter
import com.fenmeza.mango.data.impl.TradingPortfolioDataService
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.managers.PortfolioDataManager
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.models.Portfolio
import com.fenmeza.mango.models.PortfolioSettings
import com.fenmeza.mango.models.StockQuote
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.ui.widgets.VVProgressDialog
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonBar
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonData
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.NumberFormatters
import com.fenmeza.mango.utils.extensions.convertToBigDecimal
import com.fenmeza.mango.viewmodels.SelectPortfolioViewModel
import java.math.BigDecimal

class CreatePortfolioFragment : Fragment() {
    /**
     * Built on first use, so the context it captures is the one attached when the first request or
     * pause happens.
     */
    private val progressDialog: VVProgressDialog by lazy {
        AppUtils.createProgressDialog(context)
    }

    /**
     * One tag object is handed to both request sources, and onPause cancels requests on both.
     */
    private val viewTag = Any()
    private val portfolioDataManager: PortfolioDataManager by lazy { PortfolioDataManager(viewTag) }
    private var callingFromCreateOrSelectPortfolio: Boolean = false

    private lateinit var tvPortfolioNameError: TextView
    private lateinit var tvPortfolioInvestmentError: TextView
    private lateinit var etPortfolioName: EditText
    private lateinit var etPortfolioInitialInvestment: EditText
    private lateinit var actionSegmentedControl: RadioButtonBar
    /**
     * Set only when quotes exist and the bar is populated; the shorting flag is true only when the
     * checked button id equals this value.
     */
    private var shortingSegmentButtonId: Int = 0
    private var stockQuotes: List<StockQuote> = arrayListOf()
    /**
     * Makes the settings fetch and watcher attachment happen once per fragment instance rather
     * than on every resume.
     */
    private var isFirstRun = true

    private val tradingPortfolioDataService: TradingPortfolioDataService by lazy {
        TradingPortfolioDataService(viewTag)
    }
    // Shared with other screens through the activity
    private val selectPortfolioViewModel: SelectPortfolioViewModel by activityViewModels()

    private val args: CreatePortfolioFragmentArgs by navArgs()

    companion object {
        const val RADIO_BUTTON_ACTION_BUY = "BUY"
        const val RADIO_BUTTON_ACTION_SELL_SHORT = "SELL SHORT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null quote list becomes empty, which keeps the action bar hidden and sends an empty
        // list to createPortfolio.
        stockQuotes = args.createPortfolioActionDataModel.stockQuotes ?: arrayListOf()
        callingFromCreateOrSelectPortfolio = args.createPortfolioActionDataModel.calledFromCreateOrSelectPortfolio
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_create_portfolio, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvPortfolioNameError = view.findViewById(R.id.tvPortfolioNameError)
        tvPortfolioInvestmentError = view.findViewById(R.id.tvPortfolioInvestmentError)
        etPortfolioName = view.findViewById(R.id.etPortfolioName)
        etPortfolioName.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                AppUtils.hideKeyboard(this, v)
            }
        }

        etPortfolioInitialInvestment = view.findViewById(R.id.etPortfolioInitialInvestment)
        etPortfolioInitialInvestment.onFocusChangeListener = onCurrencyEditTextFocusChange

        actionSegmentedControl = view.findViewById(R.id.actionSegmentedControl)

        if (stockQuotes.isNotEmpty()) {
            val radioButtonOptions = arrayListOf<RadioButtonData>()
            val buyRadioButton =
                RadioButtonData(getString(R.string.buy), RADIO_BUTTON_ACTION_BUY, R.drawable.button_blue_left)
            val sellShortRadioButton =
                RadioButtonData(getString(R.string.sell_short), RADIO_BUTTON_ACTION_SELL_SHORT, R.drawable.button_blue_right)

            radioButtonOptions.add(buyRadioButton)
            radioButtonOptions.add(sellShortRadioButton)

            actionSegmentedControl.addButtons(radioButtonOptions)
            actionSegmentedControl.radioButtonBarMatchParent()
            // BUY is preselected, so shorting stays false unless the user picks sell short.
            actionSegmentedControl.check(RADIO_BUTTON_ACTION_BUY)
            shortingSegmentButtonId = actionSegmentedControl.getButtonIdWithTag(RADIO_BUTTON_ACTION_SELL_SHORT)

            actionSegmentedControl.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvActionHeader).visibility = View.VISIBLE
        }

        view.findViewById<Button>(R.id.btnCreatePortfolio).setOnClickListener {
            validateAndCreatePortfolio()
        }
    }

    private fun createPortfolio(name: String, description: String, initialInvestment: BigDecimal, shorting: Boolean) {
        progressDialog.show()
        portfolioDataManager.createPortfolio(context, name, description, initialInvestment, shorting, stockQuotes, object : ISuccessListener<Portfolio> {
            override fun onSuccess(response: Portfolio?) {
                // The event is logged before the context check, so it fires even after detach, and
                // a null response logs an empty id.
                AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.PortfolioCreated, mapOf(EventParameter.PortId.name to (response?.portfolioId ?: "")))
                progressDialog.dismiss()
                // A null context means the fragment is detached, so the view model update and
                // navigation are skipped.
                if (context != null) {
                    response?.let { selectPortfolioViewModel.setSelectedPortfolio(it) }
                    goBack()
                }
            }
        }, object : IErrorListener {
            override fun onError(errorResponse: ErrorResponse) {
                onUnsuccessfulUpdate(errorResponse)
            }
        })
    }

    /**
     * Handles every create failure: it closes the progress dialog, logs a failure event with no
     * parameters and shows the error's message in an OK dialog.
     */
    private fun onUnsuccessfulUpdate(errorResponse: ErrorResponse) {
        progressDialog.dismiss()
        AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.PortfolioCreatedFailed, null)
        val title = resources.getString(R.string.create_portfolio)
        val message = errorResponse.errorMessage
        VVDialog.displayOk(context, title, message)
    }

    private fun validateAndCreatePortfolio() {
        // Both fields are trimmed, so a name made only of spaces counts as empty.
        val portfolioName = etPortfolioName.text.toString().trim()
        val portfolioInitialInvestment = etPortfolioInitialInvestment.text.toString().trim()
        if (validateFields(portfolioName, portfolioInitialInvestment)) {
            val amount = portfolioInitialInvestment.convertToBigDecimal()
            // The typed amount is scaled by the currency multiplier before it is sent, so the
            // request carries the scaled value, not the typed one.
            val amountInCents = amount.multiply(NumberFormatters.currencyMultiplier(true))
            val shorting = actionSegmentedControl.getCheckedRadioButtonId() == shortingSegmentButtonId
            val description = getString(R.string.user_portfolio)
            createPortfolio(portfolioName, description, amountInCents, shorting)
        }
    }

    private fun goBack() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * Both checks always run, so each error label is refreshed on every call. For example, an
     * empty name and an amount of "." make both labels visible, give a count of 2, and return
     * false. Only an empty string or a lone "." is rejected as an amount; other text passes this
     * check.
     */
    private fun validateFields(portfolioName: String, portfolioInitialInvestment: String): Boolean {
        var errorCount = 0
        val nameErrorVisibility: Int
        if (portfolioName.isEmpty()) {
            nameErrorVisibility = View.VISIBLE
            errorCount += 1
        } else {
            nameErrorVisibility = View.INVISIBLE
        }

        tvPortfolioNameError.visibility = nameErrorVisibility

        var amountErrorVisibility = View.INVISIBLE

        // A lone decimal point is treated the same as an empty amount.
        if (portfolioInitialInvestment.isEmpty() || portfolioInitialInvestment == ".") {
            errorCount += 1
            amountErrorVisibility = View.VISIBLE
        }

        tvPortfolioInvestmentError.visibility = amountErrorVisibility

        return errorCount == 0
    }

    /**
     * Runs validation on both fields after each change in either field, so error labels appear or
     * clear while typing.
     */
    private val onTextChangedListener: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val name = etPortfolioName.text.toString().trim()
            val investment = etPortfolioInitialInvestment.text.toString().trim()
            validateFields(name, investment)
        }
    }

    override fun onResume() {
        super.onResume()

        if (isFirstRun) {
            isFirstRun = false

            // Only a success listener is given, so the prefill and the watchers depend on this
            // call succeeding.
            tradingPortfolioDataService.getPortfolioSettings(object : ISuccessListener<PortfolioSettings> {
                override fun onSuccess(response: PortfolioSettings) {
                    // The prefilled text is set before the watchers are added, so it does not
                    // trigger validation.
                    etPortfolioInitialInvestment.setText(NumberFormatters.getPriceStringToTwoDecimals(response.initialInvestment, true, true))
                    etPortfolioInitialInvestment.addTextChangedListener(onTextChangedListener)
                    etPortfolioName.addTextChangedListener(onTextChangedListener)
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // This runs on every pause, and because isFirstRun is already false, a later resume does
        // not reload the settings.
        AppUtils.hideKeyboard(this)
        progressDialog.dismiss()
        // Pending requests of both services are cancelled on each pause.
        tradingPortfolioDataService.cancelAllRequests()
        portfolioDataManager.cancelAllRequests()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cancel, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_cancel -> {
                goBack()
                // When the screen was reached from the create-or-select flow, a second pop also
                // leaves the screen beneath it.
                if (callingFromCreateOrSelectPortfolio) {
                    goBack()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val searchItem = menu.findItem(R.id.action_search)
        // The search item may not exist in this menu, so the safe call skips it when findItem
        // returns null.
        searchItem?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    private val onCurrencyEditTextFocusChange: View.OnFocusChangeListener =
        View.OnFocusChangeListener { view, hasFocus ->
            val editText = view as EditText
            val editTextString = editText.text.toString()
            val value = editTextString.convertToBigDecimal()

            // On losing focus the value is reformatted with the true flag; on gaining focus it is
            // reformatted with false and fully selected, so typing replaces it.
            if (!hasFocus) {
                editText.setText(NumberFormatters.getPriceString(value, true))
            } else {
                editText.setText(NumberFormatters.getPriceString(value, false))
                editText.selectAll()
            }

            if (!hasFocus) {
                AppUtils.hideKeyboard(this, view)
            }
        }
}
