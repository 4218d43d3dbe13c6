// Stand-in for UserVoice's entry point (com.uservoice.uservoicesdk): keeps the Config and opens FeedbackActivity.
package com.uservoice.uservoicesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UserVoice {
    private static Config config;

    public static void init(Config config, Context context) {
        UserVoice.config = config;
    }

    public static Config getConfig() {
        return config;
    }

    /** Opens the feedback screen (FeedbackActivity, which the manifest must declare). */
    public static void launchUserVoice(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
