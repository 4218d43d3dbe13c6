/*
 * Builds the navigation actions that a portfolio detail screen can start, each as a NavDirections
 * object that pairs an action resource id with an argument Bundle. Three nested action classes
 * cover editing the portfolio, adding a position and opening the portfolio chart. Each of them
 * keeps its arguments in a private map keyed by argument name, checks required values for null on
 * the way in, and copies the map into a fresh Bundle only when getArguments is called. The
 * remaining static methods pass their parameters straight to the same-named methods on
 * MainNavigationDirections, so callers on this screen can also reach the app-wide destinations
 * through this one class. Equality and hashing of each action cover its argument values plus the
 * action id, so two requests with the same arguments compare equal.
 */
package com.fenmeza.mango.ui.portfolios;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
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
import com.fenmeza.mango.models.PortfolioDetail;
import com.fenmeza.mango.models.SelectRegionActionDataModel;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.Watchlist;
import com.fenmeza.mango.models.WebProductData;
import com.fenmeza.mango.models.trading.NoAccessActionDataModel;
import com.fenmeza.mango.models.trading.UnlinkedBrokeragesActionDataModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds static factories only, and the private constructor keeps the class from being
 * instantiated. Each factory call returns a new action object, so two callers never share one
 * argument map, and setters on one result cannot affect another.
 */
public class PortfolioDetailFragmentDirections {
    private PortfolioDetailFragmentDirections() {
    }

    /**
     * Both values are required: the nested constructor throws IllegalArgumentException when either
     * is null. Title is optional and is not a parameter here. Call setTitle on the result to
     * supply one, or leave it out and getArguments fills in "Edit Portfolio".
     */
    @NonNull
    public static ActionNavPortfolioDetailToNavEditPortfolio actionNavPortfolioDetailToNavEditPortfolio(
            @NonNull String portfolioId, @NonNull String portfolioName) {
        return new ActionNavPortfolioDetailToNavEditPortfolio(portfolioId, portfolioName);
    }

    /**
     * All three arguments are mandatory and are null-checked in the nested constructor. Unlike the
     * edit action, title has no fallback here, so it must be passed at this point.
     */
    @NonNull
    public static ActionNavPortfolioDetailToNavAddPosition actionNavPortfolioDetailToNavAddPosition(
            @NonNull String title, @NonNull PortfolioDetail portfolioDetail,
            @NonNull StockQuote stockQuote) {
        return new ActionNavPortfolioDetailToNavAddPosition(title, portfolioDetail, stockQuote);
    }

    /**
     * The portfolio id is the only argument this action carries, and the nested constructor
     * rejects null.
     */
    @NonNull
    public static ActionNavPortfolioDetailToNavPortfolioChart actionNavPortfolioDetailToNavPortfolioChart(
            @NonNull String portfolioId) {
        return new ActionNavPortfolioDetailToNavPortfolioChart(portfolioId);
    }

