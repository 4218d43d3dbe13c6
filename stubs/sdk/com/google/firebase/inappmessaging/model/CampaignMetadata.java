// Stand-in for Firebase In-App Messaging's CampaignMetadata (com.google.firebase.inappmessaging.model).
package com.google.firebase.inappmessaging.model;

/**
 * Lacks Firebase's campaign id, test flag.
 */
public class CampaignMetadata {
    private final String campaignName;

    public CampaignMetadata(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getCampaignName() {
        return campaignName;
    }
}
