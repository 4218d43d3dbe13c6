/*
 * Receives a JSON object string from a web page via the JavaScript interface, parses it into a
 * case-insensitive string map and dispatches on its "result" value. Ok, Cancel and Dismiss go to
 * open handlers that each log their own analytics event and then navigate back. Any other value is
 * logged as an "other" response and does not navigate. Subclasses can override any handler to
 * change this flow.
 */
package com.fenmeza.mango.ui.web

import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.ui.entry.EntryActivity
import com.fenmeza.mango.ui.main.MainActivity
import com.fenmeza.mango.utils.CaseInsensitiveMapConverter
import com.fenmeza.mango.utils.extensions.convert

open class WebViewJavascriptBridge(val fragment: Fragment) : WebViewJavascriptInterface {
    /**
     * The method called from the web page
     */
    @JavascriptInterface
    override fun onVVResult(result: String?) {
        // A null result is ignored completely, so nothing is logged and nothing navigates.
        result?.let {
            // The anonymous TypeToken subclass keeps the generic Map<String, String> type that
            // Gson needs at runtime.
            val data: Map<String, String> = Gson().fromJson(result, object : TypeToken<Map<String, String>>() {}.type)
            val ciData = CaseInsensitiveMapConverter.convert(data)
            // When convert returns null for the "result" entry, the whole map goes to
            // customResponse instead.
            val webViewResult = WebViewResult::class.convert(ciData["result"], true)
            if (webViewResult != null) webViewResult(ciData, webViewResult)
            else customResponse(ciData)
        }
    }

    open fun webViewResult(data: Map<String, String>, result: WebViewResult) {
        when (result) {
            WebViewResult.Ok -> onOk(data)
            WebViewResult.Cancel -> onCancel(data)
            WebViewResult.Dismiss -> onDismiss(data)
        }
    }

    open fun customResponse(data: Map<String, String>) {
        AnalyticsManager.getInstance().logCustomEvent(ApplicationContextProvider.getInstance().context, CustomEventType.WebViewResponseOther, data)
    }

    open fun onOk(data: Map<String, String>) {
        AnalyticsManager.getInstance().logCustomEvent(ApplicationContextProvider.getInstance().context, CustomEventType.WebViewResponseOk, data)
        goBack()
    }

    open fun onCancel(data: Map<String, String>) {
        AnalyticsManager.getInstance().logCustomEvent(ApplicationContextProvider.getInstance().context, CustomEventType.WebViewResponseCancel, data)
        goBack()
    }

    open fun onDismiss(data: Map<String, String>) {
        AnalyticsManager.getInstance().logCustomEvent(ApplicationContextProvider.getInstance().context, CustomEventType.WebViewResponseDismiss, data)
        goBack()
    }

    /**
     * JavaScript interface calls arrive off the main thread, so navigation is posted to the UI
     * thread. If the fragment has no activity, nothing happens.
     */
    private fun goBack() {
        fragment.activity?.runOnUiThread {
            // In these two activities the fragment's navigation back stack is popped; any other
            // host activity gets a back press instead.
            if (fragment.activity is MainActivity || fragment.activity is EntryActivity) {
                NavHostFragment.findNavController(fragment).popBackStack()
            } else {
                fragment.activity?.onBackPressed()
            }
        }
    }
}
