/*
 * Pairs a market timing system's name with its current signal name and the display type for its
 * direction. The fields are assigned only in the constructor and read back unchanged by the
 * getters; null arguments are stored as is.
 */
package com.fenmeza.mango.models;

import com.fenmeza.mango.models.trading.MarketTimingDirectionDisplayType;

public class TradingSystemMarketTiming {
    private MarketTimingDirectionDisplayType marketTimingDirectionDisplayType;
    private String currentSignalName;
    private String marketTimingSystemName;


    public TradingSystemMarketTiming(MarketTimingDirectionDisplayType marketTimingDirectionDisplayType, String currentSignalName, String marketTimingSystemName) {
        this.marketTimingDirectionDisplayType = marketTimingDirectionDisplayType;
        this.currentSignalName = currentSignalName;
        this.marketTimingSystemName = marketTimingSystemName;
    }

    public MarketTimingDirectionDisplayType getMarketTimingDirectionDisplayType() {
        return marketTimingDirectionDisplayType;
    }

    public String getCurrentSignalName() {
        return currentSignalName;
    }

    public String getMarketTimingSystemName() {
        return marketTimingSystemName;
    }
}
