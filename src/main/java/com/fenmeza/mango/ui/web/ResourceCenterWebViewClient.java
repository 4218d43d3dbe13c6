/*
 * Extends the shared web client so that, on top of its progress handling, finished page loads in
 * the resource center are reported to analytics. The first finished load on an instance logs a
 * resource-center view with its url. Each later finished load whose url contains .mp4, compared
 * case-insensitively, logs a video view with the user id, page url and title.
 */
package com.fenmeza.mango.ui.web;

import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.ContentViewType;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.HashMap;
import java.util.Map;

public class ResourceCenterWebViewClient extends FenmeZaWebViewClient {
    private static final String TAG = ResourceCenterWebViewClient.class.getSimpleName();

    /**
     * Per-instance flag that is only ever cleared, so each client logs at most one resource-center
     * view.
     */
    private boolean isFirstLoad = true;

    public ResourceCenterWebViewClient(ProgressBar progressBar) {
        super(progressBar);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Super runs first, so the progress bar is hidden before any analytics call.
        super.onPageFinished(view, url);

        if (isFirstLoad) {
            isFirstLoad = false;

            Map<String, String> eventData = new HashMap<>();
            eventData.put("urlString", url);
            AnalyticsManager.getInstance()
                    .logContentViewWithData(ApplicationContextProvider.getInstance().getContext(),
                            ContentViewType.ResourceCenterViewed, eventData);
        } else if (url != null && !url.isEmpty() && url.toLowerCase().contains(".mp4")) {
            Map<String, String> eventData = new HashMap<>();
            eventData.put("userId", String.valueOf(UserPreferences.getInstance().getCurrentUserId()));
            // The WebView's url and title can be null, so those keys are added only when present;
            // in the worst case the map holds userId alone.
            if (view.getUrl() != null) {
                eventData.put("url", view.getUrl());
            }
            if (view.getTitle() != null) {
                eventData.put("urlTitle", view.getTitle());
            }
            AnalyticsManager.getInstance()
                    .logContentViewWithData(ApplicationContextProvider.getInstance().getContext(),
                            ContentViewType.ResourceCenterVideoViewed, eventData);
        }
    }
}
