/*
 * Supplies the navigation actions that can be taken from the categorized-watchlists screen, as
 * static factories that return NavDirections objects a NavController can follow. One action is
 * built here: ActionNavCategorizedWatchlistsToNavWatchlists keeps a title, a watchlist group id
 * and an optional type and id in a map, and getArguments turns them into a Bundle, filling
 * defaults for unset values. Every other factory forwards its parameters unchanged to the matching
 * method of MainNavigationDirections, so the app-wide actions can also be reached through this
 * class. A caller builds a directions object, may adjust it through its chaining setters, and
 * passes it to navigation, which reads getActionId and getArguments.
 */
package com.fenmeza.mango.ui.watchlists;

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
import com.fenmeza.mango.models.SelectRegionActionDataModel;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.Watchlist;
import com.fenmeza.mango.models.WebProductData;
import com.fenmeza.mango.models.trading.NoAccessActionDataModel;
import com.fenmeza.mango.models.trading.UnlinkedBrokeragesActionDataModel;

import java.io.Serializable;
import java.util.HashMap;

public class CategorizedWatchListsFragmentDirections {
  /**
   * Private so the class cannot be instantiated; all access goes through its static factories.
   */
  private CategorizedWatchListsFragmentDirections() {
  }

  /**
   * Builds the one action defined locally. The constructor null-checks both arguments and throws
   * IllegalArgumentException, so a null here fails at once rather than when the bundle is built.
   * watchlistType and watchlistId start unset, and getArguments fills defaults for them.
   */
  @NonNull
  public static ActionNavCategorizedWatchlistsToNavWatchlists actionNavCategorizedWatchlistsToNavWatchlists(
      @NonNull String title, @NonNull String watchlistGroupId) {
    return new ActionNavCategorizedWatchlistsToNavWatchlists(title, watchlistGroupId);
  }

  /**
   * Takes no parameters, so the caller supplies nothing. The same holds for every other factory
   * below whose return type is plain NavDirections.
   */
  @NonNull
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  /**
   * Returns the nested type declared by MainNavigationDirections rather than NavDirections, so
   * callers keep its specific type. The same pattern repeats for the other nested return types.
   */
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
   * The annotation allows a null portfolioId. It and isEditable reach MainNavigationDirections in
   * the order they are declared here.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavPortfolioDetail actionNavPortfolioDetail(
      @Nullable String portfolioId, boolean isEditable) {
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
   * Nine values are passed by position, and neighbouring ones share a type: three Strings, then
   * three booleans, then two Strings, then a boolean. A swapped argument would still compile and
   * would quietly change which value reaches the web destination.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@Nullable String title, @Nullable String html,
      @Nullable String url, boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @Nullable String params, @Nullable String headers, boolean includeBearerToken) {
    return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
  }

  /**
   * Takes the same nine parameters as actionNavWeb plus requestedProductTiers and products. All
   * eleven are forwarded in declaration order.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(@Nullable String title,
      @Nullable String html, @Nullable String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @Nullable String params,
      @Nullable String headers, boolean includeBearerToken, @Nullable String[] requestedProductTiers,
      @Nullable WebProductData[] products) {
    return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * Has the same eleven-parameter shape as actionNavProductWeb but calls a different
   * MainNavigationDirections action. Calls to the two look alike but are not interchangeable.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(@Nullable String title,
      @Nullable String html, @Nullable String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @Nullable String params,
      @Nullable String headers, boolean includeBearerToken, @Nullable String[] requestedProductTiers,
      @Nullable WebProductData[] products) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * Shares the eleven-parameter list with the two product-web factories above and forwards in the
   * same order to its own action.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(@Nullable String title,
      @Nullable String html, @Nullable String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @Nullable String params,
      @Nullable String headers, boolean includeBearerToken, @Nullable String[] requestedProductTiers,
      @Nullable WebProductData[] products) {
    return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * Unlike actionNavCategorizedWatchlistsToNavWatchlists, this takes no parameters and goes
   * through MainNavigationDirections rather than a local action class.
   */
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

  /**
   * The model is annotated non-null, but no check is made here. The value is handed straight to
   * MainNavigationDirections.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @NonNull NoAccessActionDataModel noAccessActionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  /**
   * agreementUrl may be null per its annotation and is forwarded as given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @Nullable String agreementUrl) {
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
   * Seven parameters. Compared with actionNavWeb it lacks html and hideSearch, so params and
   * headers sit at different positions in the two lists, and call sites cannot be copied from one
   * to the other unchanged.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(@Nullable String title,
      @Nullable String url, boolean useTopButton, boolean useCloseButton,
      @Nullable String params, @Nullable String headers, boolean includeBearerToken) {
    return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * title may be null. preferenceRoot must not be. preferencesFileResourceId is passed through as is.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(@Nullable String title,
      @NonNull String preferenceRoot, int preferencesFileResourceId) {
    return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  /**
   * Each data-model factory from here on passes a single model object through. The object is not
   * copied or inspected here.
   */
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
   * title may be null; the model may not. Both go to MainNavigationDirections in declared order.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(@Nullable String title,
      @NonNull FindStockActionDataModel findStockActionDataModel) {
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
  }

