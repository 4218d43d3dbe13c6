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
     * Only static methods are used, so instances are never created.
     */
    private FindStockFragmentDirections() {
    }

    /**
     * Methods returning NavDirections give callers only that interface. Those returning a nested
     * MainNavigationDirections type keep the concrete type for the caller.
     */
    @NonNull
    public static NavDirections actionNavMarketOverview() {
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
            @NonNull String title, @NonNull Watchlist watchlist) {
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
     * isModel is forwarded as a bare boolean next to the title. Its meaning comes from the
     * receiving side.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
            @NonNull String title, boolean isModel) {
        return MainNavigationDirections.actionNavPortfolioDetail(title, isModel);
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
     * showChooseCurrency, showNightMode or forceHorizontal still compiles and is passed on
     * unnoticed.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String title,
            @NonNull String url, @NonNull String webpageLoadType, boolean showChooseCurrency,
            boolean showNightMode, boolean forceHorizontal, @NonNull String additionalInformation,
            @NonNull String analyticsAction, boolean isSubscriptionLink) {
        return MainNavigationDirections.actionNavWeb(title, url, webpageLoadType, showChooseCurrency, showNightMode, forceHorizontal, additionalInformation, analyticsAction, isSubscriptionLink);
    }

    /**
     * The two arrays are passed on by reference. Changing cancellationContactInfoKeys or
     * productData after this call changes what the returned object refers to.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
            @NonNull String title, @NonNull String url, @NonNull String webpageLoadType,
            boolean showChooseCurrency, boolean showNightMode, boolean forceHorizontal,
            @NonNull String additionalInformation, @NonNull String analyticsAction,
            boolean isSubscriptionLink, @NonNull String[] cancellationContactInfoKeys,
            @NonNull WebProductData[] productData) {
        return MainNavigationDirections.actionNavProductWeb(title, url, webpageLoadType, showChooseCurrency, showNightMode, forceHorizontal, additionalInformation, analyticsAction, isSubscriptionLink, cancellationContactInfoKeys, productData);
    }

    /**
     * Takes the same eleven parameters in the same order as actionNavProductWeb. Only the target
     * method differs, so a call made with one method's argument list fits the other.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
            @NonNull String title, @NonNull String url, @NonNull String webpageLoadType,
            boolean showChooseCurrency, boolean showNightMode, boolean forceHorizontal,
            @NonNull String additionalInformation, @NonNull String analyticsAction,
            boolean isSubscriptionLink, @NonNull String[] cancellationContactInfoKeys,
            @NonNull WebProductData[] productData) {
        return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, url, webpageLoadType, showChooseCurrency, showNightMode, forceHorizontal, additionalInformation, analyticsAction, isSubscriptionLink, cancellationContactInfoKeys, productData);
    }

    /**
     * Shares the eleven-parameter list of actionNavProductWeb. The same rule about order and array
     * references applies.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
            @NonNull String title, @NonNull String url, @NonNull String webpageLoadType,
            boolean showChooseCurrency, boolean showNightMode, boolean forceHorizontal,
            @NonNull String additionalInformation, @NonNull String analyticsAction,
            boolean isSubscriptionLink, @NonNull String[] cancellationContactInfoKeys,
            @NonNull WebProductData[] productData) {
        return MainNavigationDirections.actionNavSpecialOffer(title, url, webpageLoadType, showChooseCurrency, showNightMode, forceHorizontal, additionalInformation, analyticsAction, isSubscriptionLink, cancellationContactInfoKeys, productData);
    }

    @NonNull
    public static NavDirections actionNavCategorizedWatchlists() {
        return MainNavigationDirections.actionNavCategorizedWatchlists();
    }

    @NonNull
    public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(
            @NonNull String title) {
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
        return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
            @NonNull String title) {
        return MainNavigationDirections.actionNavTradenowAcceptAgreement(title);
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
     * Unlike actionNavWeb, this takes no url, and additionalInformation and analyticsAction may be
     * null. null is forwarded as it is.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
            @NonNull String title, @NonNull String webpageLoadType, boolean showChooseCurrency,
            boolean showNightMode, @Nullable String additionalInformation,
            @Nullable String analyticsAction, boolean isSubscriptionLink) {
        return MainNavigationDirections.actionNavResourceCenter(title, webpageLoadType, showChooseCurrency, showNightMode, additionalInformation, analyticsAction, isSubscriptionLink);
    }

    /**
     * productName may be null. accountId is a plain int, so any value, including 0 or a negative
     * number, is forwarded without a check.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavSettings actionNavSettings(
            @NonNull String initialSection, @Nullable String productName, int accountId) {
        return MainNavigationDirections.actionNavSettings(initialSection, productName, accountId);
    }

    @NonNull
    public static NavDirections actionNavMore() {
        return MainNavigationDirections.actionNavMore();
    }

    @NonNull
    public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
            @NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
        return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(
            @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
        return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
    }

    /**
     * Leads to a destination of the same type as this screen, with a new title and
     * FindStockActionDataModel. Those values must meet the non-null rules that
     * FindStockFragmentArgs enforces.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
            @NonNull String title,
            @NonNull FindStockActionDataModel findStockActionDataModel) {
        return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(
            @NonNull Holding holding) {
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
     * holding may be null. handlerArg is forwarded unchanged, as are the other arguments.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
            @NonNull SymbolInfo symbolInfo, @Nullable Holding holding, boolean handlerArg) {
        return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, handlerArg);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
            @NonNull SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavStockChart(symbolInfo);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
            @NonNull String initialTab, @NonNull SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavStockAnalysis(initialTab, symbolInfo);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
            @NonNull String analyticsAction,
            @NonNull ChooseYourProductOfferData chooseYourProductOfferData) {
        return MainNavigationDirections.actionNavChooseYourProductOffer(analyticsAction, chooseYourProductOfferData);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
            @NonNull String title,
            @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
        return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(
            @NonNull String title) {
        return MainNavigationDirections.actionNavScreenList(title);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
            @NonNull String title, @NonNull String screenName) {
        return MainNavigationDirections.actionNavScreenDetail(title, screenName);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
            @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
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
    public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean hideToolbar) {
        return MainNavigationDirections.actionNavWelcome(hideToolbar);
    }

    /**
     * extra is declared only as Serializable, so the compiler does not check its concrete type
     * here. The receiving side must be able to handle whatever is passed.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
            @NonNull String title, @NonNull Serializable extra) {
        return MainNavigationDirections.actionNavCriteriaDetail(title, extra);
    }

    @NonNull
    public static NavDirections actionNavSearch() {
        return MainNavigationDirections.actionNavSearch();
    }

    @NonNull
    public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
            @NonNull String brokerageName, @NonNull String brokerageReferenceNumber) {
        return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageName, brokerageReferenceNumber);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
            @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
        return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
    }

    @NonNull
    public static NavDirections actionNavTradenowAccountDetail() {
        return MainNavigationDirections.actionNavTradenowAccountDetail();
    }

    /**
     * isBuy is forwarded unchanged, together with initialSectionName.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
            @NonNull String initialSectionName, boolean isBuy) {
        return MainNavigationDirections.actionNavTradenowOrder(initialSectionName, isBuy);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
            @NonNull String initialSection, @NonNull SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavSingleStockAlert(initialSection, symbolInfo);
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
            @NonNull String title, @NonNull AlertNotice alertNotice) {
        return MainNavigationDirections.actionNavAlertNoticeDetail(title, alertNotice);
    }

    /**
     * alertTriggerToEdit may be null. It is forwarded as given, and this method does not branch on
     * it.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
            @NonNull String title, @NonNull SymbolInfo symbolInfo,
            @Nullable AlertTrigger alertTriggerToEdit) {
        return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTriggerToEdit);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
            @NonNull String tag, @NonNull String subTag) {
        return MainNavigationDirections.actionNavStockAlertTriggerList(tag, subTag);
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
