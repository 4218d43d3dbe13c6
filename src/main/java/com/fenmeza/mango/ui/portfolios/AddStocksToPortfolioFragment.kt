/*
 * Collects a spend amount and a buy or sell-short choice, then adds the stock quotes from the
 * navigation arguments to a portfolio. onCreate reads the quotes, the portfolio and the caller
 * flag from the arguments, and onViewCreated wires the spend field, the two-button bar and the add
 * button. Each onResume fetches the portfolio detail, and the validation compares its buying power
 * against the spend. The add request runs only once that detail has arrived, and on success the
 * portfolio is set on the activity-scoped view model before navigating back. onPause cancels
 * pending requests and dismisses the progress dialog.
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
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.NavHostFragment

import com.fenmeza.mango.R
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.managers.PortfolioDataManager
import com.fenmeza.mango.models.Portfolio
import com.fenmeza.mango.models.PortfolioDetail
import com.fenmeza.mango.models.StockQuote
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonBar
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonData
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.NumberFormatters
import com.fenmeza.mango.utils.extensions.convertToBigDecimal
import com.fenmeza.mango.viewmodels.SelectPortfolioViewModel

import java.math.BigDecimal

class AddStocksToPortfolioFragment : Fragment() {

    /**
     * Identity object handed to the data manager, which onPause later uses to cancel this screen's
     * requests.
     */
    private val viewTag = Any()
    /**
     * Built lazily, so context is read at first use rather than when the fragment is constructed.
     */
    private val progressDialog by lazy { AppUtils.createProgressDialog(context) }
    private val portfolioDataManager by lazy { PortfolioDataManager(viewTag) }
    /**
     * Falls back to an empty list when the arguments carry no quotes.
     */
    private var stockQuotes = mutableListOf<StockQuote>()
    private lateinit var portfolio: Portfolio
    /**
     * Null until getPortfolioDetail succeeds. While it is null, the buying-power check is skipped
     * and addStocksToPortfolio does nothing.
     */
    private var portfolioDetail: PortfolioDetail? = null

    /**
     * Id of the sell-short button, looked up after the buttons are added. It is compared with the
     * checked id to decide whether the trade is shorting.
     */
    private var shortingSegmentButtonId = 0
    /**
     * When true, cancel pops two destinations instead of one.
     */
    private var callingFromCreateOrSelectPortfolio = false

    // Views
    private lateinit var tvBuyingPower: TextView
    private lateinit var tvTotalValue: TextView
    private lateinit var etSpendValue: EditText
    private lateinit var actionSegmentedControl: RadioButtonBar
    private lateinit var tvSpendError: TextView

    private val selectPortfolioViewModel: SelectPortfolioViewModel by activityViewModels()

    companion object {
        const val RADIO_BUTTON_ACTION_BUY = "BUY"
        const val RADIO_BUTTON_ACTION_SELL_SHORT = "SELL SHORT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: AddStocksToPortfolioFragmentArgs by navArgs()
        stockQuotes = args.addStockToPortfolioActionDataModel.stockQuotes ?: ArrayList()
        portfolio = args.addStockToPortfolioActionDataModel.portfolio
        callingFromCreateOrSelectPortfolio = args.addStockToPortfolioActionDataModel.calledFromCreateOrSelectPortfolio
        // Without this, onCreateOptionsMenu is not called and the cancel item never appears.
        this.setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_stocks_to_portfolio, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.tvPortfolioName).text = portfolio.name
        view.findViewById<TextView>(R.id.tvHoldings).text = portfolio.numHoldings.toString()

        tvBuyingPower = view.findViewById(R.id.tvBuyingPower)
        tvTotalValue = view.findViewById(R.id.tvTotalValue)

        // Segmented Control
        actionSegmentedControl = view.findViewById(R.id.actionSegmentedControl)
        etSpendValue = view.findViewById(R.id.etSpendValue)
        tvSpendError = view.findViewById(R.id.tvSpendError)

        etSpendValue.addTextChangedListener(onSpendTextChangedListener)
        etSpendValue.onFocusChangeListener = onCurrencyEditTextFocusChange

        // The text watcher is already attached, so this initial zero also runs onTextChanged and
        // hides the error.
        etSpendValue.setText(NumberFormatters.getPriceString(BigDecimal.ZERO, true))
        // Clearing focus fires the focus listener, which reformats the value. Returning false
        // leaves the default editor-action handling in place.
        etSpendValue.setOnEditorActionListener { view1, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                view1.clearFocus()
                AppUtils.hideKeyboard(this)
            }

            false
        }

        val buttonDataList = mutableListOf<RadioButtonData>()
        val buyButton = RadioButtonData(getString(R.string.buy), RADIO_BUTTON_ACTION_BUY, R.drawable.button_blue_left)
        val sellShortButton =
            RadioButtonData(getString(R.string.sell_short), RADIO_BUTTON_ACTION_SELL_SHORT, R.drawable.button_blue_right)

        buttonDataList.add(buyButton)
        buttonDataList.add(sellShortButton)

        actionSegmentedControl.addButtons(buttonDataList)
        actionSegmentedControl.radioButtonBarMatchParent()
        // Buy is the default selection.
        actionSegmentedControl.check(RADIO_BUTTON_ACTION_BUY)
        shortingSegmentButtonId = actionSegmentedControl.getButtonIdWithTag(RADIO_BUTTON_ACTION_SELL_SHORT)

        view.findViewById<Button>(R.id.btnAddToPortfolio).setOnClickListener {
            validateAndAddToPortfolio()
        }
    }

    /**
     * Shared by both the detail request and the add request: it dismisses the progress dialog and
     * shows the response's error message.
     */
    val errorListener = IErrorListener { response ->
        progressDialog.dismiss()
        VVDialog.displayOk(context, resources.getString(R.string.add_to_portfolio), response.errorMessage)
    }

    /**
     * Returns without sending anything if the detail has not loaded. On success, the view model is
     * updated and navigation happens only while a context is still present.
     */
    private fun addStocksToPortfolio(spend: BigDecimal, isShorting: Boolean) {
        portfolioDetail?.let {
            progressDialog.show()

            portfolioDataManager.addHoldingsToPortfolio(context, it, spend, isShorting, stockQuotes, ISuccessListener<Void> {
                progressDialog.dismiss()

                context?.let {
                    selectPortfolioViewModel.setSelectedPortfolio(portfolio)
                    goBack()
                }
            }, errorListener)
        }
    }

    /**
     * Only converts the trimmed text; the caller checks the sign.
     */
    private fun getValidatedSpendAmount(): BigDecimal {
        val spendStr = etSpendValue.text.toString().trim()
        return spendStr.convertToBigDecimal()
    }

    private fun validateAndAddToPortfolio() {
        val spend = getValidatedSpendAmount()

        // Zero or negative amounts, such as the initial zero, show the spend error and send
        // nothing.
        if (spend.signum() > 0) {
            val isShorting = actionSegmentedControl.checkedRadioButtonId == shortingSegmentButtonId

            val buyingPower = portfolioDetail?.buyingPower
            // For example, a spend of 1500 against a buying power of 1000 asks for confirmation
            // first, while a spend of 800 is sent directly.
            if (buyingPower != null && spend > buyingPower) {

                val message =
                    "Your total is greater than the portfolio buying power of ${NumberFormatters.getPriceString(portfolioDetail?.buyingPower, true, true)}. Do you want to continue with this trade?"
                VVDialog.displayOkCancel(view?.context, requireContext().getString(R.string.confirm_trade), message,
                    object : ISuccessListener<Boolean> {
                        override fun onSuccess(confirmed: Boolean) {
                            // Cancelling the dialog sends nothing and leaves the error view as it
                            // was.
                            if (confirmed) {
                                addStocksToPortfolio(spend, isShorting)
                                tvSpendError.visibility = View.GONE
                            }
                        }
                    })
            } else {
                addStocksToPortfolio(spend, isShorting)
                tvSpendError.visibility = View.GONE
            }
        } else {
            tvSpendError.visibility = View.VISIBLE
        }
    }

    // TextWatcher for Spend
    private val onSpendTextChangedListener = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        // Any edit hides the error until the next validation.
        override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            tvSpendError.visibility = View.GONE
        }
    }

    // View focus listener for EditText views
    private val onCurrencyEditTextFocusChange = View.OnFocusChangeListener { view, hasFocus ->
        val editText = view as EditText
        val value = editText.text.toString().convertToBigDecimal()
        if (!hasFocus) {
            editText.setText(NumberFormatters.getPriceString(value, true))
        } else {
            editText.setText(NumberFormatters.getPriceString(value, false))
            editText.selectAll()
        }

        // The keyboard is hidden only when focus is lost.
        if (!hasFocus) {
            AppUtils.hideKeyboard(this, view)
        }
    }

    /**
     * Pops one destination from the back stack.
     */
    private fun goBack() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun onResume() {
        super.onResume()
        // Refetched on every resume, because onPause cancels any request still in flight.
        getPortfolioDetail()
    }

    override fun onPause() {
        super.onPause()
        AppUtils.hideKeyboard(this)
        progressDialog.dismiss()
        // Cancelling here keeps success callbacks from touching views after the screen pauses.
        portfolioDataManager.cancelAllRequests()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cancel, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_cancel -> {
                goBack()
                // A second pop is done when the arguments set the caller flag.
                if (callingFromCreateOrSelectPortfolio) {
                    goBack()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun getPortfolioDetail() {
        progressDialog.show()

        portfolioDataManager.getPortfolioDetail(portfolio.portfolioId, ISuccessListener<PortfolioDetail> {
            portfolioDetail = it
            // Both labels use two-decimal formatting. A null field is passed straight to the
            // formatter.
            tvBuyingPower.text = NumberFormatters.getPriceStringToTwoDecimals(portfolioDetail?.buyingPower, true, true)
            tvTotalValue.text = NumberFormatters.getPriceStringToTwoDecimals(portfolioDetail?.totalValue, true, true)

            progressDialog.dismiss()
        }, errorListener)
    }
}
