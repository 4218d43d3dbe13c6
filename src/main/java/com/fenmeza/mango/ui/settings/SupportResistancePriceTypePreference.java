/*
 * Segmented-control setting for the price type. Both constructors call init after super, which
 * loads Context-based button choices from ChartButtonDataHelper and sets a Boolean default from a
 * resource.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.chart.ChartButtonDataHelper;

public class SupportResistancePriceTypePreference extends SegmentedControlPreference {
    public SupportResistancePriceTypePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SupportResistancePriceTypePreference(Context context) {
        super(context);
        init();
    }

    private void init() {
        setButtonData(ChartButtonDataHelper.getSupportResistancePriceTypeButtonData(getContext()));
        setDefaultValue(getContext().getResources().getBoolean(R.bool.support_resistance_high_low_prices_default_value));
    }

    /**
     * Rereads the same boolean resource as init, so both paths always agree on the default.
     */
    @Override
    protected Object getDefaultValue() {
        return getContext().getResources().getBoolean(R.bool.support_resistance_high_low_prices_default_value);
    }
}
