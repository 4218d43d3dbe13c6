/*
 * Gives the stock detail screen static factory methods for navigation actions to many
 * destinations, including watchlists, portfolios, web pages, trading, screens and alerts. Each
 * method passes its arguments, in the same order, to the MainNavigationDirections method with the
 * same name and returns that result unchanged. The argument lists and return types here therefore
 * have to match MainNavigationDirections, or the class stops compiling. The class holds no state,
 * so the methods can be called in any order and from any place that can reach the class.
 * Destinations with no arguments return a plain NavDirections or a nested MainNavigationDirections
 * type. Destinations with arguments always return a nested type.
 */
package com.fenmeza.mango.ui.stockdetail;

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
 * Holds only static methods and no fields, so each result depends only on its arguments and on
 * MainNavigationDirections. A new destination needs a matching method in MainNavigationDirections
 * before a delegating method can be added here.
 */
public class StockDetailFragmentDirections {
  /**
   * Private and empty, so code outside the class cannot create an instance. An instance would be
   * useless anyway, because the class has no instance members.
   */
  private StockDetailFragmentDirections() {
  }

  /**
   * Returns a bare NavDirections because the destination takes no arguments. The result can be
   * passed straight to a NavController navigate call.
   */
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  /**
   * Takes no arguments, but its return type is the nested NavMyWatchlists rather than plain
   * NavDirections. A caller can keep the result typed as that class.
   */
  public static NavMyWatchlists navMyWatchlists() {
    return MainNavigationDirections.navMyWatchlists();
  }

  public static NavMarketWatchlists navMarketWatchlists() {
    return MainNavigationDirections.navMarketWatchlists();
  }

  public static ActionNavWatchlistDetail actionNavWatchlistDetail(String title,
      Watchlist watchlist) {
    // title and watchlist are forwarded in that order. This method does not check either value for
    // null, so a null Watchlist reaches MainNavigationDirections as it is.
    return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
  }

  public static NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  public static NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  /**
   * portfolioId and isEditable have different types, so the compiler catches a change in
   * their order.
   */
  public static ActionNavPortfolioDetail actionNavPortfolioDetail(String portfolioId,
      boolean isEditable) {
    // This returns exactly the object that MainNavigationDirections returns. For example,
    // actionNavPortfolioDetail("p1", false) gives the same result as calling
    // MainNavigationDirections.actionNavPortfolioDetail("p1", false) directly.
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
  }

  public static NavDirections actionNavStockPickIdeas() {
    return MainNavigationDirections.actionNavStockPickIdeas();
  }

  public static NavMoreInfo navMoreInfo() {
    return MainNavigationDirections.navMoreInfo();
  }

  public static NavContactUsSubscription navContactUsSubscription() {
    return MainNavigationDirections.navContactUsSubscription();
  }

  public static NavContactUs navContactUs() {
    return MainNavigationDirections.navContactUs();
  }

  public static NavWebcasts navWebcasts() {
    return MainNavigationDirections.navWebcasts();
  }

  /**
   * The nine parameters run three Strings, then three booleans, then two Strings and a final
   * boolean. Neighbouring values of the same type can be swapped without a compile error. For
   * example, passing hideSearch where useCloseButton belongs sends each flag to the other's slot,
   * and the same goes for params and headers.
   */
  public static ActionNavWeb actionNavWeb(String title, String html, String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, String params, String headers,
      boolean includeBearerToken) {
    return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
  }

