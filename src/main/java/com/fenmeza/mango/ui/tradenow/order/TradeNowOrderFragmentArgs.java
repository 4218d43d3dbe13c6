/*
 * Holds an order screen's navigation arguments in one untyped map keyed by argument name, and
 * converts between that map and an Android Bundle. fromBundle requires a non-null title and
 * isOpenedFromTradeNOW, and defaults the other three flags to false and brokerageAccountKey to
 * null; toBundle writes every argument back using the same defaults. The nested Builder starts
 * either from an existing instance or from the two required values, and build copies its map into
 * a new instance. equals, hashCode and toString all read through the typed getters.
 */
package com.fenmeza.mango.ui.tradenow.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;

import java.io.Serializable;
import java.util.HashMap;

public class TradeNowOrderFragmentArgs implements NavArgs {
  /**
   * Holds boxed values that the getters cast on read. Every construction path here stores all five
   * non-account keys, so the boolean getters never unbox a missing entry.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which puts every key into the map itself.
   */
  private TradeNowOrderFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TradeNowOrderFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TradeNowOrderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TradeNowOrderFragmentArgs __result = new TradeNowOrderFragmentArgs();
    // Sets the loader so a BrokerageAccountKey stored in the bundle can be unmarshalled with this
    // app's classes.
    bundle.setClassLoader(TradeNowOrderFragmentArgs.class.getClassLoader());
    // A title key that is present but holds null is rejected, just like a missing one.
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isOpenedFromTradeNOW")) {
      boolean isOpenedFromTradeNOW;
      // Bundle.getBoolean returns false if the key holds a non-boolean value, so only a missing
      // key throws here.
      isOpenedFromTradeNOW = bundle.getBoolean("isOpenedFromTradeNOW");
      __result.arguments.put("isOpenedFromTradeNOW", isOpenedFromTradeNOW);
    } else {
      throw new IllegalArgumentException("Required argument \"isOpenedFromTradeNOW\" is missing and does not have an android:defaultValue");
    }
    // Optional flags fall back to false, so a bundle holding only the two required keys yields
    // false for all three.
    if (bundle.containsKey("isEditOrder")) {
      boolean isEditOrder;
      isEditOrder = bundle.getBoolean("isEditOrder");
      __result.arguments.put("isEditOrder", isEditOrder);
    } else {
      __result.arguments.put("isEditOrder", false);
    }
    if (bundle.containsKey("isClosePosition")) {
      boolean isClosePosition;
      isClosePosition = bundle.getBoolean("isClosePosition");
      __result.arguments.put("isClosePosition", isClosePosition);
    } else {
      __result.arguments.put("isClosePosition", false);
    }
    if (bundle.containsKey("isRecommendedOrder")) {
      boolean isRecommendedOrder;
      isRecommendedOrder = bundle.getBoolean("isRecommendedOrder");
      __result.arguments.put("isRecommendedOrder", isRecommendedOrder);
    } else {
      __result.arguments.put("isRecommendedOrder", false);
    }
    if (bundle.containsKey("brokerageAccountKey")) {
      BrokerageAccountKey brokerageAccountKey;
      // The check is made on the class, not the stored value, so it gives the same answer on every
      // call; the cast passes a stored null through as null.
      if (Parcelable.class.isAssignableFrom(BrokerageAccountKey.class) || Serializable.class.isAssignableFrom(BrokerageAccountKey.class)) {
        brokerageAccountKey = (BrokerageAccountKey) bundle.get("brokerageAccountKey");
      } else {
        throw new UnsupportedOperationException(BrokerageAccountKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("brokerageAccountKey", brokerageAccountKey);
    } else {
      // A missing key is stored as an explicit null, so containsKey is true afterwards and
      // toBundle and equals treat the key as present.
      __result.arguments.put("brokerageAccountKey", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsOpenedFromTradeNOW() {
    return (boolean) arguments.get("isOpenedFromTradeNOW");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsEditOrder() {
    return (boolean) arguments.get("isEditOrder");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsClosePosition() {
    return (boolean) arguments.get("isClosePosition");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsRecommendedOrder() {
    return (boolean) arguments.get("isRecommendedOrder");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public BrokerageAccountKey getBrokerageAccountKey() {
    return (BrokerageAccountKey) arguments.get("brokerageAccountKey");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Every key is written even when the map lacks it, using the same defaults fromBundle applies,
    // so the bundle can be read back by fromBundle.
    Bundle __result = new Bundle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("isOpenedFromTradeNOW")) {
      boolean isOpenedFromTradeNOW = (boolean) arguments.get("isOpenedFromTradeNOW");
      __result.putBoolean("isOpenedFromTradeNOW", isOpenedFromTradeNOW);
    }
    if (arguments.containsKey("isEditOrder")) {
      boolean isEditOrder = (boolean) arguments.get("isEditOrder");
      __result.putBoolean("isEditOrder", isEditOrder);
    } else {
      __result.putBoolean("isEditOrder", false);
    }
    if (arguments.containsKey("isClosePosition")) {
      boolean isClosePosition = (boolean) arguments.get("isClosePosition");
      __result.putBoolean("isClosePosition", isClosePosition);
    } else {
      __result.putBoolean("isClosePosition", false);
    }
    if (arguments.containsKey("isRecommendedOrder")) {
      boolean isRecommendedOrder = (boolean) arguments.get("isRecommendedOrder");
      __result.putBoolean("isRecommendedOrder", isRecommendedOrder);
    } else {
      __result.putBoolean("isRecommendedOrder", false);
    }
    if (arguments.containsKey("brokerageAccountKey")) {
      BrokerageAccountKey brokerageAccountKey = (BrokerageAccountKey) arguments.get("brokerageAccountKey");
      // A null key takes the Parcelable branch because a null needs no type; for a non-null key,
      // Parcelable wins over Serializable when the class is both.
      if (Parcelable.class.isAssignableFrom(BrokerageAccountKey.class) || brokerageAccountKey == null) {
        __result.putParcelable("brokerageAccountKey", Parcelable.class.cast(brokerageAccountKey));
      } else if (Serializable.class.isAssignableFrom(BrokerageAccountKey.class)) {
        __result.putSerializable("brokerageAccountKey", Serializable.class.cast(brokerageAccountKey));
      } else {
        throw new UnsupportedOperationException(BrokerageAccountKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Reached only when the map lacks the key, as with a Builder started from title and flag and
      // never given an account key; an explicit null is written.
      __result.putSerializable("brokerageAccountKey", null);
    }
    return __result;
  }

  @Override
  @SuppressWarnings({"unchecked", "RedundantIfStatement"})
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }

    TradeNowOrderFragmentArgs that = (TradeNowOrderFragmentArgs) object;
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    // Null-safe on both sides, although every path that stores a title here rejects null.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("isOpenedFromTradeNOW") != that.arguments.containsKey("isOpenedFromTradeNOW")) {
      return false;
    }
    if (getIsOpenedFromTradeNOW() != that.getIsOpenedFromTradeNOW()) {
      return false;
    }
    if (arguments.containsKey("isEditOrder") != that.arguments.containsKey("isEditOrder")) {
      return false;
    }
    if (getIsEditOrder() != that.getIsEditOrder()) {
      return false;
    }
    if (arguments.containsKey("isClosePosition") != that.arguments.containsKey("isClosePosition")) {
      return false;
    }
    if (getIsClosePosition() != that.getIsClosePosition()) {
      return false;
    }
    if (arguments.containsKey("isRecommendedOrder") != that.arguments.containsKey("isRecommendedOrder")) {
      return false;
    }
    if (getIsRecommendedOrder() != that.getIsRecommendedOrder()) {
      return false;
    }
    if (arguments.containsKey("brokerageAccountKey") != that.arguments.containsKey("brokerageAccountKey")) {
      return false;
    }
    if (getBrokerageAccountKey() != null ? !getBrokerageAccountKey().equals(that.getBrokerageAccountKey()) : that.getBrokerageAccountKey() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each getter value with factor 31 from a start of 1, counting booleans as 1 or 0 and
    // null as 0. Key presence is ignored, so instances that differ only by presence share a hash,
    // which the equals and hashCode contract allows.
    int result = 1;
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getIsOpenedFromTradeNOW() ? 1 : 0);
    result = 31 * result + (getIsEditOrder() ? 1 : 0);
    result = 31 * result + (getIsClosePosition() ? 1 : 0);
    result = 31 * result + (getIsRecommendedOrder() ? 1 : 0);
    result = 31 * result + (getBrokerageAccountKey() != null ? getBrokerageAccountKey().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints through the getters, so a missing account key and an explicit null both show as null.
    return "TradeNowOrderFragmentArgs{"
        + "title=" + getTitle()
        + ", isOpenedFromTradeNOW=" + getIsOpenedFromTradeNOW()
        + ", isEditOrder=" + getIsEditOrder()
        + ", isClosePosition=" + getIsClosePosition()
        + ", isRecommendedOrder=" + getIsRecommendedOrder()
        + ", brokerageAccountKey=" + getBrokerageAccountKey()
        + "}";
  }

  /**
   * Collects arguments in its own map; each setter returns the builder so calls can be chained.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so builder changes never alter the original instance.
     */
    public Builder(TradeNowOrderFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String title, boolean isOpenedFromTradeNOW) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      this.arguments.put("isOpenedFromTradeNOW", isOpenedFromTradeNOW);
      this.arguments.put("isEditOrder", false);
      this.arguments.put("isClosePosition", false);
      this.arguments.put("isRecommendedOrder", false);
    }

    @NonNull
    public TradeNowOrderFragmentArgs build() {
      // The new instance copies the map, so the builder can still be changed after build without
      // affecting what it returned.
      TradeNowOrderFragmentArgs result = new TradeNowOrderFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setTitle(@NonNull String title) {
      // Rejects null the same way fromBundle and the constructor do.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public Builder setIsOpenedFromTradeNOW(boolean isOpenedFromTradeNOW) {
      this.arguments.put("isOpenedFromTradeNOW", isOpenedFromTradeNOW);
      return this;
    }

    @NonNull
    public Builder setIsEditOrder(boolean isEditOrder) {
      this.arguments.put("isEditOrder", isEditOrder);
      return this;
    }

    @NonNull
    public Builder setIsClosePosition(boolean isClosePosition) {
      this.arguments.put("isClosePosition", isClosePosition);
      return this;
    }

    @NonNull
    public Builder setIsRecommendedOrder(boolean isRecommendedOrder) {
      this.arguments.put("isRecommendedOrder", isRecommendedOrder);
      return this;
    }

    @NonNull
    public Builder setBrokerageAccountKey(@Nullable BrokerageAccountKey brokerageAccountKey) {
      this.arguments.put("brokerageAccountKey", brokerageAccountKey);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      // The builder's getters cast from its own map the same way the outer class does.
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsOpenedFromTradeNOW() {
      return (boolean) arguments.get("isOpenedFromTradeNOW");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEditOrder() {
      return (boolean) arguments.get("isEditOrder");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsClosePosition() {
      return (boolean) arguments.get("isClosePosition");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsRecommendedOrder() {
      return (boolean) arguments.get("isRecommendedOrder");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public BrokerageAccountKey getBrokerageAccountKey() {
      return (BrokerageAccountKey) arguments.get("brokerageAccountKey");
    }
  }
}
