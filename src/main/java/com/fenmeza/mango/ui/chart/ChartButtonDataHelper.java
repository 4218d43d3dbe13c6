/*
 * Builds the lists of RadioButtonData that fill segmented button bars for chart settings: range,
 * bar frequency, chart type, portfolio chart type, moving average type and the support/resistance
 * options. Each static method creates a fresh list and adds entries in display order, each with a
 * label, a value and a background drawable. The first entry takes the left drawable, the last the
 * right one, entries between take the middle one, and a lone entry takes the single one. Values
 * are enum names, integers or booleans, so code that matches a selection must compare against the
 * same kind of value. The range list reads shared ChartPreferences state, and the frequency list
 * depends on the range the caller passes in.
 */
package com.fenmeza.mango.ui.chart;

import android.content.Context;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.chart.settings.SupportResistanceSettingsData;
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonData;
import com.fenmeza.mango.utils.ChartPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; because every call builds a new list and new RadioButtonData objects, a caller
 * can change what it gets back without affecting other callers.
 */
public class ChartButtonDataHelper {

    /**
     * Drops the intraday ranges 1D and 1W when ChartPreferences reports end-of-day mode, so that
     * mode yields five buttons (1M to 5Y) with 1 Month moved to the left drawable, and normal mode
     * yields seven with 1D on the left; the ALL range is not offered here.
     */
    public static List<RadioButtonData> getChartRangeButtonData(final Context context) {
        final List<RadioButtonData> chartRangeButtonData = new ArrayList<>();
        // Read once so the membership test and the drawable choice for 1 Month both use the same
        // preference value.
        final boolean isEOD = ChartPreferences.getInstance().isEOD();

        // 1 Day
        if (!isEOD) {
            // 1D leads the list only outside end-of-day mode, which is why it alone takes the left
            // drawable here.
            chartRangeButtonData.add(new RadioButtonData(context.getString(R.string.chart_range_1d), ChartRangeType.ONE_DAY.name(), R.drawable.button_blue_left));

            // 1 Week
            chartRangeButtonData.add(new RadioButtonData(context.getString(R.string.chart_range_1w), ChartRangeType.ONE_WEEK.name(), R.drawable.button_blue_middle));
        }

        // 1 Month
        chartRangeButtonData.add(new RadioButtonData(context.getString(R.string.chart_range_1m), ChartRangeType.ONE_MONTH.name(), isEOD ? R.drawable.button_blue_left : R.drawable.button_blue_middle));

        // 3 Months
        chartRangeButtonData.add(new RadioButtonData(context.getString(R.string.chart_range_3m), ChartRangeType.THREE_MONTH.name(), R.drawable.button_blue_middle));

        // 6 Months
        chartRangeButtonData.add(new RadioButtonData(context.getString(R.string.chart_range_6m), ChartRangeType.SIX_MONTH.name(), R.drawable.button_blue_middle));

        // 1 Year
        chartRangeButtonData.add(new RadioButtonData(context.getString(R.string.chart_range_1y), ChartRangeType.ONE_YEAR.name(), R.drawable.button_blue_middle));

        // 5 Years
        chartRangeButtonData.add(new RadioButtonData(context.getString(R.string.chart_range_5y), ChartRangeType.FIVE_YEAR.name(), R.drawable.button_blue_right));

        // Returned as a mutable ArrayList in left-to-right button order.
        return chartRangeButtonData;
    }

