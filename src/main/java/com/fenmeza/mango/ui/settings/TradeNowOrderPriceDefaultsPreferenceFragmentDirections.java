package com.fenmeza.mango.ui.settings;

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
 * Navigation entry points for the trade-now order price defaults settings screen. Every method
 * only forwards to MainNavigationDirections, so these are the main graph's global actions
 * reachable from this screen. Adding, removing or re-typing an argument there must be mirrored
 * here, or these signatures no longer match.
 */
public class TradeNowOrderPriceDefaultsPreferenceFragmentDirections {
  /**
   * Holds only static factories, so no instances are created.
   */
  private TradeNowOrderPriceDefaultsPreferenceFragmentDirections() {
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavMyWatchlists navMyWatchlists() {
    return MainNavigationDirections.navMyWatchlists();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavMarketWatchlists navMarketWatchlists() {
    return MainNavigationDirections.navMarketWatchlists();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      @androidx.annotation.Nullable String category, @androidx.annotation.NonNull Watchlist watchlistGroup) {
    return MainNavigationDirections.actionNavWatchlistDetail(category, watchlistGroup);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  /**
   * portfolioId may be null, and isModelPortfolio has no default, so callers must always say which
   * portfolio list the detail belongs to.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @androidx.annotation.Nullable String portfolioId, boolean isModelPortfolio) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isModelPortfolio);
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavStockPickIdeas() {
    return MainNavigationDirections.actionNavStockPickIdeas();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavMoreInfo navMoreInfo() {
    return MainNavigationDirections.navMoreInfo();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavContactUsSubscription navContactUsSubscription() {
    return MainNavigationDirections.navContactUsSubscription();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavContactUs navContactUs() {
    return MainNavigationDirections.navContactUs();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavWebcasts navWebcasts() {
    return MainNavigationDirections.navWebcasts();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@androidx.annotation.NonNull String title,
      @androidx.annotation.NonNull String url, @androidx.annotation.Nullable String backButton,
      boolean showNavButton, boolean isCanned, boolean closeOnLocalUrl,
      @androidx.annotation.Nullable String analyticsTitle, @androidx.annotation.Nullable String analyticsTag,
      boolean sso) {
    // Nine positional arguments, with four booleans and three nullable strings. Swapping two
    // booleans, such as isCanned and closeOnLocalUrl, goes unnoticed by the type checker.
    return MainNavigationDirections.actionNavWeb(title, url, backButton, showNavButton, isCanned, closeOnLocalUrl, analyticsTitle, analyticsTag, sso);
  }

  /**
   * Same leading nine parameters as actionNavWeb, plus two nullable arrays. Both unOwnedProducts
   * and products may be null, so the destination must handle their absence.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @androidx.annotation.NonNull String title, @androidx.annotation.NonNull String url,
      @androidx.annotation.Nullable String backButton, boolean showNavButton, boolean isCanned,
      boolean closeOnLocalUrl, @androidx.annotation.Nullable String analyticsTitle,
      @androidx.annotation.Nullable String analyticsTag, boolean sso,
      @androidx.annotation.Nullable String[] unOwnedProducts, @androidx.annotation.Nullable WebProductData[] products) {
    return MainNavigationDirections.actionNavProductWeb(title, url, backButton, showNavButton, isCanned, closeOnLocalUrl, analyticsTitle, analyticsTag, sso, unOwnedProducts, products);
  }

  /**
   * Same parameter list as actionNavProductWeb. Only the target action differs, so the two calls
   * are easy to confuse.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @androidx.annotation.NonNull String title, @androidx.annotation.NonNull String url,
      @androidx.annotation.Nullable String backButton, boolean showNavButton, boolean isCanned,
      boolean closeOnLocalUrl, @androidx.annotation.Nullable String analyticsTitle,
      @androidx.annotation.Nullable String analyticsTag, boolean sso,
      @androidx.annotation.Nullable String[] unOwnedProducts, @androidx.annotation.Nullable WebProductData[] products) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, url, backButton, showNavButton, isCanned, closeOnLocalUrl, analyticsTitle, analyticsTag, sso, unOwnedProducts, products);
  }

  /**
   * Shares the actionNavProductWeb parameter list. Keep all three in step when the shared
   * arguments change.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(@androidx.annotation.NonNull String title,
      @androidx.annotation.NonNull String url, @androidx.annotation.Nullable String backButton,
      boolean showNavButton, boolean isCanned, boolean closeOnLocalUrl,
      @androidx.annotation.Nullable String analyticsTitle, @androidx.annotation.Nullable String analyticsTag,
      boolean sso, @androidx.annotation.Nullable String[] unOwnedProducts,
      @androidx.annotation.Nullable WebProductData[] products) {
    return MainNavigationDirections.actionNavSpecialOffer(title, url, backButton, showNavButton, isCanned, closeOnLocalUrl, analyticsTitle, analyticsTag, sso, unOwnedProducts, products);
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @androidx.annotation.NonNull String vector) {
    return MainNavigationDirections.actionNavFenmezaView(vector);
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  /**
   * noAccessModel may be null, and the forwarded action takes the same nullable model.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @androidx.annotation.Nullable NoAccessActionDataModel noAccessModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessModel);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @androidx.annotation.Nullable String accountId) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(accountId);
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavTradenowSelectAccount() {
    return MainNavigationDirections.actionNavTradenowSelectAccount();
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavTradenowOrderBrowser() {
    return MainNavigationDirections.actionNavTradenowOrderBrowser();
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavTradenow() {
    return MainNavigationDirections.actionNavTradenow();
  }

  /**
   * Takes seven positional arguments. moreInfoLabel and moreInfoTag are separate nullable strings
   * whose order must match the forwarded call.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @androidx.annotation.Nullable String tag, @androidx.annotation.Nullable String title,
      boolean hasViewAllTutorialsLink, boolean hasMoreInfo,
      @androidx.annotation.Nullable String moreInfoLabel, @androidx.annotation.Nullable String moreInfoTag,
      boolean fromSearch) {
    return MainNavigationDirections.actionNavResourceCenter(tag, title, hasViewAllTutorialsLink, hasMoreInfo, moreInfoLabel, moreInfoTag, fromSearch);
  }

  /**
   * section is a plain int, so it always carries a value, unlike action and category, which may be
   * null.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @androidx.annotation.Nullable String action, @androidx.annotation.Nullable String category,
      int section) {
    return MainNavigationDirections.actionNavSettings(action, category, section);
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @androidx.annotation.Nullable ChooseSortActionDataModel dataModel) {
    return MainNavigationDirections.actionNavChooseSort(dataModel);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @androidx.annotation.Nullable CreatePortfolioActionDataModel dataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(dataModel);
  }

  /**
   * Both toolbarTitle and dataModel are nullable, so the find-stock screen can open with neither.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @androidx.annotation.Nullable String toolbarTitle,
      @androidx.annotation.Nullable FindStockActionDataModel dataModel) {
    return MainNavigationDirections.actionNavFindStock(toolbarTitle, dataModel);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @androidx.annotation.Nullable Holding holding) {
    return MainNavigationDirections.actionNavClosePosition(holding);
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavFeaturedScreens() {
    return MainNavigationDirections.actionNavFeaturedScreens();
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavExploreScreens() {
    return MainNavigationDirections.actionNavExploreScreens();
  }

  /**
   * symbolInfo and holding are both nullable. isModelPortfolio is always passed alongside them.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @androidx.annotation.Nullable SymbolInfo symbolInfo, @androidx.annotation.Nullable Holding holding,
      boolean isModelPortfolio) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isModelPortfolio);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @androidx.annotation.Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @androidx.annotation.Nullable String symbol, @androidx.annotation.Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(symbol, symbolInfo);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @androidx.annotation.Nullable String source, ChooseYourProductOfferData data) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(source, data);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @androidx.annotation.Nullable String title,
      @androidx.annotation.NonNull ComparisonChartActionDataModel dataModel) {
    return MainNavigationDirections.actionNavComparisonChart(title, dataModel);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @androidx.annotation.Nullable String categoryTitle) {
    return MainNavigationDirections.actionNavScreenList(categoryTitle);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @androidx.annotation.Nullable String channel, @androidx.annotation.NonNull String title) {
    return MainNavigationDirections.actionNavScreenDetail(channel, title);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @androidx.annotation.Nullable AddStockToPortfolioActionDataModel dataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(dataModel);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @androidx.annotation.Nullable CreateOrSelectPortfolioActionDataModel dataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(dataModel);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @androidx.annotation.Nullable SelectRegionActionDataModel dataModel) {
    return MainNavigationDirections.actionNavSelectRegion(dataModel);
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean showToolbar) {
    return MainNavigationDirections.actionNavWelcome(showToolbar);
  }

  /**
   * criteria is typed only as Serializable, so any serializable object is accepted; the receiving
   * screen decides how to read it.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @androidx.annotation.Nullable String title, @androidx.annotation.NonNull Serializable criteria) {
    return MainNavigationDirections.actionNavCriteriaDetail(title, criteria);
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @androidx.annotation.NonNull String accountName,
      @androidx.annotation.NonNull String accountLabel) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(accountName, accountLabel);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @androidx.annotation.Nullable UnlinkedBrokeragesActionDataModel dataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(dataModel);
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * accountId may be null. fromSearchOrSelectStock records how the order screen was reached.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @androidx.annotation.Nullable String accountId, boolean fromSearchOrSelectStock) {
    return MainNavigationDirections.actionNavTradenowOrder(accountId, fromSearchOrSelectStock);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @androidx.annotation.Nullable String symbol, @androidx.annotation.NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(symbol, symbolInfo);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @androidx.annotation.Nullable String symbol, @androidx.annotation.NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(symbol, symbolInfo);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @androidx.annotation.Nullable String symbol, @androidx.annotation.NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(symbol, symbolInfo);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @androidx.annotation.NonNull String symbol, @androidx.annotation.NonNull AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(symbol, alertNotice);
  }

  /**
   * alertTrigger may be null, so one action serves both creating and editing.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @androidx.annotation.Nullable String symbol, @androidx.annotation.NonNull SymbolInfo symbolInfo,
      @androidx.annotation.Nullable AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(symbol, symbolInfo, alertTrigger);
  }

  /**
   * Both symbol and triggerTag may be null.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @androidx.annotation.Nullable String symbol, @androidx.annotation.Nullable String triggerTag) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(symbol, triggerTag);
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavRecentAlerts() {
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavEducation() {
    return MainNavigationDirections.actionNavEducation();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavRobotrader navRobotrader() {
    return MainNavigationDirections.navRobotrader();
  }
}
