package com.fenmeza.mango.ui.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.widgets.VVDialog;

/**
 * Handles common operations when using a Webview within Mango.
 *
 * This class does the following:
 *  1. Handles a progress overlay that is displayed during page loading
 *  2. Handles SSL errors by notifying the user of the security risk and letting
 *     the user decide whether to continue
 *  3. Loads http and https links in the same webview
 */
public class FenmeZaWebViewClient extends WebViewClient {

    private static final String WEB_HTTP_PREFIX = "http:";
    private static final String WEB_HTTPS_PREFIX = "https:";

    private final ProgressBar progressBar;

    public FenmeZaWebViewClient(ProgressBar progressBar) {
        super();

        this.progressBar = progressBar;
    }

    /**
     * Override to show that page is loading and show progress loader
     *
     * @param view the current view
     * @param url the loading URL
     * @param favicon the page icon if known, otherwise null
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        handleProgressDialog(false);
    }

    /**
     * Override to show that the page is loaded and hide progress loader
     *
     * @param view the current view
     * @param url the loading URL
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        handleProgressDialog(true);
    }

    /**
     * Override to clear the progress loading dialog
     *
     * @param view the current view
     * @param request the request that resulted in an error
     * @param error the error
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        handleProgressDialog(true);
    }

    /**
     * Override to handle SSL errors by describing the error to the user and asking
     * whether to continue anyway.
     *
     * @param view the view that the error occurred on
     * @param handler the handler to allow/cancel the error action
     * @param error the error to handle
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (view.getContext() == null) {
            super.onReceivedSslError(view, handler, error);
            return;
        }

        Context ctx = view.getContext();
        String message;
        switch (error.getPrimaryError()) {
            case SslError.SSL_DATE_INVALID:
                message = ctx.getString(R.string.ssl_certificate_invalid_date);
                break;

            case SslError.SSL_EXPIRED:
                message = ctx.getString(R.string.ssl_certificate_expired);
                break;

            case SslError.SSL_IDMISMATCH:
                message = ctx.getString(R.string.ssl_certificate_hostname_mismatch);
                break;

            case SslError.SSL_NOTYETVALID:
                message = ctx.getString(R.string.ssl_certificate_not_yet_valid);
                break;

            case SslError.SSL_UNTRUSTED:
                message = ctx.getString(R.string.ssl_certificate_authority_not_trusted);
                break;

            default:
                message = ctx.getString(R.string.ssl_certificate_invalid);
                break;
        }

        message += ctx.getString(R.string.ssl_certificate_error_continue_anyway);

        VVDialog.Companion.displayOkCancel(
                view.getContext(),
                ctx.getString(R.string.ssl_certificate_error),
                message,
                (proceed) -> {
                    if (proceed) {
                        handler.proceed();
                    } else {
                        handler.cancel();
                    }
                });
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return processUri(view, Uri.parse(url));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return processUri(view, request.getUrl());
    }

    private boolean processUri(WebView view, Uri uri) {
        String url = uri.toString();

        // Only web links are loaded; other schemes are swallowed
        if (url.startsWith(WEB_HTTP_PREFIX) || url.startsWith(WEB_HTTPS_PREFIX)) {
            view.loadUrl(url);
        }

        return true;
    }

    private void handleProgressDialog(boolean finished) {
        if (progressBar != null) {
            if (finished) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
