/*
 * Turns navigation actions into static factory calls, each forwarding its arguments unchanged and
 * in the same order to the same-named method of MainNavigationDirections and returning that
 * result. No method here checks or converts anything: the @NonNull and @Nullable marks only inform
 * tooling, so a null passed against @NonNull goes straight through. Some methods are typed to
 * return the NavDirections interface and others a class nested in MainNavigationDirections, as
 * each forwarded method declares. The class holds no state between calls.
 */
package com.fenmeza.mango.ui.upsell;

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

public class InAppChooseYourProductOfferFragmentDirections {
  /**
   * Private and empty, so nothing can create an instance; callers use the static methods only.
   */
  private InAppChooseYourProductOfferFragmentDirections() {
  }

  /**
   * Declared to return plain NavDirections, so a caller sees only that interface, whatever object
   * MainNavigationDirections hands back.
   */
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  /**
   * Takes no arguments, yet unlike actionNavMarketOverview it returns a nested
   * MainNavigationDirections type, which callers keep as that type.
   */
  public static MainNavigationDirections.NavMyWatchlists navMyWatchlists() {
    return MainNavigationDirections.navMyWatchlists();
  }

  public static MainNavigationDirections.NavMarketWatchlists navMarketWatchlists() {
    return MainNavigationDirections.navMarketWatchlists();
  }

  /**
   * title and watchlist are both nullable, and no defaults are filled in here, so a null title
   * reaches the forwarded call as null.
   */
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(@Nullable String title,
      @Nullable Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
  }

