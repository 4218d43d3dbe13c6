package com.fenmeza.mango.ui.areachart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenmeza.mango.R;

import java.util.ArrayList;

/**
 * Line chart reduced to a filled area, with no axes, grid, legend, description, markers,
 * highlights or touch interaction.
 */
public class AreaChart extends LineChart {

    private static final String TAG = AreaChart.class.getSimpleName();

    private int chartPaintColor;
    private Drawable chartBackgroundDrawable;

    public AreaChart(final Context context) {
        super(context);
        init(context);
    }

    public AreaChart(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AreaChart(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The color and drawable must be loaded before setupBaselineChart runs, because it applies
     * both fields.
     */
    private void init(final Context context) {
        chartPaintColor = ContextCompat.getColor(context, R.color.black);
        chartBackgroundDrawable = ContextCompat.getDrawable(context, R.drawable.gradient_fill_stock_detail_chart_background);
        setupBaselineChart();
    }

    /**
     * Can be called again to reapply the bare look. A minimum offset of 0 lets the fill reach the
     * view edges, and the background is the gradient drawable loaded in init.
     */
    public void setupBaselineChart() {
        getDescription().setEnabled(false);

        // Disable interactive features
        setScaleEnabled(false);
        setPinchZoom(false);
        setDragEnabled(false);
        setDoubleTapToZoomEnabled(false);
        setHighlightPerDragEnabled(false);

        // Remove the legend
        getLegend().setEnabled(false);

        // Configure dimensions and scaling
        setMinOffset(0);

        // Remove the highlight
        setHighlightPerTapEnabled(false);
        setDrawMarkers(false);

        // Remove the background grid
        setDrawGridBackground(false);
        setGridBackgroundColor(android.R.color.transparent);

        // Fill the chart set the chart background
        setBackground(chartBackgroundDrawable);

        // Get chart paint and set item's color
        getPaint(Chart.PAINT_INFO).setColor(chartPaintColor);

        // Remove everything from the x axis
        getXAxis().setDrawAxisLine(false);
        getXAxis().setDrawGridLines(false);
        getXAxis().setDrawLabels(false);

        // Remove everything from the left axis
        getAxisLeft().setDrawAxisLine(false);
        getAxisLeft().setDrawGridLines(false);
        getAxisLeft().setDrawLabels(false);

        // Remove everything from the right axis
        getAxisRight().setDrawAxisLine(false);
        getAxisRight().setDrawGridLines(false);
        getAxisRight().setDrawLabels(false);
    }

    /**
     * An empty list returns early and keeps whatever data was shown before, while a null list
     * throws on size(). Otherwise each call replaces the whole data set with one green, filled
     * line. setData does not redraw by itself, hence the invalidate.
     */
    public void updateChartData(final ArrayList<Entry> entries) {

        // If we have entries
        if (entries.size() > 0) {

            // Create the line data set
            final LineDataSet dataSet = new LineDataSet(entries, getResources().getString(R.string.portfolio_detail));

            // Configure colors
            dataSet.setColor(ContextCompat.getColor(getContext(), R.color.green_dark));

            // Configure fill
            dataSet.setDrawFilled(true);

            // Don't draw circles or values
            dataSet.setDrawCircles(false);
            dataSet.setDrawValues(false);

            // Configure the fill drawable
            dataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gradient_fill_stock_detail_chart));

            // Set the chart data
            setData(new LineData(dataSet));

            // Update the chart
            invalidate();
        }
    }
}
