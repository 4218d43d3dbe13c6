/*
 * Exposes the navigation actions available from the screen list as static methods, each of which
 * passes its arguments unchanged and in the same order to the same-named method on
 * MainNavigationDirections and returns that result. Nothing is checked, defaulted or reordered
 * here. The @NonNull and @Nullable annotations are the only argument rules the code itself
 * declares, and they are lint hints, not runtime checks. Each returned NavDirections carries an
 * action id and an argument bundle for NavController.navigate. The class holds no state, so its
 * methods can be called in any order.
 */
package com.fenmeza.mango.ui.screener;

import android.annotation.SuppressLint;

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
 * Holds no fields and no actions of its own; every method mirrors a method on
 * MainNavigationDirections one for one.
 */
public class ScreenListFragmentDirections {
  /**
   * Private so the class is never instantiated; it is used only through its static methods.
   */
  private ScreenListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavMarketOverview() {
    // Returned as the bare NavDirections interface, whereas navMyWatchlists below returns a nested
    // MainNavigationDirections type even though it also takes no arguments.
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
      @NonNull String title, @NonNull Watchlist watchlist) {
    // title and watchlist have different types, so passing them in the wrong order fails to
    // compile rather than misrouting data.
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

  /**
   * isEditable travels with the id as given. A flag that does not fit the id is not detected here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String portfolioId, boolean isEditable) {
    // portfolioId is passed as a raw string with no lookup, so an id that names no portfolio is
    // not rejected at this point.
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
      @NonNull String html, @NonNull String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, @NonNull String params, @NonNull String headers,
      boolean includeBearerToken) {
    // Nine arguments go through by position, and neighbouring ones share types: title, html and
    // url are three Strings; useTopButton, useCloseButton and hideSearch are three booleans;
    // params and headers are two Strings. A swap inside any of these runs still compiles, so a
    // call such as actionNavWeb(t, h, u, true, false, false, p, hd, true) has to be checked
    // against the parameter names.
    return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NonNull String url, @NonNull String title, @NonNull String description, boolean showToolbar,
      boolean showScroll, boolean showClose, @NonNull String errorView,
      @NonNull String successUrl, boolean forceNativeNavOnUrlLoad,
      @SuppressLint("ArrayReturn") @NonNull String[] upgradeProhibitedIds,
      @SuppressLint("ArrayReturn") @NonNull WebProductData[] availableProductOffers) {
    // Eleven arguments are forwarded in order. title and description, errorView and successUrl,
    // and the booleans showToolbar, showScroll and showClose each form runs of one type, so swaps
    // among them are not caught. @SuppressLint("ArrayReturn") only silences the Android lint
    // advice to prefer collections over arrays and has no effect at run time.
    return MainNavigationDirections.actionNavProductWeb(url, title, description, showToolbar, showScroll, showClose, errorView, successUrl, forceNativeNavOnUrlLoad, upgradeProhibitedIds, availableProductOffers);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String url, @NonNull String title, @NonNull String description, boolean showToolbar,
      boolean showScroll, boolean showClose, @NonNull String errorView,
      @NonNull String successUrl, boolean forceNativeNavOnUrlLoad,
      @SuppressLint("ArrayReturn") @NonNull String[] productIds,
      @SuppressLint("ArrayReturn") @NonNull WebProductData[] availableProductOffers) {
    // Same parameter list as actionNavProductWeb, except that the first array is named productIds.
    // Both arrays in that slot are String[], so passing the wrong list of ids compiles.
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(url, title, description, showToolbar, showScroll, showClose, errorView, successUrl, forceNativeNavOnUrlLoad, productIds, availableProductOffers);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NonNull String url, @NonNull String title, @NonNull String description, boolean showToolbar,
      boolean showScroll, boolean showClose, @NonNull String errorView,
      @NonNull String successUrl, boolean forceNativeNavOnUrlLoad,
      @SuppressLint("ArrayReturn") @NonNull String[] upgradeProhibitedIds,
      @SuppressLint("ArrayReturn") @NonNull WebProductData[] availableProductOffers) {
    // Its parameters match actionNavProductWeb one for one, so the same argument list fits either
    // method and only the method chosen decides the destination.
    return MainNavigationDirections.actionNavSpecialOffer(url, title, description, showToolbar, showScroll, showClose, errorView, successUrl, forceNativeNavOnUrlLoad, upgradeProhibitedIds, availableProductOffers);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String title) {
    // Only a title travels with this action.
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
    // The model object is forwarded whole; anything the destination reads from it must already be
    // set before this call.
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String agreementUrl) {
    // agreementUrl is neither parsed nor checked here; any String reaches the destination.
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
   * Unlike actionNavWeb, this action takes no html and no hideSearch. A positional call
   * copied from actionNavWeb would shift every later argument.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @NonNull String title, @NonNull String url, boolean useTopButton, boolean useCloseButton,
      @NonNull String params, @NonNull String headers, boolean includeBearerToken) {
    // The seven remaining arguments keep the relative order they have in actionNavWeb: title, url,
    // the two button flags, params, headers, and includeBearerToken last.
    return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * preferencesFileResourceId is an int, so this action cannot carry a fractional value.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @NonNull String title, @NonNull String preferenceRoot, int preferencesFileResourceId) {
    // Any int, including 0 or an id that is not a preferences file, is forwarded unchecked.
    return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
    // The sort choices travel inside one ChooseSortActionDataModel, so adding a value to this
    // action means changing the model, not this signature.
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @NonNull String title, @NonNull FindStockActionDataModel findStockActionDataModel) {
    // Unlike actionNavChooseSort and actionNavCreatePortfolio, which take only their data model,
    // this action also takes a title ahead of the model.
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @NonNull Holding holding) {
    // Here the Holding is required. In actionNavStockDetail below, a Holding may be null but a
    // SymbolInfo is required instead.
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
   * holding is the only nullable argument here; null is forwarded as is.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo symbolInfo, @Nullable Holding holding,
      boolean isPortfolioEditable) {
    // Example: actionNavStockDetail(info, null, false) builds the action with no holding and the
    // flag false. The flag is forwarded whether or not a holding is present.
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    // The title-then-SymbolInfo order is shared with actionNavSingleStockAlert,
    // actionNavSingleStockRecentAlerts and actionNavSingleStockActiveAlerts below.
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String title, @NonNull ChooseYourProductOfferData offerData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String title, @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    // title comes first and the data model second, matching actionNavChooseYourProductOffer above.
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String tag) {
    // Only a tag is passed; no title travels with this action.
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String title, @NonNull String tag) {
    // title and tag are both Strings, so reversing them compiles and hands the title over as the
    // tag.
    return MainNavigationDirections.actionNavScreenDetail(title, tag);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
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
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(
      boolean isNonAutoConvertingTrial) {
    // The trial flag has no default here; every call has to pass true or false explicitly.
    return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
  }

  /**
   * extraData is typed only as Serializable, so the compiler does not check what it contains.
   * The receiving side has to cast it back to whatever type the caller passed.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String title, @NonNull Serializable extraData) {
    // A value declared Serializable can still hold a field that is not serializable. That compiles
    // here and fails only if the arguments are later serialized, with a NotSerializableException.
    return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String title, @NonNull String brokerUrl) {
    // title precedes brokerUrl; both are Strings, so the compiler does not catch a swap.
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

  /**
   * title must be non-null; pass an empty string when there is no title to preset.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String title, boolean isOpenedFromTradeNOW) {
    // isOpenedFromTradeNOW is forwarded as given; this method has no way to tell where it was
    // called from.
    return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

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

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String title, @NonNull AlertNotice notice) {
    // Takes an AlertNotice rather than a SymbolInfo, unlike the three single-stock alert actions
    // above.
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  /**
   * title and alertTrigger may be null, but symbolInfo may not. Both nullable values are forwarded unchanged.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @Nullable String title, @NonNull SymbolInfo symbolInfo, @Nullable AlertTrigger alertTrigger) {
    // Example: actionNavSingleStockCreateEditAlert(null, info, null) is accepted here; what a null
    // title or trigger means is left to the destination.
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  /**
   * Unlike the other single-stock alert actions, stockId here is a plain String, not a SymbolInfo.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String title, @NonNull String stockId) {
    // Because title and stockId are both Strings, passing them reversed compiles and sends the
    // title as the id.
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
    // Returns a nested MainNavigationDirections type, as navMyWatchlists does, while
    // actionNavEducation above returns the bare NavDirections interface.
    return MainNavigationDirections.navRobotrader();
  }
}
