package com.fenmeza.mango.ui.landing;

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
 * Navigation entry points for the welcome screen. Every method forwards to the
 * MainNavigationDirections method of the same name with the same arguments in the same order, so a
 * change to an argument list there must be repeated here or this class stops compiling.
 */
public class WelcomeFragmentDirections {
  /**
   * Holds only static factories, so it is never instantiated.
   */
  private WelcomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavMarketOverview() {
    // Some argumentless actions return plain NavDirections and others return their own
    // MainNavigationDirections type; each return type mirrors its delegate and has to follow it if
    // the delegate's type changes.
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
      @NonNull String watchlistId, @NonNull Watchlist watchlist) {
    // Both the id and the Watchlist object are required and passed separately, so the two are not
    // tied together here.
    return MainNavigationDirections.actionNavWatchlistDetail(watchlistId, watchlist);
  }

  @NonNull
  public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  @NonNull
  public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String portfolioId, boolean isModelPortfolio) {
    // isModelPortfolio travels with the id, so one portfolio detail action serves both user and
    // model portfolios.
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isModelPortfolio);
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
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String url,
      @NonNull String title, @NonNull String subtitle, boolean allowHeader, boolean allowFooter,
      boolean showProductSelect, @NonNull String encryptedUserId, @NonNull String source,
      boolean isNavigateExternal) {
    // Arguments are forwarded by position, and neighbours share a type (three Strings, three
    // booleans, then two Strings and a boolean), so swapping two of them still compiles and only
    // shows up when the destination reads the wrong value.
    return MainNavigationDirections.actionNavWeb(url, title, subtitle, allowHeader, allowFooter, showProductSelect, encryptedUserId, source, isNavigateExternal);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NonNull String url, @NonNull String title, @NonNull String subtitle, boolean allowHeader,
      boolean allowFooter, boolean showProductSelect, @NonNull String encryptedUserId,
      @NonNull String source, boolean isNavigateExternal, @NonNull String[] productList,
      @NonNull WebProductData[] productData) {
    // Same positional layout as actionNavWeb, followed by two arrays that are passed on as given;
    // productList and productData stay separate arrays all the way to the destination.
    return MainNavigationDirections.actionNavProductWeb(url, title, subtitle, allowHeader, allowFooter, showProductSelect, encryptedUserId, source, isNavigateExternal, productList, productData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String url, @NonNull String title, @NonNull String subtitle, boolean allowHeader,
      boolean allowFooter, boolean showProductSelect, @NonNull String encryptedUserId,
      @NonNull String source, boolean isNavigateExternal, @NonNull String[] productList,
      @NonNull WebProductData[] productData) {
    // Same signature as actionNavProductWeb with only the destination differing; keep the three
    // product web actions in step when their arguments change.
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(url, title, subtitle, allowHeader, allowFooter, showProductSelect, encryptedUserId, source, isNavigateExternal, productList, productData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NonNull String url, @NonNull String title, @NonNull String subtitle, boolean allowHeader,
      boolean allowFooter, boolean showProductSelect, @NonNull String encryptedUserId,
      @NonNull String source, boolean isNavigateExternal, @NonNull String[] productList,
      @NonNull WebProductData[] productData) {
    // Shares the eleven-argument layout of actionNavProductWeb, so the same ordering hazard
    // applies.
    return MainNavigationDirections.actionNavSpecialOffer(url, title, subtitle, allowHeader, allowFooter, showProductSelect, encryptedUserId, source, isNavigateExternal, productList, productData);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String encryptedId) {
    return MainNavigationDirections.actionNavFenmezaView(encryptedId);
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
      @NonNull NoAccessActionDataModel model) {
    return MainNavigationDirections.actionNavTradenowNoAccess(model);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String accountId) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(accountId);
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

  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @NonNull String displayTitle, @NonNull String url, boolean autoLogin, boolean allowBack,
      @NonNull String encryptedUserId, @NonNull String source, boolean isNavigateExternal) {
    // Seven positional arguments with two booleans next to each other and a third after the
    // Strings; keep the order identical to the delegate.
    return MainNavigationDirections.actionNavResourceCenter(displayTitle, url, autoLogin, allowBack, encryptedUserId, source, isNavigateExternal);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @Nullable String title, @Nullable String action, int onCancelActionId) {
    // title and action may be null while onCancelActionId is a plain int, so there is no null for
    // it and a caller must always supply a value.
    return MainNavigationDirections.actionNavSettings(title, action, onCancelActionId);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel model) {
    return MainNavigationDirections.actionNavChooseSort(model);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel model) {
    return MainNavigationDirections.actionNavCreatePortfolio(model);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @NonNull String callingDestination, @Nullable FindStockActionDataModel model) {
    // callingDestination is required but the model may be null.
    return MainNavigationDirections.actionNavFindStock(callingDestination, model);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @NonNull Holding holding) {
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

  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo symbolInfo, @NonNull Holding holding, boolean holdingFound) {
    // holding is non-null even when holdingFound is false, so callers must pass a Holding object
    // in both cases and the flag alone tells the destination whether it is real.
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, holdingFound);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String symbol, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(symbol, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String selectedSkuId, @Nullable ChooseYourProductOfferData chooseYourProductOffer) {
    // Both arguments may be null, so this action can be taken with no preselected SKU and no offer
    // data.
    return MainNavigationDirections.actionNavChooseYourProductOffer(selectedSkuId, chooseYourProductOffer);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String symbol, @NonNull ComparisonChartActionDataModel model) {
    return MainNavigationDirections.actionNavComparisonChart(symbol, model);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String callingDestination) {
    return MainNavigationDirections.actionNavScreenList(callingDestination);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String screenId, @NonNull String screenName) {
    return MainNavigationDirections.actionNavScreenDetail(screenId, screenName);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel model) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(model);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel model) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(model);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel model) {
    return MainNavigationDirections.actionNavSelectRegion(model);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(
      boolean showIntroAlert) {
    // showIntroAlert is the only argument of the welcome action and is required, so navigating
    // back to this screen always states whether the intro alert appears.
    return MainNavigationDirections.actionNavWelcome(showIntroAlert);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String key, @NonNull Serializable criteria) {
    // criteria is typed only as Serializable, so any Serializable value compiles here and nothing
    // at this point narrows it further.
    return MainNavigationDirections.actionNavCriteriaDetail(key, criteria);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String brokerageCode, @NonNull String brokerageServiceId) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageCode, brokerageServiceId);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel model) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(model);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String symbol, boolean isBuying) {
    // isBuying is forwarded unchanged; there is no separate action for the other order side.
    return MainNavigationDirections.actionNavTradenowOrder(symbol, isBuying);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @NonNull String symbol, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(symbol, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String symbol, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(symbol, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String symbol, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(symbol, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String title, @NonNull AlertNotice notice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String symbol, @NonNull SymbolInfo symbolInfo, @NonNull AlertTrigger alertTrigger) {
    // All three arguments are required, so an AlertTrigger must be supplied whenever this
    // destination is opened.
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(symbol, symbolInfo, alertTrigger);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String symbol, @NonNull String symbolName) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(symbol, symbolName);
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
    return MainNavigationDirections.navRobotrader();
  }
}
