/*
 * Records a historical position in a portfolio. The user enters a price per share, a quantity, an
 * optional commission and a transaction date, and picks buy or sell short; the fragment then
 * submits a TradingPendingOrderData of type Historical. onCreate reads the portfolio and quote
 * from the navigation arguments, and onViewCreated wires the views and listeners. onResume loads
 * the portfolio's commission settings once and the allowed market date range until it arrives.
 * Text watchers keep a running total, and a PortfolioCalculator returned by the investment
 * calculator through the back stack entry's saved state refills the quantity and commission before
 * an order is validated, optionally confirmed, placed, and the screen popped.
 */
package com.fenmeza.mango.ui.portfolios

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
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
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
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.managers.MarketTimeStreamingDataManager
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.data.models.trading.TradingPendingOrderData
import com.fenmeza.mango.models.InvestmentCalculatorActionDataModel
import com.fenmeza.mango.models.MarketHour
import com.fenmeza.mango.models.PortfolioCommission
import com.fenmeza.mango.models.PortfolioCommissionType
import com.fenmeza.mango.models.PortfolioDetail
import com.fenmeza.mango.models.PortfolioSettings
import com.fenmeza.mango.models.StockQuote
import com.fenmeza.mango.models.trading.TradingOrderSide
import com.fenmeza.mango.models.trading.TradingOrderTimeInForce
import com.fenmeza.mango.models.trading.TradingOrderType
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonBar
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonData
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.NumberFormatters
import com.fenmeza.mango.utils.PortfolioCalculator
import com.fenmeza.mango.utils.UserPreferences
import com.fenmeza.mango.utils.WeekDayValidator
import com.fenmeza.mango.utils.extensions.convertToBigDecimal
import java.math.BigDecimal
import java.text.DateFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * The layout is passed to the Fragment constructor, so the base class inflates it and
 * onViewCreated only looks up views.
 */
class AddPositionFragment : Fragment(R.layout.fragment_add_position) {

    /**
     * All three services are lazy, so they are built on first use after construction. By then
     * viewTag, declared further down, is already assigned, and each service receives that same
     * object.
     */
    private val tradingOrderDataService: TradingOrderDataService by lazy {
        TradingOrderDataService(viewTag)
    }

    private val tradingPortfolioDataService: TradingPortfolioDataService by lazy {
        TradingPortfolioDataService(viewTag)
    }

    internal val marketTimeDataService: MarketTimeDataService by lazy {
        MarketTimeDataService(viewTag, MarketTimeStreamingDataManager.getInstance(viewTag))
    }

    private lateinit var mainLayout: ConstraintLayout
    private lateinit var actionSegmentedControl: RadioButtonBar
    private lateinit var pricePerShareEditText: EditText
    private lateinit var pricePerShareError: TextView
    private lateinit var quantityEditText: EditText
    private lateinit var quantityError: TextView
    private lateinit var quantityCalculatorImage: ImageButton
    private lateinit var showAdditionalDetailsButton: Button
    private lateinit var additionalDetailsGroup: Group
    internal lateinit var transactionDateEditText: EditText
    internal lateinit var transactionDateError: TextView
    private lateinit var commissionEditText: EditText
    private lateinit var totalLabel: TextView
    private lateinit var progressBar: ProgressBar

    /**
     * portfolioDetail and stockQuote are assigned in onCreate from the navigation arguments and
     * must be set before onViewCreated reads stockQuote.lastPrice.
     */
    private lateinit var portfolioDetail: PortfolioDetail
    private lateinit var stockQuote: StockQuote

    /**
     * This holds the view id of the sell-short button, resolved in onViewCreated. It is compared
     * with checkedRadioButtonId wherever the order side matters.
     */
    private var shortingSegmentButtonId = 0
    /**
     * This flag makes calculateCommissionAndSpend request the settings only once per fragment
     * instance, even though onResume runs again after returning from the calculator screen.
     */
    private var isFirstRun = true
    /**
     * While this is false, edits to the commission field do not replace the calculator.
     * onViewCreated resets it and onResume sets it, so text written back during view restoration
     * leaves the calculator alone.
     */
    private var userUpdatedCommission = false

