package com.fenmeza.mango.ui.marketoverview;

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
 * Static-only holder of navigation actions reachable from the market overview screen. Every method
 * forwards unchanged to the method of the same name in MainNavigationDirections, so both give the
 * same result.
 */
public class MarketOverviewFragmentDirections {
  /**
   * Private so the class can't be instantiated.
   */
  private MarketOverviewFragmentDirections() {
  }

  /**
   * Methods with no arguments return plain NavDirections. Methods with arguments return the
   * matching typed action class from MainNavigationDirections.
   */
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  public static MainNavigationDirections.NavMyWatchlists navMyWatchlists() {
    return MainNavigationDirections.navMyWatchlists();
  }

  public static MainNavigationDirections.NavMarketWatchlists navMarketWatchlists() {
    return MainNavigationDirections.navMarketWatchlists();
  }

  /**
   * Arguments are forwarded positionally. Two adjacent parameters of the same type can be swapped
   * by mistake without a compile error, and the destination would then get the wrong values.
   */
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      String watchlistId, Watchlist initialWatchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(watchlistId, initialWatchlist);
  }

  public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      String portfolioId, boolean isProductDefined) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isProductDefined);
  }

  public static NavDirections actionNavStockPickIdeas() {
    return MainNavigationDirections.actionNavStockPickIdeas();
  }

  public static MainNavigationDirections.NavMoreInfo navMoreInfo() {
    return MainNavigationDirections.navMoreInfo();
  }

  public static MainNavigationDirections.NavContactUsSubscription navContactUsSubscription() {
    return MainNavigationDirections.navContactUsSubscription();
  }

  public static MainNavigationDirections.NavContactUs navContactUs() {
    return MainNavigationDirections.navContactUs();
  }

  public static MainNavigationDirections.NavWebcasts navWebcasts() {
    return MainNavigationDirections.navWebcasts();
  }

  /**
   * The parameter order is three Strings, three display booleans, the params and headers JSON
   * strings, then the bearer-token flag. Callers pass bare literals for the booleans, so the order
   * is all that tells them apart.
   */
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(String title, String subtitle,
      String startUrl, boolean shouldDisplayHeader, boolean shouldDisplayBackButton,
      boolean shouldDisplayCloseButton, String urlParamsJson, String urlHeadersJson,
      boolean shouldIncludeBearerToken) {
    return MainNavigationDirections.actionNavWeb(title, subtitle, startUrl, shouldDisplayHeader, shouldDisplayBackButton, shouldDisplayCloseButton, urlParamsJson, urlHeadersJson, shouldIncludeBearerToken);
  }

  /**
   * Same first nine parameters as actionNavWeb, followed by the product title and product data
   * arrays.
   */
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(String title,
      String subtitle, String startUrl, boolean shouldDisplayHeader,
      boolean shouldDisplayBackButton, boolean shouldDisplayCloseButton, String urlParamsJson,
      String urlHeadersJson, boolean shouldIncludeBearerToken, String[] webProductTitles,
      WebProductData[] webProductData) {
    return MainNavigationDirections.actionNavProductWeb(title, subtitle, startUrl, shouldDisplayHeader, shouldDisplayBackButton, shouldDisplayCloseButton, urlParamsJson, urlHeadersJson, shouldIncludeBearerToken, webProductTitles, webProductData);
  }

  /**
   * Shares the exact signature of actionNavProductWeb and actionNavSpecialOffer. Picking the wrong
   * one of the three still compiles but leads to a different destination.
   */
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      String title, String subtitle, String startUrl, boolean shouldDisplayHeader,
      boolean shouldDisplayBackButton, boolean shouldDisplayCloseButton, String urlParamsJson,
      String urlHeadersJson, boolean shouldIncludeBearerToken, String[] webProductTitles,
      WebProductData[] webProductData) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, subtitle, startUrl, shouldDisplayHeader, shouldDisplayBackButton, shouldDisplayCloseButton, urlParamsJson, urlHeadersJson, shouldIncludeBearerToken, webProductTitles, webProductData);
  }

  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(String title,
      String subtitle, String startUrl, boolean shouldDisplayHeader,
      boolean shouldDisplayBackButton, boolean shouldDisplayCloseButton, String urlParamsJson,
      String urlHeadersJson, boolean shouldIncludeBearerToken, String[] webProductTitles,
      WebProductData[] webProductData) {
    return MainNavigationDirections.actionNavSpecialOffer(title, subtitle, startUrl, shouldDisplayHeader, shouldDisplayBackButton, shouldDisplayCloseButton, urlParamsJson, urlHeadersJson, shouldIncludeBearerToken, webProductTitles, webProductData);
  }

  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(String url) {
    return MainNavigationDirections.actionNavFenmezaView(url);
  }

  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      NoAccessActionDataModel actionData) {
    return MainNavigationDirections.actionNavTradenowNoAccess(actionData);
  }

  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      String brokerageId) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(brokerageId);
  }

  public static NavDirections actionNavTradenowSelectAccount() {
    return MainNavigationDirections.actionNavTradenowSelectAccount();
  }

  public static NavDirections actionNavTradenowOrderBrowser() {
    return MainNavigationDirections.actionNavTradenowOrderBrowser();
  }

  public static NavDirections actionNavTradenow() {
    return MainNavigationDirections.actionNavTradenow();
  }

  /**
   * Takes no subtitle and no close-button flag. Arguments copied from an actionNavWeb call must
   * drop those two, or the booleans and strings shift into the wrong slots.
   */
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      String title, String startUrl, boolean shouldDisplayHeader, boolean shouldDisplayBackButton,
      String urlParamsJson, String urlHeadersJson, boolean shouldIncludeBearerToken) {
    return MainNavigationDirections.actionNavResourceCenter(title, startUrl, shouldDisplayHeader, shouldDisplayBackButton, urlParamsJson, urlHeadersJson, shouldIncludeBearerToken);
  }

  /**
   * The position argument is a plain int. No range is checked here.
   */
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(String title,
      String toolbarColorHex, int position) {
    return MainNavigationDirections.actionNavSettings(title, toolbarColorHex, position);
  }

  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      ChooseSortActionDataModel actionData) {
    return MainNavigationDirections.actionNavChooseSort(actionData);
  }

  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      CreatePortfolioActionDataModel actionData) {
    return MainNavigationDirections.actionNavCreatePortfolio(actionData);
  }

  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(String source,
      FindStockActionDataModel actionData) {
    return MainNavigationDirections.actionNavFindStock(source, actionData);
  }

  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      Holding holding) {
    return MainNavigationDirections.actionNavClosePosition(holding);
  }

  public static NavDirections actionNavFeaturedScreens() {
    return MainNavigationDirections.actionNavFeaturedScreens();
  }

  public static NavDirections actionNavExploreScreens() {
    return MainNavigationDirections.actionNavExploreScreens();
  }

  /**
   * The holding is passed as given. Nothing here checks it against stockInfo or isFromPortfolio.
   */
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      SymbolInfo stockInfo, Holding holding, boolean isFromPortfolio) {
    return MainNavigationDirections.actionNavStockDetail(stockInfo, holding, isFromPortfolio);
  }

  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      SymbolInfo stockDetailInfo) {
    return MainNavigationDirections.actionNavStockChart(stockDetailInfo);
  }

  /**
   * The parameter named holding is a SymbolInfo, not a Holding.
   */
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      String analysisType, SymbolInfo holding) {
    return MainNavigationDirections.actionNavStockAnalysis(analysisType, holding);
  }

  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      String parentSource, ChooseYourProductOfferData dataSource) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(parentSource, dataSource);
  }

  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      String parentSource, ComparisonChartActionDataModel actionData) {
    return MainNavigationDirections.actionNavComparisonChart(parentSource, actionData);
  }

  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(String screenType) {
    return MainNavigationDirections.actionNavScreenList(screenType);
  }

  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      String screenId, String screenName) {
    return MainNavigationDirections.actionNavScreenDetail(screenId, screenName);
  }

  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      AddStockToPortfolioActionDataModel actionData) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(actionData);
  }

  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      CreateOrSelectPortfolioActionDataModel actionData) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(actionData);
  }

  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      SelectRegionActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(actionDataModel);
  }

  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(
      boolean shouldShowPostRegistrationMessage) {
    return MainNavigationDirections.actionNavWelcome(shouldShowPostRegistrationMessage);
  }

  /**
   * Declared only as Serializable, so the compiler accepts any serializable value for the
   * category.
   */
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      String watchlistId, Serializable watchlistCategory) {
    return MainNavigationDirections.actionNavCriteriaDetail(watchlistId, watchlistCategory);
  }

  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      String brokerageId, String tradenowSource) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageId, tradenowSource);
  }

  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      UnlinkedBrokeragesActionDataModel actionData) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(actionData);
  }

  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * isBuy is forwarded as-is. This method has no separate way to mark a sell.
   */
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      String symbol, boolean isBuy) {
    return MainNavigationDirections.actionNavTradenowOrder(symbol, isBuy);
  }

  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      String parentSource, SymbolInfo stockDetailInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(parentSource, stockDetailInfo);
  }

  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      String parentSource, SymbolInfo stockDetailInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(parentSource, stockDetailInfo);
  }

  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      String parentSource, SymbolInfo stockDetailInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(parentSource, stockDetailInfo);
  }

  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      String parentSource, AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(parentSource, alertNotice);
  }

  /**
   * The trigger is forwarded even when null. This method adds no check.
   */
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      String parentSource, SymbolInfo stockDetailInfo, AlertTrigger trigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(parentSource, stockDetailInfo, trigger);
  }

  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      String symbol, String source) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(symbol, source);
  }

  public static NavDirections actionNavRecentAlerts() {
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  public static NavDirections actionNavEducation() {
    return MainNavigationDirections.actionNavEducation();
  }

  public static MainNavigationDirections.NavRobotrader navRobotrader() {
    return MainNavigationDirections.navRobotrader();
  }
}
