/*
 * Handles a failed holdings request for the portfolio detail screen by closing the fragment's
 * dialog, showing its empty state, reporting the error message and clearing the session's symbol
 * list with holdings.
 */
package com.fenmeza.mango.ui.portfolios

import com.fenmeza.mango.R
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.utils.SessionDataManager

internal class HoldingErrorListener(private val fragment: PortfolioDetailFragment) : IErrorListener {
    override fun onError(response: ErrorResponse) {
        fragment.dismissDialog()
        fragment.setEmptyState()

        // Without a context no message is shown, and the runnable is never re-posted.
        if (fragment.context != null) {
            VVDialog.displayOk(
                fragment.context,
                fragment.resources.getString(R.string.portfolio_detail),
                response.errorMessage,
                object : ISuccessListener<Boolean> {
                    override fun onSuccess(obj: Boolean?) {
                        // When the message dialog reports success, the fragment's runnable is
                        // posted again after holdingRefreshDelay.
                        fragment.handler.postDelayed(fragment.runnable, fragment.holdingRefreshDelay)
                    }
                }
            )
        }

        SessionDataManager.getInstance().setSymbolListWithHoldings(null)
    }
}