  /**
   * The holding is annotated non-null and forwarded without a check.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavClosePosition actionNavClosePosition(@NonNull Holding holding) {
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
   * holding may be null while symbolInfo may not. isPortfolioEditable is forwarded unchanged.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(@NonNull SymbolInfo symbolInfo,
      @Nullable Holding holding, boolean isPortfolioEditable) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(@NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  /**
   * Both title and symbolInfo are annotated non-null here, unlike the alert factories further down
   * where title is nullable.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(@NonNull String title,
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  /**
   * offerData is required and title is optional; both are forwarded in the same order.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String title,
      @NonNull ChooseYourProductOfferData offerData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavComparisonChart actionNavComparisonChart(
      @Nullable String title, @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavScreenList actionNavScreenList(@Nullable String tag) {
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  /**
   * tag is required here, while actionNavScreenList above accepts a null tag.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavScreenDetail actionNavScreenDetail(
      @Nullable String title, @NonNull String tag) {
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

  /**
   * The boolean is forwarded unchanged. This is the only factory here whose sole parameter is a
   * flag.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
    return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
  }

  /**
   * extraData is typed only as Serializable, so any serializable object is accepted at compile
   * time.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(@Nullable String title,
      @NonNull Serializable extraData) {
    return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  /**
   * Both values may be null and are forwarded as given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @Nullable String title, @Nullable String brokerUrl) {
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

  /**
   * isOpenedFromTradeNOW is forwarded unchanged alongside the nullable title.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @Nullable String title, boolean isOpenedFromTradeNOW) {
    return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

  /**
   * The three single-stock alert factories starting here share the (title, symbolInfo) shape, with
   * symbolInfo required. They differ only in which MainNavigationDirections action they call.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @Nullable String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @Nullable String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @Nullable String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  /**
   * notice may be null, as well as title.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @Nullable String title, @Nullable AlertNotice notice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  /**
   * All three parameters are nullable here, unlike the neighbouring alert factories, which require
   * symbolInfo.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @Nullable String title,
      @Nullable SymbolInfo symbolInfo, @Nullable AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  /**
   * stockId is a required String rather than a SymbolInfo object.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @Nullable String title, @NonNull String stockId) {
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

  /**
   * Last forwarding factory. Like the others, it adds nothing to what MainNavigationDirections
   * returns.
   */
  @NonNull
  public static MainNavigationDirections.NavRobotrader navRobotrader() {
    return MainNavigationDirections.navRobotrader();
  }

