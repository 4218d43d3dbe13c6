package com.fenmeza.mango.ui.landing;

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
 * Navigation entry points available from the get-started screen. Every method delegates to
 * MainNavigationDirections, so the action ids and argument bundles are exactly those of the main
 * graph's global actions.
 */
public class GetStartedFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private GetStartedFragmentDirections() {
  }

  /**
   * Actions with no arguments return the plain NavDirections type rather than a dedicated action
   * class.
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
   * Both values are required. The id is passed separately and is not read from the Watchlist here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NonNull String argWatchlistId, @NonNull Watchlist argWatchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(argWatchlistId, argWatchlist);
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
   * argIsModel is forwarded unchanged alongside the id, so callers must supply both.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String argPortfolioId, boolean argIsModel) {
    return MainNavigationDirections.actionNavPortfolioDetail(argPortfolioId, argIsModel);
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
   * The argument order must match MainNavigationDirections.actionNavWeb exactly. Neighbouring
   * parameters share types (three booleans, several nullable Strings), so a swap still compiles
   * but delivers values to the wrong arguments. Only argTitle must be non-null here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@Nullable String argUrl,
      @NonNull String argTitle, @Nullable String argSource, boolean argShowToolbar,
      boolean argShowClose, boolean argShowShare, @Nullable String argPromoCode,
      @Nullable String argReferrer, boolean argIsExternal) {
    return MainNavigationDirections.actionNavWeb(argUrl, argTitle, argSource, argShowToolbar, argShowClose, argShowShare, argPromoCode, argReferrer, argIsExternal);
  }

  /**
   * Takes the same web arguments as actionNavWeb, except the title may be null. It adds a non-null
   * purchases array and a products array that carries no nullability annotation.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @Nullable String argUrl, @Nullable String argTitle, @Nullable String argSource,
      boolean argShowToolbar, boolean argShowClose, boolean argShowShare,
      @Nullable String argPromoCode, @Nullable String argReferrer, boolean argIsExternal,
      @NonNull String[] argPurchases, WebProductData[] argProducts) {
    return MainNavigationDirections.actionNavProductWeb(argUrl, argTitle, argSource, argShowToolbar, argShowClose, argShowShare, argPromoCode, argReferrer, argIsExternal, argPurchases, argProducts);
  }

  /**
   * Same signature as actionNavProductWeb. Only the target action differs, so keep the two in step
   * when arguments change.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @Nullable String argUrl, @Nullable String argTitle, @Nullable String argSource,
      boolean argShowToolbar, boolean argShowClose, boolean argShowShare,
      @Nullable String argPromoCode, @Nullable String argReferrer, boolean argIsExternal,
      @NonNull String[] argPurchases, WebProductData[] argProducts) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(argUrl, argTitle, argSource, argShowToolbar, argShowClose, argShowShare, argPromoCode, argReferrer, argIsExternal, argPurchases, argProducts);
  }

  /**
   * Same signature as actionNavProductWeb. Only the destination action differs.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @Nullable String argUrl, @Nullable String argTitle, @Nullable String argSource,
      boolean argShowToolbar, boolean argShowClose, boolean argShowShare,
      @Nullable String argPromoCode, @Nullable String argReferrer, boolean argIsExternal,
      @NonNull String[] argPurchases, WebProductData[] argProducts) {
    return MainNavigationDirections.actionNavSpecialOffer(argUrl, argTitle, argSource, argShowToolbar, argShowClose, argShowShare, argPromoCode, argReferrer, argIsExternal, argPurchases, argProducts);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  /**
   * The URL is the only argument and may be null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @Nullable String argUrl) {
    return MainNavigationDirections.actionNavFenmezaView(argUrl);
  }

  @NonNull
  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  /**
   * The action data model must be non-null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @NonNull NoAccessActionDataModel argActionData) {
    return MainNavigationDirections.actionNavTradenowNoAccess(argActionData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String argNotApprovedAgreementId) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(argNotApprovedAgreementId);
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
   * Unlike actionNavWeb, this action has no source or share flag. Keep this argument order when
   * calling.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @Nullable String argUrl, @Nullable String argTitle, boolean argShowToolbar,
      boolean argShowClose, @Nullable String argPromoCode, @Nullable String argReferrer,
      boolean argIsExternal) {
    return MainNavigationDirections.actionNavResourceCenter(argUrl, argTitle, argShowToolbar, argShowClose, argPromoCode, argReferrer, argIsExternal);
  }

  /**
   * argType is passed through as a plain int with no range check here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @NonNull String argTitle, @NonNull String argGroup, int argType) {
    return MainNavigationDirections.actionNavSettings(argTitle, argGroup, argType);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel argActionData) {
    return MainNavigationDirections.actionNavChooseSort(argActionData);
  }

  /**
   * The data model may be null here, unlike the non-null models required by actionNavChooseSort
   * and actionNavFindStock.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @Nullable CreatePortfolioActionDataModel argActionData) {
    return MainNavigationDirections.actionNavCreatePortfolio(argActionData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @NonNull String argSearchText, @NonNull FindStockActionDataModel argActionData) {
    return MainNavigationDirections.actionNavFindStock(argSearchText, argActionData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @NonNull Holding argHolding) {
    return MainNavigationDirections.actionNavClosePosition(argHolding);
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
   * argHolding may be null; a stock can be opened without a position. argLong is forwarded as
   * given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo argSymbol, @Nullable Holding argHolding, boolean argLong) {
    return MainNavigationDirections.actionNavStockDetail(argSymbol, argHolding, argLong);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo argSymbolInfo) {
    return MainNavigationDirections.actionNavStockChart(argSymbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String argSection, @NonNull SymbolInfo argSymbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(argSection, argSymbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String argTitleOverride, @Nullable ChooseYourProductOfferData argOfferData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(argTitleOverride, argOfferData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @Nullable String argTitleOverride,
      @NonNull ComparisonChartActionDataModel argChartActionData) {
    return MainNavigationDirections.actionNavComparisonChart(argTitleOverride, argChartActionData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @Nullable String argTitle) {
    return MainNavigationDirections.actionNavScreenList(argTitle);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String argId, @NonNull String argName) {
    return MainNavigationDirections.actionNavScreenDetail(argId, argName);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel argActionData) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(argActionData);
  }

  /**
   * The action data may be null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @Nullable CreateOrSelectPortfolioActionDataModel argActionData) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(argActionData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel argActionData) {
    return MainNavigationDirections.actionNavSelectRegion(argActionData);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(
      boolean argFromLanding) {
    return MainNavigationDirections.actionNavWelcome(argFromLanding);
  }

  /**
   * argCriteria accepts any Serializable or null. Its concrete type is not checked here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String argTitle, @Nullable Serializable argCriteria) {
    return MainNavigationDirections.actionNavCriteriaDetail(argTitle, argCriteria);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * The brokerage id may be null, but the title is required.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @Nullable String argBrokerageId, @NonNull String argTitle) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(argBrokerageId, argTitle);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel argActionDataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(argActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * The symbol is a plain String here, while actionNavStockDetail takes a SymbolInfo.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String argSymbol, boolean argBuy) {
    return MainNavigationDirections.actionNavTradenowOrder(argSymbol, argBuy);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @NonNull String argTabTitle, @NonNull SymbolInfo argSymbol) {
    return MainNavigationDirections.actionNavSingleStockAlert(argTabTitle, argSymbol);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String argTabTitle, @NonNull SymbolInfo argSymbol) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(argTabTitle, argSymbol);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String argTabTitle, @NonNull SymbolInfo argSymbol) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(argTabTitle, argSymbol);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String argTabTitle, @NonNull AlertNotice argNotice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(argTabTitle, argNotice);
  }

  /**
   * The trigger may be null, in which case the destination gets no existing trigger.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String argTabTitle, @NonNull SymbolInfo argSymbol,
      @Nullable AlertTrigger argTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(argTabTitle, argSymbol, argTrigger);
  }

  /**
   * Takes the symbol as a String, unlike the neighbouring alert actions that take a SymbolInfo.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String argSymbol, @NonNull String argTitle) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(argSymbol, argTitle);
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
