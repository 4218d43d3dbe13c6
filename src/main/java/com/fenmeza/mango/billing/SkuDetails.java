/*
 * Parses one listing's JSON into immutable fields that the getters return unchanged.
 */
package com.fenmeza.mango.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One store listing, read from the billing service's JSON.
 */
public class SkuDetails {
    private final String mSku;
    private final String mTitle;
    private final String mPrice;
    private final long mPriceAmountMicros;
    private final String mPriceCurrencyCode;
    private final String mIntroductoryPeriod;

    SkuDetails(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        // productId is required; a missing one throws JSONException, which makes querySkuDetails
        // report null.
        mSku = o.getString("productId");
        // The remaining fields are optional: absent strings become empty and an absent
        // price_amount_micros becomes 0.
        mTitle = o.optString("title");
        mPrice = o.optString("price");
        mPriceAmountMicros = o.optLong("price_amount_micros");
        mPriceCurrencyCode = o.optString("price_currency_code");
        mIntroductoryPeriod = o.optString("introductoryPricePeriod");
    }

    public String getSku() { return mSku; }

    public String getTitle() { return mTitle; }

    public String getPrice() { return mPrice; }

    public long getPriceAmountMicros() { return mPriceAmountMicros; }

    public String getPriceCurrencyCode() { return mPriceCurrencyCode; }

    public String getIntroductoryPeriod() { return mIntroductoryPeriod; }
}
