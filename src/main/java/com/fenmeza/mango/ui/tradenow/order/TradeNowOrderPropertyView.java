/*
 * Shows one order property as a title and a value, both read first from XML attributes, and lets
 * the value text be replaced later through displayValue.
 */
package com.fenmeza.mango.ui.tradenow.order;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmeza.mango.R;

public class TradeNowOrderPropertyView extends ConstraintLayout {

    private final static String TAG = TradeNowOrderPropertyView.class.getSimpleName();

    private TextView propertyValue;

    public TradeNowOrderPropertyView(Context context) {
        super(context);
        init(context, null);
    }

    public TradeNowOrderPropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TradeNowOrderPropertyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_tradenow_order_property, this);

        // propertyValue is assigned only inside this branch, so displayValue needs a view that was
        // created with attributes, as it is when inflated from XML.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TradeNowOrderPropertyView, 0, 0);

            TextView propertyTitle = findViewById(R.id.tvPropertyTitle);
            // Index 0 of the styleable holds the title and index 1 the value. getString returns
            // null for an attribute that was not set.
            propertyTitle.setText(attributes.getString(0));

            propertyValue = findViewById(R.id.tvPropertyValue);
            propertyValue.setText(attributes.getString(1));

            // After recycle the TypedArray must not be read again, which is why both texts are set
            // before this call.
            attributes.recycle();
        }
    }

    public void displayValue(String value) {
        propertyValue.setText(value);
    }
}
