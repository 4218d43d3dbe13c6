/*
 * Reads the holdings of a linked brokerage account and removes such a link, each with one
 * authenticated request. Both methods put the brokerage id, as a string, and the account id into
 * the URL through the same Endpoints overload, and add the current region as the only query
 * parameter. Holdings arrive as an array that TradingHoldingsConverter turns into models.
 * Unlinking sends a DELETE whose VoidResponse body is discarded. Each request is queued under its
 * own tag, and both tags are registered with BaseService in the constructor.
 */
package com.fenmeza.mango.services.impl;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.android.volley.Request;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.trading.TradingHolding;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.TradingHoldingsConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.TradingHoldingResponse;
import com.fenmeza.mango.services.models.response.VoidResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TradingAccountService extends BaseService {

    /**
     * These tags use a double colon, unlike the single colon in the other services' tags.
     */
    private static final String TAG_GET_HOLDINGS = "TradingAccountService::getHoldings";
    private static final String TAG_UNLINK_BROKERAGE = "TradingAccountService::unlinkBrokerage";

    private static final String PARAM_REGION = "region";

    /**
     * Both operation tags are handed to BaseService together with the footprint.
     */
    public TradingAccountService(@NonNull Object footprint) {
        super(footprint, Arrays.asList(
                TAG_GET_HOLDINGS,
                TAG_UNLINK_BROKERAGE));
    }

    /**
     * Gets the holdings for the specified brokerage and account.
     */
    public void getHoldings(int brokerageId,
                            String accountId,
                            @NonNull final ISuccessListener<List<TradingHolding>> successListener,
                            @NonNull final IErrorListener errorListener) {

        final List<Pair<String, String>> params = new ArrayList<>();
        // The region is the only query parameter; the account identifiers go to getUrl as separate
        // arguments.
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        final GsonRequest<TradingHoldingResponse[]> request = new GsonRequest<>(
                Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.TRADING_ACCOUNT_HOLDINGS, String.valueOf(brokerageId), accountId, params),
                TradingHoldingResponse[].class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(TradingHoldingsConverter.convertAccountHoldings(response)),
                new ResponseErrorListener(errorListener));

        addToRequestQueue(request, TAG_GET_HOLDINGS, true);
    }

    /**
     * Unlinks the specified brokerage account from the user's account.
     */
    public void unlinkBrokerage(int brokerageId,
                            String accountId,
                            @NonNull final ISuccessListener<Void> successListener,
                            @NonNull final IErrorListener errorListener) {

        final List<Pair<String, String>> params = new ArrayList<>();
        // Same parameter list as getHoldings, so the two URLs differ only in endpoint type.
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        final GsonRequest<VoidResponse> request = new GsonRequest<>(
                Request.Method.DELETE,
                Endpoints.getUrl(Endpoints.EndpointType.TRADING_ACCOUNT_UNLINK, String.valueOf(brokerageId), accountId, params),
                VoidResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(null),
                new ResponseErrorListener(errorListener));

        addToRequestQueue(request, TAG_UNLINK_BROKERAGE, true);
    }
}
