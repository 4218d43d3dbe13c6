/*
 * Preference row that shows the disclaimer text saved in UserPreferences. The layout is chosen at
 * construction. Each bind reads the disclaimer data again, so a row bound after the data changes
 * shows the newer text.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.DisclaimerData;
import com.fenmeza.mango.utils.UserPreferences;

public class DisclaimerPreference extends Preference {

    public DisclaimerPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public DisclaimerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DisclaimerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DisclaimerPreference(Context context) {
        super(context);
        init();
    }

    private void init(){
        // preference_disclaimer must contain a TextView with id tvDisclaimer, which each bind
        // casts and writes to.
        setLayoutResource(R.layout.preference_disclaimer);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TextView tvDisclaimer = (TextView)holder.findViewById(R.id.tvDisclaimer);
        DisclaimerData disclaimerData = UserPreferences.getInstance().getDisclaimerData();
        // With no saved disclaimer the text is left unchanged, so the layout's own text stays, or
        // the text from an earlier bind of a recycled row.
        if(disclaimerData != null)
            tvDisclaimer.setText(disclaimerData.getDisclaimerText());
    }
}
