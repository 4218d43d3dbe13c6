package com.fenmeza.mango.ui.vectorvestviews;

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
 * Static entry points for every action reachable from the fenmeza view screen. Each one
 * forwards to MainNavigationDirections, which builds the action and holds the argument rules.
 */
public class FenmeZaViewFragmentDirections {
  /**
   * No instances are made; only the static methods are used.
   */
  private FenmeZaViewFragmentDirections() {
  }

  /**
   * Actions that take no arguments come back as plain NavDirections. The others keep their
   * MainNavigationDirections type.
   */
  @NonNull
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  /**
   * Returns its own direction type rather than plain NavDirections, even though it takes no
   * arguments. Callers therefore keep that type.
   */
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
      @NonNull String watchlistDetailTitle, @NonNull Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(watchlistDetailTitle, watchlist);
  }

  @NonNull
  public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  @NonNull
  public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  /**
   * portfolioId is a string, not a number. Both arguments are passed on unchanged.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String portfolioId, boolean canDeleteHoldings) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, canDeleteHoldings);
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

  /**
   * The nine arguments are passed positionally, in the same order the product web and special
   * offer actions below use. The four booleans and five strings can be swapped without a compile
   * error.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String title,
      @NonNull String url, @NonNull String webPageName, boolean showNavBar, boolean showBackButton,
      boolean showHtmlTitle, @NonNull String vvWebFullscreenId, @NonNull String source,
      boolean showWhileOffline) {
    return MainNavigationDirections.actionNavWeb(title, url, webPageName, showNavBar, showBackButton, showHtmlTitle, vvWebFullscreenId, source, showWhileOffline);
  }

  /**
   * Takes the same first nine arguments as actionNavWeb, followed by productKeys and
   * productDataModels. Both arrays must be non-null and are passed on as given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NonNull String title, @NonNull String url, @NonNull String webPageName, boolean showNavBar,
      boolean showBackButton, boolean showHtmlTitle, @NonNull String vvWebFullscreenId,
      @NonNull String source, boolean showWhileOffline, @NonNull String[] productKeys,
      @NonNull WebProductData[] productDataModels) {
    return MainNavigationDirections.actionNavProductWeb(title, url, webPageName, showNavBar, showBackButton, showHtmlTitle, vvWebFullscreenId, source, showWhileOffline, productKeys, productDataModels);
  }

  /**
   * Takes exactly the same arguments as actionNavProductWeb; only the destination action differs.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String title, @NonNull String url, @NonNull String webPageName, boolean showNavBar,
      boolean showBackButton, boolean showHtmlTitle, @NonNull String vvWebFullscreenId,
      @NonNull String source, boolean showWhileOffline, @NonNull String[] productKeys,
      @NonNull WebProductData[] productDataModels) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, url, webPageName, showNavBar, showBackButton, showHtmlTitle, vvWebFullscreenId, source, showWhileOffline, productKeys, productDataModels);
  }

  /**
   * Uses the same argument list as the two product web actions above, in the same order.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NonNull String title, @NonNull String url, @NonNull String webPageName, boolean showNavBar,
      boolean showBackButton, boolean showHtmlTitle, @NonNull String vvWebFullscreenId,
      @NonNull String source, boolean showWhileOffline, @NonNull String[] productKeys,
      @NonNull WebProductData[] productDataModels) {
    return MainNavigationDirections.actionNavSpecialOffer(title, url, webPageName, showNavBar, showBackButton, showHtmlTitle, vvWebFullscreenId, source, showWhileOffline, productKeys, productDataModels);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  /**
   * Leads to the fenmeza view destination again. menuTitle must be non-null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String menuTitle) {
    return MainNavigationDirections.actionNavFenmezaView(menuTitle);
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
      @NonNull NoAccessActionDataModel noAccessActionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String requestCode) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(requestCode);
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

  /**
   * Like actionNavWeb, but without webPageName and showHtmlTitle. The fullscreen id and source
   * strings sit between the booleans and showWhileOffline.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @NonNull String title, @NonNull String url, boolean showNavBar, boolean showBackButton,
      @NonNull String vvResourceCenterFullscreenId, @NonNull String source,
      boolean showWhileOffline) {
    return MainNavigationDirections.actionNavResourceCenter(title, url, showNavBar, showBackButton, vvResourceCenterFullscreenId, source, showWhileOffline);
  }

  /**
   * position is a plain int passed on unchanged; nothing here checks its range.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @NonNull String settingsTitle, @NonNull String value, int position) {
    return MainNavigationDirections.actionNavSettings(settingsTitle, value, position);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  /**
   * title comes before the data model and must also be non-null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @NonNull String title, @NonNull FindStockActionDataModel findStockActionDataModel) {
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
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

  /**
   * holding may be null, but symbolInfo may not. isVVBasicAccount is passed on unchanged.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo symbolInfo, @Nullable Holding holding, boolean isVVBasicAccount) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isVVBasicAccount);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String title, @NonNull ChooseYourProductOfferData data) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, data);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String title, @NonNull ComparisonChartActionDataModel data) {
    return MainNavigationDirections.actionNavComparisonChart(title, data);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String title) {
    return MainNavigationDirections.actionNavScreenList(title);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String title, @NonNull String apiName) {
    return MainNavigationDirections.actionNavScreenDetail(title, apiName);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel dataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(dataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel dataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(dataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel dataModel) {
    return MainNavigationDirections.actionNavSelectRegion(dataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  /**
   * isFirstLaunch is passed on unchanged to the welcome action.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isFirstLaunch) {
    return MainNavigationDirections.actionNavWelcome(isFirstLaunch);
  }

  /**
   * criteria accepts any Serializable; its concrete type is not checked here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String title, @NonNull Serializable criteria) {
    return MainNavigationDirections.actionNavCriteriaDetail(title, criteria);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * brokerageId comes first and may be null, unlike title.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @Nullable String brokerageId, @NonNull String title) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageId, title);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel dataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(dataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * symbol is a plain string, not a SymbolInfo. isBuy is passed on unchanged.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String symbol, boolean isBuy) {
    return MainNavigationDirections.actionNavTradenowOrder(symbol, isBuy);
  }

  /**
   * requestCode comes before symbolInfo, and both must be non-null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @NonNull String requestCode, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(requestCode, symbolInfo);
  }

  /**
   * Both arguments may be null here. actionNavSingleStockActiveAlerts below requires a title.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @Nullable String title, @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  /**
   * title is required but symbolInfo may be null, unlike the recent-alerts action above.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String title, @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String title, @NonNull AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, alertNotice);
  }

  /**
   * All three arguments are required, including alertTrigger.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String requestCode, @NonNull SymbolInfo symbolInfo,
      @NonNull AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(requestCode, symbolInfo, alertTrigger);
  }

  /**
   * Both requestCode and triggerName may be null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @Nullable String requestCode, @Nullable String triggerName) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(requestCode, triggerName);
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
