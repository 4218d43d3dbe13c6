/*
 * Holds the current market-timing signal, the timing system's name and a direction display type,
 * all as strings read by Gson.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

public class TradingSystemMarketTimingResponse {
    @SerializedName("CurrentSignalName")
    private String currentSignalName;
    public String getCurrentSignalName() {
        return currentSignalName;
    }

    @SerializedName("MarketTimingSystemName")
    private String marketTimingSystemName;
    public String getMarketTimingSystemName() {
        return marketTimingSystemName;
    }

    /**
     * Kept as a raw string; no mapping to fixed values happens here.
     */
    @SerializedName("MarketTimingDirectionDisplayType")
    private String marketTimingDirectionDisplayType;
    public String getMarketTimingDirectionDisplayType() {
        return marketTimingDirectionDisplayType;
    }
}
