/*
 * Carries twelve navigation arguments for one web screen in an untyped key-to-value map and
 * converts them to and from an Android Bundle. fromBundle reads each key from a Bundle and records
 * null or false for any key that is absent, so a parsed instance always holds all twelve keys.
 * toBundle writes all twelve keys back, again using null or false for keys the map lacks. The
 * nested Builder fills its own map through setters, starting empty or from a copy of an existing
 * instance, and build passes that map to the private constructor. Typed getters cast map values
 * back to their declared types, and equals, hashCode and toString read values only through those
 * getters.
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

/**
 * Implements NavArgs, the androidx navigation marker for argument holders. Instances expose no
 * setters, so a changed set of arguments has to be made through Builder.
 */
public class AutoNavSpecialOfferProductWebFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to its value, with booleans stored boxed. The keys are string
     * literals repeated in every method, so renaming one means changing it in fromBundle,
     * toBundle, equals and every getter and setter.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Starts with an empty map. Only fromBundle uses this constructor, and it then fills every
     * key.
     */
    private AutoNavSpecialOfferProductWebFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private AutoNavSpecialOfferProductWebFragmentArgs(HashMap argumentsMap) {
        // Copies the mappings so that setters called later on the supplying Builder do not change
        // this instance. The values themselves, including arrays and SymbolInfo, are shared rather
        // than copied.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static AutoNavSpecialOfferProductWebFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AutoNavSpecialOfferProductWebFragmentArgs __result = new AutoNavSpecialOfferProductWebFragmentArgs();
        // Set before any read so that unparcelling symbolInfo and products can find the app's own
        // classes through this class's loader.
        bundle.setClassLoader(AutoNavSpecialOfferProductWebFragmentArgs.class.getClassLoader());
        // Every key follows this pattern. A value present in the Bundle is copied, including an
        // explicit null. An absent key is stored as null for objects or false for booleans, so the
        // key counts as present when equals later compares key presence.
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
            // Bundle.getBoolean returns false when the key holds a value that is not a boolean, so
            // a mistyped entry reads as false instead of failing.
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
            // The check runs at run time against the class itself. If SymbolInfo implements
            // neither interface, a Bundle containing this key makes the method throw
            // UnsupportedOperationException. A Bundle without the key never reaches the check.
            if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || Serializable.class.isAssignableFrom(SymbolInfo.class)) {
                // bundle.get returns the stored object whether it was put as Parcelable or as
                // Serializable, so a single cast covers both cases.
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
            // getStringArray returns null when the key holds a value of another type, so such a
            // value ends up as null here.
            requestedProductTiers = bundle.getStringArray("requestedProductTiers");
            __result.arguments.put("requestedProductTiers", requestedProductTiers);
        } else {
            __result.arguments.put("requestedProductTiers", null);
        }
        if (bundle.containsKey("products")) {
            WebProductData[] products;
            // getParcelableArray is typed Parcelable[], and its runtime type may not be
            // WebProductData[], so a direct cast could throw ClassCastException. The elements are
            // copied into a new typed array instead. For a stored array of three items, products
            // becomes a new WebProductData[3] holding the same three references. An element that
            // is not a WebProductData makes System.arraycopy throw ArrayStoreException.
            Parcelable[] __array = bundle.getParcelableArray("products");
            if (__array != null) {
                products = new WebProductData[__array.length];
                System.arraycopy(__array, 0, products, 0, __array.length);
            } else {
                // An explicit null in the Bundle stays null and does not become an empty array.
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
        // Returns null both when the key is absent and when it maps to null. Only equals, which
        // compares key presence, tells these two cases apart.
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
        // The cast unboxes the stored Boolean. fromBundle always stores one, but a map from an
        // empty Builder may have no entry. Unboxing that null throws NullPointerException, so each
        // boolean must be set before it is read.
        return (boolean) arguments.get("useTopButton");
    }

    @SuppressWarnings("unchecked")
    public boolean getUseCloseButton() {
        return (boolean) arguments.get("useCloseButton");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public SymbolInfo getSymbolInfo() {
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
        // Returns the stored array itself, so changes to its elements show in this instance and in
        // any Builder copied from it.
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
        // Writes all twelve keys to a fresh Bundle. Passing the result through fromBundle
        // therefore yields a map with every key present, even if this instance lacked some.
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
            // A null symbolInfo takes this branch whatever SymbolInfo implements, because
            // putParcelable accepts a null reference. Only a non-null value that is Serializable
            // but not Parcelable goes through putSerializable.
            if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || symbolInfo == null) {
                __result.putParcelable("symbolInfo", Parcelable.class.cast(symbolInfo));
            } else if (Serializable.class.isAssignableFrom(SymbolInfo.class)) {
                __result.putSerializable("symbolInfo", Serializable.class.cast(symbolInfo));
            } else {
                throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent key is still written, as null, so fromBundle will later record it as
            // present.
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
            // A WebProductData[] is accepted where Parcelable[] is expected because Java arrays
            // are covariant and WebProductData is a Parcelable.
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
        // Comparing getClass rather than using instanceof means an instance of any subclass never
        // equals an instance of this class.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AutoNavSpecialOfferProductWebFragmentArgs that = (AutoNavSpecialOfferProductWebFragmentArgs) object;
        // Key presence is compared before the value, argument by argument. An instance whose title
        // was never set therefore differs from one whose title was set to null, even though
        // getTitle returns null for both.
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
        // Booleans compare by unboxed value, so false stored explicitly equals the false that
        // fromBundle fills in for a missing key.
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
        // Folds the values in field order with the usual multiply-by-31 scheme. Strings and
        // SymbolInfo add their own hashCode or 0 for null, and booleans add 1 or 0. For example,
        // with title and url both null the value after two steps is 31 × (31 × 1 + 0) + 0 = 961.
        // Key presence is not hashed, so instances that equals separates only by presence share a
        // hash, which the equals contract allows.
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
        // Arrays.hashCode combines the element hashes and returns 0 for a null array.
        result = 31 * result + Arrays.hashCode(getRequestedProductTiers());
        result = 31 * result + Arrays.hashCode(getProducts());
        return result;
    }

    @Override
    public String toString() {
        // Built entirely from the getters, so absent and null values both print as null. Like
        // equals and hashCode, it needs every boolean set.
        return "AutoNavSpecialOfferProductWebFragmentArgs{"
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
     * Accumulates arguments in its own map. build can be called more than once, and each call
     * copies the map as it stands at that moment.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(AutoNavSpecialOfferProductWebFragmentArgs original) {
            // Copies the original's mappings, including which keys are present, so keys unset in
            // the original stay unset here. Arrays and SymbolInfo values are shared with the
            // original.
            this.arguments.putAll(original.arguments);
        }

        /**
         * Starts with no keys at all. Until each boolean is set, its getter here or on the built
         * instance throws, while object getters return null.
         */
        public Builder() {
        }

        @NonNull
        public AutoNavSpecialOfferProductWebFragmentArgs build() {
            // The constructor copies the map, so setters called after build do not reach the
            // returned instance.
            AutoNavSpecialOfferProductWebFragmentArgs result = new AutoNavSpecialOfferProductWebFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public AutoNavSpecialOfferProductWebFragmentArgs.Builder setTitle(@Nullable String title) {
            // Storing null still adds the key, which equals treats as different from a key that
            // was never set.
            this.arguments.put("title", title);
            return this;
        }

        @NonNull
        public AutoNavSpecialOfferProductWebFragmentArgs.Builder setUrl(@Nullable String url) {
            this.arguments.put("url", url);
            return this;
        }

        @NonNull
        public AutoNavSpecialOfferProductWebFragmentArgs.Builder setHtml(@Nullable String html) {
            this.arguments.put("html", html);
            return this;
        }

        @NonNull
        public AutoNavSpecialOfferProductWebFragmentArgs.Builder setUseTopButton(boolean useTopButton) {
            // The value is boxed when stored and unboxed again by the getters. Calling a setter
            // twice keeps only the last value.
            this.arguments.put("useTopButton", useTopButton);
            return this;
        }

        @NonNull
        public AutoNavSpecialOfferProductWebFragmentArgs.Builder setUseCloseButton(boolean useCloseButton) {
            this.arguments.put("useCloseButton", useCloseButton);
            return this;
        }

        @NonNull
        public AutoNavSpecialOfferProductWebFragmentArgs.Builder setSymbolInfo(@Nullable SymbolInfo symbolInfo) {
            // SymbolInfo is stored as given. Whether it can be written to a Bundle is checked only
            // later, in toBundle.
            this.arguments.put("symbolInfo", symbolInfo);
            return this;
        }

        @NonNull
        public AutoNavSpecialOfferProductWebFragmentArgs.Builder setHideSearch(boolean hideSearch) {
            this.arguments.put("hideSearch", hideSearch);
            return this;
        }

        @NonNull
        public AutoNavSpecialOfferProductWebFragmentArgs.Builder setParams(@Nullable String params) {
            this.arguments.put("params", params);
            return this;
        }

        @NonNull
        public AutoNavSpecialOfferProductWebFragmentArgs.Builder setHeaders(@Nullable String headers) {
            this.arguments.put("headers", headers);
            return this;
        }

        @NonNull
        public AutoNavSpecialOfferProductWebFragmentArgs.Builder setIncludeBearerToken(boolean includeBearerToken) {
            this.arguments.put("includeBearerToken", includeBearerToken);
            return this;
        }

        @NonNull
        public AutoNavSpecialOfferProductWebFragmentArgs.Builder setRequestedProductTiers(@Nullable String[] requestedProductTiers) {
            // Stores the caller's array itself, so later changes to its elements show through this
            // Builder and through every instance built from it.
            this.arguments.put("requestedProductTiers", requestedProductTiers);
            return this;
        }

        @NonNull
        public AutoNavSpecialOfferProductWebFragmentArgs.Builder setProducts(@Nullable WebProductData[] products) {
            // The array reference is kept as is. toBundle hands it unchanged to
            // putParcelableArray.
            this.arguments.put("products", products);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getTitle() {
            // The Builder's getters read its current map, so they reflect the setters called so
            // far and any values copied from an original instance.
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
            // Unboxes the stored value. On a Builder that started empty and never had this boolean
            // set, the lookup yields null and throws NullPointerException.
            return (boolean) arguments.get("useTopButton");
        }

        @SuppressWarnings("unchecked")
        public boolean getUseCloseButton() {
            return (boolean) arguments.get("useCloseButton");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public SymbolInfo getSymbolInfo() {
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
            // Returns the same array reference that was set or copied in, not a copy of it.
            return (WebProductData[]) arguments.get("products");
        }
    }
}
