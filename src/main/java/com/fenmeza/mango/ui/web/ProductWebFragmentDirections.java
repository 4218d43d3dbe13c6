package com.fenmeza.mango.ui.web;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Every method here only forwards to the method of the same name in MainNavigationDirections and
 * returns its result unchanged, so this class keeps no state and adds no checks. When an action's
 * parameters change there, the matching method here must change in the same way, or callers lose
 * the action under this name.
 */
public class ProductWebFragmentDirections {
  /**
   * The private constructor leaves only the static factory methods, so the class is never
   * instantiated.
   */
  private ProductWebFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavMarketOverview() {
    // Actions that take no arguments come back typed as plain NavDirections. Those with arguments
    // return their own direction types from MainNavigationDirections.
    return MainNavigationDirections.actionNavMarketOverview();
  }

  @NonNull
  public static NavMyWatchlists navMyWatchlists() {
    return MainNavigationDirections.navMyWatchlists();
  }

  @NonNull
  public static NavMarketWatchlists navMarketWatchlists() {
    return MainNavigationDirections.navMarketWatchlists();
  }

  @NonNull
  public static ActionNavWatchlistDetail actionNavWatchlistDetail(@NonNull String listHeader,
      @NonNull Watchlist watchlist) {
    // Both arguments are @NonNull and are forwarded in the declared order.
    return MainNavigationDirections.actionNavWatchlistDetail(listHeader, watchlist);
  }

  @NonNull
  public static NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  @NonNull
  public static NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  @NonNull
  public static ActionNavPortfolioDetail actionNavPortfolioDetail(@NonNull String screenHeader,
      boolean shouldShowBackButton) {
    // The boolean follows the header by position. Keep that order in step with
    // MainNavigationDirections.
    return MainNavigationDirections.actionNavPortfolioDetail(screenHeader, shouldShowBackButton);
  }

  @NonNull
  public static NavDirections actionNavStockPickIdeas() {
    return MainNavigationDirections.actionNavStockPickIdeas();
  }

  @NonNull
  public static NavMoreInfo navMoreInfo() {
    return MainNavigationDirections.navMoreInfo();
  }

  @NonNull
  public static NavContactUsSubscription navContactUsSubscription() {
    return MainNavigationDirections.navContactUsSubscription();
  }

  @NonNull
  public static NavContactUs navContactUs() {
    return MainNavigationDirections.navContactUs();
  }

  @NonNull
  public static NavWebcasts navWebcasts() {
    return MainNavigationDirections.navWebcasts();
  }

  @NonNull
  public static ActionNavWeb actionNavWeb(@NonNull String screenHeader,
      @Nullable String screenSubHeader, @Nullable String screenBottomText, boolean showOKText,
      boolean showOKPrimary, boolean showCancelText, @Nullable String okButtonText,
      @Nullable String cancelButtonText, boolean shouldShowPopOnOK) {
    // The nine arguments are passed by position. Booleans and nullable strings sit side by side,
    // so swapping two of them still compiles but sends wrong values. Keep the order exactly as
    // MainNavigationDirections.actionNavWeb declares it.
    return MainNavigationDirections.actionNavWeb(screenHeader, screenSubHeader, screenBottomText, showOKText, showOKPrimary, showCancelText, okButtonText, cancelButtonText, shouldShowPopOnOK);
  }

  @NonNull
  public static ActionNavProductWeb actionNavProductWeb(@NonNull String screenHeader,
      @Nullable String screenSubHeader, @Nullable String screenBottomText, boolean showOKText,
      boolean showOKPrimary, boolean showCancelText, @Nullable String okButtonText,
      @Nullable String cancelButtonText, boolean shouldShowPopOnOK,
      @NonNull String[] productHeaderTexts, @NonNull WebProductData[] webProductData) {
    // These are the same nine leading arguments as actionNavWeb plus two arrays, all passed by
    // position. Both arrays are @NonNull, so a caller with no products should pass an empty array
    // rather than null.
    return MainNavigationDirections.actionNavProductWeb(screenHeader, screenSubHeader, screenBottomText, showOKText, showOKPrimary, showCancelText, okButtonText, cancelButtonText, shouldShowPopOnOK, productHeaderTexts, webProductData);
  }

