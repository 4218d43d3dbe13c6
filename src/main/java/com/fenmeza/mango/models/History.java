/*
 * Bundles a stock's HistoryData rows and IndicatorSeed entries with its region, stream id and a
 * proprietary-data flag. All of these are final and set once. History and both element types
 * implement Serializable.
 */
package com.fenmeza.mango.models;

import java.io.Serializable;
import java.util.List;

public class History implements Serializable {

    private static final long serialVersionUID = 1L;

    private final boolean canHaveProprietaryData;
    private final String stockId;
    private final String region;
    private final String streamId;
    /**
     * Both lists are kept and returned as the caller's references. Serialization succeeds only if
     * the actual list implementations and their elements are serializable.
     */
    private final List<HistoryData> historyData;
    private final List<IndicatorSeed> indicatorSeed;

    public History(final boolean canHaveProprietaryData,
                   final String stockId,
                   final String region,
                   final String streamId,
                   final List<HistoryData> historyData,
                   final List<IndicatorSeed> indicatorSeed) {
        this.canHaveProprietaryData = canHaveProprietaryData;
        this.stockId = stockId;
        this.region = region;
        this.streamId = streamId;
        this.historyData = historyData;
        this.indicatorSeed = indicatorSeed;
    }

    public boolean canHaveProprietaryData() {
        return canHaveProprietaryData;
    }

    public String getStockId() {
        return stockId;
    }

    public String getRegion() {
        return region;
    }

    public String getStreamId() {
        return streamId;
    }

    public List<HistoryData> getHistoryData() {
        return historyData;
    }

    /**
     * Returns the indicatorSeed field, despite the plural name.
     */
    public List<IndicatorSeed> getIndicatorSeeds() {
        return indicatorSeed;
    }
}
