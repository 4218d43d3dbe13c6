/*
 * Holds the single required argument of SelectRegionFragment, a SelectRegionActionDataModel stored
 * under the key "selectRegionActionDataModel". fromBundle reads a Bundle and throws
 * IllegalArgumentException when the key is missing or its value is null. toBundle writes the model
 * back as a Parcelable or a Serializable. Builder creates or copies instances for navigation, and
 * equals and hashCode depend only on the model.
 */
package com.fenmeza.mango.ui.landing;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.SelectRegionActionDataModel;

import java.io.Serializable;
import java.util.HashMap;

public class SelectRegionFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private SelectRegionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SelectRegionFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later builder calls do not change this instance. The model
    // itself is shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SelectRegionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectRegionFragmentArgs __result = new SelectRegionFragmentArgs();
    // Bundle needs this class loader to rebuild the app's own Parcelable or Serializable model
    // class.
    bundle.setClassLoader(SelectRegionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectRegionActionDataModel")) {
      SelectRegionActionDataModel selectRegionActionDataModel;
      // The type check decides whether the value can be read from a Bundle at all. Otherwise the
      // model class cannot be stored, and the method fails at once.
      if (Parcelable.class.isAssignableFrom(SelectRegionActionDataModel.class) || Serializable.class.isAssignableFrom(SelectRegionActionDataModel.class)) {
        selectRegionActionDataModel = (SelectRegionActionDataModel) bundle.get("selectRegionActionDataModel");
      } else {
        throw new UnsupportedOperationException(SelectRegionActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key with a null value is rejected just like a missing key.
      if (selectRegionActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"selectRegionActionDataModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectRegionActionDataModel", selectRegionActionDataModel);
    } else {
      // There is no default value, so a Bundle without the key always throws.
      throw new IllegalArgumentException("Required argument \"selectRegionActionDataModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SelectRegionActionDataModel getSelectRegionActionDataModel() {
    return (SelectRegionActionDataModel) arguments.get("selectRegionActionDataModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectRegionActionDataModel")) {
      SelectRegionActionDataModel selectRegionActionDataModel = (SelectRegionActionDataModel) arguments.get("selectRegionActionDataModel");
      // Parcelable is preferred, and a null value also goes through putParcelable.
      if (Parcelable.class.isAssignableFrom(SelectRegionActionDataModel.class) || selectRegionActionDataModel == null) {
        __result.putParcelable("selectRegionActionDataModel", Parcelable.class.cast(selectRegionActionDataModel));
      } else if (Serializable.class.isAssignableFrom(SelectRegionActionDataModel.class)) {
        // Serializable is used only when the model is not Parcelable.
        __result.putSerializable("selectRegionActionDataModel", Serializable.class.cast(selectRegionActionDataModel));
      } else {
        throw new UnsupportedOperationException(SelectRegionActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SelectRegionFragmentArgs that = (SelectRegionFragmentArgs) object;
    // Two instances differ if only one holds the key.
    if (arguments.containsKey("selectRegionActionDataModel") != that.arguments.containsKey("selectRegionActionDataModel")) {
      return false;
    }
    // Models are compared with their own equals, and two nulls count as equal.
    if (getSelectRegionActionDataModel() != null ? !getSelectRegionActionDataModel().equals(that.getSelectRegionActionDataModel()) : that.getSelectRegionActionDataModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so a model hash of 7 gives 31 × 1 + 7 = 38, and a null model gives 31.
    result = 31 * result + (getSelectRegionActionDataModel() != null ? getSelectRegionActionDataModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectRegionFragmentArgs{"
        + "selectRegionActionDataModel=" + getSelectRegionActionDataModel()
        + "}";
  }

  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * The model is required up front, so build() can never yield an instance without it.
     */
    public Builder(@NonNull SelectRegionActionDataModel selectRegionActionDataModel) {
      if (selectRegionActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"selectRegionActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectRegionActionDataModel", selectRegionActionDataModel);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SelectRegionFragmentArgs original) {
      // Copies the original's entries, so edits to this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SelectRegionFragmentArgs build() {
      SelectRegionFragmentArgs result = new SelectRegionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSelectRegionActionDataModel(
        @NonNull SelectRegionActionDataModel selectRegionActionDataModel) {
      if (selectRegionActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"selectRegionActionDataModel\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored model and returns the builder so calls can be chained.
      this.arguments.put("selectRegionActionDataModel", selectRegionActionDataModel);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public SelectRegionActionDataModel getSelectRegionActionDataModel() {
      return (SelectRegionActionDataModel) arguments.get("selectRegionActionDataModel");
    }
  }
}
