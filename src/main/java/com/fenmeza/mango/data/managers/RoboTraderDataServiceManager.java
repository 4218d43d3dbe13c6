/*
 * Coordinates the robo-trader screens' network calls. It forwards requests to five data services
 * built with one view tag, writes the results into the RoboTraderDataManager and
 * TradeNowDataManager singletons, and then reports to the caller through success or error
 * listeners. Holdings calls chain a second lookup of securities and copy each security's details
 * into the matching holding before storing. Every accept, block, cancel or clear action then asks
 * the server to regenerate recommendations for the affected trading-system accounts, whether the
 * action succeeded or failed. After startListeningForIntents, recommendation and order intents
 * trigger refetches, and updaters registered by tag are told when these complete.
 */
package com.fenmeza.mango.data.managers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.data.impl.AutomatedAccountDataService;
import com.fenmeza.mango.data.impl.AutomatedTradingSystemDataService;
import com.fenmeza.mango.data.impl.RecommendationDataService;
import com.fenmeza.mango.data.impl.TradingBrokerageDataService;
import com.fenmeza.mango.data.impl.TradingOrderDataService;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;
import com.fenmeza.mango.data.models.trading.OrderUpdateData;
import com.fenmeza.mango.data.models.trading.RecommendationGeneratedData;
import com.fenmeza.mango.models.ChartDataPoint;
import com.fenmeza.mango.models.IntentType;
import com.fenmeza.mango.models.TradingSystemMarketTiming;
import com.fenmeza.mango.models.trading.AutomatedAccountSummary;
import com.fenmeza.mango.models.trading.AutomatedTradingSystemPerformance;
import com.fenmeza.mango.models.trading.AutomatedTradingSystemSummary;
import com.fenmeza.mango.models.trading.Recommendation;
import com.fenmeza.mango.models.trading.RecommendationStatus;
import com.fenmeza.mango.models.trading.TradingBrokerageSecurity;
import com.fenmeza.mango.models.trading.TradingHolding;
import com.fenmeza.mango.models.trading.TradingOrder;
import com.fenmeza.mango.models.trading.TradingOrderStatus;
import com.fenmeza.mango.ui.chart.PortfolioChartType;
import com.fenmeza.mango.ui.robotrader.RoboTraderActivity;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.utils.VVLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class RoboTraderDataServiceManager {
    private static final String TAG = RoboTraderDataServiceManager.class.getSimpleName();
    /**
     * Created lazily by getInstance and never reset in this class, so every later caller gets the
     * first instance, whatever view tag it passes.
     */
    private static RoboTraderDataServiceManager instance = null;

    /**
     * Passed to all five data services, to the TradingManager built for brokerage refreshes and to
     * IntentManager. cancelAllRequests(true) uses it to unregister the intent handlers registered
     * under this same tag.
     */
    private final Object viewTag;

    private AutomatedAccountDataService automatedAccountDataService;
    private TradingBrokerageDataService brokerageDataService;
    private RecommendationDataService recommendationDataService;
    private TradingOrderDataService tradingOrderDataService;
    private AutomatedTradingSystemDataService automatedTradingSystemDataService;

    /**
     * Both maps are keyed by a caller-chosen tag, so registering again with the same tag replaces
     * the earlier updater. HashMap iteration gives no fixed order in which updaters are notified.
     * Recommendation updaters run after an intent-driven recommendation refetch succeeds. Order
     * updaters run as soon as an order intent with an account id is parsed.
     */
    private Map<String, IRoboTraderDataUpdater> recommendationUpdaters;
    private Map<String, IRoboTraderDataUpdater> orderUpdaters;

    private RoboTraderDataServiceManager(Object viewTag) {
        this.viewTag = viewTag;
        this.automatedAccountDataService = new AutomatedAccountDataService(viewTag);
        this.recommendationDataService = new RecommendationDataService(viewTag);
        this.tradingOrderDataService = new TradingOrderDataService(viewTag);
        this.automatedTradingSystemDataService = new AutomatedTradingSystemDataService(viewTag);
        this.brokerageDataService = new TradingBrokerageDataService(viewTag);
        this.recommendationUpdaters = new HashMap<>();
        this.orderUpdaters = new HashMap<>();
    }
    
    /**
     * Only the first call's viewTag is used. The null check is repeated inside the lock so that a
     * thread that waited on the lock does not build a second instance.
     */
    public static RoboTraderDataServiceManager getInstance(Object viewTag) {
        if (instance == null) {
            synchronized (RoboTraderDataServiceManager.class) {
                if (instance == null) {
                    instance = new RoboTraderDataServiceManager(viewTag);
                }
            }
        }
        return instance;
    }

    public void registerRecommendationUpdater(String tag, IRoboTraderDataUpdater updater) {
        recommendationUpdaters.put(tag, updater);
    }
    
    public void unregisterRecommendationUpdater(String tag) {
        recommendationUpdaters.remove(tag);
    }

    public void registerOrderUpdater(String tag, IRoboTraderDataUpdater updater) {
        orderUpdaters.put(tag, updater);
    }

    public void unregisterOrderUpdater(String tag) {
        orderUpdaters.remove(tag);
    }
    
    /**
     * Two requests are chained: account summaries first, then the brokerage summary. The caller's
     * errorListener is reached only when the account summaries request fails. Once the summaries
     * arrive, successListener is called exactly once, after the brokerage step ends in either
     * outcome, with whether any account has trading systems.
     */
    public void getAutomatedAccountSummaries(@NonNull final ISuccessListener<Boolean> successListener,
                                             @NonNull final IErrorListener errorListener) {
        automatedAccountDataService.getAutomatedAccountSummaries((summaries) -> {
            boolean hasTradingSystems = false;
            // Summaries are stored only when at least one account has a non-empty trading system
            // list. Otherwise the stored summaries are left as they were and false is reported.
            // Example: two accounts, both with empty system lists, give false and store nothing.
            if (summaries != null && !summaries.isEmpty() && userHasTradingSystems(summaries)) {
                RoboTraderDataManager.getInstance().setAccountSummaries(summaries);
                hasTradingSystems = true;
            }

            // Refresh trading brokerages after accounts
            final boolean finalHasTradingSystems = hasTradingSystems;
            // The brokerage refresh runs whichever way the account check went. Because it is
            // started only from inside the account callback, the caller's success always follows
            // both responses.
            TradingManager tradingManager = new TradingManager(viewTag);
            tradingManager.obtainBrokerageSummary(data -> {
                if (data != null) {
                    TradeNowDataManager.getInstance().setBrokerageAccounts(data.getBrokerageAccounts());
                }
                // When data is null, the stored brokerage accounts stay as they were and success
                // is still reported.
                successListener.onSuccess(finalHasTradingSystems);
            }, response -> {
                // Provide an empty response when fail to maintain flow via success listener
                TradeNowDataManager.getInstance().setBrokerageAccounts(new ArrayList<>());
                successListener.onSuccess(finalHasTradingSystems);
            });
        }, errorListener);
    }
    
    /**
     * Registers a single handler under viewTag for the three intent types, and each arriving
     * intent is routed to handleIntentUpdate. Handlers stay registered until
     * cancelAllRequests(true) is called.
     */
    public void startListeningForIntents() {
        List<IntentType> types = Arrays.asList(
            IntentType.RecommendationGenerated,
            IntentType.OrderUpdate,
            IntentType.OrderCancellationFailed
        );
        IntentManager.registerIntentHandler(viewTag, types,
                (intentType, intentDataObj) -> handleIntentUpdate(intentType, intentDataObj));
    }
    
    public void getAutomatedAccountPerformance(int brokerageId, @NonNull String accountKey,
                                               @NonNull final ISuccessListener<Void> successListener,
                                               @NonNull final IErrorListener errorListener) {
        // When an aggregate arrives, the refresh date is set first, then the per-system
        // performances are reordered, and then they are stored together with the account-level
        // performance. Errors are logged before being passed on.
        automatedAccountDataService.getAutomatedAccountPerformance(brokerageId, accountKey, aggregate -> {
            // A null aggregate stores nothing but still reports success.
            if (aggregate != null) {
                RoboTraderDataManager.getInstance().setPerformanceLastRefreshDate();
                
                List<AutomatedTradingSystemPerformance> sortedPerformances =
                        sortTradingSystemPerformances(brokerageId, accountKey, aggregate.getAutomatedTradingSystemPerformances());
                
                RoboTraderDataManager.getInstance().setAutomatedAccountPerformance(
                        aggregate.getAutomatedAccountPerformance(), sortedPerformances);
            }
            successListener.onSuccess(null);
        }, errorResponse -> {
            Log.e(TAG, "getAutomatedAccountPerformance failed: " + errorResponse.getErrorMessage());
            errorListener.onError(errorResponse);
        });
    }
    
    /**
     * Orders the performances for display. A cached account summary for the brokerage id and
     * account key decides the order. Without one, the order falls back to the account-id sort
     * below.
     */
    private List<AutomatedTradingSystemPerformance> sortTradingSystemPerformances(int brokerageId, @NonNull String accountKey,
                                                                                  @NonNull List<AutomatedTradingSystemPerformance> performances) {
        List<AutomatedTradingSystemPerformance> sortedPerformances = new ArrayList<>();
        AutomatedAccountSummary accountSummary =
                RoboTraderDataManager.getInstance().getAutomatedAccountSummary(
                        new BrokerageAccountKey(brokerageId, accountKey));
        // With a cached summary, the result follows the summary's system order. Any performance
        // whose system is not in the summary is dropped, and a system with no performance is only
        // logged. Example: summary systems [X, Y, Z] with performances for Z and X gives [X, Z].
        if (accountSummary != null) {
            // Order performance same as the system order in the account summary
            for (AutomatedTradingSystemSummary sys : accountSummary.getAutomatedTradingSystems()) {
                AutomatedTradingSystemPerformance sysPerformance = findPerformance(
                        sys.getTradingSystemBrokerageId(), sys.getTradingSystemAccountId(), performances);
                if (sysPerformance != null) {
                    sortedPerformances.add(sysPerformance);
                } else {
                    Log.d(TAG, "Performance not found for trading system brokerageId:"
                            + sys.getTradingSystemBrokerageId() + " accountId:" + sys.getTradingSystemAccountId());
                }
            }
        } else {
            // Order performance by trading system account id
            Collections.sort(performances, (o1, o2) -> o1.getTradingSystemAccountId().compareTo(o2.getTradingSystemAccountId()));
            // The sort above reorders the passed list in place, and that same list object is
            // returned, so the aggregate's own list is reordered as well. The comparison is on
            // strings, so account ids "10" and "9" sort with "10" first.
            sortedPerformances = performances;
        }
        return sortedPerformances;
    }

    /**
     * Linear scan that returns the first performance matching both the brokerage id and the
     * account id, or null when none matches. If two entries match, the later one is never
     * returned.
     */
    private AutomatedTradingSystemPerformance findPerformance(int tradingSystemBrokerageId, @NonNull String tradingSystemAccountId,
                                                    @NonNull List<AutomatedTradingSystemPerformance> performances) {
        for (AutomatedTradingSystemPerformance sysPerformance : performances) {
            if (sysPerformance.getTradingSystemBrokerageId() == tradingSystemBrokerageId
                    && sysPerformance.getTradingSystemAccountId().equals(tradingSystemAccountId)) {
                return sysPerformance;
            }
        }
        return null;
    }

    /**
     * Fetches an account's holdings and then looks up their securities at the same brokerage.
     * Security details are copied into the holdings before they are stored under the brokerage
     * account key. Most outcomes end in successListener with null. A failed holdings request is
     * logged and passed to errorListener.
     */
    public void getAutomatedAccountHoldings(final int brokerageId, @NonNull final String accountKey, @NonNull final ISuccessListener<Void> successListener,
                                          @NonNull final IErrorListener errorListener) {
        automatedAccountDataService.getAutomatedAccountHoldings(brokerageId, accountKey, holdings -> {
            
            // A null list skips storage and still reports success. An empty list is stored as it
            // is, with no security lookup, since there are no ids to send.
            if(holdings!=null) {
                RoboTraderDataManager.getInstance().setHoldingsLastRefreshDate();
                if(holdings.isEmpty()){
                    RoboTraderDataManager.getInstance().setAutomatedAccountHoldingsWithTradingSystemNames(
                            new BrokerageAccountKey(brokerageId, accountKey), holdings);
                    successListener.onSuccess(null);
                    return;
                }
                // Ids are gathered in holding order, null ids included. The merge below pairs
                // holdings with securities by position, so it depends on the securities coming
                // back in this same order.
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < holdings.size(); i++) {
                    ids.add(holdings.get(i).getHolding().getSecurityId());
                }
                // If the security lookup fails, the caller's errorListener is called directly,
                // without logging, and successListener is not called for this request.
                getSecurities(brokerageId, ids, securities -> {
                    if (securities != null && !securities.isEmpty()) {
                        // When the sizes differ, i walks the holdings and pos counts holdings
                        // skipped so far, so securities.get(i - pos) is the next unmatched
                        // security. A holding whose id differs from that security is skipped.
                        // Example: holdings [A, B, C] with securities [A, C]: A matches, B
                        // mismatches so pos becomes 1, and C then matches securities[1].
                        if (holdings.size() != securities.size()) {
                            Log.d(TAG, "Lists are NOT the same size");
                            int pos = 0;
                            for (int i = 0; i < holdings.size(); i++) {
                                // Once i - pos passes the end of the securities, the loop stops,
                                // and the remaining holdings keep no security details.
                                if (i - pos < securities.size()) {

                                    if (holdings.get(i).getHolding().getSecurityId() != null &&
                                            securities.get(i - pos) != null &&
                                            holdings.get(i).getHolding().getSecurityId().equals(securities.get(i - pos).getSecurityId())) {

                                        TradingBrokerageSecurity found = securities.get(i - pos);
                                        holdings.get(i).getHolding().setSecurity(found.getBrokerageId(), found.getSecurityId(),
                                                found.getBrokerageTradingSymbol(), found.getCompanyName(), found.getExchange(),
                                                found.getPriceIncrement());
                                    } else {
                                        pos++;
                                        continue;
                                    }
                                } else {
                                    break;
                                }
                            }
                        } else {
                             // With equal sizes, holdings and securities are paired purely by
                             // index, without comparing security ids.
                             Log.d(TAG, "Lists are the same size");
                             for (int i = 0; i < holdings.size(); i++ ){
                                 TradingBrokerageSecurity found = securities.get(i);
                                 holdings.get(i).getHolding().setSecurity(found.getBrokerageId(), found.getSecurityId(),
                                         found.getBrokerageTradingSymbol(), found.getCompanyName(), found.getExchange(), found.getPriceIncrement());
                             }

                        }
                        // Holdings are stored only after a non-empty lookup. A null or empty
                        // security list stores nothing, but success is still reported.
                        RoboTraderDataManager.getInstance().setAutomatedAccountHoldingsWithTradingSystemNames(
                                new BrokerageAccountKey(brokerageId, accountKey), holdings);
                    } else {
                        Log.d(TAG, "Failed Security lookup");
                    }
                    if(successListener!=null) {
                        successListener.onSuccess(null);
                    }
                }, errorListener);
            }else{
                Log.d(TAG, "No Holdings returned");
                if(successListener!=null) {
                    successListener.onSuccess(null);
                }
            }
        }, errorResponse -> {
            Log.e(TAG, "getAutomatedAccountHoldings failed: " + errorResponse.getErrorMessage());
            errorListener.onError(errorResponse);
        });
    }

    /**
     * Loads every recommendation with refreshAll set to true, which is passed through to both
     * setRecommendations and setTradingOrders. After applying, it fires a generate request whose
     * success and error callbacks are both empty. A failure of the initial fetch goes to
     * errorListener without logging.
     */
    public void getAllRecommendations(ISuccessListener<Void> successListener, IErrorListener errorListener) {
        recommendationDataService.getAllRecommendations(recommendations -> {
            RoboTraderDataManager.getInstance().setRecommendationLastRefreshDate();
            applyRecommendations(recommendations, true, successListener);
            // Trigger generate async to refresh recommendations
            recommendationDataService.generateRecommendations(response -> {
            }, errResponse -> {
            });
        }, errorListener);
    }
    
    /**
     * Called only from the RecommendationGenerated intent path. The results go through
     * applyRecommendationsForTradingSystem, which may clear that system's stored entries first.
     */
    private void getRecommendationsForTradingSystem(int brokerageId,
                                                    @NonNull String tradingSystemAccountId,
                                                    @NonNull ISuccessListener<Void> successListener,
                                                    @NonNull IErrorListener errorListener) {
        recommendationDataService.getRecommendationsForTradingSystem(brokerageId, tradingSystemAccountId, recommendations -> {
            applyRecommendationsForTradingSystem(brokerageId, tradingSystemAccountId, recommendations, successListener);
        }, errorListener);
    }
    
    /**
     * Called only from the order intent path. It applies with refreshAll false and, unlike the
     * trading-system variant, makes no explicit clear call when the result is empty.
     */
    private void getRecommendationsForAccount(int brokerageId, @NonNull String brokerageAccountId,
                                              @NonNull ISuccessListener<Void> successListener,
                                              @NonNull IErrorListener errorListener) {
        recommendationDataService.getRecommendationsForAccount(brokerageId, brokerageAccountId, recommendations -> {
            applyRecommendations(recommendations, false, successListener);
        }, errorListener);
    }

    /**
     * Public trigger with no listener. The refresh date is set before the request is sent rather
     * than when it completes, and a failure is only logged.
     */
    public void generateRecommendations() {
        RoboTraderDataManager.getInstance().setRecommendationLastRefreshDate();
        recommendationDataService.generateRecommendations(response -> {
        }, errResponse -> {
            Log.e(TAG, "generate recommendations failed: " + errResponse.getErrorMessage());
        });
    }
    
    /**
     * Sends one generate request per distinct trading-system key in the set, not one per
     * recommendation. Example: three recommendations spread over two trading-system accounts lead
     * to two requests, provided BrokerageAccountKey treats keys with equal values as equal. Each
     * request's outcome is ignored apart from error logging.
     */
    private void generateRecommendations(@NonNull List<Recommendation> recommendations) {
        // Temp group to avoid multiple calls for same account
        Set<BrokerageAccountKey> accounts = new HashSet<>();
        for (Recommendation recommendation : recommendations) {
            accounts.add(new BrokerageAccountKey(recommendation.getTradingSystemBrokerageId(),
                    recommendation.getTradingSystemAccountId()));
        }
        for (BrokerageAccountKey account : accounts) {
            recommendationDataService.generateRecommendations(account.getBrokerageId(), account.getAccountId(), response -> {
            }, errResponse -> {
                Log.e(TAG, "generate recommendations failed: " + errResponse.getErrorMessage());
            });
        }
    }

    /**
     * Pass-through to the order service. The caller's listeners receive its result unchanged.
     */
    public void getOrdersFromRecommendations(@NonNull List<String> recommendationIds,
                                             @NonNull ISuccessListener<List<TradingOrder>> successListener,
                                             @NonNull IErrorListener errorListener) {
        tradingOrderDataService.getOrdersFromRecommendations(recommendationIds, successListener, errorListener);
    }

    /**
     * Sends the recommendation keys to be blocked. On success the same keys are removed from the
     * stored recommendations. Both outcomes request regeneration for the affected trading-system
     * accounts before the caller's listener runs.
     */
    public void blockSymbols(@NonNull List<Recommendation> recommendations,
                             @NonNull ISuccessListener<Void> successListener,
                             @NonNull IErrorListener errorListener) {
        List<String> recommendationIds = new ArrayList<>();
        for (Recommendation recommendation : recommendations) {
            recommendationIds.add(recommendation.getRecommendationKey());
        }
        recommendationDataService.blockSymbols(recommendationIds, response -> {
            RoboTraderDataManager.getInstance().removeRecommendations(recommendationIds);
            generateRecommendations(recommendations);
            successListener.onSuccess(null);
        }, errorResponse -> {
            Log.e(TAG, "block symbols failed: " + errorResponse.getErrorMessage());
            generateRecommendations(recommendations);
            errorListener.onError(errorResponse);
        });
    }

    public void cancelRecommendations(@NonNull List<Recommendation> recommendations,
                                      @NonNull ISuccessListener<Void> successListener,
                                      @NonNull IErrorListener errorListener) {
        List<String> recommendationIds = new ArrayList<>();
        for (Recommendation recommendation : recommendations) {
            recommendationIds.add(recommendation.getRecommendationKey());
        }
        // Stored state changes only when the server accepts the cancel. On failure the stored
        // recommendations are left as they were, regeneration is still requested, and then the
        // error is passed on.
        recommendationDataService.cancelRecommendations(recommendationIds, response -> {
            // If it is a connected trading system set it to sending to broker otherwise remove it. An
            // intent will come in with the order status updates
            for (Recommendation recommendation : recommendations) {
                // The check is made per recommendation, so one batch can mix status updates and
                // removals. One analytics event is logged for each connected recommendation, so
                // cancelling three connected ones logs three events.
                if (RoboTraderDataManager.getInstance().isConnectedTradingSystem(
                        recommendation.getTradingSystemBrokerageId(),
                        recommendation.getTradingSystemAccountId())) {

                    RoboTraderDataManager.getInstance().updateRecommendationStatuses(Collections.singletonList(recommendation.getRecommendationKey()),
                            RecommendationStatus.SendingToBroker);

                    // Analytics
                    AnalyticsManager.getInstance().logCustomEvent(
                        ApplicationContextProvider.getInstance().getContext(),
                        CustomEventType.RoboTraderCancelOrder,
                        null);
                } else {
                    RoboTraderDataManager.getInstance().removeRecommendations(Collections.singletonList(recommendation.getRecommendationKey()));
                }
            }
            generateRecommendations(recommendations);
            successListener.onSuccess(null);
        }, errorResponse -> {
            Log.e(TAG, "cancel recommendations failed: " + errorResponse.getErrorMessage());
            generateRecommendations(recommendations);
            errorListener.onError(errorResponse);
        });
    }

    /**
     * On success, the status is set on the passed Recommendation objects themselves. No
     * RoboTraderDataManager method is called here.
     */
    public void acceptRecommendations(@NonNull List<Recommendation> recommendations,
                                      @NonNull ISuccessListener<Void> successListener,
                                      @NonNull IErrorListener errorListener) {

        List<String> recommendationIds = new ArrayList<>();
        for (Recommendation recommendation : recommendations) {
            recommendationIds.add(recommendation.getRecommendationKey());
        }
        recommendationDataService.acceptRecommendations(recommendationIds, response -> {
            for (Recommendation recommendation : recommendations) {
                recommendation.setRecommendationStatus(RecommendationStatus.AwaitingReconciliation);
            }
            generateRecommendations(recommendations);
            successListener.onSuccess(null);
        }, errorResponse -> {
            Log.e(TAG, "accept recommendations failed: " + errorResponse.getErrorMessage());
            generateRecommendations(recommendations);
            errorListener.onError(errorResponse);
        });
    }

    /**
     * Same flow as blockSymbols, but using the server's clear call. The stored keys are removed
     * only on success, and regeneration is requested on both outcomes.
     */
    public void clearRecommendations(@NonNull List<Recommendation> recommendations,
                                     @NonNull ISuccessListener<Void> successListener,
                                     @NonNull IErrorListener errorListener) {

        List<String> recommendationIds = new ArrayList<>();
        for (Recommendation recommendation : recommendations) {
            recommendationIds.add(recommendation.getRecommendationKey());
        }
        recommendationDataService.clearRecommendations(recommendationIds, response -> {
            RoboTraderDataManager.getInstance().removeRecommendations(recommendationIds);
            generateRecommendations(recommendations);
            successListener.onSuccess(null);
        }, errorResponse -> {
            Log.e(TAG, "clear recommendations failed: " + errorResponse.getErrorMessage());
            generateRecommendations(recommendations);
            errorListener.onError(errorResponse);
        });
    }

    /**
     * The timing is stored under the key only when it is non-null. The listener receives the
     * timing either way, so callers must handle null.
     */
    public void getAutomatedTradingSystemMarketTiming(BrokerageAccountKey key,
                                          @NonNull final ISuccessListener<TradingSystemMarketTiming> successListener,
                                          @NonNull final IErrorListener errorListener) {
        automatedTradingSystemDataService.getTradingSystemMarketTiming(key, timing -> {
            if(timing!=null) {
                RoboTraderDataManager.getInstance().setAutomatedTradingSystemMarketTiming(key, timing);
            }
            successListener.onSuccess(timing);
        }, errorResponse -> {
            Log.e(TAG, "get trading system market timing failed: " + errorResponse.getErrorMessage());
            errorListener.onError(errorResponse);
        });
    }

    /**
     * Same two-step flow as getAutomatedAccountHoldings, but for a trading system key. The
     * holdings list itself is returned to the listener: the list when it is stored, and null when
     * the holdings or the security lookup come back missing.
     */
    public void getAutomatedTradingSystemHoldings(BrokerageAccountKey key,
                                                      @NonNull final ISuccessListener<List<TradingHolding>> successListener,
                                                      @NonNull final IErrorListener errorListener) {
        automatedTradingSystemDataService.getTradingSystemHoldings(key, holdings -> {

            if(holdings!=null) {
                RoboTraderDataManager.getInstance().setHoldingsLastRefreshDate();
                if(holdings.isEmpty()){
                    RoboTraderDataManager.getInstance().setAutomatedTradingSystemHoldings(
                            key, holdings);
                    successListener.onSuccess(holdings);
                    return;
                }
                // Unlike the account path, null security ids are left out of the request, so the
                // securities can be fewer than the holdings. In the merge, a holding with a null
                // id counts as a mismatch. Example: holdings [A, null, B] with securities [A, B]:
                // A matches, null bumps pos to 1, and B matches securities[1].
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < holdings.size(); i++) {
                    if (holdings.get(i).getSecurityId() != null) {
                        ids.add(holdings.get(i).getSecurityId());
                    }
                }
                
                // The cached summary is found by the key's brokerage and account ids. Only a
                // summary with a connected brokerage supplies its own brokerage id for the lookup.
                AutomatedAccountSummary automatedAccountSummary =
                        RoboTraderDataManager.getInstance().getAutomatedAccountSummary(key.getBrokerageId(), key.getAccountId());
                int brokerageId;
                if (automatedAccountSummary != null && automatedAccountSummary.isConnectedBrokerage()) {
                    brokerageId = automatedAccountSummary.getBrokerageId();
                } else {
                    // No cached summary, or not connected to a brokerage: look up with brokerage id 1
                    brokerageId = 1;
                }
                
                getSecurities(brokerageId, ids, securities -> {
                    if (securities != null && !securities.isEmpty()) {
                        if (holdings.size() != securities.size()) {
                            Log.d(TAG, "Lists are NOT the same size");
                            int pos = 0;
                            for (int i = 0; i < holdings.size(); i++) {
                                if (i - pos < securities.size()) {

                                    if (holdings.get(i).getSecurityId() != null &&
                                            securities.get(i - pos) != null &&
                                            holdings.get(i).getSecurityId().equals(securities.get(i - pos).getSecurityId())) {

                                        TradingBrokerageSecurity found = securities.get(i - pos);
                                        holdings.get(i).setSecurity(found.getBrokerageId(), found.getSecurityId(),
                                                found.getBrokerageTradingSymbol(), found.getCompanyName(), found.getExchange(),
                                                found.getPriceIncrement());
                                    } else {
                                        pos++;
                                        continue;
                                    }
                                } else {
                                    break;
                                }
                            }
                        } else {
                            Log.d(TAG, "Lists are the same size");
                            for (int i = 0; i < holdings.size(); i++ ){
                                TradingBrokerageSecurity found = securities.get(i);
                                holdings.get(i).setSecurity(found.getBrokerageId(), found.getSecurityId(),
                                        found.getBrokerageTradingSymbol(), found.getCompanyName(), found.getExchange(), found.getPriceIncrement());
                            }

                        }

                        RoboTraderDataManager.getInstance().setAutomatedTradingSystemHoldings(key, holdings);
                        successListener.onSuccess(holdings);
                    } else {
                        Log.d(TAG, "Failed Security lookup");
                        // A failed lookup stores nothing and hands null to the caller, not the
                        // holdings without security details.
                        successListener.onSuccess(null);
                    }
                }, errorListener);
            }else{
                Log.d(TAG, "No Holdings returned");
                successListener.onSuccess(null);
            }
        }, errorResponse -> {
            Log.e(TAG, "get trading system holdings failed: " + errorResponse.getErrorMessage());
            errorListener.onError(errorResponse);
        });
    }

    /**
     * Pass-through: the chart points go straight to the listener and are not stored in any data
     * manager. Errors are logged before being passed on.
     */
    public void getAutomatedTradingSystemPerformance(BrokerageAccountKey key, PortfolioChartType chartType,
                                                     @NonNull final ISuccessListener<List<ChartDataPoint>> successListener,
                                                     @NonNull final IErrorListener errorListener) {
        automatedTradingSystemDataService.getTradingSystemPerformance(key, chartType, performance -> {
            successListener.onSuccess(performance);
        }, errorResponse -> {
            Log.e(TAG, "get trading system performance failed: " + errorResponse.getErrorMessage());
            errorListener.onError(errorResponse);
        });
    }
    /**
     * Both holdings paths reach the brokerage service only through this method.
     */
    private void getSecurities(int brokerageId, List<String> ids,
                               @NonNull ISuccessListener<List<TradingBrokerageSecurity>> successListener,
                               @NonNull IErrorListener errorListener) {
        brokerageDataService.getSecurities(brokerageId, ids, successListener, errorListener);
    }

    /**
     * Keeps the intent handlers registered, so intents keep triggering refetches and updater calls
     * after pending requests are cancelled.
     */
    public void cancelAllRequests() {
        cancelAllRequests(false);
    }
    
    /**
     * Cancels pending requests on all five services. Only when unregisterIntents is true are the
     * handlers registered under viewTag also removed.
     */
    public void cancelAllRequests(boolean unregisterIntents) {
        automatedAccountDataService.cancelAllRequests();
        recommendationDataService.cancelAllRequests();
        tradingOrderDataService.cancelAllRequests();
        automatedTradingSystemDataService.cancelAllRequests();
        brokerageDataService.cancelAllRequests();
        if (unregisterIntents) {
            IntentManager.unregisterIntentHandlers(viewTag);
        }
    }

    /**
     * Returns true as soon as any account has a non-empty trading system list. An empty input list
     * gives false.
     */
    private boolean userHasTradingSystems(List<AutomatedAccountSummary> accountSummaries) {
        for (AutomatedAccountSummary summary : accountSummaries) {
            if (!summary.getAutomatedTradingSystems().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses the payload of the arriving intent and refreshes the matching data. Any exception,
     * from JSON access, Gson parsing or the refetch setup, is caught and logged, so a bad intent
     * never reaches the caller. Intent types other than the three registered ones are ignored.
     */
    private void handleIntentUpdate(IntentType intentType, JSONObject intentDataObj) {
        if (intentType == IntentType.RecommendationGenerated) {
            Gson gson = new GsonBuilder().serializeNulls().create();
            try {
                // The payload is read from the "Intent" child object. If that child is missing,
                // JSONObject throws, and the catch below logs it, so no refetch runs.
                RecommendationGeneratedData generatedData = gson.fromJson(intentDataObj.getJSONObject("Intent").toString(), RecommendationGeneratedData.class);
               // Intents with a null or empty account id are ignored. The updaters are notified
               // only after the refetch succeeds; a failure is only logged.
               if (generatedData.getAccountId() != null && !generatedData.getAccountId().isEmpty()) {
                   getRecommendationsForTradingSystem(generatedData.getBrokerageIdentifierId(), generatedData.getAccountId(), v -> {
                       for (IRoboTraderDataUpdater updater : recommendationUpdaters.values()) {
                           updater.onUpdated();
                       }
                   }, response -> VVLog.INSTANCE.e(TAG, "Error getting recommendations for trading system"));
               }
            }
            catch (Exception e) {
                VVLog.INSTANCE.e(TAG, "Error getting value for IntentType : " + e.getLocalizedMessage());
            }
        } else if (intentType == IntentType.OrderUpdate || intentType == IntentType.OrderCancellationFailed) {
            Gson gson = new GsonBuilder().serializeNulls().create();
            try {
                OrderUpdateData orderUpdate = gson.fromJson(intentDataObj.getJSONObject("Intent").toString(), OrderUpdateData.class);
                // Order updaters are notified at once, before the recommendation refetch for that
                // account finishes. Recommendation updaters wait for that refetch to succeed.
                if (orderUpdate.getBrokerageAccountId() != null && !orderUpdate.getBrokerageAccountId().isEmpty()) {
                    for (IRoboTraderDataUpdater updater : orderUpdaters.values()) {
                        updater.onUpdated();
                    }
                    getRecommendationsForAccount(orderUpdate.getBrokerageIdentifierId(), orderUpdate.getBrokerageAccountId(), v -> {
                        for (IRoboTraderDataUpdater updater : recommendationUpdaters.values()) {
                            updater.onUpdated();
                        }
                    }, response -> VVLog.INSTANCE.e(TAG, "Error getting recommendations for trading system"));
                }
                // The status is converted whether or not an account id was present, so a rejected
                // order intent with no account id still shows the dialog.
                TradingOrderStatus status = com.fenmeza.mango.utils.extensions.Enum.convert(TradingOrderStatus.class,
                        orderUpdate.getStatus(), false);
                // Show a popup if an order was rejected or error encountered
                if (status == TradingOrderStatus.Rejected || status == TradingOrderStatus.Error) {
                    // The dialog appears only while a RoboTraderActivity is the current activity.
                    // Posting to the main looper puts the dialog on the UI thread, whatever thread
                    // delivered the intent.
                    Activity activity = ApplicationContextProvider.getInstance().getCurrentActivity();
                    if (activity instanceof RoboTraderActivity) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            VVDialog.Companion.displayOk(activity, orderUpdate.getStatusDescription(), orderUpdate.getDetails());
                        });
                    }
                }
            }
            catch (Exception e) {
                VVLog.INSTANCE.e(TAG, "Error getting value for IntentType : " + e.getLocalizedMessage());
            }
        }
    }
    
    /**
     * An empty result first calls clearRecommendationsForTradingSystem for that system. It then
     * still goes through applyRecommendations, which, given no ids, reports success without an
     * order lookup.
     */
    private void applyRecommendationsForTradingSystem(int tradingSystemBrokerageId,
                                                      @NonNull String tradingSystemAccountId,
                                                      @NonNull List<Recommendation> recommendations,
                                                      @NonNull ISuccessListener<Void> successListener) {
        if (recommendations.isEmpty()) {
            RoboTraderDataManager.getInstance().clearRecommendationsForTradingSystem(tradingSystemBrokerageId, tradingSystemAccountId);
        }
        applyRecommendations(recommendations, false, successListener);
    }

    /**
     * Stores the recommendations and then fetches the orders linked to their keys. successListener
     * is called exactly once on every path, so callers never see an error from this step.
     */
    private void applyRecommendations(@NonNull List<Recommendation> recommendations,
                                      boolean refreshAll,
                                      @NonNull ISuccessListener<Void> successListener) {
        RoboTraderDataManager.getInstance().setRecommendations(recommendations, refreshAll);

        List<String> recommendationIds = new ArrayList<>();
        for (Recommendation recommendation : recommendations) {
            recommendationIds.add(recommendation.getRecommendationKey());
        }
        if (!recommendationIds.isEmpty()) {
            // Orders are requested only for the keys just stored. Orders are stored only when the
            // list is non-null. A failed order lookup still reports success and leaves the stored
            // orders as they were.
            getOrdersFromRecommendations(recommendationIds, orders -> {
                if (orders != null)
                    RoboTraderDataManager.getInstance().setTradingOrders(orders, refreshAll);
                successListener.onSuccess(null);
            }, response -> {
                successListener.onSuccess(null);
            });
        } else {
            successListener.onSuccess(null);
        }
    }

    /**
     * Callback that carries no data: it only signals that a refetch triggered by an intent has
     * finished or that an order intent was received.
     */
    public interface IRoboTraderDataUpdater {
        void onUpdated();
    }
}
