/*
 * Maps each chart bar frequency to a BarFrequency unit plus a period multiplier; for example
 * FIFTEEN_MINUTE is Minutely with period 15, SIXTY_MINUTE is Minutely with 60, and DAILY and
 * WEEKLY use period 1.
 */
package com.fenmeza.mango.ui.chart;

import com.fenmeza.mango.models.BarFrequency;

public enum ChartFrequencyType {
    ONE_MINUTE (BarFrequency.Minutely, 1),
    FIVE_MINUTE (BarFrequency.Minutely, 5),
    FIFTEEN_MINUTE (BarFrequency.Minutely, 15),
    SIXTY_MINUTE (BarFrequency.Minutely, 60),
    DAILY (BarFrequency.Daily, 1),
    WEEKLY (BarFrequency.Weekly, 1);

    private final BarFrequency barFrequency;
    private final int period;

    ChartFrequencyType(final BarFrequency barFrequency, final int period) {
        this.barFrequency = barFrequency;
        this.period = period;
    }

    public BarFrequency getBarFrequency() {
        return barFrequency;
    }

    public int getPeriod() {
        return period;
    }
}
