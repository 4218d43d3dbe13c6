/*
 * Immutable, serializable holder of a DPO period, with an identifier such as "DPO_20" and a
 * display label such as "DPO (20)" for period 20.
 */
package com.fenmeza.mango.ui.chart.settings;

import java.io.Serializable;

public class DpoSettingsData implements Serializable {
    private static final long serialVersionUID = 1;

    private final int period;

    public DpoSettingsData(int period) {
        this.period = period;
    }

    public int getPeriod() {
        return period;
    }

    public String getIdentifier() {
        return "DPO_" + period;
    }

    public String getDisplayName() {
        return "DPO (" + period + ")";
    }
}
