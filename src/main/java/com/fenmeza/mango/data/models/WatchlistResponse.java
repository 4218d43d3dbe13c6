/*
 * Wraps a list of watchlists in one final field; the getter returns that same list reference.
 */
package com.fenmeza.mango.data.models;

import com.fenmeza.mango.models.Watchlist;

import java.util.List;

public class WatchlistResponse {
    private final List<Watchlist> watchlists;

    public WatchlistResponse(List<Watchlist> watchlists) {
        this.watchlists = watchlists;
    }

    public List<Watchlist> getWatchlists() {
        return watchlists;
    }
}
