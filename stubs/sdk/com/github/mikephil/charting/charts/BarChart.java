// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    private boolean mFitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    /** Widens the X axis by half a bar on each side so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    @Override
    protected float getXAxisPadding() {
        return mFitBars && mData != null ? mData.getBarWidth() / 2f : 0f;
    }

    /** Values, when drawn, sit at the bar's end here. */
    public void setDrawValueAboveBar(boolean enabled) {}
}
