package com.fenmeza.mango.ui.alerts;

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
 * Navigation entry points reachable from the single-stock create/edit alert screen. Every method
 * forwards to MainNavigationDirections with the same arguments in the same order, so this class
 * adds no actions or defaults of its own. A change to the main graph's action signatures must be
 * mirrored here.
 */
public class SingleStockCreateEditAlertFragmentDirections {
  /**
   * Only static factories live here, so the class is never instantiated.
   */
  private SingleStockCreateEditAlertFragmentDirections() {
  }

  /**
   * Actions with no arguments are returned as plain NavDirections. Actions that carry arguments
   * return their own MainNavigationDirections type.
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
  public static ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NonNull String title, @NonNull Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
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
  public static ActionNavPortfolioDetail actionNavPortfolioDetail(@NonNull String portfolioName,
      boolean isPortfolioOwner) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioName, isPortfolioOwner);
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
   * The three booleans and the two nullable strings are positional and forwarded unchanged.
   * Swapping two of them still compiles but changes what the destination receives.
   */
  @NonNull
  public static ActionNavWeb actionNavWeb(@NonNull String name, @NonNull String url,
      @NonNull String authToken, boolean showToolbar, boolean isLoginScreenWeb,
      boolean hasCloseButton, @Nullable String title, @Nullable String webpageTrackName,
      boolean setTabSelection) {
    return MainNavigationDirections.actionNavWeb(name, url, authToken, showToolbar, isLoginScreenWeb, hasCloseButton, title, webpageTrackName, setTabSelection);
  }

  /**
   * Unlike the logout and special-offer variants below, tabTitles and tabsData must be non-null
   * here. Pass empty arrays rather than null when there are no tabs.
   */
  @NonNull
  public static ActionNavProductWeb actionNavProductWeb(@NonNull String name, @NonNull String url,
      @NonNull String authToken, boolean showToolbar, boolean isLoginScreenWeb,
      boolean hasCloseButton, @Nullable String title, @Nullable String webpageTrackName,
      boolean setTabSelection, @NonNull String[] tabTitles, @NonNull WebProductData[] tabsData) {
    return MainNavigationDirections.actionNavProductWeb(name, url, authToken, showToolbar, isLoginScreenWeb, hasCloseButton, title, webpageTrackName, setTabSelection, tabTitles, tabsData);
  }

