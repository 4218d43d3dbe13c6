package com.fenmeza.mango.ui.tradenow.landing;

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

public class TradeNowNoAccessFragmentDirections {
  /**
   * This class holds only static methods and is never instantiated.
   */
  private TradeNowNoAccessFragmentDirections() {
  }

  /**
   * Methods returning plain NavDirections take no arguments. The others return the specific nested
   * MainNavigationDirections type, so callers keep access to that type's own members.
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

  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NonNull String message, @Nullable Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(message, watchlist);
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
      @NonNull String message, boolean parameter) {
    return MainNavigationDirections.actionNavPortfolioDetail(message, parameter);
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
   * All nine arguments are positional: five Strings and four booleans. Swapping two of the same
   * type still compiles but sends the wrong values, so the order must match
   * MainNavigationDirections.actionNavWeb exactly.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String title,
      @NonNull String url, @NonNull String source, boolean showHeader, boolean showShareButton,
      boolean showHomeButton, @NonNull String tabId, @NonNull String referrer,
      boolean removeCloseButton) {
    return MainNavigationDirections.actionNavWeb(title, url, source, showHeader, showShareButton, showHomeButton, tabId, referrer, removeCloseButton);
  }

  /**
   * Same positional list as actionNavWeb, followed by two non-null arrays, products and then
   * parameter.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NonNull String title, @NonNull String url, @NonNull String source, boolean showHeader,
      boolean showShareButton, boolean showHomeButton, @NonNull String tabId,
      @NonNull String referrer, boolean removeCloseButton, @NonNull String[] products,
      @NonNull WebProductData[] parameter) {
    return MainNavigationDirections.actionNavProductWeb(title, url, source, showHeader, showShareButton, showHomeButton, tabId, referrer, removeCloseButton, products, parameter);
  }

  /**
   * Same signature as actionNavProductWeb and actionNavSpecialOffer. Only the method name decides
   * which action is built, so calls to these three are easy to mix up.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String title, @NonNull String url, @NonNull String source, boolean showHeader,
      boolean showShareButton, boolean showHomeButton, @NonNull String tabId,
      @NonNull String referrer, boolean removeCloseButton, @NonNull String[] products,
      @NonNull WebProductData[] parameter) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, url, source, showHeader, showShareButton, showHomeButton, tabId, referrer, removeCloseButton, products, parameter);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NonNull String title, @NonNull String url, @NonNull String source, boolean showHeader,
      boolean showShareButton, boolean showHomeButton, @NonNull String tabId,
      @NonNull String referrer, boolean removeCloseButton, @NonNull String[] products,
      @NonNull WebProductData[] parameter) {
    return MainNavigationDirections.actionNavSpecialOffer(title, url, source, showHeader, showShareButton, showHomeButton, tabId, referrer, removeCloseButton, products, parameter);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String message) {
    return MainNavigationDirections.actionNavFenmezaView(message);
  }

  @NonNull
  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  /**
   * parameter is declared non-null, as is the model that TradeNowNoAccessFragmentArgs requires.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @NonNull NoAccessActionDataModel parameter) {
    return MainNavigationDirections.actionNavTradenowNoAccess(parameter);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String agreementType) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementType);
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
      @NonNull String title, @NonNull String url, boolean showBottomNavigation,
      boolean showToolbar, @NonNull String source, @NonNull String closeActionName,
      boolean removeCloseButton) {
    return MainNavigationDirections.actionNavResourceCenter(title, url, showBottomNavigation, showToolbar, source, closeActionName, removeCloseButton);
  }

  /**
   * openEMailSettings is an int, not a boolean. It is forwarded as given, and no range is checked
   * here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @NonNull String title, @NonNull String url, int openEMailSettings) {
    return MainNavigationDirections.actionNavSettings(title, url, openEMailSettings);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel parameter) {
    return MainNavigationDirections.actionNavChooseSort(parameter);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel parameter) {
    return MainNavigationDirections.actionNavCreatePortfolio(parameter);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @Nullable String title, @NonNull FindStockActionDataModel parameter) {
    return MainNavigationDirections.actionNavFindStock(title, parameter);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @NonNull Holding parameter) {
    return MainNavigationDirections.actionNavClosePosition(parameter);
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
   * holding may be null. parameter must be non-null, and showDetails is always supplied.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo parameter, @Nullable Holding holding, boolean showDetails) {
    return MainNavigationDirections.actionNavStockDetail(parameter, holding, showDetails);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo parameter) {
    return MainNavigationDirections.actionNavStockChart(parameter);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String title, @NonNull SymbolInfo parameter) {
    return MainNavigationDirections.actionNavStockAnalysis(title, parameter);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String title, @NonNull ChooseYourProductOfferData parameter) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, parameter);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @Nullable String title, @NonNull ComparisonChartActionDataModel parameter) {
    return MainNavigationDirections.actionNavComparisonChart(title, parameter);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String title) {
    return MainNavigationDirections.actionNavScreenList(title);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String message, @Nullable String parameter) {
    return MainNavigationDirections.actionNavScreenDetail(message, parameter);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel parameter) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(parameter);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel parameter) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(parameter);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel parameter) {
    return MainNavigationDirections.actionNavSelectRegion(parameter);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isCancelable) {
    return MainNavigationDirections.actionNavWelcome(isCancelable);
  }

  /**
   * parameter is typed only as Serializable. Nothing here narrows it further, so any serializable
   * value compiles.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String message, @NonNull Serializable parameter) {
    return MainNavigationDirections.actionNavCriteriaDetail(message, parameter);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String title, @NonNull String url) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, url);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel parameter) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(parameter);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String message, boolean parameter) {
    return MainNavigationDirections.actionNavTradenowOrder(message, parameter);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @NonNull String title, @NonNull SymbolInfo parameter) {
    return MainNavigationDirections.actionNavSingleStockAlert(title, parameter);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String title, @NonNull SymbolInfo parameter) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, parameter);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String title, @NonNull SymbolInfo parameter) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, parameter);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String title, @NonNull AlertNotice notice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String title, @NonNull SymbolInfo parameter, @Nullable AlertTrigger trigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, parameter, trigger);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String title, @Nullable String parameter) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, parameter);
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
