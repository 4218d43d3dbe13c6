/*
 * Envelope settings: the moving-average settings it inherits plus an integer offset, stored once
 * and serializable.
 */
package com.fenmeza.mango.ui.chart.settings;

import com.fenmeza.mango.ui.chart.MovingAverageType;

import java.io.Serializable;

public class EnvelopeSettingsData extends MovingAverageSettingsData implements Serializable {
    private static final long serialVersionUID = 1;

    private final int offset;

    public EnvelopeSettingsData(boolean isActive, int period, MovingAverageType movingAverageType, int lineColor, int offset) {
        super(isActive, period, movingAverageType, lineColor);
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Reuses the parent's type code and period; EXPONENTIAL, period 20, offset 5 gives "Envelope
     * (EMA,20,5)". getIdentifier is inherited, so the identifier carries no offset.
     */
    @Override
    public String getDisplayName() {
        return "Envelope (" + getMovingAverageTypeCode() + "," + getPeriod() + "," + offset + ")";
    }
}
