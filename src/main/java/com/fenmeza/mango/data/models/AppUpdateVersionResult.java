/*
 * Pairs one of four version outcomes with a message, both set once in the constructor and read
 * through getters.
 */
package com.fenmeza.mango.data.models;

public class AppUpdateVersionResult {

    private VersionStatus versionStatus;

    private String message;

    /**
     * Neither argument is checked, so either getter may return null.
     */
    public AppUpdateVersionResult(VersionStatus versionStatus, String message) {
        this.versionStatus = versionStatus;
        this.message = message;
    }

    public VersionStatus getVersionStatus() {
        return versionStatus;
    }

    public String getMessage() { return message; }

    public enum VersionStatus {
        UPDATE_REQUIRED, UPDATE_AVAILABLE, UP_TO_DATE, ERROR
    }
}
