// Stand-in for a Play Billing purchase (com.android.billingclient.api.Purchase) under the shrunk
// names the shop reads: a the purchase JSON as signed, b its signature, c the parsed JSON, a() the
// product ids. Play Billing is not served here; only a test makes purchases
// (BillingClientImpl.setTestPurchases).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {

    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        this.a = json;
        this.b = signature;
        this.c = new JSONObject(json);
    }

    /** The ids of the products bought, from "productIds" or else the single "productId". */
    public List<String> a() {
        List<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }
}
