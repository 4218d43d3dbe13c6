/*
 * Segmented-control setting for zone size. Both constructors call init after super, which loads
 * Context-based button choices from ChartButtonDataHelper and sets a String default from a string
 * resource.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.chart.ChartButtonDataHelper;

public class SupportResistanceZoneSizePreference extends SegmentedControlPreference {
    public SupportResistanceZoneSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SupportResistanceZoneSizePreference(Context context) {
        super(context);
        init();
    }

    private void init() {
        setButtonData(ChartButtonDataHelper.getSupportResistanceSizeOfZonesButtonData(getContext()));
        setDefaultValue(getContext().getString(R.string.support_resistance_zone_size_default_value));
    }

    /**
     * Reads the same string resource as init, so both paths give the same String default.
     */
    @Override
    protected Object getDefaultValue() {
        return getContext().getString(R.string.support_resistance_zone_size_default_value);
    }
}
