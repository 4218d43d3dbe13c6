/*
 * Exposes, for the region-selection screen, static factories for the app-wide navigation actions.
 * Each method passes its arguments, unchanged and in the same order, to the same-named factory on
 * MainNavigationDirections and returns whatever that factory returns. The two classes must
 * therefore stay in step: a destination added there is reachable through this class only once a
 * matching forwarder is added here. The class holds no state and cannot be instantiated, so its
 * calls need no particular order. The nullability and array-size rules on the parameters are
 * annotations only, and nothing here checks them at runtime.
 */
package com.fenmeza.mango.ui.landing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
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

public class SelectRegionFragmentDirections {
  /**
   * Private so the class is used only through its static methods; no instance can exist to hold
   * state.
   */
  private SelectRegionFragmentDirections() {
  }

  /**
   * Declared as the base NavDirections, so callers can use only that interface's members on the
   * result; the same holds for every other forwarder typed this way.
   */
  @NonNull
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  /**
   * navMyWatchlists and navMarketWatchlists both take no arguments but return different nested
   * types, so their results are not interchangeable at compile time.
   */
  @NonNull
  public static NavMyWatchlists navMyWatchlists() {
    return MainNavigationDirections.navMyWatchlists();
  }

  @NonNull
  public static NavMarketWatchlists navMarketWatchlists() {
    // Takes no arguments, so the destination is chosen only by which factory is called.
    return MainNavigationDirections.navMarketWatchlists();
  }

