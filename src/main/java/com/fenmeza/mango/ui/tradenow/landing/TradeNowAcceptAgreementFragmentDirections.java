package com.fenmeza.mango.ui.tradenow.landing;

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
 * Navigation actions reachable from the accept agreement screen. Each method hands its arguments
 * unchanged to MainNavigationDirections, so argument rules and defaults are the ones kept there.
 */
public class TradeNowAcceptAgreementFragmentDirections {
	/**
	 * Only static methods; no instances.
	 */
	private TradeNowAcceptAgreementFragmentDirections() {
	}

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
	public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(@NonNull String watchlistType,
			@Nullable Watchlist watchlist) {
		return MainNavigationDirections.actionNavWatchlistDetail(watchlistType, watchlist);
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
	public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(@NonNull String portfolioTab,
			boolean isSharedPortfolio) {
		return MainNavigationDirections.actionNavPortfolioDetail(portfolioTab, isSharedPortfolio);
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
	 * Arguments are positional and mix several nullable strings and booleans. Swapping two of the
	 * same type still compiles and only shows up at the destination.
	 */
	@NonNull
	public static MainNavigationDirections.ActionNavWeb actionNavWeb(@Nullable String url, @Nullable String title,
			@Nullable String showSearch, boolean isSearchText, boolean showTabNavigation, boolean showExitWarning,
			@Nullable String showError, @Nullable String showExit, boolean showFooter) {
		return MainNavigationDirections.actionNavWeb(url, title, showSearch, isSearchText, showTabNavigation, showExitWarning,
				showError, showExit, showFooter);
	}

	/**
	 * Same positional order as actionNavWeb, with productIds and productData added at the end.
	 */
	@NonNull
	public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(@Nullable String url,
			@Nullable String title, @Nullable String showSearch, boolean isSearchText, boolean showTabNavigation,
			boolean showExitWarning, @Nullable String showError, @Nullable String showExit, boolean showFooter,
			@Nullable String[] productIds, @Nullable WebProductData[] productData) {
		return MainNavigationDirections.actionNavProductWeb(url, title, showSearch, isSearchText, showTabNavigation,
				showExitWarning, showError, showExit, showFooter, productIds, productData);
	}

	/**
	 * Same argument order as actionNavProductWeb.
	 */
	@NonNull
	public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
			@Nullable String url, @Nullable String title, @Nullable String showSearch, boolean isSearchText,
			boolean showTabNavigation, boolean showExitWarning, @Nullable String showError, @Nullable String showExit,
			boolean showFooter, @Nullable String[] productIds, @Nullable WebProductData[] productData) {
		return MainNavigationDirections.actionNavProductSelectLogoutWeb(url, title, showSearch, isSearchText,
				showTabNavigation, showExitWarning, showError, showExit, showFooter, productIds, productData);
	}

	/**
	 * Same argument order as actionNavProductWeb.
	 */
	@NonNull
	public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(@Nullable String url,
			@Nullable String title, @Nullable String showSearch, boolean isSearchText, boolean showTabNavigation,
			boolean showExitWarning, @Nullable String showError, @Nullable String showExit, boolean showFooter,
			@Nullable String[] productIds, @Nullable WebProductData[] productData) {
		return MainNavigationDirections.actionNavSpecialOffer(url, title, showSearch, isSearchText, showTabNavigation,
				showExitWarning, showError, showExit, showFooter, productIds, productData);
	}

	@NonNull
	public static NavDirections actionNavCategorizedWatchlists() {
		return MainNavigationDirections.actionNavCategorizedWatchlists();
	}

	@NonNull
	public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(@Nullable String viewPath) {
		return MainNavigationDirections.actionNavFenmezaView(viewPath);
	}

	@NonNull
	public static NavDirections actionNavPremiumWatchlists() {
		return MainNavigationDirections.actionNavPremiumWatchlists();
	}

	/**
	 * Same destination the agreement web client navigates to once the last path segment is
	 * "UpdateAgreement".
	 */
	@NonNull
	public static MainNavigationDirections.NavMyStocksTradenow navMyStocksTradenow() {
		return MainNavigationDirections.navMyStocksTradenow();
	}

	@NonNull
	public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
			@Nullable NoAccessActionDataModel noAccessActionDataModel) {
		return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
	}