  /**
   * Takes the same nine leading parameters as actionNavWeb, in the same order, followed by the
   * requestedProductTiers and products arrays.
   */
  public static ActionNavProductWeb actionNavProductWeb(String title, String html, String url,
      boolean useTopButton, boolean useCloseButton, boolean hideSearch, String params,
      String headers, boolean includeBearerToken, String[] requestedProductTiers,
      WebProductData[] products) {
    // requestedProductTiers and products are passed on as array references. This method neither
    // copies nor inspects them, and null arrays are forwarded without a check.
    return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  public static ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      String title, String html, String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, String params, String headers,
      boolean includeBearerToken, String[] requestedProductTiers,
      WebProductData[] products) {
    // Uses the same eleven parameters in the same order as actionNavProductWeb, so a call can move
    // between the two destinations by changing only the method name.
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  public static ActionNavSpecialOffer actionNavSpecialOffer(String title, String html,
      String url, boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      String params, String headers, boolean includeBearerToken, String[] requestedProductTiers,
      WebProductData[] products) {
    // Shares the eleven-parameter layout of actionNavProductWeb, so the same argument values can
    // feed any of the three product web actions.
    return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  public static ActionNavFenmezaView actionNavFenmezaView(String title) {
    // The single title String is forwarded unchanged, and this method does not check it.
    return MainNavigationDirections.actionNavFenmezaView(title);
  }

  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  public static NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  public static ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      NoAccessActionDataModel noAccessActionDataModel) {
    // All data for this destination travels in one NoAccessActionDataModel. This method reads none
    // of its fields, so the signature here stays the same when that model changes.
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  public static ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      String agreementUrl) {
    // agreementUrl is a plain String. No URL parsing or validation happens in this method.
    return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementUrl);
  }

