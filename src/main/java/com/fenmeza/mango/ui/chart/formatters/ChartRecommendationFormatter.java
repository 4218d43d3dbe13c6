package com.fenmeza.mango.ui.chart.formatters;

import android.content.Context;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.fenmeza.mango.R;

/**
 * Will display the rating label only if the value is 0.0. This is needed when drawing a line provide by the rating line data set and lines
 * from other stock data sets are drawn behind it.
 */
public class ChartRecommendationFormatter extends ValueFormatter {
    private Context context;

    public ChartRecommendationFormatter(Context context) {
        this.context = context;
    }

    @Override
    public String getFormattedValue(float value) {
        // Exact float comparison: only a value of precisely 0.0 gets the label. With a null
        // context it is always an empty string.
        if (value == 0.0f && context != null) {
            return context.getString(R.string.rating);
        } else {
            return "";
        }
    }
}
