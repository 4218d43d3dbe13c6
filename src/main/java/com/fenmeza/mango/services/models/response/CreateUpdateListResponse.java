/*
 * Describes one list as returned after a create or update call, with Gson setting each field from
 * the JSON key in its annotation. Its fields match those of ListResponse, except that it has no
 * display order, sort settings or user id.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateUpdateListResponse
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
     * Primitive, so a missing NumSymbols key reads as 0 rather than null.
     */
    @SerializedName(value = "NumSymbols")
    private int numSymbols;

    @SerializedName(value = "Tags")
    private List<String> tags;

    /**
     * Stored as a double, so the JSON number keeps only double precision, unlike the BigDecimal
     * values in HistoryResponse.
     */
    @SerializedName(value = "RelativeTiming")
    private double relativeTiming;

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

    public int getNumSymbols()
    {
        return numSymbols;
    }

    public List<String> getTags()
    {
        return tags;
    }

    public double getRelativeTiming()
    {
        return relativeTiming;
    }
}
