/*
 * A collapsible dropdown that shows a title, a label for the current option and a sort-direction
 * arrow. When expanded, it shows a flexbox of DropDownOptionButton items and, optionally, a
 * glossary button. Callers add buttons and route presses to switchOptionType, which moves the
 * selected look from the old button to the new one. They also route presses to
 * switchOptionDirection, which flips ascending or descending only for the button already selected.
 * The selectedButton and isCurrentlyAscending fields tie these calls together, and the two
 * calculate methods estimate button sizes from text metrics and icon sizes.
 */
package com.fenmeza.mango.ui.widgets.dropdown;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.fenmeza.mango.R;

import java.util.List;

public class DropDownFlexBoxView<T> extends ConstraintLayout {
    private static final String TAG = DropDownFlexBoxView.class.getSimpleName();

    private TextView tvDDTitle;
    private TextView tvTypeLabel;
    private Button btnGlossary;
    private ImageView ivListingDirection;
    private ImageView ivExpandCollapse;
    private FlexboxLayout flexOptionButtons;

    /**
     * Only isInfoDirectionChangeable gets the initializer true. The others default to false, and
     * init sets them explicitly.
     */
    private boolean isCurrentlyAscending, isExpanded, displayGlossary,
            isInfoDirectionChangeable = true;
    private DropDownOptionButton<T> selectedButton;

    /**
     * Layout inflated by init. The int constructor sets it before init runs, and the other
     * constructors use this default.
     */
    private int layout = R.layout.widget_flex_dropdown;
    private Drawable directionArrow;


    public DropDownFlexBoxView(Context context) {
        super(context);
        this.init(context);
    }

    public DropDownFlexBoxView(Context context, int layout) {
        super(context);
        this.layout = layout;
        this.init(context);
    }

    public DropDownFlexBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public DropDownFlexBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    /**
     * The inflated layout must provide every id looked up here, because the setters below use
     * these views directly.
     */
    private void init(Context context) {
        View.inflate(context, this.layout, this);
        tvDDTitle = findViewById(R.id.tvDDTitle);
        tvTypeLabel = findViewById(R.id.tvDDType);
        ivListingDirection = findViewById(R.id.ivListingDirection);
        ivExpandCollapse = findViewById(R.id.ivExpandCollapse);
        flexOptionButtons = findViewById(R.id.flexOptionButtons);
        btnGlossary = findViewById(R.id.glossaryButton);

        isCurrentlyAscending = true;
        displayGlossary = false;
        isExpanded = false;
        // Used only by the size calculations. The arrow on screen is set separately as
        // ivListingDirection's background.
        directionArrow = ContextCompat.getDrawable(this.getContext(), R.drawable.ic_action_sort_ascending);
    }

    public void setTitle(String title) {
        tvDDTitle.setText(title);
    }

    public void setTypeLabel(String label) {
        tvTypeLabel.setText(label);
    }

    //Prevents option buttons from sorting if the info is static
    public void setIsInfoDirectionChangeable(boolean isChangeable){
        isInfoDirectionChangeable = isChangeable;

        // INVISIBLE rather than GONE, so the arrow keeps its space in the layout.
        if(!isChangeable)
            ivListingDirection.setVisibility(INVISIBLE);
        else
            ivListingDirection.setVisibility(VISIBLE);
    }

    /*Returns true if the dropdown is expanded, false if collapsed*/
    public boolean isExpanded() {
        return this.isExpanded;
    }

    /**
     * Expanding shows the options, plus the glossary only after setDisplayGlossary(true), and
     * hides the label and arrow. Collapsing reverses this and restores the arrow according to
     * isInfoDirectionChangeable. The expand icon turns to -90 or 90 degrees.
     */
    public void toggleExpandedState() {
        this.isExpanded = !this.isExpanded;

        if (isExpanded()) {
            ivExpandCollapse.setRotation(-90f);
            flexOptionButtons.setVisibility(VISIBLE);
            if(displayGlossary)
                btnGlossary.setVisibility(VISIBLE);
            tvTypeLabel.setVisibility(GONE);
            ivListingDirection.setVisibility(GONE);
        } else {
            ivExpandCollapse.setRotation(90f);
            flexOptionButtons.setVisibility(GONE);
            btnGlossary.setVisibility(GONE);
            tvTypeLabel.setVisibility(VISIBLE);
            ivListingDirection.setVisibility(isInfoDirectionChangeable ? VISIBLE : INVISIBLE);
        }
        this.requestLayout();
    }


    public boolean isAscendingCurrently() {
        return isCurrentlyAscending;
    }

    public void setIsCurrentlyAscending(boolean isAscending) {
        isCurrentlyAscending = isAscending;
    }


    /**
     * For static info this does nothing and leaves the previous arrow background.
     */
    public void setOptionDirectionArrow() {
        if (!isInfoDirectionChangeable)
            return;
        if (isCurrentlyAscending)
            ivListingDirection.setBackgroundResource(R.drawable.ic_action_sort_ascending);
        else
            ivListingDirection.setBackgroundResource(R.drawable.ic_action_sort_descending);
    }

