package com.fenmeza.mango.ui.chart.calculators;

import android.util.Pair;

import com.fenmeza.mango.models.HistoryData;
import com.fenmeza.mango.ui.chart.settings.SupportResistanceSettingsData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Calculator that analyzes the price history to determine potential support and resistance lines.
 */
public class ChartSupportResistanceCalculator implements IChartCalculator {

    private final boolean lineHighlighting;
    private final int requiredTouches;
    private final boolean useHighLow;
    private final int period;
    private final BigDecimal touchThreshold;
    private final BigDecimal noiseThreshold;
    private final boolean unbrokenOnly;
    private final boolean useClosestLinesFilter;
    private final int numberOfClosestLinesFilter;

    private BigDecimal currentPrice;
    private ChartSupportResistanceData data;


    public ChartSupportResistanceCalculator(SupportResistanceSettingsData settingsData) {
        this.currentPrice = BigDecimal.ZERO;
        this.lineHighlighting = settingsData.isLineHighlighting();
        this.requiredTouches = settingsData.getNumberOfTouches();
        this.useHighLow = settingsData.isUseHighLowPrices();
        this.period = settingsData.getNumberOfBars();
        // Zone and reversal sizes map to 3, 5 or 8, and these numbers are scaled later by
        // data.calculateThreshold.
        this.touchThreshold = touchThreshold(settingsData.getZoneSize());
        this.noiseThreshold = noiseThreshold(settingsData.getReversalSize());
        this.unbrokenOnly = settingsData.isUnbrokenLinesOnly();

        Pair<Boolean, Integer> linesFilter = linesToDisplayFilter(settingsData.getLinesToDisplay());
        this.useClosestLinesFilter = linesFilter.first;
        this.numberOfClosestLinesFilter = linesFilter.second;
    }


    /**
     * Creates a calculator from explicit parameters instead of settings data. Line highlighting is disabled and the
     * closest lines filter is used when a positive number of closest lines is given.
     */
    public ChartSupportResistanceCalculator(int numberOfTouches,
                                            boolean useHighLow,
                                            int numberOfBars,
                                            BigDecimal touchThreshold,
                                            BigDecimal noiseThreshold,
                                            boolean unbrokenLinesOnly,
                                            int numberOfClosestLinesFilter) {
        this.lineHighlighting = false;
        this.requiredTouches = numberOfTouches;
        this.useHighLow = useHighLow;
        this.period = numberOfBars;
        this.touchThreshold = touchThreshold;
        this.noiseThreshold = noiseThreshold;
        this.unbrokenOnly = unbrokenLinesOnly;
        // A count of zero or below disables the closest-lines filter.
        this.useClosestLinesFilter = numberOfClosestLinesFilter > 0;
        this.numberOfClosestLinesFilter = numberOfClosestLinesFilter;
    }


    /**
     * THIN maps to 3, AVERAGE to 5 and WIDE to 8. A null size makes the switch throw
     * NullPointerException.
     */
    private static BigDecimal touchThreshold(SupportResistanceSettingsData.SupportResistanceZoneSize zoneSize) {
        switch (zoneSize) {
            case THIN:
                return new BigDecimal(3);
            case AVERAGE:
                return new BigDecimal(5);
            case WIDE:
                return new BigDecimal(8);
            default:
                return new BigDecimal(5);
        }
    }


    private static BigDecimal noiseThreshold(SupportResistanceSettingsData.SupportResistanceReversalSize reversalSize) {
        switch (reversalSize) {
            case WEAK:
                return new BigDecimal(3);
            case MEDIUM:
                return new BigDecimal(5);
            case STRONG:
                return new BigDecimal(8);
            default:
                return new BigDecimal(5);
        }
    }


    /**
     * Returns whether to filter and how many lines to keep on each side of the current price.
     * ALL_MATCHING keeps every line.
     */
    private static Pair<Boolean, Integer> linesToDisplayFilter(SupportResistanceSettingsData.SupportResistanceLineDisplay linesToDisplay) {
        switch (linesToDisplay) {
            case CLOSEST_ONE:
                return new Pair<>(true, 1);
            case CLOSEST_TWO:
                return new Pair<>(true, 2);
            case CLOSEST_THREE:
                return new Pair<>(true, 3);
            case ALL_MATCHING:
            default:
                return new Pair<>(false, 0);
        }
    }


