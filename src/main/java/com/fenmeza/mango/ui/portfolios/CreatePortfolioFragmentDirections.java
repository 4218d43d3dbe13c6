package com.fenmeza.mango.ui.portfolios;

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
 * Navigation entry points for the create-portfolio screen. Every method forwards to the same-named
 * method of MainNavigationDirections and returns its result unchanged. The set of targets, their
 * arguments and any checks on them are defined there; this class adds no logic of its own.
 */
public class CreatePortfolioFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private CreatePortfolioFragmentDirections() {
  }

  /**
   * Methods typed as plain NavDirections take no arguments. The others return the
   * destination-specific type from MainNavigationDirections, so callers keep whatever that type
   * exposes.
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
   * watchlistId and watchlistData are forwarded as separate values; nothing here checks that they
   * refer to the same watchlist.
   */
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(String watchlistId,
      Watchlist watchlistData) {
    return MainNavigationDirections.actionNavWatchlistDetail(watchlistId, watchlistData);
  }

  public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(String collectionId,
      boolean isPMPPackage) {
    return MainNavigationDirections.actionNavPortfolioDetail(collectionId, isPMPPackage);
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
   * All nine parameters are positional, and several share a type. Swapping the booleans
   * (isBackAllowed, isFrowardAllowed, ininitalLaunch, isDetailPage) or the strings still compiles,
   * so keep the order identical to MainNavigationDirections.actionNavWeb.
   */
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(String url, String headerText, String headerImage,
      boolean isBackAllowed, boolean isFrowardAllowed, boolean ininitalLaunch, String destName,
      String destCriteriaId, boolean isDetailPage) {
    return MainNavigationDirections.actionNavWeb(url, headerText, headerImage, isBackAllowed, isFrowardAllowed, ininitalLaunch, destName, destCriteriaId, isDetailPage);
  }

  /**
   * Takes the same leading nine parameters as actionNavWeb, followed by productArray and
   * productDataArray. The arrays are handed on as references and are not copied here.
   */
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(String url, String headerText,
      String headerImage, boolean isBackAllowed, boolean isFrowardAllowed,
      boolean ininitalLaunch, String destName, String destCriteriaId, boolean isDetailPage,
      String[] productArray, WebProductData[] productDataArray) {
    return MainNavigationDirections.actionNavProductWeb(url, headerText, headerImage, isBackAllowed, isFrowardAllowed, ininitalLaunch, destName, destCriteriaId, isDetailPage, productArray, productDataArray);
  }

  /**
   * The parameter list matches actionNavProductWeb exactly and only the target action differs, so
   * picking the wrong one of these methods still compiles.
   */
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(String url,
      String headerText, String headerImage, boolean isBackAllowed, boolean isFrowardAllowed,
      boolean ininitalLaunch, String destName, String destCriteriaId, boolean isDetailPage,
      String[] productArray, WebProductData[] productDataArray) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(url, headerText, headerImage, isBackAllowed, isFrowardAllowed, ininitalLaunch, destName, destCriteriaId, isDetailPage, productArray, productDataArray);
  }

  /**
   * Same parameter list as actionNavProductWeb and actionNavProductSelectLogoutWeb; only the
   * target action differs.
   */
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(String url, String headerText,
      String headerImage, boolean isBackAllowed, boolean isFrowardAllowed,
      boolean ininitalLaunch, String destName, String destCriteriaId, boolean isDetailPage,
      String[] productArray, WebProductData[] productDataArray) {
    return MainNavigationDirections.actionNavSpecialOffer(url, headerText, headerImage, isBackAllowed, isFrowardAllowed, ininitalLaunch, destName, destCriteriaId, isDetailPage, productArray, productDataArray);
  }

  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(String collectionId) {
    return MainNavigationDirections.actionNavFenmezaView(collectionId);
  }

  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      NoAccessActionDataModel noAccessData) {
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessData);
  }

  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(String accountId) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(accountId);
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
   * Unlike actionNavWeb, the title comes before the URL here (headerTitle, pageUrl), and there is
   * no headerImage or ininitalLaunch. Both leading arguments are strings, so getting their order
   * wrong is not caught at compile time.
   */
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(String headerTitle,
      String pageUrl, boolean isBackAllowed, boolean isFrowardAllowed, String destName,
      String destCriteriaId, boolean isDetailPage) {
    return MainNavigationDirections.actionNavResourceCenter(headerTitle, pageUrl, isBackAllowed, isFrowardAllowed, destName, destCriteriaId, isDetailPage);
  }

  /**
   * currentPosition is passed unchanged; no range check is made here.
   */
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(String videoUrl, String videoTitle,
      int currentPosition) {
    return MainNavigationDirections.actionNavSettings(videoUrl, videoTitle, currentPosition);
  }

  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      ChooseSortActionDataModel chooseSortActionData) {
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionData);
  }

  /**
   * The create-portfolio destination can be targeted from this screen as well, with a new
   * actionDataModel.
   */
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      CreatePortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(actionDataModel);
  }

  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(String findOneStockAction,
      FindStockActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavFindStock(findOneStockAction, actionDataModel);
  }

  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(Holding holding) {
    return MainNavigationDirections.actionNavClosePosition(holding);
  }

  public static NavDirections actionNavFeaturedScreens() {
    return MainNavigationDirections.actionNavFeaturedScreens();
  }

  public static NavDirections actionNavExploreScreens() {
    return MainNavigationDirections.actionNavExploreScreens();
  }

  /**
   * symbolInfo, holding and isSell are forwarded together; nothing here checks that they are
   * consistent with one another.
   */
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(SymbolInfo symbolInfo,
      Holding holding, boolean isSell) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isSell);
  }

  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(String symbol,
      SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(symbol, symbolInfo);
  }

  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(String collectionId,
      ChooseYourProductOfferData offerData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(collectionId, offerData);
  }

  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(String symbol,
      ComparisonChartActionDataModel comparisonActionData) {
    return MainNavigationDirections.actionNavComparisonChart(symbol, comparisonActionData);
  }

  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(String type) {
    return MainNavigationDirections.actionNavScreenList(type);
  }

  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(String screenId, String screenName) {
    return MainNavigationDirections.actionNavScreenDetail(screenId, screenName);
  }

  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      AddStockToPortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(actionDataModel);
  }

  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      CreateOrSelectPortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(actionDataModel);
  }

  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      SelectRegionActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(actionDataModel);
  }

  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean showWelcomeMessage) {
    return MainNavigationDirections.actionNavWelcome(showWelcomeMessage);
  }

  /**
   * criteriaData is typed only as Serializable, so the compiler cannot tell whether it matches
   * criteriaType. Keeping the two paired correctly is up to the caller.
   */
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(String criteriaType,
      Serializable criteriaData) {
    return MainNavigationDirections.actionNavCriteriaDetail(criteriaType, criteriaData);
  }

  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      String brokerageId, String brokerageName) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageId, brokerageName);
  }

  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionData) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionData);
  }

  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * symbol is a bare string here, whereas several related stock actions also take a SymbolInfo.
   */
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(String symbol, boolean isSell) {
    return MainNavigationDirections.actionNavTradenowOrder(symbol, isSell);
  }

  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(String symbol,
      SymbolInfo symbolData) {
    return MainNavigationDirections.actionNavSingleStockAlert(symbol, symbolData);
  }

  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(String symbol,
      SymbolInfo symbolData) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(symbol, symbolData);
  }

  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(String symbol,
      SymbolInfo symbolData) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(symbol, symbolData);
  }

  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(String triggerId,
      AlertNotice alertNoticeData) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(triggerId, alertNoticeData);
  }

  /**
   * triggerToEdit is forwarded exactly as given, alongside symbol and symbolData.
   */
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      String symbol, SymbolInfo symbolData, AlertTrigger triggerToEdit) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(symbol, symbolData, triggerToEdit);
  }

  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(String triggerType,
      String title) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(triggerType, title);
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
