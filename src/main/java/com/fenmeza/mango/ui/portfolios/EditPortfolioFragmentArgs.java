/*
 * Holds two string arguments, portfolioId and portfolioName, in a map keyed by the same names used
 * as Bundle keys. fromBundle reads and validates them, and toBundle writes them back. The nested
 * Builder assembles or modifies a set of arguments, and build copies that set into a new instance.
 * Both values are required and non-null on every path into the class, and instances expose no
 * setters, so a built object does not change.
 */
package com.fenmeza.mango.ui.portfolios;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditPortfolioFragmentArgs implements NavArgs {
  /**
   * Raw HashMap keyed by Bundle key strings; the getters cast values back to String, so only
   * Strings may be stored under these keys.
   */
  private final HashMap arguments = new HashMap();

  private EditPortfolioFragmentArgs() {
  }

  private EditPortfolioFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the Builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  public static EditPortfolioFragmentArgs fromBundle(Bundle bundle) {
    EditPortfolioFragmentArgs __result = new EditPortfolioFragmentArgs();
    // Setting the class loader before any read lets the Bundle resolve classes through this app's
    // loader if its contents need unparcelling.
    bundle.setClassLoader(EditPortfolioFragmentArgs.class.getClassLoader());
    // Checks run in order. A Bundle missing portfolioId fails here before portfolioName is looked
    // at; one that has portfolioId but no portfolioName fails at the second check instead.
    if (bundle.containsKey("portfolioId")) {
      String portfolioId;
      portfolioId = bundle.getString("portfolioId");
      // A key that is present but holds null is rejected just like a missing key, so
      // getPortfolioId never returns null for an instance built here.
      if (portfolioId == null) {
        throw new IllegalArgumentException("Argument \"portfolioId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("portfolioId", portfolioId);
    } else {
      throw new IllegalArgumentException("Required argument \"portfolioId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("portfolioName")) {
      String portfolioName;
      portfolioName = bundle.getString("portfolioName");
      if (portfolioName == null) {
        throw new IllegalArgumentException("Argument \"portfolioName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("portfolioName", portfolioName);
    } else {
      throw new IllegalArgumentException("Required argument \"portfolioName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getPortfolioId() {
    return (String) arguments.get("portfolioId");
  }

  @SuppressWarnings("unchecked")
  public String getPortfolioName() {
    return (String) arguments.get("portfolioName");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written; every construction path sets both, so in practice
    // both are always written.
    if (arguments.containsKey("portfolioId")) {
      String portfolioId = (String) arguments.get("portfolioId");
      __result.putString("portfolioId", portfolioId);
    }
    if (arguments.containsKey("portfolioName")) {
      String portfolioName = (String) arguments.get("portfolioName");
      __result.putString("portfolioName", portfolioName);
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
    EditPortfolioFragmentArgs that = (EditPortfolioFragmentArgs) object;
    // The presence of each key is compared before its value, so two instances are equal only if
    // they hold the same keys with equal strings.
    if (arguments.containsKey("portfolioId") != that.arguments.containsKey("portfolioId")) {
      return false;
    }
    if (getPortfolioId() != null ? !getPortfolioId().equals(that.getPortfolioId()) : that.getPortfolioId() != null) {
      return false;
    }
    if (arguments.containsKey("portfolioName") != that.arguments.containsKey("portfolioName")) {
      return false;
    }
    if (getPortfolioName() != null ? !getPortfolioName().equals(that.getPortfolioName()) : that.getPortfolioName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the two hashes as 31 * (31 + idHash) + nameHash, with a null value counting as 0,
    // which keeps it consistent with equals.
    result = 31 * result + (getPortfolioId() != null ? getPortfolioId().hashCode() : 0);
    result = 31 * result + (getPortfolioName() != null ? getPortfolioName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditPortfolioFragmentArgs{"
        + "portfolioId=" + getPortfolioId()
        + ", portfolioName=" + getPortfolioName()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so edits made through this Builder leave the original
     * instance untouched.
     */
    public Builder(EditPortfolioFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * portfolioId is stored before portfolioName is checked, but a null portfolioName still aborts
     * construction, so no half-filled Builder escapes.
     */
    public Builder(String portfolioId, String portfolioName) {
      if (portfolioId == null) {
        throw new IllegalArgumentException("Argument \"portfolioId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("portfolioId", portfolioId);
      if (portfolioName == null) {
        throw new IllegalArgumentException("Argument \"portfolioName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("portfolioName", portfolioName);
    }

    public EditPortfolioFragmentArgs build() {
      EditPortfolioFragmentArgs result = new EditPortfolioFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPortfolioId(@NonNull String portfolioId) {
      if (portfolioId == null) {
        throw new IllegalArgumentException("Argument \"portfolioId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("portfolioId", portfolioId);
      return this;
    }

    @NonNull
    public Builder setPortfolioName(@NonNull String portfolioName) {
      if (portfolioName == null) {
        throw new IllegalArgumentException("Argument \"portfolioName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("portfolioName", portfolioName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPortfolioId() {
      return (String) arguments.get("portfolioId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPortfolioName() {
      return (String) arguments.get("portfolioName");
    }
  }
}