    /**
     * Checks if the settings for the calculator have been modified. If not, the once calculated values can be reused.
     * @param settingsData The settings data to compare to the current settings of the calculator.
     * @return Returns true if the calculator configuration has been changed by the settings data.
     */
    public boolean hasConfigurationBeenChanged(SupportResistanceSettingsData settingsData) {
        if (this.lineHighlighting != settingsData.isLineHighlighting())
            return true;

        if (this.requiredTouches != settingsData.getNumberOfTouches())
            return true;

        if (this.useHighLow != settingsData.isUseHighLowPrices())
            return true;

        if (this.period != settingsData.getNumberOfBars())
            return true;

        // BigDecimal.equals also compares scale. A threshold of 5.0 given to the explicit
        // constructor therefore counts as changed against the setting's 5.
        if (!this.touchThreshold.equals(touchThreshold(settingsData.getZoneSize())))
            return true;

        if (!this.noiseThreshold.equals(noiseThreshold(settingsData.getReversalSize())))
            return true;

        if (this.unbrokenOnly != settingsData.isUnbrokenLinesOnly())
            return true;

        Pair<Boolean, Integer> linesFilter = linesToDisplayFilter(settingsData.getLinesToDisplay());

        if (this.useClosestLinesFilter != linesFilter.first)
            return true;

        if (this.numberOfClosestLinesFilter != linesFilter.second)
            return true;

        return false;
    }


    /**
     * Calculates the support and resistance lines for a series of history data.
     * @param historyData A set of price history data used to calculate the support and resistance lines.
     * @param seedSources A list of seed data sources for the calculator. The calculator can have multiple seed sources
     *                    and the sources will be identified by their unique names.
     * @return Returns a list of the calculated support and resistance lines.
     */
    public List<ChartSupportResistanceLine> calculateLines(List<HistoryData> historyData, List<ChartCalculatorSeedData> seedSources) {
        List<BigDecimal> highs = new ArrayList<>();
        List<BigDecimal> lows = new ArrayList<>();
        List<BigDecimal> closings = new ArrayList<>();

        // A missing seed source leaves the matching list empty.
        for (ChartCalculatorSeedData sourceData : seedSources) {
            if (sourceData.getName().equals("HighData")) {
                highs = sourceData.getValues();
                break;
            }
        }

        for (ChartCalculatorSeedData sourceData : seedSources) {
            if (sourceData.getName().equals("LowData")) {
                lows = sourceData.getValues();
                break;
            }
        }

        for (ChartCalculatorSeedData sourceData : seedSources) {
            if (sourceData.getName().equals("LastData")) {
                closings = sourceData.getValues();
                break;
            }
        }

        List<BigDecimal> highPrices = new ArrayList<>();
        List<BigDecimal> lowPrices = new ArrayList<>();
        List<BigDecimal> lastPrices = new ArrayList<>();

        List<HistoryData> historyDataRange;

        // With at least period bars, only the newest period bars are used and the seeds are
        // ignored.
        if (historyData.size() >= this.period) {
            historyDataRange = historyData.subList(historyData.size() - this.period, historyData.size());
        } else { // Use the seed data source to add history to begin calculation
            historyDataRange = historyData;

            // Seed values fill the bars missing before the history. Example: period 30 with 10
            // bars takes the last 20 values of each seed list.
            int seedRequired = this.period - historyData.size();
            highPrices = new ArrayList<>((highs.size() > seedRequired) ? highs.subList(highs.size() - seedRequired, highs.size()) : highs);
            lowPrices = new ArrayList<>((lows.size() > seedRequired) ? lows.subList(lows.size() - seedRequired, lows.size()) : lows);
            lastPrices = new ArrayList<>((closings.size() > seedRequired) ? closings.subList(closings.size() - seedRequired, closings.size()) : closings);
        }

        for (HistoryData bar : historyDataRange) {
            highPrices.add(bar.getHighPrice());
            lowPrices.add(bar.getLowPrice());
            lastPrices.add(bar.getLastPrice());
        }

        // Seed sources of different lengths can't be aligned into data points
        if (highPrices.size() != lowPrices.size() || highPrices.size() != lastPrices.size()) {
            return new ArrayList<>();
        }

        // Index of the first price relative to the history data
        int startingIndex = historyData.size() - highPrices.size();

        List<ChartSupportDataPoint> highData = convertToDataPoints(startingIndex, highPrices);
        List<ChartSupportDataPoint> lowData = convertToDataPoints(startingIndex, lowPrices);
        List<ChartSupportDataPoint> closingData = convertToDataPoints(startingIndex, lastPrices);

        return calculateLinesInternal(closingData, highData, lowData);
    }


