/*
 * Takes an amount the user wants to invest and has the calculator received through navigation
 * arguments work out the spend for it at the passed price. onCreate copies the price, shares,
 * shorting flag and calculator out of the arguments, and onViewCreated sets up the input field's
 * key filtering, focus formatting and the calculate button. A click first checks the field is not
 * blank, then runs calculateSpend and stores the same calculator under "PORTFOLIO_CALCULATOR" in
 * the previous back stack entry's saved state before popping back.
 */
package com.fenmeza.mango.ui.portfolios

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenmeza.mango.R
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.NumberFormatters
import com.fenmeza.mango.utils.PortfolioCalculator
import com.fenmeza.mango.utils.extensions.convertToBigDecimal
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.Locale

class TargetInvestmentCalculatorFragment : Fragment(R.layout.fragment_investment_calculator) {

    private lateinit var investmentInput: EditText
    private lateinit var btnCalculateShares: Button
    private lateinit var investmentInputError: TextView

    /**
     * These fields are filled from the navigation arguments in onCreate, so calculator must be
     * assigned there before calculateShares reads it, or the lateinit access throws.
     */
    private var shares: BigDecimal = BigDecimal.ZERO
    private var price: BigDecimal = BigDecimal.ZERO
    private var isShorting = false
    private lateinit var calculator: PortfolioCalculator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // handle physical back button presses
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback removes itself before popping, so later back presses no longer
                // reach this handler.
                this.remove()
                findNavController().popBackStack()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        val args: TargetInvestmentCalculatorFragmentArgs by navArgs()
        // The !! makes a missing data model fail here with a NullPointerException instead of at
        // first use.
        args.investmentCalculatorActionDataModel!!.apply {
            this@TargetInvestmentCalculatorFragment.price = price
            this@TargetInvestmentCalculatorFragment.shares = shares
            this@TargetInvestmentCalculatorFragment.isShorting = isShorting
            this@TargetInvestmentCalculatorFragment.calculator = calculator
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        investmentInputError = view.findViewById(R.id.investmentInputError)
        investmentInput = view.findViewById(R.id.investmentInput)
        investmentInput.onFocusChangeListener = onCurrencyEditTextFocusChange
        investmentInput.setOnEditorActionListener { editTextView: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                editTextView.clearFocus()
                AppUtils.hideKeyboard(this)
            }
            // Returning false leaves the editor action unconsumed, so default handling still runs
            // after focus is cleared.
            false
        }

        // Allowed characters are digits plus the locale's decimal separator, so a locale using a
        // comma accepts "0123456789,".
        val symbols = DecimalFormatSymbols.getInstance()
        val decimalSeparator = symbols.decimalSeparator
        val defaultDigits = "0123456789"
        val digits: KeyListener =
            DigitsKeyListener.getInstance(defaultDigits + decimalSeparator)

        investmentInput.keyListener = digits
        // Only when the separator is not '.' and the lowercased default input method id contains
        // "samsung" is the filter replaced: API 26 and up get a locale-aware listener with sign
        // off and decimal on, older versions get plain text input.
        if (decimalSeparator != '.') {
            val keyboard = getActivity()?.contentResolver?.let {
                Settings.Secure.getString(
                    it,
                    Settings.Secure.DEFAULT_INPUT_METHOD
                ).lowercase()
            }

            if (keyboard?.contains("samsung") == true) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    investmentInput.keyListener = DigitsKeyListener(Locale.getDefault(), false, true)
                } else {
                    investmentInput.inputType = InputType.TYPE_CLASS_TEXT
                }
            }
        }
        btnCalculateShares = view.findViewById(R.id.btnCalculateShares)
        btnCalculateShares.setOnClickListener {
            validateCalculator()
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen is paused.
        AppUtils.hideKeyboard(this)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The safe call skips hiding when the menu has no search item.
        menu.findItem(R.id.action_search)?.apply{
            isVisible = false
        }
        super.onPrepareOptionsMenu(menu)

    }

    private fun validateCalculator() {
        if (validateField()) {
            calculateShares()
            investmentInputError.visibility = View.INVISIBLE
        }
    }

    private fun validateField(): Boolean {
        // Blank covers both empty and whitespace-only text; the error stays visible until a
        // non-blank value is submitted.
        if (investmentInput.text.isBlank()) {
            // set error
            investmentInputError.visibility = View.VISIBLE
            return false
        }

        investmentInputError.visibility = View.INVISIBLE
        return true
    }

    private fun calculateShares() {
        AppUtils.hideKeyboard(this)

        val investmentAmount = investmentInput.text.toString().convertToBigDecimal()

        // The return value is not used; the same calculator object is what gets handed back below,
        // so any result must be held in that object.
        calculator.calculateSpend(investmentAmount, price, isShorting, false)

        // The value is set before the pop so the previous screen can read it when it returns; with
        // no previous entry nothing is stored but the pop still runs.
        findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set("PORTFOLIO_CALCULATOR", calculator)
        findNavController().popBackStack()
    }

    /**
     * Each focus change reparses the text and rewrites it, formatted with true on losing focus and
     * false on gaining it, where selectAll lets new typing replace the whole value.
     */
    private val onCurrencyEditTextFocusChange = View.OnFocusChangeListener { view, hasFocus ->
        val editText = view as EditText
        val currentValue = editText.text.toString().convertToBigDecimal()
        if (!hasFocus) {
            editText.setText(NumberFormatters.getPriceStringForLocale(currentValue, true))
            AppUtils.hideKeyboard(this)
        } else {
            editText.setText(NumberFormatters.getPriceStringForLocale(currentValue, false))
            editText.selectAll()
        }
    }
}
