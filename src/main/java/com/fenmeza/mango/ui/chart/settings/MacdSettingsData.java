/*
 * Immutable, serializable set of the three MACD periods, turned into an identifier and a display
 * label.
 */
package com.fenmeza.mango.ui.chart.settings;

import java.io.Serializable;

public class MacdSettingsData implements Serializable {
    private static final long serialVersionUID = 1;

    private final int firstEmaPeriod;
    private final int secondEmaPeriod;
    private final int signalPeriod;

    public MacdSettingsData(int firstEmaPeriod, int secondEmaPeriod, int signalPeriod) {
        this.firstEmaPeriod = firstEmaPeriod;
        this.secondEmaPeriod = secondEmaPeriod;
        this.signalPeriod = signalPeriod;
    }

    public int getFirstEmaPeriod() {
        return firstEmaPeriod;
    }

    public int getSecondEmaPeriod() {
        return secondEmaPeriod;
    }

    public int getSignalPeriod() {
        return signalPeriod;
    }

    /**
     * Joins the periods in constructor order; 12, 26, 9 gives "MACD_12_26_9", and getDisplayName
     * gives "MACD (12,26,9)".
     */
    public String getIdentifier() {
        return "MACD_" + firstEmaPeriod + "_" + secondEmaPeriod + "_" + signalPeriod;
    }

    public String getDisplayName() {
        return "MACD (" + firstEmaPeriod + "," + secondEmaPeriod + "," + signalPeriod + ")";
    }
}