    /**
     * From here through navRobotrader, each method forwards its parameters unchanged to the method
     * of the same name on MainNavigationDirections and returns that method's result. Their null
     * checks and bundle keys therefore live there, not in this class.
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
    public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(@NonNull String title,
                                                                    @NonNull Watchlist watchlist) {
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
     * The two values are passed through in declaration order. The boolean has no default at this
     * level, so the caller must always choose it.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(@NonNull String portfolioId,
                                                                    boolean isEditable) {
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
     * The nine parameters are forwarded by position, and several of them share a type (five
     * Strings, four booleans). Swapping two neighbours would still compile but would fill the
     * wrong arguments, so the order here must match the MainNavigationDirections signature
     * exactly.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String title, @NonNull String html,
                                            @NonNull String url, boolean useTopButton, boolean useCloseButton,
                                            boolean hideSearch, @NonNull String params, @NonNull String headers,
                                            boolean includeBearerToken) {
        return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
    }

    /**
     * This method and the next two take the same eleven parameters in the same order and differ
     * only in which MainNavigationDirections action they forward to. The array parameters are
     * handed over as references, exactly as given.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(@NonNull String title,
                                                          @NonNull String html, @NonNull String url, boolean useTopButton,
                                                          boolean useCloseButton, boolean hideSearch, @NonNull String params,
                                                          @NonNull String headers, boolean includeBearerToken,
                                                          @NonNull String[] requestedProductTiers,
                                                          @NonNull WebProductData[] products) {
        return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
            @NonNull String title, @NonNull String html, @NonNull String url,
            boolean useTopButton, boolean useCloseButton, boolean hideSearch,
            @NonNull String params, @NonNull String headers,
            boolean includeBearerToken, @NonNull String[] requestedProductTiers,
            @NonNull WebProductData[] products) {
        return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(@NonNull String title,
                                                              @NonNull String html, @NonNull String url, boolean useTopButton,
                                                              boolean useCloseButton, boolean hideSearch, @NonNull String params,
                                                              @NonNull String headers, boolean includeBearerToken,
                                                              @NonNull String[] requestedProductTiers,
                                                              @NonNull WebProductData[] products) {
        return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
    }

    @NonNull
    public static NavDirections actionNavCategorizedWatchlists() {
        return MainNavigationDirections.actionNavCategorizedWatchlists();
    }

    @NonNull
    public static MainNavigationDirections.ActionNavFenmezaView actionNavFenmezaView(@NonNull String title) {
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
            @NonNull String agreementUrl) {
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

    @NonNull
    public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(@NonNull String title,
                                                                  @NonNull String url, boolean useTopButton,
                                                                  boolean useCloseButton, @NonNull String params,
                                                                  @NonNull String headers, boolean includeBearerToken) {
        return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
    }

    /**
     * Unlike most forwarders, the two strings here may be null. The int is a resource id and is
     * passed through without any check.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavSettings actionNavSettings(@Nullable String title,
                                                      @Nullable String preferenceRoot, int preferencesFileResourceId) {
        return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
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

    @NonNull
    public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(@NonNull String title,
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

    @NonNull
    public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
            @NonNull SymbolInfo symbolInfo, @NonNull Holding holding,
            boolean isPortfolioEditable) {
        return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
            @NonNull SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavStockChart(symbolInfo);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(@NonNull String title,
                                                                @NonNull SymbolInfo symbolInfo) {
        return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
            @NonNull String title, @NonNull ChooseYourProductOfferData offerData) {
        return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(@NonNull String title,
                                                                    @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
        return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(@NonNull String tag) {
        return MainNavigationDirections.actionNavScreenList(tag);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(@NonNull String title,
                                                              @NonNull String tag) {
        return MainNavigationDirections.actionNavScreenDetail(title, tag);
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
    public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
        return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
    }

    /**
     * The extra data is typed only as Serializable, so any serializable value compiles here. What
     * the destination expects is decided by the MainNavigationDirections method it is forwarded
     * to.
     */
    @NonNull
    public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(@NonNull String title,
                                                                  @NonNull Serializable extraData) {
        return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
    }

    @NonNull
    public static NavDirections actionNavSearch() {
        return MainNavigationDirections.actionNavSearch();
    }

