/*
 * Shows a screen's performance as a vertical stack of rows, one per ScreenPerformance entry. Each
 * row holds a gain label tinted red or green, a range caption and a small read-only line chart.
 * onCreateView binds the views and creates the search service. Each onResume fetches data for
 * ScreenDetailFragment.screenId and hands the list to addPerformanceCharts, and onPause cancels
 * pending requests. The screen id and last-run time are read from ScreenDetailFragment's static
 * fields on every resume, so they reflect whatever was last stored there.
 */
package com.fenmeza.mango.ui.screener;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.UniSearchDataService;
import com.fenmeza.mango.models.ScreenPerformance;
import com.fenmeza.mango.ui.chart.ChartRangeType;
import com.fenmeza.mango.ui.chart.formatters.ChartAxisDateFormatter;
import com.fenmeza.mango.ui.chart.formatters.PercentValueFormatter;
import com.fenmeza.mango.ui.widgets.ToasterView;
import com.fenmeza.mango.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScreenDetailPerformanceFragment extends Fragment {
  private UniSearchDataService searchService;
  private LinearLayout llScreenPerformance;
  private TextView tvLastRun;
  /**
   * Final object unique to this fragment instance, handed to UniSearchDataService when the service
   * is created.
   */
  private final Object viewTag = new Object();

  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState
  ) {
    View root = inflater.inflate(R.layout.fragment_screen_detail_performance, container, false);
    tvLastRun = root.findViewById(R.id.tvLastRun);
    ImageView ivInfo = root.findViewById(R.id.ivInfo);
    ivInfo.setOnClickListener(v -> ToasterView.Companion.displayOk(getActivity(), getString(R.string.screen_performance), getString(R.string.screen_performance_info)));
    llScreenPerformance = root.findViewById(R.id.llScreenPerformance);
    // The service is created here, so onResume and onPause rely on onCreateView having run first,
    // which the fragment lifecycle provides whenever a view exists.
    searchService = new UniSearchDataService(viewTag);
    return root;
  }

  public void onResume() {
    super.onResume();
    // The error callback is empty, so a failed fetch leaves the rows from any earlier success on
    // screen.
    searchService.getPerformance(ScreenDetailFragment.screenId, this::addPerformanceCharts, errorResponse -> {
    });
    // If either value is missing, the text set by the layout stays in place.
    if (tvLastRun != null && ScreenDetailFragment.lastRunMarketTime != null) {
      tvLastRun.setText(getString(R.string.last_run, ScreenDetailFragment.lastRunMarketTime.getMarketTimeCaption()));
    }
  }

  public void onPause() {
    super.onPause();
    // Pairs with the fetch started in onResume, so each resume and pause cycle starts and cancels
    // its own request.
    searchService.cancelAllRequests();
  }

  private void addPerformanceCharts(List<ScreenPerformance> chartsData) {
    // Clears the old rows first, so repeated resumes replace rows rather than append duplicates.
    llScreenPerformance.removeAllViews();
    for (ScreenPerformance screenPerformance : chartsData) {
      View screenPerformanceRow = LayoutInflater.from(getActivity())
              .inflate(R.layout.row_screen_performance, llScreenPerformance, false);
      TextView tvPerformance = screenPerformanceRow.findViewById(R.id.tvPerformance);
      View vEdge = screenPerformanceRow.findViewById(R.id.vEdge);
      ImageView ivEdgeTip = screenPerformanceRow.findViewById(R.id.ivEdgeTip);
      TextView tvRange = screenPerformanceRow.findViewById(R.id.tvRange);
      LineChart performanceChart = screenPerformanceRow.findViewById(R.id.performanceChart);
      tvPerformance.setText(screenPerformance.getGainString());
      // Only a strictly negative gain turns red. A gain of 0 gets the green colour, as does any
      // positive gain.
      final int edgeColorId = screenPerformance.getGain() < 0 ? R.color.edge_red : R.color.edge_green;
      vEdge.setBackgroundColor(getResources().getColor(edgeColorId));
      ivEdgeTip.setColorFilter(getResources().getColor(edgeColorId));
      tvPerformance.setTextColor(getResources().getColor(edgeColorId));
      tvRange.setText(screenPerformance.getRangeString());
      performanceChart.clear();   //clear existing
      Description description = performanceChart.getDescription();
      description.setEnabled(false);
      Legend legend = performanceChart.getLegend();
      legend.setEnabled(false);
      performanceChart.setTouchEnabled(false);
      performanceChart.setClickable(false);
      performanceChart.setDrawMarkers(false);
      performanceChart.fitScreen();
      YAxis leftAxis = performanceChart.getAxisLeft();
      leftAxis.setEnabled(false);
      XAxis xAxis = performanceChart.getXAxis();
      xAxis.setEnabled(true);
      xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
      xAxis.setDrawGridLines(true);
      if (getActivity() != null) {
        xAxis.setGridColor(ContextCompat.getColor(getActivity(), R.color.gray_light));
      }
      xAxis.setDrawLabels(true);
      // The true flag forces exactly three x-axis labels.
      xAxis.setLabelCount(3, true);
      xAxis.setAvoidFirstLastClipping(true);
      YAxis rightAxis = performanceChart.getAxisRight();
      rightAxis.setDrawGridLines(true);
      final ChartAxisDateFormatter chartAxisDateFormatter = new ChartAxisDateFormatter();
      final List<Date> dates = new ArrayList<>();
      for (int i = 0; i < screenPerformance.getPerformanceData().size(); i++) {
        dates.add(DateUtils.getPerformanceChartDate(screenPerformance.getPerformanceData().get(i).getTradingDate()));
      }
      final ArrayList<Entry> values = new ArrayList<>();
      // x is the point's index, not a date. For 20 points, x runs from 0 to 19, and dates holds
      // the matching date at the same index.
      for (int i = 0; i < screenPerformance.getPerformanceData().size(); i++) {
        final float val = (float) screenPerformance.getPerformanceData().get(i).getValue();
        values.add(new Entry(i, val));
      }
      // Maps each label index back to its date and drops indexes outside 0 to size minus 1. With
      // 20 points, indexes [0, 10, 19] give three dates and index 20 is skipped. The bound uses
      // values.size(), which equals dates.size() because both loops run over the same list.
      chartAxisDateFormatter.setIndexToDateConverter((List<Integer> xAxisLabelIndexes) -> {
        final List<Date> labels = new ArrayList<>();
        for (Integer index : xAxisLabelIndexes) {
          if (index >= 0 && index < values.size()) {
            labels.add(dates.get(index));
          }
        }
        return labels;
      });
      // Every row is formatted as ONE_MONTH, whatever span its range string describes.
      chartAxisDateFormatter.setChartRangeType(ChartRangeType.ONE_MONTH);
      chartAxisDateFormatter.setAxis(xAxis);
      xAxis.setValueFormatter(chartAxisDateFormatter);
      rightAxis.setValueFormatter(new PercentValueFormatter());
      LineDataSet set1 = new LineDataSet(values, "");
      // The data is bound to the right axis, which carries the percent formatter; the left axis is
      // disabled above.
      set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
      set1.setDrawCircles(false);
      set1.setDrawValues(false);
      set1.setDrawFilled(true);
      Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.gradient_fill_stock_detail_chart);
      set1.setFillDrawable(drawable);
      set1.setLineWidth(1f);
      LineData data = new LineData(set1);
      performanceChart.setData(data);
      performanceChart.invalidate();
      // The row is added only after its chart is fully configured and given data.
      llScreenPerformance.addView(screenPerformanceRow);
    }
  }
}
