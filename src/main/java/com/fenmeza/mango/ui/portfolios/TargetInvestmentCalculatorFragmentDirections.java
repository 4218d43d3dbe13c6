/*
 * Supplies the navigation actions reachable from the target investment calculator screen by
 * forwarding each call to the method of the same name in MainNavigationDirections. Every method is
 * static, keeps no state, and returns exactly the object the delegate builds, which a caller then
 * passes to a NavController to navigate. Arguments travel to the delegate in the same order and
 * are not checked or altered here, so the nullability annotations are the only contract this class
 * adds. Routes with no arguments return plain NavDirections, while most routes with arguments, and
 * some without, return the delegate's own nested type.
 */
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

/**
 * Holds only static forwarding methods, so adding a route means adding one more method that calls
 * the matching MainNavigationDirections factory with the same parameters in the same order.
 */
public class TargetInvestmentCalculatorFragmentDirections {
    /**
     * The private constructor stops anyone creating an instance, because every route is reached
     * through a static call.
     */
    private TargetInvestmentCalculatorFragmentDirections() {
    }

    /**
     * The return type is plain NavDirections because this route carries no arguments, and the
     * delegate's result is returned unchanged.
     */
    @NonNull
    public static NavDirections actionNavMarketOverview() {
        return MainNavigationDirections.actionNavMarketOverview();
    }

