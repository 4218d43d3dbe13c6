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

public class AddStocksToPortfolioFragmentDirections {

    /**
     * Only the static factories are used, so no instance is ever created.
     */
    private AddStocksToPortfolioFragmentDirections() {}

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
            @NonNull String documentId, @NonNull Watchlist watchlist) {
        return MainNavigationDirections.actionNavWatchlistDetail(documentId, watchlist);
    }

    public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
        return MainNavigationDirections.navMyPortfolios();
    }

    public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
        return MainNavigationDirections.navModelPortfolios();
    }

    public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
            @NonNull String portfolioId, boolean useCache) {
        return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, useCache);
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
     * includeAuthTokenHeader and useRegularUrlLoading still compiles and quietly changes how the
     * page is loaded, so check call sites by parameter name, not by type.
     */
    public static MainNavigationDirections.ActionNavWeb actionNavWeb(
            @NonNull String urlToLoad, @NonNull String buttonText, @NonNull String source,
            boolean shouldDisplayBottomNavigation, boolean includeAuthTokenHeader,
            boolean useRegularUrlLoading, @Nullable String screenImageUrl,
            @Nullable String rightAlignedLink, boolean showCancelButton) {
        return MainNavigationDirections.actionNavWeb(urlToLoad, buttonText, source,
                shouldDisplayBottomNavigation, includeAuthTokenHeader, useRegularUrlLoading,
                screenImageUrl, rightAlignedLink, showCancelButton);
    }

    public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
            @NonNull String urlToLoad, @NonNull String buttonText, @NonNull String source,
            boolean shouldDisplayBottomNavigation, boolean includeAuthTokenHeader,
            boolean useRegularUrlLoading, @Nullable String screenImageUrl,
            @Nullable String rightAlignedLink, boolean showCancelButton,
            @NonNull String[] productDueDates, @NonNull WebProductData[] productsToValidate) {
        return MainNavigationDirections.actionNavProductWeb(urlToLoad, buttonText, source,
                shouldDisplayBottomNavigation, includeAuthTokenHeader, useRegularUrlLoading,
                screenImageUrl, rightAlignedLink, showCancelButton, productDueDates,
                productsToValidate);
    }

    /**
     * This signature is identical to actionNavProductWeb and actionNavSpecialOffer. Picking the
     * wrong one of the three compiles and only shows up as the wrong destination.
     */
    public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
            @NonNull String urlToLoad, @NonNull String buttonText, @NonNull String source,
            boolean shouldDisplayBottomNavigation, boolean includeAuthTokenHeader,
            boolean useRegularUrlLoading, @Nullable String screenImageUrl,
            @Nullable String rightAlignedLink, boolean showCancelButton,
            @NonNull String[] productDueDates, @NonNull WebProductData[] productsToValidate) {
        return MainNavigationDirections.actionNavProductSelectLogoutWeb(urlToLoad, buttonText,
                source, shouldDisplayBottomNavigation, includeAuthTokenHeader,
                useRegularUrlLoading, screenImageUrl, rightAlignedLink, showCancelButton,
                productDueDates, productsToValidate);
    }

    public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
            @NonNull String urlToLoad, @NonNull String buttonText, @NonNull String source,
            boolean shouldDisplayBottomNavigation, boolean includeAuthTokenHeader,
            boolean useRegularUrlLoading, @Nullable String screenImageUrl,
            @Nullable String rightAlignedLink, boolean showCancelButton,
            @NonNull String[] productDueDates, @NonNull WebProductData[] productsToValidate) {
        return MainNavigationDirections.actionNavSpecialOffer(urlToLoad, buttonText, source,
                shouldDisplayBottomNavigation, includeAuthTokenHeader, useRegularUrlLoading,
                screenImageUrl, rightAlignedLink, showCancelButton, productDueDates,
                productsToValidate);
    }

    public static NavDirections actionNavCategorizedWatchlists() {
        return MainNavigationDirections.actionNavCategorizedWatchlists();
    }

    public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
            @NonNull String fenmezaViewName) {
        return MainNavigationDirections.actionNavFenmezaView(fenmezaViewName);
    }

    public static NavDirections actionNavPremiumWatchlists() {
        return MainNavigationDirections.actionNavPremiumWatchlists();
    }

    public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
        return MainNavigationDirections.navMyStocksTradenow();
    }

    public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
            @NonNull NoAccessActionDataModel actionData) {
        return MainNavigationDirections.actionNavTradenowNoAccess(actionData);
    }

    public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
            @NonNull String agreementLink) {
        return MainNavigationDirections.actionNavTradenowAcceptAgreement(agreementLink);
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
     * rightAlignedLink comes before screenImageUrl here, which is the reverse of the web actions.
     * Both are nullable strings, so copying an argument list from actionNavWeb swaps them without
     * a compile error.
     */
    public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
            @NonNull String articleId, @NonNull String source,
            boolean shouldDisplayBottomNavigation, boolean includeAuthTokenHeader,
            @Nullable String rightAlignedLink, @Nullable String screenImageUrl,
            boolean showCancelButton) {
        return MainNavigationDirections.actionNavResourceCenter(articleId, source,
                shouldDisplayBottomNavigation, includeAuthTokenHeader, rightAlignedLink,
                screenImageUrl, showCancelButton);
    }

    public static MainNavigationDirections.ActionNavSettings actionNavSettings(
            @Nullable String logoutUrl, @NonNull String logoutSource,
            @IdRes int returnDestinationId) {
        return MainNavigationDirections.actionNavSettings(logoutUrl, logoutSource,
                returnDestinationId);
    }

    public static NavDirections actionNavMore() {
        return MainNavigationDirections.actionNavMore();
    }

    public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
            @NonNull ChooseSortActionDataModel actionData) {
        return MainNavigationDirections.actionNavChooseSort(actionData);
    }

    public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
            @NonNull CreatePortfolioActionDataModel actionData) {
        return MainNavigationDirections.actionNavCreatePortfolio(actionData);
    }

    /**
     * Both arguments may be null, so this action can be built with neither search terms nor action
     * data.
     */
    public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
            @Nullable String searchTerms, @Nullable FindStockActionDataModel actionData) {
        return MainNavigationDirections.actionNavFindStock(searchTerms, actionData);
    }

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
     * holding may be null, while symbolInfoItem may not.
     */
    public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
            @NonNull SymbolInfo symbolInfoItem, @Nullable Holding holding,
            boolean enableExternalLinks) {
        return MainNavigationDirections.actionNavStockDetail(symbolInfoItem, holding,
                enableExternalLinks);
    }

    public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
            @NonNull SymbolInfo symbolInfoToLoad) {
        return MainNavigationDirections.actionNavStockChart(symbolInfoToLoad);
    }

    public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
            @NonNull String symbol, @NonNull SymbolInfo currentSymbolInfo) {
        return MainNavigationDirections.actionNavStockAnalysis(symbol, currentSymbolInfo);
    }

    public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
            @NonNull String urlToLoadWeb,
            @NonNull ChooseYourProductOfferData availableUpgradeProducts) {
        return MainNavigationDirections.actionNavChooseYourProductOffer(urlToLoadWeb,
                availableUpgradeProducts);
    }

    public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
            @NonNull String symbol,
            @NonNull ComparisonChartActionDataModel currentSymbolInfoAndComparisonData) {
        return MainNavigationDirections.actionNavComparisonChart(symbol,
                currentSymbolInfoAndComparisonData);
    }

    public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
            @Nullable String screenIdentifiers) {
        return MainNavigationDirections.actionNavScreenList(screenIdentifiers);
    }

    public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
            @NonNull String screenIdentifier, @NonNull String screenName) {
        return MainNavigationDirections.actionNavScreenDetail(screenIdentifier, screenName);
    }

    /**
     * actionData is nullable here, unlike the create-portfolio and create-or-select actions, which
     * require their data model.
     */
    public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
            @Nullable AddStockToPortfolioActionDataModel actionData) {
        return MainNavigationDirections.actionNavAddStockToPortfolio(actionData);
    }

    public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
            @NonNull CreateOrSelectPortfolioActionDataModel actionData) {
        return MainNavigationDirections.actionNavCreateOrSelectPortfolio(actionData);
    }

    public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
            @NonNull SelectRegionActionDataModel actionData) {
        return MainNavigationDirections.actionNavSelectRegion(actionData);
    }

    public static NavDirections actionNavGetStarted() {
        return MainNavigationDirections.actionNavGetStarted();
    }

    public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(
            boolean showWelcomePrompt) {
        return MainNavigationDirections.actionNavWelcome(showWelcomePrompt);
    }

    /**
     * criteriaRating is typed only as Serializable, so the compiler does not check which rating
     * type is passed. The receiving side decides how to read it.
     */
    public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
            @NonNull String currentPeriod, @NonNull Serializable criteriaRating) {
        return MainNavigationDirections.actionNavCriteriaDetail(currentPeriod, criteriaRating);
    }

    public static NavDirections actionNavSearch() {
        return MainNavigationDirections.actionNavSearch();
    }

    public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
            @NonNull String brokerageId, @NonNull String agreementId) {
        return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageId, agreementId);
    }

    public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
            @NonNull UnlinkedBrokeragesActionDataModel actionData) {
        return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(actionData);
    }

    public static NavDirections actionNavTradenowAccountDetail() {
        return MainNavigationDirections.actionNavTradenowAccountDetail();
    }

    public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
            @NonNull String symbolToTrade, boolean shouldAddToWatchlist) {
        return MainNavigationDirections.actionNavTradenowOrder(symbolToTrade, shouldAddToWatchlist);
    }

    public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
            @NonNull String symbol, @NonNull SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavSingleStockAlert(symbol, symbolInfo);
    }

    /**
     * symbol is nullable here, while the single-alert and active-alert actions beside it require
     * it.
     */
    public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
            @Nullable String symbol, @NonNull SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavSingleStockRecentAlerts(symbol, symbolInfo);
    }

    public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
            @NonNull String symbol, @NonNull SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavSingleStockActiveAlerts(symbol, symbolInfo);
    }

    /**
     * dateTitleText may be null, but noticeToDisplay may not.
     */
    public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
            @Nullable String dateTitleText, @NonNull AlertNotice noticeToDisplay) {
        return MainNavigationDirections.actionNavAlertNoticeDetail(dateTitleText, noticeToDisplay);
    }

    /**
     * alertToEdit may be null. screenName and symbolItem may not.
     */
    public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
            @NonNull String screenName, @NonNull SymbolInfo symbolItem,
            @Nullable AlertTrigger alertToEdit) {
        return MainNavigationDirections.actionNavSingleStockCreateEditAlert(screenName, symbolItem,
                alertToEdit);
    }

    public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
            @NonNull String symbol, @NonNull String alertTitle) {
        return MainNavigationDirections.actionNavStockAlertTriggerList(symbol, alertTitle);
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
