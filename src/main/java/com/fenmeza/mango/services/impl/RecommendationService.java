/*
 * Builds authenticated HTTP requests for the recommendation endpoints and queues each one under a
 * tag for its operation. Every public method starts its parameter list with the current region
 * from UserPreferences and adds parameters for that operation. It then turns the list into a URL
 * through Endpoints and wraps it in a GsonRequest whose errors go through ResponseErrorListener.
 * The three read methods differ only in which account parameters they add, and they share one
 * private GET builder that converts the reply into Recommendation models. The block, cancel,
 * accept and clear operations send the chosen keys as repeated query parameters to a POST built by
 * one shared helper. Results reach callers only through the success and error listeners.
 */
package com.fenmeza.mango.services.impl;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.android.volley.Request;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.trading.Recommendation;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.RecommendationConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.RecommendationResponse;
import com.fenmeza.mango.services.models.response.VoidResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecommendationService extends BaseService {
    /**
     * Each tag labels the queued request of one operation, and every tag used with
     * addToRequestQueue below also appears in the list given to the superclass constructor.
     */
    private static final String TAG_GENERATE_RECOMMENDATIONS = "RecommendationService:generateRecommendations";
    private static final String TAG_GET_RECOMMENDATIONS = "RecommendationService:getRecommendations";
    private static final String TAG_BLOCK_SYMBOLS = "RecommendationService:blockSymbols";
    private static final String TAG_CANCEL_RECOMMENDATIONS = "RecommendationService:cancelRecommendations";
    private static final String TAG_ACCEPT_RECOMMENDATIONS = "RecommendationService:acceptRecommendations";
    private static final String TAG_CLEAR_RECOMMENDATIONS = "RecommendationService:clearRecommendations";

    /**
     * Query parameter names sent to the server; PARAM_RECOMMENDATION_KEYS can occur several times
     * in one URL, once per key.
     */
    private static final String PARAM_REGION = "region";
    private static final String PARAM_ACCOUNT_ID = "accountId";
    private static final String PARAM_BROKERAGE_ID = "brokerageId";
    private static final String PARAM_TRADING_SYSTEM_ACCOUNT_ID = "tradingSystemAccountId";
    private static final String PARAM_TRADING_SYSTEM_BROKERAGE_ID = "tradingSystemBrokerageId";
    private static final String PARAM_RECOMMENDATION_KEYS = "recommendationKeys";

    /**
     * The footprint goes straight to BaseService along with all six operation tags, listed in the
     * order the constants are declared.
     */
    public RecommendationService(@NonNull Object footprint) {
        super(footprint, Arrays.asList(
                TAG_GENERATE_RECOMMENDATIONS,
                TAG_GET_RECOMMENDATIONS,
                TAG_BLOCK_SYMBOLS,
                TAG_CANCEL_RECOMMENDATIONS,
                TAG_ACCEPT_RECOMMENDATIONS,
                TAG_CLEAR_RECOMMENDATIONS));
    }

    /**
     * Generates new recommendations.
     */
    public void generateRecommendations(@NonNull final ISuccessListener<Void> successListener,
                                        @NonNull final IErrorListener errorListener) {
        // A null account id makes the overload skip both trading-system parameters, so the
        // brokerage id 0 is never sent and the request carries only the region.
        generateRecommendations(0, null, successListener, errorListener);
    }

    /**
     * Generates new recommendations for the given account.
     */
    public void generateRecommendations(int brokerageId, String accountId,
                                        @NonNull final ISuccessListener<Void> successListener,
                                        @NonNull final IErrorListener errorListener) {
        // Region is always the first pair, whatever account is given.
        final List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // Account parameters are added only for a non-empty id. For example, brokerageId 3 with
        // accountId "" sends just the region, while accountId "A1" adds tradingSystemBrokerageId=3
        // and tradingSystemAccountId=A1. The brokerage id is never checked on its own.
        if (accountId != null && !accountId.isEmpty()) {
            params.add(new Pair<>(PARAM_TRADING_SYSTEM_BROKERAGE_ID, String.valueOf(brokerageId)));
            params.add(new Pair<>(PARAM_TRADING_SYSTEM_ACCOUNT_ID, accountId));
        }

        // The response type is Void and the success listener always receives null, so the reply
        // body is not used; the authorization headers are fetched when the request is built.
        final GsonRequest<Void> request = new GsonRequest<>(
                Request.Method.POST,
                Endpoints.getUrl(Endpoints.EndpointType.GENERATE_RECOMMENDATIONS, params),
                Void.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(null),
                new ResponseErrorListener(errorListener));

        addToRequestQueue(request, TAG_GENERATE_RECOMMENDATIONS);
    }

    /**
     * Gets all recommendations associated with the current user
     */
    public void getAllRecommendations(@NonNull final ISuccessListener<List<Recommendation>> successListener,
                                      @NonNull final IErrorListener errorListener) {

        // Only the region is sent, so no account filter is applied to the query.
        final List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        getRecommendations(params, successListener, errorListener);
    }

    /**
     * Gets recommendations for the user's mango trading system, combined with the specified account.
     */
    public void getRecommendationsForTradingSystem(int brokerageId, String accountId,
                                                   @NonNull final ISuccessListener<List<Recommendation>> successListener,
                                                   @NonNull final IErrorListener errorListener) {

        final List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // The same empty-id rule as generateRecommendations applies, and the same tradingSystem
        // parameter names are used.
        if (accountId != null && !accountId.isEmpty()) {
            params.add(new Pair<>(PARAM_TRADING_SYSTEM_BROKERAGE_ID, String.valueOf(brokerageId)));
            params.add(new Pair<>(PARAM_TRADING_SYSTEM_ACCOUNT_ID, accountId));
        }

        getRecommendations(params, successListener, errorListener);
    }

    /**
     * Gets recommendations for the given account.
     */
    public void getRecommendationsForAccount(int brokerageId, String accountId,
                                             @NonNull final ISuccessListener<List<Recommendation>> successListener,
                                             @NonNull final IErrorListener errorListener) {

        final List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // Unlike getRecommendationsForTradingSystem, this uses the plain brokerageId and accountId
        // names, so the same inputs produce a different query string.
        if (accountId != null && !accountId.isEmpty()) {
            params.add(new Pair<>(PARAM_BROKERAGE_ID, String.valueOf(brokerageId)));
            params.add(new Pair<>(PARAM_ACCOUNT_ID, accountId));
        }

        getRecommendations(params, successListener, errorListener);
    }

    /**
     * Shared GET behind all three read methods; they all queue under TAG_GET_RECOMMENDATIONS, so
     * the tag does not tell them apart.
     */
    private void getRecommendations(List<Pair<String, String>> params,
                                    @NonNull final ISuccessListener<List<Recommendation>> successListener,
                                    @NonNull final IErrorListener errorListener) {
        // The parsed RecommendationResponse array goes through RecommendationConverter, and the
        // listener receives only the converted list.
        final GsonRequest<RecommendationResponse[]> request = new GsonRequest<>(
                Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.GET_RECOMMENDATIONS, params),
                RecommendationResponse[].class,
                IdentityManager.getAuthorizationHeaders(),
                responses -> successListener.onSuccess(RecommendationConverter.convertRecommendations(responses)),
                new ResponseErrorListener(errorListener));

        addToRequestQueue(request, TAG_GET_RECOMMENDATIONS);
    }

    /**
     * Blocks the symbols of the given recommendations.
     */
    public void blockSymbols(List<String> recommendationKeys,
                             @NonNull final ISuccessListener<Void> successListener,
                             @NonNull final IErrorListener errorListener) {
        final List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // Each key becomes its own recommendationKeys pair, so keys ["k1","k2"] give region,
        // recommendationKeys=k1, recommendationKeys=k2. An empty list sends only the region, and a
        // null list throws NullPointerException in this loop.
        for (String key : recommendationKeys) {
            params.add(new Pair<>(PARAM_RECOMMENDATION_KEYS, key));
        }

        // The URL already holds the region and every key before the shared POST builder sees it.
        final GsonRequest<VoidResponse> request = getRecommendationRequest(Endpoints.getUrl(Endpoints.EndpointType.BLOCK_SYMBOLS, params), successListener, errorListener);

        // This call passes true as a third argument, while cancel, accept and clear use the
        // two-argument form.
        addToRequestQueue(request, TAG_BLOCK_SYMBOLS, true);
    }

    /**
     * Cancel specified recommendations.
     */
    public void cancelRecommendations(List<String> recommendationKeys,
                                      @NonNull final ISuccessListener<Void> successListener,
                                      @NonNull final IErrorListener errorListener) {

        // Same parameter layout as blockSymbols; only the endpoint type and the queue tag differ.
        final List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        for (String key : recommendationKeys) {
            params.add(new Pair<>(PARAM_RECOMMENDATION_KEYS, key));
        }

        // The request is built inline and queued at once under the cancel tag.
        addToRequestQueue(getRecommendationRequest(
                Endpoints.getUrl(Endpoints.EndpointType.CANCEL_RECOMMENDATIONS, params), successListener, errorListener),
                TAG_CANCEL_RECOMMENDATIONS);
    }

    /**
     * Accept specified recommendations.
     */
    public void acceptRecommendations(List<String> recommendationKeys,
                                      @NonNull final ISuccessListener<Void> successListener,
                                      @NonNull final IErrorListener errorListener) {

        // Same key layout as cancelRecommendations, sent to the accept endpoint.
        final List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        for (String key : recommendationKeys) {
            params.add(new Pair<>(PARAM_RECOMMENDATION_KEYS, key));
        }

        addToRequestQueue(getRecommendationRequest(
                Endpoints.getUrl(Endpoints.EndpointType.ACCEPT_RECOMMENDATIONS, params), successListener, errorListener),
                TAG_ACCEPT_RECOMMENDATIONS);
    }

    /**
     * Clear specified recommendations.
     */
    public void clearRecommendations(List<String> recommendationKeys,
                                     @NonNull final ISuccessListener<Void> successListener,
                                     @NonNull final IErrorListener errorListener) {

        // Same key layout as cancelRecommendations, sent to the clear endpoint.
        final List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        for (String key : recommendationKeys) {
            params.add(new Pair<>(PARAM_RECOMMENDATION_KEYS, key));
        }

        addToRequestQueue(getRecommendationRequest(
                Endpoints.getUrl(Endpoints.EndpointType.CLEAR_RECOMMENDATIONS, params), successListener, errorListener),
                TAG_CLEAR_RECOMMENDATIONS);
    }

    /**
     * Shared POST builder for the four key-based operations. The caller must pass a complete URL
     * with region and keys already in it. The VoidResponse body is discarded, and success is
     * reported as null.
     */
    private GsonRequest<VoidResponse> getRecommendationRequest(String url,
                                                               @NonNull final ISuccessListener<Void> successListener,
                                                               @NonNull final IErrorListener errorListener) {
        return new GsonRequest<>(
                Request.Method.POST,
                url,
                VoidResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(null),
                new ResponseErrorListener(errorListener));
    }
}
