/*
 * Contract for the callback a web page invokes with its result.
 */
package com.fenmeza.mango.ui.web

import android.webkit.JavascriptInterface

interface WebViewJavascriptInterface {

    @JavascriptInterface
    fun onVVResult(result: String?)
}
