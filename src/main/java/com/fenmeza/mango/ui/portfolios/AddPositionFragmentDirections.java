/*
 * Supplies the navigation actions that can be taken from the add-position screen. One action, to
 * the investment calculator, is built here as a NavDirections object: its arguments sit in a
 * private map and become a Bundle only when getArguments is called, and its title falls back to
 * "Target Investment" when it was never set. Every other factory passes its parameters, in the
 * same order, to the same-named factory in MainNavigationDirections and returns that object
 * unchanged. The outer class holds only static factories and cannot be instantiated.
 */
package com.fenmeza.mango.ui.portfolios;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.MainNavigationDirections.ActionNavAddStockToPortfolio;
import com.fenmeza.mango.MainNavigationDirections.ActionNavAlertNoticeDetail;
import com.fenmeza.mango.MainNavigationDirections.ActionNavChooseSort;
import com.fenmeza.mango.MainNavigationDirections.ActionNavChooseYourProductOffer;
import com.fenmeza.mango.MainNavigationDirections.ActionNavClosePosition;
import com.fenmeza.mango.MainNavigationDirections.ActionNavComparisonChart;
import com.fenmeza.mango.MainNavigationDirections.ActionNavCreateOrSelectPortfolio;
import com.fenmeza.mango.MainNavigationDirections.ActionNavCreatePortfolio;
import com.fenmeza.mango.MainNavigationDirections.ActionNavCriteriaDetail;
import com.fenmeza.mango.MainNavigationDirections.ActionNavFindStock;
import com.fenmeza.mango.MainNavigationDirections.ActionNavPortfolioDetail;
import com.fenmeza.mango.MainNavigationDirections.ActionNavProductSelectLogoutWeb;
import com.fenmeza.mango.MainNavigationDirections.ActionNavProductWeb;
import com.fenmeza.mango.MainNavigationDirections.ActionNavResourceCenter;
import com.fenmeza.mango.MainNavigationDirections.ActionNavScreenDetail;
import com.fenmeza.mango.MainNavigationDirections.ActionNavScreenList;
import com.fenmeza.mango.MainNavigationDirections.ActionNavSelectRegion;
import com.fenmeza.mango.MainNavigationDirections.ActionNavSettings;
import com.fenmeza.mango.MainNavigationDirections.ActionNavSingleStockActiveAlerts;
import com.fenmeza.mango.MainNavigationDirections.ActionNavSingleStockAlert;
import com.fenmeza.mango.MainNavigationDirections.ActionNavSingleStockCreateEditAlert;
import com.fenmeza.mango.MainNavigationDirections.ActionNavSingleStockRecentAlerts;
import com.fenmeza.mango.MainNavigationDirections.ActionNavSpecialOffer;
import com.fenmeza.mango.MainNavigationDirections.ActionNavStockAlertTriggerList;
import com.fenmeza.mango.MainNavigationDirections.ActionNavStockAnalysis;
import com.fenmeza.mango.MainNavigationDirections.ActionNavStockChart;
import com.fenmeza.mango.MainNavigationDirections.ActionNavStockDetail;
import com.fenmeza.mango.MainNavigationDirections.ActionNavTradenowAcceptAgreement;
import com.fenmeza.mango.MainNavigationDirections.ActionNavTradenowNoAccess;
import com.fenmeza.mango.MainNavigationDirections.ActionNavTradenowOrder;
import com.fenmeza.mango.MainNavigationDirections.ActionNavTradenowRegisterBrokerage;
import com.fenmeza.mango.MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages;
import com.fenmeza.mango.MainNavigationDirections.ActionNavFenmezaView;
import com.fenmeza.mango.MainNavigationDirections.ActionNavWatchlistDetail;
import com.fenmeza.mango.MainNavigationDirections.ActionNavWeb;
import com.fenmeza.mango.MainNavigationDirections.ActionNavWelcome;
import com.fenmeza.mango.MainNavigationDirections.NavContactUs;
import com.fenmeza.mango.MainNavigationDirections.NavContactUsSubscription;
import com.fenmeza.mango.MainNavigationDirections.NavMarketWatchlists;
import com.fenmeza.mango.MainNavigationDirections.NavModelPortfolios;
import com.fenmeza.mango.MainNavigationDirections.NavMoreInfo;
import com.fenmeza.mango.MainNavigationDirections.NavMyPortfolios;
import com.fenmeza.mango.MainNavigationDirections.NavMyStocksTradenow;
import com.fenmeza.mango.MainNavigationDirections.NavMyWatchlists;
import com.fenmeza.mango.MainNavigationDirections.NavRobotrader;
import com.fenmeza.mango.MainNavigationDirections.NavWebcasts;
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
import com.fenmeza.mango.models.InvestmentCalculatorActionDataModel;
import com.fenmeza.mango.models.SelectRegionActionDataModel;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.Watchlist;
import com.fenmeza.mango.models.WebProductData;
import com.fenmeza.mango.models.trading.NoAccessActionDataModel;
import com.fenmeza.mango.models.trading.UnlinkedBrokeragesActionDataModel;

