package com.fenmeza.mango.ui.web;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.models.AddStockToPortfolioActionDataModel;
import com.fenmeza.mango.models.AlertNotice;
import com.fenmeza.mango.models.AlertTrigger;
import com.fenmeza.mango.models.ChooseSortActionDataModel;
import com.fenmeza.mango.models.ChooseYourProductOfferData;
import com.fenmeza.mango.models.ComparisonChartActionDataModel;
import com.fenmeza.mango.models.CreateOrSelectPortfolioActionDataModel;
import com.fenmeza.mango.models.CreatePortfolioActionDataModel;
import com.fenmeza.mango.models.FindStockActionDataModel;
import com.fenmeza.mango.models.Holding;
import com.fenmeza.mango.models.SelectRegionActionDataModel;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.Watchlist;
import com.fenmeza.mango.models.WebProductData;
import com.fenmeza.mango.models.trading.NoAccessActionDataModel;
import com.fenmeza.mango.models.trading.UnlinkedBrokeragesActionDataModel;

import java.io.Serializable;

/**
 * Navigation entry points for leaving the auto-nav special offer product web screen. Each method
 * passes its arguments to the matching MainNavigationDirections factory unchanged and in the same
 * order, and returns that result. The destinations and argument rules therefore live there, so any
 * signature change there must be mirrored here.
 */
public class AutoNavSpecialOfferProductWebFragmentDirections {
  /**
   * The class holds only static methods, so the private constructor prevents instances.
   */
  private AutoNavSpecialOfferProductWebFragmentDirections() {
  }

