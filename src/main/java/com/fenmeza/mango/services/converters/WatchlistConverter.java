/*
 * Converts watchlist responses into Watchlist models, either a whole array of lists or a single
 * created or updated list. Region codes become Region constants by exact name, so an unknown
 * region throws IllegalArgumentException and a null one throws NullPointerException. Sort codes
 * are matched against each SortType's quote sort string, with ALPHA as the fallback.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.SortType;
import com.fenmeza.mango.models.Watchlist;
import com.fenmeza.mango.services.models.response.CreateUpdateListResponse;
import com.fenmeza.mango.services.models.response.ListResponse;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

public class WatchlistConverter {
    /**
     * Produces one Watchlist per response, in array order; the array must be non-null.
     */
    public static List<Watchlist> convertWatchlists(ListResponse[] watchlists) {
        List<Watchlist> watchlistsInfo = new ArrayList<>();
        for(ListResponse watchlist : watchlists) {
            watchlistsInfo.add(new Watchlist(
                    watchlist.getUserId(),
                    watchlist.getId(),
                    Region.valueOf(watchlist.getRegion()),
                    watchlist.getName(),
                    watchlist.getDescription(),
                    watchlist.getMarketingDescription(),
                    watchlist.getGroupId(),
                    watchlist.getImageUrl(),
                    watchlist.getDisplayOrder(),
                    watchlist.getTags(),
                    watchlist.getNumSymbols(),
                    watchlist.getRelativeTiming(),
                    getMobileDefaultDisplaySort(watchlist.getMobileDefaultDisplaySort()),
                    watchlist.isMobileDefaultDisplaySortAscending()));
        }

        return watchlistsInfo;
    }

    /**
     * The create or update response has no user id, display order or sort settings. So the current
     * user id comes from the UserPreferences singleton, and the rest are filled with 0, null and
     * false.
     */
    public static Watchlist convertWatchlist(CreateUpdateListResponse watchlist) {
        return new Watchlist(
                UserPreferences.getInstance().getCurrentUserId(),
                watchlist.getId(),
                Region.valueOf(watchlist.getRegion()),
                watchlist.getName(),
                watchlist.getDescription(),
                watchlist.getMarketingDescription(),
                watchlist.getGroupId(),
                watchlist.getImageUrl(),
                0,
                watchlist.getTags(),
                watchlist.getNumSymbols(),
                watchlist.getRelativeTiming(),
                null,
                false);
    }

    /**
     * Scans in declaration order and returns the first SortType whose quote sort string equals the
     * input; an unrecognised input falls through to ALPHA.
     */
    private static SortType getMobileDefaultDisplaySort(String sortString) {
        for (SortType type : SortType.values()) {
            if(type.getQuoteSortString().equals(sortString)) {
                return type;
            }
        }

        return SortType.ALPHA;
    }
}
