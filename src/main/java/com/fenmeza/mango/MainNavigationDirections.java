/*
 * Builds the navigation requests that screens hand to the androidx Navigation component: each
 * static factory returns a NavDirections whose getActionId names a destination or action and whose
 * getArguments returns a new Bundle on every call. Requests that carry no arguments use the
 * library's ActionOnlyNavDirections. The others are nested classes whose private constructors can
 * only be reached through these factories. Classes that take caller values keep them in a raw
 * HashMap keyed by argument name, reject null for required values at construction, and copy each
 * stored entry into the Bundle. Classes without caller input write fixed values instead. Equality
 * and hashing depend on the stored map and the action id.
 */
package com.fenmeza.mango;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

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
import com.fenmeza.mango.ui.mystocks.MyStocksTabType;
import com.fenmeza.mango.ui.portfolios.PortfolioType;
import com.fenmeza.mango.ui.watchlists.WatchlistType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and the request classes they return. The private constructor stops
 * instances of the holder itself. The nested classes are public and static so callers can name a
 * returned type, which ActionNavTradenowOrder needs for its optional setters.
 */
public class MainNavigationDirections {
  private MainNavigationDirections() {
  }

  /**
   * Argument-free requests use the library's ActionOnlyNavDirections, whose Bundle is empty and
   * whose equality compares only the action id, so there is nothing to validate.
   */
  @NonNull
  public static NavDirections actionNavMarketOverview() {
    return new ActionOnlyNavDirections(R.id.action_nav_market_overview);
  }

  /**
   * Returns a dedicated class rather than ActionOnlyNavDirections because the destination still
   * receives fixed arguments selecting the My Watchlists tab, even though the caller passes none.
   */
  @NonNull
  public static NavMyWatchlists navMyWatchlists() {
    return new NavMyWatchlists();
  }

  /**
   * Takes no input. The returned object always carries the same title string and the basic
   * WatchlistType, rebuilt on each getArguments call.
   */
  @NonNull
  public static NavMarketWatchlists navMarketWatchlists() {
    return new NavMarketWatchlists();
  }

  /**
   * Both values are required. A null for either makes the constructor throw
   * IllegalArgumentException, so no request exists that could put a null title or watchlist into a
   * Bundle.
   */
  @NonNull
  public static ActionNavWatchlistDetail actionNavWatchlistDetail(@NonNull String title,
      @NonNull Watchlist watchlist) {
    return new ActionNavWatchlistDetail(title, watchlist);
  }

  /**
   * Same tab-selection layout as navMyWatchlists but with the portfolios tab and a different
   * action id, so the two results never compare equal.
   */
  @NonNull
  public static NavMyPortfolios navMyPortfolios() {
    return new NavMyPortfolios();
  }

  /**
   * Fixed title and a constant PortfolioType; callers cannot vary them, and every instance equals
   * every other instance of NavModelPortfolios.
   */
  @NonNull
  public static NavModelPortfolios navModelPortfolios() {
    return new NavModelPortfolios();
  }

  /**
   * portfolioId must be non-null. isEditable is primitive, so it is always present once boxed into
   * the argument map.
   */
  @NonNull
  public static ActionNavPortfolioDetail actionNavPortfolioDetail(@NonNull String portfolioId,
      boolean isEditable) {
    return new ActionNavPortfolioDetail(portfolioId, isEditable);
  }

  /**
   * No arguments travel with this action, so the library class is enough and equality depends on
   * the action id alone.
   */
  @NonNull
  public static NavDirections actionNavStockPickIdeas() {
    return new ActionOnlyNavDirections(R.id.action_nav_stock_pick_ideas);
  }

  /**
   * The title and url the destination gets are string constants inside NavMoreInfo, written into a
   * new Bundle each time.
   */
  @NonNull
  public static NavMoreInfo navMoreInfo() {
    return new NavMoreInfo();
  }

  /**
   * Yields exactly the same title and url as navContactUs. Only the action id differs, and that id
   * alone keeps the two requests distinct.
   */
  @NonNull
  public static NavContactUsSubscription navContactUsSubscription() {
    return new NavContactUsSubscription();
  }

  /**
   * Counterpart of navContactUsSubscription with identical Bundle contents but its own action id.
   */
  @NonNull
  public static NavContactUs navContactUs() {
    return new NavContactUs();
  }

  /**
   * Like the other fixed web entries, the values are constants. The url keeps a brace-delimited
   * placeholder segment that nothing in this class replaces.
   */
  @NonNull
  public static NavWebcasts navWebcasts() {
    return new NavWebcasts();
  }

  /**
   * None of the object values is checked. A null title, html, url, params or headers is stored as
   * a null entry and written into the Bundle as a null string under its key, so every key is
   * present. The four booleans always carry a value.
   */
  @NonNull
  public static ActionNavWeb actionNavWeb(@Nullable String title, @Nullable String html,
      @Nullable String url, boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @Nullable String params, @Nullable String headers, boolean includeBearerToken) {
    return new ActionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
  }

  /**
   * Takes the nine values of actionNavWeb plus a String array of tier names and a WebProductData
   * array. Both arrays are kept by reference in the argument map, not copied, so later edits by
   * the caller show up in Bundles built afterwards.
   */
  @NonNull
  public static ActionNavProductWeb actionNavProductWeb(@Nullable String title,
      @Nullable String html, @Nullable String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, @Nullable String params, @Nullable String headers,
      boolean includeBearerToken, @Nullable String[] requestedProductTiers,
      @Nullable WebProductData[] products) {
    return new ActionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * Same parameter list and Bundle layout as actionNavProductWeb. Given identical input, the two
   * requests differ only in their action id.
   */
  @NonNull
  public static ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @Nullable String title, @Nullable String html, @Nullable String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @Nullable String params, @Nullable String headers,
      boolean includeBearerToken, @Nullable String[] requestedProductTiers,
      @Nullable WebProductData[] products) {
    return new ActionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * A third request with the product-web parameter set. Again only the action id sets it apart
   * from actionNavProductWeb and actionNavProductSelectLogoutWeb.
   */
  @NonNull
  public static ActionNavSpecialOffer actionNavSpecialOffer(@Nullable String title,
      @Nullable String html, @Nullable String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, @Nullable String params, @Nullable String headers,
      boolean includeBearerToken, @Nullable String[] requestedProductTiers,
      @Nullable WebProductData[] products) {
    return new ActionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  /**
   * Argument-free action returned as the library's ActionOnlyNavDirections.
   */
  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return new ActionOnlyNavDirections(R.id.action_nav_categorized_watchlists);
  }

  /**
   * The single title argument is required; a null one fails in the constructor with
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionNavFenmezaView actionNavFenmezaView(@NonNull String title) {
    return new ActionNavFenmezaView(title);
  }

  /**
   * Argument-free action with no dedicated class.
   */
  @NonNull
  public static NavDirections actionNavPremiumWatchlists() {
    return new ActionOnlyNavDirections(R.id.action_nav_premium_watchlists);
  }

  /**
   * Fixed-argument request that selects the TRADENOW tab of MyStocksTabType and disables reuse of
   * the last selected tab.
   */
  @NonNull
  public static NavMyStocksTradenow navMyStocksTradenow() {
    return new NavMyStocksTradenow();
  }

  /**
   * The data model is required. Its declared class decides, when getArguments runs, whether it
   * goes into the Bundle through putParcelable or putSerializable.
   */
  @NonNull
  public static ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @NonNull NoAccessActionDataModel noAccessActionDataModel) {
    return new ActionNavTradenowNoAccess(noAccessActionDataModel);
  }

