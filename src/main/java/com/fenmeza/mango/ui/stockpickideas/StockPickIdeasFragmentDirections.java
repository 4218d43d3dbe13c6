/*
 * Builds the navigation actions the stock pick ideas screen can start, one static factory per
 * action. Each method passes its arguments in the same order to the same-named method of
 * MainNavigationDirections and returns that object unchanged, with no state, checks or conversion
 * of its own. A caller hands the returned NavDirections to a navigation controller, which reads
 * its action id and argument bundle. The class only forwards, so every default and every argument
 * rule lives in MainNavigationDirections.
 */
package com.fenmeza.mango.ui.stockpickideas;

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
 * Defines no destinations of its own; an action added to MainNavigationDirections cannot be
 * reached through this class until a matching forwarding method is written here.
 */
public class StockPickIdeasFragmentDirections {
  /**
   * Private and empty so the class cannot be instantiated; callers use the static methods
   * directly.
   */
  private StockPickIdeasFragmentDirections() {
  }

  /**
   * Declared as bare NavDirections, so a caller sees only the interface's action id and argument
   * bundle, not a typed action.
   */
  @NonNull
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  /**
   * Returns the typed NavMyWatchlists even though nothing is passed in; the declared type must
   * match what the delegate returns or this line stops compiling.
   */
  @NonNull
  public static NavMyWatchlists navMyWatchlists() {
    return MainNavigationDirections.navMyWatchlists();
  }

  /**
   * Like navMyWatchlists, takes no arguments; picking one of the two for the other still compiles
   * and opens the other destination.
   */
  @NonNull
  public static NavMarketWatchlists navMarketWatchlists() {
    return MainNavigationDirections.navMarketWatchlists();
  }

  /**
   * title is required, but watchlist may be null. Nothing here checks either value,
   * so a null id reaches the delegate as is.
   */
  @NonNull
  public static ActionNavWatchlistDetail actionNavWatchlistDetail(@NonNull String title,
      @Nullable Watchlist watchlist) {
    // The nullable annotation only informs lint and callers; nothing at run time stops a null
    // title either.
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

  /**
   * isEditable is a primitive, so it always carries true or false, while portfolioId is passed on
   * with no check of its content.
   */
  @NonNull
  public static ActionNavPortfolioDetail actionNavPortfolioDetail(@NonNull String portfolioId,
      boolean isEditable) {
    // The id comes first and the flag second, matching the delegate's order.
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
  }

  /**
   * Another no-argument action declared as bare NavDirections, built the same way as
   * actionNavMarketOverview.
   */
  @NonNull
  public static NavDirections actionNavStockPickIdeas() {
    return MainNavigationDirections.actionNavStockPickIdeas();
  }

  /**
   * Takes no arguments, so the call cannot fail on input; the destination is fixed by the delegate
   * alone.
   */
  @NonNull
  public static NavMoreInfo navMoreInfo() {
    return MainNavigationDirections.navMoreInfo();
  }

  /**
   * navContactUsSubscription and navContactUs are separate factories with no arguments, so using
   * one where the other was meant compiles and sends the user to the other destination.
   */
  @NonNull
  public static NavContactUsSubscription navContactUsSubscription() {
    return MainNavigationDirections.navContactUsSubscription();
  }

  @NonNull
  public static NavContactUs navContactUs() {
    return MainNavigationDirections.navContactUs();
  }

  /**
   * Same no-argument forwarding as the contact factories above.
   */
  @NonNull
  public static NavWebcasts navWebcasts() {
    return MainNavigationDirections.navWebcasts();
  }

  /**
   * Six String and three boolean parameters, several of them side by side. Swapping title, html or
   * url, or any two of the booleans, still compiles and sends the wrong value, so the order
   * must match the delegate exactly.
   */
  @NonNull
  public static ActionNavWeb actionNavWeb(@NonNull String title, @NonNull String html,
      @NonNull String url, boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @NonNull String params, @NonNull String headers, boolean includeBearerToken) {
    // All nine values go through as given; no default fills any String or flag, so the caller
    // supplies every one.
    return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton,
        hideSearch, params, headers, includeBearerToken);
  }

