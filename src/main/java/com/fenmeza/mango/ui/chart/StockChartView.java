/*
 * Draws a stock price chart as three stacked chart views inflated from one layout: a combined main
 * chart for candles or an area line with moving-average, envelope and support/resistance overlays,
 * a thin ratings bar, and a lower combined chart for one chosen series such as volume, RSI or
 * MACD. setData copies history rows and indicator seeds into a StockChartData holder, then
 * renderData rebuilds every data set from that holder and from ChartSettingsData read at render
 * time, so refresh only has to run rendering again. Scrolling and zooming happen on the main chart
 * only, and its touch matrix is copied to the other two views so all three stay aligned. After
 * showCreateAlertUI the view works in a price-line mode: a dragged or set price is rounded,
 * clamped and drawn as a line while the right axis grows or shrinks around it. The axis limits
 * that mode starts from are measured only by setData with drawMarker true, so until then they hold
 * their zero defaults.
 */
package com.fenmeza.mango.ui.chart;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.fenmeza.mango.R;
import com.fenmeza.mango.models.History;
import com.fenmeza.mango.models.HistoryData;
import com.fenmeza.mango.models.IndicatorSeed;
import com.fenmeza.mango.models.SeedData;
import com.fenmeza.mango.ui.chart.calculators.ChartCalculatorSeedData;
import com.fenmeza.mango.ui.chart.calculators.ChartDpoCalculator;
import com.fenmeza.mango.ui.chart.calculators.ChartEMACalculator;
import com.fenmeza.mango.ui.chart.calculators.ChartEnvelopeCalculator;
import com.fenmeza.mango.ui.chart.calculators.ChartEnvelopeValue;
import com.fenmeza.mango.ui.chart.calculators.ChartMACDCalculator;
import com.fenmeza.mango.ui.chart.calculators.ChartMacdValue;
import com.fenmeza.mango.ui.chart.calculators.ChartReversalValue;
import com.fenmeza.mango.ui.chart.calculators.ChartRsiCalculator;
import com.fenmeza.mango.ui.chart.calculators.ChartRsiValue;
import com.fenmeza.mango.ui.chart.calculators.ChartRsiWithSmoothingCalculator;
import com.fenmeza.mango.ui.chart.calculators.ChartSMACalculator;
import com.fenmeza.mango.ui.chart.calculators.ChartSupportResistanceCalculator;
import com.fenmeza.mango.ui.chart.calculators.ChartSupportResistanceLine;
import com.fenmeza.mango.ui.chart.calculators.ChartWMACalculator;
import com.fenmeza.mango.ui.chart.calculators.IChartMovingAverageCalculator;
import com.fenmeza.mango.ui.chart.calculators.IChartRsiCalculator;
import com.fenmeza.mango.ui.chart.formatters.ChartAxisDateFormatter;
import com.fenmeza.mango.ui.chart.formatters.ChartRecommendationFormatter;
import com.fenmeza.mango.ui.chart.formatters.ChartVolumeFormatter;
import com.fenmeza.mango.ui.chart.formatters.StandardYAxisFormatter;
import com.fenmeza.mango.ui.chart.minmax.LineDataSetExcludedFromMinMax;
import com.fenmeza.mango.ui.chart.minmax.ScatterDataSetExcludedFromMinMax;
import com.fenmeza.mango.ui.chart.settings.ChartSettingsData;
import com.fenmeza.mango.ui.chart.settings.DpoSettingsData;
import com.fenmeza.mango.ui.chart.settings.EnvelopeSettingsData;
import com.fenmeza.mango.ui.chart.settings.MacdSettingsData;
import com.fenmeza.mango.ui.chart.settings.MovingAverageSettingsData;
import com.fenmeza.mango.ui.chart.settings.RsiSettingsData;
import com.fenmeza.mango.ui.chart.settings.SupportResistanceSettingsData;
import com.fenmeza.mango.utils.VVLog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A LinearLayout holding the three chart views; every field below is reused across loads, so each
 * public call changes the same charts rather than building new ones.
 */
public class StockChartView extends LinearLayout {

    private static final String TAG = StockChartView.class.getSimpleName();

    // pixels
    private static final float axisWidth = 55f;
    /**
     * Minimum offset in pixels, given to every chart, between its plot area and the view edges.
     */
    private static final int minOffset = 5;
    /**
     * Added above and below the main chart's plot; alert mode multiplies it by 2.5 at the top to
     * leave room for the price-line text.
     */
    private static final int extraVerticalOffset = 10;
    /**
     * Used three ways: the ratings chart's axis maximum, the height of every ratings bar so each
     * bar fills the strip, and the floor of draggingAxisMax. Example: an original axis top of 3
     * gives max(6, 10) = 10.
     */
    private static final float absoluteAxisMaxMinValue = 10f;
    /**
     * Ratings chart axis minimum; together with the maximum above, bars of height 10 span the
     * whole strip.
     */
    private static final float absoluteAxisMin = 0f;
    // minimum interval between time axis labels
    private static final float xAxisGranularity = 0.0000001f;
    // extra range added above and below the axis range when it is recalculated
    private static final float originalRangePercent = .10f;
    // part of the axis range, from the top or bottom, within which the price line starts shrinking the axis back
    private static final float rangeLimitPercent = .30f;
    /**
     * Step size for growing or shrinking the axis in alert mode, as a share of the original
     * buffered range. Example: an original range of 88 to 112 gives 24 × 0.02 = 0.48 per step.
     */
    private static final float adjustmentPercent = .02f;
    private static final int descriptionTextSize = 10;
    /**
     * Largest price the price line accepts; setSelectedPrice caps larger values to it, and
     * updateAxis uses it as the growth ceiling when the price did not come from a touch.
     */
    private static final BigDecimal maxSelectedPrice = new BigDecimal(Float.MAX_VALUE);

    /**
     * Holds the history rows, indicator seeds looked up by identifier, the data-set collection
     * built during rendering and the cached support/resistance lines; created once in init and
     * reused between loads.
     */
    private StockChartData stockChartData;
    /**
     * Read at every render rather than copied, so a changed setting shows up on the next refresh.
     */
    private ChartSettingsData chartSettingsData; // chart settings

    private CombinedChart chartView; //main chart view
    private BarChart recChartView; // Recommendations placed in bar chart under main chart
    private CombinedChart bottomChartView; // View for lower portion of the chart

    private ChartAxisDateFormatter axisDateFormatter; // passed to Xaxis for converting index to display time
    private int descriptionTextHeight; // Calculated from descriptionTextSize

    // chart colors
    private int chartUpColor, chartDownColor, chartHoldColor;
    private int gridColor;
    private int backgroundColor;
    private int textColor;
    /**
     * Copied from History in setData; it starts false, so before the first load showBottomChart
     * treats relative timing as hidden and the ratings bar is kept out of layout.
     */
    private boolean canHaveProprietaryData;

    // price line
    private PriceLineValueChangeListener priceLineValueChangeListener;
    /**
     * Current alert price, rounded to two decimals and clamped; null until the first accepted
     * setSelectedPrice, and updatePriceMarker does nothing while it is null.
     */
    private BigDecimal selectedPrice = null;
    /**
     * originalAxisMin and originalAxisMax are the data range plus a 10% buffer on each side, set
     * only in recalculateAxis; updateAxis treats them as the limits to fall back to when the price
     * line moves back inside.
     */
    private float originalAxisMin;
    private float originalAxisMax;
    /**
     * Ceiling for axis growth while dragging: twice the original top, but at least 10.
     */
    private float draggingAxisMax;
    /**
     * Axis limits left by the last updateAxis or recalculateAxis; while null, recalculateAxis
     * simply takes the freshly buffered range.
     */
    private Float previousAxisMin = null;
    private Float previousAxisMax = null;
    /**
     * Turned on by showCreateAlertUI and never turned off in this class; it hides the ratings and
     * lower charts, hides highlight crosshairs and is the gate that lets setSelectedPrice run.
     */
    private boolean showCreateAlertUI = false;

    //
    // standard constructors
    //

    public StockChartView(Context context) {
        // Each constructor ends in init, so the child charts, colors and settings exist before any
        // public method runs.
        super(context);
        init(context);
    }

    public StockChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StockChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //
    // init and setup ui
    //

    private void init(Context context) {
        // Inflates the child layout into this view; the three lookups below depend on the ids in
        // that layout, and every later method uses these three references.
        inflate(context, R.layout.stock_chart_view, this);

        recChartView = findViewById(R.id.recommendationChart);
        chartView = findViewById(R.id.mainChart);
        bottomChartView = findViewById(R.id.lowerChart);

        // keep the main chart above the ratings bar
        ViewCompat.setTranslationZ(chartView, 1);

        // Colors are resolved once here; candles, volume bars, ratings bars and the lower lines
        // all reuse these fields.
        chartUpColor = ContextCompat.getColor(getContext(), R.color.chart_up);
        chartDownColor = ContextCompat.getColor(getContext(), R.color.chart_down);
        chartHoldColor = ContextCompat.getColor(getContext(), R.color.chart_hold);
        gridColor = ContextCompat.getColor(getContext(), R.color.edittext_gray);
        backgroundColor = ContextCompat.getColor(getContext(), android.R.color.transparent);
        textColor = ContextCompat.getColor(getContext(), R.color.black);

        // Settings are created before the configure calls because configureBottomChart reads the
        // bottom series type through showBottomChart.
        chartSettingsData = new ChartSettingsData(getContext());
        stockChartData = new StockChartData();
        axisDateFormatter = new ChartAxisDateFormatter();
        // retrieve dimension needed for spacing if description (top-left corner text) is used
        descriptionTextHeight = getDescriptionTextHeight();

        // descriptionTextHeight is measured first because the main and bottom configure methods
        // use it to place their descriptions; these calls set styling and listeners only, so
        // nothing is drawn until setData.
        configureRecChart();
        configureMainChart();
        configureBottomChart();
    }


    //
    // api methods
    //

    /**
     * Clears previous chart data and presents the loading message
     */
    public void prepareToLoadChart() {
        // The no-data text is set before clearing so the emptied main chart shows the loading
        // message at once, while the lower chart shows nothing.
        chartView.setNoDataText(getResources().getString(R.string.loading_chart_data));
        bottomChartView.setNoDataText("");

        // The holder is reset together with all three charts, and clearChart also blanks each
        // description and undoes zoom.
        stockChartData.reset();
        clearChart(chartView);
        clearChart(bottomChartView);
        clearChart(recChartView);
    }

    /**
     * Only indicator seeds are dropped here. The failure text is drawn only while the main chart
     * holds no data, which is the state prepareToLoadChart leaves behind.
     */
    public void setFailedToLoad() {
        stockChartData.clearIndicatorData();

        chartView.setNoDataText(getResources().getString(R.string.failed_to_load_chart_data));
        chartView.invalidate();
    }

