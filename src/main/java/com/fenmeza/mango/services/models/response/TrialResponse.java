/*
 * Trial eligibility flags and a reason string for a user, read from JSON by Gson.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

public class TrialResponse {
    /**
     * All three flags are primitives, so any missing key reads as false.
     */
    @SerializedName("IsTrialEligible")
    private boolean isTrialEligible;
    public boolean isTrialEligible() {
        return isTrialEligible;
    }

    @SerializedName("IsAutoTrialEligible")
    private boolean isAutoTrialEligible;
    public boolean isAutoTrialEligible() {
        return isAutoTrialEligible;
    }

    @SerializedName("IsExistingUser")
    private boolean isExistingUser;
    public boolean isExistingUser() {
        return isExistingUser;
    }

    @SerializedName("Reason")
    private String reason;
    public String getReason() {
        return reason;
    }
}
