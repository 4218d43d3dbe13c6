/*
 * A compound Android view for editing the stop and/or limit price of an order. It inflates a
 * layout holding an order summary, a warning message and two price inputs, reads the order being
 * edited from the shared TradeNowDataManager singleton, pre-fills the inputs that order's type
 * uses and hides the others. Callers then read entered prices through getters, check them with
 * inputsValid, and compare them with the stored order through isDifferent, which also shows or
 * hides the warning. The visibility that init sets on each input is the state every later check
 * relies on, so it decides which prices count.
 */
package com.fenmeza.mango.ui.tradenow.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.utils.NumberFormatters;
import com.fenmeza.mango.utils.extensions.BigDecimal;

public class TradeNowOrderEditView extends LinearLayout {

    private static final String TAG = TradeNowOrderEditView.class.getSimpleName();

    private TradeNowOrderInputView inputStopPrice;
    private TradeNowOrderInputView inputLimitPrice;
    private TradeNowOrderSummaryView summaryView;
    private ErrorWarningMessageView warningLayout;

    public TradeNowOrderEditView(Context context) {
        super(context);
        init(context);
    }

    public TradeNowOrderEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TradeNowOrderEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as the root attaches the layout's children here, so the
        // findViewById lookups below must come after it.
        LayoutInflater.from(context).inflate(R.layout.view_tradenow_order_edit, this);

        summaryView = findViewById(R.id.summaryOrderPreview);
        warningLayout = findViewById(R.id.warningView);
        inputStopPrice = findViewById(R.id.inputStopPrice);
        inputLimitPrice = findViewById(R.id.inputLimitPrice);

        summaryView.setData();
        summaryView.toggleStopLimitValuesDisplay(true);

        // The order type picks which inputs stay visible: Stop keeps only the stop input, Limit
        // keeps only the limit input, and StopLimit keeps both. Any other type leaves both inputs
        // visible with no pre-filled value.
        switch (TradeNowDataManager.getInstance().getOrderInEdit().getOrderType()) {
            case Stop:
                inputStopPrice.setDisplayValue(NumberFormatters.getPriceString(TradeNowDataManager.getInstance().getOrderInEdit().getStopPrice()));
                inputLimitPrice.setVisibility(View.GONE);
                break;
            case Limit:
                inputStopPrice.setVisibility(View.GONE);
                inputLimitPrice.setDisplayValue(NumberFormatters.getPriceString(TradeNowDataManager.getInstance().getOrderInEdit().getLimitPrice()));
                break;
            case StopLimit:
                inputStopPrice.setDisplayValue(NumberFormatters.getPriceString(TradeNowDataManager.getInstance().getOrderInEdit().getStopPrice()));
                inputLimitPrice.setDisplayValue(NumberFormatters.getPriceString(TradeNowDataManager.getInstance().getOrderInEdit().getLimitPrice()));
                break;
            default:
                break;
        }
    }

    /**
     * A hidden input is skipped, so it never fails the check; if both inputs are hidden the result
     * is true.
     */
    public boolean inputsValid() {
        if (inputStopPrice.getVisibility() == View.VISIBLE && getStopPrice().equals(TradeNowOrderInputView.NOT_VALID)) return false;
        if (inputLimitPrice.getVisibility() == View.VISIBLE && getLimitPrice().equals(TradeNowOrderInputView.NOT_VALID)) return false;

        return true;
    }

    /**
     * Hides any earlier warning first, so after the call the warning is visible exactly when false
     * is returned. A price counts as changed when compareTo differs from the stored price, which
     * ignores scale: 10.50 and 10.5 count as equal.
     */
    public boolean isDifferent() {
        if (warningLayout.getVisibility() == View.VISIBLE) {
            warningLayout.setVisibility(View.GONE);
        }

        switch (TradeNowDataManager.getInstance().getOrderInEdit().getOrderType()) {
            case Stop:
                // A zero entry ends the check early, so it counts as unchanged and leads to the
                // warning below.
                if (BigDecimal.isZero(getStopPrice())) break;
                if (getStopPrice().compareTo(TradeNowDataManager.getInstance().getOrderInEdit().getStopPrice()) != 0)
                    return true;
                break;
            case Limit:
                if (BigDecimal.isZero(getLimitPrice())) break;
                if (getLimitPrice().compareTo(TradeNowDataManager.getInstance().getOrderInEdit().getLimitPrice()) != 0)
                    return true;
                break;
            case StopLimit:
                if (BigDecimal.isZero(getStopPrice())) break;
                // For StopLimit, both entries must be nonzero before either is compared; otherwise
                // a change in just one of them is enough to return true.
                if (BigDecimal.isZero(getLimitPrice())) break;
                if (getStopPrice().compareTo(TradeNowDataManager.getInstance().getOrderInEdit().getStopPrice()) != 0)
                    return true;
                if (getLimitPrice().compareTo(TradeNowDataManager.getInstance().getOrderInEdit().getLimitPrice()) != 0)
                    return true;
                break;
            default:
                break;
        }

        // Reached on every unchanged outcome, including the zero-entry breaks and order types the
        // switch doesn't handle.
        warningLayout.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * Returns the typed value only while the stop input is visible, otherwise the NOT_VALID marker
     * that inputsValid checks for.
     */
    public java.math.BigDecimal getStopPrice() {
        if (inputStopPrice.getVisibility() == View.VISIBLE)
            return inputStopPrice.getInputValue();

        return TradeNowOrderInputView.NOT_VALID;
    }

    public java.math.BigDecimal getLimitPrice() {
        if (inputLimitPrice.getVisibility() == View.VISIBLE)
            return inputLimitPrice.getInputValue();

        return TradeNowOrderInputView.NOT_VALID;
    }

    /**
     * Unlike the single getters, reads both inputs whatever their visibility; index 0 holds the
     * stop price and index 1 the limit price.
     */
    public java.math.BigDecimal[] getStopLimitPrices() {
        return new java.math.BigDecimal[]{inputStopPrice.getInputValue(), inputLimitPrice.getInputValue()};
    }
}
