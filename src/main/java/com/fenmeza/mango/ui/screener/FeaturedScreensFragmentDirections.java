package com.fenmeza.mango.ui.screener;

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
 * Navigation actions reachable from this fragment. Every method passes its arguments unchanged to
 * the method of the same name on MainNavigationDirections, so destinations and argument rules are
 * those of that shared class.
 */
public class FeaturedScreensFragmentDirections {
  /**
   * Only static members, so the class is never instantiated.
   */
  private FeaturedScreensFragmentDirections() {
  }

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

  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NonNull String actionBarTitle, @Nullable Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(actionBarTitle, watchlist);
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
      @NonNull String portfolioName, boolean isEditable) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioName, isEditable);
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
   * Several booleans sit side by side, and a swapped pair still compiles. Keep the order goBack,
   * close, reload.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String webTitle,
      @NonNull String url, @Nullable String gaPageName, boolean canGoBack, boolean canClose,
      boolean canReload, @Nullable String purchaseId, @Nullable String sku, boolean showMenu) {
    return MainNavigationDirections.actionNavWeb(webTitle, url, gaPageName, canGoBack, canClose, canReload, purchaseId, sku, showMenu);
  }

  /**
   * These three share one parameter list, so a call compiles against any of them. Only the method
   * name tells them apart.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NonNull String webTitle, @NonNull String url, @Nullable String gaPageName,
      boolean canGoBack, boolean canClose, boolean canReload, @Nullable String hostName,
      @NonNull String purchaseId, boolean showMenu, @NonNull String[] buttonLabels,
      @NonNull WebProductData[] menuItems) {
    // purchaseId is non-null here but nullable in actionNavWeb.
    return MainNavigationDirections.actionNavProductWeb(webTitle, url, gaPageName, canGoBack, canClose, canReload, hostName, purchaseId, showMenu, buttonLabels, menuItems);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String webTitle, @NonNull String url, @Nullable String gaPageName,
      boolean canGoBack, boolean canClose, boolean canReload, @Nullable String hostName,
      @NonNull String purchaseId, boolean showMenu, @NonNull String[] buttonLabels,
      @NonNull WebProductData[] menuItems) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(webTitle, url, gaPageName, canGoBack, canClose, canReload, hostName, purchaseId, showMenu, buttonLabels, menuItems);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NonNull String webTitle, @NonNull String url, @Nullable String gaPageName,
      boolean canGoBack, boolean canClose, boolean canReload, @Nullable String hostName,
      @NonNull String purchaseId, boolean showMenu, @NonNull String[] buttonLabels,
      @NonNull WebProductData[] menuItems) {
    return MainNavigationDirections.actionNavSpecialOffer(webTitle, url, gaPageName, canGoBack, canClose, canReload, hostName, purchaseId, showMenu, buttonLabels, menuItems);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String actionBarTitle) {
    return MainNavigationDirections.actionNavFenmezaView(actionBarTitle);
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
      @NonNull NoAccessActionDataModel noAccessActionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String accountId) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(accountId);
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
   * Unlike actionNavWeb, url comes before webTitle here, and both are Strings, so a swap is not
   * caught.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @NonNull String url, @NonNull String webTitle, boolean canGoBack, boolean canClose,
      @NonNull String gaPageName, @NonNull String sku, boolean showMenu) {
    return MainNavigationDirections.actionNavResourceCenter(url, webTitle, canGoBack, canClose, gaPageName, sku, showMenu);
  }

  /**
   * layoutId is a plain int, so any int compiles, not only a layout id.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @NonNull String actionBarTitle, @NonNull String fragmentTag, int layoutId) {
    return MainNavigationDirections.actionNavSettings(actionBarTitle, fragmentTag, layoutId);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @NonNull String actionBarTitle,
      @NonNull FindStockActionDataModel findStockActionDataModel) {
    return MainNavigationDirections.actionNavFindStock(actionBarTitle, findStockActionDataModel);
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
   * The boolean is passed through as is; the annotations mark selectedHolding as the only nullable
   * argument.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo symbolInfo, @Nullable Holding selectedHolding, boolean isAlertTriggerFragmentVisible) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, selectedHolding, isAlertTriggerFragmentVisible);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @Nullable String symbolDescription, @Nullable SymbolInfo symbol) {
    return MainNavigationDirections.actionNavStockAnalysis(symbolDescription, symbol);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String url, @NonNull ChooseYourProductOfferData selectedItem) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(url, selectedItem);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String actionBarTitle,
      @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(actionBarTitle, comparisonChartActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String screenType) {
    return MainNavigationDirections.actionNavScreenList(screenType);
  }

  /**
   * The fragment calls the MainNavigationDirections method directly; because this one only
   * forwards, both return the same action.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String screenName, @NonNull String screenId) {
    return MainNavigationDirections.actionNavScreenDetail(screenName, screenId);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @Nullable SelectRegionActionDataModel selectRegionActionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isFromSignIn) {
    return MainNavigationDirections.actionNavWelcome(isFromSignIn);
  }

  /**
   * Any Serializable compiles here, so the type is only checked when the destination reads it.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @Nullable String actionBarTitle, @NonNull Serializable criteria) {
    return MainNavigationDirections.actionNavCriteriaDetail(actionBarTitle, criteria);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String actionBarTitle, @NonNull String brokerageId) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(actionBarTitle, brokerageId);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String accountId, boolean isBuy) {
    return MainNavigationDirections.actionNavTradenowOrder(accountId, isBuy);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @NonNull String actionBarTitle, @NonNull SymbolInfo symbol) {
    return MainNavigationDirections.actionNavSingleStockAlert(actionBarTitle, symbol);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String actionBarTitle, @NonNull SymbolInfo symbol) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(actionBarTitle, symbol);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String actionBarTitle, @NonNull SymbolInfo symbol) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(actionBarTitle, symbol);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String actionBarTitle, @NonNull AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(actionBarTitle, alertNotice);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String actionBarTitle, @NonNull SymbolInfo symbol,
      @NonNull AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(actionBarTitle, symbol, alertTrigger);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String actionBarTitle, @NonNull String holdingId) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(actionBarTitle, holdingId);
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
