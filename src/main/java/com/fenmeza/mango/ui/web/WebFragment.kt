/*
 * Shows a page in an embedded WebView, loaded either from a URL with query parameters, headers and
 * an optional bearer token, or from inline HTML when there is no usable URL. Navigation arguments
 * are read on each view creation, with any {region} placeholder replaced by the current region,
 * and the page loads right away unless needsLoadData is set. In that case onResume calls loadData,
 * and the subclass must call loadDataComplete to start the load. Back presses walk the WebView
 * history first and leave the screen only once it has none, and the WebView is destroyed together
 * with the view.
 */
package com.fenmeza.mango.ui.web

import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenmeza.mango.R
import com.fenmeza.mango.ui.entry.EntryActivity
import com.fenmeza.mango.ui.main.MainActivity
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.UserPreferences
import com.fenmeza.mango.utils.VVLog
import com.fenmeza.mango.utils.extensions.nullIfEmpty

/**
 * A [Fragment] that displays a web view
 */
open class WebFragment : Fragment() {

    /**
     * Looked up and disabled in onCreateView, so pull-to-refresh stays off unless a subclass turns
     * it back on.
     */
    protected lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Must be assigned before getWebViewClient runs, since the default client receives this bar.
     */
    lateinit var progressBar: ProgressBar
        protected set
    protected lateinit var webviewHolder: RelativeLayout
    /**
     * Null before onCreateView and after the view or fragment is destroyed, so every use goes
     * through a safe call.
     */
    protected var webView: WebView? = null
        private set

    /** URL to load */
    @JvmField protected var url: String? = null

    /** HTML content to load */
    @JvmField protected var html: String? = null

    /**
     * Read by onPrepareOptionsMenu to show the cancel item and to hide the search item.
     */
    protected var useCloseButton: Boolean = false
    protected var hideSearch: Boolean = false

    /** Params to use in network request */
    protected var params: List<Pair<String, String>>? = null

    /** Header fields to use in network request */
    protected var headers: List<Pair<String, String>>? = null

    /** If true includes an Authorization header for network requests */
    @JvmField protected var includeBearerToken = false

    /**
     * When true, the first load waits for loadData and loadDataComplete instead of happening in
     * onCreateView, and the flag is cleared once the load starts.
     */
    protected var needsLoadData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Registered with the fragment as lifecycle owner, so it only intercepts back presses
        // while the fragment is at least started.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@WebFragment.handleOnBackPressed(this)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Goes back one page while the WebView has history; otherwise it removes this callback first,
     * so the activity back dispatch used by goBack does not land here again, then leaves the
     * screen.
     */
    protected open fun handleOnBackPressed(callback: OnBackPressedCallback) {
        with(webView) {
            if (this?.canGoBack() == true) {
                this?.goBack()
            } else {
                callback.remove()
                this@WebFragment.goBack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (inflater.inflate(R.layout.fragment_web, container, false)).apply {
            // Arguments must be read before loadUrlOrHtml below, since it uses url, html, params
            // and headers.
            getArgs()
            swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
            swipeRefreshLayout.isEnabled = false
            progressBar = findViewById(R.id.progressBar)
            webviewHolder = findViewById(R.id.wvHolder)
            webView = findViewById(R.id.wvWeb)
            webView?.webChromeClient = getWebViewChromeClient()
            webView?.webViewClient = getWebViewClient()
            // JavaScript is enabled so pages can call the bridge registered on the next line under
            // JAVASCRIPT_INTERFACE_NAME.
            webView?.settings?.javaScriptEnabled = true
            webView?.addJavascriptInterface(getJavaScriptInterface(), JAVASCRIPT_INTERFACE_NAME)
            webView?.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

            if (!needsLoadData) {
                loadUrlOrHtml()
            }
            return this
        }
    }

    /**
     * Copies the navigation arguments into fields, then fills in the region; with no arguments the
     * fields keep their current values and only the substitution runs.
     */
    protected open fun getArgs() {
        arguments?.also { bundle ->
            with(WebFragmentArgs.fromBundle(bundle)) {
                this@WebFragment.url = this.url
                this@WebFragment.html = this.html
                this@WebFragment.useCloseButton = this.useCloseButton
                this@WebFragment.hideSearch = this.hideSearch
                this@WebFragment.params = getPairs(this.params)
                this@WebFragment.headers = getPairs(this.headers)
                this@WebFragment.includeBearerToken = this.includeBearerToken
            }
        }
        // Replaces the placeholder in the URL and in param and header values, but not in their
        // names; with no current region the placeholders stay as written.
        UserPreferences.getInstance().currentRegion?.name?.let { regionName ->
            url = url?.replaceKeywords(regionName)
            params =
                params?.map { Pair(it.first, it.second.replaceKeywords(regionName)) }?.toMutableList()
            headers =
                headers?.map { Pair(it.first, it.second.replaceKeywords(regionName)) }?.toMutableList()
        }
    }

    /**
     * Matching ignores case, so "/{Region}/home" with region EU becomes "/EU/home".
     */
    private fun String.replaceKeywords(region: String): String {
        return replace("{region}", region, true)
    }

    /**
     * Parses a JSON array of pair objects, e.g. [{"first":"a","second":"b"}] gives a list holding
     * (a, b); null or empty input and malformed JSON both give null, the latter with a warning.
     */
    protected fun getPairs(input: String?): List<Pair<String, String>>? {
        if (input.isNullOrEmpty()) return null

        return try {
            Gson().fromJson(input, object : TypeToken<List<Pair<String, String>>>() {}.type)
        } catch (e: Exception) {
            VVLog.w(TAG, "Couldn't decode header data")
            null
        }
    }

    protected open fun getWebViewClient(): WebViewClient {
        return FenmeZaWebViewClient(progressBar)
    }

    protected open fun getWebViewChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
        }
    }

