/*
 * Builds navigation actions for one screen by handing each request to the matching factory on
 * MainNavigationDirections. Every method passes its parameters unchanged and in the same order to
 * the method of the same name there, and returns that result without touching it. Any argument
 * storage, defaults or checks therefore happen in MainNavigationDirections, not here. The class
 * keeps no fields and cannot be instantiated, so its methods share no state and may be called in
 * any order.
 */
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

/**
 * Only static factories live here; adding a destination means adding one more method that forwards
 * to the same-named MainNavigationDirections factory.
 */
public class AutoNavSpecialOfferProductWebFragmentDirections {
  /**
   * The private constructor keeps callers from making instances, since every member is static.
   */
  private AutoNavSpecialOfferProductWebFragmentDirections() {
  }

  /**
   * Declared to return plain NavDirections rather than a named MainNavigationDirections type, so
   * callers see only that interface on the result.
   */
  @NonNull
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  /**
   * No arguments; the returned object carries only what MainNavigationDirections.navMyWatchlists
   * sets by itself.
   */
  @NonNull
  public static MainNavigationDirections.NavMyWatchlists navMyWatchlists() {
    return MainNavigationDirections.navMyWatchlists();
  }

  /**
   * Parameterless like navMyWatchlists, but it returns its own nested type, so the two results are
   * not interchangeable where a specific type is expected.
   */
  @NonNull
  public static MainNavigationDirections.NavMarketWatchlists navMarketWatchlists() {
    return MainNavigationDirections.navMarketWatchlists();
  }

  /**
   * title is required but watchlist may be null, so a caller that holds only the id can
   * still navigate.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NonNull String title, @Nullable Watchlist watchlist) {
    // The possibly-null watchlist is forwarded as is; nothing here replaces null with a default or
    // looks the watchlist up from title.
    return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
  }

  /**
   * Parameterless; returns the NavMyPortfolios type rather than bare NavDirections.
   */
  @NonNull
  public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  @NonNull
  public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  /**
   * portfolioId and isEditable travel together. Nothing here checks that the flag matches the kind of
   * portfolio the id refers to.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String portfolioId, boolean isEditable) {
    // Both values go straight through, so a wrong isEditable shows up only at the destination.
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
  }

  /**
   * Parameterless action typed as NavDirections.
   */
  @NonNull
  public static NavDirections actionNavStockPickIdeas() {
    return MainNavigationDirections.actionNavStockPickIdeas();
  }

  @NonNull
  public static MainNavigationDirections.NavMoreInfo navMoreInfo() {
    return MainNavigationDirections.navMoreInfo();
  }

  /**
   * Parameterless, like navContactUs below, yet each returns a separate nested type, so the method
   * name alone selects the destination.
   */
  @NonNull
  public static MainNavigationDirections.NavContactUsSubscription navContactUsSubscription() {
    return MainNavigationDirections.navContactUsSubscription();
  }

  /**
   * Parameterless; see navContactUsSubscription for the sibling destination.
   */
  @NonNull
  public static MainNavigationDirections.NavContactUs navContactUs() {
    return MainNavigationDirections.navContactUs();
  }

  @NonNull
  public static MainNavigationDirections.NavWebcasts navWebcasts() {
    return MainNavigationDirections.navWebcasts();
  }

