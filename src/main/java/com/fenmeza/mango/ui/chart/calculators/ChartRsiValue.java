/*
 * Holds one RSI result together with the average upward and downward price changes it was computed
 * from, all fixed at construction.
 */
package com.fenmeza.mango.ui.chart.calculators;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

public class ChartRsiValue
{
    /**
     * Lies from 0 up to below 100 as computed in ChartRsiCalculatorBase, which sets it to zero
     * whenever the average downward change is zero.
     */
    @NonNull private final BigDecimal rsi;
    /**
     * Both smoothed changes are never negative, because calculatePriceChange puts each price
     * difference on only one side.
     */
    @NonNull private final BigDecimal upwardPriceChangeSmoothed;
    @NonNull private final BigDecimal downwardPriceChangeSmoothed;

    public ChartRsiValue(@NonNull BigDecimal rsi, @NonNull BigDecimal upwardPriceChangeSmoothed,
                         @NonNull BigDecimal downwardPriceChangeSmoothed)
    {
        this.rsi = rsi;
        this.upwardPriceChangeSmoothed = upwardPriceChangeSmoothed;
        this.downwardPriceChangeSmoothed = downwardPriceChangeSmoothed;
    }

    @NonNull
    public BigDecimal getRsi()
    {
        return rsi;
    }

    @NonNull
    public BigDecimal getUpwardPriceChangeSmoothed()
    {
        return upwardPriceChangeSmoothed;
    }

    @NonNull
    public BigDecimal getDownwardPriceChangeSmoothed()
    {
        return downwardPriceChangeSmoothed;
    }
}
