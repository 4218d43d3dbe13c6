/*
 * Holds the navigation arguments of the fenmeza view screen in a map keyed by "title". fromBundle
 * reads them from a bundle, toBundle writes them back, and the Builder assembles them in code.
 * fromBundle and Builder.setTitle both reject a null title, so the map holds either a non-null
 * title or no key at all. equals, hashCode and toString all read the title through getTitle.
 */
package com.fenmeza.mango.ui.vectorvestviews;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds the single "title" argument. When that key is missing from the bundle, "FenmeZa View"
 * is used instead.
 */
public class FenmeZaViewFragmentArgs implements NavArgs {
  @SuppressWarnings("unused")
  @NonNull
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private FenmeZaViewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FenmeZaViewFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later changes to the builder's map do
    // not reach an args object that is already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FenmeZaViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FenmeZaViewFragmentArgs __result = new FenmeZaViewFragmentArgs();
    bundle.setClassLoader(FenmeZaViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      // A key that is present with a null value is rejected, not replaced by the default. Only a
      // missing key gets "FenmeZa View".
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", "FenmeZa View");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    // An args object built from an empty Builder has no title key, so this returns null in that
    // case.
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When the key is missing, the default is written instead, so a bundle from toBundle always
    // carries a title. For example, new Builder().build().toBundle() holds "FenmeZa View".
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    } else {
      __result.putString("title", "FenmeZa View");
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
    FenmeZaViewFragmentArgs that = (FenmeZaViewFragmentArgs) object;
    // Key presence is compared first, because a missing key and a stored value both have to be
    // told apart before the values are compared.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and uses 31 as the multiplier; with no title the hash is 31 * 1 + 0 = 31.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FenmeZaViewFragmentArgs{"
        + "title=" + getTitle()
        + "}";
  }

  /**
   * Starts either empty or as a copy of an existing args object, and build() snapshots the current
   * map.
   */
  public static class Builder {
    @NonNull
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FenmeZaViewFragmentArgs original) {
      // Copies the entries rather than sharing the map, so setTitle on this builder leaves the
      // original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public FenmeZaViewFragmentArgs build() {
      FenmeZaViewFragmentArgs result = new FenmeZaViewFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTitle(@NonNull String title) {
      // The null check runs at runtime because the @NonNull annotation alone does not stop a null
      // caller.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }
  }
}
