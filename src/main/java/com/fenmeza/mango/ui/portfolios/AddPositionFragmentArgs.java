/*
 * Carries the three arguments of the add-position screen (a title, a portfolio detail and a stock
 * quote) in one string-keyed map, and converts them from and to an Android Bundle. fromBundle
 * reads and checks each required key in a fixed order, and toBundle writes back whichever keys are
 * present, choosing Parcelable or Serializable storage from the declared class. The nested Builder
 * keeps its own map, rejects nulls, and build copies that map into a new instance. Every getter,
 * setter and conversion uses the same three key strings, so renaming one means changing it
 * everywhere in both classes.
 */
package com.fenmeza.mango.ui.portfolios;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.PortfolioDetail;
import com.fenmeza.mango.models.StockQuote;

import java.io.Serializable;
import java.util.HashMap;

public class AddPositionFragmentArgs implements NavArgs {
    /**
     * Raw map whose values the getters cast back to String, PortfolioDetail and StockQuote, so
     * each key must only ever hold a value of its matching type.
     */
    private final HashMap arguments;

    /**
     * Starts empty; only fromBundle uses it, and it fills all three keys before returning or else
     * throws.
     */
    private AddPositionFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map instead of keeping it, so setter calls on a Builder after build() do
     * not change instances that Builder already produced.
     */
    private AddPositionFragmentArgs(HashMap argumentsMap) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.putAll(argumentsMap);
    }

    /**
     * Checks title, then portfolioDetail, then stockQuote, and stops at the first problem. A
     * missing key or a null value throws IllegalArgumentException, and a declared class that is
     * neither Parcelable nor Serializable throws UnsupportedOperationException. A returned object
     * therefore always holds all three values, none of them null.
     */
    public static AddPositionFragmentArgs fromBundle(Bundle bundle) {
        AddPositionFragmentArgs __result = new AddPositionFragmentArgs();
        // Bundle needs the app's class loader to unmarshal app classes such as PortfolioDetail and
        // StockQuote; without it, reading those values can fail.
        bundle.setClassLoader(AddPositionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("title")) {
            String title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("title", title);
            if (!bundle.containsKey("portfolioDetail")) {
                throw new IllegalArgumentException("Required argument \"portfolioDetail\" is missing and does not have an android:defaultValue");
            }
            // Tests the declared class rather than the stored value. bundle.get returns the value
            // whichever way it was stored, so one cast covers both kinds.
            if (Parcelable.class.isAssignableFrom(PortfolioDetail.class) || Serializable.class.isAssignableFrom(PortfolioDetail.class)) {
                PortfolioDetail portfolioDetail = (PortfolioDetail) bundle.get("portfolioDetail");
                if (portfolioDetail == null) {
                    throw new IllegalArgumentException("Argument \"portfolioDetail\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("portfolioDetail", portfolioDetail);
                if (!bundle.containsKey("stockQuote")) {
                    throw new IllegalArgumentException("Required argument \"stockQuote\" is missing and does not have an android:defaultValue");
                }
                if (Parcelable.class.isAssignableFrom(StockQuote.class) || Serializable.class.isAssignableFrom(StockQuote.class)) {
                    StockQuote stockQuote = (StockQuote) bundle.get("stockQuote");
                    if (stockQuote == null) {
                        throw new IllegalArgumentException("Argument \"stockQuote\" is marked as non-null but was passed a null value.");
                    }
                    __result.arguments.put("stockQuote", stockQuote);
                } else {
                    throw new UnsupportedOperationException(StockQuote.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                throw new UnsupportedOperationException(PortfolioDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Null only if the key is absent, which the Builder constructor and fromBundle both prevent.
     */
    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    public PortfolioDetail getPortfolioDetail() {
        return (PortfolioDetail) this.arguments.get("portfolioDetail");
    }

    public StockQuote getStockQuote() {
        return (StockQuote) this.arguments.get("stockQuote");
    }

    /**
     * Writes only the keys the map contains, so fromBundle on the result succeeds only when all
     * three were present.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("title")) {
            String title = (String) this.arguments.get("title");
            __result.putString("title", title);
        }
        if (this.arguments.containsKey("portfolioDetail")) {
            PortfolioDetail portfolioDetail = (PortfolioDetail) this.arguments.get("portfolioDetail");
            // A null value takes the Parcelable branch even for a Serializable-only class, because
            // Class.cast(null) returns null without throwing and putParcelable accepts null.
            if (Parcelable.class.isAssignableFrom(PortfolioDetail.class) || portfolioDetail == null) {
                __result.putParcelable("portfolioDetail", Parcelable.class.cast(portfolioDetail));
            } else if (Serializable.class.isAssignableFrom(PortfolioDetail.class)) {
                __result.putSerializable("portfolioDetail", Serializable.class.cast(portfolioDetail));
            } else {
                throw new UnsupportedOperationException(PortfolioDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("stockQuote")) {
            StockQuote stockQuote = (StockQuote) this.arguments.get("stockQuote");
            if (Parcelable.class.isAssignableFrom(StockQuote.class) || stockQuote == null) {
                __result.putParcelable("stockQuote", Parcelable.class.cast(stockQuote));
            } else if (Serializable.class.isAssignableFrom(StockQuote.class)) {
                __result.putSerializable("stockQuote", Serializable.class.cast(stockQuote));
            } else {
                throw new UnsupportedOperationException(StockQuote.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * Folds title, then portfolioDetail, then stockQuote with multiplier 31, using 0 for null.
     * With all three null: (0 + 31) * 31 = 961, then (0 + 961) * 31 + 0 = 29791.
     */
    public int hashCode() {
        int result = ((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31;
        return (((getPortfolioDetail() != null ? getPortfolioDetail().hashCode() : 0) + result) * 31) + (getStockQuote() != null ? getStockQuote().hashCode() : 0);
    }

    /**
     * For each key in the same order as hashCode, this first compares whether both maps contain it
     * and then compares the values, so an absent key and a key mapped to null are not treated
     * alike.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Exact class match rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddPositionFragmentArgs that = (AddPositionFragmentArgs) object;
        if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null) {
            if (!getTitle().equals(that.getTitle())) {
                return false;
            }
        } else if (that.getTitle() != null) {
            return false;
        }
        if (this.arguments.containsKey("portfolioDetail") != that.arguments.containsKey("portfolioDetail")) {
            return false;
        }
        if (getPortfolioDetail() != null) {
            if (!getPortfolioDetail().equals(that.getPortfolioDetail())) {
                return false;
            }
        } else if (that.getPortfolioDetail() != null) {
            return false;
        }
        if (this.arguments.containsKey("stockQuote") != that.arguments.containsKey("stockQuote")) {
            return false;
        }
        if (getStockQuote() != null) {
            if (!getStockQuote().equals(that.getStockQuote())) {
                return false;
            }
        } else if (that.getStockQuote() != null) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "AddPositionFragmentArgs{title=" + getTitle() + ", portfolioDetail=" + getPortfolioDetail() + ", stockQuote=" + getStockQuote() + "}";
    }

    /**
     * Mutable staging area for the three arguments. Either start from a complete set or copy an
     * existing instance, adjust fields with the setters, then call build.
     */
    public static class Builder {
        private final HashMap arguments;

        /**
         * Copies the original's map, so setters on this Builder leave the original instance
         * unchanged.
         */
        public Builder(AddPositionFragmentArgs original) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(original.arguments);
        }

        /**
         * Checks title, then portfolioDetail, then stockQuote; the first null throws, so a Builder
         * made here always starts with all three values.
         */
        public Builder(String title, PortfolioDetail portfolioDetail, StockQuote stockQuote) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("title", title);
            if (portfolioDetail == null) {
                throw new IllegalArgumentException("Argument \"portfolioDetail\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("portfolioDetail", portfolioDetail);
            if (stockQuote == null) {
                throw new IllegalArgumentException("Argument \"stockQuote\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("stockQuote", stockQuote);
        }

        /**
         * Each call returns a new instance holding a copy of the current values, so one Builder
         * can produce several differing results.
         */
        public AddPositionFragmentArgs build() {
            AddPositionFragmentArgs result = new AddPositionFragmentArgs(this.arguments);
            return result;
        }

        /**
         * Rejects null so the non-null rule that fromBundle enforces also holds for built
         * instances; returns this so calls can be chained.
         */
        public Builder setTitle(String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            return this;
        }

        public Builder setPortfolioDetail(PortfolioDetail portfolioDetail) {
            if (portfolioDetail == null) {
                throw new IllegalArgumentException("Argument \"portfolioDetail\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("portfolioDetail", portfolioDetail);
            return this;
        }

        public Builder setStockQuote(StockQuote stockQuote) {
            if (stockQuote == null) {
                throw new IllegalArgumentException("Argument \"stockQuote\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("stockQuote", stockQuote);
            return this;
        }

        /**
         * Reads the staged value, which the constructors and setters keep non-null for every key.
         */
        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        public PortfolioDetail getPortfolioDetail() {
            return (PortfolioDetail) this.arguments.get("portfolioDetail");
        }

        public StockQuote getStockQuote() {
            return (StockQuote) this.arguments.get("stockQuote");
        }
    }
}
