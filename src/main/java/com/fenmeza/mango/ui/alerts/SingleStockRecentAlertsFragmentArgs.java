/*
 * Holds two required values, a title string and a SymbolInfo, in a private map and converts them
 * to and from an Android Bundle. fromBundle validates an incoming Bundle and throws if either key
 * is missing or holds null. toBundle writes the same keys back, so fromBundle(toBundle()) restores
 * an equal object. Builder starts from both values or from an existing instance and rejects nulls
 * in its constructor and setters. build() copies the builder's map into a new instance.
 */
package com.fenmeza.mango.ui.alerts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.SymbolInfo;

import java.io.Serializable;
import java.util.HashMap;

public class SingleStockRecentAlertsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private SingleStockRecentAlertsFragmentArgs() {
  }

  /**
   * putAll copies the entries into this instance's own map, so setter calls on a Builder after
   * build() leave the built object unchanged. The String and SymbolInfo objects themselves are
   * shared, not copied.
   */
  @SuppressWarnings("unchecked")
  private SingleStockRecentAlertsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SingleStockRecentAlertsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SingleStockRecentAlertsFragmentArgs __result = new SingleStockRecentAlertsFragmentArgs();
    // Setting the class loader first lets the Bundle rebuild a parcelled SymbolInfo. Without it,
    // unparcelling an app class may fail with ClassNotFoundException.
    bundle.setClassLoader(SingleStockRecentAlertsFragmentArgs.class.getClassLoader());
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
      // This tests the declared class, not the stored value. If SymbolInfo implemented neither
      // interface, every call would throw UnsupportedOperationException even with the key present.
      if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || Serializable.class.isAssignableFrom(SymbolInfo.class)) {
        symbolInfo = (SymbolInfo) bundle.get("symbolInfo");
      } else {
        throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected just as a missing key is, only with a
      // different message.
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
      // Parcelable is chosen when SymbolInfo implements both interfaces. A null value also takes
      // this branch, because casting null succeeds.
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
    SingleStockRecentAlertsFragmentArgs that = (SingleStockRecentAlertsFragmentArgs) object;
    // For each argument, key presence is compared before the values, and the values are then
    // compared with null-safe equals.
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
    // With title hash t and symbolInfo hash s, the result is 31*(31*1 + t) + s = 961 + 31t + s.
    // For example, t = 2 and s = 5 give 961 + 62 + 5 = 1028.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSymbolInfo() != null ? getSymbolInfo().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public String toString() {
    return "SingleStockRecentAlertsFragmentArgs{"
        + "title=" + getTitle()
        + ", symbolInfo=" + getSymbolInfo()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SingleStockRecentAlertsFragmentArgs original) {
      // Copies the original's entries, so setters on this builder never change the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String title, @NonNull SymbolInfo symbolInfo) {
      // The @NonNull annotation is not enforced by Java, so this runtime check is what rejects
      // null. A throw here abandons the partly filled builder.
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
    public SingleStockRecentAlertsFragmentArgs build() {
      SingleStockRecentAlertsFragmentArgs result = new SingleStockRecentAlertsFragmentArgs(arguments);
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
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SymbolInfo getSymbolInfo() {
      return (SymbolInfo) arguments.get("symbolInfo");
    }
  }
}
