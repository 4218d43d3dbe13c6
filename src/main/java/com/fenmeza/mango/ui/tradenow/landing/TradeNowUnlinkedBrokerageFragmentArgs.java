/*
 * Holds the one required argument of the unlinked-brokerage screen, an
 * UnlinkedBrokeragesActionDataModel, and converts it to and from an Android Bundle. fromBundle
 * reads and checks the value from an incoming bundle, and toBundle writes it back as a Parcelable
 * or Serializable entry. The Builder builds an instance from a model or from an existing instance,
 * and both paths reject null. equals, hashCode and toString all depend only on that single value.
 */
package com.fenmeza.mango.ui.tradenow.landing;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.trading.UnlinkedBrokeragesActionDataModel;

import java.io.Serializable;
import java.util.HashMap;

public class TradeNowUnlinkedBrokerageFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. Every instance holds exactly the one key
   * "unlinkedBrokeragesActionDataModel" with a non-null value, because each path that creates an
   * instance either puts it or throws. The map is raw, so each read needs a cast.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself after its checks pass.
   */
  private TradeNowUnlinkedBrokerageFragmentArgs() {
  }

  /**
   * Called only from Builder.build. The entries are copied into this instance's own map, so later
   * setter calls on the Builder do not change an instance already built.
   */
  private TradeNowUnlinkedBrokerageFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static TradeNowUnlinkedBrokerageFragmentArgs fromBundle(Bundle bundle) {
    TradeNowUnlinkedBrokerageFragmentArgs __result = new TradeNowUnlinkedBrokerageFragmentArgs();
    // The class loader is set before get so the bundle can resolve the app's model class when it
    // reads a stored Parcelable or Serializable back.
    bundle.setClassLoader(TradeNowUnlinkedBrokerageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("unlinkedBrokeragesActionDataModel")) {
      // The test uses the declared class, not the stored value. If the model type were neither
      // Parcelable nor Serializable, every call would throw here even with the key present.
      if (Parcelable.class.isAssignableFrom(UnlinkedBrokeragesActionDataModel.class) || Serializable.class.isAssignableFrom(UnlinkedBrokeragesActionDataModel.class)) {
      UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel = (UnlinkedBrokeragesActionDataModel) bundle.get("unlinkedBrokeragesActionDataModel");
    // A key that is present but holds null is rejected as well, so a returned instance never holds
    // a null model.
    if (unlinkedBrokeragesActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"unlinkedBrokeragesActionDataModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("unlinkedBrokeragesActionDataModel", unlinkedBrokeragesActionDataModel);
      } else {
        throw new UnsupportedOperationException(UnlinkedBrokeragesActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"unlinkedBrokeragesActionDataModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Never returns null on an instance built by fromBundle or the Builder, since both refuse a
   * missing or null value.
   */
  @SuppressWarnings("unchecked")
  public UnlinkedBrokeragesActionDataModel getUnlinkedBrokeragesActionDataModel() {
    return (UnlinkedBrokeragesActionDataModel) arguments.get("unlinkedBrokeragesActionDataModel");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("unlinkedBrokeragesActionDataModel")) {
      UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel = (UnlinkedBrokeragesActionDataModel) arguments.get("unlinkedBrokeragesActionDataModel");
      // Null also takes the Parcelable branch: Parcelable.class.cast(null) returns null and
      // putParcelable stores it. The Serializable branch is reached only when the type is not
      // Parcelable.
      if (Parcelable.class.isAssignableFrom(UnlinkedBrokeragesActionDataModel.class) || unlinkedBrokeragesActionDataModel == null) {
        __result.putParcelable("unlinkedBrokeragesActionDataModel", Parcelable.class.cast(unlinkedBrokeragesActionDataModel));
      } else if (Serializable.class.isAssignableFrom(UnlinkedBrokeragesActionDataModel.class)) {
        __result.putSerializable("unlinkedBrokeragesActionDataModel", Serializable.class.cast(unlinkedBrokeragesActionDataModel));
      } else {
        throw new UnsupportedOperationException(UnlinkedBrokeragesActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    TradeNowUnlinkedBrokerageFragmentArgs that = (TradeNowUnlinkedBrokerageFragmentArgs) object;
    // Key presence is compared before the values, so an instance missing the key never equals one
    // that has it.
    if (arguments.containsKey("unlinkedBrokeragesActionDataModel") != that.arguments.containsKey("unlinkedBrokeragesActionDataModel")) {
      return false;
    }
    if (getUnlinkedBrokeragesActionDataModel() != null ? !getUnlinkedBrokeragesActionDataModel().equals(that.getUnlinkedBrokeragesActionDataModel()) : that.getUnlinkedBrokeragesActionDataModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Matches equals by hashing only the model. For example, a model hash of 5 gives 31 * 1 + 5 =
    // 36, and a null model gives 31.
    result = 31 * result + (getUnlinkedBrokeragesActionDataModel() != null ? getUnlinkedBrokeragesActionDataModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TradeNowUnlinkedBrokerageFragmentArgs{"
        + "unlinkedBrokeragesActionDataModel=" + getUnlinkedBrokeragesActionDataModel()
        + "}";
  }

  /**
   * Collects the argument before build. It starts from a non-null model or from a copy of an
   * existing instance, so build never sees the key missing.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
      if (unlinkedBrokeragesActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"unlinkedBrokeragesActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("unlinkedBrokeragesActionDataModel", unlinkedBrokeragesActionDataModel);
    }

    /**
     * Copies the original's entries, so setter calls here leave the original unchanged.
     */
    public Builder(TradeNowUnlinkedBrokerageFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public TradeNowUnlinkedBrokerageFragmentArgs build() {
      TradeNowUnlinkedBrokerageFragmentArgs result = new TradeNowUnlinkedBrokerageFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null just as the constructor does, and returns this so calls can be chained.
     */
    @SuppressWarnings("unchecked")
    public Builder setUnlinkedBrokeragesActionDataModel(
        UnlinkedBrokeragesActionDataModel unlinkedBrokeragesActionDataModel) {
      if (unlinkedBrokeragesActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"unlinkedBrokeragesActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("unlinkedBrokeragesActionDataModel", unlinkedBrokeragesActionDataModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    public UnlinkedBrokeragesActionDataModel getUnlinkedBrokeragesActionDataModel() {
      return (UnlinkedBrokeragesActionDataModel) arguments.get("unlinkedBrokeragesActionDataModel");
    }
  }
}