    private List<ChartSupportResistanceLine> calculateLinesInternal(List<ChartSupportDataPoint> closing, List<ChartSupportDataPoint> high, List<ChartSupportDataPoint> low) {
        // The last closing price decides support versus resistance. It is zero when there is none.
        this.currentPrice = (!closing.isEmpty() && closing.get(closing.size() - 1) != null && closing.get(closing.size() - 1).getY() != null) ?
                closing.get(closing.size() - 1).getY() : BigDecimal.ZERO;

        // Without high/low mode, closing prices serve as both the highs and the lows.
        if (this.useHighLow) {
            this.data = new ChartSupportResistanceData(high, low, this.period);
        } else {
            this.data = new ChartSupportResistanceData(closing, closing, this.period);
        }

        List<ChartReversalValue> reversals = findReversals(closing, high, low);

        return buildLines(reversals);
    }


    /**
     * Analyzes the price history in order to locate the reversals (peaks and valleys).
     * @param closing The list of closing prices.
     * @param high The list of high prices.
     * @param low The list of low prices.
     * @return Returns a list of the reversal (peak and valley) points.
     */
    private List<ChartReversalValue> findReversals(List<ChartSupportDataPoint> closing, List<ChartSupportDataPoint> high, List<ChartSupportDataPoint> low) {
        if (this.useHighLow) {
            ChartReversalCalculator highReversalCalc = new ChartReversalCalculator(this.noiseThreshold, this.period, true, false);
            ChartReversalCalculator lowReversalCalc = new ChartReversalCalculator(this.noiseThreshold, this.period, false, true);

            List<ChartReversalValue> reversals = new ArrayList<>();
            reversals.addAll(highReversalCalc.calculateValues(high));
            reversals.addAll(lowReversalCalc.calculateValues(low));

            // High and low reversals are found separately, then merged into one sequence ordered
            // by x.
            Collections.sort(reversals, (lhs, rhs) -> (lhs.getX() - rhs.getX()));

            return reversals;
        } else {
            ChartReversalCalculator reversalCalc = new ChartReversalCalculator(this.noiseThreshold, this.period);
            return reversalCalc.calculateValues(closing);
        }
    }


    /**
     * Builds a selection of the support and resistance lines based on the identified reversal points.
     * @param reversals The list of reversal (peak and valley) points.
     * @return Returns a list of support and resistance lines.
     */
    private List<ChartSupportResistanceLine> buildLines(List<ChartReversalValue> reversals) {
        // Order matters here. Broken reversals are dropped before lines are built, and merging
        // happens before the established check. High/low lines are added after that check, so they
        // are not subject to it.
        reversals = this.filterBrokenReversals(reversals);

        List<ChartSupportResistanceLine> lines = this.mergeLines(this.convertReversalsToLines(reversals));

        List<ChartSupportResistanceLine> fineLines = new ArrayList<>();

        for (ChartSupportResistanceLine line : lines) {
            if (line.isEstablished()) {
                fineLines.add(line);
            }
        }

        fineLines = this.addHighLowLines(fineLines);
        fineLines = this.filterClosestLines(fineLines);

        for (ChartSupportResistanceLine line : fineLines) {
            // A line exactly at the current price is marked as resistance.
            line.setIsSupport(line.getAverageLevel().compareTo(this.currentPrice) < 0);
        }

        return fineLines;
    }


