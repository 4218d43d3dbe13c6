/*
 * Carries the one required argument, chooseSortActionDataModel, for the choose-sort screen, kept
 * in a map under that name. fromBundle reads it from a Bundle and toBundle writes it back, while
 * Builder creates new instances or copies and edits existing ones. Every public entry point
 * rejects a null model with IllegalArgumentException, so built instances always hold a non-null
 * value.
 */
package com.fenmeza.mango.ui.widgets.sortview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.ChooseSortActionDataModel;

import java.io.Serializable;
import java.util.HashMap;

public class ChooseSortFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only the key "chooseSortActionDataModel" is ever stored.
   */
  private final HashMap arguments = new HashMap();

  private ChooseSortFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ChooseSortFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChooseSortFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChooseSortFragmentArgs __result = new ChooseSortFragmentArgs();
    // Gives the Bundle this class's loader so it can restore the model class stored inside it.
    bundle.setClassLoader(ChooseSortFragmentArgs.class.getClassLoader());
    // A missing key and a present but null value both throw IllegalArgumentException, since the
    // argument has no default.
    if (bundle.containsKey("chooseSortActionDataModel")) {
      // The check runs on the class, not the value, so a model type that is neither Parcelable nor
      // Serializable fails on every call.
      if (Parcelable.class.isAssignableFrom(ChooseSortActionDataModel.class) || Serializable.class.isAssignableFrom(ChooseSortActionDataModel.class)) {
        ChooseSortActionDataModel chooseSortActionDataModel = (ChooseSortActionDataModel) bundle.get("chooseSortActionDataModel");
        if (chooseSortActionDataModel == null) {
          throw new IllegalArgumentException("Argument \"chooseSortActionDataModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("chooseSortActionDataModel", chooseSortActionDataModel);
      } else {
        throw new UnsupportedOperationException(ChooseSortActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"chooseSortActionDataModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ChooseSortActionDataModel getChooseSortActionDataModel() {
    return (ChooseSortActionDataModel) arguments.get("chooseSortActionDataModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("chooseSortActionDataModel")) {
      ChooseSortActionDataModel chooseSortActionDataModel = (ChooseSortActionDataModel) arguments.get("chooseSortActionDataModel");
      // Parcelable is tried first, so a type implementing both is written as Parcelable; a null
      // value also takes this branch and is stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(ChooseSortActionDataModel.class) || chooseSortActionDataModel == null) {
        __result.putParcelable("chooseSortActionDataModel", Parcelable.class.cast(chooseSortActionDataModel));
      } else if (Serializable.class.isAssignableFrom(ChooseSortActionDataModel.class)) {
        __result.putSerializable("chooseSortActionDataModel", Serializable.class.cast(chooseSortActionDataModel));
      } else {
        throw new UnsupportedOperationException(ChooseSortActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && getClass() == object.getClass()) {
      ChooseSortFragmentArgs that = (ChooseSortFragmentArgs) object;
      if (arguments.containsKey("chooseSortActionDataModel") != that.arguments.containsKey("chooseSortActionDataModel")) {
        return false;
      }
      // Instances are equal when both hold the key and their models are equal, or both models are
      // null.
      if (getChooseSortActionDataModel() != null ? !getChooseSortActionDataModel().equals(that.getChooseSortActionDataModel()) : that.getChooseSortActionDataModel() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Gives 31 plus the model's hash, or 31 when the model is null, so equal instances hash alike.
    __result = 31 * __result + (getChooseSortActionDataModel() != null ? getChooseSortActionDataModel().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "ChooseSortFragmentArgs{"
        + "chooseSortActionDataModel=" + getChooseSortActionDataModel()
        + "}";
  }

  /**
   * Holds its own map; build copies it into the new instance, so later setter calls do not change
   * instances already built.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ChooseSortFragmentArgs original) {
      // Copies the original's entries, which lets one argument be changed without touching the
      // original.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
      if (chooseSortActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"chooseSortActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chooseSortActionDataModel", chooseSortActionDataModel);
    }

    @NonNull
    public ChooseSortFragmentArgs build() {
      ChooseSortFragmentArgs result = new ChooseSortFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setChooseSortActionDataModel(@NonNull ChooseSortActionDataModel chooseSortActionDataModel) {
      if (chooseSortActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"chooseSortActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chooseSortActionDataModel", chooseSortActionDataModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChooseSortActionDataModel getChooseSortActionDataModel() {
      return (ChooseSortActionDataModel) arguments.get("chooseSortActionDataModel");
    }
  }
}
