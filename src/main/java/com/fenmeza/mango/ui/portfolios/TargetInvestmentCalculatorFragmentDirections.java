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
 * Static entry points for navigating away from the target investment calculator screen. Every
 * method forwards to the method of the same name in MainNavigationDirections, so the available
 * routes and their arguments always match that class. A route added or changed there is not
 * reachable from here until a matching method is added.
 */
public class TargetInvestmentCalculatorFragmentDirections {
    /**
     * Private so the class is never instantiated; callers use only the static methods.
     */
    private TargetInvestmentCalculatorFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionNavMarketOverview() {
        // Routes without arguments return plain NavDirections. Routes with arguments return the
        // nested MainNavigationDirections type, so callers keep access to that type's own members.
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

    @NonNull
    public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
            @NonNull String watchlistName, @Nullable Watchlist watchlist) {
        // watchlistName is required even when a Watchlist object is supplied.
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

    @NonNull
    public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
            @Nullable String portfolioName, boolean isModelPortfolio) {
        // portfolioName may be null; isModelPortfolio is forwarded without being checked against
        // the name.
        return MainNavigationDirections.actionNavPortfolioDetail(portfolioName, isModelPortfolio);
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

    @NonNull
    public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String url,
            @Nullable String name, @Nullable String type, boolean authenticate,
            boolean hideMenus, boolean isFromWidget, @NonNull String launchType,
            @Nullable String category, boolean select) {
        // Nine positional arguments, with several Strings and booleans side by side. Swapping two
        // of the same type still compiles, so keep the order exactly as
        // MainNavigationDirections.actionNavWeb expects. url and launchType are marked non-null;
        // name, type and category may be null.
        return MainNavigationDirections.actionNavWeb(url, name, type, authenticate, hideMenus, isFromWidget, launchType, category, select);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
            @NonNull String url, @Nullable String name, @Nullable String type,
            boolean authenticate, boolean hideMenus, boolean isFromWidget, @NonNull String launchType,
            @Nullable String category, boolean select, @Nullable String[] skus,
            @Nullable WebProductData[] additionalProducts) {
        // Takes the same arguments as actionNavWeb plus skus and additionalProducts, which may
        // both be null. Argument order must match the delegate for the same reason.
        return MainNavigationDirections.actionNavProductWeb(url, name, type, authenticate, hideMenus, isFromWidget, launchType, category, select, skus, additionalProducts);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
            @NonNull String url, @Nullable String name, @Nullable String type,
            boolean authenticate, boolean hideMenus, boolean isFromWidget,
            @NonNull String launchType, @Nullable String category, boolean select,
            @Nullable String[] skus, @Nullable WebProductData[] additionalProducts) {
        // Same parameter list as actionNavProductWeb; only the delegate method, and so the
        // destination, differs. Keep the two lists in the same order when editing either one.
        return MainNavigationDirections.actionNavProductSelectLogoutWeb(url, name, type, authenticate, hideMenus, isFromWidget, launchType, category, select, skus, additionalProducts);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
            @NonNull String url, @Nullable String name, @Nullable String type,
            boolean authenticate, boolean hideMenus, boolean isFromWidget, @NonNull String launchType,
            @Nullable String category, boolean select, @Nullable String[] skus,
            @Nullable WebProductData[] additionalProducts) {
        // Third method with the actionNavProductWeb parameter list. A change to one of the three
        // signatures is not carried over to the others.
        return MainNavigationDirections.actionNavSpecialOffer(url, name, type, authenticate, hideMenus, isFromWidget, launchType, category, select, skus, additionalProducts);
    }

    @NonNull
    public static NavDirections actionNavCategorizedWatchlists() {
        return MainNavigationDirections.actionNavCategorizedWatchlists();
    }

