/*
 * Describes one stock screen: its id, the owning user id, search and table type strings, display
 * text, tags grouped by type, an image URL and a sort position. Values are set once in the
 * constructor and have no setters. The TagsByType reference is stored as given, not copied.
 */
package com.fenmeza.mango.models;

public class StockScreen {
    private String id;
    private int userId;
    private String searchType;
    private String tableType;
    private String name;
    private String description;
    private TagsByType tagsByType;
    private String imageUrl;
    private int displayOrder;
    private String marketingDescription;

    public StockScreen(String id, int userId, String searchType, String tableType, String name, String description, TagsByType tagsByType,
                       String imageUrl, int displayOrder, String marketingDescription) {

        this.id = id;
        this.userId = userId;
        this.searchType = searchType;
        this.tableType = tableType;
        this.name = name;
        this.description = description;
        this.tagsByType = tagsByType;
        this.imageUrl = imageUrl;
        this.displayOrder = displayOrder;
        this.marketingDescription = marketingDescription;
    }

    public String getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getTableType() {
        return tableType;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public TagsByType getTagsByType() {
        return tagsByType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getMarketingDescription() {
        return marketingDescription;
    }

    /**
     * Falls back to the plain description only when the marketing text is null. An empty marketing
     * string is returned as is, so marketing "" with description "Tech" yields "", and a null
     * description can come back as null.
     */
    public String getDescriptionForDisplay() {
        return getMarketingDescription() == null ? getDescription() : getMarketingDescription();
    }
}
