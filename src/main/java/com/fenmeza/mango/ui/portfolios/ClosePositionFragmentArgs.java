/*
 * Moves one required Holding argument between an Android Bundle and typed Java access. fromBundle
 * reads and validates the "holding" key. toBundle writes the same key back as a Parcelable or a
 * Serializable. Builder assembles an instance in code. All three use one HashMap keyed by the
 * argument name, and null is rejected both when reading a bundle and when setting a value through
 * Builder.
 */
package com.fenmeza.mango.ui.portfolios;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.Holding;

import java.io.Serializable;
import java.util.HashMap;

public class ClosePositionFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value. "holding" is the only key used, and the equality check
     * tells an absent key apart from a present one.
     */
    private final HashMap arguments = new HashMap();

    private ClosePositionFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ClosePositionFragmentArgs(HashMap argumentsMap) {
        // Copies the entries into this instance's own map. Because of this, calling setHolding on
        // a Builder after build() does not change instances already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ClosePositionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ClosePositionFragmentArgs __result = new ClosePositionFragmentArgs();
        // Sets the app's class loader before reading, so that unparcelling the custom Holding type
        // can find its class.
        bundle.setClassLoader(ClosePositionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("holding")) {
            // This tests the Holding class, not the stored value, so the result is the same for
            // every bundle. The else branch throws only if Holding implements neither interface.
            if (Parcelable.class.isAssignableFrom(Holding.class) || Serializable.class.isAssignableFrom(Holding.class)) {
                Holding holding = (Holding) bundle.get("holding");
                if (holding == null) {
                    throw new IllegalArgumentException("Argument \"holding\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("holding", holding);
            } else {
                throw new UnsupportedOperationException(Holding.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A bundle without the key fails immediately. No default holding is supplied.
            throw new IllegalArgumentException("Required argument \"holding\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Holding getHolding() {
        return (Holding) arguments.get("holding");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("holding")) {
            Holding holding = (Holding) arguments.get("holding");
            // A null holding takes the Parcelable branch because of the null test, so it is stored
            // as a null entry rather than skipped. Parcelable.class.cast(null) returns null.
            if (Parcelable.class.isAssignableFrom(Holding.class) || holding == null) {
                __result.putParcelable("holding", Parcelable.class.cast(holding));
            } else if (Serializable.class.isAssignableFrom(Holding.class)) {
                __result.putSerializable("holding", Serializable.class.cast(holding));
            } else {
                throw new UnsupportedOperationException(Holding.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        ClosePositionFragmentArgs that = (ClosePositionFragmentArgs) object;
        // Compares key presence first, so an instance lacking "holding" never equals one that
        // holds it, even when the value is null.
        if (arguments.containsKey("holding") != that.arguments.containsKey("holding")) {
            return false;
        }
        // Holding.equals decides the result when both values are non-null. Two nulls count as
        // equal.
        if (getHolding() != null ? !getHolding().equals(that.getHolding()) : that.getHolding() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With the usual seed of 1, the result is 31 plus the holding's hash code, or 31 for a
        // null holding.
        result = 31 * result + (getHolding() != null ? getHolding().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ClosePositionFragmentArgs{"
            + "holding=" + getHolding()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance's entries, so editing this Builder leaves the
         * original unchanged.
         */
        public Builder(@NonNull ClosePositionFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull Holding holding) {
            if (holding == null) {
                throw new IllegalArgumentException("Argument \"holding\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("holding", holding);
        }

        @NonNull
        public ClosePositionFragmentArgs build() {
            // Creates an instance from the current map, which is copied in the private
            // constructor, so one Builder can build several instances.
            ClosePositionFragmentArgs result = new ClosePositionFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setHolding(@NonNull Holding holding) {
            if (holding == null) {
                throw new IllegalArgumentException("Argument \"holding\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("holding", holding);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Holding getHolding() {
            // Returns whatever holding the Builder currently holds, reflecting the latest
            // setHolding call.
            return (Holding) arguments.get("holding");
        }
    }
}
