/*
 * Maps a recommendation's status to what the UI shows for it: a localized label, a color resource,
 * whether it is finished, and which primary and secondary actions apply. The action methods also
 * weigh whether the user can trade and the state, type or side of an existing order. Every method
 * is a stateless static switch, so callers can use them in any order.
 */
package com.fenmeza.mango.utils;

import android.content.Context;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.trading.RecommendationAction;
import com.fenmeza.mango.models.trading.RecommendationStatus;
import com.fenmeza.mango.models.trading.TradingOrderSide;
import com.fenmeza.mango.models.trading.TradingOrderStatus;
import com.fenmeza.mango.models.trading.TradingOrderType;

import java.util.Collections;
import java.util.List;

public class RecommendationDetailsProvider {
    /**
     * The status must be non-null, since switching on null throws. forMobile only changes the
     * AwaitingReconciliation text, and a status not listed yields an empty string.
     */
    public static String getDescription(Context context, RecommendationStatus orderStatus, boolean forMobile) {
        switch (orderStatus) {
            case New:
                return context.getString(R.string.new_action_item);
            case AwaitingReconciliation:
                return context.getString( forMobile ? R.string.awaiting_reconciliation : R.string.awaiting_reconciliation_in_desktop);
            case SentToBroker:
                return context.getString(R.string.sent_to_broker);
            case FailedToSendToBroker:
                return context.getString(R.string.failed_to_send_to_broker);
            case Reconciled:
                return context.getString(R.string.reconciled);
            case FailedToReconcile:
                return context.getString(R.string.failed_to_reconcile);
            case Expired:
                return context.getString(R.string.expired);
            case PartiallyReconciled:
                return context.getString(R.string.partially_filled);
            case Deleted:
                return context.getString(R.string.deleted);
            case SendingToBroker:
                return context.getString(R.string.sending_to_brokerage);
            case AwaitingMarketOpen:
                return context.getString(R.string.awaiting_market_open);
            case FailedIncompleteData:
                return context.getString(R.string.unable_to_place_order);
            default:
                return "";
        }
    }

    /**
     * Returns a color resource id, not a color value, and 0 for a status not listed. New shows
     * green, statuses still in progress show light blue, failures show red, and closed ones show
     * grey.
     */
    public static int getColor(RecommendationStatus orderStatus) {
        switch (orderStatus) {
            case New:
                return R.color.green;
            case AwaitingReconciliation:
            case PartiallyReconciled:
            case SentToBroker:
            case SendingToBroker:
            case AwaitingMarketOpen:
                return R.color.blue_light;
            case FailedToSendToBroker:
            case FailedToReconcile:
            case FailedIncompleteData:
                return R.color.red;
            case Reconciled:
            case Deleted:
            case Expired:
                return R.color.gray_medium;
            default:
                return 0;
        }
    }

    /**
     * FailedIncompleteData counts as completed even though getColor shows it red with the other
     * failures; the other two failure statuses are not completed.
     */
    public static boolean isCompleted(RecommendationStatus orderStatus) {
        return orderStatus == RecommendationStatus.Reconciled || orderStatus == RecommendationStatus.Expired || orderStatus == RecommendationStatus.Deleted || orderStatus == RecommendationStatus.FailedIncompleteData;
    }

    /**
     * Null means no primary action. A new recommendation offers PlaceOrder when the user can trade
     * and AcceptRecommendation otherwise, while an order already sent can only be edited.
     */
    public static RecommendationAction getPrimaryAction(RecommendationStatus orderStatus, boolean canTrade, TradingOrderStatus existingOrderStatus, TradingOrderType existingOrderType) {
        if (orderStatus == null) {
            return null;
        }

        switch (orderStatus) {
            case New:
                return canTrade ? RecommendationAction.PlaceOrder : RecommendationAction.AcceptRecommendation;
            case SentToBroker:
            case AwaitingMarketOpen:
            case PartiallyReconciled:
                // Editing needs an active existing order of limit, stop or stop-limit type, so an
                // active market order, for example, gets no primary action.
                if (existingOrderStatus != null && existingOrderStatus.isActive() && existingOrderType != null && (existingOrderType == TradingOrderType.Limit || existingOrderType == TradingOrderType.Stop || existingOrderType == TradingOrderType.StopLimit)) {
                    return RecommendationAction.EditOrder;
                }

                return null;
            default:
                return null;
        }
    }

    /**
     * Results are single-element immutable lists or null, so callers must check for null before
     * iterating. A new recommendation offers BlockSymbol only when the side is BuyLong or
     * SellShort. AwaitingReconciliation offers CancelOrder for an existing order and
     * ClearRecommendation otherwise.
     */
    public static List<RecommendationAction> getSecondaryActions(RecommendationStatus orderStatus, boolean isExistingOrder, TradingOrderSide sideTypeOfExistingOrder) {
        if (orderStatus == null) {
            return null;
        }

        switch (orderStatus) {
            case New:
                return sideTypeOfExistingOrder == TradingOrderSide.BuyLong || sideTypeOfExistingOrder == TradingOrderSide.SellShort ? Collections.singletonList(RecommendationAction.BlockSymbol) : null;
            case SentToBroker:
            case AwaitingMarketOpen:
            case PartiallyReconciled:
                return Collections.singletonList(RecommendationAction.CancelOrder);
            case AwaitingReconciliation:
                return Collections.singletonList(isExistingOrder ? RecommendationAction.CancelOrder : RecommendationAction.ClearRecommendation);
        }

        return null;
    }
}
