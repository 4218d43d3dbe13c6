/*
 * Holds the watch lists screen's four navigation arguments in one map keyed by argument name.
 * fromBundle reads a Bundle and fills defaults for missing keys: title "WatchLists", watchlistType
 * WatchlistType.Basic, and null ids. toBundle writes the map back out, and Builder assembles
 * instances in code. title and watchlistType must never be null: fromBundle and the matching
 * setters throw IllegalArgumentException. equals, hashCode and toString read values through the
 * getters.
 */
package com.fenmeza.mango.ui.watchlists;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class WatchListsFragmentArgs implements NavArgs {
  /**
   * The raw HashMap maps each argument name to its value; getters cast on read, which is what the
   * unchecked suppressions cover.
   */
  private final HashMap arguments = new HashMap();

  private WatchListsFragmentArgs() {
  }

  private WatchListsFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so setters called on the Builder after build() do not change the
    // built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WatchListsFragmentArgs fromBundle(Bundle bundle) {
    WatchListsFragmentArgs __result = new WatchListsFragmentArgs();
    // The class loader is set before any get so that a stored watchlistType object can be resolved
    // when the Bundle is read.
    bundle.setClassLoader(WatchListsFragmentArgs.class.getClassLoader());
    // A title key that is present but null throws, while an absent key falls back to "WatchLists".
    // For example, an empty Bundle yields title "WatchLists".
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", "WatchLists");
    }
    if (bundle.containsKey("watchlistType")) {
      WatchlistType watchlistType;
      // This test looks at WatchlistType's declared interfaces rather than the stored value, so
      // the branch taken is the same on every call.
      if (Parcelable.class.isAssignableFrom(WatchlistType.class) || Serializable.class.isAssignableFrom(WatchlistType.class)) {
        watchlistType = (WatchlistType) bundle.get("watchlistType");
      } else {
        throw new UnsupportedOperationException(WatchlistType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (watchlistType == null) {
        throw new IllegalArgumentException("Argument \"watchlistType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("watchlistType", watchlistType);
    } else {
      __result.arguments.put("watchlistType", WatchlistType.Basic);
    }
    // For the two id arguments, an absent key and a key mapped to null both end up as a null entry
    // in the map.
    if (bundle.containsKey("watchlistGroupId")) {
      String watchlistGroupId;
      watchlistGroupId = bundle.getString("watchlistGroupId");
      __result.arguments.put("watchlistGroupId", watchlistGroupId);
    } else {
      __result.arguments.put("watchlistGroupId", null);
    }
    if (bundle.containsKey("watchlistId")) {
      String watchlistId;
      watchlistId = bundle.getString("watchlistId");
      __result.arguments.put("watchlistId", watchlistId);
    } else {
      __result.arguments.put("watchlistId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    // Every instance made by fromBundle holds all four keys; a Builder instance holds only the
    // keys that were set, and get returns null for the others.
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public WatchlistType getWatchlistType() {
    return (WatchlistType) arguments.get("watchlistType");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getWatchlistGroupId() {
    return (String) arguments.get("watchlistGroupId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getWatchlistId() {
    return (String) arguments.get("watchlistId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Absent keys are written with their defaults, so the Bundle always carries all four keys and
    // fromBundle reads them back as present.
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    } else {
      __result.putString("title", "WatchLists");
    }
    if (arguments.containsKey("watchlistType")) {
      WatchlistType watchlistType = (WatchlistType) arguments.get("watchlistType");
      // Parcelable types are stored with putParcelable and Serializable ones with putSerializable;
      // the default in the else branch below is stored with putSerializable directly.
      if (Parcelable.class.isAssignableFrom(WatchlistType.class) || watchlistType == null) {
        __result.putParcelable("watchlistType", Parcelable.class.cast(watchlistType));
      } else if (Serializable.class.isAssignableFrom(WatchlistType.class)) {
        __result.putSerializable("watchlistType", Serializable.class.cast(watchlistType));
      } else {
        throw new UnsupportedOperationException(WatchlistType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("watchlistType", WatchlistType.Basic);
    }
    if (arguments.containsKey("watchlistGroupId")) {
      String watchlistGroupId;
      watchlistGroupId = (String) arguments.get("watchlistGroupId");
      __result.putString("watchlistGroupId", watchlistGroupId);
    } else {
      // An explicit null entry is written, so the key exists in the Bundle even without a value.
      __result.putString("watchlistGroupId", null);
    }
    if (arguments.containsKey("watchlistId")) {
      String watchlistId;
      watchlistId = (String) arguments.get("watchlistId");
      __result.putString("watchlistId", watchlistId);
    } else {
      __result.putString("watchlistId", null);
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
    WatchListsFragmentArgs that = (WatchListsFragmentArgs) object;
    // Key presence is compared as well as the value. For example, a Builder that called
    // setWatchlistId(null) and one that never set it return the same null from getWatchlistId but
    // are not equal.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("watchlistType") != that.arguments.containsKey("watchlistType")) {
      return false;
    }
    if (getWatchlistType() != null ? !getWatchlistType().equals(that.getWatchlistType()) : that.getWatchlistType() != null) {
      return false;
    }
    if (arguments.containsKey("watchlistGroupId") != that.arguments.containsKey("watchlistGroupId")) {
      return false;
    }
    if (getWatchlistGroupId() != null ? !getWatchlistGroupId().equals(that.getWatchlistGroupId()) : that.getWatchlistGroupId() != null) {
      return false;
    }
    if (arguments.containsKey("watchlistId") != that.arguments.containsKey("watchlistId")) {
      return false;
    }
    if (getWatchlistId() != null ? !getWatchlistId().equals(that.getWatchlistId()) : that.getWatchlistId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Only the getter values feed the hash, not key presence, so objects that differ only in which
    // keys are present share a hash, as the equals contract allows.
    int result = 1;
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getWatchlistType() != null ? getWatchlistType().hashCode() : 0);
    result = 31 * result + (getWatchlistGroupId() != null ? getWatchlistGroupId().hashCode() : 0);
    result = 31 * result + (getWatchlistId() != null ? getWatchlistId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Keys that are absent print as null, just like keys stored with a null value.
    return "WatchListsFragmentArgs{"
        + "title=" + getTitle()
        + ", watchlistType=" + getWatchlistType()
        + ", watchlistGroupId=" + getWatchlistGroupId()
        + ", watchlistId=" + getWatchlistId()
        + "}";
  }

  /**
   * Starts either empty or as a copy of an existing instance's map; each setter returns this so
   * calls can be chained before build().
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(WatchListsFragmentArgs original) {
      // The map is copied, so setters on this Builder leave the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public WatchListsFragmentArgs build() {
      return new WatchListsFragmentArgs(arguments);
    }

    @NonNull
    public Builder setTitle(@NonNull String title) {
      // Rejects null just as fromBundle does, so title can never be stored as null through this
      // path.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public Builder setWatchlistType(@NonNull WatchlistType watchlistType) {
      if (watchlistType == null) {
        throw new IllegalArgumentException("Argument \"watchlistType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("watchlistType", watchlistType);
      return this;
    }

    @NonNull
    public Builder setWatchlistGroupId(@Nullable String watchlistGroupId) {
      // null is accepted and stored as an explicit entry, which makes the key present for equals.
      this.arguments.put("watchlistGroupId", watchlistGroupId);
      return this;
    }

    @NonNull
    public Builder setWatchlistId(@Nullable String watchlistId) {
      this.arguments.put("watchlistId", watchlistId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      // Reads the pending map, so it returns null until setTitle has been called on a Builder made
      // with no arguments.
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WatchlistType getWatchlistType() {
      return (WatchlistType) arguments.get("watchlistType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getWatchlistGroupId() {
      return (String) arguments.get("watchlistGroupId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getWatchlistId() {
      return (String) arguments.get("watchlistId");
    }
  }
}