    /**
     * Each view creation builds a new bridge object bound to this fragment.
     */
    protected open fun getJavaScriptInterface(): WebViewJavascriptInterface {
        return WebViewJavascriptBridge(this)
    }

    /**
     * Called from onResume while [needsLoadData] is true, before the url/html request is made.
     * Subclasses must override it and call [loadDataComplete] after completing data loading
     * so the url/html request can be made.
     */
    protected open fun loadData() {
        // Throws NotImplementedError if a subclass sets needsLoadData without overriding this.
        TODO(
            """You must override loadData in your subclass before calling it"""
        )
    }

    /**
     * Acts only while needsLoadData is true, so a second call logs and returns; clearing the flag
     * afterwards keeps later onResume calls from running loadData again.
     */
    protected fun loadDataComplete() {
        if (!needsLoadData) {
            VVLog.w(
                TAG,
                "loadDataComplete called when needsLoadData is false"
            )
            return
        }

        loadUrlOrHtml()
        needsLoadData = false
    }

    /**
     * A usable url wins and html is ignored; if url is null or nullIfEmpty turns it into null,
     * html is loaded instead.
     */
    private fun loadUrlOrHtml() {
        url?.nullIfEmpty()?.let {
            loadUrl(it, params, headers, includeBearerToken)
        } ?: loadHtml(html)
    }

    protected open fun loadUrl(
        url: String,
        params: List<Pair<String, String>>?,
        headers: List<Pair<String, String>>?,
        includeBearerToken: Boolean
    ) {
        // Params become query parameters in list order, e.g. (q, tea) then (p, 2) add ?q=tea&p=2
        // to a URL without a query, with values encoded by Uri.Builder.
        var uri = Uri.parse(url).buildUpon()
        params?.forEach { uri = uri.appendQueryParameter(it.first, it.second) }
        // A later header with the same name overwrites an earlier one.
        val headerMap = HashMap<String, String>()
        headers?.forEach { headerMap[it.first] = it.second }
        // The Authorization header is added only when requested and a token is stored, and it
        // replaces a header passed under that exact name.
        if (includeBearerToken && !UserPreferences.getInstance().bearerToken.isNullOrEmpty()) {
            headerMap["Authorization"] = "Bearer ${UserPreferences.getInstance().bearerToken}"
        }

        webView?.loadUrl(uri.build().toString(), headerMap)
    }

    /**
     * Null or empty html loads nothing, leaving the WebView blank.
     */
    private fun loadHtml(html: String?) {
        html?.let {
            if (it.isNotEmpty()) {
                // Base64 keeps characters such as # and % in the markup from being read as URL
                // syntax by loadData, and toByteArray uses UTF-8, matching the declared charset.
                val encodedResponseData = Base64.encodeToString(it.toByteArray(), Base64.DEFAULT)
                webView?.loadData(encodedResponseData, "text/html; charset=utf-8", "base64")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
        // process, not only this one, so onResume must resume them.
        webView?.onPause()
        webView?.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        webView?.resumeTimers()
        webView?.onResume()

        // Runs on every resume while the flag is set, so a subclass whose load has not completed
        // gets loadData called again.
        if (needsLoadData) {
            loadData()
        }
    }

    override fun onDestroyView() {
        // Each view instance releases its own WebView, since the view can be recreated while the
        // fragment stays alive.
        webView?.let {
            webviewHolder.removeView(it)
            it.removeAllViews()
            it.destroy()
            webView = null
        }

        super.onDestroyView()
    }

    override fun onDestroy() {
        // Only finds a WebView here if onDestroyView has not already released it.
        webView?.let {
            webviewHolder.removeView(it)
            it.removeAllViews()
            it.destroy()
            webView = null
        }

        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.web, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_cancel)?.let {
            it.isVisible = useCloseButton
        }
        menu.findItem(R.id.action_search)?.let {
            it.isVisible = !hideSearch
        }
    }

    /**
     * Both the cancel item and the up button leave the screen through goBack and report the event
     * as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.action_cancel -> goBack()
            AppUtils.isUpButtonPressed(this, item) -> goBack()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Inside MainActivity or EntryActivity the navigation back stack is popped; in any other
     * activity the press goes through the activity's back dispatch.
     */
    protected open fun goBack() {
        if (activity is MainActivity || activity is EntryActivity) {
            NavHostFragment.findNavController(this).popBackStack()
        } else {
            requireActivity().onBackPressed()
        }
    }

    companion object {
        private val TAG = WebFragment::class.java.simpleName
        /**
         * Pages reach the bridge as the global JavaScript object Android.
         */
        private const val JAVASCRIPT_INTERFACE_NAME = "Android"
        const val URL = "url"
        const val TITLE = "title"
        const val PARAMS = "params"
        const val HEADERS = "headers"
        const val USE_CLOSE_BUTTON = "useCloseButton"
        const val HIDE_SEARCH = "hideSearch"
        const val INCLUDE_BEARER_TOKEN = "includeBearerToken"
    }
}
