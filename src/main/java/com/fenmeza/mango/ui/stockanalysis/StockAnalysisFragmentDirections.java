/*
 * Gives code in this package the app-wide navigation actions: each static method passes its
 * arguments, unchanged and in the same order, to the method of the same name in
 * MainNavigationDirections and returns that result. Parameterless methods whose names start with
 * action return a plain NavDirections, while the nav ones and every method with parameters return
 * types nested in MainNavigationDirections. There are no fields and no argument is checked here;
 * nullability is only declared by the annotations.
 */
package com.fenmeza.mango.ui.stockanalysis;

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

public class StockAnalysisFragmentDirections {
  /**
   * Private and empty, so the class serves only as a holder for the static forwarders.
   */
  private StockAnalysisFragmentDirections() {
  }

  /**
   * Returns the NavDirections built by MainNavigationDirections.actionNavMarketOverview without
   * wrapping it.
   */
  @NonNull
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  /**
   * Parameterless; returns the nested NavMyWatchlists type as is.
   */
  @NonNull
  public static NavMyWatchlists navMyWatchlists() {
    return MainNavigationDirections.navMyWatchlists();
  }

  /**
   * Same pattern as navMyWatchlists, with the NavMarketWatchlists type.
   */
  @NonNull
  public static NavMarketWatchlists navMarketWatchlists() {
    return MainNavigationDirections.navMarketWatchlists();
  }

  /**
   * title must be non-null and watchlist may be null; both go through in that order.
   */
  @NonNull
  public static ActionNavWatchlistDetail actionNavWatchlistDetail(@NonNull String title,
      @Nullable Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
  }

  /**
   * Parameterless forwarder returning the nested NavMyPortfolios type.
   */
  @NonNull
  public static NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  /**
   * Parameterless forwarder returning the nested NavModelPortfolios type.
   */
  @NonNull
  public static NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  /**
   * portfolioId comes first and the boolean second, matching the called signature.
   */
  @NonNull
  public static ActionNavPortfolioDetail actionNavPortfolioDetail(@NonNull String portfolioId,
      boolean isEditable) {
    // isEditable is passed through as is; no check is made here on portfolioId.
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
  }

  /**
   * Plain NavDirections with no arguments, delegated unchanged.
   */
  @NonNull
  public static NavDirections actionNavStockPickIdeas() {
    return MainNavigationDirections.actionNavStockPickIdeas();
  }

  /**
   * Parameterless; returns NavMoreInfo from MainNavigationDirections.
   */
  @NonNull
  public static NavMoreInfo navMoreInfo() {
    return MainNavigationDirections.navMoreInfo();
  }

  /**
   * Parameterless; returns NavContactUsSubscription from MainNavigationDirections.
   */
  @NonNull
  public static NavContactUsSubscription navContactUsSubscription() {
    return MainNavigationDirections.navContactUsSubscription();
  }

  /**
   * Parameterless; returns NavContactUs, a separate type from NavContactUsSubscription.
   */
  @NonNull
  public static NavContactUs navContactUs() {
    return MainNavigationDirections.navContactUs();
  }

  /**
   * Parameterless; returns NavWebcasts from MainNavigationDirections.
   */
  @NonNull
  public static NavWebcasts navWebcasts() {
    return MainNavigationDirections.navWebcasts();
  }

  /**
   * Among the strings only url may be null; title, html, params and headers are declared non-null,
   * and includeBearerToken comes last, after params and headers.
   */
  @NonNull
  public static ActionNavWeb actionNavWeb(@NonNull String title, @NonNull String html,
      @Nullable String url, boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @NonNull String params, @NonNull String headers, boolean includeBearerToken) {
    // Nine positional arguments with three adjacent booleans (useTopButton, useCloseButton,
    // hideSearch). Keep the order identical to the MainNavigationDirections signature, because
    // swapping two booleans still compiles.
    return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
  }

