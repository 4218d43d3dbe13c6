// Stands in for the Google Play billing service that the app's IabHelper talks to. It answers unpaid: setup
// succeeds, each asked-for SKU that skus.json (beside this file) holds is listed with its title, price and free-trial
// period, purchases and history are empty, and a purchase flow ends without a purchase. It has no public way to turn
// paid; only tests set its private state.
package com.fenmeza.billingstub;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class BillingStandIn {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;

    private static volatile boolean paid;
    private static final List<String> owned = new ArrayList<>();
    private static JSONObject listings;

    private BillingStandIn() {
    }

    public static int isBillingSupported(String type) {
        return RESULT_OK;
    }

    /** One JSON listing per SKU the store sells, like the service's DETAILS_LIST; unknown SKUs are left out. */
    public static List<String> getSkuDetails(String type, List<String> skus) throws JSONException {
        List<String> out = new ArrayList<>();
        for (String sku : skus) {
            JSONObject listing = listings().optJSONObject(sku);
            if (listing == null) continue;
            JSONObject o = new JSONObject(listing.toString()).put("productId", sku).put("type", type);
            String amount = listing.getString("price").replaceAll("[^0-9.]", "");
            out.add(o.put("price_amount_micros", new BigDecimal(amount).movePointRight(6).longValue()).toString());
        }
        return out;
    }

    private static synchronized JSONObject listings() throws JSONException {
        if (listings == null) {
            String root = System.getProperty("src.root", System.getProperty("user.dir"));
            try {
                listings = new JSONObject(new String(Files.readAllBytes(
                        Paths.get(root, "stubs/sdk/com/fenmeza/billingstub/skus.json")), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return listings;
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
