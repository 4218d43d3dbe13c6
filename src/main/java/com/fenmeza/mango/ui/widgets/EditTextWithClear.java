/*
 * The clear icon sits in the end compound drawable slot; a text watcher decides after every edit
 * whether it is shown, and onTouchEvent treats a finger lift inside the end region as a clear.
 * Clearing sets empty text, which fires the watcher again and hides the icon.
 */
package com.fenmeza.mango.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.fenmeza.mango.R;

/**
 * Edit text that shows a clear icon at its end while it holds text; tapping the icon empties the
 * field.
 */
public class EditTextWithClear extends AppCompatEditText {

    private Drawable clearIcon;

    public EditTextWithClear(Context context) {
        super(context);
        init();
    }

    public EditTextWithClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithClear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_gray_close);
        if (clearIcon != null) {
            // The icon is made a square as large as the text size in pixels;
            // setCompoundDrawablesRelative draws with the drawable's existing bounds, so without
            // these it would have no size.
            int size = (int) getTextSize();
            clearIcon.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // Text set from XML arrives in the super constructor before the watcher exists, so the
        // icon state is computed once here.
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean show = getText() != null && getText().length() > 0;
        // Relative slots are start, top, end, bottom; only the end slot changes and the other
        // three are passed back unchanged.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap that lands on the shown icon clears the text instead of moving the cursor.
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // The hit area is measured inward from the end edge. With width 300, icon 40, end
            // padding 16 and drawable padding 8 it is 64, so in left-to-right layout a lift at x
            // 236 or more clears.
            int iconArea = end.getBounds().width() + getPaddingEnd() + getCompoundDrawablePadding();
            if (rtl ? event.getX() <= iconArea : event.getX() >= getWidth() - iconArea) {
                // Returning true keeps the base class from handling this lift as a cursor tap.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