  /**
   * products is declared non-null while requestedProductTiers may be null; neither array is copied
   * or inspected here.
   */
  @NonNull
  public static ActionNavProductWeb actionNavProductWeb(@NonNull String title, @NonNull String html,
      @Nullable String url, boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @NonNull String params, @NonNull String headers, boolean includeBearerToken,
      @Nullable String[] requestedProductTiers, @NonNull WebProductData[] products) {
    // Same leading nine arguments as actionNavWeb, then requestedProductTiers (nullable) and
    // products (non-null).
    return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * Takes the same eleven arguments in the same order as actionNavProductWeb and differs only in
   * the method called and the ActionNavProductSelectLogoutWeb type returned.
   */
  @NonNull
  public static ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String title, @NonNull String html, @Nullable String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @NonNull String params,
      @NonNull String headers, boolean includeBearerToken, @Nullable String[] requestedProductTiers,
      @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * Same eleven arguments as actionNavProductWeb, in the same order, forwarded to
   * actionNavSpecialOffer.
   */
  @NonNull
  public static ActionNavSpecialOffer actionNavSpecialOffer(@NonNull String title,
      @NonNull String html, @Nullable String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, @NonNull String params, @NonNull String headers,
      boolean includeBearerToken, @Nullable String[] requestedProductTiers,
      @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * Parameterless; the NavDirections is passed straight through.
   */
  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  /**
   * title is the only argument and is declared non-null.
   */
  @NonNull
  public static ActionNavFenmezaView actionNavFenmezaView(@NonNull String title) {
    return MainNavigationDirections.actionNavFenmezaView(title);
  }

  /**
   * Parameterless; the NavDirections is passed straight through.
   */
  @NonNull
  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  /**
   * Parameterless; returns the nested NavMyStocksTradenow type.
   */
  @NonNull
  public static NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  /**
   * The NoAccessActionDataModel reference is handed on as the only argument, with nothing added.
   */
  @NonNull
  public static ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @NonNull NoAccessActionDataModel noAccessActionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  /**
   * agreementUrl is a plain non-null String and is not parsed or validated here.
   */
  @NonNull
  public static ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String agreementUrl) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementUrl);
  }

  /**
   * Parameterless; returns a plain NavDirections.
   */
  @NonNull
  public static NavDirections actionNavTradenowSelectAccount() {
    return MainNavigationDirections.actionNavTradenowSelectAccount();
  }

  /**
   * Parameterless; returns a plain NavDirections.
   */
  @NonNull
  public static NavDirections actionNavTradenowOrderBrowser() {
    return MainNavigationDirections.actionNavTradenowOrderBrowser();
  }

  /**
   * Parameterless; returns a plain NavDirections.
   */
  @NonNull
  public static NavDirections actionNavTradenow() {
    return MainNavigationDirections.actionNavTradenow();
  }

  /**
   * Seven arguments; url is declared non-null here, unlike the nullable url of actionNavWeb.
   */
  @NonNull
  public static ActionNavResourceCenter actionNavResourceCenter(@NonNull String title,
      @NonNull String url, boolean useTopButton, boolean useCloseButton, @NonNull String params,
      @NonNull String headers, boolean includeBearerToken) {
    // Unlike actionNavWeb, there is no html or hideSearch here, so the booleans shift
    // position: useTopButton and useCloseButton come right after url, and includeBearerToken comes last.
    return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * preferenceRoot may be null; title, preferenceRoot and the int resource id are passed in that
   * order.
   */
  @NonNull
  public static ActionNavSettings actionNavSettings(@NonNull String title,
      @Nullable String preferenceRoot, int preferencesFileResourceId) {
    // preferencesFileResourceId is forwarded without a range check.
    return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
  }

  /**
   * Parameterless; returns a plain NavDirections.
   */
  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  /**
   * Single non-null ChooseSortActionDataModel, forwarded as is.
   */
  @NonNull
  public static ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  /**
   * Single non-null CreatePortfolioActionDataModel, forwarded as is.
   */
  @NonNull
  public static ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  /**
   * title comes before the FindStockActionDataModel; both are declared non-null.
   */
  @NonNull
  public static ActionNavFindStock actionNavFindStock(@NonNull String title,
      @NonNull FindStockActionDataModel findStockActionDataModel) {
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
  }

  /**
   * Takes only a non-null Holding; in actionNavStockDetail, by contrast, the Holding may be null.
   */
  @NonNull
  public static ActionNavClosePosition actionNavClosePosition(@NonNull Holding holding) {
    return MainNavigationDirections.actionNavClosePosition(holding);
  }

  /**
   * Parameterless; returns a plain NavDirections.
   */
  @NonNull
  public static NavDirections actionNavFeaturedScreens() {
    return MainNavigationDirections.actionNavFeaturedScreens();
  }

  /**
   * Parameterless; returns a plain NavDirections.
   */
  @NonNull
  public static NavDirections actionNavExploreScreens() {
    return MainNavigationDirections.actionNavExploreScreens();
  }

  /**
   * Argument order is SymbolInfo, Holding, boolean, matching the called method.
   */
  @NonNull
  public static ActionNavStockDetail actionNavStockDetail(@NonNull SymbolInfo symbolInfo,
      @Nullable Holding holding, boolean isPortfolioEditable) {
    // holding may be null; isPortfolioEditable is forwarded unchanged.
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  /**
   * Only argument is a non-null SymbolInfo.
   */
  @NonNull
  public static ActionNavStockChart actionNavStockChart(@NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static ActionNavStockAnalysis actionNavStockAnalysis(@NonNull String title,
      @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  /**
   * offerData follows title; both are declared non-null.
   */
  @NonNull
  public static ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String title, @NonNull ChooseYourProductOfferData offerData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  /**
   * title then the ComparisonChartActionDataModel, both declared non-null.
   */
  @NonNull
  public static ActionNavComparisonChart actionNavComparisonChart(@NonNull String title,
      @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  /**
   * A single non-null tag String.
   */
  @NonNull
  public static ActionNavScreenList actionNavScreenList(@NonNull String tag) {
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  /**
   * Returns ActionNavScreenDetail; in actionNavScreenList, by contrast, tag is required.
   */
  @NonNull
  public static ActionNavScreenDetail actionNavScreenDetail(@NonNull String title,
      @Nullable String tag) {
    // tag may be null; title may not.
    return MainNavigationDirections.actionNavScreenDetail(title, tag);
  }

  /**
   * Single non-null AddStockToPortfolioActionDataModel, forwarded as is.
   */
  @NonNull
  public static ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  /**
   * Single non-null CreateOrSelectPortfolioActionDataModel, forwarded as is.
   */
  @NonNull
  public static ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  /**
   * Single non-null SelectRegionActionDataModel, forwarded as is.
   */
  @NonNull
  public static ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel selectRegionActionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  /**
   * Parameterless; returns a plain NavDirections.
   */
  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  /**
   * The only argument is a primitive boolean, so it cannot be null and is passed by value.
   */
  @NonNull
  public static ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
    return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
  }

  /**
   * Parameter order is title, then extraData.
   */
  @NonNull
  public static ActionNavCriteriaDetail actionNavCriteriaDetail(@Nullable String title,
      @NonNull Serializable extraData) {
    // Here title is the nullable argument. extraData accepts any Serializable, so its concrete type
    // is not checked when the action is built.
    return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
  }

  /**
   * Parameterless; returns a plain NavDirections.
   */
  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * title is required; returns ActionNavTradenowRegisterBrokerage.
   */
  @NonNull
  public static ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String title, @Nullable String brokerUrl) {
    // brokerUrl may be null.
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
  }

  /**
   * Single non-null UnlinkedBrokeragesActionDataModel, forwarded as is.
   */
  @NonNull
  public static ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  /**
   * Parameterless; returns a plain NavDirections.
   */
  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * title comes first, then the boolean flag, as in the called method.
   */
  @NonNull
  public static ActionNavTradenowOrder actionNavTradenowOrder(@NonNull String title,
      boolean isOpenedFromTradeNOW) {
    // isOpenedFromTradeNOW is forwarded unchanged.
    return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

  /**
   * This and the next two alert actions share the non-null (title, SymbolInfo) parameter list and
   * differ only in the called method and the returned type.
   */
  @NonNull
  public static ActionNavSingleStockAlert actionNavSingleStockAlert(@NonNull String title,
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  /**
   * Same (title, SymbolInfo) pair, returning ActionNavSingleStockRecentAlerts.
   */
  @NonNull
  public static ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  /**
   * Same (title, SymbolInfo) pair, returning ActionNavSingleStockActiveAlerts.
   */
  @NonNull
  public static ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  /**
   * Takes an AlertNotice instead of a SymbolInfo after the title.
   */
  @NonNull
  public static ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(@NonNull String title,
      @NonNull AlertNotice notice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  /**
   * Three arguments in the order title, symbolInfo, alertTrigger.
   */
  @NonNull
  public static ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String title, @NonNull SymbolInfo symbolInfo,
      @Nullable AlertTrigger alertTrigger) {
    // alertTrigger may be null; title and symbolInfo are required.
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  /**
   * Both title and stockId are non-null Strings, so swapping them still compiles.
   */
  @NonNull
  public static ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String title, @NonNull String stockId) {
    // Takes the stockId as a plain String instead of a SymbolInfo.
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
  }

  /**
   * Parameterless; returns a plain NavDirections.
   */
  @NonNull
  public static NavDirections actionNavRecentAlerts() {
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  /**
   * Parameterless; returns a plain NavDirections.
   */
  @NonNull
  public static NavDirections actionNavEducation() {
    return MainNavigationDirections.actionNavEducation();
  }

  /**
   * Parameterless; returns the nested NavRobotrader type.
   */
  @NonNull
  public static NavRobotrader navRobotrader() {
    return MainNavigationDirections.navRobotrader();
  }
}
