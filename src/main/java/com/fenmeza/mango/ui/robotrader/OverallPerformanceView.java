/*
 * Shows one brokerage account's robo-trading performance inside a list row, switching between a
 * comparison bar chart and an allocation pie chart with a radio group. The radio listener calls
 * the show methods, and each one rebuilds its chart from RoboTraderDataManager before swapping
 * which chart is visible. bind keeps the account key in a field. The first key sets up the row,
 * and a different key object clears both charts and sets up again. update rebuilds whichever chart
 * is selected for the current key.
 */
package com.fenmeza.mango.ui.robotrader;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;
import com.fenmeza.mango.models.trading.AutomatedTradingSystemPerformance;
import com.fenmeza.mango.ui.widgets.swipereveal.ViewHolderBase;
import com.fenmeza.mango.utils.ColorFormatters;

import java.util.ArrayList;
import java.util.List;

public class OverallPerformanceView extends ViewHolderBase {

    private static final String TAG = OverallPerformanceView.class.getSimpleName();

    /**
     * Account shown by this row, and null until the first non-null bind; buildPieChart
     * dereferences it, so it assumes a bind has already happened.
     */
    private BrokerageAccountKey brokerageAccountKey;
    private RadioGroup rbGroupChartType;
    private PerformanceComparisonChart barChartComparison;
    private PieChart pieChartAllocations;

    public OverallPerformanceView(View itemView) {
        super(itemView);

        rbGroupChartType = itemView.findViewById(R.id.rbGroupChartView);
        barChartComparison = itemView.findViewById(R.id.barChartComparison);
        pieChartAllocations = itemView.findViewById(R.id.pieChartAllocations);
        // RadioGroup fires this only when the checked id changes; any other id, including the -1
        // sent when the check is cleared, is ignored.
        rbGroupChartType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbChartOptionComparison:
                    showComparisonChart();
                    break;
                case R.id.rbChartOptionAllocations:
                    showAllocationsChart();
                    break;
            }
        });

        // Pie styling is applied once here; buildPieChart later only replaces its data.
        setupPieChart();
    }

    /**
     * The bar chart is rebuilt before it is made visible, so it shows the current account's
     * numbers rather than stale ones.
     */
    private void showComparisonChart() {
        barChartComparison.buildChart();
        pieChartAllocations.setVisibility(View.GONE);
        barChartComparison.setVisibility(View.VISIBLE);
    }

    private void showAllocationsChart() {
        buildPieChart();
        barChartComparison.setVisibility(View.GONE);
        pieChartAllocations.setVisibility(View.VISIBLE);
    }

    @Override
    public void bind(Object data) {

        // A null item leaves the row showing whatever it showed before.
        if (data == null) {
            Log.d(TAG, "Data is Null");
            return;
        }

        if (brokerageAccountKey == null) {
            setupFromData(data);
            return;
        }

        // This is a reference comparison: an equal but separate key object still counts as a new
        // account and resets both charts. Passing the same object again does nothing, so a rebind
        // alone does not refresh data; update does that.
        if (brokerageAccountKey != data) {
            resetView(data);
            return;
        }
    }

    private void setupFromData(Object data) {
        brokerageAccountKey = (BrokerageAccountKey) data;
        barChartComparison.setBrokerageAccountKey(brokerageAccountKey);

        // RadioGroup.check does not notify the listener when the id is already checked, so that
        // case calls showComparisonChart directly. Otherwise check fires the listener, which shows
        // the comparison chart, so a new account always starts on the comparison view.
        if (rbGroupChartType.getCheckedRadioButtonId() == R.id.rbChartOptionComparison) {
            showComparisonChart();
        } else {
            rbGroupChartType.check(R.id.rbChartOptionComparison);
        }
    }

    private void setupPieChart() {
        pieChartAllocations.setEnabled(false);
        pieChartAllocations.setRotationEnabled(true);
        Description description = pieChartAllocations.getDescription();
        description.setEnabled(false);
        description.setText("");
        pieChartAllocations.setMinOffset(0);
        pieChartAllocations.setBackgroundResource(android.R.color.transparent);
        pieChartAllocations.setDrawEntryLabels(false);
        pieChartAllocations.setCenterText(getView().getContext().getString(R.string.trading_system_allocation));
        // With percent values on, each slice's label is its share of the summed equity; for
        // example, equities of 300 and 100 show as 75% and 25%.
        pieChartAllocations.setUsePercentValues(true);

        Legend legend = pieChartAllocations.getLegend();
        legend.setEnabled(true);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);

        pieChartAllocations.setNoDataText(getView().getContext().getString(R.string.no_trading_systems_found));
        pieChartAllocations.setNoDataTextColor(getView().getContext().getResources().getColor(R.color.gray_dark));
        pieChartAllocations.setNoDataTextTypeface(Typeface.DEFAULT_BOLD);
    }

    private void buildPieChart() {
        ArrayList<PieEntry> yvalues = new ArrayList<>();
        // The list is looked up with a fresh key built from the stored key's brokerage id and
        // account id.
        List<AutomatedTradingSystemPerformance> automatedTradingSystemPerformanceList = RoboTraderDataManager.getInstance().getAutomatedTradingSystemPerformanceList(new BrokerageAccountKey(brokerageAccountKey.getBrokerageId(), brokerageAccountKey.getAccountId()));
        // A null or empty list still produces a data set, just with no entries, and that data set
        // replaces any earlier slices.
        if ((automatedTradingSystemPerformanceList != null) && (!automatedTradingSystemPerformanceList.isEmpty())) {
            for (AutomatedTradingSystemPerformance perf :
                    automatedTradingSystemPerformanceList) {
                // Slice size is the system's equity. Entry labels are turned off in setupPieChart,
                // so the account name appears only in the legend.
                yvalues.add(new PieEntry(perf.getEquity().floatValue(), perf.getTradingSystemAccountName()));
            }
        }

        PieDataSet dataSet = new PieDataSet(yvalues, "");
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setColors(ColorFormatters.PIE_CHART_COLORS);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        data.setValueTextColor(getView().getResources().getColor(R.color.black));
        pieChartAllocations.setData(data);
        pieChartAllocations.notifyDataSetChanged();
    }

    public void update() {

        // Any state other than allocations being selected, including nothing checked, rebuilds the
        // bar chart.
        if (rbGroupChartType.getCheckedRadioButtonId() != R.id.rbChartOptionAllocations) {
            barChartComparison.buildChart();
        }
        else {
            buildPieChart();
        }
    }

    private void resetView(Object data) {
        // Both charts drop the old account's data before setupFromData loads the new one; the pie
        // is only rebuilt once allocations is selected again.
        pieChartAllocations.clear();
        barChartComparison.clear();
        setupFromData(data);
    }
}
