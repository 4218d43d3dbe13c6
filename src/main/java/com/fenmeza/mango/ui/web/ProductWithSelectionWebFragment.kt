package com.fenmeza.mango.ui.web

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.activity.OnBackPressedCallback
import com.google.gson.Gson
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.analytics.EventParameter
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.managers.SubscriptionManager
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.models.WebProductData
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.utils.ProductTierHelper
import com.fenmeza.mango.utils.UserPreferences
import com.fenmeza.mango.utils.VVLog
import com.fenmeza.mango.viewmodels.ProductOfferViewModel
import android.app.Activity

/**
 * Specialized version of [ProductWebFragment] that handles the loading and selecting of products.
 * This fragment subclasses form the base [ProductWebFragment] so that the [ProductWebJavascriptBridge] can be
 * overwritten and extended for the specialized functions required for purchasing products.
 */
open class ProductWithSelectionWebFragment: ProductWebFragment() {

    // region Properties

    protected val viewTag = Any()           // tag for the subscription manager and logout helper

    private var requestedProductTiers: List<String>? = null

    private var isReturningFromTrialPurchase: Boolean = false

    // endregion

    // region Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // flag the data to be loaded before calling super
        needsLoadData = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /** Get the required arguments. */
    override fun getArgs() {
        super.getArgs()

        arguments?.let {
            // The safe cast yields null when the argument is missing or not a String array, which
            // leaves the products unfiltered.
            @Suppress("UNCHECKED_CAST")
            requestedProductTiers = (it.getSerializable(REQUESTED_PRODUCT_TIERS) as? Array<String>)
                ?.toList()
        }
    }

    /** Gets the javascriptInterface that is required to be used in child classes. */
    override fun getJavaScriptInterface(): WebViewJavascriptInterface = ProductWebJavascriptBridge(this)

    /** Get the products from the back end and convert them to [WebProductData] objects. */
    override fun loadData() {

        context?.let {
            progressBar.visibility = View.VISIBLE

            SubscriptionManager.getInstance().init(viewTag, context, false, UserPreferences.getInstance().currentRegion, "", object: ISuccessListener<Void?> {
                override fun onSuccess(result: Void?) {
                    // on success convert the products to WebProductData objects
                    context?.let {
                        var dataList = SubscriptionManager.getInstance().allProducts

                        // if requested tiers is provided filter to only exist in that list
                        requestedProductTiers?.let { list ->
                            dataList = dataList.filter { list.any{tier -> it.sku.contains(tier, ignoreCase = true)} }
                        }

                        products = dataList.map { WebProductData(SubscriptionManager.getInstance().getMarketingName(it.sku), it.sku,
                            it.tier ?: "",
                            ProductTierHelper.getBaseProductTierFromProductName(it.tier).name,
                            it.isTrial, it.introductoryPeriodDescription, it.formattedPrice)
                        }

                        loadDataComplete()
                        progressBar.visibility = View.GONE
                    }
                }
            }, object: IErrorListener {
                override fun onError(error: ErrorResponse) {
                    progressBar.visibility = View.GONE
                    // On error, products is left unchanged and loadDataComplete is not called.
                    VVLog.e(TAG, error.errorMessage)
                }
            })
        }
    }

    // endregion

    // region Launch Purchase Flow

    /** Launches either a purchase or a subscription purchase flow based on the given values. */
    protected fun launchPurchaseFlow(appStoreId: String, isSubscription: Boolean) {
        // An appStoreId that is not in the loaded products does nothing: no flow state change and
        // no progress bar. Nothing happens while products is still null.
        products?.firstOrNull {it.appStoreId == appStoreId}?.let { product ->
            productOfferViewModel.setFlowState(ProductOfferViewModel.FlowState.Purchase)
            SubscriptionManager.getInstance().updateSelectedProductFromProductSku(product.appStoreId)
            progressBar.visibility = View.VISIBLE

            if (isSubscription) {
                SubscriptionManager.getInstance().launchSubscriptionPurchaseFlow(activity, TAG, {
                    progressBar.visibility = View.GONE
                    onSubscriptionSuccess(product)
                }, {
                        progressBar.visibility = View.GONE
                        onSubscriptionError(product, it)
                    })
            }
            else {
                SubscriptionManager.getInstance().launchProductPurchaseFlow(activity, TAG, {
                    progressBar.visibility = View.GONE
                    onSubscriptionSuccess(product)
                }, {
                        progressBar.visibility = View.GONE
                        onSubscriptionError(product, it)
                    })
            }
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results that the SubscriptionManager claims set the flag. All others go to super. A
        // non-OK result clears the flag again.
        if (SubscriptionManager.getInstance().handleActivityResult(requestCode, resultCode, data)) {
            isReturningFromTrialPurchase = (resultCode == Activity.RESULT_OK)
        }
        else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    protected open fun onNoThanks() {
        // makes sure it is not during a purchase flow
        if (productOfferViewModel.currentFlowState != ProductOfferViewModel.FlowState.Purchase) {
            // log the class analytics
            AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.AutoConvertOfferNoThanks,
                mapOf(EventParameter.Class.name to ProductWithSelectionWebFragment::class.java.simpleName))
        }
    }

    /**
     * Called on successful subscription purchase flow. Override in sub classes to provide any following actions.
     */
    protected open fun onSubscriptionSuccess(product: WebProductData) {
        // log the ProductPurchasedFromProductWebOffer analytics
        AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.ProductPurchasedFromProductWebOffer,
            mapOf(EventParameter.ItemId.name to product.appStoreId))
    }

