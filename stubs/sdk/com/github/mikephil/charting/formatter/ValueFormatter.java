// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Turns values (axis labels, drawn values) into text. */
public class ValueFormatter {
    public String getFormattedValue(float value) {
        return new DecimalFormat("#,##0.##").format(value);
    }
}
