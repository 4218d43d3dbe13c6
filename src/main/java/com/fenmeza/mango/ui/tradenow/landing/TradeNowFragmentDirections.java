package com.fenmeza.mango.ui.tradenow.landing;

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
 * Navigation actions available from the TradeNow landing screen. Every method forwards to the
 * matching global action in MainNavigationDirections with its arguments unchanged and in the same
 * order, so this class adds no checks or defaults of its own.
 */
public class TradeNowFragmentDirections {
  /**
   * Only the static factories are used; the class is never instantiated.
   */
  private TradeNowFragmentDirections() {
  }

  /**
   * Actions without arguments return plain NavDirections. Actions with arguments return the
   * specific generated type from MainNavigationDirections.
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
   * watchlistObject has no nullability annotation and is passed through as given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(@NonNull String source,
      Watchlist watchlistObject) {
    return MainNavigationDirections.actionNavWatchlistDetail(source, watchlistObject);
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
   * portfolioId is required. isModelPortfolio is forwarded exactly as received.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String portfolioId, boolean isModelPortfolio) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isModelPortfolio);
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
   * Nine positional arguments with several booleans next to each other. A swapped pair still
   * compiles and silently changes behaviour, so the order must match
   * MainNavigationDirections.actionNavWeb. backgroundColor is the only string here that may be
   * null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String url,
      @Nullable String backgroundColor, @NonNull String foregroundColor, boolean disableClearBehavior,
      boolean showEntitlementsMenu, boolean useDefaultColor, @NonNull String subscriptionId,
      @NonNull String productId, boolean hideWebToolBar) {
    return MainNavigationDirections.actionNavWeb(url, backgroundColor, foregroundColor, disableClearBehavior, showEntitlementsMenu, useDefaultColor, subscriptionId, productId, hideWebToolBar);
  }

  /**
   * Same parameters as actionNavWeb plus the unannotated products and webProductData arrays. This
   * list must stay in step with actionNavProductSelectLogoutWeb and actionNavSpecialOffer, which
   * take identical arguments.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(@NonNull String url,
      @Nullable String backgroundColor, @NonNull String foregroundColor, boolean disableClearBehavior,
      boolean showEntitlementsMenu, boolean useDefaultColor, @NonNull String subscriptionId,
      @NonNull String productId, boolean hideWebToolBar, String[] products,
      WebProductData[] webProductData) {
    return MainNavigationDirections.actionNavProductWeb(url, backgroundColor, foregroundColor, disableClearBehavior, showEntitlementsMenu, useDefaultColor, subscriptionId, productId, hideWebToolBar, products, webProductData);
  }

  /**
   * Identical argument list to actionNavProductWeb; only the target action differs.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String url, @Nullable String backgroundColor, @NonNull String foregroundColor,
      boolean disableClearBehavior, boolean showEntitlementsMenu, boolean useDefaultColor,
      @NonNull String subscriptionId, @NonNull String productId, boolean hideWebToolBar,
      String[] products, WebProductData[] webProductData) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(url, backgroundColor, foregroundColor, disableClearBehavior, showEntitlementsMenu, useDefaultColor, subscriptionId, productId, hideWebToolBar, products, webProductData);
  }

  /**
   * Identical argument list to actionNavProductWeb; only the target action differs.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(@NonNull String url,
      @Nullable String backgroundColor, @NonNull String foregroundColor, boolean disableClearBehavior,
      boolean showEntitlementsMenu, boolean useDefaultColor, @NonNull String subscriptionId,
      @NonNull String productId, boolean hideWebToolBar, String[] products,
      WebProductData[] webProductData) {
    return MainNavigationDirections.actionNavSpecialOffer(url, backgroundColor, foregroundColor, disableClearBehavior, showEntitlementsMenu, useDefaultColor, subscriptionId, productId, hideWebToolBar, products, webProductData);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(@NonNull String url) {
    return MainNavigationDirections.actionNavFenmezaView(url);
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
   * TradeNowNoAccessFragment reads this model back from its arguments. Its unlinked brokerage list
   * decides which rows that screen shows.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @NonNull NoAccessActionDataModel noAccessActionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  /**
   * scope is required and forwarded as given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String scope) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(scope);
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
   * Only regId and killSwitch may be null. baToken and userId are required, and the four booleans
   * are forwarded in this exact order.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @NonNull String baToken, @Nullable String regId, boolean isRobotrader, boolean isSubUser,
      @Nullable String killSwitch, @NonNull String userId, boolean apiUrlConfig) {
    return MainNavigationDirections.actionNavResourceCenter(baToken, regId, isRobotrader, isSubUser, killSwitch, userId, apiUrlConfig);
  }

  /**
   * fragmentType is forwarded without any range check. The receiving screen has to handle
   * unexpected values itself.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(@NonNull String title,
      @NonNull String contentType, int fragmentType) {
    return MainNavigationDirections.actionNavSettings(title, contentType, fragmentType);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  /**
   * findStockActionDataModel may be null; source may not.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(@NonNull String source,
      @Nullable FindStockActionDataModel findStockActionDataModel) {
    return MainNavigationDirections.actionNavFindStock(source, findStockActionDataModel);
  }

  /**
   * holding may be null, and the action still carries it unchanged.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @Nullable Holding holding) {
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
   * symbolInfo is required. holding may be null, and fromTrade is forwarded as given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo symbolInfo, @Nullable Holding holding, boolean fromTrade) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, fromTrade);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  /**
   * source and symbolInfo are both required and keep this order.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String source, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(source, symbolInfo);
  }

  /**
   * productType and data are both required.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String productType, @NonNull ChooseYourProductOfferData data) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(productType, data);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String source, @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(source, comparisonChartActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String screenSource) {
    return MainNavigationDirections.actionNavScreenList(screenSource);
  }

  /**
   * screenTitle may be null; screenID may not.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String screenID, @Nullable String screenTitle) {
    return MainNavigationDirections.actionNavScreenDetail(screenID, screenTitle);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel dataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(dataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel selectRegionActionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean fromProfile) {
    return MainNavigationDirections.actionNavWelcome(fromProfile);
  }

  /**
   * The criteria are typed as Serializable so different criteria classes fit the same action.
   * Whatever is passed must really serialize, because it travels in the argument bundle.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String source,
      @NonNull Serializable screeningCriteria) {
    return MainNavigationDirections.actionNavCriteriaDetail(source, screeningCriteria);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * id and name are both required and are forwarded in this order.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String id, @NonNull String name) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(id, name);
  }

  /**
   * The unlinked brokerage model is required.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * symbol is required. The buy flag is forwarded unchanged.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String symbol, boolean buy) {
    return MainNavigationDirections.actionNavTradenowOrder(symbol, buy);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @NonNull String source, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(source, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String source, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(source, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String source, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(source, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String source, @NonNull AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(source, alertNotice);
  }

  /**
   * All three arguments are required. trigger is the alert trigger being created or edited.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String source, @NonNull SymbolInfo symbolInfo, @NonNull AlertTrigger trigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(source, symbolInfo, trigger);
  }

  /**
   * This action takes a bare symbol string rather than SymbolInfo.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String source, @NonNull String symbol) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(source, symbol);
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
