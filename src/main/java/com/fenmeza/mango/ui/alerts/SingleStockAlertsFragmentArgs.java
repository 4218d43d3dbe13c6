/*
 * Carries two required navigation arguments, a String title and a SymbolInfo, in a map keyed by
 * the argument names "title" and "symbolInfo". fromBundle reads and validates them from a Bundle,
 * and toBundle writes them back under the same keys. Builder assembles or copies a set of values
 * and rejects null for either argument. equals, hashCode and toString are all computed through the
 * two getters.
 */
package com.fenmeza.mango.ui.alerts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.SymbolInfo;

import java.io.Serializable;
import java.util.HashMap;

public class SingleStockAlertsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. Entries are cast back to their types on every read.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map, which fromBundle fills only after each value passes its checks.
   */
  private SingleStockAlertsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SingleStockAlertsFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to a Builder's map do not alter an instance
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SingleStockAlertsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SingleStockAlertsFragmentArgs __result = new SingleStockAlertsFragmentArgs();
    // The Bundle must use this class's loader so that a SymbolInfo stored inside it can be
    // unmarshalled.
    bundle.setClassLoader(SingleStockAlertsFragmentArgs.class.getClassLoader());
    // A missing key and a key holding null both throw, each with its own message.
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
      // The Parcelable or Serializable test depends only on the SymbolInfo class, so for a given
      // class it always takes the same branch.
      if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || Serializable.class.isAssignableFrom(SymbolInfo.class)) {
        // bundle.get is untyped, so a stored value of another type fails at this cast with a
        // ClassCastException.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    // Getters cast without checking. Every construction path shown puts both keys with non-null
    // values.
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SymbolInfo getSymbolInfo() {
    return (SymbolInfo) arguments.get("symbolInfo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("symbolInfo")) {
      SymbolInfo symbolInfo = (SymbolInfo) arguments.get("symbolInfo");
      // A null value also takes this branch and is stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || symbolInfo == null) {
        __result.putParcelable("symbolInfo", Parcelable.class.cast(symbolInfo));
      } else if (Serializable.class.isAssignableFrom(SymbolInfo.class)) {
        __result.putSerializable("symbolInfo", Serializable.class.cast(symbolInfo));
      } else {
        throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SingleStockAlertsFragmentArgs that = (SingleStockAlertsFragmentArgs) object;
    // Key presence is compared before values, so an absent key and a key holding null are not
    // treated as equal.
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

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Example: with a title hash of 2 and a symbolInfo hash of 5, the result is 31*(31*1+2)+5 =
    // 1028.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSymbolInfo() != null ? getSymbolInfo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SingleStockAlertsFragmentArgs{"
        + "title=" + getTitle()
        + ", symbolInfo=" + getSymbolInfo()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SingleStockAlertsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String title, @NonNull SymbolInfo symbolInfo) {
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
    public SingleStockAlertsFragmentArgs build() {
      // The constructor copies this map, so the Builder can be reused after build() without
      // affecting results it has already returned.
      SingleStockAlertsFragmentArgs result = new SingleStockAlertsFragmentArgs(arguments);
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
    public Builder setSymbolInfo(@NonNull SymbolInfo symbolInfo) {
      if (symbolInfo == null) {
        throw new IllegalArgumentException("Argument \"symbolInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("symbolInfo", symbolInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      // Reads the Builder's current value, which reflects any setter call made after construction.
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SymbolInfo getSymbolInfo() {
      return (SymbolInfo) arguments.get("symbolInfo");
    }
  }
}