    /**
     * Removes broken reversal values as long as the calculator is only showing unbroken lines.
     * @param reversals The list of reversal values.
     * @return Returns the list of reversal values minus any filtered reversals.
     */
    private List<ChartReversalValue> filterBrokenReversals(List<ChartReversalValue> reversals) {
        if (!this.unbrokenOnly || this.data == null) {
            return reversals;
        }

        List<ChartReversalValue> unbrokenReversals = new ArrayList<>();

        for (ChartReversalValue reversal : reversals) {
            boolean supportBroken = false;

            if (reversal.isSupport()) {
                for (ChartSupportDataPoint support : this.data.getPossibleSupportValues()) {
                    // A support breaks when any later point is strictly lower. An equal price does
                    // not break it.
                    if (support.getX() > reversal.getX() && support.getY().compareTo(reversal.getY()) < 0) {
                        supportBroken = true;
                        break;
                    }
                }
            } else {
                for (ChartSupportDataPoint resistance : this.data.getPossibleResistanceValues()) {
                    // A resistance breaks when any later point is strictly higher.
                    if (resistance.getX() > reversal.getX() && resistance.getY().compareTo(reversal.getY()) > 0) {
                        supportBroken = true;
                        break;
                    }
                }
            }

            if (!supportBroken) {
                unbrokenReversals.add(reversal);
            }
        }

        return unbrokenReversals;
    }


    /**
     * Converts reversals into support and resistance lines.
     * @param reversals The list of reversals.
     * @return Returns the list of support and resistance lines, one for each reversal.
     */
    private List<ChartSupportResistanceLine> convertReversalsToLines(List<ChartReversalValue> reversals) {
        if (this.data == null) {
            return new ArrayList<>();
        }

        List<ChartSupportResistanceLine> lines = new ArrayList<>();

        for (ChartReversalValue reversal : reversals) {
            lines.add(
                    new ChartSupportResistanceLine(
                            reversal,
                            this.data.calculateThreshold(this.touchThreshold),
                            this.requiredTouches
                    )
            );
        }

        return lines;
    }


    /**
     * Merges together multiple support and resistance lines.
     * @param lines The list of support and resistance lines.
     * @return Returns a list of the support and resistance lines with newly merged lines removed.
     */
    private List<ChartSupportResistanceLine> mergeLines(List<ChartSupportResistanceLine> lines) {
        // Newest reversal first
        List<ChartSupportResistanceLine> orderedLines = new ArrayList<>(lines);
        // Lines with the newest last touch come first, so recent lines absorb older ones.
        Collections.sort(orderedLines, (lhs, rhs) -> (rhs.getLastTouchId() - lhs.getLastTouchId()));

        for (ChartSupportResistanceLine line : orderedLines) {
            if (line.isMerged())
                continue;

            // A line's level is the price of its first touch, or zero if it has none.
            BigDecimal lineLevel = line.getTouches().isEmpty() || line.getTouches().get(0) == null || line.getTouches().get(0).getY() == null ?
                    BigDecimal.ZERO : line.getTouches().get(0).getY();

            for (ChartSupportResistanceLine mergeLine : lines) {
                // Only single-touch lines are absorbed. A line that already gathered touches is
                // never merged into another.
                if (line == mergeLine || mergeLine.isMerged() || mergeLine.getTouches().size() > 1)
                    continue;

                if (mergeLine.isReversalTouch(lineLevel)) {
                    if (!mergeLine.getTouches().isEmpty() && mergeLine.getTouches().get(0) != null) {
                        line.addReversal(mergeLine.getTouches().get(0));
                    }
                    // A merged line is skipped later both as a target and as a candidate.
                    mergeLine.setIsMerged();
                }
            }
        }

        List<ChartSupportResistanceLine> establishedLines = new ArrayList<>();

        // Surviving lines keep the input order, not the newest-first order.
        for (ChartSupportResistanceLine line : lines) {
            if (!line.isMerged()) {
                establishedLines.add(line);
            }
        }

        return establishedLines;
    }


