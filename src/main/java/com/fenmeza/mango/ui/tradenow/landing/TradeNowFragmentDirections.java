/*
 * Static navigation actions available from the TradeNow landing screen. Each method forwards its
 * arguments unchanged, in the same order, to the same-named method of MainNavigationDirections and
 * returns that result. Destinations and argument handling are therefore defined there, and this
 * class holds no state. Callers pass the returned directions object to a NavController to
 * navigate. Argument-free actions return plain NavDirections or a typed nested class, and actions
 * with arguments return the matching MainNavigationDirections type.
 */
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

public class TradeNowFragmentDirections {
  /**
   * The private empty constructor means the class is never instantiated, and every entry point is
   * a static call.
   */
  private TradeNowFragmentDirections() {
  }

  /**
   * Actions without arguments, like this one, return the plain NavDirections interface rather than
   * a dedicated nested type.
   */
  @NonNull
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  /**
   * navMyWatchlists and navMarketWatchlists take no arguments but still return typed
   * MainNavigationDirections classes. A caller that stores the result must declare that nested
   * type, or NavDirections.
   */
  @NonNull
  public static MainNavigationDirections.NavMyWatchlists navMyWatchlists() {
    return MainNavigationDirections.navMyWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.NavMarketWatchlists navMarketWatchlists() {
    return MainNavigationDirections.navMarketWatchlists();
  }

  /**
   * watchlist has no nullability annotation and is passed through as given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(@NonNull String title,
      Watchlist watchlist) {
    // title is checked only by its @NonNull annotation. Nothing in this method rejects an empty
    // title.
    return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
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
   * portfolioId is required. isEditable is forwarded exactly as received.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String portfolioId, boolean isEditable) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
  }

  @NonNull
  public static NavDirections actionNavStockPickIdeas() {
    // Like the other argument-free actions, this one returns a fresh directions object from
    // MainNavigationDirections on every call.
    return MainNavigationDirections.actionNavStockPickIdeas();
  }

  @NonNull
  public static MainNavigationDirections.NavMoreInfo navMoreInfo() {
    // navMoreInfo, navContactUsSubscription, navContactUs and navWebcasts each forward to a
    // separately named action. Choosing the wrong one still compiles, so the method name is the
    // only guard.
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
   * Nine positional arguments with several booleans next to each other. A swapped pair still
   * compiles and silently changes behaviour, so the order must match
   * MainNavigationDirections.actionNavWeb. html is the only string here that may be
   * null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String title,
      @Nullable String html, @NonNull String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @NonNull String params,
      @NonNull String headers, boolean includeBearerToken) {
    // Nothing is validated or defaulted here. An empty params or headers string is forwarded as an
    // empty string and is not replaced by null.
    return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
  }

  /**
   * Same parameters as actionNavWeb plus the unannotated requestedProductTiers and products arrays. This
   * list must stay in step with actionNavProductSelectLogoutWeb and actionNavSpecialOffer, which
   * take identical arguments.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(@NonNull String title,
      @Nullable String html, @NonNull String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @NonNull String params,
      @NonNull String headers, boolean includeBearerToken, String[] requestedProductTiers,
      WebProductData[] products) {
    // The two extra arrays follow includeBearerToken. A call written for actionNavWeb therefore
    // only needs requestedProductTiers and products appended.
    return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * The parameter list is identical to actionNavProductWeb. Only the returned action type, and
   * with it the destination, differs, so the method name alone decides which screen opens.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String title, @Nullable String html, @NonNull String url,
      boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @NonNull String params, @NonNull String headers, boolean includeBearerToken,
      String[] requestedProductTiers, WebProductData[] products) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(@NonNull String title,
      @Nullable String html, @NonNull String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @NonNull String params,
      @NonNull String headers, boolean includeBearerToken, String[] requestedProductTiers,
      WebProductData[] products) {
    // Same argument list as the other two product web actions. A change to one of the three
    // signatures has to be copied to the others.
    return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(@NonNull String title) {
    // Takes only a title; any further setup is left to the destination.
    return MainNavigationDirections.actionNavFenmezaView(title);
  }

  @NonNull
  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
    // Entry point to the TradeNow My Stocks destination. It takes no arguments.
    return MainNavigationDirections.navMyStocksTradenow();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @NonNull NoAccessActionDataModel noAccessActionDataModel) {
    // TradeNowNoAccessFragment reads this model back from its arguments and lists the model's
    // unlinked brokerages. The model therefore has to be fully populated before this call.
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  /**
   * agreementUrl is required and forwarded as given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String agreementUrl) {
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementUrl);
  }

  @NonNull
  public static NavDirections actionNavTradenowSelectAccount() {
    // The select-account, order-browser and landing TradeNow actions take no arguments, so any
    // state they need must come from elsewhere.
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
   * Only url and params may be null. title and headers are required, and the four booleans
   * are forwarded in this exact order.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @NonNull String title, @Nullable String url, boolean useTopButton, boolean useCloseButton,
      @Nullable String params, @NonNull String headers, boolean includeBearerToken) {
    // Unlike actionNavWeb, params is nullable here and there is no html or hideSearch argument.
    // Calls cannot be copied between the two without reordering.
    return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * preferencesFileResourceId is forwarded without any range check. The receiving screen has to handle
   * unexpected values itself.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(@NonNull String title,
      @NonNull String preferenceRoot, int preferencesFileResourceId) {
    return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    // Argument-free and returns plain NavDirections.
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
    // The sort chooser receives everything it needs through the single data model.
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    // The whole create-portfolio request travels as one required data model, so adding a field
    // means changing that model, not this signature.
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  /**
   * findStockActionDataModel may be null; title may not.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(@NonNull String title,
      @Nullable FindStockActionDataModel findStockActionDataModel) {
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @Nullable Holding holding) {
    // holding is nullable, so this action can be built without a holding and the close-position
    // screen must cope with null.
    return MainNavigationDirections.actionNavClosePosition(holding);
  }

  @NonNull
  public static NavDirections actionNavFeaturedScreens() {
    return MainNavigationDirections.actionNavFeaturedScreens();
  }

  @NonNull
  public static NavDirections actionNavExploreScreens() {
    // actionNavFeaturedScreens and actionNavExploreScreens both take no arguments and differ only
    // in their destination.
    return MainNavigationDirections.actionNavExploreScreens();
  }

  /**
   * symbolInfo is required. holding may be null, and isPortfolioEditable is forwarded as given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo symbolInfo, @Nullable Holding holding, boolean isPortfolioEditable) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo symbolInfo) {
    // The chart needs only the symbol, while actionNavStockDetail also carries a holding and an
    // editable flag.
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  /**
   * title and symbolInfo are both required and keep this order.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  /**
   * title and offerData are both required.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String title, @NonNull ChooseYourProductOfferData offerData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String title, @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    // Both arguments are required. The comparison data travels as one model.
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @NonNull String tag) {
    // tag is required here, but actionNavScreenDetail accepts a null tag.
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  /**
   * tag may be null; title may not.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NonNull String title, @Nullable String tag) {
    return MainNavigationDirections.actionNavScreenDetail(title, tag);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    // The add-to-portfolio and create-or-select-portfolio actions each take their own data model,
    // and the two models are not interchangeable.
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel selectRegionActionDataModel) {
    // The region chooser gets its data only from the required SelectRegionActionDataModel.
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
    // The single boolean is forwarded as given. true and false lead to the same destination.
    return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String title,
      @NonNull Serializable extraData) {
    // extraData only has to be Serializable, so any such object compiles here. The receiving
    // screen must know the concrete type it expects.
    return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * title and brokerUrl are both required and are forwarded in this order.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String title, @NonNull String brokerUrl) {
    // Unlike the web actions, there is no separate flag for bearer tokens or headers here.
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    // This screen gets its own UnlinkedBrokeragesActionDataModel, which is distinct from the
    // NoAccessActionDataModel passed to actionNavTradenowNoAccess.
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    // The account detail action carries no account identifier, so the destination must obtain it
    // some other way.
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * title is required. The isOpenedFromTradeNOW flag is forwarded unchanged.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String title, boolean isOpenedFromTradeNOW) {
    return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    // The single-stock alert, recent-alert and active-alert actions share the (title, SymbolInfo)
    // signature. Calling the wrong one compiles and opens a different screen.
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String title, @NonNull AlertNotice notice) {
    // notice is a required AlertNotice, so the detail screen is never opened without one through
    // this method.
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  /**
   * All three arguments are required. alertTrigger is the alert trigger being created or edited.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String title, @NonNull SymbolInfo symbolInfo, @NonNull AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  /**
   * This action takes a bare stockId string rather than SymbolInfo.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String title, @NonNull String stockId) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
  }

  @NonNull
  public static NavDirections actionNavRecentAlerts() {
    // actionNavRecentAlerts has no symbol argument, unlike the single-stock alert actions above.
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  @NonNull
  public static NavDirections actionNavEducation() {
    return MainNavigationDirections.actionNavEducation();
  }

  @NonNull
  public static MainNavigationDirections.NavRobotrader navRobotrader() {
    // The last action forwards with no arguments, like the other argument-free entries.
    return MainNavigationDirections.navRobotrader();
  }
}
