/*
 * Carries the one navigation argument of the stock chart screen, a required SymbolInfo stored in a
 * map under the key "symbolInfo". fromBundle reads it from a Bundle, toBundle writes it back as a
 * Parcelable or Serializable, and Builder creates or copies an instance. equals and hashCode look
 * only at that one value.
 */
package com.fenmeza.mango.ui.chart;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.SymbolInfo;

import java.io.Serializable;
import java.util.HashMap;

public class StockChartFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; containsKey, not a null value, tells whether the argument was
   * supplied.
   */
  private final HashMap arguments = new HashMap();

  private StockChartFragmentArgs() {
  }

  private StockChartFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @NonNull
  public static StockChartFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StockChartFragmentArgs __result = new StockChartFragmentArgs();
    // Sets the class loader so that a Parcelable SymbolInfo can be read back from the bundle.
    bundle.setClassLoader(StockChartFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("symbolInfo")) {
      SymbolInfo symbolInfo;
      // This check depends only on the SymbolInfo type, so the exception branch runs only if
      // SymbolInfo implements neither interface.
      if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || Serializable.class.isAssignableFrom(SymbolInfo.class)) {
        symbolInfo = (SymbolInfo) bundle.get("symbolInfo");
      } else {
        throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("symbolInfo", symbolInfo);
    } else {
      // There is no default value, so a bundle without the key is rejected rather than giving args
      // that hold no symbol.
      throw new IllegalArgumentException("Required argument \"symbolInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public SymbolInfo getSymbolInfo() {
    return (SymbolInfo) arguments.get("symbolInfo");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("symbolInfo")) {
      SymbolInfo symbolInfo = (SymbolInfo) arguments.get("symbolInfo");
      // A null value takes the Parcelable path, since casting null succeeds and the key is stored
      // with a null value.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    StockChartFragmentArgs that = (StockChartFragmentArgs) object;
    // Presence is compared first, so args without the key differ from args holding an explicit
    // null, even though both getters return null.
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
    int result = 1;
    // Only symbolInfo contributes; with a null value the result is 31 * 1 + 0 = 31.
    result = 31 * result + (getSymbolInfo() != null ? getSymbolInfo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StockChartFragmentArgs{"
        + "symbolInfo=" + getSymbolInfo()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull StockChartFragmentArgs original) {
      // Copies the original's entries into the builder's own map, so setSymbolInfo here leaves the
      // original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull SymbolInfo symbolInfo) {
      this.arguments.put("symbolInfo", symbolInfo);
    }

    @NonNull
    public StockChartFragmentArgs build() {
      // The private constructor copies the map again, so later builder changes do not reach args
      // already built.
      StockChartFragmentArgs result = new StockChartFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSymbolInfo(@NonNull SymbolInfo symbolInfo) {
      this.arguments.put("symbolInfo", symbolInfo);
      return this;
    }

    @NonNull
    public SymbolInfo getSymbolInfo() {
      return (SymbolInfo) arguments.get("symbolInfo");
    }
  }
}
