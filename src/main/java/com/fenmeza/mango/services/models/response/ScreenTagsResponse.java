/*
 * One screen-tag entry filled by Gson from Value and Count; an absent Count leaves zero.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

public class ScreenTagsResponse {

    @SerializedName("Value")
    private String value;

    @SerializedName("Count")
    private int count;

    public String getValue() {
        return value;
    }

    public int getCount() {
        return count;
    }
}
