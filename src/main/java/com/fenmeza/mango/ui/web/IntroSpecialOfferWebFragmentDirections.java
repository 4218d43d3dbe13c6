/*
 * Gives the intro special offer web screen static factory methods for global actions of the
 * pre-login graph. Each method hands its arguments unchanged to NavGraphDirections, not
 * MainNavigationDirections, so the returned nested types differ from the same-named ones in
 * EducationWebFragmentDirections and cannot stand in for them. No state is kept and no argument is
 * checked.
 */
package com.fenmeza.mango.ui.web;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fenmeza.mango.NavGraphDirections;
import com.fenmeza.mango.models.ChooseYourProductOfferData;
import com.fenmeza.mango.models.ComparisonChartActionDataModel;
import com.fenmeza.mango.models.SymbolInfo;

public class IntroSpecialOfferWebFragmentDirections {
  /**
   * The private constructor blocks instances, since every member is static.
   */
  private IntroSpecialOfferWebFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavToPreLoginFragment() {
    return NavGraphDirections.actionNavToPreLoginFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalProgressFragment actionGlobalProgressFragment(
      @Nullable String STATUS_TEXT) {
    // The upper-case parameter names are passed on as they stand, and each of these text or URL
    // values may be null.
    return NavGraphDirections.actionGlobalProgressFragment(STATUS_TEXT);
  }

  @NonNull
  public static NavGraphDirections.ActionNavToAgreementsFragment actionNavToAgreementsFragment(
      @Nullable String AGREEMENTS_URL) {
    return NavGraphDirections.actionNavToAgreementsFragment(AGREEMENTS_URL);
  }

  @NonNull
  public static NavGraphDirections.ActionNavToDisclaimerFragment actionNavToDisclaimerFragment(
      @Nullable String DISCLAIMER_TEXT) {
    return NavGraphDirections.actionNavToDisclaimerFragment(DISCLAIMER_TEXT);
  }

  @NonNull
  public static NavGraphDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String title, @NonNull ChooseYourProductOfferData offerData) {
    // This returns NavGraphDirections.ActionNavChooseYourProductOffer, a different type from the
    // MainNavigationDirections action of the same name, even though the parameters match.
    return NavGraphDirections.actionNavChooseYourProductOffer(title, offerData);
  }

  @NonNull
  public static NavGraphDirections.ActionNavComparisonChart actionNavComparisonChart(
      @Nullable String title, @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return NavGraphDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  /**
   * Unlike the MainNavigationDirections version, a nullable symbolInfo sits between
   * useCloseButton and hideSearch. Positional calls copied from that version
   * will not line up.
   */
  @NonNull
  public static NavGraphDirections.ActionNavWeb actionNavWeb(@Nullable String title,
      @Nullable String html, @Nullable String url, boolean useTopButton,
      boolean useCloseButton, @Nullable SymbolInfo symbolInfo, boolean hideSearch,
      @Nullable String params, @Nullable String headers, boolean includeBearerToken) {
    return NavGraphDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton, symbolInfo, hideSearch, params, headers, includeBearerToken);
  }

  @NonNull
  public static NavGraphDirections.ActionNavIntroSpecialOfferWeb actionNavIntroSpecialOfferWeb(
      @NonNull SpecialOfferFlow specialOfferFlow) {
    // It takes the same SpecialOfferFlow type that IntroSpecialOfferWebFragmentArgs rejects when
    // missing or null, so pass a non-null value.
    return NavGraphDirections.actionNavIntroSpecialOfferWeb(specialOfferFlow);
  }

  @NonNull
  public static NavDirections actionNavToRegistration() {
    // Registration, like the pre-login action, carries no arguments and returns plain
    // NavDirections.
    return NavGraphDirections.actionNavToRegistration();
  }
}