    /** Called on unsuccessful subscription purchase flow. Override in sub classes to provide a different action. */
    protected open fun onSubscriptionError(product: WebProductData?, error: ErrorResponse) {
        // An error code of -2 is treated as a user cancellation and only logged. Any other code is
        // logged as a failure and shown in a dialog when the fragment is attached.
        if (error.errorCode == -2) {
            // user canceled - log the UserCanceledStorePurchase event
            AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.UserCanceledStorePurchase,
                mapOf(EventParameter.ItemId.name to product?.appStoreId))
        }
        else {
            // other failure - log the OtherStorePurchaseFailure event
            AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.OtherStorePurchaseFailure,
                mapOf(EventParameter.ItemId.name to product?.appStoreId))

            // display the an ok dialog if have context
            context?.let {
                // display the error message
                VVDialog.displayOk(it, getString(R.string.process_play_store_failure_title), error.errorMessage)
            }
        }

        // Both branches end in Canceled, so back, cancel and "no thanks" are handled again after a
        // failed or abandoned purchase.
        productOfferViewModel.setFlowState(ProductOfferViewModel.FlowState.Canceled)
    }

    override fun onResume() {
        super.onResume()

        // show the progress bar when returning from a trial purchase
        if (isReturningFromTrialPurchase) {
            // The flag is reset so the progress bar is shown on the first resume after a
            // successful result only.
            isReturningFromTrialPurchase = false
            progressBar.visibility = View.VISIBLE
        }
    }

    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        // During a purchase the back press is consumed without calling super, so the user cannot
        // leave mid-purchase.
        if (productOfferViewModel.currentFlowState != ProductOfferViewModel.FlowState.Purchase) {
            // log user clicked back button
            AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.UserHitBackOnPurchaseFlow, null)

            // allow the default handle back pressed to occur
            super.handleOnBackPressed(callback)
        }
    }

    // endregion

    // region Options Menu

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_cancel -> {
                if (productOfferViewModel.currentFlowState != ProductOfferViewModel.FlowState.Purchase) {
                    // user clicked cancel menu item during flow - log action
                    AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.UserCanceledPurchaseFlow, null)
                }
                // Always returns true, so the cancel item is consumed even when nothing is logged.
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    // endregion
    
    // region Javascript Inner Classes

    /** Javascript bridge to communicate with the JS script on the Product Offer WebView. */
    class ProductWebJavascriptBridge(private val productWebFragment: ProductWithSelectionWebFragment):
        WebViewJavascriptBridge(productWebFragment) {

        /** Launch the subscription purchase flow. */
        @JavascriptInterface
        fun selectProductOffer(productDataJson: String) {
            // create the data object from the converted json message
            val productData = Gson().fromJson(productDataJson, WebProductData::class.java)
            // Gson returns null for empty input, in which case nothing is launched.
            productData?.let {
                // call the fragment to execute the code on the main UI thread
                productWebFragment.activity?.runOnUiThread {
                    // Only appStoreId is taken from the JSON, and the flow is always launched as a
                    // subscription.
                    productWebFragment.launchPurchaseFlow(productData.appStoreId, true)
                }
            }
        }

        @JavascriptInterface
        fun userNoThanks() {
            // call the fragment to execute the code on the main UI thread
            productWebFragment.activity?.runOnUiThread(
                object : Runnable {
                    override fun run() {
                        productWebFragment.onNoThanks()
                    }
                }
            )
        }
    }

    // endregion
    
    companion object {
        private val TAG = ProductWebFragment::class.java.simpleName

        const val REQUESTED_PRODUCT_TIERS = "requestedProductTiers"
    }
}
