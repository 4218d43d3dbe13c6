package com.fenmeza.mango.ui.web

/**
 * Result values that the bridge's "result" entry can map to.
 */
enum class WebViewResult {
    Ok,
    Cancel,
    Dismiss
}
