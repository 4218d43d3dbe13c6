/*
 * Combines a web view with a progress bar inflated from one layout, hiding the bar once the web
 * view reports its page loaded. Both constructors call init, which inflates the layout into this
 * frame, looks up both children, registers the load listener and sets a FenmeZaWebViewClient;
 * setURL and setData then load content into that same web view.
 */
package com.fenmeza.mango.ui.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmeza.mango.R;

public class WebViewWithProgress extends FrameLayout {
    private ProgressBar progressBar;
    private VVWebView vvWebView;

    public WebViewWithProgress(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WebViewWithProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_webview_progress, this);

        vvWebView = findViewById(R.id.webViewContainer);
        progressBar = findViewById(R.id.progressBar);

        vvWebView.setOnPageLoadedListener(this::updateProgressBar);
        vvWebView.setWebViewClient(new FenmeZaWebViewClient(null));
    }

    public void setURL(String url) {
        vvWebView.loadUrl(url);
    }

    public void setData(String data) {
        vvWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    private void updateProgressBar(boolean pageLoaded) {
        // A false report leaves visibility unchanged, and nothing here shows the bar again once it
        // is hidden.
        if (pageLoaded) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
