/*
 * WebFragment variant that supplies its own WebViewClient and, after super.getArgs runs, prefers
 * non-empty html over url, otherwise forcing bearer-token inclusion.
 */
package com.fenmeza.mango.ui.web;

import android.webkit.WebViewClient;

public class ResourceCenterFragment extends WebFragment {
    @Override
    protected WebViewClient getWebViewClient() {
        return new ResourceCenterWebViewClient(progressBar);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        if (html != null && !html.isEmpty()) {
            url = null;
        } else {
            includeBearerToken = true;
        }
    }
}
