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
 * Every factory here only forwards to the matching MainNavigationDirections method, so each
 * destination is a global route that any screen can reach. Signatures must stay in step with
 * MainNavigationDirections or this class stops compiling. Nothing is checked or changed on the way
 * through.
 */
public class TradeNowOrderBrowserFragmentDirections {
  /**
   * Private so the class is used only through its static factories and never instantiated.
   */
  private TradeNowOrderBrowserFragmentDirections() {
  }

  /**
   * Returns plain NavDirections, so callers get no typed object with route-specific setters.
   */
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  public static MainNavigationDirections.NavMyWatchlists navMyWatchlists() {
    return MainNavigationDirections.navMyWatchlists();
  }

  public static MainNavigationDirections.NavMarketWatchlists navMarketWatchlists() {
    return MainNavigationDirections.navMarketWatchlists();
  }

  /**
   * Neither watchListId nor entry is annotated, so both are forwarded without any null rule stated
   * here.
   */
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      String watchListId, Watchlist entry) {
    return MainNavigationDirections.actionNavWatchlistDetail(watchListId, entry);
  }

  public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  /**
   * id must be non-null. canEditPortfolios is forwarded unchanged.
   */
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String id, boolean canEditPortfolios) {
    return MainNavigationDirections.actionNavPortfolioDetail(id, canEditPortfolios);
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

  /**
   * Nine arguments are passed by position. url, subtitle, externalUrl and argLoginUrl are all
   * Strings, and several booleans sit side by side, so swapping two of them still compiles. Keep
   * the order identical to MainNavigationDirections.actionNavWeb.
   */
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(String screenName, String url,
      String subtitle, boolean showTitle, boolean customTransition, boolean useTextOnClose,
      String externalUrl, String argLoginUrl, boolean allowDesktopMode) {
    return MainNavigationDirections.actionNavWeb(screenName, url, subtitle, showTitle, customTransition, useTextOnClose, externalUrl, argLoginUrl, allowDesktopMode);
  }

  /**
   * Takes the same nine arguments as actionNavWeb plus productData and products, which must both
   * be non-null arrays. The same list is repeated in the next two factories, so a change to one
   * usually has to be mirrored in the others.
   */
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(String screenName,
      String url, String subtitle, boolean showTitle, boolean customTransition,
      boolean useTextOnClose, String externalUrl, String argLoginUrl, boolean allowDesktopMode,
      @NonNull String[] productData, @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavProductWeb(screenName, url, subtitle, showTitle, customTransition, useTextOnClose, externalUrl, argLoginUrl, allowDesktopMode, productData, products);
  }

  /**
   * Takes the same argument list and non-null array rules as actionNavProductWeb, in the same
   * order.
   */
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      String screenName, String url, String subtitle, boolean showTitle, boolean customTransition,
      boolean useTextOnClose, String externalUrl, String argLoginUrl, boolean allowDesktopMode,
      @NonNull String[] productData, @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(screenName, url, subtitle, showTitle, customTransition, useTextOnClose, externalUrl, argLoginUrl, allowDesktopMode, productData, products);
  }

  /**
   * Takes the same argument list and non-null array rules as actionNavProductWeb, in the same
   * order.
   */
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      String screenName, String url, String subtitle, boolean showTitle, boolean customTransition,
      boolean useTextOnClose, String externalUrl, String argLoginUrl, boolean allowDesktopMode,
      @NonNull String[] productData, @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavSpecialOffer(screenName, url, subtitle, showTitle, customTransition, useTextOnClose, externalUrl, argLoginUrl, allowDesktopMode, productData, products);
  }

  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      String url) {
    return MainNavigationDirections.actionNavFenmezaView(url);
  }

  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  /**
   * badBrokerageLink may be null and is handed on unchanged. It carries both the AndroidX and the
   * JetBrains nullable annotation, so lint and Kotlin callers both see it as optional.
   */
  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @Nullable @org.jetbrains.annotations.Nullable NoAccessActionDataModel badBrokerageLink) {
    return MainNavigationDirections.actionNavTradenowNoAccess(badBrokerageLink);
  }

  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String tncAccessToken) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(tncAccessToken);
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
   * startColor and endColor are plain Strings; they are not parsed or validated before being
   * forwarded.
   */
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      String title, String url, boolean permitExternal, boolean showClose, String startColor,
      String endColor, boolean needsLogin) {
    return MainNavigationDirections.actionNavResourceCenter(title, url, permitExternal, showClose, startColor, endColor, needsLogin);
  }

  /**
   * isReceiving is an int and is forwarded as given; no range is checked here.
   */
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(String screenName,
      String subtitle, int isReceiving) {
    return MainNavigationDirections.actionNavSettings(screenName, subtitle, isReceiving);
  }

  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel model) {
    return MainNavigationDirections.actionNavChooseSort(model);
  }

  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel model) {
    return MainNavigationDirections.actionNavCreatePortfolio(model);
  }

  /**
   * model is required, while title carries no annotation.
   */
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(String title,
      @NonNull FindStockActionDataModel model) {
    return MainNavigationDirections.actionNavFindStock(title, model);
  }

  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @NonNull Holding holding) {
    return MainNavigationDirections.actionNavClosePosition(holding);
  }

  public static NavDirections actionNavFeaturedScreens() {
    return MainNavigationDirections.actionNavFeaturedScreens();
  }

  public static NavDirections actionNavExploreScreens() {
    return MainNavigationDirections.actionNavExploreScreens();
  }

  /**
   * symbolInfo is required, but holding may be null. Callers without a position can pass null
   * instead of building an empty Holding.
   */
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo symbolInfo, @Nullable Holding holding, boolean playAnimation) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, playAnimation);
  }

  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String screenName, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(screenName, symbolInfo);
  }

  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      String screenName, @NonNull ChooseYourProductOfferData productOfferData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(screenName, productOfferData);
  }

  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      String title, @NonNull ComparisonChartActionDataModel model) {
    return MainNavigationDirections.actionNavComparisonChart(title, model);
  }

  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(String title) {
    return MainNavigationDirections.actionNavScreenList(title);
  }

  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String screenId, String title) {
    return MainNavigationDirections.actionNavScreenDetail(screenId, title);
  }

  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel model) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(model);
  }

  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel model) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(model);
  }

  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel model) {
    return MainNavigationDirections.actionNavSelectRegion(model);
  }

  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isFromFeatureTour) {
    return MainNavigationDirections.actionNavWelcome(isFromFeatureTour);
  }

  /**
   * Because list is typed only as Serializable, any Serializable object compiles here. The element
   * type the destination expects is not enforced at this point. It must still be non-null.
   */
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      String title, @NonNull Serializable list) {
    return MainNavigationDirections.actionNavCriteriaDetail(title, list);
  }

  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * brokerageGuid is explicitly nullable. accountNumber has no annotation, so whether it may be
   * null is left to the receiving side.
   */
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @Nullable @org.jetbrains.annotations.Nullable String brokerageGuid, String accountNumber) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageGuid, accountNumber);
  }

  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel model) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(model);
  }

  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * symbol must be non-null. isBuy is passed through unchanged.
   */
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String symbol, boolean isBuy) {
    return MainNavigationDirections.actionNavTradenowOrder(symbol, isBuy);
  }

  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      String title, @NonNull SymbolInfo symbolInfo) {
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
      String title, @NonNull AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, alertNotice);
  }

  /**
   * alert has no annotation and is forwarded as given. symbolInfo must be non-null.
   */
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      String title, @NonNull SymbolInfo symbolInfo, AlertTrigger alert) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alert);
  }

  /**
   * symbol must be non-null, while sym has no annotation. Both are Strings in adjacent positions,
   * so the compiler cannot catch them being passed in the wrong order.
   */
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String symbol, String sym) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(symbol, sym);
  }

  public static NavDirections actionNavRecentAlerts() {
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  public static NavDirections actionNavEducation() {
    return MainNavigationDirections.actionNavEducation();
  }

  public static MainNavigationDirections.NavRobotrader navRobotrader() {
    return MainNavigationDirections.navRobotrader();
  }
}
