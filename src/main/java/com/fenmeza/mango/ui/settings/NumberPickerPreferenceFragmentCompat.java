/*
 * Shows a NumberPicker dialog for a NumberPickerDialogPreference and writes the picked number
 * back. getNewInstance puts the preference key under ARG_KEY, which the base class uses to find
 * the preference. onCreateDialogView sets the wheel from the preference's min, max and value.
 * onDialogClosed reads the wheel back only after OK.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceDialogFragmentCompat;

/**
 * Dialog of a NumberPickerDialogPreference: a number wheel within the preference's bounds. OK
 * stores the picked number if the preference's change listener accepts it.
 */
public class NumberPickerPreferenceFragmentCompat extends PreferenceDialogFragmentCompat {
    private NumberPicker numberPicker;

    public static NumberPickerPreferenceFragmentCompat getNewInstance(String key) {
        NumberPickerPreferenceFragmentCompat fragment = new NumberPickerPreferenceFragmentCompat();
        Bundle bundle = new Bundle(1);
        bundle.putString(ARG_KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onCreateDialogView(@NonNull Context context) {
        NumberPickerDialogPreference preference = (NumberPickerDialogPreference) getPreference();
        numberPicker = new NumberPicker(context);
        numberPicker.setMinValue(preference.getMin());
        numberPicker.setMaxValue(preference.getMax());
        numberPicker.setValue(preference.getValue());
        // Without wrapping, scrolling past the max stops at the max instead of jumping to the min.
        numberPicker.setWrapSelectorWheel(false);
        return numberPicker;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (!positiveResult) return;
        // Clearing focus commits a number typed into the picker's text field, so getValue returns
        // it rather than the last scrolled value.
        numberPicker.clearFocus();
        NumberPickerDialogPreference preference = (NumberPickerDialogPreference) getPreference();
        int value = numberPicker.getValue();
        // If the listener rejects the value, nothing is stored and the preference keeps its old
        // value.
        if (preference.callChangeListener(value)) {
            preference.setValue(value);
        }
    }
}
