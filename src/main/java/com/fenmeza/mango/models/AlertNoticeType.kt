/*
 * Lists the alert notice kinds, grouping the RoboTrader, TradeNow, Portfolio and MarketTiming
 * variants beside System, WatchDog, CustomStock and ProfitLockerPro.
 */
package com.fenmeza.mango.models

enum class AlertNoticeType {
    /**
     * Declaration order fixes each ordinal, so inserting a constant shifts every later ordinal.
     */
    System,
    RoboTraderRecommendation,
    RoboTraderOrder,
    RoboTraderStatus,
    RoboTraderAutomation,
    TradeNowAutomation,
    TradeNowOrder,
    WatchDog,
    PortfolioOrder,
    PortfolioAutomation,
    CustomStock,
    ProfitLockerPro,
    MarketTimingConfirmedCall,
    MarketTimingPrimaryWave,
    MarketTimingDew,
    MarketTimingGreenLightBuyer,
    MarketTimingGlbRTKicker,
    MarketTimingRTKickerCombo,
    MarketTimingRtxKicker,
    MarketTimingDti

}