    /**
     * This limits the fraction digits when the quantity is reformatted on focus loss.
     */
    private val maxFractionDigitsQuantity = 7

    /**
     * This keeps the last total from setTotalValue; validateAndPlaceOrder compares it with the
     * buying power. It stays zero until the quantity field has text.
     */
    private var totalValue: BigDecimal = BigDecimal.ZERO
    /**
     * The format string has one placeholder, which setTotalValue fills with the formatted total.
     */
    private lateinit var totalLabelFormatString: String

    /**
     * Assigned from the settings response, a typed commission, a calculator result or
     * launchTargetInvestmentCalculator; setCommissionAndShares reads it, so one of these must have
     * happened first.
     */
    internal lateinit var calculator: PortfolioCalculator

    private val viewTag = Any()

    /**
     * Until getMarketTimeMinMaxDates succeeds, the date picker spans from one year back to now;
     * once the range is set, onResume stops requesting it.
     */
    private var isOldestMarketDateSet = false
    /**
     * Because this starts true, buildPendingOrder sends no transaction date unless the picker
     * selects a day other than today.
     */
    internal var transactionDateIsToday = true
    private var oldestMarketDate = initOldestMarketDate()
    private var newestMarketDate = Calendar.getInstance().time


    /**
     * This watcher is shared by the price and quantity fields, so any edit recomputes the total
     * and may clear their errors.
     */
    private val onTextChangedListener = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            setTotalValue()
            hideErrorsWhileTyping()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }

    private val onCommissionTextChangedListener = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Once the user can edit, a typed commission becomes a flat per-trade commission,
            // replacing whatever commission type came from the settings. For example, typing 4.95
            // yields a PerTrade calculator with 4.95.
            if (userUpdatedCommission) {
                val commissionAmount = commissionEditText.text.toString().convertToBigDecimal()
                calculator = PortfolioCalculator(PortfolioCommission(PortfolioCommissionType.PerTrade, commissionAmount))
            }
            setTotalValue()
            hideErrorsWhileTyping()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * The three numeric fields share this listener; the cast relies on it being attached only to
     * EditText views.
     */
    private val onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        val editText = view as EditText
        val value = editText.text.toString().convertToBigDecimal()

        if (hasFocus) {
            // Selecting all on focus lets new typing replace the old value.
            editText.selectAll()
        } else {
            // Reformatting on blur goes through setText, so the text watchers fire again and the
            // total is recomputed from the formatted value.
            val id = editText.id
            when (id) {
                quantityEditText.id -> {
                    editText.setText(NumberFormatters.formatQuantityForLocale(value, maxFractionDigitsQuantity))
                }
                pricePerShareEditText.id -> {
                    editText.setText(NumberFormatters.formatQuotePriceForLocale(value))
                }
                commissionEditText.id -> {
                    // After the commission field loses focus, focus moves to the calculator
                    // button.
                    editText.setText(NumberFormatters.getPriceStringForLocale(value, true))
                    quantityCalculatorImage.requestFocus()
                }
            }
            AppUtils.hideKeyboard(this, view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called for this
        // fragment.
        setHasOptionsMenu(true)

        val arguments by navArgs<AddPositionFragmentArgs>()
        portfolioDetail = arguments.portfolioDetail
        stockQuote = arguments.stockQuote
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs again each time the view is recreated, for example after returning
        // from the calculator, so commission tracking is switched off until onResume.
        userUpdatedCommission = false

        mainLayout = view.findViewById(R.id.layout)

        // The string tags BUY and SELL SHORT identify the buttons; getButtonIdWithTag later maps a
        // tag to its view id.
        val actionSegmentItems = mutableListOf<RadioButtonData>().apply {
            add(RadioButtonData(getString(R.string.buy), RADIO_BUTTON_ACTION_BUY, R.drawable.button_blue_left))
            add(RadioButtonData(getString(R.string.sell_short), RADIO_BUTTON_ACTION_SELL_SHORT, R.drawable.button_blue_right))
        }

        actionSegmentedControl = view.findViewById<RadioButtonBar>(R.id.actionSegmentedControl).apply {
            addButtons(actionSegmentItems)
            check(RADIO_BUTTON_ACTION_BUY)
            // Switching side changes the sign of the commission in the total, so the total is
            // recomputed.
            setOnCheckedChangeListener { _, _ -> setTotalValue() }
        }

        shortingSegmentButtonId = actionSegmentedControl.getButtonIdWithTag(RADIO_BUTTON_ACTION_SELL_SHORT)

        pricePerShareEditText = view.findViewById<EditText>(R.id.pricePerShareEditText).apply {
            // The price is filled before the watcher is attached, so this initial text does not
            // trigger setTotalValue.
            setText(NumberFormatters.formatQuotePriceForLocale(stockQuote.lastPrice))
            addTextChangedListener(onTextChangedListener)
            onFocusChangeListener = this@AddPositionFragment.onFocusChangeListener
            // The NEXT action clears focus, which runs the focus listener's reformatting.
            // Returning false leaves the default action handling in place.
            setOnEditorActionListener { v, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> v.clearFocus()
                }
                return@setOnEditorActionListener false
            }
        }

        pricePerShareError = view.findViewById<TextView>(R.id.pricePerShareError)

        val placeOrderButton = view.findViewById<Button>(R.id.addPositionButton)
        // This button is kept in a local so the editor listeners below can move focus to it.
        placeOrderButton.setOnClickListener { validateAndPlaceOrder() }

        quantityEditText = view.findViewById<EditText>(R.id.quantityEditText).apply {
            addTextChangedListener(onTextChangedListener)
            onFocusChangeListener = this@AddPositionFragment.onFocusChangeListener
            setOnEditorActionListener { v, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        v.clearFocus()
                        // When the additional details are hidden, quantity is the last visible
                        // field. Focus then goes straight to the order button and the keyboard
                        // closes.
                        if (additionalDetailsGroup.visibility != VISIBLE) {
                            placeOrderButton.requestFocusFromTouch()
                            AppUtils.hideKeyboard(this@AddPositionFragment)
                        }
                    }
                }
                return@setOnEditorActionListener false
            }
        }

        quantityError = view.findViewById<TextView>(R.id.quantityError)

        quantityCalculatorImage = view.findViewById<ImageButton>(R.id.quantityCalculatorImage)
        quantityCalculatorImage.setOnClickListener { launchTargetInvestmentCalculator() }

        showAdditionalDetailsButton = view.findViewById<Button>(R.id.showAdditionalDetailsButton)
        showAdditionalDetailsButton.setOnClickListener { showAdditionalDetails() }

        additionalDetailsGroup = view.findViewById<Group>(R.id.additionDetailsGroup)

        transactionDateEditText = view.findViewById<EditText>(R.id.transactionDateEditText)
        // The date is only chosen through the picker opened on click.
        transactionDateEditText.setOnClickListener { handleTransactionDate() }

        transactionDateError = view.findViewById<TextView>(R.id.transactionDateError)

        totalLabel = view.findViewById<TextView>(R.id.totalLabel)

        totalLabelFormatString = getString(R.string.total_label)

        commissionEditText = view.findViewById<EditText>(R.id.commissionEditText).apply {
            addTextChangedListener(onCommissionTextChangedListener)
            onFocusChangeListener = this@AddPositionFragment.onFocusChangeListener
            setOnEditorActionListener { v, actionId, _ ->
                when (actionId) {
                    // DONE on the commission field ends entry: it clears focus, moves to the order
                    // button and hides the keyboard.
                    EditorInfo.IME_ACTION_DONE -> {
                        v.clearFocus()
                        placeOrderButton.requestFocusFromTouch()
                        AppUtils.hideKeyboard(this@AddPositionFragment)
                    }
                }
                return@setOnEditorActionListener false
            }
        }

        // Only digits and the locale's decimal separator can be typed, so no sign or grouping
        // characters can be entered. With a comma separator the pattern is "0123456789,".
        val decimalFormatSymbols = DecimalFormatSymbols.getInstance()
        val localeDecimalSeparator = decimalFormatSymbols.decimalSeparator
        val keyListenerPattern = "0123456789$localeDecimalSeparator"
        val keyListener = DigitsKeyListener.getInstance(keyListenerPattern)

        pricePerShareEditText.keyListener = keyListener
        quantityEditText.keyListener = keyListener
        commissionEditText.keyListener = keyListener

        // When the separator is not '.' and the default input method id contains a particular
        // vendor string, the digit listener is replaced. From API 26 it is a locale-aware
        // DigitsKeyListener with decimals and no sign; below that the fields fall back to plain
        // text input.
        if (localeDecimalSeparator != '.') {
            getActivity()?.contentResolver?.let {
                val currentInputMethod = Settings.Secure.getString(it, Settings.Secure.DEFAULT_INPUT_METHOD)
                if (currentInputMethod.lowercase().contains("samsung")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        pricePerShareEditText.keyListener = DigitsKeyListener(Locale.getDefault(), false, true)
                        quantityEditText.keyListener = DigitsKeyListener(Locale.getDefault(), false, true)
                        commissionEditText.keyListener = DigitsKeyListener(Locale.getDefault(), false, true)
                    } else {
                        pricePerShareEditText.inputType = InputType.TYPE_CLASS_TEXT
                        quantityEditText.inputType = InputType.TYPE_CLASS_TEXT
                        commissionEditText.inputType = InputType.TYPE_CLASS_TEXT
                    }
                }
            }
        }

        progressBar = view.findViewById<ProgressBar>(R.id.progressBar)


        // This destination's back stack entry is looked up; its savedStateHandle is where the
        // investment calculator leaves its PortfolioCalculator result.
        val navBackStackEntry = NavHostFragment.findNavController(this).getBackStackEntry(R.id.nav_add_position)

        // On each resume of the entry, a pending result replaces the calculator. The field update
        // is posted to the view's queue so it runs after the current resume dispatch, and the key
        // is removed so the result is applied only once.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry.savedStateHandle.contains("PORTFOLIO_CALCULATOR")) {
                val result = navBackStackEntry.savedStateHandle.get<PortfolioCalculator>("PORTFOLIO_CALCULATOR")
                if (result != null) {
                    calculator = result
                    view.post {
                        setCommissionAndShares()
                    }
                }
                navBackStackEntry.savedStateHandle.remove<PortfolioCalculator>("PORTFOLIO_CALCULATOR")
            }
        }
        // The observer is attached to the back stack entry, which outlives this view. It is
        // removed when the view is destroyed, so recreated views do not stack observers or keep
        // the old view reachable.
        navBackStackEntry.lifecycle.addObserver(observer)

        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                navBackStackEntry.lifecycle.removeObserver(observer)
            }
        })

    }

    /**
     * This returns the same moment one year earlier, the default lower bound for the date picker.
     */
    private fun initOldestMarketDate(): Date {
        val tc = Calendar.getInstance()
        tc.add(Calendar.YEAR, -1)
        return tc.time
    }

    /**
     * Only a success listener is passed. When it fires, the calculator takes the portfolio's
     * commission type and value and is primed with zero and the quote's last price before its
     * shares and commission are written to the fields.
     */
    private fun calculateCommissionAndSpend() {
        if (isFirstRun) {
            isFirstRun = false

            tradingPortfolioDataService.getPortfolioDetailSettings(portfolioDetail.portfolioId, object : ISuccessListener<PortfolioSettings> {
                override fun onSuccess(portfolioSettings: PortfolioSettings) {
                    calculator = PortfolioCalculator(PortfolioCommission(portfolioSettings.commission.commissionType, portfolioSettings.commission.commissionValue))
                    calculator.calculateShares(BigDecimal.ZERO, stockQuote.lastPrice, false)
                    setCommissionAndShares()
                }
            })
        }
    }

    /**
     * The spinner shows while the request runs. On success the screen is popped, analytics logs
     * the portfolio and security ids (empty strings when null), and the toast appears only if a
     * context is still attached.
     */
    private fun placeOrder(pendingOrderData: TradingPendingOrderData) {
        progressBar.visibility = VISIBLE

        tradingOrderDataService.placeOrder(
                pendingOrderData,
                object : ISuccessListener<Void> {
                    override fun onSuccess(b: Void?) {
                        val navController = NavHostFragment.findNavController(this@AddPositionFragment)
                        navController.popBackStack()

                        AppUtils.hideKeyboard(this@AddPositionFragment)
                        progressBar.visibility = GONE

                        context?.let {
                            AnalyticsManager.getInstance().logCustomEvent(it, CustomEventType.PortfolioAddPosition, mapOf(
                                    EventParameter.PortId.name to (pendingOrderData.accountId ?: ""),
                                    EventParameter.SecurityId.name to (pendingOrderData.securityId ?: "")
                            ))

                            Toast.makeText(it, getString(R.string.portfolio_order_received), Toast.LENGTH_LONG).show()
                        }
                    }
                },
                object : IErrorListener {
                    // A failed order is logged and the server's message is shown under the
                    // quantity field, which serves as the general error area.
                    override fun onError(error: ErrorResponse) {
                        context?.let {
                            AnalyticsManager.getInstance().logCustomEvent(it, CustomEventType.PortfolioAddPositionFailed, mapOf(
                                    EventParameter.PortId.name to (pendingOrderData.accountId ?: ""),
                                    EventParameter.SecurityId.name to (pendingOrderData.securityId ?: "")
                            ))
                        }

                        quantityError.text = error.errorMessage
                        quantityError.visibility = VISIBLE
                        progressBar.visibility = GONE
                    }
                }
        )
    }

    /**
     * Field validation runs first; the total is then checked against buying power. For example,
     * price 10, quantity 100 and commission 5 on a buy gives 1005, which with buying power 1000
     * asks for confirmation before building the order.
     */
    private fun validateAndPlaceOrder() {
        if (!validateFields()) {
            return
        }

        AppUtils.hideKeyboard(this)

        if (totalValue > portfolioDetail.buyingPower) {
            val message = String.format("%s %s%s",
                    "Your total is greater than the portfolio buying power of",
                    NumberFormatters.getPriceStringForLocale(portfolioDetail.buyingPower, true, true, 0),
                    ". Do you want to continue with this trade?")

            VVDialog.displayOkCancel(view?.context, requireContext().getString(R.string.confirm_trade), message, object : ISuccessListener<Boolean> {
                override fun onSuccess(proceed: Boolean) {
                    if (proceed) {
                        val pendingOrder = buildPendingOrder()
                        placeOrder(pendingOrder)
                    }
                }
            })
        } else {
            val pendingOrder = buildPendingOrder()
            placeOrder(pendingOrder)
        }
    }

    /**
     * The order is assembled from the current field values. The checked button decides the side,
     * and a fresh random UUID string goes into each order built.
     */
    private fun buildPendingOrder(): TradingPendingOrderData {
        val shares = quantityEditText.text.toString().convertToBigDecimal()
        val side = if (actionSegmentedControl.checkedRadioButtonId == shortingSegmentButtonId) {
            TradingOrderSide.SellShort
        } else {
            TradingOrderSide.BuyLong
        }

        val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // An empty or unparsable date field leaves the transaction date unset
        val testResult = try {
            // The displayed short-format date is parsed with a UTC formatter, giving midnight UTC
            // of that day.
            dateFormat.parse(transactionDateEditText.text.toString())
        } catch (e: ParseException) {
            null
        }
        (dateFormat as SimpleDateFormat).applyPattern("yyyy-MM-dd'T'HH:mm:ss")

        // Today's date or an unparsable field sends no date; only a past weekday picked in the
        // picker is sent.
        val txDate = if (!transactionDateIsToday && testResult != null) dateFormat.format(testResult) else null
        val price = pricePerShareEditText.text.toString().convertToBigDecimal()
        val commission = commissionEditText.text.toString().convertToBigDecimal()

        // The arguments are positional, so their order must match the TradingPendingOrderData
        // constructor. This screen always sends Day time-in-force and the Historical order type.
        return TradingPendingOrderData(
                1,
                portfolioDetail.portfolioId,
                stockQuote.symbol,
                stockQuote.stockId,
                TradingOrderTimeInForce.Day,
                side,
                shares,
                null,
                null,
                UUID.randomUUID().toString(),
                TradingOrderType.Historical,
                null,
                null,
                null,
                null,
                null,
                price,
                commission,
                txDate
        )
    }

    /**
     * This builds a MaterialDatePicker limited by WeekDayValidator and by the oldest and newest
     * market dates. Picking a day updates the field, sets transactionDateIsToday, and checks the
     * day against the market hours service to show or hide the date error.
     */
    private fun handleTransactionDate() {
        // Both calendars use the user's region tag only for their locale settings; their times are
        // then set explicitly from the stored dates.
        val newestMarketLocale = Locale.forLanguageTag(UserPreferences.getInstance().currentRegion.name)
        val newestMarketCalendar = Calendar.getInstance(newestMarketLocale)

        val oldestMarketLocale = Locale.forLanguageTag(UserPreferences.getInstance().currentRegion.name)
        val oldestMarketCalendar = Calendar.getInstance(oldestMarketLocale)

        oldestMarketCalendar.time = oldestMarketDate
        newestMarketCalendar.time = newestMarketDate

        val builder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()
        val limitsBuilder = CalendarConstraints.Builder().apply {
            setValidator(WeekDayValidator())
            setStart(oldestMarketCalendar.timeInMillis)
            setEnd(newestMarketCalendar.timeInMillis)
        }
        builder.setCalendarConstraints(limitsBuilder.build())

        val builderWithData = builder.build()
        // The picker is shown only while the activity is available. The positive-button listener
        // is added right after show, before any user click can arrive.
        getActivity()?.supportFragmentManager?.let {
            builderWithData.show(it, builderWithData.toString())
        }

        // MaterialDatePicker reports the selection as UTC milliseconds, so formatting in UTC shows
        // the day the user picked.
        builderWithData.addOnPositiveButtonClickListener { selection ->
            val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

            // Update the date
            transactionDateEditText.setText(dateFormat.format(selection))

            // Today is formatted the same way so the comparison is a string comparison at day
            // granularity.
            val todaysDate = dateFormat.format(Calendar.getInstance().timeInMillis)
            transactionDateIsToday = dateFormat.format(selection) == todaysDate

            val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            // The selected day is sent as yyyy-MM-dd in US digits. An error response leaves the
            // date error visible, and validateFields then refuses the order.
            marketTimeDataService.getMarketTimeHours(dateTimeFormat.format(selection), object : ISuccessListener<MarketHour> {
                override fun onSuccess(marketTimeHours: MarketHour) {
                    transactionDateError.visibility = GONE
                }
            }, object : IErrorListener {
                override fun onError(error: ErrorResponse) {
                    transactionDateError.visibility = VISIBLE
                }
            })
        }
    }

    /**
     * This reveals the transaction date and commission fields, hides the button that revealed
     * them, and takes focus off the inputs.
     */
    private fun showAdditionalDetails() {
        showAdditionalDetailsButton.visibility = GONE
        additionalDetailsGroup.visibility = VISIBLE

        AppUtils.hideKeyboard(this)
        mainLayout.requestFocus()
    }

    /**
     * calculator is normally set by the settings response, a commission edit or a calculator
     * result; if none has arrived, a per-trade calculator is built from the commission field.
     */
    private fun launchTargetInvestmentCalculator() {
        getActivity()?.let {
            if (!::calculator.isInitialized) {
                calculator = PortfolioCalculator(PortfolioCommission(PortfolioCommissionType.PerTrade, commissionEditText.text.toString().convertToBigDecimal()))
            }
            // The calculator screen receives the current shares, price, side and calculator; its
            // result returns through the saved state key observed in onViewCreated.
            val shares = quantityEditText.text.toString().convertToBigDecimal()
            val price = pricePerShareEditText.text.toString().convertToBigDecimal()
            val isShorting = actionSegmentedControl.checkedRadioButtonId == shortingSegmentButtonId
            val investmentCalculatorActionDataModel = InvestmentCalculatorActionDataModel(shares, price, isShorting, calculator)
            val action = AddPositionFragmentDirections.actionNavAddPositionToNavInvestmentCalculator(investmentCalculatorActionDataModel)
            NavHostFragment.findNavController(this).navigate(action)
        }
    }

    /**
     * Errors hide only for a non-blank value that is not exactly "0". For example, "0.5" hides the
     * quantity error and "0" keeps it.
     */
    private fun hideErrorsWhileTyping() {
        if (!quantityEditText.text.isBlank()) {
            if (quantityEditText.text.toString() != "0") {
                quantityError.visibility = GONE
            }
        }

        if (!pricePerShareEditText.text.isBlank()) {
            if (pricePerShareEditText.text.toString() != "0") {
                pricePerShareError.visibility = GONE
            }
        }
    }

    /**
     * Each failing check increments the counter, and the form is valid only when it stays zero.
     */
    private fun validateFields(): Boolean {
        /**
         * Code that validates that the user did not create the order with 0 shares
         */
        var displayQuantityError = GONE
        var isThisFormValid = 0

        val quantity = quantityEditText.text.toString()
        // The quantity fails when it converts to zero; compareTo ignores scale, so "0.00" fails
        // too.
        val insufficientFractions = quantity.convertToBigDecimal().compareTo(BigDecimal.ZERO) == 0
        if (insufficientFractions) {
            isThisFormValid++
            displayQuantityError = VISIBLE
        }

        quantityError.visibility = displayQuantityError

        /**
         * Run the code same as above to display the price error
         */
        var displayPriceError = GONE
        val pricePerShare = pricePerShareEditText.text

        // The price fails only when blank; a typed zero price passes this check.
        if (pricePerShare.isBlank()) {
            isThisFormValid++
            displayPriceError = VISIBLE
        }

        pricePerShareError.visibility = displayPriceError

        /**
         * Count the transaction date error if it is shown
         */
        if (transactionDateError.visibility == VISIBLE) {
            isThisFormValid++
        }

        return isThisFormValid == 0
    }

    /**
     * This is skipped when the fragment has no context, so a late callback does not touch the
     * fields. Writing the commission field fires the commission watcher, which rebuilds the
     * calculator as per-trade if user edits are enabled at that moment.
     */
    internal fun setCommissionAndShares() {
        if (context != null) {
            quantityEditText.setText(NumberFormatters.formatQuantityForLocale(calculator.shares, true))
            commissionEditText.setText(NumberFormatters.getPriceStringForLocale(calculator.commission, true))
            quantityError.visibility = GONE
        }
    }

    /**
     * The total is price times quantity plus commission, with the commission negated for a short
     * sale. For price 10, quantity 100 and commission 5, a buy shows 1005 and a short 995.
     */
    private fun setTotalValue() {
        /**
         * The total value should only be visible and updated when the quantity edit text is not empty
         */
        if (quantityEditText.text.isNotEmpty()) {
            val pricePerShare = pricePerShareEditText.text.toString().convertToBigDecimal()
            val quantity = quantityEditText.text.toString().convertToBigDecimal()
            var commission = commissionEditText.text.toString().convertToBigDecimal()

            if (actionSegmentedControl.checkedRadioButtonId == shortingSegmentButtonId) {
                commission = commission.multiply(BigDecimal("-1"))
            }

            val subtotal = pricePerShare.multiply(quantity)
            totalValue = subtotal.add(commission)

            val formattedTotalValue = NumberFormatters.getPriceStringForLocale(totalValue, true, true)
            val formattedTotalString = totalLabelFormatString.format(formattedTotalValue)
            totalLabel.text = formattedTotalString

            totalLabel.visibility = VISIBLE
        } else {
            // INVISIBLE keeps the label's space in the layout, so the form does not jump while the
            // quantity is empty.
            totalLabel.visibility = INVISIBLE
        }
    }

    /**
     * In EOD mode the latest trading date from the service is kept; otherwise the current moment
     * is used.
     */
    private fun getInitialTradingDate(newestTradingDate: Date): Date {
        var initialTradingDate = newestTradingDate

        if (!UserPreferences.getInstance().isEOD()) {
            initialTradingDate = Calendar.getInstance(Locale.forLanguageTag(UserPreferences.getInstance().currentRegion.name)).time
        }

        return initialTradingDate
    }

    /**
     * Each resume may request settings (first time only) and the market date range (until one
     * succeeds), then enables commission tracking.
     */
    override fun onResume() {
        super.onResume()
        calculateCommissionAndSpend()

        if (!isOldestMarketDateSet) {
            marketTimeDataService.getMarketTimeMinMaxDates(object : ISuccessListener<MutableList<MarketHour>> {
                override fun onSuccess(marketTimeHours: MutableList<MarketHour>) {
                    // The first entry is treated as the oldest date and the last as the newest; an
                    // empty list leaves the defaults and allows a retry on the next resume.
                    if (marketTimeHours.isNotEmpty()) {
                        isOldestMarketDateSet = true
                        oldestMarketDate = marketTimeHours.first().tradingDate
                        newestMarketDate = getInitialTradingDate(marketTimeHours.last().tradingDate)

                        // Update the date
                        transactionDateEditText.setText(SimpleDateFormat.getDateInstance(DateFormat.SHORT).format(newestMarketDate))
                    }
                }
            }, object : IErrorListener {
                override fun onError(error: ErrorResponse) {
                    // A failure to load the date range is reported in a dialog titled with the add
                    // position string.
                    VVDialog.displayOk(context, resources.getString(R.string.add_position), error.errorMessage)
                }
            })
        }

        // This is set after the requests are issued, so only edits from now on rebuild the
        // calculator from the commission field.
        userUpdatedCommission = true
    }

    /**
     * Leaving the foreground, including navigating to the calculator, hides the keyboard and
     * cancels all three services' outstanding requests.
     */
    override fun onPause() {
        super.onPause()

        AppUtils.hideKeyboard(this)
        marketTimeDataService.cancelAllRequests()
        tradingOrderDataService.cancelAllRequests()
        tradingPortfolioDataService.cancelAllRequests()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cancel, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_cancel -> {
                goBack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The activity's search item, if present, is hidden while this screen is shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val searchItem = menu.findItem(R.id.action_search)
        searchItem?.isVisible = false

        super.onPrepareOptionsMenu(menu)
    }

    private fun goBack() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * The constants are the tags that identify the two action buttons in the RadioButtonBar.
     */
    companion object {
        private const val RADIO_BUTTON_ACTION_BUY = "BUY"
        private const val RADIO_BUTTON_ACTION_SELL_SHORT = "SELL SHORT"
    }
}