    @NonNull
    public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
            @NonNull String title, @NonNull String brokerUrl) {
        return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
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

    @NonNull
    public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(@NonNull String title,
                                                                boolean isOpenedFromTradeNOW) {
        return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(@NonNull String title,
                                                                      @NonNull SymbolInfo symbolInfo) {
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
    public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(@NonNull String title,
                                                                        @NonNull AlertNotice notice) {
        return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
            @NonNull String title, @NonNull SymbolInfo symbolInfo,
            @NonNull AlertTrigger alertTrigger) {
        return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
    }

    @NonNull
    public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
            @NonNull String title, @NonNull String stockId) {
        return MainNavigationDirections.actionNavStockAlertTriggerList(title, stockId);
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

    /**
     * Carries the arguments for the move to the edit-portfolio destination. The portfolio id and
     * name are fixed at construction and may later be replaced through setters, while the title
     * stays optional. Values wait in the map until getArguments copies them, so a setter called
     * after a Bundle was taken changes only later Bundles.
     */
    public static class ActionNavPortfolioDetailToNavEditPortfolio implements NavDirections {
        /**
         * A raw map from argument name to value. Each getter casts its entry back to the declared
         * type, and only the constructor and the typed setters write to the map, so the entries
         * always hold the expected types. Whether a key is present matters to getArguments and
         * equals, not just what it holds.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Checks each argument just before storing it. A null portfolioId throws before anything
         * is stored; a null portfolioName throws after the id is stored. In both cases the
         * constructor fails and the half-filled object is never returned.
         */
        private ActionNavPortfolioDetailToNavEditPortfolio(@NonNull String portfolioId,
                                                           @NonNull String portfolioName) {
            if (portfolioId == null) {
                throw new IllegalArgumentException("Argument \"portfolioId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("portfolioId", portfolioId);
            if (portfolioName == null) {
                throw new IllegalArgumentException("Argument \"portfolioName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("portfolioName", portfolioName);
        }

        /**
         * Returns this so calls can chain, for example
         * actionNavPortfolioDetailToNavEditPortfolio(id, name).setTitle(t). A second call replaces
         * the first title, because the map holds one value per key. Null is refused, so once a
         * title is present it stays non-null.
         */
        @NonNull
        public ActionNavPortfolioDetailToNavEditPortfolio setTitle(@NonNull String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            return this;
        }

        /**
         * Repeats the constructor's null check, so replacing the id cannot break the rule that it
         * is non-null.
         */
        @NonNull
        public ActionNavPortfolioDetailToNavEditPortfolio setPortfolioId(
                @NonNull String portfolioId) {
            if (portfolioId == null) {
                throw new IllegalArgumentException("Argument \"portfolioId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("portfolioId", portfolioId);
            return this;
        }

        /**
         * Same rule as setPortfolioId: a replacement name must be non-null, and the last value set
         * wins.
         */
        @NonNull
        public ActionNavPortfolioDetailToNavEditPortfolio setPortfolioName(
                @NonNull String portfolioName) {
            if (portfolioName == null) {
                throw new IllegalArgumentException("Argument \"portfolioName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("portfolioName", portfolioName);
            return this;
        }

        /**
         * Builds a new Bundle on every call, so callers may change the returned Bundle without
         * touching this object. Keys absent from the map are left out of the Bundle, except for
         * title, which always gets an entry.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("title")) {
                String title = (String) this.arguments.get("title");
                __outBundle.putString("title", title);
            } else {
                __outBundle.putString("title", "Edit Portfolio");
            }
            // The constructor always stores this key and nothing removes it, so this branch is
            // taken on every call. The same holds for portfolioName below.
            if (this.arguments.containsKey("portfolioId")) {
                String portfolioId = (String) this.arguments.get("portfolioId");
                __outBundle.putString("portfolioId", portfolioId);
            }
            if (this.arguments.containsKey("portfolioName")) {
                String portfolioName = (String) this.arguments.get("portfolioName");
                __outBundle.putString("portfolioName", portfolioName);
            }
            return __outBundle;
        }

        @NonNull
        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        @NonNull
        public String getPortfolioId() {
            return (String) this.arguments.get("portfolioId");
        }

        @NonNull
        public String getPortfolioName() {
            return (String) this.arguments.get("portfolioName");
        }

        /**
         * Checks, for each argument, whether the key is present before comparing values, so an
         * unset argument and a set one are told apart. For example, an instance with no setTitle
         * call never equals one that had setTitle called, whatever title that one holds. Null
         * values on both sides count as equal.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionNavPortfolioDetailToNavEditPortfolio that =
                    (ActionNavPortfolioDetailToNavEditPortfolio) object;
            if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (this.arguments.containsKey("portfolioId") != that.arguments.containsKey("portfolioId")) {
                return false;
            }
            if (getPortfolioId() != null ? !getPortfolioId().equals(that.getPortfolioId()) : that.getPortfolioId() != null) {
                return false;
            }
            if (this.arguments.containsKey("portfolioName") != that.arguments.containsKey("portfolioName")) {
                return false;
            }
            if (getPortfolioName() != null ? !getPortfolioName().equals(that.getPortfolioName()) : that.getPortfolioName() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + (getPortfolioId() != null ? getPortfolioId().hashCode() : 0);
            result = 31 * result + (getPortfolioName() != null ? getPortfolioName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Meant for logging only. It reads the getters rather than the Bundle, so a title never
         * set prints as null instead of the Bundle fallback.
         */
        @Override
        public String toString() {
            return "ActionNavPortfolioDetailToNavEditPortfolio(actionId=" + getActionId() + "){" +
                    "title=" + getTitle() +
                    ", portfolioId=" + getPortfolioId() +
                    ", portfolioName=" + getPortfolioName() +
                    "}";
        }

        /**
         * The navigation library pairs this resource id with the Bundle from getArguments when the
         * action is navigated. Equality and hashing also include it.
         */
        @Override
        public int getActionId() {
            return R.id.action_nav_portfolio_detail_to_nav_edit_portfolio;
        }
    }

    /**
     * Carries a title and two model objects to the add-position destination, and all three are
     * required. The model objects are not plain strings, so getArguments must choose, per declared
     * type, between storing them as Parcelable or as Serializable.
     */
    public static class ActionNavPortfolioDetailToNavAddPosition implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores the title, then the portfolio detail, then the quote, checking each for null just
         * before it is put. A failure at any step throws, so no instance with a missing argument
         * is ever handed out.
         */
        private ActionNavPortfolioDetailToNavAddPosition(@NonNull String title,
                                                         @NonNull PortfolioDetail portfolioDetail,
                                                         @NonNull StockQuote stockQuote) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            if (portfolioDetail == null) {
                throw new IllegalArgumentException("Argument \"portfolioDetail\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("portfolioDetail", portfolioDetail);
            if (stockQuote == null) {
                throw new IllegalArgumentException("Argument \"stockQuote\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("stockQuote", stockQuote);
        }

        /**
         * Replaces the title and returns this for chaining. Null is rejected, the same as in the
         * constructor.
         */
        @NonNull
        public ActionNavPortfolioDetailToNavAddPosition setTitle(@NonNull String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            return this;
        }

        /**
         * Replaces the portfolio detail. The map keeps a reference to the given object, so later
         * changes to that object show up in the next Bundle and in equals.
         */
        @NonNull
        public ActionNavPortfolioDetailToNavAddPosition setPortfolioDetail(
                @NonNull PortfolioDetail portfolioDetail) {
            if (portfolioDetail == null) {
                throw new IllegalArgumentException("Argument \"portfolioDetail\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("portfolioDetail", portfolioDetail);
            return this;
        }

        /**
         * Replaces the quote and keeps the same non-null rule as the constructor. The last value
         * set is the one getArguments uses.
         */
        @NonNull
        public ActionNavPortfolioDetailToNavAddPosition setStockQuote(
                @NonNull StockQuote stockQuote) {
            if (stockQuote == null) {
                throw new IllegalArgumentException("Argument \"stockQuote\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("stockQuote", stockQuote);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle from the current map contents each time. The title goes in as a
            // plain string, and each model object goes through the type test below.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("title")) {
                String title = (String) this.arguments.get("title");
                __outBundle.putString("title", title);
            }
            if (this.arguments.containsKey("portfolioDetail")) {
                PortfolioDetail portfolioDetail =
                        (PortfolioDetail) this.arguments.get("portfolioDetail");
                // The branch is chosen by the declared class PortfolioDetail, not by the runtime
                // object. If that class implements Parcelable, putParcelable is used. The null
                // test also lets a null value take this branch, since Parcelable.class.cast(null)
                // returns null.
                if (Parcelable.class.isAssignableFrom(PortfolioDetail.class) ||
                        portfolioDetail == null) {
                    __outBundle.putParcelable("portfolioDetail",
                            Parcelable.class.cast(portfolioDetail));
                } else if (Serializable.class.isAssignableFrom(PortfolioDetail.class)) {
                    __outBundle.putSerializable("portfolioDetail",
                            Serializable.class.cast(portfolioDetail));
                } else {
                    // Neither interface applies. The error surfaces only when getArguments runs,
                    // not when the action is built, so a model that drops both interfaces fails at
                    // navigation time.
                    throw new UnsupportedOperationException(PortfolioDetail.class.getName() +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.");
                }
            }
            if (this.arguments.containsKey("stockQuote")) {
                StockQuote stockQuote = (StockQuote) this.arguments.get("stockQuote");
                // Applies the same declared-type test to StockQuote: Parcelable first, then
                // Serializable, and otherwise the call throws.
                if (Parcelable.class.isAssignableFrom(StockQuote.class) ||
                        stockQuote == null) {
                    __outBundle.putParcelable("stockQuote",
                            Parcelable.class.cast(stockQuote));
                } else if (Serializable.class.isAssignableFrom(StockQuote.class)) {
                    __outBundle.putSerializable("stockQuote",
                            Serializable.class.cast(stockQuote));
                } else {
                    throw new UnsupportedOperationException(StockQuote.class.getName() +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.");
                }
            }
            return __outBundle;
        }

        /**
         * Returns the value stored by the constructor or by the last setTitle call. The non-null
         * check on entry means this never returns null.
         */
        @NonNull
        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        /**
         * Returns the same object reference that was stored, not a copy, so changes made through
         * it affect this action.
         */
        @NonNull
        public PortfolioDetail getPortfolioDetail() {
            return (PortfolioDetail) this.arguments.get("portfolioDetail");
        }

        @NonNull
        public StockQuote getStockQuote() {
            return (StockQuote) this.arguments.get("stockQuote");
        }

        /**
         * Compares key presence and then values for each argument in turn. The two model objects
         * are compared with their own equals methods, so whether two actions built from separate
         * but similar objects count as equal depends on how those model types define equality.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionNavPortfolioDetailToNavAddPosition that =
                    (ActionNavPortfolioDetailToNavAddPosition) object;
            if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (this.arguments.containsKey("portfolioDetail") !=
                    that.arguments.containsKey("portfolioDetail")) {
                return false;
            }
            if (getPortfolioDetail() != null ?
                    !getPortfolioDetail().equals(that.getPortfolioDetail()) :
                    that.getPortfolioDetail() != null) {
                return false;
            }
            if (this.arguments.containsKey("stockQuote") !=
                    that.arguments.containsKey("stockQuote")) {
                return false;
            }
            if (getStockQuote() != null ? !getStockQuote().equals(that.getStockQuote()) :
                    that.getStockQuote() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        /**
         * Uses the same 31-multiplier fold as the edit action, over the title, the two model
         * objects and the action id. It stays consistent with equals only as long as the model
         * types keep their own equals and hashCode in agreement.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + (getPortfolioDetail() != null ?
                    getPortfolioDetail().hashCode() : 0);
            result = 31 * result + (getStockQuote() != null ? getStockQuote().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Builds its text from the models' own toString results, so the output for the two objects
         * is only as readable as those methods make it.
         */
        @Override
        public String toString() {
            return "ActionNavPortfolioDetailToNavAddPosition(actionId=" + getActionId() + "){" +
                    "title=" + getTitle() +
                    ", portfolioDetail=" + getPortfolioDetail() +
                    ", stockQuote=" + getStockQuote() +
                    "}";
        }

        /**
         * Resource id of the add-position action. It is the fixed value returned for every
         * instance of this class.
         */
        @Override
        public int getActionId() {
            return R.id.action_nav_portfolio_detail_to_nav_add_position;
        }
    }

    /**
     * Carries only the required portfolio id to the chart destination, so its Bundle always has
     * exactly one entry.
     */
    public static class ActionNavPortfolioDetailToNavPortfolioChart implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects a null id before storing it, so every instance holds a non-null portfolioId from
         * construction onwards.
         */
        private ActionNavPortfolioDetailToNavPortfolioChart(@NonNull String portfolioId) {
            if (portfolioId == null) {
                throw new IllegalArgumentException("Argument \"portfolioId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("portfolioId", portfolioId);
        }

        /**
         * Replaces the stored id and returns this. The last non-null value set is what the next
         * getArguments call copies.
         */
        @NonNull
        public ActionNavPortfolioDetailToNavPortfolioChart setPortfolioId(
                @NonNull String portfolioId) {
            if (portfolioId == null) {
                throw new IllegalArgumentException("Argument \"portfolioId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("portfolioId", portfolioId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // The constructor always fills this key, so every returned Bundle carries portfolioId
            // as a string.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("portfolioId")) {
                String portfolioId = (String) this.arguments.get("portfolioId");
                __outBundle.putString("portfolioId", portfolioId);
            }
            return __outBundle;
        }

        @NonNull
        public String getPortfolioId() {
            return (String) this.arguments.get("portfolioId");
        }

        /**
         * Two chart actions are equal when they hold equal id strings. For example, two separate
         * instances built with "p1" compare equal and hash alike.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionNavPortfolioDetailToNavPortfolioChart that =
                    (ActionNavPortfolioDetailToNavPortfolioChart) object;
            if (this.arguments.containsKey("portfolioId") !=
                    that.arguments.containsKey("portfolioId")) {
                return false;
            }
            if (getPortfolioId() != null ? !getPortfolioId().equals(that.getPortfolioId()) :
                    that.getPortfolioId() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        /**
         * With the id always set, this works out to (31 + h(id)) * 31 + actionId = 961 + 31 *
         * h(id) + actionId. Int overflow wraps silently.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPortfolioId() != null ? getPortfolioId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id and the portfolio id, for logging only.
         */
        @Override
        public String toString() {
            return "ActionNavPortfolioDetailToNavPortfolioChart(actionId=" + getActionId() + "){" +
                    "portfolioId=" + getPortfolioId() +
                    "}";
        }

        /**
         * Resource id of the chart action. The navigation library pairs it with the single-entry
         * Bundle above.
         */
        @Override
        public int getActionId() {
            return R.id.action_nav_portfolio_detail_to_nav_portfolio_chart;
        }
    }
}
