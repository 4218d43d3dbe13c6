/*
 * Carries the two required navigation arguments, title and findStockActionDataModel, in a raw
 * HashMap keyed by argument name. fromBundle fills that map from a Bundle and throws if either
 * value is missing or null. toBundle writes the map back out under the same keys. The Builder
 * creates or copies a map, build hands it to the private constructor, and equals, hashCode and
 * toString all read the values through the getters.
 */
package com.fenmeza.mango.ui.findstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.FindStockActionDataModel;

import java.io.Serializable;
import java.util.HashMap;

public class FindStockFragmentArgs implements NavArgs {
    /**
     * Keys are the literal strings "title" and "findStockActionDataModel", and the same strings
     * serve as Bundle keys in fromBundle and toBundle, so renaming one key means changing every
     * place that uses it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle, which puts the entries in itself after checking them.
     */
    private FindStockFragmentArgs() {
    }

    /**
     * putAll copies the entries into this object's own map, so a Builder that is changed after
     * build() does not change the instances it already built; the values themselves are shared,
     * not cloned.
     */
    private FindStockFragmentArgs(@NonNull HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static FindStockFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FindStockFragmentArgs __result = new FindStockFragmentArgs();
        // Sets the class loader so the model object can be unmarshalled with the app's classes;
        // without it the lookup of FindStockActionDataModel may fail when the Bundle is read.
        bundle.setClassLoader(FindStockFragmentArgs.class.getClassLoader());
        // title is checked first, so a Bundle missing both keys reports only the title error.
        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException(
                        "Argument \"title\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("title", title);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("findStockActionDataModel")) {
            // This test depends only on the model's class, so for a given build it takes the same
            // branch every time.
            if (Parcelable.class.isAssignableFrom(FindStockActionDataModel.class)
                    || Serializable.class.isAssignableFrom(FindStockActionDataModel.class)) {
                // bundle.get returns Object; the cast throws ClassCastException if the key holds a
                // value of another type.
                FindStockActionDataModel findStockActionDataModel =
                        (FindStockActionDataModel) bundle.get("findStockActionDataModel");
                if (findStockActionDataModel == null) {
                    throw new IllegalArgumentException(
                            "Argument \"findStockActionDataModel\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("findStockActionDataModel", findStockActionDataModel);
            } else {
                throw new UnsupportedOperationException(
                        FindStockActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"findStockActionDataModel\" is missing and does not have an android:defaultValue");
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
    public FindStockActionDataModel getFindStockActionDataModel() {
        return (FindStockActionDataModel) arguments.get("findStockActionDataModel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        // Every instance built through fromBundle or the Builder holds both keys with non-null
        // values, so in practice both values are written.
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            __outBundle.putString("title", title);
        }
        if (arguments.containsKey("findStockActionDataModel")) {
            FindStockActionDataModel findStockActionDataModel = (FindStockActionDataModel) arguments.get("findStockActionDataModel");
            // Parcelable is tested before Serializable, so a model that implements both is stored
            // with putParcelable, and fromBundle's bundle.get reads it back either way.
            if (Parcelable.class.isAssignableFrom(FindStockActionDataModel.class) || findStockActionDataModel == null) {
                __outBundle.putParcelable("findStockActionDataModel", Parcelable.class.cast(findStockActionDataModel));
            } else if (Serializable.class.isAssignableFrom(FindStockActionDataModel.class)) {
                __outBundle.putSerializable("findStockActionDataModel", Serializable.class.cast(findStockActionDataModel));
            } else {
                throw new UnsupportedOperationException(FindStockActionDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // For a model whose equals compares content, fromBundle(toBundle()) gives an object equal
        // to this one.
        return __outBundle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FindStockFragmentArgs that = (FindStockFragmentArgs) object;
        // Key presence is compared before the values, so an absent key and a key holding null
        // count as different.
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("findStockActionDataModel") != that.arguments.containsKey("findStockActionDataModel")) {
            return false;
        }
        if (getFindStockActionDataModel() != null ? !getFindStockActionDataModel().equals(that.getFindStockActionDataModel()) : that.getFindStockActionDataModel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the usual 31 multiplier: with title hash 5 and model hash 7
        // the result is 31*(31*1+5)+7 = 1123, and int overflow simply wraps. It reads the same
        // getters as equals, so equal objects get equal hashes.
        int result = 1;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getFindStockActionDataModel() != null ? getFindStockActionDataModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FindStockFragmentArgs{"
                + "title=" + getTitle()
                + ", findStockActionDataModel=" + getFindStockActionDataModel()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's entries, so setters called on this Builder leave the original
         * unchanged.
         */
        public Builder(FindStockFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * title is stored before the model is checked, but if the check throws, the constructor
         * fails and no half-filled Builder is handed out.
         */
        public Builder(@NonNull String title, @NonNull FindStockActionDataModel findStockActionDataModel) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            if (findStockActionDataModel == null) {
                throw new IllegalArgumentException("Argument \"findStockActionDataModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("findStockActionDataModel", findStockActionDataModel);
        }

        @NonNull
        public FindStockFragmentArgs build() {
            // The constructor copies the map, so the Builder can be changed and built again
            // without affecting earlier results.
            FindStockFragmentArgs result = new FindStockFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTitle(@NonNull String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            // put replaces any earlier title, and returning this lets calls be chained.
            this.arguments.put("title", title);
            return this;
        }

        @NonNull
        public Builder setFindStockActionDataModel(@NonNull FindStockActionDataModel findStockActionDataModel) {
            if (findStockActionDataModel == null) {
                throw new IllegalArgumentException("Argument \"findStockActionDataModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("findStockActionDataModel", findStockActionDataModel);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTitle() {
            // Reads the Builder's current map, so it shows any setter changes made since
            // construction.
            return (String) arguments.get("title");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FindStockActionDataModel getFindStockActionDataModel() {
            return (FindStockActionDataModel) arguments.get("findStockActionDataModel");
        }
    }
}
