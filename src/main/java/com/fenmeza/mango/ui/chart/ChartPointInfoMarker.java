/*
 * Draws a crosshair info box for one chart point straight onto the canvas, as an MPAndroidChart
 * IMarker with no View behind it. setData turns a HistoryData point and optional indicator values
 * into label/value rows and measures them into markerSize, which draw then uses for the background
 * and row layout. refreshContent lets the optional updater switch drawing off per entry. Placement
 * flips the box to the left of the point on the chart's right half and clamps it to the chart
 * bounds.
 */
package com.fenmeza.mango.ui.chart;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.fenmeza.mango.R;
import com.fenmeza.mango.models.HistoryData;
import com.fenmeza.mango.ui.chart.formatters.NumberFormatter;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class ChartPointInfoMarker implements IMarker {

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

    public String getValue() {
      return value;
    }
  }

  /**
   * Stays null until setChartView; while null, draw uses the marker's own size as the chart bounds
   * and zero as the chart's left and top.
   */
  private WeakReference<Chart<?>> mWeakChart;
  private final float padding;
  private final Drawable background; // Background for crosshair data
  private final Paint paint;
  private final Context context;
  private final MPPointF offset;
  private final int lineSpacing;
  /**
   * Box size in pixels, x for width and y for height; it stays (0, 0) until calculateSize runs, so
   * draw sizes the background to zero before setData.
   */
  private Point markerSize;
  private List<MarkerItem> markerItems;
  private HistoryData chartPoint;
  private IMarkerForEntryUpdater markerForEntryUpdater;
  private int lineHeight;
  /**
   * Starts true and is set from the updater in refreshContent, so the box draws whenever no
   * updater is set.
   */
  private boolean shouldDraw;
  private ChartRangeType chartRangeType;

  ChartPointInfoMarker(Context context) {
    this.context = context;
    markerSize = new Point(0, 0);
    // 5dp converted to pixels and truncated to an int, used both as inner padding of the box and
    // as the gap from the highlighted point.
    padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
    int textSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
        context.getResources().getDisplayMetrics());
    lineSpacing = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
        context.getResources().getDisplayMetrics());
    paint = new Paint();
    paint.setTypeface(Typeface.SANS_SERIF);
    paint.setTextSize(textSize);
    paint.setColor(ContextCompat.getColor(context, R.color.black));
    shouldDraw = true;
    chartRangeType = ChartRangeType.ALL;
    offset = new MPPointF(padding, padding);
    background = ContextCompat.getDrawable(context, R.drawable.crosshair_data_point_background);
    markerItems = new ArrayList<>();
  }

  @Override
  public MPPointF getOffset() {
    return offset;
  }

  @Override
  public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
    return offset;
  }

  @Override
  public void refreshContent(Entry e, @Nullable Highlight highlight) {
    // update the marker based on the specific entry
    if (markerForEntryUpdater != null) {
      // Without an updater shouldDraw keeps its last value; the Highlight argument is not used.
      shouldDraw = markerForEntryUpdater.updateMarkerForEntry(e);
    }
  }

  @Override
  public void draw(Canvas canvas, float posX, float posY) {

    if (!shouldDraw) return;

    // translate the marker position
    MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
    int chartWidth = mWeakChart == null ? markerSize.x : mWeakChart.get().getWidth();
    int chartHeight = mWeakChart == null ? markerSize.y : mWeakChart.get().getHeight();
    int chartLeft = mWeakChart == null ? 0 : mWeakChart.get().getLeft();
    int chartTop = mWeakChart == null ? 0 : mWeakChart.get().getTop();

    // check for the marker position against the chart bounds and adjust the offset if necessary
    int left = getAdjustedPosition((int)posX, chartWidth, markerSize.x, (int)offset.x, chartLeft);
    int top = getAdjustedPosition((int)posY, chartHeight, markerSize.y, (int)offset.y, chartTop);
    int right = left + markerSize.x;
    int bottom = top + markerSize.y;

    Rect contentBg = new Rect(left, top, right, bottom); //bounds for the data being drawn onto

    // background and layout draw
    background.setBounds(contentBg);
    background.draw(canvas);

    // Baseline offset within the box; each row first advances by lineHeight so its text sits above
    // the baseline, then by lineSpacing before the next row.
    float posYTemp = padding;
    Rect valueBounds = new Rect(); // used to right-align each value

    // draw across all lines
    for (MarkerItem markerItem : markerItems) {
      posYTemp += lineHeight;
      canvas.drawText(markerItem.getLabel(), contentBg.left + padding, contentBg.top + posYTemp, paint);
      String value = markerItem.getValue();
      // Measures the value so its right edge lands padding pixels inside the box's right edge.
      paint.getTextBounds(value, 0, value.length(), valueBounds);
      canvas.drawText(value, contentBg.left + contentBg.width() - (int)padding - valueBounds.width(),
                      contentBg.top + posYTemp, paint);
      posYTemp += lineSpacing;
    }
  }

  void setChartView(Chart<?> chart) {
    mWeakChart = new WeakReference<>(chart);
  }

  /**
   * Returns the absolute start of the box on one axis. On the right half the box goes before the
   * point, floored only at -minBounds; on the left half it goes after the point and its far edge
   * is also kept within maxBounds. Example: width 1000, box 200, offset 5, position 100 gives
   * min(800, 105) = 105.
   */
  private int getAdjustedPosition(int position, int maxBounds, int markerSize, int markerOffset, int minBounds) {
    final boolean outsideBounds = position > maxBounds / 2; // outside bounds when placed on the right half of the chart
    int adjustedPosition = outsideBounds ? position - (markerOffset + markerSize) // draw to the left
        : position + markerOffset; // draw to the right

    return outsideBounds ? Math.max(-minBounds, adjustedPosition)
        : Math.max(-minBounds, Math.min(maxBounds - markerSize, adjustedPosition));

  }

  /**
   * Rows must be rebuilt before calculateSize, since the size is measured from the new rows.
   */
  void setData(HistoryData chartPoint, List<Pair<String, Double>> bottomIndicatorPairs) {
    this.chartPoint = chartPoint;
    markerItems = getMarkerItems(chartPoint, bottomIndicatorPairs);

    calculateSize();
  }

  void setMarkerForEntryUpdater(IMarkerForEntryUpdater markerForEntryUpdater) {
    this.markerForEntryUpdater = markerForEntryUpdater;
  }

  public void setChartRangeType(ChartRangeType chartRangeType) {
    this.chartRangeType = chartRangeType;
  }

  /**
   * Day and week ranges add a 12-hour time with AM/PM to the month/day/year date; Locale.US keeps
   * the AM/PM markers fixed whatever the device locale.
   */
  private String formatDate(HistoryData chartPoint) {
    String dateFormat = "MM/dd/yyyy";
    if (this.chartRangeType == ChartRangeType.ONE_DAY || this.chartRangeType == ChartRangeType.ONE_WEEK) {
      dateFormat += " hh:mm a";
    }

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
    return simpleDateFormat.format(chartPoint.getTradingDate());
  }

  /**
   * Sizes the box to fit every row: width is the widest label-plus-value text plus padding on both
   * sides.
   */
  private void calculateSize() {

    // this method should only be called once the chartPoint is not null
    if (chartPoint == null) {
      return;
    }

    Rect maxLabelValueBounds = new Rect();
    int maxLabelValueWidth = 0;
    int maxLabelValueHeight = 0;
    for (MarkerItem markerItem : markerItems) {

      // Label and value are measured joined by a space, so the widest row also leaves about a
      // space between them.
      String labelValueString = markerItem.getLabel() + " " + markerItem.getValue();
      paint.getTextBounds(labelValueString, 0, labelValueString.length(), maxLabelValueBounds);
      maxLabelValueWidth = Math.max(maxLabelValueWidth, maxLabelValueBounds.width());
      maxLabelValueHeight = Math.max(maxLabelValueHeight, maxLabelValueBounds.height());
    }

    lineHeight = maxLabelValueHeight;

    // extra sums are to account for the extra padding needed within the backgroud
    int lines = markerItems.size();
    int extraWidthSum = (int)padding * 2;
    // Example: 7 rows, lineHeight 20, lineSpacing 8, padding 5 gives 140 + 48 = 188, plus 10 for
    // padding, for a height of 198.
    int lineHeightSumWithSpacing = (lineHeight * lines) + (lineSpacing * (lines - 1));
    int extraHeightSum = lineHeightSumWithSpacing + (int)padding * 2;
    markerSize = new Point(maxLabelValueWidth + extraWidthSum, extraHeightSum);
  }

  /**
   * Rows always start with date, open, high, low, close and volume in that order; a recommendation
   * row and indicator rows follow when present.
   */
  private List<MarkerItem> getMarkerItems(HistoryData chartPoint, List<Pair<String, Double>> bottomIndicatorPairs) {
    List<MarkerItem> markerItems = new ArrayList<>();
    markerItems.add(new MarkerItem(context.getString(R.string.date) + ":", formatDate(chartPoint)));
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

    // Indicator rows appear only when the extended-data preference is on, which defaults to off;
    // pairs with a null value are skipped.
    if (showExtendedData()) {
      for (Pair<String, Double> pair : bottomIndicatorPairs) {
        if (pair.second != null) {
          markerItems.add(new MarkerItem(pair.first + ":", NumberFormatter.formatPrice(pair.second.doubleValue())));
        }
      }
    }

    return markerItems;
  }

  /**
   * Adds no row when the recommendation is null; 'B' maps to buy, 'S' to sell and any other value
   * to hold, shown in upper case.
   */
  private void addRecommendationPair(HistoryData chartPoint, List<MarkerItem> markerItems) {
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

  private boolean showExtendedData() {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    return preferences.getBoolean(context.getString(R.string.key_show_extended_data), false);
  }
}
