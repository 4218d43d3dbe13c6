// Stands in for the Google Play billing service that the app's IabHelper talks to. It answers unpaid: setup
// succeeds, each asked-for SKU is listed (id as title, no price), purchases and history are empty, and a purchase
// flow ends without a purchase. Only tests may switch it to paid (setPaidForTests); the app never does.
package com.fenmeza.billingstub;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class BillingStandIn {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;

    private static volatile boolean paid;
    private static final List<String> owned = new ArrayList<>();

    private BillingStandIn() {
    }

    /** Test code only: a paid store completes purchases and lists them; false (the default) clears them. */
    public static synchronized void setPaidForTests(boolean isPaid) {
        paid = isPaid;
        if (!isPaid) owned.clear();
    }

    public static int isBillingSupported(String type) {
        return RESULT_OK;
    }

    /** One JSON listing per SKU, like the service's DETAILS_LIST. */
    public static List<String> getSkuDetails(String type, List<String> skus) {
        List<String> out = new ArrayList<>();
        for (String sku : skus) {
            out.add(json("productId", sku, "type", type, "title", sku, "price", "", "price_amount_micros", 0L,
                    "price_currency_code", "USD", "introductoryPricePeriod", ""));
        }
        return out;
    }

    /** The purchase JSON of a finished buy, or null: an unpaid store ends every flow cancelled. */
    public static synchronized String buy(String type, String sku) {
        if (!paid) return null;
        String purchase = json("productId", sku, "type", type, "purchaseToken", "standin-" + UUID.randomUUID());
        owned.add(purchase);
        return purchase;
    }

    /** Purchase JSONs the user owns (empty when unpaid). */
    public static synchronized List<String> getPurchases() {
        return new ArrayList<>(owned);
    }

    /** Purchase history JSONs (the owned purchases: this store never expires one). */
    public static synchronized List<String> getPurchaseHistory() {
        return new ArrayList<>(owned);
    }

    private static String json(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }
}
