/*
 * Holds the one required argument of the target investment calculator screen, an
 * InvestmentCalculatorActionDataModel, in an untyped HashMap under the key
 * "investmentCalculatorActionDataModel". fromBundle reads it from a Bundle and throws if the key
 * is missing or the value is null. toBundle writes it back as a Parcelable or a Serializable,
 * depending on which interface the model type implements. A Builder can start from an existing
 * instance or from a non-null model, and build copies its map into a new instance. Every path uses
 * the same key string, so it must stay identical in all of them.
 */
package com.fenmeza.mango.ui.portfolios;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.InvestmentCalculatorActionDataModel;

import java.io.Serializable;
import java.util.HashMap;

public class TargetInvestmentCalculatorFragmentArgs implements NavArgs {
  /**
   * This raw map is read by every accessor through a cast. The only key ever put into it is the
   * model key.
   */
  private final HashMap arguments = new HashMap();

  private TargetInvestmentCalculatorFragmentArgs() {
  }

  private TargetInvestmentCalculatorFragmentArgs(HashMap argumentsMap) {
    // The constructor copies the entries, so later changes to the Builder's map do not reach an
    // instance that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static TargetInvestmentCalculatorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TargetInvestmentCalculatorFragmentArgs __result = new TargetInvestmentCalculatorFragmentArgs();
    // The class loader is set before reading so that the app's model class can be resolved when
    // the bundle is unparcelled.
    bundle.setClassLoader(TargetInvestmentCalculatorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("investmentCalculatorActionDataModel")) {
      // This check depends only on the class, not on the bundle contents. If the model type
      // implemented neither interface, every call would throw UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(InvestmentCalculatorActionDataModel.class) || Serializable.class.isAssignableFrom(InvestmentCalculatorActionDataModel.class)) {
        // bundle.get returns Object, so a stored value of another type would fail here with a
        // ClassCastException.
        InvestmentCalculatorActionDataModel investmentCalculatorActionDataModel = (InvestmentCalculatorActionDataModel) bundle.get("investmentCalculatorActionDataModel");
        if (investmentCalculatorActionDataModel == null) {
          throw new IllegalArgumentException("Argument \"investmentCalculatorActionDataModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("investmentCalculatorActionDataModel", investmentCalculatorActionDataModel);
      } else {
        throw new UnsupportedOperationException(InvestmentCalculatorActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"investmentCalculatorActionDataModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Nullable
  public InvestmentCalculatorActionDataModel getInvestmentCalculatorActionDataModel() {
    return (InvestmentCalculatorActionDataModel) arguments.get("investmentCalculatorActionDataModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("investmentCalculatorActionDataModel")) {
      InvestmentCalculatorActionDataModel investmentCalculatorActionDataModel = (InvestmentCalculatorActionDataModel) arguments.get("investmentCalculatorActionDataModel");
      // A null value takes the Parcelable branch even for a type that is only Serializable.
      // Parcelable.class.cast(null) yields null, so the bundle stores a null under the key.
      if (Parcelable.class.isAssignableFrom(InvestmentCalculatorActionDataModel.class) || investmentCalculatorActionDataModel == null) {
        __result.putParcelable("investmentCalculatorActionDataModel", Parcelable.class.cast(investmentCalculatorActionDataModel));
      } else if (Serializable.class.isAssignableFrom(InvestmentCalculatorActionDataModel.class)) {
        __result.putSerializable("investmentCalculatorActionDataModel", Serializable.class.cast(investmentCalculatorActionDataModel));
      } else {
        throw new UnsupportedOperationException(InvestmentCalculatorActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    TargetInvestmentCalculatorFragmentArgs that = (TargetInvestmentCalculatorFragmentArgs) object;
    // Key presence is compared first, and then the two values are compared with a null-safe
    // equals.
    if (arguments.containsKey("investmentCalculatorActionDataModel") != that.arguments.containsKey("investmentCalculatorActionDataModel")) {
      return false;
    }
    if (getInvestmentCalculatorActionDataModel() != null ? !getInvestmentCalculatorActionDataModel().equals(that.getInvestmentCalculatorActionDataModel()) : that.getInvestmentCalculatorActionDataModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field the result is 31 plus the model's hash, or 31 when the model is null or
    // absent, so equal instances always hash alike.
    result = 31 * result + (getInvestmentCalculatorActionDataModel() != null ? getInvestmentCalculatorActionDataModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TargetInvestmentCalculatorFragmentArgs{"
        + "investmentCalculatorActionDataModel=" + getInvestmentCalculatorActionDataModel()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull TargetInvestmentCalculatorFragmentArgs original) {
      // Copying the original's map means setters on this Builder never change the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull InvestmentCalculatorActionDataModel investmentCalculatorActionDataModel) {
      if (investmentCalculatorActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"investmentCalculatorActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("investmentCalculatorActionDataModel", investmentCalculatorActionDataModel);
    }

    @NonNull
    public TargetInvestmentCalculatorFragmentArgs build() {
      // Each build hands over the current map to a constructor that copies it, so repeated builds
      // give independent instances.
      TargetInvestmentCalculatorFragmentArgs result = new TargetInvestmentCalculatorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setInvestmentCalculatorActionDataModel(
        @NonNull InvestmentCalculatorActionDataModel investmentCalculatorActionDataModel) {
      if (investmentCalculatorActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"investmentCalculatorActionDataModel\" is marked as non-null but was passed a null value.");
      }
      // Putting the value again replaces the earlier one, so the map still holds a single entry.
      this.arguments.put("investmentCalculatorActionDataModel", investmentCalculatorActionDataModel);
      return this;
    }

    @Nullable
    public InvestmentCalculatorActionDataModel getInvestmentCalculatorActionDataModel() {
      return (InvestmentCalculatorActionDataModel) arguments.get("investmentCalculatorActionDataModel");
    }
  }
}
