/*
 * Lets the user close all or part of a portfolio holding by recording a historical sell (long) or
 * buy-to-cover (short) order, with editable quantity, price per share, commission and transaction
 * date. The holding comes from navigation arguments in onCreate, and onViewCreated wires the
 * inputs, which all feed one text watcher that recomputes the total and one focus listener that
 * reformats values on blur. onResume asks the market time service for the allowed date range and
 * the portfolio service for commission settings; each fetch repeats on later resumes until it
 * succeeds. The close button validates the fields, builds a TradingPendingOrderData and submits
 * it. onPause cancels every pending request on the three services.
 */
package com.fenmeza.mango.ui.portfolios

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.analytics.EventParameter
import com.fenmeza.mango.data.impl.MarketTimeDataService
import com.fenmeza.mango.data.impl.TradingOrderDataService
import com.fenmeza.mango.data.impl.TradingPortfolioDataService
import com.fenmeza.mango.data.managers.MarketTimeStreamingDataManager
import com.fenmeza.mango.data.models.trading.TradingPendingOrderData
import com.fenmeza.mango.models.Holding
import com.fenmeza.mango.models.PortfolioCommission
import com.fenmeza.mango.models.trading.TradingMode
import com.fenmeza.mango.models.trading.TradingOrderSide
import com.fenmeza.mango.models.trading.TradingOrderTimeInForce
import com.fenmeza.mango.models.trading.TradingOrderType
import com.fenmeza.mango.ui.widgets.VVDialog.Companion.displayOk
import com.fenmeza.mango.utils.AppUtils.hideKeyboard
import com.fenmeza.mango.utils.NumberFormatters.formatQuantityForLocale
import com.fenmeza.mango.utils.NumberFormatters.formatQuotePriceForLocale
import com.fenmeza.mango.utils.NumberFormatters.getPriceStringForLocale
import com.fenmeza.mango.utils.PortfolioCalculator
import com.fenmeza.mango.utils.UserPreferences
import com.fenmeza.mango.utils.WeekDayValidator
import com.fenmeza.mango.utils.extensions.convertToBigDecimal

import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * The fragment is tied to one Holding for its lifetime; a Long holding maps to SellLong and any
 * other type maps to CoverShort.
 */
class ClosePositionFragment : Fragment(R.layout.fragment_close_position) {

    // -- Fields ----------------------------------------------------------------------------------

    private val maxFractionDigitsQuantity = 7
    /**
     * Stays true until portfolio settings load, so a failed or cancelled settings request is
     * retried on the next onResume.
     */
    private var isFirstRun = true
    /**
     * Latest selectable transaction date, which is now until the market time service replaces it.
     */
    private var newestMarketDate = Calendar.getInstance().time
    /**
     * Earliest selectable transaction date, which falls back to one year ago until the service
     * returns real market data.
     */
    private var oldestMarketDate = initOldestMarketDate()
    private var totalValue = BigDecimal.ZERO
    /**
     * Guards the min/max market date request so it runs only until one non-empty response arrives.
     */
    private var isOldestMarketDateSet = false
    /**
     * When true, buildPendingOrder sends no date. Only a picker selection on a day other than
     * today (compared in UTC) sets it to false.
     */
    internal var transactionDateIsToday = true

    private val args: ClosePositionFragmentArgs by navArgs()

    private lateinit var quantityEditText: EditText
    private lateinit var quantityError: TextView
    private lateinit var pricePerShareEditText: EditText
    private lateinit var pricePerShareError: TextView
    internal lateinit var transactionDateEditText: EditText
    internal lateinit var transactionDateError: TextView
    private lateinit var commissionEditText: EditText
    private lateinit var progressBar: ProgressBar
    private lateinit var holding: Holding
    private lateinit var calculator: PortfolioCalculator
    private lateinit var totalLabelFormatString: String
    private lateinit var totalLabel: TextView

