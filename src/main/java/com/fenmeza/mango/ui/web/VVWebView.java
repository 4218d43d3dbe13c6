package com.fenmeza.mango.ui.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class VVWebView extends WebView {
    private static final String TAG = VVWebView.class.getSimpleName();

    public interface OnPageLoadedListener {
        /**
         * Listener for the loading of a webpage
         *
         * @param loaded the flag for whether the webview is loaded
         */
        void onPageLoadUpdated(boolean loaded);
    }

    private OnPageLoadedListener onPageLoadedListener;

    private boolean hasLoaded;

    public VVWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VVWebView(Context context) {
        super(context);
    }

    /**
     * Set the listener for the web page loaded event
     *
     * @param listener the listener to be notified of the event
     */
    public void setOnPageLoadedListener(OnPageLoadedListener listener) {
        this.onPageLoadedListener = listener;
    }

    /**
     * Invalidate the webview; used here to determine a loaded state
     */
    @Override
    public void invalidate() {
        super.invalidate();

        if (! hasLoaded && this.getContentHeight() > 0) {
            hasLoaded = true;

            if (this.onPageLoadedListener != null) {
                this.onPageLoadedListener.onPageLoadUpdated(true);
            }
        }

    }
}
