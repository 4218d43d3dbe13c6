// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

/** Points drawn as circles of the shape size (dp); a hole radius above 0 makes them rings. */
public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {
    private float mShapeSize = 15f;
    private float mHoleRadius;
    private int mHoleColor = Color.TRANSPARENT;

    public ScatterDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    /** Circles are the only shape here. */
    public void setScatterShape(ScatterChart.ScatterShape shape) {}

    public void setScatterShapeSize(float size) {
        mShapeSize = size;
    }

    public float getScatterShapeSize() {
        return mShapeSize;
    }

    public void setScatterShapeHoleRadius(float radius) {
        mHoleRadius = radius;
    }

    public float getScatterShapeHoleRadius() {
        return mHoleRadius;
    }

    public void setScatterShapeHoleColor(int color) {
        mHoleColor = color;
    }

    public int getScatterShapeHoleColor() {
        return mHoleColor;
    }
}
