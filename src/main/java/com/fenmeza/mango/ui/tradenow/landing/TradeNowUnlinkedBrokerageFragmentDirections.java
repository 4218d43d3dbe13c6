package com.fenmeza.mango.ui.tradenow.landing;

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
 * Every factory here only forwards to MainNavigationDirections with its arguments unchanged.
 * Names, parameter lists and return types must stay in step with that class, since any change
 * there breaks compilation here.
 */
public class TradeNowUnlinkedBrokerageFragmentDirections {
  /**
   * This class holds only static factories and is never instantiated.
   */
  private TradeNowUnlinkedBrokerageFragmentDirections() {
  }

  /**
   * Actions without arguments return plain NavDirections; actions with arguments return their own
   * nested type from MainNavigationDirections.
   */
  @NonNull
  public static NavDirections actionNavMarketOverview() {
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
  public static ActionNavWatchlistDetail actionNavWatchlistDetail(@NonNull String id,
      @Nullable Watchlist selectedWatchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(id, selectedWatchlist);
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
  public static ActionNavPortfolioDetail actionNavPortfolioDetail(@NonNull String id,
      boolean modelPortfolio) {
    return MainNavigationDirections.actionNavPortfolioDetail(id, modelPortfolio);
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

  /**
   * Three Strings are followed by three booleans, then two nullable Strings. A swapped pair of
   * same-typed values still compiles and passes the wrong value, so keep the order identical to
   * the forwarded call.
   */
  @NonNull
  public static ActionNavWeb actionNavWeb(@NonNull String urlString, @NonNull String title,
      @NonNull String pageTitle, boolean hideHeader, boolean hideToolbar, boolean showFooter,
      @Nullable String logGAScreenPath, @Nullable String tradeTempoScreen,
      boolean applyMobilePricingUrlToGetStarted) {
    return MainNavigationDirections.actionNavWeb(urlString, title, pageTitle, hideHeader,
        hideToolbar, showFooter, logGAScreenPath, tradeTempoScreen,
        applyMobilePricingUrlToGetStarted);
  }

  /**
   * Takes the same nine leading parameters as actionNavWeb in the same order. productList may be
   * null, while productDataList is declared non-null.
   */
  @NonNull
  public static ActionNavProductWeb actionNavProductWeb(@NonNull String urlString,
      @NonNull String title, @NonNull String pageTitle, boolean hideHeader, boolean hideToolbar,
      boolean showFooter, @Nullable String logGAScreenPath, @Nullable String tradeTempoScreen,
      boolean applyMobilePricingUrlToGetStarted, @Nullable String[] productList,
      @NonNull WebProductData[] productDataList) {
    return MainNavigationDirections.actionNavProductWeb(urlString, title, pageTitle, hideHeader,
        hideToolbar, showFooter, logGAScreenPath, tradeTempoScreen, applyMobilePricingUrlToGetStarted, productList, productDataList);
  }

  /**
   * Same parameter list as actionNavProductWeb, and only the target action differs. A call meant
   * for one of them compiles against the other without any warning.
   */
  @NonNull
  public static ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String urlString, @NonNull String title, @NonNull String pageTitle, boolean hideHeader,
      boolean hideToolbar, boolean showFooter, @Nullable String logGAScreenPath,
      @Nullable String tradeTempoScreen, boolean applyMobilePricingUrlToGetStarted,
      @Nullable String[] productList, @NonNull WebProductData[] productDataList) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(urlString, title, pageTitle, hideHeader,
        hideToolbar, showFooter, logGAScreenPath, tradeTempoScreen, applyMobilePricingUrlToGetStarted, productList, productDataList);
  }

  /**
   * Same parameter list and order as actionNavProductWeb.
   */
  @NonNull
  public static ActionNavSpecialOffer actionNavSpecialOffer(@NonNull String urlString,
      @NonNull String title, @NonNull String pageTitle, boolean hideHeader, boolean hideToolbar,
      boolean showFooter, @Nullable String logGAScreenPath, @Nullable String tradeTempoScreen,
      boolean applyMobilePricingUrlToGetStarted, @Nullable String[] productList,
      @NonNull WebProductData[] productDataList) {
    return MainNavigationDirections.actionNavSpecialOffer(urlString, title, pageTitle, hideHeader,
        hideToolbar, showFooter, logGAScreenPath, tradeTempoScreen, applyMobilePricingUrlToGetStarted, productList, productDataList);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String fenmeZaViewTypeString) {
    return MainNavigationDirections.actionNavFenmezaView(fenmeZaViewTypeString);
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
      @NonNull NoAccessActionDataModel dataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(dataModel);
  }

  @NonNull
  public static ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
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
   * vectoriumUrl and vectoriumPageTitle are adjacent nullable Strings, as are logGAScreenPath and
   * tradeTempoScreen. The compiler does not catch an exchanged pair.
   */
  @NonNull
  public static ActionNavResourceCenter actionNavResourceCenter(@Nullable String vectoriumUrl,
      @Nullable String vectoriumPageTitle, boolean hideToolbar, boolean hideMenuItems,
      @Nullable String logGAScreenPath, @Nullable String tradeTempoScreen,
      boolean applyMobilePricingUrlToGetStarted) {
    return MainNavigationDirections.actionNavResourceCenter(vectoriumUrl, vectoriumPageTitle, hideToolbar, hideMenuItems, logGAScreenPath, tradeTempoScreen, applyMobilePricingUrlToGetStarted);
  }

  /**
   * settingsTypeSerial is a plain int forwarded as is, and no range is checked here.
   */
  @NonNull
  public static ActionNavSettings actionNavSettings(@Nullable String vectoriumUrl,
      @Nullable String postFix, int settingsTypeSerial) {
    return MainNavigationDirections.actionNavSettings(vectoriumUrl, postFix, settingsTypeSerial);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static ActionNavChooseSort actionNavChooseSort(@NonNull ChooseSortActionDataModel data) {
    return MainNavigationDirections.actionNavChooseSort(data);
  }

  @NonNull
  public static ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel data) {
    return MainNavigationDirections.actionNavCreatePortfolio(data);
  }

  /**
   * currentSymbolsList may be null, but data may not.
   */
  @NonNull
  public static ActionNavFindStock actionNavFindStock(@Nullable String currentSymbolsList,
      @NonNull FindStockActionDataModel data) {
    return MainNavigationDirections.actionNavFindStock(currentSymbolsList, data);
  }

  @NonNull
  public static ActionNavClosePosition actionNavClosePosition(@NonNull Holding position) {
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
   * symbolInfo is required and position may be null.
   */
  @NonNull
  public static ActionNavStockDetail actionNavStockDetail(@NonNull SymbolInfo symbolInfo,
      @Nullable Holding position, boolean fromFindStockSearch) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, position, fromFindStockSearch);
  }

