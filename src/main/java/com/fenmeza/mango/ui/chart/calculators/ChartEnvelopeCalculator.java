/*
 * Builds one upper and lower envelope band for each point. It runs the supplied moving-average
 * calculator over the prices and scales each average up and down by a fixed percentage. The
 * constructor turns the percent into two multipliers once, so calculatePoints only has to
 * multiply.
 */
package com.fenmeza.mango.ui.chart.calculators;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class ChartEnvelopeCalculator implements IChartCalculator
{
    @NonNull private final IChartMovingAverageCalculator movingAverageCalculator;
    @NonNull private final BigDecimal upperOffset;
    @NonNull private final BigDecimal lowerOffset;

    public ChartEnvelopeCalculator(@NonNull IChartMovingAverageCalculator movingAverageCalculator, int percent)
    {
        this.movingAverageCalculator = movingAverageCalculator;

        BigDecimal envelopeSpread = new BigDecimal(percent);
        // The percent becomes a fraction at scale 16. For example, percent 5 gives 0.05, so
        // upperOffset is 1.05 and lowerOffset is 0.95.
        BigDecimal envelopeSpreadPercent = envelopeSpread.divide(new BigDecimal(100), 16, RoundingMode.HALF_UP);
        upperOffset = BigDecimal.ONE.add(envelopeSpreadPercent);
        lowerOffset = BigDecimal.ONE.subtract(envelopeSpreadPercent);
    }

    @NonNull
    public List<ChartEnvelopeValue> calculatePoints(@NonNull List<BigDecimal> prices, @NonNull List<ChartCalculatorSeedData> seedData)
    {
        List<ChartEnvelopeValue> points = new ArrayList<>();
        List<BigDecimal> movingAverageValues = movingAverageCalculator.calculatePoints(prices, seedData);

        // The output follows the moving-average list one to one, so a null average yields a null
        // entry at the same index.
        for (BigDecimal movingAverage : movingAverageValues)
        {
            if (movingAverage != null)
            {
                // For example, an average of 200 with percent 5 gives an upper band of 210 and a
                // lower band of 190.
                BigDecimal upperBand = movingAverage.multiply(upperOffset);
                BigDecimal lowerBand = movingAverage.multiply(lowerOffset);

                points.add(new ChartEnvelopeValue(upperBand, lowerBand));
            }
            else
            {
                // Not enough data to calculate a rolling average.
                // TODO determine this value based on offset.
                points.add(null);
            }
        }

        return points;
    }
}
