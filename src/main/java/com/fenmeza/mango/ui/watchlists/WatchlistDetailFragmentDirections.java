/*
 * Supplies the navigation actions available from the watchlist detail screen by forwarding each
 * call to the static method of the same name on MainNavigationDirections and returning its result
 * untouched. Each method takes a destination's arguments and passes them on in the same order. The
 * caller gets back either a plain NavDirections or one of MainNavigationDirections' nested types,
 * for use with the Navigation library. The class has no fields, so calls share no state and may be
 * made in any order. The nullability annotations are not checked here, and checking or storing
 * arguments is left entirely to MainNavigationDirections.
 */
package com.fenmeza.mango.ui.watchlists;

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

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

/**
 * Contains only static forwarders, so a change to the behaviour of a shared action in
 * MainNavigationDirections appears here without edits. If a method there is renamed or its
 * parameters change, the matching forwarder here stops compiling.
 */
public class WatchlistDetailFragmentDirections {
  /**
   * The private constructor prevents instances, so every entry point is reached statically.
   */
  private WatchlistDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavMarketOverview() {
    // Like every no-argument action forwarder in this class, this returns plain NavDirections.
    // Callers see only what that interface offers, such as getActionId and getArguments.
    return MainNavigationDirections.actionNavMarketOverview();
  }

