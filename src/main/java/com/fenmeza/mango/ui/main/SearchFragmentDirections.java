/*
 * Builds the navigation actions available from the search screen. Only the search-to-stock-detail
 * action is built by a class in this file; every other static method returns what the method of
 * the same name in MainNavigationDirections returns for the same arguments.
 * ActionNavSearchToStockDetail takes a required SymbolInfo through its factory, and optional
 * holding, isPortfolioEditable and isLocked values through chained setters, all kept in one map.
 * getArguments turns that map into a Bundle and fills in defaults for any optional value never
 * set, while equals also compares which values were set explicitly.
 */
package com.fenmeza.mango.ui.main;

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

/**
 * The class holds only static factories, and unused warnings are suppressed because a caller is
 * not required to use every factory listed here.
 */
@SuppressWarnings("unused")
public class SearchFragmentDirections {
  /**
   * The private constructor blocks instantiation, so every action is reached through a static
   * method.
   */
  private SearchFragmentDirections() {
  }

  /**
   * Returns a fresh action for each call. A null symbolInfo fails straight away with
   * IllegalArgumentException from the constructor. holding, isPortfolioEditable and isLocked start
   * unset and can be added with the returned object's setters before it is used.
   */
  @NonNull
  public static ActionNavSearchToStockDetail actionNavSearchToStockDetail(
      @NonNull SymbolInfo symbolInfo) {
    return new ActionNavSearchToStockDetail(symbolInfo);
  }

  /**
   * This and the following factories only forward to MainNavigationDirections, so the destination
   * id, argument defaults and null checks for these actions are decided there, not here.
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

  /**
   * watchlist may be null and is forwarded as given; title is marked non-null, and any check on it
   * happens in the callee.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWatchlistDetail actionNavWatchlistDetail(
      @NonNull String title, @Nullable Watchlist watchlist) {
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
   * portfolioId and isEditable are forwarded positionally; nothing here stores or checks them.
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
   * All nine values are forwarded in the same order they arrive. Several neighbours share a type
   * (three Strings, then three booleans, then two nullable Strings), so a swapped argument would
   * still compile and would silently send, for example, the url as the html.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavWeb actionNavWeb(@NonNull String title,
      @NonNull String html, @NonNull String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @Nullable String params,
      @Nullable String headers, boolean includeBearerToken) {
    return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
  }

  /**
   * Takes the same eleven-parameter list as actionNavProductSelectLogoutWeb and
   * actionNavSpecialOffer below. The three are told apart only by the method called and the type
   * returned. Both array parameters may be null and are passed on as given.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavProductWeb actionNavProductWeb(
      @NonNull String title, @NonNull String html, @NonNull String url,
      boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @Nullable String params, @Nullable String headers, boolean includeBearerToken,
      @Nullable String[] requestedProductTiers, @Nullable WebProductData[] products) {
    return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String title, @NonNull String html, @NonNull String url,
      boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @Nullable String params, @Nullable String headers, boolean includeBearerToken,
      @Nullable String[] requestedProductTiers, @Nullable WebProductData[] products) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSpecialOffer actionNavSpecialOffer(
      @NonNull String title, @NonNull String html, @NonNull String url,
      boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @Nullable String params, @Nullable String headers, boolean includeBearerToken,
      @Nullable String[] requestedProductTiers, @Nullable WebProductData[] products) {
    return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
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

  /**
   * The data model carries everything the destination needs, so this factory takes a single
   * non-null object instead of separate fields.
   */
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

