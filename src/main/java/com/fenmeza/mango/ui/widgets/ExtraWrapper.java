/*
 * Immutable key and value pair; the value is Serializable so ActivityLauncher can hand it to
 * Intent.putExtra.
 */
package com.fenmeza.mango.ui.widgets;

import java.io.Serializable;

/**
 * One intent extra for IActivityLauncher.launchActivity.
 */
public class ExtraWrapper {
    private final String key;
    private final Serializable value;

    public ExtraWrapper(String key, Serializable value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Serializable getValue() {
        return value;
    }
}
