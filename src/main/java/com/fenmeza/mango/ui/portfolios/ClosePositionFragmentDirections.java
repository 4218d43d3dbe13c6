/*
 * Provides static factory methods for navigation actions used from the close-position screen, and
 * each one returns what the matching MainNavigationDirections method builds from the same
 * arguments in the same order. No fields exist and no work is done here beyond that call, so the
 * class has no state and no required call order. The @NonNull and @Nullable marks on parameters
 * document which values a caller must supply; none of these methods checks them. Every result is a
 * NavDirections or a subtype of it, which is the type a NavController accepts for navigation.
 */
package com.fenmeza.mango.ui.portfolios;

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
 * Mirrors the shared actions of MainNavigationDirections under this screen's name, so callers here
 * can use one directions class for all their navigation.
 */
public class ClosePositionFragmentDirections {
  /**
   * The private constructor blocks instances, because every member is static and there is nothing
   * to hold per object.
   */
  private ClosePositionFragmentDirections() {
  }

  /**
   * The declared return type is plain NavDirections with no arguments passed, so a caller gets no
   * typed setters from this result.
   */
  @NonNull
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  /**
   * Returns the specific NavMyWatchlists type even though no arguments are passed, so code that
   * needs that type's own members must keep this declared type.
   */
  @NonNull
  public static NavMyWatchlists navMyWatchlists() {
    return MainNavigationDirections.navMyWatchlists();
  }

  @NonNull
  public static NavMarketWatchlists navMarketWatchlists() {
    return MainNavigationDirections.navMarketWatchlists();
  }

