package com.fenmeza.mango.ui.web;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fenmeza.mango.NavGraphDirections;
import com.fenmeza.mango.models.ChooseYourProductOfferData;
import com.fenmeza.mango.models.ComparisonChartActionDataModel;
import com.fenmeza.mango.models.SymbolInfo;

/**
 * Forwards to NavGraphDirections rather than MainNavigationDirections, so these actions belong to
 * a different graph than the education screen's.
 */
public class IntroSpecialOfferWebFragmentDirections {
  private IntroSpecialOfferWebFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavToPreLoginFragment() {
    return NavGraphDirections.actionNavToPreLoginFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalProgressFragment actionGlobalProgressFragment(
      @Nullable String message) {
    return NavGraphDirections.actionGlobalProgressFragment(message);
  }

  @NonNull
  public static NavGraphDirections.ActionNavToAgreementsFragment actionNavToAgreementsFragment(
      @Nullable String agreementType) {
    return NavGraphDirections.actionNavToAgreementsFragment(agreementType);
  }

  @NonNull
  public static NavGraphDirections.ActionNavToDisclaimerFragment actionNavToDisclaimerFragment(
      @Nullable String agreementType) {
    return NavGraphDirections.actionNavToDisclaimerFragment(agreementType);
  }

  @NonNull
  public static NavGraphDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @Nullable String pageTitle, @NonNull ChooseYourProductOfferData offerData) {
    return NavGraphDirections.actionNavChooseYourProductOffer(pageTitle, offerData);
  }

  @NonNull
  public static NavGraphDirections.ActionNavComparisonChart actionNavComparisonChart(
      @Nullable String pageTitle, @NonNull ComparisonChartActionDataModel actionDataModel) {
    return NavGraphDirections.actionNavComparisonChart(pageTitle, actionDataModel);
  }

  /**
   * Unlike the MainNavigationDirections version, a nullable stock sits between
   * tradenowOverlayVisible and settingsOverlayVisible. Positional calls copied from that version
   * will not line up.
   */
  @NonNull
  public static NavGraphDirections.ActionNavWeb actionNavWeb(@Nullable String pageTitle,
      @Nullable String pageId, @Nullable String pageUrl, boolean isSite,
      boolean tradenowOverlayVisible, @Nullable SymbolInfo stock, boolean settingsOverlayVisible,
      @Nullable String paramName, @Nullable String paramString, boolean decodeParam) {
    return NavGraphDirections.actionNavWeb(pageTitle, pageId, pageUrl, isSite, tradenowOverlayVisible, stock, settingsOverlayVisible, paramName, paramString, decodeParam);
  }

  /**
   * specialOfferFlow is required. IntroSpecialOfferWebFragmentArgs throws if it arrives null or is
   * missing.
   */
  @NonNull
  public static NavGraphDirections.ActionNavIntroSpecialOfferWeb actionNavIntroSpecialOfferWeb(
      @NonNull SpecialOfferFlow specialOfferFlow) {
    return NavGraphDirections.actionNavIntroSpecialOfferWeb(specialOfferFlow);
  }

  @NonNull
  public static NavDirections actionNavToRegistration() {
    return NavGraphDirections.actionNavToRegistration();
  }
}