    /**
     * One shared object handed to all three data services and to the streaming manager lookup, so
     * they are all built with the same value.
     */
    private val viewTag = Any()

    private val tradingOrderDataService: TradingOrderDataService by lazy {
        TradingOrderDataService(viewTag)
    }

    internal val marketTimeDataService: MarketTimeDataService by lazy {
        MarketTimeDataService(viewTag, MarketTimeStreamingDataManager.getInstance(viewTag))
    }

    private val tradingPortfolioDataService: TradingPortfolioDataService by lazy {
        TradingPortfolioDataService(viewTag)
    }

    // -- Listeners -------------------------------------------------------------------------------

    private val onTextChangedListener: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        // Every keystroke in quantity, price or commission recomputes the total and may clear
        // stale error labels.
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            setTotalValue()
            hideErrorsWhileTyping()
        }

        override fun afterTextChanged(editable: Editable) {}
    }
    /**
     * Attached to all three numeric fields. On blur it reformats the typed value for the locale,
     * choosing the formatter by field id. Setting the text this way fires the text watcher again,
     * so the total stays in sync.
     */
    private val onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        val editText = view as EditText
        val numericText = editText.text.toString().convertToBigDecimal()

        if (hasFocus) {
            // select the entire text for easy edit/removal
            editText.selectAll()
        } else {
            // user is done editing, so format the text value
            when (editText.id) {
                // Quantity keeps up to maxFractionDigitsQuantity (7) decimals, so fractional
                // shares survive reformatting.
                quantityEditText.id -> {
                    editText.setText(
                        formatQuantityForLocale(
                            numericText,
                            maxFractionDigitsQuantity
                        )
                    )
                }
                pricePerShareEditText.id -> {
                    editText.setText(formatQuotePriceForLocale(numericText))
                }
                commissionEditText.id -> {
                    editText.setText(getPriceStringForLocale(numericText, true))
                }
            }
            // Hides the keyboard only on focus loss, not on focus gain.
            hideKeyboard(this, view)
        }
    }

    // -- Fragment Virtual Methods ----------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Read here, before the view exists, because onViewCreated and every listener depend on
        // holding.
        holding = args.holding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Also the verb in the title, so a Long holding reads as a sell and any other type as buy
        // to cover.
        val buttonLabelId =
            if (holding.type == TradingMode.Long.name) R.string.sell
            else R.string.buy_to_cover_sentence_case

        view.findViewById<TextView>(R.id.titleLabel).text =
            String.format(getString(R.string.shares_of), getString(buttonLabelId), holding.symbol.uppercase())

        pricePerShareEditText = view.findViewById(R.id.pricePerShareEditText)
        // Set before the text watcher is attached. The watcher reads quantityEditText, which is
        // not yet initialized at this point, so attaching it first would fail.
        pricePerShareEditText.setText(formatQuotePriceForLocale(holding.currentPrice))
        pricePerShareEditText.apply {
            addTextChangedListener(onTextChangedListener)
            onFocusChangeListener = this@ClosePositionFragment.onFocusChangeListener
            // Returning false leaves the default editor action handling in place, so focus still
            // moves on to the next field.
            setOnEditorActionListener { view, keyCode, _ ->
                if (keyCode == EditorInfo.IME_ACTION_NEXT) {
                    // we must explicitly clear focus to get
                    // the edittext callback to fire
                    view.clearFocus()
                }

                false
            }
        }
        pricePerShareError = view.findViewById(R.id.pricePerShareError)

        quantityEditText = view.findViewById(R.id.quantityEditText)
        quantityEditText.apply {
            addTextChangedListener(onTextChangedListener)
            onFocusChangeListener = this@ClosePositionFragment.onFocusChangeListener
            setOnEditorActionListener { view, keyCode, _ ->
                if (keyCode == EditorInfo.IME_ACTION_NEXT) {
                    // we must explicitly clear focus to get
                    // the edittext callback to fire
                    view.clearFocus()
                }

                false
            }
        }
        quantityError = view.findViewById(R.id.quantityError)

        transactionDateEditText = view.findViewById(R.id.transactionDateEditText)
        // The date field opens the date picker instead of accepting typed text.
        transactionDateEditText.setOnClickListener { handleTransactionDate() }
        transactionDateError = view.findViewById(R.id.transactionDateError)

        val closePositionButton: Button = view.findViewById(R.id.closePositionButton)
        closePositionButton.setOnClickListener { validateAndPlaceOrder() }

        commissionEditText = view.findViewById(R.id.commissionEditText)
        commissionEditText.apply {
            addTextChangedListener(onTextChangedListener)
            onFocusChangeListener = this@ClosePositionFragment.onFocusChangeListener
            // Done on the last field clears focus, which triggers reformatting, then moves focus
            // to the close button and hides the keyboard.
            setOnEditorActionListener { view, keyCode, _ ->
                when (keyCode) {
                    EditorInfo.IME_ACTION_DONE -> {
                        view.clearFocus()
                        closePositionButton.requestFocusFromTouch()
                        hideKeyboard(this@ClosePositionFragment)
                    }
                }
                false
            }
        }

        totalLabel = view.findViewById(R.id.totalLabel)
        totalLabelFormatString = getString(R.string.total_label)

        // setup an input that only allow numbers and a decimal point

        // start with a default digits listener
        val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator
        // Only digits and the locale decimal separator are accepted, so minus signs and grouping
        // separators cannot be typed.
        val digitsKeyListener = DigitsKeyListener.getInstance("0123456789$decimalSeparator")
        pricePerShareEditText.keyListener = digitsKeyListener
        quantityEditText.keyListener = digitsKeyListener
        commissionEditText.keyListener = digitsKeyListener

        // when the decimal separator is not a period and the default input method is a Samsung
        // keyboard, replace the digits listener set above
        if (decimalSeparator != '.') {
            // Without an attached activity there is no content resolver, and the default listener
            // set above stays in place.
            val contentResolver = activity?.contentResolver
            if (contentResolver != null) {
                val defaultInputMethod =
                    Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
                        .lowercase()
                if (defaultInputMethod.contains("samsung")) {
                    // The DigitsKeyListener(Locale, sign, decimal) constructor needs API 26 or
                    // later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // use a locale aware KeyListener that allows decimals but no negative
                        // numbers
                        pricePerShareEditText.keyListener = DigitsKeyListener(
                            Locale.getDefault(), false, true
                        )
                        quantityEditText.keyListener = DigitsKeyListener(
                            Locale.getDefault(), false, true
                        )
                        commissionEditText.keyListener = DigitsKeyListener(
                            Locale.getDefault(), false, true
                        )
                    } else {
                        // the locale aware listener is not available, so fall back to a plain
                        // text input type
                        pricePerShareEditText.inputType = InputType.TYPE_CLASS_TEXT
                        quantityEditText.inputType = InputType.TYPE_CLASS_TEXT
                        commissionEditText.inputType = InputType.TYPE_CLASS_TEXT
                    }
                }
            }
        }

        progressBar = view.findViewById(R.id.progressBar)

        // Set last, after every listener and the total label are ready, so the text watcher
        // computes the first total with the full holding size as the default quantity.
        quantityEditText.setText(formatQuantityForLocale(holding.shares, true))
    }

    override fun onResume() {
        super.onResume()

        // The success callback ignores an empty list, so the flag stays false and the request runs
        // again on the next resume.
        if (!isOldestMarketDateSet) {
            marketTimeDataService.getMarketTimeMinMaxDates(
                onSuccessListener = {
                    // verify that there is data
                    if (it.isNotEmpty()) {
                        isOldestMarketDateSet = true

                        // The response is used as ordered data: the first entry gives the lower
                        // bound and the last entry gives the newest trading date.
                        oldestMarketDate = it.first().tradingDate
                        newestMarketDate = getInitialTradingDate(it.last().tradingDate)

                        // Shows the default date in the device's short date style, which
                        // buildPendingOrder later parses back.
                        transactionDateEditText.setText(
                            SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT).format(
                                newestMarketDate
                            )
                        )
                    }
                },
                onErrorListener = {
                    displayOk(
                        context,
                        this@ClosePositionFragment.resources.getString(R.string.add_position),
                        it.errorMessage
                    )
                }
            )
        }

        if (isFirstRun) {
            // No error callback is passed, so on failure the calculator is never created and the
            // commission field keeps whatever it already holds.
            tradingPortfolioDataService.getPortfolioDetailSettings(holding.portfolioId,
                { portfolioDetailSettings ->
                    isFirstRun = false

                    calculator = PortfolioCalculator(
                        PortfolioCommission(
                            portfolioDetailSettings.commission.commissionType,
                            portfolioDetailSettings.commission.commissionValue
                        )
                    )

                    // Run with the full holding at the current price before calculator.commission
                    // is read below.
                    calculator.calculateShares(
                        holding.shares,
                        holding.currentPrice,
                        (holding.type == TradingMode.Long.name)

                    )

                    // Filling the commission field triggers the text watcher, so the total is
                    // recomputed with the loaded commission.
                    commissionEditText.setText(
                        getPriceStringForLocale(
                            calculator.commission,
                            true
                        )
                    )

                })
        }
    }

    override fun onPause() {
        super.onPause()

        // hide the keyboard
        hideKeyboard(this)

        // Cancel any pending requests
        marketTimeDataService.cancelAllRequests()
        // All three services are cancelled, so no callback touches the views while the fragment is
        // paused.
        tradingOrderDataService.cancelAllRequests()
        tradingPortfolioDataService.cancelAllRequests()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cancel, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Cancel simply pops this screen without placing an order.
        return if (item.itemId == R.id.action_cancel) {
            goBack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The search item may not exist in this menu, so it is hidden only when found.
        val searchMenu = menu.findItem(R.id.action_search)
        if (searchMenu != null) searchMenu.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    // -- Local Methods ---------------------------------------------------------------------------

    private fun initOldestMarketDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -1)
        // One year back from now.
        return calendar.time // returns a year back as the initial allowable date
    }

    private fun goBack() {
        val controller = NavHostFragment.findNavController(this)
        controller.popBackStack()
    }

    /**
     * Shows the progress bar while the request is pending. Both callbacks hide it again, and only
     * the success path leaves the screen.
     */
    private fun placeOrder(pendingOrder: TradingPendingOrderData) {
        progressBar.visibility = View.VISIBLE

        tradingOrderDataService.placeOrder(pendingOrder,
            {
                // The false argument keeps the portfolio detail screen on the back stack and
                // removes everything above it, including this fragment.
                val controller = NavHostFragment.findNavController(this)
                // pop back to the portfolio detail screen
                controller.popBackStack(R.id.nav_portfolio_detail, false)

                hideKeyboard(this)

                progressBar.visibility = View.GONE

                // Skipped when the fragment no longer has a context. Null account or security ids
                // are logged as empty strings.
                context?.let {
                    AnalyticsManager.getInstance().logCustomEvent(
                        it, CustomEventType.PortfolioClosePosition, mapOf(
                            EventParameter.PortId.name to (pendingOrder.accountId ?: ""),
                            EventParameter.SecurityId.name to (pendingOrder.securityId ?: "")
                        )
                    )

                    Toast.makeText(
                        it,
                        it.getString(R.string.portfolio_order_received),
                        Toast.LENGTH_LONG
                    ).show()
                }
            },
            {
                context?.let {
                    AnalyticsManager.getInstance().logCustomEvent(
                        it,
                        CustomEventType.PortfolioClosePositionFailed,
                        mapOf(
                            EventParameter.PortId.name to (pendingOrder.accountId ?: ""),
                            EventParameter.SecurityId.name to (pendingOrder.securityId ?: "")
                        )
                    )
                }

                // Any order error is shown under the quantity field, whatever its cause, and the
                // user stays on this screen.
                quantityError.text = it.errorMessage
                quantityError.visibility = View.VISIBLE

                progressBar.visibility = View.GONE
            })
    }

    private fun validateAndPlaceOrder() {
        // Nothing is sent unless every check in validateFields passes.
        if (validateFields()) {
            hideKeyboard(this)

            placeOrder(buildPendingOrder())
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun buildPendingOrder(): TradingPendingOrderData {
        val quantity = quantityEditText.text.toString().convertToBigDecimal()
        // Same Long test as the title and the total sign, so the side, label and total always
        // agree.
        val orderSide =
            if (holding.type == TradingMode.Long.name) TradingOrderSide.SellLong
            else TradingOrderSide.CoverShort

        // set historic price info
        val sdf = SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT).apply {
            // Parsing in UTC means the parsed date is midnight UTC of the shown day.
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // A ParsePosition is used so unparseable text yields null instead of an exception. A null
        // date then leaves formattedDate null.
        val date: Date? = sdf.parse(transactionDateEditText.text.toString(), ParsePosition(0))
        (sdf as SimpleDateFormat).applyPattern("yyyy-MM-dd'T'HH:mm:ss")
        var formattedDate: String? = null
        // A date is sent only for a past trading day; today's orders carry null.
        if (!transactionDateIsToday) {
            formattedDate = date?.let { sdf.format(it) }
        }

        val pricePerShare = pricePerShareEditText.text.toString().convertToBigDecimal()
        val commission = commissionEditText.text.toString().convertToBigDecimal()

        // Arguments are positional. The UUID is regenerated on every build, so each press of the
        // close button creates a new value.
        return TradingPendingOrderData(
            1,
            holding.portfolioId,
            holding.symbol,
            holding.holdingId,
            TradingOrderTimeInForce.Day,
            orderSide,
            quantity,
            null,
            null,
            UUID.randomUUID().toString(),
            TradingOrderType.Historical,
            null,
            null, null,
            null,
            null,
            pricePerShare, commission, formattedDate

        )
    }

    private fun handleTransactionDate() {
        // Both calendars use the region from user preferences as their locale; their times are
        // then overwritten with the market bounds.
        val maximumDateCalendar =
            Calendar.getInstance(Locale.forLanguageTag(UserPreferences.getInstance().currentRegion.name))
        val minimumDateCalendar =
            Calendar.getInstance(Locale.forLanguageTag(UserPreferences.getInstance().currentRegion.name))

        minimumDateCalendar.time = oldestMarketDate
        maximumDateCalendar.time = newestMarketDate

        val builder = MaterialDatePicker.Builder.datePicker()

        // Selectable days are limited to the oldest-to-newest market date range and filtered by
        // WeekDayValidator.
        val constraintsBuilder = CalendarConstraints.Builder().apply {
            this.setValidator(WeekDayValidator())
            this.setStart(minimumDateCalendar.timeInMillis)
            this.setEnd(maximumDateCalendar.timeInMillis)
        }

        builder.setCalendarConstraints(constraintsBuilder.build())

        val picker = builder.build()
        activity?.supportFragmentManager?.let { fragmentManager ->
            picker.show(fragmentManager, picker.toString())
        }

        // The material date picker reports its selection as UTC milliseconds, so it is formatted
        // in UTC to show the same day the user picked.
        picker.addOnPositiveButtonClickListener { selection ->
            val sdf = SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

            transactionDateEditText.setText(sdf.format(selection))
            // Both sides are formatted with the same UTC formatter, so the check compares calendar
            // days and ignores time of day.
            transactionDateIsToday = sdf.format(selection) == sdf.format(
                Calendar.getInstance().timeInMillis
            )

            // Locale.US keeps the digits ASCII, so the service gets a fixed year-month-day string
            // in every locale.
            val tradingDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

            // A failed market hours lookup shows the date error, and validateFields then blocks
            // the order until a valid date is picked.
            marketTimeDataService.getMarketTimeHours(
                tradingDateFormat.format(selection), onSuccessListener = {
                    transactionDateError.visibility = View.GONE
                },
                onErrorListener = {
                    transactionDateError.visibility = View.VISIBLE
                })
        }
    }

    private fun hideErrorsWhileTyping() {
        // Errors are cleared only by meaningful input; an empty field or the literal "0" keeps the
        // label visible, while "0.5" hides it.
        if (!quantityEditText.text.isNullOrBlank() && quantityEditText.text.toString() != "0") {
            quantityError.visibility = View.GONE
        }

        if (!pricePerShareEditText.text.isNullOrBlank() && pricePerShareEditText.text.toString() != "0") {
            pricePerShareError.visibility = View.GONE
        }
    }

    private fun validateFields(): Boolean {
        var invalidCount = 0

        val quantity = quantityEditText.text.toString().convertToBigDecimal()

        // compareTo is used so that zero with any scale, such as 0.00, counts as zero.
        if (quantity.compareTo(BigDecimal.ZERO) == 0) {
            quantityError.setText(R.string.portfolio_position_quantity_error_text)
            quantityError.visibility = View.VISIBLE
            invalidCount++
        } else if (quantity > holding.shares) {
            quantityError.setText(R.string.portfolio_position_quantity_greater_error_text)
            quantityError.visibility = View.VISIBLE
            invalidCount++
        } else {
            quantityError.visibility = View.GONE
        }

        // Only blankness is checked for price, so a typed zero price passes.
        if (pricePerShareEditText.text.isBlank()) {
            pricePerShareError.visibility = View.VISIBLE

            invalidCount++
        } else {
            pricePerShareError.visibility = View.GONE
        }

        // The date error's visibility is set by the market hours lookup in handleTransactionDate
        // and counts as one more failure.
        if (transactionDateError.visibility == View.VISIBLE)
            invalidCount++

        return invalidCount == 0
    }

    /**
     * With quantity 10, price 5 and commission 2, a Long holding totals 10×5 − 2 = 48 (proceeds
     * after fees) and any other type totals 10×5 + 2 = 52 (cost including fees).
     */
    private fun setTotalValue() {
        // Only quantity emptiness is checked; an empty price or commission still goes through
        // convertToBigDecimal.
        if (quantityEditText.text.isNotEmpty()) {
            val pricePerShare = pricePerShareEditText.text.toString().convertToBigDecimal()
            val quantity = quantityEditText.text.toString().convertToBigDecimal()
            var commission = commissionEditText.text.toString().convertToBigDecimal()

            if (holding.type == TradingMode.Long.name) {
                // we need to treat the commission as a negative value
                commission = commission.multiply(BigDecimal("-1"))
            }

            val priceWithoutCommission = quantity.multiply(pricePerShare)

            totalValue = priceWithoutCommission.add(commission)

            totalLabel.text = String.format(
                totalLabelFormatString,
                getPriceStringForLocale(totalValue, true, true)
            )

            totalLabel.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
            // while typing.
            totalLabel.visibility = View.INVISIBLE
        }
    }

    private fun getInitialTradingDate(newestTradingDate: Date): Date {
        // When isEOD is false the default date is the current moment, ignoring the newest trading
        // date. When it is true, the newest trading date from the service is used.
        if (!UserPreferences.getInstance().isEOD) {
            Calendar.getInstance(Locale.forLanguageTag(UserPreferences.getInstance().currentRegion.name)).apply {
                return time // returns current date
            }
        }

        return newestTradingDate
    }

    // -- Companion Object ------------------------------------------------------------------------

    companion object {
        const val EXTRA_HOLDING = "HOLDING"
        const val EXTRA_CALLING_FROM_HOLDING_DETAIL = "CALLING_FROM_HOLDING_DETAIL"
    }
}
