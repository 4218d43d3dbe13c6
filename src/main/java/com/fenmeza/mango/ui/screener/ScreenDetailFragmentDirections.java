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
 * Gives the screen-detail screen access to the app-wide navigation actions. Every method forwards
 * its arguments unchanged to the method of the same name in MainNavigationDirections. Argument
 * order, types and nullability must therefore stay in step with that class. A new or renamed
 * action there needs a matching method here. The class holds no state.
 */
public class ScreenDetailFragmentDirections {
  /**
   * Not instantiable; use the static methods only.
   */
  private ScreenDetailFragmentDirections() {
  }

  /**
   * Actions with no arguments return plain NavDirections. The rest return the specific nested
   * MainNavigationDirections type, which keeps that type visible to callers.
   */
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
      @NonNull String fragmentTitle, @NonNull Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(fragmentTitle, watchlist);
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
      @NonNull String portfolioGuid, boolean isPremiumPortfolio) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioGuid, isPremiumPortfolio);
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
   * Nine arguments are passed by position. Title and boldTitle are adjacent Strings, and the three
   * header and subscription flags are adjacent booleans, so swapping either pair still compiles
   * but sends wrong values. The order is url, title, boldTitle, the three flags, productName,
   * user, hasSupportLinks.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String url,
      @NonNull String title, @NonNull String boldTitle, boolean isAddPinClientToHeader,
      boolean isAddSubscriptionToHeader, boolean isSubscriptionManaged, @NonNull String productName,
      @NonNull String user, boolean hasSupportLinks) {
    return MainNavigationDirections.actionNavWeb(url, title, boldTitle, isAddPinClientToHeader, isAddSubscriptionToHeader, isSubscriptionManaged, productName, user, hasSupportLinks);
  }

  /**
   * Takes the same nine leading arguments as actionNavWeb, plus dupAlert, which is non-null, and
   * productData. productData is the only reference parameter in this class with no nullability
   * annotation.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NonNull String url, @NonNull String title, @NonNull String boldTitle,
      boolean isAddPinClientToHeader, boolean isAddSubscriptionToHeader,
      boolean isSubscriptionManaged, @NonNull String productName, @NonNull String user,
      boolean hasSupportLinks, @NonNull String[] dupAlert, WebProductData[] productData) {
    return MainNavigationDirections.actionNavProductWeb(url, title, boldTitle, isAddPinClientToHeader, isAddSubscriptionToHeader, isSubscriptionManaged, productName, user, hasSupportLinks, dupAlert, productData);
  }

  /**
   * Has the same parameter list as actionNavProductWeb and forwards it in the same order. Only the
   * target action differs.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String url, @NonNull String title, @NonNull String boldTitle,
      boolean isAddPinClientToHeader, boolean isAddSubscriptionToHeader,
      boolean isSubscriptionManaged, @NonNull String productName, @NonNull String user,
      boolean hasSupportLinks, @NonNull String[] dupAlert, WebProductData[] productData) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(url, title, boldTitle, isAddPinClientToHeader, isAddSubscriptionToHeader, isSubscriptionManaged, productName, user, hasSupportLinks, dupAlert, productData);
  }

  /**
   * Has the same parameter list and forwarding order as actionNavProductWeb, pointing at the
   * special-offer action.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NonNull String url, @NonNull String title, @NonNull String boldTitle,
      boolean isAddPinClientToHeader, boolean isAddSubscriptionToHeader,
      boolean isSubscriptionManaged, @NonNull String productName, @NonNull String user,
      boolean hasSupportLinks, @NonNull String[] dupAlert, WebProductData[] productData) {
    return MainNavigationDirections.actionNavSpecialOffer(url, title, boldTitle, isAddPinClientToHeader, isAddSubscriptionToHeader, isSubscriptionManaged, productName, user, hasSupportLinks, dupAlert, productData);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String url) {
    return MainNavigationDirections.actionNavFenmezaView(url);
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
      @NonNull String productName) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(productName);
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
   * Here title comes before url, which is the reverse of actionNavWeb and its siblings. Callers
   * moving between the two must not copy the argument order across.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @NonNull String title, @NonNull String url, boolean hasTitle, boolean addActivationKey,
      @NonNull String productName, @NonNull String pinClient, boolean requireWeekly) {
    return MainNavigationDirections.actionNavResourceCenter(title, url, hasTitle, addActivationKey, productName, pinClient, requireWeekly);
  }

  /**
   * secretKey may be null, but portfolioName may not. brokerageId is a plain int with no range
   * check here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @NonNull String portfolioName, @Nullable String secretKey, int brokerageId) {
    return MainNavigationDirections.actionNavSettings(portfolioName, secretKey, brokerageId);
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

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @NonNull String portfolioGuid,
      @NonNull FindStockActionDataModel findStockActionDataModel) {
    return MainNavigationDirections.actionNavFindStock(portfolioGuid, findStockActionDataModel);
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
      @NonNull SymbolInfo symbolInfo, @NonNull Holding stockOwned, boolean isInPortfolio) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, stockOwned, isInPortfolio);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String guid, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(guid, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String symbol,
      @NonNull ChooseYourProductOfferData chooseYourProductOfferData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(symbol, chooseYourProductOfferData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String guid,
      @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(guid, comparisonChartActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String titleOfList) {
    return MainNavigationDirections.actionNavScreenList(titleOfList);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String screenId, @NonNull String screenTitle) {
    return MainNavigationDirections.actionNavScreenDetail(screenId, screenTitle);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull
      CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel selectRegionActionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean launchGuest) {
    return MainNavigationDirections.actionNavWelcome(launchGuest);
  }

  /**
   * The only requirement on data is that it is Serializable. Its concrete type is not checked
   * here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String criteria, @NonNull Serializable data) {
    return MainNavigationDirections.actionNavCriteriaDetail(criteria, data);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String portfolioGuid, @NonNull String portfolioName) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(portfolioGuid, portfolioName);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String portfolioGuid, boolean rejectToStopLossExit) {
    return MainNavigationDirections.actionNavTradenowOrder(portfolioGuid, rejectToStopLossExit);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @NonNull String guid, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(guid, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String guid, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(guid, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String guid, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(guid, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String titleOfList, @NonNull AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(titleOfList, alertNotice);
  }

  /**
   * editAlertTrigger may be null. Every other argument must be non-null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String guid, @NonNull SymbolInfo symbolInfo,
      @Nullable AlertTrigger editAlertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(guid, symbolInfo, editAlertTrigger);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String guid, @NonNull String symbol) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(guid, symbol);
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
