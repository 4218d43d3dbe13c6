package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonBar;
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonData;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the chart-setting preferences: a row of radio buttons whose tags are the values. The
 * value is stored with the type of the subclass's default (Integer as int, Boolean as boolean,
 * anything else as its string), so ChartPreferences reads it back with the matching getter.
 */
public abstract class SegmentedControlPreference extends Preference implements RadioGroup.OnCheckedChangeListener {

    private List<RadioButtonData> buttonData = new ArrayList<>();
    private Object currentValue;

    public SegmentedControlPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.preference_segmented_control);
    }

    public SegmentedControlPreference(Context context) {
        super(context);
        setLayoutResource(R.layout.preference_segmented_control);
    }

    /**
     * The value used when nothing is stored; its type decides how the value is stored.
     */
    abstract Object getDefaultValue();

    protected void setButtonData(List<RadioButtonData> buttonData) {
        this.buttonData = buttonData;
        notifyChanged();
    }

    public Object getCurrentValue() {
        return currentValue;
    }

    /**
     * Stores a new value under the current key and redraws the row. The same value is ignored.
     */
    protected void setCurrentValue(Object newValue) {
        if (newValue == null || newValue.equals(currentValue)) return;
        currentValue = newValue;
        if (newValue instanceof Integer) {
            persistInt((Integer) newValue);
        } else if (newValue instanceof Boolean) {
            persistBoolean((Boolean) newValue);
        } else {
            persistString(newValue.toString());
        }
        notifyChanged();
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        Object fallback = getDefaultValue();
        if (defaultValue != null) {
            setCurrentValue(defaultValue);
        } else if (fallback instanceof Integer) {
            currentValue = getPersistedInt((Integer) fallback);
        } else if (fallback instanceof Boolean) {
            currentValue = getPersistedBoolean((Boolean) fallback);
        } else {
            currentValue = getPersistedString(fallback == null ? null : fallback.toString());
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        RadioButtonBar segmentedControl = (RadioButtonBar) holder.findViewById(R.id.segmentedControl);
        // A recycled row may still hold another preference's listener; addButtons replaces the buttons.
        segmentedControl.setOnCheckedChangeListener(null);
        segmentedControl.addButtons(buttonData);
        segmentedControl.check(currentValue);
        segmentedControl.setOnCheckedChangeListener(this);
        setEnabledStateOnViews(holder.itemView, isEnabled());
    }

    private void setEnabledStateOnViews(View v, boolean enabled) {
        v.setEnabled(enabled);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup vg = (android.view.ViewGroup) v;
            for (int i = vg.getChildCount() - 1; i >= 0; i--) {
                setEnabledStateOnViews(vg.getChildAt(i), enabled);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View selected = group.findViewById(checkedId);
        if (selected == null) return;
        Object newValue = selected.getTag();
        if (callChangeListener(newValue)) {
            setCurrentValue(newValue);
        }
    }
}