  @NonNull
  public static ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String screenHeader, @Nullable String screenSubHeader,
      @Nullable String screenBottomText, boolean showOKText, boolean showOKPrimary,
      boolean showCancelText, @Nullable String okButtonText, @Nullable String cancelButtonText,
      boolean shouldShowPopOnOK, @NonNull String[] productHeaderTexts,
      @NonNull WebProductData[] webProductData) {
    // This has the same eleven-argument shape as actionNavProductWeb, and the same ordering rule
    // applies. Header texts and product data travel as two separate arrays, so nothing here checks
    // that their lengths match.
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(screenHeader, screenSubHeader, screenBottomText, showOKText, showOKPrimary, showCancelText, okButtonText, cancelButtonText, shouldShowPopOnOK, productHeaderTexts, webProductData);
  }

  @NonNull
  public static ActionNavSpecialOffer actionNavSpecialOffer(@NonNull String screenHeader,
      @Nullable String screenSubHeader, @Nullable String screenBottomText, boolean showOKText,
      boolean showOKPrimary, boolean showCancelText, @Nullable String okButtonText,
      @Nullable String cancelButtonText, boolean shouldShowPopOnOK,
      @NonNull String[] productHeaderTexts, @NonNull WebProductData[] webProductData) {
    // This has the same eleven-argument shape and positional order as actionNavProductWeb. Neither
    // array may be null.
    return MainNavigationDirections.actionNavSpecialOffer(screenHeader, screenSubHeader, screenBottomText, showOKText, showOKPrimary, showCancelText, okButtonText, cancelButtonText, shouldShowPopOnOK, productHeaderTexts, webProductData);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String subscriptionProduct) {
    return MainNavigationDirections.actionNavFenmezaView(subscriptionProduct);
  }

  @NonNull
  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  @NonNull
  public static NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  @NonNull
  public static ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @Nullable NoAccessActionDataModel data) {
    // A null data model is accepted here and handed on unchanged.
    return MainNavigationDirections.actionNavTradenowNoAccess(data);
  }

  @NonNull
  public static ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String screenHeader) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(screenHeader);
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
  public static ActionNavResourceCenter actionNavResourceCenter(@NonNull String screenHeader,
      @Nullable String webSubURL, boolean shouldLoadFile, boolean shouldShowClose,
      @Nullable String fileNameWithPath, @Nullable String imageUrl,
      boolean isObservedInteractiveState) {
    // The seven arguments interleave three booleans and three nullable strings, all forwarded by
    // position. Reordering any of them breaks callers silently, not at compile time.
    return MainNavigationDirections.actionNavResourceCenter(screenHeader, webSubURL, shouldLoadFile, shouldShowClose, fileNameWithPath, imageUrl, isObservedInteractiveState);
  }

  @NonNull
  public static ActionNavSettings actionNavSettings(@NonNull String productHeaderText,
      @NonNull String tripleButton, int tripleButtonPref) {
    // tripleButtonPref is forwarded as is, and no range check is made on it here.
    return MainNavigationDirections.actionNavSettings(productHeaderText, tripleButton, tripleButtonPref);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static ActionNavChooseSort actionNavChooseSort(@Nullable ChooseSortActionDataModel data) {
    // A null data model is allowed and handed on unchanged.
    return MainNavigationDirections.actionNavChooseSort(data);
  }

  @NonNull
  public static ActionNavCreatePortfolio actionNavCreatePortfolio(
      @Nullable CreatePortfolioActionDataModel data) {
    // A null data model is allowed and handed on unchanged.
    return MainNavigationDirections.actionNavCreatePortfolio(data);
  }

  @NonNull
  public static ActionNavFindStock actionNavFindStock(@NonNull String screenHeader,
      @Nullable FindStockActionDataModel data) {
    // screenHeader is required, while the data model may be null.
    return MainNavigationDirections.actionNavFindStock(screenHeader, data);
  }

  @NonNull
  public static ActionNavClosePosition actionNavClosePosition(@NonNull Holding holding) {
    // This requires a Holding, unlike actionNavStockDetail, where the holding is optional.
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
  public static ActionNavStockDetail actionNavStockDetail(@NonNull SymbolInfo symbolInfo,
      @Nullable Holding holdingRecord, boolean isUpdateFromInternet) {
    // holdingRecord may be null, whereas symbolInfo must be present. The boolean is forwarded by
    // position after both.
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holdingRecord, isUpdateFromInternet);
  }

  @NonNull
  public static ActionNavStockChart actionNavStockChart(@NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static ActionNavStockAnalysis actionNavStockAnalysis(@NonNull String screenTitle,
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(screenTitle, symbolInfo);
  }

  @NonNull
  public static ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String pageName, @Nullable ChooseYourProductOfferData data) {
    // pageName is required, while the offer data may be null.
    return MainNavigationDirections.actionNavChooseYourProductOffer(pageName, data);
  }

  @NonNull
  public static ActionNavComparisonChart actionNavComparisonChart(@NonNull String screenHeader,
      @Nullable ComparisonChartActionDataModel data) {
    // screenHeader is required, while the data model may be null.
    return MainNavigationDirections.actionNavComparisonChart(screenHeader, data);
  }

  @NonNull
  public static ActionNavScreenList actionNavScreenList(@NonNull String screenHeader) {
    return MainNavigationDirections.actionNavScreenList(screenHeader);
  }

  @NonNull
  public static ActionNavScreenDetail actionNavScreenDetail(@NonNull String screenName,
      @NonNull String screenGuid) {
    // screenName and screenGuid are both Strings and go through by position, so their order has to
    // stay as declared.
    return MainNavigationDirections.actionNavScreenDetail(screenName, screenGuid);
  }

  @NonNull
  public static ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @Nullable AddStockToPortfolioActionDataModel data) {
    // A null data model is allowed and handed on unchanged.
    return MainNavigationDirections.actionNavAddStockToPortfolio(data);
  }

  @NonNull
  public static ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @Nullable CreateOrSelectPortfolioActionDataModel data) {
    // A null data model is allowed and handed on unchanged.
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(data);
  }

  @NonNull
  public static ActionNavSelectRegion actionNavSelectRegion(
      @Nullable SelectRegionActionDataModel data) {
    // A null data model is allowed and handed on unchanged.
    return MainNavigationDirections.actionNavSelectRegion(data);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static ActionNavWelcome actionNavWelcome(boolean isTrueContactUs) {
    // This is a single boolean flag, forwarded unchanged.
    return MainNavigationDirections.actionNavWelcome(isTrueContactUs);
  }

  @NonNull
  public static ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String subscriptionProduct, @NonNull Serializable zestData) {
    // zestData is typed only as Serializable, so the compiler accepts any serializable object here
    // and checks nothing about its actual class.
    return MainNavigationDirections.actionNavCriteriaDetail(subscriptionProduct, zestData);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String screenHeader, @Nullable String webSubURL) {
    // webSubURL may be null, while screenHeader may not.
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(screenHeader, webSubURL);
  }

  @NonNull
  public static ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @Nullable UnlinkedBrokeragesActionDataModel data) {
    // A null data model is allowed and handed on unchanged.
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(data);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  @NonNull
  public static ActionNavTradenowOrder actionNavTradenowOrder(@NonNull String screenHeader,
      boolean setToUpdate) {
    // setToUpdate follows the header by position and is forwarded unchanged.
    return MainNavigationDirections.actionNavTradenowOrder(screenHeader, setToUpdate);
  }

  @NonNull
  public static ActionNavSingleStockAlert actionNavSingleStockAlert(@NonNull String screenHeader,
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(screenHeader, symbolInfo);
  }

  @NonNull
  public static ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String screenHeader, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(screenHeader, symbolInfo);
  }

  @NonNull
  public static ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String screenHeader, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(screenHeader, symbolInfo);
  }

  @NonNull
  public static ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String screenHeader, @NonNull AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(screenHeader, alertNotice);
  }

  @NonNull
  public static ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String screenHeader, @NonNull SymbolInfo singleStockData,
      @NonNull AlertTrigger editAlert) {
    // All three arguments are @NonNull, including editAlert. A caller must supply an AlertTrigger
    // object, not null.
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(screenHeader, singleStockData, editAlert);
  }

  @NonNull
  public static ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String triggerGroup, @NonNull String screenHeader) {
    // Here triggerGroup comes before screenHeader, unlike most methods in this class where the
    // header comes first. Both are Strings, so a swapped call still compiles.
    return MainNavigationDirections.actionNavStockAlertTriggerList(triggerGroup, screenHeader);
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
  public static NavRobotrader navRobotrader() {
    return MainNavigationDirections.navRobotrader();
  }
}
