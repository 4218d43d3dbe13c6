/*
 * Holds the common envelope fields that Gson fills from the JSON keys named in each annotation;
 * CultureResponse and LogLoginResponse extend it, so their replies carry these fields too.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseMobileResponse implements Serializable
{
    /**
     * Fixed version for Java serialization; changing it makes instances serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 1L;
    @SerializedName("SC")
    private int statusCode;
    @SerializedName("SM")
    private String statusMessage;
    @SerializedName("STNT")
    private int secondsToNextTick;
    @SerializedName("TM")
    private long timeStamp;

    public int getStatusCode()
    {
        return statusCode;
    }

    public String getStatusMessage()
    {
        return statusMessage;
    }

    public int getSecondsToNextTick()
    {
        return secondsToNextTick;
    }

    public long getTimeStamp()
    {
        return timeStamp;
    }
}