  /**
   * Both values are required and go through as title, then watchlist.
   */
  @NonNull
  public static ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NonNull java.lang.String title, @NonNull Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
  }

  /**
   * Takes no arguments and returns the NavMyPortfolios type as built by MainNavigationDirections.
   */
  @NonNull
  public static NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  @NonNull
  public static NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  /**
   * The portfolioId must be non-null, while isEditable is a primitive and so has no null case; the
   * two go through as portfolioId, then isEditable.
   */
  @NonNull
  public static ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull java.lang.String portfolioId, boolean isEditable) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
  }

  /**
   * This no-argument action is typed only as NavDirections, like the market-overview and
   * screen-browsing actions.
   */
  @NonNull
  public static NavDirections actionNavStockPickIdeas() {
    return MainNavigationDirections.actionNavStockPickIdeas();
  }

  @NonNull
  public static NavMoreInfo navMoreInfo() {
    return MainNavigationDirections.navMoreInfo();
  }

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
   * Only title is required; html, url, params and headers may be null. The nine arguments are
   * positional, three Strings, three booleans, two Strings, then one boolean, so swapping two
   * neighbours of the same type still compiles. For example, a url passed in the html slot builds
   * without error and reaches the action as html.
   */
  @NonNull
  public static ActionNavWeb actionNavWeb(@NonNull java.lang.String title,
      @Nullable java.lang.String html, @Nullable java.lang.String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @Nullable java.lang.String params, @Nullable java.lang.String headers,
      boolean includeBearerToken) {
    return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
  }

  /**
   * Takes the same nine leading arguments as actionNavWeb, in the same order, and appends two
   * required arrays, requestedProductTiers and then products.
   */
  @NonNull
  public static ActionNavProductWeb actionNavProductWeb(@NonNull java.lang.String title,
      @Nullable java.lang.String html, @Nullable java.lang.String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @Nullable java.lang.String params, @Nullable java.lang.String headers,
      boolean includeBearerToken, @NonNull java.lang.String[] requestedProductTiers, @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * Has the same eleven-argument shape as actionNavProductWeb, so a call written for one compiles
   * against the other; only the MainNavigationDirections method it reaches differs.
   */
  @NonNull
  public static ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull java.lang.String title, @Nullable java.lang.String html,
      @Nullable java.lang.String url, boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @Nullable java.lang.String params, @Nullable java.lang.String headers, boolean includeBearerToken,
      @NonNull java.lang.String[] requestedProductTiers, @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * A third method with the eleven-argument product-web shape; within this class, these three
   * bodies differ only in which MainNavigationDirections method they call.
   */
  @NonNull
  public static ActionNavSpecialOffer actionNavSpecialOffer(@NonNull java.lang.String title,
      @Nullable java.lang.String html, @Nullable java.lang.String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @Nullable java.lang.String params, @Nullable java.lang.String headers,
      boolean includeBearerToken, @NonNull java.lang.String[] requestedProductTiers, @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  /**
   * The title is the single argument and must be non-null.
   */
  @NonNull
  public static ActionNavFenmezaView actionNavFenmezaView(@NonNull java.lang.String title) {
    return MainNavigationDirections.actionNavFenmezaView(title);
  }

  @NonNull
  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  /**
   * Takes no arguments and returns the NavMyStocksTradenow type as built by
   * MainNavigationDirections.
   */
  @NonNull
  public static NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  /**
   * The NoAccessActionDataModel is required and is the only argument.
   */
  @NonNull
  public static ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @NonNull NoAccessActionDataModel noAccessActionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  /**
   * The agreementUrl is required and is the only argument.
   */
  @NonNull
  public static ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull java.lang.String agreementUrl) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementUrl);
  }

  /**
   * This action and the order-browser and tradenow actions below it take no arguments and are
   * typed only as NavDirections.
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
   * Takes seven arguments with no html or hideSearch slot: title is required, while url, params
   * and headers may be null.
   */
  @NonNull
  public static ActionNavResourceCenter actionNavResourceCenter(
      @NonNull java.lang.String title, @Nullable java.lang.String url, boolean useTopButton,
      boolean useCloseButton, @Nullable java.lang.String params, @Nullable java.lang.String headers,
      boolean includeBearerToken) {
    // Two booleans come before params here, unlike the web actions. That list of nine has three
    // Strings before any boolean, so the two lists are not interchangeable.
    return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * Both Strings may be null, and preferencesFileResourceId is a primitive int, so some number
   * must always be passed; no check on its value happens here.
   */
  @NonNull
  public static ActionNavSettings actionNavSettings(@Nullable java.lang.String title,
      @Nullable java.lang.String preferenceRoot, int preferencesFileResourceId) {
    return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  /**
   * Passes its one argument straight through without reading it.
   */
  @NonNull
  public static ActionNavChooseSort actionNavChooseSort(
      @Nullable ChooseSortActionDataModel chooseSortActionDataModel) {
    // The chooseSortActionDataModel may be null here, while the other portfolio and stock actions require theirs.
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  /**
   * The CreatePortfolioActionDataModel is required and is the only argument.
   */
  @NonNull
  public static ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  /**
   * Both values are required and go through as title, then findStockActionDataModel.
   */
  @NonNull
  public static ActionNavFindStock actionNavFindStock(@NonNull java.lang.String title,
      @NonNull FindStockActionDataModel findStockActionDataModel) {
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
  }

  /**
   * The holding is required here, while actionNavStockDetail accepts a null holding of the same
   * type.
   */
  @NonNull
  public static ActionNavClosePosition actionNavClosePosition(@NonNull Holding holding) {
    return MainNavigationDirections.actionNavClosePosition(holding);
  }

  /**
   * Both screen-browsing actions here take no arguments and are typed only as NavDirections.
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
   * The symbolInfo is required, holding may be null and isPortfolioEditable is a primitive; they
   * go through in that order.
   */
  @NonNull
  public static ActionNavStockDetail actionNavStockDetail(@NonNull SymbolInfo symbolInfo,
      @Nullable Holding holding, boolean isPortfolioEditable) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  /**
   * The symbolInfo is the single argument and must be non-null.
   */
  @NonNull
  public static ActionNavStockChart actionNavStockChart(@NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  /**
   * Both values are required and go through as title, then symbolInfo.
   */
  @NonNull
  public static ActionNavStockAnalysis actionNavStockAnalysis(@NonNull java.lang.String title,
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  /**
   * Both the title and the ChooseYourProductOfferData are required.
   */
  @NonNull
  public static ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull java.lang.String title, @NonNull ChooseYourProductOfferData offerData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  /**
   * Both the title and the comparison data model are required.
   */
  @NonNull
  public static ActionNavComparisonChart actionNavComparisonChart(@NonNull java.lang.String title,
      @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  /**
   * The tag is the only argument and must be non-null.
   */
  @NonNull
  public static ActionNavScreenList actionNavScreenList(@NonNull java.lang.String tag) {
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  /**
   * Both arguments are non-null Strings, so swapping title and tag compiles; the order must stay
   * title, then tag.
   */
  @NonNull
  public static ActionNavScreenDetail actionNavScreenDetail(@NonNull java.lang.String title,
      @NonNull java.lang.String tag) {
    return MainNavigationDirections.actionNavScreenDetail(title, tag);
  }

  /**
   * The AddStockToPortfolioActionDataModel is required and is the only argument.
   */
  @NonNull
  public static ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  /**
   * The CreateOrSelectPortfolioActionDataModel passed here is required, matching the null check
   * made when that screen's arguments are built or read.
   */
  @NonNull
  public static ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  /**
   * The SelectRegionActionDataModel is required and is the only argument.
   */
  @NonNull
  public static ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel selectRegionActionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  /**
   * Takes one primitive boolean, so there is no null case to handle.
   */
  @NonNull
  public static ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
    return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
  }

  @NonNull
  public static ActionNavCriteriaDetail actionNavCriteriaDetail(@Nullable java.lang.String title,
      @NonNull Serializable extraData) {
    // The title may be null, but the Serializable payload may not.
    return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * The title may be null but brokerUrl may not; both are Strings, so their order must be kept as
   * title, then brokerUrl.
   */
  @NonNull
  public static ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @Nullable java.lang.String title, @NonNull java.lang.String brokerUrl) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
  }

  @NonNull
  public static ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @Nullable UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    // The unlinkedBrokeragesActionDataModel is optional for this action.
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * The title is required and isOpenedFromTradeNOW is a primitive flag passed after it.
   */
  @NonNull
  public static ActionNavTradenowOrder actionNavTradenowOrder(@NonNull java.lang.String title,
      boolean isOpenedFromTradeNOW) {
    return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

  /**
   * Both the title and the symbolInfo are required here.
   */
  @NonNull
  public static ActionNavSingleStockAlert actionNavSingleStockAlert(@NonNull java.lang.String title,
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  /**
   * Both values are required, with title passed first and symbolInfo second.
   */
  @NonNull
  public static ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull java.lang.String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  @NonNull
  public static ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @Nullable java.lang.String title, @NonNull SymbolInfo symbolInfo) {
    // The title may be null here, unlike in the recent-alerts and create/edit alert actions, which
    // take the same two argument types.
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  /**
   * Both the title and the AlertNotice are required.
   */
  @NonNull
  public static ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull java.lang.String title, @NonNull AlertNotice notice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  @NonNull
  public static ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull java.lang.String title, @NonNull SymbolInfo symbolInfo, @Nullable AlertTrigger alertTrigger) {
    // A null alertTrigger is accepted. The title and symbolInfo are required.
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  /**
   * Both arguments are non-null Strings, so the compiler cannot catch title and stockId being
   * swapped.
   */
  @NonNull
  public static ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull java.lang.String title, @NonNull java.lang.String stockId) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
  }

  /**
   * This action and the education action below take no arguments and are typed only as
   * NavDirections.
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
   * Takes no arguments and returns the NavRobotrader type as built by MainNavigationDirections.
   */
  @NonNull
  public static NavRobotrader navRobotrader() {
    return MainNavigationDirections.navRobotrader();
  }
}
