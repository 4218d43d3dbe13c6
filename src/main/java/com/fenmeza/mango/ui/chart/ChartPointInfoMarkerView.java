/*
 * Shows the same chart point details as a View-based MPAndroidChart marker: setData builds
 * label/value rows and hands them to a RecyclerView adapter inside the inflated widget_markerview
 * layout. The chart calls refreshContent for each highlighted entry, where the optional updater
 * decides whether the marker is drawn, and the library then asks getOffsetForDrawingAtPoint where
 * to draw it. Offsets are relative to the touched point and flip the marker to its left on the
 * right half of the chart, clamped to the chart bounds.
 */
package com.fenmeza.mango.ui.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.fenmeza.mango.R;
import com.fenmeza.mango.models.HistoryData;
import com.fenmeza.mango.ui.chart.formatters.NumberFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The only constructor takes a Context, so the lint check for the standard View constructors is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
class ChartPointInfoMarkerView extends MarkerView {

  private static final int PADDING_DP = 5;
  private final Context context;
  private RecyclerView rvMarkerData;
  /**
   * Starts true; refreshContent updates it only when an updater is set.
   */
  private boolean shouldDraw;
  private IMarkerForEntryUpdater markerForEntryUpdater;
  private ChartRangeType chartRangeType;

  ChartPointInfoMarkerView(final Context context) {
    super(context, R.layout.widget_markerview);
    this.context = context;
    this.shouldDraw = true;
    this.chartRangeType = ChartRangeType.ALL;
    final float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP,
        context.getResources().getDisplayMetrics());
    // Base gap of 5dp between the touched point and the marker on both axes.
    setOffset(new MPPointF(padding, padding));
    rvMarkerData = findViewById(R.id.rvMarkerData);
    // Tells RecyclerView that adapter content changes do not change its own size.
    rvMarkerData.setHasFixedSize(true);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rvMarkerData.setLayoutManager(layoutManager);
  }

  @Override
  public MPPointF getOffsetForDrawingAtPoint(final float posX, final float posY) {
    MPPointF offset = getOffset();
    Chart<?> chartView = getChartView();

    // Without a chart, the marker's own measured size stands in for the chart bounds.
    int chartWidth = chartView == null ? getWidth() : chartView.getWidth();
    int chartHeight = chartView == null ? getHeight() : chartView.getHeight();
    int chartLeft = chartView == null ? 0 : chartView.getLeft();
    int chartTop = chartView == null ? 0 : chartView.getTop();

    float offsetX = getAdjustedOffset((int)posX, chartWidth, getWidth(), (int)offset.getX(), chartLeft);
    float offsetY = getAdjustedOffset((int)posY, chartHeight, getHeight(), (int)offset.getY(), chartTop);

    return new MPPointF(offsetX, offsetY);
  }

  @Override
  public void refreshContent(final Entry e, final Highlight highlight) {
    // update the marker based on the specific entry
    if (markerForEntryUpdater != null) {
      shouldDraw = markerForEntryUpdater.updateMarkerForEntry(e);
      if (shouldDraw) {
        // Only a drawable entry triggers the MarkerView refresh, which re-measures the marker at
        // its content size.
        super.refreshContent(e, highlight);
      }
    }
  }

  @Override
  public void draw(final Canvas canvas, final float posX, final float posY) {
    if (!shouldDraw) {
      return;
    }

    super.draw(canvas, posX, posY);
  }

  /**
   * Returns an offset from the point, not a position. On the right half it moves left by size plus
   * gap, stopping where the marker would pass -minBounds; otherwise it moves right by the gap,
   * capped so the far edge stays within maxBounds. Example: width 1000, marker 200, gap 5,
   * position 700 gives max(-700, -205) = -205; position 100 gives min(700, 5) = 5.
   */
  private int getAdjustedOffset(int position, int maxBounds, int markerSize, int markerOffset, int minBounds) {
    final boolean outsideBounds = position > maxBounds / 2; // outside bounds when placed on the right half of the chart
    final int calculatedOffset =
            outsideBounds ? // if outside bounds
                    -(markerSize +  markerOffset) : // draw to the left
                    markerOffset; // draw to the right

    return outsideBounds ? Math.max(-(position + minBounds), calculatedOffset)
            : Math.max(-(minBounds + position), Math.min(maxBounds - markerSize - position, calculatedOffset));

  }

  /**
   * Each call builds a new adapter, replacing the rows shown by the list.
   */
  void setData(final HistoryData chartPoint, List<Pair<String, Double>> bottomIndicatorPairs) {
    final List<MarkerItem> markerItems = getMarkerItems(chartPoint, bottomIndicatorPairs);

    final MarkerDataAdapter adapter = new MarkerDataAdapter(getContext(), markerItems);
    rvMarkerData.setAdapter(adapter);
  }

  void setMarkerForEntryUpdater(IMarkerForEntryUpdater markerForEntryUpdater) {
    this.markerForEntryUpdater = markerForEntryUpdater;
  }

  /**
   * Applies from the next setData, where the date row is formatted.
   */
  void setChartRangeType(final ChartRangeType chartRangeType) {
    this.chartRangeType = chartRangeType;
  }

  /**
   * A time with AM/PM is added to the date only for day and week ranges.
   */
  private String formatDate(final HistoryData chartPoint) {
    String dateFormat = "MM/dd/yyyy";
    if (this.chartRangeType == ChartRangeType.ONE_DAY || this.chartRangeType == ChartRangeType.ONE_WEEK) {
      dateFormat += " hh:mm a";
    }

    final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
    return simpleDateFormat.format(chartPoint.getTradingDate());
  }

  private List<MarkerItem> getMarkerItems(final HistoryData chartPoint, final List<Pair<String, Double>> bottomIndicatorPairs) {

    final List<MarkerItem> markerItems = new ArrayList<>();
    markerItems.add(new MarkerItem(context.getString(R.string.date) + ":", this.formatDate(chartPoint)));
    markerItems.add(new MarkerItem(context.getString(R.string.open) + ":",
        NumberFormatter.formatPrice(chartPoint.getOpenPrice().doubleValue())));
    markerItems.add(new MarkerItem(context.getString(R.string.high) + ":",
        NumberFormatter.formatPrice(chartPoint.getHighPrice().doubleValue())));
    markerItems.add(new MarkerItem(context.getString(R.string.low) + ":",
        NumberFormatter.formatPrice(chartPoint.getLowPrice().doubleValue())));
    markerItems.add(new MarkerItem(context.getString(R.string.close) + ":",
        NumberFormatter.formatPrice(chartPoint.getLastPrice().doubleValue())));
    markerItems.add(new MarkerItem(context.getString(R.string.volume) + ":",
        NumberFormatter.formatVolume(chartPoint.getTotalVolume().longValue())));
    addRecommendationPair(chartPoint, markerItems);

    // Every non-null indicator value gets a row here; unlike ChartPointInfoMarker, no preference
    // gates them.
    for(Pair<String, Double> pair : bottomIndicatorPairs){
      if(pair.second != null){
        markerItems.add(new MarkerItem(pair.first + ":", NumberFormatter.formatPrice(pair.second.doubleValue())));
      }
    }

    return markerItems;
  }
  /**
   * No row for a null recommendation; 'B' shows buy, 'S' sell and anything else hold, upper-cased.
   */
  private void addRecommendationPair(final HistoryData chartPoint, final List<MarkerItem> markerItems) {
    String recommendation = "";
    if (chartPoint.getRecommendation() != null) {
      recommendation = context.getString(R.string.hold);

      if (chartPoint.getRecommendation().equals('B')) {
        recommendation = context.getString(R.string.buy);
      }

      if (chartPoint.getRecommendation().equals('S')) {
        recommendation = context.getString(R.string.sell);
      }

      markerItems.add(new MarkerItem(context.getString(R.string.rec) + ":", recommendation.toUpperCase()));
    }
  }

  /**
   * One list row: a label and its formatted value.
   */
  class MarkerItem {
    private final String label;
    private final String value;

    MarkerItem(final String label, final String value) {
      this.label = label;
      this.value = value;
    }

    String getLabel() {
      return label;
    }

    String getValue() {
      return value;
    }
  }

  /**
   * Binds each MarkerItem to a widget_markerview_item row holding a label TextView and a value
   * TextView.
   */
  public class MarkerDataAdapter extends RecyclerView.Adapter<MarkerDataAdapter.MarkerDataViewHolder> {

    private final List<MarkerItem> items;
    private final LayoutInflater inflater;

    MarkerDataAdapter(@NonNull final Context context, final List<MarkerItem> chartPoint) {
      inflater = LayoutInflater.from(context);
      // Keeps the list passed in rather than a copy, so item count and rows follow that list.
      items = chartPoint;
    }

    @Override
    public int getItemCount() {
      return items.size();
    }

    @NonNull
    @Override
    public MarkerDataViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
      // attachToRoot is false because RecyclerView attaches the row itself.
      final View view = inflater.inflate(R.layout.widget_markerview_item, parent, false);
      return new MarkerDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MarkerDataViewHolder holder, final int index) {
      final MarkerItem item = items.get(index);

      holder.tvMarkerLabel.setText(item.getLabel());
      holder.tvMarkerValue.setText(item.getValue());
    }

    /**
     * Caches the two TextViews so binding does not repeat findViewById.
     */
    class MarkerDataViewHolder extends RecyclerView.ViewHolder {

      final TextView tvMarkerLabel;
      final TextView tvMarkerValue;

      MarkerDataViewHolder(@NonNull final View itemView) {
        super(itemView);
        this.tvMarkerLabel = itemView.findViewById(R.id.tvMarkerLabel);
        this.tvMarkerValue = itemView.findViewById(R.id.tvMarkerValue);
      }
    }
  }
}
