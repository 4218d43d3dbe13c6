package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * Holds disclaimer text and a flag, read from the DT and SL keys; the flag is false whenever SL is
 * absent.
 */
public class DisclaimerResponse
{
    @SerializedName(value = "DT")
    private String disclaimerText;

    @SerializedName(value = "SL")
    private boolean showOnLogin;

    public String getDisclaimerText()
    {
        return disclaimerText;
    }

    public boolean getIsShowOnLogin()
    {
        return showOnLogin;
    }
}
