/*
 * Describes one list as Gson reads it from JSON: identity and text fields, tags, a symbol count, a
 * timing figure, a display order, the default sort for the mobile view and the owning user id.
 * Getters return the fields as stored, with nothing derived.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListResponse
{
    @SerializedName(value = "Id")
    private String id;

    @SerializedName(value = "Region")
    private String region;

    @SerializedName(value = "Name")
    private String name;

    @SerializedName(value = "Description")
    private String description;

    @SerializedName(value = "MarketingDescription")
    private String marketingDescription;

    @SerializedName(value = "GroupId")
    private String groupId;

    @SerializedName(value = "ImageUrl")
    private String imageUrl;

    /**
     * Primitive int, so a missing DisplayOrder reads as 0 and ties with any list sent with order
     * 0.
     */
    @SerializedName(value = "DisplayOrder")
    private int displayOrder;

    @SerializedName(value = "Tags")
    private List<String> tags;

    @SerializedName(value = "NumSymbols")
    private int numSymbols;

    @SerializedName(value = "RelativeTiming")
    private double relativeTiming;

    /**
     * The sort key is kept as a raw string; its direction comes from the separate ascending flag
     * below, which is false when its key is absent.
     */
    @SerializedName(value = "MobileDefaultDisplaySort")
    private String mobileDefaultDisplaySort;

    @SerializedName(value = "IsMobileDefaultDisplaySortAscending")
    private boolean isMobileDefaultDisplaySortAscending;

    /**
     * Primitive int, so it reads 0 when the UserId key is absent.
     */
    @SerializedName(value = "UserId")
    private int userId;

    public int getUserId()
    {
        return userId;
    }

    public String getId()
    {
        return id;
    }

    public String getRegion()
    {
        return region;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    public String getMarketingDescription()
    {
        return marketingDescription;
    }

    public String getGroupId()
    {
        return groupId;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public int getDisplayOrder()
    {
        return displayOrder;
    }

    public List<String> getTags()
    {
        return tags;
    }

    public int getNumSymbols()
    {
        return numSymbols;
    }

    public double getRelativeTiming()
    {
        return relativeTiming;
    }

    public String getMobileDefaultDisplaySort()
    {
        return mobileDefaultDisplaySort;
    }

    public boolean isMobileDefaultDisplaySortAscending()
    {
        return isMobileDefaultDisplaySortAscending;
    }
}
