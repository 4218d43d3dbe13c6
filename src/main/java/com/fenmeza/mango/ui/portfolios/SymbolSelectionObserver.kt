/*
 * Reacts to symbol selections from the shared view model. Each non-null selection shows the
 * fragment's progress dialog and requests that symbol's quote detail. On success it navigates to
 * add-position with the portfolio detail and the first returned quote. On failure it shows an
 * error dialog and logs the message. The selection is reset to null as soon as the request is
 * issued, and any null value that reaches onChanged is ignored by the let guard.
 */
package com.fenmeza.mango.ui.portfolios

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.fenmeza.mango.R
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.data.models.StockQuoteResponse
import com.fenmeza.mango.models.SymbolInfo
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.utils.VVLog
import com.fenmeza.mango.viewmodels.SelectSymbolViewModel

// Loads the quote of a selected symbol and opens the add-position screen for it.
internal class SymbolSelectionObserver(
    private val fragment: PortfolioDetailFragment,
    private val selectSymbolViewModel: SelectSymbolViewModel
) : Observer<SymbolInfo?> {
    override fun onChanged(symbolInfo: SymbolInfo?) {
        symbolInfo?.let {
            fragment.progressDialog.show()

            fragment.stockQuoteDataService.getQuoteDetail(
                symbolInfo.symbol,
                object : ISuccessListener<StockQuoteResponse> {
                    override fun onSuccess(response: StockQuoteResponse) {
                        fragment.progressDialog.dismiss()
                        // An empty quotes list dismisses the progress dialog without navigating or
                        // reporting anything.
                        if (response.quotes.isNotEmpty()) {
                            response.quotes.first().let {
                                val navController = NavHostFragment.findNavController(fragment)
                                // For example, a quote with symbol XYZ gives the title "Add XYZ".
                                val title = String.format("%s %s", "Add", it.symbol)
                                navController.navigate(
                                    PortfolioDetailFragmentDirections
                                        .actionNavPortfolioDetailToNavAddPosition(
                                            title,
                                            fragment.portfolioDetail,
                                            it
                                        )
                                )
                            }
                        }
                    }
                },
                object : IErrorListener {
                    override fun onError(response: ErrorResponse) {
                        // With no context, the error is neither shown nor logged, and the progress
                        // dialog stays open.
                        fragment.context?.let {
                            fragment.progressDialog.dismiss()
                            VVDialog.displayOk(
                                it, fragment.getString(R.string.error),
                                response.errorMessage
                            )
                            VVLog.e(PortfolioDetailFragment.TAG, "getQuoteDetail:${response.errorMessage}")
                        }
                    }
                })
            // Runs once getQuoteDetail returns, whether or not either callback has run yet.
            selectSymbolViewModel.setSelectedSymbol(null)
        }
    }
}
