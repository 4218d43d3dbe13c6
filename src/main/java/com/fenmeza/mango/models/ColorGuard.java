/*
 * Holds a list of ColorGuardItem rows, storing and returning the caller's list reference without
 * copying it.
 */
package com.fenmeza.mango.models;

import java.util.List;

public class ColorGuard {
    private final List<ColorGuardItem> items;

    public ColorGuard(final List<ColorGuardItem> items) {
        this.items = items;
    }

    public List<ColorGuardItem> getItems() {
        return items;
    }
}
