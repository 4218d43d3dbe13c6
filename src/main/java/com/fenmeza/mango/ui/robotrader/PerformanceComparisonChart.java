/*
 * Draws one horizontal bar per trading system plus an overall bar for a brokerage account, with
 * each bar's length scaled to its percent gain or loss and labelled with a title and a formatted
 * percent. init fixes the chart's look and bar geometry, and setBrokerageAccountKey stores the
 * account. buildChart reads performance data from RoboTraderDataManager, turns it into bar entries
 * that each carry a BarValueAndTitle, and sets the view's height from the bar count. The inner
 * renderer replaces the library's value drawing and reads each entry's BarValueAndTitle to draw
 * the labels at the bars' vertical middles.
 */
package com.fenmeza.mango.ui.robotrader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;
import com.fenmeza.mango.models.trading.AutomatedAccountPerformance;
import com.fenmeza.mango.models.trading.AutomatedTradingSystemPerformance;
import com.fenmeza.mango.utils.ColorFormatters;
import com.fenmeza.mango.utils.NumberFormatters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PerformanceComparisonChart extends HorizontalBarChart {

    /**
     * Null until set; while it is null, buildChart only resizes the view.
     */
    private BrokerageAccountKey brokerageAccountKey;
    private float barOffsetX;
    /**
     * These values are in x-axis units and are set in init. Each bar owns a slot of totalBarSpace,
     * barWidth is 80% of that slot, and barOffsetX places the bar's centre in the middle of its
     * slot.
     */
    private float totalBarSpace;
    private float barWidth;
    /**
     * Pixel height given to the view for each bar, read from a dimension resource.
     */
    private int horizontalBarWidth;

    public PerformanceComparisonChart(Context context) {
        super(context);
        init(context);
    }

    public PerformanceComparisonChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PerformanceComparisonChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    protected void init(Context context) {
        // The chart takes no touch input, so it is display-only.
        setEnabled(false);
        setTouchEnabled(false);
        // Installs the renderer that draws titles and percents in place of the default value
        // labels; it shares the chart's own animator and viewport handler.
        setRenderer(new ComparisonBarChartRenderer(this, this.mAnimator, this.mViewPortHandler));
        setMinOffset(0f);
        setDrawValueAboveBar(false);
        setDrawBarShadow(true);
        setPadding(0,0,0,0);
        setExtraOffsets(0, 0, 0, 0);
        setNoDataText(getContext().getString(R.string.no_trading_systems_found));
        setNoDataTextColor(getContext().getResources().getColor(R.color.gray_dark));
        setNoDataTextTypeface(Typeface.DEFAULT_BOLD);

        Description description = getDescription();
        description.setEnabled(false);

        Legend legend = getLegend();
        legend.setEnabled(false);
        
        // All three axes are disabled, so none of their lines or labels draw; only the bars, their
        // shadows and the custom labels appear.
        XAxis xAxis = getXAxis();
        xAxis.setAxisMinimum(0);
        xAxis.setEnabled(false);
        
        YAxis leftAxis = getAxisLeft();
        leftAxis.setEnabled(false);

        YAxis rightAxis = getAxisRight();
        rightAxis.setEnabled(false);

        horizontalBarWidth = (int) context.getResources().getDimension(R.dimen.horizontal_bar_chart_bar_width);
        // For example, with 200 units per slot, barWidth is 160 and the first bar is centred at
        // 100. Bar k then spans 20+200k to 180+200k, leaving a 20-unit gap on each side.
        totalBarSpace = 200f;
        float barValueSpace = totalBarSpace * 0.8f;
        barWidth = barValueSpace;
        barOffsetX = totalBarSpace / 2f;
    }

    public void setBrokerageAccountKey(BrokerageAccountKey brokerageAccountKey) {
        this.brokerageAccountKey = brokerageAccountKey;
    }

    public void buildChart() {

        // Without an account, the view collapses to one bar's height and keeps whatever data it
        // already had.
        if (this.brokerageAccountKey == null) {
            getLayoutParams().height = horizontalBarWidth;
            return;
        }

        List<AutomatedTradingSystemPerformance> automatedTradingSystemPerformanceList = RoboTraderDataManager.getInstance().getAutomatedTradingSystemPerformanceList(this.brokerageAccountKey);
        if ((automatedTradingSystemPerformanceList != null) && (!automatedTradingSystemPerformanceList.isEmpty())) {

            List<BarValueAndTitle> barValuesAndTitles = new ArrayList<>();
            float max = 0;
            for (AutomatedTradingSystemPerformance performance :
                    automatedTradingSystemPerformanceList) {

                float gainLoss = performance.getPercentGainLoss().floatValue();
                barValuesAndTitles.add(new BarValueAndTitle(gainLoss, performance.getTradingSystemAccountName().toUpperCase()));

                // max tracks the largest absolute value, so gains and losses are scaled against
                // the same full bar length.
                max = Math.max(max, Math.abs(gainLoss));
            }

            // Systems are sorted by ascending gain or loss. The overall bar is appended after the
            // sort, so when present it is always last.
            Collections.sort(barValuesAndTitles, (o1, o2) -> Float.compare(o1.value, o2.value));

            AutomatedAccountPerformance automatedAccountPerformance = RoboTraderDataManager.getInstance().getAutomatedAccountPerformance(this.brokerageAccountKey);
            if ((automatedAccountPerformance != null) && (automatedAccountPerformance.getPercentGainLoss() != null)) {

                float value = automatedAccountPerformance.getPercentGainLoss().floatValue();
                barValuesAndTitles.add(new BarValueAndTitle(value, getContext().getResources().getString(R.string.overall_percent_g_l)));
                max = Math.max(max, Math.abs(value));
            }

            List<Float> rendered = new ArrayList<>();
            for (BarValueAndTitle barValueAndTitle:
                 barValuesAndTitles) {
                // Lengths are fractions of the 0 to 1 value axis: 0.21 plus 0.79 times
                // |value|/max. The largest magnitude fills the axis, and a zero value still draws
                // 0.21. For example, systems at -5 and 10 with an overall of 20 give max 20 and
                // lengths 0.4075, 0.605 and 1.0. If max is 0, every bar is 0.21 and the division
                // is skipped.
                float result = (max == 0 ? 0 : (0.79f * Math.abs(barValueAndTitle.value) / max)) + 0.21f;
                rendered.add(result);
            }

            ArrayList<BarEntry> vals = new ArrayList<>();
            int count = rendered.size();
            List<Integer> colors = new ArrayList<>();

            for (int x = 0; x < count; x++) {

                float rvalue = rendered.get(x);
                BarValueAndTitle barValueAndTitle = barValuesAndTitles.get(x);
                // Entry x places bar x in its slot (100, 300, 500 and so on) and its y is the
                // scaled length. Its data is the BarValueAndTitle that the renderer reads back for
                // the label.
                vals.add(new BarEntry(barOffsetX + (x * totalBarSpace), rvalue, barValueAndTitle));

                // Colour is looked up from the signed value, because the scaled length has lost
                // the sign.
                colors.add(getContext().getResources().getColor(ColorFormatters.getPerformanceBarColor(barValueAndTitle.value)));
            }
            
            XAxis xAxis = getXAxis();
            // The x range covers exactly count slots, so the bars fill the chart with no empty
            // slot at the end.
            xAxis.setAxisMaximum(totalBarSpace * count);

            YAxis leftAxis = getAxisLeft();
            // Fixing the value axis to 0 to 1 matches the scaled lengths, so a length of 1.0 spans
            // the full width.
            leftAxis.setAxisMinimum(0f);
            leftAxis.setAxisMaximum(1f);
            
            BarDataSet barDataSet = new BarDataSet(vals, "");
            barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);

            barDataSet.setValueTextColor(Color.WHITE);
            barDataSet.setValueTextSize(18f);
            barDataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
            // Bar shadows were switched on in init, so each bar draws over a full-length gray
            // track.
            barDataSet.setBarShadowColor(getContext().getResources().getColor(R.color.gray));
            // This replaces the COLORFUL_COLORS set above, giving each bar the colour chosen for
            // its value in the loop.
            barDataSet.setColors(colors);

            BarData barData = new BarData(barDataSet);
            barData.setHighlightEnabled(false);
            barData.setBarWidth(barWidth);

            setData(barData);
            // Height grows with the bar count, which includes the overall bar when present; three
            // systems plus the overall bar give four times horizontalBarWidth.
            getLayoutParams().height = horizontalBarWidth * count;
            return;
        }
        // A null or empty list collapses the view to one bar's height, and setData is not called,
        // so earlier data stays in place.
        getLayoutParams().height = horizontalBarWidth;
    }

    /**
     * Pairs a bar's real signed percent with its label. It travels as the entry's data so the
     * renderer can draw both after the bar length has been scaled.
     */
    private class BarValueAndTitle {
        private float value;
        private String title;

        BarValueAndTitle(float value, String title) {
            this.value = value;
            this.title = title;
        }
    }

    private class ComparisonBarChartRenderer extends HorizontalBarChartRenderer {

        private Paint valuePaint;
        private Paint titlePaint;
        private float valueTextHeight;
        private float valueTextMargin;
        private float barLabelXOffset;

        ComparisonBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
            super(chart, animator, viewPortHandler);

            init();
        }

        /**
         * Both paints are white, bold and left-aligned, so the text starts at barLabelXOffset and
         * runs to the right.
         */
        private void init() {
            int color = getContext().getResources().getColor(R.color.white);

            titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            titlePaint.setColor(color);
            titlePaint.setTextAlign(Paint.Align.LEFT);
            titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
            titlePaint.setTextSize(getContext().getResources().getDimension(R.dimen.horizontal_bar_chart_title_text_size));

            valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            valuePaint.setColor(color);
            valuePaint.setTextAlign(Paint.Align.LEFT);
            valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
            valuePaint.setTextSize(getContext().getResources().getDimension(R.dimen.horizontal_bar_chart_value_text_size));

            // The height of a single digit sets the vertical step from the title line down to the
            // value line.
            valueTextHeight = Utils.calcTextHeight(valuePaint, "1");
            valueTextMargin = getContext().getResources().getDimension(R.dimen.horizontal_bar_chart_value_text_margin);
            barLabelXOffset = getContext().getResources().getDimension(R.dimen.horizontal_bar_chart_value_x_offset);
        }

        @Override
        protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
            super.drawDataSet(c, dataSet, index);
        }

        @Override
        public void drawValues(Canvas c) {
            // This replaces the library's value drawing. It relies on mBarBuffers already holding
            // each bar's pixel rectangle from drawData earlier in the same draw pass.
            int dataSetCount = mChart.getBarData().getDataSetCount();
            List<IBarDataSet> dataSets = mChart.getBarData().getDataSets();

            for (int i = 0; i < dataSetCount; i++) {
                BarBuffer buffer = mBarBuffers[i];
                float phaseX = mAnimator.getPhaseX();
                // Each bar takes four floats in the buffer (left, top, right, bottom in pixels),
                // so j steps by 4 and j / 4 is the entry index. phaseX limits the loop to the bars
                // revealed so far by an animation.
                for (int j = 0; j < buffer.buffer.length * phaseX; j += 4) {
                    // The label baseline is the bar's vertical midpoint.
                    float y = (buffer.buffer[j + 1] + buffer.buffer[j + 3]) / 2f;
                    // Once a bar's top lies past the viewport's top edge, the loop stops for all
                    // remaining bars in this data set. Bars whose left edge or top fall outside
                    // the other bounds are skipped, but the loop goes on.
                    if (!mViewPortHandler.isInBoundsTop(buffer.buffer[j + 1])) {
                        break;
                    }
                    if (!mViewPortHandler.isInBoundsX(buffer.buffer[j]) || !mViewPortHandler.isInBoundsBottom(buffer.buffer[j + 1])) {
                        continue;
                    }
                    IBarDataSet dataSet = dataSets.get(i);
                    BarEntry entry = dataSet.getEntryForIndex(j / 4);
                    // The cast needs every entry to carry a BarValueAndTitle, which buildChart
                    // sets on each entry it creates.
                    BarValueAndTitle data = (BarValueAndTitle) entry.getData();
                    drawValue(c, data, y);
                }
            }
        }

        private void drawValue(Canvas c, BarValueAndTitle barValueAndTitle, float y) {
            // The title sits on the midpoint baseline, so it rises above the bar's centre. The
            // percent line goes one digit height plus the margin below it and shows the original
            // signed value, not the scaled length.
            c.drawText(barValueAndTitle.title, barLabelXOffset, y, titlePaint);
            c.drawText(NumberFormatters.getFormattedPercent((double) barValueAndTitle.value), barLabelXOffset, y + valueTextHeight + valueTextMargin, valuePaint);        }
    }
}
