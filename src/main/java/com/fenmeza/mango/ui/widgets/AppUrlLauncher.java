package com.fenmeza.mango.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a URL with whatever app handles it (a social app's own scheme or a browser).
 */
public class AppUrlLauncher implements IAppUrlLauncher {
    private final Context context;

    public AppUrlLauncher(Context context) {
        this.context = context;
    }

    /**
     * Throws ActivityNotFoundException when no app handles the URL, so callers can fall back to
     * another one.
     */
    @Override
    public void launchAppUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
