/*
 * Wraps a list of strings, returned as the same reference it was given.
 */
package com.fenmeza.mango.models;

import java.util.List;

public class Indices {

    private final List<String> items;

    public Indices(List<String> items) {
        this.items = items;
    }

    public List<String> getItems() {
        return items;
    }
}
