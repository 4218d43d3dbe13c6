/*
 * Computes a weighted moving average over a sliding window of period values, which can be
 * prefilled with seed values from the first seed group. In calculatePoints, each data point is
 * pushed into the window and the oldest values are dropped. calcWmaValue then weights the window
 * from 1 for the oldest value up to period for the newest. The window list is cleared and refilled
 * on every call.
 */
package com.fenmeza.mango.ui.chart.calculators;

import com.fenmeza.mango.utils.VVLog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of WMA that accepts a seed value.
 */

public class ChartWMACalculator implements IChartMovingAverageCalculator {
    private static final int arbitrarilyLargeScale = 16;
    private static final String TAG = ChartWMACalculator.class.getSimpleName();
    private final int period;
    private final BigDecimal divisor;
    private final List<BigDecimal> values;

    public ChartWMACalculator(int period) {
        if (period <= 1) {
            VVLog.INSTANCE.e(TAG, "Period must be greater than 1. period = " + period);
            period = 2;
        }

        this.period = period;
        this.values = new ArrayList();
        // The divisor is the sum of weights 1 to period, n(n+1)/2; for example, period 3 gives 6.
        this.divisor = new BigDecimal(period).multiply(new BigDecimal(period + 1)).divide(new BigDecimal(2), arbitrarilyLargeScale, RoundingMode.HALF_UP);
    }

    @Override
    public List<BigDecimal> calculatePoints(List<BigDecimal> dataPoints, List<ChartCalculatorSeedData> seedDataGroups) {
        if (dataPoints.isEmpty()) {
            return new ArrayList();
        } else {
            List<BigDecimal> seedValues = new ArrayList();
            if (seedDataGroups != null && !seedDataGroups.isEmpty() && seedDataGroups.get(0).getValues() != null) {
                seedValues = seedDataGroups.get(0).getValues();
            }

            this.values.clear();
            this.values.addAll(seedValues);
            List<BigDecimal> points = new ArrayList();

            for (BigDecimal newPoint : dataPoints) {
                // Trims to period - 1 before adding, so seeds longer than the period keep only
                // their newest values.
                while (this.values.size() >= this.period) {
                    this.values.remove(0);
                }

                this.values.add(newPoint);
                BigDecimal newValue = this.calcWmaValue();
                // Adds one output per data point, which is null while the window is still short of
                // period values.
                points.add(newValue);
            }

            return points;
        }
    }

    private BigDecimal calcWmaValue() {
        if (this.values.size() < this.period) {
            return null;
        } else {
            BigDecimal sum = BigDecimal.ZERO;

            // Example: period 3 with window 1, 2, 3 gives (1 + 4 + 9) / 6 = 2.3333333333333333.
            for (int i = 0; i < this.values.size(); ++i) {
                sum = sum.add(new BigDecimal(i + 1).multiply(this.values.get(i)));
            }

            return sum.divide(this.divisor, arbitrarilyLargeScale, RoundingMode.HALF_UP);
        }
    }
}