  @NonNull
  public static ActionNavStockChart actionNavStockChart(@NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  /**
   * The destination id travels as a String, not as a resource int, and nothing here validates it.
   */
  @NonNull
  public static ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String navigateAfterAnalysisDestId, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(navigateAfterAnalysisDestId, symbolInfo);
  }

  @NonNull
  public static ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String fenmezaUserName, @NonNull ChooseYourProductOfferData data) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(fenmezaUserName, data);
  }

  @NonNull
  public static ActionNavComparisonChart actionNavComparisonChart(@NonNull String symbolsList,
      @NonNull ComparisonChartActionDataModel chartData) {
    return MainNavigationDirections.actionNavComparisonChart(symbolsList, chartData);
  }

  @NonNull
  public static ActionNavScreenList actionNavScreenList(@NonNull String screenListId) {
    return MainNavigationDirections.actionNavScreenList(screenListId);
  }

  /**
   * screenName and screenSource are both Strings, so the compiler does not catch a swap.
   */
  @NonNull
  public static ActionNavScreenDetail actionNavScreenDetail(@NonNull String screenName,
      @NonNull String screenSource) {
    return MainNavigationDirections.actionNavScreenDetail(screenName, screenSource);
  }

  @NonNull
  public static ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel dataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(dataModel);
  }

  @NonNull
  public static ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel dataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(dataModel);
  }

  @NonNull
  public static ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel dataModel) {
    return MainNavigationDirections.actionNavSelectRegion(dataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static ActionNavWelcome actionNavWelcome(boolean freeTrialEnded) {
    return MainNavigationDirections.actionNavWelcome(freeTrialEnded);
  }

  /**
   * fundamentalViewTypeItem is typed only as Serializable, so any serializable value compiles and
   * its concrete type is not checked here.
   */
  @NonNull
  public static ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String fundamentalViewTypeString,
      @NonNull Serializable fundamentalViewTypeItem) {
    return MainNavigationDirections.actionNavCriteriaDetail(fundamentalViewTypeString, fundamentalViewTypeItem);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * brokerageId and accountId are both Strings, so passing them in swapped order still compiles.
   */
  @NonNull
  public static ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String brokerageId, @NonNull String accountId) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageId, accountId);
  }

  /**
   * Takes the same UnlinkedBrokeragesActionDataModel type that
   * TradeNowUnlinkedBrokerageFragmentArgs requires.
   */
  @NonNull
  public static ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel dataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(dataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * actionBuy is a bare boolean, so the call site alone decides between buy and the other side of
   * the order.
   */
  @NonNull
  public static ActionNavTradenowOrder actionNavTradenowOrder(@NonNull String portfolioId,
      boolean actionBuy) {
    return MainNavigationDirections.actionNavTradenowOrder(portfolioId, actionBuy);
  }

  @NonNull
  public static ActionNavSingleStockAlert actionNavSingleStockAlert(
      @Nullable String navigateAfterDestId, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(navigateAfterDestId, symbolInfo);
  }

  @NonNull
  public static ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @Nullable String navigateAfterDestId, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(navigateAfterDestId, symbolInfo);
  }

  @NonNull
  public static ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @Nullable String navigateAfterDestId, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(navigateAfterDestId, symbolInfo);
  }

  @NonNull
  public static ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String pushNotificationId, @NonNull AlertNotice alertNoticePayload) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(pushNotificationId, alertNoticePayload);
  }

  /**
   * Only symbolInfo is required. navigateAfterDestId and alertTriggerToEdit may both be null.
   */
  @NonNull
  public static ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @Nullable String navigateAfterDestId, @NonNull SymbolInfo symbolInfo,
      @Nullable AlertTrigger alertTriggerToEdit) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(navigateAfterDestId, symbolInfo, alertTriggerToEdit);
  }

  /**
   * Both parameters are Strings: the first is required and the second may be null. A swap compiles
   * but can put a null where a value is required.
   */
  @NonNull
  public static ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String toRouteDestIdString, @Nullable String alertTriggerPayloadToReplace) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(toRouteDestIdString, alertTriggerPayloadToReplace);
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
