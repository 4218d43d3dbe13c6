/*
 * Holds the nine optional arguments of the web fragment in a string-keyed map. The five strings
 * default to null and the four booleans to false. fromBundle fills every key, using the default
 * when the bundle lacks it, and toBundle writes every key back, using the same defaults for
 * entries the map lacks. The Builder starts either from an existing instance or empty, and accepts
 * null for each string. equals treats an absent entry differently from one holding null, even
 * though the getter returns null for both.
 */
package com.fenmeza.mango.ui.web;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebFragmentArgs implements NavArgs {
  /**
   * Values are a String (possibly null) or a boxed Boolean, keyed by the bundle key name. The
   * getters cast and, for the flags, unbox.
   */
  private final HashMap arguments = new HashMap();

  private WebFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WebFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WebFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WebFragmentArgs __result = new WebFragmentArgs();
    // Sets the class loader on the caller's bundle before reading, so values needing class
    // resolution can be unparceled. This changes the passed bundle.
    bundle.setClassLoader(WebFragmentArgs.class.getClassLoader());
    // A key that is present but mapped to null stores null, the same as the absent branch.
    // getString also returns null when the stored value is not a String.
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      __result.arguments.put("title", title);
    } else {
      // The default is stored as an explicit null entry, not left out. This makes the key present,
      // which matters to equals.
      __result.arguments.put("title", null);
    }
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      __result.arguments.put("url", url);
    } else {
      __result.arguments.put("url", null);
    }
    if (bundle.containsKey("html")) {
      String html;
      html = bundle.getString("html");
      __result.arguments.put("html", html);
    } else {
      __result.arguments.put("html", null);
    }
    if (bundle.containsKey("useTopButton")) {
      boolean useTopButton;
      // getBoolean returns false if the value under this key is not a boolean, so a mistyped entry
      // reads the same as the default.
      useTopButton = bundle.getBoolean("useTopButton");
      __result.arguments.put("useTopButton", useTopButton);
    } else {
      __result.arguments.put("useTopButton", false);
    }
    if (bundle.containsKey("useCloseButton")) {
      boolean useCloseButton;
      useCloseButton = bundle.getBoolean("useCloseButton");
      __result.arguments.put("useCloseButton", useCloseButton);
    } else {
      __result.arguments.put("useCloseButton", false);
    }
    if (bundle.containsKey("hideSearch")) {
      boolean hideSearch;
      hideSearch = bundle.getBoolean("hideSearch");
      __result.arguments.put("hideSearch", hideSearch);
    } else {
      __result.arguments.put("hideSearch", false);
    }
    if (bundle.containsKey("params")) {
      String params;
      params = bundle.getString("params");
      __result.arguments.put("params", params);
    } else {
      __result.arguments.put("params", null);
    }
    if (bundle.containsKey("headers")) {
      String headers;
      headers = bundle.getString("headers");
      __result.arguments.put("headers", headers);
    } else {
      __result.arguments.put("headers", null);
    }
    if (bundle.containsKey("includeBearerToken")) {
      boolean includeBearerToken;
      includeBearerToken = bundle.getBoolean("includeBearerToken");
      __result.arguments.put("includeBearerToken", includeBearerToken);
    } else {
      __result.arguments.put("includeBearerToken", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getHtml() {
    return (String) arguments.get("html");
  }

  @SuppressWarnings("unchecked")
  public boolean getUseTopButton() {
    // Unboxes the stored Boolean. Instances from fromBundle always have a value here, because
    // every flag key gets true or false above.
    return (boolean) arguments.get("useTopButton");
  }

  @SuppressWarnings("unchecked")
  public boolean getUseCloseButton() {
    return (boolean) arguments.get("useCloseButton");
  }

  @SuppressWarnings("unchecked")
  public boolean getHideSearch() {
    return (boolean) arguments.get("hideSearch");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getParams() {
    return (String) arguments.get("params");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getHeaders() {
    return (String) arguments.get("headers");
  }

  @SuppressWarnings("unchecked")
  public boolean getIncludeBearerToken() {
    return (boolean) arguments.get("includeBearerToken");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branches write the defaults, so the resulting bundle always has all nine keys, even
    // for an instance built from a partly filled Builder.
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    } else {
      __result.putString("title", null);
    }
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
    } else {
      __result.putString("url", null);
    }
    if (arguments.containsKey("html")) {
      String html = (String) arguments.get("html");
      __result.putString("html", html);
    } else {
      __result.putString("html", null);
    }
    if (arguments.containsKey("useTopButton")) {
      boolean useTopButton = (boolean) arguments.get("useTopButton");
      __result.putBoolean("useTopButton", useTopButton);
    } else {
      __result.putBoolean("useTopButton", false);
    }
    if (arguments.containsKey("useCloseButton")) {
      boolean useCloseButton = (boolean) arguments.get("useCloseButton");
      __result.putBoolean("useCloseButton", useCloseButton);
    } else {
      __result.putBoolean("useCloseButton", false);
    }
    if (arguments.containsKey("hideSearch")) {
      boolean hideSearch = (boolean) arguments.get("hideSearch");
      __result.putBoolean("hideSearch", hideSearch);
    } else {
      __result.putBoolean("hideSearch", false);
    }
    if (arguments.containsKey("params")) {
      String params = (String) arguments.get("params");
      __result.putString("params", params);
    } else {
      __result.putString("params", null);
    }
    if (arguments.containsKey("headers")) {
      String headers = (String) arguments.get("headers");
      __result.putString("headers", headers);
    } else {
      __result.putString("headers", null);
    }
    if (arguments.containsKey("includeBearerToken")) {
      boolean includeBearerToken = (boolean) arguments.get("includeBearerToken");
      __result.putBoolean("includeBearerToken", includeBearerToken);
    } else {
      __result.putBoolean("includeBearerToken", false);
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
    WebFragmentArgs that = (WebFragmentArgs) object;
    // Presence is compared before value, so an instance whose title was never set is unequal to
    // one whose title was set to null.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    if (arguments.containsKey("html") != that.arguments.containsKey("html")) {
      return false;
    }
    if (getHtml() != null ? !getHtml().equals(that.getHtml()) : that.getHtml() != null) {
      return false;
    }
    if (arguments.containsKey("useTopButton") != that.arguments.containsKey("useTopButton")) {
      return false;
    }
    // Boolean getters are compared with != after unboxing. They are reached only once both sides
    // have agreed on the key's presence.
    if (getUseTopButton() != that.getUseTopButton()) {
      return false;
    }
    if (arguments.containsKey("useCloseButton") != that.arguments.containsKey("useCloseButton")) {
      return false;
    }
    if (getUseCloseButton() != that.getUseCloseButton()) {
      return false;
    }
    if (arguments.containsKey("hideSearch") != that.arguments.containsKey("hideSearch")) {
      return false;
    }
    if (getHideSearch() != that.getHideSearch()) {
      return false;
    }
    if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
      return false;
    }
    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
      return false;
    }
    if (arguments.containsKey("headers") != that.arguments.containsKey("headers")) {
      return false;
    }
    if (getHeaders() != null ? !getHeaders().equals(that.getHeaders()) : that.getHeaders() != null) {
      return false;
    }
    if (arguments.containsKey("includeBearerToken") != that.arguments.containsKey("includeBearerToken")) {
      return false;
    }
    if (getIncludeBearerToken() != that.getIncludeBearerToken()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each field folds in with factor 31 in declaration order, with null and false contributing 0.
    // For example, title "a" (97) gives 31+97 = 128, then url null gives 31*128 = 3968. Later
    // steps may wrap around in int arithmetic.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getHtml() != null ? getHtml().hashCode() : 0);
    result = 31 * result + (getUseTopButton() ? 1 : 0);
    result = 31 * result + (getUseCloseButton() ? 1 : 0);
    result = 31 * result + (getHideSearch() ? 1 : 0);
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    result = 31 * result + (getHeaders() != null ? getHeaders().hashCode() : 0);
    result = 31 * result + (getIncludeBearerToken() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Strings print as "null" when absent or null. The flags are unboxed by their getters.
    return "WebFragmentArgs{"
        + "title=" + getTitle()
        + ", url=" + getUrl()
        + ", html=" + getHtml()
        + ", useTopButton=" + getUseTopButton()
        + ", useCloseButton=" + getUseCloseButton()
        + ", hideSearch=" + getHideSearch()
        + ", params=" + getParams()
        + ", headers=" + getHeaders()
        + ", includeBearerToken=" + getIncludeBearerToken()
        + "}";
  }

  /**
   * Mutable staging map for WebFragmentArgs. The no-argument constructor starts with no entries at
   * all, unlike fromBundle, which stores every default.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, including explicit nulls, so key presence carries over.
     */
    public Builder(WebFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public WebFragmentArgs build() {
      // The private constructor copies the map, so the builder can be changed further after build
      // without affecting this result.
      WebFragmentArgs result = new WebFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTitle(@Nullable String title) {
      // Storing null still creates the key. For equals, calling setTitle(null) therefore differs
      // from never calling it.
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUrl(@Nullable String url) {
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHtml(@Nullable String html) {
      this.arguments.put("html", html);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUseTopButton(boolean useTopButton) {
      // The value is autoboxed to Boolean before it is stored, matching what the getters unbox.
      this.arguments.put("useTopButton", useTopButton);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUseCloseButton(boolean useCloseButton) {
      this.arguments.put("useCloseButton", useCloseButton);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHideSearch(boolean hideSearch) {
      this.arguments.put("hideSearch", hideSearch);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setParams(@Nullable String params) {
      this.arguments.put("params", params);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHeaders(@Nullable String headers) {
      this.arguments.put("headers", headers);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIncludeBearerToken(boolean includeBearerToken) {
      // The last setter. Setter calls can come in any order, and a repeated call replaces the
      // earlier value.
      this.arguments.put("includeBearerToken", includeBearerToken);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getHtml() {
      return (String) arguments.get("html");
    }

    @SuppressWarnings("unchecked")
    public boolean getUseTopButton() {
      // Reads the staging map, which has no entry until setUseTopButton is called or the builder
      // is copied from an instance that has one.
      return (boolean) arguments.get("useTopButton");
    }

    @SuppressWarnings("unchecked")
    public boolean getUseCloseButton() {
      return (boolean) arguments.get("useCloseButton");
    }

    @SuppressWarnings("unchecked")
    public boolean getHideSearch() {
      return (boolean) arguments.get("hideSearch");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getParams() {
      return (String) arguments.get("params");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getHeaders() {
      return (String) arguments.get("headers");
    }

    @SuppressWarnings("unchecked")
    public boolean getIncludeBearerToken() {
      return (boolean) arguments.get("includeBearerToken");
    }
  }
}
