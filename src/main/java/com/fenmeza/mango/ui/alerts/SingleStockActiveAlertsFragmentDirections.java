/*
 * Offers static factories for navigation directions. Each one forwards its arguments, unchanged
 * and in the declared order, to the same-named static method of MainNavigationDirections and
 * returns that result. No state is held and nothing is checked or converted here. The @NonNull and
 * @Nullable annotations are therefore the only argument contract visible at this level. Calls are
 * independent and may be made in any order. A change to a destination's arguments must be mirrored
 * in both the parameter list and the forwarded call.
 */
package com.fenmeza.mango.ui.alerts;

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
 * Holds only static methods and no fields, so every call depends solely on its arguments.
 */
public class SingleStockActiveAlertsFragmentDirections {
  /**
   * Private so the class cannot be instantiated; callers use the static methods directly.
   */
  private SingleStockActiveAlertsFragmentDirections() {
  }

  /**
   * Takes no arguments and is typed as plain NavDirections, which exposes only an action id and an
   * argument Bundle.
   */
  @NonNull
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  /**
   * Declared to return the nested NavMyWatchlists type rather than NavDirections, so callers keep
   * access to whatever that type adds.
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
   * title is required and watchlist may be null. Both are forwarded in that order, and there is no
   * fallback when watchlist is absent.
   */
  @NonNull
  public static ActionNavWatchlistDetail actionNavWatchlistDetail(@NonNull String title,
      @Nullable Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
  }

