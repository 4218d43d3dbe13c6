/*
 * Holds the portfolio list screen's optional navigation arguments, title and portfolioType, in a
 * name-keyed map. When a key is absent, it fills in "Portfolios" and PortfolioType.User.
 * fromBundle reads each key, checks that PortfolioType can be stored in a Bundle and rejects null
 * values; toBundle writes the stored values or the same defaults. Builder starts empty or from an
 * existing instance, and build copies its map into a new instance. equals and hashCode compare the
 * two values through the getters.
 */
package com.fenmeza.mango.ui.portfolios;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PortfoliosFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PortfoliosFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PortfoliosFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PortfoliosFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PortfoliosFragmentArgs __result = new PortfoliosFragmentArgs();
    // Set before any read so that the stored PortfolioType is unpacked with this class's class
    // loader.
    bundle.setClassLoader(PortfoliosFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      // A missing title is not an error; it falls back to "Portfolios".
      __result.arguments.put("title", "Portfolios");
    }
    if (bundle.containsKey("portfolioType")) {
      PortfolioType portfolioType;
      // Runtime check that PortfolioType can be held in a Bundle. If it is an enum, the
      // Serializable test holds, since every Java enum implements Serializable.
      if (Parcelable.class.isAssignableFrom(PortfolioType.class) || Serializable.class.isAssignableFrom(PortfolioType.class)) {
        // Bundle.get returns Object, so the value is cast; a stored value of another type throws
        // ClassCastException here.
        portfolioType = (PortfolioType) bundle.get("portfolioType");
      } else {
        throw new UnsupportedOperationException(PortfolioType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key with a null value is rejected, unlike an absent key, which gets the default.
      if (portfolioType == null) {
        throw new IllegalArgumentException("Argument \"portfolioType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("portfolioType", portfolioType);
    } else {
      // An absent type defaults to User.
      __result.arguments.put("portfolioType", PortfolioType.User);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PortfolioType getPortfolioType() {
    return (PortfolioType) arguments.get("portfolioType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    } else {
      __result.putString("title", "Portfolios");
    }
    if (arguments.containsKey("portfolioType")) {
      PortfolioType portfolioType = (PortfolioType) arguments.get("portfolioType");
      // A null value takes this branch even when the type is only Serializable. Casting null
      // succeeds, so a null entry is written under the key.
      if (Parcelable.class.isAssignableFrom(PortfolioType.class) || portfolioType == null) {
        __result.putParcelable("portfolioType", Parcelable.class.cast(portfolioType));
      } else if (Serializable.class.isAssignableFrom(PortfolioType.class)) {
        __result.putSerializable("portfolioType", Serializable.class.cast(portfolioType));
      } else {
        throw new UnsupportedOperationException(PortfolioType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // With no stored type, User is written with putSerializable.
      __result.putSerializable("portfolioType", PortfolioType.User);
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
    PortfoliosFragmentArgs that = (PortfoliosFragmentArgs) object;
    // Key presence is checked before the values, so an instance missing a key never equals one
    // that has it.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("portfolioType") != that.arguments.containsKey("portfolioType")) {
      return false;
    }
    if (getPortfolioType() != null ? !getPortfolioType().equals(that.getPortfolioType()) : that.getPortfolioType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: an instance built from an empty Builder has a null title and a null type, giving
    // 31*(31*1+0)+0 = 961.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getPortfolioType() != null ? getPortfolioType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PortfoliosFragmentArgs{"
        + "title=" + getTitle()
        + ", portfolioType=" + getPortfolioType()
        +  "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PortfoliosFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with no keys. build then yields args whose getters return null for both values, while
     * toBundle still writes "Portfolios" and User.
     */
    public Builder() {
    }

    @NonNull
    public PortfoliosFragmentArgs build() {
      // The constructor copies arguments, so later setter calls leave the built instance
      // unchanged.
      PortfoliosFragmentArgs result = new PortfoliosFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setTitle(@NonNull String title) {
      // The null check happens at set time, matching the check in fromBundle.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public Builder setPortfolioType(@NonNull PortfolioType portfolioType) {
      if (portfolioType == null) {
        throw new IllegalArgumentException("Argument \"portfolioType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("portfolioType", portfolioType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PortfolioType getPortfolioType() {
      // Returns null if neither the original args nor setPortfolioType supplied a type.
      return (PortfolioType) arguments.get("portfolioType");
    }
  }
}
