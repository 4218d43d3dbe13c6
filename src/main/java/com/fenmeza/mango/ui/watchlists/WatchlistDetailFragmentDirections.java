package com.fenmeza.mango.ui.watchlists;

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

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

/**
 * Forwards each global action of MainNavigationDirections so the watchlist detail screen can
 * navigate through this one class. Every method returns exactly what the matching
 * MainNavigationDirections method returns. Arguments are passed through in the same order, with no
 * checks or defaults added here.
 */
public class WatchlistDetailFragmentDirections {
  /**
   * Private so the class only holds static factories and is never instantiated.
   */
  private WatchlistDetailFragmentDirections() {
  }

  /**
   * Takes no parameters, so this destination receives no arguments from here. The same holds for
   * every method that returns plain NavDirections.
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
   * watchlist may be null; only name is required.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NotNull String name, @Nullable Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(name, watchlist);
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
      @NotNull String name, boolean isEditable) {
    return MainNavigationDirections.actionNavPortfolioDetail(name, isEditable);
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
   * Arguments are positional and several share a type: six booleans and four Strings. Swapping two
   * of them still compiles but sends the wrong value, so keep the order identical to the forwarded
   * call.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NotNull String name,
      @NotNull String url, @NotNull String urlWithToken, boolean displayHeader,
      boolean displayFooter, boolean isFullScreen, @NotNull String argTag,
      @NotNull String argDescription, boolean doWebHistory) {
    return MainNavigationDirections.actionNavWeb(name, url, urlWithToken, displayHeader, displayFooter, isFullScreen, argTag, argDescription, doWebHistory);
  }

  /**
   * Takes the same leading arguments as actionNavWeb, plus the two arrays. This method hands the
   * arrays on as the same references without copying them.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NotNull String name, @NotNull String url, @NotNull String urlWithToken,
      boolean displayHeader, boolean displayFooter, boolean isFullScreen,
      @NotNull String argTag, @NotNull String argDescription, boolean doWebHistory,
      @NotNull String[] keyOfferIds, @NotNull WebProductData[] webProductData) {
    return MainNavigationDirections.actionNavProductWeb(name, url, urlWithToken, displayHeader, displayFooter, isFullScreen, argTag, argDescription, doWebHistory, keyOfferIds, webProductData);
  }

  /**
   * Takes the same parameter list as actionNavProductWeb and forwards it positionally in the same
   * order. A reorder in one of the three product actions must be matched in the others, or callers
   * written against one will pass misplaced values.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NotNull String name, @NotNull String url, @NotNull String urlWithToken,
      boolean displayHeader, boolean displayFooter, boolean isFullScreen,
      @NotNull String argTag, @NotNull String argDescription, boolean doWebHistory,
      @NotNull String[] keyOfferIds, @NotNull WebProductData[] webProductData) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(name, url, urlWithToken, displayHeader, displayFooter, isFullScreen, argTag, argDescription, doWebHistory, keyOfferIds, webProductData);
  }

  /**
   * Takes the same positional parameter list as actionNavProductWeb and
   * actionNavProductSelectLogoutWeb. Keep the three in step when changing argument order.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NotNull String name, @NotNull String url, @NotNull String urlWithToken,
      boolean displayHeader, boolean displayFooter, boolean isFullScreen,
      @NotNull String argTag, @NotNull String argDescription, boolean doWebHistory,
      @NotNull String[] keyOfferIds, @NotNull WebProductData[] webProductData) {
    return MainNavigationDirections.actionNavSpecialOffer(name, url, urlWithToken, displayHeader, displayFooter, isFullScreen, argTag, argDescription, doWebHistory, keyOfferIds, webProductData);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NotNull String title) {
    return MainNavigationDirections.actionNavFenmezaView(title);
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
      @NotNull NoAccessActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NotNull String brokerageName) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(brokerageName);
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

  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @NotNull String resultsUrl, @NotNull String returnUrl, boolean displayHeader,
      boolean displayFooter, @NotNull String argTag, @NotNull String argDescription,
      boolean doWebHistory) {
    return MainNavigationDirections.actionNavResourceCenter(resultsUrl, returnUrl, displayHeader, displayFooter, argTag, argDescription, doWebHistory);
  }

  /**
   * settingsRequest is forwarded unchanged; no range is checked here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @NotNull String resultsUrl, @NotNull String returnUrl, int settingsRequest) {
    return MainNavigationDirections.actionNavSettings(resultsUrl, returnUrl, settingsRequest);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NotNull ChooseSortActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavChooseSort(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NotNull CreatePortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @NotNull String resultsUrl, @NotNull FindStockActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavFindStock(resultsUrl, actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @NotNull Holding holding) {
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
   * holding may be null. ownsStock is passed separately, so it is not derived here from whether
   * holding is present.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NotNull SymbolInfo symbolInfo, @Nullable Holding holding, boolean ownsStock) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, ownsStock);
  }

  /**
   * symbolInfo may be null here, unlike in actionNavStockDetail.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  /**
   * resultsUrl is required, but symbolInfo may be null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NotNull String resultsUrl, @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(resultsUrl, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NotNull String resultsUrl, @NotNull ChooseYourProductOfferData chooseYourProductOfferData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(resultsUrl, chooseYourProductOfferData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NotNull String resultsUrl,
      @NotNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(resultsUrl, comparisonChartActionDataModel);
  }

  /**
   * resultsUrl may be null here, while actionNavScreenDetail requires it.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @Nullable String resultsUrl) {
    return MainNavigationDirections.actionNavScreenList(resultsUrl);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NotNull String resultsUrl, @NotNull String id) {
    return MainNavigationDirections.actionNavScreenDetail(resultsUrl, id);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NotNull AddStockToPortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NotNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NotNull SelectRegionActionDataModel selectRegionActionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean fromGetStart) {
    return MainNavigationDirections.actionNavWelcome(fromGetStart);
  }

  /**
   * criteria is typed only as Serializable, so any Serializable value compiles at this call.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NotNull String arty, @NotNull Serializable criteria) {
    return MainNavigationDirections.actionNavCriteriaDetail(arty, criteria);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NotNull String brokerageName, @NotNull String brokerageUrl) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageName, brokerageUrl);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NotNull UnlinkedBrokeragesActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(actionDataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NotNull String symbol, boolean isOrderTypeBuy) {
    return MainNavigationDirections.actionNavTradenowOrder(symbol, isOrderTypeBuy);
  }

  /**
   * url may be null while symbolInfo is required. The same pairing holds for the recent and active
   * alert actions that follow.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @Nullable String url, @NotNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(url, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @Nullable String url, @NotNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(url, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @Nullable String url, @NotNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(url, symbolInfo);
  }

  /**
   * url may be null; alertNotice is required.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @Nullable String url, @NotNull AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(url, alertNotice);
  }

  /**
   * Both argArty and trigger may be null; symbolInfo is required.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @Nullable String argArty, @NotNull SymbolInfo symbolInfo,
      @Nullable AlertTrigger trigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(argArty, symbolInfo, trigger);
  }

  /**
   * tag may be null; symbol is required.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @Nullable String tag, @NotNull String symbol) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(tag, symbol);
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
