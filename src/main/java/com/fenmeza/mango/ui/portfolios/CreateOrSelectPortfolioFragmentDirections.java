package com.fenmeza.mango.ui.portfolios;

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
 * Each factory forwards to the matching global action in MainNavigationDirections, so those
 * destinations can be reached from this screen. Arguments pass through unchanged and in the same
 * order. A new global action needs a forwarder here too, or callers in this fragment cannot reach
 * it.
 */
public class CreateOrSelectPortfolioFragmentDirections {
  /**
   * The class has only static factories, so it is never instantiated.
   */
  private CreateOrSelectPortfolioFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavMarketOverview() {
    // Destinations without arguments return the plain NavDirections type.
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
      @Nullable String watchlistId, @Nullable Watchlist watchlistObject) {
    return MainNavigationDirections.actionNavWatchlistDetail(watchlistId, watchlistObject);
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
      @Nullable String portfolioId, boolean isModel) {
    // isModel is a plain boolean, so it always has a value even when portfolioId is null.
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

  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@Nullable String urlString,
      @Nullable String title, @Nullable String transactionSource, boolean showToolbar,
      boolean showNavigation, boolean allowNavigatorZoom, @Nullable String navigatorTitle,
      @Nullable String navigatorSubtitle, boolean isModal) {
    // Four of these nine parameters are booleans and five are Strings. Swapping two of the same
    // type still compiles, so keep the order exactly as MainNavigationDirections declares it.
    return MainNavigationDirections.actionNavWeb(urlString, title, transactionSource, showToolbar, showNavigation, allowNavigatorZoom, navigatorTitle, navigatorSubtitle, isModal);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @Nullable String urlString, @Nullable String title, @Nullable String transactionSource,
      boolean showToolbar, boolean showNavigation, boolean allowNavigatorZoom,
      @Nullable String navigatorTitle, @Nullable String navigatorSubtitle, boolean isModal,
      @Nullable String[] productIds, @Nullable WebProductData[] productInfo) {
    // This has the same positional list as actionNavWeb, plus productIds and productInfo at the
    // end. The same order rule applies.
    return MainNavigationDirections.actionNavProductWeb(urlString, title, transactionSource, showToolbar, showNavigation, allowNavigatorZoom, navigatorTitle, navigatorSubtitle, isModal, productIds, productInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @Nullable String urlString, @Nullable String title, @Nullable String transactionSource,
      boolean showToolbar, boolean showNavigation, boolean allowNavigatorZoom,
      @Nullable String navigatorTitle, @Nullable String navigatorSubtitle, boolean isModal,
      @Nullable String[] productIds, @Nullable WebProductData[] productInfo) {
    // This has the same eleven parameters as actionNavProductWeb, in the same order.
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(urlString, title, transactionSource, showToolbar, showNavigation, allowNavigatorZoom, navigatorTitle, navigatorSubtitle, isModal, productIds, productInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @Nullable String urlString, @Nullable String title, @Nullable String transactionSource,
      boolean showToolbar, boolean showNavigation, boolean allowNavigatorZoom,
      @Nullable String navigatorTitle, @Nullable String navigatorSubtitle, boolean isModal,
      @Nullable String[] productIds, @Nullable WebProductData[] productInfo) {
    // This has the same eleven parameters as actionNavProductWeb, in the same order.
    return MainNavigationDirections.actionNavSpecialOffer(urlString, title, transactionSource, showToolbar, showNavigation, allowNavigatorZoom, navigatorTitle, navigatorSubtitle, isModal, productIds, productInfo);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @Nullable String startingWebUrl) {
    return MainNavigationDirections.actionNavFenmezaView(startingWebUrl);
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
      @NonNull NoAccessActionDataModel actionDataModel) {
    // @NonNull is only an annotation, and nothing here checks for null. Callers must supply a
    // model.
    return MainNavigationDirections.actionNavTradenowNoAccess(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @Nullable String agreementId) {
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

  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @Nullable String headerText, @Nullable String titleId, boolean hasSubscribeButton,
      boolean hasDemoButton, @Nullable String demoUrl, @Nullable String transactionSource,
      boolean isModal) {
    // hasSubscribeButton and hasDemoButton are adjacent booleans, so a swap compiles without any
    // warning.
    return MainNavigationDirections.actionNavResourceCenter(headerText, titleId, hasSubscribeButton, hasDemoButton, demoUrl, transactionSource, isModal);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @Nullable String headerText, @Nullable String selectedName, int selectedPosition) {
    // selectedPosition is forwarded with no range check.
    return MainNavigationDirections.actionNavSettings(headerText, selectedName, selectedPosition);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel actionDataModel) {
    // The model is @NonNull, and nothing here checks it. The caller must supply it.
    return MainNavigationDirections.actionNavChooseSort(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel actionDataModel) {
    // The model is @NonNull, and nothing here checks it. A null value is rejected only where the
    // receiving screen's argument builder checks it.
    return MainNavigationDirections.actionNavCreatePortfolio(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @Nullable String headerText, @Nullable FindStockActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavFindStock(headerText, actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @NonNull Holding holding) {
    // The holding is @NonNull, and nothing here checks it.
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

  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @Nullable SymbolInfo symbolInfo, @Nullable Holding selectedHolding, boolean isFromTradenow) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, selectedHolding, isFromTradenow);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @Nullable String analysisType, @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(analysisType, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String headerText, @Nullable ChooseYourProductOfferData productOfferData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(headerText, productOfferData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @Nullable String title,
      @Nullable ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @Nullable String screenTypeName) {
    return MainNavigationDirections.actionNavScreenList(screenTypeName);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @Nullable String screenId, @Nullable String screenName) {
    return MainNavigationDirections.actionNavScreenDetail(screenId, screenName);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @Nullable AddStockToPortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @Nullable CreateOrSelectPortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @Nullable SelectRegionActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(actionDataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isFirstLaunch) {
    return MainNavigationDirections.actionNavWelcome(isFirstLaunch);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @Nullable String stockCriteriaId, @Nullable Serializable criteriaContent) {
    // Any Serializable is accepted here, so the compiler does not enforce which concrete type the
    // criteria screen expects.
    return MainNavigationDirections.actionNavCriteriaDetail(stockCriteriaId, criteriaContent);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @Nullable String nonceToken, @Nullable String agreementId) {
    // nonceToken comes before agreementId, and both are Strings. A swap compiles without any
    // warning.
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(nonceToken, agreementId);
  }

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
      @Nullable String symbolString, boolean isSell) {
    // isSell is a plain boolean, so it is always sent.
    return MainNavigationDirections.actionNavTradenowOrder(symbolString, isSell);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @Nullable String alertKey, @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(alertKey, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @Nullable String alertKey, @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(alertKey, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @Nullable String alertKey, @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(alertKey, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @Nullable String alertKey, @Nullable AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(alertKey, alertNotice);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @Nullable String alertKey, @Nullable SymbolInfo symbolInfo,
      @Nullable AlertTrigger alertTrigger) {
    // alertKey, then symbolInfo, then alertTrigger. This keeps the alertKey-first order of the
    // other single-stock alert actions.
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(alertKey, symbolInfo, alertTrigger);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @Nullable String alertTriggerType, @Nullable String alertKey) {
    // Here alertKey comes second. In the other alert actions it comes first, so check the order
    // when copying a call.
    return MainNavigationDirections.actionNavStockAlertTriggerList(alertTriggerType, alertKey);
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
