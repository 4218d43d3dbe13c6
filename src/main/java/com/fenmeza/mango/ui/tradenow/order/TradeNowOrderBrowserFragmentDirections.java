/*
 * Gives the trade-now order browser screen one static factory for each navigation destination it
 * can open. No method has logic of its own. Each one calls the MainNavigationDirections method of
 * the same name, passes the same arguments in the same order, and returns that result unchanged.
 * The class has no fields, so calls share no state and may be made in any order. Every factory
 * whose name starts with nav returns a nested MainNavigationDirections type, even with no
 * arguments. Every argument-free factory starting with actionNav returns plain NavDirections. Null
 * rules exist only as parameter annotations; nothing here checks them at run time.
 */
package com.fenmeza.mango.ui.tradenow.order;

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
 * A destination added to MainNavigationDirections is reachable through this class only after a
 * forwarding method with the same name and parameter order is added here.
 */
public class TradeNowOrderBrowserFragmentDirections {
  /**
   * The constructor is private and empty so the class cannot be instantiated; all use goes through
   * the static methods.
   */
  private TradeNowOrderBrowserFragmentDirections() {
  }

  public static NavDirections actionNavMarketOverview() {
    // Plain NavDirections exposes only what AndroidX defines on that interface, an action id and
    // an arguments Bundle, which is all NavController.navigate needs.
    return MainNavigationDirections.actionNavMarketOverview();
  }

  public static MainNavigationDirections.NavMyWatchlists navMyWatchlists() {
    // The nested return type lets a caller reach whatever MainNavigationDirections defines on it,
    // which plain NavDirections would hide, even though no arguments are taken.
    return MainNavigationDirections.navMyWatchlists();
  }

  public static MainNavigationDirections.NavMarketWatchlists navMarketWatchlists() {
    // This follows the same pattern as navMyWatchlists; the two differ only in which
    // MainNavigationDirections factory they call, and so in which destination is chosen.
    return MainNavigationDirections.navMarketWatchlists();
  }

