package com.fenmeza.mango.ui.chart;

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
 * Every method here only forwards to MainNavigationDirections with the same arguments in the same
 * order. A signature change there has to be mirrored here, or the call stops compiling.
 */
public class PortfolioChartFragmentDirections {
  /**
   * Only static factories; the class is never instantiated.
   */
  private PortfolioChartFragmentDirections() {
  }

  /**
   * Return types follow the delegate. Some are plain NavDirections; others are the typed
   * MainNavigationDirections action classes.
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
   * Both arguments are non-null and are passed through unchanged.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NonNull String jumpToCategory, @NonNull Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(jumpToCategory, watchlist);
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
   * The nickname and the indicator flag go to the portfolio detail destination exactly as given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String nickname, boolean showPrimaryIndicators) {
    return MainNavigationDirections.actionNavPortfolioDetail(nickname, showPrimaryIndicators);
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
   * Arguments must keep the delegate's positional order. The adjacent booleans (shouldShowToolBar,
   * deleteCookies, forceLogout, isInjectedLogin) and the adjacent Strings would still compile if
   * swapped, but would mean something else. postdata and innerHTML are the only nullable values.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String url,
      @NonNull String method, @Nullable String postdata, boolean shouldShowToolBar,
      boolean deleteCookies, boolean forceLogout, @NonNull String pattern,
      @Nullable String innerHTML, boolean isInjectedLogin) {
    return MainNavigationDirections.actionNavWeb(url, method, postdata, shouldShowToolBar, deleteCookies, forceLogout, pattern, innerHTML, isInjectedLogin);
  }

  /**
   * Same web arguments as actionNavWeb, plus the products and productData arrays. Both arrays are
   * non-null and are forwarded as given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NonNull String url, @NonNull String method, @Nullable String postdata,
      boolean shouldShowToolBar, boolean deleteCookies, boolean forceLogout,
      @NonNull String pattern, @Nullable String innerHTML, boolean isInjectedLogin,
      @NonNull String[] products, @NonNull WebProductData[] productData) {
    return MainNavigationDirections.actionNavProductWeb(url, method, postdata, shouldShowToolBar, deleteCookies, forceLogout, pattern, innerHTML, isInjectedLogin, products, productData);
  }

  /**
   * Same parameter list as actionNavProductWeb; only the target action differs.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String url, @NonNull String method, @Nullable String postdata,
      boolean shouldShowToolBar, boolean deleteCookies, boolean forceLogout,
      @NonNull String pattern, @Nullable String innerHTML, boolean isInjectedLogin,
      @NonNull String[] products, @NonNull WebProductData[] productData) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(url, method, postdata, shouldShowToolBar, deleteCookies, forceLogout, pattern, innerHTML, isInjectedLogin, products, productData);
  }

  /**
   * Same parameter list as actionNavProductWeb; only the target action differs.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NonNull String url, @NonNull String method, @Nullable String postdata,
      boolean shouldShowToolBar, boolean deleteCookies, boolean forceLogout,
      @NonNull String pattern, @Nullable String innerHTML, boolean isInjectedLogin,
      @NonNull String[] products, @NonNull WebProductData[] productData) {
    return MainNavigationDirections.actionNavSpecialOffer(url, method, postdata, shouldShowToolBar, deleteCookies, forceLogout, pattern, innerHTML, isInjectedLogin, products, productData);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String source) {
    return MainNavigationDirections.actionNavFenmezaView(source);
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
      @NonNull String agreementId) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementId);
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
   * Unlike actionNavWeb, this takes no postdata and no forceLogout. The remaining values keep the
   * same relative order.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @NonNull String url, @NonNull String method, boolean shouldShowToolBar,
      boolean deleteCookies, @NonNull String pattern, @Nullable String innerHTML,
      boolean isInjectedLogin) {
    return MainNavigationDirections.actionNavResourceCenter(url, method, shouldShowToolBar, deleteCookies, pattern, innerHTML, isInjectedLogin);
  }

  /**
   * lastSelectedIndex is an int passed through unchanged; this method does no range check.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @NonNull String token, @NonNull String key, int lastSelectedIndex) {
    return MainNavigationDirections.actionNavSettings(token, key, lastSelectedIndex);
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

  /**
   * key and data are both required.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @NonNull String key, @NonNull FindStockActionDataModel data) {
    return MainNavigationDirections.actionNavFindStock(key, data);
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
   * holding is non-null here, even when isWatchList is true.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo symbolInfo, @NonNull Holding holding, boolean isWatchList) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isWatchList);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  /**
   * quotePrice is a String, not a number; it is forwarded without parsing.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String quotePrice, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(quotePrice, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String headerVM360, @NonNull ChooseYourProductOfferData chooseYourProductOfferData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(headerVM360, chooseYourProductOfferData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String region, @NonNull ComparisonChartActionDataModel actionData) {
    return MainNavigationDirections.actionNavComparisonChart(region, actionData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String sortBy) {
    return MainNavigationDirections.actionNavScreenList(sortBy);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String screenNickname, @NonNull String screenId) {
    return MainNavigationDirections.actionNavScreenDetail(screenNickname, screenId);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel data) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(data);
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
      boolean isRegisteredUser) {
    return MainNavigationDirections.actionNavWelcome(isRegisteredUser);
  }

  /**
   * descriptionList is typed only as Serializable, so any serializable value compiles here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String criteria, @NonNull Serializable descriptionList) {
    return MainNavigationDirections.actionNavCriteriaDetail(criteria, descriptionList);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String brokerageName, @NonNull String brokerageId) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageName, brokerageId);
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
   * isBuy selects the order side for symbol.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String symbol, boolean isBuy) {
    return MainNavigationDirections.actionNavTradenowOrder(symbol, isBuy);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @NonNull String symbol, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(symbol, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String quotePrice, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(quotePrice, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String quotePrice, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(quotePrice, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String criteriaArguments, @NonNull AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(criteriaArguments, alertNotice);
  }

  /**
   * alertTrigger is the only nullable argument; symbol and symbolInfo are required.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String symbol, @NonNull SymbolInfo symbolInfo,
      @Nullable AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(symbol, symbolInfo, alertTrigger);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String source, @NonNull String defaultCriteria) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(source, defaultCriteria);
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
