/*
 * Stand-in for Play Billing's buy-intent request with extra parameters: asks the store service
 * for the buy intent of one product, passing the option bundle the purchase flow built.
 */
package app.internal;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class PurchaseFlowTask implements Callable<Bundle> {
    public final BillingClientImpl client;
    public final int apiVersion;
    public final SkuDetails sku;
    public final String skuType;
    public final a4.d_2 params;
    public final Bundle extraParams;

    public PurchaseFlowTask(BillingClientImpl client, int apiVersion, SkuDetails sku, String skuType, a4.d_2 params, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.skuType = skuType;
        this.params = params;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() throws Exception {
        return client.service.getBuyIntentExtraParams(apiVersion, client.context.getPackageName(), sku.getSku(), skuType, null, extraParams);
    }
}
