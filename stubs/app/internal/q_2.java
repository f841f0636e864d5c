/*
 * Stand-in for Play Billing's SKU details query under its obfuscated name: asks the store service
 * for the details of the given products and hands the result, with the products read from the
 * reply, to the callback on the client's handler.
 */
package app.internal;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.billing.CallbackDispatcher;
import billingsupport.BillingUtils;

public final class q_2 implements Callable<Object> {
    public final a4.b_2 client;
    public final String type;
    public final List<m_2> products;
    public final CallbackDispatcher callback;

    public q_2(a4.b_2 client, String type, List<m_2> products, CallbackDispatcher callback) {
        this.client = client;
        this.type = type;
        this.products = products;
        this.callback = callback;
    }

    @Override
    public Object call() {
        ArrayList<String> skus = new ArrayList<>();
        // Every product goes into one request here, whereas the library splits the list into
        // requests of at most 20.
        for (m_2 product : products) {
            skus.add(product.a);
        }
        Bundle request = new Bundle();
        request.putStringArrayList("ITEM_ID_LIST", skus);
        request.putString("playBillingLibraryVersion", client.b);
        a4.e_2 result;
        List<SkuDetails> details = null;
        try {
            Bundle reply = client.service.getSkuDetails(3, client.context.getPackageName(), type, request);
            result = FlowResultCode.of(BillingUtils.getResponseCode(reply, "BillingClient"), BillingUtils.getDebugMessage(reply, "BillingClient"));
            if (result.a == 0) {
                details = new ArrayList<>();
                ArrayList<String> list = reply.getStringArrayList("DETAILS_LIST");
                // A success reply without DETAILS_LIST gives an empty list here. The library
                // reports an error for it instead.
                if (list != null) {
                    for (String json : list) {
                        details.add(new SkuDetails(json));
                    }
                }
            }
        } catch (Exception e) {
            result = FlowResultCode.SERVICE_DISCONNECTED;
            details = null;
        }
        final a4.e_2 finalResult = result;
        final List<SkuDetails> finalDetails = details;
        client.c.post(new Runnable() {
            @Override
            public void run() {
                callback.launchBillingFlow(finalResult, finalDetails);
            }
        });
        return null;
    }
}
