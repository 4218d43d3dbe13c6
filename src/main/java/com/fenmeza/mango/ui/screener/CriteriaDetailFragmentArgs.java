/*
 * Holds the two navigation arguments of the criteria detail screen, a required non-null String
 * title and a Serializable extraData that may be null, in a raw HashMap keyed by their bundle
 * names. fromBundle reads and checks a Bundle into a new instance, toBundle writes the map back
 * into a fresh Bundle, and the getters read the map. The Builder keeps its own map and copies it
 * into a new instance on build, so a built instance does not change when the Builder is edited
 * later. equals and hashCode look at both which keys are present and their values.
 */
package com.fenmeza.mango.ui.screener;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CriteriaDetailFragmentArgs implements NavArgs {
  /**
   * The keys are "title" and "extraData"; they are also the Bundle keys used in fromBundle and
   * toBundle.
   */
  private final HashMap arguments = new HashMap();

  private CriteriaDetailFragmentArgs() {
  }

  /**
   * putAll copies the entries into this instance's own map, so later changes to the Builder's map
   * do not reach it; the values themselves are shared, not copied.
   */
  private CriteriaDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CriteriaDetailFragmentArgs fromBundle(Bundle bundle) {
    CriteriaDetailFragmentArgs __result = new CriteriaDetailFragmentArgs();
    // Set before any read so the Bundle can resolve app classes, such as the extraData object,
    // when it unparcels its contents.
    bundle.setClassLoader(CriteriaDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      // A key that is present but holds null is rejected just like a missing key, though with a
      // different message.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    // Unlike title, a null extraData value is accepted, but the key itself must be present.
    if (bundle.containsKey("extraData")) {
      // With the declared type Serializable the second test is true, so the value is read as is,
      // null included.
      if (Parcelable.class.isAssignableFrom(Serializable.class) || Serializable.class.isAssignableFrom(Serializable.class)) {
        Serializable extraData = (Serializable) bundle.get("extraData");
        __result.arguments.put("extraData", extraData);
      } else {
        throw new UnsupportedOperationException(Serializable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"extraData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public Serializable getExtraData() {
    return (Serializable) arguments.get("extraData");
  }

  /**
   * Writes only keys present in the map; an instance from fromBundle or from the two-argument
   * Builder always has both.
   */
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("extraData")) {
      Serializable extraData = (Serializable) arguments.get("extraData");
      // Parcelable is not assignable from Serializable, so only a null extraData takes this branch
      // and is stored through putParcelable as null; any other value goes to putSerializable.
      if (Parcelable.class.isAssignableFrom(Serializable.class) || extraData == null) {
        __result.putParcelable("extraData", Parcelable.class.cast(extraData));
      } else if (Serializable.class.isAssignableFrom(Serializable.class)) {
        __result.putSerializable("extraData", Serializable.class.cast(extraData));
      } else {
        throw new UnsupportedOperationException(Serializable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    CriteriaDetailFragmentArgs that = (CriteriaDetailFragmentArgs) object;
    // Presence of each key is compared before its value, so a missing key and a key mapped to null
    // count as different.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("extraData") != that.arguments.containsKey("extraData")) {
      return false;
    }
    if (getExtraData() != null ? !getExtraData().equals(that.getExtraData()) : that.getExtraData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: title "A" (hash 65) with a null extraData gives 31*1+65 = 96, then 31*96+0 = 2976.
    int result = 1;
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getExtraData() != null ? getExtraData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CriteriaDetailFragmentArgs{"
        + "title=" + getTitle()
        + ", extraData=" + getExtraData()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the given args' entries, so edits through this Builder leave that instance unchanged.
     */
    public Builder(CriteriaDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Applies the same null rule for title as fromBundle; extraData is stored even when null, so
     * both keys are always present.
     */
    public Builder(String title, Serializable extraData) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      this.arguments.put("extraData", extraData);
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public CriteriaDetailFragmentArgs build() {
      CriteriaDetailFragmentArgs result = new CriteriaDetailFragmentArgs(arguments);
      return result;
    }

    public Builder setTitle(String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    /**
     * There is no null check here, matching how extraData is allowed to be null elsewhere in this
     * class.
     */
    public Builder setExtraData(Serializable extraData) {
      this.arguments.put("extraData", extraData);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public Serializable getExtraData() {
      return (Serializable) arguments.get("extraData");
    }
  }
}