  @NonNull
  public static MainNavigationDirections.NavMyWatchlists navMyWatchlists() {
    // Every nav-prefixed forwarder, this one included, returns a nested MainNavigationDirections
    // type rather than NavDirections. This keeps that type's own members visible to the caller,
    // and changing the return type to NavDirections would hide them.
    return MainNavigationDirections.navMyWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.NavMarketWatchlists navMarketWatchlists() {
    // Follows the same pattern as navMyWatchlists, keeping the specific nested return type.
    return MainNavigationDirections.navMarketWatchlists();
  }

  /**
   * watchlist may be null; only title is required.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NotNull String title, @Nullable Watchlist watchlist) {
    // Both arguments go through in their declared order. A null watchlist is forwarded as null
    // rather than being replaced, so MainNavigationDirections and the destination decide what a
    // missing watchlist means.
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

  @NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NotNull String portfolioId, boolean isEditable) {
    // The values are forwarded exactly as given: for example, ("p1", false) reaches
    // MainNavigationDirections.actionNavPortfolioDetail as ("p1", false). No lookup or validation
    // happens here.
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
  }

  @NonNull
  public static NavDirections actionNavStockPickIdeas() {
    return MainNavigationDirections.actionNavStockPickIdeas();
  }

  @NonNull
  public static MainNavigationDirections.NavMoreInfo navMoreInfo() {
    // Neither this forwarder nor the contact and webcast forwarders below take arguments, so the
    // returned object is fully determined by MainNavigationDirections.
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
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NotNull String title,
      @NotNull String html, @NotNull String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @NotNull String params,
      @NotNull String headers, boolean includeBearerToken) {
    // The nine arguments keep their order: title, html, url, useTopButton, useCloseButton,
    // hideSearch, params, headers, includeBearerToken. Six of them are Strings and four are
    // booleans, so swapping neighbours such as params and headers, or useTopButton and hideSearch,
    // would still compile but would send each value to the wrong argument.
    return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NotNull String title, @NotNull String html, @NotNull String url,
      boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @NotNull String params, @NotNull String headers, boolean includeBearerToken,
      @NotNull String[] requestedProductTiers, @NotNull WebProductData[] products) {
    // Takes the same first nine arguments as actionNavWeb, followed by requestedProductTiers and
    // products. This method passes the two arrays on as the same references and makes no copies of
    // them.
    return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NotNull String title, @NotNull String html, @NotNull String url,
      boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @NotNull String params, @NotNull String headers, boolean includeBearerToken,
      @NotNull String[] requestedProductTiers, @NotNull WebProductData[] products) {
    // Its signature is identical to actionNavProductWeb's, and only the called
    // MainNavigationDirections method differs. Choosing the wrong one of the three eleven-argument
    // forwarders would therefore compile silently.
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NotNull String title, @NotNull String html, @NotNull String url,
      boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @NotNull String params, @NotNull String headers, boolean includeBearerToken,
      @NotNull String[] requestedProductTiers, @NotNull WebProductData[] products) {
    // Takes the same eleven-argument list a third time, forwarded in unchanged order to
    // actionNavSpecialOffer.
    return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
      @NotNull String title) {
    // Takes only a title, which is passed on unchanged.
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
      @NotNull NoAccessActionDataModel noAccessActionDataModel) {
    // The model object is handed on as the same reference, with no fields read or checked here.
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NotNull String agreementUrl) {
    // agreementUrl is forwarded as given, and its format is not checked here.
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementUrl);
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
      @NotNull String title, @NotNull String url, boolean useTopButton,
      boolean useCloseButton, @NotNull String params, @NotNull String headers,
      boolean includeBearerToken) {
    // Takes seven arguments and, unlike actionNavWeb, has no html or hideSearch. The order is
    // title, url, useTopButton, useCloseButton, params, headers, includeBearerToken, and mixing up
    // params and headers would still compile.
    return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * preferencesFileResourceId is forwarded unchanged; no range is checked here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @NotNull String title, @NotNull String preferenceRoot, int preferencesFileResourceId) {
    return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
      @NotNull ChooseSortActionDataModel chooseSortActionDataModel) {
    // The sort model is the only argument and is forwarded by reference.
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NotNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    // The model is passed through with no defaults filled in.
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @NotNull String title, @NotNull FindStockActionDataModel findStockActionDataModel) {
    // The title comes first and the model second, matching the order of the target method.
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
      @NotNull Holding holding) {
    // holding is required here, whereas actionNavStockDetail accepts a null holding.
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
   * holding may be null. isPortfolioEditable is passed separately, so it is not derived here from whether
   * holding is present.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NotNull SymbolInfo symbolInfo, @Nullable Holding holding, boolean isPortfolioEditable) {
    // For example, (info, null, true) is forwarded as exactly (info, null, true), with no flag
    // adjusted to match the null holding.
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @Nullable SymbolInfo symbolInfo) {
    // A null symbolInfo is still forwarded. Unlike actionNavStockAnalysis, this action takes no
    // title.
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  /**
   * title is required, but symbolInfo may be null.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NotNull String title, @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NotNull String title, @NotNull ChooseYourProductOfferData offerData) {
    // title and offerData are forwarded in this order, and neither is inspected here.
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NotNull String title,
      @NotNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    // Forwards the title followed by the chart model.
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  /**
   * tag may be null here, while actionNavScreenDetail requires it.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
      @Nullable String tag) {
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @NotNull String title, @NotNull String tag) {
    // Both arguments are Strings passed as (title, tag), so a reversed call would compile and send
    // each value to the wrong argument.
    return MainNavigationDirections.actionNavScreenDetail(title, tag);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NotNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    // Forwards the model by reference, in the same way as the other single-model forwarders here.
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NotNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
      @NotNull SelectRegionActionDataModel selectRegionActionDataModel) {
    // The region model goes through unchanged.
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
    // Either value of the flag is forwarded to the same MainNavigationDirections method; only the
    // argument differs.
    return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
  }

  /**
   * extraData is typed only as Serializable, so any Serializable value compiles at this call.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NotNull String title, @NotNull Serializable extraData) {
    return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NotNull String title, @NotNull String brokerUrl) {
    // title and brokerUrl are both Strings and must stay in this order, because swapping them
    // would still compile.
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NotNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    // Forwards the model as given.
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NotNull String title, boolean isOpenedFromTradeNOW) {
    // Forwards title and isOpenedFromTradeNOW in order, with no default applied to the flag.
    return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

  /**
   * title may be null while symbolInfo is required. The same pairing holds for the recent and active
   * alert actions that follow.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @Nullable String title, @NotNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @Nullable String title, @NotNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @Nullable String title, @NotNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  /**
   * title may be null; notice is required.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @Nullable String title, @NotNull AlertNotice notice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  /**
   * Both title and alertTrigger may be null; symbolInfo is required.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @Nullable String title, @NotNull SymbolInfo symbolInfo,
      @Nullable AlertTrigger alertTrigger) {
    // Null values for title and alertTrigger are passed on as null rather than replaced by
    // defaults, so the target decides how to handle them.
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  /**
   * title may be null; stockId is required.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @Nullable String title, @NotNull String stockId) {
    // stockId is a plain String and is not parsed or checked here.
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
  }

  @NonNull
  public static NavDirections actionNavRecentAlerts() {
    // Returns plain NavDirections, as the other no-argument action forwarders do.
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  @NonNull
  public static NavDirections actionNavEducation() {
    return MainNavigationDirections.actionNavEducation();
  }

  @NonNull
  public static MainNavigationDirections.NavRobotrader navRobotrader() {
    // Returns the nested NavRobotrader type, following the pattern of every other nav-prefixed
    // forwarder in the class.
    return MainNavigationDirections.navRobotrader();
  }
}
