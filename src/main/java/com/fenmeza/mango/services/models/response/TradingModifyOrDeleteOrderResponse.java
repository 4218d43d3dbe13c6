/*
 * The outcome of changing or deleting an order, as a flag and a message read by Gson.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

public class TradingModifyOrDeleteOrderResponse {

    /**
     * Boxed Boolean, so it is null, not false, when the key is absent.
     */
    @SerializedName("Success")
    private Boolean success;
    public Boolean getSuccess() { return success; }

    @SerializedName("Message")
    private String message;
    public String getMessage() { return message; }
}
