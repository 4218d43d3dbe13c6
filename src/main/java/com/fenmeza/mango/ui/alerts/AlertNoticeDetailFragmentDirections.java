package com.fenmeza.mango.ui.alerts;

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
 * Every factory here forwards to the same-named method on MainNavigationDirections, passing its
 * arguments in the same order. The alert notice detail screen therefore reaches the app-wide
 * destinations through this one class. Changing a destination's arguments means changing both
 * signatures together.
 */
public class AlertNoticeDetailFragmentDirections {
  /**
   * The class holds only static factories, so the private constructor keeps it from ever being
   * created.
   */
  private AlertNoticeDetailFragmentDirections() {
  }

  /**
   * Actions without arguments return plain NavDirections. Those with arguments return their
   * specific MainNavigationDirections type, so callers keep that type instead of a widened one.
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
   * watchlistId and watchlist are both forwarded unchanged. No null check happens here, so any
   * rule about nulls is left to the callee.
   */
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      String watchlistId, Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(watchlistId, watchlist);
  }

  public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      String portfolioId, boolean editable) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, editable);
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
   * Four booleans and several Strings sit side by side here, so swapping two of them still
   * compiles. The forwarding call must keep exactly the declared parameter order.
   */
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(String url, String toolbarTitle,
      String toolbarSubtitle, boolean shouldTrackInternally, boolean presentModally,
      boolean fullScreen, String resourceType, String resourceId, boolean showBottomNav) {
    return MainNavigationDirections.actionNavWeb(url, toolbarTitle, toolbarSubtitle,
        shouldTrackInternally, presentModally, fullScreen, resourceType, resourceId, showBottomNav);
  }

  /**
   * The leading parameters match actionNavWeb, with productIds and webProductData added at the
   * end. Both arrays are passed on as the same references and are not copied in this method.
   */
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(String url,
      String toolbarTitle, String toolbarSubtitle, boolean shouldTrackInternally,
      boolean presentModally, boolean fullScreen, String resourceType, String resourceId,
      boolean showBottomNav, String[] productIds, WebProductData[] webProductData) {
    return MainNavigationDirections.actionNavProductWeb(url, toolbarTitle, toolbarSubtitle,
        shouldTrackInternally, presentModally, fullScreen, resourceType, resourceId, showBottomNav,
        productIds, webProductData);
  }

  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      String url, String toolbarTitle, String toolbarSubtitle, boolean shouldTrackInternally,
      boolean presentModally, boolean fullScreen, String resourceType, String resourceId,
      boolean showBottomNav, String[] productIds, WebProductData[] webProductData) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(url, toolbarTitle,
        toolbarSubtitle, shouldTrackInternally, presentModally, fullScreen, resourceType,
        resourceId, showBottomNav, productIds, webProductData);
  }

  /**
   * The parameter list is identical to actionNavProductWeb and actionNavProductSelectLogoutWeb;
   * only the target action differs. Keep all three aligned when one of them changes.
   */
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(String url,
      String toolbarTitle, String toolbarSubtitle, boolean shouldTrackInternally,
      boolean presentModally, boolean fullScreen, String resourceType, String resourceId,
      boolean showBottomNav, String[] productIds, WebProductData[] webProductData) {
    return MainNavigationDirections.actionNavSpecialOffer(url, toolbarTitle, toolbarSubtitle,
        shouldTrackInternally, presentModally, fullScreen, resourceType, resourceId, showBottomNav,
        productIds, webProductData);
  }

  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      String url) {
    return MainNavigationDirections.actionNavFenmezaView(url);
  }

  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      NoAccessActionDataModel data) {
    return MainNavigationDirections.actionNavTradenowNoAccess(data);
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
   * This takes neither toolbarSubtitle nor fullScreen, so its argument list is not interchangeable
   * with actionNavWeb's. Argument lists copied from a call to actionNavWeb need each position
   * rechecked.
   */
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      String url, String toolbarTitle, boolean shouldTrackInternally, boolean presentModally,
      String resourceType, String resourceId, boolean showBottomNav) {
    return MainNavigationDirections.actionNavResourceCenter(url, toolbarTitle, shouldTrackInternally, presentModally, resourceType, resourceId, showBottomNav);
  }

  public static MainNavigationDirections.ActionNavSettings actionNavSettings(String title,
      String caption, int fragmentToOpen) {
    return MainNavigationDirections.actionNavSettings(title, caption, fragmentToOpen);
  }

  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      ChooseSortActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavChooseSort(actionDataModel);
  }

  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      CreatePortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(actionDataModel);
  }

  /**
   * initialSearchPhrase is the only parameter in this class marked as nullable, and it is
   * forwarded as is.
   */
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @Nullable String initialSearchPhrase, FindStockActionDataModel findStockActionDataModel) {
    return MainNavigationDirections.actionNavFindStock(initialSearchPhrase, findStockActionDataModel);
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

  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      SymbolInfo stockDetailModel, Holding holding, boolean isTradenowSellOrder) {
    return MainNavigationDirections.actionNavStockDetail(stockDetailModel, holding, isTradenowSellOrder);
  }

  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      SymbolInfo stockDetailModel) {
    return MainNavigationDirections.actionNavStockChart(stockDetailModel);
  }

  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      String analysisUrl, SymbolInfo stockDetailModel) {
    return MainNavigationDirections.actionNavStockAnalysis(analysisUrl, stockDetailModel);
  }

  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      String url, ChooseYourProductOfferData stockData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(url, stockData);
  }

  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      String url, ComparisonChartActionDataModel chartActionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(url, chartActionDataModel);
  }

  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      String screenType) {
    return MainNavigationDirections.actionNavScreenList(screenType);
  }

  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      String screenId, String ctaUrl) {
    return MainNavigationDirections.actionNavScreenDetail(screenId, ctaUrl);
  }

  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      AddStockToPortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(actionDataModel);
  }

  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      CreateOrSelectPortfolioActionDataModel data) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(data);
  }

  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      SelectRegionActionDataModel data) {
    return MainNavigationDirections.actionNavSelectRegion(data);
  }

  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(
      boolean showViewBackButton) {
    return MainNavigationDirections.actionNavWelcome(showViewBackButton);
  }

  /**
   * launchFromPopular is typed only as Serializable, so the compiler does not check what kind of
   * value is passed.
   */
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      String subscriptionType, Serializable launchFromPopular) {
    return MainNavigationDirections.actionNavCriteriaDetail(subscriptionType, launchFromPopular);
  }

  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      String brokerageId, String brokerageName) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageId, brokerageName);
  }

  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      UnlinkedBrokeragesActionDataModel data) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(data);
  }

  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      String accountId, boolean presentNewOrder) {
    return MainNavigationDirections.actionNavTradenowOrder(accountId, presentNewOrder);
  }

  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      String title, SymbolInfo stockDetail) {
    return MainNavigationDirections.actionNavSingleStockAlert(title, stockDetail);
  }

  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      String title, SymbolInfo stockDetail) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, stockDetail);
  }

  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      String title, SymbolInfo stockDetail) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, stockDetail);
  }

  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      String title, AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, alertNotice);
  }

  /**
   * createOrEdit is a plain String, and this method places no limit on its value. stockDetail and
   * alertTrigger are forwarded without checks.
   */
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      String createOrEdit, SymbolInfo stockDetail, AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(createOrEdit, stockDetail, alertTrigger);
  }

  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      String title, String stockId) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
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
