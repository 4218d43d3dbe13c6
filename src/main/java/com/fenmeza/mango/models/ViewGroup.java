/*
 * Serializing a group also writes its items, so this works only when the ViewItem entries and the
 * list holding them are serializable too.
 */
package com.fenmeza.mango.models;

import java.io.Serializable;
import java.util.List;

/**
 * A named group of views (newsletters and videos) from VIEWS_DATA.
 */
public class ViewGroup implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final List<ViewItem> items;

    public ViewGroup(String name, List<ViewItem> items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public List<ViewItem> getItems() {
        return items;
    }
}
