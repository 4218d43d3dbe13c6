// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.components;

/** A value axis; its range from the data has 10% room below and above. Widths in pixels. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private float mMinWidth;
    private float mMaxWidth = Float.POSITIVE_INFINITY;

    public YAxis() {
        mSpacePercent = 0.1f;
    }

    public void setMinWidth(float width) {
        mMinWidth = width;
    }

    public float getMinWidth() {
        return mMinWidth;
    }

    public void setMaxWidth(float width) {
        mMaxWidth = width;
    }

    public float getMaxWidth() {
        return mMaxWidth;
    }
}
