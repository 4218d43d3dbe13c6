/*
 * Shows an order preview made of a nested order summary plus estimated commission and estimated
 * price texts. Every constructor runs init, which inflates the layout and looks up the three child
 * views, so setData can be called any time after construction. setData refreshes the summary, then
 * formats both estimates from decimal strings.
 */
package com.fenmeza.mango.ui.tradenow.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.utils.NumberFormatters;

import java.math.BigDecimal;

public class TradeNowOrderPreviewView extends LinearLayout {
    private final static String TAG = TradeNowOrderPreviewView.class.getSimpleName();

    private TradeNowOrderSummaryView orderSummary;
    private TextView tvEstCommission;
    private TextView tvEstPrice;

    public TradeNowOrderPreviewView(Context context) {
        super(context);
        init(context);
    }

    public TradeNowOrderPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TradeNowOrderPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_tradenow_order_preview, this);

        orderSummary = findViewById(R.id.orderSummary);
        tvEstCommission = findViewById(R.id.tvEstCommission);
        tvEstPrice = findViewById(R.id.tvEstPrice);
    }

    public void setData(String estCommission, String estPrice) {
        // The order summary view is refreshed without passing any data in.
        orderSummary.setData();
        // new BigDecimal accepts only plain decimal text such as "4.95". Non-numeric text throws
        // NumberFormatException and null throws NullPointerException, after the summary has
        // already been refreshed. Unlike the input view, this code does not strip commas first.
        tvEstCommission.setText(NumberFormatters.formatQuotePrice(new BigDecimal(estCommission), true));
        tvEstPrice.setText(NumberFormatters.formatQuotePrice(new BigDecimal(estPrice), true));
    }
}
