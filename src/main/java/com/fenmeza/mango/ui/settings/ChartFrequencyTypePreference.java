/*
 * Segmented control for the chart frequency. Its stored key, button choices and default all depend
 * on the chart range type currently selected. At construction it sets itself up for the current
 * range without changing the value. While attached it listens to the default shared preferences,
 * and when the range-type entry changes it reconfigures for the new range and loads the frequency
 * stored for that range.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import androidx.preference.PreferenceManager;

import com.fenmeza.mango.ui.chart.ChartButtonDataHelper;
import com.fenmeza.mango.ui.chart.ChartRangeType;
import com.fenmeza.mango.utils.ChartPreferences;

public class ChartFrequencyTypePreference extends SegmentedControlPreference {
    /**
     * Held in a field because shared preferences keep only a weak reference to registered
     * listeners. A lambda with no other reference could be collected and would stop receiving
     * changes.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener listener;

    public ChartFrequencyTypePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChartFrequencyTypePreference(Context context) {
        super(context);
        init();
    }

    private void init(){
        reset(false);
        listener = (sharedPreferences, key) -> {
            if(key.equals(ChartPreferences.getInstance().getChartRangeTypeDataName(getContext())))
                reset(true);
        };
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // Registration follows attach and detach, so the listener runs only while the preference
        // is in a hierarchy.
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void onDetached() {
        super.onDetached();
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(listener);
    }

    private void reset(boolean setValue){
        ChartRangeType chartRangeType = ChartPreferences.getInstance().getChartRangeType(getContext());

        // Each range type has its own frequency key, so a range change also changes which stored
        // value this control reads and writes.
        setKey(ChartPreferences.getInstance().getChartFrequencyTypeDataName(chartRangeType));
        setButtonData(ChartButtonDataHelper.getChartFrequencyButtonData(getContext(), chartRangeType));
        setDefaultValue(ChartPreferences.getInstance().getDefaultChartFrequencyType(chartRangeType).name());

        // Skipped at construction. After a range change, the shown selection is replaced by the
        // frequency stored for the new range.
        if(setValue)
            setCurrentValue(ChartPreferences.getInstance().getChartFrequencyType(chartRangeType).name());
    }

    @Override
    protected Object getDefaultValue() {
        ChartRangeType chartRangeType = ChartPreferences.getInstance().getChartRangeType(getContext());
        // Recomputed from the current range type on each call, so it follows range changes made
        // after construction.
        return ChartPreferences.getInstance().getDefaultChartFrequencyType(chartRangeType).name();
    }
}
