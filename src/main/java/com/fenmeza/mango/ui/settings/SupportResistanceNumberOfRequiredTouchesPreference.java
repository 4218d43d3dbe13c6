/*
 * Segmented-control setting for the number of required touches. Both constructors call init after
 * super, which loads button choices from ChartButtonDataHelper without a Context and sets an
 * Integer default from a resource.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.chart.ChartButtonDataHelper;

public class SupportResistanceNumberOfRequiredTouchesPreference extends SegmentedControlPreference {
    public SupportResistanceNumberOfRequiredTouchesPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SupportResistanceNumberOfRequiredTouchesPreference(Context context) {
        super(context);
        init();
    }

    private void init() {
        setButtonData(ChartButtonDataHelper.getSupportResistanceNumRequiredTouchesButtonData());
        setDefaultValue(getContext().getResources().getInteger(R.integer.support_resistance_num_touches_default_value));
    }

    /**
     * Returns the same integer resource init used, read afresh on each call and boxed as Integer.
     */
    @Override
    protected Object getDefaultValue() {
        return getContext().getResources().getInteger(R.integer.support_resistance_num_touches_default_value);
    }
}
