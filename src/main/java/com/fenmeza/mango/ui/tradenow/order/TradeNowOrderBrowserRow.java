/*
 * Shows one trading order as a swipeable list row whose hidden options edit or cancel that order.
 * bind fills the labels from the order and picks which price and quantity rows to show from its
 * order type and status. It locks the swipe for orders that are neither New nor PartiallyFilled.
 * Because rows are reused, bind first calls resetView to undo what the previous order changed.
 * Cancel opens a confirmation dialog whose submit sends the cancel through TradingManager; on
 * success the row marks itself cancelled if it still shows that order, and the click listener is
 * told of both edit and cancel.
 */
package com.fenmeza.mango.ui.tradenow.order;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.analytics.EventParameter;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.data.managers.TradingManager;
import com.fenmeza.mango.models.trading.TradingOrder;
import com.fenmeza.mango.models.trading.TradingOrderStatus;
import com.fenmeza.mango.models.trading.TradingOrderTimeInForce;
import com.fenmeza.mango.models.trading.TradingOrderType;
import com.fenmeza.mango.ui.widgets.FlexieDialog;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealLayout;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealViewHolder;
import com.fenmeza.mango.utils.NumberFormatters;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class TradeNowOrderBrowserRow extends SwipeRevealViewHolder {
    private static final String TAG = TradeNowOrderBrowserRow.class.getSimpleName();
    /**
     * Placeholder for values not yet known; resetView puts it back in the price, quantity and
     * time-in-force labels, and bind tests for it on the time-in-force label.
     */
    private static final String PENDING = "-";

    private SwipeRevealLayout mainView;
    private ConstraintLayout rowTradeOrder;
    private TextView tradeSide, stockSymbol, orderQuantity, orderStatus,
    orderType, orderPriceType, orderPriceDisplay, orderQuantityFilledTitle, orderQuantityFilled, timeInForce;
    private ImageView chevronImage;
    private Group groupPrice, groupQuantityFilled;
    private LinearLayout optionsLayout;
    private TextView optionEditOrder, optionCancelOrder;
    /**
     * Held weakly so the row does not keep the adapter alive; the cancel dialog takes its fragment
     * manager from here, so setRecyclerViewAdapter must have been called before a cancel click.
     */
    private WeakReference<SwipeRevealAdapter> mRecyclerViewAdapter;
    /**
     * One fixed object per row, handed to each TradingManager that the cancel action creates.
     */
    private final Object viewTag = new Object();

    /**
     * Null until the first bind; afterwards the order currently shown, replaced on each bind and
     * read by the click handlers at click time.
     */
    private TradingOrder order;

    public TradeNowOrderBrowserRow(View itemView, SwipeRevealAdapter.RecyclerViewClickListener listener) {
        super(itemView, listener);

        mainView = itemView.findViewById(R.id.swipe_layout);
        rowTradeOrder = itemView.findViewById(R.id.tradeOrderLayout);
        tradeSide = itemView.findViewById(R.id.tvSide);
        stockSymbol = itemView.findViewById(R.id.tvStockSymbol);
        orderQuantity = itemView.findViewById(R.id.tvQuantityDisplay);
        orderStatus = itemView.findViewById(R.id.tvOrderStatusDisplay);
        orderType = itemView.findViewById(R.id.tvOrderTypeDisplay);
        orderPriceType  = itemView.findViewById(R.id.tvPriceType);
        orderPriceDisplay = itemView.findViewById(R.id.tvPriceDisplay);
        orderQuantityFilledTitle = itemView.findViewById(R.id.tvQuantityFilled);
        orderQuantityFilled = itemView.findViewById(R.id.tvQuantityFilledDisplay);
        timeInForce = itemView.findViewById(R.id.tvTimeInForce);
        chevronImage = itemView.findViewById(R.id.imageChevron);
        groupPrice = itemView.findViewById(R.id.groupPrice);
        groupQuantityFilled = itemView.findViewById(R.id.groupQuantityFilled);

        optionsLayout = itemView.findViewById(R.id.optionslayout);
        optionEditOrder = optionsLayout.findViewById(R.id.optionEditOrder);
        optionCancelOrder = optionsLayout.findViewById(R.id.optionCancelOrder);
    }

    @Override
    public void setRecyclerViewAdapter(Object adapter) {
        // The cast throws ClassCastException if the adapter is not a SwipeRevealAdapter.
        mRecyclerViewAdapter = new WeakReference<>((SwipeRevealAdapter) adapter);
    }

    @Override
    public void bind(Object obj) {
        // A previously bound row still carries labels, visibilities and a drag lock from its last
        // order, so those are restored before the new one is shown; the first bind skips this.
        if (order != null) {
            resetView();
        }

        order =  (TradingOrder)obj;
        Context context = itemView.getContext();

        tradeSide.setText(order.getSide().getDescription());
        stockSymbol.setText(order.getBrokerageTradingSymbol());
        // The quantity is shown without its sign, so -50 and 50 display the same.
        orderQuantity.setText(NumberFormatters.formatOrderValue(order.getQuantity().abs(), true));
        orderStatus.setText(order.getStatus().getDisplayValue());
        orderType.setText(order.getOrderType().getDescription());
        // Only New and PartiallyFilled orders stay swipeable; any other status closes the options
        // and locks them, and resetView unlocks drag again on the next bind.
        if (order.getStatus() != TradingOrderStatus.New && order.getStatus() != TradingOrderStatus.PartiallyFilled) {
            closeAndLockSwipe();
        }

        Log.d(TAG, "OrderStatus: " + order.getOrderType().getDescription());
        // The price label keeps its reset value of exec_price unless a branch below replaces it.
        switch (order.getOrderType()) {
            case Market:
                // Rejected market orders hide the price and fill rows; cancelled ones only relabel
                // and keep whatever price text is already there, PENDING after a reset; any other
                // status shows the execution price, or PENDING if none is known yet.
                switch (order.getStatus()) {
                    case Rejected:
                        groupPrice.setVisibility(View.GONE);
                        groupQuantityFilled.setVisibility(View.GONE);
                    break;
                    case Cancelled:
                        orderPriceType.setText(context.getResources().getString(R.string.exec_price));
                        orderQuantityFilledTitle.setText(context.getResources().getString(R.string.qty_filled));
                        break;
                    default:
                        if (order.getExecutionPrice() != null) {
                            orderPriceDisplay.setText(NumberFormatters.formatQuotePrice(order.getExecutionPrice()));
                        }
                        else { //pending
                            orderPriceDisplay.setText(PENDING);
                        }
                    break;
                }
                // Market orders never offer Edit; resetView shows the option again for the next
                // order.
                optionEditOrder.setVisibility(View.GONE);
            break;
            case Limit:
                if (order.getStatus() == TradingOrderStatus.Filled) {
                    orderPriceDisplay.setText(NumberFormatters.formatQuotePrice(order.getExecutionPrice()));
                } else {
                    orderPriceType.setText(context.getResources().getString(R.string.limit_price));
                    orderPriceDisplay.setText(NumberFormatters.formatQuotePrice(order.getLimitPrice()));
                }
            break;
            case Stop:
                if (order.getStatus() == TradingOrderStatus.Filled) {
                    orderPriceDisplay.setText(NumberFormatters.formatQuotePrice(order.getExecutionPrice()));
                }  else {
                    orderPriceType.setText(context.getResources().getString(R.string.stop_price));
                    orderPriceDisplay.setText(NumberFormatters.formatQuotePrice(order.getStopPrice()));
                }
            break;
            case StopLimit:
                // A stop-limit order shows two prices, so when not filled the quantity-filled row
                // is relabelled to hold the limit price; the block after the switch skips
                // stop-limit orders so it is not overwritten.
                if (order.getStatus() == TradingOrderStatus.Filled) {
                    orderPriceDisplay.setText(NumberFormatters.formatQuotePrice(order.getExecutionPrice()));
                    orderQuantityFilled.setText(NumberFormatters.formatOrderValue(order.getQuantityFilled(), true));
                } else {
                    orderPriceType.setText(context.getResources().getString(R.string.stop_price));
                    orderPriceDisplay.setText(NumberFormatters.formatQuotePrice(order.getStopPrice()));
                    orderQuantityFilledTitle.setText(context.getResources().getString(R.string.limit_price));
                    orderQuantityFilled.setText(NumberFormatters.formatQuotePrice(order.getLimitPrice()));
                }
                break;
        }

        // For other types the second row shows fills: hidden for New, the remaining amount for
        // PartiallyFilled (quantity 100 with 40 filled shows 60), and the filled amount for any
        // other status.
        if (order.getOrderType() != TradingOrderType.StopLimit) {
            if (order.getStatus() == TradingOrderStatus.New) {
                groupQuantityFilled.setVisibility(View.GONE);
            }
            else if (order.getStatus() == TradingOrderStatus.PartiallyFilled) {
                orderQuantityFilledTitle.setText(context.getResources().getString(R.string.qty_remaining));
                orderQuantityFilled.setText(NumberFormatters.formatOrderValue(order.getQuantity().subtract(order.getQuantityFilled()), true));
            }
            else {
                orderQuantityFilled.setText(NumberFormatters.formatOrderValue(order.getQuantityFilled(), true));
            }
        }

        Log.d(TAG, "TimeInForce: " + order.getTimeInForce());
        // A GoodTilCancel order writes its description only while the label still shows PENDING;
        // every other time in force always writes its own.
        if (!order.getTimeInForce().equals(TradingOrderTimeInForce.GoodTilCancel)
                || timeInForce.getText().equals(PENDING)) {
            timeInForce.setText(order.getTimeInForce().getDescription());
        }

        // Listeners are replaced on each bind; this one reads the order field when clicked, so it
        // reports whatever order the row holds at that moment.
        optionEditOrder.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClick(getBindingAdapterPosition(), SwipeRevealAdapter.RecyclerViewListenerActionTypes.EditOrder);
            }
            AnalyticsManager.getInstance().logCustomEvent(getView().getContext(), CustomEventType.OrderEditStarted, getOrderData(order));
        });

        optionCancelOrder.setOnClickListener(view -> {
            Context ctx = getView().getContext();

            if (ctx != null) {
                // The order is recorded as in edit and any pending order cleared before the dialog
                // opens; the Done button clears that order data again.
                TradeNowDataManager.getInstance().setOrderInEdit(order);
                TradeNowDataManager.getInstance().setPendingOrder(null);

                FlexieDialog dialog = new FlexieDialog();
                View.OnClickListener doneClickListener = view1 -> {
                    TradeNowDataManager.getInstance().clearOrderData();
                    dialog.dismiss();
                };
                View.OnClickListener submitClickListener = view12 -> {
                    // The order is captured here because the row may be rebound to another order
                    // while the cancel request is in flight.
                    TradingOrder cancelledOrder = order;
                    new TradingManager(viewTag).cancelOrder(cancelledOrder, result -> {
                        AnalyticsManager.getInstance().logCustomEvent(getView().getContext(), CustomEventType.OrderCanceled, getOrderData(cancelledOrder));
                        dialog.dismiss();
                        // Updating only when the row still shows the cancelled order keeps a
                        // recycled row from being marked cancelled for a different order; the
                        // listener below is told either way.
                        if (order == cancelledOrder) {
                            optionEditOrder.setOnClickListener(null);
                            optionCancelOrder.setOnClickListener(null);
                            orderStatus.setText(TradingOrderStatus.Cancelled.getDisplayValue());
                            closeAndLockSwipe();
                            timeInForce.setText(TradingOrderTimeInForce.Undefined.getDescription());
                        }

                        if (mListener != null) {
                            mListener.onClick(getBindingAdapterPosition(), SwipeRevealAdapter.RecyclerViewListenerActionTypes.CancelOrder);
                        }
                    }, error -> {
                        // On failure only the event is logged and the dialog closed; the row is
                        // left as it was.
                        AnalyticsManager.getInstance().logCustomEvent(getView().getContext(), CustomEventType.OrderCancelError, getOrderData(cancelledOrder));
                        dialog.dismiss();
                    });
                };

                dialog.setDialogData(R.layout.fragment_tradenow_order_cancel,
                        R.drawable.ic_tradenow_action_icon,
                        ctx.getResources().getString(R.string.cancel_order_question),
                        doneClickListener,
                        submitClickListener);
                dialog.show(mRecyclerViewAdapter.get().getFragmentManager(), "Cancel Dialog");
            }
        });
    }

    /**
     * Builds analytics parameters keyed by EventParameter names: side and type as enum constant
     * names, plus the brokerage symbol.
     */
    private Map<String, String> getOrderData(TradingOrder order) {
        Map<String, String> result = new HashMap<>();
        result.put(EventParameter.OrderSide.name(), order.getSide().name());
        result.put(EventParameter.OrderType.name(), order.getOrderType().name());
        result.put(EventParameter.BrokerSymbol.name(), order.getBrokerageTradingSymbol());
        return result;
    }

    /**
     * Returns the row to its default look: exec_price and qty_filled labels, PENDING in price,
     * quantity and time in force, both groups and the chevron visible, Edit shown and drag
     * unlocked.
     */
    private void resetView() {
        orderPriceType.setText(itemView.getContext().getResources().getString(R.string.exec_price));
        orderPriceDisplay.setText(PENDING);
        orderQuantityFilledTitle.setText(itemView.getContext().getResources().getString(R.string.qty_filled));
        orderQuantity.setText(PENDING);
        timeInForce.setText(PENDING);
        mainView.setLockDrag(false);

        groupPrice.setVisibility(View.VISIBLE);
        groupQuantityFilled.setVisibility(View.VISIBLE);
        chevronImage.setVisibility(View.VISIBLE);
        if (optionEditOrder.getVisibility() == View.GONE) {
            optionEditOrder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the options with animation if open, then blocks further swipes and hides the chevron
     * that invites one.
     */
    private void closeAndLockSwipe() {
        if (mainView.isOpened()) {
            mainView.close(true);
        }
        mainView.setLockDrag(true);
        chevronImage.setVisibility(View.GONE);
    }
}
