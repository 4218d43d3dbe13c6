/*
 * Carries the two navigation arguments of the screen detail destination, title and tag, in a raw
 * HashMap keyed by their names. fromBundle reads them from a Bundle, defaults title to "Screens",
 * and rejects a missing tag or a null value with IllegalArgumentException. toBundle writes them
 * back using the same title default. Builder assembles an instance from a tag or from an existing
 * instance, and build copies its map so that later builder calls do not change what was built.
 */
package com.fenmeza.mango.ui.screener;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class ScreenDetailFragmentArgs implements NavArgs {
    /**
     * Holds only String values under "title" and "tag"; the getters cast on read and return null
     * for an absent key.
     */
    private final HashMap arguments = new HashMap();

    private ScreenDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ScreenDetailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static ScreenDetailFragmentArgs fromBundle(Bundle bundle) {
        ScreenDetailFragmentArgs __result = new ScreenDetailFragmentArgs();
        // Set before any read so that values are unparceled with this class's class loader.
        bundle.setClassLoader(ScreenDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("title", title);
        }
        else {
            // An absent title gets the default, so instances from fromBundle always hold a title;
            // a title that is present but null throws instead.
            __result.arguments.put("title", "Screens");
        }
        if (bundle.containsKey("tag")) {
            String tag;
            tag = bundle.getString("tag");
            if (tag == null) {
                throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("tag", tag);
        }
        else {
            // Tag has no default, so a bundle without it is rejected outright.
            throw new IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue");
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
    public String getTag() {
        return (String) arguments.get("tag");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            __result.putString("title", title);
        }
        else {
            // Instances built by Builder can lack a title, and the bundle still receives the
            // default in that case.
            __result.putString("title", "Screens");
        }
        if (arguments.containsKey("tag")) {
            String tag = (String) arguments.get("tag");
            __result.putString("tag", tag);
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
        ScreenDetailFragmentArgs that = (ScreenDetailFragmentArgs) object;
        // Key presence is compared as well as values, so an instance with no title differs from
        // one holding "Screens" even though both write the same bundle.
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
            return false;
        }
        if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses a 31-based hash; with both values null the result is 31 * (31 * 1 + 0) + 0 = 961.
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ScreenDetailFragmentArgs{"
            + "title=" + getTitle()
            + ", tag=" + getTag()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the map entries, so changes made through this builder leave the original instance
         * untouched.
         */
        public Builder(ScreenDetailFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Tag is the only argument without a default, which makes it the constructor's one
         * parameter; title may be set later or left unset.
         */
        public Builder(@NonNull String tag) {
            if (tag == null) {
                throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tag", tag);
        }

        @NonNull
        public ScreenDetailFragmentArgs build() {
            // The private constructor copies this map, so later setter calls do not reach the
            // built instance.
            ScreenDetailFragmentArgs result = new ScreenDetailFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTitle(@NonNull String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            return this;
        }

        @NonNull
        public Builder setTag(@NonNull String tag) {
            if (tag == null) {
                throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tag", tag);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTitle() {
            return (String) arguments.get("title");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTag() {
            return (String) arguments.get("tag");
        }
    }
}
