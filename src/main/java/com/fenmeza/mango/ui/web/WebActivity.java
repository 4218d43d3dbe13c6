/*
 * Shows a web page or an HTML string full screen, configured by intent extras read once in
 * onCreate. The toolbar shows the given title, and optional buttons scroll the page back to the
 * top or close the activity. Page loading and progress go through FenmeZaWebViewClient. Back
 * presses step through web history before leaving, and the WebView is paused, resumed and
 * destroyed with the activity lifecycle.
 */
package com.fenmeza.mango.ui.web;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenmeza.mango.R;

public class WebActivity extends AppCompatActivity {

    /**
     * Intent extra keys; callers put values under these names and onCreate reads them back.
     */
    public static final String URL = "URL";
    public static final String TITLE = "TITLE";
    public static final String HTML = "HTML";
    public static final String USE_TOP_BUTTON = "USE_TOP_BUTTON";
    public static final String USE_CLOSE_BUTTON = "USE_CLOSE_BUTTON";

    private WebView webview;
    private RelativeLayout webviewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        Intent intent = getIntent();
        String url = intent.getStringExtra(URL);
        String title = intent.getStringExtra(TITLE);
        String html = intent.getStringExtra(HTML);
        // Both button flags default to false, so each button is hidden unless the caller asks for
        // it.
        boolean useTopButton = intent.getBooleanExtra(USE_TOP_BUTTON, false);
        boolean useCloseButton = intent.getBooleanExtra(USE_CLOSE_BUTTON, false);

        // Setup toolbar and custom title text
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        // Clearing the toolbar's own title leaves only toolbarTitle showing the text, so it is not
        // shown twice.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        Button btnTop = findViewById(R.id.btnTop);
        if (useTopButton) {
            btnTop.setOnClickListener(v -> {
                // Horizontal and vertical scroll animate separately to 0, over 100 ms and 300 ms
                // respectively.
                ObjectAnimator anim = ObjectAnimator.ofInt(webview, "scrollX", webview.getScrollX(), 0);
                ObjectAnimator anim2 = ObjectAnimator.ofInt(webview, "scrollY", webview.getScrollY(), 0);
                anim.setDuration(100);
                anim2.setDuration(300);
                anim.start();
                anim2.start();
            });
        } else {
            btnTop.setVisibility(View.GONE);
        }

        ImageButton btnClose = findViewById(R.id.btnClose);
        if (useCloseButton) {
            btnClose.setOnClickListener(v -> finish());
        } else {
            btnClose.setVisibility(View.GONE);
        }

        ProgressBar progressBar = findViewById(R.id.progressBar);

        // Handle loading of the page
        webviewHolder = findViewById(R.id.wvHolder);
        webview = findViewById(R.id.wvWeb);
        // An empty WebChromeClient subclass is set, so the WebView has a chrome client that
        // overrides nothing.
        webview.setWebChromeClient(new WebChromeClient() {});
        webview.setWebViewClient(new FenmeZaWebViewClient(progressBar));
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Inline html wins whenever it is non-empty; the url is loaded only otherwise.
        if (html != null && ! html.isEmpty()) {
            // No base or history URL is given; the string is loaded as UTF-8 text/html.
            webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            webview.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history; only when there is none does the key fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before finishing, so a caller started for a result gets it whenever the
        // user leaves through back.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();

        // pauseTimers pauses timers for every WebView in the process, not just this one; onResume
        // undoes it.
        webview.onPause();
        webview.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();

        webview.resumeTimers();
        webview.onResume();
    }

    @Override
    protected void onDestroy() {

        // A WebView should be removed from the view hierarchy before destroy is called, hence this
        // order; the field is cleared afterwards.
        webviewHolder.removeView(webview);
        webview.removeAllViews();
        webview.destroy();
        webview = null;

        super.onDestroy();
    }
}
