/*
 * Runs the subscription offer web page shown during account creation and turns its outcome into
 * the host activity's result. A view event is logged once the view exists, the "title" argument
 * sets or hides the action bar, and a completed purchase finishes the activity with RESULT_OK.
 * Declining through No Thanks, the back button or the cancel menu item leads to
 * onSkipSubscription, which logs dismissal events and finishes with RESULT_CANCELED. Each of these
 * decline paths is ignored while the shared view model's flow state is Purchase.
 */
package com.fenmeza.mango.ui.web

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.analytics.EventParameter
import com.fenmeza.mango.models.WebProductData
import com.fenmeza.mango.viewmodels.ProductOfferViewModel

class AccountCreateProductWebFragment : ProductWithSelectionWebFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            val dataMap = mutableMapOf<String, String>()
            dataMap[EventParameter.Class.name] = AccountCreateProductWebFragment::class.java.simpleName
            AnalyticsManager.getInstance().logCustomEvent(it, CustomEventType.SubscriptionViewed, dataMap)
        }
    }

    /**
     * A missing or empty title hides the action bar entirely instead of showing a blank title.
     */
    override fun getArgs() {
        super.getArgs()

        arguments?.let {
            val title = it.getString("title")

            if (title.isNullOrEmpty()) {
                (activity as AppCompatActivity).supportActionBar?.hide()
            } else {
                (activity as AppCompatActivity).supportActionBar?.title = title
            }
        }
    }

    override fun onSubscriptionSuccess(product: WebProductData) {
        super.onSubscriptionSuccess(product)

        context?.let {
            AnalyticsManager.getInstance().logPurchaseAutoConvertTrial(it, product.tier, product.appStoreId)
        }

        finalize(true)
    }

    override fun onNoThanks() {
        if (productOfferViewModel.currentFlowState != ProductOfferViewModel.FlowState.Purchase) {
            onSkipSubscription()
        }
    }

    /**
     * Back first walks the web view's own history. Only on its first page is the callback removed,
     * so later back presses fall through to default handling, and the offer is skipped.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        if (productOfferViewModel.currentFlowState != ProductOfferViewModel.FlowState.Purchase) {
            AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.UserHitBackOnPurchaseFlow, null)

            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                callback.remove()
                onSkipSubscription()
            }
        }
    }

    /**
     * Both events carry the same map naming this class, so one skip is recorded under two event
     * types before the activity closes.
     */
    private fun onSkipSubscription() {
        val dataMap = mapOf(EventParameter.Class.name to AccountCreateProductWebFragment::class.java.simpleName)
        AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.CreateAccountOnboardingDismissed, dataMap)

        AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.AutoConvertOfferNoThanks, dataMap)

        finalize(false)
    }

    private fun finalize(wasSuccess: Boolean) {
        // The result is set before finish so that the launching caller receives OK or CANCELED.
        activity?.setResult(if (wasSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        activity?.finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_cancel) {

            if (productOfferViewModel.currentFlowState != ProductOfferViewModel.FlowState.Purchase) {
                AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.UserCanceledPurchaseFlow, null)
                onSkipSubscription()
            }

            // The cancel item is consumed even when it is ignored during Purchase, so it never
            // reaches the superclass handler.
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
