/*
 * Gathers static factory methods for navigation actions, each of which forwards its arguments in
 * the same order to the same-named method of MainNavigationDirections and returns that result
 * unchanged. The private constructor means the class has no instances and is used only through
 * these static calls. Several no-argument methods declare the plain NavDirections type, while the
 * rest declare the nested MainNavigationDirections type of their action. No method keeps state,
 * checks values or reorders anything, so any argument rules are enforced in
 * MainNavigationDirections.
 */
package com.fenmeza.mango.ui.screener;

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

public class CriteriaDetailFragmentDirections {
  /**
   * The constructor is private and empty so the class cannot be instantiated.
   */
  private CriteriaDetailFragmentDirections() {
  }

  public static NavDirections actionNavMarketOverview() {
    // Returns exactly what MainNavigationDirections gives, with nothing added here; every method
    // below follows the same one-call pattern.
    return MainNavigationDirections.actionNavMarketOverview();
  }

  public static MainNavigationDirections.NavMyWatchlists navMyWatchlists() {
    // The declared type is the nested NavMyWatchlists rather than NavDirections, so a caller
    // receives that specific type rather than the plain interface.
    return MainNavigationDirections.navMyWatchlists();
  }

  public static MainNavigationDirections.NavMarketWatchlists navMarketWatchlists() {
    return MainNavigationDirections.navMarketWatchlists();
  }

  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      String title, Watchlist watchlist) {
    // title and watchlist pass through in the same order, and no null check is made here.
    return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
  }

  public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      String portfolioId, boolean isEditable) {
    // portfolioId is a String and isEditable a flag; both are forwarded unchanged.
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
  }

  public static NavDirections actionNavStockPickIdeas() {
    return MainNavigationDirections.actionNavStockPickIdeas();
  }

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

  public static MainNavigationDirections.ActionNavWeb actionNavWeb(String title, String html,
      String url, boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      String params, String headers, boolean includeBearerToken) {
    // Takes nine positional arguments: three Strings, then three booleans, then two Strings, then
    // a boolean. Swapping two values of the same type still compiles, so keep the order exactly as
    // listed.
    return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
  }

  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(String title,
      String html, String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, String params, String headers,
      boolean includeBearerToken, String[] requestedProductTiers, WebProductData[] products) {
    // Shares the first nine parameters of actionNavWeb, followed by the requested tier names and
    // the WebProductData array, which are handed over as the same array references.
    return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      String title, String html, String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, String params, String headers,
      boolean includeBearerToken, String[] requestedProductTiers, WebProductData[] products) {
    // The parameter list is identical to actionNavProductWeb's, so only the method name chooses
    // between the two actions.
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(String title,
      String html, String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, String params, String headers,
      boolean includeBearerToken, String[] requestedProductTiers, WebProductData[] products) {
    // This also shares the actionNavProductWeb parameter list, and the arrays are passed as
    // received rather than copied.
    return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      String title) {
    // A title is the only argument for this action.
    return MainNavigationDirections.actionNavFenmezaView(title);
  }

  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      NoAccessActionDataModel noAccessActionDataModel) {
    // The model object is forwarded as is, without copying.
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      String agreementUrl) {
    // agreementUrl is forwarded as a plain String with no parsing or checks here.
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementUrl);
  }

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
   * Here title comes before url, while actionNavWeb has html between them. Check the order when
   * switching between the two.
   */
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      String title, String url, boolean useTopButton, boolean useCloseButton, String params,
      String headers, boolean includeBearerToken) {
    // Unlike actionNavWeb there is no html or hideSearch argument, and the other values go through
    // in the order received.
    return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * preferencesFileResourceId is passed on as a plain int with no check here.
   */
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(String title,
      String preferenceRoot, int preferencesFileResourceId) {
    return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
  }

  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      ChooseSortActionDataModel chooseSortActionDataModel) {
    // This and the other single-model methods below take one model object and forward that same
    // object unchanged.
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(String title,
      FindStockActionDataModel findStockActionDataModel) {
    // title comes first and then the model; neither is checked here.
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
  }

  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      Holding holding) {
    // A single Holding is the only argument for this action.
    return MainNavigationDirections.actionNavClosePosition(holding);
  }

  public static NavDirections actionNavFeaturedScreens() {
    return MainNavigationDirections.actionNavFeaturedScreens();
  }

  public static NavDirections actionNavExploreScreens() {
    return MainNavigationDirections.actionNavExploreScreens();
  }

  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      SymbolInfo symbolInfo, Holding holding, boolean isPortfolioEditable) {
    // holding and isPortfolioEditable are passed exactly as given alongside symbolInfo; this class
    // does not check them against each other.
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      String title, SymbolInfo symbolInfo) {
    // This uses the same (title, symbolInfo) order as the single stock alert methods further down.
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      String title, ChooseYourProductOfferData offerData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      String title, ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(String tag) {
    // Takes only a tag, whereas actionNavScreenDetail below takes a title before the tag.
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(String title,
      String tag) {
    // Both arguments are Strings, so passing tag and title the wrong way round still compiles;
    // title must come first.
    return MainNavigationDirections.actionNavScreenDetail(title, tag);
  }

  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      SelectRegionActionDataModel selectRegionActionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(
      boolean isNonAutoConvertingTrial) {
    // The flag is the only argument and is passed unchanged.
    return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
  }

  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      String title, Serializable extraData) {
    // The two arguments share names with the title and extraData values that
    // CriteriaDetailFragmentArgs reads; that class rejects a null title but accepts a null
    // extraData.
    return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
  }

  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      String title, String brokerUrl) {
    // title and brokerUrl are both Strings, so keep title first.
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
  }

  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * isOpenedFromTradeNOW is passed through as given; this class adds no default.
   */
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(String title,
      boolean isOpenedFromTradeNOW) {
    return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      String title, SymbolInfo symbolInfo) {
    // The three single stock alert methods here share the (title, symbolInfo) signature, so the
    // method name alone chooses the action.
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      String title, SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      String title, SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      String title, AlertNotice notice) {
    // notice is forwarded as the same object, without copying.
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  /**
   * alertTrigger is passed along unchecked, including when null.
   */
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      String title, SymbolInfo symbolInfo, AlertTrigger alertTrigger) {
    // title and symbolInfo come first, as in the other single stock alert methods, followed by the
    // trigger.
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      String title, String stockId) {
    // Identifies the stock by a String stockId rather than by SymbolInfo, as the other alert
    // methods do.
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
  }

  public static NavDirections actionNavRecentAlerts() {
    // No-argument actions like this one declare the plain NavDirections return type.
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  public static NavDirections actionNavEducation() {
    return MainNavigationDirections.actionNavEducation();
  }

  public static MainNavigationDirections.NavRobotrader navRobotrader() {
    // Like every other method here, this keeps no state and simply returns the delegate's result.
    return MainNavigationDirections.navRobotrader();
  }
}
