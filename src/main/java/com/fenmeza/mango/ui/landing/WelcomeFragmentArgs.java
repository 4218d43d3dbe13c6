/*
 * Carries the one required boolean argument, isNonAutoConvertingTrial, in a raw HashMap. The map
 * is filled either from a Bundle through fromBundle, which throws when the key is absent, or
 * through Builder, and toBundle writes the value back out. Equality, hashing and toString read
 * only that value.
 */
package com.fenmeza.mango.ui.landing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WelcomeFragmentArgs implements NavArgs {
  /**
   * The key is put on every path that builds an instance: fromBundle stores it or throws, and each
   * Builder constructor copies or stores it. Because of this, the unboxing casts below never see
   * null.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private WelcomeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WelcomeFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WelcomeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WelcomeFragmentArgs __result = new WelcomeFragmentArgs();
    bundle.setClassLoader(WelcomeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isNonAutoConvertingTrial")) {
      boolean isNonAutoConvertingTrial = bundle.getBoolean("isNonAutoConvertingTrial");
      __result.arguments.put("isNonAutoConvertingTrial", isNonAutoConvertingTrial);
    } else {
      throw new IllegalArgumentException("Required argument \"isNonAutoConvertingTrial\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsNonAutoConvertingTrial() {
    return (boolean) arguments.get("isNonAutoConvertingTrial");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // This check always passes because of the invariant on arguments, so the returned Bundle
    // always holds the boolean.
    if (arguments.containsKey("isNonAutoConvertingTrial")) {
      boolean isNonAutoConvertingTrial = (boolean) arguments.get("isNonAutoConvertingTrial");
      __result.putBoolean("isNonAutoConvertingTrial", isNonAutoConvertingTrial);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    WelcomeFragmentArgs that = (WelcomeFragmentArgs) object;
    // Key presence is compared first, although the invariant on arguments makes it present on both
    // sides.
    if (arguments.containsKey("isNonAutoConvertingTrial") != that.arguments.containsKey("isNonAutoConvertingTrial")) {
      return false;
    }
    if (getIsNonAutoConvertingTrial() != that.getIsNonAutoConvertingTrial()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, true gives 31 * 1 + 1 = 32 and false gives 31.
    result = 31 * result + (getIsNonAutoConvertingTrial() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WelcomeFragmentArgs{"
        + "isNonAutoConvertingTrial=" + getIsNonAutoConvertingTrial()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(WelcomeFragmentArgs original) {
      // Copies the map, so setters on this Builder leave the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean isNonAutoConvertingTrial) {
      this.arguments.put("isNonAutoConvertingTrial", isNonAutoConvertingTrial);
    }

    @NonNull
    public WelcomeFragmentArgs build() {
      // The constructor copies the map with putAll, so later setters on this Builder do not change
      // args that were already built.
      WelcomeFragmentArgs result = new WelcomeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsNonAutoConvertingTrial(boolean isNonAutoConvertingTrial) {
      this.arguments.put("isNonAutoConvertingTrial", isNonAutoConvertingTrial);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNonAutoConvertingTrial() {
      return (boolean) arguments.get("isNonAutoConvertingTrial");
    }
  }
}
