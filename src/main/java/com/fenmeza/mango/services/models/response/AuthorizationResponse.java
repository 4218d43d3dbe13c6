/*
 * Gson model adding lookup counts, a subscription type, a token and a connected time to the fields
 * inherited from BaseMobileResponse.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

public class AuthorizationResponse extends BaseMobileResponse {

    private static final long serialVersionUID = 1L;

    @SerializedName("DQA")
    private int lookupsRemainingToday;

    @SerializedName("LQA")
    private int lookupsRemainingLife;

    @SerializedName("SUT")
    private int subscriptionType;

    /**
     * It reads the "TK" key, the same key name BaseMobileRequest uses when it sends the access
     * token.
     */
    @SerializedName("TK")
    private String sessionToken;

    /**
     * This is a long, so values beyond the int range still parse.
     */
    @SerializedName("CT")
    private long connectedTime;

    public int getLookupsRemainingToday() {
        return lookupsRemainingToday;
    }

    public int getLookupsRemainingLife() {
        return lookupsRemainingLife;
    }

    public int getSubscriptionType() {
        return subscriptionType;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public long getConnectedTime() {
        return connectedTime;
    }
}
