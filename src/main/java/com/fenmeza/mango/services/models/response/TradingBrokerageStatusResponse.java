/*
 * Reports whether a brokerage is online, together with a message; a missing IsOnline key reads as
 * false.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

public class TradingBrokerageStatusResponse {

    public boolean isOnline() {
        return isOnline;
    }

    public String getMessage() {
        return message;
    }

    @SerializedName("IsOnline")
    private boolean isOnline;
    @SerializedName("Message")
    private String message;
}
