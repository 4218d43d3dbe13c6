package com.fenmeza.mango.ui.widgets.sortview;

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
 * Entry points for every navigation action offered from the choose-sort screen. Each method passes
 * its arguments unchanged, in the same order, to the method of the same name in
 * MainNavigationDirections and returns that result. A signature change there has to be repeated
 * here.
 */
public class ChooseSortFragmentDirections {
  /**
   * Private, so the class is used only through its static methods; it holds no state.
   */
  private ChooseSortFragmentDirections() {
  }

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

  /**
   * watchlistId is required while watchlist may be null. The NonNull and Nullable annotations are
   * lint hints only; nothing here checks them at runtime, so a null passed for a NonNull argument
   * is forwarded as is.
   */
  @NonNull
  public static ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NonNull String watchlistId, @Nullable Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(watchlistId, watchlist);
  }

  @NonNull
  public static NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  @NonNull
  public static NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  /**
   * portfolioId may be null; isPremium is forwarded as given.
   */
  @NonNull
  public static ActionNavPortfolioDetail actionNavPortfolioDetail(
      @Nullable String portfolioId, boolean isPremium) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isPremium);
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
   * Nine positional arguments: five Strings and four booleans. showTrialHeader,
   * backNavigationAllowed and showHeader sit side by side, so swapping two of them still compiles.
   * Keep the order identical to MainNavigationDirections.actionNavWeb.
   */
  @NonNull
  public static ActionNavWeb actionNavWeb(@NonNull String url, @NonNull String title,
      @NonNull String pageId, boolean showTrialHeader, boolean backNavigationAllowed,
      boolean showHeader, @NonNull String baseUrl, @NonNull String headers,
      boolean externalEntryFromTrial) {
    return MainNavigationDirections.actionNavWeb(url, title, pageId, showTrialHeader, backNavigationAllowed, showHeader, baseUrl, headers, externalEntryFromTrial);
  }

  /**
   * Takes the same first nine arguments as actionNavWeb, plus two arrays that may each be null.
   */
  @NonNull
  public static ActionNavProductWeb actionNavProductWeb(@NonNull String url,
      @NonNull String title, @NonNull String pageId, boolean showTrialHeader,
      boolean backNavigationAllowed, boolean showHeader, @NonNull String baseUrl,
      @NonNull String headers, boolean externalEntryFromTrial, @Nullable String[] skuIdArray,
      @Nullable WebProductData[] webProductArray) {
    return MainNavigationDirections.actionNavProductWeb(url, title, pageId, showTrialHeader, backNavigationAllowed, showHeader, baseUrl, headers, externalEntryFromTrial, skuIdArray, webProductArray);
  }

  /**
   * Same argument list as actionNavProductWeb; only the action that is returned differs.
   */
  @NonNull
  public static ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String url, @NonNull String title, @NonNull String pageId,
      boolean showTrialHeader, boolean backNavigationAllowed, boolean showHeader,
      @NonNull String baseUrl, @NonNull String headers, boolean externalEntryFromTrial,
      @Nullable String[] skuIdArray, @Nullable WebProductData[] webProductArray) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(url, title, pageId, showTrialHeader, backNavigationAllowed, showHeader, baseUrl, headers, externalEntryFromTrial, skuIdArray, webProductArray);
  }

  /**
   * Same argument list as actionNavProductWeb and actionNavProductSelectLogoutWeb; only the
   * returned action differs.
   */
  @NonNull
  public static ActionNavSpecialOffer actionNavSpecialOffer(@NonNull String url,
      @NonNull String title, @NonNull String pageId, boolean showTrialHeader,
      boolean backNavigationAllowed, boolean showHeader, @NonNull String baseUrl,
      @NonNull String headers, boolean externalEntryFromTrial, @Nullable String[] skuIdArray,
      @Nullable WebProductData[] webProductArray) {
    return MainNavigationDirections.actionNavSpecialOffer(url, title, pageId, showTrialHeader, backNavigationAllowed, showHeader, baseUrl, headers, externalEntryFromTrial, skuIdArray, webProductArray);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static ActionNavFenmezaView actionNavFenmezaView(@NonNull String market) {
    return MainNavigationDirections.actionNavFenmezaView(market);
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
   * baseUrl, title, sectionHeader and tag are non-null Strings. showSearch, isReplay and isLoadAll
   * are three booleans in a row, and their order must match the callee's.
   */
  @NonNull
  public static ActionNavResourceCenter actionNavResourceCenter(@NonNull String baseUrl,
      @NonNull String title, boolean showSearch, boolean isReplay, @NonNull String sectionHeader,
      @NonNull String tag, boolean isLoadAll) {
    return MainNavigationDirections.actionNavResourceCenter(baseUrl, title, showSearch, isReplay, sectionHeader, tag, isLoadAll);
  }

  /**
   * dest is required and title may be null. navId is an int passed through without any range
   * check.
   */
  @NonNull
  public static ActionNavSettings actionNavSettings(@NonNull String dest,
      @Nullable String title, int navId) {
    return MainNavigationDirections.actionNavSettings(dest, title, navId);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel dataModel) {
    return MainNavigationDirections.actionNavChooseSort(dataModel);
  }

  @NonNull
  public static ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel dataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(dataModel);
  }

  /**
   * searchSymbol may be null; dataModel may not.
   */
  @NonNull
  public static ActionNavFindStock actionNavFindStock(
      @Nullable String searchSymbol, @NonNull FindStockActionDataModel dataModel) {
    return MainNavigationDirections.actionNavFindStock(searchSymbol, dataModel);
  }

  @NonNull
  public static ActionNavClosePosition actionNavClosePosition(@NonNull Holding holding) {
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
   * holding may be null; triggerPaywall is forwarded as given.
   */
  @NonNull
  public static ActionNavStockDetail actionNavStockDetail(@NonNull SymbolInfo symbolInfo,
      @Nullable Holding holding, boolean triggerPaywall) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, triggerPaywall);
  }

  @NonNull
  public static ActionNavStockChart actionNavStockChart(@NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  /**
   * dest is required, while symbolInfo may be null.
   */
  @NonNull
  public static ActionNavStockAnalysis actionNavStockAnalysis(@NonNull String dest,
      @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(dest, symbolInfo);
  }

  /**
   * offerData may be null, while dest is required.
   */
  @NonNull
  public static ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String dest, @Nullable ChooseYourProductOfferData offerData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(dest, offerData);
  }

  /**
   * source may be null here, unlike the source argument of actionNavCriteriaDetail.
   */
  @NonNull
  public static ActionNavComparisonChart actionNavComparisonChart(@Nullable String source,
      @NonNull ComparisonChartActionDataModel dataModel) {
    return MainNavigationDirections.actionNavComparisonChart(source, dataModel);
  }

  /**
   * The screen id arrives as a single String the caller has already serialized; it is forwarded
   * without parsing.
   */
  @NonNull
  public static ActionNavScreenList actionNavScreenList(
      @NonNull String screenIdSerialized) {
    return MainNavigationDirections.actionNavScreenList(screenIdSerialized);
  }

  @NonNull
  public static ActionNavScreenDetail actionNavScreenDetail(@NonNull String screenId,
      @NonNull String screenName) {
    return MainNavigationDirections.actionNavScreenDetail(screenId, screenName);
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

  /**
   * isFirstTimeLaunch is forwarded unchanged.
   */
  @NonNull
  public static ActionNavWelcome actionNavWelcome(boolean isFirstTimeLaunch) {
    return MainNavigationDirections.actionNavWelcome(isFirstTimeLaunch);
  }

  /**
   * criteria is typed only as Serializable, so any serializable object compiles here; the type is
   * not narrowed before forwarding.
   */
  @NonNull
  public static ActionNavCriteriaDetail actionNavCriteriaDetail(@NonNull String source,
      @NonNull Serializable criteria) {
    return MainNavigationDirections.actionNavCriteriaDetail(source, criteria);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String brokerId, @NonNull String websiteUrl) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerId, websiteUrl);
  }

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
   * symbol is required; isBuy is forwarded as given.
   */
  @NonNull
  public static ActionNavTradenowOrder actionNavTradenowOrder(@NonNull String symbol,
      boolean isBuy) {
    return MainNavigationDirections.actionNavTradenowOrder(symbol, isBuy);
  }

  /**
   * In this alert action and the two after it, symbol is always required and symbolInfo may be
   * null.
   */
  @NonNull
  public static ActionNavSingleStockAlert actionNavSingleStockAlert(@NonNull String symbol,
      @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(symbol, symbolInfo);
  }

  @NonNull
  public static ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String symbol, @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(symbol, symbolInfo);
  }

  @NonNull
  public static ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String symbol, @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(symbol, symbolInfo);
  }

  @NonNull
  public static ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(@NonNull String market,
      @NonNull AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(market, alertNotice);
  }

  /**
   * Both symbolInfo and alertTrigger may be null; symbol may not.
   */
  @NonNull
  public static ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String symbol, @Nullable SymbolInfo symbolInfo,
      @Nullable AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(symbol, symbolInfo, alertTrigger);
  }

  /**
   * symbolName may be null; symbol may not.
   */
  @NonNull
  public static ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String symbol, @Nullable String symbolName) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(symbol, symbolName);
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
