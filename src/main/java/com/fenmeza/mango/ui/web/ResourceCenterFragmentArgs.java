/*
 * Carries the nine navigation arguments for the resource-center web screen: a title, url, html,
 * two button flags, a SymbolInfo, params, headers and a bearer-token flag. All of them are kept in
 * one untyped HashMap keyed by argument name. fromBundle reads a Bundle into that map and fills
 * defaults for absent keys, and toBundle writes the map back out. The Builder fills its own map,
 * which build copies into a new instance. The getters, equals, hashCode and toString all read from
 * the map, so an absent key and a stored null can act differently.
 */
package com.fenmeza.mango.ui.web;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.SymbolInfo;

import java.io.Serializable;
import java.util.HashMap;

public class ResourceCenterFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to its boxed value. Booleans are stored as Boolean, so the primitive
     * getters unbox whatever is found here.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle, which then puts every one of the nine keys, so an instance built
     * that way never lacks a key.
     */
    private ResourceCenterFragmentArgs() {
    }

    /**
     * Copies the entries rather than keeping the caller's map, so later Builder setter calls do
     * not change an instance that was already built.
     */
    private ResourceCenterFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Reads all nine keys in a fixed order. A missing key gets its default: the fixed title and
     * url, false for each flag, and null for the rest. A present title that is null throws
     * IllegalArgumentException, while every other string may be null.
     */
    public static ResourceCenterFragmentArgs fromBundle(Bundle bundle) {
        ResourceCenterFragmentArgs args = new ResourceCenterFragmentArgs();
        // Sets the class loader before any read so a Parcelable or Serializable SymbolInfo can be
        // unmarshalled with this app's classes instead of the framework loader.
        bundle.setClassLoader(ResourceCenterFragmentArgs.class.getClassLoader());
        String string;
        if (bundle.containsKey("title")) {
            string = bundle.getString("title");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }

            args.arguments.put("title", string);
        } else {
            // The title default also appears in toBundle. Both must change together, or a round
            // trip of an instance without a title would give different values.
            args.arguments.put("title", "Resource Center");
        }

        if (bundle.containsKey("url")) {
            string = bundle.getString("url");
            args.arguments.put("url", string);
        } else {
            args.arguments.put("url", "https://help-portal.example/");
        }

        if (bundle.containsKey("html")) {
            string = bundle.getString("html");
            args.arguments.put("html", string);
        } else {
            args.arguments.put("html", null);
        }

        // getBoolean would already return false for a missing key. The explicit branch stores a
        // Boolean either way, so the map always holds a non-null value for the primitive getters
        // to unbox.
        if (bundle.containsKey("useTopButton")) {
            boolean useTopButton = bundle.getBoolean("useTopButton");
            args.arguments.put("useTopButton", useTopButton);
        } else {
            args.arguments.put("useTopButton", false);
        }

        if (bundle.containsKey("useCloseButton")) {
            boolean useCloseButton = bundle.getBoolean("useCloseButton");
            args.arguments.put("useCloseButton", useCloseButton);
        } else {
            args.arguments.put("useCloseButton", false);
        }

        if (bundle.containsKey("symbolInfo")) {
            // Checks the SymbolInfo class itself, not the value, so the result is the same on
            // every call. It throws before any read if the type can be neither parcelled nor
            // serialized.
            if (!Parcelable.class.isAssignableFrom(SymbolInfo.class) && !Serializable.class.isAssignableFrom(SymbolInfo.class)) {
                throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // Uses the untyped get because the value may have been stored as Parcelable or as
            // Serializable. A null entry casts to null and is stored as is.
            SymbolInfo symbolInfo = (SymbolInfo)bundle.get("symbolInfo");
            args.arguments.put("symbolInfo", symbolInfo);
        } else {
            args.arguments.put("symbolInfo", null);
        }

        if (bundle.containsKey("params")) {
            string = bundle.getString("params");
            args.arguments.put("params", string);
        } else {
            args.arguments.put("params", null);
        }

        if (bundle.containsKey("headers")) {
            string = bundle.getString("headers");
            args.arguments.put("headers", string);
        } else {
            args.arguments.put("headers", null);
        }

        if (bundle.containsKey("includeBearerToken")) {
            boolean includeBearerToken = bundle.getBoolean("includeBearerToken");
            args.arguments.put("includeBearerToken", includeBearerToken);
        } else {
            args.arguments.put("includeBearerToken", false);
        }

        return args;
    }

    /**
     * Returns null if the key is absent, which can happen only for an instance made by a Builder
     * on which setTitle was never called.
     */
    public String getTitle() {
        return (String)this.arguments.get("title");
    }

    public String getUrl() {
        return (String)this.arguments.get("url");
    }

    public String getHtml() {
        return (String)this.arguments.get("html");
    }

    /**
     * Unboxes the stored Boolean, so an absent key throws NullPointerException. This can happen
     * with an instance from a Builder on which setUseTopButton was never called. The other two
     * boolean getters behave the same way.
     */
    public boolean getUseTopButton() {
        return (Boolean)this.arguments.get("useTopButton");
    }

    public boolean getUseCloseButton() {
        return (Boolean)this.arguments.get("useCloseButton");
    }

    public SymbolInfo getSymbolInfo() {
        return (SymbolInfo)this.arguments.get("symbolInfo");
    }

    public String getParams() {
        return (String)this.arguments.get("params");
    }

    public String getHeaders() {
        return (String)this.arguments.get("headers");
    }

    public boolean getIncludeBearerToken() {
        return (Boolean)this.arguments.get("includeBearerToken");
    }

    /**
     * Writes every one of the nine keys, using the same defaults as fromBundle for any key missing
     * from the map. The resulting Bundle therefore always has a full argument set, even for a
     * partly filled Builder result.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        String string;
        if (this.arguments.containsKey("title")) {
            string = (String)this.arguments.get("title");
            bundle.putString("title", string);
        } else {
            bundle.putString("title", "Resource Center");
        }

        if (this.arguments.containsKey("url")) {
            string = (String)this.arguments.get("url");
            bundle.putString("url", string);
        } else {
            bundle.putString("url", "https://help-portal.example/");
        }

        if (this.arguments.containsKey("html")) {
            string = (String)this.arguments.get("html");
            bundle.putString("html", string);
        } else {
            bundle.putString("html", null);
        }

        if (this.arguments.containsKey("useTopButton")) {
            boolean useTopButton = (Boolean)this.arguments.get("useTopButton");
            bundle.putBoolean("useTopButton", useTopButton);
        } else {
            bundle.putBoolean("useTopButton", false);
        }

        if (this.arguments.containsKey("useCloseButton")) {
            boolean useCloseButton = (Boolean)this.arguments.get("useCloseButton");
            bundle.putBoolean("useCloseButton", useCloseButton);
        } else {
            bundle.putBoolean("useCloseButton", false);
        }

        // SymbolInfo is the only argument whose Bundle encoding depends on its type: it is put as
        // a Parcelable when the class allows it, and as a Serializable otherwise.
        if (this.arguments.containsKey("symbolInfo")) {
            SymbolInfo symbolInfo = (SymbolInfo)this.arguments.get("symbolInfo");
            // A null value takes the Parcelable branch whatever its class. Class.cast of null
            // returns null, so putParcelable stores a null entry without checking the type.
            if (Parcelable.class.isAssignableFrom(SymbolInfo.class) || symbolInfo == null) {
                bundle.putParcelable("symbolInfo", Parcelable.class.cast(symbolInfo));
            } else {
                if (!Serializable.class.isAssignableFrom(SymbolInfo.class)) {
                    throw new UnsupportedOperationException(SymbolInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("symbolInfo", Serializable.class.cast(symbolInfo));
            }
        } else {
            // An absent symbolInfo is written as a null Serializable entry, so the key still
            // exists for fromBundle's containsKey check.
            bundle.putSerializable("symbolInfo", null);
        }

        if (this.arguments.containsKey("params")) {
            string = (String)this.arguments.get("params");
            bundle.putString("params", string);
        } else {
            bundle.putString("params", null);
        }

        if (this.arguments.containsKey("headers")) {
            string = (String)this.arguments.get("headers");
            bundle.putString("headers", string);
        } else {
            bundle.putString("headers", null);
        }

        if (this.arguments.containsKey("includeBearerToken")) {
            boolean includeBearerToken = (Boolean)this.arguments.get("includeBearerToken");
            bundle.putBoolean("includeBearerToken", includeBearerToken);
        } else {
            bundle.putBoolean("includeBearerToken", false);
        }

        return bundle;
    }

    /**
     * Two instances are equal only if, for each key, both have it or both lack it, and the values
     * then match. For example, a Builder result with setHtml(null) and one without setHtml both
     * return null from getHtml. They are still unequal, because only one map contains the key.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ResourceCenterFragmentArgs other = (ResourceCenterFragmentArgs)object;
            // Key presence is checked before values for each argument in turn. The first mismatch
            // returns false and skips the rest.
            if (this.arguments.containsKey("title") != other.arguments.containsKey("title")) {
                return false;
            } else if (this.getTitle() != null ? this.getTitle().equals(other.getTitle()) : other.getTitle() == null) {
                if (this.arguments.containsKey("url") != other.arguments.containsKey("url")) {
                    return false;
                } else if (this.getUrl() != null ? this.getUrl().equals(other.getUrl()) : other.getUrl() == null) {
                    if (this.arguments.containsKey("html") != other.arguments.containsKey("html")) {
                        return false;
                    } else if (this.getHtml() != null ? this.getHtml().equals(other.getHtml()) : other.getHtml() == null) {
                        if (this.arguments.containsKey("useTopButton") != other.arguments.containsKey("useTopButton")) {
                            return false;
                        } else if (this.getUseTopButton() != other.getUseTopButton()) {
                            return false;
                        } else if (this.arguments.containsKey("useCloseButton") != other.arguments.containsKey("useCloseButton")) {
                            return false;
                        } else if (this.getUseCloseButton() != other.getUseCloseButton()) {
                            return false;
                        } else if (this.arguments.containsKey("symbolInfo") != other.arguments.containsKey("symbolInfo")) {
                            return false;
                        } else if (this.getSymbolInfo() != null ? this.getSymbolInfo().equals(other.getSymbolInfo()) : other.getSymbolInfo() == null) {
                            if (this.arguments.containsKey("params") != other.arguments.containsKey("params")) {
                                return false;
                            } else if (this.getParams() != null ? this.getParams().equals(other.getParams()) : other.getParams() == null) {
                                if (this.arguments.containsKey("headers") != other.arguments.containsKey("headers")) {
                                    return false;
                                } else if (this.getHeaders() != null ? this.getHeaders().equals(other.getHeaders()) : other.getHeaders() == null) {
                                    if (this.arguments.containsKey("includeBearerToken") != other.arguments.containsKey("includeBearerToken")) {
                                        return false;
                                    } else {
                                        // The last check. Reaching it means the eight earlier
                                        // arguments matched in both presence and value.
                                        return this.getIncludeBearerToken() == other.getIncludeBearerToken();
                                    }
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Combines the nine getter results with the usual multiply-by-31 scheme, ignoring key
     * presence. Equal instances therefore always hash the same, and instances that differ only in
     * presence may collide. For example, a null title turns the starting 1 into 31 + 0 = 31. Each
     * later step may overflow, which int arithmetic wraps silently.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
        result = result * 31 + (this.getUrl() != null ? this.getUrl().hashCode() : 0);
        result = result * 31 + (this.getHtml() != null ? this.getHtml().hashCode() : 0);
        // A boolean adds 1 for true and 0 for false. Like the getters, this throws
        // NullPointerException when the key is absent from the map.
        result = result * 31 + (this.getUseTopButton() ? 1 : 0);
        result = result * 31 + (this.getUseCloseButton() ? 1 : 0);
        result = result * 31 + (this.getSymbolInfo() != null ? this.getSymbolInfo().hashCode() : 0);
        result = result * 31 + (this.getParams() != null ? this.getParams().hashCode() : 0);
        result = result * 31 + (this.getHeaders() != null ? this.getHeaders().hashCode() : 0);
        result = result * 31 + (this.getIncludeBearerToken() ? 1 : 0);
        return result;
    }

    /**
     * Goes through the getters, so it shares their unboxing behaviour for absent boolean keys.
     */
    public String toString() {
        return "ResourceCenterFragmentArgs{title=" + this.getTitle() + ", url=" + this.getUrl() + ", html=" + this.getHtml() + ", useTopButton=" + this.getUseTopButton() + ", useCloseButton=" + this.getUseCloseButton() + ", symbolInfo=" + this.getSymbolInfo() + ", params=" + this.getParams() + ", headers=" + this.getHeaders() + ", includeBearerToken=" + this.getIncludeBearerToken() + "}";
    }

    /**
     * Builds instances in code, as an alternative to reading a Bundle. The Builder applies no
     * defaults: keys never set stay absent until toBundle fills them in.
     */
    public static class Builder {
        /**
         * Owned by this Builder alone. The constructor and build each copy entries, so neither the
         * original nor the built instance shares this map.
         */
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        /**
         * Starts from a copy of every entry of the given instance, including stored nulls.
         * Changing this Builder does not change the original.
         */
        public Builder(ResourceCenterFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        public ResourceCenterFragmentArgs build() {
            // The private constructor copies the map, so the Builder can be reused and changed
            // after this call without affecting what it returned.
            ResourceCenterFragmentArgs result = new ResourceCenterFragmentArgs(this.arguments);
            return result;
        }

        /**
         * The only setter that rejects null, which matches the non-null check on title in
         * fromBundle.
         */
        public ResourceCenterFragmentArgs.Builder setTitle(String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("title", title);
                return this;
            }
        }

        /**
         * Accepts null and stores it as a present key. toBundle then writes a null url rather than
         * the default one.
         */
        public ResourceCenterFragmentArgs.Builder setUrl(String url) {
            this.arguments.put("url", url);
            return this;
        }

        public ResourceCenterFragmentArgs.Builder setHtml(String html) {
            this.arguments.put("html", html);
            return this;
        }

        public ResourceCenterFragmentArgs.Builder setUseTopButton(boolean useTopButton) {
            this.arguments.put("useTopButton", useTopButton);
            return this;
        }

        public ResourceCenterFragmentArgs.Builder setUseCloseButton(boolean useCloseButton) {
            this.arguments.put("useCloseButton", useCloseButton);
            return this;
        }

        /**
         * Any SymbolInfo or null is accepted here. The Parcelable or Serializable choice is made
         * later, in toBundle.
         */
        public ResourceCenterFragmentArgs.Builder setSymbolInfo(SymbolInfo symbolInfo) {
            this.arguments.put("symbolInfo", symbolInfo);
            return this;
        }

        public ResourceCenterFragmentArgs.Builder setParams(String params) {
            this.arguments.put("params", params);
            return this;
        }

        public ResourceCenterFragmentArgs.Builder setHeaders(String headers) {
            this.arguments.put("headers", headers);
            return this;
        }

        public ResourceCenterFragmentArgs.Builder setIncludeBearerToken(boolean includeBearerToken) {
            this.arguments.put("includeBearerToken", includeBearerToken);
            return this;
        }

        /**
         * Reads the Builder's own map, so it returns null until setTitle has been called.
         */
        public String getTitle() {
            return (String)this.arguments.get("title");
        }

        public String getUrl() {
            return (String)this.arguments.get("url");
        }

        public String getHtml() {
            return (String)this.arguments.get("html");
        }

        /**
         * Throws NullPointerException on unboxing if setUseTopButton has not been called, as do
         * the other two boolean getters on this Builder.
         */
        public boolean getUseTopButton() {
            return (Boolean)this.arguments.get("useTopButton");
        }

        public boolean getUseCloseButton() {
            return (Boolean)this.arguments.get("useCloseButton");
        }

        public SymbolInfo getSymbolInfo() {
            return (SymbolInfo)this.arguments.get("symbolInfo");
        }

        public String getParams() {
            return (String)this.arguments.get("params");
        }

        public String getHeaders() {
            return (String)this.arguments.get("headers");
        }

        public boolean getIncludeBearerToken() {
            return (Boolean)this.arguments.get("includeBearerToken");
        }
    }
}
