// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.Collections;
import java.util.List;

/**
 * A chart with an X axis and two Y axes. Each axis takes its range from the data unless the app
 * set it, and the whole range is visible (no zoom or pan). Draws grid, limit lines, the data
 * sets (lines, bars, candles, scatter points), axis lines and labels, then the highlight lines and
 * the marker at the highlighted entry.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    private Transformer mLeftTransformer;
    private Transformer mRightTransformer;
    private boolean mAutoScaleMinMax;
    private boolean mDrawGridBackground;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean mDrawBarShadow;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        if (mLeftTransformer == null) {
            mLeftTransformer = new Transformer(mViewPortHandler, mXAxis, mAxisLeft, isHorizontal());
            mRightTransformer = new Transformer(mViewPortHandler, mXAxis, mAxisRight, isHorizontal());
        }
        return axis == YAxis.AxisDependency.LEFT ? mLeftTransformer : mRightTransformer;
    }

    protected boolean isHorizontal() {
        return false;
    }

    /** Room added on both sides of the data's x range. */
    protected float getXAxisPadding() {
        return 0f;
    }

    /** No zooming here. */
    public void setScaleEnabled(boolean enabled) {}

    /** No zooming here. */
    public void setScaleYEnabled(boolean enabled) {}

    /** No zooming here. */
    public void setPinchZoom(boolean enabled) {}

    /** No zooming here. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {}

    /** No panning here; dragging highlights (see setHighlightPerDragEnabled). */
    public void setDragEnabled(boolean enabled) {}

    /** Fits each Y axis to the entries inside the X axis range. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMax = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    /** Resets the (unused) touch matrix; the whole range is always shown. */
    public void fitScreen() {
        mViewPortHandler.getMatrixTouch().reset();
        invalidate();
    }

    public float getLowestVisibleX() {
        // With no zoom or pan this is always the axis minimum; in MPAndroidChart it follows the
        // visible viewport.
        return mXAxis.getAxisMinimum();
    }

    public float getHighestVisibleX() {
        return mXAxis.getAxisMaximum();
    }

    /**
     * The highlightable entry nearest in x to the touch, ties going to the one nearest in pixels
     * vertically. In a combined chart the data index names the part holding it.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        boolean combined = mData instanceof CombinedData;
        List<ChartData<?>> parts = combined ? ((CombinedData) mData).getAllData() : Collections.<ChartData<?>>singletonList(mData);
        double xValue = getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(x, y).x;
        Highlight best = null;
        double bestDx = Double.MAX_VALUE, bestDy = Double.MAX_VALUE;
        for (int di = 0; di < parts.size(); di++) {
            List<? extends IDataSet<? extends Entry>> sets = parts.get(di).getDataSets();
            for (int si = 0; si < sets.size(); si++) {
                IDataSet<? extends Entry> set = sets.get(si);
                Entry e = set.isVisible() && set.isHighlightEnabled() ? set.getEntryForXValue((float) xValue) : null;
                if (e == null) continue;
                double dx = Math.abs(e.getX() - xValue);
                double dy = Math.abs(getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY()).y - y);
                // Any visible, highlightable entry can win here however far it lies from the
                // touch; MPAndroidChart ignores entries beyond the chart's maximum highlight
                // distance.
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), si);
                    if (combined) best.setDataIndex(di);
                }
            }
        }
        return best;
    }

    @Override
    protected void calcMinMax() {
        if (mData == null) return;
        float pad = getXAxisPadding();
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        if (mAutoScaleMinMax) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                set.calcMinMaxY(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum());
            }
            mData.notifyDataChanged();
        }
        calcYAxis(mAxisLeft, YAxis.AxisDependency.LEFT, YAxis.AxisDependency.RIGHT);
        calcYAxis(mAxisRight, YAxis.AxisDependency.RIGHT, YAxis.AxisDependency.LEFT);
    }

    /** An axis with no data set of its own takes the other side's range. */
    private void calcYAxis(YAxis axis, YAxis.AxisDependency own, YAxis.AxisDependency other) {
        YAxis.AxisDependency side = mData.getYMin(own) <= mData.getYMax(own) ? own : other;
        axis.calculate(mData.getYMin(side), mData.getYMax(side));
    }

    @Override
    protected void addAxisOffsets(float[] o) {
        if (labelsShown(mAxisLeft)) o[0] += labelWidth(mAxisLeft);
        if (labelsShown(mAxisRight)) o[2] += labelWidth(mAxisRight);
        if (labelsShown(mXAxis)) {
            o[mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? 3 : 1] += text(mXAxis.getTextSize(), Color.BLACK, Paint.Align.CENTER) + 2 * pad();
        }
    }

    private static boolean labelsShown(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float labelWidth(YAxis axis) {
        text(axis.getTextSize(), Color.BLACK, Paint.Align.LEFT);
        float width = 0;
        for (int i = 0; i < axis.mEntryCount; i++) {
            width = Math.max(width, mPaint.measureText(axis.getValueFormatter().getFormattedValue(axis.mEntries[i])));
        }
        return Math.max(axis.getMinWidth(), Math.min(axis.getMaxWidth(), width + 2 * pad()));
    }

    private static float pad() {
        return Utils.convertDpToPixel(4f);
    }

    @Override
    protected void drawChart(Canvas c) {
        calcMinMax();
        calculateOffsets();
        RectF r = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) c.drawRect(r, fill(mGridBackgroundColor));
        drawGrid(c, mXAxis, true);
        drawGrid(c, mAxisLeft, false);
        drawGrid(c, mAxisRight, false);
        drawLimitLines(c, true);
        int saved = c.save();
        c.clipRect(r);
        drawData(c);
        c.restoreToCount(saved);
        drawLimitLines(c, false);
        drawAxisLinesAndLabels(c, r);
    }

    /** The data parts in drawing order. */
    protected List<ChartData<?>> getDrawnData() {
        return Collections.<ChartData<?>>singletonList(mData);
    }

    protected void drawData(Canvas c) {
        for (ChartData<?> part : getDrawnData()) {
            float barWidth = part instanceof BarData ? ((BarData) part).getBarWidth() : 0.85f;
            for (IDataSet<? extends Entry> set : part.getDataSets()) {
                if (!set.isVisible()) continue;
                Transformer t = getTransformer(set.getAxisDependency());
                // Lines are always drawn as straight segments here; a set's drawing mode, such as
                // cubic bezier in MPAndroidChart, is not read.
                if (set instanceof LineDataSet) drawLine(c, (LineDataSet) set, t);
                else if (set instanceof IBarDataSet) drawBars(c, (IBarDataSet) set, t, barWidth / 2f);
                else if (set instanceof CandleDataSet) drawCandles(c, (CandleDataSet) set, t);
                else if (set instanceof ScatterDataSet) drawScatter(c, (ScatterDataSet) set, t);
                if (set.isDrawValuesEnabled()) drawValues(c, set, t);
            }
        }
    }

    private void drawLine(Canvas c, LineDataSet set, Transformer t) {
        int n = set.getEntryCount();
        if (n == 0) return;
        Path line = new Path();
        for (int i = 0; i < n; i++) {
            MPPointD p = pixel(t, set.getEntryForIndex(i));
            if (i == 0) line.moveTo((float) p.x, (float) p.y);
            else line.lineTo((float) p.x, (float) p.y);
        }
        if (set.isDrawFilledEnabled()) {
            float base = set.getFillFormatter() != null ? set.getFillFormatter().getFillLinePosition(set, this)
                    : getAxis(set.getAxisDependency()).getAxisMinimum();
            MPPointD last = t.getPixelForValues(set.getEntryForIndex(n - 1).getX(), base);
            MPPointD first = t.getPixelForValues(set.getEntryForIndex(0).getX(), base);
            Path area = new Path(line);
            area.lineTo((float) last.x, (float) last.y);
            area.lineTo((float) first.x, (float) first.y);
            area.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                RectF r = mViewPortHandler.getContentRect();
                int saved = c.save();
                c.clipPath(area);
                drawable.setBounds(new Rect((int) r.left, (int) r.top, (int) r.right, (int) r.bottom));
                drawable.draw(c);
                c.restoreToCount(saved);
            } else {
                fill(set.getFillColor()).setAlpha(set.getFillAlpha());
                c.drawPath(area, mPaint);
            }
        }
        c.drawPath(line, stroke(set.getColor(0), Utils.convertDpToPixel(set.getLineWidth()), null));
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            MPPointD p = pixel(t, e);
            // Circles are solid 3dp dots here whatever the set's circle radius and hole settings;
            // MPAndroidChart sizes and hollows them from those settings.
            if (set.isDrawCirclesEnabled()) c.drawCircle((float) p.x, (float) p.y, Utils.convertDpToPixel(3f), fill(set.getColor(i)));
            Drawable icon = e.getIcon();
            if (icon != null) {
                int half = Math.max(1, icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() / 2 : (int) Utils.convertDpToPixel(4f));
                icon.setBounds((int) p.x - half, (int) p.y - half, (int) p.x + half, (int) p.y + half);
                icon.draw(c);
            }
        }
    }

    private void drawBars(Canvas c, IBarDataSet set, Transformer t, float half) {
        YAxis axis = getAxis(set.getAxisDependency());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (mDrawBarShadow) {
                c.drawRect(t.rectFor(e.getX() - half, e.getX() + half, axis.getAxisMinimum(), axis.getAxisMaximum()), fill(set.getBarShadowColor()));
            }
            // Each entry is drawn as one bar from 0 to its y; stacked entries are not split into
            // segments as MPAndroidChart does.
            c.drawRect(t.rectFor(e.getX() - half, e.getX() + half, 0f, e.getY()), fill(set.getColor(i)));
        }
    }

    private void drawCandles(Canvas c, CandleDataSet set, Transformer t) {
        for (int i = 0; i < set.getEntryCount(); i++) {
            CandleEntry e = set.getEntryForIndex(i);
            MPPointD high = t.getPixelForValues(e.getX(), e.getHigh()), low = t.getPixelForValues(e.getX(), e.getLow());
            stroke(set.getShadowColor(), Utils.convertDpToPixel(set.getShadowWidth()), null);
            c.drawLine((float) high.x, (float) high.y, (float) low.x, (float) low.y, mPaint);
            if (!set.getShowCandleBar()) continue;
            // Equal open and close takes the increasing style here; MPAndroidChart treats that
            // candle as neutral.
            stroke(set.getColor(i), 1f, null).setStyle(e.getClose() >= e.getOpen() ? set.getIncreasingPaintStyle() : set.getDecreasingPaintStyle());
            // Bodies are always 0.8 wide here; MPAndroidChart trims the set's bar space (0.1 by
            // default) from each side of a width of 1.
            c.drawRect(t.rectFor(e.getX() - 0.4f, e.getX() + 0.4f, e.getOpen(), e.getClose()), mPaint);
        }
    }

    private void drawScatter(Canvas c, ScatterDataSet set, Transformer t) {
        float radius = Utils.convertDpToPixel(set.getScatterShapeSize()) / 2f;
        float hole = Utils.convertDpToPixel(set.getScatterShapeHoleRadius());
        // Every point is drawn as a circle here, whatever the set's scatter shape;
        // MPAndroidChart's default shape is a square.
        for (int i = 0; i < set.getEntryCount(); i++) {
            MPPointD p = pixel(t, set.getEntryForIndex(i));
            if (hole > 0f && hole < radius) {
                c.drawCircle((float) p.x, (float) p.y, (radius + hole) / 2f, stroke(set.getColor(i), radius - hole, null));
                c.drawCircle((float) p.x, (float) p.y, hole, fill(set.getScatterShapeHoleColor()));
            } else {
                c.drawCircle((float) p.x, (float) p.y, radius, fill(set.getColor(i)));
            }
        }
    }

    private void drawValues(Canvas c, IDataSet<? extends Entry> set, Transformer t) {
        text(set.getValueTextSize(), set.getValueTextColor(), Paint.Align.CENTER);
        mPaint.setTypeface(set.getValueTypeface());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            MPPointD p = pixel(t, e);
            c.drawText(set.getValueFormatter().getFormattedValue(e.getY()), (float) p.x, (float) p.y - pad(), mPaint);
        }
        mPaint.setTypeface(null);
    }

    private static MPPointD pixel(Transformer t, Entry e) {
        return t.getPixelForValues(e.getX(), e.getY());
    }

    private void drawGrid(Canvas c, AxisBase axis, boolean isX) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) return;
        stroke(axis.getGridColor(), 1f, axis.getGridDashPathEffect());
        for (int i = 0; i < axis.mEntryCount; i++) {
            float v = axis.mEntries[i];
            if (isX) {
                line(c, getTransformer(YAxis.AxisDependency.LEFT), v, mAxisLeft.getAxisMinimum(), v, mAxisLeft.getAxisMaximum());
            } else {
                line(c, transformerOf((YAxis) axis), mXAxis.getAxisMinimum(), v, mXAxis.getAxisMaximum(), v);
            }
        }
    }

    private void drawLimitLines(Canvas c, boolean behindData) {
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (axis.isDrawLimitLinesBehindDataEnabled() != behindData) continue;
            Transformer t = transformerOf(axis);
            for (LimitLine l : axis.getLimitLines()) {
                stroke(l.getLineColor(), Utils.convertDpToPixel(l.getLineWidth()), l.getDashPathEffect());
                line(c, t, mXAxis.getAxisMinimum(), l.getLimit(), mXAxis.getAxisMaximum(), l.getLimit());
                if (!l.getLabel().isEmpty()) {
                    MPPointD p = t.getPixelForValues(mXAxis.getAxisMaximum(), l.getLimit());
                    text(axis.getTextSize(), l.getLineColor(), Paint.Align.RIGHT);
                    c.drawText(l.getLabel(), (float) p.x, (float) p.y - pad(), mPaint);
                }
            }
        }
    }

    private Transformer transformerOf(YAxis axis) {
        return getTransformer(axis == mAxisLeft ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT);
    }

    private void line(Canvas c, Transformer t, float x0, float y0, float x1, float y1) {
        MPPointD p = t.getPixelForValues(x0, y0), q = t.getPixelForValues(x1, y1);
        c.drawLine((float) p.x, (float) p.y, (float) q.x, (float) q.y, mPaint);
    }

    private void drawAxisLinesAndLabels(Canvas c, RectF r) {
        if (mXAxis.isEnabled()) {
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float y = bottom ? r.bottom : r.top;
            if (mXAxis.isDrawAxisLineEnabled()) {
                // Axis lines take the grid colour here; MPAndroidChart draws them in the axis's
                // own axis line colour.
                c.drawLine(r.left, y, r.right, y, stroke(mXAxis.getGridColor(), 1f, mXAxis.getAxisLineDashPathEffect()));
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                float height = text(mXAxis.getTextSize(), Color.BLACK, Paint.Align.CENTER);
                Transformer t = getTransformer(YAxis.AxisDependency.LEFT);
                for (int i = 0; i < mXAxis.mEntryCount; i++) {
                    String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i]);
                    float x = (float) t.getPixelForValues(mXAxis.mEntries[i], 0f).x;
                    // Every label is clamped inside the view here; MPAndroidChart's option only
                    // moves the first and last labels.
                    if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                        float half = mPaint.measureText(label) / 2f;
                        x = Math.max(half, Math.min(getWidth() - half, x));
                    }
                    c.drawText(label, x, bottom ? y + pad() + height : y - pad(), mPaint);
                }
            }
        }
        drawYAxis(c, mAxisLeft, r, true);
        drawYAxis(c, mAxisRight, r, false);
    }

    private void drawYAxis(Canvas c, YAxis axis, RectF r, boolean left) {
        if (!axis.isEnabled()) return;
        float x = left ? r.left : r.right;
        if (axis.isDrawAxisLineEnabled()) {
            c.drawLine(x, r.top, x, r.bottom, stroke(axis.getGridColor(), 1f, axis.getAxisLineDashPathEffect()));
        }
        if (!axis.isDrawLabelsEnabled()) return;
        float height = text(axis.getTextSize(), Color.BLACK, left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Transformer t = transformerOf(axis);
        for (int i = 0; i < axis.mEntryCount; i++) {
            float y = (float) t.getPixelForValues(mXAxis.getAxisMinimum(), axis.mEntries[i]).y + height / 2f + axis.getYOffset();
            c.drawText(axis.getValueFormatter().getFormattedValue(axis.mEntries[i]), left ? x - pad() : x + pad(), y, mPaint);
        }
    }

    @Override
    protected void drawHighlight(Canvas c) {
        if (mHighlight == null || mHighlightedEntry == null) return;
        IDataSet<? extends Entry> set = mData.getDataSetForHighlight(mHighlight);
        if (set == null) return;
        MPPointD p = pixel(getTransformer(set.getAxisDependency()), mHighlightedEntry);
        RectF r = mViewPortHandler.getContentRect();
        DataSet<?> options = set instanceof DataSet ? (DataSet<?>) set : null;
        // Highlight colour and width are fixed here; MPAndroidChart reads them from the data set,
        // and for bars it shades the bar instead of drawing lines.
        stroke(Color.rgb(255, 187, 115), Utils.convertDpToPixel(1f), null);
        if (options == null || options.isVerticalHighlightIndicatorEnabled()) c.drawLine((float) p.x, r.top, (float) p.x, r.bottom, mPaint);
        if (options == null || options.isHorizontalHighlightIndicatorEnabled()) c.drawLine(r.left, (float) p.y, r.right, (float) p.y, mPaint);
        if (mMarker != null && mDrawMarkers) {
            mMarker.refreshContent(mHighlightedEntry, mHighlight);
            mMarker.draw(c, (float) p.x, (float) p.y);
        }
    }
}
