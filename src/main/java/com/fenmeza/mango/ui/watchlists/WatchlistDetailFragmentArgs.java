/*
 * Holds the watch list detail screen's two arguments, a title and a Watchlist, in a raw HashMap
 * keyed by "title" and "watchlist". fromBundle reads both keys from a Bundle and throws when
 * either is missing or null. toBundle writes back only the keys that are present, and the nested
 * Builder fills the same keys from values or from an existing instance. equals, hashCode and
 * toString all go through the getters, so each sees the same map.
 */
package com.fenmeza.mango.ui.watchlists;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.Watchlist;

import java.io.Serializable;
import java.util.HashMap;

public class WatchlistDetailFragmentArgs implements NavArgs {
  /**
   * Read by every getter and by equals, hashCode and toString; filled only by fromBundle or by
   * copying a Builder's map.
   */
  private final HashMap arguments = new HashMap();

  private WatchlistDetailFragmentArgs() {
  }

  /**
   * putAll copies the Builder's entries into this instance's own map, so later Builder calls do
   * not change an object already built.
   */
  private WatchlistDetailFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static WatchlistDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WatchlistDetailFragmentArgs __result = new WatchlistDetailFragmentArgs();
    // Set before any read so the Bundle can rebuild a Parcelable or Serializable Watchlist from
    // the app's classes.
    bundle.setClassLoader(WatchlistDetailFragmentArgs.class.getClassLoader());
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
    if (bundle.containsKey("watchlist")) {
      Watchlist watchlist;
      // This test depends only on the Watchlist type, not the value, so it takes the same branch
      // on every call; the else throws only if Watchlist is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(Watchlist.class) || Serializable.class.isAssignableFrom(Watchlist.class)) {
        watchlist = (Watchlist) bundle.get("watchlist");
      } else {
        throw new UnsupportedOperationException(Watchlist.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (watchlist == null) {
        throw new IllegalArgumentException("Argument \"watchlist\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("watchlist", watchlist);
    } else {
      throw new IllegalArgumentException("Required argument \"watchlist\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @NonNull
  public Watchlist getWatchlist() {
    return (Watchlist) arguments.get("watchlist");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A key missing from the map is left out of the Bundle rather than written as null.
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("watchlist")) {
      Watchlist watchlist = (Watchlist) arguments.get("watchlist");
      // A null watchlist takes the Parcelable branch, where casting null succeeds; a non-null one
      // goes to putParcelable or putSerializable depending on which interface Watchlist
      // implements.
      if (Parcelable.class.isAssignableFrom(Watchlist.class) || watchlist == null) {
        __result.putParcelable("watchlist", Parcelable.class.cast(watchlist));
      } else if (Serializable.class.isAssignableFrom(Watchlist.class)) {
        __result.putSerializable("watchlist", Serializable.class.cast(watchlist));
      } else {
        throw new UnsupportedOperationException(Watchlist.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    WatchlistDetailFragmentArgs that = (WatchlistDetailFragmentArgs) object;
    // Key presence is compared before value, so an instance lacking "title" never equals one that
    // stores it, even when both getters return null.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("watchlist") != that.arguments.containsKey("watchlist")) {
      return false;
    }
    if (getWatchlist() != null ? !getWatchlist().equals(that.getWatchlist()) : that.getWatchlist() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with both values null, result becomes 31 * 1 + 0 = 31, then 31 * 31 + 0 = 961.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getWatchlist() != null ? getWatchlist().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WatchlistDetailFragmentArgs{"
        + "title=" + getTitle()
        + ", watchlist=" + getWatchlist()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setters on this Builder leave the original unchanged.
     */
    public Builder(@NonNull WatchlistDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * title is stored before watchlist is checked, but a null watchlist throws out of the
     * constructor, so that half-filled map is never built.
     */
    public Builder(@NonNull String title, @NonNull Watchlist watchlist) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (watchlist == null) {
        throw new IllegalArgumentException("Argument \"watchlist\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("watchlist", watchlist);
    }

    @NonNull
    public WatchlistDetailFragmentArgs build() {
      WatchlistDetailFragmentArgs result = new WatchlistDetailFragmentArgs(arguments);
      return result;
    }

    /**
     * Overwrites any earlier title and returns this so calls can be chained.
     */
    @NonNull
    public Builder setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public Builder setWatchlist(@NonNull Watchlist watchlist) {
      if (watchlist == null) {
        throw new IllegalArgumentException("Argument \"watchlist\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("watchlist", watchlist);
      return this;
    }

    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @NonNull
    public Watchlist getWatchlist() {
      return (Watchlist) arguments.get("watchlist");
    }
  }
}
