package com.fenmeza.mango.ui.watchlists;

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
 * Every method forwards unchanged to MainNavigationDirections, so each destination here is a
 * global action shared with other screens. Changing a destination's arguments means changing it
 * there, and this class must follow.
 */
public class PremiumWatchListsFragmentDirections {
  /**
   * Only static factories; no instances.
   */
  private PremiumWatchListsFragmentDirections() {
  }

  /**
   * Methods typed as plain NavDirections take no arguments. The others keep the destination's own
   * class as the return type so callers can reach its members before navigating.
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

  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      String title, Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
  }

  public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      String portfolioId, boolean isModel) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isModel);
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
   * Many parameters share the same type (six Strings and four booleans in sequence), so a swapped
   * pair still compiles and passes the wrong value. Keep the order identical to
   * MainNavigationDirections.actionNavWeb. userId and token travel as navigation arguments to the
   * destination.
   */
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(String title, String url,
      String backTitle, boolean showToolbar, boolean showBack, boolean showClose, String userId,
      String token, boolean isDarkColorTheme) {
    return MainNavigationDirections.actionNavWeb(title, url, backTitle, showToolbar, showBack, showClose, userId, token, isDarkColorTheme);
  }

  /**
   * Same argument order as actionNavWeb, plus two parallel arrays at the end. The pairing of
   * productIdArray with productDataArray by position is left to the destination; nothing here
   * checks that their lengths match.
   */
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(String title,
      String url, String backTitle, boolean showToolbar, boolean showBack, boolean showClose,
      String userId, String token, boolean isDarkColorTheme, String[] productIdArray,
      WebProductData[] productDataArray) {
    return MainNavigationDirections.actionNavProductWeb(title, url, backTitle, showToolbar, showBack, showClose, userId, token, isDarkColorTheme, productIdArray, productDataArray);
  }

  /**
   * Identical signature to actionNavProductWeb, so calling the wrong one compiles and silently
   * leads to the other destination.
   */
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      String title, String url, String backTitle, boolean showToolbar, boolean showBack,
      boolean showClose, String userId, String token, boolean isDarkColorTheme,
      String[] productIdArray, WebProductData[] productDataArray) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, url, backTitle, showToolbar, showBack, showClose, userId, token, isDarkColorTheme, productIdArray, productDataArray);
  }

  /**
   * Identical signature to actionNavProductWeb; only the target destination differs.
   */
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(String title,
      String url, String backTitle, boolean showToolbar, boolean showBack, boolean showClose,
      String userId, String token, boolean isDarkColorTheme, String[] productIdArray,
      WebProductData[] productDataArray) {
    return MainNavigationDirections.actionNavSpecialOffer(title, url, backTitle, showToolbar, showBack, showClose, userId, token, isDarkColorTheme, productIdArray, productDataArray);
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
      NoAccessActionDataModel dataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(dataModel);
  }

  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      String id) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(id);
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
   * Unlike actionNavWeb there is no backTitle or showClose here, so arguments copied from an
   * actionNavWeb call shift one place and still compile.
   */
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      String title, String url, boolean showToolbar, boolean showBack, String userId, String token,
      boolean isDarkColorTheme) {
    return MainNavigationDirections.actionNavResourceCenter(title, url, showToolbar, showBack, userId, token, isDarkColorTheme);
  }

  public static MainNavigationDirections.ActionNavSettings actionNavSettings(String title,
      String url, int configurationType) {
    return MainNavigationDirections.actionNavSettings(title, url, configurationType);
  }

  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      ChooseSortActionDataModel dataModel) {
    return MainNavigationDirections.actionNavChooseSort(dataModel);
  }

  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      CreatePortfolioActionDataModel dataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(dataModel);
  }

  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(String title,
      FindStockActionDataModel dataModel) {
    return MainNavigationDirections.actionNavFindStock(title, dataModel);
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
   * symbolInfo, holding and isPremium are forwarded unchecked; any null handling is decided by
   * MainNavigationDirections and the destination.
   */
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      SymbolInfo symbolInfo, Holding holding, boolean isPremium) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPremium);
  }

  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      String title, SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      String title, ChooseYourProductOfferData dataModel) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, dataModel);
  }

  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      String title, ComparisonChartActionDataModel dataModel) {
    return MainNavigationDirections.actionNavComparisonChart(title, dataModel);
  }

  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(String title) {
    return MainNavigationDirections.actionNavScreenList(title);
  }

  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(String title,
      String screenId) {
    return MainNavigationDirections.actionNavScreenDetail(title, screenId);
  }

  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      AddStockToPortfolioActionDataModel dataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(dataModel);
  }

  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      CreateOrSelectPortfolioActionDataModel dataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(dataModel);
  }

  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      SelectRegionActionDataModel dataModel) {
    return MainNavigationDirections.actionNavSelectRegion(dataModel);
  }

  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isFromLogin) {
    return MainNavigationDirections.actionNavWelcome(isFromLogin);
  }

  /**
   * criteria is only required to be Serializable, so the compiler does not check which model type
   * the destination expects.
   */
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      String criteriaTitle, Serializable criteria) {
    return MainNavigationDirections.actionNavCriteriaDetail(criteriaTitle, criteria);
  }

  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * brokerageId and accountId are both Strings; swapping them still compiles.
   */
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      String brokerageId, String accountId) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageId, accountId);
  }

  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      UnlinkedBrokeragesActionDataModel dataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(dataModel);
  }

  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      String symbol, boolean isOpenOrder) {
    return MainNavigationDirections.actionNavTradenowOrder(symbol, isOpenOrder);
  }

  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      String symbol, SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(symbol, symbolInfo);
  }

  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      String symbol, SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(symbol, symbolInfo);
  }

  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      String symbol, SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(symbol, symbolInfo);
  }

  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      String title, AlertNotice alert) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, alert);
  }

  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      String symbol, SymbolInfo symbolInfo, AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(symbol, symbolInfo, alertTrigger);
  }

  /**
   * symbol and alertGuid are both Strings; swapping them still compiles.
   */
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      String symbol, String alertGuid) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(symbol, alertGuid);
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