import java.io.Serializable;
import java.util.HashMap;

public class AddPositionFragmentDirections {
  /**
   * Private so that callers go through the static factories; the outer class keeps no instance
   * state.
   */
  private AddPositionFragmentDirections() {
  }

  /**
   * The only factory here that builds its own action type. The data model is required up front
   * because it has no default, while the title can be added later through setTitle on the returned
   * object.
   */
  @NonNull
  public static ActionNavAddPositionToNavInvestmentCalculator actionNavAddPositionToNavInvestmentCalculator(
      @NonNull InvestmentCalculatorActionDataModel investmentCalculatorActionDataModel) {
    // Hands the model straight to the private constructor, which does the null check.
    return new ActionNavAddPositionToNavInvestmentCalculator(investmentCalculatorActionDataModel);
  }

  /**
   * From here through navRobotrader each method is a pass-through, so action ids, defaults and
   * null checks for these destinations come from MainNavigationDirections. If a signature changes
   * there, it must be changed here too or this class stops compiling.
   */
  @NonNull
  public static NavDirections actionNavMarketOverview() {
    return MainNavigationDirections.actionNavMarketOverview();
  }

  @NonNull
  public static NavMyWatchlists navMyWatchlists() {
    return MainNavigationDirections.navMyWatchlists();
  }

  @NonNull
  public static NavMarketWatchlists navMarketWatchlists() {
    return MainNavigationDirections.navMarketWatchlists();
  }

  /**
   * The title is required but the watchlist may be null; both are passed on as given.
   */
  @NonNull
  public static ActionNavWatchlistDetail actionNavWatchlistDetail(@NonNull String title,
      @Nullable Watchlist watchlist) {
    return MainNavigationDirections.actionNavWatchlistDetail(title, watchlist);
  }

  @NonNull
  public static NavMyPortfolios navMyPortfolios() {
    return MainNavigationDirections.navMyPortfolios();
  }

  @NonNull
  public static NavModelPortfolios navModelPortfolios() {
    return MainNavigationDirections.navModelPortfolios();
  }

  /**
   * isEditable is a primitive boolean, so it has no null case and reaches the action exactly as
   * passed.
   */
  @NonNull
  public static ActionNavPortfolioDetail actionNavPortfolioDetail(
      @NonNull String portfolioId, boolean isEditable) {
    return MainNavigationDirections.actionNavPortfolioDetail(portfolioId, isEditable);
  }

  @NonNull
  public static NavDirections actionNavStockPickIdeas() {
    return MainNavigationDirections.actionNavStockPickIdeas();
  }

  @NonNull
  public static NavMoreInfo navMoreInfo() {
    return MainNavigationDirections.navMoreInfo();
  }

  @NonNull
  public static NavContactUsSubscription navContactUsSubscription() {
    return MainNavigationDirections.navContactUsSubscription();
  }

