/*
 * Preference row holding a Button whose click listener and enabled state are set from outside.
 * Both are stored in fields and applied on every bind, because the Button exists only after the
 * row is bound and can change when the row is recycled.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.fenmeza.mango.R;

public class ButtonPreference extends Preference {
    /**
     * Button from the most recent bind; null until the first bind.
     */
    private Button button;
    private View.OnClickListener onClickListener;
    /**
     * Mirrors the enabled state so that a bind after setEnabled applies it; it starts as true.
     */
    private boolean isEnabled;

    public ButtonPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public ButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ButtonPreference(Context context) {
        super(context);
        init();
    }

    private void init(){
        isEnabled = true;
    }

    public void setOnClickListener(View.OnClickListener listener){
        onClickListener = listener;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The row layout must contain a Button with id button, otherwise the calls below fail.
        button = (Button) holder.findViewById(R.id.button);

        button.setOnClickListener(onClickListener);
        button.setEnabled(isEnabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        isEnabled = enabled;
        // Before any bind there is no button, so only the stored flag changes, and the next bind
        // applies it.
        if(button != null)
            button.setEnabled(enabled);
    }
}