  /**
   * This takes no arguments and returns the plain NavDirections type, like every other actionNav
   * method here that takes none. The argument-free nav methods instead return their specific
   * MainNavigationDirections types.
   */
  @NonNull
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  @NonNull
  public static MainNavigationDirections.NavMyWatchlists navMyWatchlists() {
    return MainNavigationDirections.navMyWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.NavMarketWatchlists navMarketWatchlists() {
    return MainNavigationDirections.navMarketWatchlists();
  }

  /**
   * watchlistId is required but watchlist may be null, so a caller that holds only the id can
   * still navigate.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NonNull String watchlistId, @Nullable Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(watchlistId, watchlist);
  }

  @NonNull
  public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  @NonNull
  public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  /**
   * portfolioId and isModel travel together. Nothing here checks that the flag matches the kind of
   * portfolio the id refers to.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String portfolioId, boolean isModel) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isModel);
  }

  @NonNull
  public static NavDirections actionNavStockPickIdeas() {
    return MainNavigationDirections.actionNavStockPickIdeas();
  }

  @NonNull
  public static MainNavigationDirections.NavMoreInfo navMoreInfo() {
    return MainNavigationDirections.navMoreInfo();
  }

  @NonNull
  public static MainNavigationDirections.NavContactUsSubscription navContactUsSubscription() {
    return MainNavigationDirections.navContactUsSubscription();
  }

  @NonNull
  public static MainNavigationDirections.NavContactUs navContactUs() {
    return MainNavigationDirections.navContactUs();
  }

  @NonNull
  public static MainNavigationDirections.NavWebcasts navWebcasts() {
    return MainNavigationDirections.navWebcasts();
  }

  /**
   * Four of the nine arguments are booleans, three in a row plus isExternal last. They are passed
   * by position, so swapping two of them still compiles but silently changes how the page is
   * shown. Only url must be non-null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String url,
      @Nullable String title, @Nullable String subtitle, boolean showFullscreen, boolean showBottomNav,
      boolean showBackInNavBar, @Nullable String pageName, @Nullable String pageSource, boolean isExternal) {
    return MainNavigationDirections.actionNavWeb(url, title, subtitle, showFullscreen, showBottomNav, showBackInNavBar, pageName, pageSource, isExternal);
  }

  /**
   * Unlike actionNavSpecialOffer, this marks title, subtitle, pageSource, productIds and products
   * as non-null. Callers must pass empty strings or empty arrays rather than null. pageName is the
   * only nullable argument.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NonNull String url, @NonNull String title, @NonNull String subtitle, boolean showFullscreen,
      boolean showBottomNav, boolean showBackInNavBar, @Nullable String pageName, @NonNull String pageSource,
      boolean requiresAuth, @NonNull String[] productIds, @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavProductWeb(url, title, subtitle, showFullscreen, showBottomNav, showBackInNavBar, pageName, pageSource, requiresAuth, productIds, products);
  }

  /**
   * This takes the same eleven arguments, with the same nullability, as actionNavProductWeb. Keep
   * the two signatures in step when either changes.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String url, @NonNull String title, @NonNull String subtitle, boolean showFullscreen,
      boolean showBottomNav, boolean showBackInNavBar, @Nullable String pageName, @NonNull String pageSource,
      boolean requiresAuth, @NonNull String[] productIds, @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(url, title, subtitle, showFullscreen, showBottomNav, showBackInNavBar, pageName, pageSource, requiresAuth, productIds, products);
  }

  /**
   * Everything except url may be null here, including both arrays. The boolean before the arrays
   * is isMango, where actionNavProductWeb has requiresAuth. Arguments built for
   * actionNavProductWeb cannot simply be reused here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NonNull String url, @Nullable String title, @Nullable String subtitle, boolean showFullscreen,
      boolean showBottomNav, boolean showBackInNavBar, @Nullable String pageName, @Nullable String pageSource,
      boolean isMango, @Nullable String[] products, @Nullable WebProductData[] productsData) {
    return MainNavigationDirections.actionNavSpecialOffer(url, title, subtitle, showFullscreen, showBottomNav, showBackInNavBar, pageName, pageSource, isMango, products, productsData);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String fenmezaView) {
    return MainNavigationDirections.actionNavFenmezaView(fenmezaView);
  }

  @NonNull
  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @NonNull NoAccessActionDataModel model) {
    return MainNavigationDirections.actionNavTradenowNoAccess(model);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String brokerage) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(brokerage);
  }

  @NonNull
  public static NavDirections actionNavTradenowSelectAccount() {
    return MainNavigationDirections.actionNavTradenowSelectAccount();
  }

  @NonNull
  public static NavDirections actionNavTradenowOrderBrowser() {
    return MainNavigationDirections.actionNavTradenowOrderBrowser();
  }

  @NonNull
  public static NavDirections actionNavTradenow() {
    return MainNavigationDirections.actionNavTradenow();
  }

  /**
   * Every String, including currentUrl, may be null. showHeader sits where actionNavWeb has
   * showFullscreen, and there is no subtitle, so the two argument lists do not line up.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @Nullable String currentUrl, @Nullable String title, boolean showHeader,
      boolean showBackInNavBar, @Nullable String pageName, @Nullable String pageSource, boolean isMenuUrl) {
    return MainNavigationDirections.actionNavResourceCenter(currentUrl, title, showHeader, showBackInNavBar, pageName, pageSource, isMenuUrl);
  }

  /**
   * clickedNavIndex is forwarded without a range check. Any int, for example 0 or -1, reaches
   * MainNavigationDirections as given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @Nullable String section, @Nullable String title, int clickedNavIndex) {
    return MainNavigationDirections.actionNavSettings(section, title, clickedNavIndex);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel model) {
    return MainNavigationDirections.actionNavChooseSort(model);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel model) {
    return MainNavigationDirections.actionNavCreatePortfolio(model);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @Nullable String query, @NonNull FindStockActionDataModel model) {
    return MainNavigationDirections.actionNavFindStock(query, model);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @NonNull Holding holding) {
    return MainNavigationDirections.actionNavClosePosition(holding);
  }

  @NonNull
  public static NavDirections actionNavFeaturedScreens() {
    return MainNavigationDirections.actionNavFeaturedScreens();
  }

  @NonNull
  public static NavDirections actionNavExploreScreens() {
    return MainNavigationDirections.actionNavExploreScreens();
  }

  /**
   * symbolInfo is required, while holding may be null when the stock is not held.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo symbolInfo, @Nullable Holding holding, boolean openTradenowDialog) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, openTradenowDialog);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @Nullable String type, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(type, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String screenData, @NonNull ChooseYourProductOfferData data) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(screenData, data);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String type, @NonNull ComparisonChartActionDataModel model) {
    return MainNavigationDirections.actionNavComparisonChart(type, model);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @Nullable String category) {
    return MainNavigationDirections.actionNavScreenList(category);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @Nullable String category, @Nullable String id) {
    return MainNavigationDirections.actionNavScreenDetail(category, id);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel model) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(model);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel model) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(model);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel model) {
    return MainNavigationDirections.actionNavSelectRegion(model);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isFromOnboarding) {
    return MainNavigationDirections.actionNavWelcome(isFromOnboarding);
  }

  /**
   * Any Serializable is accepted as criteria, so the compiler cannot check that it matches what
   * the destination expects for the given type.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String type, @NonNull Serializable criteria) {
    return MainNavigationDirections.actionNavCriteriaDetail(type, criteria);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String brokerage, @Nullable String region) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerage, region);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel model) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(model);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * isSell is a plain boolean, so passing the wrong value still compiles. Nothing here checks it
   * against ticker.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String ticker, boolean isSell) {
    return MainNavigationDirections.actionNavTradenowOrder(ticker, isSell);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @Nullable String source, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(source, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @Nullable String source, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(source, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @Nullable String source, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(source, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @Nullable String source, @Nullable AlertNotice notice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(source, notice);
  }

  /**
   * All three arguments may be null here. The other single stock alert actions, by contrast,
   * require symbolInfo.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @Nullable String source, @Nullable SymbolInfo symbolInfo, @Nullable AlertTrigger trigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(source, symbolInfo, trigger);
  }

  /**
   * ticker and variance are both non-null Strings in that order, so passing them swapped still
   * compiles.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String ticker, @NonNull String variance) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(ticker, variance);
  }

  @NonNull
  public static NavDirections actionNavRecentAlerts() {
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  @NonNull
  public static NavDirections actionNavEducation() {
    return MainNavigationDirections.actionNavEducation();
  }

  @NonNull
  public static MainNavigationDirections.NavRobotrader navRobotrader() {
    return MainNavigationDirections.navRobotrader();
  }
}
