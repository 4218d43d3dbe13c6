package com.fenmeza.mango.ui.web

import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.analytics.EventParameter
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.models.WebProductData
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.utils.LogoutProvider
import com.fenmeza.mango.viewmodels.ProductOfferViewModel

/**
 * Variation of [ProductWithSelectionWebFragment] that logs the user out after a successful or failed
 * Play store purchase flow. A canceled purchase leaves the user on the purchase fragment.
 * */
open class ProductWithSelectionLogoutWebFragment: ProductWithSelectionWebFragment() {

    override fun onSubscriptionSuccess(product: WebProductData) {
        // the super class handles the product purchased from offer analytics
        super.onSubscriptionSuccess(product)

        context?.let {
            // let the user know the play store purchase was successful
            VVDialog.displayOk(it, getString(R.string.process_play_store_success_title), getString(R.string.process_play_store_success_message),
                ISuccessListener { logout() })
        }
    }

    override fun onSubscriptionError(product: WebProductData?, error: ErrorResponse) {
        // handle other error code by logging the the user out
        if (error.errorCode != -2) {
            // log the OtherStorePurchaseFailure analytics
            AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.OtherStorePurchaseFailure,
                mapOf(EventParameter.ItemId.name to product?.appStoreId))

            context?.let {
                // display the error message
                VVDialog.displayOk(it, getString(R.string.process_play_store_failure_title), error.errorMessage, ISuccessListener { logout() })
            }
        }
        else {
            // user canceled - change FlowState and allow user to continue with the auto convert screens
            productOfferViewModel.setFlowState(ProductOfferViewModel.FlowState.Canceled)

            // log the UserCanceledStorePurchase event
            AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.UserCanceledStorePurchase,
                mapOf(EventParameter.ItemId.name to product?.appStoreId))
        }
    }

    // region Logout

    /** Logout the current user and finish this activity. */
    private fun logout() {
        // Uses the same viewTag as the subscription manager init. The activity is finished
        // afterwards, and that step is skipped if the activity is already null.
        LogoutProvider(viewTag, activity).logout()

        // close the activity
        activity?.finish()
    }

    // endregion
}
