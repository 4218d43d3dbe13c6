/*
 * Gives the single-stock recent alerts screen a stateless set of static factory methods for
 * navigating away from it. Each method passes its arguments, in the same order, to the method of
 * the same name in MainNavigationDirections and returns that result untouched. Argument storage,
 * any checks and the destination each action reaches are therefore all decided there. There are no
 * fields, so calls need no particular order and share no state. Some methods return the plain
 * androidx NavDirections interface, while others return a type nested in MainNavigationDirections.
 */
package com.fenmeza.mango.ui.alerts;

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
 * Return types follow a fixed split. Methods named action… return plain NavDirections exactly when
 * they take no arguments. Methods named nav… take no arguments yet still return a nested type.
 * Adding a method here requires the matching method to exist in MainNavigationDirections first,
 * because each body calls it by name.
 */
public class SingleStockRecentAlertsFragmentDirections {
  /**
   * The private constructor keeps the class from being instantiated, so it serves only as a holder
   * for the static methods.
   */
  private SingleStockRecentAlertsFragmentDirections() {
  }

  /**
   * This takes no input and returns the bare NavDirections interface, so callers get no typed
   * accessors for arguments on the result.
   */
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  /**
   * navMyWatchlists and navMarketWatchlists take no arguments but return nested types rather than
   * plain NavDirections. Anything those types offer beyond NavDirections comes from
   * MainNavigationDirections.
   */
  public static NavMyWatchlists navMyWatchlists() {
    return MainNavigationDirections.navMyWatchlists();
  }

  public static NavMarketWatchlists navMarketWatchlists() {
    return MainNavigationDirections.navMarketWatchlists();
  }

  /**
   * title and watchlist are forwarded as given. The Watchlist object is passed on, not copied.
   */
  public static ActionNavWatchlistDetail actionNavWatchlistDetail(String title, Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
  }

  /**
   * navMyPortfolios and navModelPortfolios follow the same pattern as navMyWatchlists: no
   * arguments, and a nested return type.
   */
  public static NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  public static NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  /**
   * isEditable is forwarded unchanged. This method does not derive it from the portfolioId.
   */
  public static ActionNavPortfolioDetail actionNavPortfolioDetail(String portfolioId, boolean isEditable) {
    // portfolioId is passed through as given. An empty or null id reaches MainNavigationDirections
    // unchanged, because nothing here checks it.
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
  }

  /**
   * This has the same shape as actionNavMarketOverview: no input and a plain NavDirections result.
   */
  public static NavDirections actionNavStockPickIdeas() {
    return MainNavigationDirections.actionNavStockPickIdeas();
  }

  /**
   * navMoreInfo, navContactUsSubscription, navContactUs and navWebcasts all take no arguments, and
   * each returns its own nested type. Swapping one call for another therefore changes the static
   * type the caller receives.
   */
  public static NavMoreInfo navMoreInfo() {
    return MainNavigationDirections.navMoreInfo();
  }

  public static NavContactUsSubscription navContactUsSubscription() {
    return MainNavigationDirections.navContactUsSubscription();
  }

  public static NavContactUs navContactUs() {
    return MainNavigationDirections.navContactUs();
  }

  public static NavWebcasts navWebcasts() {
    return MainNavigationDirections.navWebcasts();
  }

  /**
   * Arguments are forwarded by position. title, html, url, params and headers are all
   * Strings, and the four booleans sit next to each other, so a reordered call still compiles but
   * fills the wrong fields. Keep this list and its forwarding call in step with
   * MainNavigationDirections.actionNavWeb.
   */
  public static ActionNavWeb actionNavWeb(String title, String html, String url,
      boolean useTopButton, boolean useCloseButton, boolean hideSearch, String params,
      String headers, boolean includeBearerToken) {
    // Example: a caller with title "T" and url "U" but no html passes ("T", null, "U", …). Putting
    // "U" second instead would still compile, and the url would travel as html.
    return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
  }

