package com.fenmeza.mango.services.impl;

import androidx.core.util.Pair;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.trading.TradingModifyOrDeleteOrderData;
import com.fenmeza.mango.data.models.trading.TradingPendingOrderData;
import com.fenmeza.mango.data.models.trading.TradingPreviewOrderData;
import com.fenmeza.mango.models.trading.TradingOrder;
import com.fenmeza.mango.models.trading.TradingOrderStatus;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.TradingOrderConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.TradingModifyOrDeleteOrderResponse;
import com.fenmeza.mango.services.models.response.TradingOrderSummaryResponse;
import com.fenmeza.mango.services.models.response.TradingPreviewOrderResponse;
import com.fenmeza.mango.services.models.response.VoidResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service responsible for communicating with trading providers backend
 * regarding orders placement, modification, cancellation
 *
 */
public class TradingOrderService extends BaseService {

    private static final String PARAM_REGION = "region";
    private static final String PARAM_ORDER_KEY = "orderKey";
    private static final String PARAM_ORDER_STATUS = "orderStatus";
    private static final String PARAM_RECOMMENDATION_KEYS = "recommendationKeys";

    private static final String TAG_PREVIEW_ORDER = "TradingOrderService::previewOrder";
    private static final String TAG_PLACE_ORDER = "TradingOrderService::placeOrder";
    private static final String TAG_LIST_ORDERS = "TradingOrderService::listOrders";
    private static final String TAG_CANCEL_ORDER = "TradingOrderService::cancelOrder";
    private static final String TAG_MODIFY_ORDER = "TradingOrderService::modifyOrder";
    private static final String TAG_GET_ORDERS_FROM_RECOMMENDATIONS = "TradingOrderService::getOrdersFromRecommendations";

    /**
     * placeOrder and placeOrders share TAG_PLACE_ORDER, so one entry in this list covers both. Any
     * new tag must be added here too.
     */
    public TradingOrderService(Object tag) {
        super(tag, Arrays.asList(TAG_PREVIEW_ORDER, TAG_PLACE_ORDER, TAG_LIST_ORDERS,
                TAG_CANCEL_ORDER, TAG_MODIFY_ORDER, TAG_GET_ORDERS_FROM_RECOMMENDATIONS));
    }

    /**
     * Preview an order based on the specified parameters
     * @param previewOrderData      TradingPendingOrderData object which holds the order parameters
     * @param successListener       invoked when the call was successful
     * @param errorListener         invoked when the call failed
     */
    public void previewOrder(TradingPendingOrderData previewOrderData, ISuccessListener<TradingPreviewOrderData> successListener,
                             IErrorListener errorListener) {

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // Sends a POST with the region in the query and the order as the JSON body. Success
        // delivers the converted preview.
        GsonRequest<?> request = new GsonRequest<>(Request.Method.POST,
                Endpoints.getUrl(Endpoints.EndpointType.TRADING_ORDER_PREVIEW, params),
                TradingPreviewOrderResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(
                        TradingOrderConverter.convertPreviewOrder(response)),
                new ResponseErrorListener(errorListener),
                getPreviewParameters(previewOrderData));

        addToRequestQueue(request, TAG_PREVIEW_ORDER, true);
    }

