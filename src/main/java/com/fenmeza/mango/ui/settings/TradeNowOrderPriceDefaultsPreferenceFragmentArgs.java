/*
 * Typed wrapper around the single required stopLimitSettings navigation argument, kept in a raw
 * HashMap under that key. fromBundle reads and validates the argument from a Bundle, toBundle
 * writes it back as a Parcelable or Serializable, and the nested Builder assembles an instance in
 * code. Equality, hashing and the string form depend only on that one value.
 */
package com.fenmeza.mango.ui.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.trading.TradingOrderTicketStopLimitSettings;

import java.io.Serializable;
import java.util.HashMap;

public class TradeNowOrderPriceDefaultsPreferenceFragmentArgs implements NavArgs {
    /**
     * Holds only the stopLimitSettings key; the constructors are private, so instances come from
     * fromBundle or Builder.
     */
    private final HashMap arguments = new HashMap();

    private TradeNowOrderPriceDefaultsPreferenceFragmentArgs() {
    }

    private TradeNowOrderPriceDefaultsPreferenceFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later changes to the builder's map do not reach this instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TradeNowOrderPriceDefaultsPreferenceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TradeNowOrderPriceDefaultsPreferenceFragmentArgs __result = new TradeNowOrderPriceDefaultsPreferenceFragmentArgs();
        // The class loader is set before reading so the settings object can be unmarshalled from
        // the bundle.
        bundle.setClassLoader(TradeNowOrderPriceDefaultsPreferenceFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("stopLimitSettings")) {
            // Passes when the class is Parcelable or Serializable and throws
            // UnsupportedOperationException otherwise. A missing key or a null value throws
            // IllegalArgumentException, so a returned instance always holds a non-null value.
            if (Parcelable.class.isAssignableFrom(TradingOrderTicketStopLimitSettings.class) || Serializable.class.isAssignableFrom(TradingOrderTicketStopLimitSettings.class)) {
                TradingOrderTicketStopLimitSettings stopLimitSettings = (TradingOrderTicketStopLimitSettings) bundle.get("stopLimitSettings");
                if (stopLimitSettings == null) {
                    throw new IllegalArgumentException("Argument \"stopLimitSettings\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("stopLimitSettings", stopLimitSettings);
            } else {
                throw new UnsupportedOperationException(TradingOrderTicketStopLimitSettings.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"stopLimitSettings\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TradingOrderTicketStopLimitSettings getStopLimitSettings() {
        // Unchecked cast from the map; every shown way of building an instance stores a non-null
        // value.
        return (TradingOrderTicketStopLimitSettings) arguments.get("stopLimitSettings");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("stopLimitSettings")) {
            TradingOrderTicketStopLimitSettings stopLimitSettings = (TradingOrderTicketStopLimitSettings) arguments.get("stopLimitSettings");
            // Parcelable takes precedence, and a null value also goes through putParcelable; a
            // class that is only Serializable is stored with putSerializable.
            if (Parcelable.class.isAssignableFrom(TradingOrderTicketStopLimitSettings.class) || stopLimitSettings == null) {
                __result.putParcelable("stopLimitSettings", Parcelable.class.cast(stopLimitSettings));
            } else if (Serializable.class.isAssignableFrom(TradingOrderTicketStopLimitSettings.class)) {
                __result.putSerializable("stopLimitSettings", Serializable.class.cast(stopLimitSettings));
            } else {
                throw new UnsupportedOperationException(TradingOrderTicketStopLimitSettings.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TradeNowOrderPriceDefaultsPreferenceFragmentArgs that = (TradeNowOrderPriceDefaultsPreferenceFragmentArgs) object;
        // Instances differ when only one holds the key; otherwise the values are compared with
        // equals, and two nulls count as equal.
        if (arguments.containsKey("stopLimitSettings") != that.arguments.containsKey("stopLimitSettings")) {
            return false;
        }
        if (getStopLimitSettings() != null ? !getStopLimitSettings().equals(that.getStopLimitSettings()) : that.getStopLimitSettings() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Hash over the one value: 31 * 1 plus the value's hash, or 31 when the value is null.
        result = 31 * result + (getStopLimitSettings() != null ? getStopLimitSettings().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TradeNowOrderPriceDefaultsPreferenceFragmentArgs{"
                + "stopLimitSettings=" + getStopLimitSettings()
                + "}";
    }

    /**
     * Builds the arguments in code; both constructors put the key in place before build can be
     * called.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull TradingOrderTicketStopLimitSettings stopLimitSettings) {
            if (stopLimitSettings == null) {
                throw new IllegalArgumentException("Argument \"stopLimitSettings\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("stopLimitSettings", stopLimitSettings);
        }

        public Builder(@NonNull TradeNowOrderPriceDefaultsPreferenceFragmentArgs original) {
            // Copies the other instance's entries, so the builder can change them without
            // affecting the original.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public TradeNowOrderPriceDefaultsPreferenceFragmentArgs build() {
            // Each call makes a new instance with its own copy of the current entries.
            TradeNowOrderPriceDefaultsPreferenceFragmentArgs result = new TradeNowOrderPriceDefaultsPreferenceFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setStopLimitSettings(@NonNull TradingOrderTicketStopLimitSettings stopLimitSettings) {
            // Rejects null here as the constructor does, so a built instance never holds a null
            // value.
            if (stopLimitSettings == null) {
                throw new IllegalArgumentException("Argument \"stopLimitSettings\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("stopLimitSettings", stopLimitSettings);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public TradingOrderTicketStopLimitSettings getStopLimitSettings() {
            return (TradingOrderTicketStopLimitSettings) arguments.get("stopLimitSettings");
        }
    }
}
