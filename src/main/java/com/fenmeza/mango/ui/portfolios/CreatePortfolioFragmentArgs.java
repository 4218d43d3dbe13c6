/*
 * Holds the one required argument of a navigation destination, a CreatePortfolioActionDataModel,
 * and converts it to and from an Android Bundle. fromBundle reads and validates the value,
 * rejecting a missing key or a null. toBundle writes it back as Parcelable or Serializable,
 * whichever the class implements. Builder either starts from a model or copies another instance's
 * map, and build hands that map to the private constructor, which copies it. equals, hashCode and
 * toString all read the value through the getter, so they agree with the map.
 */
package com.fenmeza.mango.ui.portfolios;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.CreatePortfolioActionDataModel;

import java.io.Serializable;
import java.util.HashMap;

public class CreatePortfolioFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name. For this class it holds at most one entry, under
   * "createPortfolioActionDataModel", and every read casts the value back to the model type.
   */
  @NonNull
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private CreatePortfolioFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later setter calls on the builder that
   * supplied argumentsMap do not change an already built args object.
   */
  @SuppressWarnings("unchecked")
  private CreatePortfolioFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CreatePortfolioFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CreatePortfolioFragmentArgs __result = new CreatePortfolioFragmentArgs();
    // Sets the class loader before any read so the Bundle can rebuild app model classes stored in
    // it.
    bundle.setClassLoader(CreatePortfolioFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("createPortfolioActionDataModel")) {
      // Checks at runtime that the model type can be stored in a Bundle. It throws before any
      // value is read if the class is neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(CreatePortfolioActionDataModel.class) && !Serializable.class.isAssignableFrom(CreatePortfolioActionDataModel.class)) {
        throw new UnsupportedOperationException(CreatePortfolioActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      CreatePortfolioActionDataModel createPortfolioActionDataModel = (CreatePortfolioActionDataModel) bundle.get("createPortfolioActionDataModel");
      if (createPortfolioActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"createPortfolioActionDataModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("createPortfolioActionDataModel", createPortfolioActionDataModel);
    } else {
      throw new IllegalArgumentException("Required argument \"createPortfolioActionDataModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CreatePortfolioActionDataModel getCreatePortfolioActionDataModel() {
    return (CreatePortfolioActionDataModel) arguments.get("createPortfolioActionDataModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("createPortfolioActionDataModel")) {
      CreatePortfolioActionDataModel createPortfolioActionDataModel = (CreatePortfolioActionDataModel) arguments.get("createPortfolioActionDataModel");
      // Parcelable is tried first. A null value also takes this branch, so it would be stored as a
      // null Parcelable rather than reaching the exception.
      if (Parcelable.class.isAssignableFrom(CreatePortfolioActionDataModel.class) || createPortfolioActionDataModel == null) {
        __result.putParcelable("createPortfolioActionDataModel", Parcelable.class.cast(createPortfolioActionDataModel));
      } else if (Serializable.class.isAssignableFrom(CreatePortfolioActionDataModel.class)) {
        __result.putSerializable("createPortfolioActionDataModel", Serializable.class.cast(createPortfolioActionDataModel));
      } else {
        throw new UnsupportedOperationException(CreatePortfolioActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CreatePortfolioFragmentArgs that = (CreatePortfolioFragmentArgs) object;
    // Compares key presence before comparing values, so an args object that lacks the key never
    // equals one that holds it, even if both getters return null.
    if (arguments.containsKey("createPortfolioActionDataModel") != that.arguments.containsKey("createPortfolioActionDataModel")) {
      return false;
    }
    if (getCreatePortfolioActionDataModel() != null ? !getCreatePortfolioActionDataModel().equals(that.getCreatePortfolioActionDataModel()) : that.getCreatePortfolioActionDataModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one argument, the result is 31 plus the model's hash. When the model is null, it is 31
    // * 1 + 0 = 31.
    result = 31 * result + (getCreatePortfolioActionDataModel() != null ? getCreatePortfolioActionDataModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CreatePortfolioFragmentArgs{"
        + "createPortfolioActionDataModel=" + getCreatePortfolioActionDataModel()
        + "}";
  }

  public static class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
      if (createPortfolioActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"createPortfolioActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("createPortfolioActionDataModel", createPortfolioActionDataModel);
    }

    /**
     * Copies the original's entries, so the new builder starts with its value. Changes made
     * through this builder leave the original untouched.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull CreatePortfolioFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CreatePortfolioFragmentArgs build() {
      CreatePortfolioFragmentArgs result = new CreatePortfolioFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null just as the first constructor does, then returns this builder so calls can be
     * chained before build.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCreatePortfolioActionDataModel(@NonNull CreatePortfolioActionDataModel createPortfolioActionDataModel) {
      if (createPortfolioActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"createPortfolioActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("createPortfolioActionDataModel", createPortfolioActionDataModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CreatePortfolioActionDataModel getCreatePortfolioActionDataModel() {
      return (CreatePortfolioActionDataModel) arguments.get("createPortfolioActionDataModel");
    }
  }
}
