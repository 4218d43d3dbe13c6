// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

/**
 * Each candle: a high-low line in the shadow colour (width in dp) and an open-close bar in the
 * entry's colour from setColors, stroked or filled as the close is above or below the open.
 */
public class CandleDataSet extends DataSet<CandleEntry> implements ICandleDataSet {
    private int mShadowColor = Color.DKGRAY;
    private float mShadowWidth = 1f;
    private Paint.Style mIncreasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;
    private boolean mShowCandleBar = true;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
    }

    /** Bar colours come from setColors here. */
    public void setIncreasingColor(int color) {}

    /** Bar colours come from setColors here. */
    public void setDecreasingColor(int color) {}

    /** Bar colours come from setColors here. */
    public void setNeutralColor(int color) {}

    public void setShadowColor(int color) {
        mShadowColor = color;
    }

    public int getShadowColor() {
        return mShadowColor;
    }

    public void setShadowWidth(float width) {
        mShadowWidth = width;
    }

    public float getShadowWidth() {
        return mShadowWidth;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        mIncreasingPaintStyle = style;
    }

    public Paint.Style getIncreasingPaintStyle() {
        return mIncreasingPaintStyle;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        mDecreasingPaintStyle = style;
    }

    public Paint.Style getDecreasingPaintStyle() {
        return mDecreasingPaintStyle;
    }

    public void setShowCandleBar(boolean show) {
        mShowCandleBar = show;
    }

    public boolean getShowCandleBar() {
        return mShowCandleBar;
    }
}
