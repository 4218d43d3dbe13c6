// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data sets of one chart, with their joint x range and the y range of each axis side. */
public class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;
    private float mXMin;
    private float mXMax;
    private final float[] mYMin = new float[2];
    private final float[] mYMax = new float[2];

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<>() : dataSets;
        notifyDataChanged();
    }

    /** Recomputes the joint ranges from the data sets' own ranges. */
    public void notifyDataChanged() {
        mXMin = mYMin[0] = mYMin[1] = Float.MAX_VALUE;
        mXMax = mYMax[0] = mYMax[1] = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            int side = set.getAxisDependency().ordinal();
            mYMin[side] = Math.min(mYMin[side], set.getYMin());
            mYMax[side] = Math.max(mYMax[side], set.getYMax());
        }
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    /** Greater than getYMax when no data set on that side has a range. */
    public float getYMin(YAxis.AxisDependency axis) {
        return mYMin[axis.ordinal()];
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return mYMax[axis.ordinal()];
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public IDataSet<? extends Entry> getDataSetForHighlight(Highlight h) {
        int i = h.getDataSetIndex();
        return i >= 0 && i < mDataSets.size() ? mDataSets.get(i) : null;
    }

    /** The highlighted set's entry nearest to the highlight's x. */
    public Entry getEntryForHighlight(Highlight h) {
        IDataSet<? extends Entry> set = getDataSetForHighlight(h);
        return set == null ? null : set.getEntryForXValue(h.getX());
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : mDataSets) set.setHighlightEnabled(enabled);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : mDataSets) set.setValueFormatter(formatter);
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) set.setValueTextColor(color);
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) set.setValueTextSize(size);
    }
}
