/*
 * Describes one group of watchlists as Gson reads it from JSON, with an id, a region, a name, a
 * description and two counts.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

public class GroupListResponse
{
    @SerializedName(value = "Id")
    private String id;

    @SerializedName(value = "Region")
    private String region;

    @SerializedName(value = "Name")
    private String name;

    @SerializedName(value = "Description")
    private String description;

    @SerializedName(value = "NumWatchlists")
    private int numWatchlists;

    /**
     * Separate from NumWatchlists; both are primitive ints, so either count reads 0 when its key
     * is missing.
     */
    @SerializedName(value = "NumFenmeZaWatchlists")
    private int numFenmeZaWatchlists;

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

    public int getNumWatchlists()
    {
        return numWatchlists;
    }

    public int getNumFenmeZaWatchlists()
    {
        return numFenmeZaWatchlists;
    }
}
