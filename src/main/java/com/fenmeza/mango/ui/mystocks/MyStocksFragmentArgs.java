/*
 * Holds the two arguments of the my-stocks screen, selectedTab and useLastSelectedTab, in a raw
 * HashMap keyed by their names. fromBundle fills the map from a Bundle, using MY_WATCHLISTS and
 * true for absent keys. toBundle writes the map back with the same defaults, so the two directions
 * round-trip. Builder either copies an existing instance's map or starts empty, and build() copies
 * that map into a new instance. equals, hashCode and toString all read values through the getters,
 * so they see exactly what the map holds.
 */
package com.fenmeza.mango.ui.mystocks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class MyStocksFragmentArgs implements NavArgs {
  /**
   * The map is untyped, and the getters cast on read, so a value of the wrong type under a key
   * surfaces as a ClassCastException only when it is read.
   */
  private final HashMap arguments = new HashMap();

  private MyStocksFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MyStocksFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static MyStocksFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MyStocksFragmentArgs __result = new MyStocksFragmentArgs();
    // The class loader is set before bundle.get so that a stored tab value can be rebuilt with
    // this app's classes.
    bundle.setClassLoader(MyStocksFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectedTab")) {
      // This check depends only on the MyStocksTabType class. Either every bundle that has the key
      // takes the read path, or every one of them throws.
      if (Parcelable.class.isAssignableFrom(MyStocksTabType.class) || Serializable.class.isAssignableFrom(MyStocksTabType.class)) {
        MyStocksTabType selectedTab = (MyStocksTabType) bundle.get("selectedTab");
        if (selectedTab == null) {
          throw new IllegalArgumentException("Argument \"selectedTab\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("selectedTab", selectedTab);
      } else {
        throw new UnsupportedOperationException(MyStocksTabType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key is not an error. The screen falls back to MY_WATCHLISTS.
      __result.arguments.put("selectedTab", MyStocksTabType.MY_WATCHLISTS);
    }
    if (bundle.containsKey("useLastSelectedTab")) {
      boolean useLastSelectedTab = bundle.getBoolean("useLastSelectedTab");
      __result.arguments.put("useLastSelectedTab", useLastSelectedTab);
    } else {
      // When the key is missing the default is true, which is not the false that getBoolean would
      // return for a missing key.
      __result.arguments.put("useLastSelectedTab", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MyStocksTabType getSelectedTab() {
    return (MyStocksTabType) arguments.get("selectedTab");
  }

  /**
   * The cast unboxes the stored value. An instance built by a Builder on which
   * setUseLastSelectedTab was never called has no such key, so this throws NullPointerException;
   * fromBundle always sets the key. equals, hashCode and toString call this getter and so carry
   * the same requirement.
   */
  @SuppressWarnings("unchecked")
  public boolean getUseLastSelectedTab() {
    return (boolean) arguments.get("useLastSelectedTab");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedTab")) {
      MyStocksTabType selectedTab = (MyStocksTabType) arguments.get("selectedTab");
      // A null selectedTab also takes this branch and is stored as a null Parcelable. Otherwise
      // the tab is written as Parcelable if its type supports that, or else as Serializable.
      if (Parcelable.class.isAssignableFrom(MyStocksTabType.class) || selectedTab == null) {
        __result.putParcelable("selectedTab", Parcelable.class.cast(selectedTab));
      } else if (Serializable.class.isAssignableFrom(MyStocksTabType.class)) {
        __result.putSerializable("selectedTab", Serializable.class.cast(selectedTab));
      } else {
        throw new UnsupportedOperationException(MyStocksTabType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Writing the default when the key is absent means the produced Bundle always holds both
      // keys.
      __result.putSerializable("selectedTab", MyStocksTabType.MY_WATCHLISTS);
    }
    if (arguments.containsKey("useLastSelectedTab")) {
      boolean useLastSelectedTab = (boolean) arguments.get("useLastSelectedTab");
      __result.putBoolean("useLastSelectedTab", useLastSelectedTab);
    } else {
      __result.putBoolean("useLastSelectedTab", true);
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
    MyStocksFragmentArgs that = (MyStocksFragmentArgs) object;
    // Key presence is compared separately because getSelectedTab returns null both for a missing
    // key and for a stored null.
    if (arguments.containsKey("selectedTab") != that.arguments.containsKey("selectedTab")) {
      return false;
    }
    if (getSelectedTab() != null ? !getSelectedTab().equals(that.getSelectedTab()) : that.getSelectedTab() != null) {
      return false;
    }
    if (arguments.containsKey("useLastSelectedTab") != that.arguments.containsKey("useLastSelectedTab")) {
      return false;
    }
    if (getUseLastSelectedTab() != that.getUseLastSelectedTab()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash combines both values with factor 31. With a tab hash of h and useLastSelectedTab
    // true, the result is 31*(31*1+h)+1 = 962+31h.
    result = 31 * result + (getSelectedTab() != null ? getSelectedTab().hashCode() : 0);
    result = 31 * result + (getUseLastSelectedTab() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyStocksFragmentArgs{"
        + "selectedTab=" + getSelectedTab()
        + ", useLastSelectedTab=" + getUseLastSelectedTab()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The Builder takes its own copy of the map, so its setters leave the original instance
     * unchanged.
     */
    public Builder(MyStocksFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public MyStocksFragmentArgs build() {
      // The constructor copies the Builder's map with putAll. Later setter calls on the same
      // Builder therefore do not affect instances already built.
      MyStocksFragmentArgs result = new MyStocksFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSelectedTab(@NonNull MyStocksTabType selectedTab) {
      // The null check runs at runtime in addition to the @NonNull annotation, so the map never
      // receives a null tab through this setter.
      if (selectedTab == null) {
        throw new IllegalArgumentException("Argument \"selectedTab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedTab", selectedTab);
      return this;
    }

    @NonNull
    public Builder setUseLastSelectedTab(boolean useLastSelectedTab) {
      this.arguments.put("useLastSelectedTab", useLastSelectedTab);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MyStocksTabType getSelectedTab() {
      return (MyStocksTabType) arguments.get("selectedTab");
    }

    @SuppressWarnings("unchecked")
    public boolean getUseLastSelectedTab() {
      return (boolean) arguments.get("useLastSelectedTab");
    }
  }
}
