/*
 * Exposes a connection time and a user id held in a nested Intent object, with Gson names matching
 * the JSON keys.
 */
package com.fenmeza.mango.data.models;

import com.google.gson.annotations.SerializedName;

public class ConnectedDataResponse {
    @SerializedName("Intent")
    private Intent Intent;

    /**
     * Here Intent resolves to the field, not the nested class; if the field is null, both getters
     * throw NullPointerException.
     */
    public Long getConnectedTimeAsLong() {
        return Intent.ConnectedTimeAsLong;
    }

    public Integer getUserId() {
        return Intent.UserId;
    }

    public class Intent {
        @SerializedName("ConnectedTimeAsLong")
        public Long ConnectedTimeAsLong;

        @SerializedName("UserId")
        public Integer UserId;
    }
}