  /**
   * Carries the arguments for the move from this screen to the watchlists destination. Values live
   * in the arguments map, and whether a key is present is part of the state: getArguments, equals
   * and hashCode all read it.
   */
  public static class ActionNavCategorizedWatchlistsToNavWatchlists implements NavDirections {
    /**
     * Raw HashMap keyed by argument name. The getters cast values back to their types, hence the
     * unchecked suppressions. The shown methods only add or replace keys; none removes one.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory. Each argument is null-checked before
     * it is stored. If watchlistGroupId is null, the throw happens after title was stored, but the
     * half-filled object is never returned.
     */
    @SuppressWarnings("unchecked")
    private ActionNavCategorizedWatchlistsToNavWatchlists(@NonNull String title,
        @NonNull String watchlistGroupId) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (watchlistGroupId == null) {
        throw new IllegalArgumentException("Argument \"watchlistGroupId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("watchlistGroupId", watchlistGroupId);
    }

    /**
     * Replaces the stored title and returns this, so setter calls can be chained on one object.
     * The null check matches the constructor's.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavCategorizedWatchlistsToNavWatchlists setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    /**
     * Once a value is stored, getArguments uses it instead of the default WatchlistType.Group.
     * Null is rejected, so after this call the key is present with a non-null value.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavCategorizedWatchlistsToNavWatchlists setWatchlistType(
        @NonNull WatchlistType watchlistType) {
      if (watchlistType == null) {
        throw new IllegalArgumentException("Argument \"watchlistType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("watchlistType", watchlistType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavCategorizedWatchlistsToNavWatchlists setWatchlistGroupId(
        @NonNull String watchlistGroupId) {
      if (watchlistGroupId == null) {
        throw new IllegalArgumentException("Argument \"watchlistGroupId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("watchlistGroupId", watchlistGroupId);
      return this;
    }

    /**
     * Unlike the other setters, this accepts null and still records the key. Calling
     * setWatchlistId(null) therefore makes the key present. getArguments then writes the same null
     * as when the id was never set, but equals treats the two objects as different.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavCategorizedWatchlistsToNavWatchlists setWatchlistId(
        @Nullable String watchlistId) {
      this.arguments.put("watchlistId", watchlistId);
      return this;
    }

    /**
     * Builds a new Bundle from the map on each call. title and watchlistGroupId are present
     * because the constructor stores them. watchlistType and watchlistId are written even when
     * unset, so the receiving destination finds all four keys.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __outBundle.putString("title", title);
      }
      if (arguments.containsKey("watchlistType")) {
        WatchlistType watchlistType = (WatchlistType) arguments.get("watchlistType");
        // The branch depends on the declared class, not on the value. If WatchlistType implements
        // Parcelable, the value is stored with putParcelable; otherwise a Serializable type goes
        // through putSerializable. A Java enum is Serializable, so an enum type takes the second
        // branch unless it also implements Parcelable.
        if (Parcelable.class.isAssignableFrom(WatchlistType.class) || watchlistType == null) {
          __outBundle.putParcelable("watchlistType", Parcelable.class.cast(watchlistType));
        } else if (Serializable.class.isAssignableFrom(WatchlistType.class)) {
          __outBundle.putSerializable("watchlistType", Serializable.class.cast(watchlistType));
        } else {
          // Reached only if WatchlistType implements neither interface. The failure then appears
          // when the bundle is built, not when the setter ran.
          throw new UnsupportedOperationException(WatchlistType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Default used when setWatchlistType was never called. It is always put as Serializable,
        // whichever branch above would apply to a value that had been set.
        __outBundle.putSerializable("watchlistType", WatchlistType.Group);
      }
      if (arguments.containsKey("watchlistGroupId")) {
        String watchlistGroupId = (String) arguments.get("watchlistGroupId");
        __outBundle.putString("watchlistGroupId", watchlistGroupId);
      }
      if (arguments.containsKey("watchlistId")) {
        String watchlistId = (String) arguments.get("watchlistId");
        __outBundle.putString("watchlistId", watchlistId);
      } else {
        // Writes an explicit null so the key exists in the bundle even when no watchlist id was
        // given.
        __outBundle.putString("watchlistId", null);
      }
      return __outBundle;
    }

    /**
     * Reads straight from the map. The constructor and setTitle only ever store a non-null title.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    /**
     * Returns only what setWatchlistType stored. If it was never called, the map has no key and
     * this yields null, because the Group default is applied only inside getArguments.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public WatchlistType getWatchlistType() {
      return (WatchlistType) arguments.get("watchlistType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWatchlistGroupId() {
      return (String) arguments.get("watchlistGroupId");
    }

    /**
     * Yields null both when the id was never set and when it was set to null. Only containsKey
     * tells the two apart.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getWatchlistId() {
      return (String) arguments.get("watchlistId");
    }

    /**
     * Two actions are equal only when each argument key is present in both or absent in both, the
     * values match by equals (two nulls count as equal), and the action ids agree. For example, an
     * object that had setWatchlistId(null) and one that never called it hold the same values, yet
     * equals returns false at the containsKey check.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Compares getClass rather than using instanceof, so an instance of a subclass never equals
      // an instance of this class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavCategorizedWatchlistsToNavWatchlists that = (ActionNavCategorizedWatchlistsToNavWatchlists) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("watchlistType") != that.arguments.containsKey("watchlistType")) {
        return false;
      }
      if (getWatchlistType() != null ? !getWatchlistType().equals(that.getWatchlistType()) : that.getWatchlistType() != null) {
        return false;
      }
      if (arguments.containsKey("watchlistGroupId") != that.arguments.containsKey("watchlistGroupId")) {
        return false;
      }
      if (getWatchlistGroupId() != null ? !getWatchlistGroupId().equals(that.getWatchlistGroupId()) : that.getWatchlistGroupId() != null) {
        return false;
      }
      if (arguments.containsKey("watchlistId") != that.arguments.containsKey("watchlistId")) {
        return false;
      }
      if (getWatchlistId() != null ? !getWatchlistId().equals(that.getWatchlistId()) : that.getWatchlistId() != null) {
        return false;
      }
      // getActionId returns one fixed resource id, so once the class check has passed this
      // comparison does not fail.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the four values and the action id with the usual 31-multiplier scheme, counting a
     * null as 0. Starting from 1, if all four value terms were 0 the steps would give 31, 961,
     * 29791 and 923521, and the result would be 28629151 plus the id. Key presence is not mixed
     * in; equal objects still get equal hashes because their values match.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getWatchlistType() != null ? getWatchlistType().hashCode() : 0);
      result = 31 * result + (getWatchlistGroupId() != null ? getWatchlistGroupId().hashCode() : 0);
      result = 31 * result + (getWatchlistId() != null ? getWatchlistId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Reads through the getters, so an unset watchlistType or watchlistId prints as null, even
     * though getArguments would send Group and a null id.
     */
    @Override
    public String toString() {
      return "ActionNavCategorizedWatchlistsToNavWatchlists(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", watchlistType=" + getWatchlistType()
          + ", watchlistGroupId=" + getWatchlistGroupId()
          + ", watchlistId=" + getWatchlistId()
          + "}";
    }

    /**
     * The action resource id that navigation follows. equals, hashCode and toString also use it,
     * so every instance of this class shares it.
     */
    @Override
    public int getActionId() {
      return R.id.action_nav_categorized_watchlists_to_nav_watchlists;
    }
  }
}
