package com.fenmeza.mango.ui.alerts;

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
 * Static-only holder for the actions reachable from the single-stock alerts screen. Every method
 * forwards unchanged to MainNavigationDirections, so each destination and its arguments are
 * defined once there and shared with other screens.
 */
public class SingleStockAlertsFragmentDirections {
    /**
     * Private so the class is never instantiated; every member is static.
     */
    private SingleStockAlertsFragmentDirections() {
    }

    public static NavDirections actionNavMarketOverview() {
        return MainNavigationDirections.actionNavMarketOverview();
    }

    /**
     * Returns the specific action type rather than plain NavDirections, so callers can keep using
     * that type's own members. Methods that return NavDirections expose nothing beyond the
     * destination.
     */
    public static MainNavigationDirections.NavMyWatchlists navMyWatchlists() {
        return MainNavigationDirections.navMyWatchlists();
    }

    public static MainNavigationDirections.NavMarketWatchlists navMarketWatchlists() {
        return MainNavigationDirections.navMarketWatchlists();
    }

    public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
            String title, Watchlist watchlist) {
        return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
    }

    public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
        return MainNavigationDirections.navMyPortfolios();
    }

    public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
        return MainNavigationDirections.navModelPortfolios();
    }

    public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
            String title, boolean showToolbar) {
        return MainNavigationDirections.actionNavPortfolioDetail(title, showToolbar);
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
     * Arguments pass through by position, in the same order the callee takes them. Neighbours
     * share types: url, title, subTitle, messageTitle and messageBody are all String, and the show
     * flags are all boolean. Swapping two of them still compiles and only shows up at runtime as
     * the wrong text or the wrong visibility.
     */
    public static MainNavigationDirections.ActionNavWeb actionNavWeb(String url, String title,
            String subTitle, boolean showToolbar, boolean showStatusBar, boolean showBottomNav,
            String messageTitle, String messageBody, boolean isFromSubscribe) {
        return MainNavigationDirections.actionNavWeb(url, title, subTitle, showToolbar,
                showStatusBar, showBottomNav, messageTitle, messageBody, isFromSubscribe);
    }

    /**
     * Takes the same first nine arguments as actionNavWeb, plus ids and productData, which are
     * passed on as given. Nothing here checks their lengths or whether they are null.
     */
    public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(String url,
            String title, String subTitle, boolean showToolbar, boolean showStatusBar,
            boolean showBottomNav, String messageTitle, String messageBody, boolean isFromSubscribe,
            String[] ids, WebProductData[] productData) {
        return MainNavigationDirections.actionNavProductWeb(url, title, subTitle, showToolbar,
                showStatusBar, showBottomNav, messageTitle, messageBody, isFromSubscribe, ids,
                productData);
    }

    /**
     * Same parameter list and order as actionNavProductWeb and actionNavSpecialOffer; only the
     * target action differs. Keep the three in step when one of them changes.
     */
    public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
            String url, String title, String subTitle, boolean showToolbar, boolean showStatusBar,
            boolean showBottomNav, String messageTitle, String messageBody, boolean isFromSubscribe,
            String[] ids, WebProductData[] productData) {
        return MainNavigationDirections.actionNavProductSelectLogoutWeb(url, title, subTitle,
                showToolbar, showStatusBar, showBottomNav, messageTitle, messageBody,
                isFromSubscribe, ids, productData);
    }

    /**
     * Same parameters as actionNavProductWeb; a change to one of these three signatures needs the
     * matching change in the other two.
     */
    public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(String url,
            String title, String subTitle, boolean showToolbar, boolean showStatusBar,
            boolean showBottomNav, String messageTitle, String messageBody, boolean isFromSubscribe,
            String[] ids, WebProductData[] productData) {
        return MainNavigationDirections.actionNavSpecialOffer(url, title, subTitle, showToolbar,
                showStatusBar, showBottomNav, messageTitle, messageBody, isFromSubscribe, ids,
                productData);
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
            NoAccessActionDataModel dataModel) {
        return MainNavigationDirections.actionNavTradenowNoAccess(dataModel);
    }

    public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
            String title) {
        return MainNavigationDirections.actionNavTradenowAcceptAgreement(title);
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
     * Like actionNavWeb without subTitle and showBottomNav. Arguments are still positional, so
     * adjacent Strings or booleans can be swapped without a compile error.
     */
    public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
            String url, String title, boolean showToolbar, boolean showStatusBar,
            String messageTitle, String messageBody, boolean isFromSubscribe) {
        return MainNavigationDirections.actionNavResourceCenter(url, title, showToolbar,
                showStatusBar, messageTitle, messageBody, isFromSubscribe);
    }

    /**
     * numberId is an int, so it has no null case; title and stringId go through as given.
     */
    public static MainNavigationDirections.ActionNavSettings actionNavSettings(String title,
            String stringId, int numberId) {
        return MainNavigationDirections.actionNavSettings(title, stringId, numberId);
    }

    public static NavDirections actionNavMore() {
        return MainNavigationDirections.actionNavMore();
    }

    public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
            ChooseSortActionDataModel dataModel) {
        return MainNavigationDirections.actionNavChooseSort(dataModel);
    }

    public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
            CreatePortfolioActionDataModel dataModel) {
        return MainNavigationDirections.actionNavCreatePortfolio(dataModel);
    }

    public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(String title,
            FindStockActionDataModel dataModel) {
        return MainNavigationDirections.actionNavFindStock(title, dataModel);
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
     * symbolInfo, holding and fromMarketOverview are forwarded untouched; any null handling
     * happens in the callee.
     */
    public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
            SymbolInfo symbolInfo, Holding holding, boolean fromMarketOverview) {
        return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding,
                fromMarketOverview);
    }

    public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
            SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavStockChart(symbolInfo);
    }

    public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
            String handleUnsubscribedHandling, SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavStockAnalysis(handleUnsubscribedHandling,
                symbolInfo);
    }

    public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
            String titleId, ChooseYourProductOfferData dataId) {
        return MainNavigationDirections.actionNavChooseYourProductOffer(titleId, dataId);
    }

    public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
            String title, ComparisonChartActionDataModel dataModel) {
        return MainNavigationDirections.actionNavComparisonChart(title, dataModel);
    }

    public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(String title) {
        return MainNavigationDirections.actionNavScreenList(title);
    }

    public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
            String screenId, String screenName) {
        return MainNavigationDirections.actionNavScreenDetail(screenId, screenName);
    }

    public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
            AddStockToPortfolioActionDataModel dataModel) {
        return MainNavigationDirections.actionNavAddStockToPortfolio(dataModel);
    }

    public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
            CreateOrSelectPortfolioActionDataModel dataModel) {
        return MainNavigationDirections.actionNavCreateOrSelectPortfolio(dataModel);
    }

    public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
            SelectRegionActionDataModel dataModel) {
        return MainNavigationDirections.actionNavSelectRegion(dataModel);
    }

    public static NavDirections actionNavGetStarted() {
        return MainNavigationDirections.actionNavGetStarted();
    }

    public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(
            boolean fromSellRecommendation) {
        return MainNavigationDirections.actionNavWelcome(fromSellRecommendation);
    }

    /**
     * criteria is typed only as Serializable, so any serializable value compiles here; the
     * receiving side has to cast it back to the type it expects.
     */
    public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
            String tag, Serializable criteria) {
        return MainNavigationDirections.actionNavCriteriaDetail(tag, criteria);
    }

    public static NavDirections actionNavSearch() {
        return MainNavigationDirections.actionNavSearch();
    }

    /**
     * idcId and connectionLink are both String, so passing them in the wrong order still compiles.
     */
    public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
            String idcId, String connectionLink) {
        return MainNavigationDirections.actionNavTradenowRegisterBrokerage(idcId, connectionLink);
    }

    public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
            UnlinkedBrokeragesActionDataModel dataModel) {
        return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(dataModel);
    }

    public static NavDirections actionNavTradenowAccountDetail() {
        return MainNavigationDirections.actionNavTradenowAccountDetail();
    }

    /**
     * symbolInfo here is a String, unlike the SymbolInfo objects the other stock actions take, so
     * a SymbolInfo cannot be handed straight through.
     */
    public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
            String symbolInfo, boolean buy) {
        return MainNavigationDirections.actionNavTradenowOrder(symbolInfo, buy);
    }

    public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
            String tagId, SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavSingleStockAlert(tagId, symbolInfo);
    }

    public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
            String subTitle, SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavSingleStockRecentAlerts(subTitle, symbolInfo);
    }

    public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
            String subTitle, SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavSingleStockActiveAlerts(subTitle, symbolInfo);
    }

    public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
            String articleUrl, AlertNotice alertNotice) {
        return MainNavigationDirections.actionNavAlertNoticeDetail(articleUrl, alertNotice);
    }

    /**
     * Takes the same three values, in the same order, as the
     * SingleStockCreateEditAlertFragmentArgs Builder. That Builder rejects a null title but stores
     * a null symbolInfo or alertTrigger as is.
     */
    public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
            String title, SymbolInfo symbolInfo, AlertTrigger alertTrigger) {
        return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo,
                alertTrigger);
    }

    public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
            String url, String title) {
        return MainNavigationDirections.actionNavStockAlertTriggerList(url, title);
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
