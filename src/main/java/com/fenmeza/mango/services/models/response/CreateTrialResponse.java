/*
 * Holds only the Message string that Gson reads from the trial creation reply; null when absent.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

public class CreateTrialResponse
{
    @SerializedName("Message")
    private String message;

    public String getMessage()
    {
        return message;
    }
}
