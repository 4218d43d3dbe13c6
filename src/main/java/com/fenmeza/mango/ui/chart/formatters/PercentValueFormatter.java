/*
 * Formats a chart value given as a fraction as a rounded whole percent; for example, 0.256 becomes
 * "26%".
 */
package com.fenmeza.mango.ui.chart.formatters;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PercentValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        int percent = Math.round((value) * 100);
        return Integer.toString(percent) + "%";
    }
}
