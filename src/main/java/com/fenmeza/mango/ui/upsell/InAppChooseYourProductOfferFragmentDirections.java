package com.fenmeza.mango.ui.upsell;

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
 * Navigation entry points offered from the in-app product-offer fragment. Every method forwards to
 * the MainNavigationDirections factory of the same name, with the same arguments in the same
 * order. Any change to a destination or its arguments belongs there, and these signatures must be
 * kept in step with it.
 */
public class InAppChooseYourProductOfferFragmentDirections {
  /**
   * Holds only static factories and is never instantiated.
   */
  private InAppChooseYourProductOfferFragmentDirections() {
  }

  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  public static MainNavigationDirections.NavMyWatchlists navMyWatchlists() {
    return MainNavigationDirections.navMyWatchlists();
  }

  public static MainNavigationDirections.NavMarketWatchlists navMarketWatchlists() {
    return MainNavigationDirections.navMarketWatchlists();
  }

  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(@Nullable String title,
      @Nullable Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
  }

  public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(@Nullable String title,
      boolean model) {
    return MainNavigationDirections.actionNavPortfolioDetail(title, model);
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
   * Nine positional arguments, three of them adjacent booleans. The forwarding call depends on
   * identical order, and swapping enableHeader, enableFooter or showAsModal would still compile.
   */
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@Nullable String url, @Nullable String title,
      @Nullable String subTitle, boolean enableHeader, boolean enableFooter, boolean showAsModal,
      @Nullable String initialPath, @Nullable String product, boolean trialAvailable) {
    return MainNavigationDirections.actionNavWeb( url,  title,  subTitle,  enableHeader,  enableFooter,  showAsModal,  initialPath,  product,  trialAvailable);
  }

  /**
   * Takes the same nine leading arguments as actionNavWeb, then filterProductPlans and plans.
   * plans carries no nullability annotation, unlike the rest.
   */
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(@Nullable String url, @Nullable String title,
      @Nullable String subTitle, boolean enableHeader, boolean enableFooter, boolean showAsModal,
      @Nullable String initialPath, @Nullable String product, boolean trialAvailable,
      @Nullable String[] filterProductPlans, WebProductData[] plans) {
    return MainNavigationDirections.actionNavProductWeb( url,  title,  subTitle,  enableHeader,  enableFooter,  showAsModal,  initialPath,  product,  trialAvailable,  filterProductPlans,  plans);
  }

