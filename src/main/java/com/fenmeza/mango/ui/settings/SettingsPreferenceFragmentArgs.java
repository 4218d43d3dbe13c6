/*
 * Keeps the three arguments in one map keyed by their bundle keys, filled either from an incoming
 * Bundle by fromBundle or from plain values by Builder, and written back out by toBundle. The
 * getters cast the map entries, so they work only on instances made by one of those two paths,
 * each of which puts all three keys.
 */
package com.fenmeza.mango.ui.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;
import androidx.preference.PreferenceFragmentCompat;

import java.util.HashMap;

/**
 * Navigation arguments of nav_settings: title, the preference root key and the preferences file.
 * The root key travels under PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, so the fragment's base
 * class opens that nested screen. A missing argument takes its default: no root key and file 0.
 */
public class SettingsPreferenceFragmentArgs implements NavArgs {
    public static final String PREFERENCE_ROOT = PreferenceFragmentCompat.ARG_PREFERENCE_ROOT;

    /**
     * Raw map shared by fromBundle and Builder; the private constructor leaves it empty and
     * callers never see an instance before it is filled.
     */
    private final HashMap arguments = new HashMap();

    private SettingsPreferenceFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SettingsPreferenceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SettingsPreferenceFragmentArgs __result = new SettingsPreferenceFragmentArgs();
        // The loader is set before any value is read from the bundle.
        bundle.setClassLoader(SettingsPreferenceFragmentArgs.class.getClassLoader());
        // The "Settings" fallback applies only when the key is absent; a key that is present with
        // a null value keeps the title null.
        __result.arguments.put("title", bundle.containsKey("title") ? bundle.getString("title") : "Settings");
        __result.arguments.put(PREFERENCE_ROOT, bundle.getString(PREFERENCE_ROOT));
        // A missing resource id reads as 0 through the getInt default, so the map always holds an
        // Integer for the unboxing cast in the getter.
        __result.arguments.put("preferencesFileResourceId", bundle.getInt("preferencesFileResourceId", 0));
        return __result;
    }

    @Nullable
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @Nullable
    public String getPreferenceRoot() {
        return (String) arguments.get(PREFERENCE_ROOT);
    }

    public int getPreferencesFileResourceId() {
        // Unboxes the stored Integer; it cannot be null because both creation paths put an int
        // under this key.
        return (int) arguments.get("preferencesFileResourceId");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        __result.putString("title", getTitle());
        // Writing under the same keys lets fromBundle(toBundle()) give back the same values; a
        // null title is written as a present key, so it stays null on the way back instead of
        // becoming "Settings".
        __result.putString(PREFERENCE_ROOT, getPreferenceRoot());
        __result.putInt("preferencesFileResourceId", getPreferencesFileResourceId());
        return __result;
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@Nullable String title, @Nullable String preferenceRoot, int preferencesFileResourceId) {
            arguments.put("title", title);
            arguments.put(PREFERENCE_ROOT, preferenceRoot);
            arguments.put("preferencesFileResourceId", preferencesFileResourceId);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public SettingsPreferenceFragmentArgs build() {
            SettingsPreferenceFragmentArgs result = new SettingsPreferenceFragmentArgs();
            // Copies all three entries; Builder has no setters, so the values are fixed when it is
            // constructed.
            result.arguments.putAll(arguments);
            return result;
        }
    }
}
