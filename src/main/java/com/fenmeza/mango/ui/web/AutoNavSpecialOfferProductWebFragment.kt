/*
 * Shows a special offer web page that was opened automatically and reports each outcome to
 * analytics with the page URL, using an empty string when the URL is null. The view event is
 * logged once the view exists. A completed or failed purchase is passed to the superclass first
 * and then logged with the chosen product's store id.
 */
package com.fenmeza.mango.ui.web

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.analytics.EventParameter
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.models.WebProductData
import com.fenmeza.mango.viewmodels.ProductOfferViewModel

class AutoNavSpecialOfferProductWebFragment : ProductWithSelectionLogoutWebFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { context ->
            val dataMap = mutableMapOf<String, String>()
            dataMap[EventParameter.Class.name] = AutoNavSpecialOfferProductWebFragment::class.java.simpleName
            AnalyticsManager.getInstance().logCustomEvent(
                context, CustomEventType.AutoNavSpecialOfferViewed, dataMap
            )
        }
    }

    /**
     * Declining is ignored while the flow state is Purchase. Otherwise the dismissal is logged and
     * the fragment pops itself off the navigation back stack.
     */
    override fun onNoThanks() {
        if (productOfferViewModel.currentFlowState != ProductOfferViewModel.FlowState.Purchase) {
            // Log No Thanks Event with URL.
            AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.AutoNavSpecialOfferDismissed,
                mapOf(EventParameter.Url.name to (url ?: ""))
            )
            // Navigate back.
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    override fun onSubscriptionSuccess(product: WebProductData) {
        super.onSubscriptionSuccess(product)
        // Log purchase event with product selected AppStoreId and URL.
        AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.AutoNavSpecialOfferPurchased,
            mapOf(EventParameter.Url.name to (url ?: ""), EventParameter.ItemId.name to product.appStoreId)
        )
    }

    /**
     * The product may be null here, in which case the item id is logged as an empty string
     * alongside the error message.
     */
    override fun onSubscriptionError(product: WebProductData?, error: ErrorResponse) {
        super.onSubscriptionError(product, error)
        // Log Error Event with product selected AppStoreId and URL.
        AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.AutoNavSpecialOfferFailed,
            mapOf(EventParameter.Url.name to (url ?: ""),
                EventParameter.ItemId.name to (product?.appStoreId ?: ""),
                EventParameter.Error.name to error.errorMessage)
        )
    }
}
