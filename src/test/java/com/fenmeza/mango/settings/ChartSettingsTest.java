/*
 * Checks that the chart settings screens store values that ChartPreferences reads back, and that
 * the chart follows them. It also checks that ChartPreferences and NumberPickerDialogPreference
 * keep their defaults and bounds. The UI tests sign in with signInAndStart and open a preference
 * screen by key. They change values with tapSegment, click and the number picker dialog, then read
 * them from the ChartPreferences singleton. After each popBackStack and idle, the tests fetch
 * current(activity) again before reading a summary rather than keep the earlier fragment. The last
 * two tests inflate preference XML directly, without starting the app.
 */
package com.fenmeza.mango.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.ui.chart.ChartBottomSeriesType;
import com.fenmeza.mango.ui.chart.ChartFrequencyType;
import com.fenmeza.mango.ui.chart.ChartRangeType;
import com.fenmeza.mango.ui.chart.ChartType;
import com.fenmeza.mango.ui.chart.MovingAverageType;
import com.fenmeza.mango.ui.chart.StockChartFragment;
import com.fenmeza.mango.ui.chart.settings.EnvelopeSettingsData;
import com.fenmeza.mango.ui.chart.settings.MovingAverageSettingsData;
import com.fenmeza.mango.ui.chart.settings.SupportResistanceSettingsData;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.settings.LowerChartIndicatorPreference;
import com.fenmeza.mango.ui.settings.NumberPickerDialogPreference;
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonBar;
import com.fenmeza.mango.utils.ChartPreferences;
import com.github.mikephil.charting.charts.CombinedChart;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import stubserver.Market;

/** The chart settings, and the rules ChartPreferences and the number picker keep. */
public class ChartSettingsTest extends SettingsTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void graphSettingsChangeWhatTheChartReads() {
        MainActivity activity = signInAndStart();
        ChartPreferences chart = ChartPreferences.getInstance();
        PreferenceFragmentCompat graph = open(activity, activity.getString(R.string.key_stock_graph_settings), 0);

        // The checked segment draws apart from the other, and the look follows the tap.
        Preference type = graph.findPreference(chart.getChartTypeDataName());
        // The segmentColor of the checked candlestick segment must differ from that of the
        // unchecked area segment. After the area tap, the area segment must take the checked
        // value.
        int checked = segmentColor(row(graph, type).findViewById(R.id.segmentedControl), ChartType.CANDLESTICK.name());
        assertNotEquals(checked, segmentColor(row(graph, type).findViewById(R.id.segmentedControl), ChartType.AREA.name()));
        tapSegment(graph, type, ChartType.AREA.name());
        assertEquals(ChartType.AREA, chart.getChartType());
        assertEquals(checked, segmentColor(row(graph, type).findViewById(R.id.segmentedControl), ChartType.AREA.name()));

        // Each range word has room on both sides, and an edge parts two unchecked neighbours (1M, 3M).
        Preference range = graph.findPreference(chart.getChartRangeTypeDataName(activity));
        RadioButtonBar ranges = row(graph, range).findViewById(R.id.segmentedControl);
        for (int i = 0; i < ranges.getChildCount(); i++) {
            RadioButton segment = (RadioButton) ranges.getChildAt(i);
            // Each segment must be as wide as its text plus 10 dp, converted with the display
            // density. At density 2, a 40 px label needs a segment of at least 60 px.
            assertTrue(segment.getText() + " has room", segment.getWidth() >= segment.getPaint().measureText(segment.getText().toString()) + 10 * segment.getResources().getDisplayMetrics().density);
        }
        // The bar is drawn into an ARGB bitmap so that a single pixel can be read back.
        Bitmap drawn = Bitmap.createBitmap(ranges.getWidth(), ranges.getHeight(), Bitmap.Config.ARGB_8888);
        ranges.draw(new Canvas(drawn));
        View month = ranges.findViewById(ranges.getButtonIdWithTag(ChartRangeType.ONE_MONTH.name()));
        // The pixel one in from 1M's right edge, at half height, must not show 1M's own segment
        // colour. This proves an edge is drawn before the next unchecked segment.
        assertNotEquals("edge after 1M", segmentColor(ranges, ChartRangeType.ONE_MONTH.name()), drawn.getPixel(month.getRight() - 1, month.getHeight() / 2));
        tapSegment(graph, range, ChartRangeType.ONE_YEAR.name());
        assertEquals(ChartRangeType.ONE_YEAR, chart.getChartRangeType(activity));
        // The bar period row now offers the one-year periods, stored under that range's key.
        Preference frequency = graph.findPreference(chart.getChartFrequencyTypeDataName(ChartRangeType.ONE_YEAR));
        assertNotNull(frequency);
        tapSegment(graph, frequency, ChartFrequencyType.WEEKLY.name());
        assertEquals(ChartFrequencyType.WEEKLY, chart.getChartFrequencyType(ChartRangeType.ONE_YEAR));

