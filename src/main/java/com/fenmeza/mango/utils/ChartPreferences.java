/*
 * Reads and writes chart settings in the app's default SharedPreferences through one shared
 * instance whose editor is created once and reused by the setters. Display choices (range, chart
 * type, bottom series, frequency) are stored as enum names under fixed keys. When the stored
 * string is empty they fall back to hard-coded defaults. Indicator settings are read under
 * resource-string keys with resource defaults and bundled into settings-data objects. End-of-day
 * mode, taken from UserPreferences, picks both the key and the default for the chart range, while
 * frequency keys and defaults are chosen per range so each range keeps its own frequency.
 */
package com.fenmeza.mango.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.ui.chart.ChartBottomSeriesType;
import com.fenmeza.mango.ui.chart.ChartFrequencyType;
import com.fenmeza.mango.ui.chart.ChartRangeType;
import com.fenmeza.mango.ui.chart.ChartType;
import com.fenmeza.mango.ui.chart.MovingAverageType;
import com.fenmeza.mango.ui.chart.settings.DpoSettingsData;
import com.fenmeza.mango.ui.chart.settings.EnvelopeSettingsData;
import com.fenmeza.mango.ui.chart.settings.MacdSettingsData;
import com.fenmeza.mango.ui.chart.settings.MovingAverageSettingsData;
import com.fenmeza.mango.ui.chart.settings.RsiSettingsData;
import com.fenmeza.mango.ui.chart.settings.SupportResistanceSettingsData;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no chart values in memory; every getter reads the preferences at call time, so a change
 * written elsewhere is seen on the next call.
 */
public class ChartPreferences {
    /**
     * Filled lazily by getInstance and kept for the rest of the process once created.
     */
    private static ChartPreferences instance = null;
    private final SharedPreferences preferences;
    /**
     * Obtained once in the constructor and shared by every write; commit on it writes
     * synchronously and returns whether the write succeeded.
     */
    private final SharedPreferences.Editor editor;

    //region Instance creation and initialization

    /**
     * Creates or gets the singleton ChartPreferences class.
     *
     * @return The singleton ChartPreferences class.
     */
    public static ChartPreferences getInstance() {
        // The first call builds the instance, which reads the context from
        // ApplicationContextProvider, so that provider must already hold a context by then.
        if (instance == null) {
            instance = new ChartPreferences();
        }
        return instance;
    }

