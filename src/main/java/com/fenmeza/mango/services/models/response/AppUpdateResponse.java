/*
 * Gson model reading "MV", "LV" and "IV". The versions stay plain strings, and no comparison
 * happens here.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

public class AppUpdateResponse {

    @SerializedName("MV")
    private String minimumVersion;

    @SerializedName("LV")
    private String latestVersion;

    /**
     * This is a boxed Boolean, so getIsValid returns null when "IV" is absent. Unboxing that null
     * into a boolean throws NullPointerException.
     */
    @SerializedName("IV")
    private Boolean isValid;

    public String getMinimumVersion() {
        return minimumVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public Boolean getIsValid() {
        return isValid;
    }
}
