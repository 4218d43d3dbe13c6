package com.fenmeza.mango.ui.entry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenmeza.mango.NavGraphDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.models.ChooseYourProductOfferData;
import com.fenmeza.mango.models.ComparisonChartActionDataModel;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.ui.web.SpecialOfferFlow;

/**
 * Navigation actions offered from the pre-login screen. Only the move to the login screen is
 * local. The rest forward to NavGraphDirections, so their argument checks are the ones done there.
 */
public class PreLoginFragmentDirections {
  private PreLoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPreLoginFragmentToLoginFragment() {
    // This action takes no arguments, so a bare ActionOnlyNavDirections carrying just the id is
    // enough, and its argument Bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_preLoginFragment_to_loginFragment);
  }

  @NonNull
  public static NavDirections actionNavToPreLoginFragment() {
    return NavGraphDirections.actionNavToPreLoginFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalProgressFragment actionGlobalProgressFragment(
      @NonNull String STATUS_TEXT) {
    // STATUS_TEXT must be non-null; the null check happens in NavGraphDirections.
    return NavGraphDirections.actionGlobalProgressFragment(STATUS_TEXT);
  }

  @NonNull
  public static NavGraphDirections.ActionNavToAgreementsFragment actionNavToAgreementsFragment(
      @NonNull String URL) {
    return NavGraphDirections.actionNavToAgreementsFragment(URL);
  }

  @NonNull
  public static NavGraphDirections.ActionNavToDisclaimerFragment actionNavToDisclaimerFragment(
      @NonNull String URL) {
    return NavGraphDirections.actionNavToDisclaimerFragment(URL);
  }

  @NonNull
  public static NavGraphDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String TITLE, @NonNull ChooseYourProductOfferData DATA) {
    return NavGraphDirections.actionNavChooseYourProductOffer(TITLE, DATA);
  }

  @NonNull
  public static NavGraphDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String TITLE, @NonNull ComparisonChartActionDataModel DATA) {
    return NavGraphDirections.actionNavComparisonChart(TITLE, DATA);
  }

  @NonNull
  public static NavGraphDirections.ActionNavWeb actionNavWeb(@NonNull String TITLE,
      @NonNull String URL, @NonNull String SOURCE, boolean TOOLBAR_ENABLED,
      boolean BACK_BUTTON_ENABLED, @Nullable SymbolInfo SYMBOL_INFO_SELECTED, boolean SHARE_ENABLED,
      @NonNull String SHARE_SUBJECT, @NonNull String SHARE_SEND_INTENT_TEXT,
      boolean KEEP_SCREEN_ON) {
    return NavGraphDirections.actionNavWeb(TITLE, URL, SOURCE, TOOLBAR_ENABLED, BACK_BUTTON_ENABLED,
        SYMBOL_INFO_SELECTED, SHARE_ENABLED, SHARE_SUBJECT, SHARE_SEND_INTENT_TEXT, KEEP_SCREEN_ON);
  }

  @NonNull
  public static NavGraphDirections.ActionNavIntroSpecialOfferWeb actionNavIntroSpecialOfferWeb(
      @NonNull SpecialOfferFlow flow) {
    return NavGraphDirections.actionNavIntroSpecialOfferWeb(flow);
  }

  @NonNull
  public static NavDirections actionNavToRegistration() {
    return NavGraphDirections.actionNavToRegistration();
  }
}