  /**
   * Takes the same nine leading arguments as actionNavWeb, plus requestedProductTiers and products. The two
   * arrays are handed over as references and are not copied here.
   */
  public static ActionNavProductWeb actionNavProductWeb(String title, String html,
      String url, boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      String params, String headers, boolean includeBearerToken, String[] requestedProductTiers,
      WebProductData[] products) {
    // Changing an element of either array after this call is visible through any reference
    // MainNavigationDirections keeps, because only the array references are handed on.
    return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * This has the same eleven parameters in the same order as actionNavProductWeb and
   * actionNavSpecialOffer. Only the target method and the returned type differ, so calling the
   * wrong one of the three is not caught by the argument types.
   */
  public static ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(String title,
      String html, String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, String params, String headers, boolean includeBearerToken, String[] requestedProductTiers,
      WebProductData[] products) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * requestedProductTiers and products are forwarded as references, as in actionNavProductWeb.
   * Neither a null nor an empty array is treated specially here.
   */
  public static ActionNavSpecialOffer actionNavSpecialOffer(String title, String html,
      String url, boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      String params, String headers, boolean includeBearerToken, String[] requestedProductTiers,
      WebProductData[] products) {
    return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * This takes no arguments, like actionNavPremiumWatchlists below, and returns plain
   * NavDirections.
   */
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  /**
   * Only a title is forwarded, so nothing else about the destination can be set through this
   * method.
   */
  public static ActionNavFenmezaView actionNavFenmezaView(String title) {
    return MainNavigationDirections.actionNavFenmezaView(title);
  }

  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  /**
   * This is another nav-prefixed, argument-free method that returns its own nested type.
   */
  public static NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  /**
   * The data model is the only input and is handed on by reference, not copied.
   */
  public static ActionNavTradenowNoAccess actionNavTradenowNoAccess(NoAccessActionDataModel noAccessActionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  public static ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      String agreementUrl) {
    // agreementUrl is forwarded as a plain String; it is not parsed or checked as a URL here.
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementUrl);
  }

  /**
   * actionNavTradenowSelectAccount, actionNavTradenowOrderBrowser and actionNavTradenow take no
   * arguments. No account or order context can be supplied through these calls.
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
   * Unlike actionNavWeb, useTopButton comes third and useCloseButton fourth, and title and params are
   * split around them. Callers moving between the two methods must not copy the argument order
   * across.
   */
  public static ActionNavResourceCenter actionNavResourceCenter(String title,
      String url, boolean useTopButton, boolean useCloseButton, String params,
      String headers, boolean includeBearerToken) {
    // Passing actionNavWeb's leading (title, html, url) here fails to compile, because the third
    // parameter is a boolean, so that mix-up is caught. A swapped params and headers, however,
    // still compiles.
    return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * preferencesFileResourceId is an int, while title and preferenceRoot are Strings. Passing them in the wrong order
   * fails to compile, but swapping title and preferenceRoot does not.
   */
  public static ActionNavSettings actionNavSettings(String title, String preferenceRoot, int preferencesFileResourceId) {
    // preferencesFileResourceId is forwarded without checking that it names a real resource. A
    // value of 0 or a negative int reaches MainNavigationDirections as given.
    return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
  }

  /**
   * This takes no arguments and returns plain NavDirections.
   */
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  /**
   * The sort model is the single argument. A null reaches MainNavigationDirections unchanged,
   * because nothing here checks it.
   */
  public static ActionNavChooseSort actionNavChooseSort(
      ChooseSortActionDataModel chooseSortActionDataModel) {
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  /**
   * This uses the same single-model pattern as actionNavChooseSort.
   */
  public static ActionNavCreatePortfolio actionNavCreatePortfolio(
      CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  /**
   * title comes first and the data model second. The same pattern applies in actionNavStockAnalysis.
   */
  public static ActionNavFindStock actionNavFindStock(String title,
      FindStockActionDataModel findStockActionDataModel) {
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
  }

  /**
   * Only the Holding is forwarded, and it is the same reference the caller holds.
   */
  public static ActionNavClosePosition actionNavClosePosition(Holding holding) {
    return MainNavigationDirections.actionNavClosePosition(holding);
  }

  /**
   * actionNavFeaturedScreens and actionNavExploreScreens both take no arguments. They differ only
   * in which MainNavigationDirections method they call.
   */
  public static NavDirections actionNavFeaturedScreens() {
    return MainNavigationDirections.actionNavFeaturedScreens();
  }

  public static NavDirections actionNavExploreScreens() {
    return MainNavigationDirections.actionNavExploreScreens();
  }

  /**
   * holding and isPortfolioEditable are forwarded together with symbolInfo. This method adds no default
   * for any of them.
   */
  public static ActionNavStockDetail actionNavStockDetail(SymbolInfo symbolInfo, Holding holding,
      boolean isPortfolioEditable) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  /**
   * This takes symbolInfo alone, whereas actionNavStockDetail puts a Holding and a flag after it,
   * and actionNavStockAnalysis puts a title before it.
   */
  public static ActionNavStockChart actionNavStockChart(SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  public static ActionNavStockAnalysis actionNavStockAnalysis(String title, SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  /**
   * offerData follows title, matching the title-then-model order of actionNavFindStock and
   * actionNavComparisonChart.
   */
  public static ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(String title,
      ChooseYourProductOfferData offerData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  public static ActionNavComparisonChart actionNavComparisonChart(String title,
      ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  /**
   * actionNavScreenList takes only a tag, while actionNavScreenDetail takes a title before the
   * tag. Both parameters there are Strings, so a swapped pair in actionNavScreenDetail still
   * compiles.
   */
  public static ActionNavScreenList actionNavScreenList(String tag) {
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  public static ActionNavScreenDetail actionNavScreenDetail(String title, String tag) {
    return MainNavigationDirections.actionNavScreenDetail(title, tag);
  }

  /**
   * actionNavAddStockToPortfolio, actionNavCreateOrSelectPortfolio and actionNavSelectRegion each
   * forward one data model object and nothing else.
   */
  public static ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  public static ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  public static ActionNavSelectRegion actionNavSelectRegion(SelectRegionActionDataModel selectRegionActionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  /**
   * This takes no arguments and returns plain NavDirections.
   */
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  /**
   * The flag is the only input, so a call site cannot leave it out; it must choose true or false.
   */
  public static ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
    return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
  }

  /**
   * extraData is typed only as Serializable, so any serializable object compiles here. Whether it
   * is the kind MainNavigationDirections expects is not checked at this point.
   */
  public static ActionNavCriteriaDetail actionNavCriteriaDetail(String title,
      Serializable extraData) {
    return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
  }

  /**
   * This takes no arguments and returns plain NavDirections.
   */
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * title and brokerUrl are passed straight through, in that order. Both are Strings, so swapping
   * them still compiles.
   */
  public static ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      String title, String brokerUrl) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
  }

  /**
   * The single data-model argument is forwarded by reference.
   */
  public static ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  /**
   * No account identifier is passed through this method, because it takes no arguments.
   */
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * isOpenedFromTradeNOW is passed straight through. This method keeps no default.
   */
  public static ActionNavTradenowOrder actionNavTradenowOrder(String title, boolean isOpenedFromTradeNOW) {
    // title comes before the flag. Because their types differ, swapping them does not compile.
    return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

  /**
   * actionNavSingleStockAlert, actionNavSingleStockRecentAlerts and
   * actionNavSingleStockActiveAlerts share the (title, symbolInfo) signature. A call to the wrong
   * one is therefore not caught by the compiler.
   */
  public static ActionNavSingleStockAlert actionNavSingleStockAlert(String title,
      SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  public static ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(String title,
      SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  public static ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(String title,
      SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  /**
   * notice is the only non-String input, and it is forwarded by reference.
   */
  public static ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(String title,
      AlertNotice notice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  /**
   * alertTrigger is forwarded alongside title and symbolInfo. This method adds no default when
   * it is absent.
   */
  public static ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      String title, SymbolInfo symbolInfo, AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  /**
   * Takes a plain stockId String rather than a SymbolInfo, unlike the other single-stock alert
   * actions.
   */
  public static ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(String title,
      String stockId) {
    // Both parameters are Strings, so passing stockId first and title second compiles but fills
    // the wrong fields.
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
  }

  /**
   * actionNavRecentAlerts takes no SymbolInfo, unlike actionNavSingleStockRecentAlerts, so it
   * offers no way to pass a stock.
   */
  public static NavDirections actionNavRecentAlerts() {
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  /**
   * This takes no arguments and returns plain NavDirections.
   */
  public static NavDirections actionNavEducation() {
    return MainNavigationDirections.actionNavEducation();
  }

  /**
   * Like every other nav-prefixed method here, this takes no arguments and returns a nested
   * MainNavigationDirections type.
   */
  public static NavRobotrader navRobotrader() {
    return MainNavigationDirections.navRobotrader();
  }
}
