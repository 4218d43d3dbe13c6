/*
 * Holds one process-wide, in-memory cache of automated-trading data: account summaries,
 * recommendations, account and trading-system performance, orders, market timing, holdings, and
 * three refresh timestamps. Package-private setters fill HashMaps keyed either by an account's
 * BrokerageAccountKey or by a trading system's key, and the public getters read them back,
 * returning null for keys never set. setAccountSummaries must run before the lookups by
 * trading-system key, getAccountKeyFromTradingSystemKey and isConnectedTradingSystem can return
 * anything. setRecommendations also builds an index by recommendation key, which
 * updateRecommendationStatuses, removeRecommendations and getRecommendation rely on. Only creating
 * the instance is synchronized; the maps themselves are plain HashMaps.
 */
package com.fenmeza.mango.data.managers;

import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;
import com.fenmeza.mango.models.TradingSystemMarketTiming;
import com.fenmeza.mango.models.trading.AutomatedAccountPerformance;
import com.fenmeza.mango.models.trading.AutomatedAccountSummary;
import com.fenmeza.mango.models.trading.AutomatedTradingSystemPerformance;
import com.fenmeza.mango.models.trading.AutomatedTradingSystemSummary;
import com.fenmeza.mango.models.trading.Recommendation;
import com.fenmeza.mango.models.trading.SynchronizationErrorStatus;
import com.fenmeza.mango.models.trading.TradingAccount;
import com.fenmeza.mango.models.trading.TradingHolding;
import com.fenmeza.mango.models.trading.TradingHoldingWithTradingSystemNames;
import com.fenmeza.mango.models.trading.TradingOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoboTraderDataManager {

    // Singleton
    private static volatile RoboTraderDataManager instance;

    // Cached data
    private List<AutomatedAccountSummary> accountSummaries = new ArrayList<>();
    /**
     * Keyed by the account's own brokerage id and account id, one entry per summary.
     */
    private Map<BrokerageAccountKey, AutomatedAccountSummary> automatedAccountSummaryByAccountId = new HashMap<>();
    /**
     * Keyed by each trading system's brokerage id and account id. Several trading-system keys can
     * point to the same account summary.
     */
    private Map<BrokerageAccountKey, AutomatedAccountSummary> accountSummaryByTradingSystemAccountKey = new HashMap<>();
    /**
     * Image URL of the owning account, stored once for each of its trading-system keys.
     */
    private Map<BrokerageAccountKey, String> accountImageURLAccountKey = new HashMap<>();
    private Map<BrokerageAccountKey, AutomatedTradingSystemSummary> accountTradingSystemSummariesAccountKey = new HashMap<>();
    private Map<BrokerageAccountKey, Boolean> isConnectedByTradingSystemAccountKey = new HashMap<>();
    /**
     * One list per trading-system key. setRecommendations replaces these lists, and
     * removeRecommendations and clearRecommendationsForTradingSystem change them.
     */
    private Map<BrokerageAccountKey, List<Recommendation>> recommendationsByTradingSystemAccountKey = new HashMap<>();
    /**
     * This map and the next are keyed by account key. The map after them is keyed by
     * trading-system key.
     */
    private Map<BrokerageAccountKey, AutomatedAccountPerformance> accountPerformanceByAccountKey = new HashMap<>();
    private Map<BrokerageAccountKey, List<AutomatedTradingSystemPerformance>> tradingSystemPerformanceByAccountKey = new HashMap<>();
    private Map<BrokerageAccountKey, AutomatedTradingSystemPerformance> tradingSystemPerformanceByTradingSystemAccountKey = new HashMap<>();
    /**
     * Keyed by a recommendation's key string. Within a list of orders, the last one with a given
     * key wins.
     */
    private Map<String, TradingOrder> tradingOrderByRecommendationKey = new HashMap<>();
    private Map<String, Recommendation> recommendationByRecommendationKey = new HashMap<>();
    private Map<BrokerageAccountKey, TradingSystemMarketTiming> tradingSystemMarketTimingByTradingSystemAccountKey = new HashMap<>();
    private Map<BrokerageAccountKey, List<TradingHolding>> tradingSystemHoldingsByTradingSystemAccountKey = new HashMap<>();
    private Map<BrokerageAccountKey, List<TradingHoldingWithTradingSystemNames>> automatedAccountHoldingsWithTradingSystemNamesByAutomatedAccountKey = new HashMap<>();

    /**
     * Formatted by DateUtils when the matching set...LastRefreshDate method runs. Null until then,
     * and null again after clearAll.
     */
    private String recommendationsLastRefreshDate;
    private String performanceLastRefreshDate;
    private String holdingsLastRefreshDate;

    /**
     * Singleton. Get the instance of the {@link RoboTraderDataManager}.
     * @return instance of the {@link RoboTraderDataManager}
     */
    public static RoboTraderDataManager getInstance() {
        // Unlocked first check, so calls after initialization skip the lock.
        if (instance == null) {
            synchronized (RoboTraderDataManager.class) {
                // Checked again under the lock, because another thread may have created the
                // instance between the first check and taking the lock.
                if (instance == null) {
                    instance = new RoboTraderDataManager();
                }
            }
        }
        return instance;
    }
    private RoboTraderDataManager() { }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<AutomatedAccountSummary> getAccountSummaries() {
        return accountSummaries;
    }
    /**
     * Expects an account key. A trading-system key only matches here if it happens to equal an
     * account key.
     */
    public AutomatedAccountSummary getAutomatedAccountSummary(BrokerageAccountKey key) {
        return this.automatedAccountSummaryByAccountId.get(key);
    }
    /**
     * Looks up the summary of the account that owns the given trading system. Returns null before
     * setAccountSummaries, or for a system not listed in any summary.
     */
    public AutomatedAccountSummary getAutomatedAccountSummary(final int tradingSystemBrokerageNo, final String tradingSystemAccountId) {
        return this.accountSummaryByTradingSystemAccountKey.get(new BrokerageAccountKey(tradingSystemBrokerageNo, tradingSystemAccountId));
    }

    /**
     * Maps a trading-system key to the key of its owning account. The system must appear in the
     * summaries loaded by setAccountSummaries; otherwise summary is null and the next line throws
     * NullPointerException.
     */
    public BrokerageAccountKey getAccountKeyFromTradingSystemKey(BrokerageAccountKey key) {
        AutomatedAccountSummary summary = this.getAutomatedAccountSummary(key.getBrokerageId(), key.getAccountId());
        return new BrokerageAccountKey(summary.getBrokerageId(), summary.getAccountId());
    }

    /**
     * Stores the caller's list and indexes it. Entries are added or overwritten but never removed
     * here, so keys from earlier calls remain until clearAll. Example: account (1,"A") with
     * systems (1,"T1") and (2,"T2") adds one entry to the account map and two entries to each of
     * the four trading-system maps, both pointing to the same summary.
     */
    void setAccountSummaries(List<AutomatedAccountSummary> accountSummaries) {
        this.accountSummaries = accountSummaries;

        // Map summary by account number
        for (AutomatedAccountSummary accountSummary : accountSummaries) {
            BrokerageAccountKey key = new BrokerageAccountKey(accountSummary.getBrokerageId(), accountSummary.getAccountId());
            this.automatedAccountSummaryByAccountId.put(key, accountSummary);

            // Map trading systems
            for (AutomatedTradingSystemSummary tradingSystemSummary : accountSummary.getAutomatedTradingSystems()) {
                BrokerageAccountKey tradingSystemKey = new BrokerageAccountKey(tradingSystemSummary.getTradingSystemBrokerageId(), tradingSystemSummary.getTradingSystemAccountId());
                // Each trading system takes its connection flag from its owning account.
                this.isConnectedByTradingSystemAccountKey.put(tradingSystemKey, accountSummary.isConnectedBrokerage());
                this.accountSummaryByTradingSystemAccountKey.put(tradingSystemKey, accountSummary);
                this.accountImageURLAccountKey.put(tradingSystemKey, accountSummary.getImageUrl());
                this.accountTradingSystemSummariesAccountKey.put(tradingSystemKey, tradingSystemSummary);
            }
        }
    }
    public AutomatedTradingSystemSummary getAccountTradingSystemSummary(BrokerageAccountKey key) {
        return accountTradingSystemSummariesAccountKey.get(key);
    }
    public String getBrokerageAccountImageURL(final int brokerageNo, final String accountId) {
        return this.accountImageURLAccountKey.get(new BrokerageAccountKey(brokerageNo, accountId));
    }

    /**
     * Determine if this trading system is connected via its linked brokerage account.
     */
    public boolean isConnectedTradingSystem(final int tradingSystemBrokerageNo, final String tradingSystemAccountId) {
        Boolean isConnected = this.isConnectedByTradingSystemAccountKey.get(new BrokerageAccountKey(tradingSystemBrokerageNo, tradingSystemAccountId));
        // An unknown trading system counts as not connected, which avoids unboxing a null Boolean.
        return (isConnected == null) ? false : isConnected;
    }

    /**
     * Only replaces a list that already exists with an empty one; keys with no entry stay absent.
     * The recommendation-key index is not touched, so getRecommendation still finds the previous
     * recommendations.
     */
    void clearRecommendationsForTradingSystem(final int tradingSystemBrokerageNo, final String tradingSystemAccountId) {
        BrokerageAccountKey key = new BrokerageAccountKey(tradingSystemBrokerageNo, tradingSystemAccountId);
        if (this.recommendationsByTradingSystemAccountKey.get(key) != null) {
            this.recommendationsByTradingSystemAccountKey.put(key, new ArrayList<Recommendation>());
        }
    }
    /**
     * Groups the input by trading-system key. If allAccounts is true, the stored lists are
     * replaced wholesale; if false, only systems present in the input are replaced. Example:
     * stored T1:[r1] and T2:[r2], input [r3 for T2]. With false the result is T1:[r1], T2:[r3];
     * with true it is only T2:[r3].
     */
    void setRecommendations(List<Recommendation> recommendations, boolean allAccounts) {
        // Map recommendations by Trading system account
        Map<BrokerageAccountKey, List<Recommendation>> recommendationsMap = new HashMap<>();
        for (Recommendation recommendation : recommendations) {
            BrokerageAccountKey key = new BrokerageAccountKey(recommendation.getTradingSystemBrokerageId(), recommendation.getTradingSystemAccountId());

            List<Recommendation> tsRecommendations = recommendationsMap.get(key);
            if (tsRecommendations == null) {
                tsRecommendations = new ArrayList<>();
            }
            tsRecommendations.add(recommendation);
            recommendationsMap.put(key, tsRecommendations);
        }

        // Set recommendations
        if (allAccounts) {
            this.recommendationsByTradingSystemAccountKey.clear();
        }
        for (BrokerageAccountKey key : recommendationsMap.keySet()) {
            this.recommendationsByTradingSystemAccountKey.put(key, recommendationsMap.get(key));
        }

        // Map recommendations by recommendation key
        this.recommendationByRecommendationKey.clear();
        for (BrokerageAccountKey key : this.recommendationsByTradingSystemAccountKey.keySet()) {
            List<Recommendation> accountRecommendations = this.recommendationsByTradingSystemAccountKey.get(key);
            for (Recommendation recommendation : accountRecommendations) {
                this.recommendationByRecommendationKey.put(recommendation.getRecommendationKey(), recommendation);
            }
        }
    }
    public List<Recommendation> getRecommendations(final int tradingSystemBrokerageNo, final String tradingSystemAccountId) {
        return this.recommendationsByTradingSystemAccountKey.get(new BrokerageAccountKey(tradingSystemBrokerageNo, tradingSystemAccountId));
    }
    /**
     * Changes the Recommendation objects in place. The per-system lists hold the same objects, so
     * they show the new status too. Keys not in the index are skipped.
     */
    public void updateRecommendationStatuses(List<String> recommendationKeys, com.fenmeza.mango.models.trading.RecommendationStatus recommendationStatus) {
        for (String recommendationKey : recommendationKeys) {
            Recommendation recommendation = this.recommendationByRecommendationKey.get(recommendationKey);
            if (recommendation != null) {
                recommendation.setRecommendationStatus(recommendationStatus);
            }
        }
    }

    /**
     * A key must be in the index to be removed. The recommendation it returns supplies the
     * trading-system key used to find its list, and List.remove(Object) then drops it from that
     * list.
     */
    void removeRecommendations(List<String> recommendationKeys) {
        // Remove these recommendation keys from the maps
        for (String recommendationKey : recommendationKeys) {
            Recommendation recommendation = this.recommendationByRecommendationKey.remove(recommendationKey);
            if (recommendation != null) {
                BrokerageAccountKey key = new BrokerageAccountKey(recommendation.getTradingSystemBrokerageId(), recommendation.getTradingSystemAccountId());
                List<Recommendation> accountRecommendations = this.recommendationsByTradingSystemAccountKey.get(key);
                if (accountRecommendations != null) {
                    accountRecommendations.remove(recommendation);
                }
            }
        }
    }

    public Recommendation getRecommendation(String recommendationKey) {
        return this.recommendationByRecommendationKey.get(recommendationKey);
    }
    public String getRecommendationsLastRefreshDate() {
        return this.recommendationsLastRefreshDate;
    }
    /**
     * Stamps the current time. Callers decide when a refresh counts as done.
     */
    void setRecommendationLastRefreshDate() {
        this.recommendationsLastRefreshDate = com.fenmeza.mango.utils.DateUtils.getDateTimeString(new Date());
    }
    public String getPerformanceLastRefreshDate() {
        return this.performanceLastRefreshDate;
    }
    void setPerformanceLastRefreshDate() {
        this.performanceLastRefreshDate = com.fenmeza.mango.utils.DateUtils.getDateTimeString(new Date());
    }
    public String getHoldingsLastRefreshDate() { return this.holdingsLastRefreshDate; }
    void setHoldingsLastRefreshDate() {
        this.holdingsLastRefreshDate = com.fenmeza.mango.utils.DateUtils.getDateTimeString(new Date());
    }

    /**
     * Stores the account-level performance and the caller's per-system list under the account key,
     * then indexes each list entry by its trading-system key.
     */
    void setAutomatedAccountPerformance(AutomatedAccountPerformance automatedAccountPerformance, List<AutomatedTradingSystemPerformance> automatedTradingSystemPerformanceList) {
        BrokerageAccountKey key = new BrokerageAccountKey(automatedAccountPerformance.getBrokerageId(), automatedAccountPerformance.getAccountId());
        this.accountPerformanceByAccountKey.put(key, automatedAccountPerformance);
        this.tradingSystemPerformanceByAccountKey.put(key, automatedTradingSystemPerformanceList);

        this.setAutomatedTradingSystemPerformance(automatedTradingSystemPerformanceList);
    }
    public AutomatedAccountPerformance getAutomatedAccountPerformance(final int brokerageId, final String accountId) {
        return this.getAutomatedAccountPerformance(new BrokerageAccountKey(brokerageId, accountId));
    }
    public AutomatedAccountPerformance getAutomatedAccountPerformance(final BrokerageAccountKey key) {
        return this.accountPerformanceByAccountKey.get(key);
    }
    public List<AutomatedTradingSystemPerformance> getAutomatedTradingSystemPerformanceList(final BrokerageAccountKey key) { return this.tradingSystemPerformanceByAccountKey.get(key); }

    /**
     * Adds to the index without clearing it, so systems from earlier calls remain.
     */
    void setAutomatedTradingSystemPerformance(List<AutomatedTradingSystemPerformance> automatedTradingSystemPerformanceList) {
        for (AutomatedTradingSystemPerformance performance : automatedTradingSystemPerformanceList) {
            this.tradingSystemPerformanceByTradingSystemAccountKey.put(new BrokerageAccountKey(performance.getTradingSystemBrokerageId(), performance.getTradingSystemAccountId()), performance);
        }
    }
    public AutomatedTradingSystemPerformance getAutomatedTradingSystemPerformance(final int tradingSystemBrokerageNo, final String tradingSystemAccountId) {
        return this.tradingSystemPerformanceByTradingSystemAccountKey.get(new BrokerageAccountKey(tradingSystemBrokerageNo, tradingSystemAccountId));
    }
    public AutomatedTradingSystemPerformance getAutomatedTradingSystemPerformance(final BrokerageAccountKey key) {
        return this.tradingSystemPerformanceByTradingSystemAccountKey.get(key);
    }

    /**
     * With clearBeforeAdd false, the new orders are merged over the existing ones by
     * recommendation key.
     */
    void setTradingOrders(List<TradingOrder> orders, boolean clearBeforeAdd) {
        if (clearBeforeAdd) {
            this.tradingOrderByRecommendationKey.clear();
        }
        for (TradingOrder order : orders) {
            this.tradingOrderByRecommendationKey.put(order.getRecommendationKey(), order);
        }
    }
    public TradingOrder getTradingOrder(final String recKey) {
        return this.tradingOrderByRecommendationKey.get(recKey);
    }

    void setAutomatedTradingSystemMarketTiming(BrokerageAccountKey key, TradingSystemMarketTiming marketTiming) {
        this.tradingSystemMarketTimingByTradingSystemAccountKey.put(key, marketTiming);
    }
    public TradingSystemMarketTiming getTradingSystemMarketTiming(BrokerageAccountKey key) {
        return this.tradingSystemMarketTimingByTradingSystemAccountKey.get(key);
    }

    void setAutomatedTradingSystemHoldings(BrokerageAccountKey key, List<TradingHolding> holdings) {
        this.tradingSystemHoldingsByTradingSystemAccountKey.put(key, holdings);
    }
    public List<TradingHolding> getAutomatedTradingSystemHoldings(BrokerageAccountKey key) {
        return this.tradingSystemHoldingsByTradingSystemAccountKey.get(key);
    }

    public int getNewRecommendationsCount() {
        // Counts New statuses across every indexed recommendation of all trading systems.
        return countNewRecommendations(new ArrayList<Recommendation>(this.recommendationByRecommendationKey.values()));
    }
    public int getNewRecommendationsCount(BrokerageAccountKey key) {
        // Counts for one trading system only. An unknown key gives 0, because
        // countNewRecommendations treats a null list as empty.
        return countNewRecommendations(this.recommendationsByTradingSystemAccountKey.get(key));
    }

    private int countNewRecommendations(List<Recommendation> recommendations) {
        int count = 0;
        // A null list yields 0 instead of throwing.
        if (recommendations != null) {
            for (Recommendation recommendation : recommendations) {
                if (recommendation.getRecommendationStatus() == com.fenmeza.mango.models.trading.RecommendationStatus.New) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Unlike the other setters in this class, this one is public.
     */
    public void setAutomatedAccountHoldingsWithTradingSystemNames(BrokerageAccountKey key, List<TradingHoldingWithTradingSystemNames> holdingsWithTradingSystemNames) {
        this.automatedAccountHoldingsWithTradingSystemNamesByAutomatedAccountKey.put(key, holdingsWithTradingSystemNames);
    }
    public List<TradingHoldingWithTradingSystemNames> getAutomatedAccountHoldingsWithTradingSystemNames(BrokerageAccountKey key) {
        return this.automatedAccountHoldingsWithTradingSystemNamesByAutomatedAccountKey.get(key);
    }
    public SynchronizationErrorStatus getSynchronizationErrorStatus(final int tradingSystemBrokerageNo, final String tradingSystemAccountId) {
        return this.getSynchronizationErrorStatus(new BrokerageAccountKey(tradingSystemBrokerageNo, tradingSystemAccountId));
    }
    /**
     * The key is looked up in the account map, so it is matched as an account key. Checks run in
     * this order: unknown account gives null; unconnected brokerage gives null; no linked trading
     * account, while the account has systems and the trading-account list is non-empty, gives
     * Unlinked; a linked but offline brokerage gives NotConnected. Otherwise the summary's status
     * code is mapped.
     */
    public SynchronizationErrorStatus getSynchronizationErrorStatus(BrokerageAccountKey key) {
        AutomatedAccountSummary summary = this.automatedAccountSummaryByAccountId.get(key);
        SynchronizationErrorStatus status = null;

        if (summary != null) {
            if (!summary.isConnectedBrokerage()) {
                return null;
            }

            TradingAccount linkedTradingAccount = TradeNowDataManager.getInstance().getTradingAccountByBrokerageKey(key);
            List<AutomatedTradingSystemSummary> systems = summary.getAutomatedTradingSystems();
            List<TradingAccount> accounts = TradeNowDataManager.getInstance().getBrokerageAccounts();
            // All four conditions are needed for Unlinked. If the trading-account list is null or
            // empty, an unlinked account falls through to the status-code mapping.
            if (linkedTradingAccount == null && systems != null && !systems.isEmpty() && accounts != null && !TradeNowDataManager.getInstance().getBrokerageAccounts().isEmpty()) {
                return SynchronizationErrorStatus.Unlinked;
            }
            else if (linkedTradingAccount != null && !linkedTradingAccount.getBrokerage().isOnline()) {
                return SynchronizationErrorStatus.NotConnected;
            }

            // Only ConnectionIssue, OutOfSync and Warning produce a status; any other code leaves
            // status null. Example: a connected, linked, online account with code OutOfSync
            // returns OutOfSync.
            switch (summary.getSynchronizationStatusCode()) {
                case ConnectionIssue :
                    status = SynchronizationErrorStatus.ConnectionIssue;
                    break;
                case OutOfSync :
                    status = SynchronizationErrorStatus.OutOfSync;
                    break;
                case Warning :
                    status = SynchronizationErrorStatus.Warning;
                    break;
                default:
                    break;
            }
        }
        return status;
    }

    /**
     * Empties every map and resets the timestamps to null. The summary list is cleared in place,
     * so the list last passed to setAccountSummaries is emptied as well.
     */
    public void clearAll() {
        this.accountSummaries.clear();
        this.automatedAccountSummaryByAccountId.clear();
        this.accountSummaryByTradingSystemAccountKey.clear();
        this.accountImageURLAccountKey.clear();
        this.accountTradingSystemSummariesAccountKey.clear();
        this.isConnectedByTradingSystemAccountKey.clear();
        this.recommendationsByTradingSystemAccountKey.clear();
        this.accountPerformanceByAccountKey.clear();
        this.tradingSystemPerformanceByTradingSystemAccountKey.clear();
        this.tradingSystemPerformanceByAccountKey.clear();
        this.tradingOrderByRecommendationKey.clear();
        this.recommendationByRecommendationKey.clear();
        this.tradingSystemMarketTimingByTradingSystemAccountKey.clear();
        this.tradingSystemHoldingsByTradingSystemAccountKey.clear();
        this.automatedAccountHoldingsWithTradingSystemNamesByAutomatedAccountKey.clear();
        this.recommendationsLastRefreshDate = null;
        this.performanceLastRefreshDate = null;
        this.holdingsLastRefreshDate = null;
    }
}
