package com.fenmeza.mango.ui.chart.calculators;

import com.fenmeza.mango.utils.VVLog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple moving average calculator
 */
public class ChartSMACalculator implements IChartMovingAverageCalculator {

    private static final String TAG = ChartSMACalculator.class.getSimpleName();

    /**
     * Decimal places kept by each average division.
     */
    private static final int arbitrarilyLargeScale = 16;

    // Length of moving average window
    private final int period;
    private final int displacement;
    private final List<BigDecimal> values;
    private BigDecimal total;

    public ChartSMACalculator(int period) {
        this(period, 0);
    }
    public ChartSMACalculator(int period, int displacement) {
        // A period below 2 is logged and raised to 2, so the window always holds at least two
        // values.
        if (period <= 1) {
            VVLog.INSTANCE.e(TAG, "Period must be greater than 1. period = " + period);
            period = 2; // Set minimum period to 2
        }
        this.period = period;
        this.displacement = displacement;
        this.values = new ArrayList<>();
        this.total = BigDecimal.ZERO;
    }

    @Override
    public List<BigDecimal> calculatePoints(List<BigDecimal> newPoints, List<ChartCalculatorSeedData> seedSources) {
        if (newPoints.isEmpty()) {
            return new ArrayList<>();
        }

        List<BigDecimal> leadIn = new ArrayList<>();
        List<BigDecimal> seedSourceDataPoints;
        // Only the first seed source is read. Without usable values the window starts empty.
        if (seedSources != null && !seedSources.isEmpty() && seedSources.get(0).getValues() != null) {
            seedSourceDataPoints = seedSources.get(0).getValues();
        } else {
            seedSourceDataPoints = leadIn;
        }

        // Initialize values and total
        values.clear();
        // Each call rebuilds the window from the seed, so nothing carries over from an earlier
        // call.
        total = BigDecimal.ZERO;
        // leadOut holds the seed values past the first period - 1. They are output again to fill a
        // positive displacement.
        List<BigDecimal> leadOut = bootstrap(seedSourceDataPoints);
        List<BigDecimal> smaOutput = new ArrayList<>();

        // Show null values for display displacement
        // These nulls will push the graph steams to the right
        if (displacement > 0) {
            // Example: displacement 3 with 1 seed value left over adds 2 nulls. With enough seed
            // no nulls are added, and the output is displacement values longer than newPoints.
            int nullsToAdd = displacement - leadOut.size();
            for (int i = 0; i < nullsToAdd; i++) {
                smaOutput.add(null);
            }
        }

        // Append new points to the remaining seed values for processing
        // null value for each point that doesn't have enough history to calculate SMA
        leadOut.addAll(newPoints);

        for (BigDecimal value : leadOut) {
            // Until period - 1 values are held, no average exists and null is output.
            if (values.size() < period - 1) {
                total = total.add(value);
                values.add(value);
                smaOutput.add(null);
            } else {
                // Once the window is full, the oldest value leaves before the new one enters, so
                // the total covers exactly period values.
                if (values.size() == period) {
                    // Remove the i-PERIOD value from values.
                    BigDecimal valueFromPeriod = values.get(0);
                    if (valueFromPeriod != null) {
                        total = total.subtract(valueFromPeriod);
                        values.remove(0);
                    }
                }
                total = total.add(value);
                values.add(value);
                // Example: period 3 with values 1, 2 and 3 gives a total of 6 and an average of 2.
                BigDecimal averagePrice = total.divide(new BigDecimal(period), arbitrarilyLargeScale, RoundingMode.HALF_UP);
                smaOutput.add(averagePrice);
            }
        }

        // Negative displacement drops leading values from the SMA output
        if (displacement < 0) {
            int subAmount = Math.abs(displacement);
            // Dropping as many leading outputs as there are, or more, leaves an empty list.
            if (subAmount < smaOutput.size()) {
                return smaOutput.subList(subAmount, smaOutput.size());
            } else {
                return new ArrayList<>();
            }
        } else {
            return smaOutput;
        }
    }

    private List<BigDecimal> bootstrap(List<BigDecimal> newPoints) {
        // Load initial SMA window

        int seedAmount = (period - 1) + (displacement <= 0 ? 0 : displacement);
        // Seed with the last period - 1 values plus any positive displacement;
        // values beyond the initial window are returned for further processing
        List<BigDecimal> chartSeedData = new ArrayList<>(newPoints);
        if (newPoints.size() > seedAmount) {
            chartSeedData = newPoints.subList(newPoints.size() - seedAmount, newPoints.size());
        }

        List<BigDecimal> newPointsOut;
        List<BigDecimal> chartSeedDataOut;

        if (period - 1 < chartSeedData.size()) {
            chartSeedDataOut = chartSeedData.subList(0, period - 1);
            newPointsOut = new ArrayList<>(chartSeedData.subList(period - 1, chartSeedData.size()));
        } else {
            chartSeedDataOut = chartSeedData;
            newPointsOut = new ArrayList<>();
        }

        // Transfer chartSeedData to total and values
        for (BigDecimal value : chartSeedDataOut) {
            values.add(value);
            total = total.add(value);
        }

        return newPointsOut;
    }
}
