/*
 * Describes one predefined stock screen that Gson decodes from JSON, or that Java code builds
 * through the full constructor. It holds an id, an owner id, search and table types, a name, a
 * description, marketing text, an image URL, a display order and a TagsByType object carrying
 * three string lists of tags. Every value is read back through a getter.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONObject;

public class StockScreenResponse {

    /**
     * Takes all ten values in field order. Several are Strings, so arguments passed in the wrong
     * order compile but land in the wrong fields.
     */
    public StockScreenResponse(String id, int userId, String searchType, String tableType, String name, String description, TagsByType tagsByType, String imageUrl, int displayOrder, String marketingDescription) {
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

    /**
     * A primitive int, so screens whose JSON has no DisplayOrder key report 0.
     */
    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getMarketingDescription() {
        return marketingDescription;
    }

    /**
     * Extends JSONObject but keeps its tag lists in its own fields, not in the JSONObject's map,
     * so JSONObject methods such as get or keys do not see them; use the getters. It is a
     * non-static inner class.
     */
    public class TagsByType extends JSONObject {
        public List<String> getSearchInternal() {
            return searchInternal;
        }

        public List<String> getClassifiedByFenmeZa() {
            return classifiedByFenmeZa;
        }

        public List<String> getPub() {
            return pub;
        }

        /**
         * Named pub because public is a reserved word in Java; the annotation still binds it to
         * the key Public.
         */
        @SerializedName("Public")
        private List<String> pub;
        @SerializedName("SearchInternal")
        private List<String> searchInternal;
        @SerializedName("ClassifiedByFenmeZa")
        private List<String> classifiedByFenmeZa;
    }

    @SerializedName("Id")
    private String id;
    @SerializedName("UserId")
    private int userId;
    @SerializedName("SearchType")
    private String searchType;
    @SerializedName("TableType")
    private String tableType;
    @SerializedName("Name")
    private String name;
    @SerializedName("Description")
    private String description;
    @SerializedName("TagsByType")
    private TagsByType tagsByType;
    @SerializedName("ImageUrl")
    private String imageUrl;
    @SerializedName("DisplayOrder")
    private int displayOrder;
    @SerializedName("MarketingDescription")
    private String marketingDescription;
}
