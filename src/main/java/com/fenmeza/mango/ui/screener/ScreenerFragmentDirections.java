package com.fenmeza.mango.ui.screener;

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
 * Navigation actions that the screener screen can start. Each method passes its arguments
 * unchanged, in the same order, to the MainNavigationDirections method of the same name, so the
 * directions returned are the ones the main graph defines. A signature here has to match its
 * delegate's parameter list exactly, or this class no longer compiles.
 */
public class ScreenerFragmentDirections {
  /**
   * Private so that no instance is ever made; the class holds only static factories.
   */
  private ScreenerFragmentDirections() {
  }

  /**
   * Actions that take no arguments come back as plain NavDirections; the others keep their
   * specific type so callers can use that type's own members.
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

  /**
   * title must be non-null; isModel is passed through as given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String title, boolean isModel) {
    return MainNavigationDirections.actionNavPortfolioDetail(title, isModel);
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
   * Nine positional arguments, several sharing a type. Swapping isAuthenticated, isExternalLink,
   * loadInBackground or isAutoLogin, or swapping postUrl, requestMethod or postData, still
   * compiles and quietly sends different values. Only title and url must be non-null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String title,
      @NonNull String url, @Nullable String postUrl, boolean isAuthenticated,
      boolean isExternalLink, boolean loadInBackground, @Nullable String requestMethod,
      @Nullable String postData, boolean isAutoLogin) {
    return MainNavigationDirections.actionNavWeb(title, url, postUrl, isAuthenticated, isExternalLink, loadInBackground, requestMethod, postData, isAutoLogin);
  }

  /**
   * Same first nine arguments as actionNavWeb, plus two arrays. The arrays are annotated non-null,
   * so pass an empty array rather than null when there is nothing to send.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NonNull String title, @NonNull String url, @Nullable String postUrl,
      boolean isAuthenticated, boolean isExternalLink, boolean loadInBackground,
      @Nullable String requestMethod, @Nullable String postData, boolean isAutoLogin,
      @NonNull String[] appleProductIds, @NonNull WebProductData[] productData) {
    return MainNavigationDirections.actionNavProductWeb(title, url, postUrl, isAuthenticated, isExternalLink, loadInBackground, requestMethod, postData, isAutoLogin, appleProductIds, productData);
  }

  /**
   * Same eleven-argument shape as actionNavProductWeb but a different action, so the two calls are
   * not interchangeable even though their arguments line up.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String title, @NonNull String url, @Nullable String postUrl,
      boolean isAuthenticated, boolean isExternalLink, boolean loadInBackground,
      @Nullable String requestMethod, @Nullable String postData, boolean isAutoLogin,
      @NonNull String[] appleProductIds, @NonNull WebProductData[] productData) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, url, postUrl, isAuthenticated, isExternalLink, loadInBackground, requestMethod, postData, isAutoLogin, appleProductIds, productData);
  }

  /**
   * Also takes the eleven-argument shape; which action is used depends only on the method called,
   * never on the argument values.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NonNull String title, @NonNull String url, @Nullable String postUrl,
      boolean isAuthenticated, boolean isExternalLink, boolean loadInBackground,
      @Nullable String requestMethod, @Nullable String postData, boolean isAutoLogin,
      @NonNull String[] appleProductIds, @NonNull WebProductData[] productData) {
    return MainNavigationDirections.actionNavSpecialOffer(title, url, postUrl, isAuthenticated, isExternalLink, loadInBackground, requestMethod, postData, isAutoLogin, appleProductIds, productData);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String title) {
    return MainNavigationDirections.actionNavFenmezaView(title);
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
      @NonNull String responseId) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(responseId);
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
   * postUrl and postData sit after the two button flags here, in a different order from
   * actionNavWeb. Arguments copied from a web call therefore do not line up with this one.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @NonNull String title, @NonNull String url, boolean hasAppStoreButton,
      boolean hasGooglePlayButton, @Nullable String postUrl, @Nullable String postData,
      boolean isAuthenticated) {
    return MainNavigationDirections.actionNavResourceCenter(title, url, hasAppStoreButton, hasGooglePlayButton, postUrl, postData, isAuthenticated);
  }

  /**
   * backgroundColor is forwarded as a raw int without any conversion.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(@NonNull String title,
      @NonNull String imageUrl, int backgroundColor) {
    return MainNavigationDirections.actionNavSettings(title, imageUrl, backgroundColor);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavChooseSort(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(@NonNull String title,
      @NonNull FindStockActionDataModel dataModel) {
    return MainNavigationDirections.actionNavFindStock(title, dataModel);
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
   * position must be non-null; holding may be null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo position, @Nullable Holding holding, boolean mustShowSelect) {
    return MainNavigationDirections.actionNavStockDetail(position, holding, mustShowSelect);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo symbolDetails) {
    return MainNavigationDirections.actionNavStockChart(symbolDetails);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String title, @NonNull SymbolInfo symbolDetails) {
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolDetails);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String title, @NonNull ChooseYourProductOfferData dataModel) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, dataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String title, @NonNull ComparisonChartActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(title, actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String title) {
    return MainNavigationDirections.actionNavScreenList(title);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String title, @NonNull String nodeId) {
    return MainNavigationDirections.actionNavScreenDetail(title, nodeId);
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
      @NonNull SelectRegionActionDataModel dataModel) {
    return MainNavigationDirections.actionNavSelectRegion(dataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isMangoContext) {
    return MainNavigationDirections.actionNavWelcome(isMangoContext);
  }

  /**
   * The only check on criteria at this call is Serializable; a more specific type is not enforced
   * here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String title, @NonNull Serializable criteria) {
    return MainNavigationDirections.actionNavCriteriaDetail(title, criteria);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * brokerName comes before url, and both are Strings, so swapping them is not caught by the
   * compiler.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String brokerName, @NonNull String url) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerName, url);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(actionDataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * The string and isTicker travel as a pair. Passing one kind of identifier with the other flag
   * value is not caught at this call.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String symbolNameOrSupplyId, boolean isTicker) {
    return MainNavigationDirections.actionNavTradenowOrder(symbolNameOrSupplyId, isTicker);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @NonNull String title, @NonNull SymbolInfo position) {
    return MainNavigationDirections.actionNavSingleStockAlert(title, position);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String title, @NonNull SymbolInfo position) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, position);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String title, @NonNull SymbolInfo position) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, position);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String title, @NonNull AlertNotice alert) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, alert);
  }

  /**
   * alert may be null, while title and position may not.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String title, @NonNull SymbolInfo position, @Nullable AlertTrigger alert) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, position, alert);
  }

  /**
   * Both arguments are Strings with supplyId first; passing them in reverse compiles without
   * error.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String supplyId, @NonNull String symbolName) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(supplyId, symbolName);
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