  @NonNull
  public static NavContactUs navContactUs() {
    return MainNavigationDirections.navContactUs();
  }

  @NonNull
  public static NavWebcasts navWebcasts() {
    return MainNavigationDirections.navWebcasts();
  }

  /**
   * Nine positional parameters: title and html must be non-null, while url, params and headers may
   * be null. Swapping two adjacent booleans or two adjacent strings would still compile, so keep
   * the order intact when editing this call.
   */
  @NonNull
  public static ActionNavWeb actionNavWeb(@NonNull String title, @NonNull String html,
      @Nullable String url, boolean useTopButton, boolean useCloseButton, boolean hideSearch,
      @Nullable String params, @Nullable String headers, boolean includeBearerToken) {
    return MainNavigationDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken);
  }

  /**
   * Uses the same positional forwarding as actionNavWeb. This method,
   * actionNavProductSelectLogoutWeb and actionNavSpecialOffer share one parameter list. requestedProductTiers
   * may be null; products is declared non-null.
   */
  @NonNull
  public static ActionNavProductWeb actionNavProductWeb(@NonNull String title,
      @NonNull String html, @Nullable String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, @Nullable String params, @Nullable String headers,
      boolean includeBearerToken, @Nullable String[] requestedProductTiers,
      @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavProductWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  @NonNull
  public static ActionNavProductSelectLogoutWeb actionNavProductSelectLogoutWeb(
      @NonNull String title, @NonNull String html, @Nullable String url, boolean useTopButton,
      boolean useCloseButton, boolean hideSearch, @Nullable String params,
      @Nullable String headers, boolean includeBearerToken,
      @Nullable String[] requestedProductTiers, @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavProductSelectLogoutWeb(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  @NonNull
  public static ActionNavSpecialOffer actionNavSpecialOffer(@NonNull String title,
      @NonNull String html, @Nullable String url, boolean useTopButton, boolean useCloseButton,
      boolean hideSearch, @Nullable String params, @Nullable String headers,
      boolean includeBearerToken, @Nullable String[] requestedProductTiers,
      @NonNull WebProductData[] products) {
    return MainNavigationDirections.actionNavSpecialOffer(title, html, url, useTopButton, useCloseButton, hideSearch, params, headers, includeBearerToken, requestedProductTiers, products);
  }

  @NonNull
  public static NavDirections actionNavCategorizedWatchlists() {
    return MainNavigationDirections.actionNavCategorizedWatchlists();
  }

  @NonNull
  public static ActionNavFenmezaView actionNavFenmezaView(@NonNull String title) {
    return MainNavigationDirections.actionNavFenmezaView(title);
  }

  @NonNull
  public static NavDirections actionNavPremiumWatchlists() {
    return MainNavigationDirections.actionNavPremiumWatchlists();
  }

  @NonNull
  public static NavMyStocksTradenow navMyStocksTradenow() {
    return MainNavigationDirections.navMyStocksTradenow();
  }

  @NonNull
  public static ActionNavTradenowNoAccess actionNavTradenowNoAccess(
      @NonNull NoAccessActionDataModel noAccessActionDataModel) {
    return MainNavigationDirections.actionNavTradenowNoAccess(noAccessActionDataModel);
  }

  @NonNull
  public static ActionNavTradenowAcceptAgreement actionNavTradenowAcceptAgreement(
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
   * Unlike actionNavWeb, this takes a url that must be non-null and has no html or hideSearch
   * parameter; the other values are forwarded in order.
   */
  @NonNull
  public static ActionNavResourceCenter actionNavResourceCenter(@NonNull String title,
      @NonNull String url, boolean useTopButton, boolean useCloseButton,
      @Nullable String params, @Nullable String headers,
      boolean includeBearerToken) {
    return MainNavigationDirections.actionNavResourceCenter(title, url, useTopButton, useCloseButton, params, headers, includeBearerToken);
  }

  /**
   * preferencesFileResourceId is an int that is forwarded without any check here, so any value,
   * zero included, reaches the action as given.
   */
  @NonNull
  public static ActionNavSettings actionNavSettings(@NonNull String title,
      @NonNull String preferenceRoot, int preferencesFileResourceId) {
    return MainNavigationDirections.actionNavSettings(title, preferenceRoot, preferencesFileResourceId);
  }

  @NonNull
  public static NavDirections actionNavMore() {
    return MainNavigationDirections.actionNavMore();
  }

  @NonNull
  public static ActionNavChooseSort actionNavChooseSort(
      @NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
    return MainNavigationDirections.actionNavChooseSort(chooseSortActionDataModel);
  }

  @NonNull
  public static ActionNavCreatePortfolio actionNavCreatePortfolio(
      @NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreatePortfolio(createPortfolioActionDataModel);
  }

  @NonNull
  public static ActionNavFindStock actionNavFindStock(@NonNull String title,
      @NonNull FindStockActionDataModel findStockActionDataModel) {
    return MainNavigationDirections.actionNavFindStock(title, findStockActionDataModel);
  }

  /**
   * holding is required here, whereas actionNavStockDetail accepts a null holding.
   */
  @NonNull
  public static ActionNavClosePosition actionNavClosePosition(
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
   * Only holding may be null; symbolInfo is required and isPortfolioEditable is forwarded as is.
   */
  @NonNull
  public static ActionNavStockDetail actionNavStockDetail(@NonNull SymbolInfo symbolInfo,
      @Nullable Holding holding, boolean isPortfolioEditable) {
    return MainNavigationDirections.actionNavStockDetail(symbolInfo, holding, isPortfolioEditable);
  }

  @NonNull
  public static ActionNavStockChart actionNavStockChart(@NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockChart(symbolInfo);
  }

  @NonNull
  public static ActionNavStockAnalysis actionNavStockAnalysis(@NonNull String title,
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavStockAnalysis(title, symbolInfo);
  }

  @NonNull
  public static ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String title, @NonNull ChooseYourProductOfferData offerData) {
    return MainNavigationDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  @NonNull
  public static ActionNavComparisonChart actionNavComparisonChart(@NonNull String title,
      @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return MainNavigationDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  @NonNull
  public static ActionNavScreenList actionNavScreenList(@NonNull String tag) {
    return MainNavigationDirections.actionNavScreenList(tag);
  }

  @NonNull
  public static ActionNavScreenDetail actionNavScreenDetail(@NonNull String title,
      @NonNull String tag) {
    return MainNavigationDirections.actionNavScreenDetail(title, tag);
  }

  @NonNull
  public static ActionNavAddStockToPortfolio actionNavAddStockToPortfolio(
      @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavAddStockToPortfolio(addStockToPortfolioActionDataModel);
  }

  @NonNull
  public static ActionNavCreateOrSelectPortfolio actionNavCreateOrSelectPortfolio(
      @NonNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
    return MainNavigationDirections.actionNavCreateOrSelectPortfolio(createOrSelectPortfolioActionDataModel);
  }

  @NonNull
  public static ActionNavSelectRegion actionNavSelectRegion(
      @NonNull SelectRegionActionDataModel selectRegionActionDataModel) {
    return MainNavigationDirections.actionNavSelectRegion(selectRegionActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavGetStarted() {
    return MainNavigationDirections.actionNavGetStarted();
  }

  /**
   * The boolean is forwarded as given; this method has no default and no null case.
   */
  @NonNull
  public static ActionNavWelcome actionNavWelcome(boolean isNonAutoConvertingTrial) {
    return MainNavigationDirections.actionNavWelcome(isNonAutoConvertingTrial);
  }

  /**
   * extraData is typed only as Serializable, so any serializable object is accepted here without a
   * narrower type check.
   */
  @NonNull
  public static ActionNavCriteriaDetail actionNavCriteriaDetail(@NonNull String title,
      @NonNull Serializable extraData) {
    return MainNavigationDirections.actionNavCriteriaDetail(title, extraData);
  }

  @NonNull
  public static NavDirections actionNavSearch() {
    return MainNavigationDirections.actionNavSearch();
  }

  @NonNull
  public static ActionNavTradenowRegisterBrokerage actionNavTradenowRegisterBrokerage(
      @NonNull String title, @NonNull String brokerUrl) {
    return MainNavigationDirections.actionNavTradenowRegisterBrokerage(title, brokerUrl);
  }

  @NonNull
  public static ActionNavTradenowUnlinkedBrokerages actionNavTradenowUnlinkedBrokerages(
      @NonNull UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
    return MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(unlinkedBrokeragesActionDataModel);
  }

  @NonNull
  public static NavDirections actionNavTradenowAccountDetail() {
    return MainNavigationDirections.actionNavTradenowAccountDetail();
  }

  @NonNull
  public static ActionNavTradenowOrder actionNavTradenowOrder(@NonNull String title,
      boolean isOpenedFromTradeNOW) {
    return MainNavigationDirections.actionNavTradenowOrder(title, isOpenedFromTradeNOW);
  }

  @NonNull
  public static ActionNavSingleStockAlert actionNavSingleStockAlert(@NonNull String title,
      @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockAlert(title, symbolInfo);
  }

  @NonNull
  public static ActionNavSingleStockRecentAlerts actionNavSingleStockRecentAlerts(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockRecentAlerts(title, symbolInfo);
  }

  @NonNull
  public static ActionNavSingleStockActiveAlerts actionNavSingleStockActiveAlerts(
      @NonNull String title, @NonNull SymbolInfo symbolInfo) {
    return MainNavigationDirections.actionNavSingleStockActiveAlerts(title, symbolInfo);
  }

  @NonNull
  public static ActionNavAlertNoticeDetail actionNavAlertNoticeDetail(
      @NonNull String title, @NonNull AlertNotice notice) {
    return MainNavigationDirections.actionNavAlertNoticeDetail(title, notice);
  }

  /**
   * alertTrigger is the only nullable parameter; title and symbolInfo are required.
   */
  @NonNull
  public static ActionNavSingleStockCreateEditAlert actionNavSingleStockCreateEditAlert(
      @NonNull String title, @NonNull SymbolInfo symbolInfo, @Nullable AlertTrigger alertTrigger) {
    return MainNavigationDirections.actionNavSingleStockCreateEditAlert(title, symbolInfo, alertTrigger);
  }

  @NonNull
  public static ActionNavStockAlertTriggerList actionNavStockAlertTriggerList(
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
  public static NavRobotrader navRobotrader() {
    return MainNavigationDirections.navRobotrader();
  }

  /**
   * Carries the arguments for the move to the investment calculator and reports that move's action
   * id. Instances come only from actionNavAddPositionToNavInvestmentCalculator, because the
   * constructor is private.
   */
  public static class ActionNavAddPositionToNavInvestmentCalculator implements NavDirections {
    /**
     * Raw map keyed by argument name. getArguments, the getters and equals each read these entries
     * by the literal key string, so every use must spell the keys the same way. Values are stored
     * as references and are not copied.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavAddPositionToNavInvestmentCalculator(
        @NonNull InvestmentCalculatorActionDataModel investmentCalculatorActionDataModel) {
      // The @NonNull annotation is not enforced at run time. This check makes a null model fail at
      // construction rather than later, when the Bundle is built.
      if (investmentCalculatorActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"investmentCalculatorActionDataModel\" is marked as non-null but was passed a null value.");
      }
      // Once this put runs, the model key stays present for the object's whole life, because no
      // method removes it.
      this.arguments.put("investmentCalculatorActionDataModel", investmentCalculatorActionDataModel);
    }

    /**
     * Returns this so the call can be chained on the object the factory returned. A null title is
     * rejected in the same way as a null model.
     */
    @NonNull
    public ActionNavAddPositionToNavInvestmentCalculator setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    /**
     * Replaces the model the constructor stored; the same null check keeps this key's value
     * non-null.
     */
    @NonNull
    public ActionNavAddPositionToNavInvestmentCalculator setInvestmentCalculatorActionDataModel(
        @NonNull InvestmentCalculatorActionDataModel investmentCalculatorActionDataModel) {
      if (investmentCalculatorActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"investmentCalculatorActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("investmentCalculatorActionDataModel", investmentCalculatorActionDataModel);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so setter calls made between reads show up the next
      // time the arguments are read.
      Bundle __result = new Bundle();
      // If setTitle was never called, the Bundle still gets the title key with the text "Target
      // Investment", so the receiving side always finds a title.
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      else {
        __result.putString("title", "Target Investment");
      }
      // This is always true here, because the constructor stores the model and nothing removes it.
      if (arguments.containsKey("investmentCalculatorActionDataModel")) {
        InvestmentCalculatorActionDataModel investmentCalculatorActionDataModel = (InvestmentCalculatorActionDataModel) arguments.get("investmentCalculatorActionDataModel");
        // The branch is chosen by the declared class, not by the runtime object. If
        // InvestmentCalculatorActionDataModel implements Parcelable, the value is stored as a
        // Parcelable; otherwise it is stored as a Serializable. A null value would also take this
        // branch, where Parcelable.class.cast(null) yields null.
        if (Parcelable.class.isAssignableFrom(InvestmentCalculatorActionDataModel.class)
            || investmentCalculatorActionDataModel == null) {
          __result.putParcelable("investmentCalculatorActionDataModel", Parcelable.class.cast(investmentCalculatorActionDataModel));
        } else if (Serializable.class.isAssignableFrom(InvestmentCalculatorActionDataModel.class)) {
          __result.putSerializable("investmentCalculatorActionDataModel", Serializable.class.cast(investmentCalculatorActionDataModel));
        } else {
          // Reached only when the class implements neither interface. A type that cannot go into a
          // Bundle then becomes an exception on the first getArguments call.
          throw new UnsupportedOperationException(InvestmentCalculatorActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      // Returns only a title stored by setTitle. The "Target Investment" fallback is applied in
      // getArguments, so this returns null until setTitle has been called.
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public InvestmentCalculatorActionDataModel getInvestmentCalculatorActionDataModel() {
      // Never null after construction, because both the constructor and the setter reject null.
      return (InvestmentCalculatorActionDataModel) arguments.get("investmentCalculatorActionDataModel");
    }

    /**
     * Two actions are equal when they have the same class, agree on which keys are set, hold equal
     * title and model values, and report the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavAddPositionToNavInvestmentCalculator that = (ActionNavAddPositionToNavInvestmentCalculator) object;
      // Key presence is compared before values, so an action with no title and one with a title
      // set are told apart at this step.
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("investmentCalculatorActionDataModel") != that.arguments.containsKey("investmentCalculatorActionDataModel")) {
        return false;
      }
      if (getInvestmentCalculatorActionDataModel() != null ? !getInvestmentCalculatorActionDataModel().equals(that.getInvestmentCalculatorActionDataModel()) : that.getInvestmentCalculatorActionDataModel() != null) {
        return false;
      }
      // getActionId returns one fixed id for this class, so after the class check above the two
      // ids always match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds title, model and action id in with a multiply-by-31 step each. For example, with no
      // title the first step gives 31 * 1 + 0 = 31; the model's hash and the action id are then
      // folded in the same way. Equal objects get equal hashes because the same fields feed
      // equals.
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getInvestmentCalculatorActionDataModel() != null ? getInvestmentCalculatorActionDataModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the getters' values, so an unset title appears as null here even though the Bundle
      // would carry the default text.
      return "ActionNavAddPositionToNavInvestmentCalculator(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", investmentCalculatorActionDataModel=" + getInvestmentCalculatorActionDataModel()
          + "}";
    }

    @Override
    public int getActionId() {
      // Every instance returns the same id, the resource id that names this move in the navigation
      // graph.
      return R.id.action_nav_add_position_to_nav_investment_calculator;
    }
  }
}
