// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws a horizontal bar chart's bars. drawData fills mBarBuffers[i] with the pixel rectangles of
 * data set i (left, top, right, bottom per entry, bars from 0 to the value) and calls drawDataSet
 * for each visible set; the chart then calls drawValues.
 */
public class HorizontalBarChartRenderer {
    protected BarDataProvider mChart;
    /**
     * Kept but never read: bars always draw at full length, whereas MPAndroidChart scales them by
     * the animator's phase during an animation.
     */
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected BarBuffer[] mBarBuffers = new BarBuffer[0];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        List<IBarDataSet> sets = data.getDataSets();
        if (mBarBuffers.length != sets.size()) mBarBuffers = new BarBuffer[sets.size()];
        float half = data.getBarWidth() / 2f;
        for (int i = 0; i < sets.size(); i++) {
            IBarDataSet set = sets.get(i);
            Transformer t = mChart.getTransformer(set.getAxisDependency());
            if (mBarBuffers[i] == null || mBarBuffers[i].buffer.length != set.getEntryCount() * 4) {
                mBarBuffers[i] = new BarBuffer(set.getEntryCount() * 4);
            }
            float[] b = mBarBuffers[i].buffer;
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                RectF r = t.rectFor(e.getX() - half, e.getX() + half, 0f, e.getY());
                b[4 * j] = r.left;
                b[4 * j + 1] = r.top;
                b[4 * j + 2] = r.right;
                b[4 * j + 3] = r.bottom;
            }
            if (set.isVisible()) drawDataSet(c, set, i);
        }
    }

    /** Each bar over a shadow across the whole content width when the chart draws shadows. */
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        float[] b = mBarBuffers[index].buffer;
        RectF content = mViewPortHandler.getContentRect();
        mPaint.setStyle(Paint.Style.FILL);
        // Every bar is drawn, even outside the content area, unlike MPAndroidChart, which skips
        // bars past the view port's top and bottom.
        for (int j = 0; j + 3 < b.length; j += 4) {
            if (mChart.isDrawBarShadowEnabled()) {
                mPaint.setColor(dataSet.getBarShadowColor());
                c.drawRect(content.left, b[j + 1], content.right, b[j + 3], mPaint);
            }
            mPaint.setColor(dataSet.getColor(j / 4));
            c.drawRect(b[j], b[j + 1], b[j + 2], b[j + 3], mPaint);
        }
    }

    /** Each value beside its bar's end, for the sets that draw values. */
    public void drawValues(Canvas c) {
        List<IBarDataSet> sets = mChart.getBarData().getDataSets();
        for (int i = 0; i < sets.size() && i < mBarBuffers.length; i++) {
            IBarDataSet set = sets.get(i);
            if (!set.isDrawValuesEnabled()) continue;
            mPaint.setColor(set.getValueTextColor());
            mPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            mPaint.setTypeface(set.getValueTypeface());
            float[] b = mBarBuffers[i].buffer;
            for (int j = 0; j + 3 < b.length; j += 4) {
                String text = set.getValueFormatter().getFormattedValue(set.getEntryForIndex(j / 4).getY());
                c.drawText(text, b[j + 2] + Utils.convertDpToPixel(4f), (b[j + 1] + b[j + 3]) / 2f, mPaint);
            }
        }
    }
}
