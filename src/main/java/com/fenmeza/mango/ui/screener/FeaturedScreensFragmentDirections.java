/*
 * Static navigation helpers for this fragment. Every method passes its arguments unchanged, in the
 * same order, to the method of the same name on MainNavigationDirections and returns that result,
 * so the destinations and argument bundles are defined by the shared main graph, not here. A
 * caller hands the returned object to NavController.navigate, as FeaturedScreensFragment does with
 * MainNavigationDirections.actionNavScreenDetail. The class keeps no state.
 */
package com.fenmeza.mango.ui.screener;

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

public class FeaturedScreensFragmentDirections {
  /**
   * The private constructor stops anyone creating an instance; only the static methods are meant
   * to be used.
   */
  private FeaturedScreensFragmentDirections() {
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

  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NonNull String title, @Nullable Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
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
      @NonNull String portfolioId, boolean isEditable) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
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
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String title,
      @NonNull String html, @Nullable String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, @Nullable String params, @Nullable String headers, boolean includeBearerToken) {
    return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NonNull String title, @NonNull String html, @Nullable String url,
      boolean useTopButton, boolean useCloseButton, boolean hideSearch, @Nullable String params,
      @NonNull String headers, boolean includeBearerToken, @NonNull String[] requestedProductTiers,
      @NonNull WebProductData[] products) {
    // headers is non-null here but nullable in actionNavWeb.
    return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String title, @NonNull String html, @Nullable String url,
      boolean useTopButton, boolean useCloseButton, boolean hideSearch, @Nullable String params,
      @NonNull String headers, boolean includeBearerToken, @NonNull String[] requestedProductTiers,
      @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NonNull String title, @NonNull String html, @Nullable String url,
      boolean useTopButton, boolean useCloseButton, boolean hideSearch, @Nullable String params,
      @NonNull String headers, boolean includeBearerToken, @NonNull String[] requestedProductTiers,
      @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String title) {
    return MainNavigationDirections.actionNavFenmezaView(title);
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
      @NonNull NoAccessActionDataModel noAccessActionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String agreementUrl) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementUrl);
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
   * As in actionNavWeb, title comes before url here, and both are Strings, so a swap is not
   * caught.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @NonNull String title, @NonNull String url, boolean useTopButton, boolean useCloseButton,
      @NonNull String params, @NonNull String headers, boolean includeBearerToken) {
    return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * preferencesFileResourceId is a plain int, so any int compiles, not only a layout id.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @NonNull String title, @NonNull String preferenceRoot, int preferencesFileResourceId) {
    return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
    // Sort choices travel as one non-null model object.
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @NonNull String title,
      @NonNull FindStockActionDataModel findStockActionDataModel) {
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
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
   * The boolean is passed through as is; the annotations mark holding as the only nullable
   * argument.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo symbolInfo, @Nullable Holding holding, boolean isPortfolioEditable) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @Nullable String title, @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String title, @NonNull ChooseYourProductOfferData offerData) {
    // The title and the offer data must both be non-null.
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String title,
      @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    // Takes a title plus the chart's data model, both non-null.
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String tag) {
    // Takes a single tag and no title.
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String title, @NonNull String tag) {
    // Both arguments are Strings; FeaturedScreensFragment passes the screen name first and the
    // screen id as tag.
    return MainNavigationDirections.actionNavScreenDetail(title, tag);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    // The model must be non-null and is forwarded as given.
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @Nullable SelectRegionActionDataModel selectRegionActionDataModel) {
    // This is the only data-model argument in the class marked nullable.
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
    // The single boolean is forwarded unchanged.
    return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @Nullable String title, @NonNull Serializable extraData) {
    // extraData accepts any non-null Serializable, so its concrete type is not checked here.
    return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String title, @NonNull String brokerUrl) {
    // The title comes first, then the broker URL. Both are Strings, so the compiler cannot catch a
    // swap.
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String title, boolean isOpenedFromTradeNOW) {
    // The boolean records whether the order screen was opened from the TradeNOW flow, as its name
    // says; it is forwarded unchanged.
    return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    // The next three alert actions take the same non-null title and SymbolInfo pair.
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String title, @NonNull AlertNotice notice) {
    // A non-null AlertNotice is passed in place of a symbol.
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String title, @NonNull SymbolInfo symbolInfo,
      @NonNull AlertTrigger alertTrigger) {
    // Adds a non-null AlertTrigger after the title and symbol, so this action always receives a
    // trigger.
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String title, @NonNull String stockId) {
    // The stock is identified by an id string rather than by a SymbolInfo as in the alert actions
    // above.
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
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
    // Returns the typed NavRobotrader object, like the other nav-prefixed methods in this class.
    return MainNavigationDirections.navRobotrader();
  }
}
