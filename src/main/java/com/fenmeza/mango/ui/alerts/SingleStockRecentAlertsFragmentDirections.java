package com.fenmeza.mango.ui.alerts;

import androidx.navigation.NavDirections;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.MainNavigationDirections.ActionNavAddStockToPortfolio;
import com.fenmeza.mango.MainNavigationDirections.ActionNavAlertNoticeDetail;
import com.fenmeza.mango.MainNavigationDirections.ActionNavChooseSort;
import com.fenmeza.mango.MainNavigationDirections.ActionNavChooseYourProductOffer;
import com.fenmeza.mango.MainNavigationDirections.ActionNavClosePosition;
import com.fenmeza.mango.MainNavigationDirections.ActionNavComparisonChart;
import com.fenmeza.mango.MainNavigationDirections.ActionNavCreateOrSelectPortfolio;
import com.fenmeza.mango.MainNavigationDirections.ActionNavCreatePortfolio;
import com.fenmeza.mango.MainNavigationDirections.ActionNavCriteriaDetail;
import com.fenmeza.mango.MainNavigationDirections.ActionNavFindStock;
import com.fenmeza.mango.MainNavigationDirections.ActionNavPortfolioDetail;
import com.fenmeza.mango.MainNavigationDirections.ActionNavProductSelectLogoutWeb;
import com.fenmeza.mango.MainNavigationDirections.ActionNavProductWeb;
import com.fenmeza.mango.MainNavigationDirections.ActionNavResourceCenter;
import com.fenmeza.mango.MainNavigationDirections.ActionNavScreenDetail;
import com.fenmeza.mango.MainNavigationDirections.ActionNavScreenList;
import com.fenmeza.mango.MainNavigationDirections.ActionNavSelectRegion;
import com.fenmeza.mango.MainNavigationDirections.ActionNavSettings;
import com.fenmeza.mango.MainNavigationDirections.ActionNavSingleStockActiveAlerts;
import com.fenmeza.mango.MainNavigationDirections.ActionNavSingleStockAlert;
import com.fenmeza.mango.MainNavigationDirections.ActionNavSingleStockCreateEditAlert;
import com.fenmeza.mango.MainNavigationDirections.ActionNavSingleStockRecentAlerts;
import com.fenmeza.mango.MainNavigationDirections.ActionNavSpecialOffer;
import com.fenmeza.mango.MainNavigationDirections.ActionNavStockAlertTriggerList;
import com.fenmeza.mango.MainNavigationDirections.ActionNavStockAnalysis;
import com.fenmeza.mango.MainNavigationDirections.ActionNavStockChart;
import com.fenmeza.mango.MainNavigationDirections.ActionNavStockDetail;
import com.fenmeza.mango.MainNavigationDirections.ActionNavTradenowAcceptAgreement;
import com.fenmeza.mango.MainNavigationDirections.ActionNavTradenowNoAccess;
import com.fenmeza.mango.MainNavigationDirections.ActionNavTradenowOrder;
import com.fenmeza.mango.MainNavigationDirections.ActionNavTradenowRegisterBrokerage;
import com.fenmeza.mango.MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages;
import com.fenmeza.mango.MainNavigationDirections.ActionNavFenmezaView;
import com.fenmeza.mango.MainNavigationDirections.ActionNavWatchlistDetail;
import com.fenmeza.mango.MainNavigationDirections.ActionNavWeb;
import com.fenmeza.mango.MainNavigationDirections.ActionNavWelcome;
import com.fenmeza.mango.MainNavigationDirections.NavContactUs;
import com.fenmeza.mango.MainNavigationDirections.NavContactUsSubscription;
import com.fenmeza.mango.MainNavigationDirections.NavMarketWatchlists;
import com.fenmeza.mango.MainNavigationDirections.NavModelPortfolios;
import com.fenmeza.mango.MainNavigationDirections.NavMoreInfo;
import com.fenmeza.mango.MainNavigationDirections.NavMyPortfolios;
import com.fenmeza.mango.MainNavigationDirections.NavMyStocksTradenow;
import com.fenmeza.mango.MainNavigationDirections.NavMyWatchlists;
import com.fenmeza.mango.MainNavigationDirections.NavRobotrader;
import com.fenmeza.mango.MainNavigationDirections.NavWebcasts;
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
 * Exposes every global action of MainNavigationDirections under this fragment's own directions
 * type, so code in this fragment can navigate without naming the shared class. Each method passes
 * its arguments through unchanged, in the same order, and returns the same object
 * MainNavigationDirections returns. No method checks or changes its input, so null handling and
 * argument rules belong to MainNavigationDirections.
 */
public class SingleStockRecentAlertsFragmentDirections {
  /**
   * The class holds only static forwarding methods and is not meant to be instantiated.
   */
  private SingleStockRecentAlertsFragmentDirections() {
  }

  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  public static NavMyWatchlists navMyWatchlists() {
    return MainNavigationDirections.navMyWatchlists();
  }

