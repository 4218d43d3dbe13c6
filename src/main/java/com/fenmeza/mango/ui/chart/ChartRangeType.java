/*
 * Lists the selectable chart time ranges, each pairing a RangeFrequency unit with a count of that
 * unit, such as THREE_MONTH as three monthly periods.
 */
package com.fenmeza.mango.ui.chart;

import com.fenmeza.mango.models.RangeFrequency;

public enum ChartRangeType {
    ONE_DAY(RangeFrequency.Daily, 1),
    ONE_WEEK(RangeFrequency.Weekly, 1),
    TWO_WEEK(RangeFrequency.Weekly, 2),
    ONE_MONTH(RangeFrequency.Monthly, 1),
    THREE_MONTH(RangeFrequency.Monthly, 3),
    SIX_MONTH(RangeFrequency.Monthly, 6),
    ONE_YEAR(RangeFrequency.Yearly, 1),
    FIVE_YEAR(RangeFrequency.Yearly, 5),
    /**
     * ALL is expressed as 100 yearly periods rather than as its own frequency.
     */
    ALL(RangeFrequency.Yearly, 100);

    private final RangeFrequency rangeFrequency;
    private final int period;

    ChartRangeType(RangeFrequency rangeFrequency, int period) {
        this.rangeFrequency = rangeFrequency;
        this.period = period;
    }

    public RangeFrequency getRangeFrequency() {
        return rangeFrequency;
    }

    public int getPeriod() {
        return period;
    }
}
