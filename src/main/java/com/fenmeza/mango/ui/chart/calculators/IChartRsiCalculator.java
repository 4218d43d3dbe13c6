package com.fenmeza.mango.ui.chart.calculators;

import java.math.BigDecimal;
import java.util.List;

/**
 * Takes as input a set of numbers on the Y axis and returns a set of X, Y pairs where the X values represent the index of the
 * values being used in the calculation and the Y value represents an RSI value based on the given input.
 * By implementing this interface this class can be used as an overlay or as a sub-panel RSI indicator depending on implementation.
 */

public interface IChartRsiCalculator extends IChartCalculator {
    /**
     * Takes the same arguments as IChartMovingAverageCalculator but returns index/value pairs
     * instead of plain numbers.
     */
    List<ChartRsiValue> calculatePoints(List<BigDecimal> dataPoints, List<ChartCalculatorSeedData> seedDataGroups);
}