        // Suffixes 1, 2 and 3 of the moving average keys map to list indexes 0, 1 and 2 of
        // getMovingAverageSettingsData, as the asserts below check.
        PreferenceFragmentCompat averages = open(activity, activity.getString(R.string.key_moving_averages), 0);
        // This click leaves the second average inactive, so that average starts active.
        click(find(averages, R.string.key_moving_average_active_2));
        tapSegment(averages, find(averages, R.string.key_moving_average_type_3), MovingAverageType.EXPONENTIAL.name());
        NumberPickerDialogPreference period = find(averages, R.string.key_moving_average_period_1);
        click(period);
        // The picker dialog is a DialogFragment in the parent fragment manager, tagged with
        // DialogFragment's canonical class name.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) averages.getParentFragmentManager()
                .findFragmentByTag(DialogFragment.class.getCanonicalName())).getDialog();
        NumberPicker picker = picker(dialog.getWindow().getDecorView());
        // The first period's picker spans 1 to 500, so 30 lies in range and is kept as set.
        assertEquals(1, picker.getMinValue());
        assertEquals(500, picker.getMaxValue());
        picker.setValue(30);
        // Pressing the positive button commits the picked value. idle() then lets the summary and
        // the stored value update before they are read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("30", period.getSummary().toString());
        List<MovingAverageSettingsData> read = chart.getMovingAverageSettingsData(activity);
        assertEquals(30, read.get(0).getPeriod());
        assertFalse(read.get(1).isActive());
        assertEquals(MovingAverageType.EXPONENTIAL, read.get(2).getMovingAverageType());
        nav(activity).popBackStack();
        idle();
        graph = (PreferenceFragmentCompat) current(activity);
        // The parent row lists active averages as type and period. The first reads SMA (30) and
        // the third EMA (200), while the second is left out now that it is inactive.
        assertEquals("SMA (30), EMA (200)", find(graph, R.string.key_moving_averages).getSummary().toString());

        PreferenceFragmentCompat levels = open(activity, activity.getString(R.string.key_support_resistance), 0);
        click(find(levels, R.string.key_support_resistance_active));
        // tapSegment takes an int, a boolean or an enum name here, choosing a segment by bar
        // count, by the high/low choice or by zone size.
        tapSegment(levels, find(levels, R.string.key_support_resistance_num_bars), 300);
        tapSegment(levels, find(levels, R.string.key_support_resistance_high_low_prices), false);
        tapSegment(levels, find(levels, R.string.key_support_resistance_zone_size), SupportResistanceSettingsData.SupportResistanceZoneSize.THIN.name());
        SupportResistanceSettingsData sr = chart.getSupportResistanceSettingsData(activity);
        assertTrue(sr.isActive());
        assertEquals(300, sr.getNumberOfBars());
        assertFalse(sr.isUseHighLowPrices());
        assertEquals(SupportResistanceSettingsData.SupportResistanceZoneSize.THIN, sr.getZoneSize());
        nav(activity).popBackStack();
        idle();
        graph = (PreferenceFragmentCompat) current(activity);
        // Once support and resistance is turned on, the graph row's summary reads the Active
        // string.
        assertEquals(activity.getString(R.string.active), find(graph, R.string.key_support_resistance).getSummary().toString());

        // Extended hours opens its two switches.
        click(find(graph, R.string.key_extended_hours));
        // The extended hours screen must list the use switch first and the graph switch second.
        PreferenceScreen hours = ((PreferenceFragmentCompat) current(activity)).getPreferenceScreen();
        assertEquals(activity.getString(R.string.key_use_extended_hours), hours.getPreference(0).getKey());
        assertEquals(activity.getString(R.string.key_graph_extended_hours), hours.getPreference(1).getKey());
        nav(activity).popBackStack();
        idle();
        graph = (PreferenceFragmentCompat) current(activity);

        // The lower indicator's settings button opens the RSI screen.
        LowerChartIndicatorPreference lower = graph.findPreference("chart_bottom_series_type");
        // Setting the value in code makes RSI the lower indicator, which the row's settings button
        // then opens.
        lower.setValue(ChartBottomSeriesType.RSI.name());
        idle();
        row(graph, lower).findViewById(R.id.buttonWidget).performClick();
        idle();
        PreferenceFragmentCompat rsi = (PreferenceFragmentCompat) current(activity);
        NumberPickerDialogPreference rsiPeriod = find(rsi, R.string.key_rsi_period);
        assertEquals(14, rsiPeriod.getValue());
        assertEquals(ChartBottomSeriesType.RSI, chart.getChartBottomSeriesType());
    }

    @Test
    public void chartSettingsButtonOpensGraphSettingsAndTheChartFollows() {
        MainActivity activity = signInAndStart();
        // The stock comes from server.market() by symbol and region. Its symbol, company, id and
        // exchange code build the SymbolInfo that the chart route takes.
        Market.Stock acmx = server.market().bySymbol("ACMX", "US");
        nav(activity).navigate(MainNavigationDirections.actionNavStockChart(new SymbolInfo(acmx.symbol, acmx.company, acmx.id, acmx.exchangeCode)));
        idle();
        StockChartFragment chart = (StockChartFragment) current(activity);
        CombinedChart main = chart.requireView().findViewById(R.id.mainChart);
        // Candle data shows the default candlestick type was drawn before the setting changes.
        await("candles", () -> main.getData() != null && main.getData().getCandleData() != null);

        chart.requireView().findViewById(R.id.btnSettings).performClick();
        idle();
        PreferenceFragmentCompat graph = (PreferenceFragmentCompat) current(activity);
        assertEquals(activity.getString(R.string.key_stock_graph_settings), graph.getPreferenceScreen().getKey());
        tapSegment(graph, graph.findPreference(ChartPreferences.getInstance().getChartTypeDataName()), ChartType.AREA.name());
        nav(activity).popBackStack();
        idle();
        // The chart view is fetched again after the pop. With AREA chosen, the data must hold line
        // data and no candle data.
        CombinedChart shown = current(activity).requireView().findViewById(R.id.mainChart);
        await("area chart", () -> shown.getData() != null && shown.getData().getCandleData() == null && shown.getData().getLineData() != null);
    }

    @Test
    public void chartPreferencesReadTheSettingsDefaults() {
                // These defaults are read without signing in, through the application context
                // alone.
                Context context = RuntimeEnvironment.getApplication();
        ChartPreferences chart = ChartPreferences.getInstance();
        assertEquals(ChartType.CANDLESTICK, chart.getChartType());
        assertEquals(ChartBottomSeriesType.VOLUME, chart.getChartBottomSeriesType());
        // The settings screens store their defaults with the types ChartPreferences reads back.
        PreferenceScreen screen = new PreferenceManager(context).inflateFromResource(context, R.xml.preferences, null);
        assertNotNull(screen);
        List<MovingAverageSettingsData> averages = chart.getMovingAverageSettingsData(context);
        // The three averages default to periods 20, 50 and 200, in list order.
        assertEquals(20, averages.get(0).getPeriod());
        assertEquals(50, averages.get(1).getPeriod());
        assertEquals(200, averages.get(2).getPeriod());
        assertEquals(MovingAverageType.SIMPLE, averages.get(0).getMovingAverageType());
        EnvelopeSettingsData envelope = chart.getEnvelopeSettingsData(context);
        assertFalse(envelope.isActive());
        assertEquals(MovingAverageType.SIMPLE, envelope.getMovingAverageType());
        SupportResistanceSettingsData sr = chart.getSupportResistanceSettingsData(context);
        assertFalse(sr.isActive());
        assertEquals(100, sr.getNumberOfBars());
        assertEquals(2, sr.getNumberOfTouches());
        assertEquals(SupportResistanceSettingsData.SupportResistanceReversalSize.MEDIUM, sr.getReversalSize());
        assertEquals(14, chart.getRsiSettingsData(context).getPeriod());
        assertEquals(26, chart.getMacdSettingsData(context).getSecondEmaPeriod());
        assertEquals(20, chart.getDpoSettingsData(context).getPeriod());
        // Graphing extended hours starts off, and the general settings test turns it on through
        // its switch.
        assertFalse(chart.shouldGraphExtendedHours());
    }

    @Test
    public void numberPickerKeepsItsBounds() {
                Context context = RuntimeEnvironment.getApplication();
        // Only the RSI settings XML is inflated, and the period starts at 14.
        PreferenceScreen screen = new PreferenceManager(context).inflateFromResource(context, R.xml.rsi_settings_preferences, null);
        NumberPickerDialogPreference period = screen.findPreference(context.getString(R.string.key_rsi_period));
        assertEquals(14, period.getValue());
        // Out-of-range values are clamped, not rejected: 1 becomes the minimum 2, and 1000 becomes
        // the maximum 100.
        period.setValue(1);
        assertEquals(2, period.getValue());
        period.setValue(1000);
        assertEquals(100, period.getValue());
        // The clamped value is the one stored, so ChartPreferences reads 100 back as the RSI
        // period.
        assertEquals(100, ChartPreferences.getInstance().getRsiSettingsData(context).getPeriod());
    }

    /**
     * Depth-first search over the view tree. It returns the first NumberPicker found, or null when
     * the tree has none.
     */
    private static NumberPicker picker(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker p = picker(((ViewGroup) view).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}
