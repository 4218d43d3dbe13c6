/*
 * Turns Firebase In-App Messaging callbacks for impressions, clicks, dismissals and display errors
 * into custom analytics events. Each callback builds a small parameter map keyed by EventParameter
 * constant names. It passes that map, with the application context from
 * ApplicationContextProvider, to the AnalyticsManager singleton's logCustomEvent. The handler
 * keeps no state of its own, so one instance can serve all four listener interfaces.
 */
package com.fenmeza.mango.analytics

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDismissListener
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayErrorListener
import com.google.firebase.inappmessaging.FirebaseInAppMessagingImpressionListener
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import com.fenmeza.mango.ApplicationContextProvider

class FirebaseInAppMessagingHandler : FirebaseInAppMessagingImpressionListener, FirebaseInAppMessagingClickListener,
    FirebaseInAppMessagingDismissListener,
    FirebaseInAppMessagingDisplayErrorListener {

    /**
     * The campaign name is read through a safe call, so a message without campaign metadata logs a
     * null Name value instead of throwing.
     */
    override fun impressionDetected(inAppMessage: InAppMessage) {
        AnalyticsManager.getInstance().logCustomEvent(
            ApplicationContextProvider.getInstance().context,
            CustomEventType.CampaignImpression,
            mapOf(EventParameter.Name.name to inAppMessage.campaignMetadata?.campaignName)
        )
    }

    /**
     * Clicks carry two parameters: the campaign name and the URL of the action that was tapped.
     */
    override fun messageClicked(inAppMessage: InAppMessage, action: Action) {
        AnalyticsManager.getInstance().logCustomEvent(
            ApplicationContextProvider.getInstance().context,
            CustomEventType.CampaignAction,
            mapOf(
                EventParameter.Name.name to inAppMessage.campaignMetadata?.campaignName,
                EventParameter.Url.name to action.actionUrl
            )
        )
    }

    override fun messageDismissed(inAppMessage: InAppMessage) {
        AnalyticsManager.getInstance().logCustomEvent(
            ApplicationContextProvider.getInstance().context,
            CustomEventType.CampaignDismiss,
            mapOf(EventParameter.Name.name to inAppMessage.campaignMetadata?.campaignName)
        )
    }

    /**
     * The reason is logged by its enum constant name rather than any message text, so the Error
     * value is always one of a fixed set of strings.
     */
    override fun displayErrorEncountered(
        inAppMessage: InAppMessage,
        errorReason: FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason
    ) {
        AnalyticsManager.getInstance().logCustomEvent(
            ApplicationContextProvider.getInstance().context,
            CustomEventType.CampaignError,
            mapOf(
                EventParameter.Name.name to inAppMessage.campaignMetadata?.campaignName,
                EventParameter.Error.name to errorReason.name
            )
        )
    }
}
