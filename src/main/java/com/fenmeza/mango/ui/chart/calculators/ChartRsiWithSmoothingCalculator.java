/*
 * Computes RSI values for a batch of new prices by smoothing the upward and downward parts of each
 * price change with a weight of 1/period, continuing from state carried in named seed sources.
 * calculatePointsReads the last "UpSmoothData" and "DownSmoothData" seed values into the current
 * averages. If either source is present but gives no value, and a "Data" source exists, it
 * rebuilds the averages from seed prices, plus as many new prices as needed, before it handles any
 * new point. Each remaining new price updates both averages and becomes an RSI value through the
 * base class. The averages stay on the instance between calls.
 */
package com.fenmeza.mango.ui.chart.calculators;

import android.util.Pair;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * RSI chart calculator that uses smoothing to calculate RSI values.
 */
public class ChartRsiWithSmoothingCalculator extends ChartRsiCalculatorBase {

    /**
     * Running smoothed averages of upward and downward changes; because they live on the instance,
     * a call that finds no smoothing seed continues from the previous call's values.
     */
    private BigDecimal currentUpwardPriceChangeSmoothed = BigDecimal.ZERO;
    /**
     * Averages before the latest update; written only at the start of each main-loop step.
     */
    private BigDecimal previousUpwardPriceChangeSmoothed = BigDecimal.ZERO;
    private BigDecimal currentDownwardPriceChangeSmoothed = BigDecimal.ZERO;
    private BigDecimal previousDownwardPriceChangeSmoothed = BigDecimal.ZERO;


    public ChartRsiWithSmoothingCalculator(int rsiNumberOfBars) {
        super(rsiNumberOfBars);
    }


