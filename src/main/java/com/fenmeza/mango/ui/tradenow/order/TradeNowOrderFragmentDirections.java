package com.fenmeza.mango.ui.tradenow.order;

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
 * Exposes the app-wide navigation actions from the TradeNow order screen. Every method forwards
 * its arguments unchanged and in the same order to the matching method on
 * MainNavigationDirections, so any signature change there must be repeated here.
 */
public class TradeNowOrderFragmentDirections {
  /**
   * Private because the class is used only through its static methods.
   */
  private TradeNowOrderFragmentDirections() {
  }



  /**
   * Actions that take no arguments return a plain NavDirections. Those with arguments return the
   * specific MainNavigationDirections type, so callers keep that concrete type.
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
   * Both arguments are non-null, and the name is passed separately from the Watchlist object.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NonNull String watchlistName, @NonNull Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(watchlistName, watchlist);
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
   * isFullscreen is a primitive, so every caller must choose a value explicitly.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String portfolioId, boolean isFullscreen) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isFullscreen);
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
   * All nine arguments are positional and neighbours share types: three Strings, then three
   * booleans, then two Strings. A swapped pair therefore still compiles.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@Nullable String url,
      @Nullable String title, @Nullable String description, boolean showToolbar, boolean showBack,
      boolean showClose, @Nullable String saveDealId, @Nullable String source,
      boolean isFreeTrial) {
    return MainNavigationDirections.actionNavWeb(url, title, description, showToolbar, showBack, showClose, saveDealId, source, isFreeTrial);
  }

  /**
   * Takes the same leading nine arguments as actionNavWeb, plus two arrays that carry no nullness
   * annotation.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @Nullable String url, @Nullable String title, @Nullable String description,
      boolean showToolbar, boolean showBack, boolean showClose, @Nullable String saveDealId,
      @Nullable String source, boolean isFreeTrial, String[] extraHeadersKeys,
      WebProductData[] purchaseSubscriptionData) {
    return MainNavigationDirections.actionNavProductWeb(url, title, description, showToolbar, showBack, showClose, saveDealId, source, isFreeTrial, extraHeadersKeys, purchaseSubscriptionData);
  }

  /**
   * Takes the same eleven arguments, in the same order, as actionNavProductWeb.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @Nullable String url, @Nullable String title, @Nullable String description,
      boolean showToolbar, boolean showBack, boolean showClose, @Nullable String saveDealId,
      @Nullable String source, boolean isFreeTrial, String[] extraHeadersKeys,
      WebProductData[] purchaseSubscriptionData) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(url, title, description, showToolbar, showBack, showClose, saveDealId, source, isFreeTrial, extraHeadersKeys, purchaseSubscriptionData);
  }

  /**
   * Has the same eleven-argument shape as actionNavProductWeb, so the same ordering care applies.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @Nullable String url, @Nullable String title, @Nullable String description,
      boolean showToolbar, boolean showBack, boolean showClose, @Nullable String saveDealId,
      @Nullable String source, boolean isFreeTrial, String[] extraHeadersKeys,
      WebProductData[] purchaseSubscriptionData) {
    return MainNavigationDirections.actionNavSpecialOffer(url, title, description, showToolbar, showBack, showClose, saveDealId, source, isFreeTrial, extraHeadersKeys, purchaseSubscriptionData);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String categoryType) {
    return MainNavigationDirections.actionNavFenmezaView(categoryType);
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
      @NonNull NoAccessActionDataModel data) {
    return MainNavigationDirections.actionNavTradenowNoAccess(data);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String accountId) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(accountId);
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
   * Several nullable Strings and booleans sit side by side here. The compiler will not catch a
   * swap of categoryName and resourceName, or of language and countryCode.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @Nullable String categoryName, @Nullable String resourceName, boolean isFeaturedResource,
      boolean isArchived, @Nullable String language, @Nullable String countryCode, boolean
      logoutActionRequired) {
    return MainNavigationDirections.actionNavResourceCenter(categoryName, resourceName, isFeaturedResource, isArchived, language, countryCode, logoutActionRequired);
  }

  /**
   * settingsClass is passed as a String name rather than a Class object, so it is not
   * type-checked.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @NonNull String settingsClass, @NonNull String settingsTitle, int settingsIndex) {
    return MainNavigationDirections.actionNavSettings(settingsClass, settingsTitle, settingsIndex);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel data) {
    return MainNavigationDirections.actionNavChooseSort(data);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel data) {
    return MainNavigationDirections.actionNavCreatePortfolio(data);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @NonNull String findStockDestinationId, @NonNull FindStockActionDataModel data) {
    return MainNavigationDirections.actionNavFindStock(findStockDestinationId, data);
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
   * Both a SymbolInfo and a Holding are required. showOrderPreview is forwarded exactly as given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo symbolInfo, @NonNull Holding holding, boolean showOrderPreview) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, showOrderPreview);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String analysisTitle, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(analysisTitle, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String promoId, @NonNull ChooseYourProductOfferData data) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(promoId, data);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String topicName, @NonNull ComparisonChartActionDataModel data) {
    return MainNavigationDirections.actionNavComparisonChart(topicName, data);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String screenGroup) {
    return MainNavigationDirections.actionNavScreenList(screenGroup);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String screenTitle, @NonNull String screenId) {
    return MainNavigationDirections.actionNavScreenDetail(screenTitle, screenId);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel data) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(data);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel data) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(data);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel data) {
    return MainNavigationDirections.actionNavSelectRegion(data);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(
      boolean showAsHelpScreen) {
    return MainNavigationDirections.actionNavWelcome(showAsHelpScreen);
  }

  /**
   * customerScreenCriterion is typed only as Serializable, so the compiler does not check which
   * kind of criterion is passed.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String criteriaTopicId, @NonNull Serializable customerScreenCriterion) {
    return MainNavigationDirections.actionNavCriteriaDetail(criteriaTopicId, customerScreenCriterion);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * brokerageId may be null but accountId may not. Both are Strings, so swapping them still
   * compiles.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @Nullable String brokerageId, @NonNull String accountId) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageId, accountId);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel data) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(data);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * The order side travels as the buy flag alongside the ticker symbol.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String tickerSymbol, boolean buy) {
    return MainNavigationDirections.actionNavTradenowOrder(tickerSymbol, buy);
  }

  /**
   * This and the next two alert actions share the same (sourceKey, symbolInfo) argument pair.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @NonNull String sourceKey, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(sourceKey, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String sourceKey, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(sourceKey, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String sourceKey, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(sourceKey, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String alertNoticeId, @NonNull AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(alertNoticeId, alertNotice);
  }

  /**
   * Adds an AlertTrigger to the same (sourceKey, symbolInfo) pair used by the other single-stock
   * alert actions.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String sourceKey, @NonNull SymbolInfo symbolInfo, @NonNull AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(sourceKey, symbolInfo, alertTrigger);
  }

  /**
   * requestKey and tickerSymbol are both non-null Strings, so swapping them still compiles.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String requestKey, @NonNull String tickerSymbol) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(requestKey, tickerSymbol);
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
