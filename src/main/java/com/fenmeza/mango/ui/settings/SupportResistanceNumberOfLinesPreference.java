/*
 * Segmented-control setting for how many lines to show. Both constructors call init after super,
 * which loads Context-based button choices from ChartButtonDataHelper and sets a String default
 * from a string resource.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.chart.ChartButtonDataHelper;

public class SupportResistanceNumberOfLinesPreference extends SegmentedControlPreference {
    public SupportResistanceNumberOfLinesPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SupportResistanceNumberOfLinesPreference(Context context) {
        super(context);
        init();
    }

    private void init() {
        setButtonData(ChartButtonDataHelper.getSupportResistanceNumLinesToShowButtonData(getContext()));
        setDefaultValue(getContext().getString(R.string.support_resistance_lines_to_display_default_value));
    }

    /**
     * Reads the same string resource as init, so the default stays a String on both paths.
     */
    @Override
    protected Object getDefaultValue() {
        return getContext().getString(R.string.support_resistance_lines_to_display_default_value);
    }
}
