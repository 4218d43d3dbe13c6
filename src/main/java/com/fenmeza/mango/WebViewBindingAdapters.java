/*
 * Binding adapters that load an HTML string into a WebView and set its JavaScript, scale, viewport
 * and zoom settings from layout attributes. The two HTML attributes share one loader, which
 * differs only in whether a base URL is given.
 */
package com.fenmeza.mango;

import android.util.Base64;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import java.nio.charset.StandardCharsets;

public class WebViewBindingAdapters {

    @BindingAdapter("webViewHtml")
    public static void setWebViewHtml(@NonNull WebView view, String viewsHtml) {
        setWebViewHtml(view, viewsHtml, false);
    }

    @BindingAdapter("webViewHtmlWithBaseAssetsUrl")
    public static void setWebViewHtmlWithBaseAssetsUrl(@NonNull WebView view, String viewsHtml) {
        setWebViewHtml(view, viewsHtml, true);
    }

    private static void setWebViewHtml(@NonNull WebView view, String viewsHtml, boolean setBaseAssetsUrl) {
        if(setBaseAssetsUrl) {
            // The asset base URL lets relative references in the HTML, such as images or
            // stylesheets, resolve to files in the app's assets folder; the string is passed
            // without encoding.
            view.loadDataWithBaseURL(
                    "file:///android_asset/",
                    viewsHtml,
                    "text/html; charset=utf-8",
                    "UTF-8",
                    ""
            );
        } else {
            // Without a base URL the HTML is sent as base64 of its UTF-8 bytes, so characters such
            // as '#' or '%' in the markup are not read as URL syntax; a null string is passed on
            // as null.
            view.loadData(
                    viewsHtml == null ? null : Base64.encodeToString(
                            viewsHtml.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING),
                    "text/html; charset=utf-8",
                    "base64"
            );
        }
    }

    @BindingAdapter("webViewJavaScriptEnabled")
    public static void setWebViewJavascriptEnabled(@NonNull WebView view, boolean enabled) {
        view.getSettings().setJavaScriptEnabled(enabled);
    }

    @BindingAdapter("webViewInitialScale")
    public static void setWebViewJavascriptEnabled(@NonNull WebView view, int initialScale) {
        // The value is a percentage: 100 shows the page at normal scale, and 0 leaves the
        // WebView's default.
        view.setInitialScale(initialScale);
    }

    @BindingAdapter("webViewUseWideViewport")
    public static void setWebViewUseWideViewport(@NonNull WebView view, boolean useWideViewport) {
        view.getSettings().setUseWideViewPort(useWideViewport);
    }

    @BindingAdapter("webViewBuiltInZoomControls")
    public static void setWebViewBuiltInZoomControls(@NonNull WebView view, boolean builtInZoomControls) {
        view.getSettings().setBuiltInZoomControls(builtInZoomControls);
    }

    @BindingAdapter("webViewDisplayZoomControls")
    public static void setWebViewDisplayZoomControls(@NonNull WebView view, boolean display) {
        // Takes effect only when built-in zoom is on; false hides the on-screen buttons while
        // pinch zoom still works.
        view.getSettings().setDisplayZoomControls(display);
    }

}
