/*
 * Wraps a list of watchlist groups in one final field; the getter returns that same list, which
 * may be null.
 */
package com.fenmeza.mango.data.models;

import com.fenmeza.mango.models.WatchlistGroup;

import java.util.List;

public class WatchlistGroupResponse {
    private final List<WatchlistGroup> watchlistGroups;

    public WatchlistGroupResponse(List<WatchlistGroup> watchlistGroups) {
        this.watchlistGroups = watchlistGroups;
    }

    public List<WatchlistGroup> getWatchlistGroups() {
        return watchlistGroups;
    }
}
