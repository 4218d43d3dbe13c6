/*
 * Gives the add-stocks-to-portfolio screen a set of static factories for navigation actions. Each
 * factory returns the action built by the same-named MainNavigationDirections method, forwarding
 * every argument unchanged and in the declared order. The class holds no state and cannot be
 * instantiated, so the methods can be called in any order. The @NonNull and @Nullable markers are
 * not enforced here, so a null reaches the delegated method as it was passed. Each result is a
 * NavDirections, the androidx.navigation type that pairs a destination with its arguments; some
 * methods declare a nested MainNavigationDirections type instead.
 */
package com.fenmeza.mango.ui.portfolios;

import androidx.annotation.IdRes;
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
 * Every member is a one-line static delegate, so changing a destination's arguments means changing
 * both the MainNavigationDirections method and the wrapper here, keeping the parameter order
 * identical.
 */
public class AddStocksToPortfolioFragmentDirections {

    /**
     * Private and empty, so the class works only as a holder for its static methods and no
     * instance can be created from outside.
     */
    private AddStocksToPortfolioFragmentDirections() {}

    /**
     * Declared as the plain NavDirections interface. navMyWatchlists and several others below
     * declare a nested MainNavigationDirections type even though they also take no arguments.
     */
    public static NavDirections actionNavMarketOverview() {
        return MainNavigationDirections.actionNavMarketOverview();
    }

    public static MainNavigationDirections.NavMyWatchlists navMyWatchlists() {
        return MainNavigationDirections.navMyWatchlists();
    }

    public static MainNavigationDirections.NavMarketWatchlists navMarketWatchlists() {
        return MainNavigationDirections.navMarketWatchlists();
    }

