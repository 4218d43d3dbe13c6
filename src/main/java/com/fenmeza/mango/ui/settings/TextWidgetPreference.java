/*
 * Keeps the trailing text in a field and writes it into the widget's TextView on every bind;
 * setWidgetText triggers that rebind through notifyChanged.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.fenmeza.mango.R;

/**
 * A row with a short text at its end, for example the number of active stock alerts.
 */
public class TextWidgetPreference extends Preference {
    private String widgetText = "";

    public TextWidgetPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.preference_widget_text);
    }

    public String getWidgetText() {
        return widgetText;
    }

    public void setWidgetText(String text) {
        // Null becomes the empty string, so the getter and the bound TextView never see null.
        widgetText = text == null ? "" : text;
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        // The base class binds title, summary and icon first; this only fills the extra widget.
        super.onBindViewHolder(holder);
        ((TextView) holder.findViewById(R.id.tvWidgetText)).setText(widgetText);
    }
}
