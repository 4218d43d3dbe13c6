package com.fenmeza.mango.ui.mystocks;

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
 * Navigation actions reachable from the MyStocks screen. Every method forwards its arguments
 * unchanged to the MainNavigationDirections method of the same name. Nothing is checked, defaulted
 * or reordered here, so the nullability and argument rules are those of the target.
 */
public class MyStocksFragmentDirections {
  /**
   * Only static methods are used; no instance is ever created.
   */
  private MyStocksFragmentDirections() {
  }

  /**
   * Returns plain NavDirections, as this action takes no arguments here.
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
      @Nullable String launchFlag, @NonNull Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(launchFlag, watchlist);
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
      @Nullable String launchFlag, boolean isModel) {
    return MainNavigationDirections.actionNavPortfolioDetail(launchFlag, isModel);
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
   * The parameters are positional. url, headerTitle and toolbarTitle share a type, and so do the
   * boolean flags, so swapping two of them still compiles but changes the screen. Keep the order
   * identical to the call below.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@Nullable String url,
      @Nullable String headerTitle, @Nullable String toolbarTitle, boolean showHeader,
      boolean showToolbar, boolean showCloseLink, @Nullable String footerArrayFlag,
      @Nullable String launchFlag, boolean showRefreshOption) {
    return MainNavigationDirections.actionNavWeb(url, headerTitle, toolbarTitle, showHeader, showToolbar, showCloseLink, footerArrayFlag, launchFlag, showRefreshOption);
  }

  /**
   * Same nine leading parameters as actionNavWeb, plus two arrays that must be non-null. Pass
   * empty arrays when there are no policy URLs or products.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @Nullable String url, @Nullable String headerTitle, @Nullable String toolbarTitle,
      boolean showHeader, boolean showToolbar, boolean showCloseLink,
      @Nullable String footerArrayFlag, @Nullable String launchFlag, boolean showRefreshOption,
      @NonNull String[] policyUrls, @NonNull WebProductData[] productsToPurchase) {
    return MainNavigationDirections.actionNavProductWeb(url, headerTitle, toolbarTitle, showHeader, showToolbar, showCloseLink, footerArrayFlag, launchFlag, showRefreshOption, policyUrls, productsToPurchase);
  }

  /**
   * Shares actionNavProductWeb's parameter list; only the MainNavigationDirections method called
   * differs.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @Nullable String url, @Nullable String headerTitle, @Nullable String toolbarTitle,
      boolean showHeader, boolean showToolbar, boolean showCloseLink,
      @Nullable String footerArrayFlag, @Nullable String launchFlag, boolean showRefreshOption,
      @NonNull String[] policyUrls, @NonNull WebProductData[] productsToPurchase) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(url, headerTitle, toolbarTitle, showHeader, showToolbar, showCloseLink, footerArrayFlag, launchFlag, showRefreshOption, policyUrls, productsToPurchase);
  }

  /**
   * Shares actionNavProductWeb's parameter list; only the MainNavigationDirections method called
   * differs.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @Nullable String url, @Nullable String headerTitle, @Nullable String toolbarTitle,
      boolean showHeader, boolean showToolbar, boolean showCloseLink,
      @Nullable String footerArrayFlag, @Nullable String launchFlag, boolean showRefreshOption,
      @NonNull String[] policyUrls, @NonNull WebProductData[] productsToPurchase) {
    return MainNavigationDirections.actionNavSpecialOffer(url, headerTitle, toolbarTitle, showHeader, showToolbar, showCloseLink, footerArrayFlag, launchFlag, showRefreshOption, policyUrls, productsToPurchase);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @Nullable String flag) {
    return MainNavigationDirections.actionNavFenmezaView(flag);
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
   * actionDataModel may be null here, though most other data-model actions require one.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @Nullable NoAccessActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String brokerage) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(brokerage);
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
   * Unlike actionNavWeb, this takes a single title and no showCloseLink flag.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @Nullable String url, @Nullable String title, boolean showHeader, boolean showToolbar,
      @Nullable String footerArrayFlag, @Nullable String launchFlag, boolean showRefreshOption) {
    return MainNavigationDirections.actionNavResourceCenter(url, title, showHeader, showToolbar, footerArrayFlag, launchFlag, showRefreshOption);
  }

  /**
   * initialPage is a plain int with no range check here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @Nullable String parentFragment, @Nullable String launchFlag, int initialPage) {
    return MainNavigationDirections.actionNavSettings(parentFragment, launchFlag, initialPage);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel flag) {
    return MainNavigationDirections.actionNavChooseSort(flag);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel flag) {
    return MainNavigationDirections.actionNavCreatePortfolio(flag);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @Nullable String title, @NonNull FindStockActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavFindStock(title, actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @NonNull Holding flag) {
    return MainNavigationDirections.actionNavClosePosition(flag);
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
   * holding may be null here, unlike actionNavClosePosition, where it is required.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo symbolInfo, @Nullable Holding holding, boolean isPurchased) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPurchased);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo stockDetail) {
    return MainNavigationDirections.actionNavStockChart(stockDetail);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @Nullable String key, @NonNull SymbolInfo stockDetail) {
    return MainNavigationDirections.actionNavStockAnalysis(key, stockDetail);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String remark, @NonNull ChooseYourProductOfferData dataModel) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(remark, dataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @Nullable String title, @NonNull ComparisonChartActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(title, actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @Nullable String title) {
    return MainNavigationDirections.actionNavScreenList(title);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @Nullable String title, @Nullable String screenId) {
    return MainNavigationDirections.actionNavScreenDetail(title, screenId);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(actionDataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(
      boolean automaticallyPushFirstWatchlist) {
    return MainNavigationDirections.actionNavWelcome(automaticallyPushFirstWatchlist);
  }

  /**
   * Typed as Serializable, so any serializable value compiles here, whatever the destination
   * expects.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @Nullable String userId, @NonNull Serializable actionDataModel) {
    return MainNavigationDirections.actionNavCriteriaDetail(userId, actionDataModel);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String brokerage, @Nullable String accountNumber) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerage, accountNumber);
  }

  /**
   * actionDataModel may be null, as in actionNavTradenowNoAccess.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @Nullable UnlinkedBrokeragesActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(actionDataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String flag, boolean isLongOnly) {
    return MainNavigationDirections.actionNavTradenowOrder(flag, isLongOnly);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @Nullable String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @Nullable String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @Nullable String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @Nullable String title, @NonNull AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, alertNotice);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @Nullable String title, @NonNull SymbolInfo symbolInfo, @Nullable AlertTrigger trigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, trigger);
  }

  /**
   * Takes only the symbol string, not a SymbolInfo like the other single-stock alert actions.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @Nullable String title, @Nullable String symbol) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, symbol);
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
