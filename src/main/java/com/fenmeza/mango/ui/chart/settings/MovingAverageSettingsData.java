/*
 * Immutable, serializable settings for one moving-average line: whether it is active, its period,
 * its averaging type and its line color, with an identifier and display label built from a short
 * type code.
 */
package com.fenmeza.mango.ui.chart.settings;

import com.fenmeza.mango.ui.chart.MovingAverageType;

import java.io.Serializable;

public class MovingAverageSettingsData implements Serializable {
    private static final long serialVersionUID = 1;

    private final boolean isActive;
    private final int period;
    private final MovingAverageType movingAverageType;
    private final int lineColor;

    public MovingAverageSettingsData(boolean isActive, int period, MovingAverageType movingAverageType, int lineColor) {
        this.isActive = isActive;
        this.period = period;
        this.movingAverageType = movingAverageType;
        this.lineColor = lineColor;
    }

    public boolean isActive() {
        return isActive;
    }

    public int getPeriod() {
        return period;
    }

    public MovingAverageType getMovingAverageType() {
        return movingAverageType;
    }

    public int getLineColor() {
        return lineColor;
    }

    /**
     * Package-private so EnvelopeSettingsData can reuse it; a null type makes the switch throw
     * NullPointerException, and a type not listed gives an empty string.
     */
    String getMovingAverageTypeCode() {
        switch (movingAverageType) {
            case SIMPLE:
                return "SMA";
            case WEIGHTED:
                return "WMA";
            case EXPONENTIAL:
                return "EMA";
        }

        return "";
    }

    /**
     * WEIGHTED with period 10 gives "WMA_10" here and "WMA (10)" from getDisplayName.
     */
    public String getIdentifier() {
        return getMovingAverageTypeCode() + "_" + period;
    }

    public String getDisplayName() {
        return getMovingAverageTypeCode() + " (" + period + ")";
    }
}
