/*
 * Switch preference whose widget area also shows a coloured line. The line colour is read from the
 * XML attributes at construction. Each bind paints the line in that colour when the switch is
 * checked and in disabledColor when it is not.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;

import com.fenmeza.mango.R;

public class ColorAndSwitchPreferenceCompat extends SwitchPreferenceCompat {
    private int lineColor;
    private int disabledColor;

    public ColorAndSwitchPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    public ColorAndSwitchPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ColorAndSwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ColorAndSwitchPreferenceCompat(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        // The widget layout must contain a view with id lineColor, which onBindViewHolder looks up
        // and paints.
        setWidgetLayoutResource(R.layout.preference_widget_color_and_switch);

        if (attrs != null) {
            // Without attributes, as with the one-argument constructor, neither colour is assigned
            // and both stay 0.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ColorAndSwitchPreferenceCompat);
            // Reads index 0 of the styleable, its first declared attribute, and falls back to the
            // gray resource when the XML does not set it.
            lineColor = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.gray));

            disabledColor = ContextCompat.getColor(getContext(), R.color.gray);

            // Recycling returns the TypedArray to the shared pool, so it must not be used after
            // this line.
            typedArray.recycle();
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View lineColorView = holder.findViewById(R.id.lineColor);
        lineColorView.setBackgroundColor(isChecked() ? lineColor : disabledColor);
    }
}
