/*
 * Carries just the Message string from the user creation reply, left null if the key is missing.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

public class CreateUserResponse
{
    @SerializedName("Message")
    private String message;

    public String getMessage()
    {
        return message;
    }
}