    /**
     * Adds lines for the high and low prices of the price window unless the calculator is using a high/low line that
     * fulfills the role of the default high and low lines.
     * @param lines The list of the calculated support and resistance lines.
     * @return Returns the list of lines with any high and low price lines added.
     */
    private List<ChartSupportResistanceLine> addHighLowLines(List<ChartSupportResistanceLine> lines) {
        // Window high and low lines are added only when no existing line already touches those
        // prices.
        if (this.data != null && this.data.getHigh() != null && this.data.getLow() != null) {
            BigDecimal reverseThreshold = this.data.calculateThreshold(this.noiseThreshold);
            BigDecimal touchThreshold = this.data.calculateThreshold(this.touchThreshold);
            boolean high = false;
            boolean low = false;

            for (ChartSupportResistanceLine line : lines) {
                high |= line.isReversalTouch(this.data.getHigh().getY());
                low |= line.isReversalTouch(this.data.getLow().getY());
            }

            if (!high) {
                ChartReversalValue reversal = new ChartReversalValue(this.data.getHigh(), false, reverseThreshold);
                lines.add(new ChartSupportResistanceLine(reversal, touchThreshold, this.requiredTouches));
            }

            if (!low) {
                ChartReversalValue reversal = new ChartReversalValue(this.data.getLow(), true, reverseThreshold);
                lines.add(new ChartSupportResistanceLine(reversal, touchThreshold, this.requiredTouches));
            }
        }

        return lines;
    }


    /**
     * Filters the support and resistance lines based on distance from the current price movement as long as the
     * calculator is configured to do so. The filtered are the configured quantity of lines above and below the current
     * price.
     * @param lines The list of support and resistance lines.
     * @return Returns a list of the remaining support and resistance lines after the filter is complete.
     */
    private List<ChartSupportResistanceLine> filterClosestLines(List<ChartSupportResistanceLine> lines) {
        if (!this.useClosestLinesFilter) {
            return lines;
        }

        List<ChartSupportResistanceLine> resistance = new ArrayList<>();
        List<ChartSupportResistanceLine> support = new ArrayList<>();

        for (ChartSupportResistanceLine line : lines) {
            // Lines exactly at the current price fall into neither list, so they are dropped when
            // this filter is on.
            if (this.currentPrice.compareTo(line.getAverageLevel()) < 0) {
                resistance.add(line);
            }

            if (line.getAverageLevel().compareTo(this.currentPrice) < 0) {
                support.add(line);
            }
        }

        // Both lists are ordered nearest first: resistance ascending, support descending.
        Collections.sort(resistance, (lhs, rhs) -> (lhs.getAverageLevel().compareTo(rhs.getAverageLevel())));

        Collections.sort(support, (lhs, rhs) -> (rhs.getAverageLevel().compareTo(lhs.getAverageLevel())));

        if (resistance.size() > this.numberOfClosestLinesFilter) {
            resistance = resistance.subList(0, this.numberOfClosestLinesFilter);
        }

        if (support.size() > this.numberOfClosestLinesFilter) {
            // The result lists the kept resistance lines first, then the kept support lines.
            resistance.addAll(support.subList(0, this.numberOfClosestLinesFilter));
        } else {
            resistance.addAll(support);
        }

        return resistance;
    }


    /**
     * Converts a list of values into data points.
     * @param startingIndex The starting index number.
     * @param values The list of values that should be converted to data points.
     * @return Returns a list of data points for the values.
     */
    private List<ChartSupportDataPoint> convertToDataPoints(int startingIndex, List<BigDecimal> values) {
        // x runs consecutively from startingIndex in list order.
        List<ChartSupportDataPoint> dataPoints = new ArrayList<>();

        for (BigDecimal value : values) {
            dataPoints.add(new ChartSupportDataPoint(startingIndex, value));
            startingIndex++;
        }

        return dataPoints;
    }

}
