/*
 * Draws a compact price line for one stock quote, with touch, axes, labels, legend, description
 * and padding all turned off. updateChartData resets the chart, colours the line by the sign of
 * the total change, fits the left axis around the prices and the previous close, and builds one
 * entry per history point with its index as x. The previous close is drawn as a dashed limit line
 * behind the data. The x axis maximum is fixed at construction from the extended-hours preference,
 * so a shorter series fills only the left part of the width.
 */
package com.fenmeza.mango.ui.sparkline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenmeza.mango.R;
import com.fenmeza.mango.models.HistoryData;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.utils.AppPreferences;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SparklineChart extends LineChart {
    private static final String TAG = SparklineChart.class.getSimpleName();

    /**
     * Holds a colour resource id, not a resolved colour; it is resolved through the context when
     * the line and the marker are styled.
     */
    private int priceColorId = R.color.edge_yellow;

    /**
     * Rebuilt on each update, with each point's x value equal to its position in the history list.
     */
    private ArrayList<Entry> priceEntries;

    public SparklineChart(Context context) {
        super(context);

        initialSetup(context, null);
    }

    public SparklineChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialSetup(context, attrs);
    }

    public SparklineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialSetup(context, attrs);
    }

    private void initialSetup(Context context, AttributeSet attrs) {
        chartVisualReset();

        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SparklineChart, 0, 0);

            // Index 0 of the styleable is the optional no-data text; when it is absent the chart
            // keeps its stock text.
            String noDataText = attributes.getString(0);
            if (noDataText != null) {
                setNoDataText(noDataText);
            }

            attributes.recycle();
        }

        getDescription().setEnabled(false);
        getLegend().setEnabled(false);
        setTouchEnabled(false);
        setClickable(false);
        setDrawMarkers(false);
        setDrawGridBackground(false);

        getXAxis().setEnabled(false);
        getAxisRight().setEnabled(false);

        getAxisLeft().setDrawAxisLine(false);
        getAxisLeft().setDrawGridLines(false);
        getAxisLeft().setDrawLabels(false);

        setViewPortOffsets(0f, 0f, 0f, 0f);

        // Read once per instance, so a later change to the extended-hours setting only affects
        // charts created afterwards.
        int maxPoints;
        if (AppPreferences.getInstance().useExtendedHours()) {
            maxPoints = getResources().getInteger(R.integer.max_spark_line_points_extended_hours);
        } else {
            maxPoints = getResources().getInteger(R.integer.max_spark_line_points);
        }
        getXAxis().setAxisMaximum(maxPoints);
    }

    private void chartVisualReset() {
        // Limit lines belong to the axis, not to the data, so clear() alone would leave the
        // previous update's close line behind and they would pile up.
        getAxisLeft().removeAllLimitLines();
        this.clear();
    }

    public void updateChartData(StockQuote stockQuote) {
        chartVisualReset();

        // Yellow is kept when the change is missing or zero.
        priceColorId = getTotalChangeColor(stockQuote.getTotalChange(), R.color.edge_yellow);

        Float previousClose = null;
        // The previous close is derived as last price minus total change, e.g. 102.50 - 2.50 =
        // 100.00. Without both values, no close line is drawn and the axis range is not set here.
        if (stockQuote.getLastPrice() != null && stockQuote.getTotalChange() != null) {
            previousClose = stockQuote.getLastPrice().floatValue() - stockQuote.getTotalChange().floatValue();

            Pair<Float, Float> minMaxValues = getScaledMinMaxY(stockQuote, previousClose);

            if (minMaxValues.first != null) {
                getAxisLeft().setAxisMinimum(minMaxValues.first);
            }
            if (minMaxValues.second != null) {
                getAxisLeft().setAxisMaximum(minMaxValues.second);
            }
        }

        convertStockQuotesToPriceEntries(stockQuote);

        LineDataSet lineDataSet = createDataSetFromEntries();

        int priceCount = lineDataSet.getValues().size();

        // With no points the chart stays cleared, so it shows its no-data text rather than an
        // empty frame.
        if (priceCount > 0) {
            LineData lineData = new LineData(lineDataSet);
            setData(lineData);

            drawPreviousClose(previousClose);

            invalidate();
        }
    }

    private void convertStockQuotesToPriceEntries(StockQuote stockQuote) {
        // Left empty when the quote has no sparkline history.
        priceEntries = new ArrayList<>();

        List<HistoryData> priceData = null;

        if (stockQuote.getSparkLineData() != null) {
            priceData = stockQuote.getSparkLineData().getHistoryData();
        }

        if (priceData != null) {
            for (int counter = 0; counter < priceData.size(); counter++) {
                HistoryData data = priceData.get(counter);
                Float timeData = Float.valueOf(counter);
                Float floatPrice = data.getLastPrice().floatValue();

                priceEntries.add(new Entry(timeData, floatPrice));
            }
        }
    }

    private LineDataSet createDataSetFromEntries() {
        LineDataSet lineDataSet = new LineDataSet(priceEntries, "");

        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);

        // With a context, setColors treats the array as colour resource ids.
        lineDataSet.setColors(new int[]{priceColorId}, getContext());

        lineDataSet.setLineWidth(1f);

        int priceCount = this.priceEntries.size();

        //  Draw an icon on the last point.
        Drawable markerIcon = ContextCompat.getDrawable(getContext(), R.drawable.sparkline_marker);
        // Tinted with the same colour resource as the line; the icon is attached only to the last
        // entry.
        if (markerIcon != null) {
            DrawableCompat.setTint(markerIcon, ContextCompat.getColor(this.getContext(), priceColorId));
        }
        if (priceCount > 0) {
            lineDataSet.getEntryForIndex(priceCount - 1).setIcon(markerIcon);
        }

        return lineDataSet;
    }

    private void drawPreviousClose(Float previousClose) {
        if (previousClose != null) {
            // Uses dashes of 8 with gaps of 8 and no phase, and is drawn behind the data so the
            // price line stays on top.
            LimitLine previousCloseLimit = new LimitLine(previousClose, "");
            previousCloseLimit.setLineWidth(1);
            previousCloseLimit.enableDashedLine(8, 8, 0);
            previousCloseLimit.setLineColor(ContextCompat.getColor(this.getContext(), R.color.edge_gray));
            getAxisLeft().addLimitLine(previousCloseLimit);
            getAxisLeft().setDrawLimitLinesBehindData(true);
        }
    }

    /**
     * compareTo ignores scale, so 0.00 counts as zero and gets the default colour.
     */
    private int getTotalChangeColor(BigDecimal totalChange, int defaultColorId) {
        if (totalChange == null) {
            return defaultColorId;
        }

        int compareResult = totalChange.compareTo(BigDecimal.ZERO);
        if (compareResult > 0) {
            return R.color.edge_green;
        } else if (compareResult < 0) {
            return R.color.edge_red;
        } else {
            return defaultColorId;
        }
    }

    /**
     * The chart axis will range-to-fit the data. Because we try to maximize line height in the view,
     * the line can be touching the top and bottom. Therefore, instead of taking the min/max from the
     * data, we define them as selected value plus `min = val - (val * 0.005)`; `max = val + (val * 0.005)`
     * @param stockQuote
     * @param previousClose
     * @return new min and max for range plus previous close for the control
     */
    private Pair<Float, Float> getScaledMinMaxY(StockQuote stockQuote, float previousClose) {
        // Without history, both bounds equal the previous close.
        if (stockQuote == null || stockQuote.getSparkLineData() == null || stockQuote.getSparkLineData().getHistoryData() == null) {
            return new Pair<Float, Float>(previousClose,previousClose);
        }

        float val = previousClose;

        float originalMinY = val;
        float originalMaxY = val;

        //  Find the intrinsic min / max in the data.
        for (HistoryData data :
                stockQuote.getSparkLineData().getHistoryData()) {
            originalMinY = Math.min(originalMinY, data.getLastPrice().floatValue());
            originalMaxY = Math.max(originalMaxY, data.getLastPrice().floatValue());
        }

        // val becomes the midpoint of the combined price and close range; for example, prices from
        // 100 to 110 with a close of 100 give 105.
        val = (originalMaxY - originalMinY) / 2 + originalMinY;

        //  Scale the data.
        float multiplier = 0.005F;
        // Pads to at least 0.5% of the midpoint either side. With val 105 the pad is 0.525, giving
        // 104.475 and 105.525, which the real range of 100 to 110 already exceeds.
        float minY = Math.min(originalMinY, val - (val * multiplier));
        float maxY = Math.max(originalMaxY, val + (val * multiplier));

        //  Adjust for previous close as necessary.
        minY = minY == previousClose ? minY - (minY * multiplier * .06F) : minY;
        // A bound that lands exactly on the close, like the min of 100 above, moves outward by
        // 0.03% of itself (100 becomes 99.97), so the dashed line sits inside the plotted range.
        maxY = maxY == previousClose ? maxY + (maxY * multiplier * .06F) : maxY;

        return new Pair<>(minY, maxY);
    }
}
