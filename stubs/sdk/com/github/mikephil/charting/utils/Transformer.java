// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Maps values to pixels of the content area linearly over the axes' current ranges. In a
 * horizontal chart x runs bottom to top and y left to right.
 */
public class Transformer {
    private final ViewPortHandler mViewPort;
    private final AxisBase mXAxis;
    private final AxisBase mYAxis;
    private final boolean mHorizontal;

    public Transformer(ViewPortHandler viewPort, AxisBase xAxis, AxisBase yAxis, boolean horizontal) {
        mViewPort = viewPort;
        mXAxis = xAxis;
        mYAxis = yAxis;
        mHorizontal = horizontal;
    }

    public MPPointD getPixelForValues(float x, float y) {
        RectF r = mViewPort.getContentRect();
        double fx = fraction(x, mXAxis), fy = fraction(y, mYAxis);
        return mHorizontal ? new MPPointD(r.left + fy * r.width(), r.bottom - fx * r.height())
                : new MPPointD(r.left + fx * r.width(), r.bottom - fy * r.height());
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        RectF r = mViewPort.getContentRect();
        double a = (x - r.left) / Math.max(1f, r.width()), b = (r.bottom - y) / Math.max(1f, r.height());
        return mHorizontal ? new MPPointD(value(b, mXAxis), value(a, mYAxis))
                : new MPPointD(value(a, mXAxis), value(b, mYAxis));
    }

    /** Pixel rectangle spanning x0..x1 and y0..y1 in values. */
    public RectF rectFor(float x0, float x1, float y0, float y1) {
        MPPointD p = getPixelForValues(x0, y0), q = getPixelForValues(x1, y1);
        return new RectF((float) Math.min(p.x, q.x), (float) Math.min(p.y, q.y),
                (float) Math.max(p.x, q.x), (float) Math.max(p.y, q.y));
    }

    private static double fraction(float v, AxisBase axis) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return range == 0f ? 0 : (v - axis.getAxisMinimum()) / range;
    }

    private static double value(double fraction, AxisBase axis) {
        return axis.getAxisMinimum() + fraction * (axis.getAxisMaximum() - axis.getAxisMinimum());
    }
}