  /**
   * The parameters match actionNavProductWeb, except that tabTitles and tabsData may be null.
   */
  @NonNull
  public static ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String name, @NonNull String url, @NonNull String authToken, boolean showToolbar,
      boolean isLoginScreenWeb, boolean hasCloseButton, @Nullable String title,
      @Nullable String webpageTrackName, boolean setTabSelection, @Nullable String[] tabTitles,
      @Nullable WebProductData[] tabsData) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(name, url, authToken, showToolbar, isLoginScreenWeb, hasCloseButton, title, webpageTrackName, setTabSelection, tabTitles, tabsData);
  }

  /**
   * Same parameter list and nullability as actionNavProductSelectLogoutWeb, with tabTitles and
   * tabsData allowed to be null.
   */
  @NonNull
  public static ActionNavSpecialOffer actionNavSpecialOffer(@NonNull String name,
      @NonNull String url, @NonNull String authToken, boolean showToolbar, boolean isLoginScreenWeb,
      boolean hasCloseButton, @Nullable String title, @Nullable String webpageTrackName,
      boolean setTabSelection, @Nullable String[] tabTitles, @Nullable WebProductData[] tabsData) {
    return MainNavigationDirections.actionNavSpecialOffer(name, url, authToken, showToolbar, isLoginScreenWeb, hasCloseButton, title, webpageTrackName, setTabSelection, tabTitles, tabsData);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String pickIdeasDashboardUrl) {
    return MainNavigationDirections.actionNavFenmezaView(pickIdeasDashboardUrl);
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
      @NonNull NoAccessActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(actionDataModel);
  }

  @NonNull
  public static ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String title) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(title);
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
   * The order differs from the web actions above: isPresentModally comes before showToolbar, and
   * authToken comes after webpageTrackName. Callers copying argument lists between these methods
   * must reorder them.
   */
  @NonNull
  public static ActionNavResourceCenter actionNavResourceCenter(@NonNull String name,
      @NonNull String url, boolean isPresentModally, boolean showToolbar,
      @Nullable String webpageTrackName, @NonNull String authToken, boolean isMineta) {
    return MainNavigationDirections.actionNavResourceCenter(name, url, isPresentModally, showToolbar, webpageTrackName, authToken, isMineta);
  }

  /**
   * authType is forwarded as a raw int with no range check at this level.
   */
  @NonNull
  public static ActionNavSettings actionNavSettings(@NonNull String name, @NonNull String url,
      int authType) {
    return MainNavigationDirections.actionNavSettings(name, url, authType);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavChooseSort(actionDataModel);
  }

  @NonNull
  public static ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(actionDataModel);
  }

  /**
   * Both the search string and the data model are required; neither may be null.
   */
  @NonNull
  public static ActionNavFindStock actionNavFindStock(@NonNull String stockString,
      @NonNull FindStockActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavFindStock(stockString, actionDataModel);
  }

  @NonNull
  public static ActionNavClosePosition actionNavClosePosition(@NonNull Holding item) {
    return MainNavigationDirections.actionNavClosePosition(item);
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
   * All three values are required, so a holding must be supplied even when only the symbol is
   * known.
   */
  @NonNull
  public static ActionNavStockDetail actionNavStockDetail(@NonNull SymbolInfo currentSymbolInfo,
      @NonNull Holding holding, boolean isPortfolioOwner) {
    return MainNavigationDirections.actionNavStockDetail(currentSymbolInfo, holding, isPortfolioOwner);
  }

  @NonNull
  public static ActionNavStockChart actionNavStockChart(@NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static ActionNavStockAnalysis actionNavStockAnalysis(@NonNull String strAnalysis,
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(strAnalysis, symbolInfo);
  }

  @NonNull
  public static ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String productOfferings, @NonNull ChooseYourProductOfferData productOfferData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(productOfferings, productOfferData);
  }

  @NonNull
  public static ActionNavComparisonChart actionNavComparisonChart(@NonNull String title,
      @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  @NonNull
  public static ActionNavScreenList actionNavScreenList(@NonNull String criteriaId) {
    return MainNavigationDirections.actionNavScreenList(criteriaId);
  }

  @NonNull
  public static ActionNavScreenDetail actionNavScreenDetail(@NonNull String screenToStart,
      @NonNull String criteriaListId) {
    return MainNavigationDirections.actionNavScreenDetail(screenToStart, criteriaListId);
  }

  @NonNull
  public static ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  /**
   * The parameter name differs from its type, but the value passed is a
   * CreateOrSelectPortfolioActionDataModel and is forwarded as is.
   */
  @NonNull
  public static ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(addStockToPortfolioActionDataModel);
  }

  @NonNull
  public static ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(actionDataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static ActionNavWelcome actionNavWelcome(boolean showIntro) {
    return MainNavigationDirections.actionNavWelcome(showIntro);
  }

  /**
   * Any Serializable is accepted for explanationMaterial. The receiving screen sees it only as
   * Serializable, so it has to cast to the concrete type it expects.
   */
  @NonNull
  public static ActionNavCriteriaDetail actionNavCriteriaDetail(@NonNull String title,
      @NonNull Serializable explanationMaterial) {
    return MainNavigationDirections.actionNavCriteriaDetail(title, explanationMaterial);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String brokerageName, @NonNull String brokerageCode) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageName, brokerageCode);
  }

  @NonNull
  public static ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(actionDataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * isSell is the only flag distinguishing the two order directions, and it is forwarded
   * unchanged.
   */
  @NonNull
  public static ActionNavTradenowOrder actionNavTradenowOrder(@NonNull String symbol,
      boolean isSell) {
    return MainNavigationDirections.actionNavTradenowOrder(symbol, isSell);
  }

  @NonNull
  public static ActionNavSingleStockAlert actionNavSingleStockAlert(@NonNull String title,
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  @NonNull
  public static ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  @NonNull
  public static ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  @NonNull
  public static ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(@NonNull String title,
      @NonNull AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, alertNotice);
  }

  /**
   * Only alertTrigger may be null in this action; title and symbolInfo are required.
   */
  @NonNull
  public static ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String title, @NonNull SymbolInfo symbolInfo, @Nullable AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  /**
   * The trigger type is passed as a plain String, so nothing here checks its value.
   */
  @NonNull
  public static ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String title, @NonNull String alertTriggerType) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, alertTriggerType);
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
