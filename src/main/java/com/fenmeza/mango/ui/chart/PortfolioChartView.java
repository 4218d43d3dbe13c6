/*
 * Shows a list of ChartDataPoint values as a single filled green line in an MPAndroidChart
 * LineChart inflated from a layout, with dates along the bottom and values on the right axis. The
 * expected sequence is prepareToLoadChart while data is fetched, then either setData with the
 * points or setFailedToLoad. setData picks the date-label range, stores the list and calls
 * refresh, which clears the chart and rebuilds it. Each entry's x value is its index in the stored
 * list, and the x-axis formatter's converter reads that same list to turn indexes back into dates.
 */
package com.fenmeza.mango.ui.chart;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenmeza.mango.R;
import com.fenmeza.mango.models.ChartDataPoint;
import com.fenmeza.mango.services.support.DateParser;
import com.fenmeza.mango.ui.chart.formatters.ChartAxisDateFormatter;
import com.fenmeza.mango.ui.chart.formatters.StandardYAxisFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PortfolioChartView extends FrameLayout {

    /**
     * Minimum padding passed to the chart's setMinOffset.
     */
    private static final int minOffset = 5;
    /**
     * Number of labels requested for the right Y axis.
     */
    private static final int maxLabels = 7;
    /**
     * Extra space added below the chart; the top offset is set to zero.
     */
    private static final int extraVerticalOffset = 10;
    /**
     * In portrait, the X axis is forced to exactly this many labels, one at each end.
     */
    private static final int endLabels = 2;

    /**
     * Null until the first non-empty setData; position i holds the point drawn at x = i, and the
     * axis converter reads it too.
     */
    private List<ChartDataPoint> chartDataPoints;
    private ChartAxisDateFormatter axisDateFormatter;
    private LineChart chartView;

    public PortfolioChartView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PortfolioChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PortfolioChartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters: the chart view and the formatter must exist before configureChart, which uses
     * both.
     */
    private void init(Context context) {
        inflate(context, R.layout.portfolio_chart_view, this);
        chartView = findViewById(R.id.portfolioChart);
        axisDateFormatter = new ChartAxisDateFormatter();
        configureChart();
    }

    /**
     * Clearing sets the chart data to null so the loading text can show; chartDataPoints is kept,
     * so a later refresh would redraw the previous points.
     */
    public void prepareToLoadChart() {
        chartView.setNoDataText(getResources().getString(R.string.loading_graph_data));
        clearChart(chartView);
    }

    /**
     * Changes only the text and redraws; neither the chart data nor chartDataPoints is cleared
     * here.
     */
    public void setFailedToLoad() {
        chartView.setNoDataText(getResources().getString(R.string.failed_to_load_graph_data));
        chartView.invalidate();
    }

    /**
     * Null or empty input only changes the message and returns, leaving chartDataPoints and the
     * drawn chart as they were.
     */
    public void setData(List<ChartDataPoint> dataPoints, PortfolioChartType chartType) {
        if (dataPoints == null || dataPoints.isEmpty()) {
            chartView.setNoDataText(getResources().getString(R.string.no_graph_data_available));
            chartView.invalidate();
            return;
        }

        // The range is set before rendering so that labels drawn during refresh use the new range.
        setChartRangeType(chartType);

        this.chartDataPoints = dataPoints;
        refresh();
    }

    public void refresh() {
        clearChart(chartView);
        renderData();
    }

    private void setChartRangeType(PortfolioChartType chartType) {
        // Intraday maps to ONE_DAY; EndOfDay, and also null, map to ONE_MONTH.
        ChartRangeType rangeType = (chartType == PortfolioChartType.Intraday ? ChartRangeType.ONE_DAY : ChartRangeType.ONE_MONTH);
        axisDateFormatter.setChartRangeType(rangeType);
    }

    private void configureChart() {
        //Clear any Visual Settings
        chartView.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        Paint infoPaint = chartView.getPaint(Chart.PAINT_INFO);
        infoPaint.setColor(ContextCompat.getColor(getContext(), R.color.black));

        Legend legend = chartView.getLegend();
        legend.setEnabled(false);

        //Various disabled settings
        chartView.setScaleYEnabled(false);
        chartView.setPinchZoom(false);
        chartView.setDoubleTapToZoomEnabled(false);
        chartView.setDrawGridBackground(false);

        //Clear any descriptions
        if (chartView.getDescription() != null)
            chartView.getDescription().setText("");

        //Setup X Axis
        XAxis xAxis = chartView.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        // Landscape keeps the library's default label count.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)
            xAxis.setLabelCount(endLabels, true);

        //Add Axis Value Formatter
        axisDateFormatter.setIndexToDateConverter(x -> {
            // The converter gets a list of x indexes and returns their dates; out-of-range indexes
            // are skipped, so with 10 points the input [-1, 0, 9, 10] yields dates for 0 and 9
            // only.
            List<Date> labelDates = new ArrayList<>();

            // Read each time labels are formatted rather than when the converter is set up, so
            // labels follow the list from the latest setData.
            int listLength = chartDataPoints.size();

            for (Integer xValue : x) {
                if (xValue < 0 || xValue >= listLength) {
                    continue;
                }

                // Each point's date text goes through DateParser and is copied into a new Date by
                // its millisecond value.
                long xAxisLabelDate = DateParser.parseDate(chartDataPoints.get(xValue).getDateTime()).getTime();

                labelDates.add(new Date(xAxisLabelDate));
            }

            return labelDates;
        });
        // Default range until setData chooses one.
        axisDateFormatter.setChartRangeType(ChartRangeType.ONE_MONTH);
        axisDateFormatter.setAxis(xAxis);

        xAxis.setValueFormatter(axisDateFormatter);

        //Setup Y Axis
        YAxis rightYAxis = chartView.getAxisRight();
        rightYAxis.setLabelCount(maxLabels);
        rightYAxis.setValueFormatter(new StandardYAxisFormatter(true));
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawAxisLine(false);

        YAxis leftYAxis = chartView.getAxisLeft();
        // Only the right axis is shown; renderData binds the data set to RIGHT to match.
        leftYAxis.setEnabled(false);

        // modify chart padding
        chartView.setMinOffset(minOffset);
        chartView.setExtraBottomOffset(extraVerticalOffset);
        chartView.setExtraTopOffset(0.0f);
    }

    /**
     * fitScreen also resets any zoom or pan left over from the previous data.
     */
    private void clearChart(BarLineChartBase chart) {
        chart.setData(null);
        if (chart.getDescription() != null)
            chart.getDescription().setText("");
        chart.fitScreen();
    }

    /**
     * Builds one entry per point, with x = index and y = the value cast to float; three points
     * give (0, v0), (1, v1), (2, v2).
     */
    private void renderData() {
        if (chartDataPoints == null || chartDataPoints.isEmpty())
            return;

        List<Entry> chartEntries = new ArrayList<>();

        int index = 0;
        for (ChartDataPoint dataPoint : this.chartDataPoints) {
            Entry entry = new Entry(index, (float) dataPoint.getValue());
            chartEntries.add(entry);
            index++;
        }

        // The label is empty because the legend is disabled in configureChart.
        LineDataSet dataSet = new LineDataSet(chartEntries, "");
        dataSet.setDrawCircles(false);
        dataSet.setColor(ContextCompat.getColor(getContext(), R.color.green));
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        dataSet.setDrawValues(false);
        dataSet.setFillAlpha(1);
        dataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gradient_fill_stock_detail_chart));
        dataSet.setDrawFilled(true);

        LineData chartData = new LineData(dataSet);

        // Setting the data and then invalidating makes the chart redraw with the new line.
        chartView.setData(chartData);
        chartView.invalidate();
    }
}