    /**
     * Picks the bar sizes allowed for a range: 1D offers 1, 5 and 15 minute bars, 1W offers 5, 15
     * and 60 minute bars, 1M through 1Y offer Daily and Weekly, and 5Y and ALL offer Weekly alone.
     * A null range throws NullPointerException at the switch.
     */
    public static List<RadioButtonData> getChartFrequencyButtonData(final Context context, final ChartRangeType chartRangeType) {
        final List<RadioButtonData> rangeButtonData = new ArrayList<>();

        // A range constant with no case below adds nothing, so the method would return an empty
        // list for it.
        switch (chartRangeType) {
            // The shortest range starts at one-minute bars, finer than anything offered for the
            // week.
            case ONE_DAY:
                // 1 min candles
                rangeButtonData.add(new RadioButtonData(context.getString(R.string.bar_period_1_min), ChartFrequencyType.ONE_MINUTE.name(), R.drawable.button_blue_left));

                // 5 min candles
                rangeButtonData.add(new RadioButtonData(context.getString(R.string.bar_period_5_min), ChartFrequencyType.FIVE_MINUTE.name(), R.drawable.button_blue_middle));

                // 15 min candles
                rangeButtonData.add(new RadioButtonData(context.getString(R.string.bar_period_15_min), ChartFrequencyType.FIFTEEN_MINUTE.name(), R.drawable.button_blue_right));
                break;
            // Starts at five minutes rather than one, and adds 60-minute bars as the coarsest
            // option.
            case ONE_WEEK:
                // 5 min candles
                rangeButtonData.add(new RadioButtonData(context.getString(R.string.bar_period_5_min), ChartFrequencyType.FIVE_MINUTE.name(), R.drawable.button_blue_left));

                // 15 min candles
                rangeButtonData.add(new RadioButtonData(context.getString(R.string.bar_period_15_min), ChartFrequencyType.FIFTEEN_MINUTE.name(), R.drawable.button_blue_middle));

                // 60 min candles
                rangeButtonData.add(new RadioButtonData(context.getString(R.string.bar_period_60_min), ChartFrequencyType.SIXTY_MINUTE.name(), R.drawable.button_blue_right));
                break;
            // These four ranges fall through to one shared body, so a range added to this group
            // gets the same Daily and Weekly pair.
            case ONE_MONTH:
            case THREE_MONTH:
            case SIX_MONTH:
            case ONE_YEAR:
                // Daily
                rangeButtonData.add(new RadioButtonData(context.getString(R.string.bar_period_daily), ChartFrequencyType.DAILY.name(), R.drawable.button_blue_left));

                // Weekly
                rangeButtonData.add(new RadioButtonData(context.getString(R.string.bar_period_weekly), ChartFrequencyType.WEEKLY.name(), R.drawable.button_blue_right));
                break;
            // A single choice uses the single drawable, which is not used for entries in a list of
            // two or more.
            case FIVE_YEAR:
                // Weekly
                rangeButtonData.add(new RadioButtonData(context.getString(R.string.bar_period_weekly), ChartFrequencyType.WEEKLY.name(), R.drawable.button_blue_single));
                break;
            // Same body as FIVE_YEAR: the longest ranges offer only weekly bars.
            case ALL:
                // Weekly
                rangeButtonData.add(new RadioButtonData(context.getString(R.string.bar_period_weekly), ChartFrequencyType.WEEKLY.name(), R.drawable.button_blue_single));
                break;

        }

        // May be empty, as noted at the switch.
        return rangeButtonData;
    }

