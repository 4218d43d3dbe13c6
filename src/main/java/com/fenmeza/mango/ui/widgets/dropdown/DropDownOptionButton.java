/*
 * A button that stands for one option value of type T. It is drawn unselected, with a gray border
 * and gray text, until setOptionTypeDirection marks it selected; clearOption unselects it. Locked
 * buttons show a lock icon and ignore both calls, so they keep the unselected look. Selected
 * buttons that allow direction changes also show an ascending or descending arrow.
 */
package com.fenmeza.mango.ui.widgets.dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.fenmeza.mango.R;

public class DropDownOptionButton<T> extends AppCompatButton {
    private T optionType;
    private boolean isDirectionChangeable, isLocked;

    public boolean isLocked() {
        return isLocked;
    }

    public T getOptionType() {
        return optionType;
    }

    public DropDownOptionButton(Context context, T optionType, String optionName) {
        // Short form: neither direction-changeable nor locked.
        this(context, optionType, optionName, false, false);
    }

    public DropDownOptionButton(Context context, T optionType, String optionName, boolean isDirectionChangeable, boolean isLocked) {
        super(context);
        this.optionType = optionType;
        this.isDirectionChangeable = isDirectionChangeable;
        this.isLocked = isLocked;
        this.setText(optionName);
        this.setBackgroundResource(R.drawable.border_gray_nofill);

        if(isLocked){
            // 10 dp of right padding, converted to pixels, between the lock icon and the edge.
            int iconPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this.getResources().getDisplayMetrics()) * 2;
            this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock_light, 0);
            this.setTextColor(ContextCompat.getColor(getContext(), R.color.edittext_gray));
            this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), iconPadding, this.getPaddingBottom());
        }
    }

    /**
     * Buttons built from XML leave optionType null and both flags false.
     */
    public DropDownOptionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropDownOptionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /*Sets the button to be enabled and sets the respective states*/
    public void setOptionTypeDirection(boolean isAscending) {
        if (isLocked)
            return;
        this.setBackgroundResource(R.drawable.border_white_filled);
        this.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        // Without direction changes, the selected look has no arrow icon.
        if(!isDirectionChangeable)
            return;
        if (isAscending)
            this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_sort_ascending, 0);
        else
            this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_sort_descending, 0);
    }

    public void clearOption() {
        if (isLocked)
            return;
        // Removes any arrow icon. A locked button's lock icon stays because of the early return
        // above.
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.setBackgroundResource(R.drawable.border_gray_nofill);
        this.setTextColor(ContextCompat.getColor(getContext(), R.color.edittext_gray));
    }
}
