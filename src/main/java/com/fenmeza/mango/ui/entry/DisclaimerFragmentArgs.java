/*
 * Moves one required string argument, stored under the bundle key "DISCLAIMER_TEXT", between a
 * Bundle and a typed object for a navigation destination. fromBundle reads and validates it and
 * toBundle writes it back; the nested Builder creates a fresh set or copies an existing instance,
 * allows the value to be replaced, and build() turns it into an instance. A null value is rejected
 * on every one of these paths, so an instance made through them carries non-null text. equals and
 * hashCode look only at that text.
 */
package com.fenmeza.mango.ui.entry;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DisclaimerFragmentArgs implements NavArgs {
  /**
   * Raw map from bundle key to value; "DISCLAIMER_TEXT" is the only key stored.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private DisclaimerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DisclaimerFragmentArgs(HashMap argumentsMap) {
    // The entries are copied, so an instance stays the same when its Builder is changed and built
    // again.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static DisclaimerFragmentArgs fromBundle(Bundle bundle) {
    DisclaimerFragmentArgs __result = new DisclaimerFragmentArgs();
    bundle.setClassLoader(DisclaimerFragmentArgs.class.getClassLoader());
    // Without the key, or with the key mapped to null, IllegalArgumentException is thrown; no
    // default value exists.
    if (bundle.containsKey("DISCLAIMER_TEXT")) {
      String DISCLAIMERTEXT;
      DISCLAIMERTEXT = bundle.getString("DISCLAIMER_TEXT");
      if (DISCLAIMERTEXT == null) {
        throw new IllegalArgumentException("Argument \"DISCLAIMER_TEXT\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("DISCLAIMER_TEXT", DISCLAIMERTEXT);
    } else {
      throw new IllegalArgumentException("Required argument \"DISCLAIMER_TEXT\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getDISCLAIMERTEXT() {
    // Returns null only when the key is absent, which fromBundle and the Builder do not allow.
    return (String) arguments.get("DISCLAIMER_TEXT");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key check keeps toBundle from writing a null entry; an instance without the key gives an
    // empty Bundle.
    if (arguments.containsKey("DISCLAIMER_TEXT")) {
      String DISCLAIMERTEXT = (String) arguments.get("DISCLAIMER_TEXT");
      __result.putString("DISCLAIMER_TEXT", DISCLAIMERTEXT);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DisclaimerFragmentArgs that = (DisclaimerFragmentArgs) object;
    // Two instances differ when only one of them holds the key, before the values themselves are
    // compared.
    if (arguments.containsKey("DISCLAIMER_TEXT") != that.arguments.containsKey("DISCLAIMER_TEXT")) {
      return false;
    }
    if (getDISCLAIMERTEXT() != null ? !getDISCLAIMERTEXT().equals(that.getDISCLAIMERTEXT()) : that.getDISCLAIMERTEXT() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // For example, null text gives 31 * 1 + 0 = 31, and any other text gives 31 plus its string
    // hash code.
    result = 31 * result + (getDISCLAIMERTEXT() != null ? getDISCLAIMERTEXT().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DisclaimerFragmentArgs{"
        + "DISCLAIMERTEXT=" + getDISCLAIMERTEXT()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(DisclaimerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String DISCLAIMERTEXT) {
      if (DISCLAIMERTEXT == null) {
          throw new IllegalArgumentException("Argument \"DISCLAIMER_TEXT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("DISCLAIMER_TEXT", DISCLAIMERTEXT);
    }

    @NonNull
    public DisclaimerFragmentArgs build() {
      // The builder's map is copied into the new instance, so one builder can go on to build
      // further, different instances.
      DisclaimerFragmentArgs result = new DisclaimerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDISCLAIMERTEXT(@NonNull String dISCLAIMERTEXT) {
      // @NonNull is not enforced at runtime, so null is checked here explicitly.
      if (dISCLAIMERTEXT == null) {
        throw new IllegalArgumentException("Argument \"DISCLAIMER_TEXT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("DISCLAIMER_TEXT", dISCLAIMERTEXT);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getDISCLAIMERTEXT() {
      return (String) arguments.get("DISCLAIMER_TEXT");
    }
  }
}
