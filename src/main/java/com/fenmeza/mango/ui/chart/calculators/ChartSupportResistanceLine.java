/*
 * Models one support or resistance line grown from a first reversal, whose touch band is fixed at
 * that reversal's Y plus or minus range. Callers test later reversals with isReversalTouch before
 * adding them through addReversal. Each addition recomputes the average level and the first and
 * last touch X values, and those three values build the identifier. The line counts as established
 * once it holds requiredTouches reversals. The support and merged flags are only stored here for
 * callers to set and read.
 */
package com.fenmeza.mango.ui.chart.calculators;

import com.fenmeza.mango.ui.chart.ChartSupportResistanceLineIdentifier;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * A class for storing a support or resistance line.
 */
public class ChartSupportResistanceLine {
    private final static int arbitrarilyLargeScale = 16;
    private final BigDecimal maxTouchLevel;
    private final BigDecimal minTouchLevel;
    private final List<ChartReversalValue> reversals = new ArrayList();
    private final int requiredTouches;
    private boolean isSupport = false;
    private boolean isMerged = false;
    private BigDecimal averageLevel = BigDecimal.ZERO;
    private BigDecimal minLevel = BigDecimal.ZERO;
    private BigDecimal maxLevel = BigDecimal.ZERO;
    private int firstTouchId = 0;
    private int lastTouchId = 0;

    ChartSupportResistanceLine(ChartReversalValue reversal, BigDecimal range, int requiredTouches) {
        this.requiredTouches = requiredTouches;
        // Example: a reversal at 100 with range 2 gives the band 98 to 102, and the band stays
        // there as more touches are added.
        this.maxTouchLevel = reversal.getY().add(range);
        this.minTouchLevel = reversal.getY().subtract(range);
        this.reversals.add(reversal);
        this.computeCalculatedValues();
    }

    public BigDecimal getAverageLevel() {
        return this.averageLevel;
    }

    /**
     * Returns the list itself, so adding to it directly skips computeCalculatedValues; only
     * addReversal keeps the derived values current.
     */
    public List<ChartReversalValue> getTouches() {
        return this.reversals;
    }

    boolean isReversalTouch(BigDecimal reversal) {
        // Both band edges count as touches.
        return reversal.compareTo(this.minTouchLevel) >= 0 && reversal.compareTo(this.maxTouchLevel) <= 0;
    }

    void addReversal(ChartReversalValue reversal) {
        this.reversals.add(reversal);
        this.computeCalculatedValues();
    }

    boolean isEstablished() {
        return this.reversals.size() >= this.requiredTouches;
    }

    public boolean isSupport() {
        return this.isSupport;
    }

    void setIsSupport(boolean isSupport) {
        this.isSupport = isSupport;
    }

    public int getFirstTouchId() {
        return this.firstTouchId;
    }

    public int getLastTouchId() {
        return this.lastTouchId;
    }

    boolean isMerged() {
        return this.isMerged;
    }

    void setIsMerged() {
        this.isMerged = true;
    }

    public BigDecimal getMaxTouchLevel() {
        return this.maxTouchLevel;
    }

    public BigDecimal getMinTouchLevel() {
        return this.minTouchLevel;
    }

    private void computeCalculatedValues() {
        if (this.reversals.isEmpty()) {
            this.averageLevel = BigDecimal.ZERO;
        } else {
            BigDecimal avg = BigDecimal.ZERO;
            this.minLevel = new BigDecimal(Double.MAX_VALUE);
            this.maxLevel = BigDecimal.ZERO;
            this.firstTouchId = Integer.MAX_VALUE;
            this.lastTouchId = Integer.MIN_VALUE;

            for (ChartReversalValue reversal : this.reversals) {
                avg = avg.add(reversal.getY());
                if (reversal.getY().compareTo(this.minLevel) < 0) {
                    this.minLevel = reversal.getY();
                }

                if (reversal.getY().compareTo(this.maxLevel) > 0) {
                    this.maxLevel = reversal.getY();
                }

                // Uses the min and max of X rather than list order, so reversals added out of X
                // order still give the right span.
                this.firstTouchId = Math.min(this.firstTouchId, reversal.getX());
                this.lastTouchId = Math.max(this.lastTouchId, reversal.getX());
            }

            // Example: touches at 100 and 101 average to 100.5, held at scale 16 with half-up
            // rounding.
            this.averageLevel = avg.divide(new BigDecimal(this.reversals.size()), arbitrarilyLargeScale, RoundingMode.HALF_UP);
        }

    }

    public ChartSupportResistanceLineIdentifier getIdentifier() {
        // The average's scale of 16 carries into the text; for example, first 4, last 9 and
        // average 100.5 give 4_9_100.5000000000000000.
        return new ChartSupportResistanceLineIdentifier(this.firstTouchId + "_" + this.lastTouchId + "_" + this.averageLevel);
    }
}
