/*
 * Lists the navigation actions available from the web activity. Each static method forwards its
 * arguments unchanged to the same-named factory on NavGraphDirections and returns that result. The
 * private constructor prevents instances, so the methods are reached only statically.
 */
package com.fenmeza.mango.ui.web;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fenmeza.mango.NavGraphDirections;
import com.fenmeza.mango.models.ChooseYourProductOfferData;
import com.fenmeza.mango.models.ComparisonChartActionDataModel;
import com.fenmeza.mango.models.SymbolInfo;

public class WebActivityDirections {
  private WebActivityDirections() {
  }

  @NonNull
  public static NavDirections actionNavToPreLoginFragment() {
    return NavGraphDirections.actionNavToPreLoginFragment();
  }

  /**
   * STATUS_TEXT is declared non-null, but no check happens here; it is passed on as received.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalProgressFragment actionGlobalProgressFragment(
      @NonNull String STATUS_TEXT) {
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
    return NavGraphDirections.actionNavToDisclaimerFragment(DISCLAIMER_TEXT);
  }

  /**
   * title may be null while offerData is declared non-null. Neither is checked here before
   * forwarding.
   */
  @NonNull
  public static NavGraphDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String title, @NonNull ChooseYourProductOfferData offerData) {
    return NavGraphDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  @NonNull
  public static NavGraphDirections.ActionNavComparisonChart actionNavComparisonChart(
      @Nullable String title,
      @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return NavGraphDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  /**
   * The parameter order puts html before url. Both are Strings, so swapped arguments still
   * compile, and callers must follow this order, which is passed on unchanged.
   */
  @NonNull
  public static NavGraphDirections.ActionNavWeb actionNavWeb(@Nullable String title,
      @Nullable String html, @Nullable String url, boolean useTopButton, boolean useCloseButton,
      @Nullable SymbolInfo symbolInfo, boolean hideSearch, @Nullable String params,
      @Nullable String headers, boolean includeBearerToken) {
    return NavGraphDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, symbolInfo, hideSearch, params, headers, includeBearerToken);
  }

  @NonNull
  public static NavGraphDirections.ActionNavIntroSpecialOfferWeb actionNavIntroSpecialOfferWeb(
      @NonNull SpecialOfferFlow specialOfferFlow) {
    // SpecialOfferFlow has no import, so it resolves from this same package.
    return NavGraphDirections.actionNavIntroSpecialOfferWeb(specialOfferFlow);
  }

  @NonNull
  public static NavDirections actionNavToRegistration() {
    return NavGraphDirections.actionNavToRegistration();
  }
}
