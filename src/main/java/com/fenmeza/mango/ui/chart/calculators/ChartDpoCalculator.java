package com.fenmeza.mango.ui.chart.calculators;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ChartDpoCalculator implements IChartCalculator
{
    @NonNull private final ChartSMACalculator movingAverageCalculator;

    /**
     * @param period Number of periods to use in the calculation.
     */
    public ChartDpoCalculator(int period)
    {
        // the moving average is offset by half of the original period plus one.
        int movingAverageOffset = period / 2 + 1;
        movingAverageCalculator = new ChartSMACalculator(period, movingAverageOffset);
    }

    @NonNull
    public List<BigDecimal> calculatePoints(@NonNull List<BigDecimal> prices, @NonNull
            List<ChartCalculatorSeedData> seedData)
    {
        List<BigDecimal> points = new ArrayList<>();
        List<BigDecimal> movingAverages = movingAverageCalculator.calculatePoints(prices, seedData);

        // movingAverages must hold at least one entry per price; a shorter list makes get(i)
        // throw.
        for (int i = 0; i < prices.size(); i++)
        {
            BigDecimal movingAverage = movingAverages.get(i);
            if (movingAverage != null)
            {
                // The DPO is the price minus the moving average at the same index. A null average
                // yields a null point, so output indices match price indices.
                BigDecimal dpo = prices.get(i).subtract(movingAverage);
                points.add(dpo);
            }
            else
            {
                // Not enough data to calculate a DPO.
                // TODO determine this value based on offset.
                points.add(null);
            }
        }

        return points;
    }
}
