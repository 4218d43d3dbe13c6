/*
 * Segmented control for the chart range type. At construction it takes its key, button choices and
 * default from ChartPreferences and ChartButtonDataHelper.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import com.fenmeza.mango.ui.chart.ChartButtonDataHelper;
import com.fenmeza.mango.utils.ChartPreferences;

public class ChartRangeTypePreference extends SegmentedControlPreference {

    public ChartRangeTypePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChartRangeTypePreference(Context context) {
        super(context);
        init();
    }

    private void init(){
        // ChartFrequencyTypePreference watches this same key and reconfigures itself whenever the
        // range changes.
        setKey(ChartPreferences.getInstance().getChartRangeTypeDataName(getContext()));
        setButtonData(ChartButtonDataHelper.getChartRangeButtonData(getContext()));
        setDefaultValue(ChartPreferences.getInstance().getDefaultChartRangeType(getContext()).name());
    }

    @Override
    protected Object getDefaultValue() {
        return ChartPreferences.getInstance().getDefaultChartRangeType(getContext()).name();
    }
}
