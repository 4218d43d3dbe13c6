/*
 * Lists the kinds of screen view or user action reported through the content-view analytics calls.
 */
package com.fenmeza.mango.analytics;

/**
 * Constant names are sent verbatim via name(), for example as the event name in
 * logContentViewWithData, so renaming a constant changes the reported data.
 */
public enum ContentViewType {
    StockAnalysis,
    StockAnalysisSharing,
    PremiumWatchLists,
    PremiumScreens,
    MyWatchLists,
    WatchLists,
    WatchListDetail,
    StockDetail,
    Graph,
    Overview,
    ColorGuardVideo,
    Portfolios,
    PortfolioDetail,
    CategorizedWatchLists,
    AgreementsDisplayed,
    AgreementsSigned,
    NotificationSelected,
    WebcastsViewed,
    WatchListCreated,
    OnboardingViewed,
    OnboardingActioned,
    StockScreenDetail,
    VideoWatch,
    ResourceCenterViewed,
    ResourceCenterVideoViewed,
    OptionsMenu,
    ComparisonChartViewed,
    StockPickIdeasItemIneligible,
    ProductWebViewed,
    OnboardingShowLater,
    OnboardingNoThanks,
    ChangeRegionDisplayed,
    ChangeRegionComplete,
}