  /**
   * Shares its first nine parameters, in the same order, with actionNavWeb and appends the two
   * arrays, so an actionNavWeb call becomes this one by adding the tiers and products at the end.
   */
  @NonNull
  public static ActionNavProductWeb actionNavProductWeb(@NonNull String title, @NonNull String html,
      @NonNull String url, boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @NonNull String params, @NonNull String headers, boolean includeBearerToken,
      @NonNull String[] requestedProductTiers, @NonNull WebProductData[] products) {
    // The requestedProductTiers and products arrays are passed on unchanged. Nothing here checks that their
    // lengths agree or that they are non-empty.
    return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton,
        useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * Has exactly the parameter list of actionNavProductWeb; only the method name and returned type
   * differ, so calling the wrong one compiles and opens the other destination.
   */
  @NonNull
  public static ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String title, @NonNull String html, @NonNull String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @NonNull String params,
      @NonNull String headers, boolean includeBearerToken, @NonNull String[] requestedProductTiers,
      @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton,
        useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * The third method with this eleven-parameter list, after actionNavProductWeb and
   * actionNavProductSelectLogoutWeb; a change to that list in MainNavigationDirections must be
   * copied into each of them here.
   */
  @NonNull
  public static ActionNavSpecialOffer actionNavSpecialOffer(@NonNull String title,
      @NonNull String html, @NonNull String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, @NonNull String params, @NonNull String headers,
      boolean includeBearerToken, @NonNull String[] requestedProductTiers,
      @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton,
        useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * No-argument action, returned as bare NavDirections.
   */
  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  /**
   * title is the only value sent, and it must be non-null.
   */
  @NonNull
  public static ActionNavFenmezaView actionNavFenmezaView(@NonNull String title) {
    return MainNavigationDirections.actionNavFenmezaView(title);
  }

  /**
   * Like actionNavCategorizedWatchlists, has no arguments and no typed return.
   */
  @NonNull
  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  /**
   * Typed return with no arguments, like the other nav-prefixed factories in this class.
   */
  @NonNull
  public static NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  /**
   * All of this action's input comes in one data model, so fields can be added to that model
   * without changing this signature.
   */
  @NonNull
  public static ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @NonNull NoAccessActionDataModel noAccessActionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  /**
   * agreementUrl is a plain String; nothing here checks its form before it is forwarded.
   */
  @NonNull
  public static ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String agreementUrl) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementUrl);
  }

  /**
   * This and the next two tradenow actions take no arguments and differ only in the delegate
   * method they call.
   */
  @NonNull
  public static NavDirections actionNavTradenowSelectAccount() {
    return MainNavigationDirections.actionNavTradenowSelectAccount();
  }

  @NonNull
  public static NavDirections actionNavTradenowOrderBrowser() {
    return MainNavigationDirections.actionNavTradenowOrderBrowser();
  }

  /**
   * Same no-argument pattern as the two tradenow methods above.
   */
  @NonNull
  public static NavDirections actionNavTradenow() {
    return MainNavigationDirections.actionNavTradenow();
  }

  /**
   * url and headers are the only nullable values here. title and params must
   * not be null, and the three booleans are always set.
   */
  @NonNull
  public static ActionNavResourceCenter actionNavResourceCenter(@NonNull String title,
      @Nullable String url, boolean useTopButton, boolean useCloseButton,
      @NonNull String params, @Nullable String headers, boolean includeBearerToken) {
    // Keeps the relative order of actionNavWeb minus html and hideSearch, so title, url, the two
    // button flags, params, headers and the token flag line up with that method's order.
    return MainNavigationDirections.actionNavResourceCenter(title, url,
        useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * preferencesFileResourceId is passed through with no range check, so any int, including negatives, reaches
   * the destination.
   */
  @NonNull
  public static ActionNavSettings actionNavSettings(@NonNull String title,
      @NonNull String preferenceRoot, int preferencesFileResourceId) {
    // title and preferenceRoot are both Strings, so swapping them compiles and sends each value
    // into the other's place.
    return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
  }

  /**
   * No-argument action with a bare NavDirections return.
   */
  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  /**
   * One data model carries all the input, so this signature stays fixed when the sort options
   * change.
   */
  @NonNull
  public static ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  /**
   * Takes a single model and forwards it unchanged, like actionNavChooseSort.
   */
  @NonNull
  public static ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  /**
   * title and findStockActionDataModel here have different types, so a swap fails to compile. Methods where both are
   * Strings have no such guard.
   */
  @NonNull
  public static ActionNavFindStock actionNavFindStock(@NonNull String title,
      @NonNull FindStockActionDataModel findStockActionDataModel) {
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
  }

  /**
   * Requires a non-null Holding, unlike actionNavStockDetail where the holding may be left out.
   */
  @NonNull
  public static ActionNavClosePosition actionNavClosePosition(@NonNull Holding holding) {
    return MainNavigationDirections.actionNavClosePosition(holding);
  }

  /**
   * actionNavFeaturedScreens and actionNavExploreScreens both take no arguments, so swapping them
   * compiles and opens the other list.
   */
  @NonNull
  public static NavDirections actionNavFeaturedScreens() {
    return MainNavigationDirections.actionNavFeaturedScreens();
  }

  @NonNull
  public static NavDirections actionNavExploreScreens() {
    return MainNavigationDirections.actionNavExploreScreens();
  }

  /**
   * holding is nullable, so a caller may omit it. symbolInfo and isPortfolioEditable must always be supplied.
   */
  @NonNull
  public static ActionNavStockDetail actionNavStockDetail(@NonNull SymbolInfo symbolInfo,
      @Nullable Holding holding, boolean isPortfolioEditable) {
    // Order is symbolInfo, holding, then the flag, exactly as the delegate expects.
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  /**
   * Needs only the symbol; actionNavStockAnalysis below adds a title before it.
   */
  @NonNull
  public static ActionNavStockChart actionNavStockChart(@NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static ActionNavStockAnalysis actionNavStockAnalysis(@NonNull String title,
      @NonNull SymbolInfo symbolInfo) {
    // title precedes symbolInfo; the two have different types, so a swap fails to compile.
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  @NonNull
  public static ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String title, @NonNull ChooseYourProductOfferData offerData) {
    // Offer data is forwarded whole; the title travels beside it rather than inside it.
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  @NonNull
  public static ActionNavComparisonChart actionNavComparisonChart(@NonNull String title,
      @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    // title and the chart model have different types, so their order is enforced by the compiler.
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  @NonNull
  public static ActionNavScreenList actionNavScreenList(@NonNull String tag) {
    // tag is the only value sent.
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  @NonNull
  public static ActionNavScreenDetail actionNavScreenDetail(@NonNull String title,
      @NonNull String tag) {
    // title and tag are both Strings, so swapping them compiles and fills each with the other's
    // value.
    return MainNavigationDirections.actionNavScreenDetail(title, tag);
  }

  @NonNull
  public static ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    // Forwards the portfolio model unchanged.
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  @NonNull
  public static ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    // Forwards the create-or-select model unchanged.
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  @NonNull
  public static ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel selectRegionActionDataModel) {
    // Forwards the region model unchanged.
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    // No-argument action, returned as bare NavDirections.
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
    // The single flag is a primitive, so it is always set to true or false.
    return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
  }

  /**
   * extraData is typed only as Serializable, so any serializable object is accepted at compile time. A
   * mismatch with what the destination reads shows up only at run time.
   */
  @NonNull
  public static ActionNavCriteriaDetail actionNavCriteriaDetail(@NonNull String title,
      @NonNull Serializable extraData) {
    return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    // No-argument action with no typed return.
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String title, @NonNull String brokerUrl) {
    // title and brokerUrl are both Strings, so their order is not checked by the compiler.
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
  }

  @NonNull
  public static ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    // Forwards the brokerage model unchanged.
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    // No-argument action, returned as bare NavDirections.
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  @NonNull
  public static ActionNavTradenowOrder actionNavTradenowOrder(@NonNull String title, boolean isOpenedFromTradeNOW) {
    // title comes first and the flag second; the flag always has a value.
    return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

  @NonNull
  public static ActionNavSingleStockAlert actionNavSingleStockAlert(@NonNull String title,
      @NonNull SymbolInfo symbolInfo) {
    // This method and the next two take the same title and symbolInfo pair, so calling the wrong
    // one compiles and opens a different alert screen.
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  @NonNull
  public static ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    // Same two arguments, in the same order, as actionNavSingleStockAlert.
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  @NonNull
  public static ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    // Same two arguments again; only the delegate called tells the three alert methods apart.
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  @NonNull
  public static ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(@NonNull String title,
      @NonNull AlertNotice notice) {
    // The notice is forwarded whole, beside its title.
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  /**
   * alertTrigger is the only nullable argument among the alert methods, so a call may pass null for it.
   * title and symbolInfo must be present.
   */
  @NonNull
  public static ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String title, @NonNull SymbolInfo symbolInfo, @Nullable AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  @NonNull
  public static ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(@NonNull String title,
      @NonNull String stockId) {
    // title and stockId are both Strings, so swapping them compiles and passes each in the other's
    // place.
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
  }

  @NonNull
  public static NavDirections actionNavRecentAlerts() {
    // This and the next method take no arguments and return bare NavDirections.
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  @NonNull
  public static NavDirections actionNavEducation() {
    return MainNavigationDirections.actionNavEducation();
  }

  @NonNull
  public static NavRobotrader navRobotrader() {
    // Typed return with no arguments, the last of the nav-prefixed factories.
    return MainNavigationDirections.navRobotrader();
  }
}
