/*
 * Carries the arguments a web product screen is opened with, as a string-keyed map holding up to
 * twelve named values: five text fields, five flags, a SymbolInfo, a string array and a
 * WebProductData array. fromBundle reads a Bundle into that map, filling null or false for any
 * absent key, and toBundle writes the map back out, defaulting keys missing from the map the same
 * way. Builder gathers values through chained setters, and build copies its map into a new
 * instance; Builder(original) starts from an existing instance's entries. equals, hashCode and
 * toString all read through the getters, so they see the same map.
 */
package com.fenmeza.mango.ui.web;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.WebProductData;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Implements NavArgs so the navigation component can hand the screen its arguments; an instance
 * has no setters, so only fromBundle and the Builder fill its map.
 */
public class ProductWebFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names used in the Bundle and booleans are stored boxed; a key may be
   * present with a null value, which equals treats as different from an absent key.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Left empty for fromBundle, which then puts every key itself.
   */
  private ProductWebFragmentArgs() {
  }

  /**
   * Copies the Builder's entries so later setter calls on that Builder do not change this
   * instance; the stored arrays and objects themselves are shared, not copied.
   */
  private ProductWebFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ProductWebFragmentArgs fromBundle(Bundle bundle) {
    ProductWebFragmentArgs __result = new ProductWebFragmentArgs();
    // Sets the class loader before any read so the Bundle can rebuild the SymbolInfo and
    // WebProductData objects it holds.
    bundle.setClassLoader(ProductWebFragmentArgs.class.getClassLoader());
    // Every key is written into the map, either the Bundle's value or a default of null for
    // objects and false for flags, so an instance from this method always has all twelve keys
    // present.
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      __result.arguments.put("title", title);
    } else {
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
    // A missing flag is stored as false rather than left out, so the boolean getters always have a
    // value to unbox.
    if (bundle.containsKey("useTopButton")) {
      boolean useTopButton;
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
    if (bundle.containsKey("symbolInfo")) {
      SymbolInfo symbolInfo;
      // The test depends only on the SymbolInfo class, so it gives the same answer on every call;
      // if SymbolInfo were neither Parcelable nor Serializable, any Bundle carrying this key would
      // throw here.
      if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || Serializable.class.isAssignableFrom(SymbolInfo.class)) {
        symbolInfo = (SymbolInfo) bundle.get("symbolInfo");
      } else {
        throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("symbolInfo", symbolInfo);
    } else {
      __result.arguments.put("symbolInfo", null);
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
    // A present key holding a null array stores null, the same as an absent key.
    if (bundle.containsKey("requestedProductTiers")) {
      String[] requestedProductTiers;
      requestedProductTiers = bundle.getStringArray("requestedProductTiers");
      __result.arguments.put("requestedProductTiers", requestedProductTiers);
    } else {
      __result.arguments.put("requestedProductTiers", null);
    }
    if (bundle.containsKey("products")) {
      WebProductData[] products;
      // The Bundle returns the array typed as Parcelable[], so it cannot be cast directly to
      // WebProductData[].
      Parcelable[] __array = bundle.getParcelableArray("products");
      if (__array != null) {
        products = new WebProductData[__array.length];
        // Copies element by element into a new WebProductData[] of the same length, so three
        // parcelables give a three-slot array; System.arraycopy throws ArrayStoreException if any
        // element is not a WebProductData.
        System.arraycopy(__array, 0, products, 0, __array.length);      } else {
        products = null;
      }
      __result.arguments.put("products", products);
    } else {
      __result.arguments.put("products", null);
    }
    return __result;
  }

  /**
   * Returns null both when the key is absent and when it was stored as null.
   */
  @SuppressWarnings("unchecked")
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @SuppressWarnings("unchecked")
  public String getHtml() {
    return (String) arguments.get("html");
  }

  /**
   * Unboxes the stored Boolean; a map without this key, as from a Builder whose setter was never
   * called, makes the unboxing throw NullPointerException.
   */
  @SuppressWarnings("unchecked")
  public boolean getUseTopButton() {
    return (boolean) arguments.get("useTopButton");
  }

  @SuppressWarnings("unchecked")
  public boolean getUseCloseButton() {
    return (boolean) arguments.get("useCloseButton");
  }

  @SuppressWarnings("unchecked")
  public SymbolInfo getSymbolInfo() {
    return (SymbolInfo) arguments.get("symbolInfo");
  }

  @SuppressWarnings("unchecked")
  public boolean getHideSearch() {
    return (boolean) arguments.get("hideSearch");
  }

  @SuppressWarnings("unchecked")
  public String getParams() {
    return (String) arguments.get("params");
  }

  @SuppressWarnings("unchecked")
  public String getHeaders() {
    return (String) arguments.get("headers");
  }

  @SuppressWarnings("unchecked")
  public boolean getIncludeBearerToken() {
    return (boolean) arguments.get("includeBearerToken");
  }

  /**
   * Returns the stored array itself, so changes to its elements show through this instance.
   */
  @SuppressWarnings("unchecked")
  public String[] getRequestedProductTiers() {
    return (String[]) arguments.get("requestedProductTiers");
  }

  @SuppressWarnings("unchecked")
  public WebProductData[] getProducts() {
    return (WebProductData[]) arguments.get("products");
  }

  /**
   * Writes each key with the Bundle method for its type; keys absent from the map get the same
   * null or false default that fromBundle fills in, so passing the result back through fromBundle
   * gives a map with all twelve keys present.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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
    if (arguments.containsKey("symbolInfo")) {
      SymbolInfo symbolInfo = (SymbolInfo) arguments.get("symbolInfo");
      // A null value takes this branch whatever the class, since Parcelable.class.cast(null)
      // returns null without a type check; otherwise a Parcelable value is stored as a parcelable
      // and a Serializable one falls to the next branch.
      if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || symbolInfo == null) {
        __result.putParcelable("symbolInfo", Parcelable.class.cast(symbolInfo));
      } else if (Serializable.class.isAssignableFrom(SymbolInfo.class)) {
        __result.putSerializable("symbolInfo", Serializable.class.cast(symbolInfo));
      } else {
        throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent symbolInfo is still written as a null entry, so the Bundle contains the key and
      // fromBundle reads it back as null.
      __result.putSerializable("symbolInfo", null);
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
    if (arguments.containsKey("requestedProductTiers")) {
      String[] requestedProductTiers = (String[]) arguments.get("requestedProductTiers");
      __result.putStringArray("requestedProductTiers", requestedProductTiers);
    } else {
      __result.putStringArray("requestedProductTiers", null);
    }
    if (arguments.containsKey("products")) {
      WebProductData[] products = (WebProductData[]) arguments.get("products");
      // Passing a WebProductData[] where a Parcelable array is expected compiles only because
      // WebProductData is Parcelable; reading it back needs the copy done in fromBundle.
      __result.putParcelableArray("products", products);
    } else {
      __result.putParcelableArray("products", null);
    }
    return __result;
  }

  /**
   * Equality needs the same class and then, key by key, the same presence in both maps followed by
   * equal values, with null matching only null; the first difference returns false.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProductWebFragmentArgs that = (ProductWebFragmentArgs) object;
    // Presence is checked before value because a missing key and a key holding null both read back
    // as null through the getter.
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
    if (getUseTopButton() != that.getUseTopButton()) {
      return false;
    }
    if (arguments.containsKey("useCloseButton") != that.arguments.containsKey("useCloseButton")) {
      return false;
    }
    if (getUseCloseButton() != that.getUseCloseButton()) {
      return false;
    }
    if (arguments.containsKey("symbolInfo") != that.arguments.containsKey("symbolInfo")) {
      return false;
    }
    if (getSymbolInfo() != null ? !getSymbolInfo().equals(that.getSymbolInfo()) : that.getSymbolInfo() != null) {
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
    if (arguments.containsKey("requestedProductTiers") != that.arguments.containsKey("requestedProductTiers")) {
      return false;
    }
    // String[] and WebProductData[] use Object.equals here, which for arrays compares references,
    // so two instances match on these keys only when they hold the same array objects or both hold
    // null.
    if (getRequestedProductTiers() != null ? !getRequestedProductTiers().equals(that.getRequestedProductTiers()) : that.getRequestedProductTiers() != null) {
      return false;
    }
    if (arguments.containsKey("products") != that.arguments.containsKey("products")) {
      return false;
    }
    if (getProducts() != null ? !getProducts().equals(that.getProducts()) : that.getProducts() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds each value into the running result by multiplying by 31 and adding the value's hash,
   * with 0 for null and 1 or 0 for flags; with title and url both null the first two steps give 31
   * then 961, and later steps wrap around on int overflow.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getHtml() != null ? getHtml().hashCode() : 0);
    result = 31 * result + (getUseTopButton() ? 1 : 0);
    result = 31 * result + (getUseCloseButton() ? 1 : 0);
    result = 31 * result + (getSymbolInfo() != null ? getSymbolInfo().hashCode() : 0);
    result = 31 * result + (getHideSearch() ? 1 : 0);
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    result = 31 * result + (getHeaders() != null ? getHeaders().hashCode() : 0);
    result = 31 * result + (getIncludeBearerToken() ? 1 : 0);
    // Arrays.hashCode hashes the array's elements and returns 0 for a null array.
    result = 31 * result + Arrays.hashCode(getRequestedProductTiers());
    result = 31 * result + Arrays.hashCode(getProducts());
    return result;
  }

  /**
   * Arrays appear in the output in their default Object.toString form, not as their elements.
   */
  @Override
  public String toString() {
    return "ProductWebFragmentArgs{"
        + "title=" + getTitle()
        + ", url=" + getUrl()
        + ", html=" + getHtml()
        + ", useTopButton=" + getUseTopButton()
        + ", useCloseButton=" + getUseCloseButton()
        + ", symbolInfo=" + getSymbolInfo()
        + ", hideSearch=" + getHideSearch()
        + ", params=" + getParams()
        + ", headers=" + getHeaders()
        + ", includeBearerToken=" + getIncludeBearerToken()
        + ", requestedProductTiers=" + getRequestedProductTiers()
        + ", products=" + getProducts()
        + "}";
  }

  /**
   * Collects arguments before building; nothing here fills defaults, so keys never set stay absent
   * until toBundle writes its defaults.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the original's entries, so setters change only this Builder, while
     * arrays and SymbolInfo values stay shared with the original.
     */
    public Builder(ProductWebFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with no entries, so every boolean getter, here and on the built instance, needs its
     * setter called first.
     */
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public ProductWebFragmentArgs build() {
      ProductWebFragmentArgs result = new ProductWebFragmentArgs(arguments);
      return result;
    }

    /**
     * Each setter replaces any previous value for its key and returns this Builder so calls can be
     * chained; passing null still makes the key present for equals.
     */
    @NonNull
    public Builder setTitle(String title) {
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public Builder setUrl(String url) {
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    public Builder setHtml(String html) {
      this.arguments.put("html", html);
      return this;
    }

    @NonNull
    public Builder setUseTopButton(boolean useTopButton) {
      this.arguments.put("useTopButton", useTopButton);
      return this;
    }

    @NonNull
    public Builder setUseCloseButton(boolean useCloseButton) {
      this.arguments.put("useCloseButton", useCloseButton);
      return this;
    }

    @NonNull
    public Builder setSymbolInfo(SymbolInfo symbolInfo) {
      this.arguments.put("symbolInfo", symbolInfo);
      return this;
    }

    @NonNull
    public Builder setHideSearch(boolean hideSearch) {
      this.arguments.put("hideSearch", hideSearch);
      return this;
    }

    @NonNull
    public Builder setParams(String params) {
      this.arguments.put("params", params);
      return this;
    }

    @NonNull
    public Builder setHeaders(String headers) {
      this.arguments.put("headers", headers);
      return this;
    }

    @NonNull
    public Builder setIncludeBearerToken(boolean includeBearerToken) {
      this.arguments.put("includeBearerToken", includeBearerToken);
      return this;
    }

    @NonNull
    public Builder setRequestedProductTiers(String[] requestedProductTiers) {
      this.arguments.put("requestedProductTiers", requestedProductTiers);
      return this;
    }

    @NonNull
    public Builder setProducts(WebProductData[] products) {
      this.arguments.put("products", products);
      return this;
    }

    /**
     * Reads the value collected so far, null when this setter was not called.
     */
    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public String getHtml() {
      return (String) arguments.get("html");
    }

    /**
     * Throws NullPointerException when setUseTopButton has not been called, since there is no
     * Boolean to unbox.
     */
    @SuppressWarnings("unchecked")
    public boolean getUseTopButton() {
      return (boolean) arguments.get("useTopButton");
    }

    @SuppressWarnings("unchecked")
    public boolean getUseCloseButton() {
      return (boolean) arguments.get("useCloseButton");
    }

    @SuppressWarnings("unchecked")
    public SymbolInfo getSymbolInfo() {
      return (SymbolInfo) arguments.get("symbolInfo");
    }

    @SuppressWarnings("unchecked")
    public boolean getHideSearch() {
      return (boolean) arguments.get("hideSearch");
    }

    @SuppressWarnings("unchecked")
    public String getParams() {
      return (String) arguments.get("params");
    }

    @SuppressWarnings("unchecked")
    public String getHeaders() {
      return (String) arguments.get("headers");
    }

    @SuppressWarnings("unchecked")
    public boolean getIncludeBearerToken() {
      return (boolean) arguments.get("includeBearerToken");
    }

    @SuppressWarnings("unchecked")
    public String[] getRequestedProductTiers() {
      return (String[]) arguments.get("requestedProductTiers");
    }

    @SuppressWarnings("unchecked")
    public WebProductData[] getProducts() {
      return (WebProductData[]) arguments.get("products");
    }
  }
}