    /**
     * Loads a History: copies rows and indicator seeds into stockChartData, then renders.
     * drawMarker true marks a fresh load, so charts, zoom and fixed axis limits are cleared first
     * and, in alert mode, the axis is measured again around the new data.
     */
    public void setData(History historyData, boolean drawMarker) {

        // Seeds from the previous load are dropped first, so a null or empty History leaves no
        // stale indicator inputs behind.
        stockChartData.clearIndicatorData();

        // Returns before setHistoryData, so the held history is not replaced; only the no-data
        // message changes.
        if (historyData == null || historyData.getHistoryData().isEmpty()) {
            chartView.setNoDataText(getResources().getString(R.string.no_chart_data_available));
            chartView.invalidate();
            return;
        }

        // The range type goes to the date formatter and point marker before rendering, so axis
        // labels and marker text already use it.
        setChartRangeType(chartSettingsData.getChartRangeType());

        stockChartData.setHistoryData(historyData.getHistoryData());

        // Read by showBottomChart and by the ratings-bar check in renderData, so it has to be set
        // before renderData runs below.
        canHaveProprietaryData = historyData.canHaveProprietaryData();

        // loop through indicator data items in historyData updating our stock chart data object
        if (historyData.getIndicatorSeeds() != null && !historyData.getIndicatorSeeds().isEmpty()) {
            // Each IndicatorSeed becomes a StockChartIndicatorData stored under its identifier;
            // the overlay and lower-series builders later look it up by the identifier in their
            // settings and skip drawing when it is missing.
            for (IndicatorSeed indicatorSeed : historyData.getIndicatorSeeds()) {
                List<ChartCalculatorSeedData> seedDataList = new ArrayList<>();
                // loop through seeddata in indicatorSeed updating our seeddata list
                if (indicatorSeed.getSeedData() != null && !indicatorSeed.getSeedData().isEmpty()) {
                    for (SeedData seedData : indicatorSeed.getSeedData()) {
                        seedDataList.add(new ChartCalculatorSeedData(seedData.getName(),
                                                     seedData.getValues()));
                    }
                }

                StockChartIndicatorData indicatorData = new StockChartIndicatorData(indicatorSeed.getIndicatorId(), seedDataList);
                stockChartData.setIndicatorData(indicatorData.getIndicatorIdentifier(), indicatorData);
            }
        }

        // A fresh load also drops fixed right-axis limits left by a previous price-line session,
        // so recalculateAxis below reads limits that come from the new data alone.
        if (drawMarker) {
            clearChart(chartView);
            clearChart(bottomChartView);
            clearChart(recChartView);

            chartView.getAxisRight().resetAxisMinimum();
            chartView.getAxisRight().resetAxisMaximum();
        }

        renderData();

        // Price-line work runs only in alert mode with the price-line marker installed. Without
        // drawMarker, limits from earlier drags stay and only the line is placed again for the new
        // data.
        if (showCreateAlertUI && chartView.getMarker() instanceof ChartPriceLineMarker) {
            if (drawMarker) {
                recalculateAxis();
            }
            updatePriceMarker();
        }
    }

    /**
     * Recalculate the axis max and min based on the historical data.
     */
    private void recalculateAxis() {
        // Makes the chart recompute its right-axis range from the data just set; the reads below
        // depend on that fresh range.
        chartView.notifyDataSetChanged();

        float historicalRange = chartView.getAxisRight().getAxisMaximum() - chartView.getAxisRight().getAxisMinimum();
        // Example: a data axis of 90 to 110 gives range 20, buffer 2, original limits 88 and 112,
        // and draggingAxisMax max(224, 10) = 224.
        float buffer = historicalRange * originalRangePercent;
        originalAxisMin = chartView.getAxisRight().getAxisMinimum() - buffer;
        originalAxisMax = chartView.getAxisRight().getAxisMaximum() + buffer;
        draggingAxisMax = Math.max(originalAxisMax * 2, absoluteAxisMaxMinValue);

        // A price already outside the new buffered range keeps the wider of the old and new limit,
        // so the line stays on screen. Example: old min 50, price 60, new min 88 gives min(50, 88)
        // = 50 and priceChanged true.
        boolean priceChanged = false;
        if (previousAxisMin != null && selectedPrice != null && selectedPrice.floatValue() < originalAxisMin) {
            previousAxisMin = Math.min(previousAxisMin, originalAxisMin);
            priceChanged = true;
        } else {
            previousAxisMin = originalAxisMin;
        }

        if (previousAxisMax != null && selectedPrice != null && selectedPrice.floatValue() > originalAxisMax) {
            previousAxisMax = Math.max(previousAxisMax, originalAxisMax);
            priceChanged = true;
        } else {
            previousAxisMax = originalAxisMax;
        }

        // These fixed limits replace auto-scaling for the right axis until the next fresh load
        // resets them.
        chartView.getAxisRight().setAxisMinimum(previousAxisMin);
        chartView.getAxisRight().setAxisMaximum(previousAxisMax);

        // Set the price again which will keep it axis line accurate.
        setSelectedPrice(selectedPrice, priceChanged);
    }

    /**
     * Rebuilds all data sets from the held history with the current settings, without clearing
     * zoom, descriptions or axis limits.
     */
    public void refresh() {
        renderData();
    }

    /**
     * Updates the range type used for axis labels and, when present, for point-marker text.
     */
    private void setChartRangeType(ChartRangeType chartRangeType) {
        axisDateFormatter.setChartRangeType(chartRangeType);

        // The point marker is present only outside alert mode; with the price-line marker
        // installed only the formatter receives the range type.
        if (chartView.getMarker() instanceof ChartPointInfoMarker) {
            ChartPointInfoMarker pointInfoMarker = (ChartPointInfoMarker) chartView.getMarker();
            if (pointInfoMarker != null) {
                pointInfoMarker.setChartRangeType(chartRangeType);
            }
        }
    }

    //
    // chart set up and customization (only once per view lifecycle)
    //

    private void configureMainChart() {
        chartView.setBackgroundColor(backgroundColor);
        chartView.getPaint(Chart.PAINT_INFO).setColor(textColor);

        // Start with an empty custom legend.
        chartView.getLegend().setCustom(new ArrayList<LegendEntry>());

        chartView.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);
        chartView.getLegend().setDrawInside(true);
        chartView.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        chartView.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

        // The legend is custom, so it shows only the entries the overlay builders write with
        // setEntries, drawn inside the plot at the top right.
        chartView.getLegend().setEnabled(true);

        // Only horizontal zoom and scroll are allowed; auto-scale keeps the price axis fitted to
        // the visible bars, while alert mode pins it with fixed limits instead.
        chartView.setPinchZoom(false);
        chartView.setDrawGridBackground(false);
        chartView.setScaleYEnabled(false);
        chartView.setDrawBarShadow(false);
        chartView.setAutoScaleMinMaxEnabled(true); // adjusts y axis min/max as user scrolls through x axis

        // Candles are drawn first, so lines and then scatter points, the support/resistance touch
        // circles, sit on top of them.
        chartView.setDrawOrder(new CombinedChart.DrawOrder[] {
                CombinedChart.DrawOrder.CANDLE,
                CombinedChart.DrawOrder.LINE,
                CombinedChart.DrawOrder.SCATTER,
        });

        // Selection drives two things: which support/resistance line is highlighted, and the
        // mirrored highlight on the lower chart.
        chartView.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                boolean needRefresh = false;
                // Support/resistance entries carry their line identifier as entry data; any other
                // entry clears an existing highlight.
                if (e.getData() != null && e.getData() instanceof ChartSupportResistanceLineIdentifier) {
                    ChartSupportResistanceLineIdentifier identifier = (ChartSupportResistanceLineIdentifier) e.getData();
                    // The identifier is compared by reference here, so selecting the same
                    // identifier object again causes no rebuild.
                    if (stockChartData.getHighlightedSupportResistanceLineIdentifier() == null ||
                            stockChartData.getHighlightedSupportResistanceLineIdentifier() != identifier) {
                        needRefresh = true;
                    }
                    stockChartData.setHighlightedSupportResistanceLineIdentifier(identifier);
                } else if (stockChartData.getHighlightedSupportResistanceLineIdentifier() != null) {
                    // Tapping a price entry while a line is highlighted removes that highlight.
                    stockChartData.setHighlightedSupportResistanceLineIdentifier(null);
                    needRefresh = true;
                }

                // Rewrites the highlight band and touch circles for the newly selected identifier,
                // or hides them when it is null.
                if (needRefresh) {
                    configureSupportResistanceLineHighlight(stockChartData.getHighlightedSupportResistanceLineIdentifier(),
                                    stockChartData.getChartDataSetCollection());
                }

