/*
 * Holds the three required arguments of the web activity (a title, a URL and a close-button flag)
 * in a string-keyed map, and converts them to and from a Bundle. fromBundle and the Builder's
 * three-argument constructor both reject a missing key or a null string with
 * IllegalArgumentException, so instances made through them hold all three entries. toBundle writes
 * the map back under the same key names. equals, hashCode and toString all read through the
 * getters.
 */
package com.fenmeza.mango.ui.web;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebActivityArgs implements NavArgs {
  /**
   * Keys are the bundle key names. Values are a String or a boxed Boolean, so the getters cast
   * and, for the flag, unbox.
   */
  private final HashMap arguments = new HashMap();

  private WebActivityArgs() {
  }

  @SuppressWarnings("unchecked")
  private WebActivityArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WebActivityArgs fromBundle(@NonNull Bundle bundle) {
    WebActivityArgs __result = new WebActivityArgs();
    // Sets the class loader on the caller's bundle before any read, so values that need class
    // resolution can be unparceled. This changes the bundle that was passed in.
    bundle.setClassLoader(WebActivityArgs.class.getClassLoader());
    // An absent key and a key mapped to null are both rejected, each with its own message. For
    // example, a bundle holding "TITLE" as null throws the non-null message, not the missing one.
    if (bundle.containsKey("TITLE")) {
      String TITLE;
      TITLE = bundle.getString("TITLE");
      if (TITLE == null) {
        throw new IllegalArgumentException("Argument \"TITLE\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("TITLE", TITLE);
    } else {
      throw new IllegalArgumentException("Required argument \"TITLE\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("URL")) {
      String URL;
      URL = bundle.getString("URL");
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("URL", URL);
    } else {
      throw new IllegalArgumentException("Required argument \"URL\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("USE_CLOSE_BUTTON")) {
      boolean USE_CLOSE_BUTTON;
      // Only the key's presence is checked. getBoolean returns false if the stored value is not a
      // boolean.
      USE_CLOSE_BUTTON = bundle.getBoolean("USE_CLOSE_BUTTON");
      __result.arguments.put("USE_CLOSE_BUTTON", USE_CLOSE_BUTTON);
    } else {
      throw new IllegalArgumentException("Required argument \"USE_CLOSE_BUTTON\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTITLE() {
    return (String) arguments.get("TITLE");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getURL() {
    return (String) arguments.get("URL");
  }

  @SuppressWarnings("unchecked")
  public boolean getUSECLOSEBUTTON() {
    // Unboxing throws NullPointerException if the entry is absent. Instances from fromBundle or
    // the Builder's three-argument constructor always carry it.
    return (boolean) arguments.get("USE_CLOSE_BUTTON");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Absent keys are skipped rather than defaulted, so fromBundle(toBundle()) of a complete
    // instance yields an equal instance.
    if (arguments.containsKey("TITLE")) {
      String TITLE = (String) arguments.get("TITLE");
      __result.putString("TITLE", TITLE);
    }
    if (arguments.containsKey("URL")) {
      String URL = (String) arguments.get("URL");
      __result.putString("URL", URL);
    }
    if (arguments.containsKey("USE_CLOSE_BUTTON")) {
      boolean USE_CLOSE_BUTTON = (boolean) arguments.get("USE_CLOSE_BUTTON");
      __result.putBoolean("USE_CLOSE_BUTTON", USE_CLOSE_BUTTON);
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
    WebActivityArgs that = (WebActivityArgs) object;
    // Presence is compared before value because the getter returns null both for an absent key and
    // for a stored null.
    if (arguments.containsKey("TITLE") != that.arguments.containsKey("TITLE")) {
      return false;
    }
    if (getTITLE() != null ? !getTITLE().equals(that.getTITLE()) : that.getTITLE() != null) {
      return false;
    }
    if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
      return false;
    }
    if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
      return false;
    }
    if (arguments.containsKey("USE_CLOSE_BUTTON") != that.arguments.containsKey("USE_CLOSE_BUTTON")) {
      return false;
    }
    if (getUSECLOSEBUTTON() != that.getUSECLOSEBUTTON()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Standard 31-multiplier fold. For example, title "a" (hash 97), url "b" (98) and flag true
    // give ((1*31+97)*31+98)*31+1 = 126047.
    result = 31 * result + (getTITLE() != null ? getTITLE().hashCode() : 0);
    result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
    result = 31 * result + (getUSECLOSEBUTTON() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WebActivityArgs{"
        + "TITLE=" + getTITLE()
        + ", URL=" + getURL()
        + ", USECLOSEBUTTON=" + getUSECLOSEBUTTON()
        + "}";
  }

  /**
   * A mutable staging map. build copies it, so later setter calls do not change instances already
   * built.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries with putAll, which copies the references and not the string
     * values.
     */
    public Builder(WebActivityArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Both strings are checked before they are stored. The flag is primitive, so it cannot be
     * null.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String TITLE, @NonNull String URL, boolean USE_CLOSE_BUTTON) {
      if (TITLE == null) {
        throw new IllegalArgumentException("Argument \"TITLE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("TITLE", TITLE);
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
      this.arguments.put("USE_CLOSE_BUTTON", USE_CLOSE_BUTTON);
    }

    @NonNull
    public WebActivityArgs build() {
      // The private constructor copies the map with putAll, so the builder can be changed and
      // reused after build.
      WebActivityArgs result = new WebActivityArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTITLE(@NonNull String TITLE) {
      if (TITLE == null) {
        throw new IllegalArgumentException("Argument \"TITLE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("TITLE", TITLE);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setURL(@NonNull String URL) {
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUSECLOSEBUTTON(boolean USE_CLOSE_BUTTON) {
      this.arguments.put("USE_CLOSE_BUTTON", USE_CLOSE_BUTTON);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTITLE() {
      return (String) arguments.get("TITLE");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getURL() {
      return (String) arguments.get("URL");
    }

    @SuppressWarnings("unchecked")
    public boolean getUSECLOSEBUTTON() {
      return (boolean) arguments.get("USE_CLOSE_BUTTON");
    }
  }
}