    /**
     * Both title and watchlist are marked non-null and are forwarded in that order, title first.
     */
    public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
            @NonNull String title, @NonNull Watchlist watchlist) {
        return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
    }

    public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
        return MainNavigationDirections.navMyPortfolios();
    }

    public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
        return MainNavigationDirections.navModelPortfolios();
    }

    /**
     * portfolioId and isEditable are passed straight through. Nothing here checks that the id is
     * non-empty or names an existing portfolio.
     */
    public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
            @NonNull String portfolioId, boolean isEditable) {
        return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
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
     * Four booleans and two nullable strings are positional. Swapping neighbours such as
     * useCloseButton and hideSearch still compiles and quietly changes how the
     * page is loaded, so check call sites by parameter name, not by type.
     */
    public static MainNavigationDirections.ActionNavWeb actionNavWeb(
            @NonNull String title, @NonNull String html, @NonNull String url,
            boolean useTopButton, boolean useCloseButton,
            boolean hideSearch, @Nullable String params,
            @Nullable String headers, boolean includeBearerToken) {
        // The nine values are forwarded in their declared order. The nullable params and headers
        // are not defaulted here, so a null goes through as null.
        return MainNavigationDirections.actionNavWeb(title, html, url,
                useTopButton, useCloseButton, hideSearch,
                params, headers, includeBearerToken);
    }

    /**
     * Takes actionNavWeb's nine arguments in the same order, then two non-null arrays. The arrays
     * are forwarded as they are, with no length check and no copy made here.
     */
    public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
            @NonNull String title, @NonNull String html, @NonNull String url,
            boolean useTopButton, boolean useCloseButton,
            boolean hideSearch, @Nullable String params,
            @Nullable String headers, boolean includeBearerToken,
            @NonNull String[] requestedProductTiers, @NonNull WebProductData[] products) {
        return MainNavigationDirections.actionNavProductWeb(title, html, url,
                useTopButton, useCloseButton, hideSearch,
                params, headers, includeBearerToken, requestedProductTiers,
                products);
    }

    /**
     * Has exactly the same parameter list as actionNavProductWeb and actionNavSpecialOffer, so
     * calling the wrong one of the three still compiles. Only the delegated method differs.
     */
    public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
            @NonNull String title, @NonNull String html, @NonNull String url,
            boolean useTopButton, boolean useCloseButton,
            boolean hideSearch, @Nullable String params,
            @Nullable String headers, boolean includeBearerToken,
            @NonNull String[] requestedProductTiers, @NonNull WebProductData[] products) {
        return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html,
                url, useTopButton, useCloseButton,
                hideSearch, params, headers, includeBearerToken,
                requestedProductTiers, products);
    }

    /**
     * Same eleven-argument shape as the two product web actions above. Only the
     * MainNavigationDirections method called tells them apart.
     */
    public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
            @NonNull String title, @NonNull String html, @NonNull String url,
            boolean useTopButton, boolean useCloseButton,
            boolean hideSearch, @Nullable String params,
            @Nullable String headers, boolean includeBearerToken,
            @NonNull String[] requestedProductTiers, @NonNull WebProductData[] products) {
        return MainNavigationDirections.actionNavSpecialOffer(title, html, url,
                useTopButton, useCloseButton, hideSearch,
                params, headers, includeBearerToken, requestedProductTiers,
                products);
    }

    public static NavDirections actionNavCategorizedWatchlists() {
        return MainNavigationDirections.actionNavCategorizedWatchlists();
    }

    /**
     * The only argument is a non-null title, forwarded unchanged.
     */
    public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
            @NonNull String title) {
        return MainNavigationDirections.actionNavFenmezaView(title);
    }

    public static NavDirections actionNavPremiumWatchlists() {
        return MainNavigationDirections.actionNavPremiumWatchlists();
    }

    public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
        return MainNavigationDirections.navMyStocksTradenow();
    }

    /**
     * The no-access data model must be supplied. No fields of it are read or checked here.
     */
    public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
            @NonNull NoAccessActionDataModel noAccessActionDataModel) {
        return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
    }

    /**
     * agreementUrl is forwarded as a plain string. No URL format is checked in this method.
     */
    public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
            @NonNull String agreementUrl) {
        return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementUrl);
    }

    /**
     * Takes no arguments. It returns the plain interface type, as do the other argument-free
     * tradenow actions here.
     */
    public static NavDirections actionNavTradenowSelectAccount() {
        return MainNavigationDirections.actionNavTradenowSelectAccount();
    }

    public static NavDirections actionNavTradenowOrderBrowser() {
        return MainNavigationDirections.actionNavTradenowOrderBrowser();
    }

    /**
     * An argument-free entry into the tradenow area, unlike navMyStocksTradenow, which declares a
     * nested return type.
     */
    public static NavDirections actionNavTradenow() {
        return MainNavigationDirections.actionNavTradenow();
    }

    /**
     * params comes before headers here, as in the web actions, but at other positions.
     * Both are nullable strings, so copying an argument list from actionNavWeb misplaces them without
     * a compile error.
     */
    public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
            @NonNull String title, @NonNull String url,
            boolean useTopButton, boolean useCloseButton,
            @Nullable String params, @Nullable String headers,
            boolean includeBearerToken) {
        // There is no html argument and no hideSearch flag, so seven values are forwarded in a
        // shorter order than the web actions use.
        return MainNavigationDirections.actionNavResourceCenter(title, url,
                useTopButton, useCloseButton, params,
                headers, includeBearerToken);
    }

    public static MainNavigationDirections.ActionNavSettings actionNavSettings(
            @Nullable String title, @NonNull String preferenceRoot,
            @IdRes int preferencesFileResourceId) {
        return MainNavigationDirections.actionNavSettings(title, preferenceRoot,
                preferencesFileResourceId);
    }

    public static NavDirections actionNavMore() {
        return MainNavigationDirections.actionNavMore();
    }

    /**
     * The sort data model is required and is forwarded without being inspected.
     */
    public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
            @NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
        return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
    }

    /**
     * The create-portfolio data model is required here, unlike the add-stock action further down.
     */
    public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
            @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
        return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
    }

    /**
     * Both arguments are nullable, so this action can be built with no title and no data model at
     * all.
     */
    public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
            @Nullable String title, @Nullable FindStockActionDataModel findStockActionDataModel) {
        return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
    }

    /**
     * holding must be non-null. ClosePositionFragmentArgs in this package also rejects a null
     * holding, with IllegalArgumentException, both in fromBundle and in its Builder.
     */
    public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
            @NonNull Holding holding) {
        return MainNavigationDirections.actionNavClosePosition(holding);
    }

    public static NavDirections actionNavFeaturedScreens() {
        return MainNavigationDirections.actionNavFeaturedScreens();
    }

    public static NavDirections actionNavExploreScreens() {
        return MainNavigationDirections.actionNavExploreScreens();
    }

    /**
     * symbolInfo is required, holding may be null, and isPortfolioEditable is forwarded as given.
     * The three keep this order in the delegated call.
     */
    public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
            @NonNull SymbolInfo symbolInfo, @Nullable Holding holding,
            boolean isPortfolioEditable) {
        return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding,
                isPortfolioEditable);
    }

    /**
     * Only the symbol is needed. Unlike the analysis and alert actions below, it takes no title.
     */
    public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
            @NonNull SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavStockChart(symbolInfo);
    }

    public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
            @NonNull String title, @NonNull SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
    }

    /**
     * Both the title and the offer data are required and are forwarded in that order.
     */
    public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
            @NonNull String title,
            @NonNull ChooseYourProductOfferData offerData) {
        return MainNavigationDirections.actionNavChooseYourProductOffer(title,
                offerData);
    }

    /**
     * The title is passed before the comparison data model, matching the delegated method's order.
     */
    public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
            @NonNull String title,
            @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
        return MainNavigationDirections.actionNavComparisonChart(title,
                comparisonChartActionDataModel);
    }

    /**
     * tag is nullable here, but the screen-detail action below requires a non-null tag.
     */
    public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
            @Nullable String tag) {
        return MainNavigationDirections.actionNavScreenList(tag);
    }

    /**
     * Both strings are non-null. Passing them swapped (tag first, title second) still compiles,
     * because both have the same type.
     */
    public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
            @NonNull String title, @NonNull String tag) {
        return MainNavigationDirections.actionNavScreenDetail(title, tag);
    }

    /**
     * addStockToPortfolioActionDataModel is nullable here, unlike the create-portfolio and create-or-select actions, which
     * require their data model.
     */
    public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
            @Nullable AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
        // Forwards the possibly null data model unchanged.
        return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
    }

    public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
            @NonNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
        return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
    }

    /**
     * The region data model is required and is forwarded without checks.
     */
    public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
            @NonNull SelectRegionActionDataModel selectRegionActionDataModel) {
        return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
    }

    public static NavDirections actionNavGetStarted() {
        return MainNavigationDirections.actionNavGetStarted();
    }

    /**
     * The single boolean is forwarded as is. Passing false and passing true build the same kind of
     * action with a different flag value.
     */
    public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(
            boolean isNonAutoConvertingTrial) {
        return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
    }

    /**
     * extraData is typed only as Serializable, so the compiler does not check which rating
     * type is passed. The receiving side decides how to read it.
     */
    public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
            @NonNull String title, @NonNull Serializable extraData) {
        return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
    }

    /**
     * Takes no arguments and returns the plain interface type.
     */
    public static NavDirections actionNavSearch() {
        return MainNavigationDirections.actionNavSearch();
    }

    /**
     * title and brokerUrl are both non-null strings in that order, so swapping them is not caught
     * by the compiler.
     */
    public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
            @NonNull String title, @NonNull String brokerUrl) {
        return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
    }

    public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
            @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
        // The unlinked-brokerages data model is required and is passed through without being read.
        return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
    }

    public static NavDirections actionNavTradenowAccountDetail() {
        return MainNavigationDirections.actionNavTradenowAccountDetail();
    }

    /**
     * isOpenedFromTradeNOW is forwarded unchanged alongside the required title.
     */
    public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
            @NonNull String title, boolean isOpenedFromTradeNOW) {
        return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
    }

    public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
            @NonNull String title, @NonNull SymbolInfo symbolInfo) {
        // Needs both a title and the symbol, forwarded in that order.
        return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
    }

    /**
     * title is nullable here, while the single-alert and active-alert actions beside it require
     * it.
     */
    public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
            @Nullable String title, @NonNull SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
    }

    public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
            @NonNull String title, @NonNull SymbolInfo symbolInfo) {
        // Same parameter shape as the single-alert action, with title required.
        return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
    }

    /**
     * title may be null, but notice may not.
     */
    public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
            @Nullable String title, @NonNull AlertNotice notice) {
        return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
    }

    /**
     * alertTrigger may be null. title and symbolInfo may not.
     */
    public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
            @NonNull String title, @NonNull SymbolInfo symbolInfo,
            @Nullable AlertTrigger alertTrigger) {
        // The three values keep the order title, symbolInfo, alertTrigger in the delegated call.
        return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo,
                alertTrigger);
    }

    public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
            @NonNull String title, @NonNull String stockId) {
        // The stock is identified here by the stockId string rather than by a SymbolInfo as in the
        // alert actions above.
        return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
    }

    /**
     * Takes no arguments, unlike the single-stock recent-alerts action, which needs a symbol.
     */
    public static NavDirections actionNavRecentAlerts() {
        return MainNavigationDirections.actionNavRecentAlerts();
    }

    public static NavDirections actionNavEducation() {
        return MainNavigationDirections.actionNavEducation();
    }

    /**
     * The last delegate. Like the rest, it adds no behaviour beyond calling
     * MainNavigationDirections.
     */
    public static MainNavigationDirections.NavRobotrader navRobotrader() {
        return MainNavigationDirections.navRobotrader();
    }
}
