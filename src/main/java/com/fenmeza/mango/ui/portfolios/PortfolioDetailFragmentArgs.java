/*
 * Holds the portfolio detail screen's two required navigation arguments, portfolioId and
 * isEditable, in a name-keyed map and converts them to and from a Bundle. fromBundle reads both
 * keys and throws if either is absent or if portfolioId is null; toBundle writes back whichever
 * keys are present. Builder fills its own map, and build copies that map into a new instance, so
 * the two never share state. equals, hashCode and toString all go through the getters.
 */
package com.fenmeza.mango.ui.portfolios;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PortfolioDetailFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. Every construction path puts both keys, and the unboxing
   * getters rely on that.
   */
  private final HashMap arguments = new HashMap();

  private PortfolioDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PortfolioDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PortfolioDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PortfolioDetailFragmentArgs __result = new PortfolioDetailFragmentArgs();
    // Set before any read so that values in the Bundle are unpacked with this class's class
    // loader.
    bundle.setClassLoader(PortfolioDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("portfolioId")) {
      String portfolioId;
      portfolioId = bundle.getString("portfolioId");
      if (portfolioId == null) {
        throw new IllegalArgumentException("Argument \"portfolioId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("portfolioId", portfolioId);
    } else {
      // No default exists, so a missing key fails here rather than later in a getter.
      throw new IllegalArgumentException("Required argument \"portfolioId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isEditable")) {
      boolean isEditable;
      // Read only after containsKey, because getBoolean returns false for an absent key and would
      // otherwise hide a missing argument.
      isEditable = bundle.getBoolean("isEditable");
      __result.arguments.put("isEditable", isEditable);
    } else {
      throw new IllegalArgumentException("Required argument \"isEditable\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPortfolioId() {
    return (String) arguments.get("portfolioId");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsEditable() {
    // Unboxes the stored Boolean. A missing key would give null and a NullPointerException, which
    // the construction paths prevent by always putting this key.
    return (boolean) arguments.get("isEditable");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Keys are written only if present; for instances built through this class, both always are.
    if (arguments.containsKey("portfolioId")) {
      String portfolioId = (String) arguments.get("portfolioId");
      __result.putString("portfolioId", portfolioId);
    }
    if (arguments.containsKey("isEditable")) {
      boolean isEditable = (boolean) arguments.get("isEditable");
      __result.putBoolean("isEditable", isEditable);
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
    PortfolioDetailFragmentArgs that = (PortfolioDetailFragmentArgs) object;
    // Key presence is compared first, so an instance lacking a key never equals one that has it.
    if (arguments.containsKey("portfolioId") != that.arguments.containsKey("portfolioId")) {
      return false;
    }
    if (getPortfolioId() != null ? !getPortfolioId().equals(that.getPortfolioId()) : that.getPortfolioId() != null) {
      return false;
    }
    if (arguments.containsKey("isEditable") != that.arguments.containsKey("isEditable")) {
      return false;
    }
    if (getIsEditable() != that.getIsEditable()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a portfolioId whose hashCode is 5, with isEditable true, gives 31*1+5 = 36 and then
    // 31*36+1 = 1117.
    result = 31 * result + (getPortfolioId() != null ? getPortfolioId().hashCode() : 0);
    result = 31 * result + (getIsEditable() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PortfolioDetailFragmentArgs{"
        + "portfolioId=" + getPortfolioId()
        + ", isEditable=" + getIsEditable()
        +  "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PortfolioDetailFragmentArgs original) {
      // Copies the map, so setters on this Builder leave original untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String portfolioId, boolean isEditable) {
      if (portfolioId == null) {
        throw new IllegalArgumentException("Argument \"portfolioId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("portfolioId", portfolioId);
      this.arguments.put("isEditable", isEditable);
    }

    @NonNull
    public PortfolioDetailFragmentArgs build() {
      // The constructor copies arguments, so a setter called after build does not change the built
      // instance.
      PortfolioDetailFragmentArgs result = new PortfolioDetailFragmentArgs(arguments);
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
    public Builder setIsEditable(boolean isEditable) {
      this.arguments.put("isEditable", isEditable);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPortfolioId() {
      return (String) arguments.get("portfolioId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEditable() {
      return (boolean) arguments.get("isEditable");
    }
  }
}
