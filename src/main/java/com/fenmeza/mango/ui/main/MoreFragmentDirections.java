package com.fenmeza.mango.ui.main;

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
 * Static-only relay that forwards every call unchanged to MainNavigationDirections, so screens
 * reached from this fragment use the same actions as the main graph. No method checks or alters
 * its arguments; nulls and empty strings go through as given.
 */
public class MoreFragmentDirections {
    /**
     * Private so the class is used only through its static methods and never instantiated.
     */
    private MoreFragmentDirections() {
    }

    /**
     * Methods that take no arguments and return plain NavDirections are kept apart from those
     * returning a named type such as NavMyWatchlists. Each return type must stay the one
     * MainNavigationDirections declares, or the return statement will not compile.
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

    public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
            String watchlistId, Watchlist watchlist) {
        return MainNavigationDirections.actionNavWatchlistDetail(watchlistId, watchlist);
    }

    public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
        return MainNavigationDirections.navMyPortfolios();
    }

    public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
        return MainNavigationDirections.navModelPortfolios();
    }

    public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
            String portfolioId, boolean isModelPortfolio) {
        return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isModelPortfolio);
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
     * Nine positional arguments with runs of the same type: three adjacent booleans and four
     * Strings. The forwarding call must keep exactly this order, because swapping showBackButton
     * with showCloseButton, or title with subtitle, still compiles.
     */
    public static MainNavigationDirections.ActionNavWeb actionNavWeb(String page,
            String title, String subtitle, boolean showToolbar,
            boolean showBackButton, boolean showCloseButton, String analyticsName,
            String analyticsCategory, boolean isExternal) {
        return MainNavigationDirections.actionNavWeb(page, title, subtitle, showToolbar,
                showBackButton, showCloseButton, analyticsName, analyticsCategory, isExternal);
    }

