/*
 * Maps an array of watchlist group responses to WatchlistGroup models in the same order, copying
 * the counts unchanged and turning each region string into a Region constant by exact name. The
 * array must be non-null, and an unmatched region makes valueOf throw.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.WatchlistGroup;

import java.util.ArrayList;
import java.util.List;

public class WatchlistGroupConverter {
    public static List<WatchlistGroup> convertWatchlists(com.fenmeza.mango.services.models.response.GroupListResponse[] watchlists) {
        List<WatchlistGroup> watchlistGroups = new ArrayList<>();
        for(com.fenmeza.mango.services.models.response.GroupListResponse response : watchlists) {
            watchlistGroups.add(new WatchlistGroup(
                    response.getId(),
                    Region.valueOf(response.getRegion()),
                    response.getName(),
                    response.getDescription(),
                    response.getNumWatchlists(),
                    response.getNumFenmeZaWatchlists()));
        }

        return watchlistGroups;
    }
}