  /**
   * navMyPortfolios and navModelPortfolios both take nothing, and each returns its own nested
   * type.
   */
  public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  /**
   * portfolioId may be null, while isEditable is a primitive and so always carries a real true or
   * false.
   */
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(@Nullable String portfolioId,
      boolean isEditable) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
  }

  public static NavDirections actionNavStockPickIdeas() {
    return MainNavigationDirections.actionNavStockPickIdeas();
  }

  /**
   * The four nav actions from here on take no arguments, and each returns a distinct nested type.
   */
  public static MainNavigationDirections.NavMoreInfo navMoreInfo() {
    return MainNavigationDirections.navMoreInfo();
  }

  public static MainNavigationDirections.NavContactUsSubscription navContactUsSubscription() {
    return MainNavigationDirections.navContactUsSubscription();
  }

  public static MainNavigationDirections.NavContactUs navContactUs() {
    return MainNavigationDirections.navContactUs();
  }

  public static MainNavigationDirections.NavWebcasts navWebcasts() {
    return MainNavigationDirections.navWebcasts();
  }

  /**
   * Nine positional arguments, three of them adjacent booleans. The forwarding call depends on
   * identical order, and swapping useTopButton, useCloseButton or hideSearch would still compile.
   */
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@Nullable String title, @Nullable String html,
      @Nullable String url, boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @Nullable String params, @Nullable String headers, boolean includeBearerToken) {
    return MainNavigationDirections.actionNavWeb( title,  html,  url,  useTopButton,  useCloseButton,  hideSearch,  params,  headers,  includeBearerToken);
  }

  /**
   * Takes the same nine leading arguments as actionNavWeb, then requestedProductTiers and products.
   * products carries no nullability annotation, unlike the rest.
   */
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(@Nullable String title, @Nullable String html,
      @Nullable String url, boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @Nullable String params, @Nullable String headers, boolean includeBearerToken,
      @Nullable String[] requestedProductTiers, WebProductData[] products) {
    // Both arrays are passed on by reference, with no copy taken here, so a caller that later
    // edits requestedProductTiers or products is editing the same arrays it handed over.
    return MainNavigationDirections.actionNavProductWeb( title,  html,  url,  useTopButton,  useCloseButton,  hideSearch,  params,  headers,  includeBearerToken,  requestedProductTiers,  products);
  }

  /**
   * Same eleven parameters in the same order as actionNavProductWeb. Only the forwarded
   * MainNavigationDirections method and the returned type differ, so a call site can switch
   * between them by name alone.
   */
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @Nullable String title, @Nullable String html, @Nullable String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @Nullable String params,
      @Nullable String headers, boolean includeBearerToken, @Nullable String[] requestedProductTiers,
      WebProductData[] products) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb( title,  html,  url,  useTopButton,  useCloseButton,  hideSearch,  params,  headers,  includeBearerToken,  requestedProductTiers,  products);
  }

  /**
   * A third method with that identical eleven-parameter list, forwarding to actionNavSpecialOffer;
   * the arrays again travel by reference.
   */
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(@Nullable String title,
      @Nullable String html, @Nullable String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, @Nullable String params, @Nullable String headers,
      boolean includeBearerToken, @Nullable String[] requestedProductTiers, WebProductData[] products) {
    return MainNavigationDirections.actionNavSpecialOffer( title,  html,  url,  useTopButton,  useCloseButton,  hideSearch,  params,  headers,  includeBearerToken,  requestedProductTiers,  products);
  }

  /**
   * Of the three actions after the product web actions, this one and actionNavPremiumWatchlists
   * take nothing and return NavDirections, while actionNavFenmezaView between them needs a title.
   */
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  /**
   * Takes a nullable title as its only argument and forwards it without change.
   */
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(@Nullable String title) {
    return MainNavigationDirections.actionNavFenmezaView(title);
  }

  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  /**
   * Each trading action that takes one data model names that type in its parameter, so handing
   * over the wrong kind of model fails at compile time rather than at navigation.
   */
  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @NonNull NoAccessActionDataModel noAccessActionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  /**
   * agreementUrl is the sole argument and is a plain String, so any string compiles and is
   * forwarded as given.
   */
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String agreementUrl) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementUrl);
  }

  /**
   * The three actions from here on take no arguments and return plain NavDirections.
   */
  public static NavDirections actionNavTradenowSelectAccount() {
    return MainNavigationDirections.actionNavTradenowSelectAccount();
  }

  public static NavDirections actionNavTradenowOrderBrowser() {
    return MainNavigationDirections.actionNavTradenowOrderBrowser();
  }

  public static NavDirections actionNavTradenow() {
    return MainNavigationDirections.actionNavTradenow();
  }

  /**
   * Like actionNavWeb without html and hideSearch. The remaining arguments keep the same relative
   * order.
   */
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(@Nullable String title,
      @Nullable String url, boolean useTopButton, boolean useCloseButton,
      @Nullable String params, @Nullable String headers, boolean includeBearerToken) {
    return MainNavigationDirections.actionNavResourceCenter( title,  url,  useTopButton,  useCloseButton,  params,  headers,  includeBearerToken);
  }

  /**
   * preferencesFileResourceId is forwarded as a raw int with no range check here.
   */
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(@Nullable String title,
      @Nullable String preferenceRoot, int preferencesFileResourceId) {
    return MainNavigationDirections.actionNavSettings( title,  preferenceRoot,  preferencesFileResourceId);
  }

  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  /**
   * Like actionNavCreatePortfolio, actionNavAddStockToPortfolio, actionNavCreateOrSelectPortfolio
   * and actionNavSelectRegion, this takes a single non-null data model of its own type, so the
   * compiler keeps each action paired with its model.
   */
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  /**
   * The nullable title comes first and the required model second; their types differ, so the order
   * cannot be swapped by mistake.
   */
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(@Nullable String title,
      @NonNull FindStockActionDataModel findStockActionDataModel) {
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
  }

  /**
   * holding is the only argument and is marked non-null.
   */
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(@NonNull Holding holding) {
    return MainNavigationDirections.actionNavClosePosition(holding);
  }

  /**
   * actionNavFeaturedScreens and actionNavExploreScreens both take nothing and return
   * NavDirections; only the name chooses between them.
   */
  public static NavDirections actionNavFeaturedScreens() {
    return MainNavigationDirections.actionNavFeaturedScreens();
  }

  public static NavDirections actionNavExploreScreens() {
    return MainNavigationDirections.actionNavExploreScreens();
  }

  /**
   * symbolInfo must not be null while holding may be. isPortfolioEditable follows them positionally.
   */
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(@NonNull SymbolInfo symbolInfo,
      @Nullable Holding holding, boolean isPortfolioEditable) {
    return MainNavigationDirections.actionNavStockDetail( symbolInfo,  holding,  isPortfolioEditable);
  }

  /**
   * Takes symbolInfo alone; actionNavStockAnalysis below takes the same object after a leading
   * nullable title.
   */
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(@NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(@Nullable String title,
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis( title,  symbolInfo);
  }

  /**
   * title and offerData carry the same names as the two keys the offer Args classes read from a
   * Bundle. Here both are nullable and are passed on positionally, title first.
   */
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String title, @Nullable ChooseYourProductOfferData offerData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer( title,  offerData);
  }

  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(@Nullable String title,
      @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart( title,  comparisonChartActionDataModel);
  }

  /**
   * Takes only tag. actionNavScreenDetail below puts a nullable title before tag, and since both
   * are nullable Strings, swapping them there still compiles.
   */
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(@Nullable String tag) {
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(@Nullable String title,
      @Nullable String tag) {
    return MainNavigationDirections.actionNavScreenDetail( title,  tag);
  }

  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel selectRegionActionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  /**
   * Takes no argument, while actionNavWelcome below requires its boolean.
   */
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  /**
   * The flag is a primitive boolean passed through untouched; this class offers no form of
   * actionNavWelcome without it.
   */
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
    return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
  }

  /**
   * extraData is typed as Serializable, so any Serializable value compiles at the call site.
   */
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(@Nullable String title,
      @Nullable Serializable extraData) {
    return MainNavigationDirections.actionNavCriteriaDetail( title,  extraData);
  }

  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * Two non-null Strings in a row. Swapping title and brokerUrl compiles without
   * warning.
   */
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String title, @NonNull String brokerUrl) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage( title,  brokerUrl);
  }

  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  /**
   * Takes no arguments, unlike the two brokerage actions above, which both require non-null
   * values.
   */
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * title may be null. isOpenedFromTradeNOW is forwarded unchanged as the second positional argument.
   */
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(@Nullable String title,
      boolean isOpenedFromTradeNOW) {
    return MainNavigationDirections.actionNavTradenowOrder( title,  isOpenedFromTradeNOW);
  }

  /**
   * This and the next two alert actions share the exact parameter list, a nullable title then a
   * non-null symbolInfo, so only the method name decides which action a call builds.
   */
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(@Nullable String title,
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert( title,  symbolInfo);
  }

  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @Nullable String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts( title,  symbolInfo);
  }

  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @Nullable String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts( title,  symbolInfo);
  }

  /**
   * Same shape as the alert actions above, but the required second argument is an AlertNotice
   * instead of a SymbolInfo.
   */
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(@Nullable String title,
      @NonNull AlertNotice notice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail( title,  notice);
  }

  /**
   * Takes three arguments: the nullable title, then two non-null models of different types, so
   * symbolInfo and alertTrigger cannot be swapped without a compile error.
   */
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @Nullable String title, @NonNull SymbolInfo symbolInfo, @NonNull AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert( title,  symbolInfo,  alertTrigger);
  }

  /**
   * title may be null while stockId may not.
   */
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @Nullable String title, @NonNull String stockId) {
    return MainNavigationDirections.actionNavStockAlertTriggerList( title,  stockId);
  }

  /**
   * The two actions from here take no arguments and return NavDirections.
   */
  public static NavDirections actionNavRecentAlerts() {
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  public static NavDirections actionNavEducation() {
    return MainNavigationDirections.actionNavEducation();
  }

  /**
   * Like navMyWatchlists, takes nothing but returns a type nested in MainNavigationDirections.
   */
  public static MainNavigationDirections.NavRobotrader navRobotrader() {
    return MainNavigationDirections.navRobotrader();
  }
}
