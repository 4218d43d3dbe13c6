/*
 * Hosts the education web app in a WebView and connects its course purchases to Google Play
 * billing through the inherited product-selection flow. When the view is created it logs a view
 * event, sets cookies describing the app on the education domain, and ties pull-to-refresh to the
 * page's scroll position. loadData fetches the user's education URL, falling back to a
 * remote-config URL on failure, and starts SubscriptionManager. It then keeps only SKUs with the
 * course prefix and pushes them to the page as JSON through productsSet. The JavaScript bridge
 * lets the page request products, start a purchase and log course analytics. After a purchase,
 * finalize checks agreements and then either logs out or reloads the URL.
 */
package com.fenmeza.mango.ui.web

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.analytics.EventParameter
import com.fenmeza.mango.data.impl.AgreementsDataService
import com.fenmeza.mango.data.impl.EducationDataService
import com.fenmeza.mango.data.managers.SubscriptionManager
import com.fenmeza.mango.models.EducationCourseProductData
import com.fenmeza.mango.models.GoogleProduct
import com.fenmeza.mango.models.WebProductData
import com.fenmeza.mango.ui.main.MainActivity
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator
import com.fenmeza.mango.ui.widgets.ToasterView
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.CaseInsensitiveMapConverter
import com.fenmeza.mango.utils.LogoutProvider
import com.fenmeza.mango.utils.ProductTierHelper
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager
import com.fenmeza.mango.utils.UserPreferences
import com.fenmeza.mango.utils.VVLog
import com.fenmeza.mango.utils.extensions.Any
import com.fenmeza.mango.viewmodels.ProductOfferViewModel

import java.lang.ref.WeakReference

class EducationWebFragment : ProductWithSelectionWebFragment() {
    /**
     * Created on first use with viewTag; onPause cancels this service's pending requests.
     */
    private val educationDataService by lazy { EducationDataService(viewTag) }
    private val agreementsDataService by lazy { AgreementsDataService(viewTag) }
    /**
     * True only while the last visited URL contains the remote-config dashboard URL; the scroll
     * listener reads it before enabling pull-to-refresh.
     */
    private var canSwipeRefresh = false
    /**
     * Holds the fullscreen view the chrome client attached to the decor view, so onHideCustomView
     * removes that same view.
     */
    private var customView: View? = null
    /**
     * Play products whose SKU starts with the course prefix, filled in the SubscriptionManager
     * success callback; null until that callback runs.
     */
    private var courseProducts: List<GoogleProduct>? = null

