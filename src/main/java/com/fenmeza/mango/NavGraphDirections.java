/*
 * Builds the navigation requests that move the app between screens: static factories on a holder
 * class return NavDirections objects that pair a fixed action id with named arguments, and the
 * navigation component reads getActionId and getArguments to carry out the move. The two actions
 * that take no arguments use ActionOnlyNavDirections. Each argument-bearing class stores its
 * values in a private HashMap at construction, copies them into a new Bundle whenever getArguments
 * is called, and bases equality, hashing and toString on that map plus the action id. Required
 * arguments are null-checked in the constructors, so a missing value fails when the direction is
 * built, not when the destination reads it.
 */
package com.fenmeza.mango;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenmeza.mango.models.ChooseYourProductOfferData;
import com.fenmeza.mango.models.ComparisonChartActionDataModel;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.ui.web.SpecialOfferFlow;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holder for the static factory methods; the private constructor below keeps it from being
 * instantiated.
 */
public class NavGraphDirections {
  private NavGraphDirections() {
  }

  /**
   * Takes no arguments, so only the action id is wrapped and the destination receives an empty
   * argument bundle.
   */
  @NonNull
  public static NavDirections actionNavToPreLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_to_preLoginFragment);
  }

  @NonNull
  public static ActionGlobalProgressFragment actionGlobalProgressFragment(
      @NonNull String STATUS_TEXT) {
    return new ActionGlobalProgressFragment(STATUS_TEXT);
  }

  @NonNull
  public static ActionNavToAgreementsFragment actionNavToAgreementsFragment(
      @NonNull String AGREEMENTS_URL) {
    return new ActionNavToAgreementsFragment(AGREEMENTS_URL);
  }

  @NonNull
  public static ActionNavToDisclaimerFragment actionNavToDisclaimerFragment(
      @NonNull String DISCLAIMER_TEXT) {
    return new ActionNavToDisclaimerFragment(DISCLAIMER_TEXT);
  }

  /**
   * Both values are required; the title is checked first, so if both are null the exception
   * message names title.
   */
  @NonNull
  public static ActionNavChooseYourProductOffer actionNavChooseYourProductOffer(
      @NonNull String title, @NonNull ChooseYourProductOfferData offerData) {
    return new ActionNavChooseYourProductOffer(title, offerData);
  }

  @NonNull
  public static ActionNavComparisonChart actionNavComparisonChart(@NonNull String title,
      @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
    return new ActionNavComparisonChart(title, comparisonChartActionDataModel);
  }

  /**
   * Every reference parameter may be null and the four booleans are primitives, so all ten values
   * are passed through and each one ends up as a key in the bundle, null or not.
   */
  @NonNull
  public static ActionNavWeb actionNavWeb(@Nullable String title, @Nullable String html,
      @Nullable String url, boolean useTopButton, boolean useCloseButton,
      @Nullable SymbolInfo symbolInfo, boolean hideSearch, @Nullable String params,
      @Nullable String headers, boolean includeBearerToken) {
    return new ActionNavWeb(title, html, url, useTopButton, useCloseButton, symbolInfo, hideSearch, params, headers, includeBearerToken);
  }

  /**
   * The flow value is required and is null-checked in the constructor.
   */
  @NonNull
  public static ActionNavIntroSpecialOfferWeb actionNavIntroSpecialOfferWeb(
      @NonNull SpecialOfferFlow specialOfferFlow) {
    return new ActionNavIntroSpecialOfferWeb(specialOfferFlow);
  }

  /**
   * Like the pre-login action, this carries no arguments and sends only its action id.
   */
  @NonNull
  public static NavDirections actionNavToRegistration() {
    return new ActionOnlyNavDirections(R.id.action_nav_to_registration);
  }

  /**
   * Direction to the progress screen with one required string stored under the key STATUS_TEXT,
   * which is the name the destination reads.
   */
  public static class ActionGlobalProgressFragment implements NavDirections {
    /**
     * Raw map of argument name to value; because it is untyped, getArguments casts each value back
     * to its declared type.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalProgressFragment(@NonNull String STATUS_TEXT) {
      // Rejecting null here keeps the invariant that the stored value is a non-null String, so
      // getArguments never puts a null under this key.
      if (STATUS_TEXT == null) {
        throw new IllegalArgumentException("Argument \"STATUS_TEXT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("STATUS_TEXT", STATUS_TEXT);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a caller that changes the returned bundle does not
      // change this object or later results.
      Bundle __result = new Bundle();
      // The constructor always stores this key, so the guard is true for every instance of this
      // class.
      if (arguments.containsKey("STATUS_TEXT")) {
        String STATUS_TEXT = (String) arguments.get("STATUS_TEXT");
        __result.putString("STATUS_TEXT", STATUS_TEXT);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalProgressFragment that = (ActionGlobalProgressFragment) object;
      // Equality rests on the argument map, so two directions built with equal status strings
      // compare equal; the action id is the same constant for both, which keeps that part of the
      // check true.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Combines the same two inputs as equals, so equal directions hash alike; for example, a map
      // hash of 10 and an action id of 5 give 31 * 10 + 5 = 315.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Prints the id and the map, for example
      // ActionGlobalProgressFragment(actionId=<id>){STATUS_TEXT=Loading}.
      return "ActionGlobalProgressFragment(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_global_progressFragment;
    }
  }

  /**
   * Direction to the agreements screen carrying one required string under the key AGREEMENTS_URL.
   */
  public static class ActionNavToAgreementsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavToAgreementsFragment(@NonNull String AGREEMENTS_URL) {
      if (AGREEMENTS_URL == null) {
        throw new IllegalArgumentException("Argument \"AGREEMENTS_URL\" is marked as non-null but was passed a null value.");
      }
      // Stored only after the null check passes, so a failed construction leaves no partial object
      // behind.
      this.arguments.put("AGREEMENTS_URL", AGREEMENTS_URL);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, since the constructor stores the key unconditionally.
      if (arguments.containsKey("AGREEMENTS_URL")) {
        String AGREEMENTS_URL = (String) arguments.get("AGREEMENTS_URL");
        __result.putString("AGREEMENTS_URL", AGREEMENTS_URL);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavToAgreementsFragment that = (ActionNavToAgreementsFragment) object;
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavToAgreementsFragment(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_to_agreementsFragment;
    }
  }

  /**
   * Direction to the disclaimer screen carrying one required string under the key DISCLAIMER_TEXT.
   */
  public static class ActionNavToDisclaimerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavToDisclaimerFragment(@NonNull String DISCLAIMER_TEXT) {
      if (DISCLAIMER_TEXT == null) {
        throw new IllegalArgumentException("Argument \"DISCLAIMER_TEXT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("DISCLAIMER_TEXT", DISCLAIMER_TEXT);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, since the constructor stores the key unconditionally.
      if (arguments.containsKey("DISCLAIMER_TEXT")) {
        String DISCLAIMER_TEXT = (String) arguments.get("DISCLAIMER_TEXT");
        __result.putString("DISCLAIMER_TEXT", DISCLAIMER_TEXT);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavToDisclaimerFragment that = (ActionNavToDisclaimerFragment) object;
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavToDisclaimerFragment(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_to_disclaimerFragment;
    }
  }

  /**
   * Direction to the product offer screen with a required title string and a required offer data
   * object.
   */
  public static class ActionNavChooseYourProductOffer implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavChooseYourProductOffer(@NonNull String title,
        @NonNull ChooseYourProductOfferData offerData) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (offerData == null) {
        throw new IllegalArgumentException("Argument \"offerData\" is marked as non-null but was passed a null value.");
      }
      // The object is stored by reference; getArguments hands this same reference to the bundle.
      this.arguments.put("offerData", offerData);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("offerData")) {
        ChooseYourProductOfferData offerData = (ChooseYourProductOfferData) arguments.get("offerData");
        // The test looks at the declared class, not the runtime object: if
        // ChooseYourProductOfferData implements Parcelable it is written with putParcelable, and a
        // null value also takes this branch because Class.cast(null) returns null. Otherwise the
        // class must be Serializable.
        if (Parcelable.class.isAssignableFrom(ChooseYourProductOfferData.class) || offerData == null) {
          __result.putParcelable("offerData", Parcelable.class.cast(offerData));
        } else if (Serializable.class.isAssignableFrom(ChooseYourProductOfferData.class)) {
          __result.putSerializable("offerData", Serializable.class.cast(offerData));
        } else {
          // Thrown only when getArguments runs, so construction succeeds and an unsupported type
          // surfaces only when navigation is attempted.
          throw new UnsupportedOperationException(ChooseYourProductOfferData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavChooseYourProductOffer that = (ActionNavChooseYourProductOffer) object;
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavChooseYourProductOffer(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_choose_your_product_offer;
    }
  }

  /**
   * Direction to the comparison chart screen with a required title and a required chart data
   * object.
   */
  public static class ActionNavComparisonChart implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavComparisonChart(@NonNull String title,
        @NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (comparisonChartActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"comparisonChartActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("comparisonChartActionDataModel", comparisonChartActionDataModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("comparisonChartActionDataModel")) {
        ComparisonChartActionDataModel comparisonChartActionDataModel = (ComparisonChartActionDataModel) arguments.get("comparisonChartActionDataModel");
        // Uses the same rule as the offer data: a Parcelable declared type or a null value goes
        // through putParcelable, a Serializable type through putSerializable, and any other type
        // throws when the bundle is built.
        if (Parcelable.class.isAssignableFrom(ComparisonChartActionDataModel.class) || comparisonChartActionDataModel == null) {
          __result.putParcelable("comparisonChartActionDataModel", Parcelable.class.cast(comparisonChartActionDataModel));
        } else if (Serializable.class.isAssignableFrom(ComparisonChartActionDataModel.class)) {
          __result.putSerializable("comparisonChartActionDataModel", Serializable.class.cast(comparisonChartActionDataModel));
        } else {
          throw new UnsupportedOperationException(ComparisonChartActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavComparisonChart that = (ActionNavComparisonChart) object;
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavComparisonChart(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_comparison_chart;
    }
  }

  /**
   * Direction to the web screen; every argument is optional and is stored even when null.
   */
  public static class ActionNavWeb implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavWeb(@Nullable String title, @Nullable String html, @Nullable String url,
        boolean useTopButton, boolean useCloseButton, @Nullable SymbolInfo symbolInfo,
        boolean hideSearch, @Nullable String params, @Nullable String headers,
        boolean includeBearerToken) {
      // Each value is put without a null check, so containsKey is true for all ten keys and the
      // bundle receives null strings as explicit null entries.
      this.arguments.put("title", title);
      this.arguments.put("html", html);
      this.arguments.put("url", url);
      // The primitive booleans are boxed to Boolean in the map and unboxed again by the casts in
      // getArguments; since primitives are never null, unboxing cannot fail.
      this.arguments.put("useTopButton", useTopButton);
      this.arguments.put("useCloseButton", useCloseButton);
      this.arguments.put("symbolInfo", symbolInfo);
      this.arguments.put("hideSearch", hideSearch);
      this.arguments.put("params", params);
      this.arguments.put("headers", headers);
      this.arguments.put("includeBearerToken", includeBearerToken);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("html")) {
        String html = (String) arguments.get("html");
        __result.putString("html", html);
      }
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      if (arguments.containsKey("useTopButton")) {
        // Casting the Object to boolean unboxes the stored Boolean before it is written with
        // putBoolean.
        boolean useTopButton = (boolean) arguments.get("useTopButton");
        __result.putBoolean("useTopButton", useTopButton);
      }
      if (arguments.containsKey("useCloseButton")) {
        boolean useCloseButton = (boolean) arguments.get("useCloseButton");
        __result.putBoolean("useCloseButton", useCloseButton);
      }
      if (arguments.containsKey("symbolInfo")) {
        SymbolInfo symbolInfo = (SymbolInfo) arguments.get("symbolInfo");
        // A null symbolInfo takes the putParcelable branch, so the key is still present with a
        // null value rather than being left out.
        if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || symbolInfo == null) {
          __result.putParcelable("symbolInfo", Parcelable.class.cast(symbolInfo));
        } else if (Serializable.class.isAssignableFrom(SymbolInfo.class)) {
          __result.putSerializable("symbolInfo", Serializable.class.cast(symbolInfo));
        } else {
          throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("hideSearch")) {
        boolean hideSearch = (boolean) arguments.get("hideSearch");
        __result.putBoolean("hideSearch", hideSearch);
      }
      // The params and headers values travel as plain strings; nothing here parses them.
      if (arguments.containsKey("params")) {
        String params = (String) arguments.get("params");
        __result.putString("params", params);
      }
      if (arguments.containsKey("headers")) {
        String headers = (String) arguments.get("headers");
        __result.putString("headers", headers);
      }
      if (arguments.containsKey("includeBearerToken")) {
        boolean includeBearerToken = (boolean) arguments.get("includeBearerToken");
        __result.putBoolean("includeBearerToken", includeBearerToken);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavWeb that = (ActionNavWeb) object;
      // Compares all ten values, so two web directions that differ only in includeBearerToken, for
      // example, are not equal.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavWeb(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_web;
    }
  }

  /**
   * Direction to the intro special offer web screen with one required flow value.
   */
  public static class ActionNavIntroSpecialOfferWeb implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavIntroSpecialOfferWeb(@NonNull SpecialOfferFlow specialOfferFlow) {
      if (specialOfferFlow == null) {
        throw new IllegalArgumentException("Argument \"specialOfferFlow\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("specialOfferFlow", specialOfferFlow);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("specialOfferFlow")) {
        SpecialOfferFlow specialOfferFlow = (SpecialOfferFlow) arguments.get("specialOfferFlow");
        // If SpecialOfferFlow is an enum that does not implement Parcelable, it fails this test
        // and is written with putSerializable, because every Java enum is Serializable.
        if (Parcelable.class.isAssignableFrom(SpecialOfferFlow.class) || specialOfferFlow == null) {
          __result.putParcelable("specialOfferFlow", Parcelable.class.cast(specialOfferFlow));
        } else if (Serializable.class.isAssignableFrom(SpecialOfferFlow.class)) {
          __result.putSerializable("specialOfferFlow", Serializable.class.cast(specialOfferFlow));
        } else {
          throw new UnsupportedOperationException(SpecialOfferFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavIntroSpecialOfferWeb that = (ActionNavIntroSpecialOfferWeb) object;
      // The map holds a single value, so equality comes down to whether the two flow values are
      // equal.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "ActionNavIntroSpecialOfferWeb(actionId=" + getActionId() + "){" + arguments + "}";
    }

    @Override
    public int getActionId() {
      // Each class returns one fixed resource id, so directions of the same class differ only in
      // their arguments.
      return R.id.action_nav_intro_special_offer_web;
    }
  }
}
