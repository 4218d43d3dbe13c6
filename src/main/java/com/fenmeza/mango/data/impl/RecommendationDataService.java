/*
 * Wraps one RecommendationService in the BaseDataService shape and forwards every call to it
 * unchanged. Callers build it from a tag, which goes only to the new service. Each public method
 * passes its arguments and both listeners straight through and returns nothing, so results and
 * failures reach the caller only through the listeners.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.trading.Recommendation;
import com.fenmeza.mango.services.impl.RecommendationService;

import java.util.Collections;
import java.util.List;

/**
 * Data service used to retrieve recommendation data from the API
 */
public class RecommendationDataService extends BaseDataService {

    /**
     * The only collaborator. It is set once by the private constructor and used by every
     * forwarding method.
     */
    private RecommendationService recommendationService;

    // ----------------------------------
    // Constructors
    // ----------------------------------

    public RecommendationDataService(Object tag) {
        // The tag is handed to the new service and is not kept here.
        this(new RecommendationService(tag));
    }

    private RecommendationDataService(RecommendationService recommendationService) {
        // The base class receives this same service instance as a one-element immutable list, so
        // the base and this class share it.
        super(Collections.singletonList(recommendationService));
        this.recommendationService = recommendationService;
    }

    // ----------------------------------
    // Public Methods
    // ----------------------------------

    public void generateRecommendations(ISuccessListener<Void> successListener,
                                        IErrorListener errorListener) {
        // Unlike the overload below, no account id or trading system is passed.
        recommendationService.generateRecommendations(successListener, errorListener);
    }

    public void generateRecommendations(int brokerageAccountId, String tradingSystem,
                                        ISuccessListener<Void> successListener,
                                        IErrorListener errorListener) {
        // The account id and trading system go through unchecked, so a zero id or a null system
        // reaches the service as given.
        recommendationService.generateRecommendations(brokerageAccountId, tradingSystem, successListener, errorListener);
    }

    public void getAllRecommendations(ISuccessListener<List<Recommendation>> successListener,
                                      IErrorListener errorListener) {
        recommendationService.getAllRecommendations(successListener, errorListener);
    }

    public void getRecommendationsForTradingSystem(int brokerageAccountId, String tradingSystem,
                                                   ISuccessListener<List<Recommendation>> successListener,
                                                   IErrorListener errorListener) {
        // Takes the same arguments as getRecommendationsForAccount but calls a different service
        // method, so the two are not interchangeable.
        recommendationService.getRecommendationsForTradingSystem(brokerageAccountId, tradingSystem, successListener, errorListener);
    }

    public void getRecommendationsForAccount(int brokerageAccountId, String tradingSystem,
                                             ISuccessListener<List<Recommendation>> successListener,
                                             IErrorListener errorListener) {
        recommendationService.getRecommendationsForAccount(brokerageAccountId, tradingSystem, successListener, errorListener);
    }

    public void blockSymbols(List<String> symbols,
                             ISuccessListener<Void> successListener,
                             IErrorListener errorListener) {
        // The same list object is passed on; no copy or empty check is made here.
        recommendationService.blockSymbols(symbols, successListener, errorListener);
    }

    public void cancelRecommendations(List<String> recommendationIds,
                                      ISuccessListener<Void> successListener,
                                      IErrorListener errorListener) {
        // Cancel, accept and clear all take recommendation ids and a Void listener, and each maps
        // to the service method of the same name.
        recommendationService.cancelRecommendations(recommendationIds, successListener, errorListener);
    }

    public void acceptRecommendations(List<String> recommendationIds,
                                      ISuccessListener<Void> successListener,
                                      IErrorListener errorListener) {
        recommendationService.acceptRecommendations(recommendationIds, successListener, errorListener);
    }

    public void clearRecommendations(List<String> recommendationIds,
                                     ISuccessListener<Void> successListener,
                                     IErrorListener errorListener) {
        recommendationService.clearRecommendations(recommendationIds, successListener, errorListener);
    }
}
