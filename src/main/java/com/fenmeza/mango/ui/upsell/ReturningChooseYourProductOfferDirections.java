/*
 * Supplies static factories for the navigation actions used by the returning
 * choose-your-product-offer screen. Each factory passes its arguments in the same order,
 * unchanged, to the matching NavGraphDirections method and returns what that method builds. No
 * factory checks arguments or keeps state, so the nullability annotations and the parameter order
 * are the whole contract at this layer.
 */
package com.fenmeza.mango.ui.upsell;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fenmeza.mango.NavGraphDirections;
import com.fenmeza.mango.models.ChooseYourProductOfferData;
import com.fenmeza.mango.models.ComparisonChartActionDataModel;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.ui.web.SpecialOfferFlow;

public class ReturningChooseYourProductOfferDirections {
    /**
     * Private, so the class is used only through its static factories and is never instantiated.
     */
    private ReturningChooseYourProductOfferDirections() {
    }

    /**
     * There are no arguments to carry, so the plain NavDirections interface is the declared
     * result.
     */
    @NonNull
    public static NavDirections actionNavToPreLoginFragment() {
        return NavGraphDirections.actionNavToPreLoginFragment();
    }

    /**
     * STATUS_TEXT is the only argument and is forwarded as given; nothing here checks the non-null
     * mark.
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

    @NonNull
    public static NavGraphDirections.ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
            @NonNull String title, @NonNull ChooseYourProductOfferData offerData) {
        return NavGraphDirections.actionNavChooseYourProductOffer(title, offerData);
    }

    @NonNull
    public static NavGraphDirections.ActionNavComparisonChart actionNavComparisonChart(
            @NonNull String title, @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
        return NavGraphDirections.actionNavComparisonChart(title, comparisonChartActionDataModel);
    }

    /**
     * Ten positional arguments, and symbolInfo is the only nullable one. The four booleans sit at
     * different positions (useTopButton, useCloseButton, hideSearch, includeBearerToken), so
     * swapping two of them still compiles but hands each value to the other argument.
     */
    @NonNull
    public static NavGraphDirections.ActionNavWeb actionNavWeb(@NonNull String title,
            @NonNull String html, @NonNull String url, boolean useTopButton,
            boolean useCloseButton, @Nullable SymbolInfo symbolInfo, boolean hideSearch,
            @NonNull String params, @NonNull String headers, boolean includeBearerToken) {
        return NavGraphDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton,
                symbolInfo, hideSearch, params, headers, includeBearerToken);
    }

    /**
     * The whole SpecialOfferFlow travels as one argument rather than as separate fields.
     */
    @NonNull
    public static NavGraphDirections.ActionNavIntroSpecialOfferWeb actionNavIntroSpecialOfferWeb(
            @NonNull SpecialOfferFlow specialOfferFlow) {
        return NavGraphDirections.actionNavIntroSpecialOfferWeb(specialOfferFlow);
    }

    /**
     * Like actionNavToPreLoginFragment, this takes no arguments and returns the untyped
     * NavDirections.
     */
    @NonNull
    public static NavDirections actionNavToRegistration() {
        return NavGraphDirections.actionNavToRegistration();
    }
}