    /**
     * Constructs an ChartPreferences object but does not set the default preferences during initialization.
     */
    private ChartPreferences() {
        // Holding the application context's preferences lets the singleton outlive any activity
        // that first asked for it.
        Context context = ApplicationContextProvider.getInstance().getContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    //endregion

    //region Publics

    public boolean isEOD() {
        // Delegates on every call, so the mode can change between calls and the range key and
        // range default follow it.
        return UserPreferences.getInstance().isEOD();
    }

    //region Get Indicator Setting Data

    public List<MovingAverageSettingsData> getMovingAverageSettingsData(Context context) {
        // Entries are added for moving averages 1, 2 and 3 in that order, so list index 0 holds
        // average 1.
        final List<MovingAverageSettingsData> movingAverages = new ArrayList<>();

        for (int i = 1; i < 4; i++) {
            movingAverages.add(getMovingAverageSettingsData(context, i));
        }

        return movingAverages;
    }

    //endregion

    //region Get Ratings Bar

    public boolean getShowRatingsBar() {
        // Defaults to showing the bar when the key has never been written.
        return preferences.getBoolean(getShowRatingsBarDataName(), true);
    }

    //endregion

    //region Get/Set Chart Data

    /**
     * Gets the chart range.
     *
     * @param context {@link Context}
     * @return the default range from the preferences or the default range as a fallback.
     * @see #getDefaultChartRangeType(Context)
     */
    public ChartRangeType getChartRangeType(final Context context) {
        // An empty string means nothing was saved. A non-empty string that names no ChartRangeType
        // constant makes valueOf throw IllegalArgumentException. Example: in EOD mode with nothing
        // saved, the key is "chart_range_type_eod" and the result is ONE_MONTH.
        final String range = preferences.getString(getChartRangeTypeDataName(context), "");
        return !range.isEmpty() ? ChartRangeType.valueOf(range) : getDefaultChartRangeType(context);
    }

    public void setChartRangeType(final Context context, final ChartRangeType chartRangeType) {
        // Writes under the key for the current EOD mode, so a range saved in intraday mode leaves
        // the range read back in EOD mode unchanged.
        editor.putString(getChartRangeTypeDataName(context), chartRangeType.name());
        editor.commit();
    }

    public ChartType getChartType() {
        // Same empty-string fallback as the range; with nothing saved the result is CANDLESTICK.
        final String type = preferences.getString(getChartTypeDataName(), "");
        return !type.isEmpty() ? ChartType.valueOf(type) : getDefaultChartType();
    }

    public ChartBottomSeriesType getChartBottomSeriesType() {
        final String type = preferences.getString(getChartBottomSeriesTypeDataName(), "");
        return !type.isEmpty() ? ChartBottomSeriesType.valueOf(type) : getDefaultChartBottomSeriesType();
    }

    public ChartFrequencyType getChartFrequencyType(final ChartRangeType chartRangeType) {
        // The key depends on the range. Saving a frequency for ONE_WEEK leaves ONE_DAY's saved
        // value alone, and an unsaved ONE_WEEK gives FIVE_MINUTE.
        final String type = preferences.getString(getChartFrequencyTypeDataName(chartRangeType), "");
        return !type.isEmpty() ? ChartFrequencyType.valueOf(type) : getDefaultChartFrequencyType(chartRangeType);
    }

    public MacdSettingsData getMacdSettingsData(Context context) {
        // Each period falls back to its own integer resource when its key is absent; the three
        // values go to the constructor as first EMA, second EMA, then signal.
        int firstEMAPeriod = preferences.getInt(context.getString(R.string.key_macd_first_ema_period),
                context.getResources().getInteger(R.integer.macd_first_ema_period_default_value));
        int secondEMAPeriod = preferences.getInt(context.getString(R.string.key_macd_second_ema_period),
                context.getResources().getInteger(R.integer.macd_second_ema_period_default_value));
        int signalPeriod = preferences.getInt(context.getString(R.string.key_macd_signal_period),
                context.getResources().getInteger(R.integer.macd_signal_period_default_value));

        return new MacdSettingsData(firstEMAPeriod, secondEMAPeriod, signalPeriod);
    }

    //endregion

    //region Get Optional Graph Series Setting Data

    public RsiSettingsData getRsiSettingsData(Context context) {
        // The period and the smoothing flag are read independently, so either may be saved while
        // the other still uses its resource default.
        int period = preferences.getInt(context.getString(R.string.key_rsi_period),
                context.getResources().getInteger(R.integer.rsi_period_default_value));
        boolean useWildersSmoothing = preferences.getBoolean(context.getString(R.string.key_rsi_use_wilders_smoothing),
                context.getResources().getBoolean(R.bool.rsi_use_wilders_smoothing_default_value));

        return new RsiSettingsData(period, useWildersSmoothing);
    }

    public DpoSettingsData getDpoSettingsData(Context context) {
        int period = preferences.getInt(context.getString(R.string.key_dpo_period),
                context.getResources().getInteger(R.integer.dpo_period_default_value));

        return new DpoSettingsData(period);
    }

    public EnvelopeSettingsData getEnvelopeSettingsData(Context context) {
        int offsetPercent = preferences.getInt(context.getString(R.string.key_envelope_offset),
                context.getResources().getInteger(R.integer.envelope_offset_default_value));
        boolean isActive = preferences.getBoolean(context.getString(R.string.key_envelope_active),
                context.getResources().getBoolean(R.bool.envelope_active_default_value));
        int period = preferences.getInt(context.getString(R.string.key_envelope_period),
                context.getResources().getInteger(R.integer.envelope_period_default_value));
        // Saved as a constant name; both the saved value and the resource default must name a
        // MovingAverageType constant or valueOf throws.
        MovingAverageType type = MovingAverageType.valueOf(
                preferences.getString(context.getString(R.string.key_envelope_type),
                        context.getString(R.string.envelope_type_default_value)));
        // The envelope colour is not saved in preferences; it always comes from the colour
        // resource.
        int lineColor = ContextCompat.getColor(context,R.color.envelope_default_value);

        return new EnvelopeSettingsData(isActive, period, type, lineColor, offsetPercent);
    }

    public SupportResistanceSettingsData getSupportResistanceSettingsData(Context context) {
        // Argument order must match the SupportResistanceSettingsData constructor, where
        // neighbouring parameters share a type and a swap would still compile.
        boolean isActive = preferences.getBoolean(context.getString(R.string.key_support_resistance_active),
                context.getResources().getBoolean(R.bool.support_resistance_active_default_value));
        boolean isLineHighlightingActive = preferences.getBoolean(context.getString(R.string.key_support_resistance_line_highlighting),
                context.getResources().getBoolean(R.bool.support_resistance_line_highlighting_default_value));
        int numOfBarsToUse = preferences.getInt(context.getString(R.string.key_support_resistance_num_bars),
                context.getResources().getInteger(R.integer.support_resistance_num_bars_default_value));
        boolean useHighLowPrices = preferences.getBoolean(context.getString(R.string.key_support_resistance_high_low_prices),
                context.getResources().getBoolean(R.bool.support_resistance_high_low_prices_default_value));
        int numOfTouchesRequired = preferences.getInt(context.getString(R.string.key_support_resistance_num_touches),
                context.getResources().getInteger(R.integer.support_resistance_num_touches_default_value));
        // Three settings are saved as constant names of nested enums; valueOf needs an exact,
        // case-sensitive match.
        SupportResistanceSettingsData.SupportResistanceReversalSize reversalSize =
                SupportResistanceSettingsData.SupportResistanceReversalSize.valueOf(preferences.getString(context.getString(R.string.key_support_resistance_reversal_size),
                        context.getString(R.string.support_resistance_reversal_size_default_value)));
        SupportResistanceSettingsData.SupportResistanceZoneSize zoneSize =
                SupportResistanceSettingsData.SupportResistanceZoneSize.valueOf(preferences.getString(context.getString(R.string.key_support_resistance_zone_size),
                        context.getString(R.string.support_resistance_zone_size_default_value)));
        boolean showUnbrokenLinesOnly = preferences.getBoolean(context.getString(R.string.key_support_resistance_unbroken_lines_only),
                context.getResources().getBoolean(R.bool.support_resistance_unbroken_lines_only_default_value));
        SupportResistanceSettingsData.SupportResistanceLineDisplay linesToDisplay =
                SupportResistanceSettingsData.SupportResistanceLineDisplay.valueOf(preferences.getString(context.getString(R.string.key_support_resistance_lines_to_display),
                        context.getString(R.string.support_resistance_lines_to_display_default_value)));

        return new SupportResistanceSettingsData(isActive, isLineHighlightingActive, numOfBarsToUse, useHighLowPrices,
                numOfTouchesRequired, reversalSize, zoneSize, showUnbrokenLinesOnly, linesToDisplay);
    }

    //endregion

    public boolean shouldGraphExtendedHours() {
        // Reads the default preferences afresh from the application context rather than the
        // instance field; both refer to the same default store.
        Context applicationContext = ApplicationContextProvider.getInstance().getContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        String key = applicationContext.getString(R.string.key_graph_extended_hours);

        // True only when the app-level extended-hours option is on, the current region is
        // Region.US, and the key has been saved as true. Evaluation stops at the first false
        // condition, so a missing key gives false.
        return AppPreferences.getInstance().useExtendedHours() &&
                UserPreferences.getInstance().getCurrentRegion() == Region.US &&
                preferences.contains(key) && preferences.getBoolean(key, false);
    }

    //endregion

    //region Privates

    //region Get Indicator Setting Data

    private MovingAverageSettingsData getMovingAverageSettingsData(Context context, int id) {
        // Per-average keys append the numeric id to a shared base key; for example, the active
        // flag of average 2 is the base active key followed by "2".
        boolean isActive = preferences.getBoolean(context.getString(R.string.key_moving_average_active_x) + id, context.getResources().getBoolean(R.bool.moving_average_active_default_value));
        int period = preferences.getInt(context.getString(R.string.key_moving_average_period_x) + id, getDefaultMovingAveragePeriod(context, id));
        MovingAverageType type = MovingAverageType.valueOf(preferences.getString(context.getString(R.string.key_moving_average_type_x) + id, context.getString(R.string.moving_average_type_default_value)));
        // The line colour is fixed per id and never read from preferences.
        int lineColor = getDefaultMovingAverageLineColor(context, id);

        return new MovingAverageSettingsData(isActive, period, type, lineColor);
    }

    private int getDefaultMovingAveragePeriod(Context context, int movingAverageId) {
        // Ids outside 1 to 3 fall back to average 1's default period.
        switch (movingAverageId) {
            case 1:
                return context.getResources().getInteger(R.integer.moving_average_1_period_default_value);
            case 2:
                return context.getResources().getInteger(R.integer.moving_average_2_period_default_value);
            case 3:
                return context.getResources().getInteger(R.integer.moving_average_3_period_default_value);
            default:
                return context.getResources().getInteger(R.integer.moving_average_1_period_default_value);
        }
    }

    private int getDefaultMovingAverageLineColor(Context context, int movingAverageId) {
        // Ids outside 1 to 3 fall back to average 1's colour.
        switch (movingAverageId) {
            case 1:
                return ContextCompat.getColor(context, R.color.moving_average_1);
            case 2:
                return ContextCompat.getColor(context, R.color.moving_average_2);
            case 3:
                return ContextCompat.getColor(context, R.color.moving_average_3);
            default:
                return ContextCompat.getColor(context, R.color.moving_average_1);
        }
    }

    //endregion

    //region Data Name

    private String getShowRatingsBarDataName() {
        // A literal key rather than a string resource, unlike the indicator keys.
        return "show_rating_bar";
    }

    /**
     * Gets the data name for the currently selected chart range.
     *
     * @param context {@link Context}
     * @return the name of the range type based on the EOD preference value.
     */
    public String getChartRangeTypeDataName(Context context) {
        // Separate keys give EOD and intraday modes independent saved ranges.
        return isEOD() ?
                "chart_range_type_eod" :
                "chart_range_type_intraday";
    }

    public String getChartTypeDataName() {
        return "chart_type";
    }

    private String getChartBottomSeriesTypeDataName() {
        return "chart_bottom_series_type";
    }

    /**
     * Gets the chart frequency data name for the passed in range.
     *
     * @param chartRangeType {@link ChartRangeType}
     * @return the name of the frequency type for the passed in range.
     */
    public String getChartFrequencyTypeDataName(final ChartRangeType chartRangeType) {
        // Each listed range has its own key; any other value yields an empty-string key.
        switch (chartRangeType) {
            case ONE_DAY:
                return "chart_frequency_type_one_day";
            case ONE_WEEK:
                return "chart_frequency_type_one_week";
            case ONE_MONTH:
                return "chart_frequency_type_one_month";
            case THREE_MONTH:
                return "chart_frequency_type_three_month";
            case SIX_MONTH:
                return "chart_frequency_type_six_month";
            case ONE_YEAR:
                return "chart_frequency_type_one_year";
            case FIVE_YEAR:
                return "chart_frequency_type_five_year";
            case ALL:
                return "chart_frequency_type_all";
            default:
                return "";
        }
    }

    //endregion

    //region Defaults

    public ChartFrequencyType getDefaultChartFrequencyType(final ChartRangeType chartRangeType) {

        // Example: ONE_YEAR gives DAILY and FIVE_YEAR gives WEEKLY. An unlisted range gives null,
        // which getChartFrequencyType passes on unchanged when nothing is saved.
        switch (chartRangeType) {
            case ONE_DAY:
                return ChartFrequencyType.ONE_MINUTE;
            case ONE_WEEK:
                return ChartFrequencyType.FIVE_MINUTE;
            case ONE_MONTH:
            case THREE_MONTH:
            case SIX_MONTH:
            case ONE_YEAR:
                return ChartFrequencyType.DAILY;
            case FIVE_YEAR:
                return ChartFrequencyType.WEEKLY;
            case ALL:
                return ChartFrequencyType.WEEKLY;
            default:
                return null;
        }
    }

    /**
     * Gets the default range. If in EOD, then {@link ChartRangeType#ONE_MONTH} is the default, otherwise {@link ChartRangeType#ONE_DAY} is the default.
     *
     * @param context {@link Context}
     * @return the default range.
     */
    public ChartRangeType getDefaultChartRangeType(final Context context) {
        return isEOD() ? ChartRangeType.ONE_MONTH : ChartRangeType.ONE_DAY;
    }

    public ChartType getDefaultChartType() {
        // Used by getChartType whenever no type name is saved.
        return ChartType.CANDLESTICK;
    }

    private ChartBottomSeriesType getDefaultChartBottomSeriesType() {
        // Used by getChartBottomSeriesType whenever no type name is saved.
        return ChartBottomSeriesType.VOLUME;
    }

    //endregion

    //endregion
}