	/**
	 * Opens the accept agreement screen; the url is handed on unchanged.
	 */
	@NonNull
	public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
			@Nullable String url) {
		return MainNavigationDirections.actionNavTradenowAcceptAgreement(url);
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
	public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(@Nullable String title,
			@Nullable String resourceUrl, boolean isModal, boolean isTransparent, @Nullable String productDisplayed,
			@Nullable String productMessaging, boolean isProxySubscription) {
		return MainNavigationDirections.actionNavResourceCenter(title, resourceUrl, isModal, isTransparent, productDisplayed,
				productMessaging, isProxySubscription);
	}

	@NonNull
	public static MainNavigationDirections.ActionNavSettings actionNavSettings(@Nullable String currentTheme,
			@Nullable String currentLanguage, int currentSize) {
		return MainNavigationDirections.actionNavSettings(currentTheme, currentLanguage, currentSize);
	}

	@NonNull
	public static NavDirections actionNavMore() {
		return MainNavigationDirections.actionNavMore();
	}

	@NonNull
	public static MainNavigationDirections.ActionNavChooseSort actionNavChooseSort(
			@Nullable ChooseSortActionDataModel chooseSortActionDataModel) {
		return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
	}

	@NonNull
	public static MainNavigationDirections.ActionNavCreatePortfolio actionNavCreatePortfolio(@Nullable CreatePortfolioActionDataModel createPortfolioActionDataModel) {
		return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
	}

	/**
	 * source is non-null; findStockActionDataModel may be null.
	 */
	@NonNull
	public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(@NonNull String source, @Nullable FindStockActionDataModel findStockActionDataModel) {
		return MainNavigationDirections.actionNavFindStock(source, findStockActionDataModel);
	}

	@NonNull
	public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(@Nullable Holding holding) {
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
	 * symbolInfo and holding may both be null; isStockSpecialist is passed as given.
	 */
	@NonNull
	public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(@Nullable SymbolInfo symbolInfo,
			@Nullable Holding holding, boolean isStockSpecialist) {
		return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isStockSpecialist);
	}

	@NonNull
	public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(@Nullable SymbolInfo symbolInfo) {
		return MainNavigationDirections.actionNavStockChart(symbolInfo);
	}

	@NonNull
	public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(@NonNull String nextLabel,
			@Nullable SymbolInfo symbolInfo) {
		return MainNavigationDirections.actionNavStockAnalysis(nextLabel, symbolInfo);
	}

	@NonNull
	public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
			@NonNull String availableProductIds, @Nullable ChooseYourProductOfferData chooseYourProductOfferData) {
		return MainNavigationDirections.actionNavChooseYourProductOffer(availableProductIds, chooseYourProductOfferData);
	}

	@NonNull
	public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(@NonNull String nextLabel,
			@Nullable ComparisonChartActionDataModel comparisonChartActionDataModel) {
		return MainNavigationDirections.actionNavComparisonChart(nextLabel, comparisonChartActionDataModel);
	}

	@NonNull
	public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(@Nullable String queryType) {
		return MainNavigationDirections.actionNavScreenList(queryType);
	}

	@NonNull
	public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(@Nullable String screenName,
			@Nullable String screenNumber) {
		return MainNavigationDirections.actionNavScreenDetail(screenName, screenNumber);
	}

	@NonNull
	public static MainNavigationDirections.ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
			@Nullable AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
		return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
	}

	@NonNull
	public static MainNavigationDirections.ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
			@Nullable CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
		return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
	}

	@NonNull
	public static MainNavigationDirections.ActionNavSelectRegion actionNavSelectRegion(
			@Nullable SelectRegionActionDataModel selectRegionActionDataModel) {
		return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
	}

	@NonNull
	public static NavDirections actionNavGetStarted() {
		return MainNavigationDirections.actionNavGetStarted();
	}

	@NonNull
	public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean showStarterPosition) {
		return MainNavigationDirections.actionNavWelcome(showStarterPosition);
	}

	@NonNull
	public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(@Nullable String title,
			@Nullable Serializable criteria) {
		return MainNavigationDirections.actionNavCriteriaDetail(title, criteria);
	}

	@NonNull
	public static NavDirections actionNavSearch() {
		return MainNavigationDirections.actionNavSearch();
	}

	/**
	 * Both ids are nullable strings in this order: brokerageId first, then returnFragmentId.
	 */
	@NonNull
	public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(@Nullable String brokerageId, @Nullable String returnFragmentId) {
		return MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerageId, returnFragmentId);
	}

	/**
	 * The data model is marked non-null, unlike most models passed through this class.
	 */
	@NonNull
	public static MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(@NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokerageDataModel) {
		return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokerageDataModel);
	}

	@NonNull
	public static NavDirections actionNavTradenowAccountDetail() {
		return MainNavigationDirections.actionNavTradenowAccountDetail();
	}

	/**
	 * sell is passed as given along with the nullable symbol.
	 */
	@NonNull
	public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(@Nullable String symbol, boolean sell) {
		return MainNavigationDirections.actionNavTradenowOrder(symbol, sell);
	}

	@NonNull
	public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(@Nullable String nextLabel, @Nullable SymbolInfo symbolInfo) {
		return MainNavigationDirections.actionNavSingleStockAlert(nextLabel, symbolInfo);
	}

	@NonNull
	public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(@Nullable String nextLabel, @Nullable SymbolInfo symbolInfo) {
		return MainNavigationDirections.actionNavSingleStockRecentAlerts(nextLabel, symbolInfo);
	}

	@NonNull
	public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(@Nullable String nextLabel, @Nullable SymbolInfo symbolInfo) {
		return MainNavigationDirections.actionNavSingleStockActiveAlerts(nextLabel, symbolInfo);
	}

	@NonNull
	public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(@Nullable String nextLabel, @Nullable AlertNotice alertNotice) {
		return MainNavigationDirections.actionNavAlertNoticeDetail(nextLabel, alertNotice);
	}

	/**
	 * nextLabel, symbolInfo and alertTrigger may each be null.
	 */
	@NonNull
	public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
			@Nullable String nextLabel, @Nullable SymbolInfo symbolInfo, @Nullable AlertTrigger alertTrigger) {
		return MainNavigationDirections.actionNavSingleStockCreateEditAlert(nextLabel, symbolInfo, alertTrigger);
	}

	@NonNull
	public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
			@Nullable String symbol, @Nullable String source) {
		return MainNavigationDirections.actionNavStockAlertTriggerList(symbol, source);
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
