/*
 * Holds two navigation arguments, a title String and a SymbolInfo, in one untyped map keyed by
 * argument name, and converts them to and from an Android Bundle. fromBundle reads and checks a
 * Bundle, toBundle writes the map back, and the nested Builder fills the same kind of map in code
 * before build copies it into a new instance. A missing title becomes "Stock Analysis" in both
 * directions, while a missing or null symbolInfo is rejected on reading. equals and hashCode are
 * derived from the two values.
 */
package com.fenmeza.mango.ui.stockanalysis;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.SymbolInfo;

import java.io.Serializable;
import java.util.HashMap;

public class StockAnalysisFragmentArgs implements NavArgs {
  /**
   * Raw HashMap keyed by "title" and "symbolInfo"; every getter casts on read, and the null checks
   * in fromBundle and the Builder keep null values out of it.
   */
  private final HashMap arguments = new HashMap();

  private StockAnalysisFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to the Builder's map do not reach this instance.
   */
  @SuppressWarnings("unchecked")
  private StockAnalysisFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * When it returns, the result always has a title entry and a non-null symbolInfo entry;
   * otherwise it throws.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static StockAnalysisFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StockAnalysisFragmentArgs __result = new StockAnalysisFragmentArgs();
    // The class loader is set before bundle.get so the parceled SymbolInfo can be rebuilt with the
    // app's classes; without it, unparceling can fail with a ClassNotFoundException.
    bundle.setClassLoader(StockAnalysisFragmentArgs.class.getClassLoader());
    // An absent key falls back to "Stock Analysis", but a key present with a null value is an
    // error rather than a fallback.
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    }
    else {
      __result.arguments.put("title", "Stock Analysis");
    }
    if (bundle.containsKey("symbolInfo")) {
      SymbolInfo symbolInfo;
      // Runtime check on the declared type: if SymbolInfo implements neither Parcelable nor
      // Serializable, an UnsupportedOperationException is thrown even though the key is present.
      if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || Serializable.class.isAssignableFrom(SymbolInfo.class)) {
        symbolInfo = (SymbolInfo) bundle.get("symbolInfo");
      } else {
        throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (symbolInfo == null) {
        throw new IllegalArgumentException("Argument \"symbolInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("symbolInfo", symbolInfo);
    }
    else {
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

  /**
   * For a Builder-made instance without a title it still writes "Stock Analysis", so
   * fromBundle(toBundle()) then reports that title.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    else {
      __result.putString("title", "Stock Analysis");
    }
    if (arguments.containsKey("symbolInfo")) {
      SymbolInfo symbolInfo = (SymbolInfo) arguments.get("symbolInfo");
      // Parcelable is tried first, so a SymbolInfo implementing both interfaces is stored with
      // putParcelable; a null value also takes this branch.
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    StockAnalysisFragmentArgs that = (StockAnalysisFragmentArgs) object;
    // Key presence is compared before the values, so an instance without a "title" entry never
    // equals one that has it.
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

  /**
   * Combines the two values with the 31 multiplier, null counting as 0; with neither value present
   * the result is 31 * (31 * 1 + 0) + 0 = 961.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSymbolInfo() != null ? getSymbolInfo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StockAnalysisFragmentArgs{"
        + "title=" + getTitle()
        + ", symbolInfo=" + getSymbolInfo()
        + "}";
  }

  /**
   * Assembles arguments in code; the constructor demands symbolInfo and the title is optional.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * symbolInfo is the one required argument, so it is taken and null-checked here; title stays
     * absent until setTitle is called.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull SymbolInfo symbolInfo) {
      if (symbolInfo == null) {
        throw new IllegalArgumentException("Argument \"symbolInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("symbolInfo", symbolInfo);
    }

    /**
     * Copies the original's entries, so setters on this Builder leave the original unchanged.
     */
    public Builder(@NonNull StockAnalysisFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public StockAnalysisFragmentArgs build() {
      StockAnalysisFragmentArgs result = new StockAnalysisFragmentArgs(arguments);
      return result;
    }

    /**
     * Returns this so calls can be chained; a null title throws instead of clearing the entry.
     */
    @NonNull
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public Builder setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public Builder setSymbolInfo(@NonNull SymbolInfo symbolInfo) {
      if (symbolInfo == null) {
        throw new IllegalArgumentException("Argument \"symbolInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("symbolInfo", symbolInfo);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public SymbolInfo getSymbolInfo() {
      return (SymbolInfo) arguments.get("symbolInfo");
    }
  }
}
