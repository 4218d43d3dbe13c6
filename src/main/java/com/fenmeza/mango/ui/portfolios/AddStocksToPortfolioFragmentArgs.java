/*
 * Holds the single required argument of the add-stocks-to-portfolio screen, an
 * AddStockToPortfolioActionDataModel, in a private map keyed by its name. fromBundle reads and
 * validates the argument from an incoming Bundle. toBundle writes it back as a Parcelable or a
 * Serializable, chosen by the model's declared class. Builder creates a new instance or a modified
 * copy of an existing one. Every path uses the same literal key, so renaming it in only one place
 * breaks the round trip.
 */
package com.fenmeza.mango.ui.portfolios;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.AddStockToPortfolioActionDataModel;

import java.io.Serializable;
import java.util.HashMap;

public class AddStocksToPortfolioFragmentArgs implements NavArgs {
  /**
   * Raw map with the same shape as Builder.arguments. Its entries hold references to the model,
   * not copies.
   */
  private final HashMap arguments = new HashMap();

  private AddStocksToPortfolioFragmentArgs() {
  }

  /**
   * Copies the builder's entries with putAll, so setter calls made on the builder afterward do not
   * change an instance already built.
   */
  private AddStocksToPortfolioFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddStocksToPortfolioFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddStocksToPortfolioFragmentArgs __result = new AddStocksToPortfolioFragmentArgs();
    // Setting this class's loader lets the Bundle find the model class when it unparcels the
    // stored value.
    bundle.setClassLoader(AddStocksToPortfolioFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("addStockToPortfolioActionDataModel")) {
      AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel;
      // The test is on the declared class. When it passes, the value is read untyped and cast, so
      // a value of another type stored under this key would fail the cast with a
      // ClassCastException.
      if (Parcelable.class.isAssignableFrom(AddStockToPortfolioActionDataModel.class) || Serializable.class.isAssignableFrom(AddStockToPortfolioActionDataModel.class)) {
        addStockToPortfolioActionDataModel = (AddStockToPortfolioActionDataModel) bundle.get("addStockToPortfolioActionDataModel");
      } else {
        throw new UnsupportedOperationException(AddStockToPortfolioActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected just like a missing key, so an instance
      // built here never holds a null model.
      if (addStockToPortfolioActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"addStockToPortfolioActionDataModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("addStockToPortfolioActionDataModel", addStockToPortfolioActionDataModel);
    } else {
      // The argument has no default, so arriving at this screen without it fails here.
      throw new IllegalArgumentException("Required argument \"addStockToPortfolioActionDataModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AddStockToPortfolioActionDataModel getAddStockToPortfolioActionDataModel() {
    return (AddStockToPortfolioActionDataModel) arguments.get("addStockToPortfolioActionDataModel");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("addStockToPortfolioActionDataModel")) {
      AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel = (AddStockToPortfolioActionDataModel) arguments.get("addStockToPortfolioActionDataModel");
      // Parcelable is preferred over Serializable when the class implements both interfaces.
      if (Parcelable.class.isAssignableFrom(AddStockToPortfolioActionDataModel.class) || addStockToPortfolioActionDataModel == null) {
        __result.putParcelable("addStockToPortfolioActionDataModel", Parcelable.class.cast(addStockToPortfolioActionDataModel));
      } else if (Serializable.class.isAssignableFrom(AddStockToPortfolioActionDataModel.class)) {
        __result.putSerializable("addStockToPortfolioActionDataModel", Serializable.class.cast(addStockToPortfolioActionDataModel));
      } else {
        throw new UnsupportedOperationException(AddStockToPortfolioActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    AddStocksToPortfolioFragmentArgs that = (AddStocksToPortfolioFragmentArgs) object;
    // Equality depends only on whether the model key is present and on the model's value.
    if (arguments.containsKey("addStockToPortfolioActionDataModel") != that.arguments.containsKey("addStockToPortfolioActionDataModel")) {
      return false;
    }
    if (getAddStockToPortfolioActionDataModel() != null ? !getAddStockToPortfolioActionDataModel().equals(that.getAddStockToPortfolioActionDataModel()) : that.getAddStockToPortfolioActionDataModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null model this gives 31 * 1 + 0 = 31; otherwise the model's own hashCode is added to
    // 31.
    result = 31 * result + (getAddStockToPortfolioActionDataModel() != null ? getAddStockToPortfolioActionDataModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddStocksToPortfolioFragmentArgs{"
        + "addStockToPortfolioActionDataModel=" + getAddStockToPortfolioActionDataModel()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
      if (addStockToPortfolioActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"addStockToPortfolioActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("addStockToPortfolioActionDataModel", addStockToPortfolioActionDataModel);
    }

    /**
     * Starts from a copy of an existing instance's map, so later setter calls change only the
     * copy.
     */
    public Builder(@NonNull AddStocksToPortfolioFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public AddStocksToPortfolioFragmentArgs build() {
      AddStocksToPortfolioFragmentArgs result = new AddStocksToPortfolioFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAddStockToPortfolioActionDataModel(
        @NonNull AddStockToPortfolioActionDataModel addStockToPortfolioActionDataModel) {
      // Same null rule as the constructor, so build never receives a null model through this
      // setter.
      if (addStockToPortfolioActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"addStockToPortfolioActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("addStockToPortfolioActionDataModel", addStockToPortfolioActionDataModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddStockToPortfolioActionDataModel getAddStockToPortfolioActionDataModel() {
      return (AddStockToPortfolioActionDataModel) arguments.get("addStockToPortfolioActionDataModel");
    }
  }
}
