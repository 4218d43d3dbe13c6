/*
 * Carries the one required string argument, agreementUrl, in a raw HashMap keyed by argument name.
 * fromBundle reads and validates it from a Bundle, and toBundle writes it back under the same key.
 * The Builder creates or copies an instance and rejects null values, and equality and hashing
 * depend only on the agreementUrl value.
 */
package com.fenmeza.mango.ui.tradenow.landing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TradeNowAcceptAgreementFragmentArgs implements NavArgs {
	/**
	 * Raw map whose only key used here is agreementUrl; the getters cast its value back to String.
	 */
	private final HashMap arguments = new HashMap();

	private TradeNowAcceptAgreementFragmentArgs() {
	}

	private TradeNowAcceptAgreementFragmentArgs(HashMap argumentsMap) {
		this.arguments.putAll(argumentsMap);
	}

	@NonNull
	public static TradeNowAcceptAgreementFragmentArgs fromBundle(@NonNull Bundle bundle) {
		TradeNowAcceptAgreementFragmentArgs __result = new TradeNowAcceptAgreementFragmentArgs();
		// Sets this class's loader on the bundle before reading, so values unparcelled from it
		// resolve against the app's classes.
		bundle.setClassLoader(TradeNowAcceptAgreementFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("agreementUrl")) {
			String agreementUrl;
			agreementUrl = bundle.getString("agreementUrl");
			if (agreementUrl == null) {
				throw new IllegalArgumentException(
						"Argument \"agreementUrl\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("agreementUrl", agreementUrl);
		} else {
			throw new IllegalArgumentException("Required argument \"agreementUrl\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	@NonNull
	public String getAgreementUrl() {
		return (String) arguments.get("agreementUrl");
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		if (arguments.containsKey("agreementUrl")) {
			String agreementUrl = (String) arguments.get("agreementUrl");
			__result.putString("agreementUrl", agreementUrl);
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
		TradeNowAcceptAgreementFragmentArgs that = (TradeNowAcceptAgreementFragmentArgs) object;
		// Both sides must agree on whether the key is present before their values are compared;
		// two null values then count as equal.
		if (arguments.containsKey("agreementUrl") != that.arguments.containsKey("agreementUrl")) {
			return false;
		}
		return getAgreementUrl() != null ? getAgreementUrl().equals(that.getAgreementUrl()) : that.getAgreementUrl() == null;
	}

	@Override
	public int hashCode() {
		// Example: a null URL gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the string's
		// hash code, with int overflow wrapping.
		int result = 1;
		result = 31 * result + (getAgreementUrl() != null ? getAgreementUrl().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "TradeNowAcceptAgreementFragmentArgs{"
				+ "agreementUrl=" + getAgreementUrl()
				+ "}";
	}

	public static class Builder {
		private final HashMap arguments = new HashMap();

		/**
		 * Copies the original's map entries, so later setters on this builder leave the original
		 * unchanged.
		 */
		public Builder(TradeNowAcceptAgreementFragmentArgs original) {
			this.arguments.putAll(original.arguments);
		}

		public Builder(@NonNull String agreementUrl) {
			// The explicit check is needed because @NonNull is not enforced at runtime for Java
			// callers.
			if (agreementUrl == null) {
				throw new IllegalArgumentException("Argument \"agreementUrl\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("agreementUrl", agreementUrl);
		}

		@NonNull
		public TradeNowAcceptAgreementFragmentArgs build() {
			// The new instance copies the builder's map, so further builder changes do not alter
			// it.
			TradeNowAcceptAgreementFragmentArgs result = new TradeNowAcceptAgreementFragmentArgs(arguments);
			return result;
		}

		@NonNull
		public Builder setAgreementUrl(@NonNull String agreementUrl) {
			if (agreementUrl == null) {
				throw new IllegalArgumentException("Argument \"agreementUrl\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("agreementUrl", agreementUrl);
			return this;
		}

		@NonNull
		public String getAgreementUrl() {
			return (String) arguments.get("agreementUrl");
		}
	}
}
