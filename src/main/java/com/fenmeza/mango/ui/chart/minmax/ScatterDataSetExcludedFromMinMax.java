/*
 * Scatter data set that overrides both min/max calculations with empty bodies, so its entries
 * never set its bounds, which keep their initial values.
 */
package com.fenmeza.mango.ui.chart.minmax;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterDataSet;

import java.util.List;

public class ScatterDataSetExcludedFromMinMax extends ScatterDataSet {

    public ScatterDataSetExcludedFromMinMax(List<Entry> values, String label) {
        super(values, label);
    }

    @Override
    public void calcMinMax() {}

    @Override
    public void calcMinMaxY(float fromX, float toX) {}
}
