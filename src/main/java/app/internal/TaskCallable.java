/*
 * Performs one of two jobs as a Callable, chosen by kind, with three untyped slots whose types
 * depend on that kind. With kind 0 the slots hold a billing client, SkuDetails and a String. With
 * any other kind they hold three ResultFutures.
 */
package app.internal;

import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

import adsinternal.AdConfig;
import adsinternal.AdResources;
import adsinternal.AdResponseBundle;
import adsinternal.ResultFuture;

public final class TaskCallable implements Callable {
	public final int kind;

	/**
	 * With kind 0, first is a BillingClientImpl, second a SkuDetails and third a String passed on
	 * to getBuyIntent.
	 */
	public final Object first;

    public final Object second;

    public final Object third;

    public TaskCallable(Object execution, Object configuration, Object callback, int i) {
		this.kind = i;
		this.first = execution;
		this.second = configuration;
		this.third = callback;
    }

    // Kind 0 asks the billing service for a buy intent; any other kind joins three futures.
    @Override
	public final Object call() throws RemoteException, InterruptedException, ExecutionException {
		switch (this.kind) {
			case 0:
				return ((BillingClientImpl)this.first)
				    .service
				    .getBuyIntent(
				        3,
				        ((BillingClientImpl)this.first).context.getPackageName(),
				        ((SkuDetails)this.second).a(),
				        (String)this.third,
				        null);
			default:
				// Blocks on each future in turn (config, JSON, resources), so the call completes
				// only when all three have; a failed future surfaces as ExecutionException.
				return new AdResponseBundle((AdConfig)((ResultFuture)this.first).get(),
                    (JSONObject)((ResultFuture)this.second).get(),
                    (AdResources)((ResultFuture)this.third).get());
		}

	}
}
