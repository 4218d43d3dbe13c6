package com.fenmeza.mango.ui.landing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fenmeza.mango.NavGraphDirections;
import com.fenmeza.mango.models.ChooseYourProductOfferData;
import com.fenmeza.mango.models.ComparisonChartActionDataModel;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.ui.web.SpecialOfferFlow;

/**
 * Navigation entry points from the registration activity. Each delegates to NavGraphDirections, a
 * different graph from MainNavigationDirections, so same-named methods may take different
 * arguments.
 */
public class RegistrationActivityDirections {
  private RegistrationActivityDirections() {
  }

  @NonNull
  public static NavDirections actionNavToPreLoginFragment() {
    return NavGraphDirections.actionNavToPreLoginFragment();
  }

  /**
   * The message may be null.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalProgressFragment actionGlobalProgressFragment(
      @Nullable String argMessage) {
    return NavGraphDirections.actionGlobalProgressFragment(argMessage);
  }

  /**
   * The agreements URL is required, while the disclaimer URL below may be null.
   */
  @NonNull
  public static NavGraphDirections.ActionNavToAgreementsFragment actionNavToAgreementsFragment(
      @NonNull String argUrl) {
    return NavGraphDirections.actionNavToAgreementsFragment(argUrl);
  }

  @NonNull
  public static NavGraphDirections.ActionNavToDisclaimerFragment actionNavToDisclaimerFragment(
      @Nullable String argUrl) {
    return NavGraphDirections.actionNavToDisclaimerFragment(argUrl);
  }

  @NonNull
  public static NavGraphDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String argTitleOverride, @Nullable ChooseYourProductOfferData argOfferData) {
    return NavGraphDirections.actionNavChooseYourProductOffer(argTitleOverride, argOfferData);
  }

  @NonNull
  public static NavGraphDirections.ActionNavComparisonChart actionNavComparisonChart(
      @Nullable String argTitleOverride,
      @NonNull ComparisonChartActionDataModel argChartActionData) {
    return NavGraphDirections.actionNavComparisonChart(argTitleOverride, argChartActionData);
  }

  /**
   * This actionNavWeb has argSymbolInfo between argShowClose and argShowShare, unlike the
   * main-graph version. Keep the order matching NavGraphDirections.
   */
  @NonNull
  public static NavGraphDirections.ActionNavWeb actionNavWeb(@Nullable String argUrl,
      @NonNull String argTitle, @Nullable String argSource, boolean argShowToolbar,
      boolean argShowClose, @Nullable SymbolInfo argSymbolInfo, boolean argShowShare,
      @Nullable String argPromoCode, @Nullable String argReferrer, boolean argIsExternal) {
    return NavGraphDirections.actionNavWeb(argUrl, argTitle, argSource, argShowToolbar, argShowClose, argSymbolInfo, argShowShare, argPromoCode, argReferrer, argIsExternal);
  }

  @NonNull
  public static NavGraphDirections.ActionNavIntroSpecialOfferWeb actionNavIntroSpecialOfferWeb(
      @Nullable SpecialOfferFlow argFlowType) {
    // The flow type may be null.
    return NavGraphDirections.actionNavIntroSpecialOfferWeb(argFlowType);
  }

  @NonNull
  public static NavDirections actionNavToRegistration() {
    return NavGraphDirections.actionNavToRegistration();
  }
}
