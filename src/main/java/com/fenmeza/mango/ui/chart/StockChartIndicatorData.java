/*
 * Keeps an indicator identifier with its list of ChartCalculatorSeedData in final fields; the list
 * is stored and returned by reference, not copied, and only code in this package can construct it.
 */
package com.fenmeza.mango.ui.chart;

import com.fenmeza.mango.ui.chart.calculators.ChartCalculatorSeedData;

import java.util.List;

public class StockChartIndicatorData {
    private final String indicatorIdentifier;
    private final List<ChartCalculatorSeedData> seedData;

    StockChartIndicatorData(String indicatorIdentifier, List<ChartCalculatorSeedData> seedData) {
        this.indicatorIdentifier = indicatorIdentifier;
        this.seedData = seedData;
    }

    String getIndicatorIdentifier() {
        return indicatorIdentifier;
    }

    public List<ChartCalculatorSeedData> getSeedData() {
        return seedData;
    }
}
