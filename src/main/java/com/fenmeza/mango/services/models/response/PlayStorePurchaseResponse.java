/*
 * Carries only the Message string from the purchase reply; null when the key is absent.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

public class PlayStorePurchaseResponse
{
    @SerializedName("Message")
    private String message;

    public String getMessage()
    {
        return message;
    }
}
