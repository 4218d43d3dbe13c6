/*
 * Provides static factory methods for the navigation directions that can be used from the
 * find-stock screen. Each method passes its arguments, unchanged and in the same order, to the
 * MainNavigationDirections method of the same name and returns that result. None of them checks,
 * converts or stores anything, so the class holds no state and its methods can be called in any
 * order. Methods with no arguments return either plain NavDirections or a nested
 * MainNavigationDirections type; methods with arguments return the nested type for that
 * destination.
 */
package com.fenmeza.mango.ui.findstock;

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

public class FindStockFragmentDirections {
    /**
     * Private because the class offers only static methods and needs no instances.
     */
    private FindStockFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionNavMarketOverview() {
        // Returns plain NavDirections and takes no arguments, so a caller cannot set anything here
        // for this destination.
        return MainNavigationDirections.actionNavMarketOverview();
    }

    @NonNull
    public static MainNavigationDirections.NavMyWatchlists navMyWatchlists() {
        // Each name here matches the MainNavigationDirections method exactly, so renaming that
        // method stops this file from compiling until the name is changed here too.
        return MainNavigationDirections.navMyWatchlists();
    }

    @NonNull
    public static MainNavigationDirections.NavMarketWatchlists navMarketWatchlists() {
        return MainNavigationDirections.navMarketWatchlists();
    }

