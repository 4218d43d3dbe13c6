/*
 * Shows a preference as a row of radio buttons and stores the chosen value as a string. XML
 * attributes supply parallel label and value arrays plus a value type: string, int/integer,
 * bool/boolean, or a fully qualified enum class name. init validates them and builds one
 * RadioButtonData per entry, with each value already converted by getTypedValue. On bind the
 * buttons are added to the RadioButtonBar, the current value is checked and this class listens for
 * changes. A user selection passes through callChangeListener and then setCurrentValue, which
 * persists it, notifies dependents and refreshes; a non-persistent preference keeps its value
 * across recreation through SavedState.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonBar;
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TradeNowSegmentedControlPreference extends Preference implements RadioGroup.OnCheckedChangeListener {

    /**
     * Raw default string captured by onGetDefaultValue; it is set to empty rather than null
     * whenever a default attribute was read.
     */
    private String defaultValueFromXml;
    /**
     * Typed selected value (a String, Integer, Boolean or enum constant), or null until an initial
     * value is applied.
     */
    private Object currentValue;
    private String valueType;
    /**
     * Built once in init; it stays null when the preference was created without attributes, and
     * then binding adds no buttons.
     */
    private List<RadioButtonData> buttonData;

    /**
     * Reassigned on every bind and null until the first bind, which updateValue checks for.
     */
    private RadioButtonBar segmentedControl;

    public TradeNowSegmentedControlPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public TradeNowSegmentedControlPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TradeNowSegmentedControlPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TradeNowSegmentedControlPreference(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Every constructor ends here. Attributes are read by index: 0 is the labels array, 1 the
     * values array and 2 the value type. Any missing, empty or mismatched array throws
     * IllegalArgumentException, so a bad XML definition fails at inflation.
     */
    private void init(Context context, AttributeSet attrs) {
        setLayoutResource(R.layout.preference_segmented_control);

        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TradeNowSegmentedControlPreference, 0, 0);

            int entriesResource = typedArray.getResourceId(0, 0);
            if (entriesResource == 0) {
                throw new IllegalArgumentException("TradeNowSegmentedControlPreference: error - entries is not specified");
            }

            String[] entries = typedArray.getResources().getStringArray(entriesResource);
            if (entries.length == 0) {
                throw new IllegalArgumentException("TradeNowSegmentedControlPreference: error - entries cannot be empty");
            }

            int entryValuesResource = typedArray.getResourceId(1, 0);
            if (entryValuesResource == 0) {
                throw new IllegalArgumentException("TradeNowSegmentedControlPreference: error - entryValues is not specified");
            }

            String[] entryValues = typedArray.getResources().getStringArray(entryValuesResource);
            if (entryValues.length == 0) {
                throw new IllegalArgumentException("TradeNowSegmentedControlPreference: error - entryValues cannot be empty");
            }

            if (entries.length != entryValues.length) {
                throw new IllegalArgumentException("TradeNowSegmentedControlPreference: error - entries and entryValues must be the same size");
            }

            valueType = typedArray.getString(2);

            if (valueType == null || valueType.isEmpty()) {
                throw new IllegalArgumentException("TradeNowSegmentedControlPreference: error - valueType is not specified");
            }

            // Must run after valueType is read, because validation dispatches on it.
            if (!allValuesAreValid(entryValues)) {
                throw new IllegalArgumentException("TradeNowSegmentedControlPreference: error - one or more values do not match the valueType");
            }

            typedArray.recycle();

            // If onGetDefaultValue has already stored the XML default, it is converted to the
            // typed form here, because valueType is only known once the attributes above are read.
            if (defaultValueFromXml != null) {
                this.setDefaultValue(getTypedValue(defaultValueFromXml));
            }

            buttonData = getButtonData(entries, entryValues);
        }
    }

    /**
     * Pairs label i with typed value i and a background chosen by position; for example, three
     * entries get left, middle and right backgrounds.
     */
    private List<RadioButtonData> getButtonData(String[] entries, String[] entryValues) {

        List<RadioButtonData> buttons = new ArrayList<>();

        int count = entries.length;

        for (int counter = 0; counter < count; counter++) {
            RadioButtonData button = new RadioButtonData(entries[counter], getTypedValue(entryValues[counter]), getButtonBackgroundId(counter, count));
            buttons.add(button);
        }

        return buttons;
    }

    /**
     * Type names match case-insensitively. Any other name is loaded with Class.forName, so it must
     * be fully qualified; a class that is not found or is not an enum yields false, which makes
     * init throw.
     */
    private boolean allValuesAreValid(String[] entryValues) {

        boolean allValid = false;

        if (valueType.equalsIgnoreCase("string")) {
            allValid = true;
        } else if (valueType.equalsIgnoreCase("int") || valueType.equalsIgnoreCase("integer")) {
            allValid = allValuesAreIntegers(entryValues);
        } else if (valueType.equalsIgnoreCase("bool") || valueType.equalsIgnoreCase("boolean")) {
            allValid = allValuesAreBooleans(entryValues);
        } else {
            try {
                Class classType = Class.forName(valueType);
                if (classType.isEnum()) {
                    allValid = allValuesAreEnums(entryValues, classType);
                }
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            }

        }

        return allValid;
    }

    /**
     * A value that Integer.valueOf cannot parse, such as "1.5" or "abc", throws
     * NumberFormatException, which is caught and returned as false.
     */
    private boolean allValuesAreIntegers(String[] entryValues) {
        try {
            for (String entryValue : entryValues) {
                if (entryValue == null || entryValue.isEmpty() || Integer.valueOf(entryValue) == null) {
                    return false;
                }
            }
            return true;
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Only null or empty strings are rejected and any other text passes; getTypedValue later maps
     * "true" in any letter case to true and everything else to false.
     */
    private boolean allValuesAreBooleans(String[] entryValues) {
        for (String entryValue : entryValues) {
            if (entryValue == null || entryValue.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for a name with no matching constant, and
     * matching is case-sensitive, so "up" does not match UP; the exception becomes false.
     */
    private boolean allValuesAreEnums(String[] entryValues, Class classType) {
        try {
            for (String entryValue : entryValues) {
                if (entryValue == null || entryValue.isEmpty() || Enum.valueOf(classType, entryValue) == null) {
                    return false;
                }
            }
            return true;
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * The same conversion serves button values, the XML default and persisted strings, so a stored
     * "5" for an int type comes back as Integer 5. It returns null when the enum class cannot be
     * loaded.
     */
    private Object getTypedValue(String val) {
        if (valueType.equalsIgnoreCase("string")) {
            return val;
        } else if (valueType.equalsIgnoreCase("int") || valueType.equalsIgnoreCase("integer")) {
            return Integer.valueOf(val);
        } else if (valueType.equalsIgnoreCase("bool") || valueType.equalsIgnoreCase("boolean")) {
            return Boolean.valueOf(val);
        } else {
            try {
                Class classType = Class.forName(valueType);
                return Enum.valueOf(classType, val);
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // The layout set in init must contain a RadioButtonBar with this id.
        segmentedControl = (RadioButtonBar) holder.findViewById(R.id.segmentedControl);

        if(buttonData != null) {
            segmentedControl.addButtons(buttonData);
        }

        segmentedControl.check(currentValue);

        segmentedControl.setOnCheckedChangeListener(this);

        // When the preference disables its view, the whole row, including every radio button,
        // follows isEnabled(); otherwise every view in the row is forced enabled.
        if (getShouldDisableView()) {
            setEnabledStateOnViews(holder.itemView, isEnabled());
        } else {
            setEnabledStateOnViews(holder.itemView, true);
        }
    }

    /**
     * Recurses depth-first through every descendant, so each radio button takes the state and not
     * just the row container.
     */
    private void setEnabledStateOnViews(View v, boolean enabled) {
        v.setEnabled(enabled);

        if (v instanceof ViewGroup) {
            final ViewGroup vg = (ViewGroup) v;
            for (int i = vg.getChildCount() - 1; i >= 0; i--) {
                setEnabledStateOnViews(vg.getChildAt(i), enabled);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tag on the checked button is taken as the typed value. If the change listener
        // returns false, the value is not stored.
        View selectedRadioButton = group.findViewById(checkedId);
        Object newValue = selectedRadioButton.getTag();
        if (callChangeListener(newValue)) {
            setCurrentValue(newValue);
        }
    }

    //  Call this method directly to set the initial value. This avoids calling the changeListener.
    public void setInitialValue(Object initialValue) {
        currentValue = initialValue;
    }

    /**
     * Does nothing when the value equals the current one. The value is persisted as its toString
     * (an enum as its name), for example 5 becomes "5", and getTypedValue parses it back on restore.
     */
    private void setCurrentValue(Object newValue) {
        // True when the value differs from the current one, including the first assignment from
        // null.
        boolean wasBlocking = false;

        if (currentValue == null || !currentValue.equals(newValue)) {
            wasBlocking = true;
        }

        if (wasBlocking) {
            currentValue = newValue;

            if (isPersistent()) {
                persistString(newValue instanceof Enum ? ((Enum) newValue).name() : newValue.toString());
            }

            // Dependents are told first, then the row is refreshed so the next bind checks the new
            // value.
            notifyDependencyChange(shouldDisableDependents());
            notifyChanged();
        }
    }

    /**
     * Only moves the checked button in the control, and is ignored before the first bind. The
     * stored value changes only if the resulting check event reaches onCheckedChanged.
     */
    public void updateValue(Object newValue) {
        if (segmentedControl != null) {
            segmentedControl.check(newValue);
        }
    }

    private Object getCurrentValue() {
        return currentValue;
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // When restoring, the default's string form is the fallback (empty when there is none),
        // and the result is parsed back into the value type. Otherwise the default, which init
        // stored in typed form, is used as is.
        if (restorePersistedValue) {
            if (defaultValue == null) {
                defaultValue = "";
            }

            String val = getPersistedString(defaultValue.toString());

            Object value = getTypedValue(val);
            setCurrentValue(value);
        } else {
            setCurrentValue(defaultValue);
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        defaultValueFromXml = a.getString(index);
        if (defaultValueFromXml == null) {
            defaultValueFromXml = "";
        }

        return defaultValueFromXml;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // A persistent preference restores from storage, so only the parent state is saved;
        // otherwise the current value is carried in SavedState.
        if (isPersistent()) {
            return superState;
        }

        final SavedState myState = new SavedState(superState);
        myState.value = getCurrentValue();
        return myState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Requires an exact class match, so any state not produced by onSaveInstanceState here
        // goes straight to the parent.
        if (state == null || !state.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState myState = (SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        // Goes through setCurrentValue, so a restored value that differs from the current one
        // reaches dependents and, when persistent, storage.
        setCurrentValue(myState.value);
    }

    /**
     * Parcels the value with writeSerializable, so it must be Serializable, as String, Integer,
     * Boolean and enum constants are; null is also written and read back.
     */
    private static class SavedState extends BaseSavedState {
        Object value;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel source) {
            super(source);
            value = source.readSerializable();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeSerializable((Serializable) value);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    public void onDependencyChanged(Preference dependency, boolean disableDependent) {
        super.onDependencyChanged(dependency, disableDependent);

        setEnabled(!disableDependent);
    }

    /**
     * A single button gets its own background. Otherwise the first button is left, the last is
     * right and all others are middle; for example, four buttons give left, middle, middle, right.
     */
    private int getButtonBackgroundId(int buttonNumber, int buttonCount) {
        if (buttonCount == 1) {
            return R.drawable.button_blue_single;
        }
        if (buttonNumber == 0) {
            return R.drawable.button_blue_left;
        }
        if (buttonNumber == buttonCount - 1) {
            return R.drawable.button_blue_right;
        }
        return R.drawable.button_blue_middle;
    }
}