  /**
   * Four of the nine arguments are booleans, three in a row plus includeBearerToken last. They are passed
   * by position, so swapping two of them still compiles but silently changes how the page is
   * shown. Only title must be non-null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String title,
      @Nullable String html, @Nullable String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, @Nullable String params, @Nullable String headers, boolean includeBearerToken) {
    // For example, (true, false, false) in the three middle booleans sets only useTopButton, while
    // (false, true, false) sets only useCloseButton; both compile, and MainNavigationDirections
    // receives the values in the order written.
    return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
  }

  /**
   * Unlike actionNavSpecialOffer, this marks html, url, headers, requestedProductTiers and products
   * as non-null. Callers must pass empty strings or empty arrays rather than null. params is the
   * only nullable argument.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NonNull String title, @NonNull String html, @NonNull String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @Nullable String params, @NonNull String headers,
      boolean includeBearerToken, @NonNull String[] requestedProductTiers, @NonNull WebProductData[] products) {
    // Eleven values are forwarded, with the two arrays last; the @NonNull marks are annotations
    // only, so this line itself does not reject a null.
    return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * Takes the same eleven parameters as actionNavProductWeb, in the same order and with the same
   * nullability. Only the target factory and return type differ, so picking between the two
   * selects the destination, not the data.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String title, @NonNull String html, @NonNull String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @Nullable String params, @NonNull String headers,
      boolean includeBearerToken, @NonNull String[] requestedProductTiers, @NonNull WebProductData[] products) {
    // Forwarded in the same order as actionNavProductWeb, so argument lists built for that method
    // fit this one unchanged.
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * Everything except title may be null here, including both arrays. The boolean before the arrays
   * is includeBearerToken, as in actionNavProductWeb, but nullability differs. Arguments built for
   * actionNavProductWeb cannot simply be reused here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NonNull String title, @Nullable String html, @Nullable String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @Nullable String params, @Nullable String headers,
      boolean includeBearerToken, @Nullable String[] requestedProductTiers, @Nullable WebProductData[] products) {
    // Null arrays and strings are handed on as given; whether null and an empty array behave the
    // same is decided past this method.
    return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    // Parameterless action typed as NavDirections.
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  /**
   * title is the only argument, and it is required.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String title) {
    return MainNavigationDirections.actionNavFenmezaView(title);
  }

  @NonNull
  public static NavDirections actionNavPremiumWatchlists() {
    // Parameterless action typed as NavDirections.
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
    // Parameterless; returns the NavMyStocksTradenow type.
    return MainNavigationDirections.navMyStocksTradenow();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @NonNull NoAccessActionDataModel noAccessActionDataModel) {
    // Everything this destination receives comes from the one required data model.
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String agreementUrl) {
    // agreementUrl must be non-null; this method does not check that the string is a well-formed
    // URL.
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementUrl);
  }

  @NonNull
  public static NavDirections actionNavTradenowSelectAccount() {
    // Parameterless; the account selection gets no account data from this screen.
    return MainNavigationDirections.actionNavTradenowSelectAccount();
  }

  @NonNull
  public static NavDirections actionNavTradenowOrderBrowser() {
    // Parameterless action typed as NavDirections.
    return MainNavigationDirections.actionNavTradenowOrderBrowser();
  }

  @NonNull
  public static NavDirections actionNavTradenow() {
    // Parameterless action typed as NavDirections.
    return MainNavigationDirections.actionNavTradenow();
  }

  /**
   * Every String, including title, may be null. useTopButton sits where actionNavWeb has
   * url, and there is no html, so the two argument lists do not line up.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @Nullable String title, @Nullable String url, boolean useTopButton,
      boolean useCloseButton, @Nullable String params, @Nullable String headers, boolean includeBearerToken) {
    // Seven values are forwarded. Both html and hideSearch are absent, so a call adapted from
    // actionNavWeb must drop those two, or the booleans shift out of place.
    return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * preferencesFileResourceId is forwarded without a range check. Any int, for example 0 or -1, reaches
   * MainNavigationDirections as given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @Nullable String title, @Nullable String preferenceRoot, int preferencesFileResourceId) {
    // title and preferenceRoot may both be null; only the resource id is guaranteed present,
    // because it is a primitive int.
    return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    // Parameterless action typed as NavDirections.
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
    // The single data model carries all sort options; this method reads nothing from it.
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    // Only the data model is passed; no title argument exists for this destination.
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @Nullable String title, @NonNull FindStockActionDataModel findStockActionDataModel) {
    // title is optional here but required by actionNavComparisonChart; a null title is handed on
    // for the destination to deal with.
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @NonNull Holding holding) {
    // holding is required here, unlike actionNavStockDetail, where it may be null.
    return MainNavigationDirections.actionNavClosePosition(holding);
  }

  @NonNull
  public static NavDirections actionNavFeaturedScreens() {
    // Parameterless, like actionNavExploreScreens below; each returns plain NavDirections for its
    // own destination.
    return MainNavigationDirections.actionNavFeaturedScreens();
  }

  @NonNull
  public static NavDirections actionNavExploreScreens() {
    // Parameterless action typed as NavDirections.
    return MainNavigationDirections.actionNavExploreScreens();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo symbolInfo, @Nullable Holding holding, boolean isPortfolioEditable) {
    // isPortfolioEditable is forwarded whether or not holding is null, so nothing here ties the
    // flag to the holding.
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo symbolInfo) {
    // symbolInfo is the only argument; this chart action takes no title.
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @Nullable String title, @NonNull SymbolInfo symbolInfo) {
    // Same (nullable title, required SymbolInfo) shape as the single-stock alert factories further
    // down; only the method name picks the destination.
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String title, @NonNull ChooseYourProductOfferData offerData) {
    // offerData is required while title may be null; both go through unchanged.
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String title, @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    // Both arguments are required, the title included, unlike most of the title-plus-model
    // factories here.
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @Nullable String tag) {
    // tag may be null; this method adds no default.
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @Nullable String title, @Nullable String tag) {
    // title and tag are both nullable Strings in that order, so swapping them still compiles.
    return MainNavigationDirections.actionNavScreenDetail(title, tag);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    // One required data model; nothing here adds the stock itself, it only builds the action.
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    // One required data model, forwarded unchanged.
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel selectRegionActionDataModel) {
    // One required data model, forwarded unchanged.
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    // Parameterless action typed as NavDirections.
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
    // The one boolean is the only data this destination gets from here.
    return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
  }

  /**
   * Any Serializable is accepted as extraData, so the compiler cannot check that it matches what
   * the destination expects for the given title.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String title, @NonNull Serializable extraData) {
    return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    // Parameterless action typed as NavDirections.
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String title, @Nullable String brokerUrl) {
    // title is required, but brokerUrl may be null and is forwarded without any check.
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    // One required data model, forwarded unchanged.
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    // Parameterless; no account identifier is passed from this screen.
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * isOpenedFromTradeNOW is a plain boolean, so passing the wrong value still compiles. Nothing here checks it
   * against title.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String title, boolean isOpenedFromTradeNOW) {
    return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @Nullable String title, @NonNull SymbolInfo symbolInfo) {
    // title may be null while symbolInfo is required; actionNavSingleStockRecentAlerts and
    // actionNavSingleStockActiveAlerts below take the same pair in the same order.
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @Nullable String title, @NonNull SymbolInfo symbolInfo) {
    // Same argument shape as actionNavSingleStockAlert; the method name alone decides which alert
    // screen opens.
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @Nullable String title, @NonNull SymbolInfo symbolInfo) {
    // Same argument shape as the two single-stock alert factories above.
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @Nullable String title, @Nullable AlertNotice notice) {
    // Both arguments may be null, so a call with no notice at all still compiles.
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @Nullable String title, @Nullable SymbolInfo symbolInfo, @Nullable AlertTrigger alertTrigger) {
    // All three arguments may be null, so the signature alone does not force a caller to supply a
    // symbol or a trigger.
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  /**
   * title and stockId are both non-null Strings in that order, so passing them swapped still
   * compiles.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String title, @NonNull String stockId) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
  }

  @NonNull
  public static NavDirections actionNavRecentAlerts() {
    // Parameterless; unlike the single-stock variants, no symbol narrows the list.
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  @NonNull
  public static NavDirections actionNavEducation() {
    // Parameterless action typed as NavDirections.
    return MainNavigationDirections.actionNavEducation();
  }

  @NonNull
  public static MainNavigationDirections.NavRobotrader navRobotrader() {
    // Parameterless; returns the NavRobotrader type.
    return MainNavigationDirections.navRobotrader();
  }
}
