/*
 * Describes one watchlist: its owner, region, display text, grouping, tags, symbol count, a
 * relative timing figure and its default sort. The full constructor takes every value from the
 * caller. The short one fills the owner and region from the current UserPreferences and blanks or
 * zeroes the rest. Both derive isEditable from the tags, and getDescriptionForDisplay picks the
 * best available text to show.
 */
package com.fenmeza.mango.models;

import com.fenmeza.mango.utils.UserPreferences;

import java.io.Serializable;
import java.util.List;

public class Watchlist implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int userId;
    private final String id;
    private final Region region;
    private final String name;
    private final String description;
    private final String marketingDescription;
    private final String groupId;
    private final String imageUrl;
    private final int displayOrder;
    private final List<String> tags;
    private final int numSymbols;
    private final double relativeTiming;
    private final SortType defaultDisplaySort;
    private final boolean isDefaultDisplaySortAscending;
    /**
     * Not passed in: it is set from the tags in both constructors and never changed afterwards.
     */
    private final boolean isEditable;

    public Watchlist(
            final int userId,
            final String id,
            final Region region,
            final String name,
            final String description,
            final String marketingDescription,
            final String groupId,
            final String imageUrl,
            final int displayOrder,
            final List<String> tags,
            final int numSymbols,
            final double relativeTiming,
            final SortType defaultDisplaySort,
            final boolean isDefaultDisplaySortAscending) {
        this.userId = userId;
        this.id = id;
        this.region = region;
        this.name = name;
        this.description = description;
        this.marketingDescription = marketingDescription;
        this.groupId = groupId;
        this.imageUrl = imageUrl;
        this.displayOrder = displayOrder;
        this.tags = tags;
        this.numSymbols = numSymbols;
        this.relativeTiming = relativeTiming;
        this.defaultDisplaySort = defaultDisplaySort;
        this.isDefaultDisplaySortAscending = isDefaultDisplaySortAscending;
        // True only when tags holds the exact string "User"; ["Public", "User"] gives true, and
        // ["user"] gives false. A null tags list throws NullPointerException here, so tags must be
        // non-null.
        isEditable = tags.contains("User");
    }

    public Watchlist(
            String id,
            String name,
            List<String> tags,
            SortType defaultDisplaySort,
            boolean isDefaultDisplaySortAscending) {
        // Reads the current user and region from the UserPreferences singleton at construction
        // time, so these values stay fixed even if the preferences change later.
        this.userId = UserPreferences.getInstance().getCurrentUserId();
        this.id = id;
        this.region = UserPreferences.getInstance().getCurrentRegion();
        this.name = name;
        // Text fields get empty strings rather than null, so getDescriptionForDisplay returns ""
        // for a watchlist built this way.
        this.description = "";
        this.marketingDescription = "";
        this.groupId = "";
        this.imageUrl = "";
        this.displayOrder = 0;
        this.tags = tags;
        // Counts, timing and display order are set to zero; nothing here computes them.
        this.numSymbols = 0;
        this.relativeTiming = 0;
        this.defaultDisplaySort = defaultDisplaySort;
        this.isDefaultDisplaySortAscending = isDefaultDisplaySortAscending;
        isEditable = tags.contains("User");
    }

    public int getUserId() {
        return userId;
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

    public String getMarketingDescription() {
        return marketingDescription;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getNumSymbols() {
        return numSymbols;
    }

    public double getRelativeTiming() {
        return relativeTiming;
    }

    /**
     * Marketing text wins when it is non-null and non-empty, then the description when it is
     * non-null, and otherwise "". So marketing "" with description "Tech" gives "Tech". Unlike
     * StockScreen's method, this one never returns null.
     */
    public String getDescriptionForDisplay() {
        if (marketingDescription != null && !marketingDescription.isEmpty()) {
            return marketingDescription;
        }
        if (description != null) {
            return description;
        }
        return "";
    }

    public SortType getDefaultDisplaySort() {
        return defaultDisplaySort;
    }

    public boolean isDefaultDisplaySortAscending() {
        return isDefaultDisplaySortAscending;
    }

    public boolean isEditable() {
        return isEditable;
    }
}
