/*
 * Holds the one required navigation argument of the trade-now no-access screen, a
 * NoAccessActionDataModel, in a map under the key "noAccessActionDataModel". fromBundle reads and
 * validates the argument from an incoming Bundle. toBundle writes it back as a Parcelable, or as a
 * Serializable if the type is not Parcelable. The nested Builder creates an instance from a model
 * or copies an existing instance. equals, hashCode and toString all go through the getter, so two
 * instances are equal when both hold the key with equal models, or when neither holds it.
 */
package com.fenmeza.mango.ui.tradenow.landing;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.trading.NoAccessActionDataModel;

import java.io.Serializable;
import java.util.HashMap;

public class TradeNowNoAccessFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name, and the only key used is "noAccessActionDataModel". An
   * instance made by the no-argument constructor stays empty until fromBundle puts the model in.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Called only by fromBundle, which fills the map after checking the bundle.
   */
  private TradeNowNoAccessFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TradeNowNoAccessFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static TradeNowNoAccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TradeNowNoAccessFragmentArgs __result = new TradeNowNoAccessFragmentArgs();
    // Reading the model from the bundle needs a class loader that can find
    // NoAccessActionDataModel, so this class's loader is set before the bundle is read.
    bundle.setClassLoader(TradeNowNoAccessFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("noAccessActionDataModel")) {
      // The result of this test is the same on every call. If the type were neither Parcelable nor
      // Serializable, every call would throw UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(NoAccessActionDataModel.class) || Serializable.class.isAssignableFrom(NoAccessActionDataModel.class)) {
        NoAccessActionDataModel noAccessActionDataModel = (NoAccessActionDataModel) bundle.get("noAccessActionDataModel");
        // A key that is present with a null value is rejected, just like a missing key below, so
        // fromBundle never returns an instance without a model.
        if (noAccessActionDataModel == null) {
          throw new IllegalArgumentException("Argument \"noAccessActionDataModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("noAccessActionDataModel", noAccessActionDataModel);
      } else {
        throw new UnsupportedOperationException(NoAccessActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"noAccessActionDataModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public NoAccessActionDataModel getNoAccessActionDataModel() {
    // Returns null only if the key is absent, and the public ways of creating an instance do not
    // allow that.
    return (NoAccessActionDataModel) arguments.get("noAccessActionDataModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // If the key is absent, the bundle comes back empty instead of throwing.
    if (arguments.containsKey("noAccessActionDataModel")) {
      NoAccessActionDataModel noAccessActionDataModel = (NoAccessActionDataModel) arguments.get("noAccessActionDataModel");
      // Parcelable is checked first, so a type that implements both interfaces is written with
      // putParcelable. A null model also takes this branch, because casting null succeeds and null
      // is stored.
      if (Parcelable.class.isAssignableFrom(NoAccessActionDataModel.class) || noAccessActionDataModel == null) {
        __result.putParcelable("noAccessActionDataModel", Parcelable.class.cast(noAccessActionDataModel));
      } else if (Serializable.class.isAssignableFrom(NoAccessActionDataModel.class)) {
        __result.putSerializable("noAccessActionDataModel", Serializable.class.cast(noAccessActionDataModel));
      } else {
        throw new UnsupportedOperationException(NoAccessActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    TradeNowNoAccessFragmentArgs that = (TradeNowNoAccessFragmentArgs) object;
    // Key presence is compared before the values, so an instance with the key holding null is not
    // equal to an instance without the key.
    if (arguments.containsKey("noAccessActionDataModel") != that.arguments.containsKey("noAccessActionDataModel")) {
      return false;
    }
    if (getNoAccessActionDataModel() != null ? !getNoAccessActionDataModel().equals(that.getNoAccessActionDataModel()) : that.getNoAccessActionDataModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and adds the model's hash with multiplier 31. With no model the result is 31 * 1
    // + 0 = 31.
    int result = 1;
    result = 31 * result + (getNoAccessActionDataModel() != null ? getNoAccessActionDataModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TradeNowNoAccessFragmentArgs{"
        + "noAccessActionDataModel=" + getNoAccessActionDataModel()
        + "}";
  }

  public static class Builder {
    /**
     * Separate map that build() hands to the private constructor, which copies it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull NoAccessActionDataModel noAccessActionDataModel) {
      if (noAccessActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"noAccessActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("noAccessActionDataModel", noAccessActionDataModel);
    }

    /**
     * Starts from the entries of an existing instance, so the setter can replace the model without
     * rebuilding everything else.
     */
    public Builder(@NonNull TradeNowNoAccessFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public TradeNowNoAccessFragmentArgs build() {
      // Each call copies the map, so one builder can produce several independent instances.
      TradeNowNoAccessFragmentArgs result = new TradeNowNoAccessFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setNoAccessActionDataModel(@NonNull NoAccessActionDataModel noAccessActionDataModel) {
      if (noAccessActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"noAccessActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("noAccessActionDataModel", noAccessActionDataModel);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NoAccessActionDataModel getNoAccessActionDataModel() {
      return (NoAccessActionDataModel) arguments.get("noAccessActionDataModel");
    }
  }
}
