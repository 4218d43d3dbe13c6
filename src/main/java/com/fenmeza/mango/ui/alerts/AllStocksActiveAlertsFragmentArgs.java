/*
 * Holds a required non-null title and a stockId that may be null, stored in a HashMap keyed by
 * argument name. It reads them from an Android Bundle in fromBundle, writes them back in toBundle,
 * and builds or edits them through a nested Builder. fromBundle needs both keys to be present. The
 * Builder enforces a non-null title in its constructor and setter. equals, hashCode and toString
 * all work from the two values read out of the map.
 */
package com.fenmeza.mango.ui.alerts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AllStocksActiveAlertsFragmentArgs implements NavArgs {
  /**
   * A raw-typed map, so every read needs a cast. It is filled only by fromBundle or through the
   * private copying constructor.
   */
  private final HashMap arguments = new HashMap();

  private AllStocksActiveAlertsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AllStocksActiveAlertsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not affect an instance already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static AllStocksActiveAlertsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AllStocksActiveAlertsFragmentArgs __result = new AllStocksActiveAlertsFragmentArgs();
    // Makes the bundle use this class's loader when it unparcels its contents, before any value is
    // read.
    bundle.setClassLoader(AllStocksActiveAlertsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      // A title key whose value is null is rejected just like a missing key, but with a different
      // message.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("stockId")) {
      String stockId;
      // Unlike title, a null stockId is stored as is. The key must still be present, so a bundle
      // without stockId throws even though its value may be null.
      stockId = bundle.getString("stockId");
      __result.arguments.put("stockId", stockId);
    } else {
      throw new IllegalArgumentException("Required argument \"stockId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @Nullable
  public String getStockId() {
    return (String) arguments.get("stockId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every instance made through fromBundle or either Builder constructor has both keys, so both
    // are written, with stockId possibly null.
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("stockId")) {
      String stockId = (String) arguments.get("stockId");
      __result.putString("stockId", stockId);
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
    AllStocksActiveAlertsFragmentArgs that = (AllStocksActiveAlertsFragmentArgs) object;
    // Key presence is compared before values, so an absent key and a key mapped to null are not
    // treated as equal. Values are then compared with null handled on either side.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("stockId") != that.arguments.containsKey("stockId")) {
      return false;
    }
    if (getStockId() != null ? !getStockId().equals(that.getStockId()) : that.getStockId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Null values add 0. For example, title "A" (hash 65) gives 31*1+65=96; with a null stockId
    // the result is 31*96+0=2976.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getStockId() != null ? getStockId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AllStocksActiveAlertsFragmentArgs{"
        + "title=" + getTitle()
        + ", stockId=" + getStockId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(AllStocksActiveAlertsFragmentArgs original) {
      // Copies the original's map, so setting values on this builder never changes the original.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String title, @Nullable String stockId) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      this.arguments.put("stockId", stockId);
    }

    @NonNull
    public AllStocksActiveAlertsFragmentArgs build() {
      // The map is copied on build, so the builder can keep being changed and reused to build more
      // instances.
      AllStocksActiveAlertsFragmentArgs result = new AllStocksActiveAlertsFragmentArgs(arguments);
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
    public Builder setStockId(@Nullable String stockId) {
      this.arguments.put("stockId", stockId);
      return this;
    }

    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Nullable
    public String getStockId() {
      return (String) arguments.get("stockId");
    }
  }
}