  /**
   * watchlist may be null, but title may not.
   */
  @NonNull
  public static ActionNavWatchlistDetail actionNavWatchlistDetail(@NonNull String title,
      @Nullable Watchlist watchlist) {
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
   * isEditable is passed through as given; portfolioId must be non-null.
   */
  @NonNull
  public static ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String portfolioId, boolean isEditable) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
  }

  @NonNull
  public static NavDirections actionNavStockPickIdeas() {
    return MainNavigationDirections.actionNavStockPickIdeas();
  }

  @NonNull
  public static NavMoreInfo navMoreInfo() {
    return MainNavigationDirections.navMoreInfo();
  }

  /**
   * navContactUsSubscription and navContactUs differ only in name and return type; since neither
   * takes arguments, calling the wrong one still compiles.
   */
  @NonNull
  public static NavContactUsSubscription navContactUsSubscription() {
    return MainNavigationDirections.navContactUsSubscription();
  }

  @NonNull
  public static NavContactUs navContactUs() {
    return MainNavigationDirections.navContactUs();
  }

  @NonNull
  public static NavWebcasts navWebcasts() {
    return MainNavigationDirections.navWebcasts();
  }

  /**
   * Several neighbouring parameters share a type, so swapping useTopButton, useCloseButton and
   * hideSearch, or params and headers, still compiles and silently delivers wrong values to the
   * destination.
   */
  @NonNull
  public static ActionNavWeb actionNavWeb(@NonNull String title, @NonNull String html,
      @NonNull String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, @NonNull String params, @NonNull String headers, boolean includeBearerToken) {
    // The forwarded call lists the nine arguments in the same order as this signature; if either
    // signature changes, this list must be rechecked by position, because the compiler only
    // matches types.
    return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
  }

  @NonNull
  public static ActionNavProductWeb actionNavProductWeb(@NonNull String url,
      @NonNull String title, @NonNull String subtitle, boolean isLocalPath,
      boolean addHeaderFooter, boolean fullScreenMode, @NonNull String source,
      @NonNull String medium, boolean transferCookies,
      @Nullable @Size(min = 1) String[] products,
      @Nullable @Size(min = 1) WebProductData[] dataProducts) {
    return MainNavigationDirections.actionNavProductWeb(url, title, subtitle, isLocalPath, addHeaderFooter, fullScreenMode, source, medium, transferCookies, products, dataProducts);
  }

  /**
   * Has exactly the same parameter list as actionNavProductWeb and actionNavSpecialOffer, so
   * calling the wrong one of the three compiles with the same arguments and only the destination
   * differs.
   */
  @NonNull
  public static ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String url, @NonNull String title, @NonNull String subtitle, boolean isLocalPath,
      boolean addHeaderFooter, boolean fullScreenMode, @NonNull String source,
      @NonNull String medium, boolean transferCookies,
      @Nullable @Size(min = 1) String[] products,
      @Nullable @Size(min = 1) WebProductData[] dataProducts) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(url, title, subtitle, isLocalPath, addHeaderFooter, fullScreenMode, source, medium, transferCookies, products, dataProducts);
  }

  @NonNull
  public static ActionNavSpecialOffer actionNavSpecialOffer(@NonNull String url,
      @NonNull String title, @NonNull String subtitle, boolean isLocalPath,
      boolean addHeaderFooter, boolean fullScreenMode, @NonNull String source,
      @NonNull String medium, boolean transferCookies,
      @Nullable @Size(min = 1) String[] products,
      @Nullable @Size(min = 1) WebProductData[] dataProducts) {
    // As in the two methods above, the eleven arguments are forwarded by position, with
    // transferCookies between medium and products, so a reorder in one of the three does not carry
    // over to the others.
    return MainNavigationDirections.actionNavSpecialOffer(url, title, subtitle, isLocalPath, addHeaderFooter, fullScreenMode, source, medium, transferCookies, products, dataProducts);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static ActionNavFenmezaView actionNavFenmezaView(@NonNull String title) {
    return MainNavigationDirections.actionNavFenmezaView(title);
  }

  @NonNull
  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  @NonNull
  public static NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  @NonNull
  public static ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @NonNull NoAccessActionDataModel noAccessActionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  @NonNull
  public static ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String agreementUrl) {
    // agreementUrl is forwarded as a plain String; nothing here checks that it is a well-formed
    // URL.
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementUrl);
  }

  @NonNull
  public static NavDirections actionNavTradenowSelectAccount() {
    return MainNavigationDirections.actionNavTradenowSelectAccount();
  }

  @NonNull
  public static NavDirections actionNavTradenowOrderBrowser() {
    // actionNavTradenowSelectAccount, actionNavTradenowOrderBrowser and actionNavTradenow all take
    // no arguments and return the base type, so only the method name selects which trade-now
    // destination is reached.
    return MainNavigationDirections.actionNavTradenowOrderBrowser();
  }

  @NonNull
  public static NavDirections actionNavTradenow() {
    return MainNavigationDirections.actionNavTradenow();
  }

  /**
   * Unlike actionNavWeb this takes no html or hideSearch, so after url the positions
   * differ: useTopButton is third here but fourth there, and includeBearerToken is seventh here but
   * ninth there.
   */
  @NonNull
  public static ActionNavResourceCenter actionNavResourceCenter(@NonNull String title,
      @NonNull String url, boolean useTopButton, boolean useCloseButton,
      @NonNull String params, @NonNull String headers, boolean includeBearerToken) {
    return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * preferencesFileResourceId is a plain int, and no range is checked here.
   */
  @NonNull
  public static ActionNavSettings actionNavSettings(@NonNull String title,
      @NonNull String preferenceRoot, int preferencesFileResourceId) {
    return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static ActionNavChooseSort actionNavChooseSort(@NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
    // The @NonNull on the model is not enforced at runtime, so a null passed here is forwarded as
    // it is.
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  @NonNull
  public static ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  @NonNull
  public static ActionNavFindStock actionNavFindStock(@NonNull String title,
      @NonNull FindStockActionDataModel findStockActionDataModel) {
    // title and the model are separate non-null arguments, and they are forwarded in that order.
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
  }

  @NonNull
  public static ActionNavClosePosition actionNavClosePosition(@NonNull Holding holding) {
    // holding is required here, whereas actionNavStockDetail accepts the same type as nullable.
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
   * holding may be null while symbolInfo may not; isPortfolioEditable is passed through as given.
   */
  @NonNull
  public static ActionNavStockDetail actionNavStockDetail(@NonNull SymbolInfo symbolInfo,
      @Nullable Holding holding, boolean isPortfolioEditable) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  @NonNull
  public static ActionNavStockChart actionNavStockChart(@NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static ActionNavStockAnalysis actionNavStockAnalysis(@NonNull String title,
      @NonNull SymbolInfo symbolInfo) {
    // actionNavStockAnalysis, actionNavSingleStockAlert, actionNavSingleStockRecentAlerts and
    // actionNavSingleStockActiveAlerts all take (String title, SymbolInfo symbolInfo), so calling
    // the wrong one of them still compiles.
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  @NonNull
  public static ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String title, @NonNull ChooseYourProductOfferData offerData) {
    // offerData must be non-null; title travels as its own argument and is not part of the offer
    // data.
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  /**
   * The String named title and the ComparisonChartActionDataModel named comparisonChartActionDataModel are separate
   * arguments. Both must be non-null and are passed in this order.
   */
  @NonNull
  public static ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String title, @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  @NonNull
  public static ActionNavScreenList actionNavScreenList(@NonNull String tag) {
    // tag is the only argument; actionNavScreenDetail takes the same tag together with a title
    // placed before it.
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  @NonNull
  public static ActionNavScreenDetail actionNavScreenDetail(@NonNull String title,
      @NonNull String tag) {
    // title and tag are both Strings, so passing them in the wrong order compiles.
    return MainNavigationDirections.actionNavScreenDetail(title, tag);
  }

  @NonNull
  public static ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  @NonNull
  public static ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  @NonNull
  public static ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel selectRegionActionDataModel) {
    // Lets this screen build an action to the select-region destination itself, carrying the
    // SelectRegionActionDataModel it is given.
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
    // The parameter is a primitive boolean, so there is no null case; WelcomeFragmentArgs in this
    // package reads a required argument of the same name and throws when it is absent from the
    // Bundle.
    return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
  }

  /**
   * extraData is typed only as Serializable, so the compiler cannot check which concrete type is
   * passed. Caller and destination must agree on it themselves.
   */
  @NonNull
  public static ActionNavCriteriaDetail actionNavCriteriaDetail(@NonNull String title,
      @NonNull Serializable extraData) {
    return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String title, @NonNull String brokerUrl) {
    // title and brokerUrl are both Strings, so swapping them compiles.
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
  }

  @NonNull
  public static ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * title travels as a single String rather than as a model object, and isOpenedFromTradeNOW is passed
   * alongside it.
   */
  @NonNull
  public static ActionNavTradenowOrder actionNavTradenowOrder(@NonNull String title,
      boolean isOpenedFromTradeNOW) {
    return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

  @NonNull
  public static ActionNavSingleStockAlert actionNavSingleStockAlert(@NonNull String title,
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  @NonNull
  public static ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  @NonNull
  public static ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  @NonNull
  public static ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String title, @NonNull AlertNotice notice) {
    // notice must be non-null, and title is passed separately from it.
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  /**
   * alertTrigger is the only nullable argument here; title and symbolInfo must be present.
   */
  @NonNull
  public static ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String title, @NonNull SymbolInfo symbolInfo, @Nullable AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  @NonNull
  public static ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String title, @NonNull String stockId) {
    // stockId is a String like title, so the compiler cannot catch the two being swapped.
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
  }

  @NonNull
  public static NavDirections actionNavRecentAlerts() {
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  @NonNull
  public static NavDirections actionNavEducation() {
    // Takes no arguments and returns the base NavDirections type, like actionNavRecentAlerts
    // above.
    return MainNavigationDirections.actionNavEducation();
  }

  @NonNull
  public static NavRobotrader navRobotrader() {
    // Takes no arguments; like every other factory here whose name starts with nav rather than
    // actionNav, it still returns its own nested type.
    return MainNavigationDirections.navRobotrader();
  }
}
