/*
 * Carries two navigation arguments, a title string and a ChooseYourProductOfferData, in one
 * untyped map keyed by their Bundle names. fromBundle reads and checks a Bundle into that map, the
 * getters cast entries back out, and toBundle writes them to a new Bundle, filling in the default
 * title when none is stored. Builder collects the same keys and build copies them into a new
 * instance. equals, hashCode and toString all read through the getters.
 */
package com.fenmeza.mango.ui.upsell;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.ChooseYourProductOfferData;

import java.io.Serializable;
import java.util.HashMap;

public class InAppChooseYourProductOfferFragmentArgs implements NavArgs {
  /**
   * Keyed by the Bundle names "title" and "offerData". The raw type means each getter casts on
   * read; a missing key reads as null, and toBundle writes the default title in its place.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @SuppressLint("BinaryOperationInStringConcatenation")
  private InAppChooseYourProductOfferFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("BinaryOperationInStringConcatenation")
  private InAppChooseYourProductOfferFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries into this instance's own map, so setters called on the builder
    // afterwards do not change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("BinaryOperationInStringConcatenation")
  public static InAppChooseYourProductOfferFragmentArgs fromBundle(Bundle bundle) {
    InAppChooseYourProductOfferFragmentArgs __result = new InAppChooseYourProductOfferFragmentArgs();
    // Set before any read so the Bundle can rebuild the offer object with a class loader that
    // knows its class.
    bundle.setClassLoader(InAppChooseYourProductOfferFragmentArgs.class.getClassLoader());
    // An absent title falls back to the default. A present key whose value getString reads as null
    // is rejected, whether it holds a stored null or a non-String value.
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", "Choose Your Product Offer");
    }
    if (bundle.containsKey("offerData")) {
      // Tests the declared class rather than the value, so the result is the same for every
      // Bundle; it throws only if the model implements neither interface.
      if (!Parcelable.class.isAssignableFrom(ChooseYourProductOfferData.class) && !Serializable.class.isAssignableFrom(ChooseYourProductOfferData.class)) {
        throw new UnsupportedOperationException(ChooseYourProductOfferData.class.getName() +" must implement Parcelable or Serializable or must be an Enum.");
      }
      ChooseYourProductOfferData offerData;
      // offerData has no default: an absent key or a null value both throw
      // IllegalArgumentException, so an instance from fromBundle always holds both keys.
      offerData = (ChooseYourProductOfferData) bundle.get("offerData");
      if (offerData == null) {
        throw new IllegalArgumentException("Argument \"offerData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("offerData", offerData);
    } else {
      throw new IllegalArgumentException("Required argument \"offerData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("BinaryOperationInStringConcatenation")
  public String getTitle() {
    // Returns null only for an instance built through Builder without setTitle.
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("BinaryOperationInStringConcatenation")
  public ChooseYourProductOfferData getOfferData() {
    return (ChooseYourProductOfferData) arguments.get("offerData");
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("BinaryOperationInStringConcatenation")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // For example, Builder(offerData).build() has no title key, so its Bundle gets "Choose Your
    // Product Offer" although its getTitle returned null.
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    } else {
      __result.putString("title", "Choose Your Product Offer");
    }
    if (arguments.containsKey("offerData")) {
      ChooseYourProductOfferData offerData = (ChooseYourProductOfferData) arguments.get("offerData");
      // Parcelable wins when the class implements both interfaces. A null offerData also takes
      // this branch, since casting null succeeds, and the key is then stored holding null.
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
    InAppChooseYourProductOfferFragmentArgs that = (InAppChooseYourProductOfferFragmentArgs) object;
    // Key presence is compared before values, so an instance lacking the title key is unequal to
    // one holding the default title, even though both write the same Bundle.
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
    // Folds the two values with multiplier 31 from a start of 1. A title hash t and an offer hash
    // o give 31 * (31 + t) + o = 961 + 31t + o, wrapping on int overflow; a null entry counts as
    // 0.
    int result = 1;
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getOfferData() != null ? getOfferData().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  @SuppressLint("BinaryOperationInStringConcatenation")
  public String toString() {
    return "InAppChooseYourProductOfferFragmentArgs{"
        + "title=" + getTitle()
        + ", offerData=" + getOfferData()
        + "}";
  }

  /**
   * Builds instances without a Bundle. Since offerData is required, a fresh builder must start
   * from an offer, while the other constructor starts from an existing instance's entries.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @SuppressLint("BinaryOperationInStringConcatenation")
    public Builder(InAppChooseYourProductOfferFragmentArgs original) {
      // Copies the map, so setters on this builder leave original untouched; the stored objects
      // themselves are shared.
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
    public InAppChooseYourProductOfferFragmentArgs build() {
      InAppChooseYourProductOfferFragmentArgs result = new InAppChooseYourProductOfferFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("BinaryOperationInStringConcatenation")
    public Builder setTitle(String title) {
      // A title may be left unset but never set to null, so any stored title is a real String.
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
