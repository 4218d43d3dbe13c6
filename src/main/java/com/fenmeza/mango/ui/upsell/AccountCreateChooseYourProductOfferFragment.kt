/*
 * Shows the choose-your-product offer during account creation, using offer data passed in its
 * arguments, and reports the outcome to the hosting activity. onCreate must load offerData before
 * the other callbacks read it. A successful subscription or the cancel menu item both lead to
 * finalize, which sets the host's result (OK on success, CANCELED on skip) and then dismisses.
 * Analytics events are logged when the view appears, on cancel and on purchase.
 */
package com.fenmeza.mango.ui.upsell

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.analytics.EventParameter
import com.fenmeza.mango.data.managers.SubscriptionManager
import com.fenmeza.mango.models.ChooseYourProductOfferData

class AccountCreateChooseYourProductOfferFragment : ChooseYourProductOfferFragment() {

    companion object {
        const val OFFER_DATA = "offerData"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold a ChooseYourProductOfferData under OFFER_DATA; if it is absent,
        // the non-null cast throws.
        offerData = arguments?.getSerializable(AccountCreateChooseYourProductOfferFragment.OFFER_DATA) as ChooseYourProductOfferData
        // The cancel item handled below only appears when the offer data asks for a close button.
        setHasOptionsMenu(offerData.showCloseButton)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            // The logged class name is the base fragment's simple name, not this subclass's.
            val eventProperties = mutableMapOf(EventParameter.Class.name to ChooseYourProductOfferFragment::class.java.simpleName)
            AnalyticsManager.getInstance().logCustomEvent(it, CustomEventType.SubscriptionViewed, eventProperties)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_cancel -> {
                AnalyticsManager.getInstance().logCustomEvent(context, offerData.offersDismissedEventType, null)
                onSkipSubscription()
                // Returning this flag tells the menu system whether the cancel item counts as
                // handled.
                offerData.shouldPopBackStackWhenClosing
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSubscriptionSuccess() {
        super.onSubscriptionSuccess()
        context?.let {
            // Reads the product stored on the shared SubscriptionManager, so the purchase event
            // carries that product's title and sku.
            val selectedGoogleProduct = SubscriptionManager.getInstance().selectedGoogleProduct
            AnalyticsManager.getInstance().logPurchaseAutoConvertTrial(it, selectedGoogleProduct.title, selectedGoogleProduct.sku)
        }
        finalize(true)
    }

    private fun onSkipSubscription() {
        context?.let {
            val eventProperties = mutableMapOf(EventParameter.Class.name to ChooseYourProductOfferFragment::class.java.simpleName)
            AnalyticsManager.getInstance().logCustomEvent(it, CustomEventType.CreateAccountOnboardingDismissed, null)
            AnalyticsManager.getInstance().logCustomEvent(it, CustomEventType.AutoConvertOfferNoThanks, null)
        }
        finalize(false)
    }

    private fun finalize(wasSuccess: Boolean) {
        (activity as? AccountCreationProductOfferActivity)?.setResult(if (wasSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        (activity as? AccountCreationProductOfferActivity)?.setTitle(offerData.navTitle)
    }

}
