/*
 * Declares launcher calls for web pages, activities with or without extras, a subscription
 * confirmation and feedback.
 */
package com.fenmeza.mango.ui.widgets;

import java.util.List;

public interface IActivityLauncher {
    void launchWebActivity(String baseRequestUrl, String title);

    void launchActivity(Class<?> activity, List<ExtraWrapper> extras);

    void launchActivity(Class<?> activity);

    void launchSubscriptionConfirmation(String title);

    void launchUserVoiceFeedback();
}
