/*
 * Static factory for navigation actions, with no state. Every method passes its arguments,
 * unchanged and in the same order, to the MainNavigationDirections method of the same name and
 * returns what that call builds. The caller then hands the result to a navigation controller.
 * Nothing here validates, defaults or copies a value, so a method's parameter list is a contract
 * with the forwarded method and must change with it.
 */
package com.fenmeza.mango.ui.settings;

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

public class TradeNowOrderPriceDefaultsPreferenceFragmentDirections {
  /**
   * The private constructor blocks instances, so the class is reached only through its static
   * methods.
   */
  private TradeNowOrderPriceDefaultsPreferenceFragmentDirections() {
  }

  /**
   * Methods with no parameters return plain NavDirections. Methods whose destination takes
   * arguments return the nested type declared by MainNavigationDirections, so the caller keeps
   * that specific type.
   */
  @androidx.annotation.NonNull
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  /**
   * Methods named with nav and with action are built the same way: each is a single forwarding
   * call with no extra logic.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavMyWatchlists navMyWatchlists() {
    return MainNavigationDirections.navMyWatchlists();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavMarketWatchlists navMarketWatchlists() {
    return MainNavigationDirections.navMarketWatchlists();
  }

  /**
   * title may be null, but watchlist is annotated NonNull. These annotations are only checked by
   * lint and similar tools, so a null watchlist would still pass through this method unchanged.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      @androidx.annotation.Nullable String title, @androidx.annotation.NonNull Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  /**
   * Like navMyPortfolios, this method takes no arguments, so its result fully describes the trip
   * to the destination.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  /**
   * portfolioId may be null, and isEditable has no default, so callers must always say which
   * portfolio list the detail belongs to.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @androidx.annotation.Nullable String portfolioId, boolean isEditable) {
    // Both values go through in the order received, and nothing is checked or defaulted before the
    // call.
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavStockPickIdeas() {
    return MainNavigationDirections.actionNavStockPickIdeas();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavMoreInfo navMoreInfo() {
    return MainNavigationDirections.navMoreInfo();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavContactUsSubscription navContactUsSubscription() {
    return MainNavigationDirections.navContactUsSubscription();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavContactUs navContactUs() {
    return MainNavigationDirections.navContactUs();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavWebcasts navWebcasts() {
    return MainNavigationDirections.navWebcasts();
  }

  /**
   * html is NonNull while url is nullable, so the web destination can be opened with inline
   * content and no url. params and headers travel as plain strings, not as structured maps.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@androidx.annotation.NonNull String title,
      @androidx.annotation.NonNull String html, @androidx.annotation.Nullable String url,
      boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @androidx.annotation.Nullable String params, @androidx.annotation.Nullable String headers,
      boolean includeBearerToken) {
    // Nine positional arguments, with four booleans and three nullable strings. Swapping two
    // booleans, such as useCloseButton and hideSearch, goes unnoticed by the type checker.
    return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
  }

  /**
   * Same leading nine parameters as actionNavWeb, plus two nullable arrays. Both requestedProductTiers
   * and products may be null, so the destination must handle their absence.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @androidx.annotation.NonNull String title, @androidx.annotation.NonNull String html,
      @androidx.annotation.Nullable String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, @androidx.annotation.Nullable String params,
      @androidx.annotation.Nullable String headers, boolean includeBearerToken,
      @androidx.annotation.Nullable String[] requestedProductTiers, @androidx.annotation.Nullable WebProductData[] products) {
    // This method does not copy the two arrays; the same references reach
    // MainNavigationDirections, so changing an array after the call affects whatever the forwarded
    // method kept.
    return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * Takes the same eleven parameters as actionNavProductWeb, in the same order, and differs only
   * in which method it forwards to. A call site can switch between the two by changing only the
   * method name.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @androidx.annotation.NonNull String title, @androidx.annotation.NonNull String html,
      @androidx.annotation.Nullable String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, @androidx.annotation.Nullable String params,
      @androidx.annotation.Nullable String headers, boolean includeBearerToken,
      @androidx.annotation.Nullable String[] requestedProductTiers, @androidx.annotation.Nullable WebProductData[] products) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * Uses the same eleven-parameter list again; as in the other two, only title and html are
   * annotated NonNull.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(@androidx.annotation.NonNull String title,
      @androidx.annotation.NonNull String html, @androidx.annotation.Nullable String url,
      boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @androidx.annotation.Nullable String params, @androidx.annotation.Nullable String headers,
      boolean includeBearerToken, @androidx.annotation.Nullable String[] requestedProductTiers,
      @androidx.annotation.Nullable WebProductData[] products) {
    return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * Takes no arguments, so it returns plain NavDirections, as actionNavPremiumWatchlists does.
   */
  @androidx.annotation.NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  /**
   * A NonNull title is the only input this destination takes.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @androidx.annotation.NonNull String title) {
    return MainNavigationDirections.actionNavFenmezaView(title);
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  /**
   * No arguments are needed to reach the trade-now list of the user's stocks.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  /**
   * noAccessActionDataModel may be null, and the forwarded action takes the same nullable model.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @androidx.annotation.Nullable NoAccessActionDataModel noAccessActionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  /**
   * agreementUrl may be null and is forwarded as is; this method does not decide what happens when
   * it is null.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @androidx.annotation.Nullable String agreementUrl) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementUrl);
  }

  /**
   * This method and the next two take no arguments and return plain NavDirections for the
   * trade-now flow.
   */
  @androidx.annotation.NonNull
  public static NavDirections actionNavTradenowSelectAccount() {
    return MainNavigationDirections.actionNavTradenowSelectAccount();
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavTradenowOrderBrowser() {
    return MainNavigationDirections.actionNavTradenowOrderBrowser();
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavTradenow() {
    return MainNavigationDirections.actionNavTradenow();
  }

  /**
   * Takes seven positional arguments. params and headers are separate nullable strings
   * whose order must match the forwarded call.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @androidx.annotation.Nullable String title, @androidx.annotation.Nullable String url,
      boolean useTopButton, boolean useCloseButton,
      @androidx.annotation.Nullable String params, @androidx.annotation.Nullable String headers,
      boolean includeBearerToken) {
    // Unlike actionNavWeb, there is no html parameter, and title is nullable here rather than
    // NonNull.
    return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * preferencesFileResourceId is a plain int, so it always carries a value, unlike title and preferenceRoot, which may be
   * null.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @androidx.annotation.Nullable String title, @androidx.annotation.Nullable String preferenceRoot,
      int preferencesFileResourceId) {
    // The resource id is forwarded without any check that it names a real resource.
    return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  /**
   * The sort model may be null; like the other data-model parameters in this class, it is passed
   * through unwrapped.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @androidx.annotation.Nullable ChooseSortActionDataModel chooseSortActionDataModel) {
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @androidx.annotation.Nullable CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    // createPortfolioActionDataModel may be null and goes through unchanged.
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  /**
   * Both title and findStockActionDataModel are nullable, so the find-stock screen can open with neither.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @androidx.annotation.Nullable String title,
      @androidx.annotation.Nullable FindStockActionDataModel findStockActionDataModel) {
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @androidx.annotation.Nullable Holding holding) {
    // holding is nullable, so close-position can be requested without one; this layer makes no
    // check.
    return MainNavigationDirections.actionNavClosePosition(holding);
  }

  /**
   * This method and actionNavExploreScreens take no arguments.
   */
  @androidx.annotation.NonNull
  public static NavDirections actionNavFeaturedScreens() {
    return MainNavigationDirections.actionNavFeaturedScreens();
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavExploreScreens() {
    return MainNavigationDirections.actionNavExploreScreens();
  }

  /**
   * symbolInfo and holding are both nullable. isPortfolioEditable is always passed alongside them.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @androidx.annotation.Nullable SymbolInfo symbolInfo, @androidx.annotation.Nullable Holding holding,
      boolean isPortfolioEditable) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @androidx.annotation.Nullable SymbolInfo symbolInfo) {
    // symbolInfo is nullable here, while the single-stock alert actions below require a NonNull
    // SymbolInfo.
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @androidx.annotation.Nullable String title, @androidx.annotation.Nullable SymbolInfo symbolInfo) {
    // Both title and symbolInfo are nullable and go through in this order.
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @androidx.annotation.Nullable String title, ChooseYourProductOfferData offerData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @androidx.annotation.Nullable String title,
      @androidx.annotation.NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    // Unlike most data models here, comparisonChartActionDataModel is annotated NonNull.
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @androidx.annotation.Nullable String tag) {
    // tag is nullable here but NonNull in actionNavScreenDetail. A tag that may be null can be
    // passed to this method but not to that one.
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @androidx.annotation.Nullable String title, @androidx.annotation.NonNull String tag) {
    // title may be null, but tag must be present.
    return MainNavigationDirections.actionNavScreenDetail(title, tag);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @androidx.annotation.Nullable AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    // This method and the next two each forward one nullable data model unchanged.
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @androidx.annotation.Nullable CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @androidx.annotation.Nullable SelectRegionActionDataModel selectRegionActionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavGetStarted() {
    // Takes no arguments, unlike actionNavWelcome, which needs a boolean.
    return MainNavigationDirections.actionNavGetStarted();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
    // isNonAutoConvertingTrial is a primitive boolean, so every caller must choose a value; there
    // is no null or default.
    return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
  }

  /**
   * extraData is typed only as Serializable, so any serializable object is accepted; the receiving
   * screen decides how to read it.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @androidx.annotation.Nullable String title, @androidx.annotation.NonNull Serializable extraData) {
    return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @androidx.annotation.NonNull String title,
      @androidx.annotation.NonNull String brokerUrl) {
    // Both title and brokerUrl are NonNull, unlike the nullable agreementUrl of
    // actionNavTradenowAcceptAgreement.
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @androidx.annotation.Nullable UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    // The unlinked-brokerages model may be null and is forwarded unchanged.
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    // No arguments are needed for the trade-now account detail.
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * title may be null. isOpenedFromTradeNOW records how the order screen was reached.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @androidx.annotation.Nullable String title, boolean isOpenedFromTradeNOW) {
    return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

  /**
   * This method and the next two share one signature: nullable title, then NonNull symbolInfo. A
   * call can move between these three alert screens by changing only the name.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @androidx.annotation.Nullable String title, @androidx.annotation.NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @androidx.annotation.Nullable String title, @androidx.annotation.NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @androidx.annotation.Nullable String title, @androidx.annotation.NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  /**
   * Unlike the other alert actions, title is NonNull here, as is notice.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @androidx.annotation.NonNull String title, @androidx.annotation.NonNull AlertNotice notice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  /**
   * alertTrigger is nullable, so the same action serves both creating a new alert and editing an
   * existing trigger.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @androidx.annotation.Nullable String title, @androidx.annotation.NonNull SymbolInfo symbolInfo,
      @androidx.annotation.Nullable AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  /**
   * Both title and stockId may be null.
   */
  @androidx.annotation.NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @androidx.annotation.Nullable String title, @androidx.annotation.Nullable String stockId) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
  }

  /**
   * This method and the next two take no arguments and return plain NavDirections.
   */
  @androidx.annotation.NonNull
  public static NavDirections actionNavRecentAlerts() {
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  @androidx.annotation.NonNull
  public static NavDirections actionNavEducation() {
    return MainNavigationDirections.actionNavEducation();
  }

  @androidx.annotation.NonNull
  public static MainNavigationDirections.NavRobotrader navRobotrader() {
    return MainNavigationDirections.navRobotrader();
  }
}
