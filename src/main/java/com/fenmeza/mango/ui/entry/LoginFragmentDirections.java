/*
 * Supplies the navigation actions available from the login screen, each returned as a
 * NavDirections object that a NavController can follow. Only the action to the web activity is
 * built here. Its three arguments are checked, kept in a map, and copied into a Bundle when the
 * navigator asks for them. Every other method passes its arguments to the matching
 * NavGraphDirections method and returns that result unchanged, so the graph-wide actions can be
 * reached from this class under the same names.
 */
package com.fenmeza.mango.ui.entry;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fenmeza.mango.NavGraphDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.models.ChooseYourProductOfferData;
import com.fenmeza.mango.models.ComparisonChartActionDataModel;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.ui.web.SpecialOfferFlow;

import java.util.HashMap;

public class LoginFragmentDirections {
  /**
   * The constructor is private so that the class is used only through its static methods.
   */
  private LoginFragmentDirections() {
  }

  /**
   * Wraps the three values in the nested action object. A null TITLE or URL makes its constructor
   * throw IllegalArgumentException before any navigation can start.
   */
  @NonNull
  public static ActionLoginFragmentToWebActivity actionLoginFragmentToWebActivity(
      @NonNull String TITLE, @NonNull String URL, boolean USE_CLOSE_BUTTON) {
    return new ActionLoginFragmentToWebActivity(TITLE, URL, USE_CLOSE_BUTTON);
  }

  @NonNull
  public static NavDirections actionNavToPreLoginFragment() {
    return NavGraphDirections.actionNavToPreLoginFragment();
  }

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
   * All ten values are passed on in the order they are declared, and only symbolInfo may be null.
   * Several parameters are booleans or Strings, so arguments swapped by mistake still compile;
   * check each one against the parameter name.
   */
  @NonNull
  public static NavGraphDirections.ActionNavWeb actionNavWeb(@NonNull String title,
      @NonNull String html, @NonNull String url, boolean useTopButton,
      boolean useCloseButton, @Nullable SymbolInfo symbolInfo, boolean hideSearch,
      @NonNull String params, @NonNull String headers,
      boolean includeBearerToken) {
    return NavGraphDirections.actionNavWeb(title, html, url, useTopButton, useCloseButton,
        symbolInfo, hideSearch, params, headers, includeBearerToken);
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

  /**
   * Action to the web activity. It stores TITLE, URL and USE_CLOSE_BUTTON under the same string
   * keys that getArguments writes into the Bundle, so the receiving side must read those exact
   * keys.
   */
  public static class ActionLoginFragmentToWebActivity implements NavDirections {
    /**
     * A raw map keyed by argument name. The constructor always fills all three keys, and the
     * getters depend on that: getUSECLOSEBUTTON unboxes the stored Boolean, which would throw
     * NullPointerException if the key were absent.
     */
    private final HashMap arguments = new HashMap();

    private ActionLoginFragmentToWebActivity(@NonNull String TITLE, @NonNull String URL,
        boolean USE_CLOSE_BUTTON) {
      // The checks run in order, so a null TITLE is reported even when URL is also null. The
      // object is never handed out when a check fails.
      if (TITLE == null) {
        throw new IllegalArgumentException("Argument \"TITLE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("TITLE", TITLE);
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
      this.arguments.put("USE_CLOSE_BUTTON", USE_CLOSE_BUTTON);
    }

    /**
     * Replaces the stored value, keeps the constructor's non-null rule, and returns this so that
     * calls can be chained.
     */
    @NonNull
    public ActionLoginFragmentToWebActivity setTITLE(@NonNull String TITLE) {
      if (TITLE == null) {
        throw new IllegalArgumentException("Argument \"TITLE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("TITLE", TITLE);
      return this;
    }

    @NonNull
    public ActionLoginFragmentToWebActivity setURL(@NonNull String URL) {
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
      return this;
    }

    @NonNull
    public ActionLoginFragmentToWebActivity setUSECLOSEBUTTON(boolean USE_CLOSE_BUTTON) {
      this.arguments.put("USE_CLOSE_BUTTON", USE_CLOSE_BUTTON);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on every call, so edits to the returned Bundle do not reach this
      // object. Each key is copied only if it is present in the map, and the constructor always
      // puts all three.
      Bundle __result = new Bundle();
      if (arguments.containsKey("TITLE")) {
        String TITLE = (String) arguments.get("TITLE");
        __result.putString("TITLE", TITLE);
      }
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __result.putString("URL", URL);
      }
      if (arguments.containsKey("USE_CLOSE_BUTTON")) {
        boolean USE_CLOSE_BUTTON = (boolean) arguments.get("USE_CLOSE_BUTTON");
        __result.putBoolean("USE_CLOSE_BUTTON", USE_CLOSE_BUTTON);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTITLE() {
      return (String) arguments.get("TITLE");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getURL() {
      return (String) arguments.get("URL");
    }

    @SuppressWarnings("unchecked")
    public boolean getUSECLOSEBUTTON() {
      return (boolean) arguments.get("USE_CLOSE_BUTTON");
    }

    /**
     * Two actions are equal when they are the same class, hold the same keys with equal values and
     * have the same action id. The id check always passes here, because getActionId returns a
     * constant.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToWebActivity that = (ActionLoginFragmentToWebActivity) object;
      if (arguments.containsKey("TITLE") != that.arguments.containsKey("TITLE")) {
        return false;
      }
      if (getTITLE() != null ? !getTITLE().equals(that.getTITLE()) : that.getTITLE() != null) {
        return false;
      }
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      if (arguments.containsKey("USE_CLOSE_BUTTON") != that.arguments.containsKey("USE_CLOSE_BUTTON")) {
        return false;
      }
      if (getUSECLOSEBUTTON() != that.getUSECLOSEBUTTON()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each value in with the multiplier 31. For example, with TITLE "A" (hash 65), URL "B"
     * (hash 66) and true, the steps give 96, then 3042, then 94303, then 31*94303 plus the action
     * id, and the sum wraps on int overflow.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTITLE() != null ? getTITLE().hashCode() : 0);
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + (getUSECLOSEBUTTON() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToWebActivity(actionId=" + getActionId() + "){"
          + "TITLE=" + getTITLE()
          + ", URL=" + getURL()
          + ", USECLOSEBUTTON=" + getUSECLOSEBUTTON()
          + "}";
    }

    /**
     * This is the resource id of the action in the navigation graph. The NavController uses it to
     * find the destination, so it must match an action declared in the graph.
     */
    @Override
    public int getActionId() {
      return R.id.action_loginFragment_to_webActivity;
    }
  }
}