  public static NavMarketWatchlists navMarketWatchlists() {
    return MainNavigationDirections.navMarketWatchlists();
  }

  /**
   * title and item are forwarded as given. The Watchlist object is passed on, not copied.
   */
  public static ActionNavWatchlistDetail actionNavWatchlistDetail(String title, Watchlist item) {
    return MainNavigationDirections.actionNavWatchlistDetail(title, item);
  }

  public static NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  public static NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  /**
   * addButtonVisible is forwarded unchanged. This method does not derive it from the title.
   */
  public static ActionNavPortfolioDetail actionNavPortfolioDetail(String title, boolean addButtonVisible) {
    return MainNavigationDirections.actionNavPortfolioDetail(title, addButtonVisible);
  }

  public static NavDirections actionNavStockPickIdeas() {
    return MainNavigationDirections.actionNavStockPickIdeas();
  }

  public static NavMoreInfo navMoreInfo() {
    return MainNavigationDirections.navMoreInfo();
  }

  public static NavContactUsSubscription navContactUsSubscription() {
    return MainNavigationDirections.navContactUsSubscription();
  }

  public static NavContactUs navContactUs() {
    return MainNavigationDirections.navContactUs();
  }

  public static NavWebcasts navWebcasts() {
    return MainNavigationDirections.navWebcasts();
  }

  /**
   * Arguments are forwarded by position. mainUrl, title, description, pageTitle and tabId are all
   * Strings, and the four booleans sit next to each other, so a reordered call still compiles but
   * fills the wrong fields. Keep this list and its forwarding call in step with
   * MainNavigationDirections.actionNavWeb.
   */
  public static ActionNavWeb actionNavWeb(String mainUrl, String title, String description,
      boolean isHtml, boolean gotoMemberCenter, boolean backToPrev, String pageTitle,
      String tabId, boolean showNav) {
    return MainNavigationDirections.actionNavWeb(mainUrl, title, description, isHtml, gotoMemberCenter, backToPrev, pageTitle, tabId, showNav);
  }

  /**
   * Takes the same nine leading arguments as actionNavWeb, plus offerCodes and products. The two
   * arrays are handed over as references and are not copied here.
   */
  public static ActionNavProductWeb actionNavProductWeb(String mainUrl, String title,
      String description, boolean isHtml, boolean gotoMemberCenter, boolean backToPrev,
      String pageTitle, String tabId, boolean showNav, String[] offerCodes,
      WebProductData[] products) {
    return MainNavigationDirections.actionNavProductWeb(mainUrl, title, description, isHtml, gotoMemberCenter, backToPrev, pageTitle, tabId, showNav, offerCodes, products);
  }

