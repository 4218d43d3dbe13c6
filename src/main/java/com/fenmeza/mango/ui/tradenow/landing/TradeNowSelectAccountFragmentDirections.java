package com.fenmeza.mango.ui.tradenow.landing;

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

public class TradeNowSelectAccountFragmentDirections {
  /**
   * Private, so the class is only a holder of static factory methods and is never instantiated.
   */
  private TradeNowSelectAccountFragmentDirections() {
  }

  /**
   * Actions without arguments return a plain NavDirections rather than a dedicated type, since
   * there is nothing to set on them.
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
   * Both are required: the name is passed separately, alongside the Watchlist object.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NonNull String watchlistName, @NonNull Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(watchlistName, watchlist);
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
   * type is required. isThisDateFormatted is a plain boolean passed straight through.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String type, boolean isThisDateFormatted) {
    return MainNavigationDirections.actionNavPortfolioDetail(type, isThisDateFormatted);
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
   * Nine arguments are passed by position, and several neighbours share a type, such as showMenu
   * and showBackButton, or prefix and suffix. Swapping two of them still compiles but sends the
   * wrong values, so keep the order in step with MainNavigationDirections.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String urlCode,
      @NonNull String title, @NonNull String url, boolean showTitle, boolean showMenu,
      boolean showBackButton, @NonNull String prefix, @NonNull String suffix, boolean openInApp) {
    return MainNavigationDirections.actionNavWeb(urlCode, title, url, showTitle, showMenu, showBackButton, prefix, suffix, openInApp);
  }

  /**
   * Takes the same first nine arguments as actionNavWeb, plus the updateStatus and products
   * arrays. Both arrays are required, so pass an empty array rather than null when there is
   * nothing to send.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NonNull String urlCode, @NonNull String title, @NonNull String url, boolean showTitle,
      boolean showMenu, boolean showBackButton, @NonNull String prefix, @NonNull String suffix,
      boolean openInApp, @NonNull String[] updateStatus, @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavProductWeb(urlCode, title, url, showTitle, showMenu, showBackButton, prefix, suffix, openInApp, updateStatus, products);
  }

  /**
   * Same argument list as actionNavProductWeb; only the target action differs.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String urlCode, @NonNull String title, @NonNull String url, boolean showTitle,
      boolean showMenu, boolean showBackButton, @NonNull String prefix, @NonNull String suffix,
      boolean openInApp, @NonNull String[] updateStatus, @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(urlCode, title, url, showTitle, showMenu, showBackButton, prefix, suffix, openInApp, updateStatus, products);
  }

  /**
   * Same argument list as actionNavProductWeb; only the target action differs.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NonNull String urlCode, @NonNull String title, @NonNull String url, boolean showTitle,
      boolean showMenu, boolean showBackButton, @NonNull String prefix, @NonNull String suffix,
      boolean openInApp, @NonNull String[] updateStatus, @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavSpecialOffer(urlCode, title, url, showTitle, showMenu, showBackButton, prefix, suffix, openInApp, updateStatus, products);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NonNull String tab) {
    return MainNavigationDirections.actionNavFenmezaView(tab);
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
      @NonNull NoAccessActionDataModel data) {
    return MainNavigationDirections.actionNavTradenowNoAccess(data);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String firebaseReferrer) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(firebaseReferrer);
  }

  /**
   * The global action for the select-account destination is exposed here as well, so this screen
   * can issue it like any other.
   */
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
   * Unlike actionNavWeb there is no url or showBackButton; urlCode is the only location argument.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @NonNull String urlCode, @NonNull String title, boolean showTitle, boolean showMenu,
      @NonNull String prefix, @NonNull String suffix, boolean openInApp) {
    return MainNavigationDirections.actionNavResourceCenter(urlCode, title, showTitle, showMenu, prefix, suffix, openInApp);
  }

  /**
   * learnMore and learnMoreLink may be null. isUserSubscribedAllAccess is an int, not a boolean,
   * and is forwarded unchanged.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @Nullable String learnMore, @Nullable String learnMoreLink, int isUserSubscribedAllAccess) {
    return MainNavigationDirections.actionNavSettings(learnMore, learnMoreLink, isUserSubscribedAllAccess);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel data) {
    return MainNavigationDirections.actionNavChooseSort(data);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel data) {
    return MainNavigationDirections.actionNavCreatePortfolio(data);
  }

  /**
   * apid may be null; data is required.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @Nullable String apid, @NonNull FindStockActionDataModel data) {
    return MainNavigationDirections.actionNavFindStock(apid, data);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @NonNull Holding stock) {
    return MainNavigationDirections.actionNavClosePosition(stock);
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
   * symbolInfo and holding are both nullable, so either may be passed as null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @Nullable SymbolInfo symbolInfo, @Nullable Holding holding, boolean isOutsideSubscription) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isOutsideSubscription);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String tab, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(tab, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String orientation, @NonNull ChooseYourProductOfferData data) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(orientation, data);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String chartStyle, @NonNull ComparisonChartActionDataModel data) {
    return MainNavigationDirections.actionNavComparisonChart(chartStyle, data);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String categoryTitle) {
    return MainNavigationDirections.actionNavScreenList(categoryTitle);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String code, @Nullable String title) {
    return MainNavigationDirections.actionNavScreenDetail(code, title);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel data) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(data);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel data) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(data);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel data) {
    return MainNavigationDirections.actionNavSelectRegion(data);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(
      boolean isAfterOnboarding) {
    return MainNavigationDirections.actionNavWelcome(isAfterOnboarding);
  }

  /**
   * param2 accepts any Serializable and may be null; it is forwarded without a type check.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String symbol, @Nullable Serializable param2) {
    return MainNavigationDirections.actionNavCriteriaDetail(symbol, param2);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * Both are required strings and sit side by side, so passing them in the wrong order still
   * compiles.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String name, @NonNull String registrationUrl) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(name, registrationUrl);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel data) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(data);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * purchaseType is a free string; shouldShowPopUp is forwarded as is.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String purchaseType, boolean shouldShowPopUp) {
    return MainNavigationDirections.actionNavTradenowOrder(purchaseType, shouldShowPopUp);
  }

  /**
   * This action and the two alert-list actions below each take a nullable string and a nullable
   * SymbolInfo.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @Nullable String alert, @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(alert, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @Nullable String recentAlerts, @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(recentAlerts, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @Nullable String activeAlerts, @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(activeAlerts, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String alertNoticeTitle, @NonNull AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(alertNoticeTitle, alertNotice);
  }

  /**
   * title is required, while symbolInfo and selectedAlertTrigger may each be null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String title, @Nullable SymbolInfo symbolInfo,
      @Nullable AlertTrigger selectedAlertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, selectedAlertTrigger);
  }

  /**
   * Both strings are required and adjacent, so their order must match the callee's.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String fragment, @NonNull String selectedConditionId) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(fragment, selectedConditionId);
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
