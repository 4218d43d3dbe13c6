package com.fenmeza.mango.models;

/**
 * Possible types of trial subscriptions.
 */
public enum TrialType {
    /**
     * No trial.
     */
    NONE,
    /**
     * Trial subscription that does NOT automatically convert to a paid subscription.
     */
    NON_AUTO_CONVERT,
    /**
     * Trial subscription that automatically converts to a paid subscription.
     */
    AUTO_CONVERT,
}
