package com.fenmeza.mango.ui.screener;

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
 * Navigation entry points available from the explore-screens destination. Every method only
 * delegates to MainNavigationDirections with the same arguments in the same order.
 * ExploreScreensFragment uses only actionNavScreenList and actionNavScreenDetail.
 */
public class ExploreScreensFragmentDirections {
  /**
   * Holds only static factories; no instances.
   */
  private ExploreScreensFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavMarketOverview() {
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
      @NonNull String watchlistName, @Nullable Watchlist item) {
    return MainNavigationDirections.actionNavWatchlistDetail(watchlistName, item);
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
      @NonNull String portfolioName, boolean isPremium) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioName, isPremium);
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
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String id,
      @NonNull String contentTitle, @Nullable String contentSubtitle, boolean isInLightTheme,
      boolean hasData, boolean isLoggingOutOnBack, @Nullable String trWebLink,
      @Nullable String trWebLabel, boolean displayMetaButton) {
    return MainNavigationDirections.actionNavWeb(id, contentTitle, contentSubtitle, isInLightTheme, hasData, isLoggingOutOnBack, trWebLink, trWebLabel, displayMetaButton);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NonNull String id, @NonNull String contentTitle, @Nullable String contentSubtitle,
      boolean isInLightTheme, boolean hasData, boolean isLoggingOutOnBack,
      @Nullable String trWebLink, @Nullable String trWebLabel, boolean displayMetaButton,
      @Nullable String[] monetizationIds, @Nullable WebProductData[] matchingProducts) {
    return MainNavigationDirections.actionNavProductWeb(id, contentTitle, contentSubtitle, isInLightTheme, hasData, isLoggingOutOnBack, trWebLink, trWebLabel, displayMetaButton, monetizationIds, matchingProducts);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String id, @NonNull String contentTitle, @Nullable String contentSubtitle,
      boolean isInLightTheme, boolean hasData, boolean isLoggingOutOnBack,
      @Nullable String trWebLink, @Nullable String trWebLabel, boolean displayMetaButton,
      @Nullable String[] monetizationIds, @Nullable WebProductData[] matchingProducts) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(id, contentTitle, contentSubtitle, isInLightTheme, hasData, isLoggingOutOnBack, trWebLink, trWebLabel, displayMetaButton, monetizationIds, matchingProducts);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NonNull String id, @NonNull String contentTitle, @Nullable String contentSubtitle,
      boolean isInLightTheme, boolean hasData, boolean isLoggingOutOnBack,
      @Nullable String trWebLink, @Nullable String trWebLabel, boolean displayMetaButton,
      @Nullable String[] monetizationIds, @Nullable WebProductData[] matchingProducts) {
    return MainNavigationDirections.actionNavSpecialOffer(id, contentTitle, contentSubtitle, isInLightTheme, hasData, isLoggingOutOnBack, trWebLink, trWebLabel, displayMetaButton, monetizationIds, matchingProducts);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String publicPageUrl) {
    return MainNavigationDirections.actionNavFenmezaView(publicPageUrl);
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
      @NonNull String agreementId) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementId);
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
      @NonNull String id, @NonNull String contentTitle, boolean isInLightTheme, boolean hasData,
      @Nullable String trWebLink, @Nullable String trWebLabel, boolean displayMetaButton) {
    return MainNavigationDirections.actionNavResourceCenter(id, contentTitle, isInLightTheme, hasData, trWebLink, trWebLabel, displayMetaButton);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @Nullable String title, @Nullable String toastMessage, int messageColor) {
    return MainNavigationDirections.actionNavSettings(title, toastMessage, messageColor);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel dataModel) {
    return MainNavigationDirections.actionNavChooseSort(dataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @NonNull String commandId, @NonNull FindStockActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavFindStock(commandId, actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @Nullable Holding holding) {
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
      @NonNull SymbolInfo stock, @Nullable Holding holding, boolean isFromTradingTab) {
    return MainNavigationDirections.actionNavStockDetail(stock, holding, isFromTradingTab);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @Nullable SymbolInfo stock) {
    return MainNavigationDirections.actionNavStockChart(stock);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String commandId, @NonNull SymbolInfo stock) {
    return MainNavigationDirections.actionNavStockAnalysis(commandId, stock);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String commandId, @NonNull ChooseYourProductOfferData offerData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(commandId, offerData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String commandId, @NonNull ComparisonChartActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(commandId, actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String tagName) {
    return MainNavigationDirections.actionNavScreenList(tagName);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String screenName, @NonNull String screenId) {
    return MainNavigationDirections.actionNavScreenDetail(screenName, screenId);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(actionDataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean showWelcome) {
    return MainNavigationDirections.actionNavWelcome(showWelcome);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String key, @NonNull Serializable criteria) {
    return MainNavigationDirections.actionNavCriteriaDetail(key, criteria);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String brokerageId, @NonNull String loadUrl) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageId, loadUrl);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokerages) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokerages);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String tradeNowCommandName, boolean isPaperTrading) {
    return MainNavigationDirections.actionNavTradenowOrder(tradeNowCommandName, isPaperTrading);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @NonNull String commandId, @Nullable SymbolInfo stock) {
    return MainNavigationDirections.actionNavSingleStockAlert(commandId, stock);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String commandId, @Nullable SymbolInfo stock) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(commandId, stock);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String commandId, @Nullable SymbolInfo stock) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(commandId, stock);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String commandId, @NonNull AlertNotice alertNoticeDetail) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(commandId, alertNoticeDetail);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String commandId, @Nullable SymbolInfo stock,
      @Nullable AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(commandId, stock, alertTrigger);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String tickerSymbol, @NonNull String stockName) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(tickerSymbol, stockName);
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