  /**
   * agreementUrl is required and is passed through unchanged as a plain string argument.
   */
  @NonNull
  public static ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
      @NonNull String agreementUrl) {
    return new ActionNavTradenowAcceptAgreement(agreementUrl);
  }

  /**
   * Argument-free action; the destination gets an empty Bundle.
   */
  @NonNull
  public static NavDirections actionNavTradenowSelectAccount() {
    return new ActionOnlyNavDirections(R.id.action_nav_tradenow_select_account);
  }

  /**
   * Argument-free action; returned as ActionOnlyNavDirections.
   */
  @NonNull
  public static NavDirections actionNavTradenowOrderBrowser() {
    return new ActionOnlyNavDirections(R.id.action_nav_tradenow_order_browser);
  }

  /**
   * Argument-free action; equality of two such requests rests on the action id alone.
   */
  @NonNull
  public static NavDirections actionNavTradenow() {
    return new ActionOnlyNavDirections(R.id.action_nav_tradenow);
  }

  /**
   * Only title is checked for null; url, params and headers may be null. Unlike actionNavWeb,
   * there are no html or hideSearch arguments.
   */
  @NonNull
  public static ActionNavResourceCenter actionNavResourceCenter(@NonNull String title,
      @Nullable String url, boolean useTopButton, boolean useCloseButton, @Nullable String params,
      @Nullable String headers, boolean includeBearerToken) {
    return new ActionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * preferenceRoot ends up under the key string that PreferenceFragmentCompat uses for its root
   * preference argument, not under its own parameter name. preferencesFileResourceId is an int
   * with no range check.
   */
  @NonNull
  public static ActionNavSettings actionNavSettings(@NonNull String title,
      @Nullable String preferenceRoot, int preferencesFileResourceId) {
    return new ActionNavSettings(title, preferenceRoot, preferencesFileResourceId);
  }

  /**
   * Argument-free action with an empty Bundle.
   */
  @NonNull
  public static NavDirections actionNavMore() {
    return new ActionOnlyNavDirections(R.id.action_nav_more);
  }

  /**
   * The sort data model is required and is written into the Bundle as a Parcelable or
   * Serializable, depending on how ChooseSortActionDataModel is declared.
   */
  @NonNull
  public static ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
    return new ActionNavChooseSort(chooseSortActionDataModel);
  }

  /**
   * The create-portfolio data model is required; null fails at construction, not at navigation
   * time.
   */
  @NonNull
  public static ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    return new ActionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  /**
   * Both the title and the find-stock data model are required and are checked in that order.
   */
  @NonNull
  public static ActionNavFindStock actionNavFindStock(@NonNull String title,
      @NonNull FindStockActionDataModel findStockActionDataModel) {
    return new ActionNavFindStock(title, findStockActionDataModel);
  }

  /**
   * The holding is required, and it is the request's only argument.
   */
  @NonNull
  public static ActionNavClosePosition actionNavClosePosition(@NonNull Holding holding) {
    return new ActionNavClosePosition(holding);
  }

  /**
   * Argument-free action returned as ActionOnlyNavDirections.
   */
  @NonNull
  public static NavDirections actionNavFeaturedScreens() {
    return new ActionOnlyNavDirections(R.id.action_nav_featured_screens);
  }

  /**
   * Argument-free action returned as ActionOnlyNavDirections.
   */
  @NonNull
  public static NavDirections actionNavExploreScreens() {
    return new ActionOnlyNavDirections(R.id.action_nav_explore_screens);
  }

  /**
   * All three values may be empty: a null symbolInfo or holding is stored and later written as a
   * null Parcelable under its key. isPortfolioEditable is always present.
   */
  @NonNull
  public static ActionNavStockDetail actionNavStockDetail(@Nullable SymbolInfo symbolInfo,
      @Nullable Holding holding, boolean isPortfolioEditable) {
    return new ActionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  /**
   * symbolInfo is nullable here, unlike in actionNavStockAnalysis, where it is required.
   */
  @NonNull
  public static ActionNavStockChart actionNavStockChart(@Nullable SymbolInfo symbolInfo) {
    return new ActionNavStockChart(symbolInfo);
  }

  /**
   * Title and symbolInfo are both required; either null makes the constructor throw.
   */
  @NonNull
  public static ActionNavStockAnalysis actionNavStockAnalysis(@NonNull String title,
      @NonNull SymbolInfo symbolInfo) {
    return new ActionNavStockAnalysis(title, symbolInfo);
  }

  /**
   * Title and offer data are both required. The offer data goes into the Bundle under the key
   * offerData.
   */
  @NonNull
  public static ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String title, @NonNull ChooseYourProductOfferData offerData) {
    return new ActionNavChooseYourProductOffer(title, offerData);
  }

  /**
   * Title and chart data model are both required and are checked in parameter order.
   */
  @NonNull
  public static ActionNavComparisonChart actionNavComparisonChart(@NonNull String title,
      @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return new ActionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  /**
   * The tag is required. It is the only argument and is written as a string.
   */
  @NonNull
  public static ActionNavScreenList actionNavScreenList(@NonNull String tag) {
    return new ActionNavScreenList(tag);
  }

  /**
   * Title is validated first, then tag. A null tag still fails construction after the title check
   * passes.
   */
  @NonNull
  public static ActionNavScreenDetail actionNavScreenDetail(@NonNull String title,
      @NonNull String tag) {
    return new ActionNavScreenDetail(title, tag);
  }

  /**
   * The data model is required and is the request's sole argument.
   */
  @NonNull
  public static ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    return new ActionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  /**
   * The data model is required; a null one throws before any request object exists.
   */
  @NonNull
  public static ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    return new ActionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  /**
   * The region data model is required and written as a Parcelable or Serializable by its declared
   * type.
   */
  @NonNull
  public static ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel selectRegionActionDataModel) {
    return new ActionNavSelectRegion(selectRegionActionDataModel);
  }

  /**
   * Argument-free action with an empty Bundle.
   */
  @NonNull
  public static NavDirections actionNavGetStarted() {
    return new ActionOnlyNavDirections(R.id.action_nav_get_started);
  }

  /**
   * The single boolean is always present in the Bundle because it is primitive.
   */
  @NonNull
  public static ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
    return new ActionNavWelcome(isNonAutoConvertingTrial);
  }

  /**
   * title is required. extraData may be any Serializable value or null, and it is stored as given.
   */
  @NonNull
  public static ActionNavCriteriaDetail actionNavCriteriaDetail(@NonNull String title,
      @Nullable Serializable extraData) {
    return new ActionNavCriteriaDetail(title, extraData);
  }

  /**
   * Argument-free action returned as ActionOnlyNavDirections.
   */
  @NonNull
  public static NavDirections actionNavSearch() {
    return new ActionOnlyNavDirections(R.id.action_nav_search);
  }

  /**
   * Title and brokerUrl are both required and are passed on as plain strings.
   */
  @NonNull
  public static ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String title, @NonNull String brokerUrl) {
    return new ActionNavTradenowRegisterBrokerage(title, brokerUrl);
  }

  /**
   * The unlinked-brokerages data model is required and is the sole argument.
   */
  @NonNull
  public static ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    return new ActionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  /**
   * Argument-free action with an empty Bundle.
   */
  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return new ActionOnlyNavDirections(R.id.action_nav_tradenow_account_detail);
  }

  /**
   * The three optional order flags are not parameters. Set them on the returned object before
   * navigating; any flag left unset is written as false.
   */
  @NonNull
  public static ActionNavTradenowOrder actionNavTradenowOrder(@NonNull String title,
      boolean isOpenedFromTradeNOW) {
    return new ActionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

  /**
   * Title and symbolInfo are required. ActionNavSingleStockRecentAlerts and
   * ActionNavSingleStockActiveAlerts use the same argument shape.
   */
  @NonNull
  public static ActionNavSingleStockAlert actionNavSingleStockAlert(@NonNull String title,
      @NonNull SymbolInfo symbolInfo) {
    return new ActionNavSingleStockAlert(title, symbolInfo);
  }

  /**
   * Same required title and symbolInfo as actionNavSingleStockAlert, with a different action id.
   */
  @NonNull
  public static ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return new ActionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  /**
   * Same required title and symbolInfo as the recent-alerts request, with its own action id.
   */
  @NonNull
  public static ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return new ActionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  /**
   * Title and notice are both required; the notice goes in under the key notice.
   */
  @NonNull
  public static ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(@NonNull String title,
      @NonNull AlertNotice notice) {
    return new ActionNavAlertNoticeDetail(title, notice);
  }

  /**
   * Only title is required. symbolInfo and alertTrigger may each be null and are then written as
   * null Parcelables.
   */
  @NonNull
  public static ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String title, @Nullable SymbolInfo symbolInfo, @Nullable AlertTrigger alertTrigger) {
    return new ActionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  /**
   * title is required; stockId may be null and is then stored as a null string.
   */
  @NonNull
  public static ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(@NonNull String title,
      @Nullable String stockId) {
    return new ActionNavStockAlertTriggerList(title, stockId);
  }

  /**
   * Argument-free action returned as ActionOnlyNavDirections.
   */
  @NonNull
  public static NavDirections actionNavRecentAlerts() {
    return new ActionOnlyNavDirections(R.id.action_nav_recent_alerts);
  }

  /**
   * Argument-free action returned as ActionOnlyNavDirections.
   */
  @NonNull
  public static NavDirections actionNavEducation() {
    return new ActionOnlyNavDirections(R.id.action_nav_education);
  }

  /**
   * Fixed-argument request that selects the ROBOTRADER tab, in the same way as the other
   * MyStocksTabType requests.
   */
  @NonNull
  public static NavRobotrader navRobotrader() {
    return new NavRobotrader();
  }

  /**
   * Request with fixed tab-selection arguments and no state. Any two instances are equal, since
   * only the class and the constant action id are compared.
   */
  public static class NavMyWatchlists implements NavDirections {
    private NavMyWatchlists() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle on every call means a receiver that changes it cannot affect what the next
      // call returns.
      Bundle __result = new Bundle();
      // The enum goes in through putSerializable. Enum types are Serializable, so this put needs
      // no type check.
      __result.putSerializable("selectedTab", MyStocksTabType.MY_WATCHLISTS);
      // false is written explicitly rather than omitted, so the key is always present for the
      // reader.
      __result.putBoolean("useLastSelectedTab", false);
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass comparison, not instanceof: an object of another NavDirections class never equals
      // this one, even if its action id matched.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The action id is a constant of this class, so once the class check passes this comparison
      // is always true.
      return getActionId() == ((NavMyWatchlists) object).getActionId();
    }

    @Override
    public int hashCode() {
      // Stateless form of the 31 * map hash + id formula used elsewhere. For example, an id of 100
      // would give 131.
      return 31 + getActionId();
    }

    @Override
    public String toString() {
      // The empty braces stand where the argument-carrying classes print their map.
      return "NavMyWatchlists(actionId=" + getActionId() + "){}";
    }

    @Override
    public int getActionId() {
      // Resource id that NavController resolves to the action or destination to navigate with.
      return R.id.nav_my_watchlists;
    }
  }

  /**
   * Stateless request whose Bundle always holds the same title and WatchlistType.Basic.
   */
  public static class NavMarketWatchlists implements NavDirections {
    private NavMarketWatchlists() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Title text is a literal, so changing it here changes what every caller's destination
      // shows.
      __result.putString("title", "Market Watchlists");
      // The enum value is stored as a Serializable under watchlistType.
      __result.putSerializable("watchlistType", WatchlistType.Basic);
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Any two NavMarketWatchlists instances compare equal, because the action id never varies.
      return getActionId() == ((NavMarketWatchlists) object).getActionId();
    }

    @Override
    public int hashCode() {
      // Depends only on the constant id, so every instance shares one hash value.
      return 31 + getActionId();
    }

    @Override
    public String toString() {
      // Prints only the action id, because the fixed arguments are not part of the object's state.
      return "NavMarketWatchlists(actionId=" + getActionId() + "){}";
    }

    @Override
    public int getActionId() {
      // Identifies the market-watchlists destination or action in the navigation resources.
      return R.id.nav_market_watchlists;
    }
  }

  /**
   * Carries a required title and Watchlist. Both are checked for null in the constructor and kept
   * in the argument map.
   */
  public static class ActionNavWatchlistDetail implements NavDirections {
    /**
     * Raw map from argument name to value. The constructor fills each entry once and nothing
     * removes one. The map is the only state behind getArguments, equals, hashCode and toString.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavWatchlistDetail(@NonNull String title, @NonNull Watchlist watchlist) {
      // The check runs before the put, so a null title never enters the map. The exception aborts
      // construction, so no partly filled object escapes.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // Second required value; it is checked only after title has passed.
      if (watchlist == null) {
        throw new IllegalArgumentException("Argument \"watchlist\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("watchlist", watchlist);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores both keys, so these containsKey tests always pass for this
      // class.
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("watchlist")) {
        Watchlist watchlist = (Watchlist) arguments.get("watchlist");
        // The branch is chosen from Watchlist's declared class, not the runtime object. If
        // Watchlist is a Parcelable type it goes through putParcelable, otherwise through
        // putSerializable. A null value takes the first branch and stores null.
        if (Parcelable.class.isAssignableFrom(Watchlist.class) || watchlist == null) {
          __result.putParcelable("watchlist", Parcelable.class.cast(watchlist));
        } else if (Serializable.class.isAssignableFrom(Watchlist.class)) {
          __result.putSerializable("watchlist", Serializable.class.cast(watchlist));
        } else {
          // Reached only when Watchlist is neither Parcelable nor Serializable, in which case
          // every call would end here.
          throw new UnsupportedOperationException(Watchlist.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavWatchlistDetail that = (ActionNavWatchlistDetail) object;
      // HashMap equality compares each value with its own equals, so two requests match only when
      // the titles are equal and the Watchlist objects are equal by Watchlist.equals.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // HashMap's hash is the sum over entries of key hash XOR value hash, so changing any
      // argument value usually changes this result.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // The map prints in HashMap iteration order, which need not follow the order in which the
      // constructor put the entries.
      return "ActionNavWatchlistDetail(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_watchlist_detail;
    }
  }

  /**
   * Stateless request that opens the My Stocks screen on the portfolios tab.
   */
  public static class NavMyPortfolios implements NavDirections {
    private NavMyPortfolios() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // MY_PORTFOLIOS is the only difference from NavMyWatchlists' Bundle, apart from the action
      // id.
      __result.putSerializable("selectedTab", MyStocksTabType.MY_PORTFOLIOS);
      // Written as false every time, so the destination never gets a Bundle without this key.
      __result.putBoolean("useLastSelectedTab", false);
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // True for any two instances, since there is no per-instance state.
      return getActionId() == ((NavMyPortfolios) object).getActionId();
    }

    @Override
    public int hashCode() {
      // Constant per class: 31 plus this class's action id.
      return 31 + getActionId();
    }

    @Override
    public String toString() {
      return "NavMyPortfolios(actionId=" + getActionId() + "){}";
    }

    @Override
    public int getActionId() {
      // Action id distinct from NavMyWatchlists, which keeps the two unequal despite the same
      // shape.
      return R.id.nav_my_portfolios;
    }
  }

  /**
   * Stateless request with a fixed title and a fixed PortfolioType constant.
   */
  public static class NavModelPortfolios implements NavDirections {
    private NavModelPortfolios() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Title literal shared by every instance.
      __result.putString("title", "Model Portfolios");
      // PortfolioType is stored as a Serializable, as the other enum arguments are.
      __result.putSerializable("portfolioType", PortfolioType.FenmeZa);
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Class identity already decides the result; the id comparison cannot fail after it.
      return getActionId() == ((NavModelPortfolios) object).getActionId();
    }

    @Override
    public int hashCode() {
      // All instances hash alike, consistent with all instances being equal.
      return 31 + getActionId();
    }

    @Override
    public String toString() {
      // Arguments are left out of the text because they are constants, not state.
      return "NavModelPortfolios(actionId=" + getActionId() + "){}";
    }

    @Override
    public int getActionId() {
      // Resource id used by the navigator for this request.
      return R.id.nav_model_portfolios;
    }
  }

  /**
   * Carries a required portfolio id string and an editable flag.
   */
  public static class ActionNavPortfolioDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavPortfolioDetail(@NonNull String portfolioId, boolean isEditable) {
      // Rejects a null portfolioId before storing it, so getArguments can put it without checking
      // again.
      if (portfolioId == null) {
        throw new IllegalArgumentException("Argument \"portfolioId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("portfolioId", portfolioId);
      // The primitive is autoboxed to Boolean for the raw map; getArguments unboxes it with a
      // cast.
      this.arguments.put("isEditable", isEditable);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("portfolioId")) {
        String portfolioId = (String) arguments.get("portfolioId");
        __result.putString("portfolioId", portfolioId);
      }
      if (arguments.containsKey("isEditable")) {
        // Casting the Object to boolean unboxes the stored Boolean. The key is always set, so no
        // null can reach the unboxing.
        boolean isEditable = (boolean) arguments.get("isEditable");
        __result.putBoolean("isEditable", isEditable);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavPortfolioDetail that = (ActionNavPortfolioDetail) object;
      // Equal ids with different isEditable values give unequal requests, because Boolean.equals
      // compares the flag.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Each differing portfolioId or flag feeds into the map hash and then into this formula.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Shows both stored arguments, handy when comparing two requests in logs.
      return "ActionNavPortfolioDetail(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_portfolio_detail;
    }
  }

  /**
   * Stateless request whose title and url are string constants.
   */
  public static class NavMoreInfo implements NavDirections {
    private NavMoreInfo() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Title literal shown to the destination.
      __result.putString("title", "More Info");
      // Fixed url string; every caller gets the same one.
      __result.putString("url", "http://www.stockadvisor.example/e-reports/mobile/learn-more.html");
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // All instances are equal; there is no per-call data.
      return getActionId() == ((NavMoreInfo) object).getActionId();
    }

    @Override
    public int hashCode() {
      // Shared constant hash for every instance.
      return 31 + getActionId();
    }

    @Override
    public String toString() {
      return "NavMoreInfo(actionId=" + getActionId() + "){}";
    }

    @Override
    public int getActionId() {
      // Own action id, which separates it from the other fixed web entries.
      return R.id.nav_more_info;
    }
  }

  /**
   * Stateless request carrying the same two constants as NavContactUs under its own action id.
   */
  public static class NavContactUsSubscription implements NavDirections {
    private NavContactUsSubscription() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Same title literal as NavContactUs.
      __result.putString("title", "Contact Us");
      // Same url literal as NavContactUs. Changing one leaves the other untouched.
      __result.putString("url", "http://www.stockadvisor.example/mobile-contact");
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Never equal to a NavContactUs even though the Bundles match, because the getClass check
      // fails first.
      return getActionId() == ((NavContactUsSubscription) object).getActionId();
    }

    @Override
    public int hashCode() {
      // Distinct from NavContactUs' hash only through the action id.
      return 31 + getActionId();
    }

    @Override
    public String toString() {
      return "NavContactUsSubscription(actionId=" + getActionId() + "){}";
    }

    @Override
    public int getActionId() {
      // The action id is the only thing that sets this request apart from NavContactUs.
      return R.id.nav_contact_us_subscription;
    }
  }

  /**
   * Stateless counterpart of NavContactUsSubscription with its own action id.
   */
  public static class NavContactUs implements NavDirections {
    private NavContactUs() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Title constant duplicated from NavContactUsSubscription.
      __result.putString("title", "Contact Us");
      // Url constant duplicated from NavContactUsSubscription.
      __result.putString("url", "http://www.stockadvisor.example/mobile-contact");
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Instances of this class are all equal to one another.
      return getActionId() == ((NavContactUs) object).getActionId();
    }

    @Override
    public int hashCode() {
      // 31 plus this class's id, constant across instances.
      return 31 + getActionId();
    }

    @Override
    public String toString() {
      return "NavContactUs(actionId=" + getActionId() + "){}";
    }

    @Override
    public int getActionId() {
      // Id under which the navigator resolves this contact request.
      return R.id.nav_contact_us;
    }
  }

  /**
   * Stateless request whose url string keeps a brace-delimited placeholder.
   */
  public static class NavWebcasts implements NavDirections {
    private NavWebcasts() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Title literal for the destination.
      __result.putString("title", "Webcasts");
      // The placeholder in braces is written as-is. Nothing here substitutes a value into it.
      __result.putString("url", "http://www.stockadvisor.example/{region}-webcasts-mobile/");
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // No stored state, so equality reduces to the class check.
      return getActionId() == ((NavWebcasts) object).getActionId();
    }

    @Override
    public int hashCode() {
      // Same value for every instance.
      return 31 + getActionId();
    }

    @Override
    public String toString() {
      return "NavWebcasts(actionId=" + getActionId() + "){}";
    }

    @Override
    public int getActionId() {
      // Resource id for the webcasts request.
      return R.id.nav_webcasts;
    }
  }

  /**
   * General web-page request with nine arguments: five nullable strings and four booleans, all
   * stored without validation.
   */
  public static class ActionNavWeb implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavWeb(@Nullable String title, @Nullable String html, @Nullable String url,
        boolean useTopButton, boolean useCloseButton, boolean hideSearch, @Nullable String params,
        @Nullable String headers, boolean includeBearerToken) {
      // Every parameter is stored, nulls included, so every key exists. A null string then becomes
      // a key with a null value in the Bundle, not a missing key.
      this.arguments.put("title", title);
      this.arguments.put("html", html);
      this.arguments.put("url", url);
      // The four flags are autoboxed; their presence in the map is guaranteed, which keeps the
      // unboxing casts below from meeting null.
      this.arguments.put("useTopButton", useTopButton);
      this.arguments.put("useCloseButton", useCloseButton);
      this.arguments.put("hideSearch", hideSearch);
      this.arguments.put("params", params);
      this.arguments.put("headers", headers);
      this.arguments.put("includeBearerToken", includeBearerToken);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each string key is copied as-is; putString accepts null, so a null title passes through.
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("html")) {
        String html = (String) arguments.get("html");
        __result.putString("html", html);
      }
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      if (arguments.containsKey("useTopButton")) {
        // Unboxes the Boolean stored by the constructor.
        boolean useTopButton = (boolean) arguments.get("useTopButton");
        __result.putBoolean("useTopButton", useTopButton);
      }
      if (arguments.containsKey("useCloseButton")) {
        boolean useCloseButton = (boolean) arguments.get("useCloseButton");
        __result.putBoolean("useCloseButton", useCloseButton);
      }
      if (arguments.containsKey("hideSearch")) {
        boolean hideSearch = (boolean) arguments.get("hideSearch");
        __result.putBoolean("hideSearch", hideSearch);
      }
      if (arguments.containsKey("params")) {
        String params = (String) arguments.get("params");
        __result.putString("params", params);
      }
      // headers is passed on as one opaque string; this class does not parse or check it.
      if (arguments.containsKey("headers")) {
        String headers = (String) arguments.get("headers");
        __result.putString("headers", headers);
      }
      if (arguments.containsKey("includeBearerToken")) {
        // The last of the four flags, always present because it is primitive at construction.
        boolean includeBearerToken = (boolean) arguments.get("includeBearerToken");
        __result.putBoolean("includeBearerToken", includeBearerToken);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavWeb that = (ActionNavWeb) object;
      // Two web requests are equal only if all nine values match, with nulls matching nulls.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Null values hash as 0 inside HashMap, so a request with many null strings still gets a
      // defined hash.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Lists all nine arguments, nulls included.
      return "ActionNavWeb(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the generic web request.
      return R.id.action_nav_web;
    }
  }

  /**
   * Product web request: the nine web arguments plus a tier-name array and a WebProductData array,
   * all optional.
   */
  public static class ActionNavProductWeb implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavProductWeb(@Nullable String title, @Nullable String html, @Nullable String url,
        boolean useTopButton, boolean useCloseButton, boolean hideSearch, @Nullable String params,
        @Nullable String headers, boolean includeBearerToken,
        @Nullable String[] requestedProductTiers, @Nullable WebProductData[] products) {
      // The first nine puts repeat ActionNavWeb's layout, so a destination can read the shared
      // keys the same way.
      this.arguments.put("title", title);
      this.arguments.put("html", html);
      this.arguments.put("url", url);
      this.arguments.put("useTopButton", useTopButton);
      this.arguments.put("useCloseButton", useCloseButton);
      this.arguments.put("hideSearch", hideSearch);
      this.arguments.put("params", params);
      this.arguments.put("headers", headers);
      this.arguments.put("includeBearerToken", includeBearerToken);
      // The caller's array object itself is stored, not a copy.
      this.arguments.put("requestedProductTiers", requestedProductTiers);
      // The product array is kept by reference as well; null is allowed and stored as null.
      this.arguments.put("products", products);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("html")) {
        String html = (String) arguments.get("html");
        __result.putString("html", html);
      }
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      if (arguments.containsKey("useTopButton")) {
        boolean useTopButton = (boolean) arguments.get("useTopButton");
        __result.putBoolean("useTopButton", useTopButton);
      }
      if (arguments.containsKey("useCloseButton")) {
        boolean useCloseButton = (boolean) arguments.get("useCloseButton");
        __result.putBoolean("useCloseButton", useCloseButton);
      }
      if (arguments.containsKey("hideSearch")) {
        boolean hideSearch = (boolean) arguments.get("hideSearch");
        __result.putBoolean("hideSearch", hideSearch);
      }
      if (arguments.containsKey("params")) {
        String params = (String) arguments.get("params");
        __result.putString("params", params);
      }
      if (arguments.containsKey("headers")) {
        String headers = (String) arguments.get("headers");
        __result.putString("headers", headers);
      }
      if (arguments.containsKey("includeBearerToken")) {
        boolean includeBearerToken = (boolean) arguments.get("includeBearerToken");
        __result.putBoolean("includeBearerToken", includeBearerToken);
      }
      if (arguments.containsKey("requestedProductTiers")) {
        // Casts back to String[]; a null array is put as a null entry.
        String[] requestedProductTiers = (String[]) arguments.get("requestedProductTiers");
        __result.putStringArray("requestedProductTiers", requestedProductTiers);
      }
      if (arguments.containsKey("products")) {
        // putParcelableArray takes a Parcelable array, so passing WebProductData[] compiles only
        // because WebProductData is a Parcelable type.
        WebProductData[] products = (WebProductData[]) arguments.get("products");
        __result.putParcelableArray("products", products);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavProductWeb that = (ActionNavProductWeb) object;
      // Arrays do not override equals, so HashMap compares the two arrays by identity. Two
      // requests built from equal-content but separate arrays are therefore not equal.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Array values contribute identity hashes, consistent with the identity-based equality
      // above.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Arrays print as their type and identity hash, not their elements.
      return "ActionNavProductWeb(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the product web request.
      return R.id.action_nav_product_web;
    }
  }

  /**
   * Same eleven-argument layout as ActionNavProductWeb, bound to its own action id.
   */
  public static class ActionNavProductSelectLogoutWeb implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavProductSelectLogoutWeb(@Nullable String title, @Nullable String html,
        @Nullable String url, boolean useTopButton, boolean useCloseButton, boolean hideSearch,
        @Nullable String params, @Nullable String headers, boolean includeBearerToken,
        @Nullable String[] requestedProductTiers, @Nullable WebProductData[] products) {
      // Stores all eleven values unvalidated, in the same key order as ActionNavProductWeb.
      this.arguments.put("title", title);
      this.arguments.put("html", html);
      this.arguments.put("url", url);
      this.arguments.put("useTopButton", useTopButton);
      this.arguments.put("useCloseButton", useCloseButton);
      this.arguments.put("hideSearch", hideSearch);
      this.arguments.put("params", params);
      this.arguments.put("headers", headers);
      this.arguments.put("includeBearerToken", includeBearerToken);
      // The tier-name array reference is stored directly.
      this.arguments.put("requestedProductTiers", requestedProductTiers);
      // The product array reference is stored directly.
      this.arguments.put("products", products);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("html")) {
        String html = (String) arguments.get("html");
        __result.putString("html", html);
      }
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      if (arguments.containsKey("useTopButton")) {
        boolean useTopButton = (boolean) arguments.get("useTopButton");
        __result.putBoolean("useTopButton", useTopButton);
      }
      if (arguments.containsKey("useCloseButton")) {
        boolean useCloseButton = (boolean) arguments.get("useCloseButton");
        __result.putBoolean("useCloseButton", useCloseButton);
      }
      if (arguments.containsKey("hideSearch")) {
        boolean hideSearch = (boolean) arguments.get("hideSearch");
        __result.putBoolean("hideSearch", hideSearch);
      }
      if (arguments.containsKey("params")) {
        String params = (String) arguments.get("params");
        __result.putString("params", params);
      }
      if (arguments.containsKey("headers")) {
        String headers = (String) arguments.get("headers");
        __result.putString("headers", headers);
      }
      if (arguments.containsKey("includeBearerToken")) {
        boolean includeBearerToken = (boolean) arguments.get("includeBearerToken");
        __result.putBoolean("includeBearerToken", includeBearerToken);
      }
      if (arguments.containsKey("requestedProductTiers")) {
        // Writes the stored tier array, possibly null.
        String[] requestedProductTiers = (String[]) arguments.get("requestedProductTiers");
        __result.putStringArray("requestedProductTiers", requestedProductTiers);
      }
      if (arguments.containsKey("products")) {
        // Writes the product array as Parcelables; null stays null.
        WebProductData[] products = (WebProductData[]) arguments.get("products");
        __result.putParcelableArray("products", products);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavProductSelectLogoutWeb that = (ActionNavProductSelectLogoutWeb) object;
      // Array arguments match only when both requests hold the very same array objects.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Identity-based array hashes flow into the map hash here.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Array entries appear as identity strings in this output.
      return "ActionNavProductSelectLogoutWeb(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // This id is the only thing distinguishing these Bundles from the product web request's.
      return R.id.action_nav_product_select_logout_web;
    }
  }

  /**
   * A third request with the product-web argument layout, distinguished only by its action id.
   */
  public static class ActionNavSpecialOffer implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavSpecialOffer(@Nullable String title, @Nullable String html,
        @Nullable String url, boolean useTopButton, boolean useCloseButton, boolean hideSearch,
        @Nullable String params, @Nullable String headers, boolean includeBearerToken,
        @Nullable String[] requestedProductTiers, @Nullable WebProductData[] products) {
      // Every argument is stored, whether or not it is null.
      this.arguments.put("title", title);
      this.arguments.put("html", html);
      this.arguments.put("url", url);
      this.arguments.put("useTopButton", useTopButton);
      this.arguments.put("useCloseButton", useCloseButton);
      this.arguments.put("hideSearch", hideSearch);
      this.arguments.put("params", params);
      this.arguments.put("headers", headers);
      this.arguments.put("includeBearerToken", includeBearerToken);
      // Tier names are stored by reference.
      this.arguments.put("requestedProductTiers", requestedProductTiers);
      // Products are stored by reference.
      this.arguments.put("products", products);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("html")) {
        String html = (String) arguments.get("html");
        __result.putString("html", html);
      }
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      if (arguments.containsKey("useTopButton")) {
        boolean useTopButton = (boolean) arguments.get("useTopButton");
        __result.putBoolean("useTopButton", useTopButton);
      }
      if (arguments.containsKey("useCloseButton")) {
        boolean useCloseButton = (boolean) arguments.get("useCloseButton");
        __result.putBoolean("useCloseButton", useCloseButton);
      }
      if (arguments.containsKey("hideSearch")) {
        boolean hideSearch = (boolean) arguments.get("hideSearch");
        __result.putBoolean("hideSearch", hideSearch);
      }
      if (arguments.containsKey("params")) {
        String params = (String) arguments.get("params");
        __result.putString("params", params);
      }
      if (arguments.containsKey("headers")) {
        String headers = (String) arguments.get("headers");
        __result.putString("headers", headers);
      }
      if (arguments.containsKey("includeBearerToken")) {
        boolean includeBearerToken = (boolean) arguments.get("includeBearerToken");
        __result.putBoolean("includeBearerToken", includeBearerToken);
      }
      if (arguments.containsKey("requestedProductTiers")) {
        // Tier array goes through putStringArray unchanged.
        String[] requestedProductTiers = (String[]) arguments.get("requestedProductTiers");
        __result.putStringArray("requestedProductTiers", requestedProductTiers);
      }
      if (arguments.containsKey("products")) {
        // Product array goes through putParcelableArray unchanged.
        WebProductData[] products = (WebProductData[]) arguments.get("products");
        __result.putParcelableArray("products", products);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavSpecialOffer that = (ActionNavSpecialOffer) object;
      // As with the other product requests, array arguments compare by identity.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Combines the map hash with this class's id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Debug text lists the map; arrays show their identity, not their contents.
      return "ActionNavSpecialOffer(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the special-offer request.
      return R.id.action_nav_special_offer;
    }
  }

  /**
   * Request with a single required title.
   */
  public static class ActionNavFenmezaView implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavFenmezaView(@NonNull String title) {
      // Null title fails here, before the map is touched.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The title key is always present, since the constructor stored it.
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavFenmezaView that = (ActionNavFenmezaView) object;
      // Equal when the titles are equal strings.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // With one entry, the map hash is the key hash XOR the title hash.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Prints the single title entry.
      return "ActionNavFenmezaView(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for this title-only request.
      return R.id.action_nav_fenmeza_view;
    }
  }

  /**
   * Stateless request opening the My Stocks screen on the TRADENOW tab.
   */
  public static class NavMyStocksTradenow implements NavDirections {
    private NavMyStocksTradenow() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // MyStocksTabType constant stored as a Serializable.
      __result.putSerializable("selectedTab", MyStocksTabType.TRADENOW);
      // Always written as false alongside the tab.
      __result.putBoolean("useLastSelectedTab", false);
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Holds for every pair of instances.
      return getActionId() == ((NavMyStocksTradenow) object).getActionId();
    }

    @Override
    public int hashCode() {
      // 31 plus the id, the same for all instances.
      return 31 + getActionId();
    }

    @Override
    public String toString() {
      return "NavMyStocksTradenow(actionId=" + getActionId() + "){}";
    }

    @Override
    public int getActionId() {
      // Resource id tied to the TRADENOW tab request.
      return R.id.nav_my_stocks_tradenow;
    }
  }

  /**
   * Carries one required NoAccessActionDataModel.
   */
  public static class ActionNavTradenowNoAccess implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavTradenowNoAccess(@NonNull NoAccessActionDataModel noAccessActionDataModel) {
      // The model must be present; there is no default.
      if (noAccessActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"noAccessActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("noAccessActionDataModel", noAccessActionDataModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("noAccessActionDataModel")) {
        NoAccessActionDataModel noAccessActionDataModel = (NoAccessActionDataModel) arguments.get("noAccessActionDataModel");
        // Decided from NoAccessActionDataModel's declared class: Parcelable types go through
        // putParcelable, otherwise putSerializable is tried.
        if (Parcelable.class.isAssignableFrom(NoAccessActionDataModel.class) || noAccessActionDataModel == null) {
          __result.putParcelable("noAccessActionDataModel", Parcelable.class.cast(noAccessActionDataModel));
        } else if (Serializable.class.isAssignableFrom(NoAccessActionDataModel.class)) {
          __result.putSerializable("noAccessActionDataModel", Serializable.class.cast(noAccessActionDataModel));
        } else {
          // Only reachable if the model class is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(NoAccessActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavTradenowNoAccess that = (ActionNavTradenowNoAccess) object;
      // Depends on NoAccessActionDataModel's own equals; without an override that is identity.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Likewise uses the model's hashCode via the map hash.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavTradenowNoAccess(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the no-access request.
      return R.id.action_nav_tradenow_no_access;
    }
  }

  /**
   * Carries one required agreementUrl string.
   */
  public static class ActionNavTradenowAcceptAgreement implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavTradenowAcceptAgreement(@NonNull String agreementUrl) {
      // A null url is refused at construction.
      if (agreementUrl == null) {
        throw new IllegalArgumentException("Argument \"agreementUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("agreementUrl", agreementUrl);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present; the string is copied into the Bundle as-is.
      if (arguments.containsKey("agreementUrl")) {
        String agreementUrl = (String) arguments.get("agreementUrl");
        __result.putString("agreementUrl", agreementUrl);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavTradenowAcceptAgreement that = (ActionNavTradenowAcceptAgreement) object;
      // Equal only for identical url strings.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Hash follows the url string's hash through the map.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavTradenowAcceptAgreement(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the agreement request.
      return R.id.action_nav_tradenow_accept_agreement;
    }
  }

  /**
   * Web-style request with a required title and six optional or primitive values. Compared with
   * ActionNavWeb it has no html or hideSearch.
   */
  public static class ActionNavResourceCenter implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavResourceCenter(@NonNull String title, @Nullable String url,
        boolean useTopButton, boolean useCloseButton, @Nullable String params,
        @Nullable String headers, boolean includeBearerToken) {
      // Only title is validated; the other strings may be null.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // Nullable url is stored even when null, so the key still appears in the Bundle.
      this.arguments.put("url", url);
      this.arguments.put("useTopButton", useTopButton);
      this.arguments.put("useCloseButton", useCloseButton);
      this.arguments.put("params", params);
      this.arguments.put("headers", headers);
      this.arguments.put("includeBearerToken", includeBearerToken);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Every key set in the constructor is copied; there are seven in all.
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      if (arguments.containsKey("useTopButton")) {
        // Unboxes the flag stored by the constructor.
        boolean useTopButton = (boolean) arguments.get("useTopButton");
        __result.putBoolean("useTopButton", useTopButton);
      }
      if (arguments.containsKey("useCloseButton")) {
        boolean useCloseButton = (boolean) arguments.get("useCloseButton");
        __result.putBoolean("useCloseButton", useCloseButton);
      }
      if (arguments.containsKey("params")) {
        String params = (String) arguments.get("params");
        __result.putString("params", params);
      }
      if (arguments.containsKey("headers")) {
        String headers = (String) arguments.get("headers");
        __result.putString("headers", headers);
      }
      // Unboxes the last of the three flags.
      if (arguments.containsKey("includeBearerToken")) {
        boolean includeBearerToken = (boolean) arguments.get("includeBearerToken");
        __result.putBoolean("includeBearerToken", includeBearerToken);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavResourceCenter that = (ActionNavResourceCenter) object;
      // All seven entries must match for two requests to be equal.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Null strings add 0 for their value inside the map hash.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Shows every stored entry, including nulls.
      return "ActionNavResourceCenter(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the resource-center request.
      return R.id.action_nav_resource_center;
    }
  }

  /**
   * Settings request with a required title, an optional preference root key and a preferences
   * resource id.
   */
  public static class ActionNavSettings implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavSettings(@NonNull String title, @Nullable String preferenceRoot,
        int preferencesFileResourceId) {
      // title is the only value checked for null.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // The root key is stored under the full PreferenceFragmentCompat argument name. Reading it
      // under preferenceRoot would find nothing.
      this.arguments.put("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", preferenceRoot);
      // The int is autoboxed to Integer in the raw map.
      this.arguments.put("preferencesFileResourceId", preferencesFileResourceId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      // Same long key string as in the constructor; the two must stay identical or the root key is
      // dropped.
      if (arguments.containsKey("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT")) {
        String preferenceRoot = (String) arguments.get("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT");
        __result.putString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", preferenceRoot);
      }
      if (arguments.containsKey("preferencesFileResourceId")) {
        // Casting to int unboxes the stored Integer; the key is always set, so no null reaches the
        // cast.
        int preferencesFileResourceId = (int) arguments.get("preferencesFileResourceId");
        __result.putInt("preferencesFileResourceId", preferencesFileResourceId);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavSettings that = (ActionNavSettings) object;
      // Different resource ids or root keys make two settings requests unequal.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // The Integer's hash is its value, which feeds the map hash directly.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // The printed map includes the long preference-root key.
      return "ActionNavSettings(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the settings request.
      return R.id.action_nav_settings;
    }
  }

  /**
   * Carries one required ChooseSortActionDataModel.
   */
  public static class ActionNavChooseSort implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavChooseSort(@NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
      // Null is rejected here so getArguments never sees a missing model.
      if (chooseSortActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"chooseSortActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chooseSortActionDataModel", chooseSortActionDataModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("chooseSortActionDataModel")) {
        ChooseSortActionDataModel chooseSortActionDataModel = (ChooseSortActionDataModel) arguments.get("chooseSortActionDataModel");
        // Declared-type check: a Parcelable model class is stored through putParcelable, otherwise
        // putSerializable.
        if (Parcelable.class.isAssignableFrom(ChooseSortActionDataModel.class) || chooseSortActionDataModel == null) {
          __result.putParcelable("chooseSortActionDataModel", Parcelable.class.cast(chooseSortActionDataModel));
        } else if (Serializable.class.isAssignableFrom(ChooseSortActionDataModel.class)) {
          __result.putSerializable("chooseSortActionDataModel", Serializable.class.cast(chooseSortActionDataModel));
        } else {
          // Thrown only for a model class implementing neither interface.
          throw new UnsupportedOperationException(ChooseSortActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavChooseSort that = (ActionNavChooseSort) object;
      // Equality follows ChooseSortActionDataModel.equals.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Hash follows the model's hashCode.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavChooseSort(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the sort-choice request.
      return R.id.action_nav_choose_sort;
    }
  }

  /**
   * Carries one required CreatePortfolioActionDataModel.
   */
  public static class ActionNavCreatePortfolio implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavCreatePortfolio(
        @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
      // Construction fails on a null model.
      if (createPortfolioActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"createPortfolioActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("createPortfolioActionDataModel", createPortfolioActionDataModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("createPortfolioActionDataModel")) {
        CreatePortfolioActionDataModel createPortfolioActionDataModel = (CreatePortfolioActionDataModel) arguments.get("createPortfolioActionDataModel");
        // Parcelable declared types take this branch, as does a null value.
        if (Parcelable.class.isAssignableFrom(CreatePortfolioActionDataModel.class) || createPortfolioActionDataModel == null) {
          __result.putParcelable("createPortfolioActionDataModel", Parcelable.class.cast(createPortfolioActionDataModel));
        } else if (Serializable.class.isAssignableFrom(CreatePortfolioActionDataModel.class)) {
          __result.putSerializable("createPortfolioActionDataModel", Serializable.class.cast(createPortfolioActionDataModel));
        } else {
          // Only when the model class is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(CreatePortfolioActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavCreatePortfolio that = (ActionNavCreatePortfolio) object;
      // Relies on CreatePortfolioActionDataModel.equals for the stored value.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Standard map-hash-plus-id combination.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavCreatePortfolio(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the create-portfolio request.
      return R.id.action_nav_create_portfolio;
    }
  }

  /**
   * Carries a required title and a required FindStockActionDataModel.
   */
  public static class ActionNavFindStock implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavFindStock(@NonNull String title,
        @NonNull FindStockActionDataModel findStockActionDataModel) {
      // Title is validated and stored before the model is checked.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // A null model still aborts construction after the title check.
      if (findStockActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"findStockActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("findStockActionDataModel", findStockActionDataModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("findStockActionDataModel")) {
        FindStockActionDataModel findStockActionDataModel = (FindStockActionDataModel) arguments.get("findStockActionDataModel");
        // Parcelable model classes are stored as Parcelables.
        if (Parcelable.class.isAssignableFrom(FindStockActionDataModel.class) || findStockActionDataModel == null) {
          __result.putParcelable("findStockActionDataModel", Parcelable.class.cast(findStockActionDataModel));
        } else if (Serializable.class.isAssignableFrom(FindStockActionDataModel.class)) {
          __result.putSerializable("findStockActionDataModel", Serializable.class.cast(findStockActionDataModel));
        } else {
          // Reached only if FindStockActionDataModel implements neither interface.
          throw new UnsupportedOperationException(FindStockActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavFindStock that = (ActionNavFindStock) object;
      // Both the title and the model must be equal.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Map hash over the two entries, combined with the id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavFindStock(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the find-stock request.
      return R.id.action_nav_find_stock;
    }
  }

  /**
   * Carries one required Holding.
   */
  public static class ActionNavClosePosition implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavClosePosition(@NonNull Holding holding) {
      // A null holding cannot be stored.
      if (holding == null) {
        throw new IllegalArgumentException("Argument \"holding\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("holding", holding);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("holding")) {
        Holding holding = (Holding) arguments.get("holding");
        // Holding's declared class picks putParcelable or putSerializable.
        if (Parcelable.class.isAssignableFrom(Holding.class) || holding == null) {
          __result.putParcelable("holding", Parcelable.class.cast(holding));
        } else if (Serializable.class.isAssignableFrom(Holding.class)) {
          __result.putSerializable("holding", Serializable.class.cast(holding));
        } else {
          // Only if Holding implements neither interface.
          throw new UnsupportedOperationException(Holding.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavClosePosition that = (ActionNavClosePosition) object;
      // Equality delegates to Holding.equals.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Hash delegates to Holding.hashCode through the map.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavClosePosition(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the close-position request.
      return R.id.action_nav_close_position;
    }
  }

  /**
   * Carries an optional SymbolInfo, an optional Holding and a required-by-type editable flag.
   */
  public static class ActionNavStockDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavStockDetail(@Nullable SymbolInfo symbolInfo, @Nullable Holding holding,
        boolean isPortfolioEditable) {
      // Stored even when null; the key is kept so the Bundle always contains it.
      this.arguments.put("symbolInfo", symbolInfo);
      // Same for holding: null is a legitimate value here.
      this.arguments.put("holding", holding);
      // Primitive flag, always set.
      this.arguments.put("isPortfolioEditable", isPortfolioEditable);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("symbolInfo")) {
        SymbolInfo symbolInfo = (SymbolInfo) arguments.get("symbolInfo");
        // With a null symbolInfo the null test sends it down the putParcelable path, which stores
        // null.
        if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || symbolInfo == null) {
          __result.putParcelable("symbolInfo", Parcelable.class.cast(symbolInfo));
        } else if (Serializable.class.isAssignableFrom(SymbolInfo.class)) {
          __result.putSerializable("symbolInfo", Serializable.class.cast(symbolInfo));
        } else {
          throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("holding")) {
        Holding holding = (Holding) arguments.get("holding");
        // Holding is handled the same way; a null goes in as a null Parcelable.
        if (Parcelable.class.isAssignableFrom(Holding.class) || holding == null) {
          __result.putParcelable("holding", Parcelable.class.cast(holding));
        } else if (Serializable.class.isAssignableFrom(Holding.class)) {
          __result.putSerializable("holding", Serializable.class.cast(holding));
        } else {
          throw new UnsupportedOperationException(Holding.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isPortfolioEditable")) {
        // Unboxes the stored Boolean.
        boolean isPortfolioEditable = (boolean) arguments.get("isPortfolioEditable");
        __result.putBoolean("isPortfolioEditable", isPortfolioEditable);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavStockDetail that = (ActionNavStockDetail) object;
      // Two null symbolInfo entries count as equal in HashMap equality.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Null values contribute 0 to the map hash.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavStockDetail(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the stock-detail request.
      return R.id.action_nav_stock_detail;
    }
  }

  /**
   * Carries a single optional SymbolInfo.
   */
  public static class ActionNavStockChart implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavStockChart(@Nullable SymbolInfo symbolInfo) {
      // Null is allowed and stored, so the key always exists.
      this.arguments.put("symbolInfo", symbolInfo);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("symbolInfo")) {
        SymbolInfo symbolInfo = (SymbolInfo) arguments.get("symbolInfo");
        // A null SymbolInfo follows the Parcelable branch and is stored as null.
        if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || symbolInfo == null) {
          __result.putParcelable("symbolInfo", Parcelable.class.cast(symbolInfo));
        } else if (Serializable.class.isAssignableFrom(SymbolInfo.class)) {
          __result.putSerializable("symbolInfo", Serializable.class.cast(symbolInfo));
        } else {
          // Only if SymbolInfo implements neither interface.
          throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavStockChart that = (ActionNavStockChart) object;
      // Equal when both symbolInfo values are equal, or both null.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Map hash plus id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavStockChart(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the stock-chart request.
      return R.id.action_nav_stock_chart;
    }
  }

  /**
   * Carries a required title and a required SymbolInfo.
   */
  public static class ActionNavStockAnalysis implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavStockAnalysis(@NonNull String title, @NonNull SymbolInfo symbolInfo) {
      // Title is checked first.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // symbolInfo is required here, unlike in ActionNavStockChart.
      if (symbolInfo == null) {
        throw new IllegalArgumentException("Argument \"symbolInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("symbolInfo", symbolInfo);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("symbolInfo")) {
        SymbolInfo symbolInfo = (SymbolInfo) arguments.get("symbolInfo");
        // Declared type decides how the symbol goes into the Bundle.
        if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || symbolInfo == null) {
          __result.putParcelable("symbolInfo", Parcelable.class.cast(symbolInfo));
        } else if (Serializable.class.isAssignableFrom(SymbolInfo.class)) {
          __result.putSerializable("symbolInfo", Serializable.class.cast(symbolInfo));
        } else {
          // Only if SymbolInfo implements neither interface.
          throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavStockAnalysis that = (ActionNavStockAnalysis) object;
      // Both entries must be equal.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Two-entry map hash combined with the id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavStockAnalysis(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the stock-analysis request.
      return R.id.action_nav_stock_analysis;
    }
  }

  /**
   * Carries a required title and a required ChooseYourProductOfferData, under the key offerData.
   */
  public static class ActionNavChooseYourProductOffer implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavChooseYourProductOffer(@NonNull String title,
        @NonNull ChooseYourProductOfferData offerData) {
      // Title null check.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // Offer data null check; the key name differs from the class name.
      if (offerData == null) {
        throw new IllegalArgumentException("Argument \"offerData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("offerData", offerData);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("offerData")) {
        ChooseYourProductOfferData offerData = (ChooseYourProductOfferData) arguments.get("offerData");
        // Parcelable offer classes take this branch.
        if (Parcelable.class.isAssignableFrom(ChooseYourProductOfferData.class) || offerData == null) {
          __result.putParcelable("offerData", Parcelable.class.cast(offerData));
        } else if (Serializable.class.isAssignableFrom(ChooseYourProductOfferData.class)) {
          __result.putSerializable("offerData", Serializable.class.cast(offerData));
        } else {
          // Only if the offer class implements neither interface.
          throw new UnsupportedOperationException(ChooseYourProductOfferData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavChooseYourProductOffer that = (ActionNavChooseYourProductOffer) object;
      // Equality follows ChooseYourProductOfferData.equals for the offer.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Map hash plus id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavChooseYourProductOffer(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the product-offer request.
      return R.id.action_nav_choose_your_product_offer;
    }
  }

  /**
   * Carries a required title and a required ComparisonChartActionDataModel.
   */
  public static class ActionNavComparisonChart implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavComparisonChart(@NonNull String title,
        @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
      // Title is validated first.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // The chart model is validated second.
      if (comparisonChartActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"comparisonChartActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("comparisonChartActionDataModel", comparisonChartActionDataModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("comparisonChartActionDataModel")) {
        ComparisonChartActionDataModel comparisonChartActionDataModel = (ComparisonChartActionDataModel) arguments.get("comparisonChartActionDataModel");
        // Declared type chooses Parcelable or Serializable storage.
        if (Parcelable.class.isAssignableFrom(ComparisonChartActionDataModel.class) || comparisonChartActionDataModel == null) {
          __result.putParcelable("comparisonChartActionDataModel", Parcelable.class.cast(comparisonChartActionDataModel));
        } else if (Serializable.class.isAssignableFrom(ComparisonChartActionDataModel.class)) {
          __result.putSerializable("comparisonChartActionDataModel", Serializable.class.cast(comparisonChartActionDataModel));
        } else {
          // Only if the chart model class implements neither interface.
          throw new UnsupportedOperationException(ComparisonChartActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavComparisonChart that = (ActionNavComparisonChart) object;
      // Both entries must be equal.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Two-entry map hash plus id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavComparisonChart(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the comparison-chart request.
      return R.id.action_nav_comparison_chart;
    }
  }

  /**
   * Carries one required tag string.
   */
  public static class ActionNavScreenList implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavScreenList(@NonNull String tag) {
      // A null tag is refused.
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present; the tag goes into the Bundle unchanged.
      if (arguments.containsKey("tag")) {
        String tag = (String) arguments.get("tag");
        __result.putString("tag", tag);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavScreenList that = (ActionNavScreenList) object;
      // Equal when the tags are equal strings.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // One-entry map hash plus id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavScreenList(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the screen-list request.
      return R.id.action_nav_screen_list;
    }
  }

  /**
   * Carries a required title and a required tag.
   */
  public static class ActionNavScreenDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavScreenDetail(@NonNull String title, @NonNull String tag) {
      // Title is checked before tag.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // Tag is checked after title has already been stored, but an exception discards the object.
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both string keys are always present.
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("tag")) {
        String tag = (String) arguments.get("tag");
        __result.putString("tag", tag);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavScreenDetail that = (ActionNavScreenDetail) object;
      // Equal titles and equal tags are both needed.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Two-entry map hash plus id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavScreenDetail(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the screen-detail request.
      return R.id.action_nav_screen_detail;
    }
  }

  /**
   * Carries one required AddStockToPortfolioActionDataModel.
   */
  public static class ActionNavAddStockToPortfolio implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavAddStockToPortfolio(
        @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
      // A null model is rejected.
      if (addStockToPortfolioActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"addStockToPortfolioActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("addStockToPortfolioActionDataModel", addStockToPortfolioActionDataModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("addStockToPortfolioActionDataModel")) {
        AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel = (AddStockToPortfolioActionDataModel) arguments.get("addStockToPortfolioActionDataModel");
        // Parcelable model classes, or a null value, take this branch.
        if (Parcelable.class.isAssignableFrom(AddStockToPortfolioActionDataModel.class) || addStockToPortfolioActionDataModel == null) {
          __result.putParcelable("addStockToPortfolioActionDataModel", Parcelable.class.cast(addStockToPortfolioActionDataModel));
        } else if (Serializable.class.isAssignableFrom(AddStockToPortfolioActionDataModel.class)) {
          __result.putSerializable("addStockToPortfolioActionDataModel", Serializable.class.cast(addStockToPortfolioActionDataModel));
        } else {
          // Only if the model class implements neither interface.
          throw new UnsupportedOperationException(AddStockToPortfolioActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavAddStockToPortfolio that = (ActionNavAddStockToPortfolio) object;
      // Equality follows the model's equals.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Map hash plus id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavAddStockToPortfolio(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the add-stock request.
      return R.id.action_nav_add_stock_to_portfolio;
    }
  }

  /**
   * Carries one required CreateOrSelectPortfolioActionDataModel.
   */
  public static class ActionNavCreateOrSelectPortfolio implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavCreateOrSelectPortfolio(
        @NonNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
      // A null model fails construction.
      if (createOrSelectPortfolioActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"createOrSelectPortfolioActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("createOrSelectPortfolioActionDataModel", createOrSelectPortfolioActionDataModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("createOrSelectPortfolioActionDataModel")) {
        CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel = (CreateOrSelectPortfolioActionDataModel) arguments.get("createOrSelectPortfolioActionDataModel");
        // Declared type decides the Bundle method.
        if (Parcelable.class.isAssignableFrom(CreateOrSelectPortfolioActionDataModel.class) || createOrSelectPortfolioActionDataModel == null) {
          __result.putParcelable("createOrSelectPortfolioActionDataModel", Parcelable.class.cast(createOrSelectPortfolioActionDataModel));
        } else if (Serializable.class.isAssignableFrom(CreateOrSelectPortfolioActionDataModel.class)) {
          __result.putSerializable("createOrSelectPortfolioActionDataModel", Serializable.class.cast(createOrSelectPortfolioActionDataModel));
        } else {
          // Only if the model class implements neither interface.
          throw new UnsupportedOperationException(CreateOrSelectPortfolioActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavCreateOrSelectPortfolio that = (ActionNavCreateOrSelectPortfolio) object;
      // Equality follows the model's equals.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Map hash plus id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavCreateOrSelectPortfolio(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the create-or-select request.
      return R.id.action_nav_create_or_select_portfolio;
    }
  }

  /**
   * Carries one required SelectRegionActionDataModel.
   */
  public static class ActionNavSelectRegion implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavSelectRegion(
        @NonNull SelectRegionActionDataModel selectRegionActionDataModel) {
      // A null model fails construction.
      if (selectRegionActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"selectRegionActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectRegionActionDataModel", selectRegionActionDataModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectRegionActionDataModel")) {
        SelectRegionActionDataModel selectRegionActionDataModel = (SelectRegionActionDataModel) arguments.get("selectRegionActionDataModel");
        // Declared type decides the Bundle method.
        if (Parcelable.class.isAssignableFrom(SelectRegionActionDataModel.class) || selectRegionActionDataModel == null) {
          __result.putParcelable("selectRegionActionDataModel", Parcelable.class.cast(selectRegionActionDataModel));
        } else if (Serializable.class.isAssignableFrom(SelectRegionActionDataModel.class)) {
          __result.putSerializable("selectRegionActionDataModel", Serializable.class.cast(selectRegionActionDataModel));
        } else {
          // Only if the region model implements neither interface.
          throw new UnsupportedOperationException(SelectRegionActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavSelectRegion that = (ActionNavSelectRegion) object;
      // Equality follows the region model's equals.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Map hash plus id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavSelectRegion(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the region-selection request.
      return R.id.action_nav_select_region;
    }
  }

  /**
   * Carries a single boolean flag.
   */
  public static class ActionNavWelcome implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavWelcome(boolean isNonAutoConvertingTrial) {
      // Always stored, so the Bundle always contains it.
      this.arguments.put("isNonAutoConvertingTrial", isNonAutoConvertingTrial);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isNonAutoConvertingTrial")) {
        // Unboxes the stored Boolean.
        boolean isNonAutoConvertingTrial = (boolean) arguments.get("isNonAutoConvertingTrial");
        __result.putBoolean("isNonAutoConvertingTrial", isNonAutoConvertingTrial);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavWelcome that = (ActionNavWelcome) object;
      // Only two distinct argument maps exist, so instances fall into two equality groups.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Boolean hashes to one of two fixed values, so there are just two possible results.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavWelcome(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the welcome request.
      return R.id.action_nav_welcome;
    }
  }

  /**
   * Carries a required title and an optional extraData of declared type Serializable.
   */
  public static class ActionNavCriteriaDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavCriteriaDetail(@NonNull String title, @Nullable Serializable extraData) {
      // Only title is validated.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // extraData is stored as given, null included.
      this.arguments.put("extraData", extraData);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("extraData")) {
        Serializable extraData = (Serializable) arguments.get("extraData");
        // The declared type here is Serializable itself, which does not extend Parcelable. So a
        // non-null value goes to putSerializable, and a null one goes to putParcelable as null.
        if (Parcelable.class.isAssignableFrom(Serializable.class) || extraData == null) {
          __result.putParcelable("extraData", Parcelable.class.cast(extraData));
        } else if (Serializable.class.isAssignableFrom(Serializable.class)) {
          __result.putSerializable("extraData", Serializable.class.cast(extraData));
        } else {
          throw new UnsupportedOperationException(Serializable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavCriteriaDetail that = (ActionNavCriteriaDetail) object;
      // Equality of extraData follows the stored object's equals.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Map hash plus id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavCriteriaDetail(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the criteria-detail request.
      return R.id.action_nav_criteria_detail;
    }
  }

  /**
   * Carries a required title and a required brokerUrl.
   */
  public static class ActionNavTradenowRegisterBrokerage implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavTradenowRegisterBrokerage(@NonNull String title, @NonNull String brokerUrl) {
      // Title is checked first.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // brokerUrl is checked second.
      if (brokerUrl == null) {
        throw new IllegalArgumentException("Argument \"brokerUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("brokerUrl", brokerUrl);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      // brokerUrl is copied into the Bundle as-is.
      if (arguments.containsKey("brokerUrl")) {
        String brokerUrl = (String) arguments.get("brokerUrl");
        __result.putString("brokerUrl", brokerUrl);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavTradenowRegisterBrokerage that = (ActionNavTradenowRegisterBrokerage) object;
      // Both strings must match.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Two-entry map hash plus id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavTradenowRegisterBrokerage(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the broker-registration request.
      return R.id.action_nav_tradenow_register_brokerage;
    }
  }

  /**
   * Carries one required UnlinkedBrokeragesActionDataModel.
   */
  public static class ActionNavTradenowUnlinkedBrokerages implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavTradenowUnlinkedBrokerages(
        @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
      // A null model fails construction.
      if (unlinkedBrokeragesActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"unlinkedBrokeragesActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("unlinkedBrokeragesActionDataModel", unlinkedBrokeragesActionDataModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("unlinkedBrokeragesActionDataModel")) {
        UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel = (UnlinkedBrokeragesActionDataModel) arguments.get("unlinkedBrokeragesActionDataModel");
        // Declared type decides the Bundle method.
        if (Parcelable.class.isAssignableFrom(UnlinkedBrokeragesActionDataModel.class) || unlinkedBrokeragesActionDataModel == null) {
          __result.putParcelable("unlinkedBrokeragesActionDataModel", Parcelable.class.cast(unlinkedBrokeragesActionDataModel));
        } else if (Serializable.class.isAssignableFrom(UnlinkedBrokeragesActionDataModel.class)) {
          __result.putSerializable("unlinkedBrokeragesActionDataModel", Serializable.class.cast(unlinkedBrokeragesActionDataModel));
        } else {
          // Only if the model class implements neither interface.
          throw new UnsupportedOperationException(UnlinkedBrokeragesActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavTradenowUnlinkedBrokerages that = (ActionNavTradenowUnlinkedBrokerages) object;
      // Equality follows the model's equals.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Map hash plus id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavTradenowUnlinkedBrokerages(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the unlinked-brokerages request.
      return R.id.action_nav_tradenow_unlinked_brokerages;
    }
  }

  /**
   * Order request with a required title, a required-by-type flag, and three optional flags added
   * by setters after construction.
   */
  public static class ActionNavTradenowOrder implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavTradenowOrder(@NonNull String title, boolean isOpenedFromTradeNOW) {
      // Only title is nullable by type, so it is the only checked value.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // Primitive flag, always present.
      this.arguments.put("isOpenedFromTradeNOW", isOpenedFromTradeNOW);
    }

    /**
     * Returns this so calls can be chained, for example actionNavTradenowOrder(t,
     * true).setIsEditOrder(true). Calling it again overwrites the stored value.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavTradenowOrder setIsEditOrder(boolean isEditOrder) {
      this.arguments.put("isEditOrder", isEditOrder);
      return this;
    }

    /**
     * Chainable setter that adds or overwrites the isClosePosition entry.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavTradenowOrder setIsClosePosition(boolean isClosePosition) {
      this.arguments.put("isClosePosition", isClosePosition);
      return this;
    }

    /**
     * Chainable setter that adds or overwrites the isRecommendedOrder entry.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavTradenowOrder setIsRecommendedOrder(boolean isRecommendedOrder) {
      this.arguments.put("isRecommendedOrder", isRecommendedOrder);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("isOpenedFromTradeNOW")) {
        boolean isOpenedFromTradeNOW = (boolean) arguments.get("isOpenedFromTradeNOW");
        __result.putBoolean("isOpenedFromTradeNOW", isOpenedFromTradeNOW);
      }
      // Here containsKey matters: the key exists only if the setter was called.
      if (arguments.containsKey("isEditOrder")) {
        boolean isEditOrder = (boolean) arguments.get("isEditOrder");
        __result.putBoolean("isEditOrder", isEditOrder);
      } else {
        // Without the setter, the Bundle still gets false, so readers always find the key.
        __result.putBoolean("isEditOrder", false);
      }
      if (arguments.containsKey("isClosePosition")) {
        boolean isClosePosition = (boolean) arguments.get("isClosePosition");
        __result.putBoolean("isClosePosition", isClosePosition);
      } else {
        // The default for an unset close-position flag is false.
        __result.putBoolean("isClosePosition", false);
      }
      if (arguments.containsKey("isRecommendedOrder")) {
        boolean isRecommendedOrder = (boolean) arguments.get("isRecommendedOrder");
        __result.putBoolean("isRecommendedOrder", isRecommendedOrder);
      } else {
        // The default for an unset recommended-order flag is false.
        __result.putBoolean("isRecommendedOrder", false);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavTradenowOrder that = (ActionNavTradenowOrder) object;
      // Presence counts. An order with setIsEditOrder(false) is not equal to one where the setter
      // was never called, even though both Bundles hold false.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Optional entries change the map hash only when a setter has been called.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Unset optional flags are absent from this text even though the Bundle would contain them.
      return "ActionNavTradenowOrder(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the order request.
      return R.id.action_nav_tradenow_order;
    }
  }

  /**
   * Carries a required title and a required SymbolInfo.
   */
  public static class ActionNavSingleStockAlert implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavSingleStockAlert(@NonNull String title, @NonNull SymbolInfo symbolInfo) {
      // Title null check.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // SymbolInfo null check.
      if (symbolInfo == null) {
        throw new IllegalArgumentException("Argument \"symbolInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("symbolInfo", symbolInfo);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("symbolInfo")) {
        SymbolInfo symbolInfo = (SymbolInfo) arguments.get("symbolInfo");
        // Declared type decides the Bundle method.
        if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || symbolInfo == null) {
          __result.putParcelable("symbolInfo", Parcelable.class.cast(symbolInfo));
        } else if (Serializable.class.isAssignableFrom(SymbolInfo.class)) {
          __result.putSerializable("symbolInfo", Serializable.class.cast(symbolInfo));
        } else {
          // Only if SymbolInfo implements neither interface.
          throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavSingleStockAlert that = (ActionNavSingleStockAlert) object;
      // Both entries must be equal.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Map hash plus id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavSingleStockAlert(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the single-stock alert request.
      return R.id.action_nav_single_stock_alert;
    }
  }

  /**
   * Same required title and SymbolInfo pair as ActionNavSingleStockAlert, under a different action
   * id.
   */
  public static class ActionNavSingleStockRecentAlerts implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavSingleStockRecentAlerts(@NonNull String title,
        @NonNull SymbolInfo symbolInfo) {
      // Title null check.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // SymbolInfo null check.
      if (symbolInfo == null) {
        throw new IllegalArgumentException("Argument \"symbolInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("symbolInfo", symbolInfo);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("symbolInfo")) {
        SymbolInfo symbolInfo = (SymbolInfo) arguments.get("symbolInfo");
        // Declared type decides the Bundle method.
        if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || symbolInfo == null) {
          __result.putParcelable("symbolInfo", Parcelable.class.cast(symbolInfo));
        } else if (Serializable.class.isAssignableFrom(SymbolInfo.class)) {
          __result.putSerializable("symbolInfo", Serializable.class.cast(symbolInfo));
        } else {
          // Only if SymbolInfo implements neither interface.
          throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavSingleStockRecentAlerts that = (ActionNavSingleStockRecentAlerts) object;
      // The getClass check keeps this unequal to an alert request with identical arguments.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Map hash plus id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavSingleStockRecentAlerts(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the recent-alerts request.
      return R.id.action_nav_single_stock_recent_alerts;
    }
  }

  /**
   * Same required title and SymbolInfo pair, under the active-alerts action id.
   */
  public static class ActionNavSingleStockActiveAlerts implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavSingleStockActiveAlerts(@NonNull String title,
        @NonNull SymbolInfo symbolInfo) {
      // Title null check.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // SymbolInfo null check.
      if (symbolInfo == null) {
        throw new IllegalArgumentException("Argument \"symbolInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("symbolInfo", symbolInfo);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("symbolInfo")) {
        SymbolInfo symbolInfo = (SymbolInfo) arguments.get("symbolInfo");
        // Declared type decides the Bundle method.
        if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || symbolInfo == null) {
          __result.putParcelable("symbolInfo", Parcelable.class.cast(symbolInfo));
        } else if (Serializable.class.isAssignableFrom(SymbolInfo.class)) {
          __result.putSerializable("symbolInfo", Serializable.class.cast(symbolInfo));
        } else {
          // Only if SymbolInfo implements neither interface.
          throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavSingleStockActiveAlerts that = (ActionNavSingleStockActiveAlerts) object;
      // The getClass check separates this from the recent-alerts request with the same arguments.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Map hash plus id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavSingleStockActiveAlerts(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the active-alerts request.
      return R.id.action_nav_single_stock_active_alerts;
    }
  }

  /**
   * Carries a required title and a required AlertNotice under the key notice.
   */
  public static class ActionNavAlertNoticeDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavAlertNoticeDetail(@NonNull String title, @NonNull AlertNotice notice) {
      // Title null check.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // A null notice fails construction.
      if (notice == null) {
        throw new IllegalArgumentException("Argument \"notice\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("notice", notice);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("notice")) {
        AlertNotice notice = (AlertNotice) arguments.get("notice");
        // AlertNotice's declared type decides the Bundle method.
        if (Parcelable.class.isAssignableFrom(AlertNotice.class) || notice == null) {
          __result.putParcelable("notice", Parcelable.class.cast(notice));
        } else if (Serializable.class.isAssignableFrom(AlertNotice.class)) {
          __result.putSerializable("notice", Serializable.class.cast(notice));
        } else {
          // Only if AlertNotice implements neither interface.
          throw new UnsupportedOperationException(AlertNotice.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavAlertNoticeDetail that = (ActionNavAlertNoticeDetail) object;
      // Equality follows AlertNotice.equals for the notice.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Map hash plus id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavAlertNoticeDetail(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the notice-detail request.
      return R.id.action_nav_alert_notice_detail;
    }
  }

  /**
   * Carries a required title, an optional SymbolInfo and an optional AlertTrigger.
   */
  public static class ActionNavSingleStockCreateEditAlert implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavSingleStockCreateEditAlert(@NonNull String title,
        @Nullable SymbolInfo symbolInfo, @Nullable AlertTrigger alertTrigger) {
      // Only title is checked.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // Null symbolInfo is stored and later written as a null Parcelable.
      this.arguments.put("symbolInfo", symbolInfo);
      // Null alertTrigger is stored the same way.
      this.arguments.put("alertTrigger", alertTrigger);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("symbolInfo")) {
        SymbolInfo symbolInfo = (SymbolInfo) arguments.get("symbolInfo");
        // Null or Parcelable-declared symbolInfo takes this branch.
        if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || symbolInfo == null) {
          __result.putParcelable("symbolInfo", Parcelable.class.cast(symbolInfo));
        } else if (Serializable.class.isAssignableFrom(SymbolInfo.class)) {
          __result.putSerializable("symbolInfo", Serializable.class.cast(symbolInfo));
        } else {
          throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("alertTrigger")) {
        AlertTrigger alertTrigger = (AlertTrigger) arguments.get("alertTrigger");
        // AlertTrigger follows the same declared-type choice, with null taking the first branch.
        if (Parcelable.class.isAssignableFrom(AlertTrigger.class) || alertTrigger == null) {
          __result.putParcelable("alertTrigger", Parcelable.class.cast(alertTrigger));
        } else if (Serializable.class.isAssignableFrom(AlertTrigger.class)) {
          __result.putSerializable("alertTrigger", Serializable.class.cast(alertTrigger));
        } else {
          // Only if AlertTrigger implements neither interface.
          throw new UnsupportedOperationException(AlertTrigger.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavSingleStockCreateEditAlert that = (ActionNavSingleStockCreateEditAlert) object;
      // Null optional entries compare equal to null.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Null optional values contribute 0 to the map hash.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavSingleStockCreateEditAlert(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the create/edit alert request.
      return R.id.action_nav_single_stock_create_edit_alert;
    }
  }

  /**
   * Carries a required title and an optional stockId string.
   */
  public static class ActionNavStockAlertTriggerList implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavStockAlertTriggerList(@NonNull String title, @Nullable String stockId) {
      // Only title is checked.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // A null stockId is stored and passed on as a null string.
      this.arguments.put("stockId", stockId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("stockId")) {
        // Written with putString; null stays null.
        String stockId = (String) arguments.get("stockId");
        __result.putString("stockId", stockId);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavStockAlertTriggerList that = (ActionNavStockAlertTriggerList) object;
      // Both strings, or both nulls, must match.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Map hash plus id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavStockAlertTriggerList(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the trigger-list request.
      return R.id.action_nav_stock_alert_trigger_list;
    }
  }

  /**
   * Stateless request opening the My Stocks screen on the ROBOTRADER tab.
   */
  public static class NavRobotrader implements NavDirections {
    private NavRobotrader() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // ROBOTRADER tab constant stored as a Serializable.
      __result.putSerializable("selectedTab", MyStocksTabType.ROBOTRADER);
      // Written as false every time, matching the other tab requests.
      __result.putBoolean("useLastSelectedTab", false);
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // All instances are equal.
      return getActionId() == ((NavRobotrader) object).getActionId();
    }

    @Override
    public int hashCode() {
      // Constant hash shared by all instances.
      return 31 + getActionId();
    }

    @Override
    public String toString() {
      return "NavRobotrader(actionId=" + getActionId() + "){}";
    }

    @Override
    public int getActionId() {
      // Resource id for the ROBOTRADER tab request.
      return R.id.nav_robotrader;
    }
  }
}
