// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that keeps its data, legend, description, marker and listeners, and draws them plainly:
 * the no-data text while there is no entry, else the subclass's chart, the legend, the
 * description and the highlight. A tap highlights the nearest entry (tapping it again clears
 * it) and tells the value-selected listener; a drag does the same while highlight-per-drag is on.
 * Offsets are in pixels.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    public static final int PAINT_INFO = 7;

    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected T mData;
    protected IMarker mMarker;
    protected boolean mDrawMarkers = true;
    protected Highlight mHighlight;
    protected Entry mHighlightedEntry;
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final float[] mExtraOffsets = new float[4];
    private float[] mFixedOffsets;
    /**
     * Used as pixels here; MPAndroidChart converts the minimum offset from dp.
     */
    private float mMinOffset = 15f;
    private String mNoDataText = "No chart data available.";
    private OnChartValueSelectedListener mSelectionListener;
    private OnChartGestureListener mGestureListener;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTap = true;
    private boolean mHighlightPerDrag = true;
    private boolean mMoved;
    private float mDownX;
    private float mDownY;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        mHighlightedEntry = null;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        setData(null);
    }

    /** Recomputes ranges, legend entries (unless custom) and offsets after the data changed. */
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mData.notifyDataChanged();
        calcMinMax();
        if (!mLegend.isLegendCustom()) {
            List<LegendEntry> entries = new ArrayList<>();
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (set instanceof PieDataSet) {
                    for (int i = 0; i < set.getEntryCount(); i++) {
                        entries.add(new LegendEntry(((PieDataSet) set).getEntryForIndex(i).getLabel(), Legend.LegendForm.SQUARE,
                                Float.NaN, Float.NaN, null, set.getColor(i)));
                    }
                } else if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                    entries.add(new LegendEntry(set.getLabel(), Legend.LegendForm.SQUARE, Float.NaN, Float.NaN, null, set.getColor(0)));
                }
            }
            mLegend.setEntries(entries);
        }
        calculateOffsets();
    }

    protected void calcMinMax() {}

    /** Adds the room the axes' labels take to the offsets (left, top, right, bottom). */
    protected void addAxisOffsets(float[] offsets) {}

    protected abstract void drawChart(Canvas c);

    protected void drawHighlight(Canvas c) {}

    protected void calculateOffsets() {
        float[] o;
        if (mFixedOffsets != null) {
            o = mFixedOffsets.clone();
        } else {
            o = mExtraOffsets.clone();
            addAxisOffsets(o);
            if (legendShown() && !mLegend.isDrawInsideEnabled()) {
                o[mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? 1 : 3] += legendHeight();
            }
            for (int i = 0; i < 4; i++) o[i] += mMinOffset;
        }
        mViewPortHandler.setContent(getWidth(), getHeight(), o[0], o[1], o[2], o[3]);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculateOffsets();
    }

    /**
     * Children are not laid out here; MPAndroidChart's Chart lays out each child over the whole
     * view.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {}

    @Override
    protected void onDraw(Canvas c) {
        // Data with no entries also shows the no-data text here; MPAndroidChart shows it only when
        // the data is null.
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                c.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        drawChart(c);
        drawLegend(c);
        drawDescription(c);
        drawHighlight(c);
    }

    private boolean legendShown() {
        return mLegend.isEnabled() && mLegend.getEntries().length > 0;
    }

    private float legendHeight() {
        return Utils.convertDpToPixel(mLegend.getTextSize() + 8f);
    }

    private void drawLegend(Canvas c) {
        if (!legendShown()) return;
        float gap = Utils.convertDpToPixel(4f);
        text(mLegend.getTextSize(), Color.BLACK, Paint.Align.LEFT);
        float width = 0;
        for (LegendEntry e : mLegend.getEntries()) width += formSize(e) + mPaint.measureText(label(e)) + 3 * gap;
        RectF r = mLegend.isDrawInsideEnabled() ? mViewPortHandler.getContentRect() : new RectF(0, 0, getWidth(), getHeight());
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? r.right - width : r.left + gap;
        float h = legendHeight();
        float cy = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? r.top + h / 2f : r.bottom - h / 2f;
        for (LegendEntry e : mLegend.getEntries()) {
            float size = formSize(e);
            fill(e.formColor);
            c.drawRect(x, cy - size / 2f, x + size, cy + size / 2f, mPaint);
            x += size + gap;
            text(mLegend.getTextSize(), Color.BLACK, Paint.Align.LEFT);
            c.drawText(label(e), x, cy + mPaint.getTextSize() / 3f, mPaint);
            x += mPaint.measureText(label(e)) + 2 * gap;
        }
    }

    private static String label(LegendEntry e) {
        return e.label == null ? "" : e.label;
    }

    private static float formSize(LegendEntry e) {
        return Utils.convertDpToPixel(Float.isNaN(e.formSize) ? 8f : e.formSize);
    }

    private void drawDescription(Canvas c) {
        if (!mDescription.isEnabled() || mDescription.getText().isEmpty()) return;
        text(mDescription.getTextSize(), Color.BLACK, mDescription.getTextAlign());
        MPPointF p = mDescription.getPosition();
        float margin = Utils.convertDpToPixel(6f);
        c.drawText(mDescription.getText(), p != null ? p.x : getWidth() - margin, p != null ? p.y : getHeight() - margin, mPaint);
    }

    protected Paint fill(int color) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        mPaint.setColor(color);
        return mPaint;
    }

    protected Paint stroke(int color, float widthPx, PathEffect effect) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(effect);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(widthPx);
        return mPaint;
    }

    /** Sets up the paint for text of the given size in dp; returns the text's height in pixels. */
    protected float text(float sizeDp, int color, Paint.Align align) {
        fill(color);
        mPaint.setTextAlign(align);
        mPaint.setTextSize(Utils.convertDpToPixel(sizeDp));
        return Utils.calcTextHeight(mPaint, "0");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (!mTouchEnabled || mData == null) return handled;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mMoved = false;
                if (mGestureListener != null) mGestureListener.onChartGestureStart(ev, ChartTouchListener.ChartGesture.NONE);
                break;
            case MotionEvent.ACTION_MOVE:
                mMoved |= Math.hypot(ev.getX() - mDownX, ev.getY() - mDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (mMoved && mHighlightPerDrag) highlightValue(getHighlightByTouchPoint(ev.getX(), ev.getY()), true);
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    if (mGestureListener != null) mGestureListener.onChartSingleTapped(ev);
                    if (mHighlightPerTap) {
                        Highlight h = getHighlightByTouchPoint(ev.getX(), ev.getY());
                        highlightValue(sameValue(h, mHighlight) ? null : h, true);
                    }
                }
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(ev, mMoved ? ChartTouchListener.ChartGesture.DRAG : ChartTouchListener.ChartGesture.SINGLE_TAP);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private static boolean sameValue(Highlight a, Highlight b) {
        return a != null && b != null && a.getX() == b.getX() && a.getDataSetIndex() == b.getDataSetIndex()
                && a.getDataIndex() == b.getDataIndex();
    }

    /** The highlight for a touch at these pixels; null where the chart has none. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        return null;
    }

    public void highlightValue(Highlight h) {
        highlightValue(h, false);
    }

    /** A negative data set index clears the highlight. */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        highlightValue(dataSetIndex < 0 ? null : new Highlight(x, Float.NaN, dataSetIndex), callListener);
    }

    /** Highlights the entry h points at (none when null or not found). */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = h == null || mData == null ? null : mData.getEntryForHighlight(h);
        mHighlight = e == null ? null : h;
        mHighlightedEntry = e;
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    public Paint getPaint(int which) {
        // Only the info paint is returned here; MPAndroidChart also returns its description paint
        // for PAINT_DESCRIPTION.
        return which == PAINT_INFO ? mInfoPaint : null;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public void setNoDataTextTypeface(Typeface typeface) {
        mInfoPaint.setTypeface(typeface);
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
        if (marker instanceof MarkerView) ((MarkerView) marker).setChartView(this);
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        // Kept as pixels here; MPAndroidChart converts extra offsets from dp.
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    public void setExtraTopOffset(float offset) {
        mExtraOffsets[1] = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraOffsets[3] = offset;
    }

    /** Fixed offsets used instead of the computed ones. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mFixedOffsets = new float[]{left, top, right, bottom};
    }
}
