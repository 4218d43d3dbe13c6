package com.fenmeza.mango.ui.vectorvestviews;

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
 * Static access to the app-wide navigation actions from this screen. Every method forwards its
 * arguments, in the same order, to the same-named MainNavigationDirections method and returns the
 * result unchanged.
 */
public class FenmeZaViewsFragmentDirections {
  /**
   * Not instantiable; all members are static.
   */
  private FenmeZaViewsFragmentDirections() {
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
   * watchlist may be null; titleText is passed through unchecked.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      String titleText, @Nullable Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(titleText, watchlist);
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
      String titleText, boolean isModelPortfolio) {
    return MainNavigationDirections.actionNavPortfolioDetail(titleText, isModelPortfolio);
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
   * Nine positional arguments with neighbouring Strings and booleans, so swapping two of them
   * still compiles and goes unnoticed. Keep the order identical to the MainNavigationDirections
   * call.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(String titleText, String url,
      String webToken, boolean isAuthLoginUrl, boolean isMenuVisible, boolean isHomeVisible,
      String webViewData, String baseUrl, boolean fixedTitle) {
    return MainNavigationDirections.actionNavWeb(titleText, url, webToken, isAuthLoginUrl, isMenuVisible, isHomeVisible, webViewData, baseUrl, fixedTitle);
  }

  /**
   * Same argument order as actionNavWeb, plus the options and data arrays at the end.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(String titleText,
      String url, String webToken, boolean isAuthLoginUrl, boolean isMenuVisible,
      boolean isHomeVisible, String webViewData, String baseUrl, boolean fixedTitle,
      String[] options, WebProductData[] data) {
    return MainNavigationDirections.actionNavProductWeb(titleText, url, webToken, isAuthLoginUrl, isMenuVisible, isHomeVisible, webViewData, baseUrl, fixedTitle, options, data);
  }

  /**
   * Same argument list as actionNavProductWeb, in the same order.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      String titleText, String url, String webToken, boolean isAuthLoginUrl, boolean isMenuVisible,
      boolean isHomeVisible, String webViewData, String baseUrl, boolean fixedTitle,
      String[] options, WebProductData[] data) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(titleText, url, webToken, isAuthLoginUrl, isMenuVisible, isHomeVisible, webViewData, baseUrl, fixedTitle, options, data);
  }

  /**
   * Same argument list as actionNavProductWeb, in the same order.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      String titleText, String url, String webToken, boolean isAuthLoginUrl, boolean isMenuVisible,
      boolean isHomeVisible, String webViewData, String baseUrl, boolean fixedTitle,
      String[] options, WebProductData[] data) {
    return MainNavigationDirections.actionNavSpecialOffer(titleText, url, webToken, isAuthLoginUrl, isMenuVisible, isHomeVisible, webViewData, baseUrl, fixedTitle, options, data);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  /**
   * FenmeZaViewsRowViewModel calls the MainNavigationDirections version directly, passing the
   * view group's name as screenName.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      String screenName) {
    return MainNavigationDirections.actionNavFenmezaView(screenName);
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
   * dataModel must be non-null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @NonNull NoAccessActionDataModel dataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(dataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      String titleText) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(titleText);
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
   * Unlike actionNavWeb, this action takes no token or home flag, and isEducationPath sits in
   * third position.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      String titleText, String url, boolean isEducationPath, boolean isMenuVisible,
      String webViewData, String baseUrl, boolean fixedTitle) {
    return MainNavigationDirections.actionNavResourceCenter(titleText, url, isEducationPath, isMenuVisible, webViewData, baseUrl, fixedTitle);
  }

  /**
   * maxStocks is a primitive int, so a value is always passed.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(String screenName,
      String feature, int maxStocks) {
    return MainNavigationDirections.actionNavSettings(screenName, feature, maxStocks);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel dataModel) {
    return MainNavigationDirections.actionNavChooseSort(dataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel dataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(dataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(String screenName,
      @NonNull FindStockActionDataModel dataModel) {
    return MainNavigationDirections.actionNavFindStock(screenName, dataModel);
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
   * symbolInfo is required; holding may be null when there is no position to show.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo symbolInfo, @Nullable Holding holding, boolean showOlderQuote) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, showOlderQuote);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      String titleText, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(titleText, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      String url, @NonNull ChooseYourProductOfferData dataModel) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(url, dataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      String titleText, @NonNull ComparisonChartActionDataModel dataModel) {
    return MainNavigationDirections.actionNavComparisonChart(titleText, dataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(String screenName) {
    return MainNavigationDirections.actionNavScreenList(screenName);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      String screenName, String screenId) {
    return MainNavigationDirections.actionNavScreenDetail(screenName, screenId);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel dataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(dataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel dataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(dataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel dataModel) {
    return MainNavigationDirections.actionNavSelectRegion(dataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(
      boolean hideProfileButton) {
    return MainNavigationDirections.actionNavWelcome(hideProfileButton);
  }

  /**
   * The payload is any Serializable and may be null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      String titleText, @Nullable Serializable serializable) {
    return MainNavigationDirections.actionNavCriteriaDetail(titleText, serializable);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      String url, String webToken) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(url, webToken);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel dataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(dataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      String titleText, boolean isBuyingPower) {
    return MainNavigationDirections.actionNavTradenowOrder(titleText, isBuyingPower);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      String screenName, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(screenName, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      String screenName, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(screenName, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      String screenName, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(screenName, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      String screenName, @NonNull AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(screenName, alertNotice);
  }

  /**
   * Both symbolInfo and alertTrigger must be non-null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      String screenName, @NonNull SymbolInfo symbolInfo, @NonNull AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(screenName, symbolInfo, alertTrigger);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      String screenName, String symbol) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(screenName, symbol);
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