    /**
     * Values are the ChartType names AREA and CANDLESTICK.
     */
    public static List<RadioButtonData> getChartTypeButtonData(final Context context) {
        final List<RadioButtonData> rangeButtonData = new ArrayList<>();

        // Area
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.chart_type_area), ChartType.AREA.name(), R.drawable.button_blue_left));

        // Candlestick
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.chart_type_candlestick), ChartType.CANDLESTICK.name(), R.drawable.button_blue_right));

        return rangeButtonData;
    }

    /**
     * PortfolioChartType constants use mixed case, so the values here are "EndOfDay" and
     * "Intraday" exactly, not upper case.
     */
    public static List<RadioButtonData> getPortfolioChartTypeButtonData(final Context context) {
        final List<RadioButtonData> rangeButtonData = new ArrayList<>();

        // End Of Day
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.portfolio_chart_type_eod), PortfolioChartType.EndOfDay.name(), R.drawable.button_blue_left));

        // Intraday
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.portfolio_chart_type_intraday), PortfolioChartType.Intraday.name(), R.drawable.button_blue_right));

        return rangeButtonData;
    }

    /**
     * Three entries in the order Simple, Exponential, Weighted, valued by their MovingAverageType
     * names.
     */
    public static List<RadioButtonData> getMovingAverageTypeButtonData(final Context context) {
        final List<RadioButtonData> rangeButtonData = new ArrayList<>();

        // Simple
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.moving_average_type_simple), MovingAverageType.SIMPLE.name(), R.drawable.button_blue_left));

        // Exponential
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.moving_average_type_exponential), MovingAverageType.EXPONENTIAL.name(), R.drawable.button_blue_middle));

        // Weighted
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.moving_average_type_weighted), MovingAverageType.WEIGHTED.name(), R.drawable.button_blue_right));

        return rangeButtonData;
    }

    /**
     * Needs no Context because the labels are the numbers themselves; 40, for example, gets the
     * label "40" and the integer value 40.
     */
    public static List<RadioButtonData> getSupportResistanceNumBarsButtonData() {
        final List<RadioButtonData> rangeButtonData = new ArrayList<>();

        // 40 Bars
        rangeButtonData.add(new RadioButtonData(String.valueOf(40), 40, R.drawable.button_blue_left));

        // 100 Bars
        rangeButtonData.add(new RadioButtonData(String.valueOf(100), 100, R.drawable.button_blue_middle));

        // 300 Bars
        rangeButtonData.add(new RadioButtonData(String.valueOf(300), 300, R.drawable.button_blue_middle));

        // 500 Bars
        rangeButtonData.add(new RadioButtonData(String.valueOf(500), 500, R.drawable.button_blue_right));

        return rangeButtonData;
    }

    /**
     * The value is a boolean: true for High/Low and false for Close.
     */
    public static List<RadioButtonData> getSupportResistancePriceTypeButtonData(final Context context) {
        final List<RadioButtonData> rangeButtonData = new ArrayList<>();

        // High/Low
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.high_low), true, R.drawable.button_blue_left));

        // Close
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.close), false, R.drawable.button_blue_right));

        return rangeButtonData;
    }

    /**
     * Offers required touch counts 1 to 5, each labelled with its own number and valued with the
     * same int.
     */
    public static List<RadioButtonData> getSupportResistanceNumRequiredTouchesButtonData() {
        final List<RadioButtonData> rangeButtonData = new ArrayList<>();

        // 1
        rangeButtonData.add(new RadioButtonData(String.valueOf(1), 1, R.drawable.button_blue_left));

        // 2
        rangeButtonData.add(new RadioButtonData(String.valueOf(2), 2, R.drawable.button_blue_middle));

        // 3
        rangeButtonData.add(new RadioButtonData(String.valueOf(3), 3, R.drawable.button_blue_middle));

        // 4
        rangeButtonData.add(new RadioButtonData(String.valueOf(4), 4, R.drawable.button_blue_middle));

        // 5
        rangeButtonData.add(new RadioButtonData(String.valueOf(5), 5, R.drawable.button_blue_right));

        return rangeButtonData;
    }

    /**
     * Valued by SupportResistanceReversalSize names, ordered from Strong on the left to Weak on
     * the right.
     */
    public static List<RadioButtonData> getSupportResistanceSizeOfReversalsButtonData(final Context context) {
        final List<RadioButtonData> rangeButtonData = new ArrayList<>();

        // Strong
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.strong), SupportResistanceSettingsData.SupportResistanceReversalSize.STRONG.name(), R.drawable.button_blue_left));

        // Medium
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.medium), SupportResistanceSettingsData.SupportResistanceReversalSize.MEDIUM.name(), R.drawable.button_blue_middle));

        // Weak
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.weak), SupportResistanceSettingsData.SupportResistanceReversalSize.WEAK.name(), R.drawable.button_blue_right));

        return rangeButtonData;
    }

    /**
     * Valued by SupportResistanceZoneSize names, ordered from Wide on the left to Thin on the
     * right.
     */
    public static List<RadioButtonData> getSupportResistanceSizeOfZonesButtonData(final Context context) {
        final List<RadioButtonData> rangeButtonData = new ArrayList<>();

        // Wide
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.wide), SupportResistanceSettingsData.SupportResistanceZoneSize.WIDE.name(), R.drawable.button_blue_left));

        // Average
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.average), SupportResistanceSettingsData.SupportResistanceZoneSize.AVERAGE.name(), R.drawable.button_blue_middle));

        // Thin
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.thin), SupportResistanceSettingsData.SupportResistanceZoneSize.THIN.name(), R.drawable.button_blue_right));

        return rangeButtonData;
    }

    /**
     * Boolean values again: the first button, Unbroken and Broken, carries false and Unbroken Only
     * carries true.
     */
    public static List<RadioButtonData> getSupportResistanceLineTypeButtonData(final Context context) {
        final List<RadioButtonData> rangeButtonData = new ArrayList<>();

        // Unbroken and Broken
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.unbroken_and_broken), false, R.drawable.button_blue_left));

        // Unbroken Only
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.unbroken_only), true, R.drawable.button_blue_right));

        return rangeButtonData;
    }

    /**
     * The All label maps to ALL_MATCHING, and the three Closest entries to CLOSEST_ONE,
     * CLOSEST_TWO and CLOSEST_THREE, with the two middle ones sharing the middle drawable.
     */
    public static List<RadioButtonData> getSupportResistanceNumLinesToShowButtonData(final Context context) {
        final List<RadioButtonData> rangeButtonData = new ArrayList<>();

        // All
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.all), SupportResistanceSettingsData.SupportResistanceLineDisplay.ALL_MATCHING.name(), R.drawable.button_blue_left));

        // Closest 1
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.closest_1), SupportResistanceSettingsData.SupportResistanceLineDisplay.CLOSEST_ONE.name(), R.drawable.button_blue_middle));


        // Closest 2
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.closest_2), SupportResistanceSettingsData.SupportResistanceLineDisplay.CLOSEST_TWO.name(), R.drawable.button_blue_middle));

        // Closest 3
        rangeButtonData.add(new RadioButtonData(context.getString(R.string.closest_3), SupportResistanceSettingsData.SupportResistanceLineDisplay.CLOSEST_THREE.name(), R.drawable.button_blue_right));

        // Four entries, left to right.
        return rangeButtonData;
    }
}
