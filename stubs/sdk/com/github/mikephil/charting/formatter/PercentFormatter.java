// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Shows a value that is already a percent, such as 45.67, as "45.7 %". */
public class PercentFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return new DecimalFormat("###,##0.0").format(value) + " %";
    }
}
