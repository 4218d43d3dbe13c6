/*
 * Carries the two required string arguments, title and brokerUrl, for the brokerage registration
 * screen, and moves them between an Android Bundle and typed getters. fromBundle throws when
 * either key is missing or holds null. The Builder can start from an existing instance or from
 * both values, and build copies its map into a new instance. Every path that creates an instance
 * therefore stores both keys. equals, hashCode and toString look only at these two values.
 */
package com.fenmeza.mango.ui.tradenow.landing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TradeNowRegisterBrokerageFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by "title" and "brokerUrl". Every reader casts the value back to String, so
   * storing any other type under these keys would fail with ClassCastException when it is read.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map after construction.
   */
  private TradeNowRegisterBrokerageFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TradeNowRegisterBrokerageFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later setter calls on the Builder that
    // supplied the map do not change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TradeNowRegisterBrokerageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TradeNowRegisterBrokerageFragmentArgs __result = new TradeNowRegisterBrokerageFragmentArgs();
    // Set before any value is read, so that values in the bundle are resolved with this class's
    // loader.
    bundle.setClassLoader(TradeNowRegisterBrokerageFragmentArgs.class.getClassLoader());
    // title is checked before brokerUrl, so a bundle that lacks both keys reports title as the
    // missing one.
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
    if (bundle.containsKey("brokerUrl")) {
      String brokerUrl;
      brokerUrl = bundle.getString("brokerUrl");
      if (brokerUrl == null) {
        throw new IllegalArgumentException("Argument \"brokerUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("brokerUrl", brokerUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"brokerUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    // Both keys are always stored with non-null strings, so this cast does not return null on any
    // instance that can be created.
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBrokerUrl() {
    return (String) arguments.get("brokerUrl");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only the keys that are present. The key names match the ones fromBundle reads, so
    // fromBundle(args.toBundle()) gives an instance equal to args.
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("brokerUrl")) {
      String brokerUrl = (String) arguments.get("brokerUrl");
      __result.putString("brokerUrl", brokerUrl);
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
    TradeNowRegisterBrokerageFragmentArgs that = (TradeNowRegisterBrokerageFragmentArgs) object;
    // Key presence is compared before the values, so an instance that lacks a key never equals one
    // that holds it.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("brokerUrl") != that.arguments.containsKey("brokerUrl")) {
      return false;
    }
    if (getBrokerUrl() != null ? !getBrokerUrl().equals(that.getBrokerUrl()) : that.getBrokerUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // result starts at 1. With title hash t and brokerUrl hash u it ends as 961 + 31*t + u,
    // computed in int arithmetic that may wrap.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getBrokerUrl() != null ? getBrokerUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TradeNowRegisterBrokerageFragmentArgs{"
        + "title=" + getTitle()
        + ", brokerUrl=" + getBrokerUrl()
        + "}";
  }

  /**
   * Mutable set of arguments that is separate from any instance. Setters change only this map
   * until build is called.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(TradeNowRegisterBrokerageFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * title is stored before brokerUrl is checked. A null brokerUrl still throws, so no Builder is
     * returned in that case.
     */
    public Builder(@NonNull String title, @NonNull String brokerUrl) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (brokerUrl == null) {
        throw new IllegalArgumentException("Argument \"brokerUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("brokerUrl", brokerUrl);
    }

    @NonNull
    public TradeNowRegisterBrokerageFragmentArgs build() {
      // Each call takes a snapshot of the current map, so builds made before and after a setter
      // call give different instances.
      TradeNowRegisterBrokerageFragmentArgs result = new TradeNowRegisterBrokerageFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setBrokerUrl(@NonNull String brokerUrl) {
      if (brokerUrl == null) {
        throw new IllegalArgumentException("Argument \"brokerUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("brokerUrl", brokerUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBrokerUrl() {
      return (String) arguments.get("brokerUrl");
    }
  }
}
