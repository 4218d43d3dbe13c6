/*
 * Groups four market overview parts into one object: the timing gauge, advances and declines, the
 * color guard and the indices. All four are held in final fields that are set once.
 */
package com.fenmeza.mango.data.models;

import com.fenmeza.mango.models.AdvancesDeclines;
import com.fenmeza.mango.models.ColorGuard;
import com.fenmeza.mango.models.Indices;
import com.fenmeza.mango.models.MarketTimingGauge;

public class MarketOverviewResponse {
    private final MarketTimingGauge marketTimingGauge;
    private final AdvancesDeclines advancesDeclines;
    private final ColorGuard colorGuard;
    private final Indices indices;

    /**
     * Arguments are stored as given with no null check, so any of the four getters may return null
     * and callers must handle that.
     */
    public MarketOverviewResponse(MarketTimingGauge marketTimingGauge, AdvancesDeclines advancesDeclines,
                                  ColorGuard colorGuard, Indices indices) {
        this.marketTimingGauge = marketTimingGauge;
        this.advancesDeclines = advancesDeclines;
        this.colorGuard = colorGuard;
        this.indices = indices;
    }

    public MarketTimingGauge getMarketTimingGauge() {
        return marketTimingGauge;
    }

    public AdvancesDeclines getAdvancesDeclines() {
        return advancesDeclines;
    }

    public ColorGuard getColorGuard() {
        return colorGuard;
    }

    public Indices getIndices() {
        return indices;
    }
}