  /**
   * Has the same signature as actionNavProductWeb but forwards to a separate action. Picking the
   * wrong one of the two still compiles and routes to the other destination.
   */
  public static ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(String mainUrl,
      String title, String description, boolean isHtml, boolean gotoMemberCenter,
      boolean backToPrev, String pageTitle, String tabId, boolean showNav, String[] offerCodes,
      WebProductData[] products) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(mainUrl, title, description, isHtml, gotoMemberCenter, backToPrev, pageTitle, tabId, showNav, offerCodes, products);
  }

  /**
   * Has the same parameter list as actionNavProductWeb and actionNavProductSelectLogoutWeb. Only
   * the method name decides which action is built.
   */
  public static ActionNavSpecialOffer actionNavSpecialOffer(String mainUrl, String title,
      String description, boolean isHtml, boolean gotoMemberCenter, boolean backToPrev,
      String pageTitle, String tabId, boolean showNav, String[] offerCodes,
      WebProductData[] products) {
    return MainNavigationDirections.actionNavSpecialOffer(mainUrl, title, description, isHtml, gotoMemberCenter, backToPrev, pageTitle, tabId, showNav, offerCodes, products);
  }

  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  public static ActionNavFenmezaView actionNavFenmezaView(String tabId) {
    return MainNavigationDirections.actionNavFenmezaView(tabId);
  }

  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  public static NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  public static ActionNavTradenowNoAccess actionNavTradenowNoAccess(NoAccessActionDataModel data) {
    return MainNavigationDirections.actionNavTradenowNoAccess(data);
  }

  public static ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      String userExcodes) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(userExcodes);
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
   * Unlike actionNavWeb, showTabs comes third and isHtml fourth, and the two title Strings are
   * split around them. Callers moving between the two methods must not copy the argument order
   * across.
   */
  public static ActionNavResourceCenter actionNavResourceCenter(String resourcePageTitle,
      String resourceUrlString, boolean showTabs, boolean isHtml, String resourceTitle,
      String tabId, boolean showNav) {
    return MainNavigationDirections.actionNavResourceCenter(resourcePageTitle, resourceUrlString, showTabs, isHtml, resourceTitle, tabId, showNav);
  }

  /**
   * infoTitle is an int, while title and subTitle are Strings. Passing them in the wrong order
   * fails to compile, but swapping title and subTitle does not.
   */
  public static ActionNavSettings actionNavSettings(String title, String subTitle, int infoTitle) {
    return MainNavigationDirections.actionNavSettings(title, subTitle, infoTitle);
  }

  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  public static ActionNavChooseSort actionNavChooseSort(
      ChooseSortActionDataModel chooseSortActionDataModel) {
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  public static ActionNavCreatePortfolio actionNavCreatePortfolio(
      CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  /**
   * key comes first and the data model second. The same pattern applies in actionNavStockAnalysis.
   */
  public static ActionNavFindStock actionNavFindStock(String key,
      FindStockActionDataModel findStockActionDataModel) {
    return MainNavigationDirections.actionNavFindStock(key, findStockActionDataModel);
  }

  public static ActionNavClosePosition actionNavClosePosition(Holding stock) {
    return MainNavigationDirections.actionNavClosePosition(stock);
  }

  public static NavDirections actionNavFeaturedScreens() {
    return MainNavigationDirections.actionNavFeaturedScreens();
  }

  public static NavDirections actionNavExploreScreens() {
    return MainNavigationDirections.actionNavExploreScreens();
  }

  /**
   * holding and isFullScreen are forwarded together with symbolInfo. This method adds no default
   * for any of them.
   */
  public static ActionNavStockDetail actionNavStockDetail(SymbolInfo symbolInfo, Holding holding,
      boolean isFullScreen) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isFullScreen);
  }

  public static ActionNavStockChart actionNavStockChart(SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  public static ActionNavStockAnalysis actionNavStockAnalysis(String key, SymbolInfo item) {
    return MainNavigationDirections.actionNavStockAnalysis(key, item);
  }

  public static ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(String title,
      ChooseYourProductOfferData offer) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offer);
  }

  public static ActionNavComparisonChart actionNavComparisonChart(String title,
      ComparisonChartActionDataModel data) {
    return MainNavigationDirections.actionNavComparisonChart(title, data);
  }

  public static ActionNavScreenList actionNavScreenList(String item) {
    return MainNavigationDirections.actionNavScreenList(item);
  }

  public static ActionNavScreenDetail actionNavScreenDetail(String category, String item) {
    return MainNavigationDirections.actionNavScreenDetail(category, item);
  }

  public static ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      AddStockToPortfolioActionDataModel data) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(data);
  }

  public static ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      CreateOrSelectPortfolioActionDataModel data) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(data);
  }

  public static ActionNavSelectRegion actionNavSelectRegion(SelectRegionActionDataModel data) {
    return MainNavigationDirections.actionNavSelectRegion(data);
  }

  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  public static ActionNavWelcome actionNavWelcome(boolean checkForUpdate) {
    return MainNavigationDirections.actionNavWelcome(checkForUpdate);
  }

  /**
   * criteria is typed only as Serializable, so any serializable object compiles here. Whether it
   * is the kind MainNavigationDirections expects is not checked at this point.
   */
  public static ActionNavCriteriaDetail actionNavCriteriaDetail(String displayName,
      Serializable criteria) {
    return MainNavigationDirections.actionNavCriteriaDetail(displayName, criteria);
  }

  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * email and password are passed straight through, in that order. Both are Strings, so swapping
   * them still compiles.
   */
  public static ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      String email, String password) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(email, password);
  }

  public static ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      UnlinkedBrokeragesActionDataModel data) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(data);
  }

  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * isBuy is passed straight through. This method keeps no default side.
   */
  public static ActionNavTradenowOrder actionNavTradenowOrder(String symbol, boolean isBuy) {
    return MainNavigationDirections.actionNavTradenowOrder(symbol, isBuy);
  }

  /**
   * This method and the two that follow take the same (title, symbolInfo) pair. Only the method
   * called decides which action results.
   */
  public static ActionNavSingleStockAlert actionNavSingleStockAlert(String title,
      SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  public static ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(String title,
      SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  public static ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(String title,
      SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  public static ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(String title,
      AlertNotice alertNoticeData) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, alertNoticeData);
  }

  /**
   * alertTriggerData is forwarded alongside title and symbolInfo. This method adds no default when
   * it is absent.
   */
  public static ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      String title, SymbolInfo symbolInfo, AlertTrigger alertTriggerData) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTriggerData);
  }

  /**
   * Takes a plain symbol String rather than a SymbolInfo, unlike the other single-stock alert
   * actions.
   */
  public static ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(String title,
      String symbol) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, symbol);
  }

  public static NavDirections actionNavRecentAlerts() {
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  public static NavDirections actionNavEducation() {
    return MainNavigationDirections.actionNavEducation();
  }

  public static NavRobotrader navRobotrader() {
    return MainNavigationDirections.navRobotrader();
  }
}
