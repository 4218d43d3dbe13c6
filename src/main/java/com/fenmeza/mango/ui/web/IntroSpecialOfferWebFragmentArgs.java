/*
 * Holds the one required navigation argument, a SpecialOfferFlow, for the intro special offer web
 * screen, and converts it to and from a Bundle. fromBundle reads and checks the value, toBundle
 * writes it back, and Builder makes instances in code. Each path that creates an instance stores
 * the value under the key "specialOfferFlow" or throws, so the getter never sees an absent key.
 */
package com.fenmeza.mango.ui.web;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class IntroSpecialOfferWebFragmentArgs implements NavArgs {
  /**
   * The raw map holds a single entry under the key "specialOfferFlow"; equals, hashCode and
   * toString all read it through the getter.
   */
  private final HashMap arguments = new HashMap();

  private IntroSpecialOfferWebFragmentArgs() {
  }

  private IntroSpecialOfferWebFragmentArgs(HashMap argumentsMap) {
    // Entries are copied into this object's own map, so later puts on the source map do not change
    // it.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static IntroSpecialOfferWebFragmentArgs fromBundle(@NonNull Bundle bundle) {
    IntroSpecialOfferWebFragmentArgs __result = new IntroSpecialOfferWebFragmentArgs();
    // The class loader is set before reading, so the Bundle can rebuild a SpecialOfferFlow value
    // stored in parceled or serialized form.
    bundle.setClassLoader(IntroSpecialOfferWebFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("specialOfferFlow")) {
      // This test checks the class, not the value, so its result is the same on every call; enums
      // implement Serializable and pass it.
      if (Parcelable.class.isAssignableFrom(SpecialOfferFlow.class) || Serializable.class.isAssignableFrom(SpecialOfferFlow.class)) {
        SpecialOfferFlow specialOfferFlow = (SpecialOfferFlow) bundle.get("specialOfferFlow");
        if (specialOfferFlow == null) {
          throw new IllegalArgumentException("Argument \"specialOfferFlow\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("specialOfferFlow", specialOfferFlow);
      } else {
        throw new UnsupportedOperationException(SpecialOfferFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key and a key holding null both throw IllegalArgumentException, but with
      // different messages.
      throw new IllegalArgumentException("Required argument \"specialOfferFlow\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SpecialOfferFlow getSpecialOfferFlow() {
    // The cast is unchecked; fromBundle and both Builder constructors ensure the key is present.
    return (SpecialOfferFlow) arguments.get("specialOfferFlow");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("specialOfferFlow")) {
      SpecialOfferFlow specialOfferFlow = (SpecialOfferFlow) arguments.get("specialOfferFlow");
      // A null value takes the Parcelable branch, because casting null succeeds. A non-null value
      // of a Serializable but not Parcelable type is written with putSerializable.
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
    IntroSpecialOfferWebFragmentArgs that = (IntroSpecialOfferWebFragmentArgs) object;
    // Key presence is compared before the values, so a missing key and a stored null are not
    // treated as equal.
    if (arguments.containsKey("specialOfferFlow") != that.arguments.containsKey("specialOfferFlow")) {
      return false;
    }
    if (getSpecialOfferFlow() != null ? !getSpecialOfferFlow().equals(that.getSpecialOfferFlow()) : that.getSpecialOfferFlow() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null value the hash is 31 * 1 + 0 = 31; otherwise it is 31 plus the value's hashCode.
    result = 31 * result + (getSpecialOfferFlow() != null ? getSpecialOfferFlow().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "IntroSpecialOfferWebFragmentArgs{"
        + "specialOfferFlow=" + getSpecialOfferFlow()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The map is copied, so setters on this Builder never change the original args object.
     */
    public Builder(IntroSpecialOfferWebFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull SpecialOfferFlow specialOfferFlow) {
      if (specialOfferFlow == null) {
        throw new IllegalArgumentException("Argument \"specialOfferFlow\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("specialOfferFlow", specialOfferFlow);
    }

    @NonNull
    public IntroSpecialOfferWebFragmentArgs build() {
      // build copies the map again, so the Builder can keep being changed and reused after build.
      IntroSpecialOfferWebFragmentArgs result = new IntroSpecialOfferWebFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSpecialOfferFlow(@NonNull SpecialOfferFlow specialOfferFlow) {
      if (specialOfferFlow == null) {
        throw new IllegalArgumentException("Argument \"specialOfferFlow\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("specialOfferFlow", specialOfferFlow);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SpecialOfferFlow getSpecialOfferFlow() {
      return (SpecialOfferFlow) arguments.get("specialOfferFlow");
    }
  }
}
