/*
 * Stand-in for Play Billing's Purchase: one purchase as the store reports it, read from its JSON.
 * The stand-in billing client never reports one, since it answers unpaid.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String originalJson;
    public final String signature;
    public final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    /** The product bought. */
    public String getSku() {
        return json.optString("productId");
    }

    /** The purchase token, which the app sends to its server and later consumes. */
    public String a() {
        return json.optString("token", json.optString("purchaseToken"));
    }
}