  /**
   * This action, actionNavTradenowOrderBrowser and actionNavTradenow take no arguments, so these
   * actions supply no data to their destinations.
   */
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
   * The positions here differ from actionNavWeb. useCloseButton comes directly before params,
   * includeBearerToken comes last, and there is no html or hideSearch. Code copied from an
   * actionNavWeb call will compile but shift the values, because the types in the shared positions
   * line up.
   */
  public static ActionNavResourceCenter actionNavResourceCenter(String title, String url,
      boolean useTopButton, boolean useCloseButton, String params, String headers,
      boolean includeBearerToken) {
    // Every one of the seven values keeps its position when forwarded. A call such as
    // actionNavResourceCenter("Help", url, true, false, null, null, true) reaches
    // MainNavigationDirections with the same seven values in the same order.
    return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * preferencesFileResourceId is an int rather than a boolean. It is forwarded as-is, with no range check in
   * this class.
   */
  public static ActionNavSettings actionNavSettings(String title,
      String preferenceRoot, int preferencesFileResourceId) {
    // preferenceRoot is a String like title and sits right after it, so swapping those two still
    // compiles.
    return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
  }

  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  public static ActionNavChooseSort actionNavChooseSort(
      ChooseSortActionDataModel chooseSortActionDataModel) {
    // Like actionNavCreatePortfolio, actionNavAddStockToPortfolio and actionNavSelectRegion, this
    // action forwards one data model object whole. This class reads none of its fields.
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  public static ActionNavCreatePortfolio actionNavCreatePortfolio(
      CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  public static ActionNavFindStock actionNavFindStock(String title,
      FindStockActionDataModel findStockActionDataModel) {
    // title comes before the data model here. actionNavComparisonChart and
    // actionNavChooseYourProductOffer use the same order.
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
  }

  public static ActionNavClosePosition actionNavClosePosition(Holding holding) {
    // Takes only a Holding, without the SymbolInfo that actionNavStockDetail needs. The holding is
    // forwarded without any null check.
    return MainNavigationDirections.actionNavClosePosition(holding);
  }

  public static NavDirections actionNavFeaturedScreens() {
    // This action and actionNavExploreScreens both take no arguments and return plain
    // NavDirections.
    return MainNavigationDirections.actionNavFeaturedScreens();
  }

  public static NavDirections actionNavExploreScreens() {
    return MainNavigationDirections.actionNavExploreScreens();
  }

  /**
   * The stock detail screen can also build this action to open another stock's detail. holding and
   * isPortfolioEditable are passed through unchanged.
   */
  public static ActionNavStockDetail actionNavStockDetail(SymbolInfo symbolInfo, Holding holding,
      boolean isPortfolioEditable) {
    // A null holding is forwarded as null, and the boolean is not derived from holding. The caller
    // supplies both values independently.
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  public static ActionNavStockChart actionNavStockChart(SymbolInfo symbolInfo) {
    // Passes only symbolInfo, with no title, unlike actionNavStockAnalysis just below.
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  public static ActionNavStockAnalysis actionNavStockAnalysis(String title,
      SymbolInfo symbolInfo) {
    // title comes first and symbolInfo second, the same order the single-stock alert actions use.
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  public static ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      String title, ChooseYourProductOfferData offerData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  public static ActionNavComparisonChart actionNavComparisonChart(String title,
      ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  public static ActionNavScreenList actionNavScreenList(String tag) {
    // Takes only the tag. actionNavScreenDetail below takes a title before the tag, and both of
    // its values are Strings, so swapping them still compiles.
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  public static ActionNavScreenDetail actionNavScreenDetail(String title,
      String tag) {
    return MainNavigationDirections.actionNavScreenDetail(title, tag);
  }

  public static ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  public static ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    // The model object is forwarded as one reference, and this method does not copy or check it.
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  public static ActionNavSelectRegion actionNavSelectRegion(
      SelectRegionActionDataModel selectRegionActionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  public static NavDirections actionNavGetStarted() {
    // Takes no arguments and returns plain NavDirections, unlike actionNavWelcome just below,
    // which carries a flag.
    return MainNavigationDirections.actionNavGetStarted();
  }

  public static ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
    // The boolean is forwarded unchanged. For example, passing false gives the same action that
    // MainNavigationDirections.actionNavWelcome(false) returns.
    return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
  }

  public static ActionNavCriteriaDetail actionNavCriteriaDetail(String title,
      Serializable extraData) {
    // extraData is typed only as Serializable, so any serializable object compiles here. Nothing
    // in this method narrows or checks its concrete type.
    return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
  }

  public static NavDirections actionNavSearch() {
    // Takes no arguments, so it does not pass a search term to its destination.
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * title and brokerUrl are both Strings, so swapping them at a call site still
   * compiles.
   */
  public static ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      String title, String brokerUrl) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
  }

  public static ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    // The unlinked brokerage data arrives as one model object, which is forwarded without being
    // read.
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  public static NavDirections actionNavTradenowAccountDetail() {
    // Takes no arguments, so the account it shows is not chosen through this action.
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  /**
   * isOpenedFromTradeNOW is forwarded unchanged. This method does not check the title.
   */
  public static ActionNavTradenowOrder actionNavTradenowOrder(String title, boolean isOpenedFromTradeNOW) {
    return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

  /**
   * Parameters are title and then symbolInfo, the same pair order used by the other
   * single-stock alert actions below.
   */
  public static ActionNavSingleStockAlert actionNavSingleStockAlert(String title,
      SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  public static ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      String title, SymbolInfo symbolInfo) {
    // Uses the same (title, symbolInfo) pair as actionNavSingleStockAlert, and only the
    // destination differs.
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  public static ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      String title, SymbolInfo symbolInfo) {
    // Uses the same (title, symbolInfo) pair as the recent alerts action above, so the same two
    // values can open either list.
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  public static ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(String title,
      AlertNotice notice) {
    // The second value is an AlertNotice rather than a SymbolInfo, and it is forwarded without a
    // null check.
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  /**
   * alertTrigger is the third argument, after title and symbolInfo, and is forwarded
   * unchanged.
   */
  public static ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      String title, SymbolInfo symbolInfo,
      AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  /**
   * Takes the stockId as a plain String instead of the SymbolInfo used by the other alert actions.
   * Both title and stockId are Strings, so the compiler does not catch a swap.
   */
  public static ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      String title, String stockId) {
    return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
  }

  public static NavDirections actionNavRecentAlerts() {
    // Takes no arguments, unlike the per-stock alert actions above, which all need at least a
    // title.
    return MainNavigationDirections.actionNavRecentAlerts();
  }

  public static NavDirections actionNavEducation() {
    // Takes no arguments and returns plain NavDirections.
    return MainNavigationDirections.actionNavEducation();
  }

  public static NavRobotrader navRobotrader() {
    // Takes no arguments but returns the nested NavRobotrader type, like navMyWatchlists. The
    // result comes back unchanged from MainNavigationDirections.
    return MainNavigationDirections.navRobotrader();
  }
}