    /**
     * Serializes the order with Gson, then re-parses the result into a JSONObject for the request
     * body. If parsing throws, the stack trace is printed and an empty object {} is returned, so
     * the request is still sent.
     */
    private JSONObject getPreviewParameters(TradingPendingOrderData previewOrderData) {

        JSONObject jsonObject = new JSONObject();

        try {
            String json = new Gson().toJson(previewOrderData);
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Places an order based on the specified parameters
     * @param placeOrderData        TradingPendingOrderData object which holds the order parameters
     * @param successListener       invoked when the call was successful
     * @param errorListener         invoked when the call failed
     */
    public void placeOrder(TradingPendingOrderData placeOrderData, ISuccessListener<Void> successListener,
                           IErrorListener errorListener) {

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // The body is read as VoidResponse, and successListener is always given null.
        GsonRequest<?> request = new GsonRequest<>(Request.Method.POST,
                Endpoints.getUrl(Endpoints.EndpointType.TRADING_ORDER, params),
                VoidResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(null),
                new ResponseErrorListener(errorListener),
                getPlaceOrderParameters(placeOrderData));

        addToRequestQueue(request, TAG_PLACE_ORDER, true);
    }

    private JSONObject getPlaceOrderParameters(TradingPendingOrderData placeOrderData) {
        JSONObject jsonObject = new JSONObject();

        try {
            String json = new Gson().toJson(placeOrderData);
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Places orders based on the specified parameters
     * @param placeOrderDataList    list of TradingPendingOrderData object which holds the order parameters
     * @param successListener       invoked when the call was successful
     * @param errorListener         invoked when the call failed
     */
    public void placeOrders(List<TradingPendingOrderData> placeOrderDataList, ISuccessListener<Void> successListener,
                           IErrorListener errorListener) {

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // Posts to the same endpoint, with the same tag, as placeOrder, but the body is a JSON
        // array with one element per order. An empty list sends [].
        GsonRequest<?> request = new GsonRequest<>(Request.Method.POST,
                Endpoints.getUrl(Endpoints.EndpointType.TRADING_ORDER, params),
                VoidResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(null),
                new ResponseErrorListener(errorListener),
                getPlaceOrdersParameters(placeOrderDataList));

        addToRequestQueue(request, TAG_PLACE_ORDER, true);
    }

    /**
     * On JSONException this returns an empty array after printing the stack trace, and the POST
     * still goes out.
     */
    private JSONArray getPlaceOrdersParameters(List<TradingPendingOrderData> placeOrderDataList) {
        JSONArray jsonArray = new JSONArray();

        try {
            String json = new Gson().toJson(placeOrderDataList);
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonArray;
    }

    /**
     * List orders based on the specified parameters
     * @param brokerageId           numerical id of broker
     * @param listOrdersParams      query string parameters to filter list result
     * @param filterStatus          only list results with the specified status
     * @param successListener       invoked when the call was successful
     * @param errorListener         invoked when the call failed
     */
    public void listOrders(int brokerageId, String listOrdersParams, TradingOrderStatus filterStatus,
                           ISuccessListener<List<TradingOrder>> successListener, IErrorListener errorListener) {

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // When filterStatus is null no orderStatus pair is added, so the listing is not narrowed
        // by status. Otherwise the enum constant's name is sent.
        if (filterStatus != null) {
            params.add(new Pair<>(PARAM_ORDER_STATUS, filterStatus.name()));
        }

        // listOrdersParams is handed to getUrl as its own argument, separate from the query pairs.
        GsonRequest<?> request = getOrderSummaryRequest(
                Endpoints.getUrl(
                        Endpoints.EndpointType.TRADING_ORDERS,
                        String.valueOf(brokerageId),
                        listOrdersParams,
                        params),
                successListener, errorListener);
        addToRequestQueue(request, TAG_LIST_ORDERS, true);
    }

    /**
     * Cancel an order based on the specified parameters
     * @param cancelOrderParams     key of the order to cancel
     * @param successListener       invoked when the call was successful
     * @param errorListener         invoked when the call failed
     */
    public void cancelOrder(String cancelOrderParams, ISuccessListener<TradingModifyOrDeleteOrderData> successListener, IErrorListener errorListener) {

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // A null or empty key adds no orderKey pair, but the DELETE is still sent, carrying only
        // the region.
        if (cancelOrderParams != null && !cancelOrderParams.isEmpty()) {
            params.add(new Pair<>(PARAM_ORDER_KEY, cancelOrderParams));
        }
        // modifyOrderData is null here. Gson turns null into the text "null", which JSONObject
        // rejects with JSONException. The DELETE therefore carries an empty {} body after a
        // printed stack trace.
        GsonRequest<?> request = getModifyOrDeleteRequest(Request.Method.DELETE, params, null, successListener, errorListener);
        addToRequestQueue(request, TAG_CANCEL_ORDER, true);
    }

    /**
     * Modify an order based on the specified parameters
     * @param modifyOrderData      TradingPendingOrderData object which holds the order parameters
     * @param successListener       invoked when the call was successful
     * @param errorListener         invoked when the call failed
     */
    public void modifyOrder(TradingPendingOrderData modifyOrderData, ISuccessListener<TradingModifyOrDeleteOrderData> successListener,
                            IErrorListener errorListener) {

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // This is a PUT to the same TRADING_ORDER endpoint used for cancel. The order travels only
        // in the body.
        GsonRequest<?> request = getModifyOrDeleteRequest(Request.Method.PUT, params, modifyOrderData, successListener, errorListener);
        addToRequestQueue(request, TAG_MODIFY_ORDER, true);
    }

    /**
     * Uses the same fallback as the other body builders: on JSONException an empty {} is returned.
     */
    private JSONObject getModifyParameters(TradingPendingOrderData modifyOrderData) {
        JSONObject jsonObject = new JSONObject();

        try {
            String json = new Gson().toJson(modifyOrderData);
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Shared by cancelOrder and modifyOrder, where method selects DELETE or PUT. The URL is always
     * TRADING_ORDER with the given params, and the response becomes
     * TradingModifyOrDeleteOrderData.
     */
    private GsonRequest<TradingModifyOrDeleteOrderResponse> getModifyOrDeleteRequest(int method, List<Pair<String, String>> params,
                                                                                     TradingPendingOrderData modifyOrderData,
                                                                                     ISuccessListener<TradingModifyOrDeleteOrderData> successListener,
                                                                                     IErrorListener errorListener) {

        return new GsonRequest<TradingModifyOrDeleteOrderResponse>(method, Endpoints.getUrl(Endpoints.EndpointType.TRADING_ORDER, params),
                TradingModifyOrDeleteOrderResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(
                        TradingOrderConverter.convertModifyOrDeleteResponse(response)),
                new ResponseErrorListener(errorListener),
                getModifyParameters(modifyOrderData));
    }

    /**
     * List all order which were generated from a list of recommendation keys
     * @param recommendationKeys    list of recommendation keys
     * @param successListener       invoked when the call was successful
     * @param errorListener         invoked when the call failed
     */
    public void getOrdersFromRecommendations(List<String> recommendationKeys,
                           ISuccessListener<List<TradingOrder>> successListener, IErrorListener errorListener) {

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // Adds one "recommendationKeys" pair per key. An empty list sends only the region, and a
        // null list throws NullPointerException. This URL takes no brokerage id.
        for (String recommendationKey : recommendationKeys) {
            params.add(new Pair<>(PARAM_RECOMMENDATION_KEYS, recommendationKey));
        }

        GsonRequest<?> request = getOrderSummaryRequest(
                Endpoints.getUrl(Endpoints.EndpointType.AUTOMATED_TRADING_SYSTEM_ORDERS, params),
                successListener, errorListener);
        addToRequestQueue(request, TAG_GET_ORDERS_FROM_RECOMMENDATIONS, true);
    }

    /**
     * Shared GET for order lists: the response array is converted to List<TradingOrder>. The
     * caller builds the full URL.
     */
    private GsonRequest<TradingOrderSummaryResponse[]> getOrderSummaryRequest(String url,
                                                                              ISuccessListener<List<TradingOrder>> successListener,
                                                                              IErrorListener errorListener) {
        return new GsonRequest<>(Request.Method.GET,
                url,
                TradingOrderSummaryResponse[].class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(
                        TradingOrderConverter.convertOrder(response)),
                new ResponseErrorListener(errorListener));
    }
}
