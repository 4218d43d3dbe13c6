package com.fenmeza.mango.ui.alerts;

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
 * Entry points for navigating away from the all-stocks active-alerts screen. Every method forwards
 * to the same-named method in MainNavigationDirections, with its arguments in the same order, so
 * the destinations reachable from here match those global actions. If a global action's parameters
 * change, this file must change with it or these calls stop compiling.
 */
public class AllStocksActiveAlertsFragmentDirections {
  /**
   * Private so the class is used only through its static methods and is never instantiated.
   */
  private AllStocksActiveAlertsFragmentDirections() {
  }

  /**
   * Methods without destination arguments return plain NavDirections. Those with arguments return
   * the specific MainNavigationDirections type, and callers may rely on its members, so widening
   * such a return type to NavDirections can break them.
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
   * watchlistName must be non-null while watchlist may be null. Both are passed through unchecked,
   * so the annotations are the only guard here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NonNull String watchlistName, @Nullable Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(watchlistName, watchlist);
  }

  @NonNull
  public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  @NonNull
  public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String title, boolean isModel) {
    return MainNavigationDirections.actionNavPortfolioDetail(title, isModel);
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
   * Nine positional parameters, four of them booleans: showTitleLogo, hideToolbar and
   * noWebviewFunctions in a run, then forceOpenChrome after two strings. Swapping two booleans
   * still compiles, so keep the order identical to MainNavigationDirections.actionNavWeb.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@Nullable String title,
      @NonNull String url, @NonNull String logoutUrl, boolean showTitleLogo, boolean hideToolbar,
      boolean noWebviewFunctions, @Nullable String startPath, @NonNull String analyticsName,
      boolean forceOpenChrome) {
    return MainNavigationDirections.actionNavWeb(title, url, logoutUrl, showTitleLogo, hideToolbar, noWebviewFunctions, startPath, analyticsName, forceOpenChrome);
  }

  /**
   * Takes the same first nine parameters as actionNavWeb, followed by the non-null featureIds and
   * offers arrays. An empty array still satisfies the annotation.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @Nullable String title, @NonNull String url, @NonNull String logoutUrl,
      boolean showTitleLogo, boolean hideToolbar, boolean noWebviewFunctions,
      @Nullable String startPath, @NonNull String analyticsName, boolean forceOpenChrome,
      @NonNull String[] featureIds, @NonNull WebProductData[] offers) {
    return MainNavigationDirections.actionNavProductWeb(title, url, logoutUrl, showTitleLogo, hideToolbar, noWebviewFunctions, startPath, analyticsName, forceOpenChrome, featureIds, offers);
  }

  /**
   * Its signature is identical to actionNavProductWeb and actionNavSpecialOffer. Only the method
   * name selects the destination, so the compiler will not catch a call to the wrong one of the
   * three.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @Nullable String title, @NonNull String url, @NonNull String logoutUrl,
      boolean showTitleLogo, boolean hideToolbar, boolean noWebviewFunctions,
      @Nullable String startPath, @NonNull String analyticsName, boolean forceOpenChrome,
      @NonNull String[] featureIds, @NonNull WebProductData[] offers) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, url, logoutUrl, showTitleLogo, hideToolbar, noWebviewFunctions, startPath, analyticsName, forceOpenChrome, featureIds, offers);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @Nullable String title, @NonNull String url, @NonNull String logoutUrl,
      boolean showTitleLogo, boolean hideToolbar, boolean noWebviewFunctions,
      @Nullable String startPath, @NonNull String analyticsName, boolean forceOpenChrome,
      @NonNull String[] featureIds, @NonNull WebProductData[] offers) {
    return MainNavigationDirections.actionNavSpecialOffer(title, url, logoutUrl, showTitleLogo, hideToolbar, noWebviewFunctions, startPath, analyticsName, forceOpenChrome, featureIds, offers);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String fenmezaViewName) {
    return MainNavigationDirections.actionNavFenmezaView(fenmezaViewName);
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
      @NonNull NoAccessActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String agreementId) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementId);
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
   * Unlike the other web actions, this one takes no logoutUrl and no noWebviewFunctions. Arguments
   * therefore cannot be copied positionally from an actionNavWeb call: the booleans would shift
   * onto the wrong parameters.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @Nullable String title, @NonNull String url, boolean showTitleLogo, boolean hideToolbar,
      @Nullable String startPath, @NonNull String analyticsName, boolean forceOpenChrome) {
    return MainNavigationDirections.actionNavResourceCenter(title, url, showTitleLogo, hideToolbar, startPath, analyticsName, forceOpenChrome);
  }

  /**
   * layutId is passed through as an int with no range check here. type and title are both non-null
   * Strings in that order, so swapping them still compiles.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @NonNull String type, @NonNull String title, int layutId) {
    return MainNavigationDirections.actionNavSettings(type, title, layutId);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavChooseSort(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(actionDataModel);
  }

  /**
   * testSymbol may be null; actionDataModel may not.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @Nullable String testSymbol, @NonNull FindStockActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavFindStock(testSymbol, actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @NonNull Holding holdingArg) {
    return MainNavigationDirections.actionNavClosePosition(holdingArg);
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
   * Both symbolInfo and holdingArg are nullable, so a call with neither supplied compiles;
   * fromSearch is the only value that must always be given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @Nullable SymbolInfo symbolInfo, @Nullable Holding holdingArg, boolean fromSearch) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holdingArg, fromSearch);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  /**
   * symbol is required even though symbolInfo is also accepted. The two are forwarded
   * independently and are not checked against each other here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String symbol, @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(symbol, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String title, @NonNull ChooseYourProductOfferData offer) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offer);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @Nullable String symbol, @NonNull ComparisonChartActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(symbol, actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String screenType) {
    return MainNavigationDirections.actionNavScreenList(screenType);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String screenDetailId, @NonNull String screenDetailName) {
    return MainNavigationDirections.actionNavScreenDetail(screenDetailId, screenDetailName);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(actionDataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(
      boolean showNewFeatureNotice) {
    return MainNavigationDirections.actionNavWelcome(showNewFeatureNotice);
  }

  /**
   * criteria is typed only as Serializable, so any serializable object passes at compile time.
   * Nothing here enforces which concrete type the destination expects.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String title, @NonNull Serializable criteria) {
    return MainNavigationDirections.actionNavCriteriaDetail(title, criteria);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * brokerage and user are both non-null Strings in that order; swapping them still compiles.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String brokerage, @NonNull String user) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerage, user);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(actionDataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String symbol, boolean isBuy) {
    return MainNavigationDirections.actionNavTradenowOrder(symbol, isBuy);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @NonNull String title, @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  /**
   * Both symbol and symbolInfo are nullable here, unlike actionNavSingleStockActiveAlerts, where
   * symbol is required.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @Nullable String symbol, @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(symbol, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String symbol, @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(symbol, symbolInfo);
  }

  /**
   * Both title and notice may be null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @Nullable String title, @Nullable AlertNotice notice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  /**
   * symbolInfo is non-null here, unlike the other single-stock alert actions, where it is
   * nullable. alertTriggerArg is the only argument that may be null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String title, @NonNull SymbolInfo symbolInfo,
      @Nullable AlertTrigger alertTriggerArg) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTriggerArg);
  }

  /**
   * dsCode may be null while symbol may not.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String symbol, @Nullable String dsCode) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(symbol, dsCode);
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
