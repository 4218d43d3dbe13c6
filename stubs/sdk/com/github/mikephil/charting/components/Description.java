// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

import com.github.mikephil.charting.utils.MPPointF;

/** Text drawn at a set pixel position, or at the chart's bottom-right corner when none is set. */
public class Description extends ComponentBase {
    private String mText = "";
    private Paint.Align mTextAlign = Paint.Align.RIGHT;
    private MPPointF mPosition;

    public void setText(String text) {
        mText = text == null ? "" : text;
    }

    public String getText() {
        return mText;
    }

    public void setTextAlign(Paint.Align align) {
        mTextAlign = align;
    }

    public Paint.Align getTextAlign() {
        return mTextAlign;
    }

    public void setPosition(float x, float y) {
        mPosition = new MPPointF(x, y);
    }

    public MPPointF getPosition() {
        return mPosition;
    }
}
