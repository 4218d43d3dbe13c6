/*
 * Wraps a list of view groups; the list is stored and returned by reference, unchanged.
 */
package com.fenmeza.mango.models;

import java.util.List;

public class ViewsData {
    private final List<ViewGroup> viewGroups;

    public ViewsData(List<ViewGroup> viewGroups) {
        this.viewGroups = viewGroups;
    }

    public List<ViewGroup> getViewGroups() {
        return viewGroups;
    }
}
