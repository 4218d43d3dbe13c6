// Stand-in for Firebase In-App Messaging's InAppMessage (com.google.firebase.inappmessaging.model).
package com.google.firebase.inappmessaging.model;

/**
 * Concrete here; Firebase's InAppMessage is abstract.
 */
public class InAppMessage {
    private final CampaignMetadata campaignMetadata;

    public InAppMessage(CampaignMetadata campaignMetadata) {
        this.campaignMetadata = campaignMetadata;
    }

    public CampaignMetadata getCampaignMetadata() {
        return campaignMetadata;
    }
}
