/*
 * Segmented-control setting for the support/resistance line type. Both constructors call init
 * after super, which loads the button choices from ChartButtonDataHelper and sets a Boolean
 * default from a resource.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.chart.ChartButtonDataHelper;

public class SupportResistanceLineTypePreference extends SegmentedControlPreference {
    public SupportResistanceLineTypePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SupportResistanceLineTypePreference(Context context) {
        super(context);
        init();
    }

    private void init() {
        setButtonData(ChartButtonDataHelper.getSupportResistanceLineTypeButtonData(getContext()));
        setDefaultValue(getContext().getResources().getBoolean(R.bool.support_resistance_unbroken_lines_only_default_value));
    }

    /**
     * Rereads the same resource as init on each call, so both always give the same Boolean.
     */
    @Override
    protected Object getDefaultValue() {
        return getContext().getResources().getBoolean(R.bool.support_resistance_unbroken_lines_only_default_value);
    }
}
