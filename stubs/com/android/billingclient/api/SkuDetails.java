/*
 * Stand-in for Play Billing's SkuDetails: one product as the store describes it, read from its
 * JSON. Only the members the app's billing code calls are here.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    /** The product's JSON as the store sent it. */
    public final String a;
    /** The same JSON, parsed. */
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    /** The product id handed to getBuyIntent. */
    public String a() {
        return getSku();
    }

    /** The package that sells the product, empty when the store names none. */
    public String c() {
        return b.optString("packageName");
    }

    public String getSku() {
        return b.optString("productId");
    }

    public String getType() {
        return b.optString("type");
    }

    @Override
    public String toString() {
        return "SkuDetails: ".concat(String.valueOf(a));
    }
}
