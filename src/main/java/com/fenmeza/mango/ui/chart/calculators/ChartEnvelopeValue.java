/*
 * Holds the upper and lower band values for one envelope point, as built by
 * ChartEnvelopeCalculator from a moving average times its offsets. Both are set only in the
 * constructor.
 */
package com.fenmeza.mango.ui.chart.calculators;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

public class ChartEnvelopeValue
{
    @NonNull private final BigDecimal upperValue;
    @NonNull private final BigDecimal lowerValue;

    public ChartEnvelopeValue(@NonNull BigDecimal upperValue, @NonNull BigDecimal lowerValue)
    {
        this.upperValue = upperValue;
        this.lowerValue = lowerValue;
    }

    @NonNull
    public BigDecimal getUpperValue()
    {
        return upperValue;
    }

    @NonNull
    public BigDecimal getLowerValue()
    {
        return lowerValue;
    }
}
