// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;

/** A bar chart whose x runs bottom to top and values left to right; its renderer draws the bars. */
public class HorizontalBarChart extends BarChart {
    private HorizontalBarChartRenderer mRenderer = new HorizontalBarChartRenderer(this, mAnimator, mViewPortHandler);

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRenderer(HorizontalBarChartRenderer renderer) {
        mRenderer = renderer;
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }

    @Override
    protected void drawData(Canvas c) {
        mRenderer.drawData(c);
        mRenderer.drawValues(c);
    }
}