    @NonNull
    public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
            @NonNull String title, @NonNull Watchlist watchlist) {
        // The @NonNull annotations are not checked at run time in this method, so a null title or
        // watchlist passes straight through to MainNavigationDirections.
        return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
    }

    @NonNull
    public static MainNavigationDirections.NavMyPortfolios navMyPortfolios() {
        // Like navMyWatchlists, this takes no arguments but returns a nested
        // MainNavigationDirections type instead of plain NavDirections.
        return MainNavigationDirections.navMyPortfolios();
    }

    @NonNull
    public static MainNavigationDirections.NavModelPortfolios navModelPortfolios() {
        return MainNavigationDirections.navModelPortfolios();
    }

    /**
     * isEditable is forwarded as a bare boolean next to the portfolioId. Its meaning comes from the
     * receiving side.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
            @NonNull String portfolioId, boolean isEditable) {
        return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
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
     * The nine arguments are positional and three of them are adjacent booleans. Swapping
     * useTopButton, useCloseButton or hideSearch still compiles and is passed on
     * unnoticed.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String title,
            @NonNull String html, @NonNull String url, boolean useTopButton,
            boolean useCloseButton, boolean hideSearch, @NonNull String params,
            @NonNull String headers, boolean includeBearerToken) {
        // The argument order matches the parameter order exactly, so a caller's mistake in order
        // reaches the destination unchanged.
        return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
    }

    /**
     * The two arrays are passed on by reference. Changing requestedProductTiers or
     * products after this call changes what the returned object refers to.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
            @NonNull String title, @NonNull String html, @NonNull String url,
            boolean useTopButton, boolean useCloseButton, boolean hideSearch,
            @NonNull String params, @NonNull String headers,
            boolean includeBearerToken, @NonNull String[] requestedProductTiers,
            @NonNull WebProductData[] products) {
        // Has actionNavWeb's nine parameters in the same order, followed by two arrays after
        // includeBearerToken.
        return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
            @NonNull String title, @NonNull String html, @NonNull String url,
            boolean useTopButton, boolean useCloseButton, boolean hideSearch,
            @NonNull String params, @NonNull String headers,
            boolean includeBearerToken, @NonNull String[] requestedProductTiers,
            @NonNull WebProductData[] products) {
        // Has the same eleven-parameter signature as actionNavProductWeb and actionNavSpecialOffer
        // and differs only in the method it calls, so calling the wrong one of the three still
        // compiles.
        return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
            @NonNull String title, @NonNull String html, @NonNull String url,
            boolean useTopButton, boolean useCloseButton, boolean hideSearch,
            @NonNull String params, @NonNull String headers,
            boolean includeBearerToken, @NonNull String[] requestedProductTiers,
            @NonNull WebProductData[] products) {
        // Same eleven-parameter form as the two methods above; the arrays are passed on by
        // reference here as well.
        return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
    }

    @NonNull
    public static NavDirections actionNavCategorizedWatchlists() {
        return MainNavigationDirections.actionNavCategorizedWatchlists();
    }

    @NonNull
    public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
            @NonNull String title) {
        // Takes only a title; no other value is passed for this destination.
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
            @NonNull NoAccessActionDataModel noAccessActionDataModel) {
        // The model object is passed on as the same reference, so changing it after this call
        // changes what the returned object refers to.
        return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
            @NonNull String agreementUrl) {
        // agreementUrl is an ordinary String that is not parsed or validated here.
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

    /**
     * Unlike actionNavWeb, this takes no html, and params and headers may be
     * null. null is forwarded as it is.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
            @NonNull String title, @NonNull String url, boolean useTopButton,
            boolean useCloseButton, @Nullable String params,
            @Nullable String headers, boolean includeBearerToken) {
        // The argument order is title, url, the two button booleans, params, headers and
        // includeBearerToken; there is no hideSearch parameter in this form.
        return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
    }

    /**
     * preferenceRoot may be null. preferencesFileResourceId is a plain int, so any value, including 0 or a negative
     * number, is forwarded without a check.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavSettings actionNavSettings(
            @NonNull String title, @Nullable String preferenceRoot, int preferencesFileResourceId) {
        return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
    }

    @NonNull
    public static NavDirections actionNavMore() {
        return MainNavigationDirections.actionNavMore();
    }

    @NonNull
    public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
            @NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
        // Like the other single-model methods below, it forwards one model object as given.
        return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
            @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
        return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
            @NonNull String title,
            @NonNull FindStockActionDataModel findStockActionDataModel) {
        // Takes the same two values, title and findStockActionDataModel, that
        // FindStockFragmentArgs.fromBundle requires.
        return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
            @NonNull Holding holding) {
        // holding is @NonNull here, while actionNavStockDetail accepts a null holding.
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
     * holding may be null. isPortfolioEditable is forwarded unchanged, as are the other arguments.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
            @NonNull SymbolInfo symbolInfo, @Nullable Holding holding, boolean isPortfolioEditable) {
        return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
            @NonNull SymbolInfo symbolInfo) {
        // Takes only symbolInfo, while actionNavStockAnalysis below also takes a title before it.
        return MainNavigationDirections.actionNavStockChart(symbolInfo);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
            @NonNull String title, @NonNull SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
            @NonNull String title,
            @NonNull ChooseYourProductOfferData offerData) {
        // title comes first and offerData second, the same title-then-model order used by
        // actionNavComparisonChart.
        return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
            @NonNull String title,
            @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
        return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
            @NonNull String tag) {
        // Takes only tag; actionNavScreenDetail below takes title and tag, and because both are
        // Strings, swapping them still compiles.
        return MainNavigationDirections.actionNavScreenList(tag);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
            @NonNull String title, @NonNull String tag) {
        return MainNavigationDirections.actionNavScreenDetail(title, tag);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
            @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
        // Each of the model-based methods in this stretch takes exactly one object of its own
        // model type, so passing the wrong model fails to compile.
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
        return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
    }

    @NonNull
    public static NavDirections actionNavGetStarted() {
        return MainNavigationDirections.actionNavGetStarted();
    }

    @NonNull
    public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
        // The single boolean is forwarded as given, with no default applied here.
        return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
    }

    /**
     * extraData is declared only as Serializable, so the compiler does not check its concrete type
     * here. The receiving side must be able to handle whatever is passed.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
            @NonNull String title, @NonNull Serializable extraData) {
        return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
    }

    @NonNull
    public static NavDirections actionNavSearch() {
        return MainNavigationDirections.actionNavSearch();
    }

    @NonNull
    public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
            @NonNull String title, @NonNull String brokerUrl) {
        // title and brokerUrl are both Strings, so swapping them still compiles and is forwarded
        // without notice.
        return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
            @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
        // The model comes from the trading package, like NoAccessActionDataModel above.
        return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
    }

    @NonNull
    public static NavDirections actionNavTradenowAccountDetail() {
        return MainNavigationDirections.actionNavTradenowAccountDetail();
    }

    /**
     * isOpenedFromTradeNOW is forwarded unchanged, together with title.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
            @NonNull String title, boolean isOpenedFromTradeNOW) {
        return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
            @NonNull String title, @NonNull SymbolInfo symbolInfo) {
        // This method and the two after it share the same title plus SymbolInfo signature and
        // differ only in the method they call.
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
        // notice is forwarded as the same AlertNotice reference.
        return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
    }

    /**
     * alertTrigger may be null. It is forwarded as given, and this method does not branch on
     * it.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
            @NonNull String title, @NonNull SymbolInfo symbolInfo,
            @Nullable AlertTrigger alertTrigger) {
        return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
            @NonNull String title, @NonNull String stockId) {
        // stockId is a plain String here, not a SymbolInfo as in the alert methods above, and it
        // follows title, which is also a String.
        return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
    }

    @NonNull
    public static NavDirections actionNavRecentAlerts() {
        // This and actionNavEducation take no arguments and return plain NavDirections.
        return MainNavigationDirections.actionNavRecentAlerts();
    }

    @NonNull
    public static NavDirections actionNavEducation() {
        return MainNavigationDirections.actionNavEducation();
    }

    @NonNull
    public static MainNavigationDirections.NavRobotrader navRobotrader() {
        // Uses the nav prefix and returns a nested MainNavigationDirections type even though it
        // takes no arguments.
        return MainNavigationDirections.navRobotrader();
    }
}
