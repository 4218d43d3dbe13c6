/*
 * Segmented control for the moving average type. At construction it takes its choices from
 * ChartButtonDataHelper and its default from a string resource.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.chart.ChartButtonDataHelper;

public class MovingAverageTypePreference extends SegmentedControlPreference {

    public MovingAverageTypePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MovingAverageTypePreference(Context context) {
        super(context);
        init();
    }

    private void init(){
        setButtonData(ChartButtonDataHelper.getMovingAverageTypeButtonData(getContext()));
        // Uses the override below, so the default set here and the default returned later come
        // from the same resource.
        setDefaultValue(getDefaultValue());
    }

    @Override
    Object getDefaultValue() {
        return getContext().getString(R.string.moving_average_type_default_value);
    }
}
