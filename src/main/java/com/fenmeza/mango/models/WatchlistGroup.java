/*
 * Carries one watchlist group's id, region, name, description and two watchlist counts, set once
 * by the constructor and read back through getters.
 */
package com.fenmeza.mango.models;

import java.io.Serializable;

/**
 * Immutable group summary. The counts are stored as given. Nothing checks that they are
 * non-negative or that numFenmeZaWatchLists is at most numWatchlists.
 */
public class WatchlistGroup implements Serializable {
    /**
     * Kept fixed so streams written earlier still deserialize; a different value makes them fail
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private final String id;
    private final Region region;
    private final String name;
    private final String description;
    private final int numWatchlists;
    private final int numFenmeZaWatchLists;

    /**
     * Argument order matters: the two int counts are adjacent, so swapping them still compiles and
     * silently exchanges the totals.
     */
    public WatchlistGroup(String id, Region region, String name, String description, int numWatchlists, int numFenmeZaWatchLists) {
        this.id = id;
        this.region = region;
        this.name = name;
        this.description = description;
        this.numWatchlists = numWatchlists;
        this.numFenmeZaWatchLists = numFenmeZaWatchLists;
    }

    public String getId() {
        return id;
    }

    public Region getRegion() {
        return region;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getNumWatchlists() {
        return numWatchlists;
    }

    public int getNumFenmeZaWatchLists() {
        return numFenmeZaWatchLists;
    }
}