    @Override
    public List<ChartRsiValue> calculatePoints(List<BigDecimal> newPoints, List<ChartCalculatorSeedData> seedSources) {
        // Returns before any seed lookup, so the stored averages are left unchanged.
        if (newPoints.isEmpty()) {
            return new ArrayList<>();
        }

        List<ChartRsiValue> points = new ArrayList<>();

        int pointIndex = 0;
        // Default baseline: without a usable "Data" seed, the first new price is compared with
        // itself.
        BigDecimal previousPoint = newPoints.get(pointIndex);

        // Data shortage flag is used to alert when there are not enough points in data seed sources but also not enough
        // in the new points to start calculating RSI. In this case we can't use the base seed data source logic, but
        // we have to process the new points on the first update that is adding enough points to the source data.
        boolean seedDataShortageFlag = false;

        ChartCalculatorSeedData upSmoothSeedSource = null;
        for (ChartCalculatorSeedData sourceData : seedSources) {
            if (sourceData.getName().equals("UpSmoothData")) {
                upSmoothSeedSource = sourceData;
                break;
            }
        }

        // A missing source leaves the stored average as is; a source that is present but empty, or
        // whose last value is null, marks a shortage instead.
        if (upSmoothSeedSource != null) {
            BigDecimal upSmoothSeedPoint = null;
            if (upSmoothSeedSource.getValues() != null && !upSmoothSeedSource.getValues().isEmpty()) {
                upSmoothSeedPoint = upSmoothSeedSource.getValues().get(upSmoothSeedSource.getValues().size() - 1);
            }

            if (upSmoothSeedPoint != null) {
                currentUpwardPriceChangeSmoothed = upSmoothSeedPoint;
            } else {
                seedDataShortageFlag = true;
            }
        }

        ChartCalculatorSeedData downSmoothSeedSource = null;
        for (ChartCalculatorSeedData sourceData : seedSources) {
            if (sourceData.getName().equals("DownSmoothData")) {
                downSmoothSeedSource = sourceData;
                break;
            }
        }

        if (downSmoothSeedSource != null) {
            BigDecimal downSmoothSeedPoint = null;
            if (downSmoothSeedSource.getValues() != null && !downSmoothSeedSource.getValues().isEmpty()) {
                downSmoothSeedPoint = downSmoothSeedSource.getValues().get(downSmoothSeedSource.getValues().size() - 1);
            }

            if (downSmoothSeedPoint != null) {
                currentDownwardPriceChangeSmoothed = downSmoothSeedPoint;
            } else {
                seedDataShortageFlag = true;
            }
        }

        ChartCalculatorSeedData dataSeedSource = null;
        for (ChartCalculatorSeedData sourceData : seedSources) {
            if (sourceData.getName().equals("Data")) {
                dataSeedSource = sourceData;
                break;
            }
        }

        // The shortage path runs only when a "Data" source exists; otherwise the flag is ignored
        // and the stored averages are used.
        if (dataSeedSource != null && dataSeedSource.getValues() != null) {
            if (seedDataShortageFlag) {
                // Fewer than period + 1 prices in all cannot give period changes, so every new
                // point gets null and the averages are untouched. Example: period 14, 10 seed
                // prices and 3 new ones give 13 < 15.
                if (dataSeedSource.getValues().size() + newPoints.size() < period + 1) {
                    for (; pointIndex < newPoints.size(); pointIndex++) {
                        points.add(null);
                    }
                    return points;
                }

                // Example: period 14 with 10 seed prices needs 5 new prices; those five become
                // bootstrap input and get null output, and the main loop later resumes at new
                // index 5.
                int pointsNeededToCalculateSmoothing = period + 1 - dataSeedSource.getValues().size();
                List<BigDecimal> pointsForSmoothCalculation = new ArrayList<>();

                if (pointsNeededToCalculateSmoothing > 0) {
                    pointsForSmoothCalculation.addAll(dataSeedSource.getValues());

                    for (; pointIndex < pointsNeededToCalculateSmoothing && pointIndex < newPoints.size(); pointIndex++) {
                        pointsForSmoothCalculation.add(newPoints.get(pointIndex));
                        points.add(null);
                    }
                } else { // SEED DataSource already had enough points to calculate smoothing
                    // Here pointIndex indexes seed prices, taking the first period + 1 of them; it
                    // is reset to zero further down.
                    for (; pointIndex < period + 1; pointIndex++) {
                        pointsForSmoothCalculation.add(dataSeedSource.getValues().get(pointIndex));
                    }
                }

                // The bootstrap averages are plain means of the changes, not smoothed values.
                Pair<BigDecimal, BigDecimal> smoothingAverages = bootstrapSmoothing(pointsForSmoothCalculation);

                currentUpwardPriceChangeSmoothed = smoothingAverages.first;
                currentDownwardPriceChangeSmoothed = smoothingAverages.second;

                // The next price change is measured from the last seed or bootstrap price processed.
                previousPoint = pointsForSmoothCalculation.get(pointsForSmoothCalculation.size() - 1);

                // Seed prices after the bootstrap range continue the smoothing before new points.
                BigDecimal seedPeriodMultiplier = BigDecimal.ONE.divide(new BigDecimal(period), 16, RoundingMode.HALF_UP);
                // Runs only when the seed holds more than period + 1 prices; these updates produce
                // no output points.
                for (int seedIndex = period + 1; seedIndex < dataSeedSource.getValues().size(); seedIndex++) {
                    BigDecimal seedPoint = dataSeedSource.getValues().get(seedIndex);
                    Pair<BigDecimal, BigDecimal> seedPriceChanges = calculatePriceChange(seedPoint, previousPoint);
                    currentUpwardPriceChangeSmoothed = currentUpwardPriceChangeSmoothed.add(
                            seedPeriodMultiplier.multiply(seedPriceChanges.first.subtract(currentUpwardPriceChangeSmoothed)));
                    currentDownwardPriceChangeSmoothed = currentDownwardPriceChangeSmoothed.add(
                            seedPeriodMultiplier.multiply(seedPriceChanges.second.subtract(currentDownwardPriceChangeSmoothed)));
                    previousPoint = seedPoint;
                }
                // New points are processed from the first one not used for the smoothing bootstrap
                pointIndex = Math.max(pointsNeededToCalculateSmoothing, 0);
            } else { // No seedDataShortage, so we need to use the base logic
                // Without a shortage, the last seed price becomes the baseline, so the first new
                // change continues the seeded series; a null last value keeps the first new price.
                if (!dataSeedSource.getValues().isEmpty()) {
                    BigDecimal dataPoint = dataSeedSource.getValues().get(dataSeedSource.getValues().size() - 1);

                    if (dataPoint != null) {
                        previousPoint = dataPoint;
                    }
                }
            }
        }

        // 1/period rounded to 16 places, for example 0.0714285714285714 for period 14.
        BigDecimal periodMultiplier = BigDecimal.ONE.divide(new BigDecimal(period), 16, RoundingMode.HALF_UP);

        for (; pointIndex < newPoints.size(); pointIndex++) {
            BigDecimal currentPoint = newPoints.get(pointIndex);

            // Kept before the update because both formulas below read the old value.
            previousUpwardPriceChangeSmoothed = currentUpwardPriceChangeSmoothed;
            previousDownwardPriceChangeSmoothed = currentDownwardPriceChangeSmoothed;

            Pair<BigDecimal, BigDecimal> priceChanges = calculatePriceChange(currentPoint, previousPoint);

            // new = old + (change - old)/period; for example, old 2, change 9 and period 14 give 2
            // + 7/14 = 2.5.
            currentUpwardPriceChangeSmoothed = previousUpwardPriceChangeSmoothed.add(
                    periodMultiplier.multiply(priceChanges.first.subtract(previousUpwardPriceChangeSmoothed)));
            currentDownwardPriceChangeSmoothed = previousDownwardPriceChangeSmoothed.add(
                    periodMultiplier.multiply(priceChanges.second.subtract(previousDownwardPriceChangeSmoothed)));

            points.add(createRsiValue(currentUpwardPriceChangeSmoothed, currentDownwardPriceChangeSmoothed));

            // The next change is measured from this price.
            previousPoint = currentPoint;
        }

        return points;
    }


    // Calculates smoothed up and down average values for a range of previous points.
    private Pair<BigDecimal, BigDecimal> bootstrapSmoothing(List<BigDecimal> smoothingRange) {
        BigDecimal upSmoothing = BigDecimal.ZERO;
        BigDecimal downSmoothing = BigDecimal.ZERO;

        // Sums the up and down parts of each change between neighbouring prices, starting at the
        // second price.
        for (int i = 1; i < smoothingRange.size(); i++) {
            Pair<BigDecimal, BigDecimal> priceChanges = calculatePriceChange(smoothingRange.get(i), smoothingRange.get(i - 1));

            upSmoothing = upSmoothing.add(priceChanges.first);
            downSmoothing = downSmoothing.add(priceChanges.second);
        }

        // Divides by the number of changes, size minus one. In the shortage path the list holds
        // period + 1 prices, so this is period.
        BigDecimal smoothingPointCount = new BigDecimal(smoothingRange.size() - 1);
        upSmoothing = upSmoothing.divide(smoothingPointCount, 16, RoundingMode.HALF_UP);
        downSmoothing = downSmoothing.divide(smoothingPointCount, 16, RoundingMode.HALF_UP);

        return new Pair<>(upSmoothing, downSmoothing);
    }
}
