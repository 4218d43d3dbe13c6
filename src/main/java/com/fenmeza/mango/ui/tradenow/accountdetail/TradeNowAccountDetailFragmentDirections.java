package com.fenmeza.mango.ui.tradenow.accountdetail;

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
 * Navigation entry points for the TradeNow account detail screen. Every method forwards to the
 * same-named factory in MainNavigationDirections, with its arguments in the same order. The
 * destinations and argument bundles are therefore the app-wide ones, and any signature change
 * there has to be mirrored here. The class holds no state, and the private constructor keeps it
 * from being instantiated.
 */
public class TradeNowAccountDetailFragmentDirections {
  private TradeNowAccountDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  @NonNull
  public static NavMyWatchlists navMyWatchlists() {
    return MainNavigationDirections.navMyWatchlists();
  }

  @NonNull
  public static NavMarketWatchlists navMarketWatchlists() {
    return MainNavigationDirections.navMarketWatchlists();
  }

  /**
   * Both arguments are non-null. The key and the Watchlist object are passed on side by side,
   * without any check here that they belong together.
   */
  @NonNull
  public static ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NonNull String watchlistKey, @NonNull Watchlist watchlistDisplayLines) {
    return MainNavigationDirections.actionNavWatchlistDetail(watchlistKey, watchlistDisplayLines);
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
   * isModelPortfolio is a bare boolean passed through unchanged. The same portfolioKey with a
   * different flag builds a different action.
   */
  @NonNull
  public static ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String portfolioKey, boolean isModelPortfolio) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioKey, isModelPortfolio);
  }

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
   * The three layout flags (headerRequired, topBarRequired, useOldTopBar) are all booleans and
   * purely positional. Swapping two of them still compiles, so keep this order identical to
   * MainNavigationDirections.actionNavWeb. The same holds for the two share strings.
   */
  @NonNull
  public static ActionNavWeb actionNavWeb(@NonNull String url, @NonNull String title,
      @NonNull String caption, boolean headerRequired, boolean topBarRequired, boolean useOldTopBar,
      @NonNull String shareString, @NonNull String shareUrl, boolean shareRequired) {
    return MainNavigationDirections.actionNavWeb(url, title, caption, headerRequired,
            topBarRequired, useOldTopBar, shareString, shareUrl, shareRequired);
  }

  /**
   * Same positional layout as actionNavWeb, plus two arrays. Both arrays are marked non-null, so
   * pass empty arrays rather than null when there is nothing to carry.
   */
  @NonNull
  public static ActionNavProductWeb actionNavProductWeb(@NonNull String url,
      @NonNull String title, @NonNull String caption, boolean headerRequired,
      boolean topBarRequired, boolean useOldTopBar, @NonNull String shareString,
      @NonNull String shareUrl, boolean shareRequired, @NonNull String[] consumabelsId,
      @NonNull WebProductData[] webProductData) {
    return MainNavigationDirections.actionNavProductWeb(url, title, caption, headerRequired,
            topBarRequired, useOldTopBar, shareString, shareUrl, shareRequired, consumabelsId,
            webProductData);
  }

  /**
   * Same parameter list and order as actionNavProductWeb; only the target action differs.
   */
  @NonNull
  public static ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String url, @NonNull String title, @NonNull String caption, boolean headerRequired,
      boolean topBarRequired, boolean useOldTopBar, @NonNull String shareString,
      @NonNull String shareUrl, boolean shareRequired, @NonNull String[] consumabelsId,
      @NonNull WebProductData[] webProductData) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(url, title, caption,
            headerRequired, topBarRequired, useOldTopBar, shareString, shareUrl, shareRequired,
            consumabelsId, webProductData);
  }

  /**
   * Same parameter list and order as actionNavProductWeb and actionNavProductSelectLogoutWeb.
   */
  @NonNull
  public static ActionNavSpecialOffer actionNavSpecialOffer(@NonNull String url,
      @NonNull String title, @NonNull String caption, boolean headerRequired,
      boolean topBarRequired, boolean useOldTopBar, @NonNull String shareString,
      @NonNull String shareUrl, boolean shareRequired, @NonNull String[] consumabelsId,
      @NonNull WebProductData[] webProductData) {
    return MainNavigationDirections.actionNavSpecialOffer(url, title, caption, headerRequired,
            topBarRequired, useOldTopBar, shareString, shareUrl, shareRequired, consumabelsId,
            webProductData);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static ActionNavFenmezaView actionNavFenmezaView(@NonNull String url) {
    return MainNavigationDirections.actionNavFenmezaView(url);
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
      @NonNull NoAccessActionDataModel actionData) {
    return MainNavigationDirections.actionNavTradenowNoAccess(actionData);
  }

  @NonNull
  public static ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String accountNumber) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(accountNumber);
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
   * Differs from actionNavWeb in its parameters. It takes a single header instead of title and
   * caption, and has no topBarRequired flag. Copying an actionNavWeb call here would shift the
   * remaining booleans.
   */
  @NonNull
  public static ActionNavResourceCenter actionNavResourceCenter(@NonNull String url,
      @NonNull String header, boolean headerRequired, boolean useOldTopBar,
      @NonNull String shareString, @NonNull String shareUrl, boolean shareRequired) {
    return MainNavigationDirections.actionNavResourceCenter(url, header, headerRequired,
            useOldTopBar, shareString, shareUrl, shareRequired);
  }

  /**
   * selectedKey is a plain int and is not range-checked here.
   */
  @NonNull
  public static ActionNavSettings actionNavSettings(@NonNull String screenTitle,
      @NonNull String selectedPref, int selectedKey) {
    return MainNavigationDirections.actionNavSettings(screenTitle, selectedPref, selectedKey);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static ActionNavChooseSort actionNavChooseSort(@NonNull ChooseSortActionDataModel action) {
    return MainNavigationDirections.actionNavChooseSort(action);
  }

  @NonNull
  public static ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel portfolioAction) {
    return MainNavigationDirections.actionNavCreatePortfolio(portfolioAction);
  }

  @NonNull
  public static ActionNavFindStock actionNavFindStock(@NonNull String symbol,
      @NonNull FindStockActionDataModel actionData) {
    return MainNavigationDirections.actionNavFindStock(symbol, actionData);
  }

  @NonNull
  public static ActionNavClosePosition actionNavClosePosition(@NonNull Holding holding) {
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
   * stockPosition is the only nullable argument. stockSymbolInfo must always be supplied.
   */
  @NonNull
  public static ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo stockSymbolInfo, @Nullable Holding stockPosition, boolean trackStock) {
    return MainNavigationDirections.actionNavStockDetail(stockSymbolInfo, stockPosition, trackStock);
  }

  @NonNull
  public static ActionNavStockChart actionNavStockChart(@NonNull SymbolInfo stockSymbolInfo) {
    return MainNavigationDirections.actionNavStockChart(stockSymbolInfo);
  }

  @NonNull
  public static ActionNavStockAnalysis actionNavStockAnalysis(@NonNull String title,
      @NonNull SymbolInfo stockSymbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(title, stockSymbolInfo);
  }

  /**
   * requiredPermissionType may be null; url may not.
   */
  @NonNull
  public static ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String url, @Nullable ChooseYourProductOfferData requiredPermissionType) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(url, requiredPermissionType);
  }

  @NonNull
  public static ActionNavComparisonChart actionNavComparisonChart(@NonNull String headerTitle,
      @NonNull ComparisonChartActionDataModel actionData) {
    return MainNavigationDirections.actionNavComparisonChart(headerTitle, actionData);
  }

  @NonNull
  public static ActionNavScreenList actionNavScreenList(@NonNull String screenList) {
    return MainNavigationDirections.actionNavScreenList(screenList);
  }

  @NonNull
  public static ActionNavScreenDetail actionNavScreenDetail(@NonNull String screenTitle,
      @NonNull String queryId) {
    return MainNavigationDirections.actionNavScreenDetail(screenTitle, queryId);
  }

  @NonNull
  public static ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel actionData) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(actionData);
  }

  @NonNull
  public static ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(actionDataModel);
  }

  @NonNull
  public static ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(actionDataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static ActionNavWelcome actionNavWelcome(boolean isSkipWelcomeEnabled) {
    return MainNavigationDirections.actionNavWelcome(isSkipWelcomeEnabled);
  }

  /**
   * criteriaDetails is typed only as Serializable. Any serializable value compiles here, so the
   * compiler cannot check that it matches what the destination reads.
   */
  @NonNull
  public static ActionNavCriteriaDetail actionNavCriteriaDetail(@NonNull String criteriaString,
      @NonNull Serializable criteriaDetails) {
    return MainNavigationDirections.actionNavCriteriaDetail(criteriaString, criteriaDetails);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * Both arguments are nullable, so this action can be built with neither a brokerage name nor an
   * account id.
   */
  @NonNull
  public static ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @Nullable String brokerageName, @Nullable String accountId) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageName, accountId);
  }

  /**
   * model may be null.
   */
  @NonNull
  public static ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @Nullable UnlinkedBrokeragesActionDataModel model) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(model);
  }

  /**
   * This screen can build the action for its own destination, which opens another account detail
   * screen on top of this one.
   */
  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * adpID is required. buy is passed through unchanged as the order direction flag.
   */
  @NonNull
  public static ActionNavTradenowOrder actionNavTradenowOrder(@NonNull String adpID,
      boolean buy) {
    return MainNavigationDirections.actionNavTradenowOrder(adpID, buy);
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
  public static ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(@NonNull String title,
      @NonNull AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, alertNotice);
  }

  /**
   * alertTrigger is nullable; title and symbolInfo are required.
   */
  @NonNull
  public static ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String title, @NonNull SymbolInfo symbolInfo,
      @Nullable AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo,
            alertTrigger);
  }

  @NonNull
  public static ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(@NonNull String title,
      @NonNull String triggerId) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, triggerId);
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
  public static NavRobotrader navRobotrader() {
    return MainNavigationDirections.navRobotrader();
  }
}
