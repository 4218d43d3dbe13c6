/*
 * Carries the screen list's one navigation argument, "tag", in a map keyed by name, and converts
 * it to and from a Bundle. fromBundle and both Builder paths refuse a null tag. equals and
 * hashCode depend only on that tag.
 */
package com.fenmeza.mango.ui.screener;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ScreenListFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ScreenListFragmentArgs() {
    }

    private ScreenListFragmentArgs(HashMap argumentsMap) {
        // The map is copied, so later changes to a Builder do not affect instances it already
        // built.
        this.arguments.putAll(argumentsMap);
    }

    public static ScreenListFragmentArgs fromBundle(Bundle bundle) {
        ScreenListFragmentArgs __result = new ScreenListFragmentArgs();
        // The class loader is set before any value is read from the bundle.
        bundle.setClassLoader(ScreenListFragmentArgs.class.getClassLoader());
        // A missing key and a null value both throw, with different messages.
        if (bundle.containsKey("tag")) {
            String tag;
            tag = bundle.getString("tag");
            if (tag == null) {
                throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("tag", tag);
        } else {
            throw new IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getTag() {
        return (String) arguments.get("tag");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Both public ways to build an instance put a tag, so the bundle normally carries it.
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
        ScreenListFragmentArgs that = (ScreenListFragmentArgs) object;
        // Presence of the key is compared first, then the values, with null equal only to null.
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
        // One field gives 31 plus the tag's hash; a null tag gives 31.
        result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ScreenListFragmentArgs{"
                + "tag=" + getTag()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(ScreenListFragmentArgs original) {
            // The copy constructor starts the builder from an existing instance's tag.
            this.arguments.putAll(original.arguments);
        }

        public Builder(String tag) {
            if (tag == null) {
                throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tag", tag);
        }

        public ScreenListFragmentArgs build() {
            // Each build copies the map, so one builder can make several independent instances.
            ScreenListFragmentArgs result = new ScreenListFragmentArgs(arguments);
            return result;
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
        public String getTag() {
            return (String) arguments.get("tag");
        }
    }
}
