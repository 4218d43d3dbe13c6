// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Bars grow from 0, so the y range always holds 0. */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mBarShadowColor = Color.rgb(215, 215, 215);

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    @Override
    public void calcMinMaxY(float fromX, float toX) {
        super.calcMinMaxY(fromX, toX);
        if (!mValues.isEmpty()) {
            mYMin = Math.min(mYMin, 0f);
            mYMax = Math.max(mYMax, 0f);
        }
    }

    public void setBarShadowColor(int color) {
        mBarShadowColor = color;
    }

    @Override
    public int getBarShadowColor() {
        return mBarShadowColor;
    }
}
