package com.fenmeza.mango.ui.web;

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

public class ResourceCenterFragmentDirections {
  private ResourceCenterFragmentDirections() {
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
      @Nullable String watchlistId, @Nullable Watchlist value) {
    return MainNavigationDirections.actionNavWatchlistDetail(watchlistId, value);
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
      @Nullable String holdingId, boolean showLastTrade) {
    return MainNavigationDirections.actionNavPortfolioDetail(holdingId, showLastTrade);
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
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@Nullable String url,
      @Nullable String title, @Nullable String html, boolean useTopButton,
      boolean useCloseButton, boolean useBackButton, @Nullable String eventTagAppearedView,
      @Nullable String eventTagAgreed, boolean isModal) {
    return MainNavigationDirections.actionNavWeb(url, title, html, useTopButton, useCloseButton, useBackButton, eventTagAppearedView, eventTagAgreed, isModal);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @Nullable String url, @Nullable String title, @Nullable String html, boolean useTopButton,
      boolean useCloseButton, boolean useBackButton, @Nullable String eventTagAppearedView,
      @Nullable String eventTagAgreed, boolean isModal, @NonNull String[] trialProductIds,
      @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavProductWeb(url, title, html, useTopButton, useCloseButton, useBackButton, eventTagAppearedView, eventTagAgreed, isModal, trialProductIds, products);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @Nullable String url, @Nullable String title, @Nullable String html, boolean useTopButton,
      boolean useCloseButton, boolean useBackButton, @Nullable String eventTagAppearedView,
      @Nullable String eventTagAgreed, boolean isModal, @NonNull String[] trialProductIds,
      @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(url, title, html, useTopButton, useCloseButton, useBackButton, eventTagAppearedView, eventTagAgreed, isModal, trialProductIds, products);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @Nullable String url, @Nullable String title, @Nullable String html, boolean useTopButton,
      boolean useCloseButton, boolean useBackButton, @Nullable String eventTagAppearedView,
      @Nullable String eventTagAgreed, boolean isModal, @NonNull String[] trialProductIds,
      @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavSpecialOffer(url, title, html, useTopButton, useCloseButton, useBackButton, eventTagAppearedView, eventTagAgreed, isModal, trialProductIds, products);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @Nullable String title) {
    return MainNavigationDirections.actionNavFenmezaView(title);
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
      @NonNull NoAccessActionDataModel value) {
    return MainNavigationDirections.actionNavTradenowNoAccess(value);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @Nullable String brokerageId) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(brokerageId);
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
      @Nullable String url, @Nullable String title, boolean useTabs, boolean useCloseButton,
      @Nullable String eventTagAppearedView, @Nullable String eventTagAgreed, boolean isModal) {
    return MainNavigationDirections.actionNavResourceCenter(url, title, useTabs, useCloseButton, eventTagAppearedView, eventTagAgreed, isModal);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(@Nullable String title,
      @Nullable String icon, int position) {
    return MainNavigationDirections.actionNavSettings(title, icon, position);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel value) {
    return MainNavigationDirections.actionNavChooseSort(value);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel value) {
    return MainNavigationDirections.actionNavCreatePortfolio(value);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(@NonNull String type,
      @NonNull FindStockActionDataModel value) {
    return MainNavigationDirections.actionNavFindStock(type, value);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @NonNull Holding value) {
    return MainNavigationDirections.actionNavClosePosition(value);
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
      @NonNull SymbolInfo value, @Nullable Holding value0, boolean showBuySellButton) {
    return MainNavigationDirections.actionNavStockDetail(value, value0, showBuySellButton);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo stockInfo) {
    return MainNavigationDirections.actionNavStockChart(stockInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @Nullable String viewType, @NonNull SymbolInfo stockInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(viewType, stockInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String regionCode, @NonNull ChooseYourProductOfferData value) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(regionCode, value);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @Nullable String filterByType, @NonNull ComparisonChartActionDataModel value) {
    return MainNavigationDirections.actionNavComparisonChart(filterByType, value);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @Nullable String screenTab) {
    return MainNavigationDirections.actionNavScreenList(screenTab);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @Nullable String screenId, @Nullable String screenTab) {
    return MainNavigationDirections.actionNavScreenDetail(screenId, screenTab);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel value) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(value);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel value) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(value);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel value) {
    return MainNavigationDirections.actionNavSelectRegion(value);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean loggedOut) {
    return MainNavigationDirections.actionNavWelcome(loggedOut);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @Nullable String criteriaId, @NonNull Serializable triggerDetail) {
    return MainNavigationDirections.actionNavCriteriaDetail(criteriaId, triggerDetail);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String brokerageId, @NonNull String clientId) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageId, clientId);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel value) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(value);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @Nullable String symbol, boolean isBuy) {
    return MainNavigationDirections.actionNavTradenowOrder(symbol, isBuy);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @Nullable String eventTag, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(eventTag, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @Nullable String eventTag, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(eventTag, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @Nullable String eventTag, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(eventTag, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @Nullable String type, @NonNull AlertNotice alert) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(type, alert);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @Nullable String eventTag, @NonNull SymbolInfo symbolInfo,
      @Nullable AlertTrigger existingTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(eventTag, symbolInfo, existingTrigger);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @Nullable String viewType, @Nullable String positionId) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(viewType, positionId);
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
