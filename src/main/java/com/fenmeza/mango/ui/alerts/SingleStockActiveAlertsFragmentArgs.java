/*
 * Carries two required arguments, a title and a SymbolInfo, for one navigation destination, and
 * converts them to and from an Android Bundle. The values sit in a raw HashMap keyed by argument
 * name. fromBundle reads and validates a bundle into that map, and toBundle writes the map back
 * out. Builder fills its own map through a constructor or setters, then build copies it into a new
 * instance. equals, hashCode and toString all read the values through the getters.
 */
package com.fenmeza.mango.ui.alerts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.SymbolInfo;

import java.io.Serializable;
import java.util.HashMap;

public class SingleStockActiveAlertsFragmentArgs implements NavArgs {
  /**
   * The keys are "title" and "symbolInfo". The map is filled only by a constructor or inside
   * fromBundle before the instance is returned, so each instance is fixed once created.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  /**
   * fromBundle uses this constructor and fills the empty map itself.
   */
  @SuppressWarnings("unchecked")
  private SingleStockActiveAlertsFragmentArgs() {
  }

  /**
   * putAll copies the entries into this instance's own map. A later change to the Builder's map
   * therefore does not reach an instance that was already built.
   */
  @SuppressWarnings("unchecked")
  private SingleStockActiveAlertsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SingleStockActiveAlertsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SingleStockActiveAlertsFragmentArgs __result = new SingleStockActiveAlertsFragmentArgs();
    // Setting the class loader lets the bundle find the app's SymbolInfo class when it unparcels
    // the value. Without it, reading a custom Parcelable can fail with a class-not-found error.
    bundle.setClassLoader(SingleStockActiveAlertsFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null both throw IllegalArgumentException, with different
    // messages. Title is checked first, so a bundle missing both arguments reports the title.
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
    if (bundle.containsKey("symbolInfo")) {
      SymbolInfo symbolInfo;
      // The test is on the declared class, so it gives the same result on every call. The cast
      // that follows throws ClassCastException if the stored value has some other type.
      if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || Serializable.class.isAssignableFrom(SymbolInfo.class)) {
        symbolInfo = (SymbolInfo) bundle.get("symbolInfo");
      } else {
        throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (symbolInfo == null) {
        throw new IllegalArgumentException("Argument \"symbolInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("symbolInfo", symbolInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"symbolInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getTitle() {
    // Every construction path stores both keys with non-null values, so these getters return
    // non-null.
    return (String) arguments.get("title");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SymbolInfo getSymbolInfo() {
    return (SymbolInfo) arguments.get("symbolInfo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // The containsKey guards skip an absent argument instead of writing a null entry.
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __outBundle.putString("title", title);
    }
    if (arguments.containsKey("symbolInfo")) {
      SymbolInfo symbolInfo = (SymbolInfo) arguments.get("symbolInfo");
      // Parcelable is tried first. A null value also takes this branch, because Class.cast(null)
      // returns null.
      if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || symbolInfo == null) {
        __outBundle.putParcelable("symbolInfo", Parcelable.class.cast(symbolInfo));
      } else if (Serializable.class.isAssignableFrom(SymbolInfo.class)) {
        __outBundle.putSerializable("symbolInfo", Serializable.class.cast(symbolInfo));
      } else {
        throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  /**
   * Key presence is compared before values, so a missing key and a key mapped to null are treated
   * as different.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SingleStockActiveAlertsFragmentArgs that = (SingleStockActiveAlertsFragmentArgs) object;
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("symbolInfo") != that.arguments.containsKey("symbolInfo")) {
      return false;
    }
    if (getSymbolInfo() != null ? !getSymbolInfo().equals(that.getSymbolInfo()) : that.getSymbolInfo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The two hashes are combined with the multiplier 31. With both values null, the result is 31
    // × (31 × 1 + 0) + 0 = 961.
    int result = 1;
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSymbolInfo() != null ? getSymbolInfo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The symbolInfo text comes from SymbolInfo's own toString.
    return "SingleStockActiveAlertsFragmentArgs{"
        + "title=" + getTitle()
        + ", symbolInfo=" + getSymbolInfo()
        + "}";
  }

  /**
   * The Builder holds a separate map. Both of its constructors set both keys, so build always has
   * both arguments.
   */
  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SingleStockActiveAlertsFragmentArgs original) {
      // Entries are copied, so the setters change only this builder and never the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String title, @NonNull SymbolInfo symbolInfo) {
      // A null is rejected before anything is stored. If symbolInfo is null, the exception ends
      // construction, even though title has already been put.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (symbolInfo == null) {
        throw new IllegalArgumentException("Argument \"symbolInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("symbolInfo", symbolInfo);
    }

    @NonNull
    public SingleStockActiveAlertsFragmentArgs build() {
      // The constructor copies the map. The builder can therefore be reused: a setTitle call after
      // build leaves the earlier result unchanged.
      SingleStockActiveAlertsFragmentArgs result = new SingleStockActiveAlertsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTitle(@NonNull String title) {
      // Setters reject null, which keeps both keys non-null. They return this so calls can be
      // chained.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSymbolInfo(@NonNull SymbolInfo symbolInfo) {
      if (symbolInfo == null) {
        throw new IllegalArgumentException("Argument \"symbolInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("symbolInfo", symbolInfo);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getTitle() {
      // The builder's getters read its own map, not any instance it has built.
      return (String) arguments.get("title");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SymbolInfo getSymbolInfo() {
      return (SymbolInfo) arguments.get("symbolInfo");
    }
  }
}
