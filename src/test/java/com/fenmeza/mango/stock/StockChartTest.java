package com.fenmeza.mango.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.chart.ChartBottomSeriesType;
import com.fenmeza.mango.ui.chart.ChartFrequencyType;
import com.fenmeza.mango.ui.chart.ChartRangeType;
import com.fenmeza.mango.ui.chart.ChartType;
import com.fenmeza.mango.ui.chart.StockChartActivity;
import com.fenmeza.mango.ui.chart.StockChartFragment;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonBar;
import com.fenmeza.mango.utils.ChartPreferences;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CombinedData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

/** The stock chart (ranges, frequencies, chart types, indicators, marker) and the full-screen chart. */
public class StockChartTest extends StockTestBase {

    /** Bars of the server's series for a range and bar size (what the chart should draw). */
    private int bars(String range, int rangePeriod, String bar, int barPeriod) {
        return server.market().series(stock("ACMX"), range, rangePeriod, bar, barPeriod).shown().size();
    }

    private static CombinedData data(View root) {
        return ((CombinedChart) root.findViewById(R.id.stockChartView).findViewById(R.id.mainChart)).getData();
    }

    /** Waits until the main chart shows this many candles (give or take a bar the server's clock may add). */
    private static void awaitCandles(View root, int expected) {
        await(() -> data(root) != null && data(root).getCandleData() != null
                && Math.abs(data(root).getCandleData().getEntryCount() - expected) <= 1);
    }

    @Test
    public void rangesFrequenciesTypesIndicatorsAndMarker() throws Exception {
        MainActivity a = signInAndStart();
        ChartPreferences prefs = ChartPreferences.getInstance();
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(a);
        StockChartFragment c = open(a, MainNavigationDirections.actionNavStockChart(info("ACMX")));
        View v = c.requireView();
        await(() -> "ACMX".equals(text(v, R.id.tvSymbol)));
        assertEquals(View.GONE, v.findViewById(R.id.btnFullScreen).getVisibility());
        // The free tier gets no proprietary data: stop and rating show as bare labels with a lock.
        assertEquals("STOP", text(v, R.id.tvStop));
        assertEquals(c.getString(R.string.rating) + ":", text(v, R.id.tvRating));
        assertNotNull(((TextView) v.findViewById(R.id.tvStop)).getCompoundDrawables()[2]);

        // Picking a range stores it; its bar size follows the range (1W: 5-minute bars, 1Y: daily).
        RadioButtonBar ranges = v.findViewById(R.id.rgChartRange);
        ranges.findViewById(ranges.getButtonIdWithTag(ChartRangeType.ONE_WEEK.name())).performClick();
        assertEquals(ChartRangeType.ONE_WEEK, prefs.getChartRangeType(a));
        assertEquals(ChartFrequencyType.FIVE_MINUTE, prefs.getChartFrequencyType(ChartRangeType.ONE_WEEK));
        awaitCandles(v, bars("Weekly", 1, "Minutely", 5));
        ranges.findViewById(ranges.getButtonIdWithTag(ChartRangeType.ONE_YEAR.name())).performClick();
        assertEquals(ChartFrequencyType.DAILY, prefs.getChartFrequencyType(ChartRangeType.ONE_YEAR));
        awaitCandles(v, bars("Yearly", 1, "Daily", 1));

        // A range remembers its own bar size.
        shared.edit().putString(prefs.getChartFrequencyTypeDataName(ChartRangeType.ONE_YEAR), ChartFrequencyType.WEEKLY.name()).commit();
        awaitCandles(v, bars("Yearly", 1, "Weekly", 1));
        ranges.findViewById(ranges.getButtonIdWithTag(ChartRangeType.SIX_MONTH.name())).performClick();
        awaitCandles(v, bars("Monthly", 6, "Daily", 1));
        ranges.findViewById(ranges.getButtonIdWithTag(ChartRangeType.ONE_YEAR.name())).performClick();
        awaitCandles(v, bars("Yearly", 1, "Weekly", 1));

        // Area chart: the closes are drawn as a line instead of candles.
        shared.edit().putString(prefs.getChartTypeDataName(), ChartType.AREA.name()).commit();
        await(() -> data(v) != null && data(v).getCandleData() == null && data(v).getLineData() != null);

        // The lower chart shows the RSI computed from the history and the server's seed.
        shared.edit().putString("chart_bottom_series_type", ChartBottomSeriesType.RSI.name()).commit();
        CombinedChart lower = v.findViewById(R.id.stockChartView).findViewById(R.id.lowerChart);
        await(() -> lower.getVisibility() == View.VISIBLE && lower.getData() != null && lower.getData().getEntryCount() > 0);

        // A touch on the price chart selects the bar under it for the marker.
        CombinedChart main = v.findViewById(R.id.stockChartView).findViewById(R.id.mainChart);
        assertNotNull(main.getMarker());
        Field selected = Chart.class.getDeclaredField("mHighlightedEntry");
        selected.setAccessible(true);
        assertNull(selected.get(main));
        tap(main);
        assertNotNull(selected.get(main));
    }

    /** On a tablet the chart's full-screen button opens it in its own activity, without the chart's menu, and Close leaves it. */
    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp-land")
    public void fullScreenChart() {
        MainActivity a = signInAndStart();
        StockChartFragment c = open(a, MainNavigationDirections.actionNavStockChart(info("ACMX")));
        View button = c.requireView().findViewById(R.id.btnFullScreen);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        ShadowActivity.IntentForResult full = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(StockChartActivity.class.getName(), full.intent.getComponent().getClassName());
        StockChartActivity activity = Robolectric.buildActivity(StockChartActivity.class, full.intent).setup().get();
        View v = activity.findViewById(R.id.flChartContent);
        await(() -> data(v) != null && data(v).getEntryCount() > 0 && "ACMX".equals(text(v, R.id.tvSymbol)));
        // No bar carries the chart's menu here: View Analysis Report and the like need the main navigation.
        assertNull(shadowOf(activity).getOptionsMenu());
        v.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
    }
}
