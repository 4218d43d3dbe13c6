/*
 * Holds counts of advancing, declining and unchanged items for a stream, and works out each
 * count's share of their total once, at construction.
 */
package com.fenmeza.mango.models;

public class AdvancesDeclines {
    private final int advances;
    private final int declines;
    private final int unchanged;
    private final double advancesPercentage;
    private final double declinesPercentage;
    private final double unchangedPercentage;
    private final String streamId;

    public AdvancesDeclines(final int advances, final int declines, final int unchanged, final String streamId) {
        this.advances = advances;
        this.declines = declines;
        this.unchanged = unchanged;
        // The int sum is widened to double, so the divisions below are floating-point. For
        // example, 30 advances, 10 declines and 10 unchanged give a total of 50.0 and shares of
        // 0.6, 0.2 and 0.2. These shares are fractions of one, not values out of 100. If all three
        // counts are zero, every share is NaN.
        double total = this.advances + this.declines + this.unchanged;
        this.advancesPercentage = this.advances / total;
        this.declinesPercentage = this.declines / total;
        this.unchangedPercentage = this.unchanged / total;
        this.streamId = streamId;
    }

    public int getAdvances() {
        return this.advances;
    }

    public int getDeclines() {
        return this.declines;
    }

    public int getUnchanged() {
        return this.unchanged;
    }

    public double getAdvancesPercentage() {
        return this.advancesPercentage;
    }

    public double getDeclinesPercentage() {
        return this.declinesPercentage;
    }

    public double getUnchangedPercentage() {
        return this.unchangedPercentage;
    }

    public String getStreamId() {
        return this.streamId;
    }
}
