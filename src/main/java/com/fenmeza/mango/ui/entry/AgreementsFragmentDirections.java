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
 * Holds only static factories; every method returns the matching NavGraphDirections action
 * unchanged.
 */
public class AgreementsFragmentDirections {
  private AgreementsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavToPreLoginFragment() {
    return NavGraphDirections.actionNavToPreLoginFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalProgressFragment actionGlobalProgressFragment(
      @Nullable String customViewTag) {
    return NavGraphDirections.actionGlobalProgressFragment(customViewTag);
  }

  @NonNull
  public static NavGraphDirections.ActionNavToAgreementsFragment actionNavToAgreementsFragment(
      @NonNull String aGREEMENTSURL) {
    return NavGraphDirections.actionNavToAgreementsFragment(aGREEMENTSURL);
  }

  @NonNull
  public static NavGraphDirections.ActionNavToDisclaimerFragment actionNavToDisclaimerFragment(
      @NonNull String dISCLAIMERTEXT) {
    return NavGraphDirections.actionNavToDisclaimerFragment(dISCLAIMERTEXT);
  }

  @NonNull
  public static NavGraphDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String source, @NonNull ChooseYourProductOfferData chooseYourProductOfferData) {
    return NavGraphDirections.actionNavChooseYourProductOffer(source, chooseYourProductOfferData);
  }

  @NonNull
  public static NavGraphDirections.ActionNavComparisonChart actionNavComparisonChart(
      @NonNull String customViewTag, @Nullable ComparisonChartActionDataModel model) {
    return NavGraphDirections.actionNavComparisonChart(customViewTag, model);
  }

  @NonNull
  public static NavGraphDirections.ActionNavWeb actionNavWeb(@NonNull String aNALYTICS_URL,
      @NonNull String aNALYTICS_TAG, @NonNull String aNALYTICS_SUBTAG, boolean sHOW_MENU_ITEM,
      boolean sHOW_BACK_ARROW, @Nullable SymbolInfo sYMBOL_INFO, boolean sHOW_SHARE,
      @Nullable String sHARE_URL, @Nullable String sHARE_TITLE, boolean sHOW_CLOSE) {
    return NavGraphDirections.actionNavWeb(aNALYTICS_URL, aNALYTICS_TAG, aNALYTICS_SUBTAG,
        sHOW_MENU_ITEM, sHOW_BACK_ARROW, sYMBOL_INFO, sHOW_SHARE, sHARE_URL, sHARE_TITLE, sHOW_CLOSE
        );
  }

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
