package com.fenmeza.mango.ui.web;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fenmeza.mango.NavGraphDirections;
import com.fenmeza.mango.models.ChooseYourProductOfferData;
import com.fenmeza.mango.models.ComparisonChartActionDataModel;
import com.fenmeza.mango.models.SymbolInfo;

/**
 * Static entry points for the navigation actions offered from this screen. Each one delegates
 * unchanged to the matching NavGraphDirections method, so argument checks and defaults live there.
 */
public class WebActivityDirections {
  /**
   * Never instantiated; only the static methods are used.
   */
  private WebActivityDirections() {
  }

  @NonNull
  public static NavDirections actionNavToPreLoginFragment() {
    return NavGraphDirections.actionNavToPreLoginFragment();
  }

  /**
   * progressMessage is declared non-null, but no check happens here; it is passed on as received.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalProgressFragment actionGlobalProgressFragment(
      @NonNull String progressMessage) {
    return NavGraphDirections.actionGlobalProgressFragment(progressMessage);
  }

  @NonNull
  public static NavGraphDirections.ActionNavToAgreementsFragment actionNavToAgreementsFragment(
      @NonNull String redirectRoutine) {
    return NavGraphDirections.actionNavToAgreementsFragment(redirectRoutine);
  }

  @NonNull
  public static NavGraphDirections.ActionNavToDisclaimerFragment actionNavToDisclaimerFragment(
      @NonNull String redirectRoutine) {
    return NavGraphDirections.actionNavToDisclaimerFragment(redirectRoutine);
  }

  @NonNull
  public static NavGraphDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String urlPath, @NonNull ChooseYourProductOfferData chooseYourProductOfferData) {
    return NavGraphDirections.actionNavChooseYourProductOffer(urlPath, chooseYourProductOfferData);
  }

  @NonNull
  public static NavGraphDirections.ActionNavComparisonChart actionNavComparisonChart(
      @Nullable String fragmentResultKey,
      @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return NavGraphDirections.actionNavComparisonChart(fragmentResultKey, comparisonChartActionDataModel);
  }

  /**
   * Arguments pass through by position. The four booleans share one type and the five strings
   * another, so reordering them here still compiles but silently swaps values.
   */
  @NonNull
  public static NavGraphDirections.ActionNavWeb actionNavWeb(@Nullable String title,
      @Nullable String url, @Nullable String html, boolean useTopButton, boolean useCloseButton,
      @Nullable SymbolInfo symbolInfo, boolean hideSearch, @Nullable String params,
      @Nullable String headers, boolean includeBearerToken) {
    return NavGraphDirections.actionNavWeb(title, url, html, useTopButton, useCloseButton, symbolInfo, hideSearch, params, headers, includeBearerToken);
  }

  @NonNull
  public static NavGraphDirections.ActionNavIntroSpecialOfferWeb actionNavIntroSpecialOfferWeb(
      @NonNull SpecialOfferFlow specialOffer) {
    return NavGraphDirections.actionNavIntroSpecialOfferWeb(specialOffer);
  }

  @NonNull
  public static NavDirections actionNavToRegistration() {
    return NavGraphDirections.actionNavToRegistration();
  }
}
