/*
 * Provides static factory methods for the navigation actions available from the disclaimer
 * destination. Every method forwards its arguments unchanged to the NavGraphDirections method of
 * the same name and returns what that method returns. A private constructor prevents instances.
 */
package com.fenmeza.mango.ui.entry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fenmeza.mango.NavGraphDirections;
import com.fenmeza.mango.models.ChooseYourProductOfferData;
import com.fenmeza.mango.models.ComparisonChartActionDataModel;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.ui.web.SpecialOfferFlow;

public class DisclaimerFragmentDirections {
  private DisclaimerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavToPreLoginFragment() {
    return NavGraphDirections.actionNavToPreLoginFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalProgressFragment actionGlobalProgressFragment(
      @Nullable String STATUS_TEXT) {
    // STATUS_TEXT may be null and is forwarded without change.
    return NavGraphDirections.actionGlobalProgressFragment(STATUS_TEXT);
  }

  @NonNull
  public static NavGraphDirections.ActionNavToAgreementsFragment actionNavToAgreementsFragment(
      @NonNull String AGREEMENTS_URL) {
    return NavGraphDirections.actionNavToAgreementsFragment(AGREEMENTS_URL);
  }

  @NonNull
  public static NavGraphDirections.ActionNavToDisclaimerFragment actionNavToDisclaimerFragment(
      @NonNull String DISCLAIMER_TEXT) {
    // DISCLAIMER_TEXT is annotated @NonNull, yet this method forwards it without checking.
    return NavGraphDirections.actionNavToDisclaimerFragment(DISCLAIMER_TEXT);
  }

  @NonNull
  public static NavGraphDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String title, @NonNull ChooseYourProductOfferData offerData) {
    return NavGraphDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  @NonNull
  public static NavGraphDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String title, @Nullable ComparisonChartActionDataModel comparisonChartActionDataModel) {
    // Only title is required here; comparisonChartActionDataModel is marked @Nullable.
    return NavGraphDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  @NonNull
  public static NavGraphDirections.ActionNavWeb actionNavWeb(@NonNull String title,
      @NonNull String html, @NonNull String url, boolean useTopButton,
      boolean useCloseButton, @Nullable SymbolInfo symbolInfo, boolean hideSearch,
      @Nullable String params, @Nullable String headers, boolean includeBearerToken) {
    // The ten arguments keep their declared order; since several share the types String or
    // boolean, swapping two would compile yet deliver values to the wrong argument.
    return NavGraphDirections.actionNavWeb(title, html, url,
        useTopButton, useCloseButton, symbolInfo, hideSearch, params, headers, includeBearerToken
        );
  }

  @NonNull
  public static NavGraphDirections.ActionNavIntroSpecialOfferWeb actionNavIntroSpecialOfferWeb(
      @NonNull SpecialOfferFlow specialOfferFlow) {
    return NavGraphDirections.actionNavIntroSpecialOfferWeb(specialOfferFlow);
  }

  @NonNull
  public static NavDirections actionNavToRegistration() {
    // Needs no arguments and returns the plain NavDirections type rather than a dedicated action
    // class.
    return NavGraphDirections.actionNavToRegistration();
  }
}
