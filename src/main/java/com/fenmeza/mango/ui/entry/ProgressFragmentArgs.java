/*
 * Holds the single STATUS_TEXT argument of the progress screen and converts it to and from a
 * Bundle. On the receiving side, fromBundle reads and validates the key, and toBundle writes it
 * back under the same key. Builder makes a new instance either from a string or from an existing
 * instance. Every one of these paths requires STATUS_TEXT to be present and non-null, so
 * getSTATUSTEXT returns a string on any instance built through them.
 */
package com.fenmeza.mango.ui.entry;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProgressFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. It is filled once during construction and never changed afterwards,
   * since this class has no setter.
   */
  private final HashMap arguments = new HashMap();

  private ProgressFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to a Builder's map do not alter instances it has already
   * built.
   */
  private ProgressFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProgressFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProgressFragmentArgs __result = new ProgressFragmentArgs();
    // Sets the class loader the Bundle uses when it unpacks its stored values, and does so before
    // any key is read.
    bundle.setClassLoader(ProgressFragmentArgs.class.getClassLoader());
    // A missing key and a key stored with a null value both throw IllegalArgumentException, with
    // different messages. No default value exists to fall back on.
    if (bundle.containsKey("STATUS_TEXT")) {
      String STATUS_TEXT;
      STATUS_TEXT = bundle.getString("STATUS_TEXT");
      if (STATUS_TEXT == null) {
        throw new IllegalArgumentException("Argument \"STATUS_TEXT\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("STATUS_TEXT", STATUS_TEXT);
    } else {
      throw new IllegalArgumentException("Required argument \"STATUS_TEXT\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSTATUSTEXT() {
    return (String) arguments.get("STATUS_TEXT");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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
    ProgressFragmentArgs that = (ProgressFragmentArgs) object;
    if (arguments.containsKey("STATUS_TEXT") != that.arguments.containsKey("STATUS_TEXT")) {
      return false;
    }
    if (getSTATUSTEXT() != null ? !getSTATUSTEXT().equals(that.getSTATUSTEXT()) : that.getSTATUSTEXT() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSTATUSTEXT() != null ? getSTATUSTEXT().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProgressFragmentArgs{"
        + "STATUSTEXT=" + getSTATUSTEXT()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the given instance's entries, so setters on this Builder change only
     * the instance it will build.
     */
    public Builder(ProgressFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String STATUS_TEXT) {
      if (STATUS_TEXT == null) {
        throw new IllegalArgumentException("Argument \"STATUS_TEXT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("STATUS_TEXT", STATUS_TEXT);
    }

    @NonNull
    public ProgressFragmentArgs build() {
      ProgressFragmentArgs result = new ProgressFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSTATUSTEXT(@NonNull String STATUS_TEXT) {
      if (STATUS_TEXT == null) {
        throw new IllegalArgumentException("Argument \"STATUS_TEXT\" is marked as non-null but was passed a null value.");
      }
      arguments.put("STATUS_TEXT", STATUS_TEXT);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSTATUSTEXT() {
      return (String) arguments.get("STATUS_TEXT");
    }
  }
}
