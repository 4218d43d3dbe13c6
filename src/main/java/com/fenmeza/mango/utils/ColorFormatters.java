/*
 * Colours text views and performance bars by the sign of a number: negative values get the red
 * resource and positive values the green one. Zero differs by method: the two-argument trend
 * setters fold it into positive, the performance setters use gray, the five-argument setter uses a
 * caller-chosen colour, and bars use yellow. A fixed palette is also provided for pie charts.
 */
package com.fenmeza.mango.utils;

import android.graphics.Color;
import android.widget.TextView;

import com.fenmeza.mango.R;

import java.math.BigDecimal;

/**
 * Helpers for formatting view colors.
 */
public class ColorFormatters {
    private static final int DEFAULT_NEGATIVE_COLOR_ID = R.color.edge_red;
    private static final int DEFAULT_POSITIVE_COLOR_ID = R.color.edge_green;
    /**
     * Twenty fully opaque RGB entries.
     */
    public static final int[] PIE_CHART_COLORS = {
            Color.rgb(36, 120, 182),
            Color.rgb(165, 81, 214),
            Color.rgb(255, 168, 0),
            Color.rgb(214, 6, 129),
            Color.rgb(85, 207, 178),
            Color.rgb(190, 219, 57),
            Color.rgb(253, 207, 0),
            Color.rgb(31, 138, 112),
            Color.rgb(0, 67, 88),
            Color.rgb(94, 11, 143),
            Color.rgb(189, 87, 0),
            Color.rgb(202, 178, 21),
            Color.rgb(164, 189, 49),
            Color.rgb(151, 133, 16),
            Color.rgb(75, 87, 23),
            Color.rgb(128, 197, 181),
            Color.rgb(107, 169, 214),
            Color.rgb(155, 46, 46),
            Color.rgb(255, 96, 0),
            Color.rgb(163, 6, 99)
    };

    public static void setTrendValueTextColor(TextView view, Double value) {
        // Zero is not negative, so 0.0 gets the positive colour.
        if (value < 0) {
            view.setTextColor(view.getContext().getColor(DEFAULT_NEGATIVE_COLOR_ID));
        } else {
            view.setTextColor(view.getContext().getColor(DEFAULT_POSITIVE_COLOR_ID));
        }
    }

    public static void setTrendValueTextColor(TextView view, BigDecimal value) {
        // A null value and zero both get the positive colour.
        if (value != null && value.compareTo(BigDecimal.ZERO) < 0) {
            view.setTextColor(view.getContext().getColor(DEFAULT_NEGATIVE_COLOR_ID));
        } else {
            view.setTextColor(view.getContext().getColor(DEFAULT_POSITIVE_COLOR_ID));
        }
    }

    public static void setTrendValueTextColor(TextView view, BigDecimal value, int positiveColorId, int negativeColorId, int zeroColorId) {
        // compareTo ignores scale, so 0.00 counts as zero and takes zeroColorId.
        int result = value.compareTo(BigDecimal.ZERO);
        if (result == 0) {
            view.setTextColor(view.getContext().getColor(zeroColorId));
        } else if (result < 0) {
            view.setTextColor(view.getContext().getColor(negativeColorId));
        } else {
            view.setTextColor(view.getContext().getColor(positiveColorId));
        }
    }

    public static void setPerformanceTextColor(TextView view, int result) {
        // Zero maps to gray_medium rather than to either trend colour.
        if (result == 0) {
            view.setTextColor(view.getContext().getColor(R.color.gray_medium));
        } else if (result < 0) {
            view.setTextColor(view.getContext().getColor(DEFAULT_NEGATIVE_COLOR_ID));
        } else {
            view.setTextColor(view.getContext().getColor(DEFAULT_POSITIVE_COLOR_ID));
        }
    }

    public static void setPerformanceTextColor(TextView view, BigDecimal result) {
        int rc = result.compareTo(BigDecimal.ZERO);
        if (rc == 0) {
            view.setTextColor(view.getContext().getColor(R.color.gray_medium));
        } else if (rc < 0) {
            view.setTextColor(view.getContext().getColor(DEFAULT_NEGATIVE_COLOR_ID));
        } else {
            view.setTextColor(view.getContext().getColor(DEFAULT_POSITIVE_COLOR_ID));
        }
    }

    /**
     * Returns a colour resource id, not a resolved colour, so callers resolve it through a
     * Context.
     */
    public static Integer getPerformanceBarColor(float result) {
        // Float.compare treats -0.0 as less than 0.0, so -0.0 gives red. It treats NaN as greater
        // than any value, so NaN gives green.
        int rc = Float.compare(result, 0f);
        if (rc == 0) {
            return R.color.edge_yellow;
        } else if (rc < 0) {
            return R.color.edge_red;
        } else {
            return R.color.edge_green;
        }
    }
}
