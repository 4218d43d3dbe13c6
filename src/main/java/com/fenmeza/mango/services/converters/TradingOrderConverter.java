/*
 * Turns trading service responses into app models: a preview order with its broker messages, the
 * result of a modify or delete request, and arrays of order summaries. Each string code for side,
 * type, status or time in force is mapped to an enum constant by exact name, and a null or empty
 * code becomes that enum's Undefined value. Timestamp strings go through DateParser. The methods
 * are static and keep no state, so they can be called in any order; the two single-object
 * converters return null for a null response, while the order list converter returns an empty
 * list.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.data.models.trading.TradingModifyOrDeleteOrderData;
import com.fenmeza.mango.data.models.trading.TradingPreviewOrderData;
import com.fenmeza.mango.models.trading.TradingBrokerMessageLevel;
import com.fenmeza.mango.models.trading.TradingBrokerOrderMessage;
import com.fenmeza.mango.models.trading.TradingOrder;
import com.fenmeza.mango.models.trading.TradingOrderSide;
import com.fenmeza.mango.models.trading.TradingOrderStatus;
import com.fenmeza.mango.models.trading.TradingOrderTimeInForce;
import com.fenmeza.mango.models.trading.TradingOrderType;
import com.fenmeza.mango.services.models.response.TradingModifyOrDeleteOrderResponse;
import com.fenmeza.mango.services.models.response.TradingOrderSummaryResponse;
import com.fenmeza.mango.services.models.response.TradingPreviewOrderResponse;
import com.fenmeza.mango.services.support.DateParser;

import java.util.ArrayList;
import java.util.List;

public class TradingOrderConverter {
    /**
     * Returns null when the response is null. Otherwise it copies the response field by field into
     * the preview data, converting the messages first so the finished list can be passed to the
     * constructor.
     */
    public static TradingPreviewOrderData convertPreviewOrder(TradingPreviewOrderResponse previewOrderResponse) {
        TradingPreviewOrderData previewOrder = null;
        if(previewOrderResponse != null) {
            List<TradingBrokerOrderMessage> orderMessages = convertOrderMessages(previewOrderResponse.getOrderMessages());

            // A non-empty side that does not match a constant name exactly, including case, makes
            // valueOf throw IllegalArgumentException and stops the whole conversion.
            TradingOrderSide orderSide = previewOrderResponse.getOrderSide() == null || previewOrderResponse.getOrderSide().isEmpty() ?
                    TradingOrderSide.Undefined :
                    TradingOrderSide.valueOf(previewOrderResponse.getOrderSide());

            TradingOrderType orderType = previewOrderResponse.getOrderType() == null || previewOrderResponse.getOrderType().isEmpty() ?
                    TradingOrderType.Undefined :
                    TradingOrderType.valueOf(previewOrderResponse.getOrderType());

            // Arguments must stay in the order of the TradingPreviewOrderData constructor; bid,
            // ask, last, quantity, prices and the estimates are passed through unchanged.
            previewOrder = new TradingPreviewOrderData(
                    previewOrderResponse.isDelayed(),
                    previewOrderResponse.getOrderKey(),
                    previewOrderResponse.getSecurityId(),
                    previewOrderResponse.getBrokerageCompanyName(),
                    orderSide,
                    previewOrderResponse.getBid(),
                    previewOrderResponse.getAsk(),
                    previewOrderResponse.getLast(),
                    previewOrderResponse.getQuantity(),
                    orderType,
                    previewOrderResponse.getLimitPrice(),
                    previewOrderResponse.getStopPrice(),
                    previewOrderResponse.getEstimatedCommission(),
                    previewOrderResponse.getEstimatedCost(),
                    orderMessages,
                    DateParser.parseDate(previewOrderResponse.getTimestamp()),
                    previewOrderResponse.getConfirmationId());
        }

        return previewOrder;
    }

    /**
     * Returns a list even when the input is null (it is then empty), so the preview never receives
     * a null message list.
     */
    private static List<TradingBrokerOrderMessage> convertOrderMessages(List<TradingPreviewOrderResponse.TradingOrderMessageResponse> orderMessages) {
        List<TradingBrokerOrderMessage> results = new ArrayList<>();

        if(orderMessages != null) {
            for (TradingPreviewOrderResponse.TradingOrderMessageResponse orderMessage : orderMessages) {
                // A missing level becomes Error rather than Undefined, so a message sent without a
                // level is treated as the most severe kind. For example, null or empty gives
                // Error, while a non-empty unknown name throws IllegalArgumentException.
                TradingBrokerMessageLevel level = orderMessage.getMessageLevel() == null || orderMessage.getMessageLevel().isEmpty() ?
                        TradingBrokerMessageLevel.Error :
                        TradingBrokerMessageLevel.valueOf(orderMessage.getMessageLevel());

                results.add(new TradingBrokerOrderMessage(
                        level,
                        orderMessage.getMessage(),
                        DateParser.parseDate(orderMessage.getExpiration())));
            }
        }

        return results;
    }

    /**
     * Returns null for a null response; otherwise it wraps the success flag and message unchanged.
     */
    public static TradingModifyOrDeleteOrderData convertModifyOrDeleteResponse(TradingModifyOrDeleteOrderResponse modifyOrDeleteOrderResponse) {
        TradingModifyOrDeleteOrderData modifyOrDeleteOrderData = null;

        if(modifyOrDeleteOrderResponse != null) {
            modifyOrDeleteOrderData = new TradingModifyOrDeleteOrderData(
                    modifyOrDeleteOrderResponse.getSuccess(),
                    modifyOrDeleteOrderResponse.getMessage());
        }

        return modifyOrDeleteOrderData;
    }

    /**
     * Produces one TradingOrder per summary, in array order, and a null array gives an empty list.
     * Each element is read without a check, so every element must be non-null.
     */
    public static List<TradingOrder> convertOrder(TradingOrderSummaryResponse[] orders) {
        List<TradingOrder> results = new ArrayList<>();

        if(orders != null) {
            for (TradingOrderSummaryResponse order : orders) {
                TradingOrderType orderType = order.getOrderType() == null || order.getOrderType().isEmpty() ?
                        TradingOrderType.Undefined :
                        TradingOrderType.valueOf(order.getOrderType());

                TradingOrderSide orderSide = order.getOrderSide() == null || order.getOrderSide().isEmpty() ?
                        TradingOrderSide.Undefined :
                        TradingOrderSide.valueOf(order.getOrderSide());

                // Status and time in force follow the same rule as type and side: null or empty
                // becomes Undefined, and anything else must be an exact constant name.
                TradingOrderStatus orderStatus = order.getOrderStatus() == null || order.getOrderStatus().isEmpty() ?
                        TradingOrderStatus.Undefined :
                        TradingOrderStatus.valueOf(order.getOrderStatus());

                TradingOrderTimeInForce orderTif = order.getOrderTimeInForce() == null || order.getOrderTimeInForce().isEmpty() ?
                        TradingOrderTimeInForce.Undefined :
                        TradingOrderTimeInForce.valueOf(order.getOrderTimeInForce());

                results.add(new TradingOrder(
                        order.getBrokerageOrderId(),
                        orderType,
                        order.getBrokerageTradingSymbol(),
                        order.getSecurityId(),
                        orderSide,
                        order.getQuantity(),
                        order.getQuantityFilled(),
                        orderStatus,
                        DateParser.parseDate(order.getCancelDate()),
                        orderTif,
                        order.getExecutionPrice(),
                        order.getCommission(),
                        DateParser.parseDate(order.getExecutionDate()),
                        order.getOrderKey(),
                        order.getConfirmationId(),
                        order.getStopPrice(),
                        order.getLimitPrice(),
                        order.getRecommendationKey()));
            }
        }
        return results;
    }
}
