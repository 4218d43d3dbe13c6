/*
 * A RecyclerView view holder that shows one trading recommendation as a swipeable row. The row
 * shows the order side, quantity, symbol and a status line coloured through
 * RecommendationDetailsProvider, plus a primary action reached by tapping the row and secondary
 * actions revealed by swiping. bind stores the recommendation and calls setupDisplayAndActions,
 * which asks RoboTraderDataManager whether the recommendation's trading system is connected and
 * passes that flag to both action setups. Actions that reach the server go through
 * RoboTraderDataServiceManager, and on success resetDisplayAndActions rebuilds the row. Because
 * holders are recycled, resetView must run before any rebind so that option visibility, swipe lock
 * and listeners from the previous item are not carried over.
 */
package com.fenmeza.mango.ui.robotrader;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.data.managers.RoboTraderDataServiceManager;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.models.trading.Recommendation;
import com.fenmeza.mango.models.trading.RecommendationAction;
import com.fenmeza.mango.models.trading.TradingOrder;
import com.fenmeza.mango.models.trading.TradingOrderStatus;
import com.fenmeza.mango.models.trading.TradingOrderType;
import com.fenmeza.mango.ui.widgets.FlexieDialog;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealLayout;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealMultiHeadersAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealViewHolder;
import com.fenmeza.mango.utils.NumberFormatters;
import com.fenmeza.mango.utils.RecommendationDetailsProvider;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class RecommendationRow extends SwipeRevealViewHolder {

    /**
     * A per-row object passed to every RoboTraderDataServiceManager.getInstance call this row
     * makes, so all of this row's requests use the same tag and differ from other rows' tags.
     */
    private final Object viewTag = new Object();

    /**
     * Null only before the first bind, which is how bind tells a fresh holder from a recycled one.
     */
    private Recommendation recommendation;

    /**
     * Held weakly so the holder does not by itself keep the adapter reachable; its fragment
     * manager is used to show this row's dialogs.
     */
    private WeakReference<SwipeRevealMultiHeadersAdapter> mRecyclerViewAdapter;

    private SwipeRevealLayout mainView;
    private ConstraintLayout rowActionItem;
    private ImageView chevronImage;
    private TextView recStatus, recSide, recQuantity, recSymbol, recPrimaryAction;
    private LinearLayout optionBlockSymbol, optionClearActionItem, optionCancelOrder, optionCancelRecommendation;

    /**
     * Views are looked up once here. The four swipe options are found inside optionslayout rather
     * than the whole item view.
     */
    public RecommendationRow(View itemView, SwipeRevealAdapter.RecyclerViewClickListener listener) {
        super(itemView, listener);
        mainView = itemView.findViewById(R.id.swipe_layout);
        rowActionItem = itemView.findViewById(R.id.recommendationLayout);
        chevronImage = itemView.findViewById(R.id.imageChevron);
        recStatus = itemView.findViewById(R.id.tvRecStatus);
        recSide = itemView.findViewById(R.id.tvRecSide);
        recQuantity = itemView.findViewById(R.id.tvRecQuantity);
        recSymbol = itemView.findViewById(R.id.tvRecSymbol);
        recPrimaryAction = itemView.findViewById(R.id.tvPrimaryAction);
        LinearLayout optionLayout = itemView.findViewById(R.id.optionslayout);
        optionBlockSymbol = optionLayout.findViewById(R.id.optionBlockSymbol);
        optionCancelOrder = optionLayout.findViewById(R.id.optionCancelOrder);
        optionCancelRecommendation = optionLayout.findViewById(R.id.optionCancelRecommendation);
        optionClearActionItem = optionLayout.findViewById(R.id.optionClearActionItem);
    }

    @Override
    public void setRecyclerViewAdapter(Object adapter) {
        mRecyclerViewAdapter = new WeakReference<>((SwipeRevealMultiHeadersAdapter) adapter);
    }

    @Override
    public void bind(Object data) {
        // Only a recycled holder needs clearing; on a first bind the views are still in their
        // layout state.
        if(recommendation != null) {
            resetView();
        }
        // Non-Recommendation data fails this cast before any view is touched.
        recommendation = (com.fenmeza.mango.models.trading.Recommendation) data;
        setupDisplayAndActions();
    }

    /**
     * Called from the success callbacks of server requests. It rebuilds from the same
     * recommendation object, so any new status shown depends on that object or the data managers
     * having been updated.
     */
    private void resetDisplayAndActions() {
        resetView();
        setupDisplayAndActions();
    }

    private void setupDisplayAndActions() {
        // Bind recommendation to view.
        recSide.setText(recommendation.getOrderSide().getDescription());
        recQuantity.setText(NumberFormatters.formatOrderValue(recommendation.getQuantity(), true));
        String symbol = recommendation.getSymbol();
        // A null symbol is shown as the unknown_symbol string; the symbol field itself is left
        // null.
        if(recommendation.getSymbol() == null) {
            symbol = getView().getContext().getString(R.string.unknown_symbol);
        }
        recSymbol.setText(symbol);
        // Computed once per setup and shared by the status text and both action lists, so all
        // three agree on the connection state.
        boolean isConnected = RoboTraderDataManager.getInstance().isConnectedTradingSystem(recommendation.getTradingSystemBrokerageId(), recommendation.getTradingSystemAccountId());
        recStatus.setText(RecommendationDetailsProvider.getDescription(getView().getContext(), recommendation.getRecommendationStatus(), isConnected));
        recStatus.setTextColor(getView().getResources().getColor(RecommendationDetailsProvider.getColor(recommendation.getRecommendationStatus())));
        // Completed statuses switch to italic; resetView restores BOLD_ITALIC before the next
        // setup, so the style does not stick to a recycled row.
        if(RecommendationDetailsProvider.isCompleted(recommendation.getRecommendationStatus())) {
            recStatus.setTypeface(recStatus.getTypeface(), Typeface.ITALIC);
        }

        setupPrimaryAction(isConnected);
        setupSecondaryActions(isConnected);
    }

    private void setupPrimaryAction(boolean isConnected) {
        // The order is looked up by recommendation key; with no order, null status and type are
        // passed to getPrimaryAction.
        TradingOrder order = RoboTraderDataManager.getInstance().getTradingOrder(recommendation.getRecommendationKey());
        TradingOrderStatus psrStatus = null;
        TradingOrderType psrType = null;
        if(order != null) {
            psrStatus = order.getStatus();
            psrType = order.getOrderType();
        }
        RecommendationAction action = RecommendationDetailsProvider.getPrimaryAction(recommendation.getRecommendationStatus(), isConnected, psrStatus, psrType);
        if (action != null) {
            String actionDescription = action.getDescription();
            // An action with a null or empty description hides the label and chevron, but the row
            // still gets the click listener below, so tapping it still runs the action.
            if(actionDescription == null || actionDescription.isEmpty()) {
                recPrimaryAction.setVisibility(View.GONE);
                chevronImage.setVisibility(View.GONE);
            } else {
                recPrimaryAction.setText(actionDescription);
                recPrimaryAction.setTextColor(getView().getResources().getColor(action.getColor()));
                recPrimaryAction.setVisibility(View.VISIBLE);
                chevronImage.setVisibility(View.VISIBLE);
            }
            // The listener reads the recommendation field when clicked, so it acts on whatever
            // item the holder is bound to at that moment.
            rowActionItem.setOnClickListener(v -> {
                        onPrimaryActionClick(action, recommendation);
                    }
            );
        } else {
            // Remove the action button and the associated onclick listener.
            recPrimaryAction.setVisibility(View.GONE);
            chevronImage.setVisibility(View.GONE);
            // With no action the tap listener is removed, so tapping the row does nothing.
            rowActionItem.setOnClickListener(null);
        }
    }

    /**
     * PlaceOrder and EditOrder are handed to the adapter's listener, while AcceptRecommendation
     * calls the server directly. Any other action value matches no case and does nothing.
     */
    private void onPrimaryActionClick(RecommendationAction action, Recommendation recommendation) {
        switch (action) {
            case PlaceOrder:
                if(mListener != null) {
                    // The position is read at click time, so it reflects the item's current place
                    // in the adapter rather than where it was when bound.
                    mListener.onClick(getBindingAdapterPosition(), SwipeRevealAdapter.RecyclerViewListenerActionTypes.PlaceOrder);
                }
                break;
            case EditOrder:
                if(mListener != null) {
                    mListener.onClick(getBindingAdapterPosition(), SwipeRevealAdapter.RecyclerViewListenerActionTypes.EditOrder);
                }
                break;
            case AcceptRecommendation:
                // On success the row is rebuilt so the status and actions reflect the accepted
                // recommendation.
                RoboTraderDataServiceManager.getInstance(viewTag).acceptRecommendations(Collections.singletonList(recommendation),
                        success -> {
                            // Todo - Perform anything based on success
                            resetDisplayAndActions();
                        },
                        error -> {
                            // Todo - Check for no action and set server errors.
                        });
                break;
        }
    }

    private void setupSecondaryActions(boolean isConnected) {
        // Which options appear depends on status, connection and order side together.
        List<RecommendationAction> actions = RecommendationDetailsProvider.getSecondaryActions(recommendation.getRecommendationStatus(), isConnected, recommendation.getOrderSide());
        // With no secondary actions the swipe is closed and locked, so an empty options panel
        // cannot be revealed.
        if(actions != null && !actions.isEmpty()) {
            // Each listed action makes its option visible and attaches its handler. Options not
            // listed keep the GONE set by resetView, or their layout state on a first bind.
            for(RecommendationAction action : actions) {
                switch (action) {
                    case BlockSymbol:
                        optionBlockSymbol.setVisibility(View.VISIBLE);
                        optionBlockSymbol.setOnClickListener(v -> {
                            // Show dialog.
                            final Recommendation rec = recommendation;
                            FlexieDialog dialog = new FlexieDialog();
                            dialog.setDialogData(getView().getContext().getResources().getString(R.string.block_symbol_warning, recommendation.getSymbol()),
                                                    0,
                                                    getView().getContext().getResources().getString(R.string.block_this_symbol),
                                                    null,
                                                    (dialogInterface, i) -> {
                                                        // The dialog is dismissed and the row closed before
                                                        // the request goes out, so the row does not wait on
                                                        // the network.
                                                        dialog.dismiss();
                                                        // Send block symbol to server
                                                        mainView.close(true);
                                                        RoboTraderDataServiceManager.getInstance(viewTag).blockSymbols(Collections.singletonList(rec),
                                                        success -> {
                                                            resetDisplayAndActions();
                                                        },
                                                        error -> {
                                                            // Todo - Check for no action and set server errors.
                                                        });
                                                    });
                            // Shown through the adapter's fragment manager because the holder has
                            // no fragment of its own.
                            dialog.show(mRecyclerViewAdapter.get().getFragmentManager(),"Block Dialog");
                        });
                        break;
                    case ClearRecommendation:
                        optionClearActionItem.setVisibility(View.VISIBLE);
                        optionClearActionItem.setOnClickListener(v -> {
                            Recommendation rec = recommendation;
                            // Send clear recommendation to server
                            mainView.close(true);
                            RoboTraderDataServiceManager.getInstance(viewTag).clearRecommendations(Collections.singletonList(rec),
                                    success -> {
                                        resetDisplayAndActions();
                                    },
                                    error -> {
                                        // Todo - Check for no action and set server errors.
                                    });
                        });
                        break;
                    case CancelOrder:
                        optionCancelOrder.setVisibility(View.VISIBLE);
                        optionCancelOrder.setOnClickListener(v -> {
                            // Show dialog.
                            final Recommendation rec = recommendation;
                            // The first fragment held by the adapter's fragment manager supplies
                            // the context for the dialog text; if it has none, the tap does
                            // nothing.
                            Fragment currentFragment = mRecyclerViewAdapter.get().getFragmentManager().getFragments().get(0);
                            Context context = currentFragment.getContext();
                            if(context != null) {
                                // The dialog appears only when a trading order exists for this
                                // recommendation's key.
                                TradingOrder order = RoboTraderDataManager.getInstance().getTradingOrder(rec.getRecommendationKey());
                                if(order != null) {
                                    // The order is placed in TradeNowDataManager as the order in
                                    // edit with no pending order before the dialog opens. Both the
                                    // No button and a successful cancel clear that data with
                                    // clearOrderData.
                                    TradeNowDataManager.getInstance().setOrderInEdit(order);
                                    TradeNowDataManager.getInstance().setPendingOrder(null);

                                    FlexieDialog flexieDialog = new FlexieDialog();
                                    View.OnClickListener noListener;
                                    View.OnClickListener yesListener;

                                    noListener = nv -> {
                                        TradeNowDataManager.getInstance().clearOrderData();
                                        flexieDialog.dismiss();
                                    };

                                    // Confirming sends the same cancelRecommendations request as
                                    // the CancelRecommendation option. On success the order data
                                    // is cleared, the dialog dismissed, the row closed and
                                    // rebuilt; on error the dialog is only dismissed.
                                    yesListener = yv -> RoboTraderDataServiceManager.getInstance(viewTag).cancelRecommendations(Collections.singletonList(rec),
                                            success -> {
                                                TradeNowDataManager.getInstance().clearOrderData();
                                                flexieDialog.dismiss();
                                                mainView.close(true);
                                                resetDisplayAndActions();
                                            },
                                            error -> {
                                                // Todo - Check for no action and set server errors.
                                                flexieDialog.dismiss();
                                            });

                                    // The dialog uses the order-cancel layout and icon, with the
                                    // No and Yes listeners passed in that order.
                                    flexieDialog.setDialogData(R.layout.fragment_tradenow_order_cancel, R.drawable.ic_tradenow_action_icon, context.getResources().getString(R.string.cancel_order_question), noListener, yesListener);

                                    flexieDialog.show(mRecyclerViewAdapter.get().getFragmentManager(),"Cancel Dialog");
                                }
                            }
                        });
                        break;
                    case CancelRecommendation:
                        // Cancelling a recommendation is sent without a dialog; the row closes
                        // first, then the request is sent, and the row is rebuilt on success.
                        optionCancelRecommendation.setVisibility(View.VISIBLE);
                        optionCancelRecommendation.setOnClickListener(v -> {
                            Recommendation rec = recommendation;
                            // Send cancel recommendation to server
                            mainView.close(true);
                            RoboTraderDataServiceManager.getInstance(viewTag).cancelRecommendations(Collections.singletonList(rec),
                                    success -> {
                                        resetDisplayAndActions();
                                    },
                                    error -> {
                                        // Todo - Check for no action and set server errors.
                                    });
                        });
                        break;
                }
            }
        } else {
            // Runs for both a null and an empty action list.
            closeAndLockSwipe();
        }
    }

    /**
     * Undoes everything setupDisplayAndActions may have changed except the primary label and
     * chevron, which setupPrimaryAction sets on every path anyway.
     */
    private void resetView() {
        // Unlock swipe..
        mainView.setLockDrag(false);

        // Hide all options by default.
        optionBlockSymbol.setVisibility(View.GONE);
        optionCancelOrder.setVisibility(View.GONE);
        optionCancelRecommendation.setVisibility(View.GONE);
        optionClearActionItem.setVisibility(View.GONE);

        // Reset status typeface
        recStatus.setTypeface(recStatus.getTypeface(), Typeface.BOLD_ITALIC);

        // Removing the onclick listener if any.
        rowActionItem.setOnClickListener(null);
    }

    /**
     * The row is closed with animation only if it is open, then locked so swiping cannot reveal
     * the hidden options.
     */
    private void closeAndLockSwipe() {
        if(mainView.isOpened()) {
            mainView.close(true);
        }
        mainView.setLockDrag(true);
    }

}