    /**
     * Same leading nine parameters as actionNavWeb, plus offerIds and products. Keep the order in
     * step with actionNavWeb so callers can move between the two without reordering.
     */
    public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
            String page, String title, String subtitle,
            boolean showToolbar, boolean showBackButton, boolean showCloseButton,
            String analyticsName, String analyticsCategory,
            boolean isExternal, String[] offerIds,
            WebProductData[] products) {
        return MainNavigationDirections.actionNavProductWeb(page, title, subtitle, showToolbar,
                showBackButton, showCloseButton, analyticsName, analyticsCategory, isExternal,
                offerIds, products);
    }

    /**
     * Parameter list matches actionNavProductWeb exactly. Only the chosen destination differs, so
     * picking the wrong one of these three compiles without complaint.
     */
    public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
            String page, String title, String subtitle,
            boolean showToolbar, boolean showBackButton, boolean showCloseButton,
            String analyticsName, String analyticsCategory,
            boolean isExternal, String[] offerIds,
            WebProductData[] products) {
        return MainNavigationDirections.actionNavProductSelectLogoutWeb(page, title, subtitle,
                showToolbar, showBackButton, showCloseButton, analyticsName, analyticsCategory,
                isExternal, offerIds, products);
    }

    /**
     * Third method with the actionNavProductWeb parameter list. The same ordering rule applies to
     * all three.
     */
    public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
            String page, String title, String subtitle,
            boolean showToolbar, boolean showBackButton, boolean showCloseButton,
            String analyticsName, String analyticsCategory,
            boolean isExternal, String[] offerIds,
            WebProductData[] products) {
        return MainNavigationDirections.actionNavSpecialOffer(page, title, subtitle, showToolbar,
                showBackButton, showCloseButton, analyticsName, analyticsCategory, isExternal,
                offerIds, products);
    }

    public static NavDirections actionNavCategorizedWatchlists() {
        return MainNavigationDirections.actionNavCategorizedWatchlists();
    }

    public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
            String title) {
        return MainNavigationDirections.actionNavFenmezaView(title);
    }

    public static NavDirections actionNavPremiumWatchlists() {
        return MainNavigationDirections.actionNavPremiumWatchlists();
    }

    public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
        return MainNavigationDirections.navMyStocksTradenow();
    }

    public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
            NoAccessActionDataModel noAccessActionDataModel) {
        return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
    }

    public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
            String brokerageId) {
        return MainNavigationDirections.actionNavTradenowAcceptAgreement(brokerageId);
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
     * Has no subtitle and no showCloseButton, unlike actionNavWeb, so arguments cannot be copied
     * across between the two calls. showToolbar and showBackButton are still adjacent booleans and
     * must keep their order.
     */
    public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
            String resourceUrl, String title, boolean showToolbar,
            boolean showBackButton, String analyticsName,
            String analyticsCategory, boolean isExternal) {
        return MainNavigationDirections.actionNavResourceCenter(resourceUrl, title, showToolbar,
                showBackButton, analyticsName, analyticsCategory, isExternal);
    }

    /**
     * expirationDrawable is an int passed through untouched. No range or validity check happens
     * here.
     */
    public static MainNavigationDirections.ActionNavSettings actionNavSettings(
            String title, String restorePurchasesUrl, int expirationDrawable) {
        return MainNavigationDirections.actionNavSettings(title, restorePurchasesUrl,
                expirationDrawable);
    }

    public static NavDirections actionNavMore() {
        return MainNavigationDirections.actionNavMore();
    }

    public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
            ChooseSortActionDataModel chooseSortActionDataModel) {
        return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
    }

    public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
            CreatePortfolioActionDataModel createPortfolioActionDataModel) {
        return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
    }

    public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
            String query, FindStockActionDataModel findStockActionDataModel) {
        return MainNavigationDirections.actionNavFindStock(query, findStockActionDataModel);
    }

    public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
            Holding holding) {
        return MainNavigationDirections.actionNavClosePosition(holding);
    }

    public static NavDirections actionNavFeaturedScreens() {
        return MainNavigationDirections.actionNavFeaturedScreens();
    }

    public static NavDirections actionNavExploreScreens() {
        return MainNavigationDirections.actionNavExploreScreens();
    }

    /**
     * The two trailing arguments go through in declared order. No value of holding is checked in
     * this class.
     */
    public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
            SymbolInfo symbolInfo, Holding holding, boolean isInMarketOverview) {
        return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding,
                isInMarketOverview);
    }

    public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
            SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavStockChart(symbolInfo);
    }

    public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
            String metricsResultsId, SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavStockAnalysis(metricsResultsId, symbolInfo);
    }

    public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
            String offerCode,
            ChooseYourProductOfferData chooseYourProductOfferData) {
        return MainNavigationDirections.actionNavChooseYourProductOffer(offerCode,
                chooseYourProductOfferData);
    }

    public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
            String symbol,
            ComparisonChartActionDataModel comparisonChartActionDataModel) {
        return MainNavigationDirections.actionNavComparisonChart(symbol,
                comparisonChartActionDataModel);
    }

    public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
            String analyticsCategoryId) {
        return MainNavigationDirections.actionNavScreenList(analyticsCategoryId);
    }

    /**
     * Both arguments are Strings, so passing the title first would still compile.
     */
    public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
            String analyticsItemId, String title) {
        return MainNavigationDirections.actionNavScreenDetail(analyticsItemId, title);
    }

    public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
            AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
        return MainNavigationDirections.actionNavAddStockToPortfolio(
                addStockToPortfolioActionDataModel);
    }

    public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
            CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
        return MainNavigationDirections.actionNavCreateOrSelectPortfolio(
                createOrSelectPortfolioActionDataModel);
    }

    public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
            SelectRegionActionDataModel selectRegionActionDataModel) {
        return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
    }

    public static NavDirections actionNavGetStarted() {
        return MainNavigationDirections.actionNavGetStarted();
    }

    public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(
            boolean isNotFirstLaunch) {
        return MainNavigationDirections.actionNavWelcome(isNotFirstLaunch);
    }

    /**
     * criteria is typed only as Serializable, so any serializable object is accepted here and
     * nothing narrower is enforced.
     */
    public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
            String title, Serializable criteria) {
        return MainNavigationDirections.actionNavCriteriaDetail(title, criteria);
    }

    public static NavDirections actionNavSearch() {
        return MainNavigationDirections.actionNavSearch();
    }

    /**
     * brokerage and source are both Strings, and their order is not enforced by type.
     */
    public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
            String brokerage, String source) {
        return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerage, source);
    }

    public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
            UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
        return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(
                unlinkedBrokeragesActionDataModel);
    }

    public static NavDirections actionNavTradenowAccountDetail() {
        return MainNavigationDirections.actionNavTradenowAccountDetail();
    }

    /**
     * The side of the order is the boolean isSell alone, so true and false must be passed as
     * intended.
     */
    public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
            String symbol, boolean isSell) {
        return MainNavigationDirections.actionNavTradenowOrder(symbol, isSell);
    }

    public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
            String customNoticeId, SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavSingleStockAlert(customNoticeId, symbolInfo);
    }

    /**
     * Same parameter list as actionNavSingleStockActiveAlerts. Calling the wrong one of the two
     * compiles, so the method name alone selects recent versus active alerts.
     */
    public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
            String title, SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
    }

    public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
            String title, SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
    }

    public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
            String analyticsScreenName, AlertNotice alertNotice) {
        return MainNavigationDirections.actionNavAlertNoticeDetail(analyticsScreenName,
                alertNotice);
    }

    public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
            String title, SymbolInfo symbolInfo,
            AlertTrigger alertTrigger) {
        return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo,
                alertTrigger);
    }

    /**
     * symbol comes before title here, the reverse of the neighbouring alert methods that take
     * title first. Both are Strings, so a swap compiles.
     */
    public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
            String symbol, String title) {
        return MainNavigationDirections.actionNavStockAlertTriggerList(symbol, title);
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