                // The lower chart has touch disabled, so its highlight is set here from the main
                // chart's x. Data-set index 0 and data index 0 select the first set of the first
                // data object the lower chart holds, such as the volume bars or the RSI line.
                if (showBottomChart() && bottomChartView.getData() != null) {
                    Highlight highlight = new Highlight(e.getX(), 0, 0);
                    highlight.setDataIndex(0);
                    bottomChartView.highlightValue(highlight);
                }
            }

            @Override
            public void onNothingSelected() {
                // A data-set index of -1 clears the lower chart's highlight without calling its
                // listener.
                if (showBottomChart()) {
                    bottomChartView.highlightValue(0f, -1, false);
                }

                // Nothing was highlighted, so the support/resistance sets need no rebuild.
                if (stockChartData.getHighlightedSupportResistanceLineIdentifier() == null) {
                    return;
                }

                stockChartData.setHighlightedSupportResistanceLineIdentifier(null);
                configureSupportResistanceLineHighlight(stockChartData.getHighlightedSupportResistanceLineIdentifier(),
                                                        stockChartData.getChartDataSetCollection());
            }
        });

        // Only scale and translate matter; each one copies the main chart's viewport to the other
        // two charts.
        chartView.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
                refreshChartsAfterScaleTranslate();
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                refreshChartsAfterScaleTranslate();
            }
        });


        // Returning false for support/resistance entries keeps the point-info marker off them; for
        // other entries the x value is the history index used to fill the marker.
        ChartPointInfoMarker chartPointInfoMarker = new ChartPointInfoMarker(getContext());
        chartPointInfoMarker.setMarkerForEntryUpdater(entry -> {
            if (entry.getData() instanceof ChartSupportResistanceLineIdentifier) {
                return false;
            }
            ChartPointInfoMarker pointInfoMarker = (ChartPointInfoMarker)chartView.getMarker();
            if (pointInfoMarker != null) {
                // Entries sit at whole indices, so the cast recovers the row; the same index
                // fetches indicator values for that bar from the collection.
                int index = (int) entry.getX();
                pointInfoMarker.setData(stockChartData.getHistoryData().get(index),
                        stockChartData.getChartDataSetCollection().getIndicatorDataAtIndex(index));
                return true;
            }
            return false;
        });

        chartView.setHighlightFullBarEnabled(false);
        chartView.setMarker(chartPointInfoMarker);
        // The marker also receives the chart reference, set right after installing it.
        chartPointInfoMarker.setChartView(chartView);

        XAxis xAxis = chartView.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(gridColor);
        xAxis.setAvoidFirstLastClipping(true); // adjust positions so first/last label entry doesn't get clipped
        // Portrait forces exactly two labels at the axis ends; landscape keeps the library's label
        // count.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            xAxis.setLabelCount(2, true);
        }
        xAxis.setGranularity(xAxisGranularity); // min interval between labels

        // Labels are made from indices: each valid index maps to its row's trading date and
        // out-of-range indices are skipped, so the returned list can be shorter than the input.
        axisDateFormatter.setIndexToDateConverter(indices -> {
            List<Date> dates = new ArrayList<>();

            int size = stockChartData.getHistoryData().size();
            for (int i : indices) {
                if (i >= 0 && i < size) {
                    dates.add(stockChartData.getHistoryData().get(i).getTradingDate());
                }
            }

            return dates;
        });

        // ONE_DAY is only the starting range; setData replaces it from the settings.
        axisDateFormatter.setChartRangeType(ChartRangeType.ONE_DAY);
        axisDateFormatter.setAxis(xAxis);

        xAxis.setValueFormatter(axisDateFormatter);

        // Y-axis right shows the prices
        YAxis yAxisRight = chartView.getAxisRight();
        // All three charts use the same fixed 55-pixel right axis, which keeps their plot areas
        // equally wide so bars line up vertically.
        yAxisRight.setMinWidth(axisWidth);
        yAxisRight.setMaxWidth(axisWidth);
        // Seven labels on the price axis; the lower chart uses three.
        yAxisRight.setLabelCount(7);
        yAxisRight.setValueFormatter(new StandardYAxisFormatter());
        yAxisRight.setDrawGridLines(true);
        yAxisRight.setGridColor(gridColor);
        yAxisRight.setDrawAxisLine(true);

        // disable left axis
        YAxis yAxisLeft = chartView.getAxisLeft();
        yAxisLeft.setEnabled(false);

        chartView.setMinOffset(minOffset);
        chartView.setExtraTopOffset(extraVerticalOffset);
        chartView.setExtraBottomOffset(extraVerticalOffset); // pixels

        // top left corner description text
        setDescription(chartView, descriptionTextSize); // top-left corner description text
    }

    /**
     * Copies the main chart's touch matrix into the other two viewports; true invalidates them.
     * The lower chart then re-fits its auto-scaled y range to the newly visible bars, while the
     * ratings chart keeps its fixed 0 to 10 range.
     */
    private void refreshChartsAfterScaleTranslate() {
        // sync other charts when user interacts with chartView
        Matrix chartViewMatrix = chartView.getViewPortHandler().getMatrixTouch();

        bottomChartView.getViewPortHandler().refresh(chartViewMatrix, bottomChartView, true);
        recChartView.getViewPortHandler().refresh(chartViewMatrix, recChartView, true);
        bottomChartView.notifyDataSetChanged();
    }

    private void configureRecChart() {
        // recommendations ui is placed in a bar chart beneath main chart.
        recChartView.setBackgroundColor(backgroundColor);
        recChartView.getPaint(Chart.PAINT_INFO).setColor(textColor);
        // Touch is off, so this chart only moves through refreshChartsAfterScaleTranslate.
        recChartView.setTouchEnabled(false);
        recChartView.setNoDataText("");
        recChartView.getLegend().setEnabled(false);
        recChartView.setPinchZoom(false);
        recChartView.setDrawGridBackground(false);
        recChartView.setScaleYEnabled(false);
        if (recChartView.getDescription() != null) {
            recChartView.getDescription().setText("");
        }
        recChartView.setDrawBarShadow(false);

        recChartView.getXAxis().setEnabled(false);
        recChartView.getXAxis().setGranularity(xAxisGranularity); // min interval between labels

        // recommendations enabled on y-axis right
        YAxis yAxisRight = recChartView.getAxisRight();
        yAxisRight.setMinWidth(axisWidth);
        yAxisRight.setMaxWidth(axisWidth);
        // One forced label on a fixed 0 to 10 range; ChartRecommendationFormatter supplies its
        // text, shifted by the -4 y offset below.
        yAxisRight.setLabelCount(1, true);
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setDrawAxisLine(false);
        yAxisRight.setAxisMinimum(absoluteAxisMin);
        yAxisRight.setAxisMaximum(absoluteAxisMaxMinValue);

        yAxisRight.setValueFormatter(new ChartRecommendationFormatter(getContext()));
        yAxisRight.setYOffset(-4);

        // disable left axis
        YAxis yAxisLeft = recChartView.getAxisLeft();
        yAxisLeft.setEnabled(false);

        recChartView.setMinOffset(minOffset);
    }

    private void configureBottomChart() {
        // Checked once, at construction. At this point canHaveProprietaryData is still false and
        // alert mode is off, so a relative timing series counts as hidden here. The chart is still
        // configured, because renderData may show it later.
        if (!showBottomChart()) {
            bottomChartView.setVisibility(View.GONE);
        }

        bottomChartView.setBackgroundColor(backgroundColor);
        bottomChartView.getPaint(Chart.PAINT_INFO).setColor(textColor);
        // Touch is off here too: selection arrives from the main chart's listener and scrolling
        // from the copied matrix.
        bottomChartView.setTouchEnabled(false);
        bottomChartView.setNoDataText("");
        bottomChartView.getLegend().setEnabled(false);
        bottomChartView.setPinchZoom(false);
        bottomChartView.setDrawGridBackground(false);
        bottomChartView.setScaleYEnabled(false);
        bottomChartView.setAutoScaleMinMaxEnabled(true); // max/min updates as user scrolls through x axis

        bottomChartView.setDrawOrder(new CombinedChart.DrawOrder[] {
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.LINE, // lines must be drawn after bars!
        });

        bottomChartView.getXAxis().setEnabled(false);
        bottomChartView.getXAxis().setGranularity(xAxisGranularity); // min interval between labels

        // values shown on y-axis right
        YAxis yAxisRight = bottomChartView.getAxisRight();
        yAxisRight.setMinWidth(axisWidth);
        yAxisRight.setMaxWidth(axisWidth);
        yAxisRight.setLabelCount(3);
        yAxisRight.setDrawGridLines(true);
        yAxisRight.setGridColor(gridColor);
        yAxisRight.setDrawAxisLine(true);

        // disable left axis
        YAxis yAxisLeft = bottomChartView.getAxisLeft();
        yAxisLeft.setEnabled(false);

        bottomChartView.setMinOffset(minOffset);

        // left top corner description text
        setDescription(bottomChartView, 0); // top-left corner description text
    }

    /**
     * A lower series is shown only when one is chosen and alert mode is off; relative timing also
     * needs proprietary data. Example: RELATIVE_TIMING with canHaveProprietaryData false gives
     * false, VOLUME outside alert mode gives true.
     */
    private boolean showBottomChart() {
        ChartBottomSeriesType type = chartSettingsData.getChartBottomSeriesType();
        return type != ChartBottomSeriesType.NONE &&
                !showCreateAlertUI && (canHaveProprietaryData || type != ChartBottomSeriesType.RELATIVE_TIMING);
    }

    /**
     * Places the description at x 12 and y = text height + 5 + offsetY pixels. The main chart
     * passes 10, so its text sits lower than the lower chart's, which passes 0.
     */
    private void setDescription(CombinedChart chart, int offsetY) {
        if (chart.getDescription() != null) {
            chart.getDescription().setTextAlign(Paint.Align.LEFT);
            int extraTop = descriptionTextHeight + 5 + offsetY;
            chart.getDescription().setPosition(12f, extraTop);
            chart.getDescription().setTextSize(descriptionTextSize);
        }
    }

    /**
     * Returns the height of description text for appropriate offset minimum of charts
     * @return - height in pixels
     */
    private int getDescriptionTextHeight() {
        // measure the description text height, used in the offset for top-left corner text.
        Paint paint = new Paint();
        // 10 sp is converted to pixels for the current display so the measured height matches the
        // rendered text; a capital letter's bounds give that height.
        paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, descriptionTextSize, getResources().getDisplayMetrics()));
        paint.setStyle(Paint.Style.STROKE);
        Rect mBounds = new Rect();
        String testString = "D"; // maximum text height
        paint.getTextBounds(testString, 0, testString.length(), mBounds);
        return mBounds.height();
    }

    /**
     * Frequencies outside the six listed cases leave the text empty, so the main chart shows no
     * period label.
     */
    private String frequencyToBarPeriodString() {
        // top-left corner text
        ChartFrequencyType type = chartSettingsData.getChartFrequencyType();
        String text = "";
        switch (type) {
        case ONE_MINUTE:
            text = getResources().getString(R.string.bar_period_1_minute);
            break;
        case FIVE_MINUTE:
            text = getResources().getString(R.string.bar_period_5_minute);
            break;
        case FIFTEEN_MINUTE:
            text = getResources().getString(R.string.bar_period_15_minute);
            break;
        case SIXTY_MINUTE:
            text = getResources().getString(R.string.bar_period_60_minute);
            break;
        case DAILY:
            text = getResources().getString(R.string.bar_period_daily);
            break;
        case WEEKLY:
            text = getResources().getString(R.string.bar_period_weekly);
            break;
        }
        return text;
    }

    /**
     * Removes data, blanks the description and undoes zoom, so data set afterwards starts
     * unscaled.
     */
    private void clearChart(BarLineChartBase chart) {
        chart.setData(null);

        if (chart.getDescription() != null) {
            chart.getDescription().setText("");
        }

        chart.fitScreen(); // removes scaling
    }

    /**
     * Rebuilds everything from the held history: per-bar colors, the main price set, overlays,
     * ratings bar and lower series, then aligns the x ranges. With no history it returns at once
     * and leaves the charts as they were.
     */
    private void renderData() {
        VVLog.INSTANCE.d(TAG, "renderData");
        if (stockChartData.getHistoryData().isEmpty()) {
            return;
        }

        List<CandleEntry> candleEntries = new ArrayList<>();
        List<Entry> lineEntries = new ArrayList<>();
        List<Integer> barColors = new ArrayList<>();
        // previousPrice starts at 0, so in intraday view the first bar compares against 0 and is
        // colored up for any positive price.
        float previousPrice = 0;

        if (chartView.getDescription() != null) {
            chartView.getDescription().setText(frequencyToBarPeriodString());
        }

        // outside intraday view the first previous price is derived from the total change
        boolean useCalculatedPrevious = isIntradayChartFrequencyType();

        // populate chart data
        int xAxisIndex = 0;
        for (HistoryData historyData : stockChartData.getHistoryData()) {

            // Runs once, on the first row, and only for daily and weekly frequency. Example: last
            // price 50 with total change 2 gives a previous close of 48, so the first bar is
            // colored up.
            if (!useCalculatedPrevious) {
                // totalChange = lastPrice - previousClose. So previousClose = lastPrice - totalChange
                previousPrice = historyData.getLastPrice().floatValue() - historyData.getTotalChange().floatValue();
                useCalculatedPrevious = true;
            }

            // Colors are needed for candlesticks and volume bars.
            if (chartSettingsData.getChartType() == ChartType.CANDLESTICK ||
                    chartSettingsData.getChartBottomSeriesType() == ChartBottomSeriesType.VOLUME) {
                // One color is added per row, so barColors index i matches entry i, and each row
                // then becomes the previous price for the next. With neither candles nor volume
                // the list stays empty.
                if (historyData.getLastPrice().floatValue() < previousPrice) {
                    // price went down
                    barColors.add(chartDownColor);
                } else if (historyData.getLastPrice().floatValue() > previousPrice) {
                    // price went up
                    barColors.add(chartUpColor);
                } else {
                    // no change
                    barColors.add(chartHoldColor);
                }

                previousPrice = historyData.getLastPrice().floatValue();
            }

            // Only candlestick and area types produce price entries; any other type leaves the
            // main chart with overlays alone.
            switch (chartSettingsData.getChartType()) {
                case CANDLESTICK:
                    CandleEntry candleEntry = new CandleEntry(xAxisIndex, historyData.getHighPrice().floatValue(), historyData.getLowPrice().floatValue(),
                            historyData.getOpenPrice().floatValue(), historyData.getLastPrice().floatValue());
                    candleEntries.add(candleEntry);
                    break;
                case AREA:
                    Entry entry = new Entry(xAxisIndex, historyData.getLastPrice().floatValue());
                    lineEntries.add(entry);
                    break;
            }
            // x is the row index, not a time; the date formatter maps it back to a trading date.
            xAxisIndex++;
        }

        // clear collection in case we are doing a refresh
        stockChartData.getChartDataSetCollection().clearAll();

        switch (chartSettingsData.getChartType()) {
            case CANDLESTICK:
                if (!candleEntries.isEmpty()) {
                    CandleDataSet candleDataSet = new CandleDataSet(candleEntries, null);
                    candleDataSet.setIncreasingColor(1122867);
                    candleDataSet.setDecreasingColor(1122867);
                    candleDataSet.setNeutralColor(1122867);
                    // barColors is attached as the set's color list; it holds one color per candle
                    // because the loop above fills it whenever the chart type is candlestick.
                    candleDataSet.setColors(barColors);
                    candleDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                    candleDataSet.setShadowColor(ContextCompat.getColor(getContext(), R.color.dark_gray));
                    candleDataSet.setShadowWidth(.7f);
                    candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
                    // Rising candles are drawn hollow and falling ones filled.
                    candleDataSet.setIncreasingPaintStyle(Paint.Style.STROKE);
                    candleDataSet.setDrawValues(false);
                    candleDataSet.setShowCandleBar(true);
                    // Highlight crosshairs are hidden in alert mode, where the price line takes
                    // their place.
                    candleDataSet.setDrawHighlightIndicators(!showCreateAlertUI);

                    stockChartData.getChartDataSetCollection().addCandleDataSetToMainChart(candleDataSet);
                }
                break;
            case AREA:
                if (!lineEntries.isEmpty()) {
                    // The area chart plots only the last price, with a gradient drawable as its
                    // fill.
                    String label = getResources().getString(R.string.last_price);
                    LineDataSet lineDataSet = new LineDataSet(lineEntries, label);
                    lineDataSet.setDrawCircles(false);
                    lineDataSet.setColor(ContextCompat.getColor(getContext(), R.color.green));
                    lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                    lineDataSet.setDrawValues(false);
                    lineDataSet.setFillAlpha(1);
                    lineDataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gradient_fill_stock_detail_chart));
                    lineDataSet.setDrawFilled(true);
                    lineDataSet.setDrawHighlightIndicators(!showCreateAlertUI);

                    stockChartData.getChartDataSetCollection().addLineDataSetToMainChart(lineDataSet);
                }
                break;
        }

        // Overlays are appended to the same collection after the price set, then everything is
        // copied into one CombinedData for the main chart.
        determineIndicatorOverlays();

        CombinedData combinedData = new CombinedData();
        stockChartData.getChartDataSetCollection().applyToChartData(combinedData);

        chartView.setData(null);
        chartView.setData(combinedData);
        chartView.invalidate();

        // initialize recommendations chart data (data in bar chart)
        if (!canHaveProprietaryData || showCreateAlertUI || !chartSettingsData.getShowRatingsBar()) {
            // The ratings bar needs proprietary data, alert mode off and the ratings setting on;
            // otherwise it is removed from layout.
            recChartView.setVisibility(View.GONE);
        } else {
            recChartView.setVisibility(View.VISIBLE);
            recChartView.setData(null);
            recChartView.setData(getRecommendationBarData());
            recChartView.invalidate();
        }

        // initialize bottom chart data
        if (showBottomChart()) {
            // barColors is handed on so volume bars use the same up, down and hold colors as the
            // candles.
            bottomChartView.setVisibility(View.VISIBLE);
            renderBottomSeries(barColors);
        } else {
            bottomChartView.setVisibility(View.GONE);
        }

        // keep x axis from getting cut off
        fixForXAxisCutOff();
    }

    /**
     * Any frequency other than daily or weekly counts as intraday.
     */
    private boolean isIntradayChartFrequencyType() {
        ChartFrequencyType type = chartSettingsData.getChartFrequencyType();
        return type != ChartFrequencyType.DAILY && type != ChartFrequencyType.WEEKLY;
    }

    /**
     * Fills the lower chart for the chosen series. Each branch sets a description, a formatter,
     * data and fallback text; the entry count of the result, not the branch, decides whether data
     * or text is shown.
     */
    private void renderBottomSeries(List<Integer> barColors) {
        bottomChartView.setAutoScaleMinMaxEnabled(true);

        // must call to removeAllLimitLines else only renders the last added.
        bottomChartView.getAxisRight().removeAllLimitLines();

        // Defaults that every line series keeps; only volume swaps in its own formatter.
        String bottomDescription = "";
        ValueFormatter axisValueFormatter = new StandardYAxisFormatter();
        CombinedData combinedData = new CombinedData();
        LineData lineData = null;
        BarData barData = null;
        String noDataText = getResources().getString(R.string.no_data_to_display);

        ChartBottomSeriesType type = chartSettingsData.getChartBottomSeriesType();
        if (type == ChartBottomSeriesType.VOLUME) {
            // bar-based chart.
            // Must reset axis maximum
            bottomDescription = getResources().getString(R.string.volume);
            bottomChartView.getAxisRight().resetAxisMaximum();
            axisValueFormatter = new ChartVolumeFormatter();
            // Null when no volume is above zero, which leaves the combined data empty and shows
            // the no-volume text.
            barData = getVolumeBarData(barColors);

            if (barData == null) {
                noDataText = getResources().getString(R.string.no_volume_data);
            } else {
                combinedData.setData(barData);
            }
        } else {
            // line chart
            switch (type) {
            case RELATIVE_TIMING:
                bottomDescription = getResources().getString(R.string.relative_timing);
                // A horizontal reference line at 1 is added; limit lines were all removed at the
                // top, so renders do not stack them.
                LimitLine limitLine = new LimitLine(1f);
                limitLine.setLineColor(ContextCompat.getColor(getContext(), R.color.chart_hold_half_transparent));
                limitLine.setLineWidth(1f);
                bottomChartView.getAxisRight().addLimitLine(limitLine);

                // A null result still goes to setData, which leaves no entries and so shows the
                // no-RT text.
                lineData = getRelativeTimingLineData();
                combinedData.setData(lineData);
                if (lineData == null) {
                    noDataText = getResources().getString(R.string.no_rt_data);
                }
                break;
            case DIVIDEND:
                bottomDescription = getResources().getString(R.string.dividend);
                lineData = getDividendLineData();
                combinedData.setData(lineData);
                if (lineData == null) {
                    noDataText = getResources().getString(R.string.no_dividend_data);
                }
                break;
            case EARNINGS_PER_SHARE:
                bottomDescription = getResources().getString(R.string.eps);
                lineData = getEpsLineData();
                combinedData.setData(lineData);
                if (lineData == null) {
                    noDataText = getResources().getString(R.string.no_eps_data);
                }
                break;
            // MACD returns its own CombinedData with lines and histogram bars, which replaces the
            // empty one built above.
            case MACD: {
                bottomDescription = chartSettingsData.getMacdSettingsData().getDisplayName();
                CombinedData macdCombinedData = getMacdData();
                if (macdCombinedData != null) {
                    combinedData = macdCombinedData;
                } else {
                    noDataText = getResources().getString(R.string.no_macd_data);
                }
                break;
            }
            case RSI:
                bottomDescription = chartSettingsData.getRsiSettingsData().getDisplayName();
                combinedData.setData(getRsiLineData());
                // This text is set in every case but only shows when the RSI data ends up with no
                // entries.
                noDataText = getResources().getString(R.string.no_rsi_data);
                break;
            case DPO:
                bottomDescription = chartSettingsData.getDpoSettingsData().getDisplayName();
                combinedData.setData(getDpoLineData());
                noDataText = getResources().getString(R.string.no_dpo_data);
                break;
            // Any type not handled above hides the chart; its empty data still gets the no-data
            // text below.
            default:
                bottomChartView.setVisibility(View.GONE);
                break;
            }
        }
        bottomChartView.getAxisRight().setValueFormatter(axisValueFormatter);

        if (bottomChartView.getDescription() != null) {
            bottomChartView.getDescription().setText(bottomDescription);
        }

        bottomChartView.setData(null); // Clear previous data
        // With entries, the lower chart gets its data and the main chart a smaller weight;
        // without, the main chart grows and the lower chart shows its text.
        if (combinedData.getEntryCount() > 0) {
            bottomChartView.setData(combinedData);
            adjustMainChartHeight(true);
        } else {
            bottomChartView.setNoDataText(noDataText);
            adjustMainChartHeight(false);
        }

        bottomChartView.invalidate();
    }

    /**
     * Changes only the main chart's LinearLayout weight: 3 when a lower series has data, 8 when
     * not; the other children keep their weights.
     */
    private void adjustMainChartHeight(boolean shouldShowBottomSeries) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chartView.getLayoutParams();
        params.weight = shouldShowBottomSeries ? 3 : 8;
        chartView.setLayoutParams(params);
    }

    /**
     * One bar per row at the row index; returns null if no volume is above zero. Example: volumes
     * 0, 5, 0 keep the data, while 0, 0, 0 return null.
     */
    private BarData getVolumeBarData(List<Integer> barColors) {
        List<BarEntry> volumeEntries = new ArrayList<>();
        boolean allZeroVolume = true;
        int xAxisIndex = 0;

        for (HistoryData historyData : stockChartData.getHistoryData()) {
            BarEntry barEntry = new BarEntry(xAxisIndex, historyData.getTotalVolume());
            volumeEntries.add(barEntry);
            allZeroVolume = (historyData.getTotalVolume() > 0) ? false : allZeroVolume;
            xAxisIndex++;
        }

        if (allZeroVolume) {
            return null;
        }

        BarDataSet barDataSet = new BarDataSet(volumeEntries, null);
        barDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // barColors has one color per row whenever the bottom type is volume, because renderData
        // fills it for volume even on area charts.
        barDataSet.setColors(barColors);
        barDataSet.setHighlightEnabled(true); // highlighting enabled on main chart so bars must show up on bottom chart
        barDataSet.setDrawValues(false); // hides value labels on bars

        return new BarData(barDataSet);
    }

    /**
     * One point per row, and null when no value is above zero, so a series of only zero or
     * negative values counts as missing.
     */
    private LineData getRelativeTimingLineData() {
        List<Entry> relativeTimingEntries = new ArrayList<>();

        boolean allZeroRt = true;
        int xAxisIndex = 0;
        for (HistoryData historyData : stockChartData.getHistoryData()) {
            Entry entry = new Entry(xAxisIndex, historyData.getRelativeTiming().floatValue());
            relativeTimingEntries.add(entry);
            allZeroRt = (historyData.getRelativeTiming().floatValue() > 0) ? false : allZeroRt;
            xAxisIndex++;
        }

        if (allZeroRt) {
            return null;
        }

        int color = chartDownColor;
        LineDataSet lineDataSet = new LineDataSet(relativeTimingEntries, null);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(color);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setDrawValues(false);
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        // Registers the set in the shared collection under a short label, after the main chart's
        // data was already applied.
        stockChartData.getChartDataSetCollection().addInfoMarkerDataSet(lineDataSet, "RT");

        return new LineData(lineDataSet);
    }

    /**
     * Same structure as relative timing, reading each row's dividend.
     */
    private LineData getDividendLineData() {
        List<Entry> dividendEntries = new ArrayList<>();

        boolean allZeroDividends = true;
        int xAxisIndex = 0;
        for (HistoryData historyData : stockChartData.getHistoryData()) {
            Entry entry = new Entry(xAxisIndex, historyData.getDividend().floatValue());
            dividendEntries.add(entry);
            allZeroDividends = (historyData.getDividend().floatValue() > 0) ? false : allZeroDividends;
            xAxisIndex++;
        }

        if (allZeroDividends) {
            return null;
        }

        int color = chartDownColor;
        LineDataSet lineDataSet = new LineDataSet(dividendEntries, null);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(color);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setDrawValues(false);
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        stockChartData.getChartDataSetCollection().addInfoMarkerDataSet(lineDataSet, "Div");

        return new LineData(lineDataSet);
    }

    /**
     * Same structure again, as a filled light-blue line for earnings per share.
     */
    private LineData getEpsLineData() {
        List<Entry> epsEntries = new ArrayList<>();

        boolean allZeroEps = true;
        int xAxisIndex = 0;
        for (HistoryData historyData : stockChartData.getHistoryData()) {
            Entry entry = new Entry(xAxisIndex, historyData.getEarningsPerShare().floatValue());
            epsEntries.add(entry);
            allZeroEps = historyData.getEarningsPerShare().floatValue() > 0 ? false : allZeroEps;
            xAxisIndex++;
        }

        if (allZeroEps) {
            return null;
        }

        int color = ContextCompat.getColor(getContext(), R.color.blue_light);
        LineDataSet lineDataSet = new LineDataSet(epsEntries, null);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(color);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setDrawValues(false);
        lineDataSet.setFillAlpha(38); // 15%
        lineDataSet.setFillColor(color);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        stockChartData.getChartDataSetCollection().addInfoMarkerDataSet(lineDataSet, "EPS");

        return new LineData(lineDataSet);
    }

    /**
     * One full-height bar per row: B gives the up color, S the down color, anything else the hold
     * color. A bar width of 1.0 makes neighbouring bars touch, forming a continuous strip.
     */
    private BarData getRecommendationBarData() {
        List<BarEntry> recommendationsDataSet = new ArrayList<>();
        List<Integer> recommendationsColors = new ArrayList<>();

        int colorNeutral = chartHoldColor; //Neutral
        int colorPositive = chartUpColor; // Positive

        int xAxisIndex = 0;
        for (HistoryData historyData : stockChartData.getHistoryData()) {
            int color = colorNeutral;
            if (historyData.getRecommendation().equals('B')) {
                color = colorPositive;
            }

            if (historyData.getRecommendation().equals('S')) {
                color = chartDownColor;
            }

            recommendationsColors.add(color);
            recommendationsDataSet.add(new BarEntry(xAxisIndex, absoluteAxisMaxMinValue)); // give each bar the height of axis. color it up above.
            xAxisIndex++;
        }

        BarDataSet barDataSet = new BarDataSet(recommendationsDataSet, null);
        barDataSet.setColors(recommendationsColors);
        barDataSet.setHighlightEnabled(false); // highlighting done on main bar chart
        barDataSet.setDrawValues(false); // hides value labels on bars

        BarData barData = new BarData(barDataSet);
        barData.setBarWidth(1.0f);

        return barData;
    }

    /**
     * Returns null when no RSI seeds were loaded or when every calculated point is null.
     */
    private LineData getRsiLineData() {
        RsiSettingsData rsiSettingsData = chartSettingsData.getRsiSettingsData();
        List<Entry> rsiValues = new ArrayList<>();

        StockChartIndicatorData indicatorData = stockChartData.getIndicatorData(rsiSettingsData.getIdentifier());
        if (indicatorData == null) {
            return null;
        }

        IChartRsiCalculator calculator;
        // The smoothing flag picks which RSI calculator receives the period.
        if (rsiSettingsData.isUseWildersSmoothing()) {
            calculator = new ChartRsiWithSmoothingCalculator(rsiSettingsData.getPeriod());
        } else {
            calculator = new ChartRsiCalculator(rsiSettingsData.getPeriod());
        }

        // Inputs are last prices in row order, so result i lines up with bar i.
        List<BigDecimal> closePrices = new ArrayList<>();
        for (HistoryData historyData : stockChartData.getHistoryData()) {
            closePrices.add(historyData.getLastPrice());
        }

        List<ChartRsiValue> points = calculator.calculatePoints(closePrices, indicatorData.getSeedData());

        // Null points are skipped but x keeps counting, so a result whose first three points are
        // null starts its line at x = 3, under the matching bar.
        for (int xAxisIndex = 0; xAxisIndex < points.size(); ++xAxisIndex) {
            ChartRsiValue pointValue = points.get(xAxisIndex);
            if (pointValue == null) {
                continue;
            }

            Entry entry = new Entry(xAxisIndex, pointValue.getRsi().floatValue());
            rsiValues.add(entry);
        }

        if (rsiValues.isEmpty()) {
            return null;
        }

        int color = ContextCompat.getColor(getContext(), R.color.orange);
        LineDataSet lineDataSet = new LineDataSet(rsiValues, getResources().getString(R.string.rsi));
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(color);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setDrawValues(false);
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        stockChartData.getChartDataSetCollection().addInfoMarkerDataSet(lineDataSet,
                getResources().getString(R.string.rsi));

        return new LineData(lineDataSet);
    }

    /**
     * Same flow as RSI with one DPO calculator; null points are skipped and an all-null result
     * returns null.
     */
    private LineData getDpoLineData() {
        DpoSettingsData dpoSettingsData = chartSettingsData.getDpoSettingsData();
        List<Entry> values = new ArrayList<>();

        StockChartIndicatorData indicatorData = stockChartData.getIndicatorData(dpoSettingsData.getIdentifier());
        if (indicatorData == null) {
            return null;
        }

        ChartDpoCalculator calculator = new ChartDpoCalculator(dpoSettingsData.getPeriod());

        List<BigDecimal> closePrices = new ArrayList<>();
        for (HistoryData historyData : stockChartData.getHistoryData()) {
            closePrices.add(historyData.getLastPrice());
        }

        List<BigDecimal> points = calculator.calculatePoints(closePrices, indicatorData.getSeedData());

        for (int xAxisIndex = 0; xAxisIndex < points.size(); ++xAxisIndex) {
            BigDecimal pointValue = points.get(xAxisIndex);
            if (pointValue == null) {
                continue;
            }

            Entry entry = new Entry(xAxisIndex, pointValue.floatValue());
            values.add(entry);
        }

        if (values.isEmpty()) {
            return null;
        }

        int color = ContextCompat.getColor(getContext(), R.color.pure_blue);
        LineDataSet lineDataSet = new LineDataSet(values, getResources().getString(R.string.dpo));
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(color);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setDrawValues(false);
        lineDataSet.setFillAlpha(38); // 15%
        lineDataSet.setFillColor(color);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        stockChartData.getChartDataSetCollection().addInfoMarkerDataSet(lineDataSet, "DPO");

        return new LineData(lineDataSet);
    }

    /**
     * Builds three series from one calculation: the MACD line, the signal line and divergence bars
     * as a histogram. Returns null without seeds or when the calculator returns no values.
     */
    private CombinedData getMacdData() {
        CombinedData combinedData = new CombinedData();

        MacdSettingsData macdSettingsData = chartSettingsData.getMacdSettingsData();
        StockChartIndicatorData indicatorData = stockChartData.getIndicatorData(macdSettingsData.getIdentifier());
        if (indicatorData == null) {
            return null;
        }

        ChartMACDCalculator calculator = new ChartMACDCalculator(macdSettingsData.getFirstEmaPeriod(),
                macdSettingsData.getSecondEmaPeriod(), macdSettingsData.getSignalPeriod());

        List<BigDecimal> closePrices = new ArrayList<>();
        for (HistoryData historyData : stockChartData.getHistoryData()) {
            closePrices.add(historyData.getLastPrice());
        }

        List<ChartMacdValue> macdValues = calculator.calculatePoints(closePrices, indicatorData.getSeedData());

        List<Entry> linePoints = new ArrayList<>();
        List<Entry> signalPoints = new ArrayList<>();
        List<BarEntry> histogramPoints = new ArrayList<>();
        // Unlike the other builders, no value is skipped here, so each returned ChartMacdValue is
        // read for all three parts.
        for (int index = 0; index < macdValues.size(); ++index) {
            ChartMacdValue macdValue = macdValues.get(index);
            linePoints.add(new Entry(index, macdValue.getMacd().floatValue()));
            signalPoints.add(new Entry(index, macdValue.getSignal().floatValue()));
            histogramPoints.add(new BarEntry(index, macdValue.getDivergence().floatValue()));
        }

        if (linePoints.isEmpty()) {
            return null;
        }

        List<ILineDataSet> lineDataSets = new ArrayList<>();

        if (!linePoints.isEmpty()) {
            LineDataSet lineDataSet = new LineDataSet(linePoints, getResources().getString(R.string.macd));
            lineDataSet.setDrawCircles(false);
            lineDataSet.setColor(ContextCompat.getColor(getContext(), R.color.cyan));
            lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            lineDataSet.setDrawValues(false);
            lineDataSet.setHighlightEnabled(true);
            lineDataSet.setDrawVerticalHighlightIndicator(true);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSets.add(lineDataSet);

            stockChartData.getChartDataSetCollection().addInfoMarkerDataSet(lineDataSet,
                    getResources().getString(R.string.macd));
        }

        if (!signalPoints.isEmpty()) {
            LineDataSet signalLineDataSet = new LineDataSet(signalPoints, getResources().getString(R.string.signal));
            signalLineDataSet.setDrawCircles(false);
            signalLineDataSet.setColor(ContextCompat.getColor(getContext(), R.color.gray_medium));
            signalLineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            signalLineDataSet.setDrawValues(false);
            lineDataSets.add(signalLineDataSet);

            stockChartData.getChartDataSetCollection().addInfoMarkerDataSet(signalLineDataSet, "Signal");
        }

        if (!lineDataSets.isEmpty()) {
            combinedData.setData(new LineData(lineDataSets));
        }

        if (!histogramPoints.isEmpty()) {
            BarDataSet histogramDataSet = new BarDataSet(histogramPoints, null);
            histogramDataSet.setColor(ContextCompat.getColor(getContext(), R.color.orange));
            histogramDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            // Histogram bars take no highlight.
            histogramDataSet.setHighlightEnabled(false);
            histogramDataSet.setDrawValues(false);
            combinedData.setData(new BarData(histogramDataSet));

            stockChartData.getChartDataSetCollection().addInfoMarkerDataSet(histogramDataSet, "Hist");
        }

        return combinedData;
    }

    /**
     * Maps the moving average type to a calculator for the given period. Envelope settings pass
     * through here too, so they share the same three types. An unknown type throws, which ends the
     * render.
     */
    private IChartMovingAverageCalculator getMovingAverageCalculator(MovingAverageSettingsData settingsData) {
        IChartMovingAverageCalculator calculator;

        switch (settingsData.getMovingAverageType()) {
        case SIMPLE:
            calculator = new ChartSMACalculator(settingsData.getPeriod());
            break;
        case WEIGHTED:
            calculator = new ChartWMACalculator(settingsData.getPeriod());
            break;
        case EXPONENTIAL:
            calculator = new ChartEMACalculator(settingsData.getPeriod());
            break;
        default:
            throw new RuntimeException("Unrecognized MovingAverageType");
        }
        return calculator;
    }

    /**
     * Adds overlays to the main chart in a fixed order: active moving averages, the envelope, then
     * support/resistance lines. The legend is emptied first and each builder appends to it, so
     * legend order follows that order.
     */
    private void determineIndicatorOverlays() {
        StockChartDataSetCollection dataSets = stockChartData.getChartDataSetCollection();

        // Clear all indicator data sets from legend.
        chartView.getLegend().setEntries(new ArrayList<>());

        // collect the active moving average settings first
        List<MovingAverageSettingsData> activeMovingAverageSettings = new ArrayList<>();
        for (MovingAverageSettingsData movingAverageSettingsData : chartSettingsData.getMovingAverageSettingsData()) {
            if (movingAverageSettingsData.isActive()) {
                activeMovingAverageSettings.add(movingAverageSettingsData);
            }
        }

        for (MovingAverageSettingsData settingsData : activeMovingAverageSettings) {
            // Active settings were gathered first; each is skipped here if its seeds were not
            // loaded.
            StockChartIndicatorData indicatorData = stockChartData.getIndicatorData(settingsData.getIdentifier());
            if (indicatorData == null) {
                continue;
            }

            IChartMovingAverageCalculator calculator = getMovingAverageCalculator(settingsData);

            LineDataSet movingAverageData = getMovingAverageData(calculator, settingsData.getDisplayName(),
                    indicatorData, settingsData.getLineColor());
            // A moving average with no points adds neither a line nor a legend entry.
            if (movingAverageData != null) {
                dataSets.addLineDataSetToMainChart(movingAverageData, movingAverageData.getLabel());
            }
        }

        EnvelopeSettingsData envelopeSettingsData = chartSettingsData.getEnvelopeSettingsData();
        if (envelopeSettingsData.isActive()) {
            StockChartIndicatorData indicatorData = stockChartData.getIndicatorData(envelopeSettingsData.getIdentifier());
            // The envelope uses the same moving-average calculator choice, widened by its offset
            // percentage.
            if (indicatorData != null) {
                IChartMovingAverageCalculator calculator = getMovingAverageCalculator(envelopeSettingsData);

                List<LineDataSet> envelopeData = getEnvelopeData(calculator, indicatorData,
                        envelopeSettingsData.getOffset(), envelopeSettingsData.getLineColor(),
                        envelopeSettingsData.getDisplayName());
                if (envelopeData != null) {
                    for (LineDataSet data : envelopeData) {
                        dataSets.addLineDataSetToMainChart(data, data.getLabel());
                    }
                }
            }
        }

        SupportResistanceSettingsData supportResistanceSettings = chartSettingsData.getSupportResistanceSettingsData();
        if (supportResistanceSettings.isActive()) {
            StockChartIndicatorData indicatorData = stockChartData.getIndicatorData(supportResistanceSettings.getIdentifier());
            // Missing seeds end the method here; this is the last overlay, so nothing else is
            // skipped.
            if (indicatorData == null) {
                return;
            }

            ChartSupportResistanceCalculator supportResistanceCalculator =
                    stockChartData.getSupportResistanceCalculator();

            // Lines are calculated again only when nothing is cached or the settings changed;
            // otherwise the cached lines are redrawn.
            boolean needsRecalculations = (supportResistanceCalculator == null ||
                    supportResistanceCalculator.hasConfigurationBeenChanged(supportResistanceSettings));
            if (needsRecalculations) {
                VVLog.INSTANCE.d(TAG, "Creating new ChartSupportResistanceCalculator");
                // A new calculation can produce new identifiers, so any old highlight is dropped
                // first.
                stockChartData.setHighlightedSupportResistanceLineIdentifier(null);
                supportResistanceCalculator = new ChartSupportResistanceCalculator(supportResistanceSettings);
                VVLog.INSTANCE.d(TAG, "calculating lines");

                List<ChartSupportResistanceLine> lines = supportResistanceCalculator.calculateLines(
                        stockChartData.getHistoryData(), indicatorData.getSeedData());

                // When no lines come back, the cached lines are cleared but the calculator is not
                // stored, so the next render calculates again.
                if (lines != null && !lines.isEmpty()) {
                    stockChartData.setSupportResistanceLines(lines);
                    stockChartData.setSupportResistanceCalculator(supportResistanceCalculator);
                } else {
                    stockChartData.setSupportResistanceLines(new ArrayList<>());
                }
            }

            List<ChartSupportResistanceLine> calculatedLines = stockChartData.getSupportResistanceLines();
            List<LineDataSet> lineDataSets = getSupportResistanceLineData(calculatedLines);
            for (LineDataSet data : lineDataSets) {
                dataSets.addLineDataSetToMainChart(data);
            }

            // Applies the current highlight again after the line sets are added, creating the
            // highlight sets when the collection has none.
            configureSupportResistanceLineHighlight(stockChartData.getHighlightedSupportResistanceLineIdentifier(),
                            dataSets);

            // Verbose log of each line; nothing is drawn here.
            for (ChartSupportResistanceLine line : calculatedLines) {
                String message = String.format(Locale.US,
                        "Start: %d, End: %d, Level: %f (%s w/ %d touches)",
                        line.getFirstTouchId(),
                        line.getLastTouchId(),
                        line.getAverageLevel(),
                        line.isSupport() ? "Support" : "Resistance",
                        line.getTouches().size());
                VVLog.INSTANCE.v(TAG, message);
            }
        }
    }

    /**
     * Each line yields a thick segment from first to last touch and a faint extension from last
     * touch to one past the final row. Example: touches 3 and 10 with 50 rows give a thick 3 to 10
     * segment and a faint 10 to 50 one. Equal touches give only the faint part.
     */
    private List<LineDataSet> getSupportResistanceLineData(List<ChartSupportResistanceLine> lines) {
        List<LineDataSet> lineDataSets = new ArrayList<>();

        int lineColor = ContextCompat.getColor(getContext(), R.color.gray_dark);

        int numLines = 0;
        for (ChartSupportResistanceLine line : lines) {
            // Negative touch ids are treated as 0.
            int firstId = Math.max(0, line.getFirstTouchId());
            int lastId = Math.max(0, line.getLastTouchId());

            // numLines counts every line, including those with no thick segment, for the legend
            // text.
            numLines++;

            if (lastId > firstId) {
                Entry firstEntry = new Entry(firstId, line.getAverageLevel().floatValue());
                firstEntry.setData(line.getIdentifier());

                Entry lastEntry = new Entry(lastId, line.getAverageLevel().floatValue());
                lastEntry.setData(line.getIdentifier());

                List<Entry> entries = new ArrayList<>();
                entries.add(firstEntry);
                entries.add(lastEntry);

                LineDataSet opaqueSet = new LineDataSetExcludedFromMinMax(entries, null);
                opaqueSet.setDrawCircles(false);
                opaqueSet.setColor(lineColor);
                opaqueSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                opaqueSet.setLineWidth(3);
                opaqueSet.setDrawValues(false);
                // Both segments carry the identifier as entry data and take highlights only when
                // the setting allows it, which is how a tap selects a line.
                opaqueSet.setHighlightEnabled(chartSettingsData.getSupportResistanceSettingsData().isLineHighlighting());
                lineDataSets.add(opaqueSet);
            }

            Entry firstEntry = new Entry(lastId, line.getAverageLevel().floatValue());
            firstEntry.setData(line.getIdentifier());

            Entry lastEntry = new Entry(stockChartData.getHistoryData().size(), line.getAverageLevel().floatValue());
            lastEntry.setData(line.getIdentifier());

            List<Entry> entries = new ArrayList<>();
            entries.add(firstEntry);
            entries.add(lastEntry);

            LineDataSet translucentSet = new LineDataSetExcludedFromMinMax(entries, null);
            translucentSet.setDrawCircles(false);

            // Same color as the line, with alpha 40% (102)
            float[] hsv = new float[3];
            Color.colorToHSV(lineColor, hsv);
            translucentSet.setColor(Color.HSVToColor(102, hsv));

            translucentSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            translucentSet.setLineWidth(1);
            translucentSet.setDrawValues(false);
            translucentSet.setHighlightEnabled(chartSettingsData.getSupportResistanceSettingsData().isLineHighlighting());
            lineDataSets.add(translucentSet);
        }

        // One legend entry sums up all lines, appended after the moving-average and envelope
        // entries.
        if (numLines > 0) {
            LegendEntry legendEntry = new LegendEntry();
            legendEntry.form = Legend.LegendForm.SQUARE;
            legendEntry.formColor = lineColor;
            legendEntry.label = numLines + " Support & Resistance Lines";

            List<LegendEntry> e = new ArrayList<>(Arrays.asList(chartView.getLegend().getEntries()));
            e.add(legendEntry);
            chartView.getLegend().setEntries(e);
        }

        return lineDataSets;
    }

    /**
     * Keeps two highlight sets in the collection, a filled band and a set of touch circles; each
     * is created once and reused, and only its values change per selection.
     */
    private void configureSupportResistanceLineHighlight(ChartSupportResistanceLineIdentifier identifier,
                                                         StockChartDataSetCollection dataSets) {
        LineDataSet lineDataSetHighlight = dataSets.getSupportResistanceHighlightLineDataSet();
        if (lineDataSetHighlight == null) {
            lineDataSetHighlight = new LineDataSetExcludedFromMinMax(new ArrayList<>(), null);
            lineDataSetHighlight.setDrawCircles(false);

            float[] lightGrayHsv = new float[3];
            Color.colorToHSV(ContextCompat.getColor(getContext(), R.color.light_gray), lightGrayHsv);
            // Alpha 127 of 255 gives about half transparency.
            int lightGrayTransparent = Color.HSVToColor(127, lightGrayHsv);

            lineDataSetHighlight.setColor(lightGrayTransparent);
            lineDataSetHighlight.setAxisDependency(YAxis.AxisDependency.RIGHT);
            lineDataSetHighlight.setDrawValues(false);
            lineDataSetHighlight.setHighlightEnabled(false);

            lineDataSetHighlight.setFillColor(lightGrayTransparent);
            lineDataSetHighlight.setFillAlpha(127); // 50%
            lineDataSetHighlight.setDrawFilled(true);

            dataSets.addLineDataSetToMainChart(lineDataSetHighlight);
            dataSets.setSupportResistanceHighlightLineDataSet(lineDataSetHighlight);
        }

        ScatterDataSet scatterDataSetHighlight = dataSets.getSupportResistanceHighlightScatterDataSet();
        if (scatterDataSetHighlight == null) {
            scatterDataSetHighlight = new ScatterDataSetExcludedFromMinMax(new ArrayList<>(), null);
            scatterDataSetHighlight.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
            scatterDataSetHighlight.setScatterShapeHoleColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            scatterDataSetHighlight.setColors(Collections.singletonList(ContextCompat.getColor(getContext(), R.color.orange)));
            scatterDataSetHighlight.setAxisDependency(YAxis.AxisDependency.RIGHT);
            scatterDataSetHighlight.setScatterShapeSize(15f);
            // With size 15 the hole radius is 15 / 2 - 1 = 6.5, and the transparent hole leaves a
            // thin orange ring around each touch.
            scatterDataSetHighlight.setScatterShapeHoleRadius(
                    (float) (scatterDataSetHighlight.getScatterShapeSize() / 2. - 1.));
            scatterDataSetHighlight.setDrawValues(false);

            dataSets.addScatterDataSetToMainChart(scatterDataSetHighlight);
            dataSets.setSupportResistanceHighlightScatterDataSet(scatterDataSetHighlight);
        }

        // No identifier, or one that is no longer among the cached lines, hides both sets.
        if (identifier == null) {
            dataSets.showSupportResistanceHighlight(false);
            return;
        }

        ChartSupportResistanceLine selectedLine = null;
        for (ChartSupportResistanceLine line : stockChartData.getSupportResistanceLines()) {
            // Matching uses equals here, unlike the reference check in the selection listener.
            if (line.getIdentifier().equals(identifier)) {
                selectedLine = line;
                break;
            }
        }

        if (selectedLine == null) {
            dataSets.showSupportResistanceHighlight(false);
            return;
        }

        // The band's top edge runs at the line's highest touch level between first and last touch;
        // the fill formatter below fills down to its lowest touch level.
        int firstId = Math.max(0, selectedLine.getFirstTouchId());
        int lastId = Math.max(0, selectedLine.getLastTouchId());
        List<Entry> lineHighlightEntries = new ArrayList<>();
        lineHighlightEntries.add(new Entry(firstId, selectedLine.getMaxTouchLevel().floatValue()));
        lineHighlightEntries.add(new Entry(lastId, selectedLine.getMaxTouchLevel().floatValue()));

        if (dataSets.getSupportResistanceHighlightLineDataSet() != null) {
            LineDataSet dataSet = dataSets.getSupportResistanceHighlightLineDataSet();

            dataSet.setValues(lineHighlightEntries);
            // A final copy lets the fill formatter lambda read the selected line.
            final ChartSupportResistanceLine finalSelectedLine1 = selectedLine;
            dataSet.setFillFormatter((dataSet1, dataProvider) -> finalSelectedLine1.getMinTouchLevel().floatValue());
            dataSet.notifyDataSetChanged();
        }

        List<Entry> scatterHighlightPoints = new ArrayList<>();
        List<ChartReversalValue> touches = selectedLine.getTouches();
        // Touches are sorted by x before becoming entries; this sorts the line's own touch list in
        // place.
        Collections.sort(touches, (c1, c2) -> Integer.compare(c1.getX(), c2.getX()));

        for (ChartReversalValue value : touches) {
            scatterHighlightPoints.add(new Entry(value.getX(), value.getY().floatValue()));
        }

        if (dataSets.getSupportResistanceHighlightScatterDataSet() != null) {
            ScatterDataSet scatterDataSet = dataSets.getSupportResistanceHighlightScatterDataSet();

            scatterDataSet.setValues(scatterHighlightPoints);
            scatterDataSet.notifyDataSetChanged();
        }

        dataSets.showSupportResistanceHighlight(true);
    }

    /**
     * Returns null when all points are null. Each call also appends a legend square in the line's
     * color, so calling it twice in one render adds two legend entries.
     */
    private LineDataSet getMovingAverageData(IChartMovingAverageCalculator calculator,
            String label, StockChartIndicatorData ribbonSetData, int color) {
        List<Entry> movingAveragePoints = new ArrayList<>();

        List<BigDecimal> closePrices = new ArrayList<>();
        for (HistoryData historyData : stockChartData.getHistoryData()) {
            closePrices.add(historyData.getLastPrice());
        }

        List<BigDecimal> maPoints = calculator.calculatePoints(closePrices, ribbonSetData.getSeedData());

        for (int xAxisIndex = 0; xAxisIndex < maPoints.size(); ++xAxisIndex) {
            BigDecimal maPoint = maPoints.get(xAxisIndex);
            if (maPoint == null) {
                continue;
            }

            movingAveragePoints.add(new Entry(xAxisIndex, maPoint.floatValue()));
        }

        if (movingAveragePoints.isEmpty()) {
            return null;
        }

        LineDataSet lineDataSet = new LineDataSet(movingAveragePoints, label);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(color);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setDrawValues(false);
        lineDataSet.setHighlightEnabled(false);

        // Add entry to legend.
        LegendEntry legendEntry = new LegendEntry(label, Legend.LegendForm.SQUARE, lineDataSet.getFormSize(),
                lineDataSet.getFormLineWidth(), lineDataSet.getFormLineDashEffect(), color);
        // The legend hands back an array, so it is copied into a list, extended and set again.
        List<LegendEntry> legendEntries = new ArrayList<>(Arrays.asList(chartView.getLegend().getEntries()));
        legendEntries.add(legendEntry);
        chartView.getLegend().setEntries(legendEntries);

        return lineDataSet;
    }

    /**
     * Upper and lower points are added together, so checking one list for emptiness covers both;
     * one legend entry with the given label stands for both lines.
     */
    private List<LineDataSet> getEnvelopeData(IChartMovingAverageCalculator movingAverageCalculator,
            StockChartIndicatorData ribbonSetData, int offsetPercent, int color, String label) {
        List<Entry> envelopeUpperPoints = new ArrayList<>();
        List<Entry> envelopeLowerPoints = new ArrayList<>();

        ChartEnvelopeCalculator calculator = new ChartEnvelopeCalculator(movingAverageCalculator, offsetPercent);

        List<BigDecimal> closePrices = new ArrayList<>();
        for (HistoryData historyData : stockChartData.getHistoryData()) {
            closePrices.add(historyData.getLastPrice());
        }

        List<ChartEnvelopeValue> points = calculator.calculatePoints(closePrices, ribbonSetData.getSeedData());
        for (int xAxisIndex = 0; xAxisIndex < points.size(); ++xAxisIndex) {
            ChartEnvelopeValue pointValue = points.get(xAxisIndex);
            if (pointValue == null) {
                continue;
            }

            envelopeUpperPoints.add(new Entry(xAxisIndex, pointValue.getUpperValue().floatValue()));
            envelopeLowerPoints.add(new Entry(xAxisIndex, pointValue.getLowerValue().floatValue()));
        }

        if (envelopeUpperPoints.isEmpty()) {
            return null;
        }

        // Upper
        LineDataSet upperCircleDataSet = new LineDataSet(envelopeUpperPoints,
                getResources().getString(R.string.env_upper));
        upperCircleDataSet.setDrawCircles(false);
        upperCircleDataSet.setColor(color);
        upperCircleDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        upperCircleDataSet.setDrawValues(false);
        upperCircleDataSet.setHighlightEnabled(false);

        // Lower
        LineDataSet lowerCircleDataSet = new LineDataSet(envelopeLowerPoints,
                getResources().getString(R.string.env_lower));
        lowerCircleDataSet.setDrawCircles(false);
        lowerCircleDataSet.setColor(color);
        lowerCircleDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lowerCircleDataSet.setDrawValues(false);
        lowerCircleDataSet.setHighlightEnabled(false);

        // Add entry to legend.
        LegendEntry legendEntry = new LegendEntry(label, Legend.LegendForm.SQUARE, upperCircleDataSet.getFormSize(),
                upperCircleDataSet.getFormLineWidth(), upperCircleDataSet.getFormLineDashEffect(), color);
        List<LegendEntry> legendEntries = new ArrayList<>(Arrays.asList(chartView.getLegend().getEntries()));
        legendEntries.add(legendEntry);
        chartView.getLegend().setEntries(legendEntries);

        List<LineDataSet> envelopeData = new ArrayList<>();
        envelopeData.add(upperCircleDataSet);
        envelopeData.add(lowerCircleDataSet);

        return envelopeData;
    }

    /**
     * Example: 30 rows give -0.5 to 29.5, leaving half a bar of room at each end.
     */
    private void fixForXAxisCutOff() {
        // explicitly set the axis min/max so the first and last entries are not cut off
        float axisMax = stockChartData.getHistoryData().size() - .5f;
        chartView.getXAxis().setAxisMinimum(-.5f);
        chartView.getXAxis().setAxisMaximum(axisMax);

        // The other charts get the same range only when they are showing, so their bars line up
        // with the main chart's.
        if (recChartView.getVisibility() == View.VISIBLE) {
            recChartView.getXAxis().setAxisMinimum(-.5f);
            recChartView.getXAxis().setAxisMaximum(axisMax);
        }

        if (showBottomChart()) {
            bottomChartView.getXAxis().setAxisMinimum(-.5f);
            bottomChartView.getXAxis().setAxisMaximum(axisMax);
        }
    }

    /**
     * Switches to alert mode: hides the ratings and lower charts, replaces the point-info marker
     * with a price-line marker and routes touch moves to setSelectedPrice. Nothing in this class
     * leaves the mode again.
     */
    public void showCreateAlertUI() {
        showCreateAlertUI = true;

        recChartView.setVisibility(GONE);
        bottomChartView.setVisibility(GONE);

        ChartPriceLineMarker priceLineMarker = new ChartPriceLineMarker(getContext());
        // For an ordinary entry the marker gets the pixel endpoints of a horizontal line at that
        // entry's y, running across the visible x range.
        priceLineMarker.setMarkerForEntryUpdater(entry -> {
            if (entry.getData() instanceof ChartSupportResistanceLineIdentifier) {
                return false;
            }

            ChartPriceLineMarker marker = (ChartPriceLineMarker)chartView.getMarker();
            if (marker != null) {
                float value = entry.getY();
                Transformer transformer = chartView.getTransformer(YAxis.AxisDependency.RIGHT);
                MPPointD start = transformer.getPixelForValues(chartView.getLowestVisibleX(), value);
                MPPointD end = transformer.getPixelForValues(chartView.getHighestVisibleX(), value);
                marker.setStartEndPixels(start, end);
                return true;
            }
            return false;
        });

        chartView.setExtraTopOffset((float) extraVerticalOffset * 2.5f); // room for the text on the price line
        // Clipping is turned off so the price-line text can draw outside the padding.
        chartView.setClipChildren(false);
        chartView.setClipToPadding(false);
        chartView.setMarker(priceLineMarker);
        chartView.setHighlightFullBarEnabled(false);

        // Set a touch listener that will allow user to manipulate/select the price line.
        chartView.setOnTouchListener((v, event) -> {
            // Only move and up events set a price; down does nothing here. Up marks the value as
            // final, which lets updateAxis settle the axis.
            if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {

                Transformer transformer = chartView.getTransformer(YAxis.AxisDependency.RIGHT);
                // Converts the touch position to a price on the right axis; only the y part is
                // used.
                MPPointD pointD = transformer.getValuesByTouchPoint(event.getX(), event.getY());

                boolean isFinal = event.getAction() == MotionEvent.ACTION_UP;
                // The double becomes a BigDecimal here and is rounded to two places in
                // setSelectedPrice.
                setSelectedPrice(new BigDecimal(pointD.y), isFinal, true);
            }

            // The event is still passed on, so the chart's own highlight and gesture handling
            // keeps running.
            return v.onTouchEvent(event);
        });
    }

    public void setPriceLineValueChangeListener(PriceLineValueChangeListener priceLineValueChangeListener) {
        this.priceLineValueChangeListener = priceLineValueChangeListener;
    }

    /**
     * Public entry point, treated as not a touch: the drag cap is skipped and axis growth may go
     * up to maxSelectedPrice.
     */
    public void setSelectedPrice(BigDecimal price, boolean isFinal) {
        setSelectedPrice(price, isFinal, false);
    }

    private void setSelectedPrice(BigDecimal price, boolean isFinal, boolean touchEvent) {
        // Outside alert mode, or with a null price, nothing changes and the listener is not
        // called.
        if (!showCreateAlertUI || price == null) {
            return;
        }

        // Rounded to cents, then clamped to 0 and maxSelectedPrice. Example: 101.237 becomes
        // 101.24 and -3 becomes 0.
        price = price.setScale(2, RoundingMode.HALF_UP);
        if (price.compareTo(maxSelectedPrice) > 0) {
            price = maxSelectedPrice;
        }

        if (price.compareTo(BigDecimal.ZERO) < 0) {
            price = BigDecimal.ZERO;
        }

        // A drag beyond both draggingAxisMax and the current axis top stops at the axis top.
        // Example: draggingAxisMax 224, axis top 130 and a drag to 300 give 130.
        selectedPrice = (touchEvent && price.floatValue() > draggingAxisMax &&
                         price.floatValue() > chartView.getAxisRight().getAxisMaximum()) ?
                        BigDecimal.valueOf(chartView.getAxisRight().getAxisMaximum()) : price;

        // The axis is updated before the marker so the marker's pixel position uses the new
        // limits; the listener then receives the stored value.
        updateAxis(isFinal, touchEvent);
        updatePriceMarker();

        if (priceLineValueChangeListener != null) {
            priceLineValueChangeListener.onPriceLineValueChanged(selectedPrice);
        }
    }

    /**
     * Moves the right-axis limits toward the price line. Steps during a drag creep by one amount
     * per event, while a final step jumps to just past the price. An expanded limit never shrinks
     * back inside the original buffered range.
     */
    private void updateAxis(boolean isFinal, boolean isDragging) {
        float rangeMax = chartView.getAxisRight().getAxisMaximum();
        float rangeMin = chartView.getAxisRight().getAxisMinimum();
        // Example with original 88 to 112 and the axis at 88 to 112: rangeLimit 7.2, amount 0.48,
        // maxUpper 104.8 and minLower 95.2.
        float rangeLimit = (rangeMax - rangeMin) * rangeLimitPercent;
        float amount = (originalAxisMax - originalAxisMin) * adjustmentPercent;

        float maxUpper = rangeMax - rangeLimit;
        float minLower = rangeMin + rangeLimit;
        float selectedPriceValueFloat = selectedPrice.floatValue();
        float maxValue = isDragging ? draggingAxisMax : maxSelectedPrice.floatValue();

        // Price above the top: a move raises the top by amount each event and a release sets it to
        // price + amount, both capped by maxValue. Example: release at 115 gives 115.48.
        if (selectedPriceValueFloat > rangeMax && selectedPriceValueFloat <= maxValue) {
            if (isFinal) {
                chartView.getAxisRight().setAxisMaximum(Math.min(maxValue, selectedPriceValueFloat + amount));
            } else {
                chartView.getAxisRight().setAxisMaximum(Math.min(maxValue, rangeMax + amount));
            }
        } else if (selectedPriceValueFloat < originalAxisMin && rangeMax > originalAxisMax){
            // The price line is below the min.  Reset original.
            chartView.getAxisRight().setAxisMaximum(originalAxisMax);
        } else if (selectedPriceValueFloat < maxUpper && rangeMax > originalAxisMax) {
            // Price well below an expanded top: the top steps back down, or on release moves to
            // price + amount, but never below originalAxisMax. A price under originalAxisMin
            // instead restores the original top at once.
            if (isFinal) {
                chartView.getAxisRight().setAxisMaximum(Math.max(originalAxisMax, selectedPriceValueFloat + amount));
            } else {
                chartView.getAxisRight().setAxisMaximum(Math.max(originalAxisMax, rangeMax - amount));
            }
        }

        // The lower limit mirrors the upper one, with 0 as its floor instead of maxValue.
        if (selectedPriceValueFloat < rangeMin && selectedPriceValueFloat >= 0) {
            if (isFinal) {
                chartView.getAxisRight().setAxisMinimum(Math.max(0f, selectedPriceValueFloat - amount));
            } else {
                chartView.getAxisRight().setAxisMinimum(Math.max(0f, rangeMin - amount));
            }
        } else if (selectedPriceValueFloat > originalAxisMax && rangeMin < originalAxisMin) {
            // The price line is above the max.  Reset original.
            chartView.getAxisRight().setAxisMinimum(originalAxisMin);
        } else if (selectedPriceValueFloat > minLower && rangeMin < originalAxisMin) {
            // Price well above an expanded bottom: the bottom steps back up, or on release moves
            // to price - amount, but never past originalAxisMin.
            if (isFinal) {
                chartView.getAxisRight().setAxisMinimum(Math.min(originalAxisMin, selectedPriceValueFloat - amount));
            } else {
                chartView.getAxisRight().setAxisMinimum(Math.min(originalAxisMin, rangeMin + amount));
            }
        }

        // Stored so recalculateAxis on a later load can keep limits the price line still needs.
        previousAxisMin = chartView.getAxisRight().getAxisMinimum();
        previousAxisMax = chartView.getAxisRight().getAxisMaximum();

        // Only a final step makes the chart recompute its data-dependent state.
        if (isFinal) {
            chartView.notifyDataSetChanged();
        }
    }

    /**
     * Places the price-line marker at the selected price and highlights a point so the chart draws
     * that marker.
     */
    private void updatePriceMarker() {
        if (selectedPrice == null) {
            return;
        }

        MPPointD pixelsForValues = chartView.getTransformer(YAxis.AxisDependency.RIGHT).getPixelForValues(
                chartView.getHighestVisibleX(), selectedPrice.floatValue());

        ChartPriceLineMarker pointMarker = (ChartPriceLineMarker)chartView.getMarker();
        // Axis midpoint; the marker is told whether the price lies above it. Example: an axis of
        // 88 to 112 gives 100, so a price of 105 passes true.
        float number = (chartView.getAxisRight().getAxisMaximum() + chartView.getAxisRight().getAxisMinimum()) / 2f;
        pointMarker.setTouchPointWithPrice(new Point(0, (int) pixelsForValues.y), selectedPrice,
                selectedPrice.floatValue() > number);

        if (stockChartData != null) {
            // The marker also receives the latest row's last price; with no rows this is skipped.
            int lastIndex = stockChartData.getHistoryData().size() - 1;
            if (lastIndex > -1) {
                HistoryData data = stockChartData.getHistoryData().get(lastIndex);
                BigDecimal lastPrice = data.getLastPrice();
                ((ChartPriceLineMarker) chartView.getMarker()).setLastPrice(lastPrice);
            }
        }

        // A highlight at the line's pixel height makes the chart draw the marker; true also calls
        // the value-selected listener.
        Highlight h = chartView.getHighlightByTouchPoint(0f, (float)pixelsForValues.y);
        chartView.highlightValue(h, true);
        chartView.notifyDataSetChanged();
    }

    /**
     * Called from setSelectedPrice after every accepted change, with the rounded and clamped
     * price, for drags and programmatic sets alike.
     */
    public interface PriceLineValueChangeListener {
        void onPriceLineValueChanged(BigDecimal price);
    }
}
