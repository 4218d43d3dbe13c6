/*
 * Holds a trial creation message and a chooseRegionForTrial flag, both final and set once.
 */
package com.fenmeza.mango.data.models;

public class LoginResponse {
    private final String trialCreationMessage;
    private final Boolean chooseRegionForTrial;

    public LoginResponse(String trialCreationMessage, Boolean chooseRegionForTrial) {
        this.trialCreationMessage = trialCreationMessage;
        this.chooseRegionForTrial = chooseRegionForTrial;
    }

    /**
     * Despite the Error in its name, this returns trialCreationMessage as it was passed in, and it
     * may be null.
     */
    public String getTrialCreationErrorMessage() {
        return trialCreationMessage;
    }

    public Boolean getChooseRegionForTrial() {
        return chooseRegionForTrial;
    }
}