    /**
     * No arguments are taken, yet the delegate's nested type NavMyWatchlists is returned instead
     * of plain NavDirections, so callers keep whatever that type exposes.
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
     * The title and watchlist reach the delegate in that order; a null watchlist is passed on as
     * null, not replaced.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
            @NonNull String title, @Nullable Watchlist watchlist) {
        // title is required even when a Watchlist object is supplied.
        return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
    }

    /**
     * Another argument-free route that still returns the delegate's nested type instead of
     * widening it to NavDirections.
     */
    @NonNull
    public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
        return MainNavigationDirections.navMyPortfolios();
    }

    @NonNull
    public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
        return MainNavigationDirections.navModelPortfolios();
    }

    /**
     * The nullable portfolioId is forwarded unchanged, so a null id reaches the detail destination
     * as null.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
            @Nullable String portfolioId, boolean isEditable) {
        // portfolioId may be null; isEditable is forwarded without being checked against
        // the name.
        return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
    }

    /**
     * Carries no arguments and returns the NavDirections built by the delegate as is.
     */
    @NonNull
    public static NavDirections actionNavStockPickIdeas() {
        return MainNavigationDirections.actionNavStockPickIdeas();
    }

    /**
     * The more-info, contact and webcast routes below all take no arguments and only return the
     * delegate's typed result.
     */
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
     * The useTopButton, useCloseButton and hideSearch flags sit next to each other, and
     * includeBearerToken comes last after headers, so a call that lists the flags in a different
     * order compiles but sets the wrong options.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String title,
            @Nullable String html, @Nullable String url, boolean useTopButton,
            boolean useCloseButton, boolean hideSearch, @NonNull String params,
            @Nullable String headers, boolean includeBearerToken) {
        // Nine positional arguments, with several Strings and booleans side by side. Swapping two
        // of the same type still compiles, so keep the order exactly as
        // MainNavigationDirections.actionNavWeb expects. title and params are marked non-null;
        // html, url and headers may be null.
        return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
    }

    /**
     * For example, a caller with no product list can pass null for both trailing arrays, and the
     * first nine values still reach the delegate in their usual positions.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
            @NonNull String title, @Nullable String html, @Nullable String url,
            boolean useTopButton, boolean useCloseButton, boolean hideSearch, @NonNull String params,
            @Nullable String headers, boolean includeBearerToken, @Nullable String[] requestedProductTiers,
            @Nullable WebProductData[] products) {
        // Takes the same arguments as actionNavWeb plus requestedProductTiers and products, which may
        // both be null. Argument order must match the delegate for the same reason.
        return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
    }

    /**
     * The signature matches actionNavProductWeb argument for argument, so only the method name
     * picks this destination. Calling the wrong one of the two compiles and navigates elsewhere
     * with the same data.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
            @NonNull String title, @Nullable String html, @Nullable String url,
            boolean useTopButton, boolean useCloseButton, boolean hideSearch,
            @NonNull String params, @Nullable String headers, boolean includeBearerToken,
            @Nullable String[] requestedProductTiers, @Nullable WebProductData[] products) {
        return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
    }

    /**
     * This is a third route with the same eleven parameters as the product web routes above. Check
     * the method name, because the arguments alone cannot tell them apart.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
            @NonNull String title, @Nullable String html, @Nullable String url,
            boolean useTopButton, boolean useCloseButton, boolean hideSearch, @NonNull String params,
            @Nullable String headers, boolean includeBearerToken, @Nullable String[] requestedProductTiers,
            @Nullable WebProductData[] products) {
        return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
    }

    /**
     * Returns the delegate's plain NavDirections, since the categorized watchlists route has no
     * arguments.
     */
    @NonNull
    public static NavDirections actionNavCategorizedWatchlists() {
        return MainNavigationDirections.actionNavCategorizedWatchlists();
    }

    /**
     * Requires only a non-null title, which is passed through as the single argument.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
            @NonNull String title) {
        return MainNavigationDirections.actionNavFenmezaView(title);
    }

    @NonNull
    public static NavDirections actionNavPremiumWatchlists() {
        return MainNavigationDirections.actionNavPremiumWatchlists();
    }

    /**
     * Returns the delegate's typed object for this route without taking any input.
     */
    @NonNull
    public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
        return MainNavigationDirections.navMyStocksTradenow();
    }

    /**
     * The data model is handed over as the same reference, so this method adds no copying or
     * checking of its own.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
            @NonNull NoAccessActionDataModel noAccessActionDataModel) {
        // The noAccessActionDataModel is required. The same holds for the other routes that take a non-null
        // ...ActionDataModel.
        return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
    }

    /**
     * A null agreementUrl is allowed here and forwarded as null.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
            @Nullable String agreementUrl) {
        return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementUrl);
    }

    /**
     * This and the next two routes take no arguments and return the delegate's plain
     * NavDirections.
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
     * Unlike actionNavWeb, this route has no html or hideSearch argument and title may be null, so
     * it takes seven values, not nine. A call copied from actionNavWeb will not line up.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
            @Nullable String title, @NonNull String url, boolean useTopButton,
            boolean useCloseButton, @NonNull String params, @Nullable String headers, boolean includeBearerToken) {
        // title comes first here, as in actionNavWeb, and url is required. Check
        // the order when copying calls between the web routes.
        return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
    }

    /**
     * Both title and preferenceRoot are nullable Strings side by side, so swapping them still
     * compiles. Keep title first.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavSettings actionNavSettings(
            @Nullable String title, @Nullable String preferenceRoot, int preferencesFileResourceId) {
        // preferencesFileResourceId is forwarded without any range check; this method adds no validation of its own.
        return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
    }

    /**
     * Returns the delegate's plain NavDirections for a route that has no arguments.
     */
    @NonNull
    public static NavDirections actionNavMore() {
        return MainNavigationDirections.actionNavMore();
    }

    /**
     * A non-null sort model must be supplied, and it is forwarded unchanged.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
            @NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
        return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
    }

    /**
     * Requires the non-null creation model, which reaches the delegate as the single argument.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
            @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
        return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
    }

    /**
     * The title comes before the data model, matching the order the delegate expects.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
            @Nullable String title, @NonNull FindStockActionDataModel findStockActionDataModel) {
        // title may be null, but a FindStockActionDataModel must always be supplied.
        return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
    }

    /**
     * A null holding is permitted and goes on to the close-position destination as null.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
            @Nullable Holding holding) {
        return MainNavigationDirections.actionNavClosePosition(holding);
    }

    /**
     * The featured and explore screen routes both take no arguments and return plain
     * NavDirections.
     */
    @NonNull
    public static NavDirections actionNavFeaturedScreens() {
        return MainNavigationDirections.actionNavFeaturedScreens();
    }

    @NonNull
    public static NavDirections actionNavExploreScreens() {
        return MainNavigationDirections.actionNavExploreScreens();
    }

    /**
     * The three values keep the order symbolInfo, holding, isPortfolioEditable, which matches the
     * delegate.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
            @Nullable SymbolInfo symbolInfo, @Nullable Holding holding, boolean isPortfolioEditable) {
        // symbolInfo and holding may both be null; isPortfolioEditable is forwarded as given.
        return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
    }

    /**
     * Here symbolInfo may be null, unlike the single-stock alert routes further down, which
     * require a non-null one.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
            @Nullable SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavStockChart(symbolInfo);
    }

    /**
     * Both title and symbolInfo are nullable and are forwarded in this order.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
            @Nullable String title, @Nullable SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
    }

    /**
     * The title must be non-null while offerData may be null, and both pass through in that order.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
            @NonNull String title, @Nullable ChooseYourProductOfferData offerData) {
        return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
    }

    /**
     * Both the title and the chart model may be null, and neither is checked before forwarding.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
            @Nullable String title, @Nullable ComparisonChartActionDataModel comparisonChartActionDataModel) {
        return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
    }

    /**
     * The single nullable tag is forwarded unchanged.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
            @Nullable String tag) {
        return MainNavigationDirections.actionNavScreenList(tag);
    }

    /**
     * The screen-detail route adds a nullable title before the same nullable tag that
     * actionNavScreenList takes.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
            @Nullable String title, @Nullable String tag) {
        return MainNavigationDirections.actionNavScreenDetail(title, tag);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
            @Nullable AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
        // The addStockToPortfolioActionDataModel may be null here and in actionNavCreateOrSelectPortfolio. This differs from
        // the other ...ActionDataModel routes, which require one.
        return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
    }

    /**
     * The create-or-select model may be null, and it is forwarded unchanged.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
            @Nullable CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
        return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
    }

    /**
     * The region model is required and passed on as the only argument.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
            @NonNull SelectRegionActionDataModel selectRegionActionDataModel) {
        return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
    }

    /**
     * Returns plain NavDirections because the get-started route carries no values.
     */
    @NonNull
    public static NavDirections actionNavGetStarted() {
        return MainNavigationDirections.actionNavGetStarted();
    }

    /**
     * Returns the delegate's typed welcome action built from that single flag.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
        // isNonAutoConvertingTrial is the only argument and is passed through unchanged.
        return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
    }

    /**
     * Whatever concrete Serializable the caller passes arrives at the receiver unchanged, so both
     * ends must agree on its type.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
            @NonNull String title, @Nullable Serializable extraData) {
        // extraData is typed only as Serializable, so the compiler checks nothing about what
        // title expects. The receiving screen must agree with the caller on the concrete
        // type.
        return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
    }

    /**
     * The search route takes no arguments and returns the delegate's NavDirections.
     */
    @NonNull
    public static NavDirections actionNavSearch() {
        return MainNavigationDirections.actionNavSearch();
    }

    @NonNull
    public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
            @NonNull String title, @NonNull String brokerUrl) {
        // Both arguments are non-null Strings of the same type. Passing brokerUrl as the title would
        // compile, so keep title first.
        return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
    }

    /**
     * A non-null unlinked-brokerages model is required and forwarded unchanged.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
            @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
        return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
    }

    /**
     * Takes no arguments and returns the plain NavDirections from the delegate.
     */
    @NonNull
    public static NavDirections actionNavTradenowAccountDetail() {
        return MainNavigationDirections.actionNavTradenowAccountDetail();
    }

    /**
     * The title may be null, and the isOpenedFromTradeNOW flag is forwarded exactly as given.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
            @Nullable String title, boolean isOpenedFromTradeNOW) {
        return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
            @Nullable String title, @NonNull SymbolInfo symbolInfo) {
        // The symbolInfo must be non-null, while title may be null. The recent-alerts and
        // active-alerts routes below use the same pairing and order.
        return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
    }

    /**
     * This route shares the parameter list of actionNavSingleStockAlert, so only the method name
     * selects the recent-alerts destination.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
            @Nullable String title, @NonNull SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
    }

    /**
     * This also has the same parameters as the two routes above, so picking the right name is the
     * only thing that separates them.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
            @Nullable String title, @NonNull SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
    }

    /**
     * The notice must be non-null while title may be null, matching the title-first order of the
     * other alert routes.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
            @Nullable String title, @NonNull AlertNotice notice) {
        return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
    }

    /**
     * Three values pass through in the order title, symbolInfo, alertTrigger, and only symbolInfo
     * is required.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
            @Nullable String title, @NonNull SymbolInfo symbolInfo,
            @Nullable AlertTrigger alertTrigger) {
        // alertTrigger may be null; it is passed through unchanged along with the non-null
        // symbolInfo.
        return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
            @Nullable String title, @Nullable String stockId) {
        // Here title is a nullable String placed before stockId, whereas the other alert
        // routes take stockId first. Do not copy argument order between them.
        return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
    }

    /**
     * This and the next route take no arguments and return plain NavDirections from the delegate.
     */
    @NonNull
    public static NavDirections actionNavRecentAlerts() {
        return MainNavigationDirections.actionNavRecentAlerts();
    }

    @NonNull
    public static NavDirections actionNavEducation() {
        return MainNavigationDirections.actionNavEducation();
    }

    /**
     * Ends the list with an argument-free route that returns the delegate's typed object.
     */
    @NonNull
    public static MainNavigationDirections.NavRobotrader navRobotrader() {
        return MainNavigationDirections.navRobotrader();
    }
}
