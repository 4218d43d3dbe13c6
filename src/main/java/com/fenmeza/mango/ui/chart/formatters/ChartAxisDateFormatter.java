package com.fenmeza.mango.ui.chart.formatters;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.fenmeza.mango.ui.chart.ChartRangeType;
import com.fenmeza.mango.ui.chart.IIndexToDateConverter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Uses an instance of {@link IIndexToDateConverter} to format chart axis labels.
 */

public class ChartAxisDateFormatter extends ValueFormatter {
    /**
     * Spans are in seconds, matching the millisecond difference divided by 1000 in generateLabels.
     */
    private static final double dayInSeconds = 24 * 3600;
    /**
     * 270 days is the boundary between day-level labels and month-year labels for the fixed
     * ranges.
     */
    private static final double nineMonthsInSeconds = 270 * dayInSeconds;

    /**
     * Cached labels keyed by the integer x index. The format depends on the range type, so a range
     * change clears them.
     */
    private final Map<Integer, String> labels = new HashMap<>();
    private int labelledEntryCount = -1;
    private AxisBase chartAxis;
    private IIndexToDateConverter indexToDateConverter;
    private ChartRangeType chartRangeType = ChartRangeType.ALL;

    public ChartAxisDateFormatter() {
    }

    public void setChartRangeType(ChartRangeType chartRangeType) {
        if (chartRangeType != this.chartRangeType) {
            this.labels.clear();
            this.labelledEntryCount = -1;
        }
        this.chartRangeType = chartRangeType;
    }

    public void setAxis(AxisBase axis) {
        this.chartAxis = axis;
    }

    public void setIndexToDateConverter(IIndexToDateConverter converter) {
        this.indexToDateConverter = converter;
    }

    @Override
    public String getFormattedValue(float value) {
        // MikePhil bug workaround
        // The X axis labels appear to be generated once initially and then only change if the chart is re-drawn
        // If the labels are not generated before the formatter is applied then labels are sometimes not drawn at all
        if (this.chartAxis != null && this.chartAxis.mEntryCount != labelledEntryCount) {
            this.generateLabels(this.chartAxis);
        }

        // The cast truncates toward zero, so 3.9 reads the label for index 3.
        final int intValue = (int) value;
        String label = labels.get(intValue);

        if (label != null) {
            return label;
        } else {
            // This handles the case where the init point of data is loaded before the chart's axis data values are set
            // This happens occasionally but this case can be caught from happening by setting axis data values before setting a chart's datasets
            // Keeping the functionality in place although it should only get hit in rare cases
            if (chartAxis != null) {
                // Attempt regeneration of labels before returning empty string
                generateLabels(chartAxis);
                label = labels.get(intValue);
                if (label != null) {
                    return label;
                }
            }
        }
        // Also reached when no converter or axis is set.
        return "";
    }

    /**
     * Generate the labels that will be used by the chart using the chart's datasets.
     *
     * @param xAxis The axis of the chart (where the labels will be used).
     */
    private void generateLabels(AxisBase xAxis) {
        // Without a converter or axis, the labels already cached are left as they were.
        if (indexToDateConverter == null || xAxis == null) {
            return;
        }

        List<Integer> xIndexValues = new ArrayList<>();
        // Make list of every unique value of the x axis values
        for (int i = 0; i < xAxis.mEntryCount; i++) {
            int index = (int) xAxis.mEntries[i];
            if (!xIndexValues.contains(index)) {
                xIndexValues.add(index);
            }
        }

        labels.clear();
        labelledEntryCount = xAxis.mEntryCount;

        List<Date> dateValues = indexToDateConverter.convertIndicesToDates(xIndexValues);
        double dateDifference = 0;
        DateFormat formatter;
        int dateValuesSize = dateValues.size();
        if (dateValuesSize > 1) {
            // The long millisecond difference is divided before it becomes a double, so fractions
            // of a second are dropped. The span is 0 with one date or none.
            dateDifference = (dateValues.get(dateValuesSize - 1).getTime() - dateValues.get(0).getTime()) / 1000;
        }
        formatter = dateFormatterForRange(dateDifference);

        String lastLabel = "";
        for (int i = 0; i < xIndexValues.size(); i++) {
            int xIndexValue = xIndexValues.get(i);
            // Indices beyond the returned dates get an empty label.
            if (i >= dateValues.size()) {
                labels.put(xIndexValue, "");
            } else {
                String label = formatter.format(dateValues.get(i));
                // Only draw a label if this value is different than the most recently drawn label
                if (label.equals(lastLabel)) {
                    labels.put(xIndexValue, "");
                } else {
                    labels.put(xIndexValue, label);
                    lastLabel = label;
                }
            }
        }
    }

    /**
     * Given a timespan in seconds determine a date formatter to format dates within that timespan.
     * Each chart range is different and these ranges sometimes vary between data points
     * (e.g. within the "All" range there may be some years with many points and some years with fewer)
     * So determine the appropriate date format by looking at the range and the amount of time between leftmost and rightmost date.
     *
     * @param seconds The number of seconds between leftmost and rightmost dates.
     * @return A date formatter for formatting dates within the given time range.
     */
    private DateFormat dateFormatterForRange(double seconds) {
        String formatString;

        // One format is chosen for the whole axis from the range type and the span between the
        // outermost dates.
        switch (chartRangeType) {
            case ONE_DAY:
                formatString = getHoursMinutesDateFormat();
                break;
            case ONE_WEEK:
                if (seconds < dayInSeconds) {
                    // If there is less that one day between leftmost and rightmost date
                    // this implies that two points were recorded for one day.
                    // This appears to only happen for the current date if the pulled data occurred at multiple times.
                    // In this case, still show in format hours:minutes in order to differentiate registered points.
                    formatString = getHoursMinutesDateFormat();
                } else {
                    // In this case, there is more than one day between leftmost and rightmost date of range.
                    formatString = getDayMonthDateFormat();
                }
                break;
            case ONE_MONTH:
            case THREE_MONTH:
            case SIX_MONTH:
            case ONE_YEAR:
            case FIVE_YEAR:
                // Below 270 days a label reads like "Jan 5, 2017". Otherwise it reads like "Jan
                // 2017".
                if (seconds < nineMonthsInSeconds) {
                    formatString = getMonthDayAbrvYearDateFormat();
                } else {
                    // This is meant for year ranges over 270 days and will always have month year format. e.g. Jan 2017
                    formatString = getMonthYearDateFormat();
                }
                break;
            case ALL:
            default:
                formatString = getMonthDayAbrvYearDateFormat();
                break;
        }

        // Locale.US keeps month names and the AM/PM marker in English whatever the device locale.
        return new SimpleDateFormat(formatString, Locale.US);
    }

    private String getDayMonthDateFormat() {
        return "MMM dd";
    }

    private String getHoursMinutesDateFormat() {
        // 12-hour clock, hours padded to two digits, followed by an AM/PM marker.
        return "hh:mm a";
    }

    private String getMonthDayAbrvYearDateFormat() {
        return "MMM d, y";
    }

    private String getMonthYearDateFormat() {
        return "MMM yyyy";
    }
}
