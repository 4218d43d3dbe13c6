/*
 * Turns app-side trading order models into request payloads and passes them to a single order
 * service, reporting outcomes through success and error listeners. Preview and place share one
 * builder that fills defaults for a missing symbol, security id and quantity and stamps a fresh
 * random id. Modify uses a second builder that keeps the existing order key and prefers new prices
 * over old ones. Cancel and modify check for an order key before sending any request, and they
 * turn an explicit false success flag into an error. Other methods forward their arguments
 * unchanged.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.constants.Constants;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.data.models.trading.TradingPendingOrderData;
import com.fenmeza.mango.data.models.trading.TradingPreviewOrderData;
import com.fenmeza.mango.models.trading.TradingOrder;
import com.fenmeza.mango.models.trading.TradingOrderStatus;
import com.fenmeza.mango.models.trading.TradingPendingOrder;
import com.fenmeza.mango.services.impl.TradingOrderService;
import com.fenmeza.mango.utils.NumberFormatters;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class TradingOrderDataService extends BaseDataService {

    /**
     * Set once by the private constructor and also given to the superclass as its sole service;
     * every public method goes through it.
     */
    private TradingOrderService tradingOrderService;

    public TradingOrderDataService(Object obj) {
        this(new TradingOrderService(obj));
    }

    private TradingOrderDataService(TradingOrderService tradingOrderService) {
        super(Collections.singletonList(tradingOrderService));
        this.tradingOrderService = tradingOrderService;
    }

    /**
     * The payload comes from getOrderData, so each preview carries its own new random id, and
     * placing the same pending order afterwards sends a different id.
     */
    public void previewOrder(int brokerageId, String brokerageAccountId, TradingPendingOrder tradingPendingOrder, ISuccessListener<TradingPreviewOrderData> successListener, IErrorListener errorListener) {
        tradingOrderService.previewOrder(getOrderData(brokerageId, brokerageAccountId, tradingPendingOrder), successListener, errorListener);
    }

    /**
     * Prices are sent as formatted strings and stay null when unset. A null symbol or security id
     * becomes an empty string, and a null quantity becomes zero. The tenth argument is a new UUID
     * on every call, so two calls for one pending order never share it. Example: a pending order
     * with a null quantity and only a limit price set yields quantity 0, stop price null and a
     * formatted limit price string.
     */
    private TradingPendingOrderData getOrderData(int brokerageId, String brokerageAccountId, TradingPendingOrder tradingPendingOrder) {
        String stopPriceStr = tradingPendingOrder.getStopPrice() != null ? NumberFormatters.getPriceString(tradingPendingOrder.getStopPrice()) : null;
        String limitPriceStr = tradingPendingOrder.getLimitPrice() != null ? NumberFormatters.getPriceString(tradingPendingOrder.getLimitPrice()) : null;
        return new TradingPendingOrderData(
                brokerageId,
                brokerageAccountId,
                tradingPendingOrder.getBrokerageTradingSymbol() == null ? "" : tradingPendingOrder.getBrokerageTradingSymbol(),
                tradingPendingOrder.getSecurityId() == null ? "" : tradingPendingOrder.getSecurityId(),
                tradingPendingOrder.getTimeInForce(),
                tradingPendingOrder.getSide(),
                tradingPendingOrder.getQuantity() == null ? BigDecimal.ZERO : tradingPendingOrder.getQuantity(),
                stopPriceStr,
                limitPriceStr,
                UUID.randomUUID().toString(),
                tradingPendingOrder.getOrderType(),
                null,
                null,
                tradingPendingOrder.getRecommendationKey(),
                tradingPendingOrder.getTradingSystemBrokerageId(),
                tradingPendingOrder.getTradingSystemAccountId()
        );
    }

    public void placeOrder(int brokerageId, String brokerageAccountId, TradingPendingOrder tradingPendingOrder, ISuccessListener<Void> successListener, IErrorListener errorListener) {
        tradingOrderService.placeOrder(getOrderData(brokerageId, brokerageAccountId, tradingPendingOrder), successListener, errorListener);
    }

    /**
     * Sends a payload the caller already built and skips getOrderData, so no defaults are filled
     * in and no new id is generated.
     */
    public void placeOrder(TradingPendingOrderData tradingPendingOrderData, ISuccessListener<Void> successListener, IErrorListener errorListener) {
        tradingOrderService.placeOrder(tradingPendingOrderData, successListener, errorListener);
    }

    public void placeOrders(List<TradingPendingOrderData> tradingPendingOrderDataList, ISuccessListener<Void> successListener, IErrorListener errorListener) {
        tradingOrderService.placeOrders(tradingPendingOrderDataList, successListener, errorListener);
    }

    public void listOrders(int brokerageId, String externalAccountId, TradingOrderStatus status, ISuccessListener<List<TradingOrder>> successListener, IErrorListener errorListener) {
        tradingOrderService.listOrders(brokerageId, externalAccountId, status, successListener, errorListener);
    }

    public void cancelOrder(TradingOrder tradingOrder, ISuccessListener<Void> successListener, IErrorListener errorListener) {
        String orderKey = tradingOrder.getOrderKey();

        // Without a key the request is never sent: the error listener is called synchronously and
        // the success listener does not run.
        if (orderKey == null) {
            errorListener.onError(new ErrorResponse(Constants.ERROR_CODE, "Unable to cancel order - missing order key"));
            return;
        }

        tradingOrderService.cancelOrder(orderKey, cancelOrderResponse -> {
            // Only an explicit false success flag counts as failure; a null response or a null
            // flag falls through to success.
            if (cancelOrderResponse != null && cancelOrderResponse.getSuccess() != null && !cancelOrderResponse.getSuccess()) {
                errorListener.onError(new ErrorResponse(Constants.ERROR_CODE, "Unable to cancel order"));
                return;
            }

            // Success is reported with null rather than with the response object.
            successListener.onSuccess(null);
        }, errorListener);
    }

    public void modifyOrder(int brokerageId, String brokerageAccountId, TradingOrder tradingOrder, ISuccessListener<Void> successListener, IErrorListener errorListener) {
        // Same guard as cancelOrder: a missing key stops the request and reports an error at once.
        if (tradingOrder.getOrderKey() == null) {
            errorListener.onError(new ErrorResponse(Constants.ERROR_CODE, "Unable to modify order - missing order key"));
            return;
        }

        tradingOrderService.modifyOrder(getOrderModifyData(brokerageId, brokerageAccountId, tradingOrder), modifyOrderResponse -> {
            if (modifyOrderResponse != null && modifyOrderResponse.getSuccess() != null && !modifyOrderResponse.getSuccess()) {
                errorListener.onError(new ErrorResponse(Constants.ERROR_CODE, "Unable to modify order"));
                return;
            }

            successListener.onSuccess(null);
        }, errorListener);
    }

    /**
     * For each price, a newly entered value wins over the order's current one, and the field stays
     * null only if both are null. For example, a null new limit with a current limit set sends the
     * current limit, formatted. Unlike getOrderData, symbol and quantity pass through without
     * defaults. The order key fills the slot where placement puts a random id, the brokerage order
     * id is sent, and the last three fields are null.
     */
    private TradingPendingOrderData getOrderModifyData(int brokerageId, String brokerageAccountId, TradingOrder tradingOrder) {
        String stopPriceStr = null;
        String limitPriceStr = null;
        if (tradingOrder.getNewStopPrice() != null) {
            stopPriceStr = NumberFormatters.getPriceString(tradingOrder.getNewStopPrice());
        } else if (tradingOrder.getStopPrice() != null) {
            stopPriceStr = NumberFormatters.getPriceString(tradingOrder.getStopPrice());
        }
        if (tradingOrder.getNewLimitPrice() != null) {
            limitPriceStr = NumberFormatters.getPriceString(tradingOrder.getNewLimitPrice());
        } else if (tradingOrder.getLimitPrice() != null) {
            limitPriceStr = NumberFormatters.getPriceString(tradingOrder.getLimitPrice());
        }
        return new TradingPendingOrderData(
                brokerageId,
                brokerageAccountId,
                tradingOrder.getBrokerageTradingSymbol(),
                tradingOrder.getSecurityId() == null ? "" : tradingOrder.getSecurityId(),
                tradingOrder.getTimeInForce(),
                tradingOrder.getSide(),
                tradingOrder.getQuantity(),
                stopPriceStr,
                limitPriceStr,
                tradingOrder.getOrderKey() == null ? "" : tradingOrder.getOrderKey(),
                tradingOrder.getOrderType(),
                null,
                tradingOrder.getBrokerageOrderId(),
                null,
                null,
                null
        );
    }

    public void getOrdersFromRecommendations(List<String> recommendationKeys, ISuccessListener<List<TradingOrder>> successListener, IErrorListener errorListener) {
        tradingOrderService.getOrdersFromRecommendations(recommendationKeys, successListener, errorListener);
    }
}