    /**
     * Shows the bottom navigation when hosted by MainActivity; the chrome client hides it while a
     * fullscreen view is up and shows it again afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.toggleBottomNavigationView(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            val eventProperties: MutableMap<String, String> = HashMap()
            eventProperties[EventParameter.Class.name] = EducationWebFragment::class.java.simpleName
            AnalyticsManager.getInstance().logCustomEvent(it, CustomEventType.EducationViewed, eventProperties)
            // Describes the app to the page: version, platform string, "Tablet" or "Phone",
            // auto-trial eligibility, a fixed false value and whether this is a test device.
            val webAppData = WebAppData(AppUtils.getAppVersion(),
                                        getString(R.string.app_platform),
                                        if (ApplicationContextProvider.getInstance().isTablet) "Tablet" else "Phone",
                                        UserPreferences.getInstance().isAutoTrialEligible,
                                        false,
                                        AppUtils.isAndroidTestDevice())
            // Both cookies are set on the education domain here, before loadData sets the URL. The
            // first marks the client as the mobile app, and the second carries the JSON-encoded
            // WebAppData.
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setCookie("university.fenmeza.com", "vv-mobile-app=true")
            val cookieString = String.format("vv-mobile-app-data=%s", Any.toJson(webAppData))
            cookieManager.setCookie("university.fenmeza.com", cookieString)

            webView?.settings?.domStorageEnabled = true

            // Pull-to-refresh is allowed only on the dashboard and only near the top. For example,
            // scrollY 15 is below 20 and enables refresh, while scrollY 300 disables it so the
            // gesture scrolls the page. Off the dashboard canSwipeRefresh is false and the
            // layout's enabled state is left as doUpdateVisitedHistory set it.
            swipeRefreshLayout.viewTreeObserver.addOnScrollChangedListener {
                webView?.let { wv ->
                    if (canSwipeRefresh) {
                        val scrollY = wv.scrollY
                        swipeRefreshLayout.isEnabled = scrollY < SWIPE_REFRESH_SCROLL_Y_MAX
                    }
                }
            }
            // Reloads the current page; the refreshing spinner is cleared by onPageFinished or
            // onReceivedError.
            swipeRefreshLayout.setOnRefreshListener { webView?.reload() }
        }
    }

    /**
     * Starts two requests: the URL fetch, whose callbacks call loadDataComplete, and the
     * subscription setup, whose success callback builds the course products and sends them to the
     * page. Failures of the subscription setup are only logged.
     */
    override fun loadData() {
        context?.let { context ->
            getUserEducationUrl()
            SubscriptionManager.getInstance().init(viewTag,
                                                   context,
                                                   false,
                                                   UserPreferences.getInstance().getCurrentRegion(),
                                                   "",
                                                   {
                                                       // The callback can arrive after the fragment has
                                                       // lost its context; in that case nothing is stored
                                                       // or sent.
                                                       this@EducationWebFragment.context?.let {
                                                           val instance = SubscriptionManager.getInstance()
                                                           // SKUs are matched case-insensitively by prefix;
                                                           // with a prefix of "course_", a SKU "COURSE_intro"
                                                           // is kept and "premium_year" is dropped.
                                                           courseProducts = instance.getAllProducts()
                                                               .filter { gp ->
                                                                   gp.sku.startsWith(RemoteConfigDataManager.getString(
                                                                       RemoteConfigData.educationCourseIdPrefix),
                                                                                     ignoreCase = true)
                                                               }
                                                           // Converts each product into the shape the page
                                                           // expects; a null tier becomes an empty string, and
                                                           // the base tier name is derived from the tier.
                                                           val productData = courseProducts?.map { product ->
                                                               WebProductData(
                                                                   SubscriptionManager.getInstance()
                                                                       .getMarketingName(product.sku),
                                                                   product.sku,
                                                                   product.tier ?: "",
                                                                   ProductTierHelper.getBaseProductTierFromProductName(
                                                                       product.tier).name,
                                                                   product.isTrial,
                                                                   product.introductoryPeriodDescription,
                                                                   product.formattedPrice)
                                                           }
                                                           // Stored in the inherited products field so later
                                                           // page loads and bridge calls can resend it; sending
                                                           // now covers a page that has already finished
                                                           // loading.
                                                           products = productData
                                                           sendProductsToWebPage()
                                                       }
                                                   },
                                                   { response ->
                                                       VVLog.e(TAG, response.errorMessage)
                                                   })
        }
    }

