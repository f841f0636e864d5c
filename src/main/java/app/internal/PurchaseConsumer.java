/*
 * Consumes one purchase through the billing service as a Callable and always returns null. When
 * the client supports extra parameters, it sends a parameter Bundle and checks the response.
 * Otherwise it calls the plain consume method.
 */
package app.internal;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.Callable;

import billingservice.BillingService;
import billingservice.BillingUtils;
import listeners.ConsumeListener;

public final class PurchaseConsumer implements Callable {
	public final BillingClientImpl client;
	public final ConsumeRequest purchase;
	public final ConsumeListener listener;

	/**
	 * Stores the client, request and listener; nothing runs until call is invoked.
	 */
	public PurchaseConsumer(BillingClientImpl client, ConsumeRequest purchase,
			ConsumeListener listener) {
	    this.client = client;
		this.purchase = purchase;
		this.listener = listener;
	}

	@Override
	public final Object call() {
		BillingService iInAppBillingService;
	    BillingClientImpl billingClientImpl = client;
		ConsumeRequest purchase = this.purchase;
		ConsumeListener listener2 = listener;
	    Objects.requireNonNull(billingClientImpl);
	    String token = purchase.purchaseToken;
	    try {
	        String tokenText = String.valueOf(token);
	        String message = "Consuming purchase with token: ".concat(tokenText);
	        int level = BillingUtils.logLevel;
	        // With extra parameters, the bundle carries the library version and the call passes 9
	        // as its first argument; the plain call passes 3.
	        if (billingClientImpl.extraParamsSupported) {
				iInAppBillingService = billingClientImpl.service;
				String packageName = billingClientImpl.context.getPackageName();
				boolean extraParams = billingClientImpl.extraParamsSupported;
				String libraryVersion = billingClientImpl.libraryVersion;
				Bundle bundle = new Bundle();
				if (extraParams) {
					bundle.putString("playBillingLibraryVersion", libraryVersion);
				}
				Bundle response = iInAppBillingService.consumePurchaseWithParams(9, packageName, token, bundle);
				response.getInt("RESPONSE_CODE");
				// The response bundle goes through checkResponse under the "BillingClient" tag.
				BillingUtils.checkResponse(response, "BillingClient");
			} else {
				billingClientImpl.service.consumePurchase(3, billingClientImpl.context.getPackageName(), token);
			}
	        Objects.requireNonNull(listener2);
	    } catch (Exception e) {
	        int length = String.valueOf(e).length();
	        StringBuilder sb = new StringBuilder(length + 30);
	        int errorLevel = BillingUtils.logLevel;
	        BillingOutcome outcome = BillingOutcomes.errorOutcome;
			Objects.requireNonNull(listener2);
	    }
	    return null;
	}
}
