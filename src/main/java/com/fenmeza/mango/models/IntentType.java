/*
 * Enumerates sixteen kinds of intent, covering portfolio, alert, order, trading-status, connection
 * and notice events among others.
 */
package com.fenmeza.mango.models;

public enum IntentType {
    Portfolio,
    Alert,
    ResetClientData,
    SearchSubscriptionAlert,
    Batch,
    Action,
    MarketReportRefresh,
    Watchdog,
    OrderUpdate,
    OrderCancellationFailed,
    RecommendationGenerated,
    AccountSynchronizationStatusUpdated,
    MarketTimingCall,
    AutoTradingStatusUpdated,
    UserConnected,
    NoticeCreated
}
