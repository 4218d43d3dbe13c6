package com.fenmeza.mango.ui.tradenow.order;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmeza.mango.R;

import java.math.BigDecimal;

/**
 * A labelled numeric field that reports its value as a BigDecimal. It returns NOT_VALID when the
 * text is empty or breaks the whole-number rule.
 */
public class TradeNowOrderInputView extends ConstraintLayout {

    /**
     * Sentinel returned by getInputValue whenever validation fails.
     */
    public static final BigDecimal NOT_VALID = BigDecimal.valueOf(-1);

    private TextView inputTitle;
    private TextView inputError;
    private EditText numberInput;

    private boolean isAlwaysWholeNumbers = false;

    public TradeNowOrderInputView(Context context) {
        super(context);
        init(context, null);
    }

    public TradeNowOrderInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TradeNowOrderInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.input_tradenow_order, this);

        inputTitle = findViewById(R.id.tvInputTitle);
        inputError = findViewById(R.id.tvInputError);
        numberInput = findViewById(R.id.etNumberInput);

        // Without XML attributes, the layout's own input type is kept and isAlwaysWholeNumbers
        // stays false.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TradeNowOrderInputView, 0, 0);

            // Index 1 is the title and index 0 is the whole-number flag. These indexes must match
            // the attribute order in R.styleable.TradeNowOrderInputView.
            inputTitle.setText(attributes.getString(1));
            boolean isAlwaysWholeNumbers = attributes.getBoolean(0, false);
            if (isAlwaysWholeNumbers) {
                // Only whole numbers are accepted.
                this.isAlwaysWholeNumbers = true;
            }
            else {
                // Allow decimal numbers to be entered.
                numberInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }

            // The TypedArray is recycled only after every attribute has been read.
            attributes.recycle();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT);
    }

    public void setDisplayValue(String value) {
        numberInput.setText(value);
    }

    private boolean isValid(boolean isErrorShown) {
        // An empty string fails before isWholeNumber runs, so isWholeNumber never parses empty
        // text.
        if (numberInput.getText().toString().isEmpty() || !isWholeNumber()) {
            if (isErrorShown) {
                inputError.setVisibility(View.VISIBLE);
            }
            else {
                inputError.setVisibility(View.GONE);
            }
            return false;
        }
        else {
            // A valid value always hides any previously shown error, even when errors were not
            // requested.
            if (inputError.getVisibility() == View.VISIBLE) {
                inputError.setVisibility(View.GONE);
            }
            return true;
        }
    }

    /**
     * This will display an error if the input is not valid when it is called.
     * @return if BigDecimal is not valid or the number entered does not meet the criteria then it will return -1 else it will
     * return a valid BigDecimal.
     */
    public BigDecimal getInputValue() {
        return getInputValue(true);
    }

    /**
     * Allows you to determine if it displays an error or not. This can be useful if you want to check the input if the user changes
     * it without displaying an error and only display the error when the user hits a button.
     * @param displayErrorMsg if true then it will display an error message if the value is not valid.
     * @return if BigDecimal is not valid or the number entered does not meet the criteria then it will return -1 else it will
     * return a valid BigDecimal.
     */
    public BigDecimal getInputValue(boolean displayErrorMsg) {
        try {
            if (isValid(displayErrorMsg)) {
                // Commas are removed first, so "1,250" is returned as 1250.
                return new BigDecimal(getNumber());
            }
            else {
                return NOT_VALID;
            }
        }
        catch (NumberFormatException e) {
            inputError.setVisibility(displayErrorMsg ? View.VISIBLE : View.GONE);
            return NOT_VALID;
        }
    }

    private String getNumber() {
        // Make sure we strip commas out of the number input when trying to get the value back.
        return (numberInput.getText().toString()).replace(",", "");
    }

    public boolean isWholeNumber() {
        // With the flag off, every parsed number counts as whole. Trailing zeros are stripped
        // first, so "10.00" passes with scale 0 and "10.5" fails with scale 1. "100" strips to
        // 1E+2 with scale -2, hence the check is <= 0 rather than == 0.
        return !isAlwaysWholeNumbers ||
                new BigDecimal(getNumber()).stripTrailingZeros().scale() <= 0;
    }
}
