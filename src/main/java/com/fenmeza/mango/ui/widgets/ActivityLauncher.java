/*
 * Every screen except feedback is started through one helper that builds an explicit intent and
 * adds FLAG_ACTIVITY_NEW_TASK when the held context is not an Activity; each launch method then
 * adds its own extras and starts it with that context. The feedback screen is opened by the
 * UserVoice library with the context directly. The one-argument launchActivity delegates with an
 * empty extras list.
 */
package com.fenmeza.mango.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenmeza.mango.ui.subscriptions.ConfirmSubscriptionActivity;
import com.fenmeza.mango.ui.web.WebActivity;
import com.uservoice.uservoicesdk.UserVoice;

import java.util.Collections;
import java.util.List;

/**
 * Starts screens from the given Context; outside an activity the new screen gets its own task.
 */
public class ActivityLauncher implements IActivityLauncher {
    private final Context context;

    public ActivityLauncher(Context context) {
        this.context = context;
    }

    @Override
    public void launchWebActivity(String baseRequestUrl, String title) {
        Intent intent = intent(WebActivity.class);
        intent.putExtra(WebActivity.URL, baseRequestUrl);
        intent.putExtra(WebActivity.TITLE, title);
        // The web screen is always asked to show a close button.
        intent.putExtra(WebActivity.USE_CLOSE_BUTTON, true);
        context.startActivity(intent);
    }

    @Override
    public void launchActivity(Class<?> activity, List<ExtraWrapper> extras) {
        Intent intent = intent(activity);
        // Extras are added in list order, so a repeated key keeps the later value.
        for (ExtraWrapper extra : extras) {
            intent.putExtra(extra.getKey(), extra.getValue());
        }
        context.startActivity(intent);
    }

    @Override
    public void launchActivity(Class<?> activity) {
        launchActivity(activity, Collections.emptyList());
    }

    @Override
    public void launchSubscriptionConfirmation(String title) {
        Intent intent = intent(ConfirmSubscriptionActivity.class);
        intent.putExtra(ConfirmSubscriptionActivity.SUBSCRIPTION_NAME, title);
        context.startActivity(intent);
    }

    @Override
    public void launchUserVoiceFeedback() {
        UserVoice.launchUserVoice(context);
    }

    private Intent intent(Class<?> activity) {
        Intent intent = new Intent(context, activity);
        if (!(context instanceof Activity)) {
            // Android refuses startActivity from a non-Activity context, such as the application,
            // unless the new screen starts its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
