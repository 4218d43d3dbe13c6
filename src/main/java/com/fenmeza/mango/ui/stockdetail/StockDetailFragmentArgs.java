/*
 * Typed wrapper for the stock detail screen's three arguments (symbolInfo, holding and
 * isPortfolioEditable), kept in a raw HashMap keyed by name. fromBundle reads them from a Bundle
 * and requires all three keys. toBundle writes back whichever keys are present, choosing
 * parcelable or serializable storage. The Builder creates or copies an argument set and freezes it
 * with build. equals, hashCode and toString all work on the same three values.
 */
package com.fenmeza.mango.ui.stockdetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.Holding;
import com.fenmeza.mango.models.SymbolInfo;

import java.io.Serializable;
import java.util.HashMap;

public class StockDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private StockDetailFragmentArgs() {
  }

  private StockDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static StockDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StockDetailFragmentArgs __result = new StockDetailFragmentArgs();
    // The bundle gets this class's loader so that app model classes can be unmarshalled when
    // values are read.
    bundle.setClassLoader(StockDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("symbolInfo")) {
      // The check is made on the declared class, not on the value, so a null stored under the key
      // passes and is kept as null.
      if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || Serializable.class.isAssignableFrom(SymbolInfo.class)) {
        SymbolInfo symbolInfo = (SymbolInfo) bundle.get("symbolInfo");
        __result.arguments.put("symbolInfo", symbolInfo);
      } else {
        throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"symbolInfo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("holding")) {
      if (Parcelable.class.isAssignableFrom(Holding.class) || Serializable.class.isAssignableFrom(Holding.class)) {
        Holding holding = (Holding) bundle.get("holding");
        __result.arguments.put("holding", holding);
      } else {
        throw new UnsupportedOperationException(Holding.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"holding\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isPortfolioEditable")) {
      boolean isPortfolioEditable = bundle.getBoolean("isPortfolioEditable");
      __result.arguments.put("isPortfolioEditable", isPortfolioEditable);
    } else {
      throw new IllegalArgumentException("Required argument \"isPortfolioEditable\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public SymbolInfo getSymbolInfo() {
    return (SymbolInfo) arguments.get("symbolInfo");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Holding getHolding() {
    return (Holding) arguments.get("holding");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsPortfolioEditable() {
    // The cast unboxes the stored Boolean. Every instance has this key, because fromBundle throws
    // when it is missing and every Builder holds it.
    return (boolean) arguments.get("isPortfolioEditable");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("symbolInfo")) {
      SymbolInfo symbolInfo = (SymbolInfo) arguments.get("symbolInfo");
      // Parcelable is chosen when the class supports it. A null value also goes through
      // putParcelable, since casting null never fails.
      if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || symbolInfo == null) {
        __result.putParcelable("symbolInfo", Parcelable.class.cast(symbolInfo));
      } else if (Serializable.class.isAssignableFrom(SymbolInfo.class)) {
        __result.putSerializable("symbolInfo", Serializable.class.cast(symbolInfo));
      } else {
        throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("holding")) {
      Holding holding = (Holding) arguments.get("holding");
      if (Parcelable.class.isAssignableFrom(Holding.class) || holding == null) {
        __result.putParcelable("holding", Parcelable.class.cast(holding));
      } else if (Serializable.class.isAssignableFrom(Holding.class)) {
        __result.putSerializable("holding", Serializable.class.cast(holding));
      } else {
        throw new UnsupportedOperationException(Holding.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("isPortfolioEditable")) {
      boolean isPortfolioEditable = (boolean) arguments.get("isPortfolioEditable");
      __result.putBoolean("isPortfolioEditable", isPortfolioEditable);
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
    StockDetailFragmentArgs that = (StockDetailFragmentArgs) object;
    // For each key, presence must match first, then the values are compared with null-safe equals.
    if (arguments.containsKey("symbolInfo") != that.arguments.containsKey("symbolInfo")) {
      return false;
    }
    if (getSymbolInfo() != null ? !getSymbolInfo().equals(that.getSymbolInfo()) : that.getSymbolInfo() != null) {
      return false;
    }
    if (arguments.containsKey("holding") != that.arguments.containsKey("holding")) {
      return false;
    }
    if (getHolding() != null ? !getHolding().equals(that.getHolding()) : that.getHolding() != null) {
      return false;
    }
    if (arguments.containsKey("isPortfolioEditable") != that.arguments.containsKey("isPortfolioEditable")) {
      return false;
    }
    if (getIsPortfolioEditable() != that.getIsPortfolioEditable()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Standard 31-multiplier hash. With both objects null and the flag true: 1 becomes 31, then
    // 961, then 31*961+1 = 29792.
    __result = 31 * __result + (getSymbolInfo() != null ? getSymbolInfo().hashCode() : 0);
    __result = 31 * __result + (getHolding() != null ? getHolding().hashCode() : 0);
    __result = 31 * __result + (getIsPortfolioEditable() ? 1 : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "StockDetailFragmentArgs{"
        + "symbolInfo=" + getSymbolInfo()
        + ", holding=" + getHolding()
        + ", isPortfolioEditable=" + getIsPortfolioEditable()
        + "}";
  }

  /**
   * Each constructor fills all three keys, either from explicit values or by copying another
   * instance's map. The setters replace single values and return the builder for chaining.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@Nullable SymbolInfo symbolInfo, @Nullable Holding holding,
        boolean isPortfolioEditable) {
      this.arguments.put("symbolInfo", symbolInfo);
      this.arguments.put("holding", holding);
      this.arguments.put("isPortfolioEditable", isPortfolioEditable);
    }

    public Builder(@NonNull StockDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public StockDetailFragmentArgs build() {
      // The new instance copies the map's entries, so later setter calls on this builder do not
      // change arguments already built; the stored objects themselves are shared.
      StockDetailFragmentArgs result = new StockDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSymbolInfo(@Nullable SymbolInfo symbolInfo) {
      this.arguments.put("symbolInfo", symbolInfo);
      return this;
    }

    @NonNull
    public Builder setHolding(@Nullable Holding holding) {
      this.arguments.put("holding", holding);
      return this;
    }

    @NonNull
    public Builder setIsPortfolioEditable(boolean isPortfolioEditable) {
      this.arguments.put("isPortfolioEditable", isPortfolioEditable);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public SymbolInfo getSymbolInfo() {
      return (SymbolInfo) arguments.get("symbolInfo");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Holding getHolding() {
      return (Holding) arguments.get("holding");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPortfolioEditable() {
      return (boolean) arguments.get("isPortfolioEditable");
    }
  }
}
