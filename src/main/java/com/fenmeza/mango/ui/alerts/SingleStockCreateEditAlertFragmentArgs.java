/*
 * Holds the three arguments title, symbolInfo and alertTrigger in a map keyed by their names and
 * converts them to and from an Android Bundle. fromBundle requires all three keys; only title must
 * be non-null, while symbolInfo and alertTrigger may be stored as null. toBundle writes back only
 * the keys the map holds, so a bundle from toBundle reads back through fromBundle with the same
 * values. Builder either starts from all three values or copies an existing instance, and build
 * copies its map into a new object; equals, hashCode and toString all read through the getters.
 */
package com.fenmeza.mango.ui.alerts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.AlertTrigger;
import com.fenmeza.mango.models.SymbolInfo;

import java.io.Serializable;
import java.util.HashMap;

public class SingleStockCreateEditAlertFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name; the getters cast on read, so a value of the wrong type under
   * a key fails only when its getter runs.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; fromBundle fills every key itself.
   */
  private SingleStockCreateEditAlertFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SingleStockCreateEditAlertFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this object's own map, so later Builder calls do not change an
    // instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SingleStockCreateEditAlertFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SingleStockCreateEditAlertFragmentArgs __result = new SingleStockCreateEditAlertFragmentArgs();
    // Sets the app's class loader so the Bundle can rebuild SymbolInfo and AlertTrigger objects
    // stored in it.
    bundle.setClassLoader(SingleStockCreateEditAlertFragmentArgs.class.getClassLoader());
    // Missing key and null value throw with different messages; both stop the method, and no
    // instance is returned.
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
      // The check is on the declared class, not the value, so it gives the same answer on every
      // call; a stored null passes through and is kept as null.
      if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || Serializable.class.isAssignableFrom(SymbolInfo.class)) {
        symbolInfo = (SymbolInfo) bundle.get("symbolInfo");
      } else {
        throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("symbolInfo", symbolInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"symbolInfo\" is missing and does not have an android:defaultValue");
    }
    // Same rules as symbolInfo: the key must be present, but a null value is accepted.
    if (bundle.containsKey("alertTrigger")) {
      AlertTrigger alertTrigger;
      if (Parcelable.class.isAssignableFrom(AlertTrigger.class) || Serializable.class.isAssignableFrom(AlertTrigger.class)) {
        alertTrigger = (AlertTrigger) bundle.get("alertTrigger");
      } else {
        throw new UnsupportedOperationException(AlertTrigger.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("alertTrigger", alertTrigger);
    } else {
      throw new IllegalArgumentException("Required argument \"alertTrigger\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getTitle() {
    // Returns null when the key is absent; instances from fromBundle or the three-argument Builder
    // always have the key.
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public SymbolInfo getSymbolInfo() {
    return (SymbolInfo) arguments.get("symbolInfo");
  }

  @SuppressWarnings("unchecked")
  public AlertTrigger getAlertTrigger() {
    return (AlertTrigger) arguments.get("alertTrigger");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if present, so absent keys stay absent in the Bundle rather than
    // becoming nulls.
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("symbolInfo")) {
      SymbolInfo symbolInfo = (SymbolInfo) arguments.get("symbolInfo");
      // A null symbolInfo takes this branch and stores null under the key, so fromBundle later
      // finds the key and yields null again.
      if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || symbolInfo == null) {
        __result.putParcelable("symbolInfo", Parcelable.class.cast(symbolInfo));
      } else if (Serializable.class.isAssignableFrom(SymbolInfo.class)) {
        __result.putSerializable("symbolInfo", Serializable.class.cast(symbolInfo));
      } else {
        throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("alertTrigger")) {
      AlertTrigger alertTrigger = (AlertTrigger) arguments.get("alertTrigger");
      if (Parcelable.class.isAssignableFrom(AlertTrigger.class) || alertTrigger == null) {
        __result.putParcelable("alertTrigger", Parcelable.class.cast(alertTrigger));
      } else if (Serializable.class.isAssignableFrom(AlertTrigger.class)) {
        __result.putSerializable("alertTrigger", Serializable.class.cast(alertTrigger));
      } else {
        throw new UnsupportedOperationException(AlertTrigger.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SingleStockCreateEditAlertFragmentArgs that = (SingleStockCreateEditAlertFragmentArgs) object;
    // Key presence is compared before values, so an absent key and a key mapped to null make two
    // objects unequal, even though the getters return null for both.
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
    if (arguments.containsKey("alertTrigger") != that.arguments.containsKey("alertTrigger")) {
      return false;
    }
    if (getAlertTrigger() != null ? !getAlertTrigger().equals(that.getAlertTrigger()) : that.getAlertTrigger() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With all three values null: 31*1+0 = 31, 31*31+0 = 961, 961*31+0 = 29791, so any such
    // instance hashes to 29791.
    int result = 1;
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSymbolInfo() != null ? getSymbolInfo().hashCode() : 0);
    result = 31 * result + (getAlertTrigger() != null ? getAlertTrigger().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SingleStockCreateEditAlertFragmentArgs{" +
        "title=" + getTitle() +
        ", symbolInfo=" + getSymbolInfo() +
        ", alertTrigger=" + getAlertTrigger() +
        "}";
  }

  /**
   * Collects values in its own map; only title is checked at runtime, and the setters for
   * symbolInfo and alertTrigger store whatever they are given.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SingleStockCreateEditAlertFragmentArgs original) {
      // Copies the entries, so changing this Builder leaves the original instance untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder(String title, SymbolInfo symbolInfo, AlertTrigger alertTrigger) {
      // The title is checked before any put, so a null title throws and no Builder is made.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      this.arguments.put("symbolInfo", symbolInfo);
      this.arguments.put("alertTrigger", alertTrigger);
    }

    @NonNull
    public SingleStockCreateEditAlertFragmentArgs build() {
      // The constructor copies this map, so using the Builder again after build does not alter
      // earlier results.
      SingleStockCreateEditAlertFragmentArgs result = new SingleStockCreateEditAlertFragmentArgs(arguments);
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
      this.arguments.put("symbolInfo", symbolInfo);
      return this;
    }

    @NonNull
    public Builder setAlertTrigger(@NonNull AlertTrigger alertTrigger) {
      this.arguments.put("alertTrigger", alertTrigger);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public SymbolInfo getSymbolInfo() {
      return (SymbolInfo) arguments.get("symbolInfo");
    }

    @SuppressWarnings("unchecked")
    public AlertTrigger getAlertTrigger() {
      return (AlertTrigger) arguments.get("alertTrigger");
    }
  }
}
