// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** The y value a filled line set is filled down (or up) to. */
public interface IFillFormatter {
    float getFillLinePosition(ILineDataSet dataSet, BarLineChartBase<?> chart);
}
