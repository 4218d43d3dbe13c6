/*
 * List preference that picks the indicator drawn below the chart, with a settings button beside
 * it. The stored value is the name of a ChartBottomSeriesType constant. For RSI, DPO and MACD the
 * button is shown and opens that indicator's own settings screen through navigation; for any other
 * value it is hidden. The preference is its own change listener, so the button's visibility
 * follows a new choice before that choice is saved.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.navigation.Navigation;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.chart.ChartBottomSeriesType;

public class LowerChartIndicatorPreference extends ListPreference implements Preference.OnPreferenceChangeListener {
    private String KEY_PREFERENCES_FILE_ID;
    /**
     * Button from the most recent bind; null until bound.
     */
    private Button settingsButton;

    public LowerChartIndicatorPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public LowerChartIndicatorPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LowerChartIndicatorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LowerChartIndicatorPreference(Context context) {
        super(context);
        init();
    }

    private void init(){
        setWidgetLayoutResource(R.layout.preference_widget_button);
        // The preference listens to itself, so another call to setOnPreferenceChangeListener would
        // replace this and stop the button updates.
        setOnPreferenceChangeListener(this);
        KEY_PREFERENCES_FILE_ID = getContext().getString(R.string.key_preferences_file_id);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        settingsButton = (Button)holder.findViewById(R.id.buttonWidget);

        if(settingsButton != null)
        {
            settingsButton.setOnClickListener(view -> {
                // valueOf throws if the stored value is not an exact constant name, so the list's
                // entry values must match the enum names.
                ChartBottomSeriesType indicator = ChartBottomSeriesType.valueOf(getValue());
                switch (indicator){
                    case RSI:
                        launchPreferencesFragment(getContext().getString(R.string.rsi_settings), R.xml.rsi_settings_preferences, view);
                        break;
                    case DPO:
                        launchPreferencesFragment(getContext().getString(R.string.dpo_settings), R.xml.dpo_settings_preferences, view);
                        break;
                    case MACD:
                        launchPreferencesFragment(getContext().getString(R.string.macd_settings), R.xml.macd_settings_preferences, view);
                        break;
                }
            });

            setButtonVisibility(ChartBottomSeriesType.valueOf(getValue()));
        }
    }

    private void launchPreferencesFragment(String title, int xmlId, View view){
        // Opens the settings destination with the title and the XML preference resource to
        // inflate; the middle argument is passed as null.
        Navigation.findNavController(view).navigate(MainNavigationDirections.actionNavSettings(title, null, xmlId));
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Visibility is taken from newValue because getValue still returns the old choice at this
        // point. Returning true lets the new value be saved.
        setButtonVisibility(ChartBottomSeriesType.valueOf(newValue.toString()));
        return true;
    }

    private void setButtonVisibility(ChartBottomSeriesType indicator){
        // GONE rather than INVISIBLE, so indicators without settings do not leave an empty gap
        // where the button would be.
        int visibility = View.GONE;
        switch (indicator){
            case RSI:
            case DPO:
            case MACD:
                visibility = View.VISIBLE;
                break;
        }
        settingsButton.setVisibility(visibility);
    }
}
