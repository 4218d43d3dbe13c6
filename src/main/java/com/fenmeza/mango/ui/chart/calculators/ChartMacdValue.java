/*
 * Holds one MACD point: the MACD line value and its signal-line value, both fixed at construction.
 */
package com.fenmeza.mango.ui.chart.calculators;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

public class ChartMacdValue
{
    @NonNull private final BigDecimal macd;
    @NonNull private final BigDecimal signal;

    public ChartMacdValue(@NonNull BigDecimal macd, @NonNull BigDecimal signal)
    {
        this.macd = macd;
        this.signal = signal;
    }

    @NonNull
    public BigDecimal getMacd()
    {
        return macd;
    }

    @NonNull
    public BigDecimal getSignal()
    {
        return signal;
    }

    /**
     * Divergence is recomputed on each call as macd minus signal. For example, 1.5 and 1.2 give
     * 0.3.
     */
    @NonNull
    public BigDecimal getDivergence()
    {
        return macd.subtract(signal);
    }
}
