/*
 * Builds navigation actions for the registration activity by passing each call, unchanged and in
 * the same order, to the NavGraphDirections method of the same name. The class keeps no state, and
 * its private constructor allows use only through the static methods. Several method names match
 * those in GetStartedFragmentDirections, but they return NavGraphDirections types, so the two sets
 * cannot be swapped for each other.
 */
package com.fenmeza.mango.ui.landing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fenmeza.mango.NavGraphDirections;
import com.fenmeza.mango.models.ChooseYourProductOfferData;
import com.fenmeza.mango.models.ComparisonChartActionDataModel;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.ui.web.SpecialOfferFlow;

public class RegistrationActivityDirections {
  private RegistrationActivityDirections() {
  }

  @NonNull
  public static NavDirections actionNavToPreLoginFragment() {
    return NavGraphDirections.actionNavToPreLoginFragment();
  }

  /**
   * STATUS_TEXT may be null and is forwarded as the single argument.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalProgressFragment actionGlobalProgressFragment(
      @Nullable String STATUS_TEXT) {
    return NavGraphDirections.actionGlobalProgressFragment(STATUS_TEXT);
  }

  /**
   * AGREEMENTS_URL is required, unlike the nullable text arguments of the progress and disclaimer
   * actions.
   */
  @NonNull
  public static NavGraphDirections.ActionNavToAgreementsFragment actionNavToAgreementsFragment(
      @NonNull String AGREEMENTS_URL) {
    return NavGraphDirections.actionNavToAgreementsFragment(AGREEMENTS_URL);
  }

  @NonNull
  public static NavGraphDirections.ActionNavToDisclaimerFragment actionNavToDisclaimerFragment(
      @Nullable String DISCLAIMER_TEXT) {
    return NavGraphDirections.actionNavToDisclaimerFragment(DISCLAIMER_TEXT);
  }

  /**
   * Same parameters as the GetStartedFragmentDirections version, but it returns
   * NavGraphDirections.ActionNavChooseYourProductOffer, a different type.
   */
  @NonNull
  public static NavGraphDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String title, @Nullable ChooseYourProductOfferData offerData) {
    return NavGraphDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  /**
   * The title may be null, but the chart data model is required.
   */
  @NonNull
  public static NavGraphDirections.ActionNavComparisonChart actionNavComparisonChart(
      @Nullable String title,
      @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return NavGraphDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  /**
   * This actionNavWeb has symbolInfo between useCloseButton and hideSearch, unlike the
   * main-graph version. Keep the order matching NavGraphDirections.
   */
  @NonNull
  public static NavGraphDirections.ActionNavWeb actionNavWeb(@Nullable String title,
      @NonNull String html, @Nullable String url, boolean useTopButton,
      boolean useCloseButton, @Nullable SymbolInfo symbolInfo, boolean hideSearch,
      @Nullable String params, @Nullable String headers, boolean includeBearerToken) {
    return NavGraphDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, symbolInfo, hideSearch, params, headers, includeBearerToken);
  }

  /**
   * specialOfferFlow may be null and is passed on as given.
   */
  @NonNull
  public static NavGraphDirections.ActionNavIntroSpecialOfferWeb actionNavIntroSpecialOfferWeb(
      @Nullable SpecialOfferFlow specialOfferFlow) {
    return NavGraphDirections.actionNavIntroSpecialOfferWeb(specialOfferFlow);
  }

  /**
   * Takes no arguments, so it returns plain NavDirections.
   */
  @NonNull
  public static NavDirections actionNavToRegistration() {
    return NavGraphDirections.actionNavToRegistration();
  }
}
