// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/** The chart's content area (the view less its offsets). Charts here do not zoom or pan. */
public class ViewPortHandler {
    private final RectF mContent = new RectF();
    private final Matrix mMatrixTouch = new Matrix();

    public void setContent(float width, float height, float left, float top, float right, float bottom) {
        mContent.set(left, top, Math.max(left, width - right), Math.max(top, height - bottom));
    }

    public RectF getContentRect() {
        return mContent;
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return mMatrixTouch;
    }

    public boolean isInBoundsTop(float y) {
        return y >= mContent.top - 0.5f;
    }

    public boolean isInBoundsBottom(float y) {
        return y <= mContent.bottom + 0.5f;
    }

    public boolean isInBoundsX(float x) {
        return x >= mContent.left - 0.5f && x <= mContent.right + 0.5f;
    }
}
