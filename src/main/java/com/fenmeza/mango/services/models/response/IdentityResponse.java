package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * IDENTITY answer: the bearer JWT and its lifetime in seconds.
 */
public class IdentityResponse {
    @SerializedName("access_token")
    private String bearerToken;

    @SerializedName("expires_in")
    private int expiresIn;

    public String getBearerToken() {
        return bearerToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }
}