    @NonNull
    public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
            @NonNull String viewName) {
        return MainNavigationDirections.actionNavFenmezaView(viewName);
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
            @NonNull NoAccessActionDataModel context) {
        // The context model is required. The same holds for the other routes that take a non-null
        // ...ActionDataModel.
        return MainNavigationDirections.actionNavTradenowNoAccess(context);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
            @Nullable String agreementId) {
        return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementId);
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
            @Nullable String productName, @NonNull String urlPath, boolean authenticate,
            boolean hideMenus, @NonNull String launchType, @Nullable String category, boolean select) {
        // productName comes first here, unlike url in actionNavWeb, and urlPath is required. Check
        // the order when copying calls between the web routes.
        return MainNavigationDirections.actionNavResourceCenter(productName, urlPath, authenticate, hideMenus, launchType, category, select);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavSettings actionNavSettings(
            @Nullable String subTopic, @Nullable String settingName, int pageNum) {
        // pageNum is forwarded without any range check; this method adds no validation of its own.
        return MainNavigationDirections.actionNavSettings(subTopic, settingName, pageNum);
    }

    @NonNull
    public static NavDirections actionNavMore() {
        return MainNavigationDirections.actionNavMore();
    }

    @NonNull
    public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
            @NonNull ChooseSortActionDataModel context) {
        return MainNavigationDirections.actionNavChooseSort(context);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
            @NonNull CreatePortfolioActionDataModel context) {
        return MainNavigationDirections.actionNavCreatePortfolio(context);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
            @Nullable String symbol, @NonNull FindStockActionDataModel context) {
        // symbol may be null, but a FindStockActionDataModel must always be supplied.
        return MainNavigationDirections.actionNavFindStock(symbol, context);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
            @Nullable Holding position) {
        return MainNavigationDirections.actionNavClosePosition(position);
    }

    @NonNull
    public static NavDirections actionNavFeaturedScreens() {
        return MainNavigationDirections.actionNavFeaturedScreens();
    }

    @NonNull
    public static NavDirections actionNavExploreScreens() {
        return MainNavigationDirections.actionNavExploreScreens();
    }

    @NonNull
    public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
            @Nullable SymbolInfo symbolInfo, @Nullable Holding holding, boolean showMangoButton) {
        // symbolInfo and holding may both be null; showMangoButton is forwarded as given.
        return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, showMangoButton);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
            @Nullable SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavStockChart(symbolInfo);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
            @Nullable String symbol, @Nullable SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavStockAnalysis(symbol, symbolInfo);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
            @NonNull String source, @Nullable ChooseYourProductOfferData offerData) {
        return MainNavigationDirections.actionNavChooseYourProductOffer(source, offerData);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
            @Nullable String cognitiveTag, @Nullable ComparisonChartActionDataModel context) {
        return MainNavigationDirections.actionNavComparisonChart(cognitiveTag, context);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
            @Nullable String categoryName) {
        return MainNavigationDirections.actionNavScreenList(categoryName);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
            @Nullable String screenName, @Nullable String indexName) {
        return MainNavigationDirections.actionNavScreenDetail(screenName, indexName);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
            @Nullable AddStockToPortfolioActionDataModel context) {
        // The context may be null here and in actionNavCreateOrSelectPortfolio. This differs from
        // the other ...ActionDataModel routes, which require one.
        return MainNavigationDirections.actionNavAddStockToPortfolio(context);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
            @Nullable CreateOrSelectPortfolioActionDataModel context) {
        return MainNavigationDirections.actionNavCreateOrSelectPortfolio(context);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
            @NonNull SelectRegionActionDataModel context) {
        return MainNavigationDirections.actionNavSelectRegion(context);
    }

    @NonNull
    public static NavDirections actionNavGetStarted() {
        return MainNavigationDirections.actionNavGetStarted();
    }

    @NonNull
    public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isFromLogin) {
        // isFromLogin is the only argument and is passed through unchanged.
        return MainNavigationDirections.actionNavWelcome(isFromLogin);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
            @NonNull String criteriaType, @Nullable Serializable data) {
        // data is typed only as Serializable, so the compiler checks nothing about what
        // criteriaType expects. The receiving screen must agree with the caller on the concrete
        // type.
        return MainNavigationDirections.actionNavCriteriaDetail(criteriaType, data);
    }

    @NonNull
    public static NavDirections actionNavSearch() {
        return MainNavigationDirections.actionNavSearch();
    }

    @NonNull
    public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
            @NonNull String brokerageType, @NonNull String brokerageId) {
        // Both arguments are non-null Strings of the same type. Passing the id as the type would
        // compile, so keep brokerageType first.
        return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageType, brokerageId);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
            @NonNull UnlinkedBrokeragesActionDataModel context) {
        return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(context);
    }

    @NonNull
    public static NavDirections actionNavTradenowAccountDetail() {
        return MainNavigationDirections.actionNavTradenowAccountDetail();
    }

    @NonNull
    public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
            @Nullable String symbol, boolean isBuyOrder) {
        return MainNavigationDirections.actionNavTradenowOrder(symbol, isBuyOrder);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
            @Nullable String cognitiveTag, @NonNull SymbolInfo symbol) {
        // The symbol must be non-null, while cognitiveTag may be null. The recent-alerts and
        // active-alerts routes below use the same pairing and order.
        return MainNavigationDirections.actionNavSingleStockAlert(cognitiveTag, symbol);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
            @Nullable String cognitiveTag, @NonNull SymbolInfo symbol) {
        return MainNavigationDirections.actionNavSingleStockRecentAlerts(cognitiveTag, symbol);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
            @Nullable String cognitiveTag, @NonNull SymbolInfo symbol) {
        return MainNavigationDirections.actionNavSingleStockActiveAlerts(cognitiveTag, symbol);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
            @Nullable String cognitiveTag, @NonNull AlertNotice notice) {
        // notice must be non-null.
        return MainNavigationDirections.actionNavAlertNoticeDetail(cognitiveTag, notice);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
            @Nullable String cognitiveTag, @NonNull SymbolInfo symbol,
            @Nullable AlertTrigger existingTrigger) {
        // existingTrigger may be null; it is passed through unchanged along with the non-null
        // symbol.
        return MainNavigationDirections.actionNavSingleStockCreateEditAlert(cognitiveTag, symbol, existingTrigger);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
            @Nullable String symbol, @Nullable String cognitiveTag) {
        // Here symbol is a nullable String placed before cognitiveTag, whereas the other alert
        // routes take cognitiveTag first. Do not copy argument order between them.
        return MainNavigationDirections.actionNavStockAlertTriggerList(symbol, cognitiveTag);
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
