package com.fenmeza.mango.ui.entry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fenmeza.mango.NavGraphDirections;
import com.fenmeza.mango.models.ChooseYourProductOfferData;
import com.fenmeza.mango.models.ComparisonChartActionDataModel;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.ui.web.SpecialOfferFlow;

/**
 * Navigation actions offered from the progress screen. None are local: every method forwards to
 * NavGraphDirections, so ids and argument rules come from there.
 */
public class ProgressFragmentDirections {
  private ProgressFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavToPreLoginFragment() {
    return NavGraphDirections.actionNavToPreLoginFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalProgressFragment actionGlobalProgressFragment(
      @NonNull String STATUS_TEXT) {
    // The global progress action is available here too. It can be used to show the progress screen
    // again with a different STATUS_TEXT, which must be non-null.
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
