// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * An axis: its range (from the data unless set), its label values (mEntries, the first
 * mEntryCount of them), grid, limit lines and label formatter.
 */
public abstract class AxisBase extends ComponentBase {
    public float[] mEntries = new float[0];
    public int mEntryCount;

    /** Share of the data range added below and above when the range comes from the data. */
    protected float mSpacePercent;
    private float mAxisMinimum;
    private float mAxisMaximum;
    private boolean mCustomMin;
    private boolean mCustomMax;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private boolean mDrawLimitLinesBehindData;
    /**
     * The default grid colour here is a light grey; MPAndroidChart's default grid colour is
     * Color.GRAY.
     */
    private int mGridColor = Color.rgb(200, 200, 200);
    private DashPathEffect mGridDashPathEffect;
    private DashPathEffect mAxisLineDashPathEffect;
    private ValueFormatter mValueFormatter;
    private final List<LimitLine> mLimitLines = new ArrayList<>();

    /** Sets the range from the data's range, keeping the ends the app set, then the label values. */
    public void calculate(float dataMin, float dataMax) {
        if (dataMin > dataMax) {
            dataMin = 0f;
            dataMax = 1f;
        }
        float space = (dataMax - dataMin) * mSpacePercent;
        float min = mCustomMin ? mAxisMinimum : dataMin - space;
        float max = mCustomMax ? mAxisMaximum : dataMax + space;
        if (max <= min) {
            if (!mCustomMin) min = max - 1f;
            if (!mCustomMax) max = min + 2f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        // The label values are worked out as soon as the range is set; in MPAndroidChart,
        // calculate only sets the range, and the axis renderer computes the label values.
        computeEntries();
    }

    private void computeEntries() {
        float range = mAxisMaximum - mAxisMinimum;
        List<Float> values = new ArrayList<>();
        if (mLabelCount > 0 && range > 0f) {
            if (mForceLabels) {
                float step = mLabelCount > 1 ? range / (mLabelCount - 1) : 0f;
                for (int i = 0; i < mLabelCount; i++) values.add(mAxisMinimum + i * step);
            } else {
                double raw = range / mLabelCount;
                if (mGranularityEnabled) raw = Math.max(raw, mGranularity);
                double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
                double normalized = raw / magnitude;
                double step = (normalized > 5 ? 10 : Math.ceil(normalized)) * magnitude;
                for (double v = Math.ceil(mAxisMinimum / step) * step; v <= mAxisMaximum + step * 1e-6; v += step) {
                    values.add((float) v + 0f);
                }
            }
        }
        mEntryCount = values.size();
        mEntries = new float[mEntryCount];
        for (int i = 0; i < mEntryCount; i++) mEntries[i] = values.get(i);
    }

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    public void resetAxisMinimum() {
        mCustomMin = false;
    }

    public void resetAxisMaximum() {
        mCustomMax = false;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force, exactly count labels from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        // The count is stored as given, so 0 or 1 reaches computeEntries; MPAndroidChart clamps
        // the label count to between 2 and 25.
        mLabelCount = count;
        mForceLabels = force;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setAxisLineDashedLine(DashPathEffect effect) {
        mAxisLineDashPathEffect = effect;
    }

    public DashPathEffect getAxisLineDashPathEffect() {
        return mAxisLineDashPathEffect;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) mValueFormatter = new ValueFormatter();
        return mValueFormatter;
    }

    public void addLimitLine(LimitLine line) {
        mLimitLines.add(line);
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLinesBehindData = enabled;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return mDrawLimitLinesBehindData;
    }
}
