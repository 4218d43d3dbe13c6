// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;

import java.util.ArrayList;
import java.util.List;

/** Draws the parts of its CombinedData in the draw order; parts not named there are not drawn. */
public class CombinedChart extends BarLineChartBase<CombinedData> {
    public enum DrawOrder { BAR, LINE, CANDLE, SCATTER }

    private DrawOrder[] mDrawOrder = {DrawOrder.BAR, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawOrder(DrawOrder[] order) {
        mDrawOrder = order;
    }

    /** A highlight always marks a single entry here. */
    public void setHighlightFullBarEnabled(boolean enabled) {}

    @Override
    protected List<ChartData<?>> getDrawnData() {
        List<ChartData<?>> parts = new ArrayList<>();
        for (DrawOrder order : mDrawOrder) {
            ChartData<?> part = order == DrawOrder.BAR ? mData.getBarData() : order == DrawOrder.LINE ? mData.getLineData()
                    : order == DrawOrder.CANDLE ? mData.getCandleData() : mData.getScatterData();
            if (part != null) parts.add(part);
        }
        return parts;
    }
}
