/*
 * Draws a horizontal bar inset 8 pixels left and right and 15% top and bottom, fills it from the
 * left in proportion to value / 2 in a color picked from value thresholds, and draws a center
 * divider marking 1.0. setValue redraws only when the value changes.
 */
package com.fenmeza.mango.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.fenmeza.mango.R;

public class SomethingGauge extends View  {

    private static final String TAG = SomethingGauge.class.getSimpleName();
    private Paint backgroundPaint;
    private Paint valuePaint;
    private Paint dividerPaint;
    private Float displayValue;
    private Float offsetViewValue = 8f;
    private Float offsetPercent = 0.15f;
    private Float dividerWidth = 2f;

    //Constructors
    public SomethingGauge(Context context) {
        super(context);
        init();
    }

    public SomethingGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SomethingGauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint = new Paint();

        backgroundPaint.setColor(getResources().getColor(R.color.gray_light));
        dividerPaint.setStrokeWidth(dividerWidth);
        dividerPaint.setColor(getResources().getColor(R.color.gray_medium));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example for a 216 by 100 view with value 1.5: the track spans x 8 to 208 and y 15 to 85,
        // and the fill ends at 8 + 200 * 0.75 = 158; a null or non-positive value draws no fill,
        // and values above 2 are not clamped.
        canvas.drawRect(offsetViewValue, getHeight() * offsetPercent, getWidth() - offsetViewValue, getHeight() * (1 - offsetPercent), backgroundPaint);
        if (displayValue != null && displayValue > 0) {
            canvas.drawRect(offsetViewValue, getHeight() * offsetPercent, offsetViewValue + (getWidth() - 2 * offsetViewValue) * (displayValue / 2f), getHeight() * (1 - offsetPercent), valuePaint);
        }
        // The divider is shifted left by half its width, so at width 216 it sits at x = 107 and
        // runs from y = 4 to height - 4.
        canvas.drawLine((getWidth() / 2f) - (dividerWidth / 2f), (offsetViewValue / 2f), (getWidth() / 2f) - (dividerWidth / 2f), getHeight() - (offsetViewValue / 2f), dividerPaint);
    }

    public void setValue(Float newDisplayValue) {
        Log.d(TAG, "Float: " + newDisplayValue);
        // Float.equals decides whether anything changed; a new null value is stored and redraws
        // with no fill, leaving the last color in place.
        if (displayValue == null || !displayValue.equals(newDisplayValue)) {
            displayValue = newDisplayValue;
            setDisplayValueColor();
            invalidate();
        }
    }

    private void setDisplayValueColor() {
        if (displayValue != null) {
            // Each bound is strictly greater-than, so 1.0 is yellow while exactly 0.99 is orange
            // and exactly 0.33 is red.
            if (displayValue > 1.66f) {
                valuePaint.setColor(getResources().getColor(R.color.gauge_green));
            }
            else if (displayValue > 1.32f) {
                valuePaint.setColor(getResources().getColor(R.color.gauge_green_light));
            }
            else if (displayValue > 0.99f) {
                valuePaint.setColor(getResources().getColor(R.color.gauge_yellow));
            }
            else if (displayValue > 0.66f) {
                valuePaint.setColor(getResources().getColor(R.color.gauge_orange));
            }
            else if (displayValue > 0.33f) {
                valuePaint.setColor(getResources().getColor(R.color.gauge_orange_dark));
            }
            else {
                valuePaint.setColor(getResources().getColor(R.color.gauge_red));
            }
        }
    }
}
