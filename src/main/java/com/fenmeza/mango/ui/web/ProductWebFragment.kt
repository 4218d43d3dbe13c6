/*
 * Shows a product offer page and feeds it app details and product data once loading finishes. The
 * product list comes from the navigation arguments. Opening the view marks the activity-shared
 * ProductOfferViewModel as Viewed. loadUrl adds a timestamp parameter to every request and logs a
 * content view with the final parameters. The progress bar is hidden after a page finishes with
 * products present, on a load error, and on pause. The class is open and its state is protected so
 * subclasses can reuse it.
 */
package com.fenmeza.mango.ui.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.activityViewModels

import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.ContentViewType
import com.fenmeza.mango.analytics.EventParameter
import com.fenmeza.mango.models.WebProductData
import com.fenmeza.mango.ui.main.MainActivity
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.UserPreferences
import com.fenmeza.mango.utils.extensions.Any
import com.fenmeza.mango.viewmodels.ProductOfferViewModel

import java.util.Date

open class ProductWebFragment : WebFragment() {

    protected var products: List<WebProductData>? = null
    /**
     * Scoped to the activity, so other fragments in the same activity see the same flow state.
     */
    protected val productOfferViewModel: ProductOfferViewModel by activityViewModels()

    private val viewTag = Object()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.toggleBottomNavigationView(false)
    }

    override fun getArgs() {
        super.getArgs()
        arguments?.let {
            val args = ProductWebFragmentArgs.fromBundle(it)
            // Stays null when the arguments carry no products, and then onPageFinished injects
            // nothing.
            products = args.products?.toList()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Set here rather than in onCreate, so it is set again each time the view is recreated,
        // such as when returning from the back stack.
        productOfferViewModel.setFlowState(ProductOfferViewModel.FlowState.Viewed)
        return view
    }

    override fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                products?.let {
                    // The device type is sent as "Tablet" or "Phone".
                    val appData = WebAppData(
                        AppUtils.getAppVersion(),
                        getString(R.string.app_platform),
                        if (ApplicationContextProvider.getInstance().isTablet()) "Tablet" else "Phone",
                        UserPreferences.getInstance().isAutoTrialEligible,
                        false,
                        AppUtils.isAndroidTestDevice())
                    // The JSON is placed inside a single-quoted JavaScript string; the callback
                    // ignores any returned value.
                    webView?.evaluateJavascript(String.format("populateAppData('%s')", Any.toJson(appData)))
                    {
                        // No value expected.
                    }

                    // Backslashes are doubled so escapes survive the JavaScript string parse: JSON
                    // \" becomes \\" in source and is read back as \".
                    webView?.evaluateJavascript(String.format("populateTierData('%s')", Any.toJson(it).replace("\\", "\\\\")))
                    {
                        // No value expected.
                    }

                    // The bar is hidden only in this branch, so with null products it stays
                    // visible after loading.
                    progressBar.visibility = View.GONE
                }
            }

            /**
             * WebView reports this for subresources as well as the main page, so any failing
             * resource hides the bar.
             */
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                progressBar.visibility = View.GONE
            }
        }
    }

    override fun loadUrl(
        url: String,
        params: List<Pair<String, String>>?,
        headers: List<Pair<String, String>>?,
        includeBearerToken: Boolean
    ) {
        // Copies the list so the caller's list is untouched; null becomes an empty list.
        val paramsWithTick = params?.toMutableList() ?: mutableListOf()
        // Milliseconds since the epoch, so the query string differs on each load.
        paramsWithTick.add(Pair("t", Date().time.toString()))
        super.loadUrl(url, paramsWithTick, headers, includeBearerToken)
        // Logs the parameters including the added timestamp.
        val eventData = mapOf(
            EventParameter.UrlString.name to url,
            EventParameter.Params.name to paramsWithTick.toString(),
            EventParameter.Headers.name to headers.toString()
        )
        AnalyticsManager.getInstance().logContentViewWithData(context, ContentViewType.ProductWebViewed, eventData)
    }

    override fun onPause() {
        super.onPause()
        // Hides the bar so it is not left showing while the fragment is paused.
        progressBar.visibility = View.GONE
    }
}
