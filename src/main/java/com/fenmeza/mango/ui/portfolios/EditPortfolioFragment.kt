/*
 * Screen for renaming a portfolio. onCreate reads the portfolio id and current name from
 * navigation arguments, and onViewCreated puts that name into the text field and wires the button.
 * Pressing the button trims the entered name, shows an inline error if it is blank, or sends the
 * name to the data service behind a progress dialog. Success logs an analytics event and pops back
 * to the previous screen; failure logs a different event and shows the server's message in a
 * dialog. onPause hides the keyboard, cancels pending service requests and dismisses the dialog.
 */
package com.fenmeza.mango.ui.portfolios

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.analytics.EventParameter
import com.fenmeza.mango.data.impl.TradingPortfolioDataService
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.models.Portfolio
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.ui.widgets.VVProgressDialog
import com.fenmeza.mango.utils.AppUtils

class EditPortfolioFragment : Fragment() {

    companion object {
        const val EXTRA_PORTFOLIO_ID = "PORTFOLIO_ID"
        const val EXTRA_PORTFOLIO_NAME = "PORTFOLIO_NAME"
    }

    private lateinit var portfolioId: String
    private lateinit var portfolioName: String
    private lateinit var etPortfolioName: EditText
    private lateinit var tvPortfolioNameError: TextView
    private lateinit var progressDialog: VVProgressDialog
    /**
     * A new object per fragment instance, passed only to the data service constructor.
     */
    private val viewTag = Any()
    /**
     * Built on first use, which is the first update or the first onPause, whichever comes first.
     */
    private val tradingPortfolioDataService: TradingPortfolioDataService by lazy {
        TradingPortfolioDataService(
            viewTag
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so both lateinit fields are set before onViewCreated reads
        // portfolioName; reading them earlier would throw.
        val args: EditPortfolioFragmentArgs by navArgs()
        portfolioId = args.portfolioId
        portfolioName = args.portfolioName
        // Required for onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_edit_portfolio, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvPortfolioNameError = view.findViewById(R.id.tvPortfolioNameError)
        etPortfolioName = view.findViewById(R.id.etPortfolioName)
        // The watcher is attached before setText, so filling in the initial name already fires
        // onTextChanged and hides the error label.
        etPortfolioName.addTextChangedListener(onTextChangedListener)
        etPortfolioName.setText(portfolioName)

        val btnCreatePortfolio = view.findViewById<Button>(R.id.btnCreatePortfolio)
        btnCreatePortfolio.setOnClickListener { validateAndUpdatePortfolio() }

        // Created here because updatePortfolio and onPause dismiss or show it and assume it is
        // initialized.
        progressDialog = AppUtils.createProgressDialog(context)
    }

    /**
     * The parameters shadow the fields of the same names; the caller passes the field id and the
     * trimmed new name.
     */
    private fun updatePortfolio(portfolioId: String, portfolioName: String) {
        progressDialog.show()
        tradingPortfolioDataService.updatePortfolio(
            portfolioId, portfolioName,
            ISuccessListener<Portfolio> {
                // Logs the id from the returned portfolio, or an empty string when the result or
                // its id is null.
                AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.PortfolioEdited,
                    mapOf(EventParameter.PortId.name to (it?.portfolioId ?: "")))
                progressDialog.dismiss()
                goBack()
            },
            IErrorListener {response -> onUnsuccessfulUpdate(response) }
        )
    }

    private fun onUnsuccessfulUpdate(errorResponse: ErrorResponse) {
        progressDialog.dismiss()
        // Uses the fragment's own id, since a failed update returns no portfolio.
        AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.PortfolioEditedFailed,
            mapOf(EventParameter.PortId.name to portfolioId))
        VVDialog.displayOk(
            context,
            resources.getString(R.string.update_portfolio),
            errorResponse.errorMessage
        )
    }

    /**
     * Validates that a name was entered in the EditText
     * before updating the portfolio
     */
    private fun validateAndUpdatePortfolio() {
        // Trimming makes whitespace-only input count as empty, and "  Growth " is sent as
        // "Growth".
        val name = etPortfolioName.text.toString().trim()
        if (name.isNotEmpty()) {
            updatePortfolio(portfolioId, name)
            tvPortfolioNameError.visibility = View.INVISIBLE
        } else {
            // In this branch name is always empty, so the label becomes VISIBLE.
            tvPortfolioNameError.visibility = if (name.isNotEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * This method is used to go back to the previous screen
     */
    private fun goBack() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun onPause() {
        super.onPause()
        AppUtils.hideKeyboard(this)
        // Pending requests are cancelled and the spinner dismissed whenever the screen pauses,
        // including while an update is in flight.
        tradingPortfolioDataService.cancelAllRequests()
        progressDialog.dismiss()
    }

    /**
     * This TextWatcher is added to the Portfolio Name EditText
     * to hide the name error when the user types or deletes
     * text in that field
     */
    private val onTextChangedListener = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Any edit, even one that leaves the field blank, hides the error until the next
            // button press.
            tvPortfolioNameError.visibility = View.INVISIBLE
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The safe call skips menus that lack the search item.
        menu.findItem(R.id.action_search)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }


}
