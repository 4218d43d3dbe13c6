/*
 * Carries the twelve navigation arguments of a web screen that shows products with a selection,
 * moving them between an Android Bundle and typed getters. fromBundle reads every key, puts a null
 * or false default for any absent one, and stores the values in one private map. The getters,
 * toBundle, equals, hashCode and toString all read that same map. The nested Builder fills its own
 * map through chained setters, and build copies it into a new instance, so changes made to the
 * builder afterwards do not reach an instance already built.
 */
package com.fenmeza.mango.ui.web;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.WebProductData;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class ProductWithSelectionLogoutWebFragmentArgs implements NavArgs {
  /**
   * Holds each argument under its string key, boxing booleans as Boolean; the map is raw, so each
   * getter casts the stored Object back to its declared type.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map; fromBundle is the only caller and fills all twelve keys before
   * returning.
   */
  private ProductWithSelectionLogoutWebFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProductWithSelectionLogoutWebFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProductWithSelectionLogoutWebFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProductWithSelectionLogoutWebFragmentArgs __result = new ProductWithSelectionLogoutWebFragmentArgs();
    // Parcelable values such as symbolInfo and products are rebuilt with this class loader, so
    // types declared in the app can be resolved when the bundle is read.
    bundle.setClassLoader(ProductWithSelectionLogoutWebFragmentArgs.class.getClassLoader());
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
    if (bundle.containsKey("useTopButton")) {
      boolean useTopButton;
      // getBoolean returns false for a missing key, but containsKey has already confirmed the key
      // exists, so this reads the stored value.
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
      // Checks at runtime what SymbolInfo implements; the exception is thrown only when the class
      // is neither Parcelable nor Serializable, and is thrown even if the stored value is null.
      if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || Serializable.class.isAssignableFrom(SymbolInfo.class)) {
        // The untyped get works for both kinds of stored value, and the cast throws
        // ClassCastException if the key holds some other type.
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
    if (bundle.containsKey("requestedProductTiers")) {
      String[] requestedProductTiers;
      requestedProductTiers = bundle.getStringArray("requestedProductTiers");
      __result.arguments.put("requestedProductTiers", requestedProductTiers);
    } else {
      __result.arguments.put("requestedProductTiers", null);
    }
    if (bundle.containsKey("products")) {
      WebProductData[] products;
      // A Bundle returns parcelable arrays typed as Parcelable[], which cannot be cast to
      // WebProductData[] directly.
      Parcelable[] __array = bundle.getParcelableArray("products");
      if (__array != null) {
        products = new WebProductData[__array.length];
        // Copies element by element into a correctly typed array; System.arraycopy throws
        // ArrayStoreException if any element is not a WebProductData.
        System.arraycopy(__array, 0, products, 0, __array.length);
      } else {
        products = null;
      }
      __result.arguments.put("products", products);
    } else {
      __result.arguments.put("products", null);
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
    // Unboxes the stored Boolean, so the key must hold a value; fromBundle always puts one, but a
    // Builder started empty puts one only after setUseTopButton is called.
    return (boolean) arguments.get("useTopButton");
  }

  @SuppressWarnings("unchecked")
  public boolean getUseCloseButton() {
    return (boolean) arguments.get("useCloseButton");
  }

  @SuppressWarnings("unchecked")
  public SymbolInfo getSymbolInfo() {
    // No nullability annotation is present; the result is null when fromBundle found no symbolInfo
    // key or the builder never set one.
    return (SymbolInfo) arguments.get("symbolInfo");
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
  @Nullable
  public String[] getRequestedProductTiers() {
    return (String[]) arguments.get("requestedProductTiers");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public WebProductData[] getProducts() {
    return (WebProductData[]) arguments.get("products");
  }

  @SuppressWarnings("unchecked")
  @NonNull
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
      // Unboxing is safe here because containsKey has passed and the Builder setters accept only
      // primitive booleans.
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
      // A null value is stored with putParcelable whatever SymbolInfo implements, so the
      // Serializable branch handles only non-null values of a non-Parcelable SymbolInfo.
      if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || symbolInfo == null) {
        __result.putParcelable("symbolInfo", Parcelable.class.cast(symbolInfo));
      } else if (Serializable.class.isAssignableFrom(SymbolInfo.class)) {
        __result.putSerializable("symbolInfo", Serializable.class.cast(symbolInfo));
      } else {
        throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent symbolInfo is written as a null entry rather than left out, so reading it back
      // with fromBundle still finds the key and yields null.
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
      // Stores the WebProductData array directly as a Parcelable array; fromBundle turns it back
      // into a WebProductData[] through the copy step.
      __result.putParcelableArray("products", products);
    } else {
      __result.putParcelableArray("products", null);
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
    ProductWithSelectionLogoutWebFragmentArgs that = (ProductWithSelectionLogoutWebFragmentArgs) object;
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    // Null-safe comparison: two nulls match, and one null against a non-null value does not.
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
    // The boolean getters unbox, so both instances must hold this key once the presence check
    // above has passed.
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
    // Uses the array's own equals, which compares references, so two separate arrays with the same
    // tiers compare unequal here.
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
    // Arrays.hashCode hashes by element contents and returns 0 for a null array.
    result = 31 * result + Arrays.hashCode(getRequestedProductTiers());
    result = 31 * result + Arrays.hashCode(getProducts());
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so each boolean key must be present; the arrays print in the
    // default Object.toString form rather than element by element.
    return "ProductWithSelectionLogoutWebFragmentArgs{"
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
   * Builds an instance by key, and only the setters that are called add entries, so an empty
   * builder produces an instance with no keys at all.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ProductWithSelectionLogoutWebFragmentArgs original) {
      // Starts from a copy of another instance's entries so that chosen fields can be changed
      // without altering that instance.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public ProductWithSelectionLogoutWebFragmentArgs build() {
      // Hands the map to the private constructor, which copies it, so the builder can still be
      // changed and reused after build.
      ProductWithSelectionLogoutWebFragmentArgs result = new ProductWithSelectionLogoutWebFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setTitle(@Nullable String title) {
      // Storing null still creates the key, and equals counts that key as present.
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public Builder setUrl(@Nullable String url) {
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    public Builder setHtml(@Nullable String html) {
      this.arguments.put("html", html);
      return this;
    }

    @NonNull
    public Builder setUseTopButton(boolean useTopButton) {
      // The primitive parameter is autoboxed, so a boolean key set here never holds null.
      this.arguments.put("useTopButton", useTopButton);
      return this;
    }

    @NonNull
    public Builder setUseCloseButton(boolean useCloseButton) {
      this.arguments.put("useCloseButton", useCloseButton);
      return this;
    }

    @NonNull
    public Builder setSymbolInfo(@Nullable SymbolInfo symbolInfo) {
      this.arguments.put("symbolInfo", symbolInfo);
      return this;
    }

    @NonNull
    public Builder setHideSearch(boolean hideSearch) {
      this.arguments.put("hideSearch", hideSearch);
      return this;
    }

    @NonNull
    public Builder setParams(@Nullable String params) {
      this.arguments.put("params", params);
      return this;
    }

    @NonNull
    public Builder setHeaders(@Nullable String headers) {
      this.arguments.put("headers", headers);
      return this;
    }

    @NonNull
    public Builder setIncludeBearerToken(boolean includeBearerToken) {
      this.arguments.put("includeBearerToken", includeBearerToken);
      return this;
    }

    @NonNull
    public Builder setRequestedProductTiers(@Nullable String[] requestedProductTiers) {
      // Keeps the caller's array itself rather than a copy, so changes made to it later are seen
      // by the builder and by any instance built from it.
      this.arguments.put("requestedProductTiers", requestedProductTiers);
      return this;
    }

    @NonNull
    public Builder setProducts(@Nullable WebProductData[] products) {
      this.arguments.put("products", products);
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
      // Throws NullPointerException on unboxing if setUseTopButton has not been called and the
      // builder did not start from an existing instance.
      return (boolean) arguments.get("useTopButton");
    }

    @SuppressWarnings("unchecked")
    public boolean getUseCloseButton() {
      return (boolean) arguments.get("useCloseButton");
    }

    @SuppressWarnings("unchecked")
    public SymbolInfo getSymbolInfo() {
      // Returns null both when symbolInfo was set to null and when it was never set.
      return (SymbolInfo) arguments.get("symbolInfo");
    }

    @SuppressWarnings("unchecked")
    public boolean getHideSearch() {
      // Holds the same rule as the other boolean getters: hideSearch must have been set or copied
      // in before it is read.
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
      // Reads the stored includeBearerToken flag, which must have been set or copied in, since the
      // cast unboxes it.
      return (boolean) arguments.get("includeBearerToken");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String[] getRequestedProductTiers() {
      return (String[]) arguments.get("requestedProductTiers");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public WebProductData[] getProducts() {
      // Returns the array held in the map itself, so changing its elements also changes what build
      // passes on.
      return (WebProductData[]) arguments.get("products");
    }
  }
}
