/*
 * Keeps a trailing window of high and low chart points and, once in the constructor, finds the
 * largest high and smallest low within it. The high and low feed calculateThreshold, which scales
 * their spread by a percentage. The windowed lists are handed back as candidate resistance and
 * support points.
 */
package com.fenmeza.mango.ui.chart.calculators;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

class ChartSupportResistanceData {
    private final static int arbitrarilyLargeScale = 16;
    private final List<ChartSupportDataPoint> highPoints;
    private final List<ChartSupportDataPoint> lowPoints;
    private ChartSupportDataPoint high;
    private ChartSupportDataPoint low;

    public ChartSupportResistanceData(List<ChartSupportDataPoint> highPoints, List<ChartSupportDataPoint> lowPoints, int numDays) {

        // -1 is the only marker for using every point. The count is taken from highPoints, so a
        // longer low list is also trimmed to that many points.
        if (numDays == -1) {
            // If numDays is -1 use all points
            numDays = highPoints.size();
        }

        // subList keeps a view of the last numDays points; for example, size 10 with numDays 3
        // gives indexes 7 to 9.
        if (numDays <= highPoints.size()) {
            // last numDays values
            this.highPoints = highPoints.subList(highPoints.size() - numDays, highPoints.size());
        } else {
            // If there are not numDays values use all the values
            this.highPoints = highPoints;
        }
        if (numDays <= lowPoints.size()) {
            // last numDays values
            this.lowPoints = lowPoints.subList(lowPoints.size() - numDays, lowPoints.size());
        } else {
            // If there are not numDays values use all the values
            this.lowPoints = lowPoints;
        }
        updateHighLowValues();
    }

    private void updateHighLowValues() {
        // Strict comparisons keep the first point met on ties. With an empty list the high stays
        // (0, 0) and the low keeps this Double.MAX_VALUE start, and highs at or below zero are
        // never picked.
        BigDecimal lowValue = new BigDecimal(Double.MAX_VALUE);
        BigDecimal highValue = BigDecimal.ZERO;
        int highIdx = 0;
        int lowIdx = 0;

        for (ChartSupportDataPoint p : this.highPoints) {
            if (p.getY().compareTo(highValue) > 0) {
                highValue = p.getY();
                highIdx = p.getX();
            }
        }

        for (ChartSupportDataPoint p : this.lowPoints) {
            if (p.getY().compareTo(lowValue) < 0) {
                lowValue = p.getY();
                lowIdx = p.getX();
            }
        }

        this.high = new ChartSupportDataPoint(highIdx, highValue);
        this.low = new ChartSupportDataPoint(lowIdx, lowValue);
    }

    public ChartSupportDataPoint getHigh() {
        return this.high;
    }

    public ChartSupportDataPoint getLow() {
        return this.low;
    }

    public List<ChartSupportDataPoint> getPossibleResistanceValues() {
        return this.highPoints;
    }

    public List<ChartSupportDataPoint> getPossibleSupportValues() {
        return this.lowPoints;
    }

    public BigDecimal calculateThreshold(BigDecimal percentage) {
        if (this.high != null && this.low != null) {
            BigDecimal diff = this.high.getY().subtract(this.low.getY());
            // Example: high 110, low 90 and percentage 5 give 20 times 0.05, which is 1 at scale
            // 16.
            BigDecimal percentFactor = percentage.divide(new BigDecimal(100), arbitrarilyLargeScale, RoundingMode.HALF_UP);
            return diff.multiply(percentFactor);
        } else {
            return BigDecimal.ZERO;
        }
    }
}
