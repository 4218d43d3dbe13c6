/*
 * Holds three strings read from JSON, a market time, a market mode and a stream id, each kept as
 * sent with no parsing, and null when its key is missing.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

public class MarketTimeResponse
{
    @SerializedName("MarketTime")
    private String marketTime;

    @SerializedName("MarketMode")
    private String marketMode;

    @SerializedName("StreamId")
    private String streamId;

    public String getStreamId()
    {
        return streamId;
    }

    public String getMarketTime()
    {
        return marketTime;
    }

    public String getMarketMode()
    {
        return marketMode;
    }
}
