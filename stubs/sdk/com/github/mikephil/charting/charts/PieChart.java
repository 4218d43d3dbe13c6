// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;

/**
 * Slices of the first data set clockwise from the top, with a white hole holding the centre text;
 * values (as percents of the total when asked) and entry labels inside or outside the slices.
 */
public class PieChart extends Chart<PieData> {
    private CharSequence mCenterText = "";
    private boolean mDrawEntryLabels = true;
    private boolean mUsePercentValues;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The pie does not turn here. */
    public void setRotationEnabled(boolean enabled) {}

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    @Override
    protected void drawChart(Canvas c) {
        calculateOffsets();
        // Entry labels use the value text size and colour here, drawn one and a half text heights
        // below the value; MPAndroidChart draws them with their own entry-label paint, white and
        // 13 dp by default.
        PieDataSet set = mData.getDataSets().get(0);
        RectF r = mViewPortHandler.getContentRect();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(r.width(), r.height()) / 2f * (outside ? 0.75f : 1f);
        float cx = r.centerX(), cy = r.centerY(), total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getY());
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = total == 0f ? 0f : Math.abs(e.getY()) / total * 360f;
            c.drawArc(oval, angle, sweep, true, fill(set.getColor(i)));
            double middle = Math.toRadians(angle + sweep / 2f);
            float at = radius * (outside ? 1.2f : 0.75f);
            float x = cx + (float) Math.cos(middle) * at, y = cy + (float) Math.sin(middle) * at;
            float height = text(set.getValueTextSize(), set.getValueTextColor(), Paint.Align.CENTER);
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues && total != 0f ? e.getY() / total * 100f : e.getY();
                c.drawText(set.getValueFormatter().getFormattedValue(value), x, y, mPaint);
            }
            if (mDrawEntryLabels && e.getLabel() != null) c.drawText(e.getLabel(), x, y + height * 1.5f, mPaint);
            angle += sweep;
        }
        // Only the white hole at half the radius is drawn; MPAndroidChart by default also draws a
        // translucent circle just outside the hole.
        c.drawCircle(cx, cy, radius * 0.5f, fill(Color.WHITE));
        if (mCenterText.length() > 0) {
            float height = text(12f, Color.BLACK, Paint.Align.CENTER);
            c.drawText(mCenterText.toString(), cx, cy + height / 2f, mPaint);
        }
    }
}
