package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.fenmeza.mango.R;

/**
 * Whole-number setting (a period or an offset) picked in NumberPickerPreferenceFragmentCompat and
 * stored as an int. android:min and android:max bound it; the summary shows the value.
 */
public class NumberPickerDialogPreference extends DialogPreference {
    private int min = 1;
    private int max = 500;
    private int value;

    public NumberPickerDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPickerDialogPreference);
        min = a.getInt(R.styleable.NumberPickerDialogPreference_android_min, min);
        max = Math.max(min, a.getInt(R.styleable.NumberPickerDialogPreference_android_max, max));
        a.recycle();
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getValue() {
        return value;
    }

    /**
     * Values outside the bounds are clamped before they are stored.
     */
    public void setValue(int newValue) {
        value = Math.max(min, Math.min(max, newValue));
        persistInt(value);
        notifyChanged();
    }

    @Override
    public CharSequence getSummary() {
        return String.valueOf(value);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, min);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        setValue(getPersistedInt(defaultValue instanceof Integer ? (Integer) defaultValue : min));
    }
}
