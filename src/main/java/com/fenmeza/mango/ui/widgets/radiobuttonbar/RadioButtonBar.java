package com.fenmeza.mango.ui.widgets.radiobuttonbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Segmented control: a horizontal row of radio buttons without the radio circle, built from
 * RadioButtonData. Buttons are found and checked by their tag.
 */
public class RadioButtonBar extends RadioGroup {

    private OnCheckedChangeListener checkedChangeListener;
    private boolean isMatchParent = false;

    public RadioButtonBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public RadioButtonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces any buttons already in the bar. The listener is not told about the buttons
     * removed.
     */
    public void addButtons(List<RadioButtonData> buttonData) {
        super.setOnCheckedChangeListener(null);
        clearCheck();
        removeAllViews();
        for (RadioButtonData data : buttonData) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            button.setText(data.getText());
            button.setTag(data.getTag());
            if (data.getDrawableId() != 0) {
                button.setBackgroundResource(data.getDrawableId());
            }
            addView(button, newButtonParams());
        }
        super.setOnCheckedChangeListener(checkedChangeListener);
    }

    private LayoutParams newButtonParams() {
        return isMatchParent ? new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Stretches the bar to its parent's width and shares that width evenly between the buttons.
     */
    public void radioButtonBarMatchParent() {
        isMatchParent = true;
        if (getLayoutParams() != null) {
            getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(newButtonParams());
        }
        requestLayout();
    }

    /**
     * Checks the button whose tag equals the given value; does nothing when none does.
     */
    public void check(Object tag) {
        int id = getButtonIdWithTag(tag);
        if (id != View.NO_ID) {
            check(id);
        }
    }

    /**
     * Returns View.NO_ID when no button has this tag.
     */
    public int getButtonIdWithTag(Object tag) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTag() != null && child.getTag().equals(tag)) {
                return child.getId();
            }
        }
        return View.NO_ID;
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }
}
