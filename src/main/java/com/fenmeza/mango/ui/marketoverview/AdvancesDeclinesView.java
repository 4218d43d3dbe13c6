/*
 * Inflates a layout holding a bar chart and six text views, and fills them from an
 * AdvancesDeclines model: three bars for the advances, declines and unchanged percentages, plus a
 * percentage label and a count label for each. Every constructor goes through init, which looks up
 * the views once. updateAdvancesDeclines clears everything before redrawing, so a null model
 * leaves the view blank. The tablet flag is read once at construction and reverses both the bar
 * order and the color order, so each category keeps the same color.
 */
package com.fenmeza.mango.ui.marketoverview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.models.AdvancesDeclines;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdvancesDeclinesView extends RelativeLayout {
    private static final String TAG = AdvancesDeclinesView.class.getSimpleName();

    private BarChart advancesDeclinesChart;

    private TextView advancesPercentage;
    private TextView declinesPercentage;
    private TextView unchangedPercentage;

    private TextView advancesValue;
    private TextView declinesValue;
    private TextView unchangedValue;

    /**
     * Read once in init; it picks the bar order, the matching color order and the fit-bars mode in
     * updateAdvancesDeclines.
     */
    private boolean isTablet;

    public AdvancesDeclinesView(Context context) {
        super(context);
        init(context);
    }

    public AdvancesDeclinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdvancesDeclinesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is inflated with this view as parent before the findViewById calls, because those
     * lookups search this view's children.
     */
    private void init(Context context) {
        isTablet = ApplicationContextProvider.getInstance().isTablet();
        LayoutInflater.from(context).inflate(R.layout.market_overview_advances_declines, this);

        advancesPercentage = findViewById(R.id.tvAdvancesPercentage);
        declinesPercentage = findViewById(R.id.tvDeclinesPercentage);
        unchangedPercentage = findViewById(R.id.tvUnchangedPercentage);

        advancesValue = findViewById(R.id.tvAdvancesValue);
        declinesValue = findViewById(R.id.tvDeclinesValue);
        unchangedValue = findViewById(R.id.tvUnchangedValue);

        advancesDeclinesChart = findViewById(R.id.advancesDeclinesChart);
    }

    public void updateAdvancesDeclines(AdvancesDeclines advancesDeclines) {

        // Clearing first means a null argument leaves an empty chart and blank labels instead of
        // stale numbers.
        clearAdvancesDeclines();

        if (advancesDeclines != null) {

            List<BarEntry> entries = new ArrayList<>();
            // Bars sit at x = 0, 1 and 2. On tablets the order is unchanged, declines, advances,
            // which is the reverse of the phone order.
            if (isTablet) {
                entries.add(new BarEntry(0.0f, (float) advancesDeclines.getUnchangedPercentage()));
                entries.add(new BarEntry(1.0f, (float) advancesDeclines.getDeclinesPercentage()));
                entries.add(new BarEntry(2.0f, (float) advancesDeclines.getAdvancesPercentage()));
            } else {
                entries.add(new BarEntry(0.0f, (float) advancesDeclines.getAdvancesPercentage()));
                entries.add(new BarEntry(1.0f, (float) advancesDeclines.getDeclinesPercentage()));
                entries.add(new BarEntry(2.0f, (float) advancesDeclines.getUnchangedPercentage()));
            }
            YAxis leftAxis = advancesDeclinesChart.getAxisLeft();
            leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
            // A range of 0 to 1 means the percentages arrive as fractions, so 0.45 fills 45% of
            // the height. With granularity 0.2 the grid steps fall at 0, 0.2, 0.4 and so on up to
            // 1.
            leftAxis.setAxisMinimum(0f);
            leftAxis.setAxisMaximum(1f);
            leftAxis.setGranularityEnabled(true);
            leftAxis.setGranularity(0.2f);

            // The dashed dark gray line marks the top of the axis (y = 1, or 100%) and is drawn
            // behind the bars.
            LimitLine ll = new LimitLine(1f, "");
            ll.setLineColor(Color.DKGRAY);

            ll.enableDashedLine(10f, 10f, 0f);
            leftAxis.setDrawLimitLinesBehindData(true);
            leftAxis.addLimitLine(ll);

            // The percent format multiplies by 100 and uses the default locale, so 0.4567 shows as
            // 45.7% with at most one decimal. The counts below always use US grouping, so 12345
            // shows as 12,345.
            final NumberFormat percentF = NumberFormat.getPercentInstance();
            percentF.setMaximumFractionDigits(1);
            advancesPercentage.setText(percentF.format(advancesDeclines.getAdvancesPercentage()));
            declinesPercentage.setText(percentF.format(advancesDeclines.getDeclinesPercentage()));
            unchangedPercentage.setText(percentF.format(advancesDeclines.getUnchangedPercentage()));

            advancesValue.setText(String.format(Locale.US, "%,d", advancesDeclines.getAdvances()));
            declinesValue.setText(String.format(Locale.US, "%,d", advancesDeclines.getDeclines()));
            unchangedValue.setText(String.format(Locale.US, "%,d", advancesDeclines.getUnchanged()));

            BarDataSet dataSet = new BarDataSet(entries, "");
            dataSet.setDrawValues(false);
            // The color order follows the entry order, so advances stay green, declines red and
            // unchanged yellow on both layouts. These are color resource ids that the data set
            // resolves through the context.
            if (isTablet) {
                dataSet.setColors(new int[]{R.color.edge_yellow, R.color.edge_red, R.color.edge_green}, getContext());
            } else {
                dataSet.setColors(new int[]{R.color.edge_green, R.color.edge_red, R.color.edge_yellow}, getContext());
            }
            DashPathEffect dpe = new DashPathEffect(new float[]{10, 10}, 0f);

            BarData barData = new BarData(dataSet);
            // Bars 0.9 wide at an x spacing of 1 leave a 0.1 gap between neighbours.
            barData.setBarWidth(0.9f);


            // The chart is display only: touch, click, highlight, description and legend are all
            // turned off.
            advancesDeclinesChart.setClickable(false);
            advancesDeclinesChart.setTouchEnabled(false);
            advancesDeclinesChart.setEnabled(false);
            advancesDeclinesChart.setData(barData);
            advancesDeclinesChart.getDescription().setEnabled(false);
            advancesDeclinesChart.getLegend().setEnabled(false);
            advancesDeclinesChart.getData().setHighlightEnabled(false);

            // Of the three axes, only the left one keeps dashed grid lines, which gives horizontal
            // guides at each 0.2 step. The axis lines and labels are hidden on the left and right
            // axes, and the x-axis labels are hidden too.
            advancesDeclinesChart.getAxisRight().enableGridDashedLine(15, 15, 0);
            advancesDeclinesChart.getAxisLeft().enableGridDashedLine(15, 15, 0);
            advancesDeclinesChart.getXAxis().enableGridDashedLine(15, 15, 0);
            advancesDeclinesChart.getXAxis().setAxisLineDashedLine(dpe);
            advancesDeclinesChart.setDrawValueAboveBar(false);
            advancesDeclinesChart.setDrawGridBackground(false);
            advancesDeclinesChart.setGridBackgroundColor(R.color.white);

            advancesDeclinesChart.getXAxis().setDrawGridLines(false);
            advancesDeclinesChart.getXAxis().setDrawLabels(false);
            // disable left & right axes
            advancesDeclinesChart.getAxisLeft().setDrawAxisLine(false);
            advancesDeclinesChart.getAxisLeft().setDrawLabels(false);
            advancesDeclinesChart.getAxisRight().setDrawAxisLine(false);
            advancesDeclinesChart.getAxisRight().setDrawGridLines(false);
            advancesDeclinesChart.getAxisRight().setDrawLabels(false);

            // Fit-bars widens the x range so the outer bars are fully shown; only the phone layout
            // asks for it.
            if (isTablet) {
                advancesDeclinesChart.setFitBars(false);
            } else {
                advancesDeclinesChart.setFitBars(true);
            }
            advancesDeclinesChart.invalidate(); // refresh
        }

    }

    /**
     * Only the chart field is checked, because init sets it and the labels in one pass. clear()
     * drops the chart data, so the chart shows its empty state.
     */
    private void clearAdvancesDeclines() {
        if (advancesDeclinesChart != null) {
            advancesDeclinesChart.clear();
            advancesPercentage.setText("");
            declinesPercentage.setText("");
            unchangedPercentage.setText("");
            advancesValue.setText("");
            declinesValue.setText("");
            unchangedValue.setText("");
        }
    }
}
