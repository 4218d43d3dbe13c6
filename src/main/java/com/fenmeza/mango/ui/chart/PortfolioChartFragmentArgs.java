/*
 * Carries the single required portfolioId string for navigation, stored in a map keyed by the
 * argument's name. fromBundle reads and validates it from a Bundle, toBundle writes it back, and
 * the Builder creates new instances or copies existing ones. Equality and hash code depend only on
 * that id.
 */
package com.fenmeza.mango.ui.chart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PortfolioChartFragmentArgs implements NavArgs {
  /**
   * Raw map holding the id under the key "portfolioId".
   */
  private final HashMap arguments = new HashMap();

  private PortfolioChartFragmentArgs() {
  }

  private PortfolioChartFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PortfolioChartFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PortfolioChartFragmentArgs __result = new PortfolioChartFragmentArgs();
    // The class loader is set on the bundle before any value is read from it.
    bundle.setClassLoader(PortfolioChartFragmentArgs.class.getClassLoader());
    // A missing key and a null value both throw IllegalArgumentException, so a returned instance
    // always holds a non-null id.
    if (bundle.containsKey("portfolioId")) {
      String portfolioId;
      portfolioId = bundle.getString("portfolioId");
      if (portfolioId == null) {
        throw new IllegalArgumentException("Argument \"portfolioId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("portfolioId", portfolioId);
    } else {
      throw new IllegalArgumentException("Required argument \"portfolioId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPortfolioId() {
    return (String) arguments.get("portfolioId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the id only when the map holds the key.
    if (arguments.containsKey("portfolioId")) {
      String portfolioId = (String) arguments.get("portfolioId");
      __result.putString("portfolioId", portfolioId);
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
    PortfolioChartFragmentArgs that = (PortfolioChartFragmentArgs) object;
    // Two instances are equal only if both hold the key or both lack it, and their ids match, with
    // two nulls counting as a match.
    if (arguments.containsKey("portfolioId") != that.arguments.containsKey("portfolioId")) {
      return false;
    }
    if (getPortfolioId() != null ? !getPortfolioId().equals(that.getPortfolioId()) : that.getPortfolioId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // 31 plus the id's hash, or 0 for a null id, which agrees with equals.
    result = 31 * result + (getPortfolioId() != null ? getPortfolioId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PortfolioChartFragmentArgs{"
        + "portfolioId=" + getPortfolioId()
        + "}";
  }

  /**
   * Creates instances either from an id or as an editable copy of existing arguments.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PortfolioChartFragmentArgs original) {
      // Copies the entries, so later setPortfolioId calls on the builder leave the original
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String portfolioId) {
      if (portfolioId == null) {
        throw new IllegalArgumentException("Argument \"portfolioId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("portfolioId", portfolioId);
    }

    @NonNull
    public PortfolioChartFragmentArgs build() {
      // The new instance copies the builder's map, so later builder changes do not reach arguments
      // already built.
      PortfolioChartFragmentArgs result = new PortfolioChartFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public PortfolioChartFragmentArgs.Builder setPortfolioId(@NonNull String portfolioId) {
      // Rejects null at runtime as well, matching the check in fromBundle.
      if (portfolioId == null) {
        throw new IllegalArgumentException("Argument \"portfolioId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("portfolioId", portfolioId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPortfolioId() {
      return (String) arguments.get("portfolioId");
    }
  }
}
