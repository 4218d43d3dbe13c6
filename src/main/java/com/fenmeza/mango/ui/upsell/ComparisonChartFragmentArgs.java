/*
 * Holds the two required navigation arguments of the comparison chart screen, a title String and a
 * ComparisonChartActionDataModel, in a raw HashMap keyed by argument name. fromBundle reads both
 * keys from a Bundle and throws IllegalArgumentException when either one is missing or null.
 * toBundle writes them back. Builder makes a new instance or copies an existing one, with the same
 * non-null checks. equals, hashCode and toString all read through the getters, so two instances
 * with equal titles and equal models compare equal.
 */
package com.fenmeza.mango.ui.upsell;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.ComparisonChartActionDataModel;

import java.io.Serializable;
import java.util.HashMap;

public class ComparisonChartFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name; the getters cast on read, so a value of the wrong type fails
   * only when it is read.
   */
  private final HashMap arguments = new HashMap();

  private ComparisonChartFragmentArgs() {
  }

  private ComparisonChartFragmentArgs(HashMap argumentsMap) {
    // The entries are copied, so later Builder setters do not change an instance that has already
    // been built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ComparisonChartFragmentArgs fromBundle(Bundle bundle) {
    ComparisonChartFragmentArgs __result = new ComparisonChartFragmentArgs();
    // The class loader is set before any read so the bundle can resolve the app's model class when
    // it unparcels the value.
    bundle.setClassLoader(ComparisonChartFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("comparisonChartActionDataModel")) {
      ComparisonChartActionDataModel comparisonChartActionDataModel;
      // This tests the declared class, not the bundle contents, so for a given build it either
      // always passes or always throws.
      if (!Parcelable.class.isAssignableFrom(ComparisonChartActionDataModel.class) && !Serializable.class.isAssignableFrom(ComparisonChartActionDataModel.class)) {
        throw new UnsupportedOperationException(ComparisonChartActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns whatever was stored under the key; anything other than the model type
      // fails here with ClassCastException.
      comparisonChartActionDataModel = (ComparisonChartActionDataModel) bundle.get("comparisonChartActionDataModel");
      if (comparisonChartActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"comparisonChartActionDataModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("comparisonChartActionDataModel", comparisonChartActionDataModel);
    } else {
      throw new IllegalArgumentException("Required argument \"comparisonChartActionDataModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public ComparisonChartActionDataModel getComparisonChartActionDataModel() {
    return (ComparisonChartActionDataModel) arguments.get("comparisonChartActionDataModel");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Instances from fromBundle or the two-argument Builder always hold both keys, so both are
    // written; the containsKey guards only skip keys that are absent.
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("comparisonChartActionDataModel")) {
      ComparisonChartActionDataModel comparisonChartActionDataModel = (ComparisonChartActionDataModel) arguments.get("comparisonChartActionDataModel");
      // A null model also takes this branch, where Parcelable.class.cast(null) yields null and
      // null is stored; non-null values go through putSerializable only when the type isn't
      // Parcelable.
      if (Parcelable.class.isAssignableFrom(ComparisonChartActionDataModel.class) || comparisonChartActionDataModel == null) {
        __result.putParcelable("comparisonChartActionDataModel", Parcelable.class.cast(comparisonChartActionDataModel));
      } else if (Serializable.class.isAssignableFrom(ComparisonChartActionDataModel.class)) {
        __result.putSerializable("comparisonChartActionDataModel", Serializable.class.cast(comparisonChartActionDataModel));
      } else {
        throw new UnsupportedOperationException(ComparisonChartActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ComparisonChartFragmentArgs that = (ComparisonChartFragmentArgs) object;
    // Key presence is compared first, so a missing key and a key mapped to null count as different
    // even though both getters return null.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("comparisonChartActionDataModel") != that.arguments.containsKey("comparisonChartActionDataModel")) {
      return false;
    }
    if (getComparisonChartActionDataModel() != null ? !getComparisonChartActionDataModel().equals(that.getComparisonChartActionDataModel()) : that.getComparisonChartActionDataModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Seeded with 1 and multiplied by 31 per field; with both fields null the result is 31 * (31 *
    // 1 + 0) + 0 = 961.
    int result = 1;
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getComparisonChartActionDataModel() != null ? getComparisonChartActionDataModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ComparisonChartFragmentArgs{"
        + "title=" + getTitle()
        + ", comparisonChartActionDataModel=" + getComparisonChartActionDataModel()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setters on this builder leave the original unchanged.
     */
    public Builder(ComparisonChartFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String title, ComparisonChartActionDataModel comparisonChartActionDataModel) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (comparisonChartActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"comparisonChartActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("comparisonChartActionDataModel", comparisonChartActionDataModel);
    }

    /**
     * build adds no checks of its own; it relies on the constructors and setters having already
     * rejected nulls.
     */
    public ComparisonChartFragmentArgs build() {
      ComparisonChartFragmentArgs result = new ComparisonChartFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public Builder setComparisonChartActionDataModel(@NonNull ComparisonChartActionDataModel comparisonChartActionDataModel) {
      if (comparisonChartActionDataModel == null) {
        throw new IllegalArgumentException("Argument \"comparisonChartActionDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("comparisonChartActionDataModel", comparisonChartActionDataModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      // These getters are marked @NonNull, but a Builder copied from an instance missing a key
      // returns null here.
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ComparisonChartActionDataModel getComparisonChartActionDataModel() {
      return (ComparisonChartActionDataModel) arguments.get("comparisonChartActionDataModel");
    }
  }
}
