/*
 * Holds one symbol entry of a list, with the id, region and symbol each read as a string from the
 * matching JSON key; any missing key leaves null.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

public class ListSymbolResponse
{
    @SerializedName(value = "Id")
    private String id;

    @SerializedName(value = "Region")
    private String region;

    @SerializedName(value = "Symbol")
    private String symbol;

    public String getId()
    {
        return id;
    }

    public String getRegion()
    {
        return region;
    }

    public String getSymbol()
    {
        return symbol;
    }
}