  /**
   * Neither title nor watchlist is annotated, so both are forwarded without any null rule stated
   * here.
   */
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      String title, Watchlist watchlist) {
    // title comes first and watchlist second, as in the callee; because their types differ,
    // passing them in the wrong order would not compile.
    return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
  }

  public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
    // No result is cached, since there are no fields, so each call returns whatever the callee
    // returns for that call.
    return MainNavigationDirections.navMyPortfolios();
  }

  public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  /**
   * portfolioId must be non-null. isEditable is forwarded unchanged.
   */
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String portfolioId, boolean isEditable) {
    // The boolean is a primitive and cannot be null, so only portfolioId can break the stated
    // non-null rule.
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
  }

  public static NavDirections actionNavStockPickIdeas() {
    return MainNavigationDirections.actionNavStockPickIdeas();
  }

  public static MainNavigationDirections.NavMoreInfo navMoreInfo() {
    return MainNavigationDirections.navMoreInfo();
  }

  public static MainNavigationDirections.NavContactUsSubscription navContactUsSubscription() {
    // This is distinct from navContactUs below: each calls its own MainNavigationDirections
    // factory, so picking the wrong one opens a different destination.
    return MainNavigationDirections.navContactUsSubscription();
  }

  public static MainNavigationDirections.NavContactUs navContactUs() {
    return MainNavigationDirections.navContactUs();
  }

  public static MainNavigationDirections.NavWebcasts navWebcasts() {
    return MainNavigationDirections.navWebcasts();
  }

  /**
   * Nine arguments are passed by position. html, url, params and headers are all
   * Strings, and several booleans sit side by side, so swapping two of them still compiles. Keep
   * the order identical to MainNavigationDirections.actionNavWeb.
   */
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(String title, String html,
      String url, boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      String params, String headers, boolean includeBearerToken) {
    // html and url are both forwarded as given; nothing here decides which of them the destination
    // uses when both are set.
    return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
  }

  /**
   * Takes the same nine arguments as actionNavWeb plus requestedProductTiers and products, which must both
   * be non-null arrays. The same list is repeated in the next two factories, so a change to one
   * usually has to be mirrored in the others.
   */
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(String title,
      String html, String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, String params, String headers, boolean includeBearerToken,
      @NonNull String[] requestedProductTiers, @NonNull WebProductData[] products) {
    // A non-null array may still be empty; an empty requestedProductTiers or products array is
    // forwarded without any length check.
    return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      String title, String html, String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, String params, String headers, boolean includeBearerToken,
      @NonNull String[] requestedProductTiers, @NonNull WebProductData[] products) {
    // This differs from actionNavProductWeb only in the callee, so choosing between them selects
    // the destination while the eleven values stay the same.
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      String title, String html, String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, String params, String headers, boolean includeBearerToken,
      @NonNull String[] requestedProductTiers, @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      String title) {
    // title is the only argument and has no annotation, so a null title is handed on as is.
    return MainNavigationDirections.actionNavFenmezaView(title);
  }

  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  /**
   * noAccessActionDataModel may be null and is handed on unchanged. It carries both the AndroidX and the
   * JetBrains nullable annotation, so lint and Kotlin callers both see it as optional.
   */
  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @Nullable @org.jetbrains.annotations.Nullable NoAccessActionDataModel noAccessActionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String agreementUrl) {
    // agreementUrl must be non-null; it is a bare String and is not checked here for being empty
    // or a well-formed URL.
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementUrl);
  }

  public static NavDirections actionNavTradenowSelectAccount() {
    return MainNavigationDirections.actionNavTradenowSelectAccount();
  }

  public static NavDirections actionNavTradenowOrderBrowser() {
    // This can be called from the order browser itself; nothing here stops navigation to the same
    // screen again.
    return MainNavigationDirections.actionNavTradenowOrderBrowser();
  }

  public static NavDirections actionNavTradenow() {
    return MainNavigationDirections.actionNavTradenow();
  }

  /**
   * params and headers are plain Strings; they are not parsed or validated before being
   * forwarded.
   */
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      String title, String url, boolean useTopButton, boolean useCloseButton, String params,
      String headers, boolean includeBearerToken) {
    // Unlike actionNavWeb, this factory takes no html or hideSearch value, so its seven arguments
    // map one to one onto the callee's parameters in this order.
    return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * preferencesFileResourceId is an int and is forwarded as given; no range is checked here.
   */
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(String title,
      String preferenceRoot, int preferencesFileResourceId) {
    // title and preferenceRoot are adjacent unannotated Strings, so swapping them still compiles
    // and would reach the callee in the wrong roles.
    return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
  }

  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
    // The data model is the only argument and must be non-null; it reaches the callee without
    // being read or changed.
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  /**
   * findStockActionDataModel is required, while title carries no annotation.
   */
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(String title,
      @NonNull FindStockActionDataModel findStockActionDataModel) {
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
  }

  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @NonNull Holding holding) {
    // holding is required here, unlike in actionNavStockDetail, where the Holding argument is
    // marked nullable.
    return MainNavigationDirections.actionNavClosePosition(holding);
  }

  public static NavDirections actionNavFeaturedScreens() {
    return MainNavigationDirections.actionNavFeaturedScreens();
  }

  public static NavDirections actionNavExploreScreens() {
    return MainNavigationDirections.actionNavExploreScreens();
  }

  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo symbolInfo, @Nullable Holding holding, boolean isPortfolioEditable) {
    // symbolInfo is required and holding optional, so a caller with no position can pass null for
    // holding; the boolean follows and is forwarded unchanged.
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    // Both arguments are required and have different types, so the compiler checks their order.
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      String title, @NonNull ChooseYourProductOfferData offerData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      String title, @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    // Only the data model carries a non-null rule; title has no annotation and is forwarded as
    // given.
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(String tag) {
    // tag is the only argument and has no annotation, so null or empty values pass straight
    // through.
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String title, String tag) {
    // title must be non-null but tag need not be. They are two adjacent Strings, so the compiler
    // does not check their order.
    return MainNavigationDirections.actionNavScreenDetail(title, tag);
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
    // As with the other data-model factories, the model must be non-null and is not inspected
    // before forwarding.
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
    // The single boolean is forwarded as is; no default is applied, so false and true both reach
    // the callee exactly as given.
    return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
  }

  /**
   * Because extraData is typed only as Serializable, any Serializable object compiles here. The element
   * type the destination expects is not enforced at this point. It must still be non-null.
   */
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      String title, @NonNull Serializable extraData) {
    return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
  }

  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * title is explicitly nullable. brokerUrl has no annotation, so whether it may be
   * null is left to the receiving side.
   */
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @Nullable @org.jetbrains.annotations.Nullable String title, String brokerUrl) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
  }

  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    // The data model is required and passed through untouched; any decision about its contents
    // belongs to the callee.
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * title must be non-null. isOpenedFromTradeNOW is passed through unchanged.
   */
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String title, boolean isOpenedFromTradeNOW) {
    return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      String title, @NonNull SymbolInfo symbolInfo) {
    // This factory and the next two share the signature (title, symbolInfo), with only symbolInfo
    // required; they differ only in which callee they use.
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      String title, @NonNull AlertNotice notice) {
    // notice must be non-null, while title carries no annotation.
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  /**
   * alertTrigger has no annotation and is forwarded as given. symbolInfo must be non-null.
   */
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      String title, @NonNull SymbolInfo symbolInfo, AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  /**
   * title must be non-null, while stockId has no annotation. Both are Strings in adjacent positions,
   * so the compiler cannot catch them being passed in the wrong order.
   */
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String title, String stockId) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
  }

  public static NavDirections actionNavRecentAlerts() {
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  public static NavDirections actionNavEducation() {
    return MainNavigationDirections.actionNavEducation();
  }

  public static MainNavigationDirections.NavRobotrader navRobotrader() {
    // Like every other nav-prefixed factory here, this returns a nested type even though it takes
    // no arguments.
    return MainNavigationDirections.navRobotrader();
  }
}