  /**
   * No arguments are needed. The result is the nested type from MainNavigationDirections, passed
   * through as is.
   */
  @NonNull
  public static NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  /**
   * Same shape as navMyPortfolios: no arguments, and the nested type is returned unchanged.
   */
  @NonNull
  public static NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  /**
   * isEditable has no default and is passed straight through, so every caller must choose it.
   */
  @NonNull
  public static ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String portfolioId, boolean isEditable) {
    // portfolioId is forwarded as an opaque String with no format or emptiness check, so an empty
    // id is passed on as is.
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
  }

  /**
   * A parameterless action whose result is usable only through the NavDirections interface.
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
   * Nine positional arguments, including three adjacent booleans (useTopButton, useCloseButton, hideSearch)
   * and several Strings. A swapped pair still compiles, so keep the order exactly as in the
   * delegate call. title and params are required; html, url and headers may be null.
   */
  @NonNull
  public static ActionNavWeb actionNavWeb(@NonNull String title, @Nullable String html,
      @Nullable String url, boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @NonNull String params, @Nullable String headers, boolean includeBearerToken) {
    // includeBearerToken comes last and is separated from the other three booleans by params and
    // headers. Its position is still easy to confuse with them.
    return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
  }

  /**
   * Takes the same nine leading arguments as actionNavWeb. requestedProductTiers may be null, but
   * products must be a non-null array.
   */
  @NonNull
  public static ActionNavProductWeb actionNavProductWeb(@NonNull String title,
      @Nullable String html, @Nullable String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, @NonNull String params, @Nullable String headers,
      boolean includeBearerToken, @Nullable String[] requestedProductTiers,
      @NonNull WebProductData[] products) {
    // Both arrays are forwarded as received. requestedProductTiers precedes products, and only
    // products is marked non-null.
    return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  @NonNull
  public static ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String title, @Nullable String html, @Nullable String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @NonNull String params,
      @Nullable String headers, boolean includeBearerToken, @Nullable String[] requestedProductTiers,
      @NonNull WebProductData[] products) {
    // Its parameter list and nullability are identical to actionNavProductWeb; only the delegate
    // method differs, so choosing the wrong factory still compiles.
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  @NonNull
  public static ActionNavSpecialOffer actionNavSpecialOffer(@NonNull String title,
      @Nullable String html, @Nullable String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, @NonNull String params, @Nullable String headers,
      boolean includeBearerToken, @Nullable String[] requestedProductTiers,
      @NonNull WebProductData[] products) {
    // This is a third factory sharing the same eleven parameters as the two product web actions.
    // Callers must pick it by name alone.
    return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static ActionNavFenmezaView actionNavFenmezaView(@NonNull String title) {
    // The only argument is a required title. No other data reaches the destination through this
    // call.
    return MainNavigationDirections.actionNavFenmezaView(title);
  }

  @NonNull
  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  /**
   * Takes no arguments and returns the nested NavMyStocksTradenow type from
   * MainNavigationDirections.
   */
  @NonNull
  public static NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  @NonNull
  public static ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @NonNull NoAccessActionDataModel noAccessActionDataModel) {
    // The data model is required and is forwarded whole, so all destination data travels inside
    // that single object.
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  @NonNull
  public static ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String agreementUrl) {
    // agreementUrl is required but is not parsed or validated here. An empty string is forwarded
    // unchanged.
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementUrl);
  }

  @NonNull
  public static NavDirections actionNavTradenowSelectAccount() {
    // This account-selection action needs no arguments.
    return MainNavigationDirections.actionNavTradenowSelectAccount();
  }

  @NonNull
  public static NavDirections actionNavTradenowOrderBrowser() {
    // This order-browser action takes no arguments and returns plain NavDirections.
    return MainNavigationDirections.actionNavTradenowOrderBrowser();
  }

  @NonNull
  public static NavDirections actionNavTradenow() {
    // Like the other parameterless actions here, it returns plain NavDirections.
    return MainNavigationDirections.actionNavTradenow();
  }

  /**
   * Here title comes before url, as in actionNavWeb, but there is no html or
   * hideSearch. title and url are both Strings, so a mix-up is not caught by the compiler.
   */
  @NonNull
  public static ActionNavResourceCenter actionNavResourceCenter(@Nullable String title,
      @NonNull String url, boolean useTopButton, boolean useCloseButton, @NonNull String params,
      @Nullable String headers, boolean includeBearerToken) {
    // Unlike actionNavWeb, title may be null here while url is required. The nullability of the
    // two leading Strings is the reverse of that method's title and url.
    return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * title is required and preferenceRoot may be null. preferencesFileResourceId is forwarded as a plain int with
   * no range check here.
   */
  @NonNull
  public static ActionNavSettings actionNavSettings(@NonNull String title,
      @Nullable String preferenceRoot, int preferencesFileResourceId) {
    // The order is title, preferenceRoot, then the resource id. A swapped pair of Strings would
    // not be caught by the compiler.
    return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    // This is another parameterless action returning plain NavDirections.
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
    // The sort data model is required and forwarded as one object.
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  @NonNull
  public static ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    // The portfolio creation data model is required.
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  @NonNull
  public static ActionNavFindStock actionNavFindStock(@Nullable String title,
      @Nullable FindStockActionDataModel findStockActionDataModel) {
    // Both arguments are nullable, so a call with two nulls is accepted and forwarded.
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
  }

  @NonNull
  public static ActionNavClosePosition actionNavClosePosition(@NonNull Holding holding) {
    // holding is required here, whereas actionNavStockDetail accepts a null holding.
    return MainNavigationDirections.actionNavClosePosition(holding);
  }

  @NonNull
  public static NavDirections actionNavFeaturedScreens() {
    // This featured-screens action takes no arguments.
    return MainNavigationDirections.actionNavFeaturedScreens();
  }

  @NonNull
  public static NavDirections actionNavExploreScreens() {
    // This explore-screens action takes no arguments.
    return MainNavigationDirections.actionNavExploreScreens();
  }

  /**
   * holding may be null. isPortfolioEditable is a bare positional boolean with no default.
   */
  @NonNull
  public static ActionNavStockDetail actionNavStockDetail(@NonNull SymbolInfo symbolInfo,
      @Nullable Holding holding, boolean isPortfolioEditable) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  @NonNull
  public static ActionNavStockChart actionNavStockChart(@NonNull SymbolInfo symbolInfo) {
    // symbolInfo is the only argument and it is required.
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static ActionNavStockAnalysis actionNavStockAnalysis(@NonNull String title,
      @Nullable SymbolInfo symbolInfo) {
    // title is required and symbolInfo may be null, the same pattern as actionNavSingleStockAlert.
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  @NonNull
  public static ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String title, @NonNull ChooseYourProductOfferData offerData) {
    // Here the title is optional and the offer data is required, the reverse of most title-first
    // factories in this class.
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  @NonNull
  public static ActionNavComparisonChart actionNavComparisonChart(
      @Nullable String title,
      @Nullable ComparisonChartActionDataModel comparisonChartActionDataModel) {
    // Both title and the comparison data model may be null.
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  @NonNull
  public static ActionNavScreenList actionNavScreenList(@Nullable String tag) {
    // tag is the sole, nullable argument, so a call with null is accepted.
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  @NonNull
  public static ActionNavScreenDetail actionNavScreenDetail(@NonNull String title,
      @Nullable String tag) {
    // title is required while tag may be null. This differs from actionNavScreenList, where tag is
    // the only argument.
    return MainNavigationDirections.actionNavScreenDetail(title, tag);
  }

  @NonNull
  public static ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    // The add-to-portfolio data model is required.
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  @NonNull
  public static ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    // The create-or-select data model is required and forwarded whole.
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  @NonNull
  public static ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel selectRegionActionDataModel) {
    // The region selection data model is required.
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    // This get-started action takes no arguments.
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
    // The single boolean has no default, so every caller must supply it explicitly.
    return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
  }

  /**
   * extraData is typed only as Serializable, so any serializable object compiles here. The
   * concrete type the destination reads is not enforced at this call.
   */
  @NonNull
  public static ActionNavCriteriaDetail actionNavCriteriaDetail(@NonNull String title,
      @NonNull Serializable extraData) {
    return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    // The search action takes no arguments.
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @Nullable String title, @Nullable String brokerUrl) {
    // Both title and brokerUrl may be null and are forwarded unchanged.
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
  }

  @NonNull
  public static ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    // The unlinked brokerages data model is required.
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    // The account detail action takes no arguments.
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  @NonNull
  public static ActionNavTradenowOrder actionNavTradenowOrder(@Nullable String title,
      boolean isOpenedFromTradeNOW) {
    // title may be null. The boolean is positional and has no default.
    return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

  @NonNull
  public static ActionNavSingleStockAlert actionNavSingleStockAlert(@NonNull String title,
      @Nullable SymbolInfo symbolInfo) {
    // title is required and symbolInfo may be null.
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  @NonNull
  public static ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @Nullable String title, @Nullable SymbolInfo symbolInfo) {
    // Both arguments may be null here, unlike actionNavSingleStockActiveAlerts, which requires
    // title.
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  @NonNull
  public static ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String title, @Nullable SymbolInfo symbolInfo) {
    // title is required and symbolInfo may be null. Arguments are forwarded in title, symbolInfo
    // order.
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  /**
   * notice is required; only the title may be null.
   */
  @NonNull
  public static ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @Nullable String title,
      @NonNull AlertNotice notice) {
    // Arguments are forwarded in title, notice order.
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  /**
   * All three arguments may be null. title and symbolInfo are passed separately, and neither is
   * derived from the other here.
   */
  @NonNull
  public static ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @Nullable String title, @Nullable SymbolInfo symbolInfo,
      @Nullable AlertTrigger alertTrigger) {
    // Arguments are forwarded in title, symbolInfo, alertTrigger order.
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  /**
   * title is required here, unlike in the create/edit action where it may be null.
   */
  @NonNull
  public static ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String title, @Nullable String stockId) {
    // stockId is a nullable String forwarded without any format check.
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
  }

  @NonNull
  public static NavDirections actionNavRecentAlerts() {
    // The recent alerts action takes no arguments.
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  @NonNull
  public static NavDirections actionNavEducation() {
    // The education action takes no arguments.
    return MainNavigationDirections.actionNavEducation();
  }

  @NonNull
  public static NavRobotrader navRobotrader() {
    // Takes no arguments and returns the nested NavRobotrader type.
    return MainNavigationDirections.navRobotrader();
  }
}
