package com.fenmeza.mango.ui.screener;

import android.annotation.SuppressLint;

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
 * Navigation entry points for the screen list. Every method forwards its arguments unchanged to
 * MainNavigationDirections, so each target here is a global action. An action added to or removed
 * from MainNavigationDirections must be mirrored here, or callers of this class lose it.
 */
public class ScreenListFragmentDirections {
  /**
   * Static holder only; the private constructor stops instantiation.
   */
  private ScreenListFragmentDirections() {
  }

  /**
   * Return types match MainNavigationDirections exactly. Widening one to NavDirections would hide
   * the members of the specific subtype from callers.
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

  /**
   * Both the id and the Watchlist object are passed. Nothing here checks that they describe the
   * same watchlist.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NonNull String watchlistId, @NonNull Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(watchlistId, watchlist);
  }

  @NonNull
  public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  @NonNull
  public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  /**
   * isModel travels with the id as given. A flag that does not fit the id is not detected here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String portfolioId, boolean isModel) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isModel);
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
   * Every String argument is non-null, so pass an empty string where no value is wanted. Argument
   * order matters: three adjacent Strings and three adjacent booleans share a type, so a swapped
   * pair still compiles.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String url,
      @NonNull String title, @NonNull String description, boolean showToolbar, boolean showScroll,
      boolean showClose, @NonNull String errorView, @NonNull String successUrl,
      boolean forceNativeNavOnUrlLoad) {
    return MainNavigationDirections.actionNavWeb(url, title, description, showToolbar, showScroll, showClose, errorView, successUrl, forceNativeNavOnUrlLoad);
  }

  /**
   * Same nine leading arguments as actionNavWeb, plus two arrays. Both arrays are non-null, so an
   * empty array stands for no entries. The ArrayReturn lint check is suppressed for these array
   * parameters.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NonNull String url, @NonNull String title, @NonNull String description, boolean showToolbar,
      boolean showScroll, boolean showClose, @NonNull String errorView,
      @NonNull String successUrl, boolean forceNativeNavOnUrlLoad,
      @SuppressLint("ArrayReturn") @NonNull String[] upgradeProhibitedIds,
      @SuppressLint("ArrayReturn") @NonNull WebProductData[] availableProductOffers) {
    return MainNavigationDirections.actionNavProductWeb(url, title, description, showToolbar, showScroll, showClose, errorView, successUrl, forceNativeNavOnUrlLoad, upgradeProhibitedIds, availableProductOffers);
  }

  /**
   * Same shape as actionNavProductWeb, but the first array here is productIds rather than
   * upgradeProhibitedIds. Check which list a caller means before switching between the two
   * actions.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String url, @NonNull String title, @NonNull String description, boolean showToolbar,
      boolean showScroll, boolean showClose, @NonNull String errorView,
      @NonNull String successUrl, boolean forceNativeNavOnUrlLoad,
      @SuppressLint("ArrayReturn") @NonNull String[] productIds,
      @SuppressLint("ArrayReturn") @NonNull WebProductData[] availableProductOffers) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(url, title, description, showToolbar, showScroll, showClose, errorView, successUrl, forceNativeNavOnUrlLoad, productIds, availableProductOffers);
  }

  /**
   * Same argument list as actionNavProductWeb; only the destination differs.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NonNull String url, @NonNull String title, @NonNull String description, boolean showToolbar,
      boolean showScroll, boolean showClose, @NonNull String errorView,
      @NonNull String successUrl, boolean forceNativeNavOnUrlLoad,
      @SuppressLint("ArrayReturn") @NonNull String[] upgradeProhibitedIds,
      @SuppressLint("ArrayReturn") @NonNull WebProductData[] availableProductOffers) {
    return MainNavigationDirections.actionNavSpecialOffer(url, title, description, showToolbar, showScroll, showClose, errorView, successUrl, forceNativeNavOnUrlLoad, upgradeProhibitedIds, availableProductOffers);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  /**
   * The argument is forwarded by position, so the parameter name here has no effect on the
   * destination argument.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String excapeUrl) {
    return MainNavigationDirections.actionNavFenmezaView(excapeUrl);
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
      @NonNull NoAccessActionDataModel noAccessData) {
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String brokerageId) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(brokerageId);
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
   * Unlike actionNavWeb, this action takes no description and no showClose. A positional call
   * copied from actionNavWeb would shift every later argument.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @NonNull String url, @NonNull String title, boolean showToolbar, boolean showScroll,
      @NonNull String errorView, @NonNull String successUrl, boolean forceNativeNavOnUrlLoad) {
    return MainNavigationDirections.actionNavResourceCenter(url, title, showToolbar, showScroll, errorView, successUrl, forceNativeNavOnUrlLoad);
  }

  /**
   * buyPrice is an int, so this action cannot carry a fractional price.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @NonNull String tabName, @NonNull String buyButtonText, int buyPrice) {
    return MainNavigationDirections.actionNavSettings(tabName, buyButtonText, buyPrice);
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
      @NonNull String searchType, @NonNull FindStockActionDataModel actionData) {
    return MainNavigationDirections.actionNavFindStock(searchType, actionData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @NonNull Holding position) {
    return MainNavigationDirections.actionNavClosePosition(position);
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
   * currentPosition is the only nullable argument here; null is forwarded as is.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo symbol, @Nullable Holding currentPosition,
      boolean showing1YearByDefault) {
    return MainNavigationDirections.actionNavStockDetail(symbol, currentPosition, showing1YearByDefault);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo symbol) {
    return MainNavigationDirections.actionNavStockChart(symbol);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String imageName, @NonNull SymbolInfo stock) {
    return MainNavigationDirections.actionNavStockAnalysis(imageName, stock);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String title, @NonNull ChooseYourProductOfferData actionData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, actionData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String title, @NonNull ComparisonChartActionDataModel actionData) {
    return MainNavigationDirections.actionNavComparisonChart(title, actionData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String screen) {
    return MainNavigationDirections.actionNavScreenList(screen);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String screenGroup, @NonNull String screenName) {
    return MainNavigationDirections.actionNavScreenDetail(screenGroup, screenName);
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
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(
      boolean showCloseButton) {
    return MainNavigationDirections.actionNavWelcome(showCloseButton);
  }

  /**
   * criteriaList is typed only as Serializable, so the compiler does not check what it contains.
   * The receiving side has to cast it back to whatever type the caller passed.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String title, @NonNull Serializable criteriaList) {
    return MainNavigationDirections.actionNavCriteriaDetail(title, criteriaList);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String brokerageId, @NonNull String brokerageName) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageId, brokerageName);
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
   * defaultTicker must be non-null; pass an empty string when there is no ticker to preset.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String defaultTicker, boolean preSelectBuyTab) {
    return MainNavigationDirections.actionNavTradenowOrder(defaultTicker, preSelectBuyTab);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @NonNull String title, @NonNull SymbolInfo symbol) {
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbol);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String title, @NonNull SymbolInfo symbol) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbol);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String title, @NonNull SymbolInfo symbol) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbol);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String title, @NonNull AlertNotice alert) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, alert);
  }

  /**
   * title and alert may be null, but symbol may not. Both nullable values are forwarded unchanged.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @Nullable String title, @NonNull SymbolInfo symbol, @Nullable AlertTrigger alert) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbol, alert);
  }

  /**
   * Unlike the other single-stock alert actions, symbol here is a plain String, not a SymbolInfo.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String title, @NonNull String symbol) {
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
