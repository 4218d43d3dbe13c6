/*
 * Immutable, serializable bundle of support and resistance settings: on/off and highlighting
 * flags, bar and touch counts, whether high/low prices are used, reversal and zone sizes, an
 * unbroken-lines-only flag and which lines to show. The three nested enums give the allowed
 * choices for the enum-typed fields. Values are stored exactly as passed, with no range or null
 * checks.
 */
package com.fenmeza.mango.ui.chart.settings;

import java.io.Serializable;

public class SupportResistanceSettingsData implements Serializable {
    private static final long serialVersionUID = 1;

    private final boolean isActive;
    private final boolean isLineHighlighting;
    private final int numberOfBars;
    private final boolean useHighLowPrices;
    private final int numberOfTouches;
    private final SupportResistanceReversalSize reversalSize;
    private final SupportResistanceZoneSize zoneSize;
    private final boolean isUnbrokenLinesOnly;
    private final SupportResistanceLineDisplay linesToDisplay;

    /**
     * The nine arguments map one to one onto the fields in the same order; counts may be zero or
     * negative and the enum arguments may be null, since nothing here rejects them.
     */
    public SupportResistanceSettingsData(boolean isActive, boolean isLineHighlighting, int numberOfBars, boolean useHighLowPrices, int numberOfTouches, SupportResistanceReversalSize reversalSize, SupportResistanceZoneSize zoneSize, boolean isUnbrokenLinesOnly, SupportResistanceLineDisplay linesToDisplay) {
        this.isActive = isActive;
        this.isLineHighlighting = isLineHighlighting;
        this.numberOfBars = numberOfBars;
        this.useHighLowPrices = useHighLowPrices;
        this.numberOfTouches = numberOfTouches;
        this.reversalSize = reversalSize;
        this.zoneSize = zoneSize;
        this.isUnbrokenLinesOnly = isUnbrokenLinesOnly;
        this.linesToDisplay = linesToDisplay;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isLineHighlighting() {
        return isLineHighlighting;
    }

    public int getNumberOfBars() {
        return numberOfBars;
    }

    public boolean isUseHighLowPrices() {
        return useHighLowPrices;
    }

    public int getNumberOfTouches() {
        return numberOfTouches;
    }

    public SupportResistanceReversalSize getReversalSize() {
        return reversalSize;
    }

    public SupportResistanceZoneSize getZoneSize() {
        return zoneSize;
    }

    public boolean isUnbrokenLinesOnly() {
        return isUnbrokenLinesOnly;
    }

    public SupportResistanceLineDisplay getLinesToDisplay() {
        return linesToDisplay;
    }

    /**
     * Only the bar count goes into the identifier, so two settings that differ in any other field
     * share one identifier; 50 bars gives "SR_50".
     */
    public String getIdentifier() {
        return "SR_" + numberOfBars;
    }

    public String getDisplayName() {
        return "TBD";
    }

    /**
     * Allowed values for reversalSize; nothing in this class attaches numbers to them.
     */
    public enum SupportResistanceReversalSize {
        STRONG,
        MEDIUM,
        WEAK
    }

    /**
     * Allowed values for zoneSize.
     */
    public enum SupportResistanceZoneSize {
        WIDE,
        AVERAGE,
        THIN
    }

    /**
     * Allowed values for linesToDisplay.
     */
    public enum SupportResistanceLineDisplay {
        ALL_MATCHING,
        CLOSEST_ONE,
        CLOSEST_TWO,
        CLOSEST_THREE
    }
}
