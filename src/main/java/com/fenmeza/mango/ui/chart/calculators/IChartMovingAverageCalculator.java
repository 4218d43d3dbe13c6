package com.fenmeza.mango.ui.chart.calculators;

import java.math.BigDecimal;
import java.util.List;

/**
 * Takes as input a set of numbers and returns a set output of numbers where the output value represents an moving average like SMA based on
 * the given input. By implementing this interface this class can be used as an overlay or as a sub-panel moving average indicator
 * depending on implementation.
 */

public interface IChartMovingAverageCalculator extends IChartCalculator {
    /**
     * seedDataGroups may be null or empty. ChartWMACalculator then starts with no earlier values.
     */
    List<BigDecimal> calculatePoints(List<BigDecimal> dataPoints, List<ChartCalculatorSeedData> seedDataGroups);
}
