package com.fenmeza.mango.ui.web;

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
 * Static factories for the actions the web screen can navigate by. Each one forwards to the method
 * of the same name in MainNavigationDirections, with the arguments in the same order, and returns
 * that result unchanged.
 */
public class WebFragmentDirections {
  /**
   * Private so the class cannot be instantiated; it holds only static methods.
   */
  private WebFragmentDirections() {
  }

  /**
   * Factories that return plain NavDirections take no arguments, so the action needs nothing from
   * the caller.
   */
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

  @NonNull
  public static ActionNavWatchlistDetail actionNavWatchlistDetail(@NonNull String title,
      @NonNull Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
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
   * isModel is forwarded as given; this class does not check it against the title.
   */
  @NonNull
  public static ActionNavPortfolioDetail actionNavPortfolioDetail(@NonNull String title,
      boolean isModel) {
    return MainNavigationDirections.actionNavPortfolioDetail(title, isModel);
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
   * Arguments are forwarded by position, and several share a type: three Strings, then three
   * booleans. Swapping two of them here or in the forwarded call still compiles but puts the
   * values into the wrong arguments. Only contactName and contactEmail may be null. The
   * annotations are checked by tools, not at runtime.
   */
  @NonNull
  public static ActionNavWeb actionNavWeb(@NonNull String title, @NonNull String url,
      @NonNull String data, boolean loadURL, boolean showBackButton, boolean showContactUsButton,
      @Nullable String contactName, @Nullable String contactEmail,
      boolean showHamburgerDrawer) {
    // Keep this argument order identical to the parameter list above.
    return MainNavigationDirections.actionNavWeb(title, url, data, loadURL, showBackButton, showContactUsButton, contactName, contactEmail, showHamburgerDrawer);
  }

  /**
   * Same leading arguments as actionNavWeb, plus productRefIds and productData. This method passes
   * both arrays by reference and does not copy them, so later changes made by the caller are
   * visible to whatever holds the returned object.
   */
  @NonNull
  public static ActionNavProductWeb actionNavProductWeb(@NonNull String title,
      @NonNull String url, @NonNull String data, boolean loadURL, boolean showBackButton,
      boolean showContactUsButton, @Nullable String contactName,
      @Nullable String contactEmail, boolean showHamburgerDrawer, @NonNull String[] productRefIds,
      @NonNull WebProductData[] productData) {
    return MainNavigationDirections.actionNavProductWeb(title, url, data, loadURL, showBackButton, showContactUsButton, contactName, contactEmail, showHamburgerDrawer, productRefIds, productData);
  }

  /**
   * Same parameter shape and order as actionNavProductWeb; only the action returned differs. Keep
   * the two lists in step when either changes.
   */
  @NonNull
  public static ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String title, @NonNull String url, @NonNull String data, boolean loadURL,
      boolean showBackButton, boolean showContactUsButton, @Nullable String contactName,
      @Nullable String contactEmail, boolean showHamburgerDrawer,
      @NonNull String[] productRefIds, @NonNull WebProductData[] productData) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, url, data, loadURL, showBackButton, showContactUsButton, contactName, contactEmail, showHamburgerDrawer, productRefIds, productData);
  }

  /**
   * Also shares the actionNavProductWeb parameter list, so any change to that list has to be made
   * in all three product actions.
   */
  @NonNull
  public static ActionNavSpecialOffer actionNavSpecialOffer(@NonNull String title,
      @NonNull String url, @NonNull String data, boolean loadURL, boolean showBackButton,
      boolean showContactUsButton, @Nullable String contactName,
      @Nullable String contactEmail, boolean showHamburgerDrawer, @NonNull String[] productRefIds,
      @NonNull WebProductData[] productData) {
    return MainNavigationDirections.actionNavSpecialOffer(title, url, data, loadURL, showBackButton, showContactUsButton, contactName, contactEmail, showHamburgerDrawer, productRefIds, productData);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static ActionNavFenmezaView actionNavFenmezaView(@NonNull String viewId) {
    return MainNavigationDirections.actionNavFenmezaView(viewId);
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
      @NonNull NoAccessActionDataModel data) {
    return MainNavigationDirections.actionNavTradenowNoAccess(data);
  }

  @NonNull
  public static ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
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

  /**
   * Unlike actionNavWeb, there are no data or showContactUsButton arguments, and the flag is
   * spelled loadUrl. Positional arguments therefore do not line up with the web actions, so do not
   * copy call sites between them.
   */
  @NonNull
  public static ActionNavResourceCenter actionNavResourceCenter(@NonNull String title,
      @NonNull String url, boolean loadUrl, boolean showBackButton, @Nullable String contactName,
      @Nullable String contactEmail, boolean showHamburgerDrawer) {
    return MainNavigationDirections.actionNavResourceCenter(title, url, loadUrl, showBackButton, contactName, contactEmail, showHamburgerDrawer);
  }

  /**
   * Here contactName and contactEmail are marked non-null, unlike the web actions.
   * savedPreferredRegion is passed on without any range check in this class.
   */
  @NonNull
  public static ActionNavSettings actionNavSettings(@NonNull String contactName,
      @NonNull String contactEmail, int savedPreferredRegion) {
    return MainNavigationDirections.actionNavSettings(contactName, contactEmail, savedPreferredRegion);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static ActionNavChooseSort actionNavChooseSort(@NonNull ChooseSortActionDataModel data) {
    return MainNavigationDirections.actionNavChooseSort(data);
  }

  @NonNull
  public static ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel data) {
    return MainNavigationDirections.actionNavCreatePortfolio(data);
  }

  @NonNull
  public static ActionNavFindStock actionNavFindStock(@NonNull String screenName,
      @NonNull FindStockActionDataModel data) {
    return MainNavigationDirections.actionNavFindStock(screenName, data);
  }

  @NonNull
  public static ActionNavClosePosition actionNavClosePosition(@NonNull Holding data) {
    return MainNavigationDirections.actionNavClosePosition(data);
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
   * holding is marked non-null, so a caller that has no holding must still supply an object.
   * loadStockChart is forwarded unchanged.
   */
  @NonNull
  public static ActionNavStockDetail actionNavStockDetail(@NonNull SymbolInfo stock,
      @NonNull Holding holding, boolean loadStockChart) {
    return MainNavigationDirections.actionNavStockDetail(stock, holding, loadStockChart);
  }

  @NonNull
  public static ActionNavStockChart actionNavStockChart(@NonNull SymbolInfo stock) {
    return MainNavigationDirections.actionNavStockChart(stock);
  }

  /**
   * tabToLoad comes before stock; both are forwarded as given, with no check that the tab exists.
   */
  @NonNull
  public static ActionNavStockAnalysis actionNavStockAnalysis(@NonNull String tabToLoad,
      @NonNull SymbolInfo stock) {
    return MainNavigationDirections.actionNavStockAnalysis(tabToLoad, stock);
  }

  @NonNull
  public static ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String templateID, @NonNull ChooseYourProductOfferData data) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(templateID, data);
  }

  @NonNull
  public static ActionNavComparisonChart actionNavComparisonChart(@NonNull String stockSymbol,
      @NonNull ComparisonChartActionDataModel data) {
    return MainNavigationDirections.actionNavComparisonChart(stockSymbol, data);
  }

  @NonNull
  public static ActionNavScreenList actionNavScreenList(@NonNull String screenList) {
    return MainNavigationDirections.actionNavScreenList(screenList);
  }

  /**
   * screenId and screenTitle are both Strings; swapping them compiles but sends the title as the
   * id.
   */
  @NonNull
  public static ActionNavScreenDetail actionNavScreenDetail(@NonNull String screenId,
      @NonNull String screenTitle) {
    return MainNavigationDirections.actionNavScreenDetail(screenId, screenTitle);
  }

  @NonNull
  public static ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel data) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(data);
  }

  @NonNull
  public static ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel data) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(data);
  }

  @NonNull
  public static ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel data) {
    return MainNavigationDirections.actionNavSelectRegion(data);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  /**
   * backStack is forwarded as given; this method does not interpret it.
   */
  @NonNull
  public static ActionNavWelcome actionNavWelcome(boolean backStack) {
    return MainNavigationDirections.actionNavWelcome(backStack);
  }

  /**
   * data accepts any Serializable, so this method enforces no narrower type; the receiving side
   * decides what it accepts.
   */
  @NonNull
  public static ActionNavCriteriaDetail actionNavCriteriaDetail(@NonNull String screenName,
      @NonNull Serializable data) {
    return MainNavigationDirections.actionNavCriteriaDetail(screenName, data);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * brokerCode and brokerName are both Strings, and their order must match the forwarded call.
   */
  @NonNull
  public static ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String brokerCode, @NonNull String brokerName) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerCode, brokerName);
  }

  @NonNull
  public static ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel data) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(data);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * symbol is not validated here, and isBuy is forwarded unchanged.
   */
  @NonNull
  public static ActionNavTradenowOrder actionNavTradenowOrder(@NonNull String symbol,
      boolean isBuy) {
    return MainNavigationDirections.actionNavTradenowOrder(symbol, isBuy);
  }

  @NonNull
  public static ActionNavSingleStockAlert actionNavSingleStockAlert(@NonNull String screenName,
      @NonNull SymbolInfo data) {
    return MainNavigationDirections.actionNavSingleStockAlert(screenName, data);
  }

  @NonNull
  public static ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String screenName, @NonNull SymbolInfo data) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(screenName, data);
  }

  @NonNull
  public static ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String screenName, @NonNull SymbolInfo data) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(screenName, data);
  }

  @NonNull
  public static ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(@NonNull String screenName,
      @NonNull AlertNotice data) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(screenName, data);
  }

  /**
   * Three arguments in a fixed order: screen name, symbol, then trigger. All are marked non-null,
   * so creating an alert still needs an AlertTrigger object.
   */
  @NonNull
  public static ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String screenName, @NonNull SymbolInfo symbolInfo,
      @NonNull AlertTrigger alertTriggerData) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(screenName, symbolInfo, alertTriggerData);
  }

  /**
   * screenTitle and alertGroupId are both Strings; keep their order when calling.
   */
  @NonNull
  public static ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String screenTitle, @NonNull String alertGroupId) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(screenTitle, alertGroupId);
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
