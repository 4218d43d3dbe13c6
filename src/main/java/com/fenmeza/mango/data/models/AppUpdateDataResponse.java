/*
 * Holds a minimum version, a latest version and a validity flag, which are set once in the
 * constructor and read through getters.
 */
package com.fenmeza.mango.data.models;

public class AppUpdateDataResponse {
    private String minimumVersion;
    private String latestVersion;
    private Boolean isValid;

    /**
     * The primitive boolean parameter is boxed into the Boolean field, so getIsValid never returns
     * null for objects built here.
     */
    public AppUpdateDataResponse(String minimumVersion, String latestVersion, boolean isValid) {
        this.minimumVersion = minimumVersion;
        this.latestVersion = latestVersion;
        this.isValid = isValid;
    }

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