    public void switchOptionDirection(DropDownOptionButton<T> pressedButton) {
        // Only a second press on the already selected button flips direction. A press on another
        // button is handled by switchOptionType.
        if (isInfoDirectionChangeable && getSelectedButton() == pressedButton) {
            setIsCurrentlyAscending(!isCurrentlyAscending);
            setOptionDirectionArrow();
            pressedButton.setOptionTypeDirection(isCurrentlyAscending);
        }
    }

    public boolean isGlossaryDisplay() {
        return displayGlossary;
    }

    public void setDisplayGlossary(boolean display) {
        this.displayGlossary = display;
    }

    public void setGlossaryTarget(View.OnClickListener clickListener) {
        btnGlossary.setOnClickListener(clickListener);
    }

    /**
     * Buttons are appended after any existing ones, and the selection is not changed.
     * clearAllOptionButtons removes them all.
     */
    public void addOptionButtons(List<DropDownOptionButton<T>> optionButtonViews) {
        for (final DropDownOptionButton<T> button : optionButtonViews) {
            flexOptionButtons.addView(button);
        }
    }

    public DropDownOptionButton<T> getSelectedButton() {
        return selectedButton;
    }

    public void setSelectedOptionButton(final DropDownOptionButton<T> selectedButton) {
        this.selectedButton = selectedButton;
    }

    /**
     * Keeps the current direction when switching to another option.
     */
    public T switchOptionType(DropDownOptionButton<T> pressedButton, String dropDownText) {
        return switchOptionType(pressedButton, dropDownText, isAscendingCurrently());
    }

    /*Changes the dropdown text and sets the given button enabled and states*/
    public T switchOptionType(DropDownOptionButton<T> pressedButton, String dropDownText, boolean isAscending) {
        // Runs only when nothing is selected or the pressed button differs from the current one. A
        // repeated press on the same button just returns its type and leaves direction to
        // switchOptionDirection.
        if (getSelectedButton() == null || getSelectedButton() != pressedButton) {
            if (getSelectedButton() != null)
                getSelectedButton().clearOption();
            setTypeLabel(dropDownText);
            setIsCurrentlyAscending(isAscending);
            setOptionDirectionArrow();
            pressedButton.setOptionTypeDirection(isAscendingCurrently());
            setSelectedOptionButton(pressedButton);
        }
        // Example: with A selected, pressing B clears A, puts dropDownText in the label, applies
        // the direction to B, records B as selected and returns B's option type.
        return pressedButton.getOptionType();
    }

    public Drawable getDirectionArrow() {
        return directionArrow;
    }

    /**
     * Width fits the widest label. It adds the widest text bounds, measured with a fake-bold paint
     * at a default Button's text size, one icon width, and 15 dp of padding on each side. Example:
     * 120 px of text, a 24 px icon and 15 dp at density 2 give 120 + 24 + 60 = 204.
     */
    public int calculateButtonWidth(List<Pair<String, Boolean>> listOptions) {
        int textWidth = 0, lockWidth = 0, paddingWidth;
        boolean hasLockedOptions = false;

        Paint textPaint = new Paint();
        Button button = new Button(this.getContext());
        textPaint.setTextSize(button.getTextSize());
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setFakeBoldText(true);

        Rect textBounds = new Rect();
        for (Pair<String, Boolean> pair :
                listOptions) {
            textPaint.getTextBounds(pair.first, 0, pair.first.length(), textBounds);
            textWidth = Math.max(textWidth, textBounds.width());
            // Any locked option makes the lock icon the extra width for every button.
            hasLockedOptions |= pair.second;
        }
        paddingWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, this.getResources().getDisplayMetrics());
        paddingWidth *= 2;

        // The lock icon takes priority. The arrow width is added only when no option is locked and
        // the direction can change.
        if (hasLockedOptions) {
            Drawable lockIcon = ContextCompat.getDrawable(this.getContext(), R.drawable.ic_lock_light);
            if(lockIcon != null)
                lockWidth = lockIcon.getIntrinsicWidth();
        }
        else if(isInfoDirectionChangeable && getDirectionArrow() != null)
            lockWidth = getDirectionArrow().getIntrinsicWidth();

        return textWidth + lockWidth + paddingWidth;
    }

    /**
     * Height is the taller of the text bounds and the sort arrow, plus 5 dp above and below.
     * Example: 30 px of text and a 24 px arrow at density 2 give 30 + 20 = 50.
     */
    public int calculateOptionButtonHeight(String text) {
        Paint textPaint = new Paint();
        Button button = new Button(this.getContext());
        textPaint.setTextSize(button.getTextSize());
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setFakeBoldText(true);

        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        int verticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this.getResources().getDisplayMetrics());

        return Math.max(textBounds.height(), getDirectionArrow() != null ? getDirectionArrow().getIntrinsicHeight() : 0) + verticalPadding * 2;
    }

    public void clearAllOptionButtons() {
        flexOptionButtons.removeAllViews();
    }
}
