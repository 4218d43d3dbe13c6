/*
 * Segmented-control setting for reversal size. Both constructors call init after super, which
 * loads Context-based button choices from ChartButtonDataHelper and sets a String default from a
 * string resource.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.chart.ChartButtonDataHelper;

public class SupportResistanceReversalSizePreference extends SegmentedControlPreference {
    public SupportResistanceReversalSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SupportResistanceReversalSizePreference(Context context) {
        super(context);
        init();
    }

    private void init() {
        setButtonData(ChartButtonDataHelper.getSupportResistanceSizeOfReversalsButtonData(getContext()));
        setDefaultValue(getContext().getString(R.string.support_resistance_reversal_size_default_value));
    }

    /**
     * Reads the same string resource as init on each call, so the default stays a String on both
     * paths.
     */
    @Override
    protected Object getDefaultValue() {
        return getContext().getString(R.string.support_resistance_reversal_size_default_value);
    }
}
