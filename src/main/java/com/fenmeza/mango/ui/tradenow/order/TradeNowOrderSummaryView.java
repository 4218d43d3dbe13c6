/*
 * Compound view that shows an order as a set of TradeNowOrderPropertyView rows: symbol, side,
 * quantity, type, stop and limit prices, and time in force. Each value is read from
 * TradeNowDataManager, using the pending order when one exists and otherwise the order in edit.
 * setData fills every row except the symbol. The symbol row and the two price rows can also be
 * shown or hidden separately through the toggle methods.
 */
package com.fenmeza.mango.ui.tradenow.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.utils.NumberFormatters;

public class TradeNowOrderSummaryView extends LinearLayout {

    private static final String TAG = TradeNowOrderSummaryView.class.getSimpleName();

    private TradeNowOrderPropertyView orderSymbol;
    private TradeNowOrderPropertyView orderAction;
    private TradeNowOrderPropertyView orderQuantity;
    private TradeNowOrderPropertyView orderType;
    private TradeNowOrderPropertyView orderStopPrice;
    private TradeNowOrderPropertyView orderLimitPrice;
    private TradeNowOrderPropertyView orderTimeInForce;

    /**
     * Each constructor calls init, so the rows exist however the view is built, whether in code or
     * inflated from XML.
     */
    public TradeNowOrderSummaryView(Context context) {
        super(context);
        init(context);
    }

    public TradeNowOrderSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TradeNowOrderSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the rows to this layout, which the findViewById
        // calls that follow depend on.
        LayoutInflater.from(context).inflate(R.layout.view_tradenow_order_summary, this);

        // Init the views referencing the layout
        orderSymbol = findViewById(R.id.pvSymbol);
        orderAction = findViewById(R.id.pvAction);
        orderQuantity = findViewById(R.id.pvQuantity);
        orderType = findViewById(R.id.pvOrderType);
        orderStopPrice = findViewById(R.id.pvOrderStop);
        orderLimitPrice = findViewById(R.id.pvOrderLimit);
        orderTimeInForce = findViewById(R.id.pvTimeInForce);
    }

    /**
     * The pending order takes precedence, so the order in edit must be non-null whenever there is
     * no pending order. Price rows are only ever made visible here, so a stop row shown by an
     * earlier StopLimit call stays visible with its old value after a later Limit call unless
     * toggleStopLimitValuesDisplay hides it.
     */
    public void setData() {

        // paint pending order data - if exists
        if (TradeNowDataManager.getInstance().getPendingOrder() != null) {
            orderAction.displayValue(TradeNowDataManager.getInstance().getPendingOrder().getSide().getDescription());
            orderQuantity.displayValue(NumberFormatters.formatOrderValue(TradeNowDataManager.getInstance().getPendingOrder().getQuantity(), true));
            orderType.displayValue(TradeNowDataManager.getInstance().getPendingOrder().getOrderType().getDescription());

            // Stop fills only the stop row, Limit only the limit row, and StopLimit fills both;
            // any other order type leaves both rows as they were.
            switch (TradeNowDataManager.getInstance().getPendingOrder().getOrderType()) {
                case Stop:
                    orderStopPrice.displayValue(NumberFormatters.formatQuotePrice(TradeNowDataManager.getInstance().getPendingOrder().getStopPrice()));
                    orderStopPrice.setVisibility(VISIBLE);
                    break;
                case Limit:
                    orderLimitPrice.displayValue(NumberFormatters.formatQuotePrice(TradeNowDataManager.getInstance().getPendingOrder().getLimitPrice()));
                    orderLimitPrice.setVisibility(VISIBLE);
                    break;
                case StopLimit:
                    orderStopPrice.displayValue(NumberFormatters.formatQuotePrice(TradeNowDataManager.getInstance().getPendingOrder().getStopPrice()));
                    orderStopPrice.setVisibility(VISIBLE);

                    orderLimitPrice.displayValue(NumberFormatters.formatQuotePrice(TradeNowDataManager.getInstance().getPendingOrder().getLimitPrice()));
                    orderLimitPrice.setVisibility(VISIBLE);
                    break;
            }

            orderTimeInForce.displayValue(TradeNowDataManager.getInstance().getPendingOrder().getTimeInForce().getDescription());
        } else { // otherwise use the order in edit
            orderAction.displayValue(TradeNowDataManager.getInstance().getOrderInEdit().getSide().getDescription());
            orderQuantity.displayValue(NumberFormatters.formatOrderValue(TradeNowDataManager.getInstance().getOrderInEdit().getQuantity(), true));
            orderType.displayValue(TradeNowDataManager.getInstance().getOrderInEdit().getOrderType().getDescription());

            // Uses the same type-to-row mapping as the pending-order branch, applied to the order
            // in edit.
            switch (TradeNowDataManager.getInstance().getOrderInEdit().getOrderType()) {
                case Stop:
                    orderStopPrice.displayValue(NumberFormatters.formatQuotePrice(TradeNowDataManager.getInstance().getOrderInEdit().getStopPrice()));
                    orderStopPrice.setVisibility(VISIBLE);
                    break;
                case Limit:
                    orderLimitPrice.displayValue(NumberFormatters.formatQuotePrice(TradeNowDataManager.getInstance().getOrderInEdit().getLimitPrice()));
                    orderLimitPrice.setVisibility(VISIBLE);
                    break;
                case StopLimit:
                    orderStopPrice.displayValue(NumberFormatters.formatQuotePrice(TradeNowDataManager.getInstance().getOrderInEdit().getStopPrice()));
                    orderStopPrice.setVisibility(VISIBLE);

                    orderLimitPrice.displayValue(NumberFormatters.formatQuotePrice(TradeNowDataManager.getInstance().getOrderInEdit().getLimitPrice()));
                    orderLimitPrice.setVisibility(VISIBLE);
                    break;
            }

            orderTimeInForce.displayValue(TradeNowDataManager.getInstance().getOrderInEdit().getTimeInForce().getDescription());
        }
    }

    /**
     * The symbol is read at call time, from the pending order first and otherwise from the order
     * in edit, so it is not refreshed by setData.
     */
    public void toggleSymbolDisplay(boolean isVisible) {
        if (isVisible) {
            // paint symbol information
            if (TradeNowDataManager.getInstance().getPendingOrder() != null) {
                orderSymbol.displayValue(TradeNowDataManager.getInstance().getPendingOrder().getBrokerageTradingSymbol());
            } else {
                orderSymbol.displayValue(TradeNowDataManager.getInstance().getOrderInEdit().getBrokerageTradingSymbol());
            }
            orderSymbol.setVisibility(VISIBLE);
        } else {
            // GONE removes the row from the layout entirely rather than leaving a blank gap.
            orderSymbol.setVisibility(GONE);
        }
    }

    /**
     * Sets both price rows together and overrides the per-type visibility from setData. Passing
     * false shows both rows, even one that setData never filled for the current order type.
     */
    public void toggleStopLimitValuesDisplay(boolean shouldHide) {
        if (shouldHide) {
            orderStopPrice.setVisibility(GONE);
            orderLimitPrice.setVisibility(GONE);
        } else {
            orderStopPrice.setVisibility(VISIBLE);
            orderLimitPrice.setVisibility(VISIBLE);
        }
    }
}
