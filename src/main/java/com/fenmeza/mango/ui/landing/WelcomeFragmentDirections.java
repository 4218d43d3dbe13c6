/*
 * Lets the welcome screen reach every destination of the main navigation graph. Each static method
 * hands its arguments, unchanged and in the same order, to the factory of the same name on
 * MainNavigationDirections and returns that result. No state is kept and the methods may be called
 * in any order. The returned object is meant for NavController.navigate, which reads the action
 * and its arguments from it.
 */
package com.fenmeza.mango.ui.landing;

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
 * A holder for static factory methods only; it declares no fields, so every call builds a fresh
 * directions object through MainNavigationDirections.
 */
public class WelcomeFragmentDirections {
  /**
   * The private constructor stops instances from being made, so callers must use the static
   * methods.
   */
  private WelcomeFragmentDirections() {
  }

  /**
   * Takes no arguments and is typed as plain NavDirections, so callers see only the action id and
   * an argument bundle.
   */
  @NonNull
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  /**
   * Returns the nested MainNavigationDirections type rather than plain NavDirections, so callers
   * keep access to whatever that nested class offers beyond the interface.
   */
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
      @NonNull String title, @NonNull Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
  }

  /**
   * Takes no arguments, like the other nav-prefixed methods here, and returns the concrete nested
   * type.
   */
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
    // isEditable travels with the id, so one portfolio detail action serves both editable and
    // read-only portfolios.
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
  }

  /**
   * Delegates with no arguments; the result is typed only as NavDirections.
   */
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
   * Nine positional arguments with runs of the same type (title, html and url are Strings, then
   * three booleans, then params and headers as Strings), so swapping two neighbours still compiles
   * and silently sends the wrong value; keep this order in step with
   * MainNavigationDirections.actionNavWeb.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String title,
      @NonNull String html, @NonNull String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, @NonNull String params, @NonNull String headers,
      boolean includeBearerToken) {
    return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NonNull String title, @NonNull String html, @NonNull String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @NonNull String params,
      @NonNull String headers, boolean includeBearerToken, @NonNull String[] requestedProductTiers,
      @NonNull WebProductData[] products) {
    // Same positional layout as actionNavWeb, followed by two arrays that are passed on as given;
    // requestedProductTiers and products stay separate arrays all the way to the destination.
    return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * Takes the same eleven parameters in the same order as actionNavProductWeb and differs only in
   * which MainNavigationDirections factory it calls, and so in which action it returns.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String title, @NonNull String html, @NonNull String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @NonNull String params,
      @NonNull String headers, boolean includeBearerToken, @NonNull String[] requestedProductTiers,
      @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * Shares the eleven-parameter layout of actionNavProductWeb as well; a change to that argument
   * list has to be made in all three product and offer methods to keep them alike.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NonNull String title, @NonNull String html, @NonNull String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @NonNull String params,
      @NonNull String headers, boolean includeBearerToken, @NonNull String[] requestedProductTiers,
      @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  /**
   * Forwards the single required title; no other argument is carried.
   */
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

  /**
   * All data for the no-access destination travels inside the one NoAccessActionDataModel object
   * passed through here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @NonNull NoAccessActionDataModel noAccessActionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  /**
   * agreementUrl is the only argument and is forwarded unchanged.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String agreementUrl) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementUrl);
  }

  /**
   * Trading destinations without arguments, like this one, return plain NavDirections.
   */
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
   * A shorter form of the web argument list: html and hideSearch are absent, so the order is
   * title, url, two booleans, params, headers, then the bearer-token flag; arguments copied from
   * an actionNavWeb call will not line up.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @NonNull String title, @NonNull String url, boolean useTopButton, boolean useCloseButton,
      @NonNull String params, @NonNull String headers, boolean includeBearerToken) {
    return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * The only method here that takes an int argument.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @Nullable String title, @Nullable String preferenceRoot, int preferencesFileResourceId) {
    // title and preferenceRoot may be null while preferencesFileResourceId is a plain int, so there is no null for
    // it and a caller must always supply a value.
    return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  /**
   * The sort choice is carried as one data model object instead of separate arguments.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  /**
   * The whole create-portfolio input travels as one data model object.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @NonNull String title, @Nullable FindStockActionDataModel findStockActionDataModel) {
    // title is required but the findStockActionDataModel may be null.
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
  }

  /**
   * The Holding is forwarded as is; the directions object carries it to the close-position
   * destination.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @NonNull Holding holding) {
    return MainNavigationDirections.actionNavClosePosition(holding);
  }

  /**
   * Two screen-list entry points follow, each with no arguments.
   */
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
      @NonNull SymbolInfo symbolInfo, @NonNull Holding holding, boolean isPortfolioEditable) {
    // holding is non-null even when isPortfolioEditable is false, so callers must pass a Holding object
    // in both cases and the flag alone tells the destination whether it is real.
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  /**
   * Only the SymbolInfo is needed here, unlike the detail action, which also takes a Holding and a
   * flag.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  /**
   * title comes first and symbolInfo second, matching the single-stock alert actions further down.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String title, @Nullable ChooseYourProductOfferData offerData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  /**
   * The chart input is one ComparisonChartActionDataModel alongside a required title.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String title, @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  /**
   * The screen list is chosen by a single tag string.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String tag) {
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  /**
   * title and tag are both Strings, so a reversed pair compiles without error; title must come
   * first.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String title, @NonNull String tag) {
    return MainNavigationDirections.actionNavScreenDetail(title, tag);
  }

  /**
   * Takes one data model object for the add-stock flow.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  /**
   * One data model covers the create-or-select choice; this method does not split it into parts.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  /**
   * The region choice is carried in a single data model object.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel selectRegionActionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  /**
   * No arguments are forwarded for the get-started action.
   */
  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(
      boolean isNonAutoConvertingTrial) {
    // isNonAutoConvertingTrial is the only argument of the welcome action and is required, so navigating
    // back to this screen always states whether the intro alert appears.
    return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String title, @NonNull Serializable extraData) {
    // extraData is typed only as Serializable, so any Serializable value compiles here and nothing
    // at this point narrows it further.
    return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
  }

  /**
   * Search opens with no arguments.
   */
  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * title and brokerUrl are both Strings; keep title first or the broker address will land in the
   * title.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String title, @NonNull String brokerUrl) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
  }

  /**
   * The unlinked-brokerage data travels as a single model object.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  /**
   * No arguments; the result is typed only as NavDirections.
   */
  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String title, boolean isOpenedFromTradeNOW) {
    // isOpenedFromTradeNOW is forwarded unchanged.
    return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

  /**
   * This method and the recent and active alert methods below share the signature (title,
   * symbolInfo) and differ only in the factory they call, so choosing the wrong one compiles but
   * opens a different screen.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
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

  /**
   * An AlertNotice object goes along with the title, where the other alert methods take a
   * SymbolInfo.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String title, @NonNull AlertNotice notice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String title, @NonNull SymbolInfo symbolInfo, @NonNull AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  /**
   * The stock is named by a String stockId here rather than a SymbolInfo; title and stockId are
   * both Strings, so their order matters.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String title, @NonNull String stockId) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
  }

  /**
   * The last three actions take no arguments.
   */
  @NonNull
  public static NavDirections actionNavRecentAlerts() {
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  @NonNull
  public static NavDirections actionNavEducation() {
    return MainNavigationDirections.actionNavEducation();
  }

  /**
   * Returns the concrete nested type, like the other nav-prefixed methods in this class.
   */
  @NonNull
  public static MainNavigationDirections.NavRobotrader navRobotrader() {
    return MainNavigationDirections.navRobotrader();
  }
}