  /**
   * Unlike actionNavWeb, this list has no html or hideSearch parameter, so the positions of the
   * later arguments differ between the two methods.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavResourceCenter actionNavResourceCenter(
      @NonNull String title, @NonNull String url, boolean useTopButton,
      boolean useCloseButton, @Nullable String params, @Nullable String headers,
      boolean includeBearerToken) {
    return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * Both strings may be null. preferencesFileResourceId is a plain int forwarded unchanged, so any
   * resource check happens in the callee.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavSettings actionNavSettings(
      @Nullable String title, @Nullable String preferenceRoot, int preferencesFileResourceId) {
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
  public static MainNavigationDirections.ActionNavFindStock actionNavFindStock(
      @NonNull String title, @NonNull FindStockActionDataModel findStockActionDataModel) {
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
   * This general stock-detail action takes holding and isPortfolioEditable up front. The
   * search-specific action above takes only symbolInfo and sets the rest, plus isLocked, through
   * setters.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavStockDetail actionNavStockDetail(
      @NonNull SymbolInfo symbolInfo, @Nullable Holding holding, boolean isPortfolioEditable) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockChart actionNavStockChart(
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAnalysis actionNavStockAnalysis(
      @NonNull String title, @Nullable SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String title, @Nullable ChooseYourProductOfferData offerData) {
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
      @Nullable String tag) {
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
   * extraData only has to be Serializable and may be null, so the receiving screen must know its
   * real type.
   */
  @NonNull
  public static MainNavigationDirections.ActionNavCriteriaDetail actionNavCriteriaDetail(
      @NonNull String title, @Nullable Serializable extraData) {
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
  public static MainNavigationDirections.ActionNavTradenowOrder actionNavTradenowOrder(
      @NonNull String title, boolean isOpenedFromTradeNOW) {
    return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockAlert actionNavSingleStockAlert(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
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
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String title, @NonNull SymbolInfo symbolInfo,
      @Nullable AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  @NonNull
  public static MainNavigationDirections.ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
      @NonNull String title, @Nullable String stockId) {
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
   * Keeps each argument in a map keyed by argument name. Whether a key is present records whether
   * the value was set, and getArguments and equals both depend on that.
   */
  public static class ActionNavSearchToStockDetail implements NavDirections {
    /**
     * The map is raw, so values come out as Object and are cast back in the getters; the boolean
     * flags are stored boxed.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavSearchToStockDetail(@NonNull SymbolInfo symbolInfo) {
      // The @NonNull annotation is not enforced at run time, so this explicit check is what keeps
      // symbolInfo from ever being null.
      if (symbolInfo == null) {
        throw new IllegalArgumentException("Argument \"symbolInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("symbolInfo", symbolInfo);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavSearchToStockDetail setSymbolInfo(@NonNull SymbolInfo symbolInfo) {
      // The setter repeats the constructor's null check, which keeps symbolInfo non-null for the
      // whole life of the object.
      if (symbolInfo == null) {
        throw new IllegalArgumentException("Argument \"symbolInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("symbolInfo", symbolInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavSearchToStockDetail setHolding(@Nullable Holding holding) {
      // A null holding is still stored under its key, so it counts as set in equals, even though
      // getArguments writes null for holding either way.
      this.arguments.put("holding", holding);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavSearchToStockDetail setIsPortfolioEditable(boolean isPortfolioEditable) {
      // Each setter returns this, so calls chain, for example
      // actionNavSearchToStockDetail(info).setIsLocked(true).setHolding(h).
      this.arguments.put("isPortfolioEditable", isPortfolioEditable);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavSearchToStockDetail setIsLocked(boolean isLocked) {
      this.arguments.put("isLocked", isLocked);
      return this;
    }

    /**
     * Builds a new Bundle on each call. Every argument key is written to it, whether the value was
     * set or not: holding gets null, isPortfolioEditable gets true and isLocked gets false when
     * they were never set.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores symbolInfo, so this branch is always taken for this class.
      if (arguments.containsKey("symbolInfo")) {
        SymbolInfo symbolInfo = (SymbolInfo) arguments.get("symbolInfo");
        // The choice depends on the declared class SymbolInfo, not on the runtime object. It is
        // written with putParcelable if that class implements Parcelable or the value is null,
        // otherwise with putSerializable if it implements Serializable; if it implements neither,
        // an UnsupportedOperationException is thrown.
        if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || symbolInfo == null) {
          __result.putParcelable("symbolInfo", Parcelable.class.cast(symbolInfo));
        } else if (Serializable.class.isAssignableFrom(SymbolInfo.class)) {
          __result.putSerializable("symbolInfo", Serializable.class.cast(symbolInfo));
        } else {
          throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Holding goes through the same Parcelable-then-Serializable choice as symbolInfo. Because
      // the value may be null here, the null case takes the putParcelable path.
      if (arguments.containsKey("holding")) {
        Holding holding = (Holding) arguments.get("holding");
        if (Parcelable.class.isAssignableFrom(Holding.class) || holding == null) {
          __result.putParcelable("holding", Parcelable.class.cast(holding));
        } else if (Serializable.class.isAssignableFrom(Holding.class)) {
          __result.putSerializable("holding", Serializable.class.cast(holding));
        } else {
          throw new UnsupportedOperationException(Holding.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When holding was never set, the key is still written with a null value, so the receiver
        // finds the key present in both cases.
        __result.putSerializable("holding", null);
      }
      if (arguments.containsKey("isPortfolioEditable")) {
        // Unboxes the stored Boolean; a value can only get here through setIsPortfolioEditable, so
        // it is never null.
        boolean isPortfolioEditable = (boolean) arguments.get("isPortfolioEditable");
        __result.putBoolean("isPortfolioEditable", isPortfolioEditable);
      } else {
        // Default when unset: editable. This matches what getIsPortfolioEditable reports.
        __result.putBoolean("isPortfolioEditable", true);
      }
      if (arguments.containsKey("isLocked")) {
        boolean isLocked = (boolean) arguments.get("isLocked");
        __result.putBoolean("isLocked", isLocked);
      } else {
        // Default when unset: not locked, the same value getIsLocked returns.
        __result.putBoolean("isLocked", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SymbolInfo getSymbolInfo() {
      // Never null, because the constructor and setSymbolInfo both reject null.
      return (SymbolInfo) arguments.get("symbolInfo");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Holding getHolding() {
      // Returns null both when holding was never set and when it was set to null; the getter
      // cannot tell the two apart.
      return (Holding) arguments.get("holding");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPortfolioEditable() {
      // Returns what was stored through setIsPortfolioEditable, or the same default true that
      // getArguments uses when it was never set.
      if (!arguments.containsKey("isPortfolioEditable")) {
        return true;
      }
      return (boolean) arguments.get("isPortfolioEditable");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsLocked() {
      // Like getIsPortfolioEditable, this reads the stored value, or the default false that
      // getArguments also applies when it was never set.
      if (!arguments.containsKey("isLocked")) {
        return false;
      }
      return (boolean) arguments.get("isLocked");
    }

    /**
     * Two actions are equal only if the same keys were set and the values and action ids match. So
     * one with setIsLocked(false) differs from one where isLocked was never set, even though both
     * produce the same Bundle.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavSearchToStockDetail that = (ActionNavSearchToStockDetail) object;
      if (arguments.containsKey("symbolInfo") != that.arguments.containsKey("symbolInfo")) {
        return false;
      }
      // Compares symbolInfo without risking a NullPointerException: if this side is null, the
      // other side must be null too; otherwise equals decides.
      if (getSymbolInfo() != null ? !getSymbolInfo().equals(that.getSymbolInfo()) : that.getSymbolInfo() != null) {
        return false;
      }
      if (arguments.containsKey("holding") != that.arguments.containsKey("holding")) {
        return false;
      }
      if (getHolding() != null ? !getHolding().equals(that.getHolding()) : that.getHolding() != null) {
        return false;
      }
      // The boolean getters already apply defaults, so this presence check is what separates an
      // explicit value from a default one.
      if (arguments.containsKey("isPortfolioEditable") != that.arguments.containsKey("isPortfolioEditable")) {
        return false;
      }
      if (getIsPortfolioEditable() != that.getIsPortfolioEditable()) {
        return false;
      }
      if (arguments.containsKey("isLocked") != that.arguments.containsKey("isLocked")) {
        return false;
      }
      if (getIsLocked() != that.getIsLocked()) {
        return false;
      }
      // getActionId returns the same constant for every instance, so once the class check has
      // passed, this comparison never fails.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds values into a 31-multiplier sum starting at 1, and ignores which keys were set.
     * Objects that equals treats as equal still get equal hashes, because equals is the stricter
     * of the two.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSymbolInfo() != null ? getSymbolInfo().hashCode() : 0);
      result = 31 * result + (getHolding() != null ? getHolding().hashCode() : 0);
      // Each flag adds 1 or 0 after the getter's default. For example, an unset isLocked and an
      // explicit false both add 0, so those two actions hash the same but are not equal.
      result = 31 * result + (getIsPortfolioEditable() ? 1 : 0);
      result = 31 * result + (getIsLocked() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows the effective values the getters report, including defaults, so the text does not
     * reveal whether a flag was set explicitly.
     */
    @Override
    public String toString() {
      return "ActionNavSearchToStockDetail(actionId=" + getActionId() + "){"
          + "symbolInfo=" + getSymbolInfo()
          + ", holding=" + getHolding()
          + ", isPortfolioEditable=" + getIsPortfolioEditable()
          + ", isLocked=" + getIsLocked()
          + "}";
    }

    /**
     * The action id comes from R and is the same for every instance; equals and hashCode both
     * include it.
     */
    @Override
    public int getActionId() {
      return R.id.action_nav_search_to_stock_detail;
    }
  }
}