    override fun getWebViewChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            /**
             * A weak reference keeps this client from holding the activity alive after it is
             * destroyed.
             */
            private val activityRef: WeakReference<FragmentActivity?>
            /**
             * Saved in onShowCustomView and restored in onHideCustomView, so the system bars
             * return to their state before fullscreen.
             */
            private var originalSystemUiVisibility = 0
            private val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                 LinearLayout.LayoutParams.MATCH_PARENT)

            init {
                activityRef = WeakReference(activity)
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                @Suppress("DEPRECATION")
                activityRef.get()?.let { activity ->
                    originalSystemUiVisibility = activity.window.decorView.systemUiVisibility
                    customView = view
                    view.layoutParams = layoutParams
                    (activity.window.decorView as FrameLayout).addView(view)
                    // Sticky immersive mode hides the status and navigation bars; the bottom
                    // navigation and action bar are hidden too, so the video fills the screen.
                    activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

                    (activity as? MainActivity)?.toggleBottomNavigationView(false)
                    (activity as AppCompatActivity).supportActionBar?.hide()
                }
            }

            @Suppress("DEPRECATION")
            override fun onHideCustomView() {
                super.onHideCustomView()
                // If the activity has already been collected, the view is neither removed nor the
                // bars restored, and customView keeps its reference.
                activityRef.get()?.let { activity ->
                    (activity.window.decorView as FrameLayout).removeView(customView)
                    customView = null
                    activity.window.decorView.systemUiVisibility = originalSystemUiVisibility

                    (activity as? MainActivity)?.toggleBottomNavigationView(true)
                    (activity as AppCompatActivity).supportActionBar?.show()
                }
            }
        }
    }

    override fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                // Runs on each history update, so pull-to-refresh tracks whether the page is the
                // dashboard. The progress bar is shown here and hidden in onPageFinished or
                // onReceivedError.
                canSwipeRefresh =
                    url?.contains(RemoteConfigDataManager.getString(RemoteConfigData.educationDashboardUrl)) == true
                swipeRefreshLayout.isEnabled = canSwipeRefresh
                progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(pageView: WebView, url: String) {
                super.onPageFinished(pageView, url)
                // Every finished page receives the products again, because a newly loaded page
                // starts without the earlier productsSet call.
                sendProductsToWebPage()
                swipeRefreshLayout.isRefreshing = false
                progressBar.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView?,
                                         request: WebResourceRequest?,
                                         error: WebResourceError?) {
                // An error stops the refresh spinner and the progress bar, so neither stays on
                // after a failed load.
                super.onReceivedError(view, request, error)
                swipeRefreshLayout.isRefreshing = false
                progressBar.visibility = View.GONE
            }
        }
    }

    override fun getJavaScriptInterface(): WebViewJavascriptInterface {
        return EducationWebJavascriptBridge(this)
    }

    /**
     * Either way, url is set before loadDataComplete runs. Success uses the per-user URL from the
     * response, and failure uses the remote-config fallback page.
     */
    private fun getUserEducationUrl() {
        progressBar.visibility = View.VISIBLE
        educationDataService.getEducationUrl({ response ->
                                                 url = response.educationUrl
                                                 loadDataComplete()
                                                 progressBar.visibility = View.GONE
                                             }) { _ ->
            url = RemoteConfigDataManager.getString(RemoteConfigData.educationFailedWebUrl)
            loadDataComplete()
            progressBar.visibility = View.GONE
        }
    }

    /**
     * The products JSON is placed inside a single-quoted productsSet call. If products is still
     * null nothing is sent, but the progress bar is hidden in both cases.
     */
    private fun sendProductsToWebPage() {
        products?.let {
            webView?.evaluateJavascript(String.format("productsSet('%s')", Any.toJson(it))) {}
        }
        progressBar.visibility = View.GONE
    }

    /**
     * Resetting the flow state to Off re-enables back navigation and new purchase requests; the
     * purchase event records the SKU before finalize shows the completion dialog.
     */
    override fun onSubscriptionSuccess(product: WebProductData) {
        productOfferViewModel.setFlowState(ProductOfferViewModel.FlowState.Off)

        context?.let {
            val eventProperties: MutableMap<String, String> = HashMap()
            eventProperties[EventParameter.ItemId.name] = product.appStoreId
            AnalyticsManager.getInstance().logCustomEvent(it, CustomEventType.EducationCoursePurchased, eventProperties)
        }
        finalize()
    }

    /**
     * While a purchase is in progress, back presses are ignored. Otherwise the press is logged and
     * the WebView goes back one page, or does nothing when it has no history.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        if (productOfferViewModel.currentFlowState != ProductOfferViewModel.FlowState.Purchase) {
            AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.UserHitBackOnPurchaseFlow, null)
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            }
        }
    }

    /**
     * When agreements must be shown, a single OK dialog logs the user out. Otherwise a two-button
     * dialog from remote config either reloads or logs out. If the agreements request fails, the
     * page is reloaded without a dialog.
     */
    private fun finalize() {
        agreementsDataService.getAgreements({ response ->
                                                progressBar.visibility = View.GONE
                                                context?.let { context ->
                                                    if (response.showAgreements) {
                                                        ToasterView.displayOk(context,
                                                                              context.getString(R.string.purchase_upgraded_title),
                                                                              context.getString(R.string.purchase_upgraded_with_agreements),
                                                                              { logoutAndQueueNavigation() })
                                                    } else {
                                                        ToasterView.displayMultipleActions(context,
                                                                                           RemoteConfigDataManager.getString(
                                                                                               RemoteConfigData.educationPurchaseCompleteTitle),
                                                                                           RemoteConfigDataManager.getString(
                                                                                               RemoteConfigData.educationPurchaseCompleteMessage),
                                                                                           RemoteConfigDataManager.getString(
                                                                                               RemoteConfigData.educationPurchaseCompletePositiveButton),
                                                                                           RemoteConfigDataManager.getString(
                                                                                               RemoteConfigData.educationPurchaseCompleteNegativeButton),
                                                                                           { reloadController() },
                                                                                           { logoutAndQueueNavigation() })
                                                    }
                                                }
                                            }) { _ ->
            context?.let {
                progressBar.visibility = View.GONE
                reloadController()
            }
        }
    }

    private fun logoutAndQueueNavigation() {
        activity?.let {
            // Logs out, then queues navigation under the "EDUCATION" key with no extra properties.
            LogoutProvider(viewTag, it).logout()
            val eventProperties: MutableMap<String, String> = HashMap()
            AutoNavigationCoordinator.getInstance().queueNavigation("EDUCATION", eventProperties)
        }
    }

    /**
     * Marks data as needing a load and fetches the education URL again, so the page reflects the
     * new purchase.
     */
    private fun reloadController() {
        needsLoadData = true
        getUserEducationUrl()
    }

    override fun onPause() {
        super.onPause()

        // Only education URL requests are cancelled here; agreement and subscription requests keep
        // running.
        educationDataService.cancelAllRequests()
    }

    /**
     * Handles all JavaScript to Kotlin calls.
     */
    class EducationWebJavascriptBridge(private val educationWebFragment: EducationWebFragment) :
        WebViewJavascriptBridge(educationWebFragment) {

        /**
         * Called by the web page to launch the Google Purchase Flow when a user purchases a course.
         * @param productDataJson A json string that represents an EducationCourseProductData instance.
         */
        @Suppress("unused")
        @JavascriptInterface
        fun selectProductOffer(productDataJson: String) {
            // Gson returns null for empty input, so an empty string starts no purchase.
            val data = Gson().fromJson(productDataJson, EducationCourseProductData::class.java)
            data?.let {
                // JavaScript interface methods run off the main thread, so purchase and WebView
                // work is posted to the UI thread.
                educationWebFragment.activity?.runOnUiThread {
                    // Ignores the request while a purchase flow is already running, so a double
                    // tap cannot start two purchases.
                    if (educationWebFragment.productOfferViewModel.currentFlowState
                        != ProductOfferViewModel.FlowState.Purchase
                    ) {
                        educationWebFragment.launchPurchaseFlow(data.productId, false)
                    }
                }
            }
        }

        /**
         * Called by the web page when it is ready for communication.
         * @param result Sent by the web page but not used.
         */
        @Suppress("unused", "UNUSED_PARAMETER")
        @JavascriptInterface
        fun readyForCommunication(result: String) {
            // Set up purchase flow and send products array...
            educationWebFragment.activity?.runOnUiThread {
                // inAppSetup runs before the products are sent, so productsSet is called only
                // after the page has announced it is ready.
                val webView = educationWebFragment.webView
                webView?.evaluateJavascript("inAppSetup();") {}
                educationWebFragment.sendProductsToWebPage()
            }
        }

        /**
         * Called by the web page to resend the stored array of products.
         */
        @Suppress("unused")
        @JavascriptInterface
        fun sendProducts() {
            // Resends whatever products are stored; if the subscription callback has not run yet,
            // only the progress bar is hidden.
            educationWebFragment.activity?.runOnUiThread {
                educationWebFragment.sendProductsToWebPage()
            }
        }

        /**
         * Logs that a course was considered.
         * @param result json string containing the "course" key.  Keys are matched case-insensitively.
         */
        @Suppress("unused")
        @JavascriptInterface
        fun courseConsidered(result: String?) {
            educationWebFragment.context?.let { context ->
                if (result != null) {
                    // Parses a flat JSON object of strings. The converter makes lookups
                    // case-insensitive, so {"Course":"x"} still matches "course".
                    val data: Map<String, String> = Gson().fromJson(result,
                                                                    object : TypeToken<Map<String?, String?>?>() {}.type)
                    val map: Map<String, String> = CaseInsensitiveMapConverter.convert(data)
                    val eventProperties: MutableMap<String, String> = HashMap()
                    // A missing course key throws here and no event is logged.
                    eventProperties[EventParameter.Course.name] = map["course"]!!
                    AnalyticsManager.getInstance()
                        .logCustomEvent(context, CustomEventType.EducationCourseConsidered, eventProperties)
                }
            }
        }

        /**
         * Logs that a course lesson was consumed.
         * @param result json string containing the "course" and "lesson" keys.  Keys are matched case-insensitively.
         */
        @Suppress("unused")
        @JavascriptInterface
        fun courseConsumed(result: String?) {
            educationWebFragment.context?.let { context ->
                if (result != null) {
                    val data: Map<String, String> = Gson().fromJson(result,
                                                                    object : TypeToken<Map<String?, String?>?>() {}.type)
                    val map: Map<String, String> = CaseInsensitiveMapConverter.convert(data)
                    val eventProperties: MutableMap<String, String> = HashMap()
                    // Both keys are required; if course or lesson is missing, the !! throws before
                    // the event is logged.
                    eventProperties[EventParameter.Course.name] = map["course"]!!
                    eventProperties[EventParameter.Lesson.name] = map["lesson"]!!
                    AnalyticsManager.getInstance()
                        .logCustomEvent(context, CustomEventType.EducationCourseConsumed, eventProperties)
                }
            }
        }
    }

    companion object {
        /**
         * Scroll offset in pixels below which the dashboard allows pull-to-refresh.
         */
        private const val SWIPE_REFRESH_SCROLL_Y_MAX = 20

        /**
         * Tag for the error log written when the subscription setup fails.
         */
        @Suppress("ConstPropertyName")
        private val TAG = EducationWebFragment::class.java.simpleName
    }
}
