/*
 * Holds the one argument of the create-or-select-portfolio screen, a
 * CreateOrSelectPortfolioActionDataModel, stored in a HashMap under the key
 * "createOrSelectPortfolioActionDataModel". fromBundle reads and checks it from an Android Bundle,
 * toBundle writes it back as a Parcelable or Serializable, and the Builder makes instances from a
 * model or from a copy of existing arguments. Reading, constructing and setting all reject a
 * missing or null model, so every instance made through these routes holds a non-null value.
 */
package com.fenmeza.mango.ui.portfolios;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.CreateOrSelectPortfolioActionDataModel;

import java.io.Serializable;
import java.util.HashMap;

public class CreateOrSelectPortfolioFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; every route that fills it uses the same key, and the
   * getters, equals and hashCode read it back by that key.
   */
  private final HashMap arguments = new HashMap();

  private CreateOrSelectPortfolioFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CreateOrSelectPortfolioFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so a Builder that keeps changing its own map after build() leaves this
    // instance unchanged; the model object itself is shared.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CreateOrSelectPortfolioFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CreateOrSelectPortfolioFragmentArgs __result = new CreateOrSelectPortfolioFragmentArgs();
    // Gives the bundle this class's loader so the app's model class can be resolved when the
    // bundle's contents are read.
    bundle.setClassLoader(CreateOrSelectPortfolioFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("createOrSelectPortfolioActionDataModel")) {
      // A runtime test on the class: if the model type implements neither Parcelable nor
      // Serializable, reading throws UnsupportedOperationException even though the key is present.
      if (Parcelable.class.isAssignableFrom(CreateOrSelectPortfolioActionDataModel.class) || Serializable.class.isAssignableFrom(CreateOrSelectPortfolioActionDataModel.class)) {
        // The cast throws ClassCastException if the bundle holds some other type under this key.
        CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel = (CreateOrSelectPortfolioActionDataModel) bundle.get("createOrSelectPortfolioActionDataModel");
        if (createOrSelectPortfolioActionDataModel == null) {
          throw new IllegalArgumentException("Argument \"createOrSelectPortfolioActionDataModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("createOrSelectPortfolioActionDataModel", createOrSelectPortfolioActionDataModel);
      } else {
        throw new UnsupportedOperationException(CreateOrSelectPortfolioActionDataModel.class.getName() +" must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A bundle without the key fails here because the argument has no default value to fall back
      // on.
      throw new IllegalArgumentException("Required argument \"createOrSelectPortfolioActionDataModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CreateOrSelectPortfolioActionDataModel getCreateOrSelectPortfolioActionDataModel() {
    // Never returns null for an instance made by fromBundle or the Builder, since both reject a
    // missing or null model.
    return (CreateOrSelectPortfolioActionDataModel) arguments.get("createOrSelectPortfolioActionDataModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("createOrSelectPortfolioActionDataModel")) {
      CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel = (CreateOrSelectPortfolioActionDataModel) arguments.get("createOrSelectPortfolioActionDataModel");
      // Parcelable wins when the class implements both interfaces; a null value also takes this
      // branch, and casting null succeeds, so null is stored under the key instead of throwing.
      if (Parcelable.class.isAssignableFrom(CreateOrSelectPortfolioActionDataModel.class) || createOrSelectPortfolioActionDataModel == null) {
        __result.putParcelable("createOrSelectPortfolioActionDataModel", Parcelable.class.cast(createOrSelectPortfolioActionDataModel));
      } else if (Serializable.class.isAssignableFrom(CreateOrSelectPortfolioActionDataModel.class)) {
        __result.putSerializable("createOrSelectPortfolioActionDataModel", Serializable.class.cast(createOrSelectPortfolioActionDataModel));
      } else {
        throw new UnsupportedOperationException(CreateOrSelectPortfolioActionDataModel.class.getName() +" must implement Parcelable or Serializable or must be an Enum.");
      }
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
    CreateOrSelectPortfolioFragmentArgs that = (CreateOrSelectPortfolioFragmentArgs) object;
    // Compares key presence first so that an absent key and a key mapped to null do not count as
    // equal.
    if (arguments.containsKey("createOrSelectPortfolioActionDataModel") != that.arguments.containsKey("createOrSelectPortfolioActionDataModel")) {
      return false;
    }
    // Null-safe value comparison: two null models are equal, and one null against one set is
    // unequal.
    if (getCreateOrSelectPortfolioActionDataModel() != null ? !getCreateOrSelectPortfolioActionDataModel().equals(that.getCreateOrSelectPortfolioActionDataModel()) : that.getCreateOrSelectPortfolioActionDataModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and adds the model's hash, so a model whose hashCode is 7 gives 31 * 1 + 7 =
    // 38, and a null model gives 31.
    result = 31 * result + (getCreateOrSelectPortfolioActionDataModel() != null ? getCreateOrSelectPortfolioActionDataModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CreateOrSelectPortfolioFragmentArgs{"
        + "createOrSelectPortfolioActionDataModel=" + getCreateOrSelectPortfolioActionDataModel()
        + "}";
  }

  /**
   * Mutable holder for building new arguments or changing a copy of existing ones before calling
   * build().
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CreateOrSelectPortfolioFragmentArgs original) {
      // Copies the original's entries, so setters on this Builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
      if (createOrSelectPortfolioActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"createOrSelectPortfolioActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("createOrSelectPortfolioActionDataModel", createOrSelectPortfolioActionDataModel);
    }

    @NonNull
    public CreateOrSelectPortfolioFragmentArgs build() {
      // The constructor copies the map, so an instance built before a later setter call keeps the
      // model it had at build time.
      CreateOrSelectPortfolioFragmentArgs result = new CreateOrSelectPortfolioFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCreateOrSelectPortfolioActionDataModel(@NonNull CreateOrSelectPortfolioActionDataModel createOrSelectPortfolioActionDataModel) {
      if (createOrSelectPortfolioActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"createOrSelectPortfolioActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("createOrSelectPortfolioActionDataModel", createOrSelectPortfolioActionDataModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CreateOrSelectPortfolioActionDataModel getCreateOrSelectPortfolioActionDataModel() {
      // Reads the Builder's current map, so it reflects the latest setter call.
      return (CreateOrSelectPortfolioActionDataModel) arguments.get("createOrSelectPortfolioActionDataModel");
    }
  }
}
