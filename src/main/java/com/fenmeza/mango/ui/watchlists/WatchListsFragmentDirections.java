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

import java.io.Serializable;

/**
 * Static entry points for leaving the watch lists screen. Every method passes its arguments
 * unchanged, in the same order, to the method of the same name in MainNavigationDirections and
 * returns that result. None of them checks an argument. Callers of this class can reach only the
 * actions forwarded here.
 */
public class WatchListsFragmentDirections {
  /**
   * Private so the class is used only through its static methods and is never instantiated.
   */
  private WatchListsFragmentDirections() {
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

  /**
   * Both parameters are marked non-null, but nothing here enforces it, so a null is passed on as
   * is.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NonNull String title, @NonNull Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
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
      @NonNull String title, boolean isDefaultPortfolio) {
    return MainNavigationDirections.actionNavPortfolioDetail(title, isDefaultPortfolio);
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
   * Several parameters share a type: three Strings, three booleans, two more Strings, then one
   * boolean. Swapping two of them still compiles but sends the wrong value. appendUserName and
   * postRequestName may be null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String url,
      @NonNull String title, @NonNull String pageName, boolean offerPdf, boolean isAppPage,
      boolean external, @Nullable String appendUserName, @Nullable String postRequestName,
      boolean postRequest) {
    return MainNavigationDirections.actionNavWeb(url, title, pageName, offerPdf, isAppPage, external, appendUserName, postRequestName, postRequest);
  }

  /**
   * Takes the same nine leading parameters as actionNavWeb, plus headers, which may be null, and
   * productIds, which must not be. The argument order must stay the same as in the call below.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NonNull String url, @NonNull String title, @NonNull String pageName, boolean offerPdf,
      boolean isAppPage, boolean external, @Nullable String appendUserName,
      @Nullable String postRequestName, boolean postRequest, @Nullable String[] headers,
      @NonNull WebProductData[] productIds) {
    return MainNavigationDirections.actionNavProductWeb(url, title, pageName, offerPdf, isAppPage, external, appendUserName, postRequestName, postRequest, headers, productIds);
  }

  /**
   * Same parameter list and nullability as actionNavProductWeb. Only the target action differs.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String url, @NonNull String title, @NonNull String pageName, boolean offerPdf,
      boolean isAppPage, boolean external, @Nullable String appendUserName,
      @Nullable String postRequestName, boolean postRequest, @Nullable String[] headers,
      @NonNull WebProductData[] productIds) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(url, title, pageName, offerPdf, isAppPage, external, appendUserName, postRequestName, postRequest, headers, productIds);
  }

  /**
   * Same parameter list and nullability as actionNavProductWeb. Only the target action differs.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NonNull String url, @NonNull String title, @NonNull String pageName, boolean offerPdf,
      boolean isAppPage, boolean external, @Nullable String appendUserName,
      @Nullable String postRequestName, boolean postRequest, @Nullable String[] headers,
      @NonNull WebProductData[] productIds) {
    return MainNavigationDirections.actionNavSpecialOffer(url, title, pageName, offerPdf, isAppPage, external, appendUserName, postRequestName, postRequest, headers, productIds);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String source) {
    return MainNavigationDirections.actionNavFenmezaView(source);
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
      @NonNull NoAccessActionDataModel actionData) {
    return MainNavigationDirections.actionNavTradenowNoAccess(actionData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String accountNumber) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(accountNumber);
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
   * pdf and isWebContent are adjacent booleans, as are the two nullable Strings before
   * postRequest. Their order has to match the forwarded call exactly.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @NonNull String url, @NonNull String title, boolean pdf, boolean isWebContent,
      @Nullable String appendUserName, @Nullable String postRequestName, boolean postRequest) {
    return MainNavigationDirections.actionNavResourceCenter(url, title, pdf, isWebContent, appendUserName, postRequestName, postRequest);
  }

  /**
   * statusText may be null. brokerage is an int that is passed through with no range check here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @NonNull String subscriptionText, @Nullable String statusText, int brokerage) {
    return MainNavigationDirections.actionNavSettings(subscriptionText, statusText, brokerage);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel actionData) {
    return MainNavigationDirections.actionNavChooseSort(actionData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel actionData) {
    return MainNavigationDirections.actionNavCreatePortfolio(actionData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @NonNull String title, @NonNull FindStockActionDataModel actionData) {
    return MainNavigationDirections.actionNavFindStock(title, actionData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @NonNull Holding holdingDetails) {
    return MainNavigationDirections.actionNavClosePosition(holdingDetails);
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
   * selectedPosition may be null while selectedStock may not. fromWatchlist is forwarded as given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo selectedStock, @Nullable Holding selectedPosition, boolean fromWatchlist) {
    return MainNavigationDirections.actionNavStockDetail(selectedStock, selectedPosition, fromWatchlist);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(@NonNull
      SymbolInfo selectedStock) {
    return MainNavigationDirections.actionNavStockChart(selectedStock);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String performanceSummary, @NonNull SymbolInfo selectedStock) {
    return MainNavigationDirections.actionNavStockAnalysis(performanceSummary, selectedStock);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String item_key, @NonNull ChooseYourProductOfferData data) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(item_key, data);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String title, @NonNull ComparisonChartActionDataModel actionData) {
    return MainNavigationDirections.actionNavComparisonChart(title, actionData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String title) {
    return MainNavigationDirections.actionNavScreenList(title);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String title, @NonNull String id) {
    return MainNavigationDirections.actionNavScreenDetail(title, id);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel actionData) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(actionData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel actionData) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(actionData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel actionData) {
    return MainNavigationDirections.actionNavSelectRegion(actionData);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean loadInfoPage) {
    return MainNavigationDirections.actionNavWelcome(loadInfoPage);
  }

  /**
   * criteriaArgument is typed only as Serializable, so the compiler places no limit on its
   * concrete type.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String title, @NonNull Serializable criteriaArgument) {
    return MainNavigationDirections.actionNavCriteriaDetail(title, criteriaArgument);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String brokerageName, @NonNull String brokerageDisplayName) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageName, brokerageDisplayName);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel actionData) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(actionData);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * reviewOrder is forwarded as is. orderId is not validated here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String orderId, boolean reviewOrder) {
    return MainNavigationDirections.actionNavTradenowOrder(orderId, reviewOrder);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String title, @NonNull AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, alertNotice);
  }

  /**
   * activeTrigger may be null. actionType is a plain String, so its accepted values are not
   * checked here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String actionType, @NonNull SymbolInfo symbolInfo,
      @Nullable AlertTrigger activeTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(actionType, symbolInfo, activeTrigger);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String title, @NonNull String screenToShow) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, screenToShow);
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
