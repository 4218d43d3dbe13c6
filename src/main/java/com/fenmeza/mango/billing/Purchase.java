package com.fenmeza.mango.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase the billing service reported: its SKU, its token and whether it is a subscription.
 */
public class Purchase {
    private final String mSku;
    private final String mToken;
    private final boolean mSubscription;

    Purchase(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        mSku = o.getString("productId");
        mToken = o.getString("purchaseToken");
        mSubscription = IabHelper.ITEM_TYPE_SUBS.equals(o.optString("type"));
    }

    public String getSku() { return mSku; }

    public String getToken() { return mToken; }

    PurchaseReceiptInfo toReceipt() { return new PurchaseReceiptInfo(mSku, mToken, mSubscription); }
}
