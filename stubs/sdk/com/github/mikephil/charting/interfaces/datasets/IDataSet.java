// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** The part of a data set that data and charts read. Entries are in ascending x. */
public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** Position of the entry whose x equals xValue, or -1. */
    int getIndexInEntries(int xValue);

    /** The entry nearest to xValue, or null when there are none. */
    T getEntryForXValue(float xValue);

    /** Recomputes the y range over the entries whose x lies in [fromX, toX]. */
    void calcMinMaxY(float fromX, float toX);

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    YAxis.AxisDependency getAxisDependency();

    int getColor(int index);

    boolean isVisible();

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);

    boolean isDrawValuesEnabled();

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter formatter);

    int getValueTextColor();

    void setValueTextColor(int color);

    float getValueTextSize();

    void setValueTextSize(float size);

    Typeface getValueTypeface();
}
