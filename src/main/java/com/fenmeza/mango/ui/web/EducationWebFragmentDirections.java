package com.fenmeza.mango.ui.web;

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

public class EducationWebFragmentDirections {
  /**
   * The private constructor keeps the class from being instantiated. It is used only through its
   * static methods.
   */
  private EducationWebFragmentDirections() {
  }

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
   * The watchlist item is required, while the display name may be null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      @Nullable String name, @NonNull Watchlist item) {
    return MainNavigationDirections.actionNavWatchlistDetail(name, item);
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
   * Only the name and a flag travel with this action. The flag picks model versus user portfolio,
   * so passing the wrong boolean still compiles and opens the wrong kind.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @Nullable String name, boolean isModelPortfolio) {
    return MainNavigationDirections.actionNavPortfolioDetail(name, isModelPortfolio);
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
  public static MainNavigationDirections.NavContactUsSubscription navContactUsSubscription(
      ) {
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
   * Three adjacent booleans sit between pageUrl and paramName. Swapping any two of them still
   * compiles and silently changes which overlays show, so keep the order exactly as the factory
   * declares it.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@Nullable String pageTitle,
      @Nullable String pageId, @Nullable String pageUrl, boolean isSite,
      boolean tradenowOverlayVisible, boolean settingsOverlayVisible, @Nullable String paramName,
      @Nullable String paramString, boolean decodeParam) {
    return MainNavigationDirections.actionNavWeb(pageTitle, pageId, pageUrl, isSite, tradenowOverlayVisible, settingsOverlayVisible, paramName, paramString, decodeParam);
  }

  /**
   * The same nine leading arguments as actionNavWeb, plus two required arrays. An empty array is
   * accepted here. Only null is ruled out, and only by annotation.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @Nullable String pageTitle, @Nullable String pageId, @Nullable String pageUrl,
      boolean isSite, boolean tradenowOverlayVisible, boolean settingsOverlayVisible,
      @Nullable String paramName, @Nullable String paramString, boolean decodeParam,
      @NonNull String[] productIDs, @NonNull WebProductData[] productOffers) {
    return MainNavigationDirections.actionNavProductWeb(pageTitle, pageId, pageUrl, isSite, tradenowOverlayVisible, settingsOverlayVisible, paramName, paramString, decodeParam, productIDs, productOffers);
  }

  /**
   * This has the same signature as actionNavProductWeb and differs only in the direction type
   * returned. The return type is what selects the destination.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @Nullable String pageTitle, @Nullable String pageId, @Nullable String pageUrl,
      boolean isSite, boolean tradenowOverlayVisible, boolean settingsOverlayVisible,
      @Nullable String paramName, @Nullable String paramString, boolean decodeParam,
      @NonNull String[] productIDs, @NonNull WebProductData[] productOffers) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(pageTitle, pageId, pageUrl, isSite, tradenowOverlayVisible, settingsOverlayVisible, paramName, paramString, decodeParam, productIDs, productOffers);
  }

  /**
   * This is a third action with the identical parameter list. Check the method name, not the
   * arguments, when choosing among the three.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @Nullable String pageTitle, @Nullable String pageId, @Nullable String pageUrl,
      boolean isSite, boolean tradenowOverlayVisible, boolean settingsOverlayVisible,
      @Nullable String paramName, @Nullable String paramString, boolean decodeParam,
      @NonNull String[] productIDs, @NonNull WebProductData[] productOffers) {
    return MainNavigationDirections.actionNavSpecialOffer(pageTitle, pageId, pageUrl, isSite, tradenowOverlayVisible, settingsOverlayVisible, paramName, paramString, decodeParam, productIDs, productOffers);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  /**
   * vvCategory is required and passed through as is. No value check happens at this point.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String vvCategory) {
    return MainNavigationDirections.actionNavFenmezaView(vvCategory);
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
   * The data model is required. Most screens reached by a data-model argument take it as a single
   * object rather than separate fields.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @NonNull NoAccessActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @Nullable String agreementType) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementType);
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
   * Unlike actionNavWeb, this takes no pageUrl and no settingsOverlayVisible, so the remaining
   * booleans shift position. Do not copy an argument list across from actionNavWeb.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @Nullable String pageTitle, @Nullable String pageId, boolean isSite,
      boolean tradenowOverlayVisible, @Nullable String paramName, @Nullable String paramString,
      boolean decodeParam) {
    return MainNavigationDirections.actionNavResourceCenter(pageTitle, pageId, isSite, tradenowOverlayVisible, paramName, paramString, decodeParam);
  }

  /**
   * pageStack is a plain int with no range check at this point. Any validation belongs to the
   * receiving screen.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @Nullable String pageTitle, @Nullable String pageId, int pageStack) {
    return MainNavigationDirections.actionNavSettings(pageTitle, pageId, pageStack);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  /**
   * The sort model may be null, while most other data-model actions here require theirs.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @Nullable ChooseSortActionDataModel sortActionDataModel) {
    return MainNavigationDirections.actionNavChooseSort(sortActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @Nullable String pageTitle,
      @NonNull FindStockActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavFindStock(pageTitle, actionDataModel);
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
   * The stock is required. The holding may be null when the stock is not held, and allowTrade is
   * passed through unchanged.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo stock, @Nullable Holding holding, boolean allowTrade) {
    return MainNavigationDirections.actionNavStockDetail(stock, holding, allowTrade);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo stock) {
    return MainNavigationDirections.actionNavStockChart(stock);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @Nullable String pageTitle, @NonNull SymbolInfo stock) {
    return MainNavigationDirections.actionNavStockAnalysis(pageTitle, stock);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String pageTitle, @NonNull ChooseYourProductOfferData offerData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(pageTitle, offerData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @Nullable String pageTitle, @NonNull ComparisonChartActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(pageTitle, actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String category) {
    return MainNavigationDirections.actionNavScreenList(category);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @Nullable String module, @Nullable String pageTitle) {
    return MainNavigationDirections.actionNavScreenDetail(module, pageTitle);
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

  /**
   * The region data model is optional, unlike the portfolio and stock models above.
   */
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
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(
      boolean fromLogin) {
    return MainNavigationDirections.actionNavWelcome(fromLogin);
  }

  /**
   * details is typed only as Serializable, so the compiler will accept any serializable object.
   * The receiver must cast it back to the type it expects.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String screenTitle, @NonNull Serializable details) {
    return MainNavigationDirections.actionNavCriteriaDetail(screenTitle, details);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @Nullable String id, @Nullable String paramTitle) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(id, paramTitle);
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

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @Nullable String title, boolean isUpdate) {
    return MainNavigationDirections.actionNavTradenowOrder(title, isUpdate);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @Nullable String title, @NonNull SymbolInfo stock) {
    return MainNavigationDirections.actionNavSingleStockAlert(title, stock);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @Nullable String title, @NonNull SymbolInfo stock) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, stock);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @Nullable String title, @NonNull SymbolInfo stock) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, stock);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @Nullable String title, @NonNull AlertNotice notice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  /**
   * The trigger may be null, while the stock is always required.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @Nullable String title, @NonNull SymbolInfo stock,
      @Nullable AlertTrigger trigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, stock, trigger);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @Nullable String title, @Nullable String paramTitle) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, paramTitle);
  }

  @NonNull
  public static NavDirections actionNavRecentAlerts() {
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  /**
   * This is the action that leads to the education destination itself. It needs no arguments.
   */
  @NonNull
  public static NavDirections actionNavEducation() {
    return MainNavigationDirections.actionNavEducation();
  }

  @NonNull
  public static MainNavigationDirections.NavRobotrader navRobotrader() {
    return MainNavigationDirections.navRobotrader();
  }
}