  /**
   * Same signature as actionNavProductWeb; only the target action differs, so both must change
   * together if the argument list grows.
   */
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @Nullable String url, @Nullable String title, @Nullable String subTitle, boolean enableHeader,
      boolean enableFooter, boolean showAsModal, @Nullable String initialPath,
      @Nullable String product, boolean trialAvailable, @Nullable String[] filterProductPlans,
      WebProductData[] plans) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb( url,  title,  subTitle,  enableHeader,  enableFooter,  showAsModal,  initialPath,  product,  trialAvailable,  filterProductPlans,  plans);
  }

  /**
   * Shares the actionNavProductWeb argument list. Keep the order identical, since all eleven are
   * forwarded positionally.
   */
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(@Nullable String url,
      @Nullable String title, @Nullable String subTitle, boolean enableHeader, boolean enableFooter,
      boolean showAsModal, @Nullable String initialPath, @Nullable String product,
      boolean trialAvailable, @Nullable String[] filterProductPlans, WebProductData[] plans) {
    return MainNavigationDirections.actionNavSpecialOffer( url,  title,  subTitle,  enableHeader,  enableFooter,  showAsModal,  initialPath,  product,  trialAvailable,  filterProductPlans,  plans);
  }

  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(@Nullable String heading) {
    return MainNavigationDirections.actionNavFenmezaView(heading);
  }

  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @NonNull NoAccessActionDataModel model) {
    return MainNavigationDirections.actionNavTradenowNoAccess(model);
  }

  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String accountId) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(accountId);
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
   * Like actionNavWeb without url and showAsModal. The remaining arguments keep the same relative
   * order.
   */
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(@Nullable String title,
      @Nullable String subTitle, boolean enableHeader, boolean enableFooter,
      @Nullable String initialPath, @Nullable String product, boolean trialAvailable) {
    return MainNavigationDirections.actionNavResourceCenter( title,  subTitle,  enableHeader,  enableFooter,  initialPath,  product,  trialAvailable);
  }

  /**
   * profileSectionId is forwarded as a raw int with no range check here.
   */
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(@Nullable String title,
      @Nullable String heading, int profileSectionId) {
    return MainNavigationDirections.actionNavSettings( title,  heading,  profileSectionId);
  }

  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel chooseSort) {
    return MainNavigationDirections.actionNavChooseSort(chooseSort);
  }

  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel createPortfolio) {
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolio);
  }

  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(@Nullable String title,
      @NonNull FindStockActionDataModel findStock) {
    return MainNavigationDirections.actionNavFindStock(title, findStock);
  }

  /**
   * closePosition is the only argument and is marked non-null.
   */
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(@NonNull Holding closePosition) {
    return MainNavigationDirections.actionNavClosePosition(closePosition);
  }

  public static NavDirections actionNavFeaturedScreens() {
    return MainNavigationDirections.actionNavFeaturedScreens();
  }

  public static NavDirections actionNavExploreScreens() {
    return MainNavigationDirections.actionNavExploreScreens();
  }

  /**
   * info must not be null while holding may be. notifyOnEarningsUpdate follows them positionally.
   */
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(@NonNull SymbolInfo info,
      @Nullable Holding holding, boolean notifyOnEarningsUpdate) {
    return MainNavigationDirections.actionNavStockDetail( info,  holding,  notifyOnEarningsUpdate);
  }

  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(@NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(@Nullable String title,
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis( title,  symbolInfo);
  }

  /**
   * Both arguments are forwarded even when null. How a null offerData is treated is decided by the
   * receiving action, not here.
   */
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String title, @Nullable ChooseYourProductOfferData offerData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer( title,  offerData);
  }

  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(@Nullable String title,
      @NonNull ComparisonChartActionDataModel view) {
    return MainNavigationDirections.actionNavComparisonChart( title,  view);
  }

  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(@Nullable String heading) {
    return MainNavigationDirections.actionNavScreenList(heading);
  }

  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(@Nullable String title,
      @Nullable String category) {
    return MainNavigationDirections.actionNavScreenDetail( title,  category);
  }

  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel addStockToPortfolio) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolio);
  }

  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolio) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolio);
  }

  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel selectRegion) {
    return MainNavigationDirections.actionNavSelectRegion(selectRegion);
  }

  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean animate) {
    return MainNavigationDirections.actionNavWelcome(animate);
  }

  /**
   * criteriaNumEnum is typed as Serializable, so any Serializable value compiles at the call site.
   */
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(@Nullable String title,
      @Nullable Serializable criteriaNumEnum) {
    return MainNavigationDirections.actionNavCriteriaDetail( title,  criteriaNumEnum);
  }

  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * Two non-null Strings in a row. Swapping brokerageName and brokerageId compiles without
   * warning.
   */
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String brokerageName, @NonNull String brokerageId) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage( brokerageName,  brokerageId);
  }

  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel model) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(model);
  }

  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * symbol may be null. buy is forwarded unchanged as the second positional argument.
   */
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(@Nullable String symbol,
      boolean buy) {
    return MainNavigationDirections.actionNavTradenowOrder( symbol,  buy);
  }

  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(@Nullable String alertType,
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert( alertType,  symbolInfo);
  }

  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @Nullable String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts( title,  symbolInfo);
  }

  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @Nullable String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts( title,  symbolInfo);
  }

  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(@Nullable String heading,
      @NonNull AlertNotice alertNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail( heading,  alertNotice);
  }

  /**
   * Three arguments where symbolInfo and alertTrigger are both non-null and title may be null.
   */
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @Nullable String title, @NonNull SymbolInfo symbolInfo, @NonNull AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert( title,  symbolInfo,  alertTrigger);
  }

  /**
   * symbol may be null while exchangeId may not.
   */
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @Nullable String symbol, @NonNull String exchangeId) {
    return MainNavigationDirections.actionNavStockAlertTriggerList( symbol,  exchangeId);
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
