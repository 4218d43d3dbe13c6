/*
 * Stores a non-null title and a required ChooseYourProductOfferData in a raw HashMap and converts
 * them to and from a Bundle under the keys "title" and "offerData". Reading a Bundle fills in
 * "Choose Your Product Offer" when title is absent and rejects a missing or null offer. Writing
 * one chooses putParcelable or putSerializable from the offer class's declared interfaces. Builder
 * starts either from an offer or from an existing instance, and build copies its map into a new
 * object; equality, hashing and toString all go through the two getters.
 */
package com.fenmeza.mango.ui.upsell;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.ChooseYourProductOfferData;

import java.io.Serializable;
import java.util.HashMap;

public class ReturningChooseYourProductOfferArgs implements NavArgs {
  /**
   * Only title can be missing, and only when the instance came from a Builder that never called
   * setTitle; every construction path stores offerData.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @SuppressLint("BinaryOperationInStringConcatenation")
  private ReturningChooseYourProductOfferArgs() {
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("BinaryOperationInStringConcatenation")
  private ReturningChooseYourProductOfferArgs(HashMap argumentsMap) {
    // Takes a copy of the builder's entries rather than sharing its map.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("BinaryOperationInStringConcatenation")
  public static ReturningChooseYourProductOfferArgs fromBundle(Bundle bundle) {
    ReturningChooseYourProductOfferArgs __result = new ReturningChooseYourProductOfferArgs();
    // Lets the Bundle find the offer class when it rebuilds the stored object; set before the
    // first read for that reason.
    bundle.setClassLoader(ReturningChooseYourProductOfferArgs.class.getClassLoader());
    if (bundle.containsKey("title")) {
      String title;
      // getString gives null both for a null value and for a non-String value under this key, and
      // either case is rejected, while an absent key gets the default.
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", "Choose Your Product Offer");
    }
    if (bundle.containsKey("offerData")) {
      // Depends only on the declared class, so once ChooseYourProductOfferData implements either
      // interface this check cannot fire.
      if (!Parcelable.class.isAssignableFrom(ChooseYourProductOfferData.class) && !Serializable.class.isAssignableFrom(ChooseYourProductOfferData.class)) {
        throw new UnsupportedOperationException(ChooseYourProductOfferData.class.getName() +" must implement Parcelable or Serializable or must be an Enum.");
      }
      ChooseYourProductOfferData offerData;
      offerData = (ChooseYourProductOfferData) bundle.get("offerData");
      if (offerData == null) {
        throw new IllegalArgumentException("Argument \"offerData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("offerData", offerData);
    } else {
      // The offer has no default, so a Bundle lacking it cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"offerData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("BinaryOperationInStringConcatenation")
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("BinaryOperationInStringConcatenation")
  public ChooseYourProductOfferData getOfferData() {
    // Never null for instances from fromBundle or from a Builder, because every path requires a
    // non-null offer.
    return (ChooseYourProductOfferData) arguments.get("offerData");
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("BinaryOperationInStringConcatenation")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A missing title is written as the default string. A Builder instance without setTitle
    // therefore comes back through fromBundle titled "Choose Your Product Offer", where its
    // getTitle had returned null.
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    } else {
      __result.putString("title", "Choose Your Product Offer");
    }
    if (arguments.containsKey("offerData")) {
      ChooseYourProductOfferData offerData = (ChooseYourProductOfferData) arguments.get("offerData");
      // Checks Parcelable first, so a class implementing both interfaces is written with
      // putParcelable.
      if (Parcelable.class.isAssignableFrom(ChooseYourProductOfferData.class) || offerData == null) {
        __result.putParcelable("offerData", Parcelable.class.cast(offerData));
      } else if (Serializable.class.isAssignableFrom(ChooseYourProductOfferData.class)) {
        __result.putSerializable("offerData", Serializable.class.cast(offerData));
      } else {
        throw new UnsupportedOperationException(ChooseYourProductOfferData.class.getName() +" must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  @SuppressLint("BinaryOperationInStringConcatenation")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReturningChooseYourProductOfferArgs that = (ReturningChooseYourProductOfferArgs) object;
    // Presence of each key is compared along with its value, so two instances that write identical
    // Bundles can still be unequal when one lacks the title key.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("offerData") != that.arguments.containsKey("offerData")) {
      return false;
    }
    if (getOfferData() != null ? !getOfferData().equals(that.getOfferData()) : that.getOfferData() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  @SuppressLint("BinaryOperationInStringConcatenation")
  public int hashCode() {
    int result = 1;
    // For example, with the title missing and an offer hash o, the result is 31 * (31 * 1 + 0) + o
    // = 961 + o.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getOfferData() != null ? getOfferData().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  @SuppressLint("BinaryOperationInStringConcatenation")
  public String toString() {
    return "ReturningChooseYourProductOfferArgs{"
        + "title=" + getTitle()
        + ", offerData=" + getOfferData()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @SuppressLint("BinaryOperationInStringConcatenation")
    public Builder(ReturningChooseYourProductOfferArgs original) {
      // Shallow copy: the offer object is shared, but new puts on this builder do not touch
      // original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("BinaryOperationInStringConcatenation")
    public Builder(ChooseYourProductOfferData offerData) {
      if (offerData == null) {
        throw new IllegalArgumentException("Argument \"offerData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("offerData", offerData);
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("BinaryOperationInStringConcatenation")
    public ReturningChooseYourProductOfferArgs build() {
      // The builder stays usable after build, and further setters affect only later builds.
      ReturningChooseYourProductOfferArgs result = new ReturningChooseYourProductOfferArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("BinaryOperationInStringConcatenation")
    public Builder setTitle(String title) {
      // Title is optional in the builder but cannot be set to null.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("BinaryOperationInStringConcatenation")
    public Builder setOfferData(ChooseYourProductOfferData offerData) {
      if (offerData == null) {
        throw new IllegalArgumentException("Argument \"offerData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("offerData", offerData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("BinaryOperationInStringConcatenation")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("BinaryOperationInStringConcatenation")
    public ChooseYourProductOfferData getOfferData() {
      return (ChooseYourProductOfferData) arguments.get("offerData");
    }
  }
}
