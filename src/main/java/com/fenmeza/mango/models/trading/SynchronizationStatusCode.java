/*
 * Lists the sync states with their display labels.
 */
package com.fenmeza.mango.models.trading;

/**
 * Enumeration of possible synchronization status codes.
 */
public enum SynchronizationStatusCode {
    Unknown("Unknown"),
    Synchronized("Synchronized"),
    /**
     * OutOfSync, ConnectionIssue and Warning repeat names and labels from
     * SynchronizationErrorStatus, but the two enums are separate types with no conversion between
     * them.
     */
    OutOfSync("Out of Sync"),
    ConnectionIssue("Sync Error"),
    Warning("Warning");

    private String description;

    SynchronizationStatusCode(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
