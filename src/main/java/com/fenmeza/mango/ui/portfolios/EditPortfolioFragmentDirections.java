package com.fenmeza.mango.ui.portfolios;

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

public class EditPortfolioFragmentDirections {
  /**
   * Only static factories are offered, so the class is never instantiated.
   */
  private EditPortfolioFragmentDirections() {
  }

  /**
   * Actions without arguments return plain NavDirections. Those that take arguments keep the
   * concrete MainNavigationDirections type, so callers get back exactly what the delegate builds.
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

  /**
   * The id and the Watchlist are forwarded side by side and untouched. Nothing here checks that
   * they refer to the same watchlist.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NonNull String watchlistId, @NonNull Watchlist watchlist) {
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

  /**
   * isEditable has no default here and must always be given along with the id.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String portfolioId, boolean isEditable) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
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
   * These are nine positional arguments, mostly Strings and booleans in runs. The compiler cannot
   * catch two swapped booleans, or url swapped with title. Keep the order exactly as in
   * MainNavigationDirections.actionNavWeb.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String source,
      @NonNull String url, @NonNull String title, boolean showHeader, boolean showToolbar,
      boolean isLoginRequired, @NonNull String infoUrl, @NonNull String infoTitle,
      boolean showClose) {
    return MainNavigationDirections.actionNavWeb(source, url, title, showHeader, showToolbar,
        isLoginRequired, infoUrl, infoTitle, showClose);
  }

  /**
   * The first nine arguments are the same as actionNavWeb, followed by the product name array and
   * its data array. Both arrays are forwarded as given, and no length check ties them together
   * here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NonNull String source, @NonNull String url, @NonNull String title, boolean showHeader,
      boolean showToolbar, boolean isLoginRequired, @NonNull String infoUrl,
      @NonNull String infoTitle, boolean showClose, @NonNull String[] productList,
      @NonNull WebProductData[] productDataList) {
    return MainNavigationDirections.actionNavProductWeb(source, url, title, showHeader,
        showToolbar, isLoginRequired, infoUrl, infoTitle, showClose, productList, productDataList);
  }

  /**
   * The parameter list is identical to actionNavProductWeb and only the destination differs.
   * Picking the wrong one of these three actions still compiles and navigates elsewhere.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String source, @NonNull String url, @NonNull String title, boolean showHeader,
      boolean showToolbar, boolean isLoginRequired, @NonNull String infoUrl,
      @NonNull String infoTitle, boolean showClose, @NonNull String[] productList,
      @NonNull WebProductData[] productDataList) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(source, url, title,
        showHeader, showToolbar, isLoginRequired, infoUrl, infoTitle, showClose, productList,
        productDataList);
  }

  /**
   * This is the third action with the same parameter list as actionNavProductWeb, so the same
   * ordering care applies.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NonNull String source, @NonNull String url, @NonNull String title, boolean showHeader,
      boolean showToolbar, boolean isLoginRequired, @NonNull String infoUrl,
      @NonNull String infoTitle, boolean showClose, @NonNull String[] productList,
      @NonNull WebProductData[] productDataList) {
    return MainNavigationDirections.actionNavSpecialOffer(source, url, title, showHeader,
        showToolbar, isLoginRequired, infoUrl, infoTitle, showClose, productList, productDataList);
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
      @NonNull NoAccessActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String path) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(path);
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
   * defaultResultId is the only nullable argument here. title, category and search are all marked
   * non-null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @NonNull String title, @NonNull String category, boolean searchable, boolean showToolbar,
      @NonNull String search, @Nullable String defaultResultId, boolean dataLoaded) {
    return MainNavigationDirections.actionNavResourceCenter(title, category, searchable,
        showToolbar, search, defaultResultId, dataLoaded);
  }

  /**
   * choice is passed through as a raw int, and no range is checked here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @NonNull String title, @NonNull String subtitle, int choice) {
    return MainNavigationDirections.actionNavSettings(title, subtitle, choice);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavChooseSort(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @NonNull String title, @NonNull FindStockActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavFindStock(title, actionDataModel);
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
   * holding may be null, unlike symbolInfo. showHoldingOption is forwarded on its own, whether or
   * not a holding is given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo symbolInfo, @Nullable Holding holding, boolean showHoldingOption) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, showHoldingOption);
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
      @NonNull String source, @NonNull ChooseYourProductOfferData offerData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(source, offerData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String title, @NonNull ComparisonChartActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(title, actionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String tag) {
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String screenId, @NonNull String screenName) {
    return MainNavigationDirections.actionNavScreenDetail(screenId, screenName);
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
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(
      boolean showExitToolbarButton) {
    return MainNavigationDirections.actionNavWelcome(showExitToolbarButton);
  }

  /**
   * criteria is typed only as Serializable, so the compiler places no further limit on what object
   * is passed.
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

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String regUrl, @NonNull String brokerageName) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(regUrl, brokerageName);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel actionDataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(actionDataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String symbol, boolean isBuy) {
    return MainNavigationDirections.actionNavTradenowOrder(symbol, isBuy);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @NonNull String source, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(source, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String source, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(source, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String source, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(source, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String tag, @NonNull AlertNotice notice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(tag, notice);
  }

  /**
   * All three arguments have different types, so an ordering mistake here fails to compile, unlike
   * in the String-heavy web actions.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String title, @NonNull SymbolInfo symbolInfo, @NonNull AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String symbol, @NonNull String title) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(symbol, title);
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
