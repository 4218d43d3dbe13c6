/*
 * Segmented-control setting for the number of bars. Both constructors call init after super, which
 * loads button choices from ChartButtonDataHelper without a Context and sets an Integer default
 * from a resource.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.chart.ChartButtonDataHelper;

public class SupportResistanceNumberOfBarsPreference extends SegmentedControlPreference {
    public SupportResistanceNumberOfBarsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SupportResistanceNumberOfBarsPreference(Context context) {
        super(context);
        init();
    }

    private void init() {
        setButtonData(ChartButtonDataHelper.getSupportResistanceNumBarsButtonData());
        setDefaultValue(getContext().getResources().getInteger(R.integer.support_resistance_num_bars_default_value));
    }

    /**
     * Returns the resource value that init set, read again on each call and boxed as Integer.
     */
    @Override
    protected Object getDefaultValue() {
        return getContext().getResources().getInteger(R.integer.support_resistance_num_bars_default_value);
    }
}
