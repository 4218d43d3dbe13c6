/*
 * Segmented control for the chart type. It is set up once at construction with its key, button
 * choices and default, and the default is stored as the enum constant's name.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import com.fenmeza.mango.ui.chart.ChartButtonDataHelper;
import com.fenmeza.mango.utils.ChartPreferences;

public class ChartTypePreference extends SegmentedControlPreference {

    public ChartTypePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChartTypePreference(Context context) {
        super(context);
        init();
    }

    private void init(){
        setKey(ChartPreferences.getInstance().getChartTypeDataName());
        setButtonData(ChartButtonDataHelper.getChartTypeButtonData(getContext()));
        setDefaultValue(ChartPreferences.getInstance().getDefaultChartType().name());
    }

    @Override
    protected Object getDefaultValue() {
        // Returns the enum constant's name, the same string form that was set as the default at
        // construction.
        return ChartPreferences.getInstance().getDefaultChartType().name();
    }

}
