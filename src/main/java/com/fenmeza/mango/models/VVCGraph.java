/*
 * Holds one chart's data for display: the bars, the prior close price, a new-day flag and two
 * integer ids, all fixed at construction. The class is package-private, so only code in this
 * package can create it or call its getters.
 */
package com.fenmeza.mango.models;

import java.math.BigDecimal;
import java.util.List;

/**
 * Object holding the data for a graph that will be presented in FenmeZa Charts
 */
class VVCGraph {
    /**
     * The list reference is kept as passed, so the caller's list is shared rather than copied.
     */
    private final List<JsonBar> bars;
    private final BigDecimal priorClose;
    private final boolean newDay;
    private final int chartTimeId;
    private final int chartMinuteId;

    public VVCGraph(List<JsonBar> bars, BigDecimal priorClose, boolean newDay, int chartTimeId, int chartMinuteId) {
        this.bars = bars;
        this.priorClose = priorClose;
        this.newDay = newDay;
        this.chartTimeId = chartTimeId;
        this.chartMinuteId = chartMinuteId;
    }

    public List<JsonBar> getBars() {
        return bars;
    }

    public BigDecimal getPriorClose() {
        return priorClose;
    }

    public boolean isNewDay() {
        return newDay;
    }

    public int getChartTimeId() {
        return chartTimeId;
    }

    public int getChartMinuteId() {
        return chartMinuteId;
    }
}
