/*
 * Immutable, serializable RSI settings: a period and whether Wilder's smoothing is used.
 */
package com.fenmeza.mango.ui.chart.settings;

import java.io.Serializable;

public class RsiSettingsData implements Serializable {
    private static final long serialVersionUID = 1;

    private final int period;
    private final boolean useWildersSmoothing;

    public RsiSettingsData(int period, boolean useWildersSmoothing) {
        this.period = period;
        this.useWildersSmoothing = useWildersSmoothing;
    }

    public int getPeriod() {
        return period;
    }

    public boolean isUseWildersSmoothing() {
        return useWildersSmoothing;
    }

    /**
     * The flag is spelled out as a word, so period 14 with smoothing gives "RSI_14_True" here and
     * "RSI (14,True)" from getDisplayName.
     */
    public String getIdentifier() {
        return "RSI_" + period + "_" + (useWildersSmoothing ? "True" : "False");
    }

    public String getDisplayName() {
        return "RSI (" + period + "," + (useWildersSmoothing ? "True" : "False") + ")";
    }
}
